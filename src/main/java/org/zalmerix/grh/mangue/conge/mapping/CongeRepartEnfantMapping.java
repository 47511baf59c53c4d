/*
 * Maps rows of the QCongeRepartEnfant table, which links a leave to a child, into
 * CongeRepartEnfant objects, and fills insert and update clauses for that table. As a Querydsl
 * MappingProjection it selects every column of the table, and the child is rebuilt from the same
 * row through EnfantMapping. Insert and update share initStoreClauseWithCommonField and differ
 * only in where the id comes from.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.util.List;

import org.zalmerix.grh.enfant.EnfantMapping;
import org.zalmerix.grh.mangue.conge.modele.CongeRepartEnfant;
import org.zalmerix.grh.support.q.mangue.QCongeRepartEnfant;
import org.zalmerix.grhum.modele.Enfant;

public class CongeRepartEnfantMapping extends MappingProjection<CongeRepartEnfant> {

    private static QCongeRepartEnfant qCongeRepartEnfant = QCongeRepartEnfant.congeRepartEnfant;

    public CongeRepartEnfantMapping() {
        super(CongeRepartEnfant.class, getFields());
    }

    /**
     * This method is static because it runs as an argument to the super constructor, before the
     * instance exists.
     */
    private static Path<?>[] getFields() {
        List<Path<?>> fields = Lists.newArrayList(qCongeRepartEnfant.all());
        return fields.toArray(new Path<?>[fields.size()]);
    }

    @Override
    protected CongeRepartEnfant map(Tuple row) {
        return map(new CongeRepartEnfant(), row);
    }

    /**
     * Fills the given object rather than a new one. The child is created only when the row has an
     * idEnfant; otherwise the object's child is left as it was.
     */
    public CongeRepartEnfant map(CongeRepartEnfant congeRepartEnfant, Tuple row) {
    	congeRepartEnfant.setId(row.get(qCongeRepartEnfant.id));
    	
    	congeRepartEnfant.setIdConge(row.get(qCongeRepartEnfant.idConge));
    	
    	if (row.get(qCongeRepartEnfant.idEnfant) != null) {
        	Enfant enfant = new Enfant();
        	new EnfantMapping().map(enfant, row);
        	congeRepartEnfant.setEnfant(enfant);
    	}
    	

    	return congeRepartEnfant;
    }

    
    /**
     * The id is set from the given expression, which is rendered into the insert statement rather
     * than taken from the object.
     */
    public SQLInsertClause getInsertClause(SQLInsertClause clause, CongeRepartEnfant congeRepartEnfant, SimpleExpression<Integer> generatedId) {

        initStoreClauseWithCommonField(clause, congeRepartEnfant)
        .set(qCongeRepartEnfant.id, generatedId);

        return clause;
    }
    
    /**
     * The id is rewritten with its own value. No where condition is added here, so the caller must
     * restrict which rows the update touches.
     */
    public SQLUpdateClause getUpdateClause(SQLUpdateClause clause, CongeRepartEnfant congeRepartEnfant) {

    	initStoreClauseWithCommonField(clause, congeRepartEnfant)
        .set(qCongeRepartEnfant.id, congeRepartEnfant.getId());

        return clause;
    }
    
    /**
     * Requires a non-null child, because the child's number is read through getEnfant() with no
     * null check.
     */
    private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> clause, CongeRepartEnfant congeRepartEnfant) {
        clause.set(qCongeRepartEnfant.idConge, congeRepartEnfant.getIdConge());
        clause.set(qCongeRepartEnfant.idEnfant, congeRepartEnfant.getEnfant().getNoEnfant());
        return clause;
    }
}
