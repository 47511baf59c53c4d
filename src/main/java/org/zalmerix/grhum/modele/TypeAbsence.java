/*
 * Wraps a single absence-type code and answers, through string equality, whether it is one of four
 * fixed position codes or one of seven leave kinds whose code comes from EnumTypeConge.
 */
package org.zalmerix.grhum.modele;

import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;

/**
 * Type d'absence (GRHUM.TYPE_ABSENCE), identifié par son code. Les prédicats est* comparent ce
 * code à ceux de CongeUtils.EnumTypeConge pour les congés, et aux codes des positions qui
 * excluent l'agent (détachement, disponibilité, service national, congé parental).
 */
public class TypeAbsence {

	public static final String CODE_DETACHEMENT = "DETA";
	public static final String CODE_DISPONIBILITE = "DISP";
	public static final String CODE_SERVICE_NATIONAL = "SNAT";
	public static final String CODE_CONGE_PARENTAL = "CGPA";

	/**
	 * TypeAbsenceMapping fills this from the cTypeAbsence column; while it is null, every
	 * predicate below returns false.
	 */
	private String cTypeAbsence;

	public String getcTypeAbsence() {
		return cTypeAbsence;
	}

	public void setcTypeAbsence(String cTypeAbsence) {
		this.cTypeAbsence = cTypeAbsence;
	}

	/**
	 * The constant is the receiver of equals, so a null code compares as false instead of
	 * throwing.
	 */
	public boolean estDetachement() {
		return CODE_DETACHEMENT.equals(cTypeAbsence);
	}

	public boolean estDisponibilite() {
		return CODE_DISPONIBILITE.equals(cTypeAbsence);
	}

	public boolean estServiceNational() {
		return CODE_SERVICE_NATIONAL.equals(cTypeAbsence);
	}

	public boolean estCongeParental() {
		return CODE_CONGE_PARENTAL.equals(cTypeAbsence);
	}

	public boolean estCongeGardeEnfant() {
		return est(EnumTypeConge.GARDE_ENFANT);
	}

	public boolean estCongeFormation() {
		return est(EnumTypeConge.FORMATION_PRO);
	}

	public boolean estCongeMaladie() {
		return est(EnumTypeConge.MALADIE);
	}

	public boolean estCongeMaladieContractuel() {
		return est(EnumTypeConge.MALADIE_NON_TITULAIRE);
	}

	public boolean estCongeLongueMaladie() {
		return est(EnumTypeConge.LONGUE_MALADIE);
	}

	public boolean estCongeLongueDuree() {
		return est(EnumTypeConge.LONGUE_DUREE);
	}

	public boolean estCongeGraveMaladie() {
		return est(EnumTypeConge.GRAVE_MALADIE);
	}

	/**
	 * Each leave predicate delegates here with its EnumTypeConge constant. The constant's code is
	 * the receiver of equals, so a null cTypeAbsence yields false.
	 */
	private boolean est(EnumTypeConge typeConge) {
		return typeConge.getCodeTypeAbsence().equals(cTypeAbsence);
	}

}
