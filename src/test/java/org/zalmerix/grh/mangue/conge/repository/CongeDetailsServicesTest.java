/*
 * Tests three detail services. Treatment details are saved, updated by id, listed per agent and
 * period, and deleted by congé. Fractionnement details are read back per congé. The cumulated
 * length of an agent's other training congés is also checked. Each test builds its congés with
 * CongeTestBase's helpers, adds a congé for AGENT + 1 where the agent filter matters, and checks
 * tables through jdbc where the services expose nothing.
 */
package org.zalmerix.grh.mangue.conge.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.mangue.conge.CongeTestBase;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.mangue.conge.modele.CongeFormation;

public class CongeDetailsServicesTest extends CongeTestBase {

	/**
	 * Saves a detail at a rate of 100 and asserts that the save set its id, which later calls use
	 * to update or compare.
	 */
	private CongeDetailTraitement detail(Conge conge, String debut, String fin) {
		CongeDetailTraitement detail = new CongeDetailTraitement();
		detail.setIdConge(conge.getIdConge());
		detail.setDateDebut(d(debut));
		detail.setDateFin(d(fin));
		detail.setTaux(100);
		bean(ICongeDetailTraitementService.class).enregistrerCongeDetailTraitement(detail);
		assertNotNull(detail.getIdDetail());
		return detail;
	}

	/**
	 * A null bound is passed as a null Timestamp, leaving that side of the period open. The ids
	 * come back in the service's order, so assertions on these lists also check that order.
	 */
	private List<Integer> detailsPour(int agent, String debut, String fin) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CongeDetailTraitement detail : bean(ICongeDetailTraitementService.class).getDetailsForAgentAndPeriode(agent,
				debut == null ? null : new Timestamp(d(debut).getTime()), fin == null ? null : new Timestamp(d(fin).getTime()))) {
			ids.add(detail.getIdDetail());
		}
		return ids;
	}

	@Test
	public void detailsDeTraitementEnregistresListesParAgentEtPeriodeEtSupprimes() {
		ICongeDetailTraitementService service = bean(ICongeDetailTraitementService.class);
		Conge conge = enregistrer(EnumTypeConge.MALADIE, "2024-01-01", "2024-03-31");
		// A congé of the same dates for another agent, with its own detail, so the listing and the
		// delete must tell the two apart.
		Conge autreAgent = conge(EnumTypeConge.MALADIE, "2024-01-01", "2024-03-31");
		autreAgent.setNoDossierPers(AGENT + 1);
		bean(ICongeService.class).enregistrerConge(autreAgent);
		CongeDetailTraitement janvier = detail(conge, "2024-01-01", "2024-01-31");
		CongeDetailTraitement fevrier = detail(conge, "2024-02-01", "2024-02-29");
		CongeDetailTraitement mars = detail(conge, "2024-03-01", "2024-03-31");
		CongeDetailTraitement autre = detail(autreAgent, "2024-01-01", "2024-03-31");

		// Saved again with its id: the row is updated, not added.
		janvier.setTaux(50);
		service.enregistrerCongeDetailTraitement(janvier);
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("SELECT COUNT(*) FROM MANGUE.CONGE_DETAIL_TRAITEMENT", Integer.class));
		assertEquals(Integer.valueOf(50), jdbc.queryForObject("SELECT TAUX FROM MANGUE.CONGE_DETAIL_TRAITEMENT WHERE ID = ?", Integer.class,
				janvier.getIdDetail()));

		// Latest first; a detail that ends on the period's first day is outside it.
		assertEquals(Arrays.asList(fevrier.getIdDetail(), janvier.getIdDetail()), detailsPour(AGENT, "2024-01-15", "2024-02-15"));
		// February ends on 2024-02-29, the period's first day, so only March is left.
		assertEquals(Arrays.asList(mars.getIdDetail()), detailsPour(AGENT, "2024-02-29", null));

		// Deleted by the congé's id: all its details go, those of other congés stay.
		service.supprimerCongeDetailTraitement(conge.getIdConge());
		// After the delete AGENT has no details at all, while the other agent's single detail
		// remains.
		assertEquals(Arrays.asList(), detailsPour(AGENT, null, null));
		assertEquals(Arrays.asList(autre.getIdDetail()), detailsPour(AGENT + 1, null, null));
	}

	/**
	 * Builds a longue durée congé with one fraction covering its whole period, marks the list to
	 * persist and saves it.
	 */
	private Conge fractionne(String debut, String fin) {
		Conge conge = conge(EnumTypeConge.LONGUE_DUREE, debut, fin);
		CongeDetailFractionnement fraction = new CongeDetailFractionnement();
		fraction.setDateDebut(d(debut));
		fraction.setDateFin(d(fin));
		conge.setDetailFractionnements(Arrays.asList(fraction));
		conge.setDetailFractionnementToPersist(true);
		bean(ICongeService.class).enregistrerConge(conge);
		return conge;
	}

	@Test
	public void detailsDeFractionnementDUnConge() {
		Conge conge = fractionne("2024-01-01", "2024-01-31");
		// A second congé with its own fraction, so reading by the first congé's id must leave this
		// one out.
		fractionne("2024-07-01", "2024-07-31");

		List<CongeDetailFractionnement> details = bean(ICongeDetailFractionnementService.class).getDetailFractionnementParConge(conge.getIdConge());
		assertEquals(1, details.size());
		// After saving, the fraction inside the congé's list carries the generated id.
		assertEquals(conge.getDetailFractionnements().get(0).getId(), details.get(0).getId());
		assertEquals(d("2024-01-31").getTime(), details.get(0).getDateFin().getTime());
	}

	private CongeFormation formation(String debut, String fin, int mois, Integer jours) {
		// The cast holds because the instance built for FORMATION_PRO is a CongeFormation.
		CongeFormation formation = (CongeFormation) conge(EnumTypeConge.FORMATION_PRO, debut, fin);
		formation.setDureeMois(mois);
		formation.setDureeJours(jours);
		bean(ICongeService.class).enregistrerConge(formation);
		return formation;
	}

	@Test
	public void dureeDesAutresCongesDeFormation() {
		formation("2022-01-01", "2022-03-31", 2, 20);
		// Given in months only: a month from the 1st of September ends on the 30th.
		formation("2021-09-01", "2021-09-30", 1, null);
		// The absence duration column is read as text, and this month-only congé gives "30.0".
		assertEquals("30.0", jdbc.queryForObject("SELECT ABS_DUREE_TOTALE FROM MANGUE.ABSENCES WHERE ABS_DEBUT = ?", String.class,
				d("2021-09-01")));
		// A congé from before the durations were kept: its length comes from its dates (1 year,
		// 1 month and 15 days).
		CongeFormation ancien = formation("2023-01-01", "2024-02-15", 1, 1);
		// The durations are cleared in the table after the save, so the service has only this
		// congé's dates to work from.
		sql("UPDATE MANGUE.CONGE SET CF_DUREE_MOIS = NULL, CF_DUREE_JOURS = NULL WHERE ID_CONGE = ?", ancien.getIdConge());
		// The reference congé: its own 1 month and 3 days are not part of the expected total. The
		// other agent's congé below is not counted either.
		CongeFormation enCours = formation("2024-09-01", "2024-10-03", 1, 3);
		CongeFormation autreAgent = (CongeFormation) conge(EnumTypeConge.FORMATION_PRO, "2024-01-01", "2024-12-31");
		autreAgent.setNoDossierPers(AGENT + 1);
		autreAgent.setDureeJours(1);
		bean(ICongeService.class).enregistrerConge(autreAgent);

		// 2 + 1 + 13 months and 20 + 15 days: the 35 days make one more month and 5 days.
		Map<String, Integer> duree = bean(ICongeFormationProService.class).getDureeAutresCongesFormation(enCours);
		// Worked out: 2 + 1 + 13 = 16 months and 20 + 0 + 15 = 35 days. The 35 days carry one
		// month, giving 17 months and 5 days.
		assertEquals(Integer.valueOf(17), duree.get("mois"));
		assertEquals(Integer.valueOf(5), duree.get("jours"));
	}

}
