/*
 * Works out a person's child-care half-day balance for a reference year. The entitlement is the
 * sum of the stored rows, the use is the half days covered by child-care leaves in that year's
 * date window, and the balance is their difference. The kind of year, and so its start and end
 * dates, comes from the PARAM_KEY_ANNEE_GARDE_ENFANT parameter and is resolved by DateUtils.
 * Leaves come from the leave service, while saving and deleting entitlements go straight to the
 * repository.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grh.parametre.IParametreService;
import org.zalmerix.grh.parametre.ParametreConstantes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du service des droits de garde d'enfant
 */
public class DroitsGardeEnfantService implements  IDroitsGardeEnfantService {
	@Autowired
	private DroitsGardeEnfantRepository repository;
	@Autowired
	private ICongeService congeService;
	@Autowired
	private IParametreService parametreService;

	@Override
	public List<DroitsGardeEnfant> getDroitsGardeEnfant(Integer noIndividu) {
		return repository.getDroitsGardeEnfantParIndividuEtAnnee(noIndividu, null);
	}

	@Override
	public List<DroitsGardeEnfant> getDroitsGardeEnfant(Integer noIndividu, Long annee) {
		return repository.getDroitsGardeEnfantParIndividuEtAnnee(noIndividu, annee);
	}

	@Override
	public int getDroitDemiJourneeGardeEnfant(Integer noIndividu, Long annee) {
		List<DroitsGardeEnfant> droitsGardeEnfants = repository.getDroitsGardeEnfantParIndividuEtAnnee(noIndividu, annee);
		// Rows are added up, so several entitlements in one year combine; for example, rows of 10
		// and 6 half days give 16, and a null annee sums every year.
		int demiJourneesDroit = 0;
		for (DroitsGardeEnfant droitsGardeEnfant: droitsGardeEnfants)
			demiJourneesDroit += droitsGardeEnfant.getNbDemiJournees();
		
		return demiJourneesDroit;
	}

	@Override
	public int getDemiJourneeGardeEnfantUtilisees(Integer noIndividu, Long annee) {
		String typeAnnee = parametreService.getParametrePourCle(ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT).getValeur();
		if (annee == null)
			annee = DateUtils.getAnneePourDate(new Date(), typeAnnee).longValue();
		
		Date dateDebut = DateUtils.debutAnnee(annee.intValue(), typeAnnee);
		Date dateFin = DateUtils.finAnnee(annee.intValue(), typeAnnee);
		
		// The window runs from the first to the last day of that reference year, and no leave is
		// excluded.
		return getDemiJourneeGardeEnfantUtilisees(noIndividu, dateDebut, dateFin, null);
	}
	
	public int getDemiJourneeGardeEnfantUtilisees(Integer noIndividu, Date dateDebut, Date dateFin) {
		return getDemiJourneeGardeEnfantUtilisees(noIndividu, dateDebut, dateFin, null);
	}
	
	public int getDemiJourneeGardeEnfantUtilisees(Integer noIndividu, Date dateDebut, Date dateFin, Integer idCongeExclude) {
		int demiJourneesUtilises = 0;
		
		// Fetches the person's child-care leaves for the window; each one is read as a
		// CongeGardeEnfant to get its half-day bounds.
		List<Conge> congesGardeEnfant = congeService.getCongesAvecMultiCriteres(CongeUtils.EnumTypeConge.GARDE_ENFANT.getCodeTypeAbsence(), dateDebut, dateFin, noIndividu, false, null);
		if (!CollectionUtils.isEmpty(congesGardeEnfant)) {
			for (Conge congeGardeEnfant: congesGardeEnfant) {
				// Skips the leave being checked, so its half days are not counted twice when the
				// caller adds them separately.
				if (idCongeExclude != null && congeGardeEnfant.getIdConge().equals(idCongeExclude))
					continue;
				demiJourneesUtilises += getNbDemiJournees((CongeGardeEnfant) congeGardeEnfant);
			}
		}
		
		return demiJourneesUtilises;
	}

	@Override
	public int getDemiJourneeGardeEnfantRestantes(Integer noIndividu, Long annee) {
		// A null annee is the reference year that contains today, for the rights as for the use.
		if (annee == null)
			annee = DateUtils.getAnneePourDate(new Date(), parametreService.getParametrePourCle(ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT).getValeur()).longValue();
		int demiJourneesDroit = getDroitDemiJourneeGardeEnfant(noIndividu, annee);
		int demiJourneesUtilises = getDemiJourneeGardeEnfantUtilisees(noIndividu, annee);

		// Can be negative when more half days were taken than granted.
		return demiJourneesDroit - demiJourneesUtilises;
	}

	@Override
	public int getDemiJourneeGardeEnfantRestantes(Integer noIndividu, CongeGardeEnfant conge) {
		String typeAnnee = parametreService.getParametrePourCle(ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT).getValeur();
		// Rights and the window are both taken from the year of the leave's start date. Other
		// leaves in that year are summed without this one, which is then added up to the end of
		// that year.
		int demiJourneesDroit = getDroitDemiJourneeGardeEnfant(noIndividu, DateUtils.getAnneePourDate(conge.getDateDebut(), typeAnnee).longValue());
		
		Date debutAnnee = DateUtils.getDebutAnneePourDate(conge.getDateDebut(), typeAnnee);
		Date finAnnee = DateUtils.getFinAnneePourDate(conge.getDateDebut(), typeAnnee);
		
		Date dateFin = conge.getDateFin();
		// A leave running past the year end is counted only up to that end; for example, a leave
		// ending two days after it is cut to the end date.
		if (dateFin.compareTo(finAnnee) > 0)
			dateFin = finAnnee;
			
		// Other leaves are searched over the full year window, not only up to this leave's end.
		int demiJourneesUtilises = getDemiJourneeGardeEnfantUtilisees(noIndividu, debutAnnee, finAnnee, conge.getIdConge());
		int demiJourneeCongeEnCours = getNbDemiJournees(conge.getDateDebut(), conge.getDebutAmPm(), dateFin, conge.getFinAmPm());
		
		return demiJourneesDroit - demiJourneesUtilises - demiJourneeCongeEnCours;
	}
	
	private int getNbDemiJournees(CongeGardeEnfant conge) {
		return getNbDemiJournees(conge.getDateDebut(), conge.getDebutAmPm(), conge.getDateFin(), conge.getFinAmPm());
	}
	
	private int getNbDemiJournees(Date dateDebut, String debutAmPm, Date dateFin, String finAmPm) {
		// Each day in the range counts two half days, and a pm start or an am end removes one
		// each; with a day count of 1, a pm start and an am end give (1+1)*2-1-1 = 2.
		int nbDemiJournees = (DateUtils.nbJoursEntreDates(dateDebut, dateFin)+1) * 2;
		if ("pm".equals(debutAmPm))
			nbDemiJournees--;
		if ("am".equals(finAmPm))
			nbDemiJournees--;
		
		return nbDemiJournees;
	}
	
	@Override
	@Transactional
	public DroitsGardeEnfant enregistrerDroitsGardeEnfant(DroitsGardeEnfant droits) {
		return repository.enregistrerDroitGardeEnfant(droits);
	}

	@Override
	@Transactional
	public void supprimerDroitsGardeEnfant(Integer id) {
		repository.supprimerPlafond(id);
	}

}
