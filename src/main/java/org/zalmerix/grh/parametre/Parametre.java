package org.zalmerix.grh.parametre;

/**
 * A GRHUM parameter: its key and its value.
 */
public class Parametre {

	private String cle;
	private String valeur;

	public String getCle() {
		return cle;
	}

	public void setCle(String cle) {
		this.cle = cle;
	}

	public String getValeur() {
		return valeur;
	}

	public void setValeur(String valeur) {
		this.valeur = valeur;
	}

}
