/*
 * Builds a query rooted on the career detail table. Optional left joins add the position change,
 * the corps and the population type. Each with method passes the joined query to add and returns
 * the result, so calls can be chained in any order. Because the joins are left joins, a career row
 * with no match is kept, and the joined columns come back null.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailCarriere;
import org.zalmerix.grh.support.q.mangue.QChangementPosition;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class EnseignantCarriereQuery extends GRHQuery<EnseignantCarriereQuery> {
	
	private static QEnsDetailCarriere qEnsDetailCarriere = QEnsDetailCarriere.ensDetailCarriere;
	private static QChangementPosition qChangementPosition = QChangementPosition.changementPosition;
	private static QTypePopulation qTypePopulation = QTypePopulation.typePopulation;
	private static QCorps qCorps = QCorps.corps;
	
	public EnseignantCarriereQuery(QueryDslJdbcTemplate queryDslJdbcTemplate) {
		super(queryDslJdbcTemplate, qEnsDetailCarriere);
	}
	
	/**
	 * The career row's position order is converted to an int to match the column type on the
	 * position change side.
	 */
	public EnseignantCarriereQuery withChangementPosition() {
		return add(query
				.leftJoin(qChangementPosition)
				.on(qEnsDetailCarriere.cposOrdre.intValue().eq(qChangementPosition.cposOrdre)));
	}
	
	public EnseignantCarriereQuery withCorps() {
		return add(query.leftJoin(qCorps).on(qEnsDetailCarriere.cCorps.eq(qCorps.cCorps)));
	}
	
	public EnseignantCarriereQuery withTypePopulation() {
		return add(query.leftJoin(qTypePopulation).on(qEnsDetailCarriere.cTypePopulation.eq(qTypePopulation.cTypePopulation)));
	}
}
