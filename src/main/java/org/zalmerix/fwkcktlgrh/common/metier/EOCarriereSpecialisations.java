/*
 * Adds no data logic of its own beyond the validation chain. Insert and update run
 * validateObjectMetier and then validateBeforeTransactionSave, both empty here, before the
 * superclass check. Delete goes straight to the superclass.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

public class EOCarriereSpecialisations extends _EOCarriereSpecialisations {

	private static final long serialVersionUID = 1L;

	private static Logger log = Logger.getLogger(EOCarriereSpecialisations.class);

	public EOCarriereSpecialisations() {
		super();
	}

    /* (non-Javadoc)
     * @see com.webobjects.eocontrol.EOCustomObject#validateForInsert()
     */
    public void validateForInsert() throws NSValidation.ValidationException {
        // Calling the hooks before super means a rule added to them can reject the object by
        // throwing NSValidation.ValidationException before the superclass validation runs.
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
        super.validateForDelete();
    }

    public void validateObjectMetier() throws NSValidation.ValidationException {        
    }

    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {            	
    }
    
}
