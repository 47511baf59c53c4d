package org.zalmerix.fwkcktlgrh.common.metier;

import org.apache.log4j.Logger;

public class EORepartPerspectiveFormation extends _EORepartPerspectiveFormation {
	
	private static Logger log = Logger.getLogger(EORepartPerspectiveFormation.class);

	public EORepartPerspectiveFormation() {
		super();
	}
	
	@Override
	public void validateForInsert() throws ValidationException {
		// Object checks run first, then save-time checks, then the superclass validation. Any
		// ValidationException aborts the insert.
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}


	@Override
	public void validateForUpdate() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}


	/**
	 * Deletion skips the local checks and runs only the superclass validation.
	 */
	@Override
	public void validateForDelete() throws ValidationException {
		super.validateForDelete();
	}
	
	
	/**
	 * Les validations de la classe Java pur
	 * @throws ValidationException
	 */
	public void validateObjectMetier() throws ValidationException {
	}
	
	
	/**
	 * Les validations de la classe Java qui nécessitent d'enregistrer l'objet.
	 * @throws ValidationException
	 */
	public void validateBeforeTransactionSave() throws ValidationException {
	}
}
