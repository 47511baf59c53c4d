/*
 * Runs GRHExample.main with System.out redirected to a UTF-8 buffer, restoring the real stream in
 * a finally block even if main throws. It then checks that the printed text holds one expected
 * fragment per service area.
 */
package org.zalmerix.grh.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GRHExampleTest {

	@Test
	public void theExampleStartsTheContextAndPrintsResultsFromItsRows() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Writing and decoding both use UTF-8, so the accented words in the expected fragments
		// match.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			GRHExample.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text, text.contains("Établissement : Université"));
		assertTrue(text, text.contains("Plafond MCF 2024 : 96.0 h HETD"));
		assertTrue(text, text.contains("Enfants à charge de l'agent 7 : 1"));
		assertTrue(text, text.contains("(CongeMaladie) du 2024-03-04"));
		assertTrue(text, text.contains("statutaires à traiter en 2024 : 1, sans contrat : true"));
	}

}
