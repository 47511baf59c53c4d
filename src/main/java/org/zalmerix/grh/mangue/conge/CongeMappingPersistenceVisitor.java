/*
 * Writes the columns that belong only to certain leave types into the same StoreClause that
 * CongeMapping has already filled with the common columns. CongeMapping creates one visitor per
 * write and passes it the clause and itself, so the column paths come from getQConge. The leave's
 * accept call leads to the visit method for its type. Each visit only adds set calls; nothing is
 * executed here.
 */
package org.zalmerix.grh.mangue.conge;

import com.mysema.query.dml.StoreClause;

import java.sql.Timestamp;

import org.apache.commons.lang.StringUtils;
import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.mangue.conge.modele.CongeAdoption;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueDuree;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladie;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeMappingPersistenceVisitor<T extends StoreClause<T>> implements ICongeVisitor {
	
	/**
	 * Shared with CongeMapping, so each set call here adds to the insert or update that
	 * CongeMapping is building.
	 */
	private StoreClause<T> sqlClause; 
	private CongeMapping mapping;
	
	
	public CongeMappingPersistenceVisitor(StoreClause<T> sqlClause, CongeMapping mapping) {
		this.sqlClause = sqlClause;
		this.mapping = mapping;
	}

	@Override
	public void visit(CongeAdoption conge) {

		// idEnfant, dateDemande and the number of children are passed through unchanged, nulls
		// included; only the three flags go through boolToString.
		sqlClause.set(mapping.getQConge().idEnfant, conge.getIdEnfant());
		sqlClause.set(mapping.getQConge().dateDemande, conge.getDateDemande());
		sqlClause.set(mapping.getQConge().cadoNbEnfantsACharge, conge.getNbEnfantACharge());

		sqlClause.set(mapping.getQConge().temSansTraitement, StringCtrl.boolToString(conge.getTemSansTraitement()));		
		sqlClause.set(mapping.getQConge().cadoTemPartage, StringCtrl.boolToString(conge.getTemPartage()));		
		sqlClause.set(mapping.getQConge().cadoTemAdoptionMultiple, StringCtrl.boolToString(conge.getTemAdoptionMultiple()));		
		
	}

	@Override
	public void visit(CongeMaladie conge) {
		
		sqlClause.set(mapping.getQConge().temRemisEnCause, StringCtrl.boolToString(conge.getTemRemisEnCause()));
		sqlClause.set(mapping.getQConge().temJourCarence, StringCtrl.boolToString(conge.getTemJourCarence()));

		// A date string is converted with Timestamp.valueOf only when it is non-empty, so a null
		// or empty value leaves the column out of the clause. A badly formatted string throws
		// IllegalArgumentException.
		String dateArretTravail = conge.getDateArretTravail();
		if (StringUtils.isNotEmpty(dateArretTravail)) {
			sqlClause.set(mapping.getQConge().dateArretTravail, Timestamp.valueOf(dateArretTravail));
		}

		String dateComiteMedical = conge.getDateComiteMedical();
		
		if (StringUtils.isNotEmpty(dateComiteMedical)) {
			sqlClause.set(mapping.getQConge().dateComiteMedical, Timestamp.valueOf(dateComiteMedical));
		}

	}

	@Override
	public void visit(CongeLongueMaladie conge) {

		String clmDateComiteMedicalSup = conge.getDateComiteMedicalSuperieur();
		
		if (StringUtils.isNotEmpty(clmDateComiteMedicalSup)) {
			sqlClause.set(mapping.getQConge().clmDateComiteMedicalSup, Timestamp.valueOf(clmDateComiteMedicalSup));
		}

		String dateComiteMedical = conge.getDateComiteMedical();
		
		if (StringUtils.isNotEmpty(dateComiteMedical)) {
			sqlClause.set(mapping.getQConge().dateComiteMedical, Timestamp.valueOf(dateComiteMedical));
		}

		String dateFinAnticipee = conge.getDateFinAnticipee();
		
		if (StringUtils.isNotEmpty(dateFinAnticipee)) {
			sqlClause.set(mapping.getQConge().dateFinAnticipee, Timestamp.valueOf(dateFinAnticipee));
		}

		// temRemisEnCause is always written, while the dates above are written only when present.
		sqlClause.set(mapping.getQConge().temRemisEnCause, StringCtrl.boolToString(conge.getTemRemisEnCause()));
		
	}

	@Override
	public void visit(CongeLongueDuree conge) {
		
		//Conge de  longue durée
		
		String dateFinAnticipee = conge.getDateFinAnticipee();
		
		if (StringUtils.isNotEmpty(dateFinAnticipee)) {
			sqlClause.set(mapping.getQConge().dateFinAnticipee, Timestamp.valueOf(dateFinAnticipee));
		}

		String dateComiteMedical = conge.getDateComiteMedical();
		if (StringUtils.isNotEmpty(dateComiteMedical)) {
			sqlClause.set(mapping.getQConge().dateComiteMedical, Timestamp.valueOf(dateComiteMedical));
		}

	}

	/**
	 * Child-care leave has no specific columns, so only the common ones reach the clause.
	 */
	@Override
	public void visit(CongeGardeEnfant conge) {
		
	}

}
