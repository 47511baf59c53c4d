/*
 * Holds one right linking an agent to a structure, read by EOAgentPersonnel through toStructure.
 * Insert and update run validateObjectMetier and then validateBeforeTransactionSave, both empty
 * here, before the superclass validation. Delete calls only the superclass.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

public class EOAgentsDroitsServices extends _EOAgentsDroitsServices {

    public EOAgentsDroitsServices() {
        super();
    }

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

    public void validateForDelete() throws NSValidation.ValidationException {
        super.validateForDelete();
    }

    public void validateObjectMetier() throws NSValidation.ValidationException {
    }

    public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
    }

}
