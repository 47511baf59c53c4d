/*
 * Carries the extra flags and a seniority text for this sick-leave kind on top of Conge, with
 * plain accessors and no validation, and accept hands the object to the ICongeVisitor overload for
 * this class.
 */
package org.zalmerix.grh.mangue.conge.modele;

import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitor;

public class CongeMaladieNonTitulaire extends Conge {

    /**
     * All three flags are nullable Boolean, so null is a possible state distinct from false.
     */
    private Boolean temRemisEnCause;
    private Boolean temJourCarence;
    private Boolean temContratDureeContinue;
    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String anciennete;

    @Override
    public void accept(ICongeVisitor visitor) {
        visitor.visit(this);
    }

    public Boolean getTemRemisEnCause() {
        return temRemisEnCause;
    }

    public Boolean getTemJourCarence() {
        return temJourCarence;
    }

    public Boolean getTemContratDureeContinue() {
        return temContratDureeContinue;
    }

    public String getAnciennete() {
        return anciennete;
    }

    public void setTemRemisEnCause(Boolean temRemisEnCause) {
        this.temRemisEnCause = temRemisEnCause;
    }

    public void setTemJourCarence(Boolean temJourCarence) {
        this.temJourCarence = temJourCarence;
    }

    public void setTemContratDureeContinue(Boolean temContratDureeContinue) {
        this.temContratDureeContinue = temContratDureeContinue;
    }

    public void setAnciennete(String anciennete) {
        this.anciennete = anciennete;
    }
}
