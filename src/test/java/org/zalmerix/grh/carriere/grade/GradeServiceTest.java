/*
 * Checks IGradeService over GRHUM.GRADE: the grades of a corps still open in a year, the refusal
 * of incomplete arguments, and the insertion of a grade.
 */
package org.zalmerix.grh.carriere.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.validation.ValidationException;

import org.junit.Test;
import org.zalmerix.grh.GRHTestBase;
import org.zalmerix.grh.carriere.corps.CorpsRead;

public class GradeServiceTest extends GRHTestBase {

	@Test
	public void getGradesGivesTheOpenGradesOfTheCorps() {
		String insert = "INSERT INTO GRHUM.GRADE (C_GRADE, C_CORPS, LL_GRADE, D_FERMETURE) VALUES (?, ?, ?, ?)";
		sql(insert, "MCFN", "MCF", "MCF normale", null);
		sql(insert, "MCFHC", "MCF", "MCF hors classe", Timestamp.valueOf("2021-01-01 00:00:00"));
		sql(insert, "MCF2", "MCF", "MCF 2e classe", Timestamp.valueOf("2010-01-01 00:00:00"));
		sql(insert, "PR1", "PR", "PR 1re classe", null);
		IGradeService service = bean(IGradeService.class);
		// For MCF in 2020, MCF2 (closed in 2010) drops out and PR1 belongs to another corps.
		// MCFHC, closing on 2021-01-01, and MCFN, never closed, remain in that order.
		List<GradeRead> grades = service.getGrades(new CorpsRead("MCF"), 2020);
		assertEquals(2, grades.size());
		assertEquals("MCFHC", grades.get(0).getCode());
		assertEquals("MCF", grades.get(0).getCorps().getCode());
		assertEquals("MCF normale", grades.get(1).getLibelle());
		// A null year, a null corps and a corps without a code must each raise
		// ValidationException.
		for (Object[] refus : new Object[][] { { new CorpsRead("MCF"), null }, { null, 2020 }, { new CorpsRead(), 2020 } }) {
			try {
				service.getGrades((CorpsRead) refus[0], (Integer) refus[1]);
				fail();
			} catch (ValidationException e) {
				// expected
			}
		}
	}

	@Test
	public void enregistrerGradeInsertsTheRow() {
		GradeRead grade = new GradeRead("MCFN");
		grade.setLibelle("MCF normale");
		grade.setCorps(new CorpsRead("MCF"));
		bean(IGradeService.class).enregistrerGrade(grade);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GRHUM.GRADE");
		assertEquals("MCF", row.get("C_CORPS"));
		assertEquals("MCF normale", row.get("LL_GRADE"));
		// The saved grade has no closing date, so it reads back as open in 2020.
		assertEquals("MCF normale", bean(IGradeService.class).getGrades(new CorpsRead("MCF"), 2020).get(0).getLibelle());
	}

}
