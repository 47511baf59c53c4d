/*
 * Default IStructureService that forwards each call unchanged to StructureRepository.
 */
package org.zalmerix.grh.structure;

import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implémentation par défaut de {@link IStructureService}
 *
 */
public class StructureService implements IStructureService {

	/**
	 * Filled by the context after GRHServiceConfig builds the service with new; an instance
	 * created outside the context keeps it null.
	 */
	@Autowired
	private StructureRepository repository;

	@Override
	public List<IStructure> getListeCibleEnseignement() {
		return repository.getListeCibleEnseignement();
	}


	@Override
	public IStructure getEtablissement() {
		return repository.getEtablissement();
	}


}
