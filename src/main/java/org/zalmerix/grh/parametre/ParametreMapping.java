/*
 * Turns a query row from the parameters table into a Parametre that holds only a key and a value.
 * The constructor selects every column of that table, but map reads just the key and value columns
 * and ignores the rest. ParametreRepository passes a new instance to each query.
 */
package org.zalmerix.grh.parametre;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.ref.support.q.grhum.QGrhumParametres;

public class ParametreMapping extends MappingProjection<Parametre> {

	private static final long serialVersionUID = -8640877719626956826L;

	private static final QGrhumParametres Q_PARAMETRE = QGrhumParametres.grhumParametres;

	public ParametreMapping() {
		super(Parametre.class, getFields());
	}

	private static Path<?>[] getFields() {
		List<Path<?>> fields = Lists.newArrayList(Q_PARAMETRE.all());
		return fields.toArray(new Path[fields.size()]);
	}

	@Override
	protected Parametre map(Tuple row) {
		Parametre param = new Parametre();
		param.setCle(row.get(Q_PARAMETRE.paramKey));
		param.setValeur(row.get(Q_PARAMETRE.paramValue));
		return param;
	}
	
	

}
