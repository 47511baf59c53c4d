package org.zalmerix.grh.enseignant;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailCarriere;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailContrat;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailVacation;
import org.zalmerix.grh.support.q.grh_peche.QEnseignant;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsContrat;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsTitulaire;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsVacataire;
import org.zalmerix.grh.support.q.mangue.QSynchroAgent;
import org.joda.time.DateTime;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

/**
 * Classe gérant les lectures et mises à jour de la base de données 
 */
public class EnseignantRepository {

	/**
	 * This template is used by every read and write of the repository.
	 */
	private QueryDslJdbcTemplate template;
	
	/*
	 * Enseignant
	 */
	private static final QEnseignant qEnseignant = QEnseignant.enseignant;
	/**
	 * This mapping is reused by the write callbacks. Reads create their own mapping instance.
	 */
	private EnseignantMapping ensMapping = new EnseignantMapping();
	private static final QSynchroAgent qSynchroAgent = QSynchroAgent.synchroAgent;
	
	/*
	 * Carrière
	 */
	private static final QEnsDetailCarriere qEnsDetailCarriere = QEnsDetailCarriere.ensDetailCarriere;
	private EnseignantCarriereMapping ensCarriereMapping = new EnseignantCarriereMapping();
	
	/*
	 * Vue Carrière
	 */
	private static final QVPersActuelEnsTitulaire qVPersActuelEnsTitulaire = QVPersActuelEnsTitulaire.vPersActuelEnsTitulaire;
	
	/*
	 * Vue Contrat
	 */
	private static final QVPersActuelEnsContrat qVPersActuelEnsContrat = QVPersActuelEnsContrat.vPersActuelEnsContrat;
	
	/*
	 * Vue Vacation
	 */
	private static final QVPersActuelEnsVacataire qVPersActuelEnsVacataire = QVPersActuelEnsVacataire.vPersActuelEnsVacataire;
	
	/*
	 * Contrat
	 */
	private static final QEnsDetailContrat qEnsDetailContrat = QEnsDetailContrat.ensDetailContrat;
	private EnseignantContratMapping ensContratMapping = new EnseignantContratMapping();
	
	/*
	 * Vacation
	 */
	private static final QEnsDetailVacation qEnsDetailVacation = QEnsDetailVacation.ensDetailVacation;
	private EnseignantVacationMapping ensVacationMapping = new EnseignantVacationMapping();

	public EnseignantRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

	/**
	 * Retourne une liste d'enseignants dont le drapeau "à traiter" vaut "O"
	 * @param annee 
	 * @return liste d'enseignants à traiter 
	 */
	public List<Enseignant> getEnseignantsATraiter(Integer annee) {
		// Only rows of the given year whose temModifsMangue flag is exactly "O" are returned,
		// statutory or not.
		SQLQuery query = new EnseignantQuery(template).where(
				qEnseignant.temModifsMangue.eq("O")
				.and(qEnseignant.annee.eq(annee)));
		return template.query(query, new EnseignantMapping());
	}
	
	/**
	 * Est-ce que l'enseignant existe
	 * @param annee Année de traitement
	 * @param noIndividu Numéro Individu de l'enseignant
	 * @param temStatutaire "O" si enseignant statutaire, "N" sinon
	 * @return true si l'enseignant existe, false sinon
	 */
	public boolean isEnseignantExists(Integer annee, Integer noIndividu, String temStatutaire) {
		// Matching is on year, individual number and status together. The same individual can
		// exist once as statutory and once as non-statutory in a year.
		SQLQuery query = new EnseignantQuery(template).where(qEnseignant.annee.eq(annee)
				.and(qEnseignant.noIndividu.eq(noIndividu))
				.and(qEnseignant.temStatutaire.eq(temStatutaire)));
		return template.exists(query);
	}
	
	/**
	 * Cherche l'enseignant pour un individu donné, un TemStatutaire donné
	 * et une année donnée
	 * @param annee Année de traitement
	 * @param noIndividu Numéro Individu de l'enseignant
	 * @param temStatutaire "O" si enseignant statutaire, "N" sinon
	 * @return Enseignant correspondant aux critères passés
	 */
	public Enseignant getEnseignant(Integer annee, Integer noIndividu, String temStatutaire) {
		SQLQuery query = new EnseignantQuery(template).where(qEnseignant.annee.eq(annee)
				.and(qEnseignant.noIndividu.eq(noIndividu))
				.and(qEnseignant.temStatutaire.eq(temStatutaire)));
		return template.queryForObject(query, new EnseignantMapping());
	}
	
	/**
	 * Retourne une liste d'enseignants statutaires dont le drapeau "à traiter" vaut "O"
	 * ou présents dans la table SYNCHRO_AGENT de Mangue
	 * @param annee 
	 * @return liste d'enseignants à traiter 
	 */
	public List<Enseignant> getEnseignantsStatutairesATraiter(Integer annee) {
		// enseignants statutaires déjà marqués à traiter
		SQLQuery query = new EnseignantQuery(template).where(
				qEnseignant.temModifsMangue.eq("O")
				.and(qEnseignant.temStatutaire.eq("O"))
				.and(qEnseignant.annee.eq(annee)));
		List<Enseignant> enseignants = template.query(query, new EnseignantMapping());
		// il y a des enseignants statutaires existants dans Mangue à traiter  
		query = new EnseignantQuery(template).where(
				qEnseignant.temStatutaire.eq("O")
				.and(qEnseignant.annee.eq(annee))
				.and(qEnseignant.noIndividu.in(
						new SQLSubQuery().from(qSynchroAgent)
						.list(qSynchroAgent.noIndividu))));
		// This second query ignores the flag. Any statutory teacher of the year whose noIndividu
		// is in SYNCHRO_AGENT is returned.
		List<Enseignant> enseignantsMangue = template.query(query, new EnseignantMapping());
		// Teachers flagged "O" come first, and teachers found through SYNCHRO_AGENT are appended
		// after them. A teacher returned by both queries is added once only if Enseignant.equals
		// matches the two instances.
		for (Enseignant enseignant : enseignantsMangue) {
			if (!enseignants.contains(enseignant)) {
				enseignants.add(enseignant);
			}
		}

		return enseignants;
	}
	
	/**
	 * Détermine la date de début de la période à traiter selon l'année universitaire ou non 
	 * @param annee année de traitement
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La date de début de la période à traiter
	 */
	private Timestamp getDateDebut(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Start of the period for annee. A civil year 2015 gives 1 January 2015 at 00:00:00.000,
		// and an academic year 2015 gives 1 September 2015.
		GregorianCalendar debut = new GregorianCalendar();
		debut.set(Calendar.YEAR, annee);
		debut.set(Calendar.DAY_OF_MONTH, 1);
		debut.set(Calendar.HOUR_OF_DAY, 0);
		debut.set(Calendar.MINUTE, 0);
		debut.set(Calendar.SECOND, 0);
		debut.set(Calendar.MILLISECOND, 0);
		if (isFormatAnneeExerciceAnneeCivile) {
			debut.set(Calendar.MONTH, Calendar.JANUARY);
		} else {
			debut.set(Calendar.MONTH, Calendar.SEPTEMBER);
		}
		return new Timestamp(debut.getTimeInMillis());
	}
	
	/**
	 * Détermine la date de fin de la période à traiter selon l'année universitaire ou non 
	 * @param annee année de traitement
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La date de fin de la période à traiter
	 */
	private Timestamp getDateFin(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// End of the period for annee. A civil year 2015 gives 31 December 2015, and an academic
		// year 2015 gives 31 August 2016, so annee names the year the academic period starts in.
		// The bound is 00:00:00.000 on the last day; the queries compare dates with it inclusively.
		GregorianCalendar fin = new GregorianCalendar();
		// Setting the day before the month and year has no effect on the result. Calendar resolves
		// all set fields together when the time is read, so 31 is applied to December or August,
		// and both have 31 days.
		fin.set(Calendar.DAY_OF_MONTH, 31);
		fin.set(Calendar.HOUR_OF_DAY, 0);
		fin.set(Calendar.MINUTE, 0);
		fin.set(Calendar.SECOND, 0);
		fin.set(Calendar.MILLISECOND, 0);
		if (isFormatAnneeExerciceAnneeCivile) {
			fin.set(Calendar.YEAR, annee);
			fin.set(Calendar.MONTH, Calendar.DECEMBER);
		} else {
			fin.set(Calendar.YEAR, annee + 1);
			fin.set(Calendar.MONTH, Calendar.AUGUST);
		}
		return new Timestamp(fin.getTimeInMillis());
	}
	
	/**
	 * Retourne la liste des NoIndividu des enseignants en fonction du fait
	 * qu'ils soient statutaires ou non
	 * @param annee année de traitement
	 * @param temStatutaire Est-ce que ce sont des enseignants statutaires ou vacataires
	 * @return La liste des NoIndividu des enseignants
	 */
	private List getListeNoIndividuEnseignants(Integer annee, String temStatutaire) {
		// Récupérer la liste des NoIndividu des enseignants en fonction
		// du fait qu'ils soient statutaires ou non
		SQLQuery queryEns = new EnseignantQuery(template)
				.where(qEnseignant.temStatutaire.eq(temStatutaire)
						.and(qEnseignant.annee.eq(annee)));
		// Every teacher row for the year with this flag is loaded only to collect its number.
		// Duplicates are kept, which does not affect the contains() checks done by callers.
		List<Enseignant> enseignants = template.query(queryEns, new EnseignantMapping());
		List ensNoIndivus = new ArrayList<>();
		for (Enseignant enseignant : enseignants) {
			// Numbers are stored as Integer values through intValue(), so callers must compare
			// with Integer values too.
			ensNoIndivus.add(enseignant.getNoIndividu().intValue());
		}
		return ensNoIndivus;
	}
	
	/**
	 * Retourne une liste d'enseignants titulaires de la période qui ne sont pas
	 * encore enregistrés comme enseignants statutaires pour l'année
	 * @param annee année de traitement
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La liste des enseignants à traiter
	 */
	public List<VueEnsCarriere> getVueEnsCarriereNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer la liste des enseignants titulaires de la période
		SQLQuery query = new VueEnsCarriereQuery(template).
				where(qVPersActuelEnsTitulaire.dateDebutElement.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile)),
						qVPersActuelEnsTitulaire.dateDebutPosition.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile)),
						qVPersActuelEnsTitulaire.dateFinElement.isNull().or(qVPersActuelEnsTitulaire.dateFinElement.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))),
						qVPersActuelEnsTitulaire.dateFinPosition.isNull().or(qVPersActuelEnsTitulaire.dateFinPosition.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// The query above keeps rows that overlap the period. Both element and position must start
		// on or before the end bound, and each must end on or after the start bound or have no end.
		// A null start date fails loe() in SQL, so such rows are dropped.
		List<VueEnsCarriere> vueEnsCarriere = template.query(query, new VueEnsCarriereMapping());
		// This leaves out individuals already registered as statutory ("O") teachers for the year.
		// contains() uses equals, and an Integer never equals a Long, so the view's number is
		// converted with intValue() like the stored values.
		List ensNoIndivus = getListeNoIndividuEnseignants(annee, "O");
		List<VueEnsCarriere> vueEnsCarriereRetour = new ArrayList<>();
		for (VueEnsCarriere ensCarriere : vueEnsCarriere) {
			if(!ensNoIndivus.contains(ensCarriere.getNoIndividu().intValue())) {
				vueEnsCarriereRetour.add(ensCarriere);
			}
		}
		return vueEnsCarriereRetour;
	}
	
	/**
	 * Retourne une liste d'enseignants vacataires dont le drapeau "à traiter" vaut "O"
	 * ou présents dans la table SYNCHRO_AGENT de Mangue
	 * @param annee 
	 * @return liste d'enseignants à traiter 
	 */
	public List<Enseignant> getEnseignantsVacatairesATraiter(Integer annee) {
		// enseignants vacataires déjà marqués à traiter
		SQLQuery query = new EnseignantQuery(template).where(
				qEnseignant.temModifsMangue.eq("O")
				.and(qEnseignant.temStatutaire.eq("N"))
				.and(qEnseignant.annee.eq(annee)));
		List<Enseignant> enseignants = template.query(query, new EnseignantMapping());
		// il y a des enseignants vacataires existants dans Mangue à traiter  
		query = new EnseignantQuery(template).where(
				qEnseignant.temStatutaire.eq("N")
				.and(qEnseignant.annee.eq(annee))
				.and(qEnseignant.noIndividu.in(
						new SQLSubQuery().from(qSynchroAgent)
						.list(qSynchroAgent.noIndividu))));
		// This query mirrors the statutory one with temStatutaire "N". Teachers listed in
		// SYNCHRO_AGENT come back whatever their flag.
		List<Enseignant> enseignantsMangue = template.query(query, new EnseignantMapping());
		// The flagged list is extended in place. Entries already present according to
		// Enseignant.equals are skipped.
		for (Enseignant enseignant : enseignantsMangue) {
			if (!enseignants.contains(enseignant)) {
				enseignants.add(enseignant);
			}
		}

		return enseignants;
	}
	
	/**
	 * Remet à "O" le drapeau temModifsMangue de tous les enseignants
	 * pour lesquels il vaut "N"
	 */
	public void updateTousEnseignantsModifsMangue() {
		
		// Récupérer les enseignants à mettre à jour
		SQLQuery query = new EnseignantQuery(template)
				.where(qEnseignant.temModifsMangue.eq("N"));
		// Every teacher flagged "N" is loaded, whatever the year or status. Each one is then
		// updated by its own statement.
		List<Enseignant> enseignants = template.query(query, new EnseignantMapping());
		
		// Mettre à jour les enseignants concernés
		for (final Enseignant enseignant : enseignants) {
			// The flag is changed on the loaded object before the update, so the update clause
			// writes "O".
			enseignant.setTemModifsMangue("O");
			// The last modifier id is passed back unchanged, so only the modification date is
			// refreshed for that field pair.
			modifierEnseignant(enseignant, enseignant.getPersIdModification());
		}
	}
	
	/**
	 * Récupérer la carrière de l'enseignant
	 * @param idEnseignant
	 * @return Liste des carrières de l'enseignant
	 */
	public List<EnseignantCarriere> getEnseignantCarriere(Long idEnseignant) {
		// A single id is wrapped in a list so the same ordered query serves one or several
		// teachers.
		return getEnseignantsCarrieres(Arrays.asList(idEnseignant));
	}

	/**
	 * Récupérer les carrières des enseignants
	 * @param idsEnseignant
	 * @return Liste des carrières des enseignants
	 */
	public List<EnseignantCarriere> getEnseignantsCarrieres(List<Long> idsEnseignant) {
		// Sorting is by start date only, so careers of different teachers in idsEnseignant
		// interleave in the result.
		SQLQuery query = new EnseignantCarriereQuery(template).
				withChangementPosition().withCorps().withTypePopulation()
				.where(qEnsDetailCarriere.idEnseignant.in(idsEnseignant))
				.orderBy(qEnsDetailCarriere.dateDebut.asc());
		return template.query(query, new EnseignantCarriereMapping());
	}
	
	/**
	 * Enregistrer une carrière d'enseignant
	 * @param ensCarriere Carrière de l'enseignant à enregistrer
	 * @param persIdCreationModification Identifiant de l'utilisateur créant ou modifiant la carrière
	 * @return Carrière de l'enseignant enregistrée 
	 */
	public EnseignantCarriere enregistrerEnseignantCarriere(EnseignantCarriere ensCarriere, Long persIdCreationModification) {
		// A null id means the career was never stored and is inserted. Otherwise the row with that
		// id is updated. The same instance is returned, now carrying its id.
		if (ensCarriere.getIdEnsDetailCarriere() == null) {
			creerEnseignantCarriere(ensCarriere, persIdCreationModification);
		} else {
			modifierEnseignantCarriere(ensCarriere, persIdCreationModification);
		}
		return ensCarriere;
	}
	
	/**
	 * Modifier une carrière d'enseignant
	 * @param ensCarriere Carrière de l'enseignant
	 * @param persIdModification Identifiant de l'utilisateur modifiant la carrière
	 */
	private void modifierEnseignantCarriere(final EnseignantCarriere ensCarriere, Long persIdModification) {
		// The audit fields are set on the object before the update, so the mapping includes them
		// in the SET clause.
		ensCarriere.setDateModification(new DateTime());
		ensCarriere.setPersIdModification(persIdModification);
		template.update(qEnsDetailCarriere, new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				// The update is restricted to this career's id. An id with no row updates nothing
				// and raises no error.
				return ensCarriereMapping.getUpdateClause(update, ensCarriere)
						.where(qEnsDetailCarriere.idEnsDetailCarriere.eq(ensCarriere.getIdEnsDetailCarriere()))
						.execute();
			}
		});
		
	}

	/**
	 * Créer une carrière d'enseignant
	 * @param ensCarriere Carrière de l'enseignant
	 * @param persIdCreation Identifiant de l'utilisateur créant la carrière
	 */
	private void creerEnseignantCarriere(final EnseignantCarriere ensCarriere, Long persIdCreation) {
		// The creation date and creator are set before the insert so the mapping writes them.
		ensCarriere.setDateCreation(new DateTime());
		ensCarriere.setPersIdCreation(persIdCreation);
		Long id = template.insertWithKey(qEnsDetailCarriere, new SqlInsertWithKeyCallback<Long>() {
			
			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert)
					throws SQLException {
				// A new sequence value is fetched for each insert and passed to the mapping. The
				// key returned by executeWithKey is the value stored on the object below.
				return ensCarriereMapping.getInsertClause(insert, ensCarriere, new SequenceUtils().nextval(qEnsDetailCarriere))
						.executeWithKey(qEnsDetailCarriere.idEnsDetailCarriere);
			}
		});
		ensCarriere.setIdEnsDetailCarriere(id);
	}
	
	/**
	 * Suppression de toutes les carrières d'un enseignant dans la table
	 * @param idEnseignant L'id de l'enseignant
	 */
	public void supprimerEnseignantCarriere(final Long idEnseignant) {
		// Every career row of the teacher is deleted. A teacher with no careers deletes nothing.
		template.delete(qEnsDetailCarriere, new SqlDeleteCallback() {
			
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qEnsDetailCarriere.idEnseignant.eq(idEnseignant)).execute();
			}
		});
	}
	
	/**
	 * Suppression d'une ligne dans la table SYNCHRO_AGENT de Mangue
	 * @param noIndividu le numéro Individu de l'agent dans la table SYNCHRO_AGENT de Mangue
	 */
	public void supprimerSynchroAgent(final Integer noIndividu) {
		// This removes every SYNCHRO_AGENT row with this noIndividu. After the delete, the teacher
		// is no longer returned by the SYNCHRO_AGENT branch of the "à traiter" queries. No
		// matching row is not an error.
		template.delete(qSynchroAgent, new SqlDeleteCallback() {
			
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qSynchroAgent.noIndividu.eq(noIndividu)).execute();
			}
		});
	}
	
	/**
	 * Enregistrer un enseignant
	 * @param enseignant Enseignant à enregistrer
	 * @param persIdCreationModification Identifiant de l'utilisateur créant ou modifiant l'enseignant
	 * @return Enseignant enregistré 
	 */
	public Enseignant enregistrerEnseignant(Enseignant enseignant, Long persIdCreationModification) {
		// A null id means insert, where the id comes from the sequence. Otherwise the row with
		// that id is updated. The caller's instance is modified and returned.
		if (enseignant.getIdEnseignant() == null) {
			creerEnseignant(enseignant, persIdCreationModification);
		} else {
			modifierEnseignant(enseignant, persIdCreationModification);
		}
		return enseignant;
	}
	
	/**
	 * Modifier un enseignant
	 * @param enseignant Enseignant
	 * @param persIdModification Identifiant de l'utilisateur modifiant l'enseignant
	 */
	private void modifierEnseignant(final Enseignant enseignant, Long persIdModification) {
		// The date and modifier are set before the update so the mapping writes them for this id.
		enseignant.setDateModification(new DateTime());
		enseignant.setPersIdModification(persIdModification);
		template.update(qEnseignant, new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				return ensMapping.getUpdateClause(update, enseignant)
						.where(qEnseignant.idEnseignant.eq(enseignant.getIdEnseignant()))
						.execute();
			}
		});
		
	}

	/**
	 * Créer un enseignant
	 * @param enseignant Enseignant à créer
	 * @param persIdCreation Identifiant de l'utilisateur créant l'enseignant
	 */
	private void creerEnseignant(final Enseignant enseignant, Long persIdCreation) {
		// Audit fields are set before the insert. The generated key is written back into the
		// caller's object.
		enseignant.setDateCreation(new DateTime());
		enseignant.setPersIdCreation(persIdCreation);
		Long id = template.insertWithKey(qEnseignant, new SqlInsertWithKeyCallback<Long>() {
			
			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert)
					throws SQLException {
				return ensMapping.getInsertClause(insert, enseignant, new SequenceUtils().nextval(qEnseignant))
						.executeWithKey(qEnseignant.idEnseignant);
			}
		});
		enseignant.setIdEnseignant(id);
	}
	
	/**
	 * Récupérer la carrière d'un enseignant titulaire sur la période
	 * @param noIndividu le numéro Individu de l'agent pour la recherche de sa carrière
	 * @param annee l'année de la recherche
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La carrière de l'enseignant
	 */
	public List<VueEnsCarriere> getVueEnseignantCarriere(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer la carrière de l'enseignant titulaire sur la période
		SQLQuery query = new VueEnsCarriereQuery(template).
				where(qVPersActuelEnsTitulaire.noIndividu.eq(noIndividu),
						qVPersActuelEnsTitulaire.dateDebutPosition.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile)),
						qVPersActuelEnsTitulaire.dateFinPosition.isNull().or(qVPersActuelEnsTitulaire.dateFinPosition.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// Unlike the list of untreated careers, this query checks only position dates, and element
		// dates do not restrict the result. A null position start drops the row.
		return template.query(query, new VueEnsCarriereMapping());
	}
	
	/**
	 * Récupérer le contrat de l'enseignant
	 * @param idEnseignant
	 * @return Liste des contrats de l'enseignant
	 */
	public List<EnseignantContrat> getEnseignantContrat(Long idEnseignant) {
		// The contract type is left-joined, so contracts without a type are still returned, oldest
		// start first.
		SQLQuery query = new EnseignantContratQuery(template).
				leftJoinTypeContratTravail()
				.where(qEnsDetailContrat.idEnseignant.eq(idEnseignant))
				.orderBy(qEnsDetailContrat.dateDebut.asc());
		return template.query(query, new EnseignantContratMapping());
	}
	
	/**
	 * Récupérer les contrats des enseignants
	 * @param idsEnseignant
	 * @return Liste des contrats des enseignants
	 */
	public List<EnseignantContrat> getEnseignantsContrats(List<Long> idsEnseignant) {
		// Sorting is by start date only, so contracts of different teachers interleave in the
		// result.
		SQLQuery query = new EnseignantContratQuery(template).
				leftJoinTypeContratTravail()
				.where(qEnsDetailContrat.idEnseignant.in(idsEnseignant))
				.orderBy(qEnsDetailContrat.dateDebut.asc());
		return template.query(query, new EnseignantContratMapping());
	}
	
	/**
	 * Enregistrer un contrat d'enseignant
	 * @param ensContrat Contrat de l'enseignant à enregistrer
	 * @param persIdCreationModification Identifiant de l'utilisateur créant ou modifiant le contrat
	 * @return Contrat de l'enseignant enregistré 
	 */
	public EnseignantContrat enregistrerEnseignantContrat(EnseignantContrat ensContrat, Long persIdCreationModification) {
		// A null id means the contract is inserted. Otherwise it is updated by its id.
		if (ensContrat.getIdEnsDetailContrat() == null) {
			creerEnseignantContrat(ensContrat, persIdCreationModification);
		} else {
			modifierEnseignantContrat(ensContrat, persIdCreationModification);
		}
		return ensContrat;
	}
	
	/**
	 * Modifier un contrat d'enseignant
	 * @param ensContrat Contrat de l'enseignant
	 * @param persIdModification Identifiant de l'utilisateur modifiant le contrat
	 */
	private void modifierEnseignantContrat(final EnseignantContrat ensContrat, Long persIdModification) {
		// Audit fields are set on the object before the update so they are part of the written
		// values.
		ensContrat.setDateModification(new DateTime());
		ensContrat.setPersIdModification(persIdModification);
		template.update(qEnsDetailContrat, new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				return ensContratMapping.getUpdateClause(update, ensContrat)
						.where(qEnsDetailContrat.idEnsDetailContrat.eq(ensContrat.getIdEnsDetailContrat()))
						.execute();
			}
		});
		
	}

	/**
	 * Créer un contrat d'enseignant
	 * @param ensContrat Contrat de l'enseignant
	 * @param persIdCreation Identifiant de l'utilisateur créant le contrat
	 */
	private void creerEnseignantContrat(final EnseignantContrat ensContrat, Long persIdCreation) {
		// Audit fields are set before the insert. The sequence value becomes the contract id set
		// below.
		ensContrat.setDateCreation(new DateTime());
		ensContrat.setPersIdCreation(persIdCreation);
		Long id = template.insertWithKey(qEnsDetailContrat, new SqlInsertWithKeyCallback<Long>() {
			
			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert)
					throws SQLException {
				return ensContratMapping.getInsertClause(insert, ensContrat, new SequenceUtils().nextval(qEnsDetailContrat))
						.executeWithKey(qEnsDetailContrat.idEnsDetailContrat);
			}
		});
		ensContrat.setIdEnsDetailContrat(id);
	}
	
	/**
	 * Suppression de tous les contrats d'un enseignant dans la table
	 * @param idEnseignant L'id de l'enseignant
	 */
	public void supprimerEnseignantContrat(final Long idEnseignant) {
		// Every contract row of the teacher is deleted. Zero rows is not an error.
		template.delete(qEnsDetailContrat, new SqlDeleteCallback() {
			
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qEnsDetailContrat.idEnseignant.eq(idEnseignant)).execute();
			}
		});
	}
	
	/**
	 * Retourne une liste d'enseignants contractuels de la période qui ne sont pas
	 * encore enregistrés comme enseignants statutaires pour l'année
	 * @param annee année de traitement
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La liste des enseignants à traiter
	 */
	public List<VueEnsContrat> getVueEnsContratNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer la liste des enseignants contractuels de la période
		SQLQuery query = new VueEnsContratQuery(template).
				where(qVPersActuelEnsContrat.dDebContratAv.isNull().or(qVPersActuelEnsContrat.dDebContratAv.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile))),
						qVPersActuelEnsContrat.dFinContratAv.isNull().or(qVPersActuelEnsContrat.dFinContratAv.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// A null start or end date on the contract is treated as open-ended, so such contracts
		// always match that side of the overlap test.
		List<VueEnsContrat> vueEnsContrat = template.query(query, new VueEnsContratMapping());
		// Contract holders are checked against teachers registered as statutory ("O"), the same
		// set as for careers, not against "N".
		List ensNoIndivus = getListeNoIndividuEnseignants(annee, "O");
		List<VueEnsContrat> vueEnsContratRetour = new ArrayList<>();
		for (VueEnsContrat ensContrat : vueEnsContrat) {
			if(!ensNoIndivus.contains(ensContrat.getNoIndividu().intValue())) {
				vueEnsContratRetour.add(ensContrat);
			}
		}
		return vueEnsContratRetour;
	}
	
	/**
	 * Récupérer le contrat de l'enseignant
	 * @param noIndividu le numéro Individu de l'agent pour la recherche de son contrat
	 * @param annee l'année de la recherche
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return le contrat de l'enseignant
	 */
	public List<VueEnsContrat> getVueEnseignantContrat(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer les contrats de l'enseignant sur la période
		SQLQuery query = new VueEnsContratQuery(template).
				where(qVPersActuelEnsContrat.noIndividu.eq(noIndividu),
						qVPersActuelEnsContrat.dDebContratAv.isNull().or(qVPersActuelEnsContrat.dDebContratAv.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile))),
						qVPersActuelEnsContrat.dFinContratAv.isNull().or(qVPersActuelEnsContrat.dFinContratAv.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// Null contract dates count as open on that side. Several contracts of the same individual
		// can overlap the period, hence the list.
		return template.query(query, new VueEnsContratMapping());
	}
	
	/**
	 * Récupérer la vacation de l'enseignant
	 * @param idEnseignant
	 * @return Liste des vacations de l'enseignant
	 */
	public List<EnseignantVacation> getEnseignantVacation(Long idEnseignant) {
		// Corps and contract type are left-joined, so vacations lacking either are still returned.
		SQLQuery query = new EnseignantVacationQuery(template).
				leftJoinCorps().leftJoinTypeContratTravail()
				.where(qEnsDetailVacation.idEnseignant.eq(idEnseignant))
				.orderBy(qEnsDetailVacation.dateDebut.asc());
		return template.query(query, new EnseignantVacationMapping());
	}

	/**
	 * Enregistrer une vacation d'enseignant
	 * @param ensVacation Vacation de l'enseignant à enregistrer
	 * @param persIdCreationModification Identifiant de l'utilisateur créant ou modifiant la vacation
	 * @return Vacation de l'enseignant enregistrée 
	 */
	public EnseignantVacation enregistrerEnseignantVacation(EnseignantVacation ensVacation, Long persIdCreationModification) {
		// A null id means the vacation is inserted. Otherwise it is updated by its id.
		if (ensVacation.getIdEnsDetailVacation() == null) {
			creerEnseignantVacation(ensVacation, persIdCreationModification);
		} else {
			modifierEnseignantVacation(ensVacation, persIdCreationModification);
		}
		return ensVacation;
	}
	
	/**
	 * Modifier la Vacation d'un enseignant
	 * @param ensVacation Vacation de l'enseignant
	 * @param persIdModification Identifiant de l'utilisateur modifiant la vacation
	 */
	private void modifierEnseignantVacation(final EnseignantVacation ensVacation, Long persIdModification) {
		// Audit fields are set on the object before the update so they are part of the written
		// values.
		ensVacation.setDateModification(new DateTime());
		ensVacation.setPersIdModification(persIdModification);
		template.update(qEnsDetailVacation, new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				return ensVacationMapping.getUpdateClause(update, ensVacation)
						.where(qEnsDetailVacation.idEnsDetailVacation.eq(ensVacation.getIdEnsDetailVacation()))
						.execute();
			}
		});
		
	}

	/**
	 * Créer une Vacation d'enseignant
	 * @param ensVacation Vacation de l'enseignant
	 * @param persIdCreation Identifiant de l'utilisateur créant la vacation
	 */
	private void creerEnseignantVacation(final EnseignantVacation ensVacation, Long persIdCreation) {
		// Audit fields are set before the insert. The sequence value becomes the vacation id set
		// below.
		ensVacation.setDateCreation(new DateTime());
		ensVacation.setPersIdCreation(persIdCreation);
		Long id = template.insertWithKey(qEnsDetailVacation, new SqlInsertWithKeyCallback<Long>() {
			
			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert)
					throws SQLException {
				return ensVacationMapping.getInsertClause(insert, ensVacation, new SequenceUtils().nextval(qEnsDetailVacation))
						.executeWithKey(qEnsDetailVacation.idEnsDetailVacation);
			}
		});
		ensVacation.setIdEnsDetailVacation(id);
	}

	/**
	 * Suppression de toutes les vacations d'un enseignant dans la table
	 * @param idEnseignant L'id de l'enseignant
	 */
	public void supprimerEnseignantVacation(final Long idEnseignant) {
		// Every vacation row of the teacher is deleted. Zero rows is not an error.
		template.delete(qEnsDetailVacation, new SqlDeleteCallback() {
			
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qEnsDetailVacation.idEnseignant.eq(idEnseignant)).execute();
			}
		});
	}
	
	/**
	 * Retourne une liste d'enseignants vacataires de la période qui ne sont pas
	 * encore enregistrés comme enseignants non statutaires pour l'année
	 * @param annee l'année de la recherche
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return La liste des enseignants à traiter
	 */
	public List<VueEnsVacation> getVueEnseignantVacationNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer la liste des enseignants vacataires de la période
		SQLQuery query = new VueEnsVacationQuery(template).
				where(qVPersActuelEnsVacataire.dDebVacation.isNull().or(qVPersActuelEnsVacataire.dDebVacation.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile))),
						qVPersActuelEnsVacataire.dFinVacation.isNull().or(qVPersActuelEnsVacataire.dFinVacation.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// A null start or end of vacation is treated as open-ended in the overlap test above.
		List<VueEnsVacation> vueEnsVacation = template.query(query, new VueEnsVacationMapping());
		// Vacation holders are checked against teachers registered as non-statutory ("N").
		List ensNoIndivus = getListeNoIndividuEnseignants(annee, "N");
		List<VueEnsVacation> vueEnsVacationRetour = new ArrayList<>();
		for (VueEnsVacation ensVacation : vueEnsVacation) {
			if(!ensNoIndivus.contains(ensVacation.getNoIndividu().intValue())) {
				vueEnsVacationRetour.add(ensVacation);
			}
		}
		return vueEnsVacationRetour;
	}
	
	/**
	 * Récupérer la vacation de l'enseignant
	 * @param noIndividu le numéro Individu de l'agent pour la recherche de sa vacation
	 * @param annee l'année de la recherche
	 * @param isFormatAnneeExerciceAnneeCivile est-ce que l'année universitaire ou civile
	 * @return la vacation de l'enseignant
	 */
	public List<VueEnsVacation> getVueEnseignantVacation(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		// Récupérer les vacations de l'enseignant sur la période
		SQLQuery query = new VueEnsVacationQuery(template).
				where(qVPersActuelEnsVacataire.noIndividu.eq(noIndividu),
						qVPersActuelEnsVacataire.dDebVacation.isNull().or(qVPersActuelEnsVacataire.dDebVacation.loe(getDateFin(annee, isFormatAnneeExerciceAnneeCivile))),
						qVPersActuelEnsVacataire.dFinVacation.isNull().or(qVPersActuelEnsVacataire.dFinVacation.goe(getDateDebut(annee, isFormatAnneeExerciceAnneeCivile))));
		// Null vacation dates count as open on that side. The result can hold several vacations
		// for the individual.
		return template.query(query, new VueEnsVacationMapping());
	}
}
