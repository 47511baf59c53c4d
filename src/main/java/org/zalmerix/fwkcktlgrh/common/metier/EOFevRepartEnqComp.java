/*
 * Entity subclass that sets its creation date to the current time when validated for insert,
 * before validateObjectMetier, validateBeforeTransactionSave and the inherited validation. Update
 * keeps the date and runs the same hook chain; delete skips both hooks.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlwebapp.common.util.DateCtrl;

public class EOFevRepartEnqComp extends _EOFevRepartEnqComp {
    private static Logger log = Logger.getLogger(EOFevRepartEnqComp.class);

    public EOFevRepartEnqComp() {
        super();
    }

    @Override
    public void validateForInsert() throws NSValidation.ValidationException {
    	// Done before the hooks so they and the superclass validation see the date; a value
    	// assigned earlier is replaced every time insert validation runs.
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
