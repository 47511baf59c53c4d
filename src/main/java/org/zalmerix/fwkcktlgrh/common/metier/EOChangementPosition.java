/*
 * Business entity for an individual's change of administrative position, with derived display
 * values and static finders. Instance accessors turn the O/N validity flag into a boolean, read
 * and write dates as formatted strings through SuperFinder, and pick an establishment label or
 * fall back to a free-text place. The static finders build qualifiers for the linked individual,
 * the "O" validity flag, an optional period, a detachment type or a position code, then fetch
 * results sorted by start date. Insert and update validation runs the business checks and the
 * pre-save checks before the inherited validation.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;
import com.webobjects.foundation.NSValidation;

import er.extensions.eof.ERXQ;
import er.extensions.eof.ERXS;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktldroitsutils.common.util.MyDateCtrl;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.IChangementPosition;
import org.zalmerix.fwkcktlgrh.modele.SuperFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;
import org.zalmerix.grh.enseignant.TypeDetachement;

public class EOChangementPosition extends _EOChangementPosition implements IChangementPosition {
	/**
	 * Shared sort orderings on the position start or end date, reused by the period finders below,
	 * which sort ascending by start date.
	 */
	public static EOSortOrdering SORT_DATE_DEBUT_ASC = EOSortOrdering.sortOrderingWithKey(
			EOChangementPosition.D_DEB_POSITION_KEY, EOSortOrdering.CompareAscending);
	public static EOSortOrdering SORT_DATE_DEBUT_DESC = EOSortOrdering.sortOrderingWithKey(
			EOChangementPosition.D_DEB_POSITION_KEY, EOSortOrdering.CompareDescending);
	public static EOSortOrdering SORT_DATE_FIN_ASC = EOSortOrdering.sortOrderingWithKey(
			EOChangementPosition.D_FIN_POSITION_KEY, EOSortOrdering.CompareAscending);
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_DEBUT_ASC =
			new NSArray<EOSortOrdering>(SORT_DATE_DEBUT_ASC);
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_DEBUT_DESC =
			new NSArray<EOSortOrdering>(SORT_DATE_DEBUT_DESC);

	private static Logger log = Logger.getLogger(EOChangementPosition.class);

	/**
	 * Only the exact value "O" counts as valid; a null flag or any other value gives false.
	 */
	public boolean estValide() {
		return temValide() != null && temValide().equals("O");
	}

	/**
	 * Writes "N" for false, so the flag never becomes null through this setter.
	 */
	public void setEstValide(boolean aBool) {
		setTemValide(aBool ? "O" : "N");
	}

	public String dateDebutFormatee() {
		return SuperFinder.dateFormatee(this, D_DEB_POSITION_KEY);
	}

	public void setDateDebutFormatee(String uneDate) {
		SuperFinder.setDateFormatee(this, D_DEB_POSITION_KEY, uneDate);
	}

	public String dateFinFormatee() {
		return SuperFinder.dateFormatee(this, D_FIN_POSITION_KEY);
	}

	public void setDateFinFormatee(String uneDate) {
		SuperFinder.setDateFormatee(this, D_FIN_POSITION_KEY, uneDate);
	}

	public String dateArreteFormatee() {
		return SuperFinder.dateFormatee(this, "dArretePosition");
	}

	public void setDateArreteFormatee(String uneDate) {
		SuperFinder.setDateFormatee(this, "dArretePosition", uneDate);
	}

	/**
	 * Reads the stage flag of the linked position, so toPosition() must not be null; a missing
	 * flag gives false.
	 */
	public boolean peutSuivreStage() {
		return toPosition().temStagiaire() != null && toPosition().temStagiaire().equals("O");
	}

	public Integer noDossierPers() {
		return toIndividu().noIndividu();
	}

	public String libellePosition() {
		return toPosition().lcPosition();
	}

	/**
	 * Returns the long label of the destination establishment, or an empty string when there is
	 * none.
	 */
	public String lcEtabPosition() {
		String libelleRne = "";
		if (toRne() != null) {
			libelleRne = toRne().llRne();
		}
		return libelleRne;
	}

	public String lcEtabOrigPosition() {
		// Without an establishment of origin, an empty string is returned rather than null.
		return toRneOrigine() != null ? toRneOrigine().lcRne() : "";
	}

	/**
	 * Prefers the destination establishment's long label and falls back to the free-text
	 * lieuPosition field when no establishment is linked.
	 */
	public String lieuDestin() {
		if (toRne() != null) {
			return toRne().llRne();
		} else {
			return lieuPosition();
		}
	}

	/**
	 * Same choice as lieuDestin, on the establishment of origin and the lieuPositionOrig field.
	 */
	public String lieuOrigine() {
		if (toRneOrigine() != null) {
			return toRneOrigine().llRne();
		} else {
			return lieuPositionOrig();
		}
	}

	/**
	 * Returns null, not an empty array, for a null individual; otherwise all valid positions of
	 * that individual, latest start first.
	 */
	public static NSArray<EOChangementPosition> positionsValidesForIndividu(EOEditingContext ec, EOIndividu ind) {
		if (ind == null) {
			return null;
		}
		EOQualifier qual = ERXQ.equals(TO_INDIVIDU_KEY, ind);
		qual = ERXQ.and(qual, ERXQ.equals(TEM_VALIDE_KEY, "O"));
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_DEB_POSITION_KEY).array();
		return fetchAll(ec, qual, sorts);
	}

	/**
	 * Keeps positions already started and still running, meaning the end date is null or today or
	 * later. A position started last month with no end date matches, and one that ended yesterday
	 * does not. Among the matches, the one with the latest start date is returned.
	 */
	public static EOChangementPosition dernierePositionValideCouranteForIndividu(EOEditingContext ec, EOIndividu ind) {
		if (ind == null) {
			return null;
		}
		EOQualifier qualifier = ERXQ.and(
				TO_INDIVIDU.eq(ind),
				TEM_VALIDE.eq("O"),
				D_DEB_POSITION.lessThanOrEqualTo(MyDateCtrl.getDateJour()),
				ERXQ.or(D_FIN_POSITION.isNull(), D_FIN_POSITION.greaterThanOrEqualTo(MyDateCtrl.getDateJour())));
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_DEB_POSITION_KEY).array();
		return fetchFirstByQualifier(ec, qualifier, sorts);
	}

	/**
	 * Validation du changement de position avant inscription en base
	 */
	public void validateForInsert() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}

	/**
	 * Validation du changement de position avant mise à jour en base
	 */
	public void validateForUpdate() throws NSValidation.ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	/**
	 * Validation du changement de position avant suppression en base
	 */
	public void validateForDelete() throws NSValidation.ValidationException {
		super.validateForDelete();
	}

	public void validateObjectMetier() throws NSValidation.ValidationException {
	}

	public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
	}

	/**
	 * Recherche les ChangementsPosition (avec le type de détachement donné, ie interne/externe) qui sont
	 * valides pour l'individu/edc, dont la date de début ou la date de fin est
	 * comprise entre debutPeriode et finPeriode.
	 */
	private static NSArray<EOChangementPosition> rechercherChangementsPourIndividuEtPeriodeEtTypeDetachement(
			EOEditingContext edc, Integer noIndividu, NSTimestamp debutPeriode, NSTimestamp finPeriode,
			TypeDetachement typeDetachement) {
		// Starts from the shared validity, individual and period conditions, then adds the
		// detachment type code; all of them are combined with AND.
		NSMutableArray<EOQualifier> qualifiers = getQualifierForValiditeEtPeriode(noIndividu, debutPeriode, finPeriode);

		qualifiers.add(ERXQ.equals(EOChangementPosition.TYPE_DETACHEMENT_KEY, typeDetachement.getCode()));

		return fetchAll(edc, new EOAndQualifier(qualifiers), SORT_ARRAY_DATE_DEBUT_ASC);
	}

	/**
	 * Returns a mutable list so callers can append more conditions before wrapping it in an
	 * EOAndQualifier. The individual is matched by its number through the toIndividu relationship.
	 */
	private static NSMutableArray<EOQualifier> getQualifierForValiditeEtPeriode(Integer noIndividu, NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();

		// La position est valide
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("temValide=%@", new NSArray<String>("O")));
		// L'individu est celui passé en param
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("toIndividu.noIndividu=%@", new NSArray<Integer>(noIndividu)));

		// Si la période n'est pas nulle, on conditionne la recherche aux dates passées
		if (debutPeriode != null) {
			// When debutPeriode is null no period filter is added and finPeriode is ignored, so
			// every valid position of the individual is returned.
			qualifiers.addObject(SuperFinder.qualifierPourPeriode(EOChangementPosition.D_DEB_POSITION_KEY, debutPeriode,
					EOChangementPosition.D_FIN_POSITION_KEY, finPeriode));
		}
		return qualifiers;
	}

	/**
	 * individu must not be null, because its number is read before any query is built.
	 */
	public static NSArray<EOChangementPosition> rechercherChangementsInternesPourIndividuEtPeriode(EOEditingContext edc, EOIndividu individu,
			NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		return rechercherChangementsPourIndividuEtPeriodeEtTypeDetachement(edc, individu.noIndividu(), debutPeriode, finPeriode, TypeDetachement.INTERNE);
	}

	public static NSArray<EOChangementPosition> rechercherChangementsInternesPourIndividuEtPeriode(EOEditingContext edc, Integer noIndividu,
			NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		return rechercherChangementsPourIndividuEtPeriodeEtTypeDetachement(edc, noIndividu, debutPeriode, finPeriode, TypeDetachement.INTERNE);
	}

	/**
	 * Same validity and period conditions as the internal search, without any detachment type
	 * filter, so every detachment type is returned, sorted by ascending start date.
	 */
	public static NSArray<EOChangementPosition> rechercherChangementsPourIndividuEtPeriode(EOEditingContext edc, EOIndividu individu,
			NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		NSMutableArray<EOQualifier> qualifiers = getQualifierForValiditeEtPeriode(individu.noIndividu(), debutPeriode, finPeriode);
		return fetchAll(edc, new EOAndQualifier(qualifiers), SORT_ARRAY_DATE_DEBUT_ASC);
	}

	/**
	 * True when at least one valid position with code "SNAT" matches the individual and the
	 * optional period.
	 */
	public static boolean individuAuServiceMilitairePourPeriode(EOEditingContext editingContext, EOIndividu individu, NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		return individuOccupePositionPendantPeriode(editingContext, individu, "SNAT", debutPeriode, finPeriode);
	}

	private static boolean individuOccupePositionPendantPeriode(EOEditingContext editingContext, EOIndividu individu, String position, NSTimestamp debutPeriode,
			NSTimestamp finPeriode) {
		// A null or empty fetch result both mean the individual did not hold that position.
		NSArray changements = positionsPourTypePendantPeriode(editingContext, individu, position, debutPeriode, finPeriode);
		return (changements != null && changements.count() > 0);
	}

	private static NSArray positionsPourTypePendantPeriode(EOEditingContext edc, EOIndividu individu, String position, NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		// The argument order must follow the %@ placeholders in the format string: the individual
		// first, then the position code.
		NSMutableArray args = new NSMutableArray(individu);
		args.addObject(position);

		// The validity value "O" is written directly in the format string, so only the individual
		// and the position code are passed as arguments.
		String stringQualifier = TO_INDIVIDU_KEY + "=%@ AND " + TEM_VALIDE_KEY + " = 'O' AND " + TO_POSITION_KEY + "." + EOPosition.C_POSITION_KEY + " = %@";
		NSMutableArray qualifiers = new NSMutableArray();

		EOQualifier qualifier = EOQualifier.qualifierWithQualifierFormat(stringQualifier, args);
		qualifiers.addObject(qualifier);

		// As in getQualifierForValiditeEtPeriode, a null start date leaves the period
		// unconstrained.
		if (debutPeriode != null) {
			qualifier = SuperFinder.qualifierPourPeriode(D_DEB_POSITION_KEY, debutPeriode, D_FIN_POSITION_KEY, finPeriode);
			qualifiers.addObject(qualifier);
		}
		qualifier = new EOAndQualifier(qualifiers);
		NSArray sorts = new NSArray(EOSortOrdering.sortOrderingWithKey(D_DEB_POSITION_KEY, EOSortOrdering.CompareDescending));
		// Fetches by the entity name given here, ordered by descending start date, through the
		// caller's editing context.
		EOFetchSpecification myFetch = new EOFetchSpecification("Fwkgrh_ChangementPosition", qualifier, sorts);
		return edc.objectsWithFetchSpecification(myFetch);
	}

}
