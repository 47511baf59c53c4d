/*
 * Carries one affectation read for a person: two identifiers, the structure code, the start and
 * end dates and numQuotAffectation. AffectationMangueHamacReadMapping sets all of them through the
 * plain setters.
 */
package org.zalmerix.grh.hamac;

import java.util.Date;

public class AffectationMangueHamacRead {

    /**
     * noIndividu is filled from the affectation's noDossierPers column, while persId comes from
     * the individual table, so the two ids come from different tables.
     */
    private Integer noIndividu;
    private Long persId;
    /**
     * Dates are kept as java.util.Date exactly as the row returns them, with no null check or
     * conversion.
     */
    private Date dateDebutAffectation;
    private Date dateFinAffectation;
    private String codeStructureAffectation;
    private Integer numQuotAffectation;

    public Integer getNoIndividu() {
        return noIndividu;
    }

    public Date getDateDebutAffectation() {
        return dateDebutAffectation;
    }

    public Date getDateFinAffectation() {
        return dateFinAffectation;
    }

    public String getCodeStructureAffectation() {
        return codeStructureAffectation;
    }

    public Integer getNumQuotAffectation() {
        return numQuotAffectation;
    }

    public void setNoIndividu(Integer noIndividu) {
        this.noIndividu = noIndividu;
    }

    public void setDateDebutAffectation(Date dateDebutAffectation) {
        this.dateDebutAffectation = dateDebutAffectation;
    }

    public void setDateFinAffectation(Date dateFinAffectation) {
        this.dateFinAffectation = dateFinAffectation;
    }

    public void setCodeStructureAffectation(String codeStructureAffectation) {
        this.codeStructureAffectation = codeStructureAffectation;
    }

    public void setNumQuotAffectation(Integer numQuotAffectation) {
        this.numQuotAffectation = numQuotAffectation;
    }

    public Long getPersId() {
        return persId;
    }

    public void setPersId(Long persId) {
        this.persId = persId;
    }
}
