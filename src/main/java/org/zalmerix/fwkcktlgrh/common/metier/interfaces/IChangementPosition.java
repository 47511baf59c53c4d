/*
 * Read-only contract for a position change record: dossier number, labels, order number and date,
 * start and end dates, places, an Integer quotity, and several tem* flags kept as Strings.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import java.util.Date;

public interface IChangementPosition {
	
	Integer noDossierPers();

	String libellePosition();

	String lcEtabPosition();

	String lcEtabOrigPosition();

	Date dArretePosition();

	Date dDebPosition();

	Date dFinPosition();

	String lieuPosition();

	String lieuPositionOrig();

	String noArretePosition();

	Integer quotitePosition();

	String temoinPositionPrev();

	String temPcAcquitee();

	String temValide();

	String txtPosition();

	String txtPositionOrig();

}
