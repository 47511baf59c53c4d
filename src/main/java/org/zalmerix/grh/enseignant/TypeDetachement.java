package org.zalmerix.grh.enseignant;

/**
 * Types of detachment, as stored in the TYPE_DETACHEMENT column of a position change.
 */
public enum TypeDetachement {
	INTERNE("I"),
	ENTRANT("E");

	private String code;

	private TypeDetachement(String code) {
		this.code = code;
	}

	/**
	 * Returns null when no type has this code, including when the code is null.
	 */
	public static TypeDetachement getPositionFromCode(String code) {
		for (TypeDetachement typeDetachement : values()) {
			if (typeDetachement.code.equals(code)) {
				return typeDetachement;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

}
