/*
 * Ties the GRHQuery base to the QVPersActuelEnsVacataire query type by passing that static
 * instance, with the caller's template, to the superclass constructor.
 */
package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsVacataire;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class VueEnsVacationQuery extends GRHQuery<VueEnsVacationQuery> {

    private static QVPersActuelEnsVacataire qVPersActuelEnsVacataire = QVPersActuelEnsVacataire.vPersActuelEnsVacataire;

    public VueEnsVacationQuery(QueryDslJdbcTemplate template) {
        super(template, qVPersActuelEnsVacataire);
    }
}
