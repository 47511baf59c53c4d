/*
 * Service contract for reading child-care entitlements, computing entitled, used and remaining
 * half days by year or for one leave, and saving or deleting entitlement rows.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;

/**
 * Interface du service des droits de garde d'enfant
 */
public interface IDroitsGardeEnfantService {

    List<DroitsGardeEnfant> getDroitsGardeEnfant(Integer noIndividu);
    List<DroitsGardeEnfant> getDroitsGardeEnfant(Integer noIndividu, Long annee);
    int getDroitDemiJourneeGardeEnfant(Integer noIndividu, Long annee);
    int getDemiJourneeGardeEnfantUtilisees(Integer noIndividu, Long annee);
    /**
     * Balance left once this leave is counted, in the year where the leave starts.
     */
    int getDemiJourneeGardeEnfantRestantes(Integer noIndividu, CongeGardeEnfant conge);
    int getDemiJourneeGardeEnfantRestantes(Integer noIndividu, Long annee);
    
	DroitsGardeEnfant enregistrerDroitsGardeEnfant(DroitsGardeEnfant droits);
	void supprimerDroitsGardeEnfant(Integer id);
}
