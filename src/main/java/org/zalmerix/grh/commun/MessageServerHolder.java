/*
 * Collects server messages in one list, created on the first add or clear, and reports whether any
 * of them is an error.
 */
package org.zalmerix.grh.commun;

import java.util.ArrayList;
import java.util.List;

import org.zalmerix.fwkcktlgrh.common.utilities.ListCtrl;
import org.zalmerix.grh.commun.MessageServer.CriticiteMessage;

public class MessageServerHolder {

	private List<MessageServer> messagesServeur;
	
	public List<MessageServer> getMessagesServeur() {
		return messagesServeur;
	}
	
	/**
	 * The holder keeps this list itself, so later adds and clear act on the caller's list.
	 */
	public void setMessagesServeur(List<MessageServer> messagesServeur) {
		this.messagesServeur = messagesServeur;
	}
	
	public boolean hasErrors() {
		if (! ListCtrl.isEmpty(messagesServeur)) {
			for (MessageServer messageServer : messagesServeur) {
				// The constant comes first in equals, so a message with a null criticite counts as
				// no error.
				if (CriticiteMessage.ERROR.equals(messageServer.getCriticite())) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void addErrorMessage(final String message) {
		if (messagesServeur == null) {
			messagesServeur = new ArrayList<MessageServer>();
		}
		messagesServeur.add(new MessageServer(message, CriticiteMessage.ERROR));
	}
	
	public void addInfoMessage(final String message) {
		if (messagesServeur == null) {
			messagesServeur = new ArrayList<MessageServer>();
		}
		messagesServeur.add(new MessageServer(message, CriticiteMessage.INFO));
	}
	
	/**
	 * Creates the list if it is missing, so after clear getMessagesServeur returns an empty list,
	 * never null.
	 */
	public void clear() {
		if (messagesServeur == null) {
			messagesServeur = new ArrayList<MessageServer>();
		}
		messagesServeur.clear();
	}
	
}
