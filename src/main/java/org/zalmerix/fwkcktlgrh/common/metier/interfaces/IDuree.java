package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSTimestamp;

/**
 * Common start and end dates. IDureePourIndividu extends this with an individual.
 */
public interface IDuree {
	
	/**
	 * @return Date de début de l'objet. Pour un Congé, c'est une demi-journée P ou M
	 */
	NSTimestamp dateDebut();

	/**
	 * @return Date de fin de l'objet. Pour un Congé, c'est une demi-journée P ou M
	 */
	NSTimestamp dateFin();

}
