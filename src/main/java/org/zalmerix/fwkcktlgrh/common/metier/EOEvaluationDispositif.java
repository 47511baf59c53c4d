package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOEvaluationDispositif extends _EOEvaluationDispositif implements IFormationSouhaitee {

	private static final Logger log = LoggerFactory.getLogger(EOEvaluationDispositif.class);

	/**
	 * Insertion d'un objet valide. L'insertion est faite si l'objet est valide.
	 *
	 * @throws NSValidation.ValidationException
	 */
	@Override
	public void validateForInsert() throws NSValidation.ValidationException {
		// Object rules run before the framework validation, so an exception here aborts the insert
		// early.
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();

	}

	/**
	 * Edition d'un objet valide. L'update est fait si l'objet est valide.
	 *
	 * @throws NSValidation.ValidationException
	 */
	@Override
	public void validateForUpdate() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	/**
	 * Suppression d'un objet valide. La suppression est faite si l'objet est valide.
	 *
	 * @throws NSValidation.ValidationException
	 */
	@Override
	public void validateForDelete() throws NSValidation.ValidationException {
		super.validateForDelete();
	}

	/**
	 * Validation de l'objet, pour insertion et modification. Redéfinir cette méthode avec les contraintes spécifiques de
	 * l'objet.
	 * 
	 * @throws NSValidation.ValidationException
	 */
	public void validateObjectMetier() throws NSValidation.ValidationException {
	}

	/**
	 * Validation de l'objet avant l'insertion ou la mise à jour. Redéfinir cette méthode de validation.
	 * 
	 * @throws NSValidation.ValidationException
	 */
	public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
	}

	@Override
	public String domaine() {
		return getLibelleDispositif();
	}

	/**
	 * A null or unknown code yields an empty string, never null, because fromCode returns null
	 * when nothing matches.
	 */
	private String getLibelleDispositif() {
		TypeDispositif typeDispositif = TypeDispositif.fromCode(codeDispositif());
		if (typeDispositif != null) {
			return typeDispositif.getLibelle();
		}
		return "";
	}

	/**
	 * A dispositif has no separate sub-domain, so this repeats the domain label.
	 */
	@Override
	public String sousDomaine() {
		return getLibelleDispositif();
	}
	
	@Override
	public String libelle() {
		return detailDispositif();
	}

	@Override
	public TypeDeFormationSouhaitee getTypeFormationSouhaitee() {
		// Every dispositif is classed as a career evolution, never as TENIR_POSTE.
		return TypeDeFormationSouhaitee.EVOLUTIONS_PRO_OU_AUTRE_PERSPECTIVE_EVOL;
	}

	/**
	 * A dispositif has no training type or opinion, so empty strings are returned rather than
	 * null.
	 */
	@Override
	public String typeFormation() {
		return "";
	}

	@Override
	public String libelleAvis() {
		return "";
	}

}
