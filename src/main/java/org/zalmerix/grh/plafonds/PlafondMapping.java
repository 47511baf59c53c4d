/*
 * Translates in both directions between rows of the plafonds table and Plafond objects. When
 * reading, map fills a Plafond from a Querydsl tuple. It wraps each non-null code column in a
 * CorpsRead, GradeRead or StructureRead that holds only that code. Subclasses select extra joined
 * columns and enrich those references after calling this map. When writing, the insert and update
 * builders share initStoreClauseWithCommonField for the ordinary columns and then differ only in
 * where the id comes from.
 */
package org.zalmerix.grh.plafonds;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.zalmerix.grh.structure.StructureRead;
import org.zalmerix.grh.support.q.grh_peche.QPlafonds;
import org.joda.time.DateTime;

public class PlafondMapping extends MappingProjection<Plafond> {

	private static final long serialVersionUID = 1607522167878850082L;
	
	private static QPlafonds qPlafonds = QPlafonds.plafonds;
	
	/**
	 * Used by subclasses whose column lists add joined tables to the plafonds columns; the list is
	 * copied into the array the superclass needs.
	 */
	public PlafondMapping(final List<Path<?>> fields) {
        super(Plafond.class, fields.toArray(new Path[fields.size()]));
    }   

	/**
	 * Selects only the plafonds columns, so map yields references that carry a code and nothing
	 * else.
	 */
	public PlafondMapping() {
        super(Plafond.class, qPlafonds.all());
    }
	
	@Override
	protected Plafond map(Tuple row) {
		Plafond plafond = new Plafond();
		plafond.setAnnee(row.get(qPlafonds.annee));
		String corps = row.get(qPlafonds.cCorps);
		if (corps != null) {
			plafond.setCorps(new CorpsRead(corps));
		}
		String grade = row.get(qPlafonds.cGrade);
		if (grade != null) {
			plafond.setGrade(new GradeRead(grade));
		}
		String structure = row.get(qPlafonds.cStructure);
		if (structure != null) {
			plafond.setStructure(new StructureRead(structure));
		}
		Timestamp dateCreation = row.get(qPlafonds.dCreation);
		if (dateCreation != null) {
			plafond.setDateCreation(new DateTime(dateCreation));
		}
		Timestamp dateModification = row.get(qPlafonds.dModification);
		if (dateModification != null) {
			plafond.setDateModification(new DateTime(dateModification));
		}
		// Hours are stored as a whole number and widened to double, so a stored 12 becomes 12.0.
		Long heures = row.get(qPlafonds.heures);
		if (heures != null) {
			plafond.setHeures(row.get(qPlafonds.heures).doubleValue());
		}
		// The id, creator and modifier ids, and the percentage are copied as they are, nulls
		// included.
		plafond.setIdPlafond(row.get(qPlafonds.idPlafond));
		plafond.setPersIdCreation(row.get(qPlafonds.persIdCreation));
		plafond.setPersIdModification(row.get(qPlafonds.persIdModification));
		plafond.setPourcentage(row.get(qPlafonds.pourcentage));
		return plafond;
	}
	
	/**
	 * The id column takes the caller-supplied generatedId expression; the entity's own idPlafond
	 * is not read here.
	 */
	public SQLInsertClause getInsertClause(final SQLInsertClause clause, final Plafond plafond, final SimpleExpression<Long> generatedId) {
		initStoreClauseWithCommonField(clause, plafond)
			.set(qPlafonds.idPlafond, generatedId);
		return clause;
	}
	
	/**
	 * Sets the id column to the entity's current id; this method adds no where condition, so the
	 * caller must restrict which rows the update touches.
	 */
	public SQLUpdateClause getUpdateClause(final SQLUpdateClause clause, final Plafond plafond) {
		initStoreClauseWithCommonField(clause, plafond)
			.set(qPlafonds.idPlafond, plafond.getIdPlafond());
		return clause;
	}
	
	/**
	 * Generic over the clause type so insert and update clauses share one list of column
	 * assignments; it mutates the clause passed in and returns that same clause.
	 */
	private <T extends StoreClause<T> > StoreClause<T> initStoreClauseWithCommonField(final StoreClause<T> clause, final Plafond plafond) {
		clause.set(qPlafonds.annee, plafond.getAnnee());
		final IStructure structure = plafond.getStructure();
		// Null references leave their column out of the clause, so an update keeps a previously
		// stored structure, corps, grade or date value.
		if (structure != null) {
			clause.set(qPlafonds.cStructure, structure.cStructure());
		}
		final CorpsRead corps = plafond.getCorps();
		if (corps != null) {
			clause.set(qPlafonds.cCorps, corps.getCode());
		}
		final GradeRead grade = plafond.getGrade();
		if (grade != null) {
			clause.set(qPlafonds.cGrade, grade.getCode());
		}
		DateTime dateCreation = plafond.getDateCreation();
		if (dateCreation != null) {
			clause.set(qPlafonds.dCreation, new Timestamp(dateCreation.getMillis()));
		}
		final DateTime dateModification = plafond.getDateModification();
		if (dateModification != null) {
			clause.set(qPlafonds.dModification, new Timestamp(dateModification.getMillis()));
		}

		// These four are written even when null, so an update overwrites them with NULL: hours
		// turned into a percentage are cleared. longValue truncates: 12.7 hours are stored as 12.
		clause.set(qPlafonds.heures, plafond.getHeures() != null ? plafond.getHeures().longValue() : null);
		clause.set(qPlafonds.persIdCreation, plafond.getPersIdCreation())
			.set(qPlafonds.persIdModification, plafond.getPersIdModification())
			.set(qPlafonds.pourcentage, plafond.getPourcentage());


		return clause;
	}
}
