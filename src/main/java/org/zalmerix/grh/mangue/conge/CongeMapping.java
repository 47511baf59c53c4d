/*
 * Converts leave (conge) rows into Conge objects, and Conge objects back into SQL insert or update
 * clauses. Reading picks the concrete Conge class from the row's type code, fills the columns
 * common to all leaves, then lets a CongeMappingReadVisitor fill the type-specific ones. Writing
 * mirrors this with a CongeMappingPersistenceVisitor working on the same StoreClause. Both
 * visitors reach the column paths through getQConge. The projection selects columns from three
 * tables, so a query using it needs the type-absence and detail-traitement tables joined, as
 * CongeQuery's join methods provide.
 */
package org.zalmerix.grh.mangue.conge;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlgrh.common.utilities.DateCtrl;
import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.zalmerix.grhum.mapping.TypeAbsenceMapping;
import org.zalmerix.grhum.modele.TypeAbsence;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;

public class CongeMapping extends MappingProjection<Conge> {

	private static final QConge Q_CONGE = QConge.conge;
	private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;
	private static final QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;

	public CongeMapping() {
		// The projection registers the leave, type-absence and detail-traitement columns, in that
		// order; getFields returns the same paths.
		super(Conge.class, getField());
	}

	private static Path<?>[] getField() {
		return listPath();
	}

	public Path<?>[] getFields() {
		return listPath();
	}

	/**
	 * Copies the three all() arrays into a new list and then a new array on every call, so
	 * changing a returned array does not affect later calls or the projection.
	 */
	private static Path<?>[] listPath() {
		List<Path<?>> paths = Lists.newArrayList(Q_CONGE.all());
		paths.addAll(Arrays.asList(Q_TYPE_ABSENCE.all()));
		paths.addAll(Arrays.asList(Q_CONGE_DETAIL_TRAITEMENT.all()));

		return paths.toArray(new Path[paths.size()]);
	}

	@Override
	public Conge map(Tuple row) {
		Conge conge = getNewInstance(row);
		mapReadCommonData(conge, row);
		mapReadSpecificData(conge, row);
		return conge;
	}

	private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(Conge conge, StoreClause<T> storeClause) {
		mapPersistenceCommonData(conge, storeClause);
		mapPersistenceSpecificData(conge, storeClause);
		return storeClause;
	}

	/**
	 * The choice of Conge subclass is left to CongeUtils, which receives the raw type code from
	 * the row, null included.
	 */
	private Conge getNewInstance(Tuple row) {
		return CongeUtils.getInstance().getNewInstance(row.get(Q_CONGE.typeConge));
	}

	/**
	 * Each nullable timestamp is converted to a string only when present, so a null column leaves
	 * that field as the new instance had it. The TypeAbsence is filled by TypeAbsenceMapping from
	 * the same row, which needs the type-absence columns selected, as listPath does. With a null
	 * type code, no TypeAbsence is set.
	 */
	public void mapReadCommonData(Conge conge, Tuple row) {

		conge.setIdConge(row.get(Q_CONGE.idConge));
		conge.setNoDossierPers(row.get(Q_CONGE.noDossierPers));
		
		if (row.get(Q_CONGE.typeConge) != null) {
			
			// ajout de toutes les données reliées au type d'absence		
			TypeAbsence typeConge = new TypeAbsence();
			new TypeAbsenceMapping().map(typeConge, row);
			conge.setTypeConge(typeConge);
		}
		
		
		conge.setAbsNumero(row.get(Q_CONGE.absNumero));

		Timestamp dateDebut = row.get(Q_CONGE.dateDebut);
		if (dateDebut != null) {
			conge.setDateDebut(DateCtrl.dateToStringCompTimestamp(dateDebut));
		}
		Timestamp dateFin = row.get(Q_CONGE.dateFin);
		if (dateFin != null) {
			conge.setDateFin(DateCtrl.dateToStringCompTimestamp(dateFin));
		}
		Timestamp dateComiteMedical = row.get(Q_CONGE.dateComiteMedical);
		if (dateComiteMedical != null) {
			conge.setDateComiteMedical(DateCtrl.dateToStringCompTimestamp(dateComiteMedical));
		}
		Timestamp dateArrete = row.get(Q_CONGE.dateArrete);
		if (dateArrete != null) {
			conge.setDateArrete(DateCtrl.dateToStringCompTimestamp(dateArrete));
		}
		Timestamp dateArreteAnnulation = row.get(Q_CONGE.dateArreteAnnulation);
		if (dateArreteAnnulation != null) {
			conge.setDateArreteAnnulation(DateCtrl.dateToStringCompTimestamp(dateArreteAnnulation));
		}

		conge.setNoArrete(row.get(Q_CONGE.noArrete));
		conge.setNoArreteAnnulation(row.get(Q_CONGE.noArreteAnnulation));
		conge.setObservations(row.get(Q_CONGE.observations));

		// Flag columns hold strings and are turned into booleans by StringCtrl.toBool; the write
		// side reverses this with boolToString.
		conge.setTemRequalifie(StringCtrl.toBool(row.get(Q_CONGE.temRequalifie)));
		conge.setTemProlonge(StringCtrl.toBool(row.get(Q_CONGE.temProlonge)));
		conge.setTemConfirme(StringCtrl.toBool(row.get(Q_CONGE.temConfirme)));
		conge.setTemValide(StringCtrl.toBool(row.get(Q_CONGE.temValide)));

		Timestamp dCreation = row.get(Q_CONGE.dCreation);
		if (dCreation != null) {
			conge.setDateCreation(DateCtrl.dateToStringCompTimestamp(dCreation));
		}
		Timestamp dModification = row.get(Q_CONGE.dModification);
		if (dModification != null) {
			conge.setDateModification(DateCtrl.dateToStringCompTimestamp(dModification));
		}

		conge.setPersIdCreation(row.get(Q_CONGE.persIdCreation));
		conge.setPersIdModification(row.get(Q_CONGE.persIdModification));
	}

	private void mapReadSpecificData(Conge conge, Tuple row) {
		conge.accept(new CongeMappingReadVisitor(row, this));
	}


	/**
	 * A null type leaves typeConge out of the clause. Dates are written only when the string is
	 * non-empty, so an update leaves those columns unchanged and an insert omits them.
	 * Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
	 * IllegalArgumentException for anything else.
	 */
	private <T extends StoreClause<T>> void mapPersistenceCommonData(Conge conge, StoreClause<T> storeClause) {

		storeClause.set(Q_CONGE.noDossierPers, conge.getNoDossierPers());
		
		TypeAbsence typeConge = conge.getTypeConge();
		
		if (typeConge != null) {
			storeClause.set(Q_CONGE.typeConge, typeConge.getcTypeAbsence());
		}
		
		storeClause.set(Q_CONGE.absNumero, conge.getAbsNumero());

		String dateDebut = conge.getDateDebut();
		if (StringUtils.isNotEmpty(dateDebut)) {
			storeClause.set(Q_CONGE.dateDebut, Timestamp.valueOf(dateDebut));
		}
		String dateFin = conge.getDateFin();
		if (StringUtils.isNotEmpty(dateFin)) {
			storeClause.set(Q_CONGE.dateFin, Timestamp.valueOf(dateFin));
		}
		String dateComiteMedical = conge.getDateComiteMedical();
		if (StringUtils.isNotEmpty(dateComiteMedical)) {
			storeClause.set(Q_CONGE.dateComiteMedical, Timestamp.valueOf(dateComiteMedical));
		}
		String dateArrete = conge.getDateArrete();
		if (StringUtils.isNotEmpty(dateArrete)) {
			storeClause.set(Q_CONGE.dateArrete, Timestamp.valueOf(dateArrete));
		}
		String dateArreteAnnulation = conge.getDateArreteAnnulation();
		if (StringUtils.isNotEmpty(dateArreteAnnulation)) {
			storeClause.set(Q_CONGE.dateArreteAnnulation, Timestamp.valueOf(dateArreteAnnulation));
		}

		storeClause.set(Q_CONGE.noArrete, conge.getNoArrete());
		storeClause.set(Q_CONGE.noArreteAnnulation, conge.getNoArreteAnnulation());
		storeClause.set(Q_CONGE.observations, conge.getObservations());

		// Unlike the dates, the four flags are always written, so a false flag is stored
		// explicitly.
		storeClause.set(Q_CONGE.temRequalifie, StringCtrl.boolToString(conge.isTemRequalifie()));
		storeClause.set(Q_CONGE.temProlonge, StringCtrl.boolToString(conge.isTemProlonge()));
		storeClause.set(Q_CONGE.temConfirme, StringCtrl.boolToString(conge.isTemConfirme()));
		storeClause.set(Q_CONGE.temValide, StringCtrl.boolToString(conge.isTemValide()));

		String dCreation = conge.getDateCreation();
		if (StringUtils.isNotEmpty(dCreation)) {
			storeClause.set(Q_CONGE.dCreation, Timestamp.valueOf(dCreation));
		}
		String dModification = conge.getDateModification();
		if (StringUtils.isNotEmpty(dModification)) {
			storeClause.set(Q_CONGE.dModification, Timestamp.valueOf(dModification));
		}

		storeClause.set(Q_CONGE.persIdCreation, conge.getPersIdCreation());
		storeClause.set(Q_CONGE.persIdModification, conge.getPersIdModification());

	}

	/**
	 * Runs after the common columns and hands the visitor the same clause, so its set calls add to
	 * the statement already being built.
	 */
	private <T extends StoreClause<T>> void mapPersistenceSpecificData(Conge conge, StoreClause<T> storeClause) {
		conge.accept(new CongeMappingPersistenceVisitor<T>(storeClause, this));
	}

	public QConge getQConge() {
		return Q_CONGE;
	}

	/**
	 * generatedId is an expression rather than a value, so the database evaluates it when the
	 * insert runs; it is set after all the other columns.
	 */
	public SQLInsertClause getInsertClause(SQLInsertClause clause, Conge conge, SimpleExpression<Integer> generatedId) {
		mapPersistenceData(conge, clause).set(Q_CONGE.idConge, generatedId);
		return clause;
	}

	/**
	 * Sets idConge to the leave's own id along with the other columns. No where condition is added
	 * here, so the caller has to limit the update to the intended row.
	 */
	public SQLUpdateClause getUpdateClause(SQLUpdateClause clause, Conge conge) {
		mapPersistenceData(conge, clause).set(Q_CONGE.idConge, conge.getIdConge());
		return clause;
	}

}
