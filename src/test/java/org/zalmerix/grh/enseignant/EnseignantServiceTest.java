/*
 * Checks IEnseignantService over GRH_PECHE.ENSEIGNANT, its career, contract and vacation detail
 * records, MANGUE.SYNCHRO_AGENT, and the three teacher views, which the tests fill by direct
 * inserts. Teachers are built from a year, an individual, a statutory flag and a Mangue-changes
 * flag, each flag O or N. In the view queries, the expectations fit true meaning the calendar year
 * and false meaning September 1 of the given year to August 31 of the next, with both end days
 * included.
 */
package org.zalmerix.grh.enseignant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;

public class EnseignantServiceTest extends GRHTestBase {

	private IEnseignantService service;

	@Before
	public void setUp() {
		service = bean(IEnseignantService.class);
	}

	/**
	 * Saves through the service under person id 1 and returns the saved teacher, whose id the
	 * tests reuse.
	 */
	private Enseignant enseignant(Integer annee, Integer noIndividu, String temStatutaire, String temModifsMangue) {
		return service.enregistrerEnseignant(new Enseignant(annee, noIndividu, temStatutaire, temModifsMangue), 1L);
	}

	/**
	 * Turns yyyy-MM-dd into a midnight Timestamp; null stays null to leave a bound open.
	 */
	private static Timestamp ts(String date) {
		return date == null ? null : Timestamp.valueOf(date + " 00:00:00");
	}

	/**
	 * Reads noIndividu from teachers or any of the three view rows, in list order; any other row
	 * is cast to VueEnsVacation.
	 */
	private static List<Integer> noIndividus(List<?> rows) {
		List<Integer> result = new ArrayList<>();
		for (Object row : rows) {
			if (row instanceof Enseignant) {
				result.add(((Enseignant) row).getNoIndividu());
			} else if (row instanceof VueEnsCarriere) {
				result.add(((VueEnsCarriere) row).getNoIndividu());
			} else if (row instanceof VueEnsContrat) {
				result.add(((VueEnsContrat) row).getNoIndividu());
			} else {
				result.add(((VueEnsVacation) row).getNoIndividu());
			}
		}
		return result;
	}

	@Test
	public void enregistrerEnseignantInsertsWithTheSequenceThenUpdates() {
		Enseignant enseignant = service.enregistrerEnseignant(new Enseignant(2015, 7, "O", "O"), 10L);
		assertNotNull(enseignant.getIdEnseignant());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GRH_PECHE.ENSEIGNANT");
		assertEquals(enseignant.getIdEnseignant(), row.get("ID_ENSEIGNANT"));
		assertEquals(10L, row.get("PERS_ID_CREATION"));
		assertNotNull(row.get("D_CREATION"));
		assertNull(row.get("D_MODIFICATION"));

		enseignant.setTemModifsMangue("N");
		// The second save updates the same row: creation person 10 stays, and the modification
		// person and date are set. A null teacher then comes back as null.
		service.enregistrerEnseignant(enseignant, 20L);
		row = jdbc.queryForMap("SELECT * FROM GRH_PECHE.ENSEIGNANT");
		assertEquals("N", row.get("TEM_MODIFS_MANGUE"));
		assertEquals(10L, row.get("PERS_ID_CREATION"));
		assertEquals(20L, row.get("PERS_ID_MODIFICATION"));
		assertNotNull(row.get("D_MODIFICATION"));
		assertNull(service.enregistrerEnseignant(null, 20L));
	}

	@Test
	public void isEnseignantExistsAndGetEnseignantMatchYearIndividualAndStatus() {
		Long id = enseignant(2015, 7, "O", "O").getIdEnseignant();
		// A match needs the year, the individual and the statutory flag together; changing only
		// the flag or only the year gives false.
		assertTrue(service.isEnseignantExists(2015, 7, "O"));
		assertFalse(service.isEnseignantExists(2015, 7, "N"));
		assertFalse(service.isEnseignantExists(2016, 7, "O"));
		assertEquals(id, service.getEnseignant(2015, 7, "O").getIdEnseignant());
		assertNull(service.getEnseignant(2015, 8, "O"));
	}

	@Test
	public void getEnseignantsATraiterGivesTheFlaggedOnesOfTheYear() {
		enseignant(2015, 1, "O", "O");
		enseignant(2015, 2, "N", "O");
		enseignant(2015, 3, "O", "N");
		enseignant(2016, 4, "O", "O");
		// Returns teachers of 2015 whose Mangue-changes flag is O, whatever their statutory flag;
		// 3 has N and 4 is of 2016.
		assertEquals(Arrays.asList(1, 2), noIndividus(service.getEnseignantsATraiter(2015)));
	}

	@Test
	public void statutairesAndVacatairesATraiterAddSynchroAgentOnceEach() {
		enseignant(2015, 1, "O", "O");
		enseignant(2015, 2, "O", "N");
		enseignant(2015, 3, "O", "N");
		enseignant(2015, 4, "N", "O");
		enseignant(2015, 5, "N", "N");
		enseignant(2016, 6, "O", "N");
		for (int noIndividu : new int[] { 1, 2, 5, 6 }) {
			sql("INSERT INTO MANGUE.SYNCHRO_AGENT (NO_INDIVIDU) VALUES (?)", noIndividu);
		}
		// Statutory 2015 teachers are 1 by its flag and 2 through SYNCHRO_AGENT, while 3 has
		// neither; 1, both flagged and listed, appears once. Vacataires likewise give 4 by flag
		// and 5 through SYNCHRO_AGENT, and 6 is of 2016.
		assertEquals(Arrays.asList(1, 2), noIndividus(service.getEnseignantsStatutairesATraiter(2015)));
		assertEquals(Arrays.asList(4, 5), noIndividus(service.getEnseignantsVacatairesATraiter(2015)));

		// Removes only individual 2's SYNCHRO_AGENT row, so 2 drops out of the statutory list.
		service.supprimerSynchroAgent(2);
		assertEquals(Arrays.asList(1, 5, 6), jdbc.queryForList("SELECT NO_INDIVIDU FROM MANGUE.SYNCHRO_AGENT ORDER BY 1", Integer.class));
		assertEquals(Arrays.asList(1), noIndividus(service.getEnseignantsStatutairesATraiter(2015)));
	}

	@Test
	public void updateTousEnseignantsModifsMangueFlagsEveryTeacher() {
		enseignant(2015, 1, "O", "N");
		enseignant(2016, 2, "N", "N");
		enseignant(2015, 3, "O", "O");
		// Sets the flag to O on every teacher of every year, so the 2015 and 2016 to-treat lists
		// then hold all three.
		service.updateTousEnseignantsModifsMangue();
		assertEquals(Arrays.asList("O", "O", "O"), jdbc.queryForList("SELECT TEM_MODIFS_MANGUE FROM GRH_PECHE.ENSEIGNANT", String.class));
		assertEquals(3, service.getEnseignantsATraiter(2015).size() + service.getEnseignantsATraiter(2016).size());
	}

	@Test
	public void carrieresAreSavedReadWithTheirLabelsAndDeleted() {
		// Label rows that the saved career reaches by corps 300, population SA and position order
		// 5.
		sql("INSERT INTO GRHUM.CORPS (C_CORPS, LC_CORPS, LL_CORPS) VALUES ('300', 'MCF', 'Maitres de conferences')");
		sql("INSERT INTO GRHUM.TYPE_POPULATION (C_TYPE_POPULATION, LC_TYPE_POPULATION) VALUES ('SA', 'Enseignant')");
		sql("INSERT INTO MANGUE.CHANGEMENT_POSITION (C_POSITION, CPOS_ORDRE, TYPE_DETACHEMENT) VALUES ('ACTI', 5, NULL)");
		Long id1 = enseignant(2015, 1, "O", "O").getIdEnseignant();
		Long id2 = enseignant(2015, 2, "O", "O").getIdEnseignant();
		VueEnsCarriere vue = new VueEnsCarriere();
		vue.setcCorps("300");
		vue.setcTypePopulation("SA");
		vue.setCposOrdre(5);
		vue.setDateDebutPosition(new DateTime(2015, 9, 1, 0, 0));
		// Built from a view row, the career takes the view's position start date as its own start,
		// as the later read shows.
		EnseignantCarriere carriere = new EnseignantCarriere(vue);
		carriere.setIdEnseignant(id1);
		service.enregistrerEnseignantCarriere(carriere, 10L);
		// Has only a start date, 2015-01-01, and no position code, so it is not displayable.
		EnseignantCarriere autre = new EnseignantCarriere();
		autre.setIdEnseignant(id2);
		autre.setDateDebut(new DateTime(2015, 1, 1, 0, 0));
		service.enregistrerEnseignantCarriere(autre, 10L);

		EnseignantCarriere lue = service.getEnseignantCarriere(id1).get(0);
		assertEquals(carriere.getIdEnsDetailCarriere(), lue.getIdEnsDetailCarriere());
		assertEquals("Maitres de conferences", lue.getLlCorps());
		assertEquals("MCF", lue.getLcCorps());
		assertEquals("Enseignant", lue.getLcTypePopulation());
		assertEquals(Long.valueOf(10), lue.getPersIdCreation());
		assertTrue(lue.isPositionAffichable());
		assertEquals(new DateTime(2015, 9, 1, 0, 0), lue.getDateDebut());

		lue.setcGrade("3001");
		service.enregistrerEnseignantCarriere(lue, 20L);
		// Read for both teachers, the second-saved career comes first, since its start of
		// 2015-01-01 precedes 2015-09-01. The re-saved career keeps its detail id, so it was
		// updated, with modification person 20.
		List<EnseignantCarriere> deux = service.getEnseignantsCarrieres(Arrays.asList(id1, id2));
		assertEquals(Arrays.asList(autre.getIdEnsDetailCarriere(), carriere.getIdEnsDetailCarriere()),
				Arrays.asList(deux.get(0).getIdEnsDetailCarriere(), deux.get(1).getIdEnsDetailCarriere()));
		assertEquals("3001", deux.get(1).getcGrade());
		assertEquals(Long.valueOf(20), deux.get(1).getPersIdModification());
		assertFalse(deux.get(0).isPositionAffichable());

		service.supprimerEnseignantCarriere(id1);
		assertTrue(service.getEnseignantCarriere(id1).isEmpty());
		assertEquals(1, service.getEnseignantCarriere(id2).size());
	}

	@Test
	public void isPositionAffichableShowsActivityAndInternalOrIncomingDetachments() {
		String[][] cas = { { "ACTI", "S", "true" }, { "DETA", "I", "true" }, { "DETA", "E", "true" },
				{ "DETA", "S", "false" }, { "DETA", null, "false" }, { "DISP", null, "false" }, { "XXXX", null, "false" } };
		for (String[] c : cas) {
			EnseignantCarriere carriere = new EnseignantCarriere();
			carriere.setCodePosition(c[0]);
			carriere.setTypeDetachement(c[1]);
			assertEquals(c[0] + "/" + c[1], Boolean.valueOf(c[2]), carriere.isPositionAffichable());
		}
	}

	/**
	 * Fills the titular view for one individual with element and position bounds; null leaves a
	 * bound open.
	 */
	private void titulaire(int noIndividu, String debutElement, String finElement, String debutPosition, String finPosition) {
		sql("INSERT INTO GRH_PECHE.V_PERS_ACTUEL_ENS_TITULAIRE (NO_INDIVIDU, DATE_DEBUT_ELEMENT, DATE_FIN_ELEMENT,"
				+ " DATE_DEBUT_POSITION, DATE_FIN_POSITION) VALUES (?, ?, ?, ?, ?)",
				noIndividu, ts(debutElement), ts(finElement), ts(debutPosition), ts(finPosition));
	}

	@Test
	public void vueCarriereFollowsTheCivilOrAcademicPeriod() {
		titulaire(1, "2010-01-01", null, "2014-01-01", "2015-01-01");
		titulaire(1, "2010-01-01", null, "2015-12-31", null);
		titulaire(1, "2010-01-01", null, "2016-08-31", "2016-12-31");
		titulaire(2, "2016-09-01", null, "2016-09-01", null);
		// Calendar 2015 takes the first position, ending 2015-01-01, and the second, starting
		// 2015-12-31. September 2015 to August 2016 takes the second and the third, which starts
		// 2016-08-31. Both give 2.
		assertEquals(2, service.getVueEnseignantCarriere(1, 2015, true).size());
		assertEquals(2, service.getVueEnseignantCarriere(1, 2015, false).size());
		// September 2016 to August 2017 holds the second and third positions, and calendar 2017
		// only the open second: 2 plus 1.
		assertEquals(3, service.getVueEnseignantCarriere(1, 2016, false).size() + service.getVueEnseignantCarriere(1, 2017, true).size());
		// Individual 2 starts on 2016-09-01, one day after the September year of 2015 ends.
		assertTrue(service.getVueEnseignantCarriere(2, 2015, false).isEmpty());
	}

	@Test
	public void vueCarriereNonTraitesLeavesOutStatutoryTeachersAndEndedElements() {
		titulaire(1, "2010-01-01", null, "2010-01-01", null);
		titulaire(2, "2010-01-01", "2014-12-31", "2010-01-01", null);
		titulaire(3, "2015-06-01", null, "2015-06-01", null);
		titulaire(4, "2015-06-01", null, "2015-06-01", null);
		enseignant(2015, 3, "O", "N");
		enseignant(2015, 4, "N", "N");
		enseignant(2014, 1, "O", "N");
		// For calendar 2015, 2 is dropped because its element ended on 2014-12-31, and 3 as a
		// statutory teacher registered for 2015. 4 is registered but not statutory, and 1 only for
		// 2014, so both remain.
		assertEquals(Arrays.asList(1, 4), noIndividus(service.getVueEnsCarriereNonTraites(2015, true)));
	}

	/**
	 * Every contract row has type CDD, order 8, sequence 9, length 12.5 and quotity 50; only the
	 * individual and the dates vary.
	 */
	private void contratVue(int noIndividu, String debut, String fin) {
		sql("INSERT INTO GRH_PECHE.V_PERS_ACTUEL_ENS_CONTRAT (NO_INDIVIDU, C_TYPE_CONTRAT_TRAV, CTRA_ORDRE, NO_SEQ_CONTRAT,"
				+ " CTRA_DUREE, NUM_QUOT_RECRUTEMENT, D_DEB_CONTRAT_AV, D_FIN_CONTRAT_AV) VALUES (?, 'CDD', 8, 9, 12.5, 50, ?, ?)",
				noIndividu, ts(debut), ts(fin));
	}

	@Test
	public void contratsAreSavedReadAndDeletedFromTheirView() {
		sql("INSERT INTO GRHUM.TYPE_CONTRAT_TRAVAIL (C_TYPE_CONTRAT_TRAV, LC_TYPE_CONTRAT_TRAV) VALUES ('CDD', 'Duree determinee')");
		contratVue(1, "2015-09-01", "2016-08-31");
		contratVue(1, "2014-09-01", "2015-08-31");
		Long id = enseignant(2015, 1, "O", "O").getIdEnseignant();
		assertTrue(service.isEnseignantSansContrats(id));

		// The September 2015 to August 2016 period takes only the contract starting 2015-09-01;
		// the other ends on 2015-08-31.
		List<VueEnsContrat> vues = service.getVueEnseignantContrat(1, 2015, false);
		assertEquals(1, vues.size());
		EnseignantContrat contrat = new EnseignantContrat(vues.get(0));
		contrat.setIdEnseignant(id);
		service.enregistrerEnseignantContrat(contrat, 10L);
		assertFalse(service.isEnseignantSansContrats(id));
		contrat.setNumQuotite(100.0);
		service.enregistrerEnseignantContrat(contrat, 20L);

		// One record with the same detail id shows the second save updated rather than inserted.
		// Order, sequence and length come from the view, and the quotity from the update.
		EnseignantContrat lu = service.getEnseignantsContrats(Arrays.asList(id)).get(0);
		assertEquals(contrat.getIdEnsDetailContrat(), lu.getIdEnsDetailContrat());
		assertEquals("Duree determinee", lu.getLcTypeContrat());
		assertEquals(Long.valueOf(8), lu.getCtraOrdre());
		assertEquals(Long.valueOf(9), lu.getNoSeqContrat());
		assertEquals(Double.valueOf(12.5), lu.getCtraDuree());
		assertEquals(Double.valueOf(100), lu.getNumQuotite());
		assertEquals(new DateTime(2016, 8, 31, 0, 0), lu.getDateFin());
		assertEquals(Long.valueOf(20), lu.getPersIdModification());

		service.supprimerEnseignantContrat(id);
		assertTrue(service.getEnseignantContrat(id).isEmpty());
	}

	@Test
	public void vueContratNonTraitesKeepsContractsTouchingThePeriodOfUnregisteredIndividuals() {
		contratVue(1, "2015-12-31", null);
		contratVue(2, "2014-01-01", "2015-01-01");
		contratVue(3, null, "2014-12-31");
		contratVue(4, "2016-01-01", null);
		contratVue(5, "2015-03-01", "2015-04-01");
		contratVue(6, "2015-03-01", "2015-04-01");
		enseignant(2015, 5, "O", "N");
		enseignant(2015, 6, "N", "N");
		// Calendar 2015 takes 1 (starts 2015-12-31) and 2 (ends 2015-01-01), and drops 3 (ended
		// 2014) and 4 (starts 2016). It also drops 5 as a statutory teacher of 2015, while 6,
		// registered as non-statutory, stays. The September year takes 1 and 4, since 5 and 6, in
		// March 2015, fall before it.
		assertEquals(Arrays.asList(1, 2, 6), noIndividus(service.getVueEnsContratNonTraites(2015, true)));
		assertEquals(Arrays.asList(1, 4), noIndividus(service.getVueEnsContratNonTraites(2015, false)));
	}

	/**
	 * Every vacation row has structure S1, corps 300, contract type VA, 24.5 hours and ids 11 and
	 * 12; only the individual and the dates vary.
	 */
	private void vacationVue(int noIndividu, String debut, String fin) {
		sql("INSERT INTO GRH_PECHE.V_PERS_ACTUEL_ENS_VACATAIRE (NO_INDIVIDU, C_STRUCTURE, C_CORPS, C_TYPE_CONTRAT_TRAV,"
				+ " CVAF_HEURES, TEM_PRINCIPALE, VAC_ID, VAF_ID, D_DEB_VACATION, D_FIN_VACATION)"
				+ " VALUES (?, 'S1', '300', 'VA', 24.5, 'O', 11, 12, ?, ?)", noIndividu, ts(debut), ts(fin));
	}

	@Test
	public void vacationsAreSavedReadAndDeletedFromTheirView() {
		sql("INSERT INTO GRHUM.CORPS (C_CORPS, LC_CORPS, LL_CORPS) VALUES ('300', 'MCF', 'Maitres de conferences')");
		sql("INSERT INTO GRHUM.TYPE_CONTRAT_TRAVAIL (C_TYPE_CONTRAT_TRAV, LC_TYPE_CONTRAT_TRAV, LL_TYPE_CONTRAT_TRAV) VALUES ('VA', 'Vac', 'Vacataire')");
		vacationVue(1, "2015-10-01", "2016-06-30");
		vacationVue(1, "2015-01-01", "2015-06-30");
		Long id = enseignant(2015, 1, "N", "O").getIdEnseignant();

		// Of individual 1's vacations, only the one starting 2015-10-01 touches September 2015 to
		// August 2016; the other ends on 2015-06-30.
		List<VueEnsVacation> vues = service.getVueEnseignantVacation(1, 2015, false);
		assertEquals(1, vues.size());
		EnseignantVacation vacation = new EnseignantVacation(vues.get(0));
		vacation.setIdEnseignant(id);
		service.enregistrerEnseignantVacation(vacation, 10L);
		vacation.setCvafHeures(30.0);
		service.enregistrerEnseignantVacation(vacation, 20L);

		// Still one record after two saves, so the second save updated it: 30 hours replace the
		// view's 24.5 while creation person 10 stays.
		List<EnseignantVacation> lues = service.getEnseignantVacation(id);
		assertEquals(1, lues.size());
		EnseignantVacation lue = lues.get(0);
		assertEquals(Double.valueOf(30), lue.getCvafHeures());
		assertEquals(Long.valueOf(11), lue.getVacId());
		assertEquals(Long.valueOf(12), lue.getVafId());
		assertEquals("S1", lue.getcStructure());
		assertEquals("Maitres de conferences", lue.getLlCorps());
		assertEquals("Vacataire", lue.getLlTypeContratTrav());
		assertEquals("Vac", lue.getLcTypeContratTrav());
		assertEquals(new DateTime(2015, 10, 1, 0, 0), lue.getDateDebut());
		assertEquals(Long.valueOf(10), lue.getPersIdCreation());
		assertEquals(Long.valueOf(20), lue.getPersIdModification());

		service.supprimerEnseignantVacation(id);
		assertTrue(service.getEnseignantVacation(id).isEmpty());
	}

	@Test
	public void vueVacationNonTraitesLeavesOutVacatairesOfTheYear() {
		vacationVue(1, "2015-09-01", null);
		vacationVue(2, "2015-09-01", null);
		vacationVue(3, "2015-09-01", null);
		vacationVue(4, null, "2015-08-31");
		enseignant(2015, 2, "N", "N");
		enseignant(2015, 3, "O", "N");
		// In the September year, 1, 2 and 3 start on 2015-09-01, while 4 ends on 2015-08-31 and
		// falls outside. 2, a non-statutory teacher of 2015, is left out, while statutory 3 stays.
		// The calendar year also takes 4, whose end falls in 2015.
		assertEquals(Arrays.asList(1, 3), noIndividus(service.getVueEnseignantVacationNonTraites(2015, false)));
		assertEquals(Arrays.asList(1, 3, 4), noIndividus(service.getVueEnseignantVacationNonTraites(2015, true)));
	}

}
