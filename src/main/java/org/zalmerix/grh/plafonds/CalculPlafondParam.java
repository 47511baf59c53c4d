/*
 * Mutable parameter holder that IPlafondService.calculerPlafond takes as input: a year, a corps, a
 * grade, a composante and a departement structure, and an hour count. Fields are filled either by
 * the chained with* methods, each of which sets one field and returns this, or by the plain
 * setters. Both routes write the same fields, so they can be mixed.
 */
package org.zalmerix.grh.plafonds;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.grade.GradeRead;

/**
 * Classe de paramètre pour le calcul de plafond
 *
 */
public class CalculPlafondParam {

	private CorpsRead corps;
	private GradeRead grade;
	private IStructure composante;
	private IStructure departement;
	private Integer annee;
	private Double heuresAutorisee;
	
	/**
	 * Every field, the year included, stays null until it is set.
	 */
	public CalculPlafondParam() {
		super();
	}
	
	/**
	 * Sets only the year; the other fields stay null until a with* method or setter fills them.
	 */
	public CalculPlafondParam(Integer annee) {
		super();
		this.annee = annee;
	}

	/**
	 * Methode builder qui permet d&rsquo;initialiser un corps
	 * @param corps Le corps
	 * @return this 
	 */
	public CalculPlafondParam withCorps(CorpsRead corps) {
		this.corps = corps;
		return this;
	}
	/**
	 * Methode builder qui permet d&rsquo;initialiser un grade
	 * @param grade Le grade
	 * @return this 
	 */
	public CalculPlafondParam withGrade(GradeRead grade) {
		this.grade = grade;
		return this;
	}
	/**
	 * Composante and departement are separate fields; setting one does not clear the other.
	 */
	public CalculPlafondParam withComposante(IStructure structure) {
		this.composante = structure;
		return this;
	}
	public CalculPlafondParam withDepartement(IStructure structure) {
		this.departement = structure;
		return this;
	}
	
	/**
	 * The builder is named withHeuresAutorisees while the getter and setter use heuresAutorisee;
	 * all three touch the same field.
	 */
	public CalculPlafondParam withHeuresAutorisees(Double heuresAutorisee) {
		this.heuresAutorisee = heuresAutorisee;
		return this;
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
	public Integer getAnnee() {
		return annee;
	}
	public void setAnnee(Integer annee) {
		this.annee = annee;
	}
	public Double getHeuresAutorisee() {
		return heuresAutorisee;
	}
	public void setHeuresAutorisee(Double heuresAutorisee) {
		this.heuresAutorisee = heuresAutorisee;
	}
	public IStructure getComposante() {
		return composante;
	}
	public void setComposante(IStructure composante) {
		this.composante = composante;
	}
	public IStructure getDepartement() {
		return departement;
	}
	public void setDepartement(IStructure departement) {
		this.departement = departement;
	}
	
}
