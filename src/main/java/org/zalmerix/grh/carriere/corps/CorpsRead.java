package org.zalmerix.grh.carriere.corps;

import com.google.common.base.MoreObjects;

/**
 * Corps chargé en lecture depuis la base, avec le libellé de son type de population
 */
public class CorpsRead {

	private String code;
	private String libelle;
	private String libelleCourt;
	private String libelleType;
	private String type;
	/**
	 * Hours of the corps service; CalculPlafondHelper converts a percentage plafond with it.
	 */
	private Integer potentielBrut;

	public CorpsRead() {
		super();
	}

	/**
	 * Sets only the code. The plafond and grade mappings use this for a corps known by its code.
	 */
	public CorpsRead(String code) {
		super();
		this.code = code;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.addValue(code)
				.addValue(libelle)
				.toString();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getLibelleCourt() {
		return libelleCourt;
	}

	public void setLibelleCourt(String libelleCourt) {
		this.libelleCourt = libelleCourt;
	}

	public String getLibelleType() {
		return libelleType;
	}

	public void setLibelleType(String libelleType) {
		this.libelleType = libelleType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPotentielBrut() {
		return potentielBrut;
	}

	public void setPotentielBrut(Integer potentielBrut) {
		this.potentielBrut = potentielBrut;
	}

}
