/*
 * Exposes lookup of fractioned leave details by leave id through
 * ICongeDetailFractionnementService, passing calls straight to the injected repository with no
 * added logic.
 */
package org.zalmerix.grh.mangue.conge.repository;

import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.springframework.beans.factory.annotation.Autowired;

public class CongeDetailFractionnementService implements ICongeDetailFractionnementService {

	/**
	 * Field-injected by Spring, so it stays null if the service is built with new outside the
	 * container.
	 */
	@Autowired
	private CongeDetailFractionnementRepository congeDetailFractionnementRepository;
	
	@Override
	public List<CongeDetailFractionnement> getDetailFractionnementParConge(Integer idConge) {
		return congeDetailFractionnementRepository.getDetailFractionnementParConge(idConge);
	}

}
