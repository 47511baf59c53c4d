/*
 * Training leave that can be split. It stores a duration in months and days, allowance dates, a
 * chapter id and an approval flag. dateFinPourDuree derives an end date from the start and the
 * duration; Conge.calculerDureeAbsence uses it for training absences. calculerTemoinFractionne
 * compares that derived end with the actual end.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeFormation extends CongeFractionne {

	private Integer dureeMois, dureeJours;
	private Date dateDebutIndemnite,dateFinIndemnite;
	private Integer idChapitre;
	/**
	 * This flag starts false rather than null, unlike most Boolean fields in the base class.
	 */
	private Boolean temFormationAgree=false;
	
	public Integer getDureeMois() {
		return dureeMois;
	}
	public void setDureeMois(Integer dureeMois) {
		this.dureeMois = dureeMois;
	}
	public Integer getDureeJours() {
		return dureeJours;
	}
	public void setDureeJours(Integer dureeJours) {
		this.dureeJours = dureeJours;
	}
	public Date getDateDebutIndemnite() {
		return dateDebutIndemnite;
	}
	public void setDateDebutIndemnite(Date dateDebutIndeminite) {
		this.dateDebutIndemnite = dateDebutIndeminite;
	}
	public Date getDateFinIndemnite() {
		return dateFinIndemnite;
	}
	public void setDateFinIndemnite(Date dateFinIndeminite) {
		this.dateFinIndemnite = dateFinIndeminite;
	}
	public Integer getIdChapitre() {
		return idChapitre;
	}
	public void setIdChapitre(Integer idChapitre) {
		this.idChapitre = idChapitre;
	}
	public Boolean getTemFormationAgree() {
		return temFormationAgree;
	}
	public void setTemFormationAgree(Boolean temFormationAgree) {
		this.temFormationAgree = temFormationAgree;
	}


	/**
	 * The start date must be set. Assuming the DateUtils helpers shift by calendar months and
	 * days: a start of 1 March, 2 months and 10 days gives 1 May, then plus 9 days gives 10 May.
	 * With dureeJours null, it gives 1 May minus 1, which is 30 April.
	 */
	public Date dateFinPourDuree() {

		Date dateFinCalculee = getDateDebut();

		if (getDureeMois() != null) {
			dateFinCalculee = DateUtils.ajouterMois(dateFinCalculee, getDureeMois());
		}
		dateFinCalculee = DateUtils.ajouterJour(dateFinCalculee, (getDureeJours() != null ? getDureeJours() : 0)-1);

		return dateFinCalculee;
	}

	public void calculerTemoinFractionne() {
		// The split flag is true when the duration-based end falls before the actual end, meaning
		// the leave spans more time than its duration. Both the start and end dates must be set.
		setTemFractionne(DateUtils.isBefore(dateFinPourDuree(), getDateFin()));
	}

	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}
}
