/*
 * Assembles the joins for reading plafonds together with their structure, corps or grade. Each
 * with* method adds inner joins to the query held by GRHQuery and returns what add gives back, so
 * calls chain. Because the joins are inner, a plafond row with no matching row in a joined table
 * drops out of the result.
 */
package org.zalmerix.grh.plafonds;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.grh.structure.StructureMapping;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QGrade;
import org.zalmerix.ref.support.q.grhum.QRepartTypeGroupe;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class PlafondQuery extends GRHQuery<PlafondQuery> {

	private static final QPlafonds qPlafonds = QPlafonds.plafonds;
	private static final QStructureUlr qStructure = QStructureUlr.structureUlr;
	private static final QRepartTypeGroupe qRepartTypeGroupe = QRepartTypeGroupe.repartTypeGroupe;
	private static final QCorps qCorps = QCorps.corps;
	private static final QGrade qGrade = QGrade.grade;
	private static final QTypePopulation qTypePopulation = QTypePopulation.typePopulation;
	
	public PlafondQuery(QueryDslJdbcTemplate template) {
		super(template, qPlafonds);
	}

	/**
	 * The condition uses the structure table, so withStructure must come earlier in the chain.
	 */
	public PlafondQuery withType() {
		return add(query
				.innerJoin(qRepartTypeGroupe)
				.on(qStructure.cStructure.eq(qRepartTypeGroupe.cStructure)));
	}

	/**
	 * The condition uses the corps table, so withCorp or withGrade must come earlier in the chain.
	 */
	public PlafondQuery withTypePopulation() {
		return add(query
				.innerJoin(qTypePopulation)
				.on(qTypePopulation.cTypePopulation.eq(qCorps.cTypeCorps)));
	}

	public PlafondQuery withStructure() {
		return add(query
				.innerJoin(qStructure)
				.on(qPlafonds.cStructure.eq(qStructure.cStructure)));
	}
	/**
	 * Joins the parent through the structure table, so withStructure must come earlier in the
	 * chain.
	 */
	public PlafondQuery withStructurePere() {
		return add(query
				.innerJoin(StructureMapping.qStructurePere)
				.on(qStructure.cStructurePere.eq(StructureMapping.qStructurePere.cStructure)));
	}

	public PlafondQuery withCorp() {
		return add(query
				.innerJoin(qCorps)
				.on(qPlafonds.cCorps.eq(qCorps.cCorps)));
	}

	/**
	 * The corps is reached through the grade's corps code, not the plafond's own corps column;
	 * this is what supplies PlafondMappingGrade's corps columns.
	 */
	public PlafondQuery withGrade() {
		return add(query
				.innerJoin(qGrade)
				.on(qPlafonds.cGrade.eq(qGrade.cGrade))
				.innerJoin(qCorps)
				.on(qGrade.cCorps.eq(qCorps.cCorps)));
	}
}
