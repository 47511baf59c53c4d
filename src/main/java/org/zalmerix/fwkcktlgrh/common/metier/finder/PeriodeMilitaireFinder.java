/*
 * Fetches the valid military periods of one individual, newest first, through a lazily created
 * shared finder instance. The single query method ANDs equality conditions on the temValide flag
 * and the individual, adds a start-date bound only when a date is given, and sorts with the
 * inherited descending start-date ordering. Any exception ends the query with an empty list
 * instead of propagating.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import java.util.ArrayList;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.metier.EOPeriodesMilitaires;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public class PeriodeMilitaireFinder extends CocktailFinder {

	private static PeriodeMilitaireFinder sharedInstance;

	private PeriodeMilitaireFinder() {};

	public static PeriodeMilitaireFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new PeriodeMilitaireFinder();
		}
		return sharedInstance;
	}
	
	public List<EOPeriodesMilitaires> findMilitairesAnterieursADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierEqual("temValide", "O"));
			qualifiers.addObject(getQualifierEqual("toIndividu", individu));
			// With a null date no bound is added, so every valid period of the individual is
			// returned.
			if (date != null) {
				qualifiers.addObject(getQualifierAnterieurADate("dateDebut", date));
			}
			return EOPeriodesMilitaires.fetchAll(edc, new EOAndQualifier(qualifiers), getSortArrayDateDebutDesc());
		}
		catch (Exception e) {
			return new ArrayList<EOPeriodesMilitaires>();
		}
	}

}
