/*
 * Reads plafond rows joined with the structure table, its parent structure and the group-type
 * link, matching PlafondQuery's withStructure, withStructurePere and withType joins. After the
 * base mapping, a structure that has a code is filled by StructureMapping from the same row. It is
 * also given a type when the group-type code is present.
 */
package org.zalmerix.grh.plafonds;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.structure.StructureMapping;
import org.zalmerix.grh.structure.TypeStructureRead;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.zalmerix.ref.support.q.grhum.QRepartTypeGroupe;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;

public class PlafondMappingStructure extends PlafondMapping {

	private static final long serialVersionUID = -5529447350699051932L;

	/**
	 * One StructureMapping per instance, reused for every row this instance maps.
	 */
	private StructureMapping structureMapping = new StructureMapping();
	
	public PlafondMappingStructure() {
		super(getFields());
	}
	
	private static List<Path<?>> getFields() {
		List<Path<?>> fields = Lists.newArrayList(QPlafonds.plafonds.all());
		fields.addAll(Lists.newArrayList(QStructureUlr.structureUlr.all()));
		fields.addAll(Lists.newArrayList(StructureMapping.qStructurePere.all()));
		// Only the type code is taken from the group-type link table, not its other columns.
		fields.add(QRepartTypeGroupe.repartTypeGroupe.tgrpCode);
		return fields;
	}
	
	@Override
	protected Plafond map(Tuple row) {
		final Plafond plafond = super.map(row);
		final IStructure structure = plafond.getStructure();
		if (structure != null) {
			structureMapping.map(structure, row);
			String type = row.get(QRepartTypeGroupe.repartTypeGroupe.tgrpCode);
			if (type != null) {
				structure.setTypeStructure(new TypeStructureRead(type));
			}
		}
		return plafond;
	}

}
