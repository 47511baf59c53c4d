/*
 * Holds a Querydsl SQLQuery begun from one table and shared with subclasses; where adds
 * conditions, and add replaces the query.
 */
package org.zalmerix.grh.commun;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Predicate;

import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public abstract class GRHQuery<T> {
	
	protected SQLQuery query;
	
	public GRHQuery(QueryDslJdbcTemplate template, Expression<?> table) {
		this.query = template.newSqlQuery().from(table);
	}
	
	public SQLQuery sqlQuery() {
		return query;
	}
	
	@SuppressWarnings("unchecked")
	public T add(SQLQuery query) {
		this.query = query;
		// The cast is unchecked, so T must be the subclass's own type or callers get a
		// ClassCastException.
		return (T) this;
	}
	
	public SQLQuery where(Predicate... predicates) {
		return query.where(predicates);
	}

}
