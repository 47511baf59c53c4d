/*
 * Tests the congé service end to end on CongeTestBase's context. Every congé type is saved and
 * read back with its own columns and absence. A congé is saved and reloaded with treatment
 * details, fractions, children and a maternity declaration, then deleted. A failed save is checked
 * to leave no declaration. The multi-criteria search, the last congé before a date and the length
 * of continuous congés are also covered. The Specifique visitor writes and reads each subtype's
 * extra fields, so one loop can compare any type before and after the save.
 */
package org.zalmerix.grh.mangue.conge.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.mangue.conge.CongeTestBase;
import org.zalmerix.grh.mangue.conge.modele.*;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;
import org.zalmerix.grh.mangue.declaration.DeclarationMaternite;
import org.zalmerix.grhum.modele.Enfant;

public class CongeServiceTest extends CongeTestBase {

	/**
	 * Sets (when given a congé to fill) or lists the columns of each congé subtype.
	 */
	private static class Specifique implements ICongeVisitor {
		/**
		 * When true, each visit sets the subtype's fields before reading them; when false, it only
		 * reads them.
		 */
		private final boolean remplir;
		private final List<Object> valeurs = new ArrayList<Object>();
		private final Date jour = d("2024-02-01");

		Specifique(boolean remplir) {
			this.remplir = remplir;
		}

		/**
		 * accept dispatches to the single visit overload for the congé's runtime class, and the
		 * values are returned in that overload's order.
		 */
		static List<Object> de(Conge conge, boolean remplir) {
			Specifique specifique = new Specifique(remplir);
			conge.accept(specifique);
			return specifique.valeurs;
		}

		private void add(Object... objets) {
			for (Object objet : objets) {
				// Dates are kept as milliseconds so a value read back as another Date subclass
				// still compares equal. Timestamp.equals, for instance, rejects a plain Date.
				valeurs.add(objet instanceof Date ? ((Date) objet).getTime() : objet);
			}
		}

		public void visit(CongeAdoption c) {
			if (remplir) { c.setNbEnfantACharge(2); c.setTemPartage(true); }
			add(c.getNbEnfantACharge(), c.getTemPartage());
		}
		public void visit(CongeMaladie c) {
			if (remplir) { c.setTemJourCarence(true); c.setDateArretTravail(jour); }
			add(c.getTemJourCarence(), c.getDateArretTravail());
		}
		public void visit(CongeLongueMaladie c) {
			if (remplir) { c.setTemRemisEnCause(true); c.setDateComiteMedicalSuperieur(jour); }
			add(c.getTemRemisEnCause(), c.getDateComiteMedicalSuperieur());
		}
		public void visit(CongeLongueDuree c) {
			if (remplir) { c.setTemImputableAuService(true); c.setDateFinAnticipee(jour); }
			add(c.isTemImputableAuService(), c.getDateFinAnticipee());
		}
		public void visit(CongeGardeEnfant c) {
			// These half-day markers give the 2.0-day duration checked after the loop.
			if (remplir) { c.setDebutAmPm("pm"); c.setFinAmPm("am"); c.setDateJustificatif(jour); }
			add(c.getDebutAmPm(), c.getFinAmPm(), c.getDateJustificatif());
		}
		public void visit(CongePaternite c) {
			if (remplir) { c.setTemGrossesseMultiple(true); c.setDateAccouchementPrevisionnelle(jour); }
			add(c.getTemGrossesseMultiple(), c.getDateAccouchementPrevisionnelle());
		}
		public void visit(CongeMaladieNonTitulaire c) {
			if (remplir) { c.setAnciennete("3 ans"); c.setTemContratDureeContinue(true); }
			add(c.getAnciennete(), c.getTemContratDureeContinue());
		}
		public void visit(CongeGraveMaladie c) {
			if (remplir) { c.setDateComiteMedical(jour); }
			add(c.getDateComiteMedical());
		}
		public void visit(CongeFinActivite c) {
			if (remplir) { c.setDateFinExecution(jour); }
			add(c.getDateFinExecution());
		}
		public void visit(CongeFormation c) {
			if (remplir) { c.setDureeMois(1); c.setDureeJours(5); }
			add(c.getDureeMois(), c.getDureeJours());
		}
		public void visit(CongeMaternite c) {
			if (remplir) { c.setHospitalisationEnfant(true); }
			add(c.isHospitalisationEnfant());
		}
	}

	@Test
	public void enregistrerCongeGardeChaqueTypeAvecSesColonnes() {
		ICongeService service = bean(ICongeService.class);
		for (EnumTypeConge type : EnumTypeConge.values()) {
			Conge conge = conge(type, "2024-03-04", "2024-03-06");
			// The expected values are taken from the filled object before it is saved.
			List<Object> attendu = Specifique.de(conge, true);
			service.enregistrerConge(conge);

			Conge lu = service.getCongeParId(conge.getIdConge());
			assertEquals(conge.getClass(), lu.getClass());
			assertEquals(type.getCodeTypeAbsence(), lu.getTypeConge().getcTypeAbsence());
			assertEquals(attendu, Specifique.de(lu, false));
			assertEquals(d("2024-03-06").getTime(), lu.getDateFin().getTime());
			// The valid flag is never set in this test, yet every saved congé is expected to read
			// back as valid.
			assertTrue(lu.isTemValide());
			// The absence was created with the congé's type and period.
			assertEquals(conge.getAbsence().getNoAbsence(), lu.getAbsence().getNoAbsence());
			assertEquals(type.getCodeTypeAbsence(), lu.getAbsence().getTypeAbsence().getcTypeAbsence());
			assertEquals(d("2024-03-04").getTime(), lu.getAbsence().getDateDebut().getTime());
		}
		// Half days: from the afternoon of the 4th to the morning of the 6th.
		assertEquals("2.0", jdbc.queryForObject("SELECT ABS_DUREE_TOTALE FROM MANGUE.ABSENCES WHERE ABS_TYPE_CODE = ?", String.class,
				EnumTypeConge.GARDE_ENFANT.getCodeTypeAbsence()));
		// Both absences run from 4 to 6 March, three calendar days. The garde d'enfant one,
		// starting in the afternoon and ending in the morning, loses half a day at each end: 3 −
		// 0.5 − 0.5 = 2.0. The maladie one counts all three days.
		assertEquals("3.0", jdbc.queryForObject("SELECT ABS_DUREE_TOTALE FROM MANGUE.ABSENCES WHERE ABS_TYPE_CODE = ?", String.class,
				EnumTypeConge.MALADIE.getCodeTypeAbsence()));
	}

	private static CongeDetailTraitement detail(String debut, String fin, int taux) {
		CongeDetailTraitement detail = new CongeDetailTraitement();
		detail.setDateDebut(d(debut));
		detail.setDateFin(d(fin));
		detail.setTaux(taux);
		return detail;
	}

	private static CongeDetailFractionnement fraction(String debut, String fin) {
		CongeDetailFractionnement fraction = new CongeDetailFractionnement();
		fraction.setDateDebut(d(debut));
		fraction.setDateFin(d(fin));
		return fraction;
	}

	/**
	 * The child row is inserted with the prénom "E" + number, which resume reads back after the
	 * save. The returned object carries only the number.
	 */
	private Enfant enfant(int noEnfant) {
		sql("INSERT INTO GRHUM.ENFANT (NO_ENFANT, PRENOM) VALUES (?, ?)", noEnfant, "E" + noEnfant);
		Enfant enfant = new Enfant();
		enfant.setNoEnfant(noEnfant);
		return enfant;
	}

	/**
	 * Flattens, in list order, the detail rates, the fraction start dates in milliseconds and the
	 * children's prénoms.
	 */
	private static List<Object> resume(Conge conge) {
		List<Object> resume = new ArrayList<Object>();
		for (CongeDetailTraitement detail : conge.getDetailTraitements()) {
			resume.add(detail.getTaux());
		}
		for (CongeDetailFractionnement fraction : conge.getDetailFractionnements()) {
			resume.add(fraction.getDateDebut().getTime());
		}
		for (Enfant enfant : conge.getEnfants()) {
			resume.add(enfant.getPrenom());
		}
		return resume;
	}

	@Test
	public void enregistrerCongeAvecDetailsEnfantsEtDeclarationPuisLeRelireEtLeSupprimer() {
		ICongeService service = bean(ICongeService.class);
		CongeMaternite conge = (CongeMaternite) conge(EnumTypeConge.MATERNITE, "2024-03-01", "2024-06-30");
		DeclarationMaternite declaration = new DeclarationMaternite();
		declaration.setNbEnfantsDeclares(2);
		declaration.setTemJumeaux(true);
		conge.setDeclarationMaternite(declaration);
		conge.setDeclarationMaterniteToPersist(true);
		// The April detail is listed first, but the expected 100 before 50 means the reread
		// returns March's detail first.
		conge.setDetailTraitements(Arrays.asList(detail("2024-04-01", "2024-06-30", 50), detail("2024-03-01", "2024-03-31", 100)));
		conge.setDetailTraitementsToPersist(true);
		conge.setDetailFractionnements(Arrays.asList(fraction("2024-03-01", "2024-03-15"), fraction("2024-05-01", "2024-06-30")));
		conge.setDetailFractionnementToPersist(true);
		conge.setEnfants(Arrays.asList(enfant(1), enfant(2)));
		conge.setEnfantsToPersist(true);
		// Each part is saved with the congé here because its ToPersist flag was set above.
		service.enregistrerConge(conge);

		List<Object> attendu = Arrays.<Object>asList(100, 50, d("2024-03-01").getTime(), d("2024-05-01").getTime(), "E1", "E2");
		CongeMaternite lu = (CongeMaternite) service.getCongeParId(conge.getIdConge());
		assertEquals(attendu, resume(lu));
		assertEquals(Integer.valueOf(2), lu.getDeclarationMaternite().getNbEnfantsDeclares());
		assertTrue(lu.getDeclarationMaternite().getTemJumeaux());

		// Saving the loaded congé again, with everything marked to persist, keeps all its parts.
		lu.setObservations("relu");
		// The flags are set again on the reloaded object. The absence count of 1 below shows that
		// saving again updates the existing absence instead of adding one.
		lu.setDetailTraitementsToPersist(true);
		lu.setDetailFractionnementToPersist(true);
		lu.setEnfantsToPersist(true);
		service.enregistrerConge(lu);
		Conge relu = service.getCongeParId(conge.getIdConge());
		assertEquals("relu", relu.getObservations());
		assertEquals(attendu, resume(relu));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM MANGUE.ABSENCES", Integer.class));

		service.supprimerConge(conge.getIdConge());
		// Once deleted, the congé is no longer found, and the read returns null.
		assertNull(service.getCongeParId(conge.getIdConge()));
	}

	@Test
	public void enregistrerCongeEnEchecNeLaissePasSaDeclaration() {
		CongeMaternite conge = (CongeMaternite) conge(EnumTypeConge.MATERNITE, "2024-03-01", "2024-06-30");
		// The missing dossier number is what makes this save throw.
		conge.setNoDossierPers(null);
		conge.setDeclarationMaternite(new DeclarationMaternite());
		conge.setDeclarationMaterniteToPersist(true);
		try {
			bean(ICongeService.class).enregistrerConge(conge);
			fail();
		} catch (RuntimeException e) {
			// The save is rolled back as a whole, the declaration with it.
		}
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM MANGUE.DECLARATION_MATERNITE", Integer.class));
	}

	private static List<Integer> ids(List<Conge> conges) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Conge conge : conges) {
			ids.add(conge.getIdConge());
		}
		return ids;
	}

	@Test
	public void getCongesAvecMultiCriteresFiltreTypePeriodeIndividuAnnulesEtRequalifies() {
		ICongeService service = bean(ICongeService.class);
		Integer janvier = enregistrer(EnumTypeConge.MALADIE, "2024-01-08", "2024-01-12").getIdConge();
		Integer mars = enregistrer(EnumTypeConge.MALADIE, "2024-03-04", "2024-03-08").getIdConge();
		Integer cld = enregistrer(EnumTypeConge.LONGUE_DUREE, "2024-02-05", "2024-02-09").getIdConge();
		Conge annule = conge(EnumTypeConge.MALADIE, "2024-05-06", "2024-05-10");
		annule.setNoArreteAnnulation("A-12");
		service.enregistrerConge(annule);
		Conge requalifie = conge(EnumTypeConge.MALADIE, "2024-06-03", "2024-06-07");
		// A fresh congé is modifiable; marking it requalified makes estModififiable return false.
		assertTrue(requalifie.estModififiable());
		requalifie.setTemRequalifie(true);
		assertFalse(requalifie.estModififiable());
		service.enregistrerConge(requalifie);
		Conge autreAgent = conge(EnumTypeConge.MALADIE, "2024-01-08", "2024-01-12");
		autreAgent.setNoDossierPers(AGENT + 1);
		service.enregistrerConge(autreAgent);

		String mal = EnumTypeConge.MALADIE.getCodeTypeAbsence();
		// Most recent first; cancelled ones only when asked, requalified ones unless excluded.
		assertEquals(Arrays.asList(requalifie.getIdConge(), mars, janvier), ids(service.getCongesAvecMultiCriteres(mal, null, null, AGENT, false, null)));
		// Judging by the results, the fifth argument lets cancelled congés in, and the sixth set
		// to false drops requalified ones. With true, true all four maladie congés of AGENT come
		// back, newest first.
		assertEquals(Arrays.asList(requalifie.getIdConge(), annule.getIdConge(), mars, janvier),
				ids(service.getCongesAvecMultiCriteres(mal, null, null, AGENT, true, true)));
		assertEquals(Arrays.asList(mars, janvier), ids(service.getCongesAvecMultiCriteres(mal, null, null, AGENT, false, false)));
		// With no type, the 1 February to 1 April period keeps March's maladie and February's
		// longue durée, newest first.
		assertEquals(Arrays.asList(mars, cld), ids(service.getCongesAvecMultiCriteres(null, d("2024-02-01"), d("2024-04-01"), AGENT, false, false)));
		// The agent filter alone keeps only the other agent's congé.
		assertEquals(Arrays.asList(autreAgent.getIdConge()), ids(service.getCongesAvecMultiCriteres(null, null, null, AGENT + 1, false, null)));
	}

	@Test
	public void getDernierCongeAvantDateDonneLeCongeDuTypeAvecSonTypeEtSonAbsence() {
		ICongeService service = bean(ICongeService.class);
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2024-01-01", "2024-01-31");
		Conge fevrier = enregistrer(EnumTypeConge.LONGUE_MALADIE, "2024-02-01", "2024-02-29");
		enregistrer(EnumTypeConge.MALADIE, "2024-03-01", "2024-03-10");
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2024-03-11", "2024-03-31");

		// March 11's congé starts on the given date, and March 1's is of another type, so
		// February's longue maladie is the one expected.
		Conge dernier = service.getDernierCongeAvantDateParTypeEtIndividu(d("2024-03-11"), AGENT, EnumTypeConge.LONGUE_MALADIE.getCodeTypeAbsence());
		assertEquals(fevrier.getIdConge(), dernier.getIdConge());
		assertTrue(dernier instanceof CongeLongueMaladie);
		assertEquals(EnumTypeConge.LONGUE_MALADIE.getCodeTypeAbsence(), dernier.getTypeConge().getcTypeAbsence());
		assertEquals(fevrier.getAbsence().getNoAbsence(), dernier.getAbsence().getNoAbsence());
		assertEquals(d("2024-02-29").getTime(), dernier.getAbsence().getDateFin().getTime());
		// January's congé ends on the given date itself, and nothing earlier qualifies, so the
		// result is null.
		assertNull(service.getDernierCongeAvantDateParTypeEtIndividu(d("2024-01-31"), AGENT, EnumTypeConge.LONGUE_MALADIE.getCodeTypeAbsence()));
	}

	@Test
	public void getDureeEnMoisCongesContinusSuitLaChaineDesDeuxCotes() {
		ICongeService service = bean(ICongeService.class);
		String clm = EnumTypeConge.LONGUE_MALADIE.getCodeTypeAbsence();
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2023-11-01", "2023-11-30");
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2023-12-01", "2023-12-31");
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2024-03-01", "2024-03-31");
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2024-04-01", "2024-05-31");
		// Broken chains: a gap of one day, another type, another agent.
		enregistrer(EnumTypeConge.LONGUE_MALADIE, "2023-09-01", "2023-10-30");
		// Each of these breaks the chain: September–October ends on 30 October, leaving the 31st
		// uncovered; June's congé is of another type; the third belongs to another agent.
		enregistrer(EnumTypeConge.MALADIE, "2024-06-01", "2024-06-30");
		Conge autreAgent = conge(EnumTypeConge.LONGUE_MALADIE, "2024-06-01", "2024-06-30");
		autreAgent.setNoDossierPers(AGENT + 1);
		service.enregistrerConge(autreAgent);

		// January and February, extended back to November and forward to May: 7 months.
		assertEquals(7, service.getDureeEnMoisCongesContinus(d("2024-01-01"), d("2024-02-29"), clm, AGENT));
		// Worked out for the first assertion: November, December, January–February, March and
		// April–May each start the day after the previous end, 7 months in all. With the MALADIE
		// type no congé touches January or February, and the result is just the two months asked
		// for.
		assertEquals(2, service.getDureeEnMoisCongesContinus(d("2024-01-01"), d("2024-02-29"), EnumTypeConge.MALADIE.getCodeTypeAbsence(), AGENT));
	}

}
