/*
 * Adds a creation timestamp and business-rule hooks to the entity's save validation. On insert the
 * creation date is set to the current time, then validateObjectMetier and
 * validateBeforeTransactionSave run, then the inherited checks. Update runs the same hooks but
 * leaves the date alone, and delete only calls the superclass.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlwebapp.common.util.DateCtrl;

public class EOTplItemValeur extends _EOTplItemValeur {
	private static Logger log = Logger.getLogger(EOTplItemValeur.class);

	public EOTplItemValeur() {
		super();
	}

	public void validateForInsert() throws NSValidation.ValidationException {
		// Set before the hooks and the inherited validation run, so those checks already see a
		// value; update never resets it.
		setDCreation(DateCtrl.now());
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

}
