/*
 * Checks the child-care leave service against a test database. It covers saving, listing,
 * totalling and deleting yearly half-day entitlements, then counting used and remaining half-days
 * from saved congés. Each test starts from the agent row inserted in the setup. The helpers save
 * entitlements and congés through the services, so later reads see them. The reference year comes
 * from a GRHUM_PARAMETRES row, which one test switches from civil year to school year partway
 * through.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.mangue.conge.CongeTestBase;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grh.parametre.ParametreConstantes;

public class DroitsGardeEnfantServiceTest extends CongeTestBase {

	/**
	 * Service under test, fetched from the context before each test.
	 */
	private IDroitsGardeEnfantService service;

	@Before
	public void agent() {
		service = bean(IDroitsGardeEnfantService.class);
		// Gives AGENT an individual row, which the entitlements and congés saved by the tests
		// refer to.
		sql("INSERT INTO GRHUM.INDIVIDU_ULR (NO_INDIVIDU, PERS_ID) VALUES (?, ?)", AGENT, 70);
	}

	/**
	 * Returns what the service saves, so callers hold the stored entity with its key, which is
	 * later used for update and deletion.
	 */
	private DroitsGardeEnfant droits(long annee, long nbDemiJournees) {
		DroitsGardeEnfant droits = new DroitsGardeEnfant();
		droits.setNoDossierPers(AGENT);
		droits.setAnnee(annee);
		droits.setNbDemiJournees(nbDemiJournees);
		return service.enregistrerDroitsGardeEnfant(droits);
	}

	/**
	 * Keeps the list's order, so the assertions check ordering as well as content.
	 */
	private static List<Long> annees(List<DroitsGardeEnfant> droits) {
		List<Long> annees = new ArrayList<Long>();
		for (DroitsGardeEnfant droit : droits) {
			annees.add(droit.getAnnee());
		}
		return annees;
	}

	@Test
	public void droitsEnregistresListesTotalisesEtSupprimes() {
		DroitsGardeEnfant droits2024 = droits(2024, 12);
		DroitsGardeEnfant droits2023 = droits(2023, 10);
		// Saved again with its key: updated, not added.
		droits2024.setNbDemiJournees(14L);
		service.enregistrerDroitsGardeEnfant(droits2024);

		// Years come back ascending although 2024 was saved first.
		assertEquals(Arrays.asList(2023L, 2024L), annees(service.getDroitsGardeEnfant(AGENT)));
		assertEquals(Arrays.asList(2024L), annees(service.getDroitsGardeEnfant(AGENT, 2024L)));
		assertEquals(14, service.getDroitDemiJourneeGardeEnfant(AGENT, 2024L));
		// A null year sums every year: 14 + 10 = 24.
		assertEquals(24, service.getDroitDemiJourneeGardeEnfant(AGENT, null));

		service.supprimerDroitsGardeEnfant(droits2023.getDgeOrdre());
		assertEquals(Arrays.asList(2024L), annees(service.getDroitsGardeEnfant(AGENT)));
	}

	/**
	 * Builds a garde-enfant congé with half-day bounds without saving it, so it can be passed as a
	 * congé still being entered.
	 */
	private CongeGardeEnfant garde(String debut, String debutAmPm, String fin, String finAmPm) {
		CongeGardeEnfant conge = (CongeGardeEnfant) conge(EnumTypeConge.GARDE_ENFANT, debut, fin);
		conge.setDebutAmPm(debutAmPm);
		conge.setFinAmPm(finAmPm);
		return conge;
	}

	private CongeGardeEnfant enregistrerGarde(String debut, String debutAmPm, String fin, String finAmPm) {
		CongeGardeEnfant conge = garde(debut, debutAmPm, fin, finAmPm);
		bean(ICongeService.class).enregistrerConge(conge);
		return conge;
	}

	@Test
	public void demiJourneesUtiliseesEtRestantesSelonLAnneeDeReference() {
		sql("INSERT INTO GRHUM.GRHUM_PARAMETRES (PARAM_KEY, PARAM_VALUE) VALUES (?, ?)", ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT,
				CongeGardeEnfant.ANNEE_CIVILE);
		droits(2024, 14);
		droits(2023, 10);
		// This December 2023 day (2 half-days) falls outside civil year 2024.
		enregistrerGarde("2023-12-20", "am", "2023-12-20", "pm");
		// Afternoon to next morning: 2 half-days; one morning and afternoon: 2 half-days.
		CongeGardeEnfant mars = enregistrerGarde("2024-03-04", "pm", "2024-03-05", "am");
		enregistrerGarde("2024-05-06", "am", "2024-05-06", "pm");
		// Carries an annulment arrêté number, and the expected counts leave out its 10 half-days
		// (3 to 7 June, mornings and afternoons).
		CongeGardeEnfant annule = garde("2024-06-03", "am", "2024-06-07", "pm");
		annule.setNoArreteAnnulation("A-1");
		bean(ICongeService.class).enregistrerConge(annule);

		// March (2) plus May (2) gives 4; the cancelled June congé adds nothing.
		assertEquals(4, service.getDemiJourneeGardeEnfantUtilisees(AGENT, 2024L));
		// 14 half-days entitled for 2024 minus the 4 used.
		assertEquals(10, service.getDemiJourneeGardeEnfantRestantes(AGENT, 2024L));
		// A congé being entered (afternoon of the 10th to the 11th): 3 half-days off the rest.
		assertEquals(7, service.getDemiJourneeGardeEnfantRestantes(AGENT, garde("2024-06-10", "pm", "2024-06-11", "pm")));
		// A congé already saved is counted once.
		assertEquals(10, service.getDemiJourneeGardeEnfantRestantes(AGENT, mars));
		// A congé over the new year counts up to the end of its start's year: 4 days of 2023.
		assertEquals(10 - 2 - 8, service.getDemiJourneeGardeEnfantRestantes(AGENT, garde("2023-12-28", "am", "2024-01-03", "pm")));

		// School year: 2023 runs from September 2023 to August 2024.
		jdbc.update("UPDATE GRHUM.GRHUM_PARAMETRES SET PARAM_VALUE = 'S'");
		// School year 2023 now spans September 2023 to August 2024: December (2) + March (2) + May
		// (2) = 6.
		assertEquals(6, service.getDemiJourneeGardeEnfantUtilisees(AGENT, 2023L));
		// The 2023 entitlement of 10, minus 6 used, minus the 3 half-days of the congé being
		// entered, leaves 1.
		assertEquals(10 - 6 - 3, service.getDemiJourneeGardeEnfantRestantes(AGENT, garde("2024-06-10", "pm", "2024-06-11", "pm")));
	}

}
