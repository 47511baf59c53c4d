/*
 * Forwards each IAncienneteService call to the autowired AncienneteRepository with unchanged
 * arguments and results. Only enregistrerAnciennete and supprimerAnciennete carry @Transactional,
 * so saves and deletes run in a Spring transaction, while reads rely on any transaction the caller
 * already has. enregistrerAnciennete adds one guard: a null entity is returned without any call to
 * the repository.
 */
package org.zalmerix.grh.anciennete;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation des services liés aux anciennetés.
 *
 */
public class AncienneteService implements IAncienneteService {

	@Autowired
	private AncienneteRepository repository;

	@Override
	@Transactional
	public Anciennete enregistrerAnciennete(Anciennete anciennete, Long persIdCreationModification) {
		// A null entity yields null with no database access, so callers need no null check before
		// saving.
		if (anciennete == null) {
			return anciennete;
		}
		
		// The repository picks insert or update from the entity's id, and either one runs inside
		// this method's transaction.
		return repository.enregistrerAnciennete(anciennete, persIdCreationModification);
	}

	@Override
	public Anciennete getAncienneteParId(Long idAnciennete) {
		return repository.getAncienneteParId(idAnciennete);
	}
	
	@Override
	public List<Anciennete> getAnciennetesPourCarriere(Integer noDossierPers, Integer noSeqCarriere) {
		return repository.getAnciennetesPourCarriere(noDossierPers, noSeqCarriere);
	}

	@Override
	public List<Anciennete> getAnciennetesPourElementCarriere(
			Integer noDossierPers, Integer noSeqCarriere, Integer noSeqElement) {
		return repository.getAnciennetesPourElementCarriere(noDossierPers, noSeqCarriere, noSeqElement);
	}

	@Override
	public List<Anciennete> getReductionsNonUtilisees(Integer noDossierPers, String cGrade) {
		return repository.getReductionsNonUtilisees(noDossierPers, cGrade);
	}

	@Override
	public List<Anciennete> getConservationsNonUtilisees(Integer noDossierPers, String cCorps) {
		return repository.getConservationsNonUtilisees(noDossierPers, cCorps);
	}

	@Override
	public Integer getNbAnciennetesNonUtiliseesPourCarriere(Integer noDossierPers, Integer noSeqCarriere) {
		return repository.getNbAnciennetesNonUtiliseesPourCarriere(noDossierPers, noSeqCarriere);
	}

	@Override
	@Transactional
	public void supprimerAnciennete(Long idAnciennete) {
		repository.supprimerAnciennete(idAnciennete);
	}

	@Override
	public List<Anciennete> getAnciennetes() {
		return repository.getAnciennetes();
	}
	
	@Override
	public List<Anciennete> getAnciennetesParNoArrete(String noArrete) {
		return repository.getAnciennetesParNoArrete(noArrete);
	}
}
