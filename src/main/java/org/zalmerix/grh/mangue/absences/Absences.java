/*
 * Holds one absence period of an individual as a plain bean whose getters and setters are read and
 * written by AbsencesMapping and AbsencesRepository, and builds a default new absence through
 * init. Half days are marked with the MATIN and APRES_MIDI codes. The exclusion code is derived
 * from the category of the absence type.
 */
package org.zalmerix.grh.mangue.absences;

import java.util.Date;

import org.zalmerix.grhum.modele.TypeAbsence;

/**
 * Classe représentant les absences <br>
 * <i>Permet de: </i>
 * <ul>
 * <li>Donner les périodes d'absences d'une personne</li>
 * </ul>
 */
public class Absences {
	
	/**
	 * Exclusion codes chosen by init from the type's predicates; they are private, so only init
	 * assigns them here, though setCodeTypeExclusion accepts any string.
	 */
	private static final String C_TYPE_EXCLUSION_DETA = "DETA";
	private static final String C_TYPE_EXCLUSION_DISP = "DISP";
	private static final String C_TYPE_EXCLUSION_SNAT = "SNAT";
	private static final String C_TYPE_EXCLUSION_CGPA = "CGPA";
	/**
	 * Half-day markers used as defaults: a new absence starts in the morning of its first day and
	 * ends in the afternoon of its last.
	 */
	public static final String MATIN = "am";
	public static final String APRES_MIDI = "pm";
	
	private boolean active;
	private String amPmDebut;
	private String amPmFin;
	private Date dateDebut;
	private Long dureeHeures;
	private String dureeTotale;
	private Date dateFin;
	private String motif;
	/**
	 * Null until the absence is first stored; AbsencesRepository uses null to choose an insert
	 * over an update and then sets it to the generated key.
	 */
	private Long noAbsence;
	private TypeAbsence typeAbsence;
	private boolean valide;
	/**
	 * Left null by init when the type matches none of the four categories it tests.
	 */
	private String codeTypeExclusion;
	private Date dateCreation;
	private Date dateModification;
	private Long noIndividu;
	
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public String getAmPmDebut() {
		return amPmDebut;
	}
	public void setAmPmDebut(String amPmDebut) {
		this.amPmDebut = amPmDebut;
	}
	public String getAmPmFin() {
		return amPmFin;
	}
	public void setAmPmFin(String amPmFin) {
		this.amPmFin = amPmFin;
	}
	public java.util.Date getDateDebut() {
		return dateDebut;
	}
	public void setDateDebut(java.util.Date dateDebut) {
		this.dateDebut = dateDebut;
	}
	public Long getDureeHeures() {
		return dureeHeures;
	}
	public void setDureeHeures(Long dureeHeures) {
		this.dureeHeures = dureeHeures;
	}
	public String getDureeTotale() {
		return dureeTotale;
	}
	public void setDureeTotale(String dureeTotale) {
		this.dureeTotale = dureeTotale;
	}
	public java.util.Date getDateFin() {
		return dateFin;
	}
	public void setDateFin(java.util.Date dateFin) {
		this.dateFin = dateFin;
	}
	public String getMotif() {
		return motif;
	}
	public void setMotif(String motif) {
		this.motif = motif;
	}
	public Long getNoAbsence() {
		return noAbsence;
	}
	public void setNoAbsence(Long noAbsence) {
		this.noAbsence = noAbsence;
	}
	public TypeAbsence getTypeAbsence() {
		return typeAbsence;
	}
	public void setTypeAbsence(TypeAbsence typeAbsence) {
		this.typeAbsence = typeAbsence;
	}
	public boolean isValide() {
		return valide;
	}
	public void setValide(boolean valide) {
		this.valide = valide;
	}
	public String getCodeTypeExclusion() {
		return codeTypeExclusion;
	}
	public void setCodeTypeExclusion(String codeTypeExclusion) {
		this.codeTypeExclusion = codeTypeExclusion;
	}
	public java.util.Date getDateCreation() {
		return dateCreation;
	}
	public void setDateCreation(java.util.Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	public java.util.Date getDateModification() {
		return dateModification;
	}
	public void setDateModification(java.util.Date dateModification) {
		this.dateModification = dateModification;
	}
	public Long getNoIndividu() {
		return noIndividu;
	}
	public void setNoIndividu(Long noIndividu) {
		this.noIndividu = noIndividu;
	}
	
	/**
	 * Initialise une absence à ajouter pour une personne par défaut
	 * 
	 * @param typeAbsence - Le type de l'absence 
	 * @param noIndividu - Le numéro de l'individu pour lequel créer l'absence
	 * @return une absence initialisée
	 */
	public static Absences init(TypeAbsence typeAbsence, Long noIndividu) {

		Absences absence = new Absences();
		absence.setNoIndividu(noIndividu);
		absence.setTypeAbsence(typeAbsence);
		// The defaults make the absence run from the start morning to the end afternoon, and mark
		// it as both valid and active.
		absence.setAmPmDebut(MATIN);
		absence.setAmPmFin(APRES_MIDI);
		absence.setValide(true);
		absence.setActive(true);

		// The branches are tested in order and the first match wins, so a type answering true to
		// both estDetachement and estDisponibilite gets DETA; typeAbsence must be non-null or this
		// call throws NullPointerException.
		if(typeAbsence.estDetachement()) {
			absence.setCodeTypeExclusion(C_TYPE_EXCLUSION_DETA);
		} else if(typeAbsence.estDisponibilite()) {
			absence.setCodeTypeExclusion(C_TYPE_EXCLUSION_DISP);
		} else if(typeAbsence.estServiceNational()) {
			absence.setCodeTypeExclusion(C_TYPE_EXCLUSION_SNAT);
		} else if(typeAbsence.estCongeParental()) {
			absence.setCodeTypeExclusion(C_TYPE_EXCLUSION_CGPA);
		}

		return absence;
	}
}
