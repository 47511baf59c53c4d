/*
 * Totals the professional-training leave a person has already used outside the leave being edited,
 * returned as a map with keys "mois" and "jours". The injected leave service supplies the training
 * leaves on the person's dossier. Each leave other than the current one adds either its stored
 * month and day durations or, when both are absent, a duration derived from its start and end
 * dates. Surplus days are then folded into whole months.
 */
package org.zalmerix.grh.mangue.conge.repository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeFormation;
import org.springframework.beans.factory.annotation.Autowired;

public class CongeFormationProService implements ICongeFormationProService {

    @Autowired
    private ICongeService congeService;

    @Override
    public Map<String, Integer> getDureeAutresCongesFormation(CongeFormation cf) {
        Map<String, Integer> nbMoisJours = new HashMap<>();
        int nbMois = 0;
        int nbJours = 0;

        // Fetches the leaves of the professional-training absence type for the same dossier. The
        // result may include the leave being edited, which the loop skips by comparing ids.
        List<Conge> congesFormation	= congeService.getCongesAvecMultiCriteres(CongeUtils.EnumTypeConge.FORMATION_PRO.getCodeTypeAbsence(), null, null, cf.getNoDossierPers(), false, null);
        if (!CollectionUtils.isEmpty(congesFormation))  {
            for (Conge conge : congesFormation) {
                // Elimination du congé en cours de saisie (s'il existe déjà en base de données)
                if (!conge.getIdConge().equals(cf.getIdConge())) {
                    // The cast relies on the service returning CongeFormation instances for this
                    // type; any other Conge subclass throws ClassCastException.
                    CongeFormation congeFormation = (CongeFormation) conge;
                    // Ancien mode de calcul
                    if (congeFormation.getDureeMois() == null && congeFormation.getDureeJours() == null) {
                        DateUtils.IntRef anneeRef = new DateUtils.IntRef(), moisRef = new DateUtils.IntRef(), jourRef = new DateUtils.IntRef();
                        DateUtils.joursMoisAnneesEntre(conge.getDateDebut(), conge.getDateFin(), anneeRef, moisRef, jourRef, true);
                        // A year counts as twelve months, so 1 year and 3 months between the dates
                        // adds 15.
                        nbMois += anneeRef.value * 12 + moisRef.value;
                        nbJours += jourRef.value;
                    } else {
                        // Nouveau mode de calcul
                        if (congeFormation.getDureeMois() != null) {
                            // Either field may be set alone; the missing one adds nothing and does
                            // not trigger the date-based calculation.
                            nbMois += congeFormation.getDureeMois().intValue();
                        }
                        if (congeFormation.getDureeJours() != null) {
                            nbJours += congeFormation.getDureeJours().intValue();
                        }
                    }
                }
            }
        }

        // Ajustement sur le nombre de mois et de jours
        if (nbJours > DateUtils.NB_JOURS_COMPTABLES_MENSUELS) {
            // The test is strict, so a day total exactly equal to the monthly constant stays as
            // days. Above it, whole multiples of the constant move into months and only the
            // remainder stays as days.
            nbMois += nbJours / DateUtils.NB_JOURS_COMPTABLES_MENSUELS;
            nbJours = nbJours % DateUtils.NB_JOURS_COMPTABLES_MENSUELS;
        }

        nbMoisJours.put("mois", nbMois);
        nbMoisJours.put("jours", nbJours);

        return nbMoisJours;
    }

}
