package org.zalmerix.grh.hamac;

import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * Repository of the affectations read for Hamac, built on the template that GRHRepositoryConfig
 * hands to every repository.
 */
public class AffectationMangueHamacReadRepository {

	private QueryDslJdbcTemplate template;

	public AffectationMangueHamacReadRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

}
