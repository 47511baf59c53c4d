/*
 * Checks the year and the corps before delegating grade reads to GradeRepository; saving passes
 * through with no checks.
 */
package org.zalmerix.grh.carriere.grade;

import java.util.List;

import javax.validation.ValidationException;

import org.zalmerix.grh.carriere.corps.CorpsRead;
import org.springframework.beans.factory.annotation.Autowired;

public class GradeService implements IGradeService {
	
	@Autowired
	private GradeRepository repository ;

	@Override
	public List<GradeRead> getGrades(CorpsRead corps, Integer annee) {
		if (annee == null) {
			throw new ValidationException("L'année universitaire est manquante");
		}	
		
		// A corps without a code is also rejected, since the query compares the grade's corps code
		// against it.
		if (corps== null || corps.getCode() == null) {
			throw new ValidationException("Le corps est manquant");
		}
		
		return repository.getGrades(corps, annee);
	}

	@Override
	public GradeRead enregistrerGrade(GradeRead grade) {
		return repository.enregistrerGrade(grade);
	}

}
