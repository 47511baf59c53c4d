/*
 * Checked exception carrying a message, whose error code is "default" and HTTP status 400 unless
 * subclasses override them.
 */
package org.zalmerix.grh.mangue.exception;

public class MangueException extends Exception {
	private static final long serialVersionUID = 1194141653431953262L;

	public MangueException(String message) {
		super(message);
	}

	/**
	 * @return errorCode
	 */
	public String getErrorCode(){
		return "default";
	}

	public int getHttpResponseStatus() {
		return 400;
	}
}
