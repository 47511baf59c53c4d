/*
 * Finds an individual's position changes through a lazily created singleton, using qualifier
 * helpers inherited from CocktailFinder. Both queries keep only records with temValide "O" that
 * have no toPasse link, and sort them by dDebPosition, newest first. findPositionADate returns one
 * record that matches the date, or null. findPositionsAnterieursADate returns every match by start
 * date. Each query catches any exception and returns an empty result, so on error null or an empty
 * list comes back instead of a raised exception.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import java.util.ArrayList;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.metier.EOChangementPosition;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public class ChangementPositionFinder extends CocktailFinder {

	private static ChangementPositionFinder sharedInstance;

	/**
	 * Both fields are built on first use by their getters and are then reused by every later
	 * query.
	 */
	private NSArray<EOSortOrdering> sortArrayDateDebPositionDesc;
	private EOSortOrdering sortDateDebPositionDesc;

	private ChangementPositionFinder() {
	}

	public static ChangementPositionFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ChangementPositionFinder();
		}
		return sharedInstance;
	}

	@SuppressWarnings("unchecked")
	public EOChangementPosition findPositionADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierEqual("temValide", "O"));
			qualifiers.addObject(getQualifierEqual("toIndividu", individu));
			// Position changes linked to a toPasse record are excluded.
			qualifiers.addObject(getQualifierNullValue("toPasse"));
			// With a null date no period filter is added, so the result is the most recent valid
			// position of the individual.
			if (date != null) {
				// The same date is used as both bounds of the inherited period qualifier on
				// dDebPosition and dFinPosition.
				qualifiers.addObject(getQualifierForPeriode("dDebPosition", date, "dFinPosition", date));
			}
			// If several positions match, the descending sort means the one with the latest
			// dDebPosition is returned, and no exception is raised.
			return EOChangementPosition.fetchFirstByQualifier(edc,
					new EOAndQualifier(qualifiers), getSortArrayDateDebPositionDesc());
		} catch (Exception e) {
			// An exception during the query gives the same null as finding no position, so callers
			// cannot tell the two apart.
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public List<EOChangementPosition> findPositionsAnterieursADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierEqual("temValide", "O"));
			qualifiers.addObject(getQualifierEqual("toIndividu", individu));
			qualifiers.addObject(getQualifierNullValue("toPasse"));
			if (date != null) {
				// Without a date the filter is left out, and every valid position of the
				// individual is returned.
				qualifiers.addObject(getQualifierAnterieurADate("dDebPosition", date));
			}
			return EOChangementPosition.fetchAll(edc, new EOAndQualifier(qualifiers), getSortArrayDateDebPositionDesc());
		} catch (Exception e) {
			// On an exception an empty list is returned, which looks the same as having no
			// position.
			return new ArrayList<EOChangementPosition>();
		}
	}

	/**
	 * Built once and cached, so every query shares the same single-ordering array.
	 */
	public NSArray<EOSortOrdering> getSortArrayDateDebPositionDesc() {
		if (sortArrayDateDebPositionDesc == null) {
			sortArrayDateDebPositionDesc = new NSArray<EOSortOrdering>(getSortDateDebPositionDesc());
		}
		return sortArrayDateDebPositionDesc;
	}

	public EOSortOrdering getSortDateDebPositionDesc() {
		if (sortDateDebPositionDesc == null) {
			sortDateDebPositionDesc = new EOSortOrdering("dDebPosition", EOSortOrdering.CompareDescending);
		}
		return sortDateDebPositionDesc;
	}

}
