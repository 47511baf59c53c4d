/*
 * Declares reads of distinctions, their levels and one person's distinctions, plus saving and
 * deleting a person's distinction by its sequence number.
 */
package org.zalmerix.grh.individu.distinction;

import java.util.List;

public interface IIndividuDistinctionService {

    List<Distinction> getDistinctions();

    Distinction getDistinction(String codeDistinction);

    List<DistinctionNiveau> getDistinctionNiveaux();

	List<IndividuDistinction> getIndividuDistinctions(Integer noIndividu);

	IndividuDistinction enregistrerUneDistinction(IndividuDistinction individuDistinction);

    void supprimerUneDistinction(Integer noSeqIndividuDistinction);

}
