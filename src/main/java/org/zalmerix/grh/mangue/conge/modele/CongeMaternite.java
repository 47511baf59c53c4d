/*
 * Maternity congé bean that adds the maternity declaration and the child-hospitalisation flag, and
 * dispatches visitors to their CongeMaternite overload.
 */
package org.zalmerix.grh.mangue.conge.modele;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;
import org.zalmerix.grh.mangue.declaration.DeclarationMaternite;

/**
 * Maternity leave, with its maternity declaration and whether the child is hospitalised.
 */
public class CongeMaternite extends Conge {

	private DeclarationMaternite declarationMaternite;
	private Boolean hospitalisationEnfant;

	@Override
	public void accept(ICongeVisitor visitor) {
		// With this typed as CongeMaternite, the compiler picks the visitor's overload for this
		// class.
		visitor.visit(this);
	}

	public DeclarationMaternite getDeclarationMaternite() {
		return declarationMaternite;
	}

	public void setDeclarationMaternite(DeclarationMaternite declarationMaternite) {
		this.declarationMaternite = declarationMaternite;
	}

	/**
	 * Returns a boxed Boolean that may be null; using it directly in a condition throws
	 * NullPointerException on null.
	 */
	public Boolean isHospitalisationEnfant() {
		return hospitalisationEnfant;
	}

	public void setHospitalisationEnfant(Boolean hospitalisationEnfant) {
		this.hospitalisationEnfant = hospitalisationEnfant;
	}

}
