/*
 * Three training types, each carrying a short label such as "Type 1", a long label and a detail
 * text in parentheses. Lookup goes by the short label, not by the constant name, so the short
 * labels must stay distinct.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import java.util.stream.Stream;

public enum TypeFormation {
	TYPE_1("Type 1", "Formations d’ADAPTATION immédiate au poste de travail", "(stages d’adaptation à l’emploi, de prise de poste après une mutation ou une promotion)"),
	/**
	 * The detail texts contain embedded newline characters and so span several lines wherever line
	 * breaks are rendered.
	 */
	TYPE_2("Type 2", "Formations à l’évolution des métiers ou des postes de travail",
			"(Approfondir ses compétences techniques, actualiser ses savoir-faire professionnels, acquérir des fondamentaux ou\nremettre à niveau ses connaissances pour se préparer à des changements fortement probables, induits par la mise en\nplace d’une réforme, d’un nouveau système d’information ou de nouvelles technologiques)"),
	TYPE_3("Type 3", "Formations d’acquisition de qualifications nouvelles",
			"(Favoriser sa culture professionnelle ou son niveau d’expertise, approfondir ses connaissances dans un domaine qui ne\nrelève pas de son activité actuelle, pour se préparer à de nouvelles fonctions, surmonter des difficultés sur son poste actuel)");

	private String libelleCourt;
	private String libelleLong;
	private String detail;

	TypeFormation(String libelleCourt, String libelleLong, String detail) {
		this.libelleCourt = libelleCourt;
		this.libelleLong = libelleLong;
		this.detail = detail;
	}

	public String getLibelleCourt() {
		return libelleCourt;
	}

	public String getLibelleLong() {
		return libelleLong;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * Matching is exact and case-sensitive: "Type 2" finds TYPE_2, but "type 2", "TYPE_2" or null
	 * all give null.
	 */
	public static TypeFormation fromLibelleCourt(String libelle) {
		return Stream.of(TypeFormation.values()).filter(t -> t.getLibelleCourt().equals(libelle)).findFirst().orElse(null);
	}
}
