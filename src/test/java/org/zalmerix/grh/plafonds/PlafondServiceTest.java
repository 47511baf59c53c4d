/*
 * Checks the plafond service against a test database: saving and validating plafonds, deleting
 * them, reading them by year and kind, and computing the plafond that applies to a teacher. The
 * setup inserts one teaching corps with two grades and a three-level structure tree. The
 * enregistrer helper turns plain arguments into a Plafond and saves it. The tests then read back
 * either through the service or with direct SQL on GRH_PECHE.PLAFONDS.
 */
package org.zalmerix.grh.plafonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import javax.validation.ValidationException;

import org.junit.Before;
import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.zalmerix.grh.structure.StructureRead;

public class PlafondServiceTest extends GRHTestBase {

	/**
	 * Fetched fresh in each setup.
	 */
	private IPlafondService service;

	/**
	 * A teaching corps MCF (potentiel 192) with an open grade MCFN and a grade closed in 2010, the
	 * établissement ETAB, a composante COMP and its département DEP.
	 */
	@Before
	public void donnees() {
		service = bean(IPlafondService.class);
		sql("INSERT INTO GRHUM.TYPE_POPULATION (C_TYPE_POPULATION, LL_TYPE_POPULATION, TEM_ENSEIGNANT) VALUES (?, ?, ?)", "SA", "Enseignant", "O");
		sql("INSERT INTO GRHUM.CORPS (C_CORPS, C_TYPE_CORPS, LL_CORPS, POTENTIEL_BRUT) VALUES (?, ?, ?, ?)", "MCF", "SA", "Maitre de conferences", 192);
		sql("INSERT INTO GRHUM.GRADE (C_GRADE, C_CORPS, LL_GRADE, D_FERMETURE) VALUES (?, ?, ?, ?)", "MCFN", "MCF", "MCF normale", null);
		// This grade has a closing date, so it counts as closed.
		sql("INSERT INTO GRHUM.GRADE (C_GRADE, C_CORPS, LL_GRADE, D_FERMETURE) VALUES (?, ?, ?, ?)", "MCF2", "MCF", "MCF 2e classe", java.sql.Timestamp.valueOf("2010-01-01 00:00:00"));
		// ETAB is its own father and has no group type; COMP and DEP carry the CS and DE group
		// types.
		structure("ETAB", "ETAB", "E", "Universite", null);
		structure("COMP", "ETAB", "C", "Sciences", "CS");
		structure("DEP", "COMP", "D", "Physique", "DE");
	}

	/**
	 * Inserts a valid structure whose short label equals its code, and links it to a group type
	 * only when one is given.
	 */
	private void structure(String code, String pere, String type, String libelle, String groupe) {
		sql("INSERT INTO GRHUM.STRUCTURE_ULR (C_STRUCTURE, C_STRUCTURE_PERE, C_TYPE_STRUCTURE, LC_STRUCTURE, LL_STRUCTURE, TEM_VALIDE)"
				+ " VALUES (?, ?, ?, ?, ?, ?)", code, pere, type, code, libelle, "O");
		if (groupe != null) {
			sql("INSERT INTO GRHUM.REPART_TYPE_GROUPE (C_STRUCTURE, TGRP_CODE) VALUES (?, ?)", code, groupe);
		}
	}

	/**
	 * Each null code leaves that link empty rather than building a read object with a null code;
	 * the service's saved result is returned so tests keep the generated id.
	 */
	private Plafond enregistrer(Integer annee, Double heures, Long pourcentage, String corps, String grade, String structure) throws PlafondValidationException {
		Plafond plafond = new Plafond();
		plafond.setAnnee(annee);
		plafond.setHeures(heures);
		plafond.setPourcentage(pourcentage);
		plafond.setCorps(corps == null ? null : new CorpsRead(corps));
		plafond.setGrade(grade == null ? null : new GradeRead(grade));
		plafond.setStructure(structure == null ? null : new StructureRead(structure));
		return service.enregistrerPlafond(plafond);
	}

	@Test
	public void enregistrerPlafondInsertsWithTheSequenceThenUpdates() throws Exception {
		Plafond plafond = enregistrer(2020, 12.7, null, null, null, "COMP");
		Plafond autre = enregistrer(2020, 10d, null, null, null, "DEP");
		// The two inserts got consecutive ids.
		assertEquals(autre.getIdPlafond().longValue(), plafond.getIdPlafond() + 1);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GRH_PECHE.PLAFONDS WHERE ID_PLAFOND = ?", plafond.getIdPlafond());
		// 12.7 hours read back from the HEURES column as 12, so the fraction is not kept there.
		assertEquals(12L, row.get("HEURES"));
		assertEquals("COMP", row.get("C_STRUCTURE"));

		plafond.setHeures(40d);
		// Saving an entity that already has an id updates its row: the count stays at 2 and both
		// the creation and modification dates are filled.
		service.enregistrerPlafond(plafond);
		Plafond lu = service.getPlafondById(plafond.getIdPlafond());
		assertEquals(40d, lu.getHeures(), 0);
		assertEquals("COMP", lu.getStructure().cStructure());
		assertTrue(lu.getDateCreation() != null && lu.getDateModification() != null);
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM GRH_PECHE.PLAFONDS", Integer.class).intValue());
	}

	@Test
	public void enregistrerPlafondRefusesEachMissingOrDoubleEntry() throws Exception {
		try {
			// Neither hours nor percentage is given, so only the missing-entry flag is set, not
			// the attachment flag.
			enregistrer(2020, null, null, "MCF", null, null);
			fail();
		} catch (PlafondValidationException e) {
			assertTrue(e.isHeuresPourcentageNonSaisi() && !e.isHeuresEtPourcentageSaisis() && !e.isCorpGradeStructNonSaisi());
		}
		try {
			// Giving both hours and a percentage is refused with its own flag.
			enregistrer(2020, 10d, 50L, "MCF", null, null);
			fail();
		} catch (PlafondValidationException e) {
			assertTrue(e.isHeuresEtPourcentageSaisis() && !e.isCorpGradeStructNonSaisi());
		}
		// No attachment, corps with grade, and grade with structure are each refused with the
		// attachment flag, while the hours check passes.
		for (String[] rattachement : new String[][] { { null, null, null }, { "MCF", "MCFN", null }, { null, "MCFN", "COMP" } }) {
			try {
				enregistrer(2020, 10d, null, rattachement[0], rattachement[1], rattachement[2]);
				fail();
			} catch (PlafondValidationException e) {
				assertTrue(e.isCorpGradeStructNonSaisi() && !e.isHeuresPourcentageNonSaisi());
			}
		}
		// None of the refused saves wrote a row.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM GRH_PECHE.PLAFONDS", Integer.class).intValue());
	}

	@Test
	public void hoursTurnedIntoAPercentageAreCleared() throws Exception {
		Plafond plafond = enregistrer(2020, 300d, null, "MCF", null, null);
		// After switching from hours to a percentage, hours must read back as null.
		plafond.setHeures(null);
		plafond.setPourcentage(50L);
		service.enregistrerPlafond(plafond);

		Plafond lu = service.getPlafondById(plafond.getIdPlafond());
		assertNull(lu.getHeures());
		assertEquals(Long.valueOf(50), lu.getPourcentage());
		// Saving the reread entity again must not bring the hours back.
		service.enregistrerPlafond(lu);
		Plafond calcule = service.calculerPlafond(new CalculPlafondParam(2020).withCorps(new CorpsRead("MCF")));
		// 50 % of the corps potential of 192 gives 96 HETD.
		assertEquals(96d, CalculPlafondHelper.getInstance().getEquivalentHETD(calcule), 0);
	}

	@Test
	public void supprimerPlafondAndSupprimerPlafondCorps() throws Exception {
		Plafond structure = enregistrer(2020, 10d, null, null, null, "COMP");
		// After deletion, the lookup by id gives null rather than throwing.
		service.supprimerPlafond(structure);
		assertNull(service.getPlafondById(structure.getIdPlafond()));

		Plafond corps = enregistrer(2020, 200d, null, "MCF", null, null);
		enregistrer(2020, 150d, null, null, "MCFN", null);
		Plafond gradeFerme = enregistrer(2020, 150d, null, null, "MCF2", null);
		Plafond autreAnnee = enregistrer(2021, 150d, null, null, "MCFN", null);
		// Removes the corps plafond and the 2020 plafond of its open grade MCFN; the closed grade
		// MCF2 and the 2021 plafond remain, hence 2 rows in all.
		service.supprimerPlafondCorps(corps, 2020);
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM GRH_PECHE.PLAFONDS WHERE ID_PLAFOND IN (?, ?)", Integer.class,
				gradeFerme.getIdPlafond(), autreAnnee.getIdPlafond()).intValue());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM GRH_PECHE.PLAFONDS", Integer.class).intValue());
	}

	@Test
	public void readsPlafondsOfAYear() throws Exception {
		enregistrer(2020, 300d, null, null, null, "ETAB");
		enregistrer(2020, 100d, null, null, null, "DEP");
		enregistrer(2020, 200d, null, null, null, "COMP");
		enregistrer(2020, null, 50L, "MCF", null, null);
		enregistrer(2020, 120d, null, null, "MCFN", null);
		enregistrer(2021, 400d, null, null, null, "ETAB");
		// COMP is in two group types: its plafond is still read once.
		sql("INSERT INTO GRHUM.REPART_TYPE_GROUPE (C_STRUCTURE, TGRP_CODE) VALUES (?, ?)", "COMP", "DE");

		// Only the 2020 row for ETAB is returned; 2019 has none and gives null.
		Plafond etablissement = service.getPlafondEtablissement(2020);
		assertEquals(300d, etablissement.getHeures(), 0);
		assertTrue(etablissement.isEtablissement());
		assertNull(service.getPlafondEtablissement(2019));

		// ETAB is left out, and DEP (Physique) is expected before COMP (Sciences), with COMP
		// listed once although it now has two group types.
		List<Plafond> structures = service.getPlafondsParStructure(2020);
		assertEquals(2, structures.size());
		assertEquals("Physique", structures.get(0).getStructure().llStructure());
		// The read structure carries its father and its group type, not just its own code.
		assertEquals("COMP", structures.get(0).getStructure().toStructurePere().cStructure());
		assertEquals("DE", structures.get(0).getStructure().toTypeStructure().code());
		assertEquals("Sciences", structures.get(1).getStructure().llStructure());

		// Only corps plafonds are listed, with the corps label and potential filled in.
		List<Plafond> corps = service.getPlafondsParCorp(2020);
		assertEquals(1, corps.size());
		assertEquals("Maitre de conferences", corps.get(0).getCorps().getLibelle());
		assertEquals(Integer.valueOf(192), corps.get(0).getCorps().getPotentielBrut());
		assertEquals(Long.valueOf(50), corps.get(0).getPourcentage());

		// Only grade plafonds of corps MCF for 2020 are listed, and each grade's corps is loaded
		// too.
		List<Plafond> grades = service.getPlafondsParGrade(new CorpsRead("MCF"), 2020);
		assertEquals(1, grades.size());
		assertEquals("MCF normale", grades.get(0).getGrade().getLibelle());
		assertEquals("MCF", grades.get(0).getGrade().getCorps().getCode());
		// Reading by id gives an entity equal to the listed one.
		assertEquals(grades.get(0), service.getPlafondById(grades.get(0).getIdPlafond()));
	}

	@Test
	public void readsRefuseAMissingYearOrCorps() {
		// Each read with no year, no corps code or no id must throw ValidationException.
		for (Runnable lecture : new Runnable[] { () -> service.getPlafondEtablissement(null), () -> service.getPlafondsParStructure(null),
				() -> service.getPlafondsParCorp(null), () -> service.getPlafondsParGrade(new CorpsRead("MCF"), null),
				() -> service.getPlafondsParGrade(new CorpsRead(), 2020), () -> service.getPlafondById(null),
				() -> service.calculerPlafond(new CalculPlafondParam(null)) }) {
			try {
				// A read that returns normally falls through to fail.
				lecture.run();
				fail();
			} catch (ValidationException e) {
				// expected
			}
		}
	}

	/**
	 * The corps plafond (50 % of 192 = 96 hours) is the smallest; authorised hours above it win,
	 * below it they don't.
	 */
	@Test
	public void calculerPlafondKeepsTheSmallestThenTheAuthorisedHoursIfHigher() throws Exception {
		enregistrer(2020, 300d, null, null, null, "ETAB");
		enregistrer(2020, 200d, null, null, null, "COMP");
		enregistrer(2020, 150d, null, null, null, "DEP");
		Plafond corps = enregistrer(2020, null, 50L, "MCF", null, null);
		enregistrer(2020, 120d, null, null, "MCFN", null);

		CalculPlafondParam param = new CalculPlafondParam(2020).withCorps(new CorpsRead("MCF")).withGrade(new GradeRead("MCFN"))
				.withComposante(new StructureRead("COMP")).withDepartement(new StructureRead("DEP"));
		// The candidates are 300, 200, 150 and 120 hours plus 50 % of 192 = 96; the corps plafond
		// of 96 is returned as is.
		assertEquals(corps, service.calculerPlafond(param));
		// 100 authorised hours exceed 96, so an authorisation plafond of 100 hours is returned.
		Plafond resultat = service.calculerPlafond(param.withHeuresAutorisees(100d));
		assertTrue(resultat.isAutorisation());
		assertEquals(100d, resultat.getHeures(), 0);
		// 90 is below 96, so the corps plafond stays.
		assertEquals(corps, service.calculerPlafond(param.withHeuresAutorisees(90d)));
	}

}
