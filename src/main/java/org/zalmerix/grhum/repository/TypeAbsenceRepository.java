package org.zalmerix.grhum.repository;

import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * Repository of the absence types, built on the template that GRHRepositoryConfig hands to every
 * repository.
 */
public class TypeAbsenceRepository {

	private QueryDslJdbcTemplate template;

	public TypeAbsenceRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}

}
