/*
 * Starts a Spring context from the caller's database configuration and the library's repository
 * and service configurations. It then inserts a few reference rows with a plain JdbcTemplate on
 * the context's DataSource and calls the structure, corps, plafond, child, congé and enseignant
 * services, printing one line per result. The try-with-resources closes the context when main
 * ends, normally or by exception. GRHExampleTest searches the printed text for fixed fragments, so
 * changing the wording of a println can break that test.
 */
package org.zalmerix.grh.example;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.zalmerix.grh.carriere.corps.ICorpsService;
import org.zalmerix.grh.enfant.IEnfantService;
import org.zalmerix.grh.enseignant.Enseignant;
import org.zalmerix.grh.enseignant.IEnseignantService;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grh.plafonds.CalculPlafondHelper;
import org.zalmerix.grh.plafonds.CalculPlafondParam;
import org.zalmerix.grh.plafonds.IPlafondService;
import org.zalmerix.grh.plafonds.Plafond;
import org.zalmerix.grh.structure.IStructureService;
import org.zalmerix.grh.support.GRHRepositoryConfig;
import org.zalmerix.grh.support.GRHServiceConfig;
import org.zalmerix.grhum.modele.TypeAbsence;

/**
 * The library's start, as a caller uses it: a Spring context from the two configurations plus the
 * caller's database and template, a few rows, then calls to services of every part.
 */
public class GRHExample {

	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(GRHDatabaseConfig.class,
				GRHRepositoryConfig.class, GRHServiceConfig.class)) {
			// The rows go straight into the same DataSource the services read. Because
			// GRHDatabaseConfig asks for a generated unique name, each run starts from the schema
			// script alone.
			JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
			// The structure is its own parent ('U1' for both columns), and the printed
			// Établissement line is expected to come from this row.
			jdbc.update("INSERT INTO GRHUM.STRUCTURE_ULR (C_STRUCTURE, C_STRUCTURE_PERE, C_TYPE_STRUCTURE, LL_STRUCTURE, TEM_VALIDE) VALUES ('U1', 'U1', 'E', 'Université', 'O')");
			jdbc.update("INSERT INTO GRHUM.TYPE_POPULATION (C_TYPE_POPULATION, LL_TYPE_POPULATION, TEM_ENSEIGNANT) VALUES ('SA', 'Enseignant-chercheur', 'O')");
			// The corps is typed 'SA', the population flagged as enseignant just above. Its gross
			// potential of 192 is what the 50 % plafond below turns into the expected 96.0 h HETD
			// (192 × 50 / 100).
			jdbc.update("INSERT INTO GRHUM.CORPS (C_CORPS, C_TYPE_CORPS, LL_CORPS, POTENTIEL_BRUT) VALUES ('MCF', 'SA', 'Maître de conférences', 192)");
			// The link row ties child 1 to dossier 7, and the child turns sixteen in 2030, so
			// getNbEnfantsACharge(7) is expected to count this child.
			jdbc.update("INSERT INTO GRHUM.REPART_ENFANT (NO_ENFANT, NO_DOSSIER_PERS) VALUES (1, 7)");
			jdbc.update("INSERT INTO GRHUM.ENFANT (NO_ENFANT, NOM, PRENOM, D_SEIZE_ANS) VALUES (1, 'MARTIN', 'Léa', '2030-05-01')");
			// The MALADIE absence type row is inserted before the congé below is saved, as
			// CongeTestBase does for every congé type before its tests.
			jdbc.update("INSERT INTO GRHUM.TYPE_ABSENCE (C_TYPE_ABSENCE) VALUES (?)", EnumTypeConge.MALADIE.getCodeTypeAbsence());

			System.out.println("Établissement : " + context.getBean(IStructureService.class).getEtablissement().llStructure());
			for (CorpsRead corps : context.getBean(ICorpsService.class).getCorpsEnseignant(2024)) {
				System.out.println("Corps enseignant en 2024 : " + corps.getCode() + " - " + corps.getLibelle());
			}

			IPlafondService plafondService = context.getBean(IPlafondService.class);
			Plafond plafond = new Plafond();
			plafond.setAnnee(2024);
			plafond.setCorps(new CorpsRead("MCF"));
			plafond.setPourcentage(50L);
			plafondService.enregistrerPlafond(plafond);
			// The parameter for year 2024 and corps MCF is kept and reused below with 120
			// authorised hours.
			CalculPlafondParam param = new CalculPlafondParam(2024).withCorps(new CorpsRead("MCF"));
			System.out.println("Plafond MCF 2024 : " + CalculPlafondHelper.getInstance().getEquivalentHETD(plafondService.calculerPlafond(param)) + " h HETD");
			Plafond autorise = plafondService.calculerPlafond(param.withHeuresAutorisees(120d));
			System.out.println("Avec 120 h autorisées : " + autorise.getHeures() + " h, autorisation : " + autorise.isAutorisation());

			System.out.println("Enfants à charge de l'agent 7 : " + context.getBean(IEnfantService.class).getNbEnfantsACharge(7));

			ICongeService congeService = context.getBean(ICongeService.class);
			// getNewInstance picks the Conge subclass from the type code; the test expects the
			// printed class name to be CongeMaladie. The type is still set on the congé
			// separately.
			Conge conge = CongeUtils.getInstance().getNewInstance(EnumTypeConge.MALADIE.getCodeTypeAbsence());
			TypeAbsence type = new TypeAbsence();
			type.setcTypeAbsence(EnumTypeConge.MALADIE.getCodeTypeAbsence());
			conge.setTypeConge(type);
			conge.setNoDossierPers(7);
			conge.setDateDebut(java.sql.Date.valueOf("2024-03-04"));
			conge.setDateFin(java.sql.Date.valueOf("2024-03-08"));
			congeService.enregistrerConge(conge);
			// enregistrerConge has set the generated id on the saved object, so it can be read
			// back by that id here.
			Conge lu = congeService.getCongeParId(conge.getIdConge());
			System.out.println("Congé " + lu.getIdConge() + " (" + lu.getClass().getSimpleName() + ") du " + lu.getDateDebut()
					+ " au " + lu.getDateFin() + ", absence " + lu.getAbsence().getNoAbsence());

			IEnseignantService enseignantService = context.getBean(IEnseignantService.class);
			// The test expects this agent-7 enseignant for 2024 to be the only statutaire left to
			// process and to report having no contract.
			Enseignant enseignant = enseignantService.enregistrerEnseignant(new Enseignant(2024, 7, "O", "O"), 1L);
			System.out.println("Enseignant " + enseignant.getIdEnseignant() + " enregistré ; statutaires à traiter en 2024 : "
					+ enseignantService.getEnseignantsStatutairesATraiter(2024).size() + ", sans contrat : "
					+ enseignantService.isEnseignantSansContrats(enseignant.getIdEnseignant()));
		}
	}

}
