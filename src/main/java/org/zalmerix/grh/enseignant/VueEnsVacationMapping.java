/*
 * Turns each QueryDSL result row from QVPersActuelEnsVacataire into a VueEnsVacation. The
 * projection's columns come either from the caller's path list or from all columns of that view.
 * map then reads each value by its view path, copies plain values across and converts the two
 * Timestamp dates to Joda DateTime.
 */
package org.zalmerix.grh.enseignant;

import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsVacataire;
import org.joda.time.DateTime;

public class VueEnsVacationMapping extends MappingProjection<VueEnsVacation> {

    private static final long serialVersionUID = -2468179676635165883L;
    private static QVPersActuelEnsVacataire qVPersActuelEnsVacataire = QVPersActuelEnsVacataire.vPersActuelEnsVacataire;

    /**
     * Converts the caller's list to the array the superclass expects; map still reads fields by
     * the view's own paths.
     */
    public VueEnsVacationMapping(List<Path<?>> fields) {
        super(VueEnsVacation.class, fields.toArray(new Path[fields.size()]));
    }

    public VueEnsVacationMapping() {
        super(VueEnsVacation.class, qVPersActuelEnsVacataire.all());
    }


    @Override
    protected VueEnsVacation map(Tuple row) {
        VueEnsVacation vueVacation = new VueEnsVacation();
        vueVacation.setcStructure(row.get(qVPersActuelEnsVacataire.cStructure));
        vueVacation.setCvafHeures(row.get(qVPersActuelEnsVacataire.cvafHeures));
        vueVacation.setNoIndividu(row.get(qVPersActuelEnsVacataire.noIndividu));
        vueVacation.setTemPrincipale(row.get(qVPersActuelEnsVacataire.temPrincipale));
        vueVacation.setVacId(row.get(qVPersActuelEnsVacataire.vacId));
        vueVacation.setVafId(row.get(qVPersActuelEnsVacataire.vafId));
        vueVacation.setcCorps(row.get(qVPersActuelEnsVacataire.cCorps));
        vueVacation.setcTypeContratTrav(row.get(qVPersActuelEnsVacataire.cTypeContratTrav));


        // A null Timestamp is skipped because Joda's DateTime constructor treats a null instant as
        // the current time, which would invent a date.
        Timestamp dateDebut = row.get(qVPersActuelEnsVacataire.dDebVacation);
        if (dateDebut != null) {
            vueVacation.setdDebVacation(new DateTime(dateDebut));
        }
        Timestamp dateFin = row.get(qVPersActuelEnsVacataire.dFinVacation);
        if (dateFin != null) {
            vueVacation.setdFinVacation(new DateTime(dateFin));
        }

        return vueVacation;
    }

}
