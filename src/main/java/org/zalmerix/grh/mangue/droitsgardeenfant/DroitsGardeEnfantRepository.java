/*
 * Reads and writes child-care entitlement rows through a QueryDslJdbcTemplate, using
 * DroitsGardeEnfantMapping to turn rows into objects and objects into clauses. Saving chooses
 * insert or update from whether dgeOrdre is set. An insert takes its key from a sequence and
 * writes it back into the object, so a later save of the same instance updates it. Reads join the
 * individual table to filter by person.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.expr.BooleanExpression;

import java.sql.SQLException;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.support.q.mangue.QDroitsGardeEnfant;
import org.zalmerix.ref.support.q.grhum.QIndividuUlr;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO des {@link DroitsGardeEnfant}
 */
public class DroitsGardeEnfantRepository {
    private QueryDslJdbcTemplate template;

    private static final QDroitsGardeEnfant Q_DROITS_GARDE_ENFANT = QDroitsGardeEnfant.droitsGardeEnfant;
    private static final QIndividuUlr Q_INDIVIDU = QIndividuUlr.individuUlr;

    private DroitsGardeEnfantMapping droitsGardeEnfantMapping = new DroitsGardeEnfantMapping();

    public DroitsGardeEnfantRepository(QueryDslJdbcTemplate template) {
        this.template = template;
    }

    /**
     * A null annee drops the year filter and returns every year for the person, oldest year first.
     */
    public List<DroitsGardeEnfant> getDroitsGardeEnfantParIndividuEtAnnee(Integer noIndividu, Long annee) {
        BooleanExpression clauseWhere = Q_INDIVIDU.noIndividu.eq(noIndividu);
        if (annee != null) {
            clauseWhere = clauseWhere.and(Q_DROITS_GARDE_ENFANT.annee.eq(annee));
        }
        SQLQuery query = template.newSqlQuery()
                .from(Q_DROITS_GARDE_ENFANT)
                .join(Q_INDIVIDU).on(Q_INDIVIDU.noIndividu.eq(Q_DROITS_GARDE_ENFANT.noDossierPers))
                .where(clauseWhere).orderBy(Q_DROITS_GARDE_ENFANT.annee.asc());
        return template.query(query, droitsGardeEnfantMapping);
    }

    @Transactional
    public DroitsGardeEnfant enregistrerDroitGardeEnfant(DroitsGardeEnfant droitGardeEnfant) {
        // A null key means the row has never been stored.
        if (droitGardeEnfant.getDgeOrdre() == null) {
            creerDroitGardeEnfant(droitGardeEnfant);
        } else {
            modifierDroitGardeEnfant(droitGardeEnfant);
        }
        // Returns the same instance, which after an insert carries its new key.
        return droitGardeEnfant;
    }

    private void modifierDroitGardeEnfant(final DroitsGardeEnfant droitGardeEnfant) {
        template.update(Q_DROITS_GARDE_ENFANT, new SqlUpdateCallback() {
            public long doInSqlUpdateClause(SQLUpdateClause update) {
                // Only the row whose key matches the object's dgeOrdre is updated.
                return droitsGardeEnfantMapping.getUpdateClause(update, droitGardeEnfant)
                        .where(Q_DROITS_GARDE_ENFANT.dgeOrdre.eq(droitGardeEnfant.getDgeOrdre()))
                        .execute();
            }
        });
    }

    private void creerDroitGardeEnfant(final DroitsGardeEnfant droitGardeEnfant) {
        SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {
            @Override
            public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
                // The key expression comes from the sequence tied to the table, and executeWithKey
                // returns the value the database stored in dgeOrdre.
                return droitsGardeEnfantMapping.getInsertClause(insert, droitGardeEnfant, new SequenceUtils()
                        .nextvalInteger(Q_DROITS_GARDE_ENFANT))
                        .executeWithKey(Q_DROITS_GARDE_ENFANT.dgeOrdre);
            }
        };
        Integer id = template.insertWithKey(Q_DROITS_GARDE_ENFANT, sqlInsert);
        // Writing the key back makes the next enregistrerDroitGardeEnfant call on this instance
        // take the update path.
        droitGardeEnfant.setDgeOrdre(id);
    }

    @Transactional
    public void supprimerPlafond(final Integer id) {
        template.delete(Q_DROITS_GARDE_ENFANT, new SqlDeleteCallback() {
            public long doInSqlDeleteClause(SQLDeleteClause delete) {
                // Deletes the entitlement row whose dgeOrdre equals id.
                return delete.where(Q_DROITS_GARDE_ENFANT.dgeOrdre.eq(id)).execute();
            }
        });
    }

}
