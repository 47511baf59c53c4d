package org.zalmerix.grh.mangue.conge.repository;

import java.util.Map;

import org.zalmerix.grh.mangue.conge.modele.CongeFormation;

/**
 * Service for training congés.
 */
public interface ICongeFormationProService {
	
	/**
	 * Obtention des jours de CFP demandés et accordés sur des congés de formation 
	 * autres que le CFP concerné. 
	 * @param congeFormation
	 *            Le congé de formation concerné.
	 * @return Map contenant les nombres de jours accordés et demandés
	 */
	Map<String, Integer> getDureeAutresCongesFormation(CongeFormation congeFormation);
	

}
