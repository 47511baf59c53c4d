// Stand-in for com.webobjects.foundation.NSTimestamp of the WebObjects framework, which no registry
// serves. Only what this library calls: a timestamp built from milliseconds, as DateCtrl returns it.
package com.webobjects.foundation;

import java.sql.Timestamp;

public class NSTimestamp extends Timestamp {

	private static final long serialVersionUID = 1L;

	public NSTimestamp(long time) {
		super(time);
	}

}
