/*
 * Adds to the start and end dates of IDuree the owning individual, an event type, and whether
 * several event types are supported.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public interface IDureePourIndividu extends IDuree {
	
	EOIndividu individu();
	
	String typeEvenement();

	boolean supportePlusieursTypesEvenement();

}
