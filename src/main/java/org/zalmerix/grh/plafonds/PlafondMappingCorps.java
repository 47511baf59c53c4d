/*
 * Reads plafond rows joined with the corps and type-population tables. The column list adds both
 * tables' columns to the plafonds columns. After the base mapping, map hands the code-only corps
 * and the same row to CorpsMapping so it can fill the corps further.
 */
package org.zalmerix.grh.plafonds;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.Path;

import java.util.Arrays;
import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsMapping;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;

public class PlafondMappingCorps extends PlafondMapping {

	private static final long serialVersionUID = -5529447350699051932L;

	private static final QCorps qCorps = QCorps.corps;

	public PlafondMappingCorps() {
		super(getFields());
	}
	
	private static List<Path<?>> getFields() {
		List<Path<?>> fields = Lists.newArrayList(QPlafonds.plafonds.all());
		fields.addAll(Arrays.asList(qCorps.all()));
		fields.addAll(Arrays.asList(QTypePopulation.typePopulation.all()));
		return fields;
	}
	
	@Override
	protected Plafond map(Tuple row) {
		final Plafond plafond = super.map(row);
		// A row with no corps code has no corps object, so CorpsMapping is skipped for it.
		CorpsRead corps = plafond.getCorps();
		if (corps != null) {
			CorpsMapping mapping = new CorpsMapping();
			mapping.map(corps, row);
		}
		return plafond;
	}

}
