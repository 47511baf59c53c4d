/*
 * Contract for a job description. It exposes the referenced activities and competences together
 * with their repartition records, three visa booleans (agent, resp, direc) with setters, and
 * warning reporting. Activities and competences can be added one at a time or as arrays, and each
 * call returns the repartition records it adds. For the "autres" entries, a test tells whether any
 * of them is being modified, and a matching call switches all of them off.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

import org.zalmerix.fwkcktlgrh.common.metier.EORepartFdpActi;
import org.zalmerix.fwkcktlgrh.common.metier.EORepartFdpComp;
import org.zalmerix.fwkcktlpersonne.common.metier.EOReferensActivites;
import org.zalmerix.fwkcktlpersonne.common.metier.EOReferensCompetences;

public interface IFicheDePoste {

	NSArray tosReferensActivites();

	NSArray<EORepartFdpComp> tosRepartFdpComp();

	NSArray tosReferensCompetences();

	NSArray tosRepartFdpActi();

	NSArray tosRepartFdpActivitesAutres();

	NSArray tosRepartFdpCompetencesAutres();

	boolean fdpVisaAgentBool();

	void setFdpVisaAgentBool(boolean visaAgent);

	boolean fdpVisaRespBool();

	void setFdpVisaRespBool(boolean visaResp);

	boolean fdpVisaDirecBool();

	void setFdpVisaDirecBool(boolean visaDirec);

	boolean hasWarning();

	String htmlWarnMessage();

	void setTosReferensActivites(NSArray activites);

	void setTosReferensCompetences(NSArray competences);

	/**
	 * Activities and competences each have their own in-modification test and their own desactiver
	 * call.
	 */
	boolean isAuMoinsUneActiviteAutrefEstEnCoursDeModification();

	void desactiverTouteActiviteAutrefEnCoursDeModification();

	boolean isAuMoinsUneCompetenceAutrefEstEnCoursDeModification();

	void desactiverTouteCompetenceAutrefEnCoursDeModification();

	boolean isEmploiSurAncienneNomenclature();

	/**
	 * Ajoute des competences (de type EORepartFdpComp) à partir d'une liste d'EOReferensCompetences
	 * @param refcompList : competences a ajouter
	 * @return les EORepartFdpComp ajoutes
	 */
	NSArray<EORepartFdpComp> addReferensCompetencesArray(NSArray<EOReferensCompetences> refcompList);

	/**
	 * Ajout d'une competence (de type EORepartFdpComp)
	 * @param refcomp : competence a ajouter
	 * @return l'EORepartFdpComp ajoute
	 */
	EORepartFdpComp addReferensCompetences(EOReferensCompetences refcomp);

	/**
	 * Activity counterpart of addReferensCompetencesArray: it takes EOReferensActivites and
	 * returns EORepartFdpActi records.
	 */
	NSArray<EORepartFdpActi> addReferensActivitesArray(NSArray<EOReferensActivites> listRefActi);

	EORepartFdpActi addReferensActivites(EOReferensActivites refActi);

}
