/*
 * Fixed list of career-development schemes, each with a code, a label, a descriptive text in
 * parentheses and a flag for eligibility to the PAF. fromCode maps a stored code back to its
 * constant, and getLibelleEdition builds the printed label from the label and that flag.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import java.util.stream.Stream;

public enum TypeDispositif {
	/**
	 * The first four entries are eligible to the PAF; EDC and BDC are not.
	 */
	VAE("VAE", "VAE - Validation des acquis de l’expérience", "(Pour obtenir un diplôme, d’un titre ou d’une certification inscrite au répertoire nationale des certifications professionnelles)", true),
	BCO("BCO", "Bilan de compétences", "(Pour permettre une mobilité fonctionnelle ou géographique)", true),
	PDP("PDP", "Période de professionnalisation", "(Pour prévenir des risques d’inadaptation à l’évolution des méthodes et techniques, pour favoriser l’accès à des emplois exigeant des compétences nouvelles ou qualifications différentes, pour accéder à un autre corps ou cadre d’emplois, pour les agents qui reprennent leur activité professionnelle après un congé maternité ou parental)", true),
	CFP("CFP", "Congé de formation professionnelle", "(Pour suivre une formation)", true),
	EDC("EDC", "Entretien de carrière", "(Pour évaluer son parcours et envisager des possibilités d’évolution professionnelle à 2-3 ans)", false),
	BDC("BDC", "Bilan de carrière", "(Pour renouveler ses perspectives professionnelles à 4-5 ans ou préparer un projet de 2e carrière)", false);

	private String code;
	private String libelle;
	private String description;
	private boolean eligiblePaf;

	TypeDispositif(String code, String libelle, String description, boolean isEligiblePaf) {
		this.code = code;
		this.libelle = libelle;
		this.description = description;
		this.eligiblePaf = isEligiblePaf;

	}

	public String getLibelle() {
		return libelle;
	}

	/**
	 * Appends ", Eligible au PAF" only for eligible entries: BCO gives "Bilan de compétences,
	 * Eligible au PAF", while EDC gives just "Entretien de carrière".
	 */
	public String getLibelleEdition() {
		return libelle + (this.isEligiblePaf() ? ", Eligible au PAF" : "");
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * @return eligiblePaf true si le dispositif est eligible au PAF, false sinon
	 */
	public boolean isEligiblePaf() {
		return eligiblePaf;
	}

	/**
	 * Returns the first constant whose code equals the argument exactly, or null for an unknown,
	 * differently cased or null code, so callers must handle null.
	 */
	public static TypeDispositif fromCode(String code) {
		return Stream.of(TypeDispositif.values()).filter(t -> t.getCode().equals(code)).findFirst().orElse(null);
	}

}
