/*
 * Maps rows of the QVPersActuelEnsContrat view into VueEnsContrat objects. The projection is
 * either the given paths or every view column, and map copies nine columns, turning the two
 * contract dates into Joda DateTime only when they are non-null.
 */
package org.zalmerix.grh.enseignant;

import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.grh.support.q.grh_peche.QVPersActuelEnsContrat;
import org.joda.time.DateTime;

public class VueEnsContratMapping extends MappingProjection<VueEnsContrat> {

	private static final long serialVersionUID = 6535986600446663889L;

	/**
	 * Shared by the default projection and by map, so both name the same view columns.
	 */
	private static QVPersActuelEnsContrat qVPersActuelEnsContrat = QVPersActuelEnsContrat.vPersActuelEnsContrat;

	/**
	 * Custom projection; map still reads all nine columns, so the list should include those to be
	 * filled.
	 */
	public VueEnsContratMapping(List<Path<?>> fields) {
		super(VueEnsContrat.class, fields.toArray(new Path[fields.size()]));
	}
	
	public VueEnsContratMapping() {
		super(VueEnsContrat.class, qVPersActuelEnsContrat.all());
	}
	

    @Override
    protected VueEnsContrat map(Tuple row) {

    	VueEnsContrat vueContrat = new VueEnsContrat();
		vueContrat.setcGrade(row.get(qVPersActuelEnsContrat.cGrade));
		vueContrat.setCtraDuree(row.get(qVPersActuelEnsContrat.ctraDuree));
		vueContrat.setCtraOrdre(row.get(qVPersActuelEnsContrat.ctraOrdre));
		vueContrat.setcTypeContratTrav(row.get(qVPersActuelEnsContrat.cTypeContratTrav));
    	// The null check is needed because Joda treats a null instant as the current time; with
    	// it, a contract with no end date keeps dFinContratAv null.
    	Timestamp dateDebut = row.get(qVPersActuelEnsContrat.dDebContratAv);
    	if (dateDebut != null) {
    		vueContrat.setdDebContratAv(new DateTime(dateDebut));
    	}
    	Timestamp dateFin = row.get(qVPersActuelEnsContrat.dFinContratAv);
    	if (dateFin != null) {
    		vueContrat.setdFinContratAv(new DateTime(dateFin));
    	}
		vueContrat.setNoIndividu(row.get(qVPersActuelEnsContrat.noIndividu));
		vueContrat.setNoSeqContrat(row.get(qVPersActuelEnsContrat.noSeqContrat));
		vueContrat.setNumQuotRecrutement(row.get(qVPersActuelEnsContrat.numQuotRecrutement));

		return vueContrat;

    }
	
	
}
