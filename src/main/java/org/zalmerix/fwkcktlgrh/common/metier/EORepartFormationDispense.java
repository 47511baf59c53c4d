package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EORepartFormationDispense extends _EORepartFormationDispense {

	private static final Logger log = LoggerFactory.getLogger(EORepartFormationDispense.class);

	@Override
	public void validateForInsert() throws NSValidation.ValidationException {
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
	 * @return Le domaine du libelle complet. Par exemple en renvoie "Domaine de formation" pour le cas ou le libelesdomaine est "Domaine de formation/Sous domaine de formation".
	 */
	public String domaine() {
		// Reads the raw stored value, which may be null.
		String domaine = (String) storedValueForKey("libelleDomaine");
		if (domaine != null && domaine.contains("/")) {
			// Keeps the text before the first slash: "A/B/C" gives "A", and "/B" gives an empty
			// string. Null is returned unchanged.
			return domaine.split("/")[0];
		}
		else {
			return domaine;
		}
	}

	/**
	 * @return Le sous domaine du libelle complet. Par exemple en renvoie "Sous domaine de formation" pour le cas ou le libelesdomaine est "Domaine de formation/Sous domaine de formation". S'il n'y a pas de "/"
	 *         dans le libelle du domaine alors ce n'est pas null mais une chaine vide.
	 */
	public String sousDomaine() {
		String ssdomaine = (String) storedValueForKey("libelleDomaine");
		if (ssdomaine != null && ssdomaine.contains("/")) {
			// Keeps only the second segment: "A/B/C" gives "B" and drops "C", and "A/" gives "".
			return ssdomaine.split("/", -1)[1];
		}
		else {
			return "";
		}
	}

}
