package org.zalmerix.grh.anciennete;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.grh.mangue.elementCarriere.ElementCarriere;
import org.zalmerix.grh.mangue.elementCarriere.ElementCarriereMapping;
import org.zalmerix.grh.support.q.mangue.QAnciennete;
import org.zalmerix.grh.support.q.mangue.QElementCarriere;

/**
 * Mapping QueryDSL -> {@link Anciennete} with its career element, for queries that left join the
 * element_carriere table on the anciennete row. Without a matching element, the anciennete keeps a
 * null element.
 */
public class AncienneteMappingWithEltCarriere extends AncienneteMapping {

	private static final long serialVersionUID = 4128395560213871176L;

	private static final QElementCarriere Q_ELEMENT_CARRIERE = QElementCarriere.elementCarriere;

	private final ElementCarriereMapping elementCarriereMapping = new ElementCarriereMapping();

	public AncienneteMappingWithEltCarriere() {
		super(getFields());
	}

	private static Path<?>[] getFields() {
		List<Path<?>> fields = Lists.<Path<?>>newArrayList(QAnciennete.anciennete.all());
		fields.addAll(Lists.<Path<?>>newArrayList(Q_ELEMENT_CARRIERE.all()));
		return fields.toArray(new Path<?>[fields.size()]);
	}

	@Override
	protected Anciennete map(Tuple row) {
		Anciennete anciennete = map(new Anciennete(), row);
		// The left join gives null element columns when no element matches.
		if (row.get(Q_ELEMENT_CARRIERE.noSeqElement) != null) {
			anciennete.setElementCarriere(elementCarriereMapping.map(new ElementCarriere(), row));
		}
		return anciennete;
	}

}
