/*
 * Provides shared Guava orderings that sort leaves and their treatment details by start date,
 * ascending.
 */
package org.zalmerix.grh.mangue.conge.modele.sort;

import com.google.common.collect.Ordering;

import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;

public class CongeSort {
	public static final Ordering<Conge> orderCongesByDateDebut = new Ordering<Conge>() {
	    @Override
	    public int compare(Conge left, Conge right) {
	        // Ordering.natural() throws NullPointerException when either start date is null, so
	        // every leave being sorted must have a start date.
	        return Ordering.natural().compare(left.getDateDebut(), right.getDateDebut());
	    }
	};

	public static final Ordering<CongeDetailTraitement> orderDetailsByDateDebut = new Ordering<CongeDetailTraitement>() {
	    @Override
	    public int compare(CongeDetailTraitement left, CongeDetailTraitement right) {
	        // The same rule applies here: a null start date on either detail makes the comparison
	        // throw.
	        return Ordering.natural().compare(left.getDateDebut(), right.getDateDebut());
	    }
	};

}
