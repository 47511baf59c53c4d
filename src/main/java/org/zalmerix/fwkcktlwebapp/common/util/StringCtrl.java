package org.zalmerix.fwkcktlwebapp.common.util;

/**
 * String helpers. Boolean flags are stored as "O" (oui) or "N" (non).
 */
public class StringCtrl {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * True only for "O" (any case); null and any other value give false.
	 */
	public static boolean toBool(String s) {
		return "O".equalsIgnoreCase(s);
	}

	/**
	 * "O" for true, "N" for false or null.
	 */
	public static String boolToString(Boolean b) {
		return Boolean.TRUE.equals(b) ? "O" : "N";
	}

}
