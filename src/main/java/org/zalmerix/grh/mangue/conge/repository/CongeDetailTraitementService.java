/*
 * Wraps the saving and deleting of leave treatment details in Spring transactions and passes the
 * period lookup straight to the repository.
 */
package org.zalmerix.grh.mangue.conge.repository;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class CongeDetailTraitementService implements ICongeDetailTraitementService {

	@Autowired
	private CongeDetailTraitementRepository congeDetailTraitementRepository;

	@Override
	@Transactional
	public void enregistrerCongeDetailTraitement(CongeDetailTraitement congeDetailTraitement) {
		this.congeDetailTraitementRepository.enregistrerCongeDetailTraitement(congeDetailTraitement);
	}

	/**
	 * The argument is a leave id, so every detail of that leave is removed through the by-leave
	 * delete rather than the single-detail one.
	 */
	@Override
	@Transactional
	public void supprimerCongeDetailTraitement(Integer idConge) {
		this.congeDetailTraitementRepository.supprimerCongeDetailTraitementParConge(idConge);
	}

	@Override
	public List<CongeDetailTraitement> getDetailsForAgentAndPeriode(Integer noIndividu, Timestamp dateDebut,
			Timestamp dateFin) {
		return this.congeDetailTraitementRepository.getDetailsForAgentAndPeriode(noIndividu, dateDebut, dateFin);
	}

}
