package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

/**
 * Classe métier des congés sans traitement.
 *
 */
public class EOCongeSsTraitement extends _EOCongeSsTraitement {
	private static Logger log = Logger.getLogger(EOCongeSsTraitement.class);
	
	/**
	 * Validation du congé avant inscription en base
	 */
	public void validateForInsert() throws NSValidation.ValidationException {
		// The business checks run first, so their exceptions stop the insert before the framework
		// validation.
		validateObjectMetier();
		validateBeforeTransactionSave();	
		super.validateForInsert();
	}
	
	/**
	 * Validation du congé avant mise à jour en base
	 */
	public void validateForUpdate() throws NSValidation.ValidationException {
		// The same order as for insert: business checks, then the framework update validation.
		validateObjectMetier();
		validateBeforeTransactionSave();	
		super.validateForUpdate();
	}
	
	/**
	 * Validation du congé avant suppression en base
	 */
	public void validateForDelete()	throws NSValidation.ValidationException {
		// Deletion skips the business hooks and runs only the framework checks.
		super.validateForDelete();
	}

	public void validateObjectMetier() throws NSValidation.ValidationException {
	}
	
	public void validateBeforeTransactionSave()	throws NSValidation.ValidationException {
	}	
}
