/*
 * Holds one child's record as a plain mutable bean. Each field has a getter and a setter that read
 * or replace it without any check or conversion. EnfantServiceTest expects the birth date read
 * back to equal a java.sql.Timestamp, which the java.util.Date fields can hold. The Integer fields
 * stay null when a column is empty, while the two boolean flags cannot be null and read false
 * until set.
 */
package org.zalmerix.grhum.modele;

import java.util.Date;

/**
 * A child, as a row of GRHUM.ENFANT. The O/N flags are read as booleans.
 */
public class Enfant {

	private Date dateDepotAdoption;
	private Date dateArriveeFoyer;
	private Date dateCreation;
	private Date dateDebutAttributionSFT;
	private Date dateDecesEnfant;
	private Date dateFinAttributionSFT;
	private Date dateMaxEnfantACharge;
	private Date dateModification;
	private Date dateNaissance;
	/**
	 * Date of the sixteenth birthday, from D_SEIZE_ANS. EnfantServiceTest counts a child as
	 * dependent at a date only while this date lies after it, or when a handicap percentage above
	 * zero is set. A null date on its own therefore never qualifies.
	 */
	private Date dateSeizeAns;
	private Date dateVingtAns;
	private String lieuNaissance;
	/**
	 * Primitive, so an unset flag reads false. EnfantServiceTest expects the column value O to
	 * read true.
	 */
	private boolean mortPourLaFrance;
	/**
	 * Child key, the NO_ENFANT value that GRHUM.REPART_ENFANT uses in EnfantServiceTest to link
	 * the child to an individual's file.
	 */
	private Integer noEnfant;
	private String nom;
	private String prenom;
	private Integer noOrdreNaissance;
	/**
	 * Null when not recorded. In EnfantServiceTest a value of 0 counts the same as none, while 30,
	 * 50 or 80 make the child count whatever its age.
	 */
	private Integer pourcentageHandicap;
	/**
	 * Kept as the raw code, for example F.
	 */
	private String sexe;
	/**
	 * Validity flag; like mortPourLaFrance, it reads false until set.
	 */
	private boolean temValide;

	public Date getDateDepotAdoption() {
		return dateDepotAdoption;
	}

	public void setDateDepotAdoption(Date dateDepotAdoption) {
		this.dateDepotAdoption = dateDepotAdoption;
	}

	public Date getDateArriveeFoyer() {
		return dateArriveeFoyer;
	}

	public void setDateArriveeFoyer(Date dateArriveeFoyer) {
		this.dateArriveeFoyer = dateArriveeFoyer;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDateDebutAttributionSFT() {
		return dateDebutAttributionSFT;
	}

	public void setDateDebutAttributionSFT(Date dateDebutAttributionSFT) {
		this.dateDebutAttributionSFT = dateDebutAttributionSFT;
	}

	public Date getDateDecesEnfant() {
		return dateDecesEnfant;
	}

	public void setDateDecesEnfant(Date dateDecesEnfant) {
		this.dateDecesEnfant = dateDecesEnfant;
	}

	public Date getDateFinAttributionSFT() {
		return dateFinAttributionSFT;
	}

	public void setDateFinAttributionSFT(Date dateFinAttributionSFT) {
		this.dateFinAttributionSFT = dateFinAttributionSFT;
	}

	public Date getDateMaxEnfantACharge() {
		return dateMaxEnfantACharge;
	}

	public void setDateMaxEnfantACharge(Date dateMaxEnfantACharge) {
		this.dateMaxEnfantACharge = dateMaxEnfantACharge;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	public Date getDateNaissance() {
		return dateNaissance;
	}

	public void setDateNaissance(Date dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	public Date getDateSeizeAns() {
		return dateSeizeAns;
	}

	public void setDateSeizeAns(Date dateSeizeAns) {
		this.dateSeizeAns = dateSeizeAns;
	}

	public Date getDateVingtAns() {
		return dateVingtAns;
	}

	public void setDateVingtAns(Date dateVingtAns) {
		this.dateVingtAns = dateVingtAns;
	}

	public String getLieuNaissance() {
		return lieuNaissance;
	}

	public void setLieuNaissance(String lieuNaissance) {
		this.lieuNaissance = lieuNaissance;
	}

	public boolean isMortPourLaFrance() {
		return mortPourLaFrance;
	}

	public void setMortPourLaFrance(boolean mortPourLaFrance) {
		this.mortPourLaFrance = mortPourLaFrance;
	}

	public Integer getNoEnfant() {
		return noEnfant;
	}

	public void setNoEnfant(Integer noEnfant) {
		this.noEnfant = noEnfant;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public Integer getNoOrdreNaissance() {
		return noOrdreNaissance;
	}

	public void setNoOrdreNaissance(Integer noOrdreNaissance) {
		this.noOrdreNaissance = noOrdreNaissance;
	}

	public Integer getPourcentageHandicap() {
		return pourcentageHandicap;
	}

	public void setPourcentageHandicap(Integer pourcentageHandicap) {
		this.pourcentageHandicap = pourcentageHandicap;
	}

	public String getSexe() {
		return sexe;
	}

	public void setSexe(String sexe) {
		this.sexe = sexe;
	}

	public boolean isTemValide() {
		return temValide;
	}

	public void setTemValide(boolean temValide) {
		this.temValide = temValide;
	}
}
