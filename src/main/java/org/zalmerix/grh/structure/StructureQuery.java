/*
 * Builds structure queries on the structure table: withType and withPere add joins, and the static
 * predicates supply the filters passed to where.
 */
package org.zalmerix.grh.structure;

import com.mysema.query.types.expr.BooleanExpression;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.ref.support.q.grhum.QRepartTypeGroupe;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class StructureQuery extends GRHQuery<StructureQuery> {

	private static QStructureUlr qStructure = QStructureUlr.structureUlr;
	private static QRepartTypeGroupe repartTypeGroupe = QRepartTypeGroupe.repartTypeGroupe;

	public StructureQuery(QueryDslJdbcTemplate template) {
		super(template, qStructure);
	}

	/**
	 * Matches type "E" structures whose code equals their own parent code, e.g. code "1" with
	 * parent "1".
	 */
	public static BooleanExpression structureEtablissement() {
		return qStructure.cTypeStructure.eq("E")
				.and(qStructure.cStructure.eq(qStructure.cStructurePere));
	}

	/**
	 * Reads the group-type table, so the query must call withType first.
	 */
	public static BooleanExpression typeComposanteOuDepartementValide() {
		return qStructure.temValide.eq("O")
				.and(
						repartTypeGroupe.tgrpCode.eq("CS").or(repartTypeGroupe.tgrpCode.eq("DE")));
	}

	/**
	 * Inner join: a structure with several matching group-type rows comes back once per row.
	 */
	public StructureQuery withType() {
		return add(query.innerJoin(repartTypeGroupe).on(qStructure.cStructure.eq(repartTypeGroupe.cStructure)));
	}

	/**
	 * Inner join: a structure whose parent code matches no row is dropped.
	 */
	public StructureQuery withPere() {
		return add(query.innerJoin(StructureMapping.qStructurePere).on(qStructure.cStructurePere.eq(StructureMapping.qStructurePere.cStructure)));
	}

}
