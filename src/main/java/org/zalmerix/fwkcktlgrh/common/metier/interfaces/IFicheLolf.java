package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IFicheLolf {

	/**
	 * Settable flag. The warning pair below has the same signatures as on IFicheDePoste.
	 */
	boolean voirDetail();

	void setVoirDetail(boolean b);

	boolean hasWarning();

	String htmlWarnMessage();

}
