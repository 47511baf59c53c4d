/*
 * Holds one maternity declaration for a personnel file as a plain bean: pregnancy and birth dates,
 * multiple-birth and interruption flags, the declared child count, and its own key and audit
 * dates. DeclarationMaterniteMapping fills it from table rows and writes it back to them.
 * DeclarationMaterniteRepository chooses between insert and update from its key and stamps its
 * dates.
 */
package org.zalmerix.grh.mangue.declaration;

import java.util.Date;

public class DeclarationMaternite {
	
	private Date dateConstatationGrossesse;
	private Date datePrevAccouchement;
	private Date dateReelleAccouchement;
	/**
	 * The three flags are boxed Booleans, so null is a possible value distinct from false.
	 */
	private Boolean temJumeaux;
	private Boolean temTriplesOuPlus;
	private Boolean temGrossesseInterrompue;
	private Integer nbEnfantsDeclares;
	/**
	 * Stays null until the first save; the repository inserts when it is null and otherwise
	 * updates the row with this key, writing the generated key back here after an insert.
	 */
	private Integer dmatOrdre;
	private Integer noDossierPers;
	/**
	 * Both audit dates must be non-null whenever the mapping builds a store clause; the repository
	 * sets them on save.
	 */
	private Date dateCreation;
	private Date dateModification;
	
	
	public Date getDateConstatationGrossesse() {
		return dateConstatationGrossesse;
	}
	public void setDateConstatationGrossesse(Date dateConstatationGrossesse) {
		this.dateConstatationGrossesse = dateConstatationGrossesse;
	}
	public Date getDatePrevAccouchement() {
		return datePrevAccouchement;
	}
	public void setDatePrevAccouchement(Date datePrevAccouchement) {
		this.datePrevAccouchement = datePrevAccouchement;
	}
	public Date getDateReelleAccouchement() {
		return dateReelleAccouchement;
	}
	public void setDateReelleAccouchement(Date dateReelleAccouchement) {
		this.dateReelleAccouchement = dateReelleAccouchement;
	}
	public Boolean getTemJumeaux() {
		return temJumeaux;
	}
	public void setTemJumeaux(Boolean temJumeaux) {
		this.temJumeaux = temJumeaux;
	}
	public Boolean getTemTriplesOuPlus() {
		return temTriplesOuPlus;
	}
	public void setTemTriplesOuPlus(Boolean temTriplesOuPlus) {
		this.temTriplesOuPlus = temTriplesOuPlus;
	}
	public Boolean getTemGrossesseInterrompue() {
		return temGrossesseInterrompue;
	}
	public void setTemGrossesseInterrompue(Boolean temGrossesseInterrompue) {
		this.temGrossesseInterrompue = temGrossesseInterrompue;
	}

	public Integer getDmatOrdre() {
		return dmatOrdre;
	}
	public void setDmatOrdre(Integer dmatOrdre) {
		this.dmatOrdre = dmatOrdre;
	}

	public Integer getNbEnfantsDeclares() {
		return nbEnfantsDeclares;
	}
	public void setNbEnfantsDeclares(Integer nbEnfantsDeclares) {
		this.nbEnfantsDeclares = nbEnfantsDeclares;
	}
	public Integer getNoDossierPers() {
		return noDossierPers;
	}
	public void setNoDossierPers(Integer noDossierPers) {
		this.noDossierPers = noDossierPers;
	}
	public Date getDateCreation() {
		return dateCreation;
	}
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	public Date getDateModification() {
		return dateModification;
	}
	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

}
