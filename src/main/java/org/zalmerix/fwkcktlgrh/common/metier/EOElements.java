/*
 * Career elements of an individual: static finders build EOF qualifiers and fetch elements by
 * individual, career, date or teacher status, and instance methods derive pay indices and a
 * validity flag. Every finder keeps only elements whose temValide is "O" and temProvisoire is "N",
 * and most also require the career's temValide to be "O". Single-result finders pass their
 * qualifier to fetchFirstByQualifier, while the array finders sort by start or end date. Two
 * finders build a qualifier format string filled by positional arguments. indiceMajore depends on
 * indiceBrut, which looks up chevron and then echelon passages at the element's end date.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;
import com.webobjects.foundation.NSValidation;

import er.extensions.eof.ERXQ;
import er.extensions.eof.ERXS;

import org.zalmerix.fwkcktldroitsutils.common.util.MyDateCtrl;
import org.zalmerix.fwkcktlgrh.common.GRHUtilities;
import org.zalmerix.fwkcktlgrh.modele.SuperFinder;
import org.zalmerix.fwkcktlpersonne.common.metier.EOCorps;
import org.zalmerix.fwkcktlpersonne.common.metier.EOGrade;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndice;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;
import org.zalmerix.fwkcktlpersonne.common.metier.EOPassageChevron;
import org.zalmerix.fwkcktlpersonne.common.metier.EOPassageEchelon;

public class EOElements extends _EOElements {

    // TRI
    public static EOSortOrdering SORT_DATE_DEBUT_ASC = new EOSortOrdering(D_EFFET_ELEMENT_KEY, EOSortOrdering.CompareAscending);
    /**
     * Shared sort orderings on the start and end dates; rechercherElementADate passes
     * SORT_DATE_DEBUT_DESC so the latest-starting match is ordered first.
     */
    public static EOSortOrdering SORT_DATE_FIN_ASC = new EOSortOrdering(D_FIN_ELEMENT_KEY, EOSortOrdering.CompareAscending);
    public static EOSortOrdering SORT_DATE_DEBUT_DESC = new EOSortOrdering(D_EFFET_ELEMENT_KEY, EOSortOrdering.CompareDescending);
    public static EOSortOrdering SORT_DATE_FIN_DESC = new EOSortOrdering(D_FIN_ELEMENT_KEY, EOSortOrdering.CompareDescending);
	/**
	 * One-element arrays wrapping the orderings above, for fetch methods that take an NSArray of
	 * sort orderings.
	 */
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_DEBUT_ASC = new NSArray<EOSortOrdering>(SORT_DATE_DEBUT_ASC);
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_FIN_ASC = new NSArray<EOSortOrdering>(SORT_DATE_FIN_ASC);
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_DEBUT_DESC = new NSArray<EOSortOrdering>(SORT_DATE_DEBUT_DESC);
	public static NSArray<EOSortOrdering> SORT_ARRAY_DATE_FIN_DESC = new NSArray<EOSortOrdering>(SORT_DATE_FIN_DESC);

	/**
	 * Flag values stored in temValide and temProvisoire. TEM_VALIDE_NON also serves as the
	 * temProvisoire value meaning "not provisional", so a valid final element has temValide "O"
	 * and temProvisoire "N".
	 */
	public static final String TEM_VALIDE_OUI = "O";
	public static final String TEM_VALIDE_NON = "N";

    public EOElements() {
        super();
    }

    /**
     * Renvoie l'élément courant pour l'individu par rapport à la date du jour.
     */
    public static EOElements elementCourant(EOEditingContext ec, EOIndividu individu) {
		// Today must fall inside the element: it started on or before today and either has no end
		// date or ends today or later. With today the 10th, an element from the 1st to the 9th is
		// excluded, while one from the 1st with no end is kept.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY, TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, MyDateCtrl.getDateJour()),

				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, MyDateCtrl.getDateJour())
				)
		);
		// No sort ordering is passed, so if several elements cover today, this code does not
		// decide which one comes back.
		return fetchFirstByQualifier(ec, qualifier);
    }    

    /**
     * Renvoie le premier élément valide de l'individu sur la période.
     */
    public static EOElements elementsurPeriode(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {
		// The element must cover the whole period, not just overlap it: it starts on or before
		// dateDebut and is either open-ended or ends on or after dateFin. For a period from the
		// 1st to the 31st, an element starting on the 5th or ending on the 20th is rejected.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY, TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),

				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		return fetchFirstByQualifier(ec, qualifier);

    }

	/**
     * Renvoie le premier élément d'enseignant valide de l'individu sur la période.
     */
    public static EOElements elementEnseignantsurPeriode(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {
		// Same full-coverage rule as elementsurPeriode, plus the condition that the element's
		// corps has a population type whose temEnseignant flag is "O"; that path is written as
		// string keys.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),

				ERXQ.equals(TO_CORPS.dot("toTypePopulation").dot("temEnseignant").key(), "O"),

				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),
				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		return fetchFirstByQualifier(ec, qualifier);
    }

	/**
     * Renvoie le premier élément valide de l'individu sur la période.
     */
    public static EOElements elementsurPeriode(EOEditingContext ec, EOCarriere carriere, EOIndividu individu,
    										   NSTimestamp dateDebut, NSTimestamp dateFin) {
		// The filters and the full-coverage rule are the same as in the overload without a career,
		// limited further to the given career.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE_KEY, carriere),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),
				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		return fetchFirstByQualifier(ec, qualifier);
    }

    public static NSArray<EOElements> elementsEnseignantSurPeriode(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {

		// Same filters as elementEnseignantsurPeriode, but every matching element is returned
		// instead of only the first.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.equals(EOElements.TO_CORPS.dot("toTypePopulation").dot("temEnseignant").key(), "O"),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),
				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		// Results are ordered by start date, latest first.
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_EFFET_ELEMENT_KEY).array();
		return EOElements.fetchAll(ec, qualifier, sorts);
    }

	/**
     * Fournit un tableau d'élément valides dans la période passée.
     */
    public static NSArray<EOElements> elementsSurPeriode(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {
		// Array form of the career-free elementsurPeriode: every element covering the whole
		// period, latest start first.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),
				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_EFFET_ELEMENT_KEY).array();
		return EOElements.fetchAll(ec, qualifier, sorts);    }

	/**
     * Fournit un tableau d'éléments valides dans la période et la carriere passée.
     */
    public static NSArray<EOElements> elementsSurPeriodeEtCarriere(EOEditingContext ec, EOIndividu individu,NSTimestamp dateDebut, NSTimestamp dateFin, EOCarriere carriere) {

		// The career is fixed by the caller and its own temValide flag is not tested here, unlike
		// the other period finders; the element must still cover the whole period.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE_KEY, carriere),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, individu),
				ERXQ.lessThanOrEqualTo(D_EFFET_ELEMENT_KEY, dateDebut),
				ERXQ.or(
						ERXQ.isNull(D_FIN_ELEMENT_KEY),
						ERXQ.greaterThanOrEqualTo(D_FIN_ELEMENT_KEY, dateFin)
				)
		);
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_EFFET_ELEMENT_KEY).array();
		return EOElements.fetchAll(ec, qualifier, sorts);
    }

    /**
     * Retourne les éléments de carrière valides de l'individu, du plus récent au plus ancien.
     */
    public static NSArray<EOElements> eltsCarrieresForIndividu(EOEditingContext ec, EOIndividu ind) {

        // A null individual yields null rather than an empty array, so callers must test for null
        // before iterating.
        if (ind == null) return null;

		// No date filter: this selects every valid, non-provisional element on a valid career,
		// whatever its period.
		EOQualifier qual = ERXQ.and(
				ERXQ.equals(TEM_VALIDE_KEY,TEM_VALIDE_OUI),
				ERXQ.equals(TO_CARRIERE.dot(EOCarriere.TEM_VALIDE_KEY).key(), TEM_VALIDE_OUI),
				ERXQ.equals(TEM_PROVISOIRE_KEY, EOElements.TEM_VALIDE_NON),
				ERXQ.equals(TO_INDIVIDU_KEY, ind)
		);
		NSArray<EOSortOrdering> sorts = ERXS.descInsensitive(D_EFFET_ELEMENT_KEY).array();
		return EOElements.fetchAll(ec, qual, sorts);    }

    /**
	 * @param edc
	 * @param individu L'individu.
	 * @param dateReference La date de reference ou l'on veut l'element.
	 * @return L'element à la date demandée.
	 */
	public static EOElements rechercherElementADate(EOEditingContext edc, EOIndividu individu, NSTimestamp dateReference) {
		// Four conditions are ANDed: the individual, temValide "O", temProvisoire "N", and a
		// period test built by SuperFinder with dateReference as both bounds. The career's flag is
		// not tested here.
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(getQualifierIndividu(individu));
		qualifiers.addObject(getQualifierValide());
		qualifiers.addObject(getQualifierNonProvisoire());
		qualifiers.addObject(SuperFinder.qualifierPourPeriode(D_EFFET_ELEMENT_KEY, dateReference, D_FIN_ELEMENT_KEY, dateReference));

		return fetchFirstByQualifier(edc, new EOAndQualifier(qualifiers), new NSArray<EOSortOrdering>(SORT_DATE_DEBUT_DESC));
	}

    @Override
    public void validateForInsert() throws NSValidation.ValidationException {
        // The business hook runs before the pre-save hook, and both run before the inherited
        // validation, so an exception from either stops the insert early. Update follows the same
        // order; delete runs neither hook.
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForInsert();
    }

    @Override
    public void validateForUpdate() throws NSValidation.ValidationException {
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForUpdate();
    }

    @Override
    public void validateForDelete() throws NSValidation.ValidationException {
        super.validateForDelete();
    }

    public void validateObjectMetier() throws NSValidation.ValidationException {

    }

    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {

    }

    /**
     * Renvoie les élément de carrière de l'individu pour la période donnée
     * (chaine de caractère en parametre)
     */
    public static NSArray<EOElements> findSortedElementCarriereForIndividuAndDateInContext(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {

        // Unlike the ERXQ finders, this one keeps any element that overlaps the period, not only
        // those covering it. It builds the test as a qualifier format string whose %@ markers are
        // filled in order from args.
        String strQual = null;
        NSArray args = null;
        EOQualifier qual = null;

        if (dateFin != null) {
            strQual = "toIndividu = %@ AND temValide = 'O' AND temProvisoire = 'N' " +
                    "AND toCarriere.temValide = 'O' AND (" +
                    "(dEffetElement <= %@ AND dFinElement = nil) OR " +	// debut de periode
                    "(dEffetElement >= %@ AND dFinElement <= %@) OR " + 	// interieur de periode
                    "(dEffetElement <= %@ AND dFinElement >= %@) OR " + 	// englobe la periode
                    "(dEffetElement <= %@ AND dFinElement >= %@ AND dFinElement <= %@) OR " + 	// chevauche le debut de periode
                    "(dEffetElement >= %@ AND dEffetElement <= %@ AND dFinElement >= %@) OR " +	// chevauche la fin de la période
                    "(dEffetElement >= %@ AND dEffetElement <= %@ AND dFinElement = nil))";		// fin de période

            // Fourteen arguments for fourteen markers: the individual, then per clause dateDebut;
            // dateDebut, dateFin; dateDebut, dateFin; dateDebut, dateDebut, dateFin; dateDebut,
            // dateFin, dateFin; dateDebut, dateFin. Editing a clause means editing this list in
            // step. For a period from 1 to 31 March, an element running 15 February to 10 March
            // passes through the clause for elements overlapping the start.
            args = new NSArray(new Object[]{individu, dateDebut, dateDebut, dateFin, dateDebut, dateFin, dateDebut, dateDebut, dateFin, dateDebut, dateFin, dateFin, dateDebut, dateFin});

        } else {

            // Without an end date the period is open. Any element with no end date is kept
            // whatever its start, and the other two clauses together keep every element ending on
            // or after dateDebut.
            strQual = "toIndividu = %@ AND temValide = 'O' AND temProvisoire = 'N' " +
                    "AND toCarriere.temValide = 'O' AND (" +
                    "(dFinElement = nil) OR " +
                    "(dEffetElement <= %@ AND dFinElement >= %@) OR " +	// debut de periode
                    "(dEffetElement >= %@ AND dFinElement >= %@))";		// fin de période 

            // The individual, then dateDebut four times, one per marker.
            args = new NSArray(new Object[]{individu, dateDebut, dateDebut, dateDebut, dateDebut});
        }

        qual = EOQualifier.qualifierWithQualifierFormat(strQual, args);
        // Ordered by end date, earliest first.
        NSArray sortOrderings = new NSArray(EOSortOrdering.sortOrderingWithKey("dFinElement", EOSortOrdering.CompareAscending));

        // The entity is named by a string, so this string must match the model's entity name; the
        // raw result is returned as NSArray<EOElements>.
        return GRHUtilities.fetchArray(ec, "Fwkgrh_ElementCarriere", qual, sortOrderings);

    }

    public static NSArray<EOElements> findSortedElementCarriereEchelonForIndividuAndDateInContext(EOEditingContext ec, EOIndividu individu, NSTimestamp dateDebut, NSTimestamp dateFin) {

        String strQual = null;
        NSArray args = null;
        EOQualifier qual = null;

        if (dateFin != null) {
            // Same overlap clauses and argument layout as
            // findSortedElementCarriereForIndividuAndDateInContext, with cEchelon <> nil added.
            // That extra filter appears in this branch only, not in the open-ended branch below.
            strQual = "toIndividu = %@ AND cEchelon <> nil AND temValide = 'O' AND temProvisoire = 'N' " +
                    "AND toCarriere.temValide = 'O' AND (" +
                    "(dEffetElement <= %@ AND dFinElement = nil) OR " +	// debut de periode
                    "(dEffetElement >= %@ AND dFinElement <= %@) OR " + 	// interieur de periode
                    "(dEffetElement <= %@ AND dFinElement >= %@) OR " + 	// englobe la periode
                    "(dEffetElement <= %@ AND dFinElement >= %@ AND dFinElement <= %@) OR " + 	// chevauche le debut de periode
                    "(dEffetElement >= %@ AND dEffetElement <= %@ AND dFinElement >= %@) OR " +	// chevauche la fin de la période
                    "(dEffetElement >= %@ AND dEffetElement <= %@ AND dFinElement = nil))";		// fin de période

            args = new NSArray(new Object[]{individu, dateDebut, dateDebut, dateFin, dateDebut, dateFin, dateDebut, dateDebut, dateFin, dateDebut, dateFin, dateFin, dateDebut, dateFin});

        } else {

            strQual = "toIndividu = %@ AND temValide = 'O' AND temProvisoire = 'N' AND toCarriere.temValide = 'O' AND (" +
                    "(dFinElement = nil) OR " +
                    "(dEffetElement <= %@ AND dFinElement >= %@) OR " +	// debut de periode
                    "(dEffetElement >= %@ AND dFinElement >= %@))";		// fin de période 

            args = new NSArray(new Object[]{individu, dateDebut, dateDebut, dateDebut, dateDebut});
        }

        qual = EOQualifier.qualifierWithQualifierFormat(strQual, args);
        NSArray sortOrderings = new NSArray(EOSortOrdering.sortOrderingWithKey("dFinElement", EOSortOrdering.CompareAscending));

        return GRHUtilities.fetchArray(ec, "Fwkgrh_ElementCarriere", qual, sortOrderings);

    }

    /**
     * Renvoie l'indice brut de l'élément, d'après le passage chevron
     * ou à défaut le passage échelon.
     */
    public String indiceBrut() {
        String indiceBrut = null;
        // A grade and an echelon are both required, else the result is null. When a chevron is
        // set, the first open chevron passage for grade, echelon and chevron at dFinElement is
        // tried, and its cIndiceBrut is returned only if non-null. Otherwise the first open
        // echelon passage for grade and echelon is used, and null is returned if none exists.
        if (toGrade() == null || cEchelon() == null) {
            return null;
        }

        if (cChevron() != null) {
            NSArray passagesChevron = EOPassageChevron.rechercherPassagesChevronOuvertsPourGradeEchelonEtChevron(editingContext(), toGrade().cGrade(),
                    cEchelon(), cChevron(), dFinElement());
            if (passagesChevron.count() > 0) {
                // Chevron passages are read as generic records through key-value coding, so
                // cIndiceBrut here is a key string, not a typed accessor.
                EOGenericRecord passage = (EOGenericRecord) passagesChevron.objectAtIndex(0);
                indiceBrut = (String) passage.valueForKey("cIndiceBrut");
                if (indiceBrut != null) {
                    return indiceBrut;
                }
            }
        }

        // Fallback path, also reached when a chevron passage was found but had no cIndiceBrut.
        NSArray passagesEchelon = EOPassageEchelon.rechercherPassageEchelonOuvertPourGradeEtEchelon(editingContext(), toGrade().cGrade(),
                cEchelon(), dFinElement(), false);
        if (passagesEchelon.count() == 0) {
            return null;
        }
        EOPassageEchelon passage = (EOPassageEchelon)passagesEchelon.objectAtIndex(0);
        return passage.cIndiceBrut();
    }

    public Integer indiceMajore() {
        // Chains indiceBrut into the EOIndice lookup at dFinElement; a missing brut index or no
        // matching EOIndice gives null, never zero.
        String indiceBrut = indiceBrut();
        if (indiceBrut == null) {
            return null;
        }
        EOIndice indice = EOIndice.indiceMajorePourIndiceBrutEtDate(editingContext(), indiceBrut, dFinElement());
        if (indice == null) {
            return null;
        }
        return indice.cIndiceMajore();
    }

    public boolean estValide() {
        // True only when temValide is "O" and temProvisoire is "N"; a null in either flag gives
        // false. The career's flag, which most finders test, is not consulted.
        return temValide() != null && temValide().equals(EOElements.TEM_VALIDE_OUI) && temProvisoire() != null && temProvisoire().equals(EOElements.TEM_VALIDE_NON);
    }

    // qualifiers
    public static EOQualifier getQualifierCarriere(EOCarriere carriere) {
        // Each helper returns a one-marker format qualifier on a single key;
        // rechercherElementADate combines three of them with an EOAndQualifier.
        return EOQualifier.qualifierWithQualifierFormat("toCarriere=%@", new NSArray(carriere));
    }

    public static EOQualifier getQualifierGrade(EOGrade grade) {
        return EOQualifier.qualifierWithQualifierFormat("toGrade=%@", new NSArray(grade));
    }

    public static EOQualifier getQualifierEchelon(String cEchelon) {
        return EOQualifier.qualifierWithQualifierFormat("cEchelon=%@", new NSArray(cEchelon));
    }

    public static EOQualifier getQualifierCorps(EOCorps corps) {
        return EOQualifier.qualifierWithQualifierFormat("toCorps=%@", new NSArray(corps));
    }

    public static EOQualifier getQualifierIndividu(EOIndividu individu) {
        return EOQualifier.qualifierWithQualifierFormat("toIndividu=%@", new NSArray(individu));
    }

    public static EOQualifier getQualifierValide() {
        return EOQualifier.qualifierWithQualifierFormat("temValide=%@", new NSArray(TEM_VALIDE_OUI));
    }

    public static EOQualifier getQualifierNonProvisoire() {
        return EOQualifier.qualifierWithQualifierFormat("temProvisoire=%@", new NSArray(TEM_VALIDE_NON));
    }
}
