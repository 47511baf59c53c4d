/*
 * Links a leave, referenced only by its numeric idConge, to an Enfant object under its own id, as
 * a plain bean with no behaviour.
 */
package org.zalmerix.grh.mangue.conge.modele;

import org.zalmerix.grhum.modele.Enfant;

public class CongeRepartEnfant {

	private Integer id;
	/**
	 * Kept as a raw key rather than a Conge object, so loading the leave itself is up to the
	 * caller.
	 */
	private Integer idConge;
	private Enfant enfant;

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

    public Enfant getEnfant() {
        return enfant;
    }

    public void setEnfant(Enfant enfant) {
        this.enfant = enfant;
    }
}
