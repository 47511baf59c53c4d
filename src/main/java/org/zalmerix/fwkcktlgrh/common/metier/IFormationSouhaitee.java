package org.zalmerix.fwkcktlgrh.common.metier;

/**
 * Accès aux données d'une formation souhaitée dans une évaluation
 */
public interface IFormationSouhaitee {
	


	public EOEvaluation toEvaluation();

	public String domaine();

	public String sousDomaine();

	public String libelle();
	
	public TypeDeFormationSouhaitee getTypeFormationSouhaitee(); 
	
	/**
	 * EOEvaluationDispositif returns an empty string here and for libelleAvis.
	 */
	public String typeFormation();
	
	public String libelleAvis();



}
