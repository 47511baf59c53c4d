/*
 * Entity for one year's plafond, given in hours or as a percentage and attached to a structure, a
 * corps, a grade or the establishment flag; creation and modification dates and person ids are
 * inherited from GRHEntity. Identity rests only on idPlafond, so two unsaved instances with null
 * ids count as equal, because Objects.equal(null, null) is true. The boolean checks test the
 * exclusive-choice rules that the field comments describe; the setters themselves accept any
 * combination.
 */
package org.zalmerix.grh.plafonds;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;
import org.zalmerix.grh.commun.GRHEntity;

public class Plafond extends GRHEntity {

	private Long idPlafond;
	private Integer annee;
	private Double heures;
	private Long pourcentage;
	// Une structure
	private IStructure structure;
	// OU un corps
	private CorpsRead corps;
	// OU un grade
	private GradeRead grade;
	// OU un établissement.
	private boolean etablissement;
	private boolean autorisation;

	public Plafond() {
	}

	/**
	 * Copies references, so the copy shares the same structure, corps and grade objects with the
	 * source; the source must not be null.
	 */
	public Plafond(Plafond plafond) {
		this.idPlafond = plafond.getIdPlafond();
		this.annee = plafond.getAnnee();
		this.corps = plafond.getCorps();
		this.grade = plafond.getGrade();
		this.heures = plafond.getHeures();
		this.pourcentage = plafond.getPourcentage();
		this.structure = plafond.getStructure();
		this.etablissement = plafond.isEtablissement();
		this.autorisation = plafond.isAutorisation();
		this.setDateCreation(plafond.getDateCreation());
		this.setDateModification(plafond.getDateModification());
		this.setPersIdCreation(plafond.getPersIdCreation());
		this.setPersIdModification(plafond.getPersIdModification());
	}

	/**
	 * True when hours, a percentage or both are set; for example, 12 hours with no percentage
	 * gives true.
	 */
	public boolean isHeureSaisie() {
		return heures != null || pourcentage != null;
	}

	/**
	 * True only when both are set: 12 hours with 50 percent gives true, and 12 hours alone gives
	 * false.
	 */
	public boolean isHeureEtPourcentageSaisis() {
		return heures != null && pourcentage != null;
	}

	/**
	 * True when exactly one of corps, grade and structure is set; the etablissement flag is
	 * ignored, so a plafond with none of the three gives false.
	 */
	public boolean isStructCorpGradeValide() {
		return (corps != null && grade == null && structure == null) || (grade != null && corps == null && structure == null) || (structure != null && corps == null && grade == null);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(idPlafond);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
		// plain Plafond with the same id.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Plafond other = (Plafond) obj;
		return Objects.equal(this.idPlafond, other.idPlafond);
	}

    /**
     * Prints structure, corps, grade, hours and percentage as bare values without field names; the
     * id and year are left out.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
        		.addValue(structure)
        		.addValue(corps)
        		.addValue(grade)
        		.addValue(heures)
        		.addValue(pourcentage)
                .toString();
    }
	public void setStructure(IStructure structure) {
		this.structure = structure;
	}

	public IStructure getStructure() {
		return structure;
	}

	public Long getIdPlafond() {
		return idPlafond;
	}

	public void setIdPlafond(Long idPlafond) {
		this.idPlafond = idPlafond;
	}

	public Integer getAnnee() {
		return annee;
	}

	public void setAnnee(Integer annee) {
		this.annee = annee;
	}

	public Double getHeures() {
		return heures;
	}

	public void setHeures(Double heures) {
		this.heures = heures;
	}

	public Long getPourcentage() {
		return pourcentage;
	}

	public void setPourcentage(Long pourcentage) {
		this.pourcentage = pourcentage;
	}

	public CorpsRead getCorps() {
		return corps;
	}

	public void setCorps(CorpsRead corps) {
		this.corps = corps;
	}

	public GradeRead getGrade() {
		return grade;
	}

	public void setGrade(GradeRead grade) {
		this.grade = grade;
	}

	public boolean isEtablissement() {
		return etablissement;
	}

	public void setEtablissement(boolean etablissement) {
		this.etablissement = etablissement;
	}

	public boolean isAutorisation() {
		return autorisation;
	}

	public void setAutorisation(boolean autorisation) {
		this.autorisation = autorisation;
	}
}
