/*
 * Declares the service operations on teachers for a given year: listing them, reading, saving and
 * deleting their career, contract and vacation records, reading the matching view rows, and
 * looking up or saving a teacher. Save methods take the id of the acting user and return the
 * stored object.
 */
package org.zalmerix.grh.enseignant;

import java.util.List;

public interface IEnseignantService {

	/**
	 * The three listings share one signature and each takes the current year as an Integer.
	 */
	List<Enseignant> getEnseignantsATraiter(Integer anneEncours);
	List<Enseignant> getEnseignantsStatutairesATraiter(Integer anneEncours);
	List<Enseignant> getEnseignantsVacatairesATraiter(Integer anneEncours);

	List<EnseignantCarriere> getEnseignantCarriere(Long idEnseignant);
	/**
	 * Batch form of the single-id read, taking a list of teacher ids.
	 */
	List<EnseignantCarriere> getEnseignantsCarrieres(List<Long> idEnseignants);
	EnseignantCarriere enregistrerEnseignantCarriere(EnseignantCarriere enseignantCarriere, Long utilisateurConnecte);
	/**
	 * View reads are keyed by noIndividu rather than by teacher id, and also take the year and a
	 * boolean that selects how the year is interpreted.
	 */
	List<VueEnsCarriere> getVueEnseignantCarriere(Integer noIndividu, Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	/**
	 * Deletions are keyed by teacher id, except supprimerSynchroAgent, which takes noIndividu.
	 */
	void supprimerEnseignantCarriere(Long idEnseignant);
	void supprimerSynchroAgent(Integer noIndividu);
	
	List<EnseignantContrat> getEnseignantContrat(Long idEnseignant);
	List<EnseignantContrat> getEnseignantsContrats(List<Long> idEnseignants);
	EnseignantContrat enregistrerEnseignantContrat(EnseignantContrat enseignantContrat, Long utilisateurConnecte);
	List<VueEnsContrat> getVueEnseignantContrat(Integer noIndividu, Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	void supprimerEnseignantContrat(Long idEnseignant);
	
	List<EnseignantVacation> getEnseignantVacation(Long idEnseignant);
	EnseignantVacation enregistrerEnseignantVacation(EnseignantVacation enseignantVacation, Long utilisateurConnecte);
	List<VueEnsVacation> getVueEnseignantVacation(Integer noIndividu, Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	/**
	 * The NonTraites variants take only the year and the format flag, with no individual as
	 * parameter.
	 */
	List<VueEnsVacation> getVueEnseignantVacationNonTraites(Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	void supprimerEnseignantVacation(Long idEnseignant);

	List<VueEnsCarriere> getVueEnsCarriereNonTraites(Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	List<VueEnsContrat> getVueEnsContratNonTraites(Integer anneEncours, boolean isFormatAnneeExerciceAnneeCivile);
	boolean isEnseignantSansContrats(Long idEnseignantHisto);
	Enseignant enregistrerEnseignant(Enseignant enseignant, Long utilisateurConnecte);
	/**
	 * isEnseignantExists and getEnseignant share the key of year, noIndividu and temStatutaire, so
	 * the first can guard a call to the second.
	 */
	boolean isEnseignantExists(Integer anneEncours, Integer noIndividu, String temStatutaire);
	Enseignant getEnseignant(Integer anneEncours, Integer noIndividu, String temStatutaire);

	/**
	 * Takes no arguments and returns nothing; its whole effect lies in the implementation.
	 */
	void updateTousEnseignantsModifsMangue();

}
