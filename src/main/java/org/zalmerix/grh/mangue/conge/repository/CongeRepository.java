package org.zalmerix.grh.mangue.conge.repository;

import com.mysema.query.BooleanBuilder;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.QTuple;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.mangue.absences.Absences;
import org.zalmerix.grh.mangue.absences.AbsencesRepository;
import org.zalmerix.grh.mangue.conge.mapping.CongeMapping;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeMaternite;
import org.zalmerix.grh.mangue.conge.modele.CongeRepartEnfant;
import org.zalmerix.grh.mangue.declaration.DeclarationMaterniteRepository;
import org.zalmerix.grh.support.q.mangue.QAbsences;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grhum.modele.Enfant;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

/**
 * Gestion des données de congé.
 *
 */
public class CongeRepository {

	private QueryDslJdbcTemplate template;

	@Autowired
	private AbsencesRepository absencesRepository;

	@Autowired
	private CongeDetailTraitementRepository congeDetailTraitementRepository;

	@Autowired
	private CongeDetailFractionnementRepository congeDetailFractionnementRepository;

	@Autowired
	private CongeRepartEnfantRepository congeRepartEnfantRepository;

	@Autowired
	private DeclarationMaterniteRepository declarationMaterniteRepository;

	private static final QConge Q_CONGE = QConge.conge;
	private static final QAbsences Q_ABSENCES = QAbsences.absences;
	private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;
	private static final QConge Q_CONGE_ANNULANT = new QConge("congeAnnulant");

	private CongeMapping congeMapping = new CongeMapping();

	public CongeRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}
	
	public void calculerTraitements() {
		
	}

	/**
	 * Récupération d'un congé via son ID.
	 * 
	 * @param idConge
	 *            ID du congé.
	 * @return le congé correspondant.
	 */
	public Conge getCongeParID(Integer idConge) {

		// Left joins keep the congé when it has no treatment detail, child, maternity declaration,
		// split detail or cancelling congé; the type and absence joins are inner, so a congé
		// missing either is not found.
		SQLQuery query = new CongeQuery(template).leftJoinCongeDetailTraitement().leftJoinEnfant().joinTypeAbsence().joinAbsence()
				.leftJoinDeclarationMaternite().leftJoinCongeDetailFractionnement().leftJoinCongeAnnulant().sqlQuery();
		query.where(Q_CONGE.idConge.eq(idConge));
		QTuple selectExpr = new QTuple(congeMapping.getFields());
		List<Tuple> tuples = template.query(query, selectExpr);

		// One congé can come back as several joined rows, one per detail or child, which the
		// mapping folds into congés.
		List<Conge> conges = congeMapping.convertTuplesToConges(tuples);
		// Returns null when no congé has this id; otherwise only the first converted congé is
		// returned.
		if (conges != null && conges.size() > 0) {
			return conges.get(0);
		}
		return null;
	}

	/**
	 * Récupération des congés selon des critères donnés.
	 * 
	 * @param cTypeAbsence
	 *            Code du type de congé. Facultatif.
	 * @param dateDebut
	 *            Date de début de la période recherchée. Facultatif.
	 * @param dateFin
	 *            Date de fin de la période recherchée. Facultatif.
	 * @param noIndividu
	 *            Numéro de l'individu.
	 * @param congesAnnule
	 *            Indique s'il faut prendre en compte les congés annulés.
	 * @param congesRequalifie
	 *            Indique s'il faut prendre en compte les congés requalifiés.
	 * @return la liste des congés correspondants.
	 */
	public List<Conge> getCongesAvecMultiCriteres(String cTypeAbsence, Date dateDebut, Date dateFin, Integer noIndividu, boolean congesAnnule,
			Boolean congesRequalifie) {

		final BooleanBuilder predicateWhere = new BooleanBuilder();
		if (!StringCtrl.isEmpty(cTypeAbsence)) {
			predicateWhere.and(Q_CONGE.typeConge.eq(cTypeAbsence));
		}
		if (dateDebut != null) {
			// Strict bounds: a congé ending exactly at dateDebut, or starting exactly at dateFin,
			// does not count as overlapping here, unlike existeCongePourIndividuEtPeriode.
			predicateWhere.and(Q_CONGE.dateFin.after(new Timestamp(dateDebut.getTime())));
		}
		if (dateFin != null) {
			predicateWhere.and(Q_CONGE.dateDebut.before(new Timestamp(dateFin.getTime())));
		}
		// The individual is always filtered on, even when every optional criterion is absent.
		predicateWhere.and(Q_CONGE.noDossierPers.eq(noIndividu));
		predicateWhere.and(Q_CONGE.temValide.eq("O"));
		// A congé counts as cancelled when either the cancellation order date or its number is
		// set, so both must be null to keep it.
		if (!congesAnnule) {
			predicateWhere.and(Q_CONGE.dateArreteAnnulation.isNull());
			predicateWhere.and(Q_CONGE.noArreteAnnulation.isNull());
		}
		// Only an explicit false excludes requalified congés; null and true both leave them in.
		if (congesRequalifie != null && !congesRequalifie) {
			predicateWhere.and(Q_CONGE.temRequalifie.eq("N"));
		}
		// The linked absence must also be valid, which needs the joinAbsence in the query below.
		predicateWhere.and(Q_ABSENCES.absValide.eq("O"));
		SQLQuery query = new CongeQuery(template).joinTypeAbsence().joinAbsence().leftJoinCongeDetailTraitement().sqlQuery();
		query.where(predicateWhere);
		// Most recent start first.
		query.orderBy(Q_CONGE.dateDebut.desc());

		QTuple selectExpr = new QTuple(congeMapping.getFieldsForConsultation());
		List<Tuple> tuples = template.query(query, selectExpr);
		return congeMapping.convertTuplesToConges(tuples);
	}

	/**
	 * Indique s'il existe un autre congé sur la période voulue, quel que soit le
	 * type.
	 * 
	 * @param dateDebut
	 *            Date de début de la période.
	 * @param dateFin
	 *            Date de fin de la période.
	 * @param noIndividu
	 *            Numéro de l'individu concerné.
	 * @param idsCongeAIgnorer
	 *            Les IDs de congés à ignorer dans la recherche.
	 * @return <code>true</code> si un congé est présent, <code>false</code> sinon.
	 */
	public boolean existeCongePourIndividuEtPeriode(Timestamp dateDebut, Timestamp dateFin, Integer noIndividu, List<Integer> idsCongeAIgnorer) {

		// Inclusive bounds: a congé that ends on dateDebut or starts on dateFin counts as present.
		// A null bound leaves that side open.
		final BooleanBuilder predicateWhere = new BooleanBuilder();
		if (dateDebut != null) {
			predicateWhere.and(Q_CONGE.dateFin.goe(dateDebut));
		}
		if (dateFin != null) {
			predicateWhere.and(Q_CONGE.dateDebut.loe(dateFin));
		}
		// The exclusion is only added for a non-empty list, so callers can pass null or an empty
		// list to ignore nothing.
		if (idsCongeAIgnorer != null && !idsCongeAIgnorer.isEmpty()) {
			predicateWhere.and(Q_CONGE.idConge.notIn(idsCongeAIgnorer));
		}
		predicateWhere.and(Q_CONGE.noDossierPers.eq(noIndividu));
		predicateWhere.and(Q_CONGE.temValide.eq("O"));
		predicateWhere.and(Q_CONGE.dateArreteAnnulation.isNull());
		predicateWhere.and(Q_CONGE.noArreteAnnulation.isNull());
		predicateWhere.and(Q_ABSENCES.absValide.eq("O"));

		SQLQuery query = new CongeQuery(template).joinAbsence().sqlQuery();
		query.where(predicateWhere);
		// Only existence matters, so a count is enough and no rows are mapped.
		return template.count(query) > 0;
	}

	/**
	 * Obtention du congé d'un type donné pour un individu, d'une période qui se
	 * termine immédiatement avant une date donnée. Ceci permet de ne dégager qu'un
	 * seul congé.
	 * 
	 * @param dateDebut
	 *            Date de début de la période de recherche. Le congé doit se
	 *            terminer strictement avant cette date.
	 * @param noIndividu
	 *            Numéro de l'individu concerné.
	 * @param codeTypeAbsence
	 *            Code du type d'absence à rechercher.
	 * @return le congé correspondant.
	 */
	public Conge getDernierCongeAvantDateParTypeEtIndividu(Date dateDebut, Integer noIndividu, String codeTypeAbsence) {
		// Stays null when no matching congé is found.
		Conge dernierConge = null;

		final BooleanBuilder predicateWhere = new BooleanBuilder();
		if (dateDebut != null) {
			// Strictly before: a congé ending exactly at dateDebut is left out. With a null date
			// every matching congé of the type qualifies.
			predicateWhere.and(Q_CONGE.dateFin.lt(new Timestamp(dateDebut.getTime())));
		}
		predicateWhere.and(Q_CONGE.noDossierPers.eq(noIndividu));
		predicateWhere.and(Q_CONGE.temValide.eq("O"));
		predicateWhere.and(Q_CONGE.dateArreteAnnulation.isNull());
		predicateWhere.and(Q_CONGE.noArreteAnnulation.isNull());
		predicateWhere.and(Q_TYPE_ABSENCE.cTypeAbsence.eq(codeTypeAbsence));
		predicateWhere.and(Q_ABSENCES.absValide.eq("O"));

		SQLQuery query = new CongeQuery(template).joinTypeAbsence().joinAbsence().sqlQuery();
		query.where(predicateWhere);
		// Sorted by start descending, so the first result is the one that started last among those
		// ending before the date. Contiguity with the date is not checked.
		query.orderBy(Q_CONGE.dateDebut.desc());
		List<Conge> conges = template.query(query, new CongeMapping(Q_CONGE.all(), Q_TYPE_ABSENCE.all(), Q_ABSENCES.all()));
		if (CollectionUtils.isNotEmpty(conges)) {		
			dernierConge = conges.get(0);
		}
		return dernierConge;
	}


	/**
	 * Permet la sauvegarde d'un congé dans la base de données.
	 * 
	 * @param conge
	 *            Le congé à sauvegarder.
	 */
	public void enregistrerConge(Conge conge) {

		// Order matters: the treatment details, split details and children use conge.getIdConge(),
		// which creerConge only sets during persisterConge, so they must come after it.
		persisterDeclarationMaternite(conge);
		persisterAbsence(conge);
		persisterConge(conge);
		persisterDetailsTraitement(conge);
		persisterDetailsFractionnement(conge);
		persisterEnfants(conge);

	}

	/**
	 * Permet la sauvegarde de la déclaration de maternité.
	 * 
	 * @param conge
	 *            Le congé maternité associé à la déclaration de maternité.
	 */
	private void persisterDeclarationMaternite(Conge conge) {
		// The cast assumes this flag is only set on a CongeMaternite. The flag is cleared after
		// saving so a second call does not save the declaration again.
		if (conge.isDeclarationMaterniteToPersist()) {
			CongeMaternite congeMaternite = (CongeMaternite) conge;
			declarationMaterniteRepository.enregistrerDeclarationMaternite(congeMaternite.getDeclarationMaternite());
			conge.setDeclarationMaterniteToPersist(false);
		}
	}

	/**
	 * Permet la sauvegarde de l'absence associée au congé.
	 * 
	 * @param conge
	 *            Le congé associé à l'absence.
	 */
	private void persisterAbsence(Conge conge) {

		// The absence is created or refreshed from the congé before being saved, so its dates
		// match the congé.
		alimenterAbsenceDepuisConge(conge);
		absencesRepository.enregistrerAbsence(conge.getAbsence());

	}

	/**
	 * Permet la sauvegarde du congé.
	 * 
	 * @param conge
	 *            Le congé.
	 */
	private void persisterConge(Conge conge) {
		// A null id means the congé has never been inserted.
		if (conge.getIdConge() == null) {
			creerConge(conge);
		} else {
			modifierConge(conge);
		}
	}

	/**
	 * Persistance des détails de traitement rattachés au congé: suppression des
	 * éventuels détails de traitement puis création.
	 * 
	 * @param conge
	 *            Le congé associé aux détails de traitement.
	 */
	private void persisterDetailsTraitement(Conge conge) {

		// Replace-all strategy: existing details are deleted and the current list is reinserted. A
		// null list just clears them.
		if (conge.isDetailTraitementsToPersist()) {

			// Destruction des anciens détails de traitement.
			congeDetailTraitementRepository.supprimerCongeDetailTraitementParConge(conge.getIdConge());

			List<CongeDetailTraitement> detailsTraitement = conge.getDetailTraitements();
			if (detailsTraitement != null) {
				for (CongeDetailTraitement congeDetailTraitement : detailsTraitement) {

					congeDetailTraitement.setIdConge(conge.getIdConge());
					// The id is reset so each detail is inserted as a new row after the old ones
					// were deleted.
					congeDetailTraitement.setIdDetail(null);
					// Missing day counts are stored as 0 rather than null.
					if (congeDetailTraitement.getNbJoursCalendaires() == null) {
						congeDetailTraitement.setNbJoursCalendaires(0);
					}
					if (congeDetailTraitement.getNbJoursComptables() == null) {
						congeDetailTraitement.setNbJoursComptables(0);
					}
					congeDetailTraitementRepository.enregistrerCongeDetailTraitement(congeDetailTraitement);
				}
			}
			// Cleared so the next save does not delete and rewrite the details again.
			conge.setDetailTraitementsToPersist(false);
		}
	}

	/**
	 * Persistance des détails de fractionnement rattachés au congé: suppression des
	 * éventuels fractionnements puis création.
	 * 
	 * @param conge
	 *            Le congé associé aux détails de fractionnement.
	 */
	private void persisterDetailsFractionnement(Conge conge) {

		// Same replace-all strategy as the treatment details.
		if (conge.isDetailFractionnementToPersist()) {

			// Destruction des anciens détails de fractionnement.
			congeDetailFractionnementRepository.supprimerCongeDetailFractionnementParConge(conge.getIdConge());

			List<CongeDetailFractionnement> detailsFractionnement = conge.getDetailFractionnements();
			if (detailsFractionnement != null) {
				for (CongeDetailFractionnement congeDetailFractionnement : detailsFractionnement) {
					congeDetailFractionnement.setIdConge(conge.getIdConge());
					// The id is reset so each split detail is inserted as a new row after the old
					// ones were deleted.
					congeDetailFractionnement.setId(null);
					congeDetailFractionnementRepository.enregistrerCongeDetailFractionnement(congeDetailFractionnement);
				}
			}
			conge.setDetailFractionnementToPersist(false);
		}
	}

	/**
	 * Persistance des enfants associés au congé.
	 * 
	 * @param conge
	 *            Le congé associé aux enfants.
	 */
	private void persisterEnfants(Conge conge) {

		// Children links are deleted then recreated; an empty or null list leaves the congé with
		// no children.
		if (conge.isEnfantsToPersist()) {

			// Destruction des anciens enregistrements.
			congeRepartEnfantRepository.supprimerCongeRepartEnfantParConge(conge.getIdConge());

			List<Enfant> enfants = conge.getEnfants();
			if (CollectionUtils.isNotEmpty(enfants)) {
				for (Enfant unEnfant : enfants) {
					// One new link per child, so that each one is inserted.
					CongeRepartEnfant repartEnfant = new CongeRepartEnfant();
					repartEnfant.setIdConge(conge.getIdConge());
					repartEnfant.setEnfant(unEnfant);
					congeRepartEnfantRepository.enregistrerCongeRepartEnfant(repartEnfant);
				}
			}

			conge.setEnfantsToPersist(false);
		}
	}

	/**
	 * Mise à jour de l'absence depuis le congé.
	 * 
	 * @param conge
	 *            Le congé.
	 */
	private void alimenterAbsenceDepuisConge(Conge conge) {
		// When the congé has no absence yet, one is built from its type and file number.
		// getNoDossierPers must then be non-null.
		Absences absence = conge.getAbsence();
		if (absence == null) {
			absence = Absences.init(conge.getTypeConge(), conge.getNoDossierPers().longValue());
			conge.setAbsence(absence);
		}

		// Dans le cas d'un congé de garde d'enfant, les attributs am/pm sont copiés
		// dans l'absence associée.
		if (conge.getTypeConge().estCongeGardeEnfant()) {
			// The cast relies on estCongeGardeEnfant being true only for CongeGardeEnfant
			// instances.
			absence.setAmPmDebut(((CongeGardeEnfant) conge).getDebutAmPm());
			absence.setAmPmFin(((CongeGardeEnfant) conge).getFinAmPm());
		}
		absence.setDateDebut(conge.getDateDebut());
		absence.setDateFin(conge.getDateFin());
		// The duration is computed after the absence dates are copied, so it uses the current
		// period.
		conge.calculerDureeAbsence();
	}

	/**
	 * Création d'un nouveau congé.
	 * 
	 * @param conge
	 *            Le congé à créer.
	 */
	private void creerConge(final Conge conge) {

		// New congés always start valid, with creation and modification dates set to today.
		conge.setDateCreation(DateUtils.today());
		conge.setDateModification(DateUtils.today());
		conge.setTemValide(true);

		SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {
			public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
				// The key comes from the sequence and executeWithKey returns the stored idConge.
				return congeMapping.getInsertClause(insert, conge, new SequenceUtils().nextvalInteger(Q_CONGE)).executeWithKey(Q_CONGE.idConge);
			}
		};

		final Integer id = template.insertWithKey(Q_CONGE, sqlInsert);
		conge.setIdConge(id);
	}

	/**
	 * Mise à jour d'un congé déjà existant.
	 * 
	 * @param conge
	 *            Le congé à mettre à jour.
	 */
	private void modifierConge(final Conge conge) {

		// Only the modification date is refreshed; the creation date is kept.
		conge.setDateModification(DateUtils.today());

		SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				// Limited to this congé's id, so exactly one row is targeted.
				return congeMapping.getUpdateClause(update, conge).where(Q_CONGE.idConge.eq(conge.getIdConge())).execute();
			}
		};

		template.update(Q_CONGE, sqlUpdate);
	}

	/**
	 * Suppression d'un congé via son ID.
	 * 
	 * @param idConge
	 *            L'ID du congé à supprimer.
	 */
	public void supprimerConge(final Integer idConge) {

		// Only the congé row is deleted here; its absence, details and children links are not
		// touched by this method.
		template.delete(Q_CONGE, new SqlDeleteCallback() {
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(Q_CONGE.idConge.eq(idConge)).execute();
			}
		});

	}

}
