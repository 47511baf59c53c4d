/*
 * Stores and loads distinctions through a QueryDslJdbcTemplate. Reference reads return all
 * distinctions sorted by label, one distinction by code, and all levels sorted by code. A person's
 * distinctions come from an inner join of the individual distinctions table with both reference
 * tables. enregistrerUneDistinction chooses insert or update from whether the sequence number is
 * null, and both paths use the shared IndividuDistinctionMapping to build their clause.
 */
package org.zalmerix.grh.individu.distinction;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.support.q.mangue.QIndividuDistinctions;
import org.zalmerix.ref.support.q.grhum.QDistinction;
import org.zalmerix.ref.support.q.grhum.QDistinctionNiveau;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class IndividuDistinctionRepository {

    private QueryDslJdbcTemplate template;

    private static QDistinction qDistinction = QDistinction.distinction;
    private static QDistinctionNiveau qDistinctionNiveau = QDistinctionNiveau.distinctionNiveau;
    private static QIndividuDistinctions qIndividuDistinctions = QIndividuDistinctions.individuDistinctions;
    /**
     * One mapping instance serves every insert and update; reads create their own mapping objects.
     */
    private IndividuDistinctionMapping mapping = new IndividuDistinctionMapping();


    public IndividuDistinctionRepository(QueryDslJdbcTemplate template) {
        this.template = template;
    }


    public List<Distinction> getDistinctions() {
        SQLQuery query = template.newSqlQuery()
            .from(qDistinction)
            .orderBy(qDistinction.llDist.asc());
        return template.query(query, new DistinctionMapping());
    }

    public Distinction getDistinction(String codeDistinction) {
        SQLQuery query = template.newSqlQuery()
            .from(qDistinction)
            .where(
                qDistinction.cDist.eq(codeDistinction)
            );
        return template.queryForObject(query, new DistinctionMapping());
    }

    public List<DistinctionNiveau> getDistinctionNiveaux() {
        SQLQuery query = template.newSqlQuery()
            .from(qDistinctionNiveau)
            .orderBy(qDistinctionNiveau.cDistN.asc());
        return template.query(query, new DistinctionNiveauMapping());
    }


    /**
     * Inner joins drop any row whose distinction or level code has no match in its reference
     * table.
     */
    public List<IndividuDistinction> getIndividuDistinction(Integer noIndividu) {
        SQLQuery query = template.newSqlQuery()
            .from(qIndividuDistinctions)
            .innerJoin(qDistinction).on(qIndividuDistinctions.cDistinction.eq(qDistinction.cDist))
            .innerJoin(qDistinctionNiveau).on(qIndividuDistinctions.cDistinctionNiveau.eq(qDistinctionNiveau.cDistN))
            .where(
                qIndividuDistinctions.noIndividu.eq(noIndividu)
            );
        return template.query(query, new IndividuDistinctionMapping());
    }


    /**
     * Both dates are set to DateUtils.today() before the clause is built so the shared mapping
     * writes them. The key comes from a sequence expression given by SequenceUtils, executeWithKey
     * returns it, and storing it back means a later save of this object updates instead of
     * inserting again.
     */
    private void ajouterUneDistinction(final IndividuDistinction individuDistinction) {
        individuDistinction.setDateCreation(DateUtils.today());
        individuDistinction.setDateModification(DateUtils.today());

        Integer id = template.insertWithKey(qIndividuDistinctions,
            new SqlInsertWithKeyCallback<Integer>() {
                @Override
                public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
                    return mapping.getInsertClause(insert, individuDistinction, new SequenceUtils().nextvalInteger(qIndividuDistinctions)).executeWithKey(qIndividuDistinctions.noSeqIndividuDistinction);
                }
            }
        );

        individuDistinction.setNoSeqIndividuDistinction(id);

    }

    public IndividuDistinction enregistrerUneDistinction(IndividuDistinction individuDistinction) {
        // A null sequence number marks a new row; the same instance, now holding its key after an
        // insert, is returned.
        if (individuDistinction.getNoSeqIndividuDistinction() == null) {
            ajouterUneDistinction(individuDistinction);
        } else {
            modifierUneDistinction(individuDistinction);
        }
        return individuDistinction;
    }

    private void modifierUneDistinction(final IndividuDistinction individuDistinction) {
        // Only the modification date is refreshed; the creation date is written from whatever the
        // object holds, or left unchanged when null.
        individuDistinction.setDateModification(DateUtils.today());
        template.update(qIndividuDistinctions,
            new SqlUpdateCallback() {
                @Override
                public long doInSqlUpdateClause(SQLUpdateClause update) {
                    // The WHERE restricts the update to the row with this sequence number.
                    return mapping.getUpdateClause(update, individuDistinction).where(qIndividuDistinctions.noSeqIndividuDistinction.eq(individuDistinction.getNoSeqIndividuDistinction())).execute();
                }
            }
        );
    }

    public void supprimerUneDistinction(final Integer noSeqIndividuDistinction) {
        // Deletes rows with the given sequence number; the count returned by the callback is not
        // checked here, so a missing row goes unnoticed by this method.
        template.delete(qIndividuDistinctions, new SqlDeleteCallback() {
            public long doInSqlDeleteClause(SQLDeleteClause delete) {
                return delete.where(qIndividuDistinctions.noSeqIndividuDistinction.eq(noSeqIndividuDistinction)).execute();
            }
        });
    }

}
