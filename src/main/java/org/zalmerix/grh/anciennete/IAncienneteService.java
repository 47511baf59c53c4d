package org.zalmerix.grh.anciennete;

import java.util.List;

/**
 * Interface présentant les services liés aux anciennetés.
 *
 */
public interface IAncienneteService {

	/**
	 * Enregistre une anciennete en base.
	 *
	 * @param anciennete l'anciennete a enregistrer
	 * @param persIdCreationModification l'id de l'utilisateur qui crée/modifie l'anciennete
	 * @return l'anciennete enregistrée, avec son id ajouté
	 */
	Anciennete enregistrerAnciennete(Anciennete anciennete,
			Long persIdCreationModification);

	/**
	 * Supprime une anciennete de la base
	 * @param idAnciennete l'id de l'anciennete à supprimer
	 */
	void supprimerAnciennete(Long idAnciennete);

	/**
	 * Renvoie le nombre d'anciennetés non utilisées pour une carrière
	 * @param noDossierPers numéro du dossier
	 * @param noSeqCarriere numéro de la carriere
	 * @return nombre d'anciennetés
	 */
	Integer getNbAnciennetesNonUtiliseesPourCarriere(Integer noDossierPers, Integer noSeqCarriere);

	/**
	 * Renvoie toutes les anciennetés valides pour une carrière
	 * @param noDossierPers numéro du dossier
	 * @param noSeqCarriere numéro de la carriere
	 * @return anciennetés
	 */
	List<Anciennete> getAnciennetesPourCarriere(Integer noDossierPers, Integer noSeqCarriere);

	/**
	 * Returns type 1 records that are valid and unused, for the given dossier and grade code. The
	 * first argument is used as the dossier number.
	 */
	List<Anciennete> getReductionsNonUtilisees(Integer noDossierPers, String codeGrade);

	/**
	 * Returns type 2 records that are valid and unused, for the given dossier and corps code. The
	 * first argument is used as the dossier number.
	 */
	List<Anciennete> getConservationsNonUtilisees(Integer noDossierPers, String codeCorps);

	/**
	 * Renvoie toutes anciennetés enregistrées en base
	 * @return l'ensemble des anciennetés
	 */
	List<Anciennete> getAnciennetes();

	/**
	 * Renvoie une anciennete à partir de son id
	 * @param idAnciennete l'id de l'anciennete
	 * @return l'anciennete avec l'id spécifié
	 */
	Anciennete getAncienneteParId(Long idAnciennete);

	/**
	 * Renvoie la liste des anciennetés avec l'arrêté spécifié
	 * @param noArrete l'arrêté recherché
	 * @return la liste des anciennetés concernées
	 */
	List<Anciennete> getAnciennetesParNoArrete(String noArrete);

	/**
	 * Renvoie les anciennetés associées à l'élément de carrière spécifié
	 * @param noDossierPers le numéro de dossier de la personne
	 * @param noSeqCarriere le numéro de la carrière
	 * @param noSeqElement le numéro de l'élément de carrière
	 * @return la liste des anciennetés
	 */
	List<Anciennete> getAnciennetesPourElementCarriere(Integer noDossierPers,
			Integer noSeqCarriere, Integer noSeqElement);

}
