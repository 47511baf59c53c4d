/*
 * Entity subclass that adds two validation hooks to the save cycle. On insert and on update it
 * calls validateObjectMetier, then validateBeforeTransactionSave, then the inherited validation,
 * so an exception from either hook stops the save before the superclass checks run. Deletion goes
 * straight to the inherited check and skips both hooks.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

public class EODetailCrct extends _EODetailCrct {
    private static Logger log = Logger.getLogger(EODetailCrct.class);

    public EODetailCrct() {
        super();
    }

    @Override
    public void validateForInsert() throws NSValidation.ValidationException {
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
