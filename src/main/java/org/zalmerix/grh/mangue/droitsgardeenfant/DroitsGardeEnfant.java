/*
 * Holds one child-care entitlement row: a year, a number of half days and the person it belongs
 * to. The row is identified by dgeOrdre, which stays null until the row is inserted.
 */
package org.zalmerix.grh.mangue.droitsgardeenfant;

import com.google.common.base.Objects;

/**
 * Objet des droits de garde d'enfant
 * 
 */
public class DroitsGardeEnfant {

	public final static String ANNEE = "annee";
	public final static String NB_DEMI_JOURNEE = "nbDemiJournees";

	private Long annee;
	/**
	 * Row key; equality and hash use it alone, so two unsaved instances with a null dgeOrdre
	 * compare equal.
	 */
	private Integer dgeOrdre;
	private Long nbDemiJournees;
	/**
	 * Matched against the individual's noIndividu when rows are read by person.
	 */
	private Integer noDossierPers;

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final DroitsGardeEnfant other = (DroitsGardeEnfant) obj;
		return Objects.equal(dgeOrdre, other.dgeOrdre);
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {
		return Objects.hashCode(dgeOrdre);
	}

	public Long getAnnee() {
		return annee;
	}

	public void setAnnee(Long annee) {
		this.annee = annee;
	}

	public Integer getDgeOrdre() {
		return dgeOrdre;
	}

	public void setDgeOrdre(Integer dgeOrdre) {
		this.dgeOrdre = dgeOrdre;
	}

	public Long getNbDemiJournees() {
		return nbDemiJournees;
	}

	public void setNbDemiJournees(Long nbDemiJournees) {
		this.nbDemiJournees = nbDemiJournees;
	}

	public Integer getNoDossierPers() {
		return noDossierPers;
	}

	public void setNoDossierPers(Integer noDossierPers) {
		this.noDossierPers = noDossierPers;
	}

}
