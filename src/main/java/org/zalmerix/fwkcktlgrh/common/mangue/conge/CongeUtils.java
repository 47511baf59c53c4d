package org.zalmerix.fwkcktlgrh.common.mangue.conge;

import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeAdoption;
import org.zalmerix.grh.mangue.conge.modele.CongeFinActivite;
import org.zalmerix.grh.mangue.conge.modele.CongeFormation;
import org.zalmerix.grh.mangue.conge.modele.CongeGardeEnfant;
import org.zalmerix.grh.mangue.conge.modele.CongeGraveMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueDuree;
import org.zalmerix.grh.mangue.conge.modele.CongeLongueMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladie;
import org.zalmerix.grh.mangue.conge.modele.CongeMaladieNonTitulaire;
import org.zalmerix.grh.mangue.conge.modele.CongeMaternite;
import org.zalmerix.grh.mangue.conge.modele.CongePaternite;

/**
 * Types de congé: le code du type d'absence de chacun et la classe de congé qui le représente.
 */
public class CongeUtils {

	private static final CongeUtils INSTANCE = new CongeUtils();

	public enum EnumTypeConge {
		ADOPTION("ADOPTION", CongeAdoption.class),
		FIN_ACTIVITE("CFA", CongeFinActivite.class),
		FORMATION_PRO("CFP", CongeFormation.class),
		GARDE_ENFANT("ENFANT", CongeGardeEnfant.class),
		GRAVE_MALADIE("CGM", CongeGraveMaladie.class),
		LONGUE_DUREE("CLD", CongeLongueDuree.class),
		LONGUE_MALADIE("CLM", CongeLongueMaladie.class),
		MALADIE("MAL", CongeMaladie.class),
		MALADIE_NON_TITULAIRE("MALNT", CongeMaladieNonTitulaire.class),
		MATERNITE("MATER", CongeMaternite.class),
		PATERNITE("PATER", CongePaternite.class);

		private final String codeTypeAbsence;
		private final Class<? extends Conge> classeConge;

		EnumTypeConge(String codeTypeAbsence, Class<? extends Conge> classeConge) {
			this.codeTypeAbsence = codeTypeAbsence;
			this.classeConge = classeConge;
		}

		public String getCodeTypeAbsence() {
			return codeTypeAbsence;
		}
	}

	public static CongeUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Nouveau congé de la classe qui correspond au code du type d'absence.
	 * 
	 * @param codeTypeAbsence
	 *            Code du type d'absence du congé.
	 * @return le congé, vide.
	 * @throws IllegalArgumentException
	 *             si le code n'est celui d'aucun type de congé.
	 */
	public Conge getNewInstance(String codeTypeAbsence) {
		for (EnumTypeConge typeConge : EnumTypeConge.values()) {
			if (typeConge.codeTypeAbsence.equals(codeTypeAbsence)) {
				try {
					return typeConge.classeConge.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("Type de congé inconnu : " + codeTypeAbsence);
	}

}
