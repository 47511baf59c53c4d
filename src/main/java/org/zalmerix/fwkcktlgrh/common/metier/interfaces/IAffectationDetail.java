package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSTimestamp;

/**
 * Interface commune des affectations detail
 * 
 *
 */
public interface IAffectationDetail {

	/**
	 * @return Une ligne descriptive d'une affectation sous la forme :
	 * nom + prenom 
	 * (quotité%)
	 */
	String displayAgent();

	String display();

	boolean isActuelle();

	boolean isAncienne();

	boolean isFuture();

	NSTimestamp dDebut();

	NSTimestamp dFin();

	String fullDisplay(boolean b);

	boolean getIsAdeDateDiffAffectation();

	boolean getIsAdeDateSameAffectation();

	void setIsAdeDateSameAffectation(boolean b);

	boolean isChevauchementAutreAffectationDetailMemeAgent();

	boolean hasWarning();

	String htmlWarnMessage();

}
