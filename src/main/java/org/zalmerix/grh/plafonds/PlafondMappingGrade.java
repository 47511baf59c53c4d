/*
 * Reads plafond rows joined with the grade table and, through the grade's corps code, with the
 * corps table, matching the joins of PlafondQuery.withGrade. After the base mapping, a grade that
 * has a code gets its long and short labels and a corps built from the joined corps columns.
 */
package org.zalmerix.grh.plafonds;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.Path;

import java.util.Arrays;
import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QGrade;

public class PlafondMappingGrade extends PlafondMapping {

	private static final long serialVersionUID = -5529447350699051932L;

	private static final QGrade qGrade = QGrade.grade;

	public PlafondMappingGrade() {
		super(getFields());
	}
	
	private static List<Path<?>> getFields() {
		List<Path<?>> fields = Lists.newArrayList(QPlafonds.plafonds.all());
		fields.addAll(Arrays.asList(qGrade.all()));
		fields.addAll(Arrays.asList(QCorps.corps.all()));
		return fields;
	}
	
	@Override
	protected Plafond map(Tuple row) {
		final Plafond plafond = super.map(row);
		GradeRead grade = plafond.getGrade();
		if (grade != null) {
			grade.setLibelle(row.get(qGrade.llGrade));
			grade.setLibelleCourt(row.get(qGrade.lcGrade));
			// This corps carries potentielBrut, so CalculPlafondHelper can reach it through
			// grade.getCorps() when the plafond has no corps of its own.
			CorpsRead corps = new CorpsRead(row.get(QCorps.corps.cCorps));
			corps.setPotentielBrut(row.get(QCorps.corps.potentielBrut));
			grade.setCorps(corps);
		}
		return plafond;
	}

}
