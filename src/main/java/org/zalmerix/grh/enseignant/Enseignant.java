package org.zalmerix.grh.enseignant;

import org.zalmerix.grh.commun.GRHEntity;

/**
 * Données d'un enseignant
 */
public class Enseignant extends GRHEntity {

	private Integer annee;
	private Long idEnseignant;
	private Integer noIndividu;
	private String temModifsMangue;
	private String temStatutaire;
	private String temValide;

	/**
	 * Constructeur vide
	 */
	public Enseignant() {
		
	}
	
	
	/**
	 * Constructeur, l'enseignant créé est valide
	 * @param annee
	 * @param noIndividu
	 * @param temStatutaire
	 * @param temModifsMangue
	 */
	public Enseignant(Integer annee, Integer noIndividu, String temStatutaire, String temModifsMangue) {
		this.annee = annee;
		this.noIndividu = noIndividu;
		this.temModifsMangue = temModifsMangue;
		this.temStatutaire = temStatutaire;
		// Every instance built by this constructor starts with temValide "O"; only setTemValide
		// changes it afterwards.
		this.temValide = "O";
	}

	/**
	 * Hashes the same four fields that equals compares, so equal objects always share a hash.
	 * idEnseignant and temModifsMangue are left out of both. If a field is added to one method,
	 * add it to the other too.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((annee == null) ? 0 : annee.hashCode());
		result = prime * result + ((noIndividu == null) ? 0 : noIndividu.hashCode());
		result = prime * result + ((temStatutaire == null) ? 0 : temStatutaire.hashCode());
		result = prime * result + ((temValide == null) ? 0 : temValide.hashCode());
		return result;
	}

	/**
	 * Two Enseignant objects are equal when annee, noIndividu, temStatutaire and temValide all
	 * match, with null matching only null. The getClass test means a subclass instance never
	 * equals a plain Enseignant. The compared fields have setters, so changing one after the
	 * object is put in a hash set or map makes it unfindable there.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Enseignant other = (Enseignant) obj;
		if (annee == null) {
			if (other.annee != null)
				return false;
		} else if (!annee.equals(other.annee))
			return false;
		if (noIndividu == null) {
			if (other.noIndividu != null)
				return false;
		} else if (!noIndividu.equals(other.noIndividu))
			return false;
		if (temStatutaire == null) {
			if (other.temStatutaire != null)
				return false;
		} else if (!temStatutaire.equals(other.temStatutaire))
			return false;
		if (temValide == null) {
			if (other.temValide != null)
				return false;
		} else if (!temValide.equals(other.temValide))
			return false;
		return true;
	}
	
	/**
	 * @return the annee
	 */
	public Integer getAnnee() {
		return annee;
	}
	/**
	 * @param annee the annee to set
	 */
	public void setAnnee(Integer annee) {
		this.annee = annee;
	}

	/**
	 * @return the idEnseignant
	 */
	public Long getIdEnseignant() {
		return idEnseignant;
	}

	/**
	 * @param idEnseignant the idEnseignant to set
	 */
	public void setIdEnseignant(Long idEnseignant) {
		this.idEnseignant = idEnseignant;
	}

	/**
	 * @return the noIndividu
	 */
	public Integer getNoIndividu() {
		return noIndividu;
	}

	/**
	 * @param noIndividu the noIndividu to set
	 */
	public void setNoIndividu(Integer noIndividu) {
		this.noIndividu = noIndividu;
	}

	/**
	 * @return the temModifsMangue
	 */
	public String getTemModifsMangue() {
		return temModifsMangue;
	}

	/**
	 * @param temModifsMangue the temModifsMangue to set
	 */
	public void setTemModifsMangue(String temModifsMangue) {
		this.temModifsMangue = temModifsMangue;
	}

	/**
	 * @return the temStatutaire
	 */
	public String getTemStatutaire() {
		return temStatutaire;
	}

	/**
	 * @param temStatutaire the temStatutaire to set
	 */
	public void setTemStatutaire(String temStatutaire) {
		this.temStatutaire = temStatutaire;
	}

	/**
	 * @return the temValide
	 */
	public String getTemValide() {
		return temValide;
	}

	/**
	 * @param temValide the temValide to set
	 */
	public void setTemValide(String temValide) {
		this.temValide = temValide;
	}
}
