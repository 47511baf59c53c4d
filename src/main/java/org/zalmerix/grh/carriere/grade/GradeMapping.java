/*
 * Converts grade rows to GradeRead objects and fills insert clauses from them. Unlike the corps
 * mapping, it reads only grade columns, so no join is needed. The linked corps is carried as its
 * code alone.
 */
package org.zalmerix.grh.carriere.grade;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.ref.support.q.grhum.QGrade;

public class GradeMapping extends MappingProjection<GradeRead> {

	private static final long serialVersionUID = 8511911928576679000L;

	public GradeMapping() {
		super(GradeRead.class, getFields());
	}

	private static QGrade qGrade = QGrade.grade;

	/**
	 * Projection columns are every grade column and nothing from other tables.
	 */
	private static Path<?>[] getFields()  { 
		List<Path<?>> fields = Lists.newArrayList(QGrade.grade.all());
		return fields.toArray(new Path[fields.size()]);
	} 

	@Override
	protected GradeRead map(Tuple row) {
		return map(new GradeRead(), row);
	}

	public GradeRead map(GradeRead grade, Tuple row) {

		grade.setCode(row.get(qGrade.cGrade));
		grade.setLibelle(row.get(qGrade.llGrade));
		grade.setLibelleCourt(row.get(qGrade.lcGrade));

		// The row gives only the corps code, so the corps is built with the one-argument
		// constructor and its other fields stay unfilled. A null code leaves the grade without a
		// corps.
		String corps = row.get(qGrade.cCorps);
		if (corps != null) {
			grade.setCorps(new CorpsRead(corps));
		}
		return grade;
	}

	public <T extends StoreClause<T>> StoreClause<T> getInsertClause(StoreClause<T> cl, GradeRead grade) {

		cl.set(qGrade.cGrade, grade.getCode());
		cl.set(qGrade.llGrade, grade.getLibelle());
		cl.set(qGrade.lcGrade, grade.getLibelleCourt());

		// With no corps, the corps code column is left out of the insert.
		CorpsRead corps = grade.getCorps();
		if (corps != null) {
			cl.set(qGrade.cCorps, corps.getCode());
		}

		// The two timestamps come from separate Date instances taken at insert time.
		cl.set(qGrade.dCreation, new Timestamp(new Date().getTime()));
		cl.set(qGrade.dModification, new Timestamp(new Date().getTime()));

		return cl;
	}

}
