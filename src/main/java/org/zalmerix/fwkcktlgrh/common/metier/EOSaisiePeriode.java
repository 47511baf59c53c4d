/*
 * Entity for an entry period, created through a static factory that takes the start and end bounds
 * and fills the other arguments itself.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.fwkcktlwebapp.common.util.DateCtrl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSaisiePeriode extends _EOSaisiePeriode {

	private static Logger log = LoggerFactory.getLogger(EOSaisiePeriode.class);

	public static EOSaisiePeriode createSaisiePeriode(EOEditingContext ec, NSTimestamp dDebut, NSTimestamp dFin) {
		// DateCtrl.now() is called twice, for the first and last arguments, so the two timestamps
		// can differ slightly.
		return EOSaisiePeriode.create(ec, DateCtrl.now(), dDebut, dFin, DateCtrl.now());
	}

	public EOSaisiePeriode() {
		super();
	}

}
