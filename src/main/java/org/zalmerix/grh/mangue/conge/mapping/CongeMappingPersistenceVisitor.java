/*
 * Writes the type-specific columns of a leave onto a Querydsl insert or update clause for the
 * QConge table, with one visit overload per leave type. The caller builds the clause and hands it
 * to the constructor. The visit for the leave's concrete type then adds its set and setNull calls,
 * and the caller executes the clause afterwards, so the visit must come before execution. Dates
 * are stored as java.sql.Timestamp and boolean flags as strings through StringCtrl.boolToString.
 * Nullable dates are written as explicit SQL NULL, so an update clears the column instead of
 * keeping its old value.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.mysema.query.dml.StoreClause;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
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
import org.zalmerix.grh.support.q.mangue.QConge;

/**
 * T is the self-typed clause, so the same visitor fills either an insert or an update statement.
 */
public class CongeMappingPersistenceVisitor<T extends StoreClause<T>> implements ICongeVisitor {

    /**
     * Every visit method uses this clause, and each call only adds columns to it, so one instance
     * accumulates everything onto one statement.
     */
    private StoreClause<T> sqlClause;
    private static final QConge Q_CONGE = QConge.conge;

    /**
     * The clause is neither copied nor reset, so whatever the caller already set on it stays in
     * place.
     */
    public CongeMappingPersistenceVisitor(StoreClause<T> sqlClause) {
        this.sqlClause = sqlClause;
    }

    /**
     * A null request date becomes SQL NULL. Otherwise the Timestamp keeps the Date's millisecond
     * value, e.g. a getTime() of 1000 gives Timestamp(1000).
     */
    public void visit(CongeAdoption conge) {
        Date date = conge.getDateDemande();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateDemande, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateDemande);
        }
        // The child count is passed to the clause unconverted, exactly as the getter returns it.
        sqlClause.set(Q_CONGE.cadoNbEnfantsACharge, conge.getNbEnfantACharge());
        // Each flag goes through boolToString, which CongeMappingReadVisitor reverses with
        // StringCtrl.toBool when it reads the row back.
        sqlClause.set(Q_CONGE.temSansTraitement, StringCtrl.boolToString(conge.getTemSansTraitement()));
        sqlClause.set(Q_CONGE.cadoTemPartage, StringCtrl.boolToString(conge.getTemPartage()));
        sqlClause.set(Q_CONGE.temFractionne, StringCtrl.boolToString(conge.getTemFractionne()));
        sqlClause.set(Q_CONGE.cadoTemAdoptionMultiple, StringCtrl.boolToString(conge.getTemAdoptionMultiple()));
    }

    /**
     * Sick leave writes two flags, then three dates with null handling, then the work-accident
     * flag into cmTemAccServ.
     */
    public void visit(CongeMaladie conge) {
        sqlClause.set(Q_CONGE.temRemisEnCause, StringCtrl.boolToString(conge.getTemRemisEnCause()));
        sqlClause.set(Q_CONGE.temJourCarence, StringCtrl.boolToString(conge.getTemJourCarence()));

        Date date = conge.getDateArretTravail();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateArretTravail, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateArretTravail);
        }

        date = conge.getDateComiteMedical();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteMedical, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteMedical);
        }

        // The superior medical committee date goes to dateComiteMedicalSup, the column the reader
        // maps back into the same property.
        date = conge.getDateComiteMedicalSuperieur();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteMedicalSup, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteMedicalSup);
        }

        sqlClause.set(Q_CONGE.cmTemAccServ,StringCtrl.boolToString(conge.getTemAccidentService()));
    }

    /**
     * Long sickness writes the widest set of medical dates. Each set targets a distinct column, so
     * the order of the calls does not change the stored row.
     */
    public void visit(CongeLongueMaladie conge) {
        Date date = conge.getDateComiteMedicalSuperieur();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteMedicalSup, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteMedicalSup);
        }
        
        date = conge.getDateComiteMedical();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteMedical, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteMedical);
        }
        
        date = conge.getDateFinAnticipee();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateFinAnticipee, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateFinAnticipee);
        }
        
        date = conge.getDateAvisMedecinDuTravail();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateAvisMedecinTravail, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateAvisMedecinTravail);
        }

        sqlClause.set(Q_CONGE.temRemisEnCause, StringCtrl.boolToString(conge.getTemRemisEnCause()));
        sqlClause.set(Q_CONGE.temFractionne,StringCtrl.boolToString(conge.getTemFractionne()));
        sqlClause.set(Q_CONGE.temImputableAuService,StringCtrl.boolToString(conge.isTemImputableAuService()));

        // getDateCommissionDeReforme is stored in the dateComiteReforme column, and the reader
        // fills the same property from that column.
        date = conge.getDateCommissionDeReforme();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteReforme, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteReforme);
        }
   	}

    /**
     * Uses the same mapping as long sickness minus the superior committee date and the
     * remisEnCause flag, so on an update those two columns keep their stored values.
     */
    public void visit(CongeLongueDuree conge) {
        Date date = conge.getDateFinAnticipee();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateFinAnticipee, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateFinAnticipee);
        }
        date = conge.getDateAvisMedecinDuTravail();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateAvisMedecinTravail, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateAvisMedecinTravail);
        }
        date = conge.getDateComiteMedical();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteMedical, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteMedical);
        }

        sqlClause.set(Q_CONGE.temFractionne,StringCtrl.boolToString(conge.getTemFractionne()));
        sqlClause.set(Q_CONGE.temImputableAuService,StringCtrl.boolToString(conge.isTemImputableAuService()));
        
        date = conge.getDateCommissionDeReforme();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateComiteReforme, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateComiteReforme);
        }
    }

    /**
     * Only the justification date gets null handling; the half-day start and end markers are
     * written unchanged.
     */
    public void visit(CongeGardeEnfant conge) {
    	Date date  = conge.getDateJustificatif();
		if (date != null) {
			sqlClause.set(Q_CONGE.cgeDateJustificatif, new Timestamp(date.getTime()));
		} else {
			sqlClause.setNull(Q_CONGE.cgeDateJustificatif);
		}

    	sqlClause.set(Q_CONGE.cgeAmPmDebut, conge.getDebutAmPm());
        sqlClause.set(Q_CONGE.cgeAmPmFin,conge.getFinAmPm());

    }

    public void visit(CongePaternite conge) {
        Date date = conge.getDateDemande();
        if (date != null) {
            sqlClause.set(Q_CONGE.dateDemande, new Timestamp(date.getTime()));
        } else {
            sqlClause.setNull(Q_CONGE.dateDemande);
        }
        // The expected delivery date is stored in cpatDateNaissancePrev.
        date = conge.getDateAccouchementPrevisionnelle();
        if (date != null) {
            sqlClause.set(Q_CONGE.cpatDateNaissancePrev, new Timestamp(date.getTime()));
        } else    {
            sqlClause.setNull(Q_CONGE.cpatDateNaissancePrev);
        }
        sqlClause.set(Q_CONGE.cpatTemGrossesseMultiple,StringCtrl.boolToString(conge.getTemGrossesseMultiple()));
      
    }

    /**
     * Seniority is set only when it is non-empty. Unlike the dates there is no setNull here, so a
     * null or empty value leaves the column untouched on an update and unset on an insert.
     */
    public void visit(CongeMaladieNonTitulaire conge) {
        String anciennete = conge.getAnciennete();
        if (StringUtils.isNotEmpty(anciennete)) {
        	sqlClause.set(Q_CONGE.cAnciennete, anciennete);
        }
        sqlClause.set(Q_CONGE.cmntTemDureeContinue,StringCtrl.boolToString(conge.getTemContratDureeContinue()));
        sqlClause.set(Q_CONGE.temJourCarence,StringCtrl.boolToString(conge.getTemJourCarence()));
        sqlClause.set(Q_CONGE.temRemisEnCause, StringCtrl.boolToString(conge.getTemRemisEnCause()));
        
    }

	/**
	 * Only the medical committee date is mapped for this leave type.
	 */
	@Override
	public void visit(CongeGraveMaladie conge) {
		Date dateAvisComiteMedical = conge.getDateComiteMedical();
		if (dateAvisComiteMedical != null) {
			sqlClause.set(Q_CONGE.dateComiteMedical, new Timestamp(dateAvisComiteMedical.getTime()));
		} else {
			sqlClause.setNull(Q_CONGE.dateComiteMedical);
		}
	}

	@Override
	public void visit(CongeFinActivite conge) {
		Date date = conge.getDateFinExecution();
		if (date != null) {
			sqlClause.set(Q_CONGE.cfaDateFinExecution, new Timestamp(date.getTime()));
		} else {
			sqlClause.setNull(Q_CONGE.cfaDateFinExecution);
		}
		
	}

	/**
	 * The month and day durations and the chapter id are passed unconverted, while the two
	 * indemnity dates are null-handled.
	 */
	@Override
	public void visit(CongeFormation conge) {
		sqlClause.set(Q_CONGE.cfDureeMois, conge.getDureeMois());
		sqlClause.set(Q_CONGE.cfDureeJours, conge.getDureeJours());
		Date date = conge.getDateDebutIndemnite();
		if (date != null) {
			sqlClause.set(Q_CONGE.cfDateDebutIndemnite, new Timestamp(date.getTime()));
		} else {
			sqlClause.setNull(Q_CONGE.cfDateDebutIndemnite);
		}
		date = conge.getDateFinIndemnite();
		if (date != null) {
			sqlClause.set(Q_CONGE.cfDateFinIndemnite, new Timestamp(date.getTime()));
		} else {
			sqlClause.setNull(Q_CONGE.cfDateFinIndemnite);
		}
		sqlClause.set(Q_CONGE.cfCChapitre, conge.getIdChapitre());
		sqlClause.set(Q_CONGE.cfTemFormationAgree, StringCtrl.boolToString(conge.getTemFormationAgree()));
		sqlClause.set(Q_CONGE.temFractionne, StringCtrl.boolToString(conge.getTemFractionne()));
		
	}

	/**
	 * The declaration link is written, as its dmatOrdre, only when a declaration is attached.
	 * Without one the column is not touched, so an update keeps any previous link. The
	 * hospitalisation flag is always written.
	 */
	@Override
	public void visit(CongeMaternite conge) {
		DeclarationMaternite dMaternite = conge.getDeclarationMaternite();
		if (dMaternite != null) {
			sqlClause.set(Q_CONGE.idDeclarationMaternite, dMaternite.getDmatOrdre());
		}
		sqlClause.set(Q_CONGE.cmatHospitalisationEnfant, StringCtrl.boolToString(conge.isHospitalisationEnfant()));
	}

}
