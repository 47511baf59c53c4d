/*
 * Reads, counts, saves and deletes rows of the Q_ANCIENNETE table through a QueryDSL JDBC template
 * passed in at construction. Most reads left-join the career-element table on noDossierPers,
 * noSeqCarriere and noSeqElement and map rows with AncienneteMappingWithEltCarriere. Reads by id,
 * by arrêté number and of the whole table use AncienneteMapping with no join.
 * enregistrerAnciennete chooses insert or update from the entity's id and stamps audit fields on
 * the entity before the shared ancienneteMapping builds the SQL clause.
 */
package org.zalmerix.grh.anciennete;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.support.q.mangue.QAnciennete;
import org.zalmerix.grh.support.q.mangue.QElementCarriere;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

/**
 * Repository associé à l'entité {@link Anciennete}.
 *
 *
 */
public class AncienneteRepository {

	private QueryDslJdbcTemplate template;
	
	private final static QAnciennete Q_ANCIENNETE = QAnciennete.anciennete;
	private final static QElementCarriere Q_ELEMENT_CARRIERE = QElementCarriere.elementCarriere;

	/**
	 * This one instance only builds the update and insert clauses; each read method creates a
	 * fresh mapping instead.
	 */
	private AncienneteMappingWithEltCarriere ancienneteMapping = new AncienneteMappingWithEltCarriere();
	
	public AncienneteRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}
	
	/**
	 * Counts rows of one career with temValide "O" and a null noSeqElement. Because an SQL
	 * equality with null never holds, the left join finds no element for these rows, so each
	 * counted row is one Q_ANCIENNETE row.
	 */
	public Integer getNbAnciennetesNonUtiliseesPourCarriere(Integer noDossierPers, Integer noSeqCarriere) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.noSeqCarriere.eq(noSeqCarriere), 
						Q_ANCIENNETE.noSeqElement.isNull(),
						Q_ANCIENNETE.temValide.eq("O"));
		
		// The template returns a long, and the cast to int keeps only its low 32 bits.
		return new Integer((int)template.count(query));
	}
	
	/**
	 * The left join keeps valid rows that have no matching element, so rows attached to an element
	 * and rows not attached to one are both returned.
	 */
	public List<Anciennete> getAnciennetesPourCarriere(Integer noDossierPers, Integer noSeqCarriere) {
		// Each orderBy call adds a sort key after the previous ones: temUtilise ascending, so "N"
		// rows come before "O" rows, then type ascending, then annee descending. For example, two
		// "N" rows of type 1 with annee 5 and 7 are listed 7 first.
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.noSeqCarriere.eq(noSeqCarriere), 
						Q_ANCIENNETE.temValide.eq("O"))
	            .orderBy(Q_ANCIENNETE.temUtilise.asc())
				.orderBy(Q_ANCIENNETE.type.asc())
				.orderBy(Q_ANCIENNETE.annee.desc());

		return template.query(query, new AncienneteMappingWithEltCarriere());
	}

	/**
	 * Returns every row with no filter, including rows whose temValide is not "O".
	 */
	public List<Anciennete> getAnciennetes() {
		return template.query(template.newSqlQuery().from(Q_ANCIENNETE), new AncienneteMapping());
	}

	/**
	 * Looks up one row by primary key, with no join.
	 */
	public Anciennete getAncienneteParId(Long idAnciennete) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.where(Q_ANCIENNETE.idAnciennete.eq(idAnciennete));
		
		return template.queryForObject(query, new AncienneteMapping());
	}
	
	/**
	 * Unlike the other career reads, this one has no temValide or temUtilise filter, so invalid
	 * and used rows of the element are returned as well.
	 */
	public List<Anciennete> getAnciennetesPourElementCarriere(Integer noDossierPers, Integer noSeqCarriere, Integer noSeqElement) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.noSeqCarriere.eq(noSeqCarriere), Q_ANCIENNETE.noSeqElement.eq(noSeqElement));

		return template.query(query, new AncienneteMappingWithEltCarriere());
	}
	
	/**
	 * Matches all careers of the dossier by corps code and keeps only type 2 rows with temValide
	 * "O" and temUtilise "N".
	 */
	public List<Anciennete> getConservationsNonUtilisees(Integer noDossierPers, String cCorps) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.cCorps.eq(cCorps),
						Q_ANCIENNETE.type.eq(Integer.valueOf(2)), Q_ANCIENNETE.temValide.eq("O"),
						Q_ANCIENNETE.temUtilise.eq("N"));

		return template.query(query, new AncienneteMappingWithEltCarriere());
	}
	
	/**
	 * Same shape as getConservationsNonUtilisees, but keyed on grade code and type 1.
	 */
	public List<Anciennete> getReductionsNonUtilisees(Integer noDossierPers, String cGrade) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.cGrade.eq(cGrade),
						Q_ANCIENNETE.type.eq(Integer.valueOf(1)), Q_ANCIENNETE.temValide.eq("O"),
						Q_ANCIENNETE.temUtilise.eq("N"));
		
		return template.query(query, new AncienneteMappingWithEltCarriere());
	}
	
	/**
	 * Filters on all three keys plus the given type, restricted to temValide "O" and temUtilise
	 * "N".
	 */
	public List<Anciennete> getAnciennetesTypeNonUtiliseesPourElementCarriere(final int type, final Integer noDossierPers, 
			final Integer noSeqCarriere, final Integer noSeqElement) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.leftJoin(Q_ELEMENT_CARRIERE)
				.on(Q_ELEMENT_CARRIERE.noDossierPers.eq(Q_ANCIENNETE.noDossierPers), Q_ELEMENT_CARRIERE.noSeqCarriere.eq(Q_ANCIENNETE.noSeqCarriere), 
						Q_ELEMENT_CARRIERE.noSeqElement.eq(Q_ANCIENNETE.noSeqElement))
				.where(Q_ANCIENNETE.noDossierPers.eq(noDossierPers), Q_ANCIENNETE.noSeqCarriere.eq(noSeqCarriere), 
						Q_ANCIENNETE.noSeqElement.eq(noSeqElement), Q_ANCIENNETE.type.eq(type),
						Q_ANCIENNETE.temValide.eq("O"),
						Q_ANCIENNETE.temUtilise.eq("N"));
		
		return template.query(query, new AncienneteMappingWithEltCarriere());
	}

	/**
	 * Returns the same instance it received. After an insert it also carries the new id, and on
	 * either path its audit fields have been overwritten.
	 */
	public Anciennete enregistrerAnciennete(Anciennete anciennete, Long persIdCreationModification) {
		if (anciennete.getIdAnciennete() == null) {
			creerAnciennete(anciennete, persIdCreationModification);
		} else {
			modifierAnciennete(anciennete, persIdCreationModification);
		}
		
		return anciennete;
	}
	
	/**
	 * The audit fields are set before the callback runs, so the update clause built from the
	 * entity writes them. The row is matched by idAnciennete and the affected-row count is
	 * discarded, so an id with no row updates nothing and reports nothing.
	 */
	private void modifierAnciennete(final Anciennete anciennete, Long persIdModification) {
		anciennete.setDModification(new Date());
		anciennete.setPersIdModification(persIdModification);
		
		template.update(Q_ANCIENNETE, new SqlUpdateCallback() {
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				return ancienneteMapping.getUpdateClause(update, anciennete).where(
						Q_ANCIENNETE.idAnciennete.eq(anciennete.getIdAnciennete())).execute();
			}
		});
	}

	/**
	 * dCreation and dModification come from two separate Date instances, so they can differ by a
	 * few milliseconds. persIdModification is not touched here.
	 */
	private void creerAnciennete(final Anciennete anciennete, Long persIdCreation) {
		anciennete.setDCreation(new Date());
		anciennete.setDModification(new Date());
		anciennete.setPersIdCreation(persIdCreation);
		
		Long id = template.insertWithKey(Q_ANCIENNETE, new SqlInsertWithKeyCallback<Long>() {
			@Override
			public Long doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
				// The id given to the insert clause comes from SequenceUtils.nextval for the
				// table, and executeWithKey reads the idAnciennete key back from the statement.
				return ancienneteMapping.getInsertClause(insert, anciennete, new SequenceUtils().nextval(Q_ANCIENNETE)).executeWithKey(Q_ANCIENNETE.idAnciennete);
			}
		});
		
		// Writing the key back means a later enregistrerAnciennete call on the same object takes
		// the update path.
		anciennete.setIdAnciennete(id);
	}

	/**
	 * The deleted-row count is discarded, so an unknown id is not reported.
	 */
	public void supprimerAnciennete(final Long idAnciennete) {
		template.delete(Q_ANCIENNETE, new SqlDeleteCallback() {
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				return delete.where(Q_ANCIENNETE.idAnciennete.eq(idAnciennete)).execute();
			}
		});
	}

	/**
	 * Matches noArrete exactly, with no join and no validity filter.
	 */
	public List<Anciennete> getAnciennetesParNoArrete(String noArrete) {
		SQLQuery query = template
				.newSqlQuery()
				.from(Q_ANCIENNETE)
				.where(Q_ANCIENNETE.noArrete.eq(noArrete));
		
		return template.query(query, new AncienneteMapping());
	}
}
