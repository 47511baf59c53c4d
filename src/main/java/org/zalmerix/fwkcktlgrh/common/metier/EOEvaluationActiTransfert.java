package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.foundation.NSValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOEvaluationActiTransfert extends _EOEvaluationActiTransfert {
   private static final Logger log = LoggerFactory.getLogger(EOEvaluationActiTransfert.class);


   public EOEvaluationActiTransfert() {
       super();
   }

  /**
   * Insertion d'un objet valide. L'insertion est faite si l'objet est valide.
   * 
   * @throws NSValidation.ValidationException
   */
   @Override
   public void validateForInsert() throws NSValidation.ValidationException {
       // Business checks run first, so a ValidationException from either hook stops the insert
       // before the inherited validation is reached.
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
       // Same order as on insert: object rules, then the pre-save hook, then the framework's own
       // checks.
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
       // Deletion runs neither hook; only the inherited validation applies.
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
