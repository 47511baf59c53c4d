/*
 * Forwards key lookups unchanged to the injected ParametreRepository, including its null for an
 * unknown key.
 */
package org.zalmerix.grh.parametre;

import org.springframework.beans.factory.annotation.Autowired;

public class ParametreService implements IParametreService {

	@Autowired
	private ParametreRepository repository;
	
	@Override
	public Parametre getParametrePourCle(String cle) {
		return repository.getParametrePourCle(cle);
	}

}
