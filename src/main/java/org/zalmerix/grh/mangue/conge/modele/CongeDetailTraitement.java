/*
 * Plain data holder for one treatment period of a leave. It records a date range, a rate and
 * separate day counts: accounting days, calendar days, full-pay, half-pay and unpaid. Each static
 * key's value is exactly the name of the field it matches. The owning leave is referenced by
 * idConge, not by an object link.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

public class CongeDetailTraitement {

	
	/**
	 * Each key must stay equal to the name of its field. Renaming a field without updating its key
	 * breaks that match.
	 */
	public static String DATE_DEBUT_KEY = "dateDebut";
	public static String DATE_FIN_KEY = "dateFin";
	public static String TAUX_KEY = "taux";
	public static String NB_JOURS_COMPTABLES_KEY = "nbJoursComptables";
	public static String NB_JOURS_CALENDAIRES_KEY = "nbJoursCalendaires";
	public static String NB_JOURS_PLEIN_TRAITEMENT_KEY = "nbJoursPleinTraitement";
	public static String NB_JOURS_DEMI_TRAITEMENT_KEY = "nbJoursDemiTraitement";
	public static String NB_JOURS_SANS_TRAITEMENT_KEY = "nbJoursSansTraitement";
	
	private Integer idDetail;
	private Date dateDebut;
	private Date dateFin;
	private Integer taux;
	private Integer nbJoursComptables;
	private Integer nbJoursCalendaires;
	/**
	 * The full-pay, half-pay and unpaid counts are stored independently. Nothing here checks them
	 * against each other or against the total counts.
	 */
	private Integer nbJoursPleinTraitement;
	private Integer nbJoursDemiTraitement;
	private Integer nbJoursSansTraitement;
	/**
	 * This holds the owning leave's id as a value, so it must be kept in step with
	 * Conge.getIdConge by hand.
	 */
	private Integer idConge;
	
	public Integer getIdDetail() {
		return idDetail;
	}
	public Date getDateDebut() {
		return dateDebut;
	}
	public Date getDateFin() {
		return dateFin;
	}
	public Integer getTaux() {
		return taux;
	}
	
	public Integer getNbJoursComptables() {
		return nbJoursComptables;
	}
	public Integer getNbJoursCalendaires() {
		return nbJoursCalendaires;
	}
	public void setIdDetail(Integer idDetail) {
		this.idDetail = idDetail;
	}
	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}
	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}
	public void setTaux(Integer taux) {
		this.taux = taux;
	}
	public Integer getIdConge() {
		return idConge;
	}
	public void setIdConge(Integer idConge) {
		this.idConge = idConge;
	}

	public void setNbJoursComptables(Integer nbJoursComptables) {
		this.nbJoursComptables = nbJoursComptables;
	}
	public void setNbJoursCalendaires(Integer nbJoursCalendaires) {
		this.nbJoursCalendaires = nbJoursCalendaires;
	}
	public Integer getNbJoursPleinTraitement() {
		return nbJoursPleinTraitement;
	}
	public void setNbJoursPleinTraitement(Integer nbJoursPleinTraitement) {
		this.nbJoursPleinTraitement = nbJoursPleinTraitement;
	}
	public Integer getNbJoursDemiTraitement() {
		return nbJoursDemiTraitement;
	}
	public void setNbJoursDemiTraitement(Integer nbJoursDemiTraitement) {
		this.nbJoursDemiTraitement = nbJoursDemiTraitement;
	}
	public Integer getNbJoursSansTraitement() {
		return nbJoursSansTraitement;
	}
	public void setNbJoursSansTraitement(Integer nbJoursSansTraitement) {
		this.nbJoursSansTraitement = nbJoursSansTraitement;
	}
}
