/*
 * Fetches the rows of one individual with temValide "O", sorted by ascending dateDebut, and reads
 * emCode through toEcoleMilitaire. Insert and update pass through two empty hooks before the
 * superclass validation; delete calls only the superclass.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;

public class EOBeneficeEtudes extends _EOBeneficeEtudes {

	private static Logger log = Logger.getLogger(EOBeneficeEtudes.class);

	/** Classement dans l'ordre de la date de debut ascendant */
	public static NSArray SORT_DATE_DEBUT_ASC = new NSArray (
			new EOSortOrdering(
					"dateDebut", EOSortOrdering.CompareAscending));

	public EOBeneficeEtudes() {
		super();
	}


	/**
	 * Returns null when no toEcoleMilitaire is linked, so callers must handle a missing code.
	 */
	public String codeEcole(){
		if (toEcoleMilitaire() != null) {
			return toEcoleMilitaire().emCode();
		} else {
			return null;
		}
	}


	/**
	 * Combines the two conditions with AND, so only rows that are both valid and linked to this
	 * individual are returned. They are sorted by SORT_DATE_DEBUT_ASC, so the earliest dateDebut
	 * comes first.
	 */
	public static NSArray findForIndividu(EOEditingContext ec, EOIndividu individu) {
		NSMutableArray qualifiers = new NSMutableArray();
		
		EOQualifier qualifier = EOQualifier.qualifierWithQualifierFormat("temValide=%@", new NSArray ("O"));
		qualifiers.addObject(qualifier);
		
		qualifier = EOQualifier.qualifierWithQualifierFormat("toIndividu=%@", new NSArray (individu));
		qualifiers.addObject(qualifier);
		
		return EOBeneficeEtudes.fetchAll(ec, new EOAndQualifier(qualifiers),  SORT_DATE_DEBUT_ASC);				        
	}

    /**
     * The hooks run before super, so a ValidationException thrown by them rejects the object
     * before the framework's own checks.
     */
    public void validateForInsert() throws NSValidation.ValidationException {
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForInsert();
    }

    public void validateForUpdate() throws NSValidation.ValidationException {
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForUpdate();
    }

    /**
     * Deletion skips both hooks; rules added to them do not apply to deletes.
     */
    public void validateForDelete() throws NSValidation.ValidationException {
        super.validateForDelete();
    }

    public void validateObjectMetier() throws NSValidation.ValidationException {
    }

    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
    }
    
}
