package org.zalmerix.fwkcktlwebapp.common.util;

import java.util.Date;

/**
 * Date helpers.
 */
public class DateUtils {

	public static Date today() {
		return new Date();
	}

}
