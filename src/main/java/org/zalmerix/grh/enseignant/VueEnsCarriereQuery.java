/*
 * Query builder rooted at the QVPersActuelEnsTitulaire view; it adds no joins or filters and
 * leaves everything else to GRHQuery.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsTitulaire;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class VueEnsCarriereQuery extends GRHQuery<VueEnsCarriereQuery> {

	private static QVPersActuelEnsTitulaire qVPersActuelEnsTitulaire = QVPersActuelEnsTitulaire.vPersActuelEnsTitulaire;

	/**
	 * The view's path is handed to GRHQuery as the root of the query.
	 */
	public VueEnsCarriereQuery(QueryDslJdbcTemplate template) {
		super(template, qVPersActuelEnsTitulaire);
	}

}
