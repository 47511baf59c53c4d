package org.zalmerix.grh.enfant;

import java.util.List;

import org.zalmerix.grhum.modele.Enfant;

/**
 * Contract for screens that pick enfants for an agent's dossier. The two list getters separate all
 * known enfants from those already attached.
 */
public interface IDetailWithEnfantCtrl {

	/**
	 * Retourne la liste de tous les enfants existants dans le SI
	 */
	public List<Enfant> getListeTousLesEnfants();

	/**
	 * Retourne la liste des enfant déjà présents dans le dossier d'un agent
	 */
	public List<Enfant> getListeEnfantsDejaPresent();

	/**
	 * Affecte une liste d'enfants
	 */
	public void setListEnfant(List<Enfant> listeEnfants);

	/**
	 * Récupère la valeur de la configuration de contrôle sur la date de naissance
	 */
	public boolean isControlerDateNaissance();

	/**
	 * Récupère la valeur de la configuration de contrôle sur la date d'arrivée au foyer
	 */
	public boolean isControlerDateArriveeFoyer();
}
