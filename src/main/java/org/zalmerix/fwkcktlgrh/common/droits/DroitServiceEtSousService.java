/*
 * Holds a mutable pairing of a structure with a flag saying whether it is treated as a
 * sub-service; it only stores and returns these two values, with no checks.
 */
package org.zalmerix.fwkcktlgrh.common.droits;

import org.zalmerix.fwkcktlpersonne.common.metier.EOStructure;

public class DroitServiceEtSousService {

	private EOStructure structure;
	private boolean isSousService;

	public DroitServiceEtSousService(EOStructure structure, boolean isSousService) {
		this.structure = structure;
		this.isSousService = isSousService;
	}

	public EOStructure getStructure() {
		return structure;
	}
	public void setStructure(EOStructure structure) {
		this.structure = structure;
	}
	public boolean isSousService() {
		return isSousService;
	}
	public void setSousService(boolean isSousService) {
		this.isSousService = isSousService;
	}

}
