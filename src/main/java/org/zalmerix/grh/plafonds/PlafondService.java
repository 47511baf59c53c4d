/*
 * Validates plafond operations and delegates them to PlafondRepository, and computes the plafond
 * that applies to a situation. calculerPlafond reloads the corps by code through ICorpsService. It
 * then gathers every plafond for the year that matches the corps, grade, composante, department
 * and establishment, and keeps the one with the smallest HETD equivalent. Finally it weighs that
 * against an optional authorised-hours plafond and keeps the larger. The HETD equivalents come
 * from the shared CalculPlafondHelper instance and depend on the corps. Most public reads reject a
 * null year before querying.
 */
package org.zalmerix.grh.plafonds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.validation.ValidationException;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.corps.ICorpsService;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class PlafondService implements IPlafondService {
	private static Logger log = Logger.getLogger(PlafondService.class);

	@Autowired
	private PlafondRepository plafondRepository;

	@Autowired
	private ICorpsService corpsService;
	
	private CalculPlafondHelper plafondHelper = CalculPlafondHelper.getInstance();
	
	/**
	 * getPlafondMatchingComparator replaces its choice only when compare is positive. This natural
	 * order therefore selects the largest value, and MIN_COMPARATOR, with the operands swapped,
	 * selects the smallest.
	 */
	private Comparator<Double> MAX_COMPARATOR = new Comparator<Double>() {

		@Override
		public int compare(Double d1, Double d2) {
			return d1.compareTo(d2);
		}
	};
	private Comparator<Double> MIN_COMPARATOR = new Comparator<Double>() {

		@Override
		public int compare(Double d1, Double d2) {
			return d2.compareTo(d1);
		}
	};

	@Override
	@Transactional
	public Plafond enregistrerPlafond(Plafond plafond) throws PlafondValidationException {
		// A null plafond is returned as is, without error.
		if (plafond == null) {
			return plafond;
		}
		
		// The checks run in a fixed order, and each throws a new exception with only its own flag
		// set, so only the first failure is reported.
		if (!plafond.isHeureSaisie()) {
			throw new PlafondValidationException().heuresPourcentageNonSaisi();
		}
		
		if (plafond.isHeureEtPourcentageSaisis()) {
			throw new PlafondValidationException().heuresEtPourcentageSaisis();
		}
		
		if (!plafond.isStructCorpGradeValide()) {
			throw new PlafondValidationException().corpGradeStructNonSaisi();
		}
		
		return plafondRepository.enregistrerPlafond(plafond);
	}
	
	@Override
	@Transactional
	public void supprimerPlafond(Plafond plafond) {
		if (plafond == null || plafond.getIdPlafond() == null) {
			throw new ValidationException("Impossible de supprimer un plafond dont l'identifiant n'est pas renseigné");
		}
		plafondRepository.supprimerPlafond(plafond);
	}
	
	@Override
	@Transactional
	public void supprimerPlafondCorps(Plafond plafond, Integer annee) {
		// The year is checked before anything is deleted. supprimerPlafond then rejects a plafond
		// that is null or has no id, before getCorps is reached.
		verifierAnneeUniversitaire(annee);
		supprimerPlafond(plafond);
		CorpsRead corps = plafond.getCorps();
		if (corps != null) {
			// Also removes the grade plafonds of the same corps for that year. The grade list goes
			// through this service's own getPlafondsParGrade, which rejects a corps without a
			// code.
			plafondRepository.supprimerPlafonds(getPlafondsParGrade(corps, annee));
		}
	}

	@Override
	public Plafond calculerPlafond(CalculPlafondParam param) {
		CorpsRead corps = param.getCorps();
		if (corps != null && corps.getCode() != null) {
			// The caller's parameter is modified: its corps is replaced by the record loaded by
			// code, and later steps use that record.
			param.setCorps(corpsService.getCorpsByCode(corps.getCode()));
		}
		Plafond plafondMin = getMinPlafond(param);
		log.debug("calculerPlafond plafondMin:" + plafondMin);
		Plafond result = getMaxPlafondEtAutorisation(param, plafondMin);
		log.debug("calculerPlafond result:" + result);
		return result;
	}

	/**
	 * The authorised hours become a temporary plafond marked as an authorisation, and the larger
	 * HETD equivalent wins. For example, a minimum worth 192 HETD against an authorisation worth
	 * 250 HETD returns the authorisation. With one candidate that candidate is returned, and with
	 * none the result is null.
	 */
	private Plafond getMaxPlafondEtAutorisation(CalculPlafondParam param, Plafond plafondMin) {
		Double heuresAutorisee = param.getHeuresAutorisee();

		List<Plafond> plafonds = new ArrayList<Plafond>();
		
		if (heuresAutorisee != null) {
			Plafond plafondAutorisation = new Plafond();
			plafondAutorisation.setHeures(heuresAutorisee);
			plafondAutorisation.setAutorisation(true);
			plafonds.add(plafondAutorisation);
		}

		if (plafondMin != null) {
			plafonds.add(plafondMin);	
		}
		
		return getPlafondMatchingComparator(plafonds, param.getCorps(), MAX_COMPARATOR);
	}

	private Plafond getMinPlafond(CalculPlafondParam param) {
		CorpsRead corps = param.getCorps();
		GradeRead grade = param.getGrade();
		IStructure composante = param.getComposante();
		IStructure departement = param.getDepartement();
		Integer annee = param.getAnnee();

		// The year is checked here because calculerPlafond itself does not check it.
		verifierAnneeUniversitaire(annee);

		List<Plafond> plafonds = new ArrayList<Plafond>();
		// Each criterion adds candidates only when both it and its code are present. The
		// establishment plafond is always queried and is added last.
		if (corps != null && corps.getCode() != null)  {
			plafonds.addAll(plafondRepository.getPlafondsParCorp(corps, annee));
		}
		if (grade != null && grade.getCode() != null) {
			plafonds.addAll(plafondRepository.getPlafondsParGrade(grade, annee));
		}
		if (composante != null && composante.cStructure() != null) {
			plafonds.addAll(plafondRepository.getPlafondsParStructure(composante, annee));
		}
		if (departement != null && departement.cStructure() != null) {
			plafonds.addAll(plafondRepository.getPlafondsParStructure(departement, annee));
		}
		Plafond plafondEtablissement = plafondRepository.getPlafondEtablissement(annee);
		if (plafondEtablissement != null) {
			plafonds.add(plafondEtablissement);
		}

		return getPlafondMatchingComparator(plafonds, corps, MIN_COMPARATOR);
	}

	/**
	 * The first plafond seeds the choice and, compared with itself, gives 0, so nothing changes.
	 * Later ones replace it only on a strictly positive result, so ties keep the earlier
	 * candidate. Example with MIN_COMPARATOR and values 300, 250, 280: the seed is 300; 250
	 * replaces it because 300 compared to 250 is positive; 280 does not replace 250. An empty list
	 * returns null.
	 */
	private Plafond getPlafondMatchingComparator(List<Plafond> plafonds,CorpsRead corps, Comparator<Double> comparator) {
		Plafond plafondRetenu = null;
		
		for (Plafond plafond : plafonds) {
			if (plafondRetenu == null) {
				plafondRetenu = plafond;
			}
			Double equivalentHETDPlafond = plafondHelper.getEquivalentHETD(plafond, corps);

			// The retained plafond's equivalent is recomputed on every iteration rather than
			// cached.
			Double equivalentHETDPlafondRetenu = plafondHelper.getEquivalentHETD(plafondRetenu, corps);

		    if (comparator.compare(equivalentHETDPlafond, equivalentHETDPlafondRetenu) > 0) {
				plafondRetenu = plafond;
			}
		}
		return plafondRetenu;
	}

	@Override
	public Plafond getPlafondEtablissement(Integer annee) {
		verifierAnneeUniversitaire(annee);
		return plafondRepository.getPlafondEtablissement(annee);
	}
	
	@Override
	public Plafond getPlafondById(Long id) {
		if (id == null) {
			throw new ValidationException("Impossible de récupérer un plafond dont l'identifiant n'est pas renseigné");
		}
		return plafondRepository.getPlafondById(id);
	}

	@Override
	public List<Plafond> getPlafondsParStructure(Integer annee) {
		verifierAnneeUniversitaire(annee);
		return plafondRepository.getPlafondsParStructure(annee);
	}
	
	@Override
	public List<Plafond> getPlafondsParCorp(Integer annee) {
		verifierAnneeUniversitaire(annee);
		return plafondRepository.getPlafondsParCorp(annee);
	}

	@Override
	public List<Plafond> getPlafondsParGrade(CorpsRead corps, Integer annee) {
		verifierAnneeUniversitaire(annee);
		if (corps == null || corps.getCode() == null) {
			throw new ValidationException("Le corps est manquant");
		}
		return plafondRepository.getPlafondsParGrade(corps, annee);
	}

	private void verifierAnneeUniversitaire(Integer annee) {
		if (annee == null) {
			throw new ValidationException("L'année universitaire est manquante");
		}
	}
}
