/*
 * Bean for one period of a split congé, tied to its congé by idConge.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

/**
 * One period of a split congé.
 */
public class CongeDetailFractionnement {

	private Integer id;
	private Integer idConge;
	/**
	 * No order between dateDebut and dateFin is enforced here; DateUtils.nbJoursEntreDates gives a
	 * negative count when dateFin comes first.
	 */
	private Date dateDebut;
	private Date dateFin;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdConge() {
		return idConge;
	}

	public void setIdConge(Integer idConge) {
		this.idConge = idConge;
	}

	public Date getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}

	public Date getDateFin() {
		return dateFin;
	}

	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}

}
