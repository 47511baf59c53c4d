/*
 * Builds corps queries on top of GRHQuery and supplies reusable predicates. withTypePopulation
 * adds an inner join on the corps type code. The static helpers return conditions that the
 * repositories combine in their where clauses, for grades as well as for corps.
 */
package org.zalmerix.grh.carriere.corps;

import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.DateTimePath;

import java.sql.Timestamp;
import java.util.Calendar;

import org.zalmerix.grh.commun.GRHQuery;
import org.zalmerix.ref.support.q.grhum.QCorps;
import org.zalmerix.ref.support.q.grhum.QTypePopulation;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class CorpsQuery extends GRHQuery<CorpsQuery> {
	
	private final static QTypePopulation qTypePopulation = QTypePopulation.typePopulation ;

	public CorpsQuery(QueryDslJdbcTemplate template) {
		super(template, QCorps.corps);
	}
	
	public CorpsQuery withTypePopulation() {
		return add(query.innerJoin(qTypePopulation)
				.on(qTypePopulation.cTypePopulation.eq(QCorps.corps.cTypeCorps)));
	}
	
	/**
	 * Matches rows valid on January 2 of the year: the opening date is null or earlier, and the
	 * closing date is null or later. The time of day keeps the current clock time, so 2021 run at
	 * 10:00 gives 2021-01-02 10:00. A null year fails while it is unboxed into the calendar, so
	 * the services check for it first.
	 */
	public static BooleanExpression dateValide(DateTimePath<Timestamp> ouverture, DateTimePath<Timestamp> fermeture
			, Integer annee) {
		
		 Calendar calendar = Calendar.getInstance();
		 calendar.set(Calendar.YEAR, annee);
		 calendar.set(Calendar.MONTH, Calendar.JANUARY);
		 calendar.set(Calendar.DAY_OF_MONTH, 2);
		 Timestamp dateReference = new Timestamp(calendar.getTimeInMillis());
		 
		 return ouverture.isNull().or(ouverture.before(dateReference)).and(
				 fermeture.isNull().or(fermeture.after(dateReference)));
	}

	/**
	 * Needs the type-population join, since it tests a column of that table.
	 */
	public static BooleanExpression isEnseignant() {
		return qTypePopulation.temEnseignant.eq("O");
	}

}
