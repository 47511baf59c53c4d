/*
 * Pairs an Enfant with a used flag; the key constants are property paths over getEnfant() and
 * isUtilise(), such as enfant.nom.
 */
package org.zalmerix.grh.enfant;

import org.zalmerix.grhum.modele.Enfant;

public class EnfantSelectDetail {

	private Enfant enfant;

	/**
	 * Defaults to false until setUtilise is called.
	 */
	private boolean isUtilise;

	public final static String NOM_KEY 						= "enfant.nom";
	public final static String PRENOM_KEY 					= "enfant.prenom";
	public final static String DATE_NAISSANCE_KEY 			= "enfant.dateNaissance";
	public final static String IS_UTILISE_KEY		 		= "utilise";

	// GETTERS & SETTERS //

	public Enfant getEnfant() {
		return enfant;
	}

	public void setEnfant(Enfant enfant) {
		this.enfant = enfant;
	}

	public boolean isUtilise() {
		return isUtilise;
	}

	public void setUtilise(boolean isUtilise) {
		this.isUtilise = isUtilise;
	}

}
