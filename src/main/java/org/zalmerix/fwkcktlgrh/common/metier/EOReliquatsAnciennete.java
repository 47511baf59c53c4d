package org.zalmerix.fwkcktlgrh.common.metier;

import org.apache.log4j.Logger;

/**
 * Cette classe est deprecated
 */
@Deprecated
public class EOReliquatsAnciennete extends _EOReliquatsAnciennete {
	
	private static Logger log = Logger.getLogger(EOReliquatsAnciennete.class);

	public EOReliquatsAnciennete() {
		super();
	}
	
	@Override
	public void validateForInsert() throws ValidationException {
		// Object checks run first, then save-time checks, then the superclass validation. The
		// first ValidationException stops the insert.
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
	 * Deletion skips both local checks and relies on the superclass validation alone.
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
