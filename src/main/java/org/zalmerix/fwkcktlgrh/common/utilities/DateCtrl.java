package org.zalmerix.fwkcktlgrh.common.utilities;

import com.webobjects.foundation.NSTimestamp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers. A timestamp held as a string uses one complete form, date and time to the second
 * ("dd/MM/yyyy HH:mm:ss"): dateToStringCompTimestamp writes it and stringToDateCompTimestamp reads
 * it back.
 */
public class DateCtrl {

	private static final String FORMAT_COMP_TIMESTAMP = "dd/MM/yyyy HH:mm:ss";

	/**
	 * The date in the complete timestamp form, or null for a null date.
	 */
	public static String dateToStringCompTimestamp(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(FORMAT_COMP_TIMESTAMP).format(date);
	}

	/**
	 * Reads a string written by dateToStringCompTimestamp. A null or empty string gives null; a
	 * string in another form is refused.
	 */
	public static NSTimestamp stringToDateCompTimestamp(String date) {
		if (date == null || date.trim().length() == 0) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_COMP_TIMESTAMP);
		format.setLenient(false);
		try {
			return new NSTimestamp(format.parse(date.trim()).getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Date non conforme au format " + FORMAT_COMP_TIMESTAMP + " : " + date, e);
		}
	}

}
