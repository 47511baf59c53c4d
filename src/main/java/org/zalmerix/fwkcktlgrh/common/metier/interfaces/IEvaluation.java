/*
 * Contract for an evaluation. It gives its start and end timestamps and its linked job
 * descriptions, structures, posts, objectives and competence repartitions. It also holds a flag
 * for the HR manager's visa, with a setter, the population tests isAenes, isItrf and isBu, and a
 * population label.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlgrh.common.metier.EOObjectif;
import org.zalmerix.fwkcktlgrh.common.metier.EOPoste;
import org.zalmerix.fwkcktlgrh.common.metier.EOVCandidatEvaluation;
import org.zalmerix.fwkcktlpersonne.common.metier.EOStructure;

public interface IEvaluation {
	
	boolean isViseParResponsableRh();
	
	void setIsViseParResponsableRh(boolean b);
	
	/**
	 * Each list has a "Last" counterpart (tosLastRepartFdpComp, tosLastFicheDePoste), and all of
	 * them return raw NSArray.
	 */
	NSArray tosRepartFdpComp(); 

	NSArray tosLastRepartFdpComp();

	String display();

	NSArray tosFicheDePoste();

	NSTimestamp evaDDebut();

	NSTimestamp evaDFin();

	Integer noIndividuVisible();

	NSArray tosLastFicheDePoste();

	NSArray<EOStructure> tosStructure();

	NSArray<EOPoste> tosPoste();

	EOVCandidatEvaluation toVCandidatEvaluationPeriode();

	NSArray<EOObjectif> tosObjectif();
	
	boolean isEntretienTenu();

	boolean isAenes();

	boolean isItrf();

	boolean isBu();

	String getLibellePopulation();

}
