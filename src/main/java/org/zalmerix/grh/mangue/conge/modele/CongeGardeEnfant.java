/*
 * Childcare leave. It adds half-day markers for the start and end, held as unvalidated strings,
 * plus a supporting-document date. accept dispatches to the visitor's CongeGardeEnfant overload.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeGardeEnfant extends Conge {

	/**
	 * Code constant with the value "C". No method in this class reads it.
	 */
	public static final String ANNEE_CIVILE = "C";

	private String debutAmPm;
	private String finAmPm;
	private Date dateJustificatif;

	public String getDebutAmPm() {
		return debutAmPm;
	}

	public void setDebutAmPm(String debutAmPm) {
		this.debutAmPm = debutAmPm;
	}

	public String getFinAmPm() {
		return finAmPm;
	}

	public void setFinAmPm(String finAmPm) {
		this.finAmPm = finAmPm;
	}

	public Date getDateJustificatif() {
		return dateJustificatif;
	}

	public void setDateJustificatif(Date dateJustificatif) {
		this.dateJustificatif = dateJustificatif;
	}

	@Override
	public void accept(ICongeVisitor visitor) {
		 visitor.visit(this);
	}

}
