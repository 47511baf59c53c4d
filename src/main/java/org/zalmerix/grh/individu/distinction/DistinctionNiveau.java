package org.zalmerix.grh.individu.distinction;

/**
 * A level of distinction of the reference table: its code and long label.
 */
public class DistinctionNiveau {

	private String code;
	private String libelleLong;

	public DistinctionNiveau() {
	}

	public DistinctionNiveau(String code, String libelleLong) {
		this.code = code;
		this.libelleLong = libelleLong;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelleLong() {
		return libelleLong;
	}

	public void setLibelleLong(String libelleLong) {
		this.libelleLong = libelleLong;
	}

}
