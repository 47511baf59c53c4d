/*
 * Runs the structure queries through the template and maps each result row with one shared
 * StructureMapping, which keeps no per-row state.
 */
package org.zalmerix.grh.structure;

import com.mysema.query.sql.SQLQuery;

import java.util.List;

import javax.validation.ValidationException;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class StructureRepository {

	private QueryDslJdbcTemplate template;

	private StructureMapping mapping = new StructureMapping();


	public StructureRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

	/**
	 * Joins group type and parent, keeps valid structures of group type "CS" or "DE", and sorts by
	 * long label ascending.
	 */
	public List<IStructure> getListeCibleEnseignement() {
		SQLQuery query = new StructureQuery(template)
			.withType()
			.withPere()
			.where(StructureQuery.typeComposanteOuDepartementValide())
			.orderBy(QStructureUlr.structureUlr.llStructure.asc());
		return template.query(query, mapping);
	}

	/**
	 * Expects exactly one row; zero or several rows raise a ValidationException rather than
	 * returning null or picking one.
	 */
	public IStructure getEtablissement() {
		SQLQuery query = new StructureQuery(template)
			.withPere()
			.where(StructureQuery.structureEtablissement());
		List<IStructure> etablissement = template.query(query, mapping);
		if (etablissement == null || etablissement.isEmpty()) {
			throw new ValidationException("Il n'existe pas d'établissement dans le paramètrage");
		}
		if (etablissement.size() > 1) {
			throw new ValidationException("Il existe plusieurs établissements dans le paramètrage");
		}
		return etablissement.get(0);
	}

}
