/*
 * Holds one vacation line of a teacher: structure, hours, period, principal flag, two reference
 * ids, and codes with long and short labels for corps and contract type. It is built empty for
 * setter-based filling, or copied from a VueEnsVacation. That copy takes the codes, hours, dates,
 * flag and ids, but leaves idEnsDetailVacation, idEnseignant and the four labels null for later
 * setters.
 */
package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.zalmerix.grh.commun.GRHEntity;
import org.joda.time.DateTime;

public class EnseignantVacation extends GRHEntity {
	
	private String cStructure;
	/**
	 * Hours are kept as a Double, so fractional values such as 1.5 hours are held as they are.
	 */
	private Double cvafHeures;
	private DateTime dateDebut;
	private DateTime dateFin;
	/**
	 * idEnsDetailVacation and idEnseignant are never set by the copy constructor; they arrive only
	 * through their setters.
	 */
	private Long idEnsDetailVacation;
	private Long idEnseignant;
	private String temPrincipale;
	private Long vacId;
	private Long vafId;
	private String cCorps;
	private String llCorps;
	private String lcCorps;
	private String cTypeContratTrav;
	private String llTypeContratTrav;
	private String lcTypeContratTrav;
	
	
	public EnseignantVacation() {
		
	}
	
	/**
	 * A null view throws NullPointerException at the first getter call.
	 */
	public EnseignantVacation(VueEnsVacation uneVueEnsVacation) {
		
		cStructure = uneVueEnsVacation.getcStructure();
		cvafHeures = uneVueEnsVacation.getCvafHeures();
		// The period comes from the view's dDebVacation and dFinVacation fields, under different
		// names here.
		dateDebut = uneVueEnsVacation.getdDebVacation();
		dateFin = uneVueEnsVacation.getdFinVacation();
		temPrincipale = uneVueEnsVacation.getTemPrincipale();
		cCorps = uneVueEnsVacation.getcCorps();
		cTypeContratTrav = uneVueEnsVacation.getcTypeContratTrav();
		
		// vacId and vafId are widened with longValue only when present, so a missing id stays null
		// instead of throwing.
		if (uneVueEnsVacation.getVacId() != null) {
			
			vacId = uneVueEnsVacation.getVacId().longValue();
		}
		
		if (uneVueEnsVacation.getVafId() != null) {
			
			vafId = uneVueEnsVacation.getVafId().longValue();
		}
	}

	/**
	 * Lists codes, hours, dates and ids; the four long and short label fields are not included.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("cStructure", cStructure)
				.append("cvafHeures", cvafHeures)
				.append("dateDebut", dateDebut)
				.append("dateFin", dateFin)
				.append("idEnsDetailVacation", idEnsDetailVacation)
				.append("idEnseignant", idEnseignant)
				.append("temPrincipale", temPrincipale)
				.append("vacId", vacId)
				.append("vafId", vafId)
				.append("Ccorps", cCorps)
				.append("cTypeContratTrav", cTypeContratTrav)
				.toString();
	}
	
	public String getcStructure() {
		return cStructure;
	}
	public void setcStructure(String cStructure) {
		this.cStructure = cStructure;
	}
	public Double getCvafHeures() {
		return cvafHeures;
	}
	public void setCvafHeures(Double cvafHeures) {
		this.cvafHeures = cvafHeures;
	}
	public DateTime getDateDebut() {
		return dateDebut;
	}
	public void setDateDebut(DateTime dateDebut) {
		this.dateDebut = dateDebut;
	}
	public DateTime getDateFin() {
		return dateFin;
	}
	public void setDateFin(DateTime dateFin) {
		this.dateFin = dateFin;
	}
	public Long getIdEnsDetailVacation() {
		return idEnsDetailVacation;
	}
	public void setIdEnsDetailVacation(Long idEnsDetailVacation) {
		this.idEnsDetailVacation = idEnsDetailVacation;
	}
	public Long getIdEnseignant() {
		return idEnseignant;
	}
	public void setIdEnseignant(Long idEnseignant) {
		this.idEnseignant = idEnseignant;
	}
	public String getTemPrincipale() {
		return temPrincipale;
	}
	public void setTemPrincipale(String temPrincipale) {
		this.temPrincipale = temPrincipale;
	}
	public Long getVacId() {
		return vacId;
	}
	public void setVacId(Long vacId) {
		this.vacId = vacId;
	}
	public Long getVafId() {
		return vafId;
	}
	public void setVafId(Long vafId) {
		this.vafId = vafId;
	}
	public String getcCorps() {
		return cCorps;
	}
	public void setcCorps(String cCorps) {
		this.cCorps = cCorps;
	}
	public String getcTypeContratTrav() {
		return cTypeContratTrav;
	}
	public void setcTypeContratTrav(String cTypeContratTrav) {
		this.cTypeContratTrav = cTypeContratTrav;
	}

	/**
	 * The label fields are filled only through these setters, never by the copy constructor, so
	 * they stay null until set.
	 */
	public String getLlCorps() {
		return llCorps;
	}

	public String getLcCorps() {
		return lcCorps;
	}

	public String getLlTypeContratTrav() {
		return llTypeContratTrav;
	}

	public String getLcTypeContratTrav() {
		return lcTypeContratTrav;
	}

	public void setLlCorps(String llCorps) {
		this.llCorps = llCorps;
	}

	public void setLcCorps(String lcCorps) {
		this.lcCorps = lcCorps;
	}

	public void setLlTypeContratTrav(String llTypeContratTrav) {
		this.llTypeContratTrav = llTypeContratTrav;
	}

	public void setLcTypeContratTrav(String lcTypeContratTrav) {
		this.lcTypeContratTrav = lcTypeContratTrav;
	}

}
