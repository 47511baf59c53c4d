package org.zalmerix.fwkcktlwebapp.common.util;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Date helpers. Comparisons and day counts work on calendar days: the time of day is ignored.
 */
public class DateUtils {

	/**
	 * Number of days in an accounting month.
	 */
	public static final int NB_JOURS_COMPTABLES_MENSUELS = 30;

	/**
	 * Type of reference year for a civil year (1 January to 31 December). Any other type is a
	 * school year, from 1 September to 31 August, named after the year it starts in.
	 */
	private static final String ANNEE_CIVILE = "C";
	private static final int MOIS_DEBUT_ANNEE_SCOLAIRE = 9;

	private static final String APRES_MIDI = "pm";
	private static final String MATIN = "am";

	/**
	 * An int that a method fills in for its caller.
	 */
	public static class IntRef {
		public int value;
	}

	public static Date today() {
		return new Date();
	}

	public static Date ajouterJour(Date date, int nbJours) {
		return new DateTime(date).plusDays(nbJours).toDate();
	}

	public static Date ajouterMois(Date date, int nbMois) {
		return new DateTime(date).plusMonths(nbMois).toDate();
	}

	public static boolean isBefore(Date date1, Date date2) {
		return jour(date1).isBefore(jour(date2));
	}

	public static boolean isAfter(Date date1, Date date2) {
		return jour(date1).isAfter(jour(date2));
	}

	public static boolean isEquals(Date date1, Date date2) {
		return jour(date1).isEqual(jour(date2));
	}

	/**
	 * Number of days from dateDebut to dateFin: 0 for the same day, negative when dateFin comes
	 * first.
	 */
	public static int nbJoursEntreDates(Date dateDebut, Date dateFin) {
		return Days.daysBetween(jour(dateDebut), jour(dateFin)).getDays();
	}

	/**
	 * Number of days between two dates, the end day counted when inclusif. In accounting days
	 * (comptable), a whole month counts 30 days and, in a month partly covered, the 31st does not
	 * count.
	 */
	public static float nbJoursEntre(Date dateDebut, Date dateFin, boolean inclusif, boolean comptable) {
		LocalDate debut = jour(dateDebut);
		LocalDate fin = inclusif ? jour(dateFin) : jour(dateFin).minusDays(1);
		if (!comptable) {
			return Days.daysBetween(debut, fin).getDays() + 1;
		}
		int nbJours = 0;
		LocalDate debutMois = debut;
		while (!debutMois.isAfter(fin)) {
			LocalDate dernierJourMois = debutMois.dayOfMonth().withMaximumValue();
			LocalDate finMois = dernierJourMois.isBefore(fin) ? dernierJourMois : fin;
			if (debutMois.getDayOfMonth() == 1 && finMois.equals(dernierJourMois)) {
				nbJours += NB_JOURS_COMPTABLES_MENSUELS;
			} else {
				nbJours += Math.min(finMois.getDayOfMonth(), NB_JOURS_COMPTABLES_MENSUELS) - debutMois.getDayOfMonth() + 1;
			}
			debutMois = dernierJourMois.plusDays(1);
		}
		return nbJours;
	}

	/**
	 * Number of days from dateDebut to dateFin, both counted, less half a day for a start in the
	 * afternoon ("pm") and half a day for an end in the morning ("am").
	 */
	public static float nbJoursEntre(Date dateDebut, String amPmDebut, Date dateFin, String amPmFin) {
		float nbJours = nbJoursEntreDates(dateDebut, dateFin) + 1;
		if (APRES_MIDI.equals(amPmDebut)) {
			nbJours -= 0.5f;
		}
		if (MATIN.equals(amPmFin)) {
			nbJours -= 0.5f;
		}
		return nbJours;
	}

	/**
	 * Number of whole months from dateDebut to dateFin, the end day counted when inclusif.
	 */
	public static int moisEntre(Date dateDebut, Date dateFin, boolean inclusif) {
		return Months.monthsBetween(jour(dateDebut), finPeriode(dateFin, inclusif)).getMonths();
	}

	/**
	 * Splits the time from dateDebut to dateFin, the end day counted when inclusif, into years,
	 * months and days.
	 */
	public static void joursMoisAnneesEntre(Date dateDebut, Date dateFin, IntRef annees, IntRef mois, IntRef jours, boolean inclusif) {
		Period periode = new Period(jour(dateDebut), finPeriode(dateFin, inclusif), PeriodType.yearMonthDay());
		annees.value = periode.getYears();
		mois.value = periode.getMonths();
		jours.value = periode.getDays();
	}

	/**
	 * The reference year (civil or school year, see ANNEE_CIVILE) that contains the date.
	 */
	public static Integer getAnneePourDate(Date date, String typeAnnee) {
		LocalDate jour = jour(date);
		if (ANNEE_CIVILE.equals(typeAnnee) || jour.getMonthOfYear() >= MOIS_DEBUT_ANNEE_SCOLAIRE) {
			return jour.getYear();
		}
		return jour.getYear() - 1;
	}

	/**
	 * First day of a reference year.
	 */
	public static Date debutAnnee(int annee, String typeAnnee) {
		int mois = ANNEE_CIVILE.equals(typeAnnee) ? 1 : MOIS_DEBUT_ANNEE_SCOLAIRE;
		return new LocalDate(annee, mois, 1).toDate();
	}

	/**
	 * Last day of a reference year.
	 */
	public static Date finAnnee(int annee, String typeAnnee) {
		return new LocalDate(debutAnnee(annee, typeAnnee)).plusYears(1).minusDays(1).toDate();
	}

	public static Date getDebutAnneePourDate(Date date, String typeAnnee) {
		return debutAnnee(getAnneePourDate(date, typeAnnee), typeAnnee);
	}

	public static Date getFinAnneePourDate(Date date, String typeAnnee) {
		return finAnnee(getAnneePourDate(date, typeAnnee), typeAnnee);
	}

	private static LocalDate jour(Date date) {
		return LocalDate.fromDateFields(date);
	}

	private static LocalDate finPeriode(Date dateFin, boolean inclusif) {
		return inclusif ? jour(dateFin).plusDays(1) : jour(dateFin);
	}

}
