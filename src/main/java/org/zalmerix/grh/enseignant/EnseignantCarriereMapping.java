package org.zalmerix.grh.enseignant;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QEnsDetailCarriere;
import org.zalmerix.grh.support.q.mangue.QChangementPosition;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;
import org.joda.time.DateTime;

/**
 * Builds EnseignantCarriere from one row of the career detail table, its position change, its
 * corps and its population type. It also fills the insert and update clauses for the career detail
 * table.
 */
public class EnseignantCarriereMapping extends MappingProjection<EnseignantCarriere> {

	/** serialVersionUID */
	private static final long serialVersionUID = 6648271176338779716L;

	private static QEnsDetailCarriere qEnsDetailCarriere = QEnsDetailCarriere.ensDetailCarriere;
	private static QChangementPosition qChangementposition = QChangementPosition.changementPosition;

	/**
	 * Projects every column of the four tables. The query run with this projection must therefore
	 * join all of them, as the with* methods of EnseignantCarriereQuery do.
	 */
	private static List<Path<?>> getFields() {
		List<Path<?>> fields = Lists.newArrayList(qEnsDetailCarriere.all());
		fields.addAll(Lists.newArrayList(QChangementPosition.changementPosition.all()));
		fields.addAll(Lists.newArrayList(QCorps.corps.all()));
		fields.addAll(Lists.newArrayList(QTypePopulation.typePopulation.all()));
		return fields;
	}
	
	public EnseignantCarriereMapping(List<Path<?>> fields) {
		super(EnseignantCarriere.class, fields.toArray(new Path<?>[fields.size()]));
	}
	
	public EnseignantCarriereMapping() {
		this(EnseignantCarriereMapping.getFields());		
	}

	@Override
	protected EnseignantCarriere map(Tuple tuple) {

		EnseignantCarriere de = new EnseignantCarriere();
		de.setcCorps(tuple.get(qEnsDetailCarriere.cCorps));
		de.setLlCorps(tuple.get(QCorps.corps.llCorps));
		de.setLcCorps(tuple.get(QCorps.corps.lcCorps));
		de.setcGrade(tuple.get(qEnsDetailCarriere.cGrade));
		de.setCposOrdre(tuple.get(qEnsDetailCarriere.cposOrdre));
		de.setcTypePopulation(tuple.get(qEnsDetailCarriere.cTypePopulation));
		de.setLcTypePopulation(tuple.get(QTypePopulation.typePopulation.lcTypePopulation));
		// A null timestamp leaves the date null, because new DateTime(null) would mean the current
		// time.
		Timestamp ts1 = tuple.get(qEnsDetailCarriere.dateDebut);
		if (ts1 != null) {
			de.setDateDebut(new DateTime(ts1));
		}
		Timestamp ts2 = tuple.get(qEnsDetailCarriere.dateFin);
		if (ts2 != null) {
			de.setDateFin(new DateTime(ts2));
		}
		de.setIdEnsDetailCarriere(tuple.get(qEnsDetailCarriere.idEnsDetailCarriere));
		de.setIdEnseignant(tuple.get(qEnsDetailCarriere.idEnseignant));
		de.setNoSeqCarriere(tuple.get(qEnsDetailCarriere.noSeqCarriere));
		de.setNoSeqElement(tuple.get(qEnsDetailCarriere.noSeqElement));
		// With a left join these two values are null when no position change matches, and then
		// isPositionAffichable is false.
		de.setCodePosition(tuple.get(qChangementposition.cPosition));
		de.setTypeDetachement(tuple.get(qChangementposition.typeDetachement));
		Timestamp ts3 = tuple.get(qEnsDetailCarriere.dCreation);
		if (ts3 != null) {
			de.setDateCreation(new DateTime(ts3));
		}
		Timestamp ts4 = tuple.get(qEnsDetailCarriere.dModification);
		if (ts4 != null) {
			de.setDateModification(new DateTime(ts4));
		}
		de.setPersIdCreation(tuple.get(qEnsDetailCarriere.persIdCreation));
		de.setPersIdModification(tuple.get(qEnsDetailCarriere.persIdModification));
		
		return de;
	}
	
	/**
	 * The id comes from the caller's expression. The other columns are filled by
	 * initStoreClauseWithCommonField.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insertClause, EnseignantCarriere enseignantCarriere, SimpleExpression<Long> generatedId) {
		initStoreClauseWithCommonField(insertClause, enseignantCarriere)
		.set(qEnsDetailCarriere.idEnsDetailCarriere, generatedId);
		return insertClause;
	}
	
	/**
	 * The id column is rewritten with the entity's own id. No where condition is added here, so
	 * the caller's clause decides which rows change.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause updateClause, EnseignantCarriere enseignantCarriere) {
		initStoreClauseWithCommonField(updateClause, enseignantCarriere)
		.set(qEnsDetailCarriere.idEnsDetailCarriere, enseignantCarriere.getIdEnsDetailCarriere());
		return updateClause;
	}

	/**
	 * Null dates are skipped rather than written. An insert leaves those columns to the database,
	 * and an update keeps their current value, so a date cannot be cleared this way. Every other
	 * column is written even when its value is null.
	 */
	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> storeClause, EnseignantCarriere enseignantCarriere) {

		storeClause.set(qEnsDetailCarriere.cCorps, 			enseignantCarriere.getcCorps());
		storeClause.set(qEnsDetailCarriere.cGrade, 			enseignantCarriere.getcGrade());
		storeClause.set(qEnsDetailCarriere.cposOrdre, 		enseignantCarriere.getCposOrdre());
		storeClause.set(qEnsDetailCarriere.cTypePopulation, enseignantCarriere.getcTypePopulation());
		DateTime dt1 = enseignantCarriere.getDateDebut();
		if (dt1 != null) {
			storeClause.set(qEnsDetailCarriere.dateDebut,			new Timestamp(dt1.getMillis()));
		}
		DateTime dt2 = enseignantCarriere.getDateFin();
		if (dt2 != null) {
			storeClause.set(qEnsDetailCarriere.dateFin,			new Timestamp(dt2.getMillis()));
		}
		storeClause.set(qEnsDetailCarriere.idEnseignant, 	enseignantCarriere.getIdEnseignant());
		storeClause.set(qEnsDetailCarriere.noSeqCarriere, 	enseignantCarriere.getNoSeqCarriere());
		storeClause.set(qEnsDetailCarriere.noSeqElement, 	enseignantCarriere.getNoSeqElement());
		DateTime dt3 = enseignantCarriere.getDateCreation();
		if (dt3 != null) {
			storeClause.set(qEnsDetailCarriere.dCreation, new Timestamp(dt3.getMillis()));
		}
		DateTime dt4 = enseignantCarriere.getDateModification();
		if (dt4 != null) {
			storeClause.set(qEnsDetailCarriere.dModification, new Timestamp(dt4.getMillis()));
		}
		storeClause.set(qEnsDetailCarriere.persIdCreation, enseignantCarriere.getPersIdCreation());
		storeClause.set(qEnsDetailCarriere.persIdModification, enseignantCarriere.getPersIdModification());
		return storeClause;
	}
}
