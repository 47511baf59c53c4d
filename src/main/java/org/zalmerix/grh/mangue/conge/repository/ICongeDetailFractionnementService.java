/*
 * Declares one lookup returning the CongeDetailFractionnement rows attached to the Conge
 * identified by idConge.
 */
package org.zalmerix.grh.mangue.conge.repository;

import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;

public interface ICongeDetailFractionnementService {
	List<CongeDetailFractionnement> getDetailFractionnementParConge(Integer idConge);

}
