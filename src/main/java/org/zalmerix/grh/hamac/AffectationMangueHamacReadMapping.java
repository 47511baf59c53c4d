/*
 * Builds an AffectationMangueHamacRead from each row of a query whose projection the caller
 * supplies. map reads five columns from QAffectation and persId from QIndividuUlr, so the paths
 * passed in need to cover columns of both tables.
 */
package org.zalmerix.grh.hamac;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;

import org.zalmerix.grh.support.q.mangue.QAffectation;
import org.zalmerix.ref.support.q.grhum.QIndividuUlr;

public class AffectationMangueHamacReadMapping extends MappingProjection<AffectationMangueHamacRead> {

    /**
     * The array is handed to the superclass unchanged; its contents decide which columns the query
     * selects.
     */
    public AffectationMangueHamacReadMapping(Expression<?>[] paths) {
        super(AffectationMangueHamacRead.class, paths);
    }

    @Override
    protected AffectationMangueHamacRead map(Tuple row) {
        AffectationMangueHamacRead affectationMangueHamacRead = new AffectationMangueHamacRead();
        // noIndividu takes the value of noDossierPers.
        affectationMangueHamacRead.setNoIndividu(row.get(QAffectation.affectation.noDossierPers));
        affectationMangueHamacRead.setPersId(row.get(QIndividuUlr.individuUlr.persId));
        affectationMangueHamacRead.setCodeStructureAffectation(row.get(QAffectation.affectation.cStructure));
        affectationMangueHamacRead.setDateDebutAffectation(row.get(QAffectation.affectation.dDebAffectation));
        affectationMangueHamacRead.setDateFinAffectation(row.get(QAffectation.affectation.dFinAffectation));
        affectationMangueHamacRead.setNumQuotAffectation(row.get(QAffectation.affectation.numQuotAffectation));
        return affectationMangueHamacRead;
    }
}
