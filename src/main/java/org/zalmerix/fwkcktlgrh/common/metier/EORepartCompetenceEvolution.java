package org.zalmerix.fwkcktlgrh.common.metier;

import org.apache.log4j.Logger;

public class EORepartCompetenceEvolution extends _EORepartCompetenceEvolution  {
	
	private static Logger log = Logger.getLogger(EORepartCompetenceEvolution.class);

	public EORepartCompetenceEvolution() {
		super();
	}
	
	@Override
	public void validateForInsert() throws ValidationException {
		// Object checks run before save-time checks, and both run before the superclass
		// validation. A ValidationException at any step stops the insert.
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
	 * Delete performs none of the local checks.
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
