/*
 * Contract for a Lolf form with a settable detail-display flag and warning reporting.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IFicheLolf {

	boolean voirDetail();

	void setVoirDetail(boolean b);

	boolean hasWarning();

	String htmlWarnMessage();

}
