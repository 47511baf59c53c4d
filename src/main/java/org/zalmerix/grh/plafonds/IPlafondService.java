package org.zalmerix.grh.plafonds;

import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsRead;

public interface IPlafondService {

	/**
	 * Declares PlafondValidationException, so callers must handle a rejected plafond.
	 */
	public Plafond enregistrerPlafond(Plafond plafond) throws PlafondValidationException;

	public void supprimerPlafond(Plafond plafond);

	public void supprimerPlafondCorps(Plafond plafond, Integer annee);

	public Plafond getPlafondEtablissement(Integer annee);

	public Plafond getPlafondById(Long idPlafond);

	public List<Plafond> getPlafondsParStructure(Integer annee);

	public List<Plafond> getPlafondsParCorp(Integer annee);

	public List<Plafond> getPlafondsParGrade(CorpsRead corps, Integer annee);

	/**
	 * @param param {@link CalculPlafondParam} les paramètres
	 * @return Le {@link Plafond} qui applique les périmètre demandé par les paramètres
	 */
	public Plafond calculerPlafond(CalculPlafondParam param);

}
