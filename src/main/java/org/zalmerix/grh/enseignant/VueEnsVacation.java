/*
 * Holds one row read through QVPersActuelEnsVacataire as plain mutable properties.
 * VueEnsVacationMapping creates and fills each instance, and toString prints every field with its
 * name.
 */
package org.zalmerix.grh.enseignant;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.joda.time.DateTime;

public class VueEnsVacation {
    /**
     * Every field uses a wrapper type, so a null column value stays null instead of turning into
     * zero or false.
     */
    private String cStructure;
    private Double cvafHeures;
    /**
     * Start and end of the vacation as Joda DateTime; the mapping leaves them null when the column
     * is null rather than converting it.
     */
    private DateTime dDebVacation;
    private DateTime dFinVacation;
    private Integer noIndividu;
    private String cCorps;
    private String cTypeContratTrav;
    private String temPrincipale;
    private Integer vacId;
    private Integer vafId;


    @Override
    public String toString() {
        // ToStringBuilder prints the fields in declaration order with their names, and shows null
        // ones with its default null text.
        return new ToStringBuilder(this)
            .append("cStructure", cStructure)
            .append("cvafHeures", cvafHeures)
            .append("dDebVacation", dDebVacation)
            .append("dFinVacation", dFinVacation)
            .append("noIndividu", noIndividu)
            .append("cCorps", cCorps)
            .append("cTypeContratTrav", cTypeContratTrav)
            .append("temPrincipale", temPrincipale)
            .append("vacId", vacId)
            .append("vafId", vafId)
            .toString();
    }

    /**
     * Accessor names keep the lowercase prefix letter as it stands in the field name, as in
     * getcStructure and setcStructure, so callers must use this exact spelling.
     */
    public String getcStructure() {
        return cStructure;
    }

    public void setcStructure(String cStructure) {
        this.cStructure = cStructure;
    }


    public Double getCvafHeures() {
        return cvafHeures;
    }

    public void setCvafHeures(Double cvafHeures) {
        this.cvafHeures = cvafHeures;
    }

    public DateTime getdDebVacation() {
        return dDebVacation;
    }

    public void setdDebVacation(DateTime dDebVacation) {
        this.dDebVacation = dDebVacation;
    }

    public DateTime getdFinVacation() {
        return dFinVacation;
    }

    public void setdFinVacation(DateTime dFinVacation) {
        this.dFinVacation = dFinVacation;
    }

    public Integer getNoIndividu() {
        return noIndividu;
    }

    public void setNoIndividu(Integer noIndividu) {
        this.noIndividu = noIndividu;
    }

    public String getTemPrincipale() {
        return temPrincipale;
    }

    public void setTemPrincipale(String temPrincipale) {
        this.temPrincipale = temPrincipale;
    }


    public Integer getVacId() {
        return vacId;
    }

    public void setVacId(Integer vacId) {
        this.vacId = vacId;
    }

    public Integer getVafId() {
        return vafId;
    }

    public void setVafId(Integer vafId) {
        this.vafId = vafId;
    }

    public String getcCorps() {
        return cCorps;
    }

    public void setcCorps(String cCorps) {
        this.cCorps = cCorps;
    }

    public String getcTypeContratTrav() {
        return cTypeContratTrav;
    }

    public void setcTypeContratTrav(String cTypeContratTrav) {
        this.cTypeContratTrav = cTypeContratTrav;
    }
}
