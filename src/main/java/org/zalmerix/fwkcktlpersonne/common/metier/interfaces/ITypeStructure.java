package org.zalmerix.fwkcktlpersonne.common.metier.interfaces;

/**
 * Type d'une structure
 */
public interface ITypeStructure {

	/**
	 * @return le code du type (code du groupe : "CS", "DE"...)
	 */
	String code();

}
