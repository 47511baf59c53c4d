/*
 * Converts rows that combine the detail-vacation table with the corps and contract-type tables
 * into EnseignantVacation objects, and writes an EnseignantVacation back into QueryDSL insert or
 * update clauses. Reading goes through map, which copies each column from the Tuple and turns
 * non-null Timestamps into Joda DateTime. Writing goes through initStoreClauseWithCommonField,
 * which sets the shared columns; getInsertClause and getUpdateClause then take the primary key
 * from different sources. Both directions use the same static path objects, so reads and writes
 * always address the same columns.
 */
package org.zalmerix.grh.enseignant;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QEnsDetailVacation;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypeContratTravail;
import org.joda.time.DateTime;

public class EnseignantVacationMapping extends MappingProjection<EnseignantVacation> {

	private static final long serialVersionUID = -6203128542267286013L;

	/**
	 * Static path objects used by the constructors, map and the store methods; in this class the
	 * corps and contract-type paths are only read, never written.
	 */
	private static QEnsDetailVacation qEnsDetailVacation = QEnsDetailVacation.ensDetailVacation;

	private static QCorps qCorps = QCorps.corps;

	private static QTypeContratTravail qTypeContratTravail = QTypeContratTravail.typeContratTravail;
	

	/**
	 * Projects just the given paths; map still asks for every column it copies, so the list should
	 * hold the columns whose fields are to be filled.
	 */
	public EnseignantVacationMapping(List<Path<?>> fields) {
		super(EnseignantVacation.class, fields.toArray(new Path[fields.size()]));
	}
	
	/**
	 * Default projection is all columns of the three tables; the corps and contract-type columns
	 * carry values only when the query joins those tables, as EnseignantVacationQuery's left joins
	 * do.
	 */
	public EnseignantVacationMapping() {
		super(EnseignantVacation.class, qEnsDetailVacation.all(), qCorps.all(), qTypeContratTravail.all());
	}
	

    @Override
    protected EnseignantVacation map(Tuple row) {

    	EnseignantVacation vacation = new EnseignantVacation();
		vacation.setcStructure(row.get(qEnsDetailVacation.cStructure));
		vacation.setCvafHeures(row.get(qEnsDetailVacation.cvafHeures));
    	// The null check matters because Joda treats a null instant as the current time, so a null
    	// column would otherwise become "now" instead of leaving dateDebut unset.
    	Timestamp dateDebut = row.get(qEnsDetailVacation.dateDebut);
    	if (dateDebut != null) {
    		vacation.setDateDebut(new DateTime(dateDebut));
    	}
    	Timestamp dateFin = row.get(qEnsDetailVacation.dateFin);
    	if (dateFin != null) {
    		vacation.setDateFin(new DateTime(dateFin));
    	}
		vacation.setIdEnsDetailVacation(row.get(qEnsDetailVacation.idEnsDetailVacation));
		vacation.setIdEnseignant(row.get(qEnsDetailVacation.idEnseignant));
		vacation.setTemPrincipale(row.get(qEnsDetailVacation.temPrincipale));
		vacation.setVacId(row.get(qEnsDetailVacation.vacId));
		vacation.setVafId(row.get(qEnsDetailVacation.vafId));
		vacation.setcCorps(row.get(qEnsDetailVacation.cCorps));
		// These labels come from the corps table; under a left join with no matching cCorps they
		// are null, while cCorps itself still holds the stored code.
		vacation.setLlCorps(row.get(qCorps.llCorps));
		vacation.setLcCorps(row.get(qCorps.lcCorps));
		vacation.setcTypeContratTrav(row.get(qEnsDetailVacation.cTypeContratTrav));
		vacation.setLlTypeContratTrav(row.get(qTypeContratTravail.llTypeContratTrav));
		vacation.setLcTypeContratTrav(row.get(qTypeContratTravail.lcTypeContratTrav));

    	Timestamp dateCreation = row.get(qEnsDetailVacation.dCreation);
    	if (dateCreation != null) {
    		vacation.setDateCreation(new DateTime(dateCreation));
    	}
    	Timestamp dateModification = row.get(qEnsDetailVacation.dModification);
    	if (dateModification != null) {
    		vacation.setDateModification(new DateTime(dateModification));
    	}
    	
		vacation.setPersIdCreation(row.get(qEnsDetailVacation.persIdCreation));
		vacation.setPersIdModification(row.get(qEnsDetailVacation.persIdModification));
    	
        return vacation;

    }

	/**
	 * Sets the common columns, then the key from generatedId, an expression rendered into the SQL
	 * rather than a value read from the object, so the object's own idEnsDetailVacation is ignored
	 * here. Returns the clause it was given, not yet executed.
	 */
	@SuppressWarnings("unchecked")
	public SQLInsertClause getInsertClause(SQLInsertClause clause, EnseignantVacation enseignantVacation, SimpleExpression<Long> generatedId) {

		initStoreClauseWithCommonField(clause, enseignantVacation).
        set(qEnsDetailVacation.idEnsDetailVacation, generatedId);  
    			
    	return clause;

	}
	
	/**
	 * Writes the key back from the object itself; no WHERE condition is added here, so which rows
	 * change depends on what the caller has already put on the clause.
	 */
	@SuppressWarnings("unchecked")
	public SQLUpdateClause getUpdateClause(SQLUpdateClause clause, EnseignantVacation enseignantVacation) {

		initStoreClauseWithCommonField(clause, enseignantVacation).
        set(qEnsDetailVacation.idEnsDetailVacation, enseignantVacation.getIdEnsDetailVacation());  
    			
    	return clause;

	}

	/**
	 * Generic over StoreClause so one column list serves both insert and update clauses. Non-date
	 * fields are set even when null, writing NULL; a null date is skipped instead, so on update
	 * the stored date stays as it was and on insert the column gets whatever the table gives an
	 * omitted column.
	 */
	private <T extends StoreClause<T>> StoreClause<T> initStoreClauseWithCommonField(StoreClause<T> clause, EnseignantVacation enseignantVacation) {
		clause.set(qEnsDetailVacation.cStructure, enseignantVacation.getcStructure());  
    		clause.set(qEnsDetailVacation.cvafHeures, enseignantVacation.getCvafHeures());  
    		
    		DateTime dateDebut = enseignantVacation.getDateDebut();
    		if (dateDebut != null) {
    			// Conversion keeps the instant: a DateTime at epoch millis 1000 becomes
    			// Timestamp(1000), whatever the DateTime's zone.
    			clause.set(qEnsDetailVacation.dateDebut, new Timestamp(dateDebut.getMillis()));  
    		}
    		DateTime dateFin = enseignantVacation.getDateFin();
    		if (dateFin != null) {
    			clause.set(qEnsDetailVacation.dateFin, new Timestamp(dateFin.getMillis()));  
    		}
    			
        clause.set(qEnsDetailVacation.idEnseignant, enseignantVacation.getIdEnseignant());  
        clause.set(qEnsDetailVacation.temPrincipale, enseignantVacation.getTemPrincipale());  
        clause.set(qEnsDetailVacation.vacId, enseignantVacation.getVacId());  
        clause.set(qEnsDetailVacation.vafId, enseignantVacation.getVafId());  
        clause.set(qEnsDetailVacation.cCorps, enseignantVacation.getcCorps());  
        clause.set(qEnsDetailVacation.cTypeContratTrav, enseignantVacation.getcTypeContratTrav());  
    		
    		DateTime dateCreation = enseignantVacation.getDateCreation();
    		if (dateCreation != null) {
    			clause.set(qEnsDetailVacation.dCreation, new Timestamp(dateCreation.getMillis()));  
    		}
    		DateTime dateModification = enseignantVacation.getDateModification();
    		if (dateModification != null) {
    			clause.set(qEnsDetailVacation.dModification, new Timestamp(dateModification.getMillis()));  
    		}
    			
		clause.set(qEnsDetailVacation.persIdCreation, enseignantVacation.getPersIdCreation());  
    		clause.set(qEnsDetailVacation.persIdModification, enseignantVacation.getPersIdModification());  
    		// Returns the same clause instance so the insert and update methods can chain one more
    		// set onto it.
    		return clause;
	}


}
