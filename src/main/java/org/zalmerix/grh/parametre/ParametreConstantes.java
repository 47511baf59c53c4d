/*
 * Holds a parameter key string for lookups by key such as getParametrePourCle.
 */
package org.zalmerix.grh.parametre;

public class ParametreConstantes {
	public static final String PARAM_KEY_ANNEE_GARDE_ENFANT = "org.zalmerix.mangue.annee_ref_garde_enfant";
}
