/*
 * Implements IEnfantService by handing each call to the autowired EnfantRepository after a null
 * check on the individual number. A null number gives 0 or a new empty list without touching the
 * database.
 */
package org.zalmerix.grh.enfant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zalmerix.grhum.modele.Enfant;
import org.springframework.beans.factory.annotation.Autowired;

public class EnfantService implements IEnfantService {
	
	@Autowired
	private EnfantRepository repository;

	@Override
	public Long getNbEnfantsACharge(Integer noIndividu) {
		if(noIndividu == null) {
			return 0L;
		}
		return repository.getNbEnfantsACharge(noIndividu);
	}
	
	@Override
	public List<Enfant> getEnfantPourIndividu(Integer noIndividu) {
		if(noIndividu == null) {
			// A fresh ArrayList is returned each time, so callers may add to it without affecting
			// later calls.
			return new ArrayList<Enfant>();
		}
		return repository.getEnfantPourIndividu(noIndividu);
	}
	
	@Override
	public List<Enfant> getEnfantEligibleCongeGarde(Integer noIndividu) {
		if(noIndividu == null) {
			return new ArrayList<Enfant>();
		}
		return repository.getEnfantEligibleCongeGarde(noIndividu);
	}

	@Override
	public List<Enfant> getEnfantsNonAdopte(Integer noIndividu) {
		if(noIndividu == null) {
			return new ArrayList<Enfant>();
		}
		return repository.getEnfantsNonAdopte(noIndividu);
	}

	@Override
	public List<Enfant> getEnfantsAdopte(Integer noIndividu) {
		if(noIndividu == null) {
			return new ArrayList<Enfant>();
		}
		return repository.getEnfantsAdopte(noIndividu);
	}
	
	@Override
	public Long getNbEnfantsAChargeAvantDate(Integer noIndividu, Date date) {
		// No null check here: both arguments reach the repository, where a null date throws
		// NullPointerException.
		return repository.getNbEnfantsAChargeAvantDate(noIndividu, date);
	}

}
