/*
 * Maps rows of the distinction reference table to Distinction objects, selecting every column of
 * QDistinction but copying only the code and the long label.
 */
package org.zalmerix.grh.individu.distinction;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.ref.support.q.grhum.QDistinction;

public class DistinctionMapping extends MappingProjection<Distinction> {

    private static final long serialVersionUID = 5762781151766404163L;
    private static QDistinction qDistinction = QDistinction.distinction;

    public DistinctionMapping() {
        super(Distinction.class, getFields());
    }

    /**
     * Copies all() into a list and back into an array of the wildcard Path type the constructor
     * needs.
     */
    private static Path<?>[] getFields() {
        List<Path<?>> fields = Lists.<Path<?>>newArrayList(QDistinction.distinction.all());
        return fields.toArray(new Path<?>[fields.size()]);
    }


    @Override
    protected Distinction map(Tuple row) {
        return map(new Distinction(), row);
    }

    /**
     * Fills a caller-supplied instance; the protected map creates a new one and delegates here.
     */
    public Distinction map(Distinction distinction, Tuple row) {
        distinction.setCode(row.get(qDistinction.cDist));
        distinction.setLibelleLong(row.get(qDistinction.llDist));
        return distinction;
    }
}
