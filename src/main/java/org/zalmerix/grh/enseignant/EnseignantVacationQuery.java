/*
 * Builds queries rooted at the detail-vacation table and offers left joins to the corps and
 * contract-type tables, whose label columns EnseignantVacationMapping reads. Each join is added to
 * the inherited query and the builder is returned, so joins can be chained.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailVacation;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypeContratTravail;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class EnseignantVacationQuery extends GRHQuery<EnseignantVacationQuery> {

	private static QEnsDetailVacation qEnsDetailVacation = QEnsDetailVacation.ensDetailVacation;

	private static QCorps qCorps = QCorps.corps;

	private static QTypeContratTravail qTypeContratTravail = QTypeContratTravail.typeContratTravail;
	
	public EnseignantVacationQuery(QueryDslJdbcTemplate template) {
		super(template, qEnsDetailVacation);
	}
	
	/**
	 * Left join on the corps code: vacation rows without a matching corps are kept, with the corps
	 * columns null.
	 */
	public EnseignantVacationQuery leftJoinCorps() {
		return this.add(query.leftJoin(qCorps).on(qEnsDetailVacation.cCorps.eq(qCorps.cCorps)));
	}
	
	public EnseignantVacationQuery leftJoinTypeContratTravail() {
		return this.add(query.leftJoin(qTypeContratTravail).on(qEnsDetailVacation.cTypeContratTrav.eq(qTypeContratTravail.cTypeContratTrav)));
	}

}
