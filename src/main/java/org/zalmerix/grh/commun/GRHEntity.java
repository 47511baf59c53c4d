package org.zalmerix.grh.commun;

import org.joda.time.DateTime;

/**
 * Audit columns shared by the GRH beans: creation and modification dates, and the persId of the
 * person who created and last modified the row.
 */
public abstract class GRHEntity {

	private DateTime dateCreation;
	private DateTime dateModification;
	private Long persIdCreation;
	private Long persIdModification;

	public DateTime getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(DateTime dateCreation) {
		this.dateCreation = dateCreation;
	}

	public DateTime getDateModification() {
		return dateModification;
	}

	public void setDateModification(DateTime dateModification) {
		this.dateModification = dateModification;
	}

	public Long getPersIdCreation() {
		return persIdCreation;
	}

	public void setPersIdCreation(Long persIdCreation) {
		this.persIdCreation = persIdCreation;
	}

	public Long getPersIdModification() {
		return persIdModification;
	}

	public void setPersIdModification(Long persIdModification) {
		this.persIdModification = persIdModification;
	}

}
