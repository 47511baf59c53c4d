/*
 * Saves maternity declarations through a QueryDslJdbcTemplate, choosing insert or update from
 * whether the declaration already has a key. Both paths stamp audit dates on the passed object
 * before DeclarationMaterniteMapping builds the clause. An insert writes the generated key back,
 * so a later save of the same object becomes an update.
 */
package org.zalmerix.grh.mangue.declaration;

import com.mysema.query.sql.dml.SQLInsertClause;
import com.mysema.query.sql.dml.SQLUpdateClause;

import java.sql.SQLException;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.support.q.mangue.QDeclarationMaternite;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class DeclarationMaterniteRepository {
	
	private QueryDslJdbcTemplate template;
	
	private DeclarationMaterniteMapping declarationMaterniteMapping = new DeclarationMaterniteMapping();
	
	private static final QDeclarationMaternite Q_DECLARATION_MATERNITE = QDeclarationMaternite.declarationMaternite;

	public DeclarationMaterniteRepository(QueryDslJdbcTemplate template) {
		this.template = template;
	}
	
	
	public void enregistrerDeclarationMaternite(DeclarationMaternite declaration) {
		if (declaration.getDmatOrdre() == null) {
			creerDeclaration(declaration);
		} else {
			modifierDeclaration(declaration);
		}
	}
	
	
	
	/**
	 * Sets both audit dates to today, then inserts with a key drawn from the table's sequence.
	 * executeWithKey on the key column returns that key, and it is stored on the declaration.
	 */
	private void creerDeclaration(final DeclarationMaternite declaration) {

		declaration.setDateCreation(DateUtils.today());
		declaration.setDateModification(DateUtils.today());
		
        SqlInsertWithKeyCallback<Integer> sqlInsert = new SqlInsertWithKeyCallback<Integer>() {

            @Override
            public Integer doInSqlInsertWithKeyClause(SQLInsertClause insert) throws SQLException {

              	return declarationMaterniteMapping.getInsertClause(insert, declaration,
              			new SequenceUtils().nextvalInteger(Q_DECLARATION_MATERNITE)).executeWithKey(
              					Q_DECLARATION_MATERNITE.dmatOrdre);
              			
              }
        };

        final Integer id = template.insertWithKey(Q_DECLARATION_MATERNITE, sqlInsert);
        declaration.setDmatOrdre(id);
        
	}
	
	
	
	/**
	 * Only the modification date is refreshed. The creation date already on the object is written
	 * back unchanged, and the where clause limits the update to the row with this key.
	 */
	private void modifierDeclaration(final DeclarationMaternite declaration) {

		declaration.setDateModification(DateUtils.today());
		
        SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {

            public long doInSqlUpdateClause(SQLUpdateClause update) {
                return declarationMaterniteMapping.getUpdateClause(update, declaration).where(
                		Q_DECLARATION_MATERNITE.dmatOrdre.eq(declaration.getDmatOrdre())).execute();
            }
        };

		template.update(Q_DECLARATION_MATERNITE, sqlUpdate);

	}
	
	

}
