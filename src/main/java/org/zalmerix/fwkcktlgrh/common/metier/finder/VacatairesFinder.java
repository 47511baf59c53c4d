package org.zalmerix.fwkcktlgrh.common.metier.finder;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXQ;

import java.util.List;

import org.zalmerix.fwkcktlgrh.common.GRHUtilities;
import org.zalmerix.fwkcktlgrh.common.metier.EOVacataires;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.IVacataires;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

/**
 * Finder for EOVacataires. The instance is created eagerly, so sharedInstance() always returns
 * this one.
 */
public final class VacatairesFinder {
	
	private static VacatairesFinder sharedInstance = new VacatairesFinder();
	
	private VacatairesFinder() {};
	
	public static VacatairesFinder sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new VacatairesFinder();
		}
		return sharedInstance;
	}
	
	/**
	 * A null finPeriode is passed on unchanged as the end bound. The methods below document that
	 * as an open period.
	 */
	public EOQualifier qualifierPourPeriode(NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		return GRHUtilities.qualifierPourPeriode("dateDebut", debutPeriode, "dateFin", finPeriode);
	}

	/**
	 * @param edc
	 * @param individu
	 * @return la liste des vacations valides pour un vacataire sur une période.
	 * Si la date de fin de période est nulle, la période est ouverte sinon elle est fermée
	 */
	public List<IVacataires> getListeVacationsValidesPourIndividuEtPeriode(
			EOEditingContext edc, EOIndividu individu, NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		
		// individu must be non-null, because noIndividu() is called on it. Matching goes through
		// the noIndividu key path rather than the EOIndividu object.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals("temoinValide", "O"),
				ERXQ.equals(ERXQ.keyPath("toIndividuVacataire", "noIndividu"), individu.noIndividu()), 
				qualifierPourPeriode(debutPeriode, finPeriode)
		);
		
		return EOVacataires.fetchAll(edc, qualifier, getSortDateDebutDesc());
	}

	/**
	 * @param edc
	 * @param individu
	 * @return la liste des vacations d'enseignement valides pour un vacataire sur une période.
	 * Si la date de fin de période est nulle, la période est ouverte sinon elle est fermée
	 */
	public List<IVacataires> getListeVacationsTypeEnseignantPourIndividuEtPeriode(
			EOEditingContext edc, EOIndividu individu, NSTimestamp debutPeriode, NSTimestamp finPeriode) {
		
		// Same filter as getListeVacationsValidesPourIndividuEtPeriode, with temoinEnseignant "O"
		// added.
		EOQualifier qualifier = ERXQ.and(
				ERXQ.equals("temoinValide", "O"),
				ERXQ.equals("temoinEnseignant", "O"),
				ERXQ.equals(ERXQ.keyPath("toIndividuVacataire", "noIndividu"), individu.noIndividu()), 
				qualifierPourPeriode(debutPeriode, finPeriode)
		);
		
		return EOVacataires.fetchAll(edc, qualifier, getSortDateDebutDesc());
	}

	/**
	 * Builds a new single-ordering array on each call, latest dateDebut first.
	 */
	public NSArray<EOSortOrdering> getSortDateDebutDesc() {
		return new NSArray<EOSortOrdering>(EOSortOrdering.sortOrderingWithKey("dateDebut", EOSortOrdering.CompareDescending));
	}

}
