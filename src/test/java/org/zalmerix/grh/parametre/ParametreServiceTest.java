/*
 * Checks that the parameter service reads a GRHUM_PARAMETRES value by its key and returns null for
 * a key with no row.
 */
package org.zalmerix.grh.parametre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;

public class ParametreServiceTest extends GRHTestBase {

	@Test
	public void getParametrePourCleGivesTheValueOrNull() {
		sql("INSERT INTO GRHUM.GRHUM_PARAMETRES (PARAM_KEY, PARAM_VALUE) VALUES (?, ?)",
				ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT, "CIVILE");
		IParametreService service = bean(IParametreService.class);
		assertEquals("CIVILE", service.getParametrePourCle(ParametreConstantes.PARAM_KEY_ANNEE_GARDE_ENFANT).getValeur());
		// No row carries this key, so null comes back instead of a parameter object.
		assertNull(service.getParametrePourCle("inconnue"));
	}

}
