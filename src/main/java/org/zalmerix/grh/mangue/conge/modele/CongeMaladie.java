/*
 * Holds the sick-leave data for this leave kind on top of Conge: flags kept as nullable Booleans,
 * and dates for work stoppage and medical committees. Two @JsonIgnore helpers give derived
 * readings of the flags that are left out of JSON output, and accept dispatches to the visitor.
 */
package org.zalmerix.grh.mangue.conge.modele;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeMaladie extends Conge {

	private Boolean temRemisEnCause;
	private Boolean temJourCarence;
	private Date dateArretTravail;
	private Date dateComiteMedicalSuperieur;
	private Boolean temAccidentService;
	private Date dateComiteMedical;

	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}
	
	/**
	 * Turns a null flag into false so callers get a definite answer: null gives false, FALSE gives
	 * false, and only TRUE gives true.
	 */
	@JsonIgnore
	public Boolean isRemisEnCause() {
		return getTemRemisEnCause() != null && getTemRemisEnCause().booleanValue();
	}
	
	/**
	 * Unlike isRemisEnCause, this returns the raw field, so it can be null, and unboxing the
	 * result into a boolean would then throw NullPointerException.
	 */
	@JsonIgnore
	public Boolean isJourCarence() {
		return temJourCarence;
	}
	
	public Boolean getTemRemisEnCause() {
		return temRemisEnCause;
	}
	public Boolean getTemJourCarence() {
		return temJourCarence;
	}
	/**
	 * Overrides the Conge accessor so the value comes from this class's own field.
	 */
	@Override
	public Date getDateArretTravail() {
		return dateArretTravail;
	}
	public Date getDateComiteMedicalSuperieur() {
		return dateComiteMedicalSuperieur;
	}

	public Boolean getTemAccidentService() {
		return temAccidentService;
	}

	public void setTemRemisEnCause(Boolean temRemisEnCause) {
		this.temRemisEnCause = temRemisEnCause;
	}

	public void setTemJourCarence(Boolean temJourCarence) {
		this.temJourCarence = temJourCarence;
	}

	@Override
	public void setDateArretTravail(Date dateArretTravail) {
		this.dateArretTravail = dateArretTravail;
	}

	public void setDateComiteMedicalSuperieur(Date dateComiteMedicalSuperieur) {
		this.dateComiteMedicalSuperieur = dateComiteMedicalSuperieur;
	}

	public void setTemAccidentService(Boolean temAccidentService) {
		this.temAccidentService = temAccidentService;
	}

	public Date getDateComiteMedical() {
		return dateComiteMedical;
	}

	public void setDateComiteMedical(Date dateComiteMedical) {
		this.dateComiteMedical = dateComiteMedical;
	}
}
