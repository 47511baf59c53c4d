/*
 * Builds leave queries on GRHQuery and adds the two joins that the CongeMapping projection needs
 * for its type-absence and detail-traitement columns. Each method returns the result of add, so
 * calls can be chained.
 */
package org.zalmerix.grh.mangue.conge;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class CongeQuery extends GRHQuery<CongeQuery> {

	private static final QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
	private static final QConge Q_CONGE = QConge.conge;
	private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;

	public CongeQuery(QueryDslJdbcTemplate template) {
		super(template, QConge.conge);
	}

	public CongeQuery leftJoinCongeDetailTraitement() {
		// The left join keeps leaves that have no detail row; their detail columns come back null.
		// idConge goes through intValue so that both sides compare as integers.
		return add(query.leftJoin(Q_CONGE_DETAIL_TRAITEMENT).on(Q_CONGE.idConge.intValue().eq(Q_CONGE_DETAIL_TRAITEMENT.idConge)));
	}
	
	public CongeQuery joinTypeAbsence() {
		// This is an inner join, so a leave whose type code is null or has no match in the
		// type-absence table is dropped from the result.
		return add(query.join(Q_TYPE_ABSENCE).on(Q_CONGE.typeConge.eq(Q_TYPE_ABSENCE.cTypeAbsence)));
	}


}
