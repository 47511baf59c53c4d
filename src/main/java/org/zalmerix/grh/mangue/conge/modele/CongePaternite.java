/*
 * Holds the request date, the expected delivery date and a multiple-pregnancy flag for this leave
 * kind on top of Conge, together with two day counts, and accept dispatches to the visitor.
 */
package org.zalmerix.grh.mangue.conge.modele;

import java.util.Date;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongePaternite extends Conge {

    /**
     * Nothing in this class reads these counts or chooses between them; that choice is left to
     * callers.
     */
    public static int NB_JOURS_SIMPLE = 11;
    public static int NB_JOURS_MULTIPLE = 18;

	private Date dateDemande;
	private Date dateAccouchementPrevisionnelle;
	/**
	 * Nullable Boolean, so callers must treat null separately from false.
	 */
	private Boolean temGrossesseMultiple;

	@Override
	public void accept(ICongeVisitor visitor) {
		visitor.visit(this);
	}

	public Date getDateDemande() {
		return dateDemande;
	}

	public Date getDateAccouchementPrevisionnelle() {
		return dateAccouchementPrevisionnelle;
	}

	public Boolean getTemGrossesseMultiple() {
		return temGrossesseMultiple;
	}

	public void setDateDemande(Date dateDemande) {
		this.dateDemande = dateDemande;
	}

	public void setDateAccouchementPrevisionnelle(Date dateAccouchementPrevisionnelle) {
		this.dateAccouchementPrevisionnelle = dateAccouchementPrevisionnelle;
	}

	public void setTemGrossesseMultiple(Boolean temGrossesseMultiple) {
		this.temGrossesseMultiple = temGrossesseMultiple;
	}
}
