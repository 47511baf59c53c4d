/*
 * Contract for reading an individual's children: a count, a count filtered by a date, the full
 * list, and lists filtered by age or handicap and by adoption.
 */
package org.zalmerix.grh.enfant;

import java.util.Date;
import java.util.List;

import org.zalmerix.grhum.modele.Enfant;

public interface IEnfantService {
	
	public Long getNbEnfantsACharge(Integer noIndividu);
	
	public Long getNbEnfantsAChargeAvantDate(Integer noIndividu, Date date);
	
	public List<Enfant> getEnfantPourIndividu(Integer noIndividu);

	public List<Enfant> getEnfantEligibleCongeGarde(Integer noIndividu);
	
	public List<Enfant> getEnfantsNonAdopte(Integer noIndividu);
	
	public List<Enfant> getEnfantsAdopte(Integer noIndividu);

}
