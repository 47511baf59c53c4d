/*
 * Holds one row of the career view read by VueEnsCarriereMapping, with no logic beyond getters,
 * setters and toString. Every field is an object type, so any column can stay null; the date
 * fields are Joda DateTime values that stay null when the view column is null.
 */
package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.joda.time.DateTime;

public class VueEnsCarriere {

	/**
	 * Codes are kept as the raw strings from the view, with no lookup of their labels.
	 */
	private String cCorps;
	private String cGrade;
	private Integer cposOrdre;
	private String cTypePopulation;
	/**
	 * Element and position each carry their own start and end, filled independently by the
	 * mapping, so one pair may be set while the other is null.
	 */
	private DateTime dateDebutElement;
	private DateTime dateDebutPosition;
	private DateTime dateFinElement;
	private DateTime dateFinPosition;
	/**
	 * noIndividu is the key the service uses for view reads such as getVueEnseignantCarriere.
	 */
	private Integer noIndividu;
	/**
	 * noSeqCarriere and noSeqElement are separate sequence numbers, copied as read.
	 */
	private Integer noSeqCarriere;
	private Integer noSeqElement;
	
	/**
	 * Default constructor
	 */
	public VueEnsCarriere() {
		super();
	}

	/**
	 * Prints every field by name, nulls included, for logging and debugging.
	 */
	public String toString() {
		return new ToStringBuilder(this)
		.append("cCorps", this.cCorps)
		.append("cGrade", this.cGrade)
		.append("cposOrdre", this.cposOrdre)
		.append("cTypePopulation", this.cTypePopulation)
		.append("dateDebutElement", this.dateDebutElement)
		.append("dateDebutPosition", this.dateDebutPosition)
		.append("dateFinElement", this.dateFinElement)
		.append("dateFinPosition", this.dateFinPosition)
		.append("noIndividu", this.noIndividu)
		.append("noSeqCarriere", this.noSeqCarriere)
		.append("noSeqElement", this.noSeqElement)
		.toString();
	}

	public String getcCorps() {
		return cCorps;
	}

	public void setcCorps(String cCorps) {
		this.cCorps = cCorps;
	}

	public String getcGrade() {
		return cGrade;
	}

	public void setcGrade(String cGrade) {
		this.cGrade = cGrade;
	}

	public Integer getCposOrdre() {
		return cposOrdre;
	}

	public void setCposOrdre(Integer cposOrdre) {
		this.cposOrdre = cposOrdre;
	}

	public String getcTypePopulation() {
		return cTypePopulation;
	}

	public void setcTypePopulation(String cTypePopulation) {
		this.cTypePopulation = cTypePopulation;
	}

	public DateTime getDateDebutElement() {
		return dateDebutElement;
	}

	public void setDateDebutElement(DateTime dateDebutElement) {
		this.dateDebutElement = dateDebutElement;
	}

	public DateTime getDateDebutPosition() {
		return dateDebutPosition;
	}

	public void setDateDebutPosition(DateTime dateDebutPosition) {
		this.dateDebutPosition = dateDebutPosition;
	}

	public DateTime getDateFinElement() {
		return dateFinElement;
	}

	public void setDateFinElement(DateTime dateFinElement) {
		this.dateFinElement = dateFinElement;
	}

	public DateTime getDateFinPosition() {
		return dateFinPosition;
	}

	public void setDateFinPosition(DateTime dateFinPosition) {
		this.dateFinPosition = dateFinPosition;
	}

	public Integer getNoIndividu() {
		return noIndividu;
	}

	public void setNoIndividu(Integer noIndividu) {
		this.noIndividu = noIndividu;
	}

	public Integer getNoSeqCarriere() {
		return noSeqCarriere;
	}

	public void setNoSeqCarriere(Integer noSeqCarriere) {
		this.noSeqCarriere = noSeqCarriere;
	}

	public Integer getNoSeqElement() {
		return noSeqElement;
	}

	public void setNoSeqElement(Integer noSeqElement) {
		this.noSeqElement = noSeqElement;
	}


}
