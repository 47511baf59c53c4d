package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import org.zalmerix.fwkcktlpersonne.common.metier.IPersonne;

/**
 * Ties a titulaire IPersonne and a cible IPersonne to an ITypeNiveauDroit.
 */
public interface IAnnulationDroit {

	IPersonne toPersonneTitulaire();

	IPersonne toPersonneCible();

	ITypeNiveauDroit toTypeNiveauDroit();

}
