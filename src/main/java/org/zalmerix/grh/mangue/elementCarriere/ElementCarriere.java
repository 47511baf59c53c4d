/*
 * Holds one career element record as plain properties: codes and flags as strings, counts and
 * identifiers as boxed integers, and every date as a string rather than a date object.
 * ElementCarriereMapping writes the date strings from database timestamps with
 * DateCtrl.dateToStringCompTimestamp. getDateDebut and getDateFin parse the effect and end dates
 * back into NSTimestamp with DateCtrl.stringToDateCompTimestamp. Those two derived getters carry
 * Jackson's @JsonIgnore, so JSON output lists the stored properties but not the parsed dates.
 * Nothing is validated or defaulted, and any property may be null.
 */
package org.zalmerix.grh.mangue.elementCarriere;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlgrh.common.utilities.DateCtrl;

/**
 * A mutable bean with a getter and setter per field. Its only logic is the two date getters at the
 * end, which read the effect and end date strings.
 */
public class ElementCarriere {
	private Long bapId;
	private String cBap;
	private String cChevron;
	private String cCorps;
	private String cDiscSdDegre;
	private String cEchelon;
	private String cGrade;
	private String codeemploi;
	private String cSpecialite;
	private String cSpecialiteAtos;
	private String cTypeAcces;
	private String cTypeAccesCorps;
	private String cTypeAccesGrade;
	/**
	 * The date fields hold text in the format DateCtrl.dateToStringCompTimestamp produces, not
	 * timestamps. ElementCarriereMapping calls their setters only when the column is non-null, so
	 * a freshly mapped bean keeps null here for an empty column.
	 */
	private String dAnnulation;
	private String dArreteCarriere;
	private String dCreation;
	private String dEffetElement;
	private String dFinElement;
	private String dModification;
	/**
	 * Numeric fields use Integer rather than int so that a null database value can be held as null
	 * instead of turning into zero.
	 */
	private Integer inmEffectif;
	private String noArreteAnnulation;
	private String noArreteCarriere;
	private Integer noCnu;
	private Integer noDossierPers;
	private Integer noSeqCarriere;
	private Integer noSeqElement;
	private Integer quotiteElement;
	private Integer repAncEchAnnees;
	private Integer repAncEchJours;
	private Integer repAncEchMois;
	/**
	 * The tem fields keep the raw stored code as a string. Nothing here turns them into booleans,
	 * so callers compare the code values themselves.
	 */
	private String temGestEtab;
	private String temProvisoire;
	private String temSigne;
	private String temValide;
	
	public Long getBapId() {
		return bapId;
	}
	public void setBapId(Long bapId) {
		this.bapId = bapId;
	}
	public String getcBap() {
		return cBap;
	}
	public void setcBap(String cBap) {
		this.cBap = cBap;
	}
	public String getcChevron() {
		return cChevron;
	}
	public void setcChevron(String cChevron) {
		this.cChevron = cChevron;
	}
	public String getcCorps() {
		return cCorps;
	}
	public void setcCorps(String cCorps) {
		this.cCorps = cCorps;
	}
	public String getcDiscSdDegre() {
		return cDiscSdDegre;
	}
	public void setcDiscSdDegre(String cDiscSdDegre) {
		this.cDiscSdDegre = cDiscSdDegre;
	}
	public String getcEchelon() {
		return cEchelon;
	}
	public void setcEchelon(String cEchelon) {
		this.cEchelon = cEchelon;
	}
	public String getcGrade() {
		return cGrade;
	}
	public void setcGrade(String cGrade) {
		this.cGrade = cGrade;
	}
	public String getCodeemploi() {
		return codeemploi;
	}
	public void setCodeemploi(String codeemploi) {
		this.codeemploi = codeemploi;
	}
	public String getcSpecialite() {
		return cSpecialite;
	}
	public void setcSpecialite(String cSpecialite) {
		this.cSpecialite = cSpecialite;
	}
	public String getcSpecialiteAtos() {
		return cSpecialiteAtos;
	}
	public void setcSpecialiteAtos(String cSpecialiteAtos) {
		this.cSpecialiteAtos = cSpecialiteAtos;
	}
	public String getcTypeAcces() {
		return cTypeAcces;
	}
	public void setcTypeAcces(String cTypeAcces) {
		this.cTypeAcces = cTypeAcces;
	}
	public String getcTypeAccesCorps() {
		return cTypeAccesCorps;
	}
	public void setcTypeAccesCorps(String cTypeAccesCorps) {
		this.cTypeAccesCorps = cTypeAccesCorps;
	}
	public String getcTypeAccesGrade() {
		return cTypeAccesGrade;
	}
	public void setcTypeAccesGrade(String cTypeAccesGrade) {
		this.cTypeAccesGrade = cTypeAccesGrade;
	}
	public String getdAnnulation() {
		return dAnnulation;
	}
	public void setdAnnulation(String dAnnulation) {
		this.dAnnulation = dAnnulation;
	}
	public String getdArreteCarriere() {
		return dArreteCarriere;
	}
	public void setdArreteCarriere(String dArreteCarriere) {
		this.dArreteCarriere = dArreteCarriere;
	}
	public String getdCreation() {
		return dCreation;
	}
	public void setdCreation(String dCreation) {
		this.dCreation = dCreation;
	}
	public String getdEffetElement() {
		return dEffetElement;
	}
	public void setdEffetElement(String dEffetElement) {
		this.dEffetElement = dEffetElement;
	}
	public String getdFinElement() {
		return dFinElement;
	}
	public void setdFinElement(String dFinElement) {
		this.dFinElement = dFinElement;
	}
	public String getdModification() {
		return dModification;
	}
	public void setdModification(String dModification) {
		this.dModification = dModification;
	}
	public Integer getInmEffectif() {
		return inmEffectif;
	}
	public void setInmEffectif(Integer inmEffectif) {
		this.inmEffectif = inmEffectif;
	}
	public String getNoArreteAnnulation() {
		return noArreteAnnulation;
	}
	public void setNoArreteAnnulation(String noArreteAnnulation) {
		this.noArreteAnnulation = noArreteAnnulation;
	}
	public String getNoArreteCarriere() {
		return noArreteCarriere;
	}
	public void setNoArreteCarriere(String noArreteCarriere) {
		this.noArreteCarriere = noArreteCarriere;
	}
	public Integer getNoCnu() {
		return noCnu;
	}
	public void setNoCnu(Integer noCnu) {
		this.noCnu = noCnu;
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
	public Integer getQuotiteElement() {
		return quotiteElement;
	}
	public void setQuotiteElement(Integer quotiteElement) {
		this.quotiteElement = quotiteElement;
	}
	public Integer getRepAncEchAnnees() {
		return repAncEchAnnees;
	}
	public void setRepAncEchAnnees(Integer repAncEchAnnees) {
		this.repAncEchAnnees = repAncEchAnnees;
	}
	public Integer getRepAncEchJours() {
		return repAncEchJours;
	}
	public void setRepAncEchJours(Integer repAncEchJours) {
		this.repAncEchJours = repAncEchJours;
	}
	public Integer getRepAncEchMois() {
		return repAncEchMois;
	}
	public void setRepAncEchMois(Integer repAncEchMois) {
		this.repAncEchMois = repAncEchMois;
	}
	public String getTemGestEtab() {
		return temGestEtab;
	}
	public void setTemGestEtab(String temGestEtab) {
		this.temGestEtab = temGestEtab;
	}
	public String getTemProvisoire() {
		return temProvisoire;
	}
	public void setTemProvisoire(String temProvisoire) {
		this.temProvisoire = temProvisoire;
	}
	public String getTemSigne() {
		return temSigne;
	}
	public void setTemSigne(String temSigne) {
		this.temSigne = temSigne;
	}
	public String getTemValide() {
		return temValide;
	}
	public void setTemValide(String temValide) {
		this.temValide = temValide;
	}
	
	/**
	 * These keys equal the bean property names that getDateDebut and getDateFin expose under
	 * standard getter naming.
	 */
	public static String DATE_DEBUT_KEY = "dateDebut";
	public static String DATE_FIN_KEY = "dateFin"; 
	
		
	
	/**
	 * Parses dEffetElement again on every call, with no caching, so a later setdEffetElement shows
	 * up at once. The result for a null or unparsable string is whatever DateCtrl returns. After a
	 * database round trip (timestamp to string to NSTimestamp), the value keeps only the precision
	 * that DateCtrl's string format holds.
	 */
	@JsonIgnore
	public NSTimestamp getDateDebut() {
		return DateCtrl.stringToDateCompTimestamp(getdEffetElement());
	}
	/**
	 * Does the same parse for dFinElement. Together with getDateDebut, it gives the start and end
	 * of the element as date objects, while serialized output still holds only the strings.
	 */
	@JsonIgnore
	public NSTimestamp getDateFin() {
		return DateCtrl.stringToDateCompTimestamp(getdFinElement());
	}
}
