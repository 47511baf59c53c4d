/*
 * Tests the distinction service on GRHTestBase's context: reading the reference distinctions and
 * levels, saving an individual's distinction first as an insert and then as an update of the same
 * row, and deleting one row by its sequence number. Each test first calls references() to seed two
 * distinctions and two levels. Stored rows are checked directly through jdbc rather than only
 * through the service.
 */
package org.zalmerix.grh.individu.distinction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;

public class IndividuDistinctionServiceTest extends GRHTestBase {

	private IIndividuDistinctionService service() {
		return bean(IIndividuDistinctionService.class);
	}

	private void references() {
		// The doubled quote is SQL escaping for the apostrophe and is read back as "Légion
		// d'honneur". The expected orders, LH before AP and '1' before '2', follow neither code
		// order for distinctions nor insertion order for levels.
		sql("INSERT INTO GRHUM.DISTINCTION (C_DIST, LL_DIST) VALUES ('LH', 'Légion d''honneur'), ('AP', 'Palmes académiques')");
		sql("INSERT INTO GRHUM.DISTINCTION_NIVEAU (C_DIST_N, LL_DIST_N) VALUES ('2', 'Officier'), ('1', 'Chevalier')");
	}

	@Test
	public void readsTheDistinctionsTheirLevelsAndOneByCode() {
		references();
		List<Distinction> distinctions = service().getDistinctions();
		assertEquals(2, distinctions.size());
		assertEquals("LH", distinctions.get(0).getCode());
		assertEquals("Palmes académiques", distinctions.get(1).getLibelleLong());
		List<DistinctionNiveau> niveaux = service().getDistinctionNiveaux();
		assertEquals("1", niveaux.get(0).getCode());
		assertEquals("Officier", niveaux.get(1).getLibelleLong());
		assertEquals("Légion d'honneur", service().getDistinction("LH").getLibelleLong());
		// An unknown code gives null rather than an exception.
		assertNull(service().getDistinction("XX"));
	}

	@Test
	public void saveInsertsWithTheSequenceKeyThenUpdatesTheSameRow() {
		references();
		IndividuDistinction distinction = new IndividuDistinction();
		distinction.setNoIndividu(10);
		// Only the codes are set and the labels are null; the read-back further down expects the
		// labels filled in from the reference tables.
		distinction.setDistinction(new Distinction("LH", null));
		distinction.setDistinctionNiveau(new DistinctionNiveau("1", null));
		distinction.setDateDistinction(Timestamp.valueOf("2020-07-14 00:00:00"));
		service().enregistrerUneDistinction(distinction);
		// The save sets the sequence key on the object it was given.
		assertNotNull(distinction.getNoSeqIndividuDistinction());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM MANGUE.INDIVIDU_DISTINCTIONS");
		assertEquals(distinction.getNoSeqIndividuDistinction(), row.get("NO_SEQ_INDIVIDU_DISTINCTION"));
		// The creation date is kept so the update below can be checked to leave it unchanged.
		Object creation = row.get("D_CREATION");
		assertNotNull(creation);

		List<IndividuDistinction> lues = service().getIndividuDistinctions(10);
		assertEquals(1, lues.size());
		IndividuDistinction lue = lues.get(0);
		assertEquals("Légion d'honneur", lue.getDistinction().getLibelleLong());
		assertEquals("Chevalier", lue.getDistinctionNiveau().getLibelleLong());
		assertEquals(Timestamp.valueOf("2020-07-14 00:00:00"), lue.getDateDistinction());

		lue.setDistinctionNiveau(new DistinctionNiveau("2", null));
		// The object read back carries its sequence key, so this save changes the existing row.
		// The test checks the same key, the new level '2' and the same creation date.
		service().enregistrerUneDistinction(lue);
		row = jdbc.queryForMap("SELECT * FROM MANGUE.INDIVIDU_DISTINCTIONS");
		assertEquals(distinction.getNoSeqIndividuDistinction(), row.get("NO_SEQ_INDIVIDU_DISTINCTION"));
		assertEquals("2", row.get("C_DISTINCTION_NIVEAU"));
		assertEquals(creation, row.get("D_CREATION"));
		assertEquals("Officier", service().getIndividuDistinctions(10).get(0).getDistinctionNiveau().getLibelleLong());
	}

	@Test
	public void deleteRemovesOnlyThatDistinction() {
		references();
		// Individual 10 has rows 1 and 2, and individual 11 has row 3. Deleting 1 leaves row 2 for
		// individual 10 and two rows in the table.
		sql("INSERT INTO MANGUE.INDIVIDU_DISTINCTIONS (NO_SEQ_INDIVIDU_DISTINCTION, NO_INDIVIDU, C_DISTINCTION, C_DISTINCTION_NIVEAU)"
				+ " VALUES (1, 10, 'LH', '1'), (2, 10, 'AP', '2'), (3, 11, 'LH', '1')");
		service().supprimerUneDistinction(1);
		List<IndividuDistinction> restantes = service().getIndividuDistinctions(10);
		assertEquals(1, restantes.size());
		assertEquals(Integer.valueOf(2), restantes.get(0).getNoSeqIndividuDistinction());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM MANGUE.INDIVIDU_DISTINCTIONS", Integer.class).intValue());
	}

}
