/*
 * Null-tolerant list checks: a null list counts as empty.
 */
package org.zalmerix.fwkcktlgrh.common.utilities;

import java.util.List;

/**
 * List helpers.
 */
public class ListCtrl {

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

}
