package org.zalmerix.grh.mangue.conge.repository;

import java.util.Date;
import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.Conge;

/**
 * Read, save and delete operations on congés, plus the computation of the length of continuous
 * congés of one type.
 */
public interface ICongeService {

	/**
	 * Récupération des congés selon des critères donnés.
	 * 
	 * @param cTypeAbsence
	 *            Code du type de congé. Facultatif.
	 * @param dateDebutPeriode
	 *            Date de début de la période recherchée. Facultatif.
	 * @param dateFinPeriode
	 *            Date de fin de la période recherchée. Facultatif.
	 * @param noIndividu
	 *            numéro de l'individu
	 * @param avecCongesAnnules
	 *            Indique s'il faut prendre en compte les congés annulés.
	 * @param avecCongesRequalifies
	 *            Indique s'il faut prendre en compte les congés requalifiés.
	 * @return la liste des congés correspondants.
	 */
	List<Conge> getCongesAvecMultiCriteres(String cTypeAbsence, Date dateDebutPeriode, Date dateFinPeriode, Integer noIndividu, boolean avecCongesAnnules,
                                           Boolean avecCongesRequalifies);

	/**
	 * Permet la sauvegarde d'un congé dans la base de données.
	 * 
	 * @param conge
	 *            Le congé à sauvegarder.
	 */
	void enregistrerConge(Conge conge);

	/**
	 * Suppression d'un congé via son ID.
	 * 
	 * @param idConge
	 *            L'ID du congé à supprimer.
	 */
	void supprimerConge(Integer idConge);

	/**
	 * Récupération d'un congé via son ID.
	 * 
	 * @param idConge
	 *            ID du congé.
	 * @return le congé correspondant.
	 */
	Conge getCongeParId(Integer idConge);

	/**
	 * Obtention du congé d'un type donné pour un individu, d'une période qui se
	 * termine immédiatement avant une date donnée. Ceci permet de ne dégager qu'un
	 * seul congé.
	 * 
	 * @param dateDebut
	 *            Date de début de la période de recherche. Le congé doit se
	 *            terminer strictement avant cette date.
	 * @param noIndividu
	 *            Numéro de l'individu concerné.
	 * @param codeTypeAbsence
	 *            Code du type d'absence à rechercher.
	 * @return le congé correspondant.
	 */
	Conge getDernierCongeAvantDateParTypeEtIndividu(Date dateDebut, Integer noIndividu, String codeTypeAbsence);

	/**
	 * Obtention de la duree totale en mois de congés continus d'un même type
	 * 
	 * @param dateDebut
	 *            Date de début de la période.
	 * @param dateFin
	 *            Date de fin de la période.
	 * @param cTypeAbsence
	 *            Code du type d'absence.
	 * @param noIndividu
	 *            Numéro de l'individu concerné.
	 * @return la durée en mois.
	 */
	int getDureeEnMoisCongesContinus(Date dateDebut, Date dateFin, String cTypeAbsence, Integer noIndividu);
}
