/*
 * Builds QueryDSL SQL queries rooted at the fractioned leave detail table through the GRHQuery
 * base, and adds an inner join to the leave table on request.
 */
package org.zalmerix.grh.mangue.conge.repository;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class CongeDetailFractionnementQuery extends GRHQuery<CongeDetailFractionnementQuery> {
	
	private static final QCongeDetailFract	Q_CONGE_DETAIL_FRACT = QCongeDetailFract.congeDetailFract;
	private static final QConge			Q_CONGE = QConge.conge;

	public CongeDetailFractionnementQuery(QueryDslJdbcTemplate template) {
		super(template, Q_CONGE_DETAIL_FRACT);
	}
	
	/**
	 * Inner join, so details whose idConge matches no leave are dropped; intValue() casts the
	 * detail's idConge to an integer expression before comparing, and the builder is returned for
	 * chaining.
	 */
	public CongeDetailFractionnementQuery joinConge() {
		return add(query.join(Q_CONGE).on(Q_CONGE_DETAIL_FRACT.idConge.intValue().eq(Q_CONGE.idConge)));
	}
}
