/*
 * Converts leave records (Conge) between Querydsl query rows and domain objects, in both
 * directions. On read, map builds the concrete Conge subtype chosen by the row's type code, fills
 * the columns shared by all leaves, then lets a read visitor fill the fields that belong to that
 * subtype. On write, getInsertClause and getUpdateClause fill an insert or update clause with the
 * shared columns, then a persistence visitor adds the subtype columns, and the key is set last.
 * convertTuplesToConges hands rows to CongeFlattenMapping, which groups joined child rows before
 * building the leaves.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.dml.StoreClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlwebapp.common.util.StringCtrl;
import org.zalmerix.grh.mangue.absences.Absences;
import org.zalmerix.grh.mangue.absences.AbsencesMapping;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.mangue.conge.modele.CongeRepartEnfant;
import org.zalmerix.grh.support.q.mangue.QAbsences;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QCongeRepartEnfant;
import org.zalmerix.grh.support.q.mangue.QDeclarationMaternite;
import org.zalmerix.grhum.mapping.TypeAbsenceMapping;
import org.zalmerix.grhum.modele.TypeAbsence;
import org.zalmerix.ref.support.q.grhum.QEnfant;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;

public class CongeMapping extends MappingProjection<Conge> {


    /**
     * Used only by convertTuplesToConges to group child rows and assemble leaves.
     */
    private CongeFlattenMapping congeFlattenMapping = new CongeFlattenMapping();

	private static final QConge Q_CONGE = QConge.conge;
	private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;

    private static final QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
    private static final QCongeRepartEnfant Q_CONGE_REPART_ENFANT = QCongeRepartEnfant.congeRepartEnfant;
    private static final QEnfant Q_ENFANT = QEnfant.enfant;
	private static final QAbsences Q_ABSENCES = QAbsences.absences;
	private static final QDeclarationMaternite Q_DECLARATION_MATERNITE = QDeclarationMaternite.declarationMaternite;
	private static final QCongeDetailFract Q_CONGE_DETAIL_FRACTIONNEMENT = QCongeDetailFract.congeDetailFract;
	/**
	 * Second alias on the leave table, so a query can join a leave to the leave that cancels it.
	 * Only its idConge is projected, and it is read back into idCongeAnnulant.
	 */
	private static final QConge Q_CONGE_ANNULANT = new QConge("congeAnnulant");

	/**
	 * Projects the full path list, the same array that getFields returns.
	 */
	public CongeMapping() {
			super(Conge.class, getField());
	}

	/**
	 * Takes a caller-chosen projection, such as getFieldsForConsultation, in place of the full
	 * path list.
	 */
	public CongeMapping(Expression<?>[]... expr) {
			super(Conge.class, expr);
	}

	private static Path<?>[] getField() {
			return listPath();
	}

	public Path<?>[] getFieldsForConsultation() {
			return listPathConsultation();
	}

	public Path<?>[] getFields() {
			return listPath();
	}

	/**
	 * Projects every column of the leave table and of each joined table, plus the cancelling
	 * leave's id. A single result row can therefore carry a leave together with one row of each
	 * child table.
	 */
	private static Path<?>[] listPath() {

			final List<Path<?>> paths = Lists.newArrayList(Q_CONGE.all());

			paths.addAll(Arrays.asList(Q_TYPE_ABSENCE.all()));

            paths.addAll(Arrays.asList(Q_CONGE_DETAIL_TRAITEMENT.all()));
            paths.addAll(Arrays.asList(Q_CONGE_REPART_ENFANT.all()));
            paths.addAll(Arrays.asList(Q_ENFANT.all()));
			paths.addAll(Arrays.asList(Q_ABSENCES.all()));
			paths.addAll(Arrays.asList(Q_DECLARATION_MATERNITE.all()));
			paths.addAll(Arrays.asList(Q_CONGE_DETAIL_FRACTIONNEMENT.all()));

			paths.add(Q_CONGE_ANNULANT.idConge);

			return paths.toArray(new Path<?>[paths.size()]);
	}

	/**
	 * A narrower projection: leave, absence type, treatment detail and absence columns only. It
	 * leaves out child, child-link, maternity declaration and fractionation columns, and the
	 * cancelling leave's id.
	 */
	private static Path<?>[] listPathConsultation() {

		final List<Path<?>> paths = Lists.newArrayList(Q_CONGE.all());

		paths.addAll(Arrays.asList(Q_TYPE_ABSENCE.all()));

        paths.addAll(Arrays.asList(Q_CONGE_DETAIL_TRAITEMENT.all()));
        paths.addAll(Arrays.asList(Q_ABSENCES.all()));

		return paths.toArray(new Path<?>[paths.size()]);

	}

	/**
	 * The instance must be created first, because its subtype depends on the row's type code. The
	 * shared columns are filled before the subtype-specific ones.
	 */
	@Override
	public Conge map(Tuple row) {

		Conge conge = getNewInstance(row);

		mapReadCommonData(conge, row);
		mapReadSpecificData(conge, row);

		return conge;

	}

	/**
	 * Returns the same clause it was given, so callers can chain the key assignment onto it.
	 */
	private <T extends StoreClause<T>> StoreClause<T> mapPersistenceData(Conge conge, StoreClause<T> storeClause) {

		mapPersistenceCommonData(conge, storeClause);
		mapPersistenceSpecificData(conge, storeClause);

		return storeClause;

	}

	/**
	 * The leave type code from the row selects which Conge subclass the CongeUtils factory
	 * creates.
	 */
	private Conge getNewInstance(Tuple row) {
		return CongeUtils.getInstance().getNewInstance(row.get(Q_CONGE.typeConge));
	}

	public void mapReadCommonData(final Conge conge, final Tuple row) {

		conge.setIdConge(row.get(Q_CONGE.idConge));

		conge.setNoDossierPers(row.get(Q_CONGE.noDossierPers));

		// The nested absence type is built only when the leave row has a type code.
		// TypeAbsenceMapping reads it from this same row, which is why both projections include
		// the absence type columns.
		if (row.get(Q_CONGE.typeConge) != null) {
			TypeAbsence typeConge = new TypeAbsence();
			new TypeAbsenceMapping().map(typeConge, row);
			conge.setTypeConge(typeConge);
		}

		// Likewise, the absence is built only when an absence number is present, and its columns
		// come from the same row.
		if (row.get(Q_CONGE.absNumero) != null) {
			Absences absence = new Absences();
			new AbsencesMapping().map(absence, row);
			conge.setAbsence(absence);
		}

		// Null dates are skipped, so the object keeps whatever value it was created with instead
		// of being set to null.
		final Timestamp dateDebut = row.get(Q_CONGE.dateDebut);
		if (dateDebut != null) {
			conge.setDateDebut(dateDebut);
		}

		final Timestamp dateFin = row.get(Q_CONGE.dateFin);
		if (dateFin != null) {
			conge.setDateFin(dateFin);
		}

		final Timestamp dateArrete = row.get(Q_CONGE.dateArrete);
		if (dateArrete != null) {
			conge.setDateArrete(dateArrete);
		}

		final Timestamp dateArreteAnnulation = row.get(Q_CONGE.dateArreteAnnulation);
		if (dateArreteAnnulation != null) {
			conge.setDateArreteAnnulation(dateArreteAnnulation);
		}

		conge.setNoArrete(row.get(Q_CONGE.noArrete));

		conge.setNoArreteAnnulation(row.get(Q_CONGE.noArreteAnnulation));

		conge.setObservations(row.get(Q_CONGE.observations));

		// Flag columns are stored as strings and turned into booleans by StringCtrl.toBool. The
		// write side uses boolToString.
		conge.setTemRequalifie(StringCtrl.toBool(row.get(Q_CONGE.temRequalifie)));

		conge.setTemProlonge(StringCtrl.toBool(row.get(Q_CONGE.temProlonge)));

		conge.setTemConfirme(StringCtrl.toBool(row.get(Q_CONGE.temConfirme)));

		conge.setTemValide(StringCtrl.toBool(row.get(Q_CONGE.temValide)));

		final Timestamp dCreation = row.get(Q_CONGE.dCreation);
        if (dCreation != null) {
            conge.setDateCreation(dCreation);
        }

        final Timestamp dModification = row.get(Q_CONGE.dModification);
        if (dModification != null) {
            conge.setDateModification(dModification);
        }

        conge.setPersIdCreation(row.get(Q_CONGE.persIdCreation));

        conge.setPersIdModification(row.get(Q_CONGE.persIdModification));

        conge.setIdCongeAnnulation(row.get(Q_CONGE.idCongeAnnulation));

		// Comes from the self-join alias. It is stored apart from idCongeAnnulation, which is the
		// leave table's own column.
		conge.setIdCongeAnnulant(row.get(Q_CONGE_ANNULANT.idConge));

	}

	private void mapReadSpecificData(final Conge conge, final Tuple row) {

		// Double dispatch: the concrete subtype's accept calls the visitor method for its own
		// class, which reads that subtype's columns from the row.
		conge.accept(new CongeMappingReadVisitor(row));

	}

	/**
	 * Type and absence are added to the clause only when non-null, so on update a null leaves the
	 * stored column untouched. Null dates, by contrast, are written explicitly as SQL NULL.
	 */
	private <T extends StoreClause<T>> void mapPersistenceCommonData(final Conge conge, final StoreClause<T> storeClause) {

		storeClause.set(Q_CONGE.noDossierPers, conge.getNoDossierPers());

		TypeAbsence typeConge = conge.getTypeConge();
		if (typeConge != null) {
			storeClause.set(Q_CONGE.typeConge, typeConge.getcTypeAbsence());
		}

		Absences absence = conge.getAbsence();
		if (absence != null) {
			storeClause.set(Q_CONGE.absNumero, absence.getNoAbsence());
		}

		Date dateDebut = conge.getDateDebut();
		if (dateDebut != null) {
			// The Date is copied into a Timestamp through its millisecond value, which keeps the
			// time of day.
			storeClause.set(Q_CONGE.dateDebut, new Timestamp(dateDebut.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dateDebut);

		Date dateFin = conge.getDateFin();
		if (dateFin != null) {
			storeClause.set(Q_CONGE.dateFin, new Timestamp(dateFin.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dateFin);

		Date dateArrete = conge.getDateArrete();
		if (dateArrete != null) {
			storeClause.set(Q_CONGE.dateArrete, new Timestamp(dateArrete.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dateArrete);

		Date dateArreteAnnulation = conge.getDateArreteAnnulation();
		if (dateArreteAnnulation != null) {
			storeClause.set(Q_CONGE.dateArreteAnnulation, new Timestamp(dateArreteAnnulation.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dateArreteAnnulation);

		storeClause.set(Q_CONGE.noArrete, conge.getNoArrete());

		storeClause.set(Q_CONGE.noArreteAnnulation, conge.getNoArreteAnnulation());

		storeClause.set(Q_CONGE.observations, conge.getObservations());

		// Each flag is written back through boolToString, the counterpart of toBool on read.
		storeClause.set(Q_CONGE.temRequalifie, StringCtrl.boolToString(conge.isTemRequalifie()));

		storeClause.set(Q_CONGE.temProlonge, StringCtrl.boolToString(conge.isTemProlonge()));

		storeClause.set(Q_CONGE.temConfirme, StringCtrl.boolToString(conge.isTemConfirme()));

		storeClause.set(Q_CONGE.temValide, StringCtrl.boolToString(conge.isTemValide()));

		// Creation and modification dates follow the same null-to-NULL rule as the leave dates
		// above.
		Date dCreation = conge.getDateCreation();
		if (dCreation != null) {
			storeClause.set(Q_CONGE.dCreation, new Timestamp(dCreation.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dCreation);

		Date dModification = conge.getDateModification();
		if (dModification != null) {
			storeClause.set(Q_CONGE.dModification, new Timestamp(dModification.getTime()));
		} else
			storeClause.setNull(Q_CONGE.dModification);

		storeClause.set(Q_CONGE.persIdCreation, conge.getPersIdCreation());

		storeClause.set(Q_CONGE.persIdModification, conge.getPersIdModification());

		storeClause.set(Q_CONGE.idCongeAnnulation, conge.getIdCongeAnnulation());

	}

	private <T extends StoreClause<T>> void mapPersistenceSpecificData(final Conge conge, final StoreClause<T> storeClause) {

		// Receives the same clause, so subtype columns are added to the statement that already
		// holds the shared columns.
		conge.accept(new CongeMappingPersistenceVisitor<>(storeClause));

	}

	public QConge getQConge() {

		return Q_CONGE;

	}

	/**
	 * The key is not set by mapPersistenceData. Here it is taken from the generatedId expression,
	 * so the database computes it during the insert.
	 */
	public SQLInsertClause getInsertClause(final SQLInsertClause clause, final Conge conge, final SimpleExpression<Integer> generatedId) {
		mapPersistenceData(conge, clause).set(Q_CONGE.idConge, generatedId);
		return clause;
	}

	/**
	 * Sets idConge to the object's own id. No where condition is added to the clause here.
	 */
	public SQLUpdateClause getUpdateClause(final SQLUpdateClause clause, final Conge conge) {
		mapPersistenceData(conge, clause).set(Q_CONGE.idConge, conge.getIdConge());
		return clause;
	}

    /**
     * Builds three maps, each from an Integer key to a list of child records: treatment details,
     * child links and fractionation details. tuplesToConges then receives the rows together with
     * these maps to assemble the leaves.
     */
    public List<Conge> convertTuplesToConges(final List<Tuple> tuples) {

        final Map<Integer, List<CongeDetailTraitement>> detailTraitementParConge = congeFlattenMapping.flattenDetailTraitement(tuples);
        final Map<Integer, List<CongeRepartEnfant>> repartEnfantParConge = congeFlattenMapping.flattenRepartEnfant(tuples);
        final Map<Integer, List<CongeDetailFractionnement>> detailFractionnementParConge = congeFlattenMapping.flattenDetailFractionnement(tuples);

        return congeFlattenMapping.tuplesToConges(tuples, detailTraitementParConge, repartEnfantParConge, detailFractionnementParConge);

    }

}
