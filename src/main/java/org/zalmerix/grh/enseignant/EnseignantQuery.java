package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QEnseignant;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * 
 * Objet en charge de créer une model query pour la table enseignant
 *
 */
public class EnseignantQuery extends GRHQuery<EnseignantQuery> {

	private static QEnseignant qEnseignant = QEnseignant.enseignant;
		
	/**
	 * Queries built from this start on the teacher table alone.
	 */
	public EnseignantQuery(QueryDslJdbcTemplate template) {
		super(template, qEnseignant);
	}
}
