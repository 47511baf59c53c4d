/*
 * Maps a joined structure row to an IStructure: the projection selects all columns of the
 * structure table and of its parent aliased structure_pere, and map fills a new StructureRead from
 * them.
 */
package org.zalmerix.grh.structure;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;

/**
 * Mapping des structures
 *
 */
public class StructureMapping extends MappingProjection<IStructure> {

	private static final long serialVersionUID = -8004615052860656003L;
	private static QStructureUlr structureUlr = QStructureUlr.structureUlr;
	/**
	 * Public so StructureQuery.withPere joins under the same alias whose columns this projection
	 * selects and reads.
	 */
	public static final QStructureUlr qStructurePere = new QStructureUlr("structure_pere");


	public StructureMapping() {
		super(IStructure.class, getFields());
	}

	private static Path<?>[] getFields() {
		List<Path<?>> fields = Lists.newArrayList(qStructurePere.all());
		fields.addAll(Lists.newArrayList(structureUlr.all()));
		return fields.toArray(new Path[fields.size()]);
	}

	@Override
	protected IStructure map(Tuple row) {
		return map(new StructureRead(), row);
	}

	public IStructure map(IStructure structure, Tuple row) {
		structure.setCStructure(row.get(structureUlr.cStructure));
		structure.setLcStructure(row.get(structureUlr.lcStructure));
		structure.setLlStructure(row.get(structureUlr.llStructure));
		String codePere = row.get(structureUlr.cStructurePere);
		// A null parent code leaves the parent unset; otherwise the parent carries only that code
		// and its short label from the alias, e.g. "X" gives StructureRead("X").
		if (codePere != null) {
			StructureRead pere = new StructureRead(codePere);
			pere.setLcStructure(row.get(qStructurePere.lcStructure));
			structure.setStructurePere(pere);
		}
		return structure;
	}
	
}
