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

import org.zalmerix.grh.support.q.grh_peche.QEnseignant;
import org.joda.time.DateTime;

/**
 * Maps teacher table rows to Enseignant and fills insert or update clauses from one.
 */
public class EnseignantMapping extends MappingProjection<Enseignant> {

	private static final long serialVersionUID = 3642361106420272730L;
	private static QEnseignant qEnseignant = QEnseignant.enseignant;
	
	/**
	 * Projects only the given paths; columns left out stay null in the mapped object.
	 */
	public EnseignantMapping(List<Path<?>> fields) {
		super(Enseignant.class, fields.toArray(new Path<?>[fields.size()]));
	}

	public EnseignantMapping() {
		super(Enseignant.class, qEnseignant.all());
	}

	@Override    
	protected Enseignant map(Tuple row) {
		Enseignant enseignant = new Enseignant();
		enseignant.setAnnee(row.get(qEnseignant.annee));
		enseignant.setIdEnseignant(row.get(qEnseignant.idEnseignant));
		enseignant.setNoIndividu(row.get(qEnseignant.noIndividu));
		enseignant.setTemModifsMangue(row.get(qEnseignant.temModifsMangue));
		enseignant.setTemStatutaire(row.get(qEnseignant.temStatutaire));
		enseignant.setTemValide(row.get(qEnseignant.temValide));

		// A null timestamp leaves the date unset rather than producing the current instant through
		// DateTime.
		Timestamp dateCreation = row.get(qEnseignant.dCreation);
		if (dateCreation != null) {
			enseignant.setDateCreation(new DateTime(dateCreation));
		}

		Timestamp dateModification = row.get(qEnseignant.dModification);
		if (dateModification  != null) {
			enseignant.setDateModification(new DateTime(dateModification));
		}

		enseignant.setPersIdCreation(row.get(qEnseignant.persIdCreation));
		enseignant.setPersIdModification(row.get(qEnseignant.persIdModification));
		return enseignant;
	}

	/**
	 * Permet de préparer la clause d'insert
	 * @param insert la requête d'insertion
	 * @param enseignant l'entité à insérer
	 * @param newKey id du nouvel enseignant
	 * @return la clause d'insert  
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insert, Enseignant enseignant, SimpleExpression<Long> newKey) {

		StoreClause<SQLInsertClause> insertClauseWithCommonField = initStoreClauseWithCommonField(insert, enseignant);
		// The key is an expression, so the database computes it within the insert statement.
		insertClauseWithCommonField.set(qEnseignant.idEnseignant, newKey);

		return insert;
	}

	/**
	 * Permet de préparer la clause d'update
	 * @param update la requête d'update
	 * @param enseignant l'entité à mettre à jour
	 * @return la clause d'update
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause update, Enseignant enseignant) {

		StoreClause<SQLUpdateClause> updateClauseWithCommonField = initStoreClauseWithCommonField(update, enseignant);
		// Only writes the id column; the caller adds the condition selecting the row to update.
		updateClauseWithCommonField.set(qEnseignant.idEnseignant, enseignant.getIdEnseignant());
		
		return update;
	}

	/**
	 * Permet de mapper les champs de l'entité enseignant vers le query DSL
	 * @param storeClause la clause qui va traiter l'enseignant
	 * @param enseignant l'entité de laquelle on lit les informations
	 * @return la clause d'update ou d'insert
	 */
	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> storeClause, Enseignant enseignant) {

		// Fields shared by insert and update; the id is set separately by each caller.
		storeClause.set(qEnseignant.annee, enseignant.getAnnee());
		storeClause.set(qEnseignant.noIndividu, enseignant.getNoIndividu());
		storeClause.set(qEnseignant.temModifsMangue, enseignant.getTemModifsMangue());
		storeClause.set(qEnseignant.temStatutaire, enseignant.getTemStatutaire());
		storeClause.set(qEnseignant.temValide, enseignant.getTemValide());

		// A null date is skipped: an insert leaves the column to its default, and an update keeps
		// the stored value.
		DateTime dateCreation = enseignant.getDateCreation();
		if (dateCreation != null) {
			storeClause.set(qEnseignant.dCreation, new java.sql.Timestamp(dateCreation.getMillis()));
		}

		DateTime dateModication = enseignant.getDateModification();
		if (dateModication != null) {
			storeClause.set(qEnseignant.dModification, new java.sql.Timestamp(dateModication.getMillis()));
		}

		storeClause.set(qEnseignant.persIdCreation, enseignant.getPersIdCreation());
		storeClause.set(qEnseignant.persIdModification, enseignant.getPersIdModification());

		return storeClause;
	}

}
