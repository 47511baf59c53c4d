/*
 * Contract that links a holder person, a target person and a rights-level type, each given by a
 * read-only accessor.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.IPersonne;

public interface IAnnulationDroit {

	IPersonne toPersonneTitulaire();

	IPersonne toPersonneCible();

	ITypeNiveauDroit toTypeNiveauDroit();

}
