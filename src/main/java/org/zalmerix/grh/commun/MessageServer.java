/*
 * Bean pairing a message text with its severity, INFO or ERROR, as stored and tested by
 * MessageServerHolder.
 */
package org.zalmerix.grh.commun;

public class MessageServer {

	/**
	 * Leaves message and criticite null until the setters run.
	 */
	public MessageServer() {
	}
	
	public MessageServer(final String message, final CriticiteMessage criticite) {
		this.message = message;
		this.criticite = criticite;
	}
	
	
	private String message;
	private CriticiteMessage criticite;
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public CriticiteMessage getCriticite() {
		return criticite;
	}
	public void setCriticite(CriticiteMessage criticite) {
		this.criticite = criticite;
	}

	public static enum CriticiteMessage {
		
		INFO,
		ERROR;
		
	}
	
}
