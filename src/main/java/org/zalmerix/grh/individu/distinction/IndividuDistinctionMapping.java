/*
 * Reads and writes rows of the individual distinctions table with QueryDSL. For reads the
 * projection spans every column of that table and of the two reference tables, and map builds an
 * IndividuDistinction with freshly created Distinction and DistinctionNiveau objects. For writes,
 * getInsertClause and getUpdateClause both go through one shared method that sets the common
 * columns, then add the sequence key. The caller supplies the clause and adds any WHERE condition.
 */
package org.zalmerix.grh.individu.distinction;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.mangue.QIndividuDistinctions;
import org.zalmerix.ref.support.q.grhum.QDistinction;
import org.zalmerix.ref.support.q.grhum.QDistinctionNiveau;

public class IndividuDistinctionMapping extends MappingProjection<IndividuDistinction> {

    private static QIndividuDistinctions qIndividuDistinctions = QIndividuDistinctions.individuDistinctions;

    public IndividuDistinctionMapping() {
        super(IndividuDistinction.class, getFields());
    }

    /**
     * Order is individual distinctions, then distinction, then level; map reads columns of all
     * three, so the query needs to join them.
     */
    private static Path<?>[] getFields() {
        List<Path<?>> fields = Lists.<Path<?>>newArrayList(QIndividuDistinctions.individuDistinctions.all());
        fields.addAll(Lists.<Path<?>>newArrayList(QDistinction.distinction.all()));
        fields.addAll(Lists.<Path<?>>newArrayList(QDistinctionNiveau.distinctionNiveau.all()));
        return fields.toArray(new Path<?>[fields.size()]);
    }


    @Override
    protected IndividuDistinction map(Tuple row) {
        return map(new IndividuDistinction(), row);
    }

    public IndividuDistinction map(IndividuDistinction individuDistinction, Tuple row) {

        // Each date is copied only when not null, so on an instance passed to the public map an
        // existing value survives a null column.
        Timestamp dateDistinction = row.get(qIndividuDistinctions.dateDistinction);
        if (dateDistinction != null) {
            individuDistinction.setDateDistinction(dateDistinction);
        }

        Timestamp dateCreation = row.get(qIndividuDistinctions.dCreation);
        if (dateCreation != null) {
            individuDistinction.setDateCreation(dateCreation);
        }

        Timestamp dateModification = row.get(qIndividuDistinctions.dModification);
        if (dateModification != null) {
            individuDistinction.setDateModification(dateModification);
        }

        individuDistinction.setNoIndividu(row.get(qIndividuDistinctions.noIndividu));

        // Distinction and level are rebuilt from the joined reference columns each time, replacing
        // any objects the instance held.
        individuDistinction.setDistinction(new Distinction(row.get(QDistinction.distinction.cDist), row.get(QDistinction.distinction.llDist)));


        individuDistinction.setDistinctionNiveau(new DistinctionNiveau(row.get(QDistinctionNiveau.distinctionNiveau.cDistN), row.get(QDistinctionNiveau.distinctionNiveau.llDistN)));

        individuDistinction.setNoSeqIndividuDistinction(row.get(qIndividuDistinctions.noSeqIndividuDistinction));
        return individuDistinction;
    }

    public SQLInsertClause getInsertClause(SQLInsertClause clause, IndividuDistinction individuDistinction, SimpleExpression<Integer> generatedId) {
        // The key column gets the caller's expression, such as a sequence next value, rather than
        // a literal number.
        initStoreClauseWithCommonField(clause, individuDistinction).set(qIndividuDistinctions.noSeqIndividuDistinction, generatedId);
        return clause;
    }


    /**
     * Generic over StoreClause so the same code fills both insert and update clauses.
     * getDistinction() and getDistinctionNiveau() must be non-null or this throws. Null dates
     * leave their column unset: an insert omits it, an update keeps the stored value.
     */
    private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> clause, IndividuDistinction individuDistinction) {
        clause.set(qIndividuDistinctions.cDistinction, individuDistinction.getDistinction().getCode());
        clause.set(qIndividuDistinctions.cDistinctionNiveau, individuDistinction.getDistinctionNiveau().getCode());
        if (individuDistinction.getDateDistinction() != null) {
            clause.set(qIndividuDistinctions.dateDistinction, new Timestamp(individuDistinction.getDateDistinction().getTime()));
        }
        if (individuDistinction.getDateCreation() != null) {
            clause.set(qIndividuDistinctions.dCreation, new Timestamp(individuDistinction.getDateCreation().getTime()));
        }
        if (individuDistinction.getDateModification() != null) {
            clause.set(qIndividuDistinctions.dModification, new Timestamp(individuDistinction.getDateModification().getTime()));
        }
        clause.set(qIndividuDistinctions.noIndividu, individuDistinction.getNoIndividu());
        return clause;
    }


    public SQLUpdateClause getUpdateClause(SQLUpdateClause clause, IndividuDistinction individuDistinction) {
        // Sets noSeqIndividuDistinction to its own current value; which row changes depends on the
        // WHERE the caller adds.
        initStoreClauseWithCommonField(clause, individuDistinction).set(qIndividuDistinctions.noSeqIndividuDistinction, individuDistinction.getNoSeqIndividuDistinction());
        return clause;
    }


}
