/*
 * Turns one result row holding every column of the detail-traitement table into a
 * CongeDetailTraitement. The constructor registers all those columns as the projection. The
 * protected map creates a fresh instance, and the public map fills an instance the caller already
 * holds, so other mappings can reuse it.
 */
package org.zalmerix.grh.mangue.conge;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.types.MappingProjection;
import com.mysema.query.types.Path;

import java.util.List;

import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;

public class CongeDetailTraitementMapping extends MappingProjection<CongeDetailTraitement> {
	/**
	 * Static, so it is initialized when the class loads, before the constructor's call to
	 * getFields reads its columns.
	 */
	private static QCongeDetailTraitement qCongeDetailTraitement = QCongeDetailTraitement.congeDetailTraitement;
	
	
	public CongeDetailTraitementMapping() {
		super(CongeDetailTraitement.class, CongeDetailTraitementMapping.getFields());
	}

	private static Path<?>[] getFields() {
		List<Path<?>> fields = Lists.newArrayList(qCongeDetailTraitement.all());
		return fields.toArray(new Path<?>[fields.size()]);
	}
	
	@Override
	protected CongeDetailTraitement map(Tuple row) {
		CongeDetailTraitement detail = new CongeDetailTraitement();
		return this.map(detail, row); 
	}

	/**
	 * Copies only the start date, end date, rate and id, although every column is selected; the
	 * row's id column goes into idDetail.
	 */
	public CongeDetailTraitement map(CongeDetailTraitement detailTraitement, Tuple row) {
		detailTraitement.setDateDebut(row.get(qCongeDetailTraitement.dateDebut));
		detailTraitement.setDateFin(row.get(qCongeDetailTraitement.dateFin));
		detailTraitement.setTaux(row.get(qCongeDetailTraitement.taux));
		detailTraitement.setIdDetail(row.get(qCongeDetailTraitement.id));
		
		return detailTraitement;
	}
	
	

}
