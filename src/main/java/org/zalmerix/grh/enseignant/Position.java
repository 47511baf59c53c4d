/*
 * Lists the position values, each tied to a short string code, with a lookup from a code back to
 * its constant.
 */
package org.zalmerix.grh.enseignant;

public enum Position {
	ACTIVITE("ACTI"),
	CONGE_PARENTAL("CGPA"),
	SERVICE_NATIONAL("SNAT"),
	DETACHEMENT("DETA"),
	DISPONIBILITE("DISP"),
	HORS_CADRE("HCAD"),
	CFA("CFA"),
	CFP("CFP"),
	CLD("CLD"),
	
	CONGE_STAGIAIRE("CGST"),
	CONGES_RECHERCHE_OU_CONVERSION("CRCT");
	
	private String code;
	
	private Position(String code) {
		this.code = code;
	}
	
	/**
	 * Linear scan with exact, case-sensitive equals; an unknown or null code returns null, so
	 * callers must check before calling isActivite or getCode.
	 */
	public static Position getPositionFromCode(String code) {
		for (Position position : values()) {
			if (position.code.equals(code)) {
				return position;
			}
		}
		return null;
	}
	
	public boolean isActivite() {
		return ACTIVITE.equals(this);
	}

	public boolean isDetachement() {
		return DETACHEMENT.equals(this);
	}
	
	public String getCode() {
		return code;
	}
	
}
