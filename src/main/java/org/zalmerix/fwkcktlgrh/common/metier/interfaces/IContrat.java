/*
 * Contract telling whether a contract is a vacataire one, giving its current amendment and the
 * number of hours its amendments cover between two timestamps.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlgrh.common.metier.EOContratAvenant;

public interface IContrat {

	boolean estVacataire();

	EOContratAvenant avenantActuel();

	double nbHeuresAvenantContratsurPeriode(NSTimestamp deb, NSTimestamp fin);

}
