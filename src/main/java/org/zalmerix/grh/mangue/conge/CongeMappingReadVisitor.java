/*
 * Fills the type-specific fields of a leave from a result row after CongeMapping has set the
 * common ones. CongeMapping.map creates one visitor per row, passing it the row and itself, and
 * the leave's accept call leads to the visit method for its type. Each visit reads columns through
 * mapping.getQConge. Flag strings are turned into booleans with StringCtrl.toBool, and timestamps
 * into strings with DateCtrl.
 */
package org.zalmerix.grh.mangue.conge;

import com.mysema.query.Tuple;

import java.sql.Timestamp;

import org.zalmerix.fwkcktlgrh.common.utilities.DateCtrl;
import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.mangue.conge.modele.CongeAdoption;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueDuree;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladie;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeMappingReadVisitor implements ICongeVisitor {

	private Tuple row;
	private CongeMapping mapping;

	public CongeMappingReadVisitor(Tuple row, CongeMapping mapping) {
		this.row = row;
		this.mapping = mapping;
	}

	@Override
	public void visit(CongeAdoption conge) {

		// A null row turns each visit into a no-op, so the leave keeps only what the common
		// mapping set.
		if (row != null) {

			// These three values are copied as they come from the row, so nulls pass through; only
			// the flags need conversion.
			conge.setIdEnfant(row.get(mapping.getQConge().idEnfant));
			conge.setDateDemande(row.get(mapping.getQConge().dateDemande));
			conge.setNbEnfantACharge(row.get(mapping.getQConge().cadoNbEnfantsACharge));

			conge.setTemSansTraitement(StringCtrl.toBool(row.get(mapping.getQConge().temSansTraitement)));
			conge.setTemPartage(StringCtrl.toBool(row.get(mapping.getQConge().cadoTemPartage)));
			conge.setTemAdoptionMultiple(StringCtrl.toBool(row.get(mapping.getQConge().cadoTemAdoptionMultiple)));

		}

	}

	@Override
	public void visit(CongeMaladie conge) {
		
		if (row != null) {
			
			conge.setTemRemisEnCause(StringCtrl.toBool(row.get(mapping.getQConge().temRemisEnCause)));

			conge.setTemJourCarence(StringCtrl.toBool(row.get(mapping.getQConge().temJourCarence)));

			// A null timestamp is skipped rather than converted, so the field keeps its previous
			// value instead of being cleared.
			Timestamp dateArretTravail = row.get(mapping.getQConge().dateArretTravail);
			if (dateArretTravail != null) {
				conge.setDateArretTravail(DateCtrl.dateToStringCompTimestamp(dateArretTravail));
			}
			
			Timestamp dateComiteMedical = row.get(mapping.getQConge().dateComiteMedical);
			if (dateComiteMedical != null) {
				conge.setDateComiteMedicalSuperieur(DateCtrl.dateToStringCompTimestamp(dateComiteMedical));
			}
			
			// The common mapping also reads temRequalifie; it is read again here from the same
			// column.
			conge.setTemRequalifie(StringCtrl.toBool(row.get(mapping.getQConge().temRequalifie)));

		}

		
	}

	@Override
	public void visit(CongeLongueMaladie conge) {
		
		if (row != null) {
			
			conge.setTemRemisEnCause(StringCtrl.toBool(row.get(mapping.getQConge().temRemisEnCause)));

			Timestamp dateFinAnticipee = row.get(mapping.getQConge().dateFinAnticipee);
			if (dateFinAnticipee != null) {
				conge.setDateFinAnticipee(DateCtrl.dateToStringCompTimestamp(dateFinAnticipee));
			}
			Timestamp dateComiteMedical = row.get(mapping.getQConge().dateComiteMedical);
			if (dateComiteMedical != null) {
				conge.setDateComiteMedical(DateCtrl.dateToStringCompTimestamp(dateComiteMedical));
			}
			// For this type, the superior committee date comes from its own column,
			// clmDateComiteMedicalSup, separate from dateComiteMedical.
			Timestamp clmDateComiteMedicalSup = row.get(mapping.getQConge().clmDateComiteMedicalSup);
			if (clmDateComiteMedicalSup != null) {
				conge.setDateComiteMedicalSuperieur(DateCtrl.dateToStringCompTimestamp(clmDateComiteMedicalSup));
			}

		}

		
	}

	@Override
	public void visit(CongeLongueDuree conge) {
		if (row != null) {
			
			Timestamp dateFinAnticipee = row.get(mapping.getQConge().dateFinAnticipee);
			if (dateFinAnticipee != null) {
				conge.setDateFinAnticipee(DateCtrl.dateToStringCompTimestamp(dateFinAnticipee));
			}
			Timestamp dateComiteMedical = row.get(mapping.getQConge().dateComiteMedical);
			if (dateComiteMedical != null) {
				conge.setDateComiteMedical(DateCtrl.dateToStringCompTimestamp(dateComiteMedical));
			}

		}

		
	}

	/**
	 * Child-care leave has no extra columns to read.
	 */
	@Override
	public void visit(CongeGardeEnfant conge) {
		
	}

}
