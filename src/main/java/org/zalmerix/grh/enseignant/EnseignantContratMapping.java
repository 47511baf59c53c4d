/*
 * Converts rows of the contract-detail table, joined to the work-contract-type table, into
 * EnseignantContrat objects, and fills Querydsl insert or update clauses from such an object.
 * Reading goes through map, which the Querydsl MappingProjection calls once per result row.
 * Writing goes through getInsertClause or getUpdateClause; both first let
 * initStoreClauseWithCommonField set the shared columns and then set the id column. Timestamps
 * become Joda DateTime on read and go back to java.sql.Timestamp on write.
 */
package org.zalmerix.grh.enseignant;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QEnsDetailContrat;
import org.zalmerix.ref.support.q.grhum.QTypeContratTravail;
import org.joda.time.DateTime;

public class EnseignantContratMapping extends 	MappingProjection<EnseignantContrat> {

	/**
	 * row.get finds columns by these path objects, so a query using this mapping must select
	 * through the same two table aliases for values to be found.
	 */
	private static QEnsDetailContrat qEnsDetailContrat = QEnsDetailContrat.ensDetailContrat;
	private static QTypeContratTravail qTypeContratTravail = QTypeContratTravail.typeContratTravail;
	
	
	/**
	 * Projects only the listed columns, copied into the array form the superclass takes; map still
	 * reads every field it knows, whatever the list holds.
	 */
	public EnseignantContratMapping(List<Path<?>> fields) {
		super(EnseignantContrat.class, fields.toArray(new Path<?>[fields.size()]));
	}

	/**
	 * Projects every column of both tables, so the query must also include the type table, for
	 * example through EnseignantContratQuery.leftJoinTypeContratTravail, for the type label to be
	 * read.
	 */
	public EnseignantContratMapping() {
		super(EnseignantContrat.class, qEnsDetailContrat.all(), qTypeContratTravail.all());
	}

	@Override    
	protected EnseignantContrat map(Tuple row) {
		EnseignantContrat contrat = new EnseignantContrat();

		contrat.setcGrade(row.get(qEnsDetailContrat.cGrade));
		contrat.setCtraDuree(row.get(qEnsDetailContrat.ctraDuree));
		contrat.setCtraOrdre(row.get(qEnsDetailContrat.ctraOrdre));

		contrat.setcTypeContrat(row.get(qEnsDetailContrat.cTypeContrat));
		// The short label comes from the joined type table, not from the contract row itself.
		contrat.setLcTypeContrat(row.get(qTypeContratTravail.lcTypeContratTrav));

		// A null timestamp leaves the date unset instead of calling new DateTime(null), which Joda
		// would treat as the current instant.
		Timestamp dateDebut = row.get(qEnsDetailContrat.dateDebut);
		if (dateDebut != null) {
			contrat.setDateDebut(new DateTime(dateDebut));
		}

		Timestamp dateFin = row.get(qEnsDetailContrat.dateFin);
		if (dateFin != null) {
			contrat.setDateFin(new DateTime(dateFin));
		}

		contrat.setIdEnsDetailContrat(row.get(qEnsDetailContrat.idEnsDetailContrat));
		contrat.setIdEnseignant(row.get(qEnsDetailContrat.idEnseignant));
		contrat.setNoSeqContrat(row.get(qEnsDetailContrat.noSeqContrat));
		contrat.setNumQuotite(row.get(qEnsDetailContrat.numQuotite));

		Timestamp dateCreation = row.get(qEnsDetailContrat.dCreation);
		if (dateCreation != null) {
			contrat.setDateCreation(new DateTime(dateCreation));
		}

		Timestamp dateModification = row.get(qEnsDetailContrat.dModification);
		if (dateModification  != null) {
			contrat.setDateModification(new DateTime(dateModification));
		}

		contrat.setPersIdCreation(row.get(qEnsDetailContrat.persIdCreation));
		contrat.setPersIdModification(row.get(qEnsDetailContrat.persIdModification));
		return contrat;
	}

	/**
	 * Permet de préparer la clause d'insert
	 * @param insert la requête d'insertion
	 * @param ensDetailContrat l'entité à insérer
	 * @param newKey id du nouveau contrat
	 * @return la clause d'insert  
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insert, EnseignantContrat ensDetailContrat, SimpleExpression<Long> newKey) {

		// The shared columns are set first, then the id comes from the newKey expression; the
		// entity's own id is ignored on insert.
		StoreClause<SQLInsertClause> insertClauseWithCommonField = initStoreClauseWithCommonField(insert, ensDetailContrat);
		insertClauseWithCommonField.set(qEnsDetailContrat.idEnsDetailContrat, newKey);

		// Returns the same clause object that was passed in, now holding all the column
		// assignments.
		return insert;
	}

	/**
	 * Permet de préparer la clause d'update
	 * @param update la requête d'update
	 * @param enseignantContrat l'entité à mettre à jour
	 * @return la clause d'update
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause update, EnseignantContrat enseignantContrat) {

		StoreClause<SQLUpdateClause> updateClauseWithCommonField = initStoreClauseWithCommonField(update, enseignantContrat);
		// The id column is reassigned its current value, and no WHERE condition is added here, so
		// the caller must restrict the update to the right row.
		updateClauseWithCommonField.set(qEnsDetailContrat.idEnsDetailContrat, enseignantContrat.getIdEnsDetailContrat());
		
		return update;
	}

	/**
	 * Permet de mapper les champs de l'entité contrat vers le query DSL
	 * @param storeClause la clause qui va traiter le contrat
	 * @param enseignantContrat l'entité de laquelle on lit les informations
	 * @return la clause d'update ou d'insert
	 */
	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> storeClause, EnseignantContrat enseignantContrat) {

		// Non-date columns are always set, so a null value on the entity writes NULL to that
		// column.
		storeClause.set(qEnsDetailContrat.cGrade, enseignantContrat.getcGrade());
		storeClause.set(qEnsDetailContrat.ctraDuree, enseignantContrat.getCtraDuree());
		storeClause.set(qEnsDetailContrat.ctraOrdre, enseignantContrat.getCtraOrdre());
		storeClause.set(qEnsDetailContrat.cTypeContrat, enseignantContrat.getcTypeContrat());
		storeClause.set(qEnsDetailContrat.idEnseignant, enseignantContrat.getIdEnseignant());
		storeClause.set(qEnsDetailContrat.noSeqContrat, enseignantContrat.getNoSeqContrat());
		storeClause.set(qEnsDetailContrat.numQuotite, enseignantContrat.getNumQuotite());

		// Null dates are skipped rather than written: an insert leaves the column out, and an
		// update keeps the stored value, so a contract with dateFin null keeps the end date
		// already in the table.
		DateTime dateDebut = enseignantContrat.getDateDebut();
		if (dateDebut != null) {
			storeClause.set(qEnsDetailContrat.dateDebut, new java.sql.Timestamp(dateDebut.getMillis()));
		}

		DateTime dateFin = enseignantContrat.getDateFin();
		if (dateFin != null) {
			storeClause.set(qEnsDetailContrat.dateFin, new java.sql.Timestamp(dateFin.getMillis()));
		}

		DateTime dateCreation = enseignantContrat.getDateCreation();
		if (dateCreation != null) {
			storeClause.set(qEnsDetailContrat.dCreation, new java.sql.Timestamp(dateCreation.getMillis()));
		}

		DateTime dateModication = enseignantContrat.getDateModification();
		if (dateModication != null) {
			storeClause.set(qEnsDetailContrat.dModification, new java.sql.Timestamp(dateModication.getMillis()));
		}

		storeClause.set(qEnsDetailContrat.persIdCreation, enseignantContrat.getPersIdCreation());
		storeClause.set(qEnsDetailContrat.persIdModification, enseignantContrat.getPersIdModification());

		return storeClause;
	}
}
