package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

/**
 * Insert and update call the two hooks below before the superclass validation. Both are empty, so
 * for now only the superclass rules apply.
 */
public class EOCessProgActivite extends _EOCessProgActivite {

	private static Logger log = Logger.getLogger(EOCessProgActivite.class);

	public EOCessProgActivite() {
		super();
	}

    /* (non-Javadoc)
     * @see com.webobjects.eocontrol.EOCustomObject#validateForInsert()
     */

    public void validateForInsert() throws NSValidation.ValidationException {
        // An exception thrown by validateObjectMetier skips validateBeforeTransactionSave and the
        // superclass check.
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForInsert();
    }



    /* (non-Javadoc)
     * @see com.webobjects.eocontrol.EOCustomObject#validateForUpdate()
     */
    public void validateForUpdate() throws NSValidation.ValidationException {
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForUpdate();
    }


    /* (non-Javadoc)
     * @see com.webobjects.eocontrol.EOCustomObject#validateForDelete()
     */
    public void validateForDelete() throws NSValidation.ValidationException {
        // Deletion does not call the hooks, so a rule added to them never blocks the removal of an
        // object.
        super.validateForDelete();
    }




   /**
     * Verrouillage d'un objet metier <br/>
     * Se charge de verifier la pertinence des objets mis en relation avec l'objet a verouiller.
     * Les tests de pertinence sont definis dans les classes metier en fonction de la regle de gestion.
     * */
    public void validateObjectMetier() throws NSValidation.ValidationException {
        
    }


    /**
     * Verrouillage des objets <br/>
     * Se charge de verifier la pertinence des objets en relation avec l'objet a verouiller.
     * Les tests de pertinence sont definis dans les classes metier en fonction de la regle de gestion.
     * */
    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
    }

    
    
}
