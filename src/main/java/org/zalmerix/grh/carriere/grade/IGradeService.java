/*
 * Service contract for listing a corps's grades valid in a given year, and for saving a grade.
 */
package org.zalmerix.grh.carriere.grade;

import java.util.List;

import org.zalmerix.grh.carriere.corps.CorpsRead;

public interface IGradeService {

	public List<GradeRead> getGrades(CorpsRead corps, Integer annee) ;
	
	public GradeRead enregistrerGrade(GradeRead grade);

}
