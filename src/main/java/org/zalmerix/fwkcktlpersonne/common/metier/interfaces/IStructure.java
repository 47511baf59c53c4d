/*
 * Contract for an organisational structure: its codes and labels, identifiers, addresses, type,
 * responsible person, secretariats and parent structure. Through this contract only the codes,
 * labels, type and parent can be changed.
 */
package org.zalmerix.fwkcktlpersonne.common.metier.interfaces;

import java.util.List;

/**
 * Une structure (établissement, composante, département...) et sa structure père
 */
public interface IStructure {

	String cStructure();

	String lcStructure();

	String llStructure();

	String getNomCompletAffichage();

	String displayCourt();

	String cRne();

	String siret();

	List<? extends IRepartPersonneAdresse> toRepartPersonneAdresses();

	/**
	 * ITypeStructure exposes only its group code, such as "CS" or "DE".
	 */
	ITypeStructure toTypeStructure();

	Integer grpEffectifs();

	IIndividu toResponsable();

	List<? extends ISecretariat> toSecretariats();

	String grpMotsClefs();

	IStructure toStructurePere();

	boolean isArchivee();

	boolean isRacine();

	void setCStructure(String cStructure);

	void setLcStructure(String lcStructure);

	void setLlStructure(String llStructure);

	void setTypeStructure(ITypeStructure typeStructure);

	void setStructurePere(IStructure pere);

}
