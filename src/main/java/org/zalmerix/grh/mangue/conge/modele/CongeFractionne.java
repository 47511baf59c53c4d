/*
 * Abstract layer between Conge and the leaves that can be split. It adds only a nullable
 * temFractionne flag that subclasses can reach directly.
 */
package org.zalmerix.grh.mangue.conge.modele;

public abstract class CongeFractionne extends Conge {

	protected Boolean temFractionne;
	
	public Boolean getTemFractionne() {
		return temFractionne;
	}

	public void setTemFractionne(Boolean temFractionne) {
		this.temFractionne = temFractionne;
	}

}
