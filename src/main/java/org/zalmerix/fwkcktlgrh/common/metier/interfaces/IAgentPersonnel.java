/*
 * Contract for a staff manager's rights. It gives a login, gere* flags for the staff categories
 * the manager handles, and the structures and groups it manages. It also holds a long set of peut*
 * permission booleans, most of them paired with a setter. The init, initPourPersonnel,
 * transformerEnPersonnel and supprimerRelations calls cover the lifecycle of these rights.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

import com.webobjects.foundation.NSArray;

public interface IAgentPersonnel {
	
  String agtLogin();
	
	boolean gereEnseignants();
	
	void setGereEnseignants(boolean gereEnseignants);
	
	boolean gereNonEnseignants();
	
	void setGereNonEnseignants(boolean gereNonEnseignants);
	
	boolean gereVacataires();
	
	void setGereVacataires(boolean gereVacataires);
	
	boolean gereHeberges();
	
	void setGereHeberges(boolean gereHeberges);
	
	/**
	 * Returns a String, unlike the boolean gereHeberges just above.
	 */
	String agtGereHeberge();
	
	/**
	 * Read-only here, unlike the gere* flags above, which each have a setter.
	 */
	boolean gereTousAgents();
	
	boolean gereTouteStructure();
	
	void setGereTouteStructure(boolean gereTouteStructure);
	
	NSArray structuresGereesEtFilles();
	
	NSArray structuresGerees();
	
	NSArray groupesGeres();

	boolean peutConsulterDossier();

	void setPeutConsulterDossier(boolean b);

	boolean peutAfficherEmplois();

	void setPeutAfficherEmplois(boolean b);

	boolean peutGererEmplois();

	void setPeutGererEmplois(boolean b);

	boolean peutAfficherPostes();

	void setPeutAfficherPostes(boolean b);

	boolean peutGererPostes();

	void setPeutGererPostes(boolean b);

	boolean peutAfficherIndividu();

	void setPeutAfficherIndividu(boolean b);

	boolean peutGererIndividu();

	void setPeutGererIndividu(boolean b);

	boolean peutAfficherInfosPerso();

	void setPeutAfficherInfosPerso(boolean b);

	boolean peutAfficherContrats();

	void setPeutAfficherContrats(boolean b);

	boolean peutGererContrats();

	void setPeutGererContrats(boolean b);

	boolean peutAfficherCarrieres();

	void setPeutAfficherCarrieres(boolean b);

	boolean peutGererCarrieres();

	void setPeutGererCarrieres(boolean b);

	boolean peutAfficherOccupation();

	void setPeutAfficherOccupation(boolean b);

	boolean peutGererOccupation();

	void setPeutGererOccupation(boolean b);

	boolean peutAfficherConges();

	void setPeutAfficherConges(boolean b);

	boolean peutGererConges();

	void setPeutGererConges(boolean b);

	boolean peutUtiliserOutils();

	void setPeutUtiliserOutils(boolean b);

	boolean peutAdministrer();

	void setPeutAdministrer(boolean b);

	boolean peutUtiliserRequetes();

	void setPeutUtiliserRequetes(boolean b);

	boolean peutUtiliserEditions();

	void setPeutUtiliserEditions(boolean b);

	boolean peutAfficherAgents();

	void setPeutAfficherAgents(boolean b);

	boolean peutGererAgents();

	void setPeutGererAgents(boolean b);

	boolean peutAfficherAccidentTravail();

	void setPeutAfficherAccidentTravail(boolean b);

	/**
	 * Unlike its neighbouring permissions, this one has no matching setter in the contract.
	 */
	boolean peutGererAccidentTravail();

	boolean peutCreerListesElectorales();

	void setPeutCreerListesElectorales(boolean b);

	boolean peutGererPromouvabilites();

	void setPeutGererPromouvabilites(boolean b);

	boolean peutGererPrimes();

	void setPeutGererPrimes(boolean b);

	/**
	 * Read-only in the contract, like gereTousAgents.
	 */
	boolean gerePlusieursCategoriesPersonnel();

	void init();

	/**
	 * Lors de la transformation de l'utilisateur en personnel, il faut relire la ligne dans la table planning_petiseur correspondant
	 * aux droits du personnel.
	 */
	void initPourPersonnel();
	
	/**
	 * Pairs with initPourPersonnel, whose comment asks for the rights to be reread once this
	 * transformation is done.
	 */
	void transformerEnPersonnel();
	
	void supprimerRelations();
	
}
