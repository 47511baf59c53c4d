package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlgrh.common.metier.EOContratAvenant;

public interface IContrat {

	boolean estVacataire();

	EOContratAvenant avenantActuel();

	/**
	 * Both bounds are NSTimestamp, and the hour count comes back as a double.
	 */
	double nbHeuresAvenantContratsurPeriode(NSTimestamp deb, NSTimestamp fin);

}
