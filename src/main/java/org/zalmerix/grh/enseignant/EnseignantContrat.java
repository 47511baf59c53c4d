package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.zalmerix.grh.commun.GRHEntity;
import org.joda.time.DateTime;

/**
 * Contrat d'un enseignant
 */
public class EnseignantContrat extends GRHEntity {
	private String cGrade;
	private Double ctraDuree;
	private Long ctraOrdre;
	private String cTypeContrat;
	private String lcTypeContrat;
	private DateTime dateDebut;
	private DateTime dateFin;
	private Long idEnsDetailContrat;
	private Long idEnseignant;
	private Long noSeqContrat;
	private Double numQuotite;
	
	public EnseignantContrat() {
		
	}
	
	/**
	 * Constructeur 
	 * @param vueEnsContrat
	 */
	public EnseignantContrat(VueEnsContrat vueEnsContrat) {
		this.cGrade = vueEnsContrat.getcGrade();
		this.ctraDuree = vueEnsContrat.getCtraDuree();
		if ( vueEnsContrat.getCtraOrdre() != null) {
			this.ctraOrdre = vueEnsContrat.getCtraOrdre().longValue();
		}

		this.cTypeContrat = vueEnsContrat.getcTypeContratTrav();
		this.dateDebut = vueEnsContrat.getdDebContratAv();
		this.dateFin = vueEnsContrat.getdFinContratAv();
		this.noSeqContrat = vueEnsContrat.getNoSeqContrat();
		this.numQuotite = vueEnsContrat.getNumQuotRecrutement();
	}

	/**
	 * Prints every field, including the nullable duration and quotity. Dates print through
	 * DateTime's own toString.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("cGrade", cGrade)
			.append("ctraDuree", ctraDuree)
			.append("ctraOrdre", ctraOrdre)
			.append("cTypeContrat", cTypeContrat)
			.append("lcTypeContrat", lcTypeContrat)
			.append("dateDebut", dateDebut)
			.append("dateFin", dateFin)
			.append("idEnsDetailContrat", idEnsDetailContrat)
			.append("idEnseignant", idEnseignant)
			.append("noSeqContrat", noSeqContrat)
			.append("numQuotite", numQuotite)
			.toString();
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
	 * @return the ctraDuree
	 */
	public Double getCtraDuree() {
		return ctraDuree;
	}
	/**
	 * @param ctraDuree the ctraDuree to set
	 */
	public void setCtraDuree(Double ctraDuree) {
		this.ctraDuree = ctraDuree;
	}
	/**
	 * @return the ctraOrdre
	 */
	public Long getCtraOrdre() {
		return ctraOrdre;
	}
	/**
	 * @param ctraOrdre the ctraOrdre to set
	 */
	public void setCtraOrdre(Long ctraOrdre) {
		this.ctraOrdre = ctraOrdre;
	}
	/**
	 * @return the cTypeContrat
	 */
	public String getcTypeContrat() {
		return cTypeContrat;
	}
	/**
	 * @param cTypeContrat the cTypeContrat to set
	 */
	public void setcTypeContrat(String cTypeContrat) {
		this.cTypeContrat = cTypeContrat;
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
	 * @return the idEnsDetailContrat
	 */
	public Long getIdEnsDetailContrat() {
		return idEnsDetailContrat;
	}
	/**
	 * @param idEnsDetailContrat the idEnsDetailContrat to set
	 */
	public void setIdEnsDetailContrat(Long idEnsDetailContrat) {
		this.idEnsDetailContrat = idEnsDetailContrat;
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
	 * @return the noSeqContrat
	 */
	public Long getNoSeqContrat() {
		return noSeqContrat;
	}
	/**
	 * @param noSeqContrat the noSeqContrat to set
	 */
	public void setNoSeqContrat(Long noSeqContrat) {
		this.noSeqContrat = noSeqContrat;
	}

	/**
	 * @return the numQuotite
	 */
	public Double getNumQuotite() {
		return numQuotite;
	}

	/**
	 * @param numQuotite the numQuotite to set
	 */
	public void setNumQuotite(Double numQuotite) {
		this.numQuotite = numQuotite;
	}

	public String getLcTypeContrat() {
		return lcTypeContrat;
	}

	public void setLcTypeContrat(String lcTypeContrat) {
		this.lcTypeContrat = lcTypeContrat;
	}
}
