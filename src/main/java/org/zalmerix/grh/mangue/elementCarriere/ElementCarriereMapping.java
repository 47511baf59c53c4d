/*
 * Builds ElementCarriere beans from Querydsl query rows. The projection calls the protected
 * map(Tuple) once per result row. That method creates a new bean and hands it to the public
 * map(ElementCarriere, Tuple). The public method copies each column, looked up by its
 * QElementCarriere path, into the matching setter and turns the six timestamp columns into
 * strings.
 */
package org.zalmerix.grh.mangue.elementCarriere;

import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.utilities.DateCtrl;
import org.zalmerix.grh.support.q.mangue.QElementCarriere;

public class ElementCarriereMapping extends MappingProjection<ElementCarriere> {
	
    private static final long serialVersionUID = -731841933522112011L;
    /**
     * Every read in the mapper uses this shared query-type instance as its key. The projection's
     * paths must come from this same instance for the tuple lookups to find their columns.
     */
    private static QElementCarriere Q_ELEMENTCARRIERE = QElementCarriere.elementCarriere;

    /**
     * Selects only the given paths. The mapper still reads all columns, so this list decides which
     * columns the query actually fetches.
     */
    public ElementCarriereMapping(List<Path<?>> fields){
        super(ElementCarriere.class, fields.toArray(new Path<?>[fields.size()]));
    }
    
    /**
     * Selects every column the query type declares through all(), so every setter in the mapper
     * gets its column.
     */
    public ElementCarriereMapping() {
    	super(ElementCarriere.class, Q_ELEMENTCARRIERE.all());
    }


    /**
     * Runs once per result row and always starts from a new bean, so no row's values leak into
     * another.
     */
    @Override
    protected ElementCarriere map(Tuple row) {
    	
    	return map(new ElementCarriere(), row);
        
    }
    
	/**
	 * Fills a caller-supplied bean and returns that same instance. Non-date setters run on every
	 * call, even when the value is null. Date setters run only for non-null timestamps. Reusing a
	 * bean whose dFinElement was set keeps that old string if the new row has a null dFinElement.
	 */
	public ElementCarriere map(ElementCarriere elementCarriere, Tuple row) {
		
		elementCarriere.setBapId(row.get(Q_ELEMENTCARRIERE.bapId));
		elementCarriere.setcBap(row.get(Q_ELEMENTCARRIERE.cBap));
		elementCarriere.setcChevron(row.get(Q_ELEMENTCARRIERE.cChevron));
		elementCarriere.setcCorps(row.get(Q_ELEMENTCARRIERE.cCorps));
		elementCarriere.setcDiscSdDegre(row.get(Q_ELEMENTCARRIERE.cDiscSdDegre));
		
		elementCarriere.setcEchelon(row.get(Q_ELEMENTCARRIERE.cEchelon));
		elementCarriere.setcGrade(row.get(Q_ELEMENTCARRIERE.cGrade));
		elementCarriere.setCodeemploi(row.get(Q_ELEMENTCARRIERE.codeemploi));
		elementCarriere.setcSpecialite(row.get(Q_ELEMENTCARRIERE.cSpecialite));
		
		elementCarriere.setcSpecialiteAtos(row.get(Q_ELEMENTCARRIERE.cSpecialiteAtos));
		elementCarriere.setcTypeAcces(row.get(Q_ELEMENTCARRIERE.cTypeAcces));
		elementCarriere.setcTypeAccesCorps(row.get(Q_ELEMENTCARRIERE.cTypeAccesCorps));
		elementCarriere.setcTypeAccesGrade(row.get(Q_ELEMENTCARRIERE.cTypeAccesGrade));
		
		// One variable is reused for all six timestamp columns. Each null check guards the
		// conversion, so a null column leaves the bean's current string in place.
		Timestamp d = row.get(Q_ELEMENTCARRIERE.dAnnulation);
		if (d != null) {
			elementCarriere.setdAnnulation(DateCtrl.dateToStringCompTimestamp(d));
		}
		d = row.get(Q_ELEMENTCARRIERE.dArreteCarriere);
		if (d != null) {
			elementCarriere.setdArreteCarriere(DateCtrl.dateToStringCompTimestamp(d));
		}
		d = row.get(Q_ELEMENTCARRIERE.dCreation);
		if (d != null) {
			elementCarriere.setdCreation(DateCtrl.dateToStringCompTimestamp(d));
		}
		d = row.get(Q_ELEMENTCARRIERE.dEffetElement);
		if (d != null) {
			elementCarriere.setdEffetElement(DateCtrl.dateToStringCompTimestamp(d));
		}
		d = row.get(Q_ELEMENTCARRIERE.dFinElement);
		if (d != null) {
			elementCarriere.setdFinElement(DateCtrl.dateToStringCompTimestamp(d));
		}
		d = row.get(Q_ELEMENTCARRIERE.dModification);
		if (d != null) {
			elementCarriere.setdModification(DateCtrl.dateToStringCompTimestamp(d));
		}
		
		// Integer and String columns pass straight through without conversion or null checks.
		elementCarriere.setInmEffectif(row.get(Q_ELEMENTCARRIERE.inmEffectif));
		elementCarriere.setNoArreteAnnulation(row.get(Q_ELEMENTCARRIERE.noArreteAnnulation));
		elementCarriere.setNoArreteCarriere(row.get(Q_ELEMENTCARRIERE.noArreteCarriere));
		elementCarriere.setNoCnu(row.get(Q_ELEMENTCARRIERE.noCnu));
		elementCarriere.setNoDossierPers(row.get(Q_ELEMENTCARRIERE.noDossierPers));
		elementCarriere.setNoSeqCarriere(row.get(Q_ELEMENTCARRIERE.noSeqCarriere));
		elementCarriere.setNoSeqElement(row.get(Q_ELEMENTCARRIERE.noSeqElement));
		
		elementCarriere.setQuotiteElement(row.get(Q_ELEMENTCARRIERE.quotiteElement));
		elementCarriere.setRepAncEchAnnees(row.get(Q_ELEMENTCARRIERE.repAncEchAnnees));
		elementCarriere.setRepAncEchJours(row.get(Q_ELEMENTCARRIERE.repAncEchJours));
		elementCarriere.setRepAncEchMois(row.get(Q_ELEMENTCARRIERE.repAncEchMois));
		elementCarriere.setTemGestEtab(row.get(Q_ELEMENTCARRIERE.temGestEtab));
		elementCarriere.setTemProvisoire(row.get(Q_ELEMENTCARRIERE.temProvisoire));
		elementCarriere.setTemSigne(row.get(Q_ELEMENTCARRIERE.temSigne));
		elementCarriere.setTemValide(row.get(Q_ELEMENTCARRIERE.temValide));
		
		return elementCarriere;
	}

	
}
