/*
 * Contract for an evaluation period: display strings for its dates and years, a numeric key, links
 * to the next and previous periods, and competence levels either for itself or for a given period.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

import org.zalmerix.fwkcktlgrh.common.metier.EOEvaluationPeriode;
import org.zalmerix.fwkcktlpersonne.common.metier.EONiveauCompetence;

public interface IEvaluationPeriode {

	String strDateDebutDateFin();

	String strAnneeDebutAnneeFin();

	Number epeKey();

	EOEvaluationPeriode toNextPeriode();

	EOEvaluationPeriode toPrevPeriode();

	NSArray<EONiveauCompetence> niveauCompetenceList();

	NSArray getNiveauCompetenceForPeriode(EOEvaluationPeriode eoEvaluationPeriode);

}
