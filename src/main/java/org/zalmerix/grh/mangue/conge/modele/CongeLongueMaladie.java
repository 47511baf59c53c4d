/*
 * Holds the extra medical-committee, early-end and service-attribution data for this leave kind on
 * top of CongeFractionne, as plain getters and setters with no checks between the dates. accept
 * hands the object to an ICongeVisitor so callers can branch on the concrete leave type without
 * instanceof tests.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeLongueMaladie extends CongeFractionne {

	/**
	 * Wrapper Boolean, so it can be null as well as true or false, and callers must handle that
	 * third state.
	 */
	private Boolean temRemisEnCause;
	private Date dateComiteMedical;
	private Date dateComiteMedicalSuperieur;
	private Date dateFinAnticipee;
	private Date dateAvisMedecinDuTravail;
	/**
	 * Primitive, unlike temRemisEnCause, so it starts false and can never be null; a record built
	 * without calling the setter reads as false.
	 */
	private boolean temImputableAuService;
	private Date dateCommissionDeReforme;

	
	/**
	 * Passing this with its static type CongeLongueMaladie selects the visitor overload for this
	 * class.
	 */
	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}

    public Boolean getTemRemisEnCause() {
        return temRemisEnCause;
    }

    public Date getDateComiteMedical() {
        return dateComiteMedical;
    }

    public Date getDateComiteMedicalSuperieur() {
        return dateComiteMedicalSuperieur;
    }

    public Date getDateFinAnticipee() {
        return dateFinAnticipee;
    }

    public void setTemRemisEnCause(Boolean temRemisEnCause) {
        this.temRemisEnCause = temRemisEnCause;
    }

    public void setDateComiteMedical(Date dateComiteMedical) {
        this.dateComiteMedical = dateComiteMedical;
    }

    public void setDateComiteMedicalSuperieur(Date dateComiteMedicalSuperieur) {
        this.dateComiteMedicalSuperieur = dateComiteMedicalSuperieur;
    }

    public void setDateFinAnticipee(Date dateFinAnticipee) {
        this.dateFinAnticipee = dateFinAnticipee;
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
