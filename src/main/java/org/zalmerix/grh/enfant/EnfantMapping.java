/*
 * Turns a Querydsl result row over all columns of QEnfant into an Enfant bean. The constructor
 * hands every QEnfant column to MappingProjection as the projection. map(Tuple) builds a fresh
 * Enfant and fills it through map(Enfant, Tuple), which can also fill a bean that already exists.
 */
package org.zalmerix.grh.enfant;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;

import java.sql.Timestamp;

import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grhum.modele.Enfant;
import org.zalmerix.ref.support.q.grhum.QEnfant;

public class EnfantMapping extends MappingProjection<Enfant> {

	private static final QEnfant Q_ENFANT =	QEnfant.enfant;

	public EnfantMapping() {
		super(Enfant.class, getField());
	}

	/**
	 * Static because it is called in the argument to super, before the instance exists.
	 */
	private static Expression<?>[] getField() {
		return Q_ENFANT.all();
	}

	@Override
	protected Enfant map(Tuple row) {
		return map(new Enfant(), row);
	}

	/**
	 * Date columns are copied only when non-null, so a reused bean keeps its old date when the
	 * column is null; every other field is set from the row even when it is null.
	 */
	public Enfant map(Enfant enfant, Tuple row) {
		Timestamp date = row.get(Q_ENFANT.dAdoption);
		if (date != null) {
			enfant.setDateDepotAdoption(date);
		}
		date = row.get(Q_ENFANT.dArriveeFoyer);
		if (date != null) {
			enfant.setDateArriveeFoyer(date);
		}
		date = row.get(Q_ENFANT.dCreation);
		if (date != null) {
			enfant.setDateCreation(date);
		}
		date = row.get(Q_ENFANT.dDebSft);
		if (date != null) {
			enfant.setDateDebutAttributionSFT(date);
		}
		date = row.get(Q_ENFANT.dDeces);
		if (date != null) {
			enfant.setDateDecesEnfant(date);
		}
		date = row.get(Q_ENFANT.dFinSft);
		if (date != null) {
			enfant.setDateFinAttributionSFT(date);
		}
		date = row.get(Q_ENFANT.dMaxACharge);
		if (date != null) {
			enfant.setDateMaxEnfantACharge(date);
		}
		date = row.get(Q_ENFANT.dModification);
		if (date != null) {
			enfant.setDateModification(date);
		}
		date = row.get(Q_ENFANT.dNaissance);
		if (date != null) {
			enfant.setDateNaissance(date);
		}
		date = row.get(Q_ENFANT.dSeizeAns);
		if (date != null) {
			enfant.setDateSeizeAns(date);
		}
		date = row.get(Q_ENFANT.dVingtAns);
		if (date != null) {
			enfant.setDateVingtAns(date);
		}
		enfant.setLieuNaissance(row.get(Q_ENFANT.lieuNaissance));
		// Both flag columns go through StringCtrl.toBool rather than being stored as read.
		enfant.setMortPourLaFrance(StringCtrl.toBool(row.get(Q_ENFANT.mortPourLaFrance)));
		enfant.setNoEnfant(row.get(Q_ENFANT.noEnfant));
		enfant.setNom(row.get(Q_ENFANT.nom));
		enfant.setPrenom(row.get(Q_ENFANT.prenom));
		enfant.setNoOrdreNaissance(row.get(Q_ENFANT.noOrdreNaissance));
		enfant.setPourcentageHandicap(row.get(Q_ENFANT.pourcentHandicap));
		enfant.setSexe(row.get(Q_ENFANT.sexe));
		enfant.setTemValide(StringCtrl.toBool(row.get(Q_ENFANT.temValide)));
		return enfant;
	}

}
