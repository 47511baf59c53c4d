package org.zalmerix.grh.plafonds;

import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;

/**
 * Classe chargée de faire les calcule métier de plafonds
 *
 */
public final class CalculPlafondHelper {

	private static CalculPlafondHelper INSTANCE;
	
	private CalculPlafondHelper() {
	}

	public static CalculPlafondHelper getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CalculPlafondHelper();
		}

		return INSTANCE;
	}
	
	/**
	 * Méthode qui permet de convertir une valeur de plafond de pourcentage en nombre d&rsquo;heures 
	 * @param plafond {@link Plafond} utilisé pour le calcule
	 * @param corps {@link CorpsRead} d'application
	 * @return Le nombre d&rsquo;heures qui s&rsquo;applique au corps
	 */
	public Double getEquivalentHETD(Plafond plafond, CorpsRead corps) {
		
		if (plafond == null) {
			return null;
		}
		// Explicit hours win; the percentage is only converted when heures is null.
		final Double heures = plafond.getHeures();
		if (heures != null) {
			return heures;
		}
		
		// Without a corps the percentage cannot be converted, so only explicit hours are ever
		// returned.
		if (corps == null) {
			return null;
		}
		final Integer potentiel = corps.getPotentielBrut();
		final Long pourcentage = plafond.getPourcentage();
		if (pourcentage != null && potentiel != null) {
			// Dividing by 100d avoids integer division: 33 % of a potentiel of 200 gives 66.0, not
			// 0.
			return pourcentage.longValue() / 100d * potentiel;
		}
		// Null when the percentage or the corps potentielBrut is missing.
		return null;
	}
	
	/**
	 * Méthode qui permet de convertir une valeur de plafond de pourcentage en nombre d&rsquo;heures. Le corps est pris sur le plafond, ou à défaut sur son grade.
	 * @param plafond {@link Plafond} contenant un corps ou un grade
	 * @return Le nombre d&rsquo;heures qui s&rsquo;applique au corps
	 */
	public Double getEquivalentHETD(Plafond plafond) {
		
		if (plafond == null) {
			return null;
		}
		
		
		// The plafond's own corps wins over the corps of its grade.
		final CorpsRead corps = plafond.getCorps();
		if (corps != null) {
			return getEquivalentHETD(plafond, corps);
		}
		final GradeRead grade = plafond.getGrade();
		if (grade != null) {
			// grade.getCorps() may be null; the two-argument method then falls back to explicit
			// hours.
			return getEquivalentHETD(plafond, grade.getCorps());
		}
		return getEquivalentHETD(plafond, null);
	}


}
