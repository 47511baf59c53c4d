/*
 * Turns query result tuples into EnseignantCarriere objects and fills SQL insert or update clauses
 * from one. The projection reads columns from four tables: the career detail table, the position
 * change, the corps and the population type. It is meant to run against a query that joins all
 * four, as EnseignantCarriereQuery builds. Dates are converted between JDBC Timestamps and Joda
 * DateTimes in both directions. Insert and update share one routine for the common columns and
 * differ only in where the row id comes from.
 */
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

public class EnseignantCarriereMapping extends MappingProjection<EnseignantCarriere> {

	/** serialVersionUID */
	private static final long serialVersionUID = 6648271176338779716L;

	/**
	 * Static paths shared by map and the store clauses, so reads and writes use the same columns.
	 */
	private static QEnsDetailCarriere qEnsDetailCarriere = QEnsDetailCarriere.ensDetailCarriere;
	private static QChangementPosition qChangementposition = QChangementPosition.changementPosition;

	/**
	 * Lists every column of the four tables in one projection. Columns from a table the query does
	 * not join cannot be filled.
	 */
	private static List<Path<?>> getFields() {
		List<Path<?>> fields = Lists.newArrayList(qEnsDetailCarriere.all());
		fields.addAll(Lists.newArrayList(QChangementPosition.changementPosition.all()));
		fields.addAll(Lists.newArrayList(QCorps.corps.all()));
		fields.addAll(Lists.newArrayList(QTypePopulation.typePopulation.all()));
		return fields;
	}
	
	/**
	 * Accepts a caller-chosen column list and converts it to the array the superclass constructor
	 * takes.
	 */
	public EnseignantCarriereMapping(List<Path<?>> fields) {
		super(EnseignantCarriere.class, fields.toArray(new Path<?>[fields.size()]));
	}
	
	public EnseignantCarriereMapping() {
		this(EnseignantCarriereMapping.getFields());		
	}

	/**
	 * Copies each column into a new EnseignantCarriere. The corps labels, the population label,
	 * the position code and the detachement type come from the joined tables. They feed
	 * getPositionEnum and isPositionAffichable.
	 */
	@Override
	protected EnseignantCarriere map(Tuple tuple) {

		EnseignantCarriere carriere = new EnseignantCarriere();
		carriere.setcCorps(tuple.get(qEnsDetailCarriere.cCorps));
		carriere.setLlCorps(tuple.get(QCorps.corps.llCorps));
		carriere.setLcCorps(tuple.get(QCorps.corps.lcCorps));
		carriere.setcGrade(tuple.get(qEnsDetailCarriere.cGrade));
		carriere.setCposOrdre(tuple.get(qEnsDetailCarriere.cposOrdre));
		carriere.setcTypePopulation(tuple.get(qEnsDetailCarriere.cTypePopulation));
		carriere.setLcTypePopulation(tuple.get(QTypePopulation.typePopulation.lcTypePopulation));
		Timestamp dateDebut = tuple.get(qEnsDetailCarriere.dateDebut);
		// The null check keeps a missing date null, because Joda's DateTime constructor treats a
		// null argument as the current instant.
		if (dateDebut != null) {
			carriere.setDateDebut(new DateTime(dateDebut));
		}
		Timestamp dateFin = tuple.get(qEnsDetailCarriere.dateFin);
		if (dateFin != null) {
			carriere.setDateFin(new DateTime(dateFin));
		}
		carriere.setIdEnsDetailCarriere(tuple.get(qEnsDetailCarriere.idEnsDetailCarriere));
		carriere.setIdEnseignant(tuple.get(qEnsDetailCarriere.idEnseignant));
		carriere.setNoSeqCarriere(tuple.get(qEnsDetailCarriere.noSeqCarriere));
		carriere.setNoSeqElement(tuple.get(qEnsDetailCarriere.noSeqElement));
		carriere.setCodePosition(tuple.get(qChangementposition.cPosition));
		carriere.setTypeDetachement(tuple.get(qChangementposition.typeDetachement));
		// These audit fields are inherited from GRHEntity and are converted the same way as the
		// start and end dates.
		Timestamp dateCreation = tuple.get(qEnsDetailCarriere.dCreation);
		if (dateCreation != null) {
			carriere.setDateCreation(new DateTime(dateCreation));
		}
		Timestamp dateModification = tuple.get(qEnsDetailCarriere.dModification);
		if (dateModification != null) {
			carriere.setDateModification(new DateTime(dateModification));
		}
		carriere.setPersIdCreation(tuple.get(qEnsDetailCarriere.persIdCreation));
		carriere.setPersIdModification(tuple.get(qEnsDetailCarriere.persIdModification));
		
		return carriere;
	}
	
	/**
	 * Fills every shared column, then sets the id from the given expression instead of from the
	 * entity.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause insertClause, EnseignantCarriere enseignantCarriere, SimpleExpression<Long> generatedId) {
		initStoreClauseWithCommonField(insertClause, enseignantCarriere)
		.set(qEnsDetailCarriere.idEnsDetailCarriere, generatedId);
		return insertClause;
	}
	
	/**
	 * Same columns as an insert, but the id column is rewritten with the entity's own id.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause updateClause, EnseignantCarriere enseignantCarriere) {
		initStoreClauseWithCommonField(updateClause, enseignantCarriere)
		.set(qEnsDetailCarriere.idEnsDetailCarriere, enseignantCarriere.getIdEnsDetailCarriere());
		return updateClause;
	}

	/**
	 * Generic over StoreClause so that insert and update clauses use one field list. Only career
	 * detail columns are written; labels and position data are never stored. Null dates are left
	 * out of the clause, so an update leaves those columns as they were. Other null fields are set
	 * to null explicitly.
	 */
	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> storeClause, EnseignantCarriere enseignantCarriere) {

		storeClause.set(qEnsDetailCarriere.cCorps, 			enseignantCarriere.getcCorps());
		storeClause.set(qEnsDetailCarriere.cGrade, 			enseignantCarriere.getcGrade());
		storeClause.set(qEnsDetailCarriere.cposOrdre, 		enseignantCarriere.getCposOrdre());
		storeClause.set(qEnsDetailCarriere.cTypePopulation, enseignantCarriere.getcTypePopulation());
		DateTime dateDebut = enseignantCarriere.getDateDebut();
		if (dateDebut != null) {
			storeClause.set(qEnsDetailCarriere.dateDebut,			new Timestamp(dateDebut.getMillis()));
		}
		DateTime dateFin = enseignantCarriere.getDateFin();
		if (dateFin != null) {
			storeClause.set(qEnsDetailCarriere.dateFin,			new Timestamp(dateFin.getMillis()));
		}
		storeClause.set(qEnsDetailCarriere.idEnseignant, 	enseignantCarriere.getIdEnseignant());
		storeClause.set(qEnsDetailCarriere.noSeqCarriere, 	enseignantCarriere.getNoSeqCarriere());
		storeClause.set(qEnsDetailCarriere.noSeqElement, 	enseignantCarriere.getNoSeqElement());
		DateTime dateCreation = enseignantCarriere.getDateCreation();
		if (dateCreation != null) {
			storeClause.set(qEnsDetailCarriere.dCreation, new Timestamp(dateCreation.getMillis()));
		}
		DateTime dateModification = enseignantCarriere.getDateModification();
		if (dateModification != null) {
			storeClause.set(qEnsDetailCarriere.dModification, new Timestamp(dateModification.getMillis()));
		}
		storeClause.set(qEnsDetailCarriere.persIdCreation, enseignantCarriere.getPersIdCreation());
		storeClause.set(qEnsDetailCarriere.persIdModification, enseignantCarriere.getPersIdModification());
		return storeClause;
	}
}
