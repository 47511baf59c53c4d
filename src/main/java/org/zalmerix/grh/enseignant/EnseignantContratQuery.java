/*
 * Builds queries on the contract-detail table through the shared GRHQuery base, which gets that
 * table as its main source; one optional step adds the contract-type table.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QEnsDetailContrat;
import org.zalmerix.ref.support.q.grhum.QTypeContratTravail;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * 
 * Objet en charge de créer une model query pour la table contrat
 *
 */
public class EnseignantContratQuery extends GRHQuery<EnseignantContratQuery> {

	private static QEnsDetailContrat qEnsDetailContrat = QEnsDetailContrat.ensDetailContrat;
	private static QTypeContratTravail qTypeContratTravail = QTypeContratTravail.typeContratTravail;
	
	
	public EnseignantContratQuery(QueryDslJdbcTemplate template) {
		super(template, qEnsDetailContrat);
	}

	public EnseignantContratQuery leftJoinTypeContratTravail() {
		// A left join keeps contracts whose type code has no match; their type columns come back
		// NULL, so the label EnseignantContratMapping reads is then null.
		return add(query.leftJoin(qTypeContratTravail).on(qEnsDetailContrat.cTypeContrat.eq(qTypeContratTravail.cTypeContratTrav)));
	}
}
