/*
 * Leave for end of activity. It adds an execution end date to the base fields, and accept
 * dispatches to the visitor's CongeFinActivite overload.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeFinActivite extends Conge {

	private Date dateFinExecution;
	
	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}

	public Date getDateFinExecution() {
		return dateFinExecution;
	}

	public void setDateFinExecution(Date dateFinExecution) {
		this.dateFinExecution = dateFinExecution;
	}
	

}
