package org.zalmerix.grh.structure;

import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;

/**
 * Read-only queries on structures; StructureService is the implementation registered in
 * GRHServiceConfig.
 */
public interface IStructureService {

	/**
	 * @return la liste des composantes/départements d'enseignement valides (avec la structure père)
	 */
	List<IStructure> getListeCibleEnseignement();

	/**
	 * @return l'établissement
	 */
	IStructure getEtablissement();

}
