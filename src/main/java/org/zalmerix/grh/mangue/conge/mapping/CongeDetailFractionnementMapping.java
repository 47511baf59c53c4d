/*
 * Converts query rows read through QCongeDetailFract into CongeDetailFractionnement objects, and
 * fills insert and update clauses from such objects. The constructor projects every column of the
 * table, and map copies the dates, id and idConge into the entity. Both clause builders first call
 * initStoreClauseWithCommonField for the shared columns and then set id themselves.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;

public class CongeDetailFractionnementMapping extends MappingProjection<CongeDetailFractionnement> {

	private static QCongeDetailFract Q_CONGE_DETAIL_FRACTIONNEMENT = QCongeDetailFract.congeDetailFract;

	public CongeDetailFractionnementMapping() {
		super(CongeDetailFractionnement.class, getFields());
	}

	/**
	 * Static because the constructor passes its result to super; the array holds every column path
	 * that all() returns, and that is what a query using this projection selects.
	 */
	public static Path<?>[] getFields() {

		List<Path<?>> fields = Lists.newArrayList();

		fields.addAll(Arrays.asList(Q_CONGE_DETAIL_FRACTIONNEMENT.all()));

		return fields.toArray(new Path[ fields.size() ]);
	}

	@Override
	protected CongeDetailFractionnement map(Tuple row) {

		return map(new CongeDetailFractionnement(), row);
	}

	/**
	 * Public overload that fills an instance the caller supplies; CongeFlattenMapping calls it
	 * with an object it has just created.
	 */
	public CongeDetailFractionnement map(CongeDetailFractionnement detailFractionnement, Tuple row) {

		detailFractionnement.setDateDebut( row.get(Q_CONGE_DETAIL_FRACTIONNEMENT.dateDebut));
		detailFractionnement.setDateFin( row.get(Q_CONGE_DETAIL_FRACTIONNEMENT.dateFin));
		detailFractionnement.setId( row.get(Q_CONGE_DETAIL_FRACTIONNEMENT.id));
		detailFractionnement.setIdConge( row.get(Q_CONGE_DETAIL_FRACTIONNEMENT.idConge));

		return detailFractionnement;

	}

	/**
	 * The id comes as an expression rather than a value, so the statement computes it when it
	 * runs.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insert, CongeDetailFractionnement congeDetailFractionnement, SimpleExpression<Integer> generatedId) {
		this.initStoreClauseWithCommonField(insert, congeDetailFractionnement).set(Q_CONGE_DETAIL_FRACTIONNEMENT.id, generatedId);
		return insert;
	}

	/**
	 * Writes the entity's own id back into the id column and adds no where condition, so which
	 * rows change depends on the clause passed in.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause update, CongeDetailFractionnement congeDetailFractionnement) {
		this.initStoreClauseWithCommonField(update, congeDetailFractionnement).set(Q_CONGE_DETAIL_FRACTIONNEMENT.id, congeDetailFractionnement.getId());
		return update;
	}

	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> store, CongeDetailFractionnement congeDetailFractionnement) {
		// dateDebut and dateFin must be non-null: getTime is called on both, and a null throws
		// NullPointerException.
		store.set(Q_CONGE_DETAIL_FRACTIONNEMENT.dateDebut, new Timestamp(congeDetailFractionnement.getDateDebut().getTime()));
		store.set(Q_CONGE_DETAIL_FRACTIONNEMENT.dateFin, new Timestamp(congeDetailFractionnement.getDateFin().getTime()));
		store.set(Q_CONGE_DETAIL_FRACTIONNEMENT.idConge, congeDetailFractionnement.getIdConge());
		return store;
	}
}
