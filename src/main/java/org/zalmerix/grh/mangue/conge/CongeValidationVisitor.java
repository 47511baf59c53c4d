/*
 * Checks leave data and records each problem as an error message in a MessageServerHolder instead
 * of throwing. Only adoption leave has a rule; the other leave types pass unchecked. Callers read
 * the collected messages through getMessageServerHolder after calling accept.
 */
package org.zalmerix.grh.mangue.conge;

import org.zalmerix.grh.commun.MessageServerHolder;
import org.zalmerix.grh.mangue.conge.modele.CongeAdoption;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueDuree;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladie;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeValidationVisitor implements ICongeVisitor {

	private MessageServerHolder messageServerHolder;

	public CongeValidationVisitor(MessageServerHolder messageServerHolder) {
		this.messageServerHolder = messageServerHolder;
	}

	@Override
	public void visit(CongeAdoption conge) {
		
		// A null count passes. 99 passes and 100 adds the two-digit error. Negative counts are not
		// checked here.
		if (conge.getNbEnfantACharge() != null && conge.getNbEnfantACharge() > 99) {
			messageServerHolder.addErrorMessage("Le nombre d'enfant doit être un nombre sur deux chiffres.");
		}

	}

	@Override
	public void visit(CongeMaladie conge) {
		
	}

	public MessageServerHolder getMessageServerHolder() {
		return messageServerHolder;
	}

	@Override
	public void visit(CongeLongueMaladie conge) {
		
	}

	@Override
	public void visit(CongeLongueDuree conge) {
		
	}

	@Override
	public void visit(CongeGardeEnfant conge) {
		
	}

}
