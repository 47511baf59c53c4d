/*
 * Contract for an individual's training record: free text, start and end timestamps with setters,
 * tests for period or duration handling, and a query returning EOIndividuFormations for an
 * individual, filtered by a qualifier and ordered by sort orderings.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlgrh.common.metier.EOIndividuFormations;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public interface IIndividuFormations {

	String champLibre();

	void setChampLibre(String champLibre);

	boolean isGestionPeriode();

	NSTimestamp dDebut();

	void setDDebut(NSTimestamp date);

	NSTimestamp dFin();

	void setDFin(NSTimestamp date);

	boolean isGestionDuree();

	NSArray<EOIndividuFormations> tosIndividuFormations(EOIndividu individu, EOQualifier qualifier, NSArray sortOrderings);

}
