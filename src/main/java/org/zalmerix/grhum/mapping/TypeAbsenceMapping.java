package org.zalmerix.grhum.mapping;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.MappingProjection;

import org.zalmerix.grhum.modele.TypeAbsence;
import org.zalmerix.ref.support.q.grhum.QTypeAbsence;

/**
 * Maps a row carrying the columns of the absence type table to a TypeAbsence.
 */
public class TypeAbsenceMapping extends MappingProjection<TypeAbsence> {

	private static final long serialVersionUID = 1L;

	private static final QTypeAbsence Q_TYPE_ABSENCE = QTypeAbsence.typeAbsence;

	public TypeAbsenceMapping() {
		super(TypeAbsence.class, getField());
	}

	private static Expression<?>[] getField() {
		return Q_TYPE_ABSENCE.all();
	}

	@Override
	protected TypeAbsence map(Tuple row) {
		return map(new TypeAbsence(), row);
	}

	/**
	 * Fills the given instance from the row and returns it.
	 */
	public TypeAbsence map(TypeAbsence typeAbsence, Tuple row) {
		typeAbsence.setcTypeAbsence(row.get(Q_TYPE_ABSENCE.cTypeAbsence));
		return typeAbsence;
	}

}
