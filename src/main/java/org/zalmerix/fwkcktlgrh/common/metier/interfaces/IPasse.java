/*
 * Read-only contract for a past-service record: dossier number, category and population labels,
 * and start and end dates. It gives the validated duration split into years, months and days, plus
 * a validation date. Quotity and contribution quotity come as BigDecimal, alongside several pas*
 * and tem* strings.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Interface commune des passés lies à une personne (EOIndividu)
 * 
 *
 */
public interface IPasse {
	
	Integer noDossierPers();

	String libelleCategorie();

	String libelleTypePopulation();

	Date dateDebut();

	Date dateFin();

	Integer dureeValideeAnnees();

	Integer dureeValideeJours();

	Integer dureeValideeMois();

	Date dValidationService();

	String etablissementPasse();

	String fonctionPasse();

	String pasMinistere();

	String pasPcAcquitee();

	BigDecimal pasQuotite();

	BigDecimal pasQuotiteCotisation();

	String pasTypeFctPublique();

	String pasTypeService();

	String pasTypeTemps();

	String secteurPublic();

	String temTitulaire();

	String temValide();

}
