package org.zalmerix.grh.parametre;

public interface IParametreService {

	/**
	 * ParametreService returns null when no parameter has this key.
	 */
	public Parametre getParametrePourCle(String cle); 
	
}
