package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public class EORepartCompetenceMiniCV extends _EORepartCompetenceMiniCV {
	
	private static Logger log = Logger.getLogger(EORepartCompetenceMiniCV.class);

	public EORepartCompetenceMiniCV() {
		super();
	}
	
	@Override
	public void validateForInsert() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}

	@Override
	public void validateForUpdate() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	@Override
	public void validateForDelete() throws ValidationException {
		super.validateForDelete();
	}
	
	/**
	 * Les validations de la classe Java pur
	 * @throws ValidationException
	 */
	public void validateObjectMetier() throws ValidationException {
	}
	
	/**
	 * Les validations de la classe Java qui nécessitent d'enregistrer l'objet.
	 * @throws ValidationException
	 */
	public void validateBeforeTransactionSave() throws ValidationException {
	}
	
	/**
	 * Remonte la compétence d'un rang en l'échangeant avec la précédente.
	 */
	public void up() {
		// Swap example: at position 3, the record at 2 for the same individu moves to 3 and this
		// one takes 2.
		int position = position();
		System.err.println("position: "+position());
		// Position 1 is the top of the list, so nothing moves.
		if (position != 1) {
			// Only records of the same individu are swapped, so each individu keeps its own
			// numbering.
			EOQualifier qualCompPrecendante = EORepartCompetenceMiniCV.POSITION.eq(position().intValue() - 1)
					.and(EORepartCompetenceMiniCV.INDIVIDU.eq(individu()));
			EORepartCompetenceMiniCV recPrev = EORepartCompetenceMiniCV.fetch(editingContext(), qualCompPrecendante);
			// As in down(), no record at the previous position leaves both where they are.
			if (recPrev != null) {
				recPrev.setPosition(position);
				setPosition(position - 1);
			}
		}
	}
	
	/**
	 * Descend la compétence d'un rang en l'échangeant avec la suivante.
	 */
	public void down() {
		EOQualifier qualComp = EORepartCompetenceMiniCV.POSITION.eq(position().intValue() + 1)
				.and(EORepartCompetenceMiniCV.INDIVIDU.eq(individu()));
		EORepartCompetenceMiniCV recSuivante = null;
		recSuivante = EORepartCompetenceMiniCV.fetch(editingContext(), qualComp);
		// No record at the next position means this one is already last, so nothing changes.
		if (recSuivante != null) {
			// Example: at 3 with a record at 4, that record moves to 3 and this one takes 4.
			int position = recSuivante.position();
			recSuivante.setPosition(position - 1);
			setPosition(position);
		}
	}
	
	/**
	 * Retourne la liste des competence MiniCV d'un individu.
	 */
	public static NSArray<EORepartCompetenceMiniCV> getAllForIndividu(EOEditingContext edc, EOIndividu individu) {
		EOQualifier qualifier = INDIVIDU.eq(individu);
		// No sort ordering is given, so results are not ordered by position.
		return fetchAll(edc, qualifier, null);
	}
	
	/**
	 * Retourne la liste des competence MiniCV.
	 */
	public static NSArray<EORepartCompetenceMiniCV> getAll(EOEditingContext edc) {
		return fetchAll(edc); 
	}
}
