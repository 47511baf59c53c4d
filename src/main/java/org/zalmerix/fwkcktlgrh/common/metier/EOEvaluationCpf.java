package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOEvaluationCpf extends _EOEvaluationCpf {
   private static final Logger log = LoggerFactory.getLogger(EOEvaluationCpf.class);

  /**
   * Insertion d'un objet valide. L'insertion est faite si l'objet est valide.
   * 
   * @throws NSValidation.ValidationException
   */
   @Override
   public void validateForInsert() throws NSValidation.ValidationException {
       // Both hooks are empty here, so only the inherited validation can reject the insert until
       // they are overridden.
       validateObjectMetier();
       // Vos validateBeforeTransactionSave() sont déclenchés ici !
       validateBeforeTransactionSave();
       super.validateForInsert();
       
   }

   /**
    * Edition d'un objet valide. L'update est fait si l'objet est valide.
    * 
    * @throws NSValidation.ValidationException
    */
   @Override
   public void validateForUpdate() throws NSValidation.ValidationException {
       // Update follows the insert order so that the same rules hold for new and modified records.
       validateObjectMetier();
       validateBeforeTransactionSave();
       super.validateForUpdate();
   }

   /**
    * Suppression d'un objet valide. La suppression est faite si l'objet est valide.
    * 
    * @throws NSValidation.ValidationException
    */
   @Override
   public void validateForDelete() throws NSValidation.ValidationException {
       // No business rule is checked on delete.
       super.validateForDelete();
   }

   /**
    * Validation de l'objet, pour insertion et modification. Redéfinir cette méthode avec les contraintes spécifiques de
    * l'objet.
    * 
    * @throws NSValidation.ValidationException
    */
   public void validateObjectMetier() throws NSValidation.ValidationException {
   }

   /**
    * Validation de l'objet avant l'insertion ou la mise à jour. Redéfinir cette méthode de validation.
    * 
    * @throws NSValidation.ValidationException
    */
   public void validateBeforeTransactionSave() throws NSValidation.ValidationException {
   }
}
