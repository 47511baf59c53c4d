/*
 * Checks arguments, then delegates to CorpsRepository, and reduces the list from a code lookup to
 * a single result.
 */
package org.zalmerix.grh.carriere.corps;

import java.util.List;

import javax.validation.ValidationException;

import org.springframework.beans.factory.annotation.Autowired;

public class CorpsService implements ICorpsService {
	
	@Autowired
	private CorpsRepository repository ;

	@Override
	public List<CorpsRead> getCorpsEnseignant(Integer annee) {
		// Checked here because dateValide would fail on a null year when unboxing it into the
		// calendar.
		if (annee == null) {
			throw new ValidationException("L'année universitaire est manquante");
		}	
		return repository.getCorpsEnseignant(annee);
	}

	@Override
	public CorpsRead enregistrerCorps(CorpsRead corps) {
		return repository.enregistrerCorps(corps);
	}

	@Override
	public CorpsRead getCorpsByCode(String code) {
		// More than one row is a duplicate key. An unknown code gives null.
		List<CorpsRead> corpsByCode = repository.getCorpsByCode(code);
		if (corpsByCode.isEmpty()) {
			return null;
		}
		if (corpsByCode.size() > 1) {
			throw new ValidationException("Il ne peut pas y avoir plusieurs codes avec la même clé primaire");
		}	
		return corpsByCode.get(0);
	}

}
