package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

import java.util.Date;

import org.zalmerix.fwkcktlgrh.common.metier.EOElements;

public interface ICarriere {

	/**
	 * Dates are java.util.Date here, not NSTimestamp as in other interfaces.
	 */
	Date getDtDebut();

	Date getDtFin();

	NSArray<EOElements> elementsTries();

	EOElements elementActuel();

}
