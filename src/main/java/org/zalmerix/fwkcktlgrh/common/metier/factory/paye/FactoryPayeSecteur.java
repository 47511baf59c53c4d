/*
 * Gives a lazily created shared instance and a static helper that builds an EOPayeSecteur with
 * temAutonome "N" and temValide "O", then inserts it into the given editing context.
 */
package org.zalmerix.fwkcktlgrh.common.metier.factory.paye;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.fwkcktlgrh.common.metier.paye.EOPayeSecteur;

public class FactoryPayeSecteur {

	private static FactoryPayeSecteur sharedInstance;

	public static FactoryPayeSecteur sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new FactoryPayeSecteur();
		}
		return sharedInstance;
	}

	public static EOPayeSecteur creerSecteur(EOEditingContext edc) {
		EOPayeSecteur secteur = new EOPayeSecteur();
		secteur.setTemAutonome("N");
		secteur.setTemValide("O");
		// Inserting the object puts it in the context, so it is saved with the context's next
		// save.
		edc.insertObject(secteur);
		return secteur;
	}
}
