/*
 * Adds business-rule hooks to the entity's save validation: on insert and update,
 * validateObjectMetier and then validateBeforeTransactionSave run before the inherited checks.
 * Both hooks have empty bodies, so the result matches the superclass. Deletion goes straight to
 * the superclass.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

public class EOSynchroAgent extends _EOSynchroAgent {
	private static Logger log = Logger.getLogger(EOSynchroAgent.class);

	public EOSynchroAgent() {
		super();
	}

	/**
	 * The custom checks come first, so a ValidationException from either one stops the save before
	 * the inherited validation runs.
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

}
