/*
 * Converts between rows of the maternity declaration table and DeclarationMaternite objects, as a
 * Querydsl MappingProjection that can be passed directly to a query as a projection over every
 * column. Reading goes through map, which copies column values onto a bean. Writing goes through
 * the shared mapPersistenceData, and getInsertClause and getUpdateClause only add how the key
 * column is set, while the caller supplies any row filter.
 */
package org.zalmerix.grh.mangue.declaration;

import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Date;

import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.support.q.mangue.QDeclarationMaternite;

public class DeclarationMaterniteMapping extends MappingProjection<DeclarationMaternite> {

	private static final long serialVersionUID = -2103092243890588057L;

	private static final QDeclarationMaternite Q_DECLARATION_MATERNITE = QDeclarationMaternite.declarationMaternite;
	
	public DeclarationMaterniteMapping() {
		super(DeclarationMaternite.class, getField());
	}
	
	/**
	 * Projects every column of the table, so each column read in map is present in the row.
	 */
	private static Expression<?>[] getField() {
		return Q_DECLARATION_MATERNITE.all();
	}

	@Override
	protected DeclarationMaternite map(Tuple row) {
		return map(new DeclarationMaternite(), row);
	}


	/**
	 * Fills the given object in place and returns it. The three pregnancy dates are copied only
	 * when their column is non-null, so a null column keeps the value the object already had.
	 * Every other field is overwritten, with null if the column is null, and the flag columns go
	 * through StringCtrl.toBool.
	 */
	public DeclarationMaternite map(DeclarationMaternite declarationMaternite, Tuple row) {

		Timestamp dConstatMaternite = row.get(Q_DECLARATION_MATERNITE.dConstatMatern);
		if (dConstatMaternite != null)  {
			declarationMaternite.setDateConstatationGrossesse(dConstatMaternite);
		}

		Timestamp dNaissancePrev = row.get(Q_DECLARATION_MATERNITE.dNaisPrev);
		if (dNaissancePrev != null) {
			declarationMaternite.setDatePrevAccouchement(dNaissancePrev);
		}

		Timestamp dAccouchement = row.get(Q_DECLARATION_MATERNITE.dAccouchement);
		if (dAccouchement != null) {
			declarationMaternite.setDateReelleAccouchement(dAccouchement);
		}

		declarationMaternite.setDateCreation(row.get(Q_DECLARATION_MATERNITE.dCreation));
		declarationMaternite.setDateModification(row.get(Q_DECLARATION_MATERNITE.dModification));
		declarationMaternite.setTemGrossesseInterrompue(StringCtrl.toBool(row.get(Q_DECLARATION_MATERNITE.temAnnule)));
		declarationMaternite.setTemJumeaux(StringCtrl.toBool(row.get(Q_DECLARATION_MATERNITE.temGrossesseGemellaire)));
		declarationMaternite.setTemTriplesOuPlus(StringCtrl.toBool(row.get(Q_DECLARATION_MATERNITE.temGrossesseTriple)));
		declarationMaternite.setNoDossierPers(row.get(Q_DECLARATION_MATERNITE.noDossierPers));
		declarationMaternite.setNbEnfantsDeclares(row.get(Q_DECLARATION_MATERNITE.nbEnfantsDecl));
		declarationMaternite.setDmatOrdre(row.get(Q_DECLARATION_MATERNITE.dmatOrdre));
		return declarationMaternite;
	}


	/**
	 * Sets the columns shared by insert and update, then returns the same clause for chaining. The
	 * three flags are written unconditionally, but null dates and counts are left out, so an
	 * update keeps their stored values instead of clearing them.
	 */
	private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(DeclarationMaternite declaration, StoreClause<T>storeClause)	{
		
		storeClause.set(Q_DECLARATION_MATERNITE.temAnnule, StringCtrl.boolToString(declaration.getTemGrossesseInterrompue()));
		storeClause.set(Q_DECLARATION_MATERNITE.temGrossesseGemellaire, StringCtrl.boolToString(declaration.getTemJumeaux()));
		storeClause.set(Q_DECLARATION_MATERNITE.temGrossesseTriple, StringCtrl.boolToString(declaration.getTemTriplesOuPlus()));
		Date dateConstatMater = declaration.getDateConstatationGrossesse();
		if (dateConstatMater != null) {
			storeClause.set(Q_DECLARATION_MATERNITE.dConstatMatern, new Timestamp(dateConstatMater.getTime()));
		}
		Date datePrevAccouchement = declaration.getDatePrevAccouchement();
		if (datePrevAccouchement != null) {
			storeClause.set(Q_DECLARATION_MATERNITE.dNaisPrev, new Timestamp(datePrevAccouchement.getTime()));
		}
		Date dReelAccouchement = declaration.getDateReelleAccouchement();
		if (dReelAccouchement != null) {
			storeClause.set(Q_DECLARATION_MATERNITE.dAccouchement, new Timestamp(dReelAccouchement.getTime()));
		}
        // These two dates are read without a null check, so both must already be set on the
        // declaration; the repository sets both on creation and the modification date on each
        // update.
        storeClause.set(Q_DECLARATION_MATERNITE.dCreation, new Timestamp(declaration.getDateCreation().getTime()));
        storeClause.set(Q_DECLARATION_MATERNITE.dModification, new Timestamp(declaration.getDateModification().getTime()));
		Integer nbEnfantsDeclares = declaration.getNbEnfantsDeclares();
		if (nbEnfantsDeclares != null) {
			storeClause.set(Q_DECLARATION_MATERNITE.nbEnfantsDecl, nbEnfantsDeclares);
		}
		Integer noDossierPers = declaration.getNoDossierPers();
		if (noDossierPers != null) {
			storeClause.set(Q_DECLARATION_MATERNITE.noDossierPers, noDossierPers);
		}
        return storeClause;
	}
	
    /**
     * The key comes from the passed expression, a sequence next value in the repository, not from
     * the object.
     */
    public SQLInsertClause getInsertClause(SQLInsertClause clause, DeclarationMaternite declaration, SimpleExpression<Integer> generatedId) {
        mapPersistenceData(declaration, clause).set(Q_DECLARATION_MATERNITE.dmatOrdre, generatedId);
        return clause;
    }

    /**
     * Rewrites the key with its current value; limiting the update to that row is left to the
     * caller's where clause.
     */
    public SQLUpdateClause getUpdateClause(SQLUpdateClause clause, DeclarationMaternite declaration) {
    	mapPersistenceData(declaration, clause).set(Q_DECLARATION_MATERNITE.dmatOrdre, declaration.getDmatOrdre());
        return clause;
    }

}
