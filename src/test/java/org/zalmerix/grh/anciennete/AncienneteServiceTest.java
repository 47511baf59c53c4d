/*
 * Checks IAncienneteService against rows of MANGUE.ANCIENNETE: saving with creation and
 * modification audit, reads by id, by arrêté and by career or career element, deletion, and the
 * unused-record queries by grade and corps. Rows are seeded through the anciennete helper. It
 * fixes the file number at 10 and sets the arrêté number to A followed by the id, so the lookup
 * for A2 finds row 2.
 */
package org.zalmerix.grh.anciennete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grh.mangue.elementCarriere.ElementCarriere;

public class AncienneteServiceTest extends GRHTestBase {

	private IAncienneteService service() {
		return bean(IAncienneteService.class);
	}

	/**
	 * Parameters follow the column order after the fixed NO_DOSSIER_PERS. The element may be null
	 * for a record not tied to a career element, and valide and utilise take O or N.
	 */
	private void anciennete(long id, int carriere, Integer element, int type, int annee, String corps, String grade, String valide, String utilise) {
		sql("INSERT INTO MANGUE.ANCIENNETE (ID_ANCIENNETE, NO_DOSSIER_PERS, NO_SEQ_CARRIERE, NO_SEQ_ELEMENT, TYPE, ANNEE, C_CORPS, C_GRADE,"
				+ " TEM_VALIDE, TEM_UTILISE, NO_ARRETE) VALUES (?, 10, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				id, carriere, element, type, annee, corps, grade, valide, utilise, "A" + id);
	}

	/**
	 * Keeps the service's order, so assertions on these lists check ordering as well as
	 * membership.
	 */
	private static List<Long> ids(List<Anciennete> anciennetes) {
		List<Long> ids = new ArrayList<Long>();
		for (Anciennete anciennete : anciennetes) {
			ids.add(anciennete.getIdAnciennete());
		}
		return ids;
	}

	@Test
	public void saveInsertsWithTheSequenceKeyThenUpdatesWithModificationAudit() {
		Anciennete anciennete = new Anciennete();
		anciennete.setNoDossierPers(10);
		anciennete.setNoSeqCarriere(1);
		anciennete.setType(1);
		anciennete.setAnnee(2020);
		anciennete.setCGrade("G1");
		anciennete.setNoArrete("A-1");
		anciennete.setTemValide("O");
		anciennete.setTemUtilise("N");
		service().enregistrerAnciennete(anciennete, 500L);
		assertNotNull(anciennete.getIdAnciennete());
		// queryForMap demands exactly one row, so this also proves the save inserted a single
		// record.
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM MANGUE.ANCIENNETE");
		assertEquals(anciennete.getIdAnciennete(), row.get("ID_ANCIENNETE"));
		assertEquals(500L, row.get("PERS_ID_CREATION"));
		assertNotNull(row.get("D_CREATION"));

		Anciennete lue = service().getAncienneteParId(anciennete.getIdAnciennete());
		assertEquals("A-1", lue.getNoArrete());
		assertEquals(Integer.valueOf(2020), lue.getAnnee());
		lue.setTemUtilise("O");
		// Saving an object that already has an id must update that same row. The creator 500 stays
		// and only the modification person becomes 600.
		service().enregistrerAnciennete(lue, 600L);
		row = jdbc.queryForMap("SELECT * FROM MANGUE.ANCIENNETE");
		assertEquals(anciennete.getIdAnciennete(), row.get("ID_ANCIENNETE"));
		assertEquals("O", row.get("TEM_UTILISE"));
		assertEquals(500L, row.get("PERS_ID_CREATION"));
		assertEquals(600L, row.get("PERS_ID_MODIFICATION"));
		// A null record is expected back as null.
		assertNull(service().enregistrerAnciennete(null, 600L));
	}

	@Test
	public void readsByIdAllAndByArreteThenDeletes() {
		anciennete(1, 1, null, 1, 2020, null, "G1", "O", "N");
		anciennete(2, 1, null, 2, 2021, "C1", null, "O", "N");
		assertEquals(2, service().getAnciennetes().size());
		assertEquals(List.of(2L), ids(service().getAnciennetesParNoArrete("A2")));
		assertEquals("C1", service().getAncienneteParId(2L).getCCorps());
		service().supprimerAnciennete(1L);
		assertNull(service().getAncienneteParId(1L));
		assertEquals(List.of(2L), ids(service().getAnciennetes()));
	}

	@Test
	public void careerQueriesKeepValidRecordsAndJoinTheirElement() {
		sql("INSERT INTO MANGUE.ELEMENT_CARRIERE (NO_DOSSIER_PERS, NO_SEQ_CARRIERE, NO_SEQ_ELEMENT, C_GRADE, D_EFFET_ELEMENT, QUOTITE_ELEMENT)"
				+ " VALUES (10, 1, 1, 'G1', ?, 100)", Timestamp.valueOf("2020-09-01 00:00:00"));
		anciennete(1, 1, null, 2, 2019, "C1", null, "O", "N");
		anciennete(2, 1, null, 1, 2018, null, "G1", "O", "N");
		anciennete(3, 1, null, 1, 2020, null, "G1", "O", "N");
		anciennete(4, 1, 1, 1, 2017, null, "G1", "O", "O");
		anciennete(5, 1, null, 1, 2017, null, "G1", "N", "N");
		anciennete(6, 1, 1, 1, 2016, null, "G1", "N", "O");
		anciennete(7, 2, null, 1, 2017, null, "G1", "O", "N");

		// Rows 5 and 6 carry TEM_VALIDE N and row 7 belongs to career 2, so only rows 1 to 4
		// remain, expected in the order 3, 2, 1, 4. Row 3 has no element, while row 4 gets element
		// 1 joined.
		List<Anciennete> carriere = service().getAnciennetesPourCarriere(10, 1);
		assertEquals(List.of(3L, 2L, 1L, 4L), ids(carriere));
		assertNull(carriere.get(0).getElementCarriere());
		assertEquals("G1", carriere.get(3).getElementCarriere().getcGrade());
		// The valid, unused rows of career 1 are 1, 2 and 3; row 5 is unused but not valid.
		assertEquals(Integer.valueOf(3), service().getNbAnciennetesNonUtiliseesPourCarriere(10, 1));

		// The element query is expected to keep row 6 although its TEM_VALIDE is N. It joins the
		// element's quotity, its effect date as start, and an empty end.
		List<Anciennete> element = service().getAnciennetesPourElementCarriere(10, 1, 1);
		assertEquals(List.of(4L, 6L), ids(element));
		ElementCarriere elementCarriere = element.get(1).getElementCarriere();
		assertEquals(Integer.valueOf(100), elementCarriere.getQuotiteElement());
		assertEquals(Timestamp.valueOf("2020-09-01 00:00:00"), elementCarriere.getDateDebut());
		assertNull(elementCarriere.getDateFin());
	}

	@Test
	public void unusedReductionsGoByGradeAndConservationsByCorps() {
		anciennete(1, 1, null, 1, 2020, "C1", "G1", "O", "N");
		anciennete(2, 1, null, 1, 2020, "C1", "G1", "O", "O");
		anciennete(3, 1, null, 1, 2020, "C1", "G1", "N", "N");
		anciennete(4, 2, null, 2, 2020, "C1", "G1", "O", "N");
		anciennete(5, 1, null, 1, 2020, "C1", "G2", "O", "N");
		// Only row 1 is valid, unused, of grade G1 and type 1: row 2 is used, row 3 is invalid and
		// row 5 is on grade G2. Row 4, of type 2 and career 2, is the only one the conservation
		// query returns for corps C1.
		assertEquals(List.of(1L), ids(service().getReductionsNonUtilisees(10, "G1")));
		assertEquals(List.of(4L), ids(service().getConservationsNonUtilisees(10, "C1")));
		assertEquals(List.of(), ids(service().getReductionsNonUtilisees(11, "G1")));
	}

}
