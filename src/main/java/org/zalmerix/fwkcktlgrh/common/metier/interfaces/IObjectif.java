/*
 * Contract for an objective with a settable in-modification flag, its other records, a position
 * key, an anchor and HTML renderings of its text fields.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

public interface IObjectif {
	
	boolean isEnCoursDeModification();
	
	void setIsEnCoursDeModification(boolean b);
	
	NSArray othersRecords();
	
	String positionKey();
	
	String objMesureHtml();
	
	String objMoyenHtml();
	
	String objObjectifHtml();
	
	String objObservationHtml();
	
	String objResultatHtml();
	
	String ancre();

}
