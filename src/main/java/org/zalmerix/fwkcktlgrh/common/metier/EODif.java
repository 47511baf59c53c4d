/*
 * Entity subclass that derives a balance from its credit and debit values. On insert and update it
 * runs validateObjectMetier, then validateBeforeTransactionSave, then the inherited validation;
 * delete skips both hooks.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.apache.log4j.Logger;

public class EODif extends _EODif {
    private static Logger log = Logger.getLogger(EODif.class);

    public EODif() {
        super();
    }

    public Integer balance() {
        // Retourner la balance selon les débits et crédits ...
        try {
            // Credit minus debit: with credit 10 and debit 3 the result is 7. A null debit counts
            // as zero, a null credit gives 0 even when a debit exists, and any exception while
            // reading either value also gives 0.
            if (difCredit() == null) {
                return new Integer(0);
            } else if (difDebit() == null) {
                return new Integer(difCredit().intValue());
            } else {
                return new Integer(difCredit().intValue() - difDebit().intValue());
            }
        } catch (Exception e) {
            return new Integer(0);
        }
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
