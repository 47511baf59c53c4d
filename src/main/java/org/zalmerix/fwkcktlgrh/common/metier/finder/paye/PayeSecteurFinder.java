/*
 * Queries payroll sector records with the inherited qualifier helpers. Both list queries sort by
 * psecLibelle ascending through one shared sort array. Every query method is static, so callers
 * can use them without the lazily created shared instance. Sectors are found by the valid flag, by
 * the valid flag together with temAutonome = "N", or by a like match on the label.
 */
package org.zalmerix.fwkcktlgrh.common.metier.finder.paye;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.fwkcktlgrh.common.metier.paye.EOPayeSecteur;
import org.zalmerix.fwkcktlgrh.common.utilities.CocktailFinder;
import org.zalmerix.fwkcktlgrh.common.utilities.StringCtrl;

public final class PayeSecteurFinder extends CocktailFinder {

   private static PayeSecteurFinder sharedInstance;

   private PayeSecteurFinder() {
      super();
   }

   public static PayeSecteurFinder sharedInstance() {
      if (sharedInstance == null) {
         sharedInstance = new PayeSecteurFinder();
      }
      return sharedInstance;
   }

   /**
    * Shared by findSecteurs and rechercherSecteursNonAutonomes, so both return sectors in the same
    * ascending label order.
    */
   public static final EOSortOrdering SORT_LIBELLE = new EOSortOrdering("psecLibelle", EOSortOrdering.CompareAscending);
   public static final NSArray<EOSortOrdering> SORT_ARRAY_LIBELLE = new NSArray<EOSortOrdering>(SORT_LIBELLE);

   /**
    * Retourne les secteurs valides de la paye.
    * @param edc
    * @return
    */
   public static NSArray<EOPayeSecteur> findSecteurs(EOEditingContext edc) {
      // Only sectors whose temValide equals "O" are returned; any other value excludes the sector.
      return EOPayeSecteur.fetchAll(edc, getQualifierEqual("temValide", "O"), SORT_ARRAY_LIBELLE);
   }

   /**
    * Retourne le secteur de paye pour un libellé.
    * @param edc
    * @param libelle
    * @return
    */
   public static EOPayeSecteur findSecteurForLibelle(EOEditingContext edc, String libelle) {
      // les apostrophes sont remplacees par un joker d'un caractere
      return EOPayeSecteur.fetchFirstByQualifier(edc, getQualifierLike("psecLibelle", StringCtrl.replace(libelle, "'", "?")), null);
   }

   /**
    * Rechercher les secteurs valides non autonomes.
    * @param edc
    * @return
    */
   public static NSArray rechercherSecteursNonAutonomes(EOEditingContext edc) {
      // Both conditions must hold, temValide "O" and temAutonome "N", so a sector with any other
      // autonomy value is left out.
      NSMutableArray<EOQualifier> andQualifiers = new NSMutableArray<EOQualifier>();
      andQualifiers.addObject(getQualifierEqual("temValide", "O"));
      andQualifiers.addObject(getQualifierEqual("temAutonome", "N"));
      return EOPayeSecteur.fetchAll(edc, new EOAndQualifier(andQualifiers), SORT_ARRAY_LIBELLE);
   }
}
