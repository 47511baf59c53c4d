package org.zalmerix.grh.carriere.grade;

import com.google.common.base.MoreObjects;

import org.zalmerix.grh.carriere.corps.CorpsRead;

/**
 * Grade chargé en lecture depuis la base, avec son corps
 */
public class GradeRead {

	private String code;
	private String libelle;
	private String libelleCourt;
	private CorpsRead corps;

	public GradeRead() {
		super();
	}

	/**
	 * Sets only the code. PlafondMapping uses this for a grade known by its code.
	 */
	public GradeRead(String code) {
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

	public CorpsRead getCorps() {
		return corps;
	}

	public void setCorps(CorpsRead corps) {
		this.corps = corps;
	}

}
