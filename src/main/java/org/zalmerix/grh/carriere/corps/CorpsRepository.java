/*
 * Reads and writes corps rows through the QueryDSL JDBC template. Reads go through CorpsQuery with
 * the type-population join, so CorpsMapping finds its label column. Writes use CorpsMapping to
 * fill an insert clause inside the template's insert callback.
 */
package org.zalmerix.grh.carriere.corps;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLInsertClause;

import java.util.List;

import org.zalmerix.ref.support.q.grhum.QCorps;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlInsertCallback;

public class CorpsRepository {

	private QueryDslJdbcTemplate template;
	private static QCorps qCorps = QCorps.corps;

	public CorpsRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

	/**
	 * Returns the same object it was given; the row count from execute is not passed back to the
	 * caller.
	 */
	public CorpsRead enregistrerCorps(final CorpsRead corps) {

		template.insert(qCorps, new SqlInsertCallback() {

			@Override
			public long doInSqlInsertClause(SQLInsertClause insert) {
				return new CorpsMapping().getInsertClause(insert, corps).execute();
			}

		});

		return corps;
	}

	public List<CorpsRead> getCorpsEnseignant(Integer annee) {

		// Teaching corps valid at the start of the given year, sorted by long label.
		SQLQuery query = new CorpsQuery(template).withTypePopulation()
				.where(CorpsQuery.dateValide(qCorps.dOuvertureCorps, qCorps.dFermetureCorps, annee)
						.and(CorpsQuery.isEnseignant()))
				.orderBy(qCorps.llCorps.asc());

		return template.query(query, new CorpsMapping());
	}

	public List<CorpsRead> getCorpsByCode(String code) {
		// The inner join drops a corps whose type code has no type-population row, so such a code
		// gives an empty list.
		SQLQuery query = new CorpsQuery(template).withTypePopulation().where(qCorps.cCorps.eq(code)) ;
		
		return template.query(query, new CorpsMapping());
	}

}
