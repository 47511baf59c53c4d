/*
 * Adoption leave that can be split. It adds the request date, the number of dependent children,
 * flags for unpaid, shared and multiple adoption, and the date the child arrives in the home. The
 * public constants are day counts; no method in this class reads them.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeAdoption extends CongeFractionne {
	
	
	public static final int NB_JOURS_MAX_ENTRE_DEBUT_ET_ARRIVEE = 7;
	
	/**
	 * Day counts for a shared leave: a minimum, a supplement for multiple adoption and a
	 * supplement for any other case.
	 */
	public static final int NB_JOURS_MIN_CONGE_PARTAGE = 11;
	public static final int NB_JOURS_SUPP_CONGE_PARTAGE_ADOPTION_MULTIPLE = 18;
	public static final int NB_JOURS_SUPP_CONGE_PARTAGE_AUTRE = 11;
	
	private Date dateDemande;
	private Integer nbEnfantACharge;
	private Boolean temSansTraitement;
	private Boolean temPartage;
	private Boolean temAdoptionMultiple;
	private Date dateArriveeFoyer;

	public Date getDateDemande() {
		return dateDemande;
	}

	public void setDateDemande(Date dateDemande) {
		this.dateDemande = dateDemande;
	}

	public Integer getNbEnfantACharge() {
		return nbEnfantACharge;
	}

	public void setNbEnfantACharge(Integer nbEnfantACharge) {
		this.nbEnfantACharge = nbEnfantACharge;
	}

	public Boolean getTemSansTraitement() {
		return temSansTraitement;
	}

	public void setTemSansTraitement(Boolean temSansTraitement) {
		this.temSansTraitement = temSansTraitement;
	}

	public Boolean getTemPartage() {
		return temPartage;
	}

	public void setTemPartage(Boolean temPartage) {
		this.temPartage = temPartage;
	}

	public Boolean getTemAdoptionMultiple() {
		return temAdoptionMultiple;
	}

	public void setTemAdoptionMultiple(Boolean temAdoptionMultiple) {
		this.temAdoptionMultiple = temAdoptionMultiple;
	}

	public Date getDateArriveeFoyer() {
		return dateArriveeFoyer;
	}

	public void setDateArriveeFoyer(Date dateArriveeFoyer) {
		this.dateArriveeFoyer = dateArriveeFoyer;
	}

	@Override
	public void accept(ICongeVisitor visitor) {
		 // Passing this resolves at compile time to the visitor's CongeAdoption overload.
		 visitor.visit(this);
	}


}
