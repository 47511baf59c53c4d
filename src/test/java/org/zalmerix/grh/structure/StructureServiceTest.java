/*
 * Checks two structure service lookups against rows inserted in each test. One is the list of
 * valid composantes and départements used as teaching targets. The other is the établissement,
 * which must exist exactly once.
 */
package org.zalmerix.grh.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import javax.validation.ValidationException;

import org.junit.Test;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.GRHTestBase;

public class StructureServiceTest extends GRHTestBase {

	/**
	 * Inserts one structure with its short label equal to its code and, when given, links its
	 * group type.
	 */
	private void structure(String code, String pere, String type, String libelle, String valide, String groupe) {
		sql("INSERT INTO GRHUM.STRUCTURE_ULR (C_STRUCTURE, C_STRUCTURE_PERE, C_TYPE_STRUCTURE, LC_STRUCTURE, LL_STRUCTURE, TEM_VALIDE)"
				+ " VALUES (?, ?, ?, ?, ?, ?)", code, pere, type, code, libelle, valide);
		if (groupe != null) {
			sql("INSERT INTO GRHUM.REPART_TYPE_GROUPE (C_STRUCTURE, TGRP_CODE) VALUES (?, ?)", code, groupe);
		}
	}

	@Test
	public void getListeCibleEnseignementGivesValidComposantesAndDepartements() {
		structure("ETAB", "ETAB", "E", "Universite", "O", null);
		structure("COMP", "ETAB", "C", "Sciences", "O", "CS");
		structure("DEP", "COMP", "D", "Physique", "O", "DE");
		// Marked invalid with N, so it must not appear.
		structure("ANC", "ETAB", "C", "Ancienne", "N", "CS");
		// Valid but of group type SE, so it is not a target either.
		structure("SERV", "ETAB", "S", "Scolarite", "O", "SE");
		List<IStructure> cibles = bean(IStructureService.class).getListeCibleEnseignement();
		// Only DEP and COMP remain, with Physique first.
		assertEquals(2, cibles.size());
		assertEquals("Physique", cibles.get(0).llStructure());
		assertEquals("COMP", cibles.get(0).toStructurePere().cStructure());
		// The father is loaded with both its code and its short label.
		assertEquals("COMP", cibles.get(0).toStructurePere().lcStructure());
		assertEquals("Sciences", cibles.get(1).llStructure());
		assertEquals("ETAB", cibles.get(1).toStructurePere().cStructure());
	}

	@Test
	public void getEtablissementGivesTheOnlyOne() {
		IStructureService service = bean(IStructureService.class);
		structure("COMP", "ETAB", "C", "Sciences", "O", "CS");
		// Type E, but its father is COMP, so it does not count as an établissement.
		structure("AUTRE", "COMP", "E", "Pas son propre pere", "O", null);
		try {
			service.getEtablissement();
			fail();
		} catch (ValidationException e) {
			assertEquals("Il n'existe pas d'établissement dans le paramètrage", e.getMessage());
		}
		// Type E and its own father, so exactly one établissement now exists.
		structure("ETAB", "ETAB", "E", "Universite", "O", null);
		IStructure etablissement = service.getEtablissement();
		assertEquals("Universite", etablissement.llStructure());
		assertEquals("ETAB", etablissement.toStructurePere().cStructure());
		// A second self-fathered type E structure makes the lookup fail again.
		structure("ETAB2", "ETAB2", "E", "Seconde", "O", null);
		try {
			service.getEtablissement();
			fail();
		} catch (ValidationException e) {
			assertEquals("Il existe plusieurs établissements dans le paramètrage", e.getMessage());
		}
	}

}
