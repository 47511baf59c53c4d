/*
 * Moves CongeDetailTraitement objects to and from rows read through QCongeDetailTraitement, using
 * a MappingProjection over every column for reads and clause builders for writes. Reads and writes
 * cover the same fields: the two dates, taux, idConge and five day counts, with the table's id
 * stored in idDetail. Both builders call initStoreClauseWithCommonField first and then set id
 * themselves, from a generated expression on insert or from getIdDetail on update. Unlike
 * CongeDetailFractionnementMapping, dateFin may be null here.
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

import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;

public class CongeDetailTraitementMapping extends MappingProjection<CongeDetailTraitement> {

	private static QCongeDetailTraitement qCongeDetailTraitement = QCongeDetailTraitement.congeDetailTraitement;

	public CongeDetailTraitementMapping() {
		super(CongeDetailTraitement.class, getFields());
	}

	/**
	 * Static because the constructor passes its result to super; the array holds every column path
	 * of the table, and each query built with this projection selects all of them.
	 */
	public static Path<?>[] getFields() {

		List<Path<?>> fields = Lists.newArrayList();

		fields.addAll(Arrays.asList(qCongeDetailTraitement.all()));
		return fields.toArray(new Path[ fields.size() ]);
	}

	@Override
	protected CongeDetailTraitement map(Tuple row) {

		return map(new CongeDetailTraitement(), row);

	}

	/**
	 * Fills the given instance; the table's id column goes to setIdDetail, not to a setId.
	 * CongeFlattenMapping calls this directly with an instance it creates itself.
	 */
	public CongeDetailTraitement map(CongeDetailTraitement congeDetailTraitement, Tuple row) {

		congeDetailTraitement.setDateDebut( row.get(qCongeDetailTraitement.dateDebut));
		congeDetailTraitement.setDateFin( row.get(qCongeDetailTraitement.dateFin));
		congeDetailTraitement.setTaux( row.get(qCongeDetailTraitement.taux));
		congeDetailTraitement.setIdDetail( row.get(qCongeDetailTraitement.id));
		congeDetailTraitement.setIdConge( row.get(qCongeDetailTraitement.idConge));

		congeDetailTraitement.setNbJoursComptables( row.get(qCongeDetailTraitement.nbJoursComptables));
		congeDetailTraitement.setNbJoursCalendaires( row.get(qCongeDetailTraitement.nbJoursCalendaires));
		congeDetailTraitement.setNbJoursPleinTraitement( row.get(qCongeDetailTraitement.nbJoursPleinTraitement));
		congeDetailTraitement.setNbJoursDemiTraitement( row.get(qCongeDetailTraitement.nbJoursDemiTraitement));
		congeDetailTraitement.setNbJoursSansTraitement( row.get(qCongeDetailTraitement.nbJoursSansTraitement));

		return congeDetailTraitement;
	}

	/**
	 * idCongeDetail is an expression, so the id is computed by the database when the insert runs
	 * rather than taken from the entity.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insert, CongeDetailTraitement congeDetailTraitement, SimpleExpression<Integer> idCongeDetail) {
		this.initStoreClauseWithCommonField(insert, congeDetailTraitement).set(qCongeDetailTraitement.id, idCongeDetail);
		return insert;
	}

	/**
	 * Writes getIdDetail back into id and adds no where condition, so which rows change depends on
	 * the clause passed in.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause update, CongeDetailTraitement congeDetailTraitement) {
		this.initStoreClauseWithCommonField(update, congeDetailTraitement).set(qCongeDetailTraitement.id, congeDetailTraitement.getIdDetail());
		return update;
	}

	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> store, CongeDetailTraitement congeDetailTraitement) {
		// dateDebut is required: getTime on a null dateDebut throws NullPointerException.
		store.set(qCongeDetailTraitement.dateDebut, new Timestamp(congeDetailTraitement.getDateDebut().getTime()));
		// A null dateFin is left out of the clause instead of being written as null, so an update
		// keeps the stored end date and an insert leaves that column to the table's default.
		if (congeDetailTraitement.getDateFin() != null) {
			store.set(qCongeDetailTraitement.dateFin, new Timestamp(congeDetailTraitement.getDateFin().getTime()));
		}
		store.set(qCongeDetailTraitement.taux, congeDetailTraitement.getTaux());
		store.set(qCongeDetailTraitement.idConge, congeDetailTraitement.getIdConge());

		// The five day counts are copied as they are, nulls included; nothing here checks that
		// they add up.
		store.set(qCongeDetailTraitement.nbJoursComptables, congeDetailTraitement.getNbJoursComptables());
		store.set(qCongeDetailTraitement.nbJoursCalendaires, congeDetailTraitement.getNbJoursCalendaires());
		store.set(qCongeDetailTraitement.nbJoursPleinTraitement, congeDetailTraitement.getNbJoursPleinTraitement());
		store.set(qCongeDetailTraitement.nbJoursDemiTraitement, congeDetailTraitement.getNbJoursDemiTraitement());
		store.set(qCongeDetailTraitement.nbJoursSansTraitement, congeDetailTraitement.getNbJoursSansTraitement());


		return store;
	}
}
