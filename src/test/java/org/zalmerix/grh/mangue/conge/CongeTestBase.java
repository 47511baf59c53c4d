package org.zalmerix.grh.mangue.conge;

import java.util.Date;

import org.junit.Before;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils.EnumTypeConge;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grh.mangue.absences.AbsencesRepository;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailFractionnementRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailFractionnementService;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailTraitementRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeDetailTraitementService;
import org.zalmerix.grh.mangue.conge.repository.CongeFormationProService;
import org.zalmerix.grh.mangue.conge.repository.CongeRepartEnfantRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeRepository;
import org.zalmerix.grh.mangue.conge.repository.CongeService;
import org.zalmerix.grh.mangue.conge.repository.ICongeService;
import org.zalmerix.grh.mangue.declaration.DeclarationMaterniteRepository;
import org.zalmerix.grh.mangue.droitsgardeenfant.DroitsGardeEnfantRepository;
import org.zalmerix.grh.mangue.droitsgardeenfant.DroitsGardeEnfantService;
import org.zalmerix.grh.parametre.ParametreRepository;
import org.zalmerix.grh.parametre.ParametreService;
import org.zalmerix.grhum.modele.TypeAbsence;

/**
 * Context of the congé and childcare-rights services, with one absence type row per congé type.
 */
public abstract class CongeTestBase extends GRHTestBase {

	protected static final int AGENT = 7;

	@Override
	protected Class<?>[] components() {
		return new Class<?>[] { AbsencesRepository.class, DeclarationMaterniteRepository.class, CongeDetailTraitementRepository.class,
				CongeDetailFractionnementRepository.class, CongeRepartEnfantRepository.class, CongeRepository.class, CongeService.class,
				CongeFormationProService.class, CongeDetailTraitementService.class, CongeDetailFractionnementService.class,
				DroitsGardeEnfantRepository.class, DroitsGardeEnfantService.class, ParametreRepository.class, ParametreService.class };
	}

	@Before
	public void typesAbsence() {
		for (EnumTypeConge type : EnumTypeConge.values()) {
			sql("INSERT INTO GRHUM.TYPE_ABSENCE (C_TYPE_ABSENCE) VALUES (?)", type.getCodeTypeAbsence());
		}
	}

	protected static Date d(String date) {
		return java.sql.Date.valueOf(date);
	}

	protected static Conge conge(EnumTypeConge type, String debut, String fin) {
		Conge conge = CongeUtils.getInstance().getNewInstance(type.getCodeTypeAbsence());
		TypeAbsence typeAbsence = new TypeAbsence();
		typeAbsence.setcTypeAbsence(type.getCodeTypeAbsence());
		conge.setTypeConge(typeAbsence);
		conge.setNoDossierPers(AGENT);
		conge.setDateDebut(d(debut));
		conge.setDateFin(d(fin));
		return conge;
	}

	protected Conge enregistrer(EnumTypeConge type, String debut, String fin) {
		Conge conge = conge(type, debut, fin);
		bean(ICongeService.class).enregistrerConge(conge);
		return conge;
	}

}
