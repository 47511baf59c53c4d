package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.EOStructure;

/**
 * toStructure links the assignment to an EOStructure, and getEtatAffectation returns its state as
 * a String.
 */
public interface IAffectation {

	void annuler();

	EOStructure toStructure();

	String getEtatAffectation();

	String display();

}
