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
 * One overload per leave class. Adding a leave type means adding a method here, and every visitor
 * must then implement it.
 */
public interface ICongeVisitor {
	void visit(CongeAdoption visitor);
	void visit(CongeMaladie visitor);
	void visit(CongeLongueMaladie visitor);
	void visit(CongeLongueDuree visitor);
	void visit(CongeGardeEnfant visitor);
	void visit(CongePaternite visitor);
	void visit(CongeMaladieNonTitulaire visitor);
	void visit(CongeGraveMaladie visitor);
	void visit(CongeFinActivite visitor);
	void visit(CongeFormation visitor);
	void visit(CongeMaternite visitor);
}
