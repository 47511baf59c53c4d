/*
 * Serious illness leave. It adds a medical committee date to the base fields, and accept
 * dispatches to the visitor's CongeGraveMaladie overload.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeGraveMaladie extends Conge {

	private Date dateComiteMedical;
	
	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}

	public Date getDateComiteMedical() {
		return dateComiteMedical;
	}

	public void setDateComiteMedical(Date dateComiteMedical) {
		this.dateComiteMedical = dateComiteMedical;
	}
}
