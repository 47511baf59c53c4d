/*
 * Reads and writes rows that link a leave to children, using Querydsl through a Spring
 * QueryDslJdbcTemplate. Reading goes through CongeQuery's child join, and deletions work either
 * per leave or per row id. Saving chooses insert or update depending on whether the entity already
 * has an id. Inserts take the new id from a sequence and write it back onto the entity, so a
 * second save of the same object becomes an update.
 */
package org.zalmerix.grh.mangue.conge.repository;

import com.mysema.query.BooleanBuilder;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.enfant.EnfantMapping;
import org.zalmerix.grh.mangue.conge.mapping.CongeRepartEnfantMapping;
import org.zalmerix.grh.mangue.conge.modele.CongeRepartEnfant;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeRepartEnfant;
import org.zalmerix.grhum.modele.Enfant;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class CongeRepartEnfantRepository {

    private QueryDslJdbcTemplate template;
    private static final QConge Q_CONGE = QConge.conge;
    private static final QCongeRepartEnfant Q_CONGE_REPART_ENFANT = QCongeRepartEnfant.congeRepartEnfant;

    /**
     * Builds the insert and update clauses from an entity; one instance is shared by all calls on
     * this repository.
     */
    private CongeRepartEnfantMapping congeRepartEnfantMapping = new CongeRepartEnfantMapping();

    public CongeRepartEnfantRepository(QueryDslJdbcTemplate template) {
        this.template = template;
    }

    public List<Enfant> getEnfantsPourRepart(final Integer idConge) {
        BooleanBuilder predicateWhere = new BooleanBuilder();
        predicateWhere.and(Q_CONGE.idConge.eq(idConge));

        // Starts from the leave table with left joins to the repartition and child tables. A leave
        // with no linked children still yields one row whose child columns are null, and an
        // unknown leave id yields an empty list.
        SQLQuery query = new CongeQuery(template).leftJoinEnfant().sqlQuery();
        query.where(predicateWhere);

        return template.query(query, new EnfantMapping());
    }

    public void supprimerCongeRepartEnfantParConge(final Integer idConge) {
        // Removes all repartition rows of the given leave. Finding none is not an error, and the
        // deleted count is discarded.
        template.delete(Q_CONGE_REPART_ENFANT, new SqlDeleteCallback() {
            @Override
            public long doInSqlDeleteClause(SQLDeleteClause delete) {
                return delete
                        .where(Q_CONGE_REPART_ENFANT.idConge.eq(idConge))
                        .execute();
            }
        });
    }

    public void supprimerCongeRepartEnfant(final Integer idRepart) {
        template.delete(Q_CONGE_REPART_ENFANT, new SqlDeleteCallback() {
            @Override
            public long doInSqlDeleteClause(SQLDeleteClause delete) {
                // Targets a single row by its own primary id rather than by leave.
                return delete
                        .where(Q_CONGE_REPART_ENFANT.id.eq(idRepart))
                        .execute();
            }
        });
    }

    public void enregistrerCongeRepartEnfant(final CongeRepartEnfant congeRepartEnfant) {
        // A null id means the entity has never been stored.
        if (congeRepartEnfant.getId() == null) {
            creerCongeRepartEnfant(congeRepartEnfant);
        } else {
            modifierCongeRepartEnfant(congeRepartEnfant);
        }
    }

    private void creerCongeRepartEnfant(final CongeRepartEnfant congeRepartEnfant) {

        SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {

            @Override
            public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
                // The next sequence value is passed to the mapping for the new row. executeWithKey
                // returns the id column of the inserted row, which becomes the callback's result.
                return congeRepartEnfantMapping.getInsertClause(insert,
                        congeRepartEnfant, new SequenceUtils().nextvalInteger(Q_CONGE_REPART_ENFANT)).executeWithKey(Q_CONGE_REPART_ENFANT.id);
            }
        };

        Integer id = template.insertWithKey(Q_CONGE_REPART_ENFANT, sqlInsert);
        // Writing the id back is what routes later saves of this object to the update branch.
        congeRepartEnfant.setId(id);
    }

    private void modifierCongeRepartEnfant(final CongeRepartEnfant congeRepartEnfant) {
        SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {
            @Override
            public long doInSqlUpdateClause(SQLUpdateClause update) {
                // Rewrites the row matching the entity's id. If no row matches, nothing changes
                // and no error is raised here, since the update count is ignored.
                return congeRepartEnfantMapping.getUpdateClause(update,
                        congeRepartEnfant).where(Q_CONGE_REPART_ENFANT.id.eq(congeRepartEnfant.getId())).execute();
            }
        };

        template.update(Q_CONGE_REPART_ENFANT, sqlUpdate);
    }
}
