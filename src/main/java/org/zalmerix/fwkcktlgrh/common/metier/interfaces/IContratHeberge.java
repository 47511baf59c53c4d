package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IContratHeberge {

	boolean estValide();

	boolean estAnnule();

	boolean estEnCoursDeValidation();

	/**
	 * The state is a settable String, read back through estValide, estAnnule and
	 * estEnCoursDeValidation.
	 */
	String etat();

	void setEtat(String etat);

}
