/*
 * Builds Querydsl SQL queries rooted on the leave table, with one method per optional join. The
 * joins reach the detail, child, absence-type, absence, maternity-declaration and cancelling-leave
 * tables. Each method adds its join to the shared inherited query and returns a CongeQuery, so
 * callers chain the joins they need before taking the SQL query. The child repository follows this
 * pattern.
 */
package org.zalmerix.grh.mangue.conge.repository;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.Expression;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.support.q.mangue.QAbsences;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QCongeRepartEnfant;
import org.zalmerix.grh.support.q.mangue.QDeclarationMaternite;
import org.zalmerix.ref.support.q.grhum.QEnfant;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class CongeQuery extends GRHQuery<CongeQuery> {

    /**
     * Public so that callers can reference columns of the cancelling leave that
     * leftJoinCongeAnnulant joins in.
     */
    public static final String ALIAS_CONGE_ANNULANT = "congeAnnulant";


    private static final QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
    private static final QConge Q_CONGE = QConge.conge;
    private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;
    private static final QAbsences Q_ABSENCES = QAbsences.absences;
    private static final QDeclarationMaternite Q_DECLARATION_MATERNITE = QDeclarationMaternite.declarationMaternite;
    private static final QCongeRepartEnfant Q_CONGE_REPART_ENFANT = QCongeRepartEnfant.congeRepartEnfant;
    private static final QEnfant Q_ENFANT = QEnfant.enfant;
    private static final QCongeDetailFract Q_CONGE_DETAIL_FRACTIONNEMENT = QCongeDetailFract.congeDetailFract;
    /**
     * A second QConge path under its own alias, needed because leftJoinCongeAnnulant joins the
     * leave table to itself and both sides must be told apart.
     */
    private static final QConge Q_CONGE_ANNULANT = new QConge(ALIAS_CONGE_ANNULANT);


    public CongeQuery(QueryDslJdbcTemplate template) {
        super(template, QConge.conge);
    }

    public CongeQuery leftJoinCongeDetailTraitement() {
        // The leave id is converted with intValue to match the detail table's idConge column. The
        // child-repartition join, by contrast, compares the ids directly.
        return add(query.leftJoin(Q_CONGE_DETAIL_TRAITEMENT).on(Q_CONGE.idConge.intValue().eq(Q_CONGE_DETAIL_TRAITEMENT.idConge)));
    }

    public CongeQuery leftJoinCongeDetailFractionnement() {
        return add(query.leftJoin(Q_CONGE_DETAIL_FRACTIONNEMENT).on(Q_CONGE.idConge.intValue().eq(Q_CONGE_DETAIL_FRACTIONNEMENT.idConge)));
    }

    public CongeQuery leftJoinRepartEnfant() {
        return add(query.leftJoin(Q_CONGE_REPART_ENFANT).on(Q_CONGE.idConge.eq(Q_CONGE_REPART_ENFANT.idConge)));
    }

    public CongeQuery joinTypeAbsence() {
        // Inner join, so any leave whose type code has no matching absence-type row drops out of
        // the whole result, unlike with the left joins.
        return add(query.join(Q_TYPE_ABSENCE).on(Q_CONGE.typeConge.eq(Q_TYPE_ABSENCE.cTypeAbsence)));
    }

    public CongeQuery joinAbsence() {
        // Also an inner join: leaves whose absNumero finds no absence row are excluded.
        return add(query.join(Q_ABSENCES).on(Q_CONGE.absNumero.eq(Q_ABSENCES.absNumero)));
    }

    public CongeQuery leftJoinDeclarationMaternite() {
        return add(query.leftJoin(Q_DECLARATION_MATERNITE).on(Q_CONGE.idDeclarationMaternite.eq(Q_DECLARATION_MATERNITE.dmatOrdre)));
    }

    public CongeQuery leftJoinEnfant() {
        // Adds the repartition join first because the child join condition reads its idEnfant
        // column. Do not combine this with a separate leftJoinRepartEnfant call, which would add
        // that join a second time.
        return leftJoinRepartEnfant().add(query.leftJoin(Q_ENFANT).on(Q_CONGE_REPART_ENFANT.idEnfant.eq(Q_ENFANT.noEnfant)));
    }

    public CongeQuery leftJoinCongeAnnulant() {
        // Matches the leave whose idCongeAnnulation points at the current leave, that is, the
        // leave cancelling it. As a left join, leaves that were never cancelled keep their row
        // with null alias columns.
        return add(query.leftJoin(Q_CONGE_ANNULANT).on(Q_CONGE_ANNULANT.idCongeAnnulation.eq(Q_CONGE.idConge)));
    }
}
