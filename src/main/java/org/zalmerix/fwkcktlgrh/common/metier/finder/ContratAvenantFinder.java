/*
 * Finds an individual's contract amendments through a lazily created singleton, using qualifier
 * helpers inherited from CocktailFinder. Every query filters on the individual through the parent
 * contract, and keeps only amendments where neither the amendment nor its contract has
 * temAnnulation other than "N". The queries then add their own filter: a start-date bound, a
 * service-public contract type, or a period. They sort by dDebAvenant descending or use the
 * caller's ordering. Each query catches any exception and returns an empty ArrayList, so errors
 * look the same as finding no results.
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

import org.zalmerix.fwkcktlgrh.common.metier.EOContratAvenant;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public final class ContratAvenantFinder extends CocktailFinder {
	
	private static ContratAvenantFinder sharedInstance;
	
	private NSArray<EOSortOrdering> sortArrayDateDebAvenantDesc;
	private EOSortOrdering sortDateDebAvenantDesc;
	
	private ContratAvenantFinder() {}
	
	public static ContratAvenantFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ContratAvenantFinder();
		}
		return sharedInstance;
	}

	/**
	 * Unlike the service-public variant, this method does not check for a null date; the date
	 * always goes into the dDebAvenant bound.
	 */
	@SuppressWarnings("unchecked")
	public List<EOContratAvenant> findAvenantsAnterieursADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierIndividu(individu));
			qualifiers.addObject(getQualifierValide());
			qualifiers.addObject(getQualifierBeforeEq("dDebAvenant", date));
			return EOContratAvenant.fetchAll(edc,new EOAndQualifier(qualifiers), getSortArrayDateDebAvenantDesc());
		}
		catch (Exception e) {
			return new ArrayList<EOContratAvenant>();
		}
		
	}
	
	
	/**
	 * The order of the results is set by the caller's tri, which is passed to fetchAll unchanged;
	 * null leaves the order to the fetch.
	 */
	@SuppressWarnings("unchecked")
	public List<EOContratAvenant> findAvenantsServicePublicAnterieursADate(EOEditingContext edc, EOIndividu individu, NSTimestamp date, NSArray<EOSortOrdering> tri) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierIndividu(individu));
			qualifiers.addObject(getQualifierValide());
			// Keeps only amendments whose contract's work-contract type has temServicePublic equal
			// to "O".
			qualifiers.addObject(getQualifierContratServicePublic("O"));
			// With a null date the start-date bound is left out, so the result has every valid
			// service-public amendment of the individual.
			if (date != null) {
				qualifiers.addObject(getQualifierBeforeEq("dDebAvenant", date));
			}
			return EOContratAvenant.fetchAll(edc,new EOAndQualifier(qualifiers), tri );
		}
		catch (Exception e) {
			return new ArrayList<EOContratAvenant>();
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public List<EOContratAvenant> findAvenantsPourPeriode(EOEditingContext edc, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {
		try {
			NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
			qualifiers.addObject(getQualifierIndividu(individu));
			qualifiers.addObject(getQualifierValide());
			// The inherited period qualifier is applied to dDebAvenant and dFinAvenant with the
			// caller's start and end dates.
			qualifiers.addObject(getQualifierForPeriode("dDebAvenant", dateDebut, "dFinAvenant", dateFin));
			return EOContratAvenant.fetchAll(edc,new EOAndQualifier(qualifiers), getSortArrayDateDebAvenantDesc());
		}
		catch (Exception e) {
			// This is the only query here that prints the stack trace before returning the empty
			// list.
			e.printStackTrace();
			return new ArrayList<EOContratAvenant>();
		}
		
	}
	
	
	/**
	 * Built once and cached for reuse by findAvenantsAnterieursADate and findAvenantsPourPeriode.
	 */
	public NSArray<EOSortOrdering> getSortArrayDateDebAvenantDesc() {
		if (sortArrayDateDebAvenantDesc == null) {
			sortArrayDateDebAvenantDesc = new NSArray<EOSortOrdering>(getSortDateDebAvenantDesc());
		}
		return sortArrayDateDebAvenantDesc;
	}

	public EOSortOrdering getSortDateDebAvenantDesc() {
		if (sortDateDebAvenantDesc == null) {
			sortDateDebAvenantDesc = new EOSortOrdering("dDebAvenant", EOSortOrdering.CompareDescending);
		}
		return sortDateDebAvenantDesc;
	}

	

	
	/**
	 * 
	 * @return Un qualifier sur les avenants valides (temAnnulation = N et 
	 * toContrat.temAnnulation = N)
	 */
	private EOQualifier getQualifierValide() {
		// The two conditions are combined with AND, so an amendment of a cancelled contract is
		// excluded even if the amendment itself has not been cancelled.
		NSMutableArray<EOQualifier> andQualifiers = new NSMutableArray<EOQualifier>();
		andQualifiers.addObject(getQualifierEqual("temAnnulation", "N"));
		andQualifiers.addObject(getQualifierEqual("toContrat.temAnnulation", "N"));
		return new EOAndQualifier(andQualifiers);
	}
	
	/**
	 * Amendments reach the individual only through their contract, hence the path
	 * toContrat.toIndividu.
	 */
	private EOQualifier getQualifierIndividu(EOIndividu individu) {
		return getQualifierEqual("toContrat.toIndividu", individu);			
	}
	/**
	 * The witness value is passed in by the caller; the service-public query passes "O".
	 */
	private EOQualifier getQualifierContratServicePublic(String temoin) {
		return getQualifierEqual("toContrat.toTypeContratTravail.temServicePublic", temoin);			
	}
		

}
