package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

import org.zalmerix.fwkcktlgrh.common.metier.EOEvaluationPeriode;
import org.zalmerix.fwkcktlpersonne.common.metier.EONiveauCompetence;

public interface IEvaluationPeriode {

	String strDateDebutDateFin();

	String strAnneeDebutAnneeFin();

	/**
	 * Typed as Number, so callers should not assume an Integer.
	 */
	Number epeKey();

	EOEvaluationPeriode toNextPeriode();

	EOEvaluationPeriode toPrevPeriode();

	NSArray<EONiveauCompetence> niveauCompetenceList();

	/**
	 * Takes a period argument and returns a raw NSArray, unlike the typed niveauCompetenceList.
	 */
	NSArray getNiveauCompetenceForPeriode(EOEvaluationPeriode eoEvaluationPeriode);

}
