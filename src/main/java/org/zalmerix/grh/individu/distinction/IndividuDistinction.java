/*
 * Bean for a distinction awarded to an individual. It holds the distinction and its level as
 * objects with a code and long label rather than bare codes, beside the award date and the row's
 * creation and modification dates.
 */
package org.zalmerix.grh.individu.distinction;

import java.util.Date;

/**
 * A distinction awarded to an individual, as a row of MANGUE.INDIVIDU_DISTINCTIONS with its
 * distinction and level.
 */
public class IndividuDistinction {

	private Integer noSeqIndividuDistinction;
	private Integer noIndividu;
	/**
	 * Distinction and DistinctionNiveau can each be built from a code alone, leaving libelleLong
	 * null until the label is set.
	 */
	private Distinction distinction;
	private DistinctionNiveau distinctionNiveau;
	/**
	 * Kept apart from dateCreation and dateModification, which hold the row's audit dates, not the
	 * award.
	 */
	private Date dateDistinction;
	private Date dateCreation;
	private Date dateModification;

	public Integer getNoSeqIndividuDistinction() {
		return noSeqIndividuDistinction;
	}

	public void setNoSeqIndividuDistinction(Integer noSeqIndividuDistinction) {
		this.noSeqIndividuDistinction = noSeqIndividuDistinction;
	}

	public Integer getNoIndividu() {
		return noIndividu;
	}

	public void setNoIndividu(Integer noIndividu) {
		this.noIndividu = noIndividu;
	}

	public Distinction getDistinction() {
		return distinction;
	}

	public void setDistinction(Distinction distinction) {
		this.distinction = distinction;
	}

	public DistinctionNiveau getDistinctionNiveau() {
		return distinctionNiveau;
	}

	public void setDistinctionNiveau(DistinctionNiveau distinctionNiveau) {
		this.distinctionNiveau = distinctionNiveau;
	}

	public Date getDateDistinction() {
		return dateDistinction;
	}

	public void setDateDistinction(Date dateDistinction) {
		this.dateDistinction = dateDistinction;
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
