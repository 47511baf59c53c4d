/*
 * Service contract for listing teaching corps by year, finding one by code, and saving one.
 */
package org.zalmerix.grh.carriere.corps;

import java.util.List;

public interface ICorpsService {
	
	public List<CorpsRead> getCorpsEnseignant(Integer annee) ;

	public CorpsRead getCorpsByCode(String code) ;

	public CorpsRead enregistrerCorps(CorpsRead corps)  ;

}
