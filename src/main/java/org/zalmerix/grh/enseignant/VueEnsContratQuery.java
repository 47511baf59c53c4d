/*
 * Ties the GRHQuery base to the QVPersActuelEnsContrat query type by passing that static instance,
 * with the caller's template, to the superclass constructor.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsContrat;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class VueEnsContratQuery extends GRHQuery<VueEnsContratQuery> {

    private static QVPersActuelEnsContrat qVPersActuelEnsContrat = QVPersActuelEnsContrat.vPersActuelEnsContrat;

    public VueEnsContratQuery(QueryDslJdbcTemplate template) {
        super(template, qVPersActuelEnsContrat);
    }
}
