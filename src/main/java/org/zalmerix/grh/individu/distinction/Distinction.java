package org.zalmerix.grh.individu.distinction;

/**
 * A distinction of the reference table: its code and long label.
 */
public class Distinction {

	private String code;
	private String libelleLong;

	public Distinction() {
	}

	public Distinction(String code, String libelleLong) {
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
