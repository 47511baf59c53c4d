/*
 * Turns rows of the QVPersActuelEnsTitulaire view into VueEnsCarriere objects. The projection
 * lists either the given paths or every column of the view, and map copies eleven columns into the
 * object, converting the four timestamp columns to Joda DateTime only when they are non-null.
 */
package org.zalmerix.grh.enseignant;

import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsTitulaire;
import org.joda.time.DateTime;

public class VueEnsCarriereMapping extends MappingProjection<VueEnsCarriere> {

	/**
	 * The same static path builds the default projection and reads values in map, so both refer to
	 * the same columns.
	 */
	private static QVPersActuelEnsTitulaire qVPersActuelEnsTitulaire = QVPersActuelEnsTitulaire.vPersActuelEnsTitulaire;

	/**
	 * Custom projection; map still reads all eleven columns by path, so the list should include
	 * those it needs filled.
	 */
	public VueEnsCarriereMapping(List<Path<?>> fields) {
		super(VueEnsCarriere.class, fields.toArray(new Path[fields.size()]));
	}
	
	/**
	 * Default projection is every column of the view, matching VueEnsCarriereQuery, which selects
	 * from that view.
	 */
	public VueEnsCarriereMapping() {
		super(VueEnsCarriere.class, qVPersActuelEnsTitulaire.all());
	}
	

    @Override
    protected VueEnsCarriere map(Tuple row) {

    	VueEnsCarriere vueCarriere = new VueEnsCarriere();
		vueCarriere.setcCorps(row.get(qVPersActuelEnsTitulaire.cCorps));
		vueCarriere.setcGrade(row.get(qVPersActuelEnsTitulaire.cGrade));
		vueCarriere.setCposOrdre(row.get(qVPersActuelEnsTitulaire.cposOrdre));
		vueCarriere.setcTypePopulation(row.get(qVPersActuelEnsTitulaire.cTypePopulation));
    	// Checked for null because Joda reads a null instant as now; without the check an
    	// open-ended element would seem to start or end at the moment of reading.
    	Timestamp dateDebutElement = row.get(qVPersActuelEnsTitulaire.dateDebutElement);
    	if (dateDebutElement != null) {
    		vueCarriere.setDateDebutElement(new DateTime(dateDebutElement));
    	}
    	Timestamp dateFinElement = row.get(qVPersActuelEnsTitulaire.dateFinElement);
    	if (dateFinElement != null) {
    		vueCarriere.setDateFinElement(new DateTime(dateFinElement));
    	}
    	Timestamp dateDebutPosition = row.get(qVPersActuelEnsTitulaire.dateDebutPosition);
    	if (dateDebutPosition != null) {
    		vueCarriere.setDateDebutPosition(new DateTime(dateDebutPosition));
    	}
    	Timestamp dateFinPosition = row.get(qVPersActuelEnsTitulaire.dateFinPosition);
    	if (dateFinPosition != null) {
    		vueCarriere.setDateFinPosition(new DateTime(dateFinPosition));
    	}
		vueCarriere.setNoIndividu(row.get(qVPersActuelEnsTitulaire.noIndividu));
		vueCarriere.setNoSeqCarriere(row.get(qVPersActuelEnsTitulaire.noSeqCarriere));
		vueCarriere.setNoSeqElement(row.get(qVPersActuelEnsTitulaire.noSeqElement));

		return vueCarriere;

    }
	
	
}
