/*
 * Entity subclass whose insert stamps the creation date with the current time, then runs
 * validateObjectMetier, validateBeforeTransactionSave and the inherited validation, in that order.
 * Update runs the same chain without touching the date, and delete runs only the inherited check.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlwebapp.common.util.DateCtrl;

public class EOEnqueteFormation extends _EOEnqueteFormation {
    private static Logger log = Logger.getLogger(EOEnqueteFormation.class);

    public EOEnqueteFormation() {
        super();
    }

    @Override
    public void validateForInsert() throws NSValidation.ValidationException {
    	// Set first so the hooks and the superclass validation see a creation date; any value set
    	// earlier is overwritten on each insert validation.
    	setDCreation(DateCtrl.now());
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForInsert();
    }

    @Override
    public void validateForUpdate() throws NSValidation.ValidationException {
        validateObjectMetier();
        validateBeforeTransactionSave();
        super.validateForUpdate();
    }   

    @Override
    public void validateForDelete() throws NSValidation.ValidationException {
        super.validateForDelete();
    }

    public void validateObjectMetier() throws NSValidation.ValidationException {

    }

    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {

    }   
}
