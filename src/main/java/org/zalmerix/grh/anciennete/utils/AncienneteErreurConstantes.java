/*
 * Holds two error message strings: one for a missing reduction year, and one for year, month and
 * day counts that are all zero.
 */
package org.zalmerix.grh.anciennete.utils;

public class AncienneteErreurConstantes {
	
	public final static String ANCIENNETE_ERREUR_REDUCTION_ANNEE =  "L'année de la réduction est obligatoire.";
	
	public final static String ANCIENNETE_ERREUR_NB_ZERO =  "Les nombres d'années, mois et jours ne peuvent être égaux à 0";
}
