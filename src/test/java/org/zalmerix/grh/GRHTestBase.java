package org.zalmerix.grh;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.zalmerix.grh.example.GRHDatabaseConfig;

/**
 * Builds the Spring context as a caller does, on H2 loaded with the shipped script, and empties
 * every table before each test. Until both configurations of grh/support are in the build, each
 * test class names the repositories and services of its area in components().
 */
public abstract class GRHTestBase {

	private static final Map<List<Class<?>>, AnnotationConfigApplicationContext> CONTEXTS = new HashMap<>();

	private AnnotationConfigApplicationContext context;

	protected JdbcTemplate jdbc;

	protected abstract Class<?>[] components();

	@Before
	public void setUpContext() {
		List<Class<?>> key = Arrays.asList(components());
		context = CONTEXTS.computeIfAbsent(key, k -> {
			AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
			ctx.register(GRHDatabaseConfig.class);
			for (Class<?> component : k) {
				ctx.registerBean(component);
			}
			ctx.refresh();
			return ctx;
		});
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
