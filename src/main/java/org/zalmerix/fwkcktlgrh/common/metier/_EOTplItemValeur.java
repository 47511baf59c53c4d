/*
 * Defines the generated base for the entity "Fwkgrh_TplItemValeur", whose rows are handled as
 * EOTplItemValeur objects. It holds the attribute key names, both as strings and as typed ERXKey
 * constants. Its accessors read and write the entity's stored values, and each setter logs at
 * debug level first. Static helpers create and insert a new row, or build deep fetch
 * specifications on the entity. The fetch helpers form a chain: the single-result fetch uses the
 * list fetch and rejects more than one match, fetchRequired adds a rejection of zero matches, and
 * fetchFirstByQualifier accepts any count and takes the first.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXKey;

import java.util.NoSuchElementException;

import org.apache.log4j.Logger;

/**
 * Every create and fetch helper casts its results to EOTplItemValeur, so the objects the entity
 * produces must be instances of that subclass.
 */
public abstract class _EOTplItemValeur extends AfwkGRHRecord {

	public _EOTplItemValeur() {
		super();
	}
	/**
	 * Gives this object's counterpart in another editing context. A null result from EOUtilities
	 * is turned into an IllegalStateException instead of being returned, so callers never receive
	 * null from this method.
	 */
	@Override
	public EOTplItemValeur localInstanceIn(EOEditingContext editingContext) {
		EOTplItemValeur localInstance = (EOTplItemValeur)EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	/**
	 * Used by create and by every fetch specification below, so it must match the entity name in
	 * the model.
	 */
	public static final String ENTITY_NAME = "Fwkgrh_TplItemValeur";

	// Attributes
		public static final String D_CREATION_KEY = "dCreation";
		public static final String D_MODIFICATION_KEY = "dModification";
		public static final String TIV_COMMENTAIRE_KEY = "tivCommentaire";
		public static final String TIV_KEY_KEY = "tivKey";
		public static final String TIV_LIBELLE_KEY = "tivLibelle";

	
	/**
	 * Typed counterparts of the string keys above, built on the same key strings, for building
	 * qualifiers and orderings that the compiler can type-check.
	 */
	public static final ERXKey<NSTimestamp> D_CREATION = new ERXKey<NSTimestamp>("dCreation");
	public static final ERXKey<NSTimestamp> D_MODIFICATION = new ERXKey<NSTimestamp>("dModification");
	public static final ERXKey<String> TIV_COMMENTAIRE = new ERXKey<String>("tivCommentaire");
	public static final ERXKey<Integer> TIV_KEY = new ERXKey<Integer>("tivKey");
	public static final ERXKey<String> TIV_LIBELLE = new ERXKey<String>("tivLibelle");

  /**
   * Only the setters use this logger, and only when debug is enabled; the guard avoids building
   * the message string when debug is off.
   */
  private static Logger LOG = Logger.getLogger(_EOTplItemValeur.class);

	public NSTimestamp dCreation() {
    return (NSTimestamp) storedValueForKey("dCreation");
	}

	/**
	 * The log message reads the old value through the getter before the new value is stored, so it
	 * shows both sides of the change.
	 */
	public void setDCreation(NSTimestamp value) {
    if (_EOTplItemValeur.LOG.isDebugEnabled()) {
    	_EOTplItemValeur.LOG.debug( "updating dCreation from " + dCreation() + " to " + value);
    }
    // takeStoredValueForKey writes the value straight into the object's storage without calling
    // this setter again, so there is no recursion.
    takeStoredValueForKey(value, "dCreation");
  }

	public NSTimestamp dModification() {
    return (NSTimestamp) storedValueForKey("dModification");
	}

	public void setDModification(NSTimestamp value) {
    if (_EOTplItemValeur.LOG.isDebugEnabled()) {
    	_EOTplItemValeur.LOG.debug( "updating dModification from " + dModification() + " to " + value);
    }
    takeStoredValueForKey(value, "dModification");
  }

	public String tivCommentaire() {
    return (String) storedValueForKey("tivCommentaire");
	}

	public void setTivCommentaire(String value) {
    if (_EOTplItemValeur.LOG.isDebugEnabled()) {
    	_EOTplItemValeur.LOG.debug( "updating tivCommentaire from " + tivCommentaire() + " to " + value);
    }
    takeStoredValueForKey(value, "tivCommentaire");
  }

	public Integer tivKey() {
    return (Integer) storedValueForKey("tivKey");
	}

	public void setTivKey(Integer value) {
    if (_EOTplItemValeur.LOG.isDebugEnabled()) {
    	_EOTplItemValeur.LOG.debug( "updating tivKey from " + tivKey() + " to " + value);
    }
    takeStoredValueForKey(value, "tivKey");
  }

	public String tivLibelle() {
    return (String) storedValueForKey("tivLibelle");
	}

	public void setTivLibelle(String value) {
    if (_EOTplItemValeur.LOG.isDebugEnabled()) {
    	_EOTplItemValeur.LOG.debug( "updating tivLibelle from " + tivLibelle() + " to " + value);
    }
    takeStoredValueForKey(value, "tivLibelle");
  }


/**
 * Créer une instance de EOTplItemValeur avec et l'insère dans l'editingContext
 */
		public static EOTplItemValeur create(EOEditingContext editingContext					, NSTimestamp dCreation
									, NSTimestamp dModification
									, Integer tivKey
									, String tivLibelle
					) {
	// The object is inserted into the editing context before any value is set, and it is saved
	// with the context's next save. tivCommentaire is not a parameter, so it stays null until
	// setTivCommentaire is called.
	EOTplItemValeur eo = (EOTplItemValeur) EOUtilities.createAndInsertInstance(editingContext, _EOTplItemValeur.ENTITY_NAME);	
		eo.setDCreation(dCreation);
		eo.setDModification(dModification);
		eo.setTivKey(tivKey);
		eo.setTivLibelle(tivLibelle);
		return eo;
  }

	
	  /**
	   * With no sort orderings this ends in fetch with a null qualifier, so it returns every row
	   * of the entity in whatever order the fetch yields.
	   */
	  public static NSArray<EOTplItemValeur> fetchAll(EOEditingContext editingContext) {
		  return _EOTplItemValeur.fetchAll(editingContext, null);
	  }

	  public static NSArray<EOTplItemValeur> fetchAll(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
		  return _EOTplItemValeur.fetch(editingContext, null, sortOrderings);
	  }

	  /**
	   * Untyped overload that fixes distinct to false.
	   */
	  public static NSArray fetchAll(EOEditingContext editingContext, EOQualifier qualifier, NSArray sortOrderings) {
		  return _EOTplItemValeur.fetchAll(editingContext, qualifier, sortOrderings, false);
	  }

	  public static NSArray fetchAll(EOEditingContext editingContext, EOQualifier qualifier, NSArray sortOrderings, boolean distinct) {
		  EOFetchSpecification fetchSpec = new EOFetchSpecification(_EOTplItemValeur.ENTITY_NAME, qualifier, sortOrderings);
		  // A deep fetch also returns rows of any sub-entities of this entity.
		  fetchSpec.setIsDeep(true);
		  // When distinct is true, duplicate rows are removed from the result of the query.
		  fetchSpec.setUsesDistinct(distinct);
		  NSArray eoObjects = editingContext.objectsWithFetchSpecification(fetchSpec);
		  return eoObjects;
	  }

	  /**
	   * Typed variant used by the single-result helpers; it never asks for distinct rows.
	   */
	  public static NSArray<EOTplItemValeur> fetch(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
		  EOFetchSpecification fetchSpec = new EOFetchSpecification(_EOTplItemValeur.ENTITY_NAME, qualifier, sortOrderings);
		  fetchSpec.setIsDeep(true);
		  
		  NSArray<EOTplItemValeur> eoObjects = editingContext.objectsWithFetchSpecification(fetchSpec);
		  return eoObjects;
	  }

	  /**
	   * Wraps keyName and value in an equality qualifier. For example, fetch(ec, TIV_KEY_KEY, 3)
	   * matches rows whose tivKey equals 3.
	   */
	  public static EOTplItemValeur fetch(EOEditingContext editingContext, String keyName, Object value) {
		  return _EOTplItemValeur.fetch(editingContext, new EOKeyValueQualifier(keyName, EOQualifier.QualifierOperatorEqual, value));
	  }

	  public static EOTplItemValeur fetch(EOEditingContext editingContext, EOQualifier qualifier) {
		  EOTplItemValeur eoObject;
		  NSArray<EOTplItemValeur> eoObjects = _EOTplItemValeur.fetch(editingContext, qualifier, null);
		  // No match gives null, one match gives that object, and two or more matches throw an
		  // exception.
		  int count = eoObjects.count();
		  if (count == 0) {
			  eoObject = null;
		  } else if (count == 1) {
			  eoObject = (EOTplItemValeur)eoObjects.objectAtIndex(0);
		  } else {
			  // The message includes the qualifier, which helps to find the filter that was not
			  // specific enough.
			  throw new IllegalStateException("There was more than one " + _EOTplItemValeur.ENTITY_NAME + " that matched the qualifier '" + qualifier + "'.");
		  }
		  return eoObject;
	  }

	  public static EOTplItemValeur fetchRequired(EOEditingContext editingContext, String keyName, Object value) {
		  return _EOTplItemValeur.fetchRequired(editingContext, new EOKeyValueQualifier(keyName, EOQualifier.QualifierOperatorEqual, value));
	  }

	  /**
	   * Adds a NoSuchElementException for the no-match case; fetch still throws
	   * IllegalStateException when there are several matches, so success means exactly one row.
	   */
	  public static EOTplItemValeur fetchRequired(EOEditingContext editingContext, EOQualifier qualifier) {
		  EOTplItemValeur eoObject = _EOTplItemValeur.fetch(editingContext, qualifier);
		  if (eoObject == null) {
			  throw new NoSuchElementException("There was no " + _EOTplItemValeur.ENTITY_NAME + " that matched the qualifier '" + qualifier + "'.");
		  }
		  return eoObject;
	  }

	  public static EOTplItemValeur fetchFirstByQualifier(EOEditingContext editingContext, EOQualifier qualifier) {
		  return _EOTplItemValeur.fetchFirstByQualifier(editingContext, qualifier, (NSArray) null);
	  }

	  /**
	   * Unlike fetch, several matches are allowed and the first one is returned. Which one comes
	   * first depends on sortOrderings; with null orderings it is whatever comes first in the
	   * fetch result.
	   */
	  public static EOTplItemValeur fetchFirstByQualifier(EOEditingContext editingContext, EOQualifier qualifier, NSArray sortOrderings) {
		  EOTplItemValeur eoObject;
		  NSArray eoObjects = fetchAll(editingContext, qualifier, sortOrderings);
		  int count = eoObjects.count();
		  if (count == 0) {
			  eoObject = null;
		  } else {
			  eoObject = (EOTplItemValeur)eoObjects.objectAtIndex(0);
		  }
		  return eoObject;
	  }

	  /**
	   * Static variant that accepts null: a null eo returns null, while a non-null eo with no
	   * counterpart in the context throws.
	   */
	  public static EOTplItemValeur localInstanceIn(EOEditingContext editingContext, EOTplItemValeur eo) {
		  EOTplItemValeur localInstance = (eo == null) ? null : (EOTplItemValeur) EOUtilities.localInstanceOfObject(editingContext, eo);
		  if (localInstance == null && eo != null) {
		  	throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
		  }
		  return localInstance;
	  }
}
