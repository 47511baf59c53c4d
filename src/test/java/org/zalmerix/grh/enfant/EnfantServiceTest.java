/*
 * Checks IEnfantService over GRHUM.ENFANT rows linked to individuals through GRHUM.REPART_ENFANT.
 * It covers the counts of dependent children, the listing with column values, eligibility for
 * childcare leave, and the adopted split by filiation code.
 */
package org.zalmerix.grh.enfant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grhum.modele.Enfant;

public class EnfantServiceTest extends GRHTestBase {

	private IEnfantService service() {
		return bean(IEnfantService.class);
	}

	/**
	 * Inserts a valid child named E plus its number, not dead for France, and links it to
	 * noIndividu with an optional filiation order. A null sixteenth-birthday date stays null.
	 */
	private void enfant(int noEnfant, int noIndividu, Integer lfenOrdre, String seizeAns, Integer handicap) {
		sql("INSERT INTO GRHUM.ENFANT (NO_ENFANT, PRENOM, D_SEIZE_ANS, POURCENT_HANDICAP, MORT_POUR_LA_FRANCE, TEM_VALIDE)"
				+ " VALUES (?, ?, ?, ?, 'N', 'O')", noEnfant, "E" + noEnfant, seizeAns == null ? null : Timestamp.valueOf(seizeAns + " 00:00:00"), handicap);
		sql("INSERT INTO GRHUM.REPART_ENFANT (NO_ENFANT, NO_DOSSIER_PERS, LFEN_ORDRE) VALUES (?, ?, ?)", noEnfant, noIndividu, lfenOrdre);
	}

	private static List<String> prenoms(List<Enfant> enfants) {
		List<String> prenoms = new ArrayList<String>();
		for (Enfant enfant : enfants) {
			prenoms.add(enfant.getPrenom());
		}
		// Sorted so the assertions do not depend on the order the service returns.
		Collections.sort(prenoms);
		return prenoms;
	}

	@Test
	public void countsChildrenAndThoseUnderSixteenOrHandicappedAtTheDate() {
		enfant(1, 10, null, "2020-06-01", null);
		enfant(2, 10, null, "2010-06-01", 50);
		enfant(3, 10, null, "2010-06-01", 0);
		enfant(4, 10, null, null, null);
		enfant(5, 11, null, "2020-06-01", null);
		// All four children of individual 10 count whatever their age, and a null individual gives
		// 0 rather than an error.
		assertEquals(Long.valueOf(4), service().getNbEnfantsACharge(10));
		assertEquals(Long.valueOf(0), service().getNbEnfantsACharge(null));
		// At 2015-01-01, child 1 (sixteen in 2020) and child 2 (handicap 50) count, while child 3
		// with 0 percent and child 4 with no date do not. At 2021-01-01 child 1 has passed
		// sixteen, leaving 1.
		assertEquals(Long.valueOf(2), service().getNbEnfantsAChargeAvantDate(10, Timestamp.valueOf("2015-01-01 00:00:00")));
		assertEquals(Long.valueOf(1), service().getNbEnfantsAChargeAvantDate(10, Timestamp.valueOf("2021-01-01 00:00:00")));
	}

	@Test
	public void listsTheChildrenOfAnIndividualWithTheirColumns() {
		sql("INSERT INTO GRHUM.ENFANT (NO_ENFANT, NOM, PRENOM, D_NAISSANCE, POURCENT_HANDICAP, SEXE, MORT_POUR_LA_FRANCE, TEM_VALIDE)"
				+ " VALUES (1, 'DURAND', 'Léa', ?, 80, 'F', 'O', 'O')", Timestamp.valueOf("2012-03-04 00:00:00"));
		sql("INSERT INTO GRHUM.REPART_ENFANT (NO_ENFANT, NO_DOSSIER_PERS) VALUES (1, 10)");
		enfant(2, 11, null, null, null);
		List<Enfant> enfants = service().getEnfantPourIndividu(10);
		assertEquals(1, enfants.size());
		Enfant enfant = enfants.get(0);
		assertEquals(Integer.valueOf(1), enfant.getNoEnfant());
		assertEquals("DURAND", enfant.getNom());
		assertEquals(Timestamp.valueOf("2012-03-04 00:00:00"), enfant.getDateNaissance());
		assertEquals(Integer.valueOf(80), enfant.getPourcentageHandicap());
		assertEquals("F", enfant.getSexe());
		assertTrue(enfant.isMortPourLaFrance());
		assertTrue(enfant.isTemValide());
		// A null individual yields an empty list, not null.
		assertTrue(service().getEnfantPourIndividu(null).isEmpty());
	}

	@Test
	public void childcareLeaveTakesChildrenUnderSixteenTodayOrHandicapped() {
		enfant(1, 10, null, "2999-01-01", null);
		enfant(2, 10, null, "2000-01-01", null);
		enfant(3, 10, null, "2000-01-01", 30);
		// E1 turns sixteen in 2999 and E3 has a handicap. E2's sixteenth-birthday date of
		// 2000-01-01 has passed and it has no handicap.
		assertEquals(List.of("E1", "E3"), prenoms(service().getEnfantEligibleCongeGarde(10)));
	}

	@Test
	public void adoptedChildrenAreThoseWithFiliationLinkLF20() {
		sql("INSERT INTO GRHUM.LIEN_FILIATION_ENFANT (LFEN_ORDRE, LFEN_CODE) VALUES (1, 'LF10'), (2, 'LF20'), (3, 'lf20')");
		enfant(1, 10, 1, null, null);
		enfant(2, 10, 2, null, null);
		enfant(3, 10, 3, null, null);
		enfant(4, 10, null, null, null);
		// Both LF20 and lf20 count as adoption, so the code must match regardless of case. E4,
		// with no filiation order, appears in neither list.
		assertEquals(List.of("E2", "E3"), prenoms(service().getEnfantsAdopte(10)));
		assertEquals(List.of("E1"), prenoms(service().getEnfantsNonAdopte(10)));
		assertTrue(service().getEnfantsAdopte(null).isEmpty());
	}

}
