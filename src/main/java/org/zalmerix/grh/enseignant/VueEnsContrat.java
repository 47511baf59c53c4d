/*
 * Holds one row of the contract view, filled by VueEnsContratMapping, with only getters, setters
 * and toString. All fields are object types and may be null; dDebContratAv and dFinContratAv are
 * Joda DateTime values left null when the column is null.
 */
package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.joda.time.DateTime;

public class VueEnsContrat {

	private String cGrade;
	/**
	 * ctraDuree and numQuotRecrutement are Double, so fractional values pass through as read; a
	 * quotient of 50.5 stays 50.5.
	 */
	private Double ctraDuree;
	private Integer ctraOrdre;
	private String cTypeContratTrav;
	private DateTime dDebContratAv;
	private DateTime dFinContratAv;
	private Integer noIndividu;
	/**
	 * noSeqContrat is a Long while noIndividu is an Integer, so code copying between them must
	 * respect the different widths.
	 */
	private Long noSeqContrat;
	private Double numQuotRecrutement;

	/**
	 * Default constructor
	 */
	public VueEnsContrat() {
		super();
	}

	/**
	 * Prints every field by name, nulls included, for logging.
	 */
	public String toString() {
		return new ToStringBuilder(this)
		.append("cGrade", this.cGrade)
		.append("ctraDuree", this.ctraDuree)
		.append("ctraOrdre", this.ctraOrdre)
		.append("cTypeContratTrav", this.cTypeContratTrav)
		.append("dDebContratAv", this.dDebContratAv)
		.append("dFinContratAv", this.dFinContratAv)
		.append("noIndividu", this.noIndividu)
		.append("noSeqContrat", this.noSeqContrat)
		.append("numQuotRecrutement", this.numQuotRecrutement)
		.toString();
	}

	public String getcGrade() {
		return cGrade;
	}

	public void setcGrade(String cGrade) {
		this.cGrade = cGrade;
	}

	public Double getCtraDuree() {
		return ctraDuree;
	}

	public void setCtraDuree(Double ctraDuree) {
		this.ctraDuree = ctraDuree;
	}

	public Integer getCtraOrdre() {
		return ctraOrdre;
	}

	public void setCtraOrdre(Integer ctraOrdre) {
		this.ctraOrdre = ctraOrdre;
	}

	public String getcTypeContratTrav() {
		return cTypeContratTrav;
	}

	public void setcTypeContratTrav(String cTypeContratTrav) {
		this.cTypeContratTrav = cTypeContratTrav;
	}

	public DateTime getdDebContratAv() {
		return dDebContratAv;
	}

	public void setdDebContratAv(DateTime  dDebContratAv) {
		this.dDebContratAv = dDebContratAv;
	}

	public DateTime  getdFinContratAv() {
		return dFinContratAv;
	}

	public void setdFinContratAv(DateTime  dFinContratAv) {
		this.dFinContratAv = dFinContratAv;
	}

	public Integer getNoIndividu() {
		return noIndividu;
	}

	public void setNoIndividu(Integer noIndividu) {
		this.noIndividu = noIndividu;
	}

	public Long getNoSeqContrat() {
		return noSeqContrat;
	}

	public void setNoSeqContrat(Long noSeqContrat) {
		this.noSeqContrat = noSeqContrat;
	}

	public Double getNumQuotRecrutement() {
		return numQuotRecrutement;
	}

	public void setNumQuotRecrutement(Double numQuotRecrutement) {
		this.numQuotRecrutement = numQuotRecrutement;
	}


}
