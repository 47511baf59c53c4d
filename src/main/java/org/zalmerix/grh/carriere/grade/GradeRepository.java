/*
 * Reads and writes grade rows through the QueryDSL JDBC template. GradeMapping both converts
 * result rows and fills insert clauses.
 */
package org.zalmerix.grh.carriere.grade;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLInsertClause;

import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsQuery;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.ref.support.q.grhum.QGrade;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlInsertCallback;

public class GradeRepository {

	private QueryDslJdbcTemplate template;
	private static QGrade qGrade = QGrade.grade;

	public GradeRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

	/**
	 * Returns the input object unchanged; the inserted row count is dropped.
	 */
	public GradeRead enregistrerGrade(final GradeRead grade) {

		template.insert(qGrade, new SqlInsertCallback() {

			@Override
			public long doInSqlInsertClause(SQLInsertClause insert) {
				return new GradeMapping().getInsertClause(insert, grade).execute();
			}

		});

		return grade;
	}

	public List<GradeRead> getGrades(CorpsRead corps, Integer annee) {

		// Grades of the given corps valid on January 2 of the year, judged by the grade's own
		// opening and closing dates, sorted by long label. The corps's own dates are not checked.
		// corps must be non-null, since getCode is called on it.
		SQLQuery query = template.newSqlQuery()
				.from(qGrade)
				.where(CorpsQuery.dateValide(qGrade.dOuverture, qGrade.dFermeture, annee).and(qGrade.cCorps.eq(corps.getCode())))
				.orderBy(qGrade.llGrade.asc());

		return template.query(query, new GradeMapping());
	}

}
