/*
 * Turns corps query rows into CorpsRead objects and fills insert clauses from them. The projection
 * reads every corps column plus the long label from the type-population table, so any query using
 * it must join that table, as CorpsQuery.withTypePopulation does. The repository creates a new
 * instance for each read or insert.
 */
package org.zalmerix.grh.carriere.corps;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;

public class CorpsMapping extends MappingProjection<CorpsRead> {

	private static final long serialVersionUID = 8511911928576679000L;

	public CorpsMapping() {
		super(CorpsRead.class, getFields());
	}

	private static QCorps qCorps = QCorps.corps;

	/**
	 * Projection columns are all corps columns, then the joined type-population label, which map
	 * stores as libelleType.
	 */
	private static Path<?>[] getFields()  { 
		List<Path<?>> fields = Lists.newArrayList(QCorps.corps.all()); 
		fields.add(QTypePopulation.typePopulation.llTypePopulation);
		return fields.toArray(new Path[fields.size()]);
	} 

	@Override
	protected CorpsRead map(Tuple row) {
		return map(new CorpsRead(), row);
	}

	/**
	 * Public overload that fills an instance the caller supplies; the protected map delegates here
	 * with a new CorpsRead.
	 */
	public CorpsRead map(CorpsRead corps, Tuple row) {

		corps.setCode(row.get(qCorps.cCorps));
		corps.setLibelle(row.get(qCorps.llCorps));
		corps.setLibelleCourt(row.get(qCorps.lcCorps));
		corps.setLibelleType(row.get(QTypePopulation.typePopulation.llTypePopulation));
		corps.setPotentielBrut(row.get(qCorps.potentielBrut));
		corps.setType(row.get(qCorps.cTypeCorps));

		return corps;
	}

	/**
	 * Copies the corps fields onto the clause and sets the creation and modification columns to
	 * the current time, each from its own Date. The type label is not written because it belongs
	 * to the joined table. The clause comes back unexecuted, and the caller runs it.
	 */
	public <T extends StoreClause<T>> StoreClause<T> getInsertClause(StoreClause<T> cl, CorpsRead corps) {

		cl.set(qCorps.cCorps, corps.getCode());
		cl.set(qCorps.llCorps, corps.getLibelle());
		cl.set(qCorps.lcCorps, corps.getLibelleCourt());
		cl.set(qCorps.cTypeCorps, corps.getType());
		cl.set(qCorps.potentielBrut, corps.getPotentielBrut());
		cl.set(qCorps.dCreation, new Timestamp(new Date().getTime()));
		cl.set(qCorps.dModification, new Timestamp(new Date().getTime()));

		return cl ;
	}

}
