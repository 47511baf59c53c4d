/*
 * Base for the congé tests. Before each test it inserts one GRHUM.TYPE_ABSENCE row per
 * EnumTypeConge value, so every congé type can be saved. Its helpers build a congé of a given type
 * for AGENT over SQL dates, and enregistrer also saves it through ICongeService.
 */
package org.zalmerix.grh.mangue.conge;

import java.util.Date;

import org.junit.Before;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grhum.modele.TypeAbsence;

/**
 * Context of the congé and childcare-rights services, with one absence type row per congé type.
 */
public abstract class CongeTestBase extends GRHTestBase {

	/**
	 * This dossier number is set on every built congé; tests use AGENT + 1 when they need a second
	 * agent.
	 */
	protected static final int AGENT = 7;

	@Before
	public void typesAbsence() {
		for (EnumTypeConge type : EnumTypeConge.values()) {
			sql("INSERT INTO GRHUM.TYPE_ABSENCE (C_TYPE_ABSENCE) VALUES (?)", type.getCodeTypeAbsence());
		}
	}

	/**
	 * java.sql.Date.valueOf needs yyyy-mm-dd and throws IllegalArgumentException on anything else.
	 */
	protected static Date d(String date) {
		return java.sql.Date.valueOf(date);
	}

	protected static Conge conge(EnumTypeConge type, String debut, String fin) {
		Conge conge = CongeUtils.getInstance().getNewInstance(type.getCodeTypeAbsence());
		TypeAbsence typeAbsence = new TypeAbsence();
		typeAbsence.setcTypeAbsence(type.getCodeTypeAbsence());
		conge.setTypeConge(typeAbsence);
		conge.setNoDossierPers(AGENT);
		conge.setDateDebut(d(debut));
		conge.setDateFin(d(fin));
		return conge;
	}

	protected Conge enregistrer(EnumTypeConge type, String debut, String fin) {
		Conge conge = conge(type, debut, fin);
		// The save sets the congé's id on this object, and callers read it with getIdConge.
		bean(ICongeService.class).enregistrerConge(conge);
		return conge;
	}

}
