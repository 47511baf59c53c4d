/*
 * Contract for a hosted contract's state: a settable etat string and three status tests.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IContratHeberge {

	boolean estValide();

	boolean estAnnule();

	boolean estEnCoursDeValidation();

	String etat();

	void setEtat(String etat);

}
