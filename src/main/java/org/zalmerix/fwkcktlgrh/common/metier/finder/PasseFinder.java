/*
 * A lazily created singleton that fetches an individual's valid EOPasse records (temValide "O").
 * When a date is given, it keeps only records filtered on dateDebut against that date. It sorts
 * them with the inherited descending start-date ordering, and returns an empty list if anything
 * throws.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import java.util.ArrayList;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.metier.EOPasse;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public final class PasseFinder extends CocktailFinder {
	
	private static PasseFinder sharedInstance;
	
	private PasseFinder() {}
	
	public static PasseFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new PasseFinder();
		}
		return sharedInstance;
	}

	@SuppressWarnings("unchecked")
	public List<EOPasse> findPassesAnterieursADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierEqual("temValide", "O"));
			qualifiers.addObject(getQualifierEqual("toIndividu", individu));
			// With a null date no date filter is added, so every valid record of the individual is
			// returned.
			if (date != null) {
				qualifiers.addObject(getQualifierAnterieurADate("dateDebut", date));
			}
			// getSortArrayDateDebutDesc is inherited from CocktailFinder, and its descending order
			// puts the latest dateDebut first.
			return EOPasse.fetchAll(edc, new EOAndQualifier(qualifiers), getSortArrayDateDebutDesc());
		}
		catch (Exception e) {
			// An empty list on an exception looks the same as an individual with no records.
			return new ArrayList<EOPasse>();
		}
		
	}

}
