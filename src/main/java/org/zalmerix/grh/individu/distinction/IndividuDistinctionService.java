/*
 * Exposes the distinction lookups and an individual's distinctions by passing every call straight
 * to the injected IndividuDistinctionRepository, adding no logic of its own.
 */
package org.zalmerix.grh.individu.distinction;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class IndividuDistinctionService implements IIndividuDistinctionService {
	
	@Autowired
	private IndividuDistinctionRepository repository;
	
	@Override
	public List<Distinction> getDistinctions() {
		return repository.getDistinctions();
	}

	@Override
	public Distinction getDistinction(String codeDistinction) {
		return repository.getDistinction(codeDistinction);
	}
	
	@Override
	public List<DistinctionNiveau> getDistinctionNiveaux() {
		return repository.getDistinctionNiveaux();
	}

	@Override
	public List<IndividuDistinction> getIndividuDistinctions(Integer noIndividu) {
		return repository.getIndividuDistinction(noIndividu);
	}
	
	@Override
	@Transactional
	public IndividuDistinction enregistrerUneDistinction(IndividuDistinction individuDistinction) {
		return repository.enregistrerUneDistinction(individuDistinction);
	}
	
	@Override
	@Transactional
	public void supprimerUneDistinction(Integer  noSeqIndividuDistinction) {
		repository.supprimerUneDistinction(noSeqIndividuDistinction);
	}

}
