/*
 * Fills a leave object from one Querydsl result row of a QConge query, mirroring
 * CongeMappingPersistenceVisitor column for column. The row is fixed at construction and read by
 * whichever visit overload matches the leave's type, so one instance maps one row. Flag columns
 * are turned back into booleans with StringCtrl.toBool; dates and other values go to the setters
 * exactly as row.get returns them. The maternity case also builds a DeclarationMaternite from the
 * same row through DeclarationMaterniteMapping, so that mapping reads its columns from this row
 * too.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.mysema.query.Tuple;

import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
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
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;
import org.zalmerix.grh.mangue.declaration.DeclarationMaternite;
import org.zalmerix.grh.mangue.declaration.DeclarationMaterniteMapping;
import org.zalmerix.grh.support.q.mangue.QConge;

public class CongeMappingReadVisitor implements ICongeVisitor {

	/**
	 * Every visit call reads this row, and nothing in this class changes it.
	 */
	private Tuple row;
    private static final QConge Q_CONGE = QConge.conge;

    
    public CongeMappingReadVisitor(Tuple row) {
        this.row = row;
    }

	public void visit(CongeAdoption conge) {
		// A null column value reaches the setter unchanged; no default is substituted.
		conge.setDateDemande(row.get(Q_CONGE.dateDemande));
		conge.setNbEnfantACharge(row.get(Q_CONGE.cadoNbEnfantsACharge));
		conge.setTemSansTraitement(StringCtrl.toBool(row.get(Q_CONGE.temSansTraitement)));
		conge.setTemPartage(StringCtrl.toBool(row.get(Q_CONGE.cadoTemPartage)));
		conge.setTemFractionne(StringCtrl.toBool(row.get(Q_CONGE.temFractionne)));
		conge.setTemAdoptionMultiple(StringCtrl.toBool(row.get(Q_CONGE.cadoTemAdoptionMultiple)));
	}
	public void visit(CongeMaladie conge) {
		conge.setTemRemisEnCause(StringCtrl.toBool(row.get(Q_CONGE.temRemisEnCause)));
		conge.setTemJourCarence(StringCtrl.toBool(row.get(Q_CONGE.temJourCarence)));
		conge.setDateArretTravail(row.get(Q_CONGE.dateArretTravail));
		conge.setDateComiteMedical(row.get(Q_CONGE.dateComiteMedical));
		conge.setDateComiteMedicalSuperieur(row.get(Q_CONGE.dateComiteMedicalSup));
		conge.setTemAccidentService(StringCtrl.toBool(row.get(Q_CONGE.cmTemAccServ)));
	}

	public void visit(CongeLongueMaladie conge) {
		conge.setTemFractionne(StringCtrl.toBool(row.get(Q_CONGE.temFractionne)));
		conge.setTemRemisEnCause(StringCtrl.toBool(row.get(Q_CONGE.temRemisEnCause)));
		conge.setDateFinAnticipee(row.get(Q_CONGE.dateFinAnticipee));
		conge.setDateAvisMedecinDuTravail(row.get(Q_CONGE.dateAvisMedecinTravail));
		conge.setDateComiteMedical(row.get(Q_CONGE.dateComiteMedical));
		conge.setDateComiteMedicalSuperieur(row.get(Q_CONGE.dateComiteMedicalSup));
		conge.setTemImputableAuService(StringCtrl.toBool(row.get(Q_CONGE.temImputableAuService)));
		// The dateComiteReforme column fills the commission de reforme property, matching how the
		// writer stores it.
		conge.setDateCommissionDeReforme(row.get(Q_CONGE.dateComiteReforme));
	}

	public void visit(CongeLongueDuree conge) {
		conge.setTemFractionne(StringCtrl.toBool(row.get(Q_CONGE.temFractionne)));
		conge.setDateFinAnticipee(row.get(Q_CONGE.dateFinAnticipee));
		conge.setDateAvisMedecinDuTravail(row.get(Q_CONGE.dateAvisMedecinTravail));
		conge.setDateComiteMedical(row.get(Q_CONGE.dateComiteMedical));
		conge.setTemImputableAuService(StringCtrl.toBool(row.get(Q_CONGE.temImputableAuService)));
		conge.setDateCommissionDeReforme(row.get(Q_CONGE.dateComiteReforme));
	}

	public void visit(CongeGardeEnfant conge) {
		conge.setDateJustificatif(row.get(Q_CONGE.cgeDateJustificatif));
        conge.setDebutAmPm(row.get(Q_CONGE.cgeAmPmDebut));
        conge.setFinAmPm(row.get(Q_CONGE.cgeAmPmFin));
	}

	public void visit(CongePaternite conge) {
		conge.setDateAccouchementPrevisionnelle(row.get(Q_CONGE.cpatDateNaissancePrev));
		conge.setDateDemande(row.get(Q_CONGE.dateDemande));    
		conge.setTemGrossesseMultiple(StringCtrl.toBool(row.get(Q_CONGE.cpatTemGrossesseMultiple)));
    }

    public void visit(CongeMaladieNonTitulaire conge) {
    	// Seniority is copied even when it is null, whereas the writer skips empty values.
    	conge.setAnciennete(row.get(Q_CONGE.cAnciennete));
        conge.setTemRemisEnCause(StringCtrl.toBool(row.get(Q_CONGE.temRemisEnCause)));
        conge.setTemJourCarence(StringCtrl.toBool(row.get(Q_CONGE.temJourCarence)));
        conge.setTemContratDureeContinue(StringCtrl.toBool(row.get(Q_CONGE.cmntTemDureeContinue)));
    }

	@Override
	public void visit(CongeGraveMaladie conge) {
		conge.setDateComiteMedical(row.get(Q_CONGE.dateComiteMedical));
	}

	@Override
	public void visit(CongeFinActivite conge) {
		conge.setDateFinExecution(row.get(Q_CONGE.cfaDateFinExecution));	
	}

	@Override
	public void visit(CongeFormation conge) {
		conge.setDureeMois(row.get(Q_CONGE.cfDureeMois));
		conge.setDureeJours(row.get(Q_CONGE.cfDureeJours));
		conge.setDateDebutIndemnite(row.get(Q_CONGE.cfDateDebutIndemnite));
		conge.setDateFinIndemnite(row.get(Q_CONGE.cfDateFinIndemnite));
		conge.setIdChapitre(row.get(Q_CONGE.cfCChapitre));
		conge.setTemFormationAgree(StringCtrl.toBool(row.get(Q_CONGE.cfTemFormationAgree)));
		conge.setTemFractionne(StringCtrl.toBool(row.get(Q_CONGE.temFractionne)));

	}

	/**
	 * The declaration is built only when the row holds an id for it, and it is attached only if
	 * the mapping produced a non-null dmatOrdre. Otherwise the leave's declaration is not set.
	 */
	@Override
	public void visit(CongeMaternite conge) {
		if (row.get(Q_CONGE.idDeclarationMaternite) != null) {
			DeclarationMaternite declaration = new DeclarationMaternite();
	        new DeclarationMaterniteMapping().map(declaration, row);

	        if (declaration.getDmatOrdre() != null) {
	        	conge.setDeclarationMaternite(declaration);
	        }
		}
		
		
		// This flag is read regardless of the declaration branch above.
		conge.setHospitalisationEnfant(StringCtrl.toBool(row.get(Q_CONGE.cmatHospitalisationEnfant)));
	}

}
