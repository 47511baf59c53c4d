/*
 * Spring configuration that registers one repository bean per method, each built around the
 * QueryDslJdbcTemplate the context passes in as the method parameter. No template bean is declared
 * here, so the context must supply one; the beans are singletons by default, so every consumer
 * shares the same repository instance and template.
 */
package org.zalmerix.grh.support;

import org.zalmerix.grh.anciennete.AncienneteRepository;
import org.zalmerix.grh.carriere.corps.CorpsRepository;
import org.zalmerix.grh.carriere.grade.GradeRepository;
import org.zalmerix.grh.enfant.EnfantRepository;
import org.zalmerix.grh.enseignant.EnseignantRepository;
import org.zalmerix.grh.hamac.AffectationMangueHamacReadRepository;
import org.zalmerix.grh.individu.distinction.IndividuDistinctionRepository;
import org.zalmerix.grh.mangue.absences.AbsencesRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailFractionnementRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailTraitementRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeRepartEnfantRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeRepository;
import org.zalmerix.grh.mangue.declaration.DeclarationMaterniteRepository;
import org.zalmerix.grh.mangue.droitsgardeenfant.DroitsGardeEnfantRepository;
import org.zalmerix.grh.parametre.ParametreRepository;
import org.zalmerix.grh.plafonds.PlafondRepository;
import org.zalmerix.grh.structure.StructureRepository;
import org.zalmerix.grhum.repository.TypeAbsenceRepository;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * Initialise les repositories de GRH.
 *
 */
@Configuration

public class GRHRepositoryConfig {

	/**
	 * The bean name is the method name, affectationMangueHamacReadRepository; renaming the method
	 * renames the bean for any lookup by name.
	 */
	@Bean
	public AffectationMangueHamacReadRepository affectationMangueHamacReadRepository(QueryDslJdbcTemplate template) {
		return new AffectationMangueHamacReadRepository(template);
	}

	@Bean
	public StructureRepository structureRepository(QueryDslJdbcTemplate template) {
		return new StructureRepository(template);
	}

	/**
	 * The order of these methods does not set creation order; since each takes only the template,
	 * no repository here waits on another.
	 */
	@Bean
	public PlafondRepository plafondRepository(QueryDslJdbcTemplate template) {
		return new PlafondRepository(template);
	}

	@Bean
	public CorpsRepository corpsRepository(QueryDslJdbcTemplate template) {
		return new CorpsRepository(template);
	}
	
	@Bean
	public GradeRepository gradeRepository(QueryDslJdbcTemplate template) {
		return new GradeRepository(template);
	}

	@Bean
	public EnseignantRepository enseignantRepository(QueryDslJdbcTemplate template) {
		return new EnseignantRepository(template);
	}
	
	@Bean
	public IndividuDistinctionRepository individuDistinctionRepository(QueryDslJdbcTemplate template) {
		return new IndividuDistinctionRepository(template);
	}

	@Bean
	public AncienneteRepository ancienneteRepository(QueryDslJdbcTemplate template) {
		return new AncienneteRepository(template);
	}

	@Bean
	public CongeRepository congeRepository(QueryDslJdbcTemplate template) {
		return new CongeRepository(template);
	}

	/**
	 * Imported from the grhum.repository package rather than grh, yet built on the same template
	 * as the others.
	 */
	@Bean
	public TypeAbsenceRepository typeAbsenceRepository(QueryDslJdbcTemplate template) {
		return new TypeAbsenceRepository(template);
	}
	
	@Bean
	public DroitsGardeEnfantRepository droitsGardeEnfantRepository(QueryDslJdbcTemplate template) {
		return new DroitsGardeEnfantRepository(template);
	}

	@Bean
	public AbsencesRepository absencesRepository(QueryDslJdbcTemplate template) {
		return new AbsencesRepository(template);
	}

	@Bean
	public EnfantRepository enfantRepository(QueryDslJdbcTemplate template) {
		return new EnfantRepository(template);
	}

	@Bean
	public DeclarationMaterniteRepository declarationMaterniteRepository(QueryDslJdbcTemplate template) {
		return new DeclarationMaterniteRepository(template);
	}
	
	@Bean
	public CongeDetailTraitementRepository congeDetailTraitementRepository(QueryDslJdbcTemplate template) {
		return new CongeDetailTraitementRepository(template);
	}

	@Bean
	public CongeRepartEnfantRepository congeRepartEnfantRepository(QueryDslJdbcTemplate template) {
		return new CongeRepartEnfantRepository(template);
	}

	@Bean
	public CongeDetailFractionnementRepository congeDetailFractionnementRepository(QueryDslJdbcTemplate template) {
		return new CongeDetailFractionnementRepository(template);
	}

	/**
	 * Registered under the name grhumParametreRepository, not parametreRepository, because Spring
	 * names the bean after the method.
	 */
	@Bean
	public ParametreRepository grhumParametreRepository(QueryDslJdbcTemplate template) {
		return new ParametreRepository(template);
	}

}
