/*
 * Converts between DroitsGardeEnfant and its table through QueryDSL. As a projection it reads
 * every column of the table into a new object, and it also fills insert and update clauses from an
 * object's fields. The three data columns are written by one shared helper, and each clause then
 * sets the key its own way.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.util.List;

import org.zalmerix.grh.support.q.mangue.QDroitsGardeEnfant;

/**
 * Mapping QueryDSL -> {@link DroitsGardeEnfant}
 */
public class DroitsGardeEnfantMapping extends MappingProjection<DroitsGardeEnfant> {

	/** serialVersionUID */
	private static final long serialVersionUID = 5762781151766404163L;

	private static final QDroitsGardeEnfant Q_DROITS_GARDE_ENFANT = QDroitsGardeEnfant.droitsGardeEnfant;

	public DroitsGardeEnfantMapping() {
		// The projection selects every column the Q-type lists, so map can read any of them from
		// the row.
		super(DroitsGardeEnfant.class, getFields());
	}

	private static Path<?>[] getFields() {
		List<Path<?>> fields = Lists.newArrayList(Q_DROITS_GARDE_ENFANT.all());
		return fields.toArray(new Path<?>[fields.size()]);
	}

	@Override
	protected DroitsGardeEnfant map(Tuple row) {
		return map(new DroitsGardeEnfant(), row);
	}

	/**
	 * Fills the given instance instead of a new one, so a caller can refresh an existing object
	 * from a row.
	 */
	public DroitsGardeEnfant map(DroitsGardeEnfant droitsGardeEnfant, Tuple row) {
		droitsGardeEnfant.setAnnee(row.get(Q_DROITS_GARDE_ENFANT.annee));
		droitsGardeEnfant.setDgeOrdre(row.get(Q_DROITS_GARDE_ENFANT.dgeOrdre));
		droitsGardeEnfant.setNbDemiJournees(row.get(Q_DROITS_GARDE_ENFANT.nbDemiJournees));
		droitsGardeEnfant.setNoDossierPers(row.get(Q_DROITS_GARDE_ENFANT.noDossierPers));
		return droitsGardeEnfant;
	}

	public SQLInsertClause getInsertClause(SQLInsertClause insert, DroitsGardeEnfant droitsGardeEnfant, SimpleExpression<Integer> generatedId) {
		// The key column receives an expression such as a sequence's next value instead of a
		// literal, so the database computes it during the insert.
		mapPersistenceData(droitsGardeEnfant, insert).set(Q_DROITS_GARDE_ENFANT.dgeOrdre, generatedId);
		return insert;
	}

	public SQLUpdateClause getUpdateClause(SQLUpdateClause updateItem, DroitsGardeEnfant droitsGardeEnfant) {
		// Writes the object's own key back unchanged; the repository adds the where clause that
		// picks the row.
		mapPersistenceData(droitsGardeEnfant, updateItem).set(Q_DROITS_GARDE_ENFANT.dgeOrdre, droitsGardeEnfant.getDgeOrdre());
		return updateItem;
	}

	/**
	 * Generic over StoreClause so the same three set calls serve both insert and update clauses.
	 */
	private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(
			DroitsGardeEnfant droitGardeEnfant, StoreClause<T> storeClause) {

		storeClause.set(Q_DROITS_GARDE_ENFANT.annee, droitGardeEnfant.getAnnee());
		storeClause.set(Q_DROITS_GARDE_ENFANT.nbDemiJournees, droitGardeEnfant
				.getNbDemiJournees());
		storeClause.set(Q_DROITS_GARDE_ENFANT.noDossierPers, droitGardeEnfant.getNoDossierPers());
		return storeClause;
	}
}
