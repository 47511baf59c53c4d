/*
 * Contract for an assignment that can be cancelled, exposes its structure and a state string, and
 * renders itself as text.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.EOStructure;

public interface IAffectation {

	void annuler();

	EOStructure toStructure();

	String getEtatAffectation();

	String display();

}
