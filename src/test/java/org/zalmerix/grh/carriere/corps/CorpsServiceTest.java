/*
 * Checks the reads and writes of ICorpsService on GRHUM.CORPS joined to GRHUM.TYPE_POPULATION,
 * where SA is a teaching population and AT is not.
 */
package org.zalmerix.grh.carriere.corps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.validation.ValidationException;

import org.junit.Before;
import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;

public class CorpsServiceTest extends GRHTestBase {

	private ICorpsService service;

	@Before
	public void typesPopulation() {
		service = bean(ICorpsService.class);
		sql("INSERT INTO GRHUM.TYPE_POPULATION (C_TYPE_POPULATION, LL_TYPE_POPULATION, TEM_ENSEIGNANT) VALUES (?, ?, ?), (?, ?, ?)",
				"SA", "Enseignant", "O", "AT", "Administratif", "N");
	}

	/**
	 * Every corps gets a gross potential of 192. Dates are given as yyyy-MM-dd and stored at
	 * midnight, and null leaves that bound open.
	 */
	private void corps(String code, String type, String libelle, String ouverture, String fermeture) {
		sql("INSERT INTO GRHUM.CORPS (C_CORPS, C_TYPE_CORPS, LL_CORPS, POTENTIEL_BRUT, D_OUVERTURE_CORPS, D_FERMETURE_CORPS) VALUES (?, ?, ?, ?, ?, ?)",
				code, type, libelle, 192, ouverture == null ? null : Timestamp.valueOf(ouverture + " 00:00:00"),
				fermeture == null ? null : Timestamp.valueOf(fermeture + " 00:00:00"));
	}

	@Test
	public void getCorpsEnseignantGivesTeachingCorpsOpenOnTheSecondOfJanuary() {
		corps("PR", "SA", "Professeur", null, "2020-06-01");
		corps("MCF", "SA", "Maitre de conferences", "2000-09-01", null);
		corps("ASS", "SA", "Assistant", "1980-01-01", "2019-12-31");
		corps("FUT", "SA", "Futur", "2020-03-01", null);
		corps("ADM", "AT", "Attache", null, null);
		// For 2020, ASS closed on 2019-12-31 and FUT opens on 2020-03-01, so both miss the second
		// of January, and ADM is not a teaching type. PR, closing in June, and MCF remain, with
		// MCF first.
		List<CorpsRead> corps = service.getCorpsEnseignant(2020);
		assertEquals(2, corps.size());
		assertEquals("MCF", corps.get(0).getCode());
		assertEquals("Enseignant", corps.get(0).getLibelleType());
		assertEquals(Integer.valueOf(192), corps.get(0).getPotentielBrut());
		assertEquals("PR", corps.get(1).getCode());
		try {
			// A null year must raise ValidationException.
			service.getCorpsEnseignant(null);
			fail();
		} catch (ValidationException e) {
			// expected
		}
	}

	@Test
	public void getCorpsByCodeGivesOneAndRefusesTwo() {
		corps("MCF", "SA", "Maitre de conferences", null, null);
		corps("PR", "SA", "Professeur", null, null);
		assertEquals("Maitre de conferences", service.getCorpsByCode("MCF").getLibelle());
		assertNull(service.getCorpsByCode("XX"));
		// GRHUM.CORPS accepts a second MCF row here. A code matching two rows must then raise
		// ValidationException, while an unknown code gives null.
		corps("MCF", "SA", "Doublon", null, null);
		try {
			service.getCorpsByCode("MCF");
			fail();
		} catch (ValidationException e) {
			// expected
		}
	}

	@Test
	public void enregistrerCorpsInsertsTheRow() {
		CorpsRead corps = new CorpsRead("MCF");
		corps.setLibelle("Maitre de conferences");
		corps.setLibelleCourt("MCF");
		corps.setType("SA");
		corps.setPotentielBrut(192);
		service.enregistrerCorps(corps);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GRHUM.CORPS");
		assertEquals("SA", row.get("C_TYPE_CORPS"));
		assertEquals(192, row.get("POTENTIEL_BRUT"));
		// The type label comes back from TYPE_POPULATION through the saved SA code.
		CorpsRead lu = service.getCorpsByCode("MCF");
		assertEquals("Maitre de conferences", lu.getLibelle());
		assertEquals("Enseignant", lu.getLibelleType());
	}

}
