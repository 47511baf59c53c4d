/*
 * Long-term leave that can be split. It adds an early end date, dates for the occupational
 * doctor's opinion, the medical committee and the reform commission, and a service-attributability
 * flag. accept dispatches to the visitor's CongeLongueDuree overload.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeLongueDuree extends CongeFractionne {

	/**
	 * The early end date is stored separately. No code here makes it replace dateFin in the base
	 * class's duration calculations.
	 */
	private Date dateFinAnticipee;
	private Date dateAvisMedecinDuTravail;
	private Date dateComiteMedical;
	/**
	 * This is a primitive boolean, so it defaults to false and can never be null, unlike the
	 * Boolean flags in Conge.
	 */
	private boolean temImputableAuService;
	private Date dateCommissionDeReforme;
	
	
	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}

	public Date getDateFinAnticipee() {
		return dateFinAnticipee;
	}

	public Date getDateComiteMedical() {
		return dateComiteMedical;
	}
	
	public void setDateFinAnticipee(Date dateFinAnticipee) {
		this.dateFinAnticipee = dateFinAnticipee;
	}

	public void setDateComiteMedical(Date dateComiteMedical) {
		this.dateComiteMedical = dateComiteMedical;
	}

	public Date getDateAvisMedecinDuTravail() {
		return dateAvisMedecinDuTravail;
	}

	public void setDateAvisMedecinDuTravail(Date dateAvisMedecinDuTravail) {
		this.dateAvisMedecinDuTravail = dateAvisMedecinDuTravail;
	}

	public boolean isTemImputableAuService() {
		return temImputableAuService;
	}

	public void setTemImputableAuService(boolean temImputableAuService) {
		this.temImputableAuService = temImputableAuService;
	}

	public Date getDateCommissionDeReforme() {
		return dateCommissionDeReforme;
	}

	public void setDateCommissionDeReforme(Date dateCommissionDeReforme) {
		this.dateCommissionDeReforme = dateCommissionDeReforme;
	}
	
}
