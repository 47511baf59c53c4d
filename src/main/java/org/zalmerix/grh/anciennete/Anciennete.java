/*
 * Plain bean for a seniority record. AncienneteMapping.map copies every column of a fetched row
 * into it, overwriting earlier values even with null. mapPersistenceData writes every field except
 * idAnciennete and elementCarriere into the insert and update clauses.
 * AncienneteMappingWithEltCarriere also fills the career element when the joined row has one.
 */
package org.zalmerix.grh.anciennete;

import java.util.Date;

import org.zalmerix.grh.mangue.elementCarriere.ElementCarriere;

/**
 * A seniority record of a career, as a row of MANGUE.ANCIENNETE: type 1 is a reduction (tied to a
 * grade), type 2 a conservation (tied to a corps). The valid and used flags hold "O" or "N". The
 * career element is filled only by the queries that join it, when the record is attached to one.
 */
public class Anciennete {

	/**
	 * Neither clause writes this field: on insert the key comes from the generatedId expression,
	 * such as SequenceUtils.nextval, and updates leave the key column untouched.
	 */
	private Long idAnciennete;
	private Integer noDossierPers;
	private Integer noSeqCarriere;
	private Integer noSeqElement;
	private Integer type;
	private Integer annee;
	private String cCorps;
	private String cGrade;
	private String noArrete;
	/**
	 * Read through StringCtrl.toBool, this flag and temUtilise are true only for "O" in any case,
	 * and null gives false.
	 */
	private String temValide;
	private String temUtilise;
	/**
	 * Written as a java.sql.Timestamp built from the millisecond value, so the time of day is
	 * kept; null stays null.
	 */
	private Date dCreation;
	private Date dModification;
	private Long persIdCreation;
	private Long persIdModification;
	/**
	 * Not a column: the insert and update clauses never write it, and the plain mapping never sets
	 * it.
	 */
	private ElementCarriere elementCarriere;

	public Long getIdAnciennete() {
		return idAnciennete;
	}

	public void setIdAnciennete(Long idAnciennete) {
		this.idAnciennete = idAnciennete;
	}

	public Integer getNoDossierPers() {
		return noDossierPers;
	}

	public void setNoDossierPers(Integer noDossierPers) {
		this.noDossierPers = noDossierPers;
	}

	public Integer getNoSeqCarriere() {
		return noSeqCarriere;
	}

	public void setNoSeqCarriere(Integer noSeqCarriere) {
		this.noSeqCarriere = noSeqCarriere;
	}

	public Integer getNoSeqElement() {
		return noSeqElement;
	}

	public void setNoSeqElement(Integer noSeqElement) {
		this.noSeqElement = noSeqElement;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getAnnee() {
		return annee;
	}

	public void setAnnee(Integer annee) {
		this.annee = annee;
	}

	public String getCCorps() {
		return cCorps;
	}

	public void setCCorps(String cCorps) {
		this.cCorps = cCorps;
	}

	public String getCGrade() {
		return cGrade;
	}

	public void setCGrade(String cGrade) {
		this.cGrade = cGrade;
	}

	public String getNoArrete() {
		return noArrete;
	}

	public void setNoArrete(String noArrete) {
		this.noArrete = noArrete;
	}

	public String getTemValide() {
		return temValide;
	}

	public void setTemValide(String temValide) {
		this.temValide = temValide;
	}

	public String getTemUtilise() {
		return temUtilise;
	}

	public void setTemUtilise(String temUtilise) {
		this.temUtilise = temUtilise;
	}

	public Date getDCreation() {
		return dCreation;
	}

	public void setDCreation(Date dCreation) {
		this.dCreation = dCreation;
	}

	public Date getDModification() {
		return dModification;
	}

	public void setDModification(Date dModification) {
		this.dModification = dModification;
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

	public ElementCarriere getElementCarriere() {
		return elementCarriere;
	}

	public void setElementCarriere(ElementCarriere elementCarriere) {
		this.elementCarriere = elementCarriere;
	}

}
