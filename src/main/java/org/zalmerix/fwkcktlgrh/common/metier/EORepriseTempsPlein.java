package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSValidation;

import er.extensions.eof.ERXQ;

import org.apache.log4j.Logger;

public class EORepriseTempsPlein extends _EORepriseTempsPlein {
	private static Logger log = Logger.getLogger(EORepriseTempsPlein.class);

	public EORepriseTempsPlein() {
		super();
	}

	/**
	 * Business hooks run before the inherited validation, so their exceptions abort the insert
	 * first. Update follows the same order.
	 */
	public void validateForInsert() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}

	public void validateForUpdate() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	public void validateForDelete() throws NSValidation.ValidationException {
		super.validateForDelete();
	}

	/**
	 * Fonction qui permet de valider les regles metier, manuelles
	 */
	public void validateObjectMetier() throws NSValidation.ValidationException {

	}

	/**
	 * Fonction qui permet de valider les regles metier, manuelles
	 */
	public void validateBeforeTransactionSave() throws NSValidation.ValidationException {

	}

    /**
     * Renvoie la reprise a temps plein valide du temps partiel donne.
     */
    public static EORepriseTempsPlein findForTempsPartiel(EOEditingContext ec, EOTempsPartiel tempsPartiel) {
        // Only records flagged "O" match. No sort is given, so with several valid records the one
        // returned is not fixed.
        EOQualifier qual = ERXQ.and(
        		ERXQ.equals("toTempsPartiel", tempsPartiel),
        		ERXQ.equals("temValide", "O")
        );

        return fetchFirstByQualifier(ec, qual);
    }

}
