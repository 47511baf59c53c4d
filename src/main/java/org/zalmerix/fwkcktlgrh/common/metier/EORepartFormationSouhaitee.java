/*
 * Models a wished-for training record: on insert it stamps the creation date, then runs two
 * validation hooks (empty here) before the inherited checks, and maps the generic free-text and
 * label accessors of its two interfaces onto its own attributes.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.I_RepartFormation;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.I_ToEvaluation;
import org.zalmerix.fwkcktlwebapp.common.util.DateCtrl;

public class EORepartFormationSouhaitee extends _EORepartFormationSouhaitee implements I_RepartFormation, I_ToEvaluation {
	
	private static Logger log = Logger.getLogger(EORepartFormationSouhaitee.class);
	public static final boolean IS_GESTION_PERIODE = false;
	public static final boolean IS_GESTION_DUREE = false;


	@Override
	public void validateForInsert() throws ValidationException {
		// Runs on every insert validation, before the hooks, so any creation date set earlier is
		// overwritten; updates never touch it.
		setDCreation(DateCtrl.now());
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

	@Override
	public void validateForDelete() throws ValidationException {
		super.validateForDelete();
	}

	@Override
	public void validateObjectMetier() throws ValidationException {
	}
	
	/**
	 * Les validations de la classe Java qui nécessitent d'enregistrer l'objet.
	 * @throws ValidationException
	 */
	public void validateBeforeTransactionSave() throws ValidationException {
	}

	@Override
	public String champLibre() {
		// Reads the same stored attribute that setChampLibre writes, so interface callers and
		// direct accessors share one value.
		return rfsFormationChampLibre();
	}

	@Override
	public void setChampLibre(String champLibre) {
		setRfsFormationChampLibre(champLibre);
	}
	
	@Override
	public String libelleFormation() {				
		return libelle();
	}
}
