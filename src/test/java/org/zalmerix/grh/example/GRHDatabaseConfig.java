package org.zalmerix.grh.example;

import com.mysema.query.sql.H2Templates;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * The caller's part of the context: an embedded H2 database loaded once with the shipped script,
 * the QueryDslJdbcTemplate bean that GRHRepositoryConfig hands to every repository, and the
 * transaction manager on the same database for the services' @Transactional methods.
 */
@Configuration
public class GRHDatabaseConfig {

	@Bean
	public DataSource dataSource() {
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).generateUniqueName(true)
				.addScript("grh-schema.sql").build();
	}

	@Bean
	public QueryDslJdbcTemplate queryDslJdbcTemplate(DataSource dataSource) {
		return new QueryDslJdbcTemplate(new JdbcTemplate(dataSource), H2Templates.builder().printSchema().build());
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}

}
