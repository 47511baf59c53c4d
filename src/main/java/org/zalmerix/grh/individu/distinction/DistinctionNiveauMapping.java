/*
 * Maps rows of the distinction level reference table to DistinctionNiveau objects, selecting every
 * column of QDistinctionNiveau but copying only the code and the long label.
 */
package org.zalmerix.grh.individu.distinction;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.ref.support.q.grhum.QDistinctionNiveau;

public class DistinctionNiveauMapping extends MappingProjection<DistinctionNiveau> {

    private static final long serialVersionUID = 8382138780842419948L;
    private static QDistinctionNiveau qDistinctionNiveau = QDistinctionNiveau.distinctionNiveau;

    public DistinctionNiveauMapping() {
        super(DistinctionNiveau.class, getFields());
    }

    /**
     * Builds the projection from all() of the level table only, through a list copied back into a
     * Path array.
     */
    private static Path<?>[] getFields() {
        List<Path<?>> fields = Lists.<Path<?>>newArrayList(QDistinctionNiveau.distinctionNiveau.all());
        return fields.toArray(new Path<?>[fields.size()]);
    }


    @Override
    protected DistinctionNiveau map(Tuple row) {
        return map(new DistinctionNiveau(), row);
    }

    /**
     * Reuses the given instance, overwriting its label and code even when the column is null.
     */
    public DistinctionNiveau map(DistinctionNiveau distinctionNiveau, Tuple row) {
        distinctionNiveau.setLibelleLong(row.get(qDistinctionNiveau.llDistN));
        distinctionNiveau.setCode(row.get(qDistinctionNiveau.cDistN));
        return distinctionNiveau;
    }
}
