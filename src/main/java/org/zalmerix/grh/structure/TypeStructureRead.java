package org.zalmerix.grh.structure;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.ITypeStructure;

/**
 * Type d'une structure, lu depuis son groupe (code "CS", "DE"...)
 */
public class TypeStructureRead implements ITypeStructure {

	private String code;

	public TypeStructureRead(String code) {
		super();
		this.code = code;
	}

	@Override
	public String code() {
		return code;
	}

}
