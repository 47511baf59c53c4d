/*
 * Checked exception that records which plafond validation failed, as boolean flags read back
 * through the getters. Each fluent method sets one flag and returns the same instance, so the
 * exception can be created, marked and thrown in one expression. The flags start false, and the
 * setters can also clear them.
 */
package org.zalmerix.grh.plafonds;

public class PlafondValidationException extends Exception {
	
	private static final long serialVersionUID = 3871259413206757272L;
	
	private boolean corpGradeStructNonSaisi;
	private boolean heuresPourcentageNonSaisi;
	private boolean heuresEtPourcentageSaisis;

	public PlafondValidationException corpGradeStructNonSaisi() {
		corpGradeStructNonSaisi = true;
		return this;
	}
	
	public PlafondValidationException heuresPourcentageNonSaisi() {
		heuresPourcentageNonSaisi = true;
		return this;
	}
	
	public PlafondValidationException heuresEtPourcentageSaisis() {
		heuresEtPourcentageSaisis = true;
		return this;
	}

	public boolean isCorpGradeStructNonSaisi() {
		return corpGradeStructNonSaisi;
	}

	public void setCorpGradeStructNonSaisi(boolean corpGradeStructNonSaisi) {
		this.corpGradeStructNonSaisi = corpGradeStructNonSaisi;
	}

	public boolean isHeuresPourcentageNonSaisi() {
		return heuresPourcentageNonSaisi;
	}

	public void setHeuresPourcentageNonSaisi(boolean heuresPourcentageNonSaisi) {
		this.heuresPourcentageNonSaisi = heuresPourcentageNonSaisi;
	}

	public boolean isHeuresEtPourcentageSaisis() {
		return heuresEtPourcentageSaisis;
	}

	public void setHeuresEtPourcentageSaisis(boolean heuresEtPourcentageSaisis) {
		this.heuresEtPourcentageSaisis = heuresEtPourcentageSaisis;
	}
}
