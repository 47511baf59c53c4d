/*
 * Declares one visit overload per leave type, so that an ICongeVisitable's accept can call back
 * the overload matching its own class, and each visitor handles each leave type in its own method.
 */
package org.zalmerix.grh.mangue.conge.visitor;

import org.zalmerix.grh.mangue.conge.modele.CongeAdoption;
import org.zalmerix.grh.mangue.conge.modele.CongeFinActivite;
import org.zalmerix.grh.mangue.conge.modele.CongeFormation;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeGraveMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueDuree;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladieNonTitulaire;
import org.zalmerix.grh.mangue.conge.modele.CongeMaternite;
import org.zalmerix.grh.mangue.conge.modele.CongePaternite;

/**
 * Adding a leave type means adding an overload here, which every implementing visitor must then
 * provide.
 */
public interface ICongeVisitor {
	void visit(CongeAdoption conge);
	void visit(CongeMaladie conge);
	void visit(CongeLongueMaladie conge);
	void visit(CongeLongueDuree conge);
	void visit(CongeGardeEnfant conge);
	void visit(CongePaternite conge);
	void visit(CongeMaladieNonTitulaire conge);
	void visit(CongeGraveMaladie conge);
	void visit(CongeFinActivite conge);
	void visit(CongeFormation conge);
	void visit(CongeMaternite conge);
}
