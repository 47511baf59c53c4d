/*
 * Two categories a desired training can be classed under.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

public enum TypeDeFormationSouhaitee {
	TENIR_POSTE, EVOLUTIONS_PRO_OU_AUTRE_PERSPECTIVE_EVOL
}
