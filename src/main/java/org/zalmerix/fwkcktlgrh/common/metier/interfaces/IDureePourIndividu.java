package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

/**
 * Adds an EOIndividu and a String typeEvenement to the inherited start and end dates.
 */
public interface IDureePourIndividu extends IDuree {
	
	EOIndividu individu();
	
	String typeEvenement();

	boolean supportePlusieursTypesEvenement();

}
