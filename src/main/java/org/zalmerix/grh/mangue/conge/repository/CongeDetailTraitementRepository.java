/*
 * Reads and writes leave treatment detail rows through QueryDslJdbcTemplate and maps them to
 * CongeDetailTraitement with CongeDetailTraitementMapping. Deletion works either by leave id,
 * removing every detail of that leave, or by the id of a single detail. Saving chooses between
 * insert and update by whether idDetail is null, and an insert stores the generated key back in
 * the object. The period lookup returns the details of one person's valid leaves that overlap a
 * date range, newest first.
 */
package org.zalmerix.grh.mangue.conge.repository;

import com.mysema.query.BooleanBuilder;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.mangue.conge.mapping.CongeDetailTraitementMapping;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class CongeDetailTraitementRepository {
	
	private QueryDslJdbcTemplate template;
	private static final QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
	private static final QConge Q_CONGE = QConge.conge;
	
	private CongeDetailTraitementMapping congeDetailTraitementMapping;
	
	public CongeDetailTraitementRepository(QueryDslJdbcTemplate template) {
		this.congeDetailTraitementMapping = new CongeDetailTraitementMapping();
		this.template = template;
	}
	
	/**
	 * Supprimer les details associes a un conge
	 * @param idConge
	 */
	public void supprimerCongeDetailTraitementParConge(final Integer idConge) {
		
		// Removes every detail whose idConge matches, in one statement.
		template.delete(Q_CONGE_DETAIL_TRAITEMENT, 
								new SqlDeleteCallback() {
											
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				
				return delete
						.where(Q_CONGE_DETAIL_TRAITEMENT.idConge.eq(idConge))
						.execute();
			}
		});
	}
	
	/**
	 * Supprimer un detail
	 * @param idDetail
	 */
	public void supprimerCongeDetailTraitement(final Integer idDetail) {
		
		// Matches on the detail's own id rather than on its leave.
		template.delete(Q_CONGE_DETAIL_TRAITEMENT, 
								new SqlDeleteCallback() {
											
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				
				return delete
						.where(Q_CONGE_DETAIL_TRAITEMENT.id.eq(idDetail))
						.execute();
			}
		});
	}

	/**
	 * enregistrer ou creer un detail de conge
	 * @param congeDetailTraitement
	 */
	public void enregistrerCongeDetailTraitement(CongeDetailTraitement congeDetailTraitement) {
		// idDetail, not id, is the key tested here: null means the detail is not yet saved, and
		// creation sets it so a repeat call updates.
		if (congeDetailTraitement.getIdDetail() == null) {
			creerCongeDetailTraitement(congeDetailTraitement);
		} else {
			modifierCongeDetailTraitement(congeDetailTraitement);
		}
	}
	
	/**
	 * creer un detail conge
	 * @param congeDetailTraitement
	 */
	private void creerCongeDetailTraitement(final CongeDetailTraitement congeDetailTraitement) {
		
		SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {
			@Override
			public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
				// Takes the next value from SequenceUtils for the detail table, passes it to the
				// mapping for the insert, and returns the id column of the inserted row.
				return congeDetailTraitementMapping
						.getInsertClause(insert, congeDetailTraitement, new SequenceUtils().nextvalInteger(Q_CONGE_DETAIL_TRAITEMENT))
						.executeWithKey(Q_CONGE_DETAIL_TRAITEMENT.id); 
		    }
		};
		
		Integer id = template.insertWithKey(Q_CONGE_DETAIL_TRAITEMENT, sqlInsert);
		// Storing the key back is what routes a later enregistrer call to the update path.
		congeDetailTraitement.setIdDetail(id);

	}
    
	
	/**
	 * modifier un conge detail
	 * @param congeDetailTraitement
	 */
	private void modifierCongeDetailTraitement(final CongeDetailTraitement congeDetailTraitement) {
		
		SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				// The where on idDetail keeps the update to this one row.
				return congeDetailTraitementMapping.getUpdateClause(update, congeDetailTraitement)
						.where(Q_CONGE_DETAIL_TRAITEMENT.id.eq(congeDetailTraitement.getIdDetail())).execute();
			}
		};
		
		template.update(Q_CONGE_DETAIL_TRAITEMENT, sqlUpdate);
	}
	
	/**
	 * Details pour une periode
	 * @param noIndividu
	 * @param dateDebut
	 * @param dateFin
	 * @return
	 */
	public List<CongeDetailTraitement> getDetailsForAgentAndPeriode(Integer noIndividu, Timestamp dateDebut, Timestamp dateFin) {
		
		// Both bounds are optional and strict, forming an overlap test, so a detail that ends
		// exactly on the range start is excluded. For example, with a range of 1 to 31 March, a
		// detail from 31 January to 1 March gives 1 March after 1 March, which is false, so it is
		// left out. With both bounds null, only the person and validity filters apply.
		BooleanBuilder predicateWhere = new BooleanBuilder();
		if (dateDebut != null) 
			predicateWhere.and(Q_CONGE_DETAIL_TRAITEMENT.dateFin.after(dateDebut));
		if (dateFin != null)
			predicateWhere.and(Q_CONGE_DETAIL_TRAITEMENT.dateDebut.before(dateFin));

		// These conditions on the leave table drop details whose leave is missing, belongs to
		// another person, or has a temValide other than "O".
		predicateWhere.and(Q_CONGE.noDossierPers.eq(noIndividu));
		predicateWhere.and(Q_CONGE.temValide.eq("O"));
				
		SQLQuery query = new CongeDetailTraitementQuery(template).leftJoinConge().sqlQuery();
		query.where(predicateWhere);
		// The most recent start date comes first, the reverse of CongeSort's ascending orderings.
		query.orderBy(Q_CONGE_DETAIL_TRAITEMENT.dateDebut.desc());

		return template.query(query, new CongeDetailTraitementMapping());
	}
}
