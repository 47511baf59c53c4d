/*
 * Saves Absences through a QueryDslJdbcTemplate, inserting when the absence has no number yet and
 * updating it otherwise, while AbsencesMapping does the column work. After a save the bean carries
 * its stored number and current audit dates, so saving it again takes the update path.
 */
package org.zalmerix.grh.mangue.absences;

import java.sql.SQLException;

import org.zalmerix.db.commons.repository.SequenceUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.support.q.mangue.QAbsences;
import org.springframework.data.jdbc.query.QueryDslJdbcTemplate;
import org.springframework.data.jdbc.query.SqlInsertWithKeyCallback;
import org.springframework.data.jdbc.query.SqlUpdateCallback;

public class AbsencesRepository {

    private QueryDslJdbcTemplate template;
    private AbsencesMapping absenceMapping = new AbsencesMapping();
    
    private final static QAbsences Q_ABSENCES = QAbsences.absences;

    public AbsencesRepository(QueryDslJdbcTemplate template) {
    	this.template = template;
    }
    
	/**
	 * Enregistre une absence en base (création ou modification)
	 * 
	 * @param absence - L'absence à enregistrer
	 */
	public void enregistrerAbsence(final Absences absence) {		
		
		if (absence.getNoAbsence() == null) {
			creerAbsence(absence);
		} else {
			modifierAbsence(absence);
		}
	}
	
	private void creerAbsence(final Absences absence) {
		
		// The audit dates are stamped on the bean before the insert clause is built, so that
		// mapPersistenceData writes them.
		absence.setDateCreation(DateUtils.today());
		absence.setDateModification(DateUtils.today());
		
		SqlInsertWithKeyCallback<Long> sqlInsert = new SqlInsertWithKeyCallback<Long>() {
			
			@Override
			public Long doInSqlInsertWithKeyClause(com.mysema.query.sql.dml.SQLInsertClause insert) throws SQLException {
				// The sequence's next value fills absNumero inside the statement, and
				// executeWithKey returns that key, which is then copied back into the bean.
				return absenceMapping.getInsertClause(insert, absence, new SequenceUtils().nextval(Q_ABSENCES))
						.executeWithKey(Q_ABSENCES.absNumero);
			};
		};

		Long id = template.insertWithKey(Q_ABSENCES, sqlInsert);

		absence.setNoAbsence(id);
	}

	private void modifierAbsence(final Absences absence) {

		// Only the modification date is refreshed; the creation date is written back exactly as
		// the bean holds it.
		absence.setDateModification(DateUtils.today());
		
		SqlUpdateCallback sqlUpdate = new SqlUpdateCallback() {

			@Override
			public long doInSqlUpdateClause(com.mysema.query.sql.dml.SQLUpdateClause update) {
				return absenceMapping.getUpdateClause(update, absence)
				.where(Q_ABSENCES.absNumero.eq(absence.getNoAbsence()))
				.execute();
			}
		};

		template.update(Q_ABSENCES, sqlUpdate);
	}


}
