/*
 * Five skill levels, each with a rank value, a one-character code and a display label, looked up
 * by code.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

public enum EnumCodeIPME {

	INITIE (0, "I", "Initié"),
	PRATIQUE (1, "P", "Pratique"),
	MAITRISE (2, "M", "Maîtrise"),
	EXPERTISE (3, "E", "Expert"),
	A_DEFINIR (4, "?", "à définir");
	
	private int value;
	private String code;
	private String libelle;
	
	private EnumCodeIPME(int value, String code, String libelle) {
		this.value = value;
		this.code = code;
		this.libelle = libelle;
	}
	
	/**
	 * Scans the constants in declaration order and compares each code to the argument; returns
	 * null when nothing matches, including for null input.
	 */
	public static EnumCodeIPME fromCode(String code) {
		for (EnumCodeIPME current : values()) {
			if (current.getCode().equals(code)) {
				return current;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	/**
	 * These setters modify the enum constant itself, so a change is seen JVM-wide and alters what
	 * fromCode matches.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	
	
	
}
