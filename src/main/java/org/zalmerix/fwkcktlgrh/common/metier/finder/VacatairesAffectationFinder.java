/*
 * Looks up assignment records linked to a given vacation through the toVacataire relationship, via
 * a shared instance. One method fetches all of them unsorted. The other adds the condition
 * temoinPrincipale = "O" and returns only the first match.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;

import er.extensions.eof.ERXQ;

import java.util.List;

import org.zalmerix.fwkcktlgrh.common.metier.EOVacatairesAffectation;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.IVacataires;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.IVacatairesAffectation;

public final class VacatairesAffectationFinder {
	
	private static VacatairesAffectationFinder sharedInstance = new VacatairesAffectationFinder();
	
	private VacatairesAffectationFinder() {};
	
	public static VacatairesAffectationFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new VacatairesAffectationFinder();
		}
		return sharedInstance;
	}

	public List<IVacatairesAffectation> findForVacation(EOEditingContext edc, IVacataires vacation) {
		EOQualifier qualifier = ERXQ.equals("toVacataire", vacation);
		return EOVacatairesAffectation.fetchAll(edc, qualifier, null);
	}
	
	public IVacatairesAffectation findAffectationPrincipale(EOEditingContext edc, IVacataires vacation) {
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals("temoinPrincipale", "O"),
				ERXQ.equals("toVacataire", vacation)
		);
		// No sort ordering is passed, so if several assignments carry the flag, this code does not
		// fix which one comes first.
		return EOVacatairesAffectation.fetchFirstByQualifier(edc, qualifier, null);
	}

}
