package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.zalmerix.grh.commun.GRHEntity;
import org.joda.time.DateTime;

/**
 * Carrière d'un enseignant
 */
public class EnseignantCarriere extends GRHEntity {
	private String cCorps;
	private String llCorps;
	private String lcCorps;
	private String cGrade;
	private Long cposOrdre;
	private String cTypePopulation;
	private String lcTypePopulation;
	private DateTime dateDebut;
	private DateTime dateFin;
	private Long idEnsDetailCarriere;
	private Long idEnseignant;
	private Long noSeqCarriere;
	private Long noSeqElement;
	private String codePosition;
	private String typeDetachement;

	
	/**
	 * @return the noSeqElement
	 */
	public Long getNoSeqElement() {
		return noSeqElement;
	}


	/**
	 * @param noSeqElement the noSeqElement to set
	 */
	public void setNoSeqElement(Long noSeqElement) {
		this.noSeqElement = noSeqElement;
	}


	/**
	 * Used by EnseignantCarriereMapping, which fills the fields through the setters.
	 */
	public EnseignantCarriere() {
		
	}
	
	/**
	 * Constructeur
	 * @param vueEnsCarriere
	 */
	public EnseignantCarriere(VueEnsCarriere vueEnsCarriere) {
		this.cCorps = vueEnsCarriere.getcCorps();
		this.cGrade = vueEnsCarriere.getcGrade();
		if (vueEnsCarriere.getCposOrdre() != null) {
			this.cposOrdre = vueEnsCarriere.getCposOrdre().longValue();
		}

		this.cTypePopulation = vueEnsCarriere.getcTypePopulation();
		this.dateDebut = vueEnsCarriere.getDateDebutPosition();
		this.dateFin = vueEnsCarriere.getDateFinPosition();
		if (vueEnsCarriere.getNoSeqCarriere() != null) {
			this.noSeqCarriere = vueEnsCarriere.getNoSeqCarriere().longValue();
		}
		if (vueEnsCarriere.getNoSeqElement() != null) {
			this.noSeqElement = vueEnsCarriere.getNoSeqElement().longValue();
		}
	}
	
	/**
	 * Lists the identifiers, the corps, grade, population and the dates. llCorps,
	 * lcTypePopulation, codePosition and typeDetachement are not printed.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("cCorps", cCorps)
			.append("lcCorps", lcCorps)
			.append("cGrade", cGrade)
			.append("cposOrdre", cposOrdre)
			.append("cTypePopulation", cTypePopulation)
			.append("dateDebut", dateDebut)
			.append("dateFin", dateFin)
			.append("idEnsDetailCarriere", idEnsDetailCarriere)
			.append("idEnseignant", idEnseignant)
			.append("noSeqCarriere", noSeqCarriere)
			.append("noSeqElement", noSeqElement)
			.toString();
	}
	
	public String getcCorps() {
		return cCorps;
	}
	/**
	 * @param cCorps the cCorps to set
	 */
	public void setcCorps(String cCorps) {
		this.cCorps = cCorps;
	}
	/**
	 * @return the cGrade
	 */
	public String getcGrade() {
		return cGrade;
	}
	/**
	 * @param cGrade the cGrade to set
	 */
	public void setcGrade(String cGrade) {
		this.cGrade = cGrade;
	}
	/**
	 * @return the cposOrdre
	 */
	public Long getCposOrdre() {
		return cposOrdre;
	}
	/**
	 * @param cposOrdre the cposOrdre to set
	 */
	public void setCposOrdre(Long cposOrdre) {
		this.cposOrdre = cposOrdre;
	}
	/**
	 * @return the cTypePopulation
	 */
	public String getcTypePopulation() {
		return cTypePopulation;
	}
	/**
	 * @param cTypePopulation the cTypePopulation to set
	 */
	public void setcTypePopulation(String cTypePopulation) {
		this.cTypePopulation = cTypePopulation;
	}
	/**
	 * @return the dateDebut
	 */
	public DateTime getDateDebut() {
		return dateDebut;
	}
	/**
	 * @param dateDebut the dateDebut to set
	 */
	public void setDateDebut(DateTime dateDebut) {
		this.dateDebut = dateDebut;
	}
	/**
	 * @return the dateFin
	 */
	public DateTime getDateFin() {
		return dateFin;
	}
	/**
	 * @param dateFin the dateFin to set
	 */
	public void setDateFin(DateTime dateFin) {
		this.dateFin = dateFin;
	}
	/**
	 * @return the idEnsDetailCarriere
	 */
	public Long getIdEnsDetailCarriere() {
		return idEnsDetailCarriere;
	}
	/**
	 * @param idEnsDetailCarriere the idEnsDetailCarriere to set
	 */
	public void setIdEnsDetailCarriere(Long idEnsDetailCarriere) {
		this.idEnsDetailCarriere = idEnsDetailCarriere;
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
	 * @return the noSeqCarriere
	 */
	public Long getNoSeqCarriere() {
		return noSeqCarriere;
	}
	/**
	 * @param noSeqCarriere the noSeqCarriere to set
	 */
	public void setNoSeqCarriere(Long noSeqCarriere) {
		this.noSeqCarriere = noSeqCarriere;
	}

	public String getCodePosition() {
		return codePosition;
	}

	public void setCodePosition(String codePosition) {
		this.codePosition = codePosition;
	}

	/**
	 * Recomputed on every call from the raw codePosition string, so a later setCodePosition is
	 * reflected immediately.
	 */
	public Position getPositionEnum() {
		return Position.getPositionFromCode(this.codePosition);
	}

	public String getTypeDetachement() {
		return typeDetachement;
	}

	public TypeDetachement getTypeDetachementEnum() {
		return TypeDetachement.getPositionFromCode(this.typeDetachement);
	}

	public void setTypeDetachement(String typeDetachement) {
		this.typeDetachement = typeDetachement;
	}

	/**
	 * Retourne si le type de détachement est affichable ou non
	 * On affiche les carrière avec détachement "interne" et "entrant" uniquement
	 * @return true si le détachement est affichable
	 */
	public boolean isDetachementAffichable() {
		// Calling equals on the constants keeps this false, and free of exceptions, when the enum
		// lookup returns null. Any type other than INTERNE or ENTRANT is not displayed.
		return TypeDetachement.INTERNE.equals(getTypeDetachementEnum()) || TypeDetachement.ENTRANT.equals(getTypeDetachementEnum()); 
	}

	/**
	 * The order of the tests matters. A null position is never shown. An activity position is
	 * always shown, whatever typeDetachement holds. A detachment position is shown only for an
	 * internal or incoming detachment. Every other position is hidden.
	 */
	public boolean isPositionAffichable() {
		Position position = getPositionEnum();
		if (position == null) {
			return false;
		}

		if (position.isActivite()) {
			return true;
		}

		if (position.isDetachement()) {
			return isDetachementAffichable();
		}

		return false;
	}

	public String getLlCorps() {
		return llCorps;
	}

	public void setLlCorps(String libelleCorps) {
		this.llCorps = libelleCorps;
	}

	public String getLcCorps() {
		return lcCorps;
	}

	public void setLcCorps(String lcCorps) {
		this.lcCorps = lcCorps;
	}

	public String getLcTypePopulation() {
		return lcTypePopulation;
	}

	public void setLcTypePopulation(String lcTypePopulation) {
		this.lcTypePopulation = lcTypePopulation;
	}
}
