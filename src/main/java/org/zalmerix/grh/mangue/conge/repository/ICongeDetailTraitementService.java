package org.zalmerix.grh.mangue.conge.repository;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;

/**
 * Service de gestion des détails de traitements associés à un congé.
 *
 */
public interface ICongeDetailTraitementService {

	/**
	 * Suppression des détails de traitements associés à un congé.
	 * 
	 * @param idConge
	 *            ID du congé.
	 */
	void supprimerCongeDetailTraitement(Integer idConge);

	/**
	 * Permet la sauvegarde d'un détail de traitement associé à un congé.
	 * 
	 * @param congeDetailTraitement
	 *            L'élément à sauvegarder.
	 */
	void enregistrerCongeDetailTraitement(CongeDetailTraitement congeDetailTraitement);

	/**
	 * Récupération des détails pour un agent et une période donnés.
	 * 
	 * @param noIndividu
	 *            Numéro de l'individu.
	 * @param dateDebut
	 *            Date de début de la période.
	 * @param dateFin
	 *            Date de fin de la période.
	 * @return la liste de ses éléments correspondants.
	 */
	List<CongeDetailTraitement> getDetailsForAgentAndPeriode(Integer noIndividu, Timestamp dateDebut, Timestamp dateFin);

}
