/*
 * Builds QueryDSL SQL queries rooted at the leave treatment detail table through GRHQuery, with an
 * optional left join to the leave table.
 */
package org.zalmerix.grh.mangue.conge.repository;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class CongeDetailTraitementQuery extends GRHQuery<CongeDetailTraitementQuery> {
	
	private static final QCongeDetailTraitement	Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
	private static final QConge			Q_CONGE = QConge.conge;
	
	public CongeDetailTraitementQuery(QueryDslJdbcTemplate template) {
	    super(template, QCongeDetailTraitement.congeDetailTraitement);
	}

	/**
	 * The left join keeps details that have no matching leave, with their leave columns null; a
	 * where on a leave column, as in getDetailsForAgentAndPeriode, then filters those rows out
	 * again.
	 */
	public CongeDetailTraitementQuery leftJoinConge() {
	    return add(query.leftJoin(Q_CONGE).on(Q_CONGE_DETAIL_TRAITEMENT.idConge.intValue().eq(Q_CONGE.idConge)));
	}
	

}
