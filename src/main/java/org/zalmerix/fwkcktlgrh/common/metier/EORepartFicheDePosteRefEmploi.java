/*
 * Entity linking a job sheet to a reference job. Insert and update validation run the two
 * overridable hooks, both empty here, before the superclass checks, and the stored principale
 * value is exposed as a boolean.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.zalmerix.core.utils.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EORepartFicheDePosteRefEmploi extends _EORepartFicheDePosteRefEmploi {

	private static final Logger log = LoggerFactory.getLogger(EORepartFicheDePosteRefEmploi.class);

	@Override
	public void validateForInsert() throws NSValidation.ValidationException {
		// Business checks run first, so an exception here stops the save before the superclass
		// validation runs.
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}

	@Override
	public void validateForUpdate() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	@Override
	public void validateForDelete() throws NSValidation.ValidationException {
		super.validateForDelete();
	}

	public void validateObjectMetier() throws NSValidation.ValidationException {
	}

	public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
	}

	/**
	 * True only when the stored value is exactly "O"; null, lowercase "o" or any other string
	 * gives false.
	 */
	public boolean isEmploiTypePrincipal() {
		return "O".equals(principale());
	}

	/**
	 * The boolean is converted with BooleanUtils.toString, and isEmploiTypePrincipal reads it back
	 * as true only if that string is "O".
	 */
	public void setEmploiTypePrincipal(boolean emploiTypePrincipal) {
		setPrincipale(BooleanUtils.toString(emploiTypePrincipal));
	}
}
