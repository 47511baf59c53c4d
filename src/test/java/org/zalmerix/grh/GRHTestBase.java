package org.zalmerix.grh;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.zalmerix.grh.example.GRHDatabaseConfig;
import org.zalmerix.grh.support.GRHRepositoryConfig;
import org.zalmerix.grh.support.GRHServiceConfig;

/**
 * Builds the Spring context as a caller does, from the two configurations of grh/support and the
 * caller's database on H2 loaded with the shipped script, and empties every table before each test.
 */
public abstract class GRHTestBase {

	private static AnnotationConfigApplicationContext context;

	protected JdbcTemplate jdbc;

	@Before
	public void setUpContext() {
		if (context == null) {
			context = new AnnotationConfigApplicationContext(GRHDatabaseConfig.class, GRHRepositoryConfig.class, GRHServiceConfig.class);
		}
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
		jdbc.execute("SET REFERENTIAL_INTEGRITY FALSE");
		for (Map<String, Object> table : jdbc.queryForList("SELECT TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
				+ " WHERE TABLE_SCHEMA IN ('GRHUM', 'MANGUE', 'GRH_PECHE')")) {
			jdbc.execute("TRUNCATE TABLE " + table.get("TABLE_SCHEMA") + "." + table.get("TABLE_NAME"));
		}
		jdbc.execute("SET REFERENTIAL_INTEGRITY TRUE");
	}

	protected <T> T bean(Class<T> type) {
		return context.getBean(type);
	}

	protected void sql(String statement, Object... values) {
		jdbc.update(statement, values);
	}

}
