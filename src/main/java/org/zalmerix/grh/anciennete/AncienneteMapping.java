package org.zalmerix.grh.anciennete;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Date;

import org.zalmerix.grh.support.q.mangue.QAnciennete;

/**
 * Mapping QueryDSL -> {@link Anciennete}, for a row of the anciennete table alone, with the insert
 * and update clauses that write it.
 */
public class AncienneteMapping extends MappingProjection<Anciennete> {

	private static final long serialVersionUID = -2630950851213582734L;

	private static final QAnciennete Q_ANCIENNETE = QAnciennete.anciennete;

	public AncienneteMapping() {
		super(Anciennete.class, Q_ANCIENNETE.all());
	}

	/**
	 * For subclasses that select more columns than those of the anciennete table.
	 */
	protected AncienneteMapping(Expression<?>... fields) {
		super(Anciennete.class, fields);
	}

	@Override
	protected Anciennete map(Tuple row) {
		return map(new Anciennete(), row);
	}

	/**
	 * Overwrites every column field of the given object, even with null, and returns it.
	 */
	public Anciennete map(Anciennete anciennete, Tuple row) {
		anciennete.setIdAnciennete(row.get(Q_ANCIENNETE.idAnciennete));
		anciennete.setNoDossierPers(row.get(Q_ANCIENNETE.noDossierPers));
		anciennete.setNoSeqCarriere(row.get(Q_ANCIENNETE.noSeqCarriere));
		anciennete.setNoSeqElement(row.get(Q_ANCIENNETE.noSeqElement));
		anciennete.setType(row.get(Q_ANCIENNETE.type));
		anciennete.setAnnee(row.get(Q_ANCIENNETE.annee));
		anciennete.setCCorps(row.get(Q_ANCIENNETE.cCorps));
		anciennete.setCGrade(row.get(Q_ANCIENNETE.cGrade));
		anciennete.setNoArrete(row.get(Q_ANCIENNETE.noArrete));
		anciennete.setTemValide(row.get(Q_ANCIENNETE.temValide));
		anciennete.setTemUtilise(row.get(Q_ANCIENNETE.temUtilise));
		anciennete.setDCreation(row.get(Q_ANCIENNETE.dCreation));
		anciennete.setDModification(row.get(Q_ANCIENNETE.dModification));
		anciennete.setPersIdCreation(row.get(Q_ANCIENNETE.persIdCreation));
		anciennete.setPersIdModification(row.get(Q_ANCIENNETE.persIdModification));
		return anciennete;
	}

	/**
	 * The key column takes generatedId, such as a sequence nextval.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insert, Anciennete anciennete, SimpleExpression<Long> generatedId) {
		mapPersistenceData(anciennete, insert).set(Q_ANCIENNETE.idAnciennete, generatedId);
		return insert;
	}

	/**
	 * The caller adds the where clause that picks the row.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause update, Anciennete anciennete) {
		mapPersistenceData(anciennete, update);
		return update;
	}

	/**
	 * Columns shared by insert and update: every column but the key.
	 */
	private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(Anciennete anciennete, StoreClause<T> clause) {
		clause.set(Q_ANCIENNETE.noDossierPers, anciennete.getNoDossierPers());
		clause.set(Q_ANCIENNETE.noSeqCarriere, anciennete.getNoSeqCarriere());
		clause.set(Q_ANCIENNETE.noSeqElement, anciennete.getNoSeqElement());
		clause.set(Q_ANCIENNETE.type, anciennete.getType());
		clause.set(Q_ANCIENNETE.annee, anciennete.getAnnee());
		clause.set(Q_ANCIENNETE.cCorps, anciennete.getCCorps());
		clause.set(Q_ANCIENNETE.cGrade, anciennete.getCGrade());
		clause.set(Q_ANCIENNETE.noArrete, anciennete.getNoArrete());
		clause.set(Q_ANCIENNETE.temValide, anciennete.getTemValide());
		clause.set(Q_ANCIENNETE.temUtilise, anciennete.getTemUtilise());
		clause.set(Q_ANCIENNETE.dCreation, toTimestamp(anciennete.getDCreation()));
		clause.set(Q_ANCIENNETE.dModification, toTimestamp(anciennete.getDModification()));
		clause.set(Q_ANCIENNETE.persIdCreation, anciennete.getPersIdCreation());
		clause.set(Q_ANCIENNETE.persIdModification, anciennete.getPersIdModification());
		return clause;
	}

	private static Timestamp toTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

}
