/*
 * Translates between rows of the absence table and Absences objects in both directions. On
 * reading, the Querydsl projection selects every QAbsences column and map copies each one into a
 * bean, handing the type columns to TypeAbsenceMapping. On writing, mapPersistenceData fills an
 * insert or update clause from the bean, and getInsertClause or getUpdateClause then adds the
 * absence number. Booleans pass through StringCtrl as strings and dates as SQL Timestamps.
 */
package org.zalmerix.grh.mangue.absences;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Date;

import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.support.q.mangue.QAbsences;
import org.zalmerix.grhum.mapping.TypeAbsenceMapping;
import org.zalmerix.grhum.modele.TypeAbsence;

public class AbsencesMapping extends MappingProjection<Absences> {

	private static final long serialVersionUID = 590500364717059381L;
	
    private final static QAbsences Q_ABSENCES = QAbsences.absences;

	public AbsencesMapping() {
        super(Absences.class, getField());
    }
    
    /**
     * All columns are projected so that every QAbsences path read in map is present in the tuple.
     */
    private static Expression<?>[] getField() {
    	return Q_ABSENCES.all();
    }
    
    @Override
    protected Absences map(Tuple row) {
        return map(new Absences(), row);
    }
    
    /**
     * Fills the given instance rather than a new one; a null date column leaves that date as it
     * was, while the other columns overwrite their fields even with null.
     */
    public Absences map(Absences absence, Tuple row) {

    	absence.setActive(StringCtrl.toBool(row.get(Q_ABSENCES.absActive)));
    	absence.setAmPmDebut(row.get(Q_ABSENCES.absAmpmDebut));
    	absence.setAmPmFin(row.get(Q_ABSENCES.absAmpmFin));
    	absence.setCodeTypeExclusion(row.get(Q_ABSENCES.cTypeExclusion));
		
    	Timestamp dCreation = row.get(Q_ABSENCES.dCreation);
		// Timestamp is a Date subclass, so the value is stored without conversion.
		if(dCreation!=null)
			absence.setDateCreation(dCreation);
		
		Timestamp dDebut= row.get(Q_ABSENCES.absDebut);
		if(dDebut!=null)
			absence.setDateDebut(dDebut);
		
		Timestamp dFin= row.get(Q_ABSENCES.absFin);
		if(dFin!=null)
			absence.setDateFin(dFin);		

		Timestamp dModification= row.get(Q_ABSENCES.dModification);
		if(dModification!=null)
			absence.setDateModification(dModification);		
		
    	absence.setDureeHeures(row.get(Q_ABSENCES.absDureeHeures));
    	absence.setDureeTotale(row.get(Q_ABSENCES.absDureeTotale));
    	absence.setMotif(row.get(Q_ABSENCES.absMotif));
    	absence.setNoAbsence(row.get(Q_ABSENCES.absNumero));
    	absence.setNoIndividu(row.get(Q_ABSENCES.noIndividu));

    	// The type is built only when the row carries a type code, and TypeAbsenceMapping reads
    	// its own fields from the same tuple; otherwise typeAbsence keeps its previous value.
    	if(row.get(Q_ABSENCES.absTypeCode)!=null) {
			TypeAbsence typeAbsence = new TypeAbsence();
			new TypeAbsenceMapping().map(typeAbsence, row);
			absence.setTypeAbsence(typeAbsence);
    	}
    	
    	absence.setValide(StringCtrl.toBool(row.get(Q_ABSENCES.absValide)));
    	
        return absence;
    }


    /**
     * Shared by insert and update: the self-referencing type parameter lets one method fill both
     * SQLInsertClause and SQLUpdateClause. Null dates and a null type are not set at all, so those
     * columns are left out of the statement.
     */
    private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(Absences absence, StoreClause<T> storeClause) {
    	
    	storeClause.set(Q_ABSENCES.absActive, StringCtrl.boolToString(absence.isActive()));
    	storeClause.set(Q_ABSENCES.absAmpmDebut, absence.getAmPmDebut());
    	storeClause.set(Q_ABSENCES.absAmpmFin, absence.getAmPmFin());
    	storeClause.set(Q_ABSENCES.cTypeExclusion, absence.getCodeTypeExclusion());
		
    	Date dCreation = absence.getDateCreation();
		if(dCreation!=null)
	    	storeClause.set(Q_ABSENCES.dCreation, new Timestamp(dCreation.getTime()));
		
		Date dDebut= absence.getDateDebut();
		if(dDebut!=null)
			storeClause.set(Q_ABSENCES.absDebut, new Timestamp(dDebut.getTime()));
		
		Date dFin= absence.getDateFin();
		if(dFin!=null)
			storeClause.set(Q_ABSENCES.absFin, new Timestamp(dFin.getTime()));		

		Date dModification= absence.getDateModification();
		if(dModification!=null)
			storeClause.set(Q_ABSENCES.dModification, new Timestamp(dModification.getTime()));
		
    	storeClause.set(Q_ABSENCES.absDureeHeures, absence.getDureeHeures());
    	storeClause.set(Q_ABSENCES.absDureeTotale, absence.getDureeTotale());
    	storeClause.set(Q_ABSENCES.absMotif, absence.getMotif());
    	storeClause.set(Q_ABSENCES.noIndividu, absence.getNoIndividu());

    	TypeAbsence typeAbsence = absence.getTypeAbsence();
		if(typeAbsence!=null) {
        	storeClause.set(Q_ABSENCES.absTypeCode, typeAbsence.getcTypeAbsence());
    	}
    	
    	storeClause.set(Q_ABSENCES.absValide, StringCtrl.boolToString(absence.isValide()));
    	
        return storeClause;
    }

    
    public SQLInsertClause getInsertClause(SQLInsertClause insert, Absences absence, SimpleExpression<Long> generatedId) {
    	// The number comes from the generated-id expression, which the repository passes in as the
    	// sequence's next value, rather than from the bean.
    	mapPersistenceData(absence, insert).set(Q_ABSENCES.absNumero,generatedId);
    	return insert;
    }

    public SQLUpdateClause getUpdateClause(SQLUpdateClause update, Absences absence) {
    	// Setting absNumero to its current value keeps the key unchanged; the caller's where
    	// clause selects the row.
    	mapPersistenceData(absence, update).set(Q_ABSENCES.absNumero,absence.getNoAbsence());
    	return update;
    }
    

}
