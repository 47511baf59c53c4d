package org.zalmerix.fwkcktlgrh.common.metier;

import org.apache.log4j.Logger;

public class EORepartAppreciationGeneral extends _EORepartAppreciationGeneral {
	
	private static Logger log = Logger.getLogger(EORepartAppreciationGeneral.class);

	public EORepartAppreciationGeneral() {
		super();
	}
	
	@Override
	public void validateForInsert() throws ValidationException {
		// Order matters: object checks, then save-time checks, then the superclass. Any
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
	 * Deletion runs only the superclass validation, with no local checks.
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
