package org.zalmerix.db.commons.repository;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.types.expr.SimpleExpression;

/**
 * Gives the next value of a table's sequence as an expression to put in an INSERT. Every table
 * whose key comes from here has a sequence named after it: SCHEMA.TABLE_SEQ.
 */
public class SequenceUtils {

	public SimpleExpression<Long> nextval(RelationalPath<?> table) {
		return SQLExpressions.nextval(Long.class, sequenceName(table));
	}

	public SimpleExpression<Integer> nextvalInteger(RelationalPath<?> table) {
		return SQLExpressions.nextval(Integer.class, sequenceName(table));
	}

	private static String sequenceName(RelationalPath<?> table) {
		return table.getSchemaName() + "." + table.getTableName() + "_SEQ";
	}

}
