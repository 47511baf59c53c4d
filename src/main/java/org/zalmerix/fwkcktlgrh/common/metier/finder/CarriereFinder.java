/*
 * Fetches career elements of the entity "Fwkgrh_ElementCarriere" that are in effect on a given
 * date for a set of individuals, through an editing context that the caller sets first with
 * setEdc.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXQ;

import org.zalmerix.fwkcktlgrh.common.metier.EOElements;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public class CarriereFinder {

	private EOEditingContext edc;

	public void setEdc(EOEditingContext edc) {
		this.edc = edc;
	}

	public EOEditingContext edc() {
		return this.edc;
	}

	/**
	 * An element matches when dEffetElement is on or before date, when dFinElement is null
	 * (open-ended) or on or after date, when its individual is in the list, and when temValide is
	 * "O". An element that ends exactly on date still matches.
	 */
	public NSArray<EOElements> elementsDeCarrierePourIndividusEtDate(NSArray<EOIndividu> individus, NSTimestamp date) {
		EOQualifier qualifier = ERXQ.and(
				ERXQ.lessThanOrEqualTo("dEffetElement", date),
				ERXQ.or(
						ERXQ.isNull("dFinElement"),
						ERXQ.greaterThanOrEqualTo("dFinElement", date)
				),
				ERXQ.in("toIndividu", individus),
				ERXQ.equals("temValide", "O"));

		// The grade and the individual of every returned element are fetched at the same time, so
		// reading them later does not fire one query per element.
		NSMutableArray<String> prefetchingKeyPaths = new NSMutableArray<>();
		prefetchingKeyPaths.add("toGrade");
		prefetchingKeyPaths.add("toIndividu");

		ERXFetchSpecification<EOElements> fetchSpecification = new ERXFetchSpecification<>("Fwkgrh_ElementCarriere", qualifier, null);
		fetchSpecification.setPrefetchingRelationshipKeyPaths(prefetchingKeyPaths);
		
		// setEdc must have been called before this method; the fetch runs in that stored context.
		return fetchSpecification.fetchObjects(this.edc());
	}

}
