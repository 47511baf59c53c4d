/*
 * Reads and writes fractioned leave detail rows through Spring's QueryDslJdbcTemplate and maps
 * them to CongeDetailFractionnement with CongeDetailFractionnementMapping. Reads go through
 * CongeDetailFractionnementQuery, joined to the leave table and filtered by leave id, while
 * deletion removes all details of one leave. Saving chooses between insert and update by whether
 * the object's id is null, and an insert writes the generated key back into the object so the next
 * save updates instead of inserting again.
 */
package org.zalmerix.grh.mangue.conge.repository;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;
import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;
import java.util.List;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.grh.mangue.conge.mapping.CongeDetailFractionnementMapping;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlDeleteCallback;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class CongeDetailFractionnementRepository {
	
	private QueryDslJdbcTemplate template;
	private static final QCongeDetailFract Q_CONGE_DETAIL_FRACTIONNEMENT = QCongeDetailFract.congeDetailFract;
	private static final QConge Q_CONGE = QConge.conge;
	
	/**
	 * One mapping instance, built in the constructor, is shared by the insert and update
	 * callbacks; the read method builds a new one of its own.
	 */
	private CongeDetailFractionnementMapping congeDetailFractionnementMapping;
	
	public CongeDetailFractionnementRepository(QueryDslJdbcTemplate template) {
		this.congeDetailFractionnementMapping = new CongeDetailFractionnementMapping();
		this.template = template;
	}
	
	/**
	 * Recuperer les details associes a un conge
	 * @param idConge
	 * @return
	 */
	public List<CongeDetailFractionnement> getDetailFractionnementParConge(final Integer idConge) {
		SQLQuery query = new CongeDetailFractionnementQuery(template).joinConge().sqlQuery();
		// Filters on the leave table's key, which works only because joinConge has added the join
		// first; an idConge with no details gives an empty list.
		query.where(Q_CONGE.idConge.eq(idConge));
		return template.query(query, new CongeDetailFractionnementMapping());
	}
	
	/**
	 * Supprimer les details associes a un conge
	 * @param idConge
	 */
	public void supprimerCongeDetailFractionnementParConge(final Integer idConge) {
		
		// Matches on the detail's own idConge column, so no join is needed, and a leave with no
		// details simply matches no rows.
		template.delete(Q_CONGE_DETAIL_FRACTIONNEMENT, 
								new SqlDeleteCallback() {
											
			@Override
			public long doInSqlDeleteClause(SQLDeleteClause delete) {
				
				return delete
						.where(Q_CONGE_DETAIL_FRACTIONNEMENT.idConge.eq(idConge))
						.execute();
			}
		});
	}

	/**
	 * enregistrer ou creer un detail de conge
	 * @param congeDetailFractionnement
	 */
	public void enregistrerCongeDetailFractionnement(CongeDetailFractionnement congeDetailFractionnement) {
		// A null id marks an object that was never saved; creation then sets the id, so calling
		// this again on the same object updates the row.
		if (congeDetailFractionnement.getId() == null) {
			creerCongeDetailFractionnement(congeDetailFractionnement);
		} else {
			modifierCongeDetailFractionnement(congeDetailFractionnement);
		}
	}
	
	/**
	 * creer un detail conge
	 * @param congeDetailFractionnement
	 */
	private void creerCongeDetailFractionnement(final CongeDetailFractionnement congeDetailFractionnement) {
		
		SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {
			@Override
			public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {
				// Takes the key from SequenceUtils.nextvalInteger for the detail table and passes
				// it to the mapping for the insert; executeWithKey then returns the id column of
				// the new row.
				return congeDetailFractionnementMapping
						.getInsertClause(insert, congeDetailFractionnement, new SequenceUtils().nextvalInteger(Q_CONGE_DETAIL_FRACTIONNEMENT))
						.executeWithKey(Q_CONGE_DETAIL_FRACTIONNEMENT.id); 
		    }
		};
		
		Integer id = template.insertWithKey(Q_CONGE_DETAIL_FRACTIONNEMENT, sqlInsert);
		// Writing the key back is what sends the next enregistrer call down the update path.
		congeDetailFractionnement.setId(id);

	}
    
	
	/**
	 * modifier un conge detail
	 * @param congeDetailFractionnement
	 */
	private void modifierCongeDetailFractionnement(final CongeDetailFractionnement congeDetailFractionnement) {
		
		SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {
			
			@Override
			public long doInSqlUpdateClause(SQLUpdateClause update) {
				// The where on id limits the update to this row; without it the update clause
				// would hit every detail row.
				return congeDetailFractionnementMapping.getUpdateClause(update, congeDetailFractionnement)
						.where(Q_CONGE_DETAIL_FRACTIONNEMENT.id.eq(congeDetailFractionnement.getId())).execute();
			}
		};
		
		template.update(Q_CONGE_DETAIL_FRACTIONNEMENT, sqlUpdate);
	}

}
