/*
 * Counts or lists the children linked to one individual, mapping rows to Enfant beans with
 * EnfantMapping. Each query starts from QEnfant left-joined to QRepartEnfant and filters on the
 * repart row's noDossierPers through predicatNoIndividu. The adoption lists also join
 * QLienFiliationEnfant and test its lfenCode. The static Q path objects are shared by all
 * instances.
 */
package org.zalmerix.grh.enfant;

import com.mysema.query.BooleanBuilder;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Predicate;
import com.mysema.query.types.expr.BooleanExpression;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.zalmerix.grhum.modele.Enfant;
import org.zalmerix.ref.support.q.grhum.QEnfant;
import org.zalmerix.ref.support.q.grhum.QLienFiliationEnfant;
import org.zalmerix.ref.support.q.grhum.QRepartEnfant;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;

/**
 * Contient les requêtes de base sur le repartenfant.
 * Retourne des beans mappés à la table (Enfant) et pas des PO
 */
public class EnfantRepository {

	private QueryDslJdbcTemplate template ;

	public EnfantRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}


	private static QEnfant qEnfant = QEnfant.enfant;
	private static QRepartEnfant qRepartEnfant = QRepartEnfant.repartEnfant;
	private static QLienFiliationEnfant qLienFiliationEnfant = QLienFiliationEnfant.lienFiliationEnfant;


	/**
	 * Le nombre d'enfants de l'individu
	 */
	public Long getNbEnfantsACharge(Integer noIndividu) {
		// Counts joined rows, so a child with two repart rows for this individual is counted
		// twice.
		SQLQuery query = getQuery().where(predicatNoIndividu(noIndividu));
		return template.count(query);
	}

	/**
	 * Le nombre d'enfants de moins de 16 ans après la date donnée, ou handicapés quel que soit leur age
	 */
	public Long getNbEnfantsAChargeAvantDate(Integer noIndividu, Date date) {
		BooleanBuilder wherePredicate = new BooleanBuilder();
		wherePredicate.and(predicatNoIndividu(noIndividu));
		// A child counts if dSeizeAns is after the given date or pourcentHandicap is above 0. For
		// example, handicap 50 with an earlier dSeizeAns still counts, while a null handicap with
		// an earlier date does not. A null date throws NullPointerException.
		wherePredicate.and(qEnfant.dSeizeAns.after(new Timestamp(date.getTime())).or(qEnfant.pourcentHandicap.gt(0)));
		SQLQuery query = getQuery().where(wherePredicate);
		return template.count(query);
	}

	/**
	 * Les enfants
	 */
	public List<Enfant> getEnfantPourIndividu(Integer noIndividu) {
		SQLQuery query = getQuery().where(predicatNoIndividu(noIndividu));
		return template.query(query, new EnfantMapping());
	}

	/**
	 * Les enfants
	 */
	public List<Enfant> getEnfantEligibleCongeGarde(Integer noIndividu) {
		// Uses the same rule as getNbEnfantsAChargeAvantDate, but against the current time; where
		// ANDs the two predicates.
		SQLQuery query = getQuery().where(predicatNoIndividu(noIndividu), qEnfant.dSeizeAns.after(new Timestamp(new Date().getTime())).or(qEnfant.pourcentHandicap.gt(0)));
		return template.query(query, new EnfantMapping());
	}

	/**
	 * Les enfants non adoptés
	 */
	public List<Enfant> getEnfantsNonAdopte(Integer noIndividu) {
		SQLQuery query = getQueryLienFiliation(noIndividu).where(predicatNoIndividu(noIndividu).and(predicatEnfantNonAdopte()));
		return template.query(query, new EnfantMapping());
	}

	/**
	 * Les enfants adoptés
	 */
	public List<Enfant> getEnfantsAdopte(Integer noIndividu) {
		SQLQuery query = getQueryLienFiliation(noIndividu).where(predicatNoIndividu(noIndividu).and(predicatEnfantAdopte()));
		return template.query(query, new EnfantMapping());
	}

	private SQLQuery getQuery() {
		// The noDossierPers filter is on the joined side, so children without a matching repart
		// row never pass it despite the left join.
		return template.newSqlQuery().from(qEnfant).leftJoin(qRepartEnfant).on(qRepartEnfant.noEnfant.eq(qEnfant.noEnfant));
	}

	private SQLQuery getQueryLienFiliation(Integer noIndividu) {
		// The inner join on lfenOrdre drops children whose repart row has no matching filiation
		// row, so they appear in neither adoption list.
		return template.newSqlQuery().from(qEnfant).leftJoin(qRepartEnfant).on(qRepartEnfant.noEnfant.eq(qEnfant.noEnfant)).join(qLienFiliationEnfant).on(
				qLienFiliationEnfant.lfenOrdre.eq(qRepartEnfant.lfenOrdre));
	}

	private Predicate predicatEnfantNonAdopte() {
		// The test ignores case; a null lfenCode satisfies neither this predicate nor
		// predicatEnfantAdopte in SQL.
		return qLienFiliationEnfant.lfenCode.notEqualsIgnoreCase("LF20");
	}

	private Predicate predicatEnfantAdopte() {
		return qLienFiliationEnfant.lfenCode.equalsIgnoreCase("LF20");
	}

	/**
	 * Returned as a BooleanExpression so that the adoption queries can chain and onto it.
	 */
	private BooleanExpression predicatNoIndividu(Integer noIndividu) {
		return qRepartEnfant.noDossierPers.eq(noIndividu);
	}

}
