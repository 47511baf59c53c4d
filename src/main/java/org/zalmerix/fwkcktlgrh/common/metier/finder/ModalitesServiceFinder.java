/*
 * A lazily created singleton that fetches an individual's service arrangements
 * (EOModalitesService) that are valid (valide "O") and fall within a period, sorted with the date
 * ordering inherited from CocktailFinder. Any exception gives an empty list.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import java.util.ArrayList;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.metier.EOModalitesService;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public final class ModalitesServiceFinder extends CocktailFinder {

	private static ModalitesServiceFinder sharedInstance;

	private ModalitesServiceFinder() {
	}

	public static ModalitesServiceFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ModalitesServiceFinder();
		}
		return sharedInstance;
	}

	@SuppressWarnings("unchecked")
	public List<EOModalitesService> findPourIndividuEtPeriode(EOEditingContext edc, EOIndividu individu, NSTimestamp dateDebut,
			NSTimestamp dateFin) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierEqual("valide", "O"));
			qualifiers.addObject(getQualifierEqual("individu", individu));
			// The inherited period qualifier is applied to the dateDebut and dateFin attributes
			// with the caller's bounds.
			qualifiers.addObject(getQualifierForPeriode("dateDebut", dateDebut, "dateFin", dateFin));
			// getSortArrayDateDebut comes from CocktailFinder and orders the results by their
			// start date.
			return EOModalitesService.fetchAll(edc, new EOAndQualifier(qualifiers), getSortArrayDateDebut());
		} catch (Exception e) {
			// An exception gives an empty list, so callers cannot tell a failure from finding no
			// service arrangements.
			return new ArrayList<EOModalitesService>();
		}
	}

}
