/*
 * Spring configuration that registers the GRH services, each created with its no-argument
 * constructor and exposed under its interface type. Collaborators arrive afterwards through field
 * injection, as StructureService does with its repository, so the StructureRepository bean from
 * GRHRepositoryConfig must live in the same context. @EnableTransactionManagement turns on
 * processing of @Transactional annotations in this context, which needs a transaction manager bean
 * declared elsewhere.
 */
package org.zalmerix.grh.support;

import org.zalmerix.grh.anciennete.AncienneteService;
import org.zalmerix.grh.anciennete.IAncienneteService;
import org.zalmerix.grh.carriere.corps.CorpsService;
import org.zalmerix.grh.carriere.corps.ICorpsService;
import org.zalmerix.grh.carriere.grade.GradeService;
import org.zalmerix.grh.carriere.grade.IGradeService;
import org.zalmerix.grh.enfant.EnfantService;
import org.zalmerix.grh.enfant.IEnfantService;
import org.zalmerix.grh.enseignant.EnseignantService;
import org.zalmerix.grh.enseignant.IEnseignantService;
import org.zalmerix.grh.individu.distinction.IIndividuDistinctionService;
import org.zalmerix.grh.individu.distinction.IndividuDistinctionService;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailFractionnementService;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailTraitementService;
import org.zalmerix.grh.mangue.conge.repository.CongeFormationProService;
import org.zalmerix.grh.mangue.conge.repository.CongeService;
import org.zalmerix.grh.mangue.conge.repository.ICongeDetailFractionnementService;
import org.zalmerix.grh.mangue.conge.repository.ICongeDetailTraitementService;
import org.zalmerix.grh.mangue.conge.repository.ICongeFormationProService;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grh.mangue.droitsgardeenfant.DroitsGardeEnfantService;
import org.zalmerix.grh.mangue.droitsgardeenfant.IDroitsGardeEnfantService;
import org.zalmerix.grh.parametre.IParametreService;
import org.zalmerix.grh.parametre.ParametreService;
import org.zalmerix.grh.plafonds.IPlafondService;
import org.zalmerix.grh.plafonds.PlafondService;
import org.zalmerix.grh.structure.IStructureService;
import org.zalmerix.grh.structure.StructureService;
import org.zalmerix.grhum.service.ITypeAbsenceService;
import org.zalmerix.grhum.service.TypeAbsenceService;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Initialise les services de GRH.
 *
 */
@Configuration
@EnableTransactionManagement
public class GRHServiceConfig {

	/**
	 * Method names become bean names, so renaming one changes the name any by-name lookup must
	 * use.
	 */
	@Bean
	public IPlafondService plafondService() {
		return new PlafondService();
	}

	/**
	 * Returns a bare StructureService; its repository field stays empty until the context performs
	 * injection after this method returns.
	 */
	@Bean
	public IStructureService structureService() {
		return new StructureService();
	}

	@Bean
	public ICorpsService corpsService() {
		return new CorpsService();
	}
	
	@Bean
	public IGradeService gradeService() {
		return new GradeService();
	}

	@Bean
	public IEnseignantService enseignantService() {
		return new EnseignantService();
	}

	@Bean
	public IIndividuDistinctionService individuDistinctionService()	 {
		return new IndividuDistinctionService();
	}

	@Bean
	public IAncienneteService ancienneteService(){
		return new AncienneteService();
	}
	
	@Bean
	public ICongeService congeService(){
		return new CongeService();
	}
	
	/**
	 * Comes from the grhum.service package, unlike the grh services around it.
	 */
	@Bean
	public ITypeAbsenceService typeAbsenceService(){
		return new TypeAbsenceService();
	}

	@Bean
	public IDroitsGardeEnfantService droitsGardeEnfantService() {
		return new DroitsGardeEnfantService();
	}

	@Bean
	public ICongeFormationProService congeFormationProService() {
		return new CongeFormationProService();
	}

	@Bean
	public IEnfantService enfantService() {
		return new EnfantService();
	}

	@Bean
	public ICongeDetailTraitementService congeDetailTraitementService() {
		return new CongeDetailTraitementService();
	}

	/**
	 * Named grhumParametreService after the method, matching the grhumParametreRepository naming
	 * in GRHRepositoryConfig.
	 */
	@Bean
	public IParametreService grhumParametreService() {
		return new ParametreService();
	}

	/**
	 * None of these factory methods takes parameters, so any collaborator a service needs must
	 * reach it by injection after construction.
	 */
	@Bean
	public ICongeDetailFractionnementService congeDetailFractionnementService() {
		return new CongeDetailFractionnementService();
	}

	
	
}
