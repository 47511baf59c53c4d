/*
 * Serves teacher, career, contract and vacation operations by passing each call to the injected
 * EnseignantRepository, which does all data access. Methods that write (the enregistrer, supprimer
 * and updateTous methods) carry @Transactional, so when called through a Spring proxy the
 * repository work runs in one transaction. The save methods return a null input at once without
 * reaching the repository. Only isEnseignantSansContrats adds logic of its own, turning the
 * contract list into a boolean.
 */
package org.zalmerix.grh.enseignant;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class EnseignantService implements IEnseignantService {
	
	/**
	 * Filled by Spring field injection; an instance built with new outside the container has a
	 * null repository and every method would fail.
	 */
	@Autowired private EnseignantRepository repository;
	
	@Override
	public List<Enseignant> getEnseignantsATraiter(Integer annee) {
	
		return repository.getEnseignantsATraiter(annee);
	}

	/**
	 * Touches every teacher in one repository call, so it is wrapped in a transaction like the
	 * other writes.
	 */
	@Override
	@Transactional
	public void updateTousEnseignantsModifsMangue() {
		
		repository.updateTousEnseignantsModifsMangue();
	}

	@Override
	public List<Enseignant> getEnseignantsStatutairesATraiter(Integer annee) {
		
		return repository.getEnseignantsStatutairesATraiter(annee);
	}

	/**
	 * The annee value and the year-format flag pass through unchanged; how the flag shapes the
	 * year filter is decided by the repository.
	 */
	@Override
	public List<VueEnsCarriere> getVueEnsCarriereNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
	
		return repository.getVueEnsCarriereNonTraites(annee, isFormatAnneeExerciceAnneeCivile);
	}

	@Override
	public List<VueEnsContrat> getVueEnsContratNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
	
		return repository.getVueEnsContratNonTraites(annee, isFormatAnneeExerciceAnneeCivile);
	}

	@Override
	public List<Enseignant> getEnseignantsVacatairesATraiter(Integer annee) {
		
		return repository.getEnseignantsVacatairesATraiter(annee);
	}
	
	
	@Override
	public List<EnseignantCarriere> getEnseignantCarriere(Long idEnseignant) {
		
		return repository.getEnseignantCarriere(idEnseignant);
	}


	/**
	 * A null career is returned as null with no repository call, so callers get null back rather
	 * than an exception.
	 */
	@Override
	@Transactional
	public EnseignantCarriere enregistrerEnseignantCarriere(EnseignantCarriere ensCarriere, Long persIdCreationModification) {
		
		if (ensCarriere == null) {
			
			return ensCarriere;
		}
		
		return repository.enregistrerEnseignantCarriere(ensCarriere, persIdCreationModification);
	}

	@Override
	public List<VueEnsCarriere> getVueEnseignantCarriere(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		
		return repository.getVueEnseignantCarriere(noIndividu, annee, isFormatAnneeExerciceAnneeCivile);
	}

	/**
	 * Deletion is keyed by the teacher id, not by a career id.
	 */
	@Override
	@Transactional
	public void supprimerEnseignantCarriere(Long idEnseignant) {
	
		repository.supprimerEnseignantCarriere(idEnseignant);		
	}

	@Override
	public List<EnseignantContrat> getEnseignantContrat(Long idEnseignant) {
		
		return repository.getEnseignantContrat(idEnseignant);
	}

	@Override
	@Transactional
	public EnseignantContrat enregistrerEnseignantContrat(EnseignantContrat ensContrat, Long persIdCreationModification) {
		
		if (ensContrat == null) {
			
			return ensContrat;
		}
		
		return repository.enregistrerEnseignantContrat(ensContrat, persIdCreationModification);
	}

	@Override
	public List<VueEnsContrat> getVueEnseignantContrat(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		
		return repository.getVueEnseignantContrat(noIndividu, annee, isFormatAnneeExerciceAnneeCivile);
	}

	@Override
	@Transactional
	public void supprimerEnseignantContrat(Long idEnseignant) {
	
		repository.supprimerEnseignantContrat(idEnseignant);
	}
	
	/**
	 * Unlike the other deletions, this one is keyed by the individual number rather than the
	 * teacher id.
	 */
	@Override
	@Transactional
	public void supprimerSynchroAgent(Integer noIndividu) {
	
		repository.supprimerSynchroAgent(noIndividu);
	}

	@Override
	public List<EnseignantVacation> getEnseignantVacation(Long idEnseignant) {
		
		return repository.getEnseignantVacation(idEnseignant);
	}

	@Override
	@Transactional
	public EnseignantVacation enregistrerEnseignantVacation(EnseignantVacation ensVacation, Long persIdCreationModification) {	
		
		if (ensVacation == null) {
			
			return ensVacation;
		}
		
		return repository.enregistrerEnseignantVacation(ensVacation, persIdCreationModification);
	}

	@Override
	@Transactional
	public Enseignant enregistrerEnseignant(Enseignant enseignant, Long persIdCreationModification) {
		
		if (enseignant == null) {
			
			return enseignant;
		}
		
		return repository.enregistrerEnseignant(enseignant, persIdCreationModification);
	}

	@Override
	public List<VueEnsVacation> getVueEnseignantVacation(Integer noIndividu, Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {
		
		return repository.getVueEnseignantVacation(noIndividu, annee, isFormatAnneeExerciceAnneeCivile);
	}

	@Override
	public List<VueEnsVacation> getVueEnseignantVacationNonTraites(Integer annee, boolean isFormatAnneeExerciceAnneeCivile) {

		return repository.getVueEnseignantVacationNonTraites(annee, isFormatAnneeExerciceAnneeCivile);
	}

	@Override
	@Transactional
	public void supprimerEnseignantVacation(Long idEnseignant) {
	
		repository.supprimerEnseignantVacation(idEnseignant);
	}

	@Override
	public boolean isEnseignantSansContrats(Long idEnseignant) {
		// Returns true when the repository gives a null or empty contract list, false when the
		// teacher has contracts.
		List<EnseignantContrat> listeContrats = repository.getEnseignantContrat(idEnseignant);
		if (listeContrats != null && !listeContrats.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean isEnseignantExists(Integer annee, Integer noIndividu, String temStatutaire) {
		
		return repository.isEnseignantExists(annee, noIndividu, temStatutaire);
	}

	@Override
	public Enseignant getEnseignant(Integer annee, Integer noIndividu, String temStatutaire) {
		
		return repository.getEnseignant(annee, noIndividu, temStatutaire);
	}

	/**
	 * Fetches careers for several teachers in one call; how an empty or null list is handled is
	 * left to the repository.
	 */
	@Override
	public List<EnseignantCarriere> getEnseignantsCarrieres(List<Long> idEnseignants) {
		return repository.getEnseignantsCarrieres(idEnseignants);
	}

	@Override
	public List<EnseignantContrat> getEnseignantsContrats(List<Long> idEnseignants) {
		return repository.getEnseignantsContrats(idEnseignants);
	}

}
