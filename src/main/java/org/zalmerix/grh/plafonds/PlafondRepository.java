/*
 * Reads and writes plafond rows through a QueryDSL JDBC template. Saving chooses an insert or an
 * update depending on whether the object already has an id, and deletions go by id. Each lookup
 * builds a PlafondQuery with the joins it needs, then filters on the year plus the establishment,
 * a structure, a corps or a grade. Rows become Plafond objects through the shared PlafondMapping
 * or through the dedicated mapping for structures, corps or grades. The structure lookups pass
 * their rows through unParPlafond, because their type join can return the same plafond more than
 * once.
 */
package org.zalmerix.grh.plafonds;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Path;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ValidationException;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.carriere.corps.CorpsQuery;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.zalmerix.grh.structure.StructureQuery;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QGrade;
import org.zalmerix.ref.support.q.grhum.QStructureUlr;
import org.joda.time.DateTime;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;
import org.springframework.transaction.annotation.Transactional;

public class PlafondRepository {
	private QueryDslJdbcTemplate template;
	private final static QPlafonds qPlafonds = QPlafonds.plafonds;
	private final static QCorps qCorps = QCorps.corps;
	private final static QGrade qGrade = QGrade.grade;
	/**
	 * Default mapping, used for the insert and update clauses and by the establishment and by-id
	 * lookups.
	 */
	private PlafondMapping mapping = new PlafondMapping();

	public PlafondRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}
	
	/**
	 * The same object is returned; after an insert it carries the generated id, so saving it again
	 * takes the update branch.
	 */
	@Transactional
	public Plafond enregistrerPlafond(Plafond plafond) {
		if (plafond.getIdPlafond() == null) {
			creerPlafond(plafond);
		} else {
			modifierPlafond(plafond);
		}
		return plafond;
	}

	private void modifierPlafond(final Plafond plafond) {
		// The date is set on the object before the callback runs, so the update clause built by
		// the mapping writes it.
		plafond.setDateModification(new DateTime());
		template.update(qPlafonds, new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				// The where clause limits the update to the single row whose id matches the
				// plafond's id.
				return mapping.getUpdateClause(update, plafond).where(qPlafonds.idPlafond.eq(plafond.getIdPlafond())).execute();
			}
		});
	}

	private void creerPlafond(final Plafond plafond) {
		// The creation date is set first so that the insert clause includes it.
		plafond.setDateCreation(new DateTime());
		Long id = template.insertWithKey(qPlafonds, new SqlInsertWithKeyCallback<Long>() {

			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
				// The key comes from the table's sequence through SequenceUtils and is passed to
				// the insert clause; executeWithKey returns the idPlafond column of the inserted
				// row.
				return mapping.getInsertClause(insert, plafond, new SequenceUtils().nextval(qPlafonds)).executeWithKey(qPlafonds.idPlafond);
			}
		});
		// The id is written back so that callers and later saves see the row as existing.
		plafond.setIdPlafond(id);
		
	}

	/**
	 * Returns null when the year has no establishment plafond and throws ValidationException when
	 * it has several. The single match is marked as the establishment on the mapped object.
	 */
	public Plafond getPlafondEtablissement(Integer annee) {
		SQLQuery query = new PlafondQuery(template).withStructure()
				.where(qPlafonds.annee.eq(annee).and(StructureQuery.structureEtablissement()));
		List<Plafond> plafonds = template.query(query, mapping);

		if (plafonds.isEmpty()) {
			return null;
		}

		if (plafonds.size() > 1) {
			throw new ValidationException("Il ne peut pas y avoir plusieurs plafonds par etablissement");
		}

		Plafond plafond = plafonds.get(0);
		plafond.setEtablissement(true);

		return plafond;
	}

	/**
	 * Keeps plafonds for the year that are attached to a structure of a valid composante or
	 * department type, other than the establishment, sorted by the structure's long label. Rows
	 * repeated by the type join are reduced to one per plafond.
	 */
	public List<Plafond> getPlafondsParStructure(Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withStructure().withStructurePere().withType()
				.where(StructureQuery.typeComposanteOuDepartementValide().and(
						qPlafonds.annee.eq(annee).and(qPlafonds.cStructure.isNotNull().and(StructureQuery.structureEtablissement().not()))))
				.orderBy(QStructureUlr.structureUlr.llStructure.asc());
		List<Plafond> plafonds = template.query(query, new PlafondMappingStructure());
		return unParPlafond(plafonds);
	}

	/**
	 * Unlike the yearly listing, this applies no structure-type or establishment filter: only the
	 * structure code and the year.
	 */
	public List<Plafond> getPlafondsParStructure(IStructure structure, Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withStructure().withStructurePere().withType()
				.where(qPlafonds.cStructure.eq(structure.cStructure()).and(qPlafonds.annee.eq(annee)));
		List<Plafond> plafonds = template.query(query, new PlafondMappingStructure());
		return unParPlafond(plafonds);
	}

	/**
	 * The join on group types gives one row per type of the structure: only the first row of each
	 * plafond is kept, with that row's type.
	 */
	private List<Plafond> unParPlafond(List<Plafond> plafonds) {
		List<Plafond> resultat = new ArrayList<Plafond>();
		Set<Long> ids = new HashSet<Long>();
		for (Plafond plafond : plafonds) {
			// Set.add returns false for an id already seen, so input order is preserved. For
			// example, rows with ids 5, 5, 7 give the plafonds 5 and 7.
			if (ids.add(plafond.getIdPlafond())) {
				resultat.add(plafond);
			}
		}
		return resultat;
	}

	/**
	 * Restricts to teaching corps whose opening and closing dates make them valid for the year,
	 * sorted by corps label.
	 */
	public List<Plafond> getPlafondsParCorp(Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withCorp().withTypePopulation()
				.where(qPlafonds.cCorps.isNotNull()
						.and(qPlafonds.annee.eq(annee)
						.and(CorpsQuery.isEnseignant())
						.and(CorpsQuery.dateValide(qCorps.dOuvertureCorps, qCorps.dFermetureCorps, annee))))
						.orderBy(qCorps.llCorps.asc());
		return template.query(query, new PlafondMappingCorps());
	}

	/**
	 * Filters only on the corps code and the year, without the teaching or date-validity checks.
	 */
	public List<Plafond> getPlafondsParCorp(CorpsRead corps, Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withCorp().withTypePopulation()
				.where(qPlafonds.cCorps.eq(corps.getCode()).and(qPlafonds.annee.eq(annee)));
				return template.query(query, new PlafondMappingCorps());
	}

	/**
	 * Takes a corps rather than a grade: it returns the plafonds of every grade in that corps that
	 * is valid for the year, sorted by grade label.
	 */
	public List<Plafond> getPlafondsParGrade(CorpsRead corps, Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withGrade()
				.where(qPlafonds.cGrade.isNotNull()
						.and(CorpsQuery.dateValide(qGrade.dOuverture, qGrade.dFermeture, annee))
						.and(qPlafonds.annee.eq(annee))
						.and(qGrade.cCorps.eq(corps.getCode()))).orderBy(qGrade.llGrade.asc());
		return template.query(query, new PlafondMappingGrade());
	}

	/**
	 * Filters only on the grade code and the year, with no validity check on the grade's dates.
	 */
	public List<Plafond> getPlafondsParGrade(GradeRead grade, Integer annee) {
		SQLQuery query = new PlafondQuery(template)
				.withGrade()
				.where(qPlafonds.cGrade.eq(grade.getCode()).and(qPlafonds.annee.eq(annee)));
		return template.query(query, new PlafondMappingGrade());
	}

	public void supprimerPlafond(final Plafond plafond) {
		template.delete(qPlafonds, new SqlDeleteCallback() {

			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qPlafonds.idPlafond.eq(plafond.getIdPlafond())).execute();
			}
		});
	}

	/**
	 * Collects the ids first so that a single delete with an IN clause removes every listed
	 * plafond.
	 */
	public void supprimerPlafonds(List<Plafond> plafonds) {
		final List<Long> ids = new ArrayList<Long>();
		for (Plafond p : plafonds) {
			ids.add(p.getIdPlafond());
		}
		template.delete(qPlafonds, new SqlDeleteCallback() {

			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(qPlafonds.idPlafond.in(ids)).execute();
			}
		});
	}

	/**
	 * Returns null when no row has the id, and throws if more than one row does.
	 */
	public Plafond getPlafondById(Long id) {
		SQLQuery query = new PlafondQuery(template)
		.where(qPlafonds.idPlafond.eq(id));
		List<Plafond> plafonds = template.query(query, mapping);
		if (plafonds.isEmpty()) return null;
		if (plafonds.size() > 1) throw new ValidationException("Plusieurs plafonds portent le même identifiant");
		return plafonds.get(0);
	}

}
