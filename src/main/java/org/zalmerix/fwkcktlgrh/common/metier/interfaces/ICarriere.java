/*
 * Contract for a career span with java.util.Date start and end dates and its EOElements, given
 * either as a sorted array or as the current element.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

import java.util.Date;

import org.zalmerix.fwkcktlgrh.common.metier.EOElements;

public interface ICarriere {

	Date getDtDebut();

	Date getDtFin();

	NSArray<EOElements> elementsTries();

	EOElements elementActuel();

}
