/*
 * Looks up one parameter by key with a Querydsl SQL query run through the JDBC template, mapping
 * the rows with ParametreMapping.
 */
package org.zalmerix.grh.parametre;

import com.mysema.query.sql.SQLQuery;

import java.util.List;

import org.zalmerix.ref.support.q.grhum.QGrhumParametres;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

public class ParametreRepository {

    private QGrhumParametres Q_PARAMETRE =  QGrhumParametres.grhumParametres;

	private QueryDslJdbcTemplate template;

	public ParametreRepository(QueryDslJdbcTemplate template) {
		super();
		this.template = template;
	}

	public Parametre getParametrePourCle(String cle) {

		SQLQuery query = template.newSqlQuery().from(Q_PARAMETRE)
				.where(Q_PARAMETRE.paramKey.eq(cle));
		List<Parametre> parametres = template.query(query, new ParametreMapping());
		// An unknown key gives null, not an exception; if several rows share the key, only the
		// first row returned is kept.
		if (parametres.isEmpty()) {
			return null;
		}
		return parametres.get(0);
	}

	
}
