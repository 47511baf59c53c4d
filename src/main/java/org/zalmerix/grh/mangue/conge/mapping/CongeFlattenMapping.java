/*
 * Turns the flat tuples of a Conge query into Conge objects with their child lists. Each flatten
 * method passes tuples to QueryDslHelper.flatten to build a map keyed by idConge, holding detail
 * treatments, child links or fractionation details. tuplesToConges then builds one Conge per
 * distinct idConge and attaches the lists it finds in those maps. The maps must be built first and
 * passed in, since tuplesToConges only looks entries up.
 */
package org.zalmerix.grh.mangue.conge.mapping;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.mysema.query.Tuple;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailFractionnement;
import org.zalmerix.grh.mangue.conge.modele.CongeDetailTraitement;
import org.zalmerix.grh.mangue.conge.modele.CongeRepartEnfant;
import org.zalmerix.grh.support.QueryDslHelper;
import org.zalmerix.grh.support.q.mangue.QConge;
import org.zalmerix.grh.support.q.mangue.QCongeDetailFract;
import org.zalmerix.grh.support.q.mangue.QCongeDetailTraitement;
import org.zalmerix.grh.support.q.mangue.QCongeRepartEnfant;
import org.zalmerix.grhum.modele.Enfant;

public class CongeFlattenMapping {

	private final static QConge Q_CONGE = QConge.conge;
	private final static QCongeDetailTraitement Q_CONGE_DETAIL_TRAITEMENT = QCongeDetailTraitement.congeDetailTraitement;
	private final static QCongeRepartEnfant Q_CONGE_REPART_ENFANT = QCongeRepartEnfant.congeRepartEnfant;
	private final static QCongeDetailFract Q_CONGE_DETAIL_FRACTIONNEMENT = QCongeDetailFract.congeDetailFract;

	/**
	 * Sorts by dateDebut ascending with null dates last: starts D2, null, D1 with D1 before D2
	 * come out as D1, D2, null. The Ordering keeps no state, so one static instance serves every
	 * call.
	 */
	private final static Ordering<CongeDetailTraitement> orderByDateDebutDetailTraitement = new Ordering<CongeDetailTraitement>() {
		@Override
		public int compare(CongeDetailTraitement left, CongeDetailTraitement right) {
			return Ordering.natural().nullsLast().compare(
					left.getDateDebut(),
					right.getDateDebut()
				);
		}
	};
	
	/**
	 * Same order as above, applied to CongeDetailFractionnement.
	 */
	private final static Ordering<CongeDetailFractionnement> orderByDateDebutDetailFractionnement = new Ordering<CongeDetailFractionnement>() {
		@Override
		public int compare(CongeDetailFractionnement left, CongeDetailFractionnement right) {
			return Ordering.natural().nullsLast().compare(
					left.getDateDebut(),
					right.getDateDebut()
				);
		}
	};

	/**
	 * Builds the result in order of each idConge's first tuple: for ids 5, 5, 7 it returns two
	 * Conge objects, 5 then 7. Every Conge gets three non-null lists, empty when its id is absent
	 * from a map.
	 */
	public List<Conge> tuplesToConges(List<Tuple> tuples, Map<Integer, List<CongeDetailTraitement>> detailTraitementParIdConge, Map<Integer, List<CongeRepartEnfant>> repartEnfantParIdConge,
			Map<Integer, List<CongeDetailFractionnement>> detailFractionnementParIdConge) {

		List<Conge> listeConges = new ArrayList<Conge>();

		// Later tuples with an id already seen are skipped, so only the first tuple's Conge
		// columns are mapped.
		HashSet<Integer> idsTraites = new HashSet<Integer>();
		for (Tuple tuple : tuples) {
			Integer id = tuple.get(Q_CONGE.idConge );
			if (!idsTraites.contains(id)) {
				Conge conge = new CongeMapping().map(tuple);
				List<CongeDetailTraitement> listeDetailTraitement = Lists.newArrayList();

				conge.setDetailTraitements(listeDetailTraitement);
				if( detailTraitementParIdConge.containsKey(id)) {
					// Copying into a HashSet drops entries that equals treats as the same, so the
					// outcome depends on CongeDetailTraitement's equals and hashCode; the set's
					// order is then replaced by dateDebut order through sortedCopy.
					Set<CongeDetailTraitement> listeDestInitiale = Sets.newHashSet(detailTraitementParIdConge.get(id));
					listeDetailTraitement.addAll(orderByDateDebutDetailTraitement.sortedCopy(listeDestInitiale));
				}

				List<Enfant> listeEnfants = Lists.newArrayList();
				conge.setEnfants(listeEnfants);
				// Only the Enfant of each link is kept, in list order; unlike the two detail
				// lists, no duplicate removal or sorting is done here.
				if( repartEnfantParIdConge.containsKey(id)) {
					List<CongeRepartEnfant> listeRepartEnfants = repartEnfantParIdConge.get(id);
					for (CongeRepartEnfant congeRepartEnfant : listeRepartEnfants) {
						listeEnfants.add(congeRepartEnfant.getEnfant());
					}
				}

				List<CongeDetailFractionnement> listeDetailFractionnement = Lists.newArrayList();

				conge.setDetailFractionnements(listeDetailFractionnement);
				if( detailFractionnementParIdConge.containsKey(id)) {
					Set<CongeDetailFractionnement> listeDestInitiale = Sets.newHashSet(detailFractionnementParIdConge.get(id));
					listeDetailFractionnement.addAll(orderByDateDebutDetailFractionnement.sortedCopy(listeDestInitiale));
				}

				// Adding the Conge and recording its id in the same branch means each id produces
				// exactly one Conge.
				listeConges.add(conge);
				idsTraites.add(id);
			}
		}
		return listeConges;
	}
	
	/**
	 * Passes QueryDslHelper.flatten the idConge path, the detail id path and a function that
	 * builds one detail from a tuple.
	 */
	public Map<Integer, List<CongeDetailTraitement>> flattenDetailTraitement(List<Tuple> tuples) {
		
		Map<Integer, List<CongeDetailTraitement>> detailTraitementParConge = QueryDslHelper.flatten(
				tuples, 
				Q_CONGE_DETAIL_TRAITEMENT.idConge, 
				Q_CONGE_DETAIL_TRAITEMENT.id, 
				new Function<Tuple, CongeDetailTraitement>() {
					@Override
					public CongeDetailTraitement apply(Tuple tuple) {
						Integer idDetail = tuple.get(Q_CONGE_DETAIL_TRAITEMENT.id);
						// A tuple whose detail id is null carries no detail, so the function
						// returns null instead of an object with empty fields.
						if (idDetail == null) return null;
						CongeDetailTraitement cdt = new CongeDetailTraitement();
						// A new mapping per tuple reuses CongeDetailTraitementMapping's
						// column-to-field copying on the freshly created instance.
						new CongeDetailTraitementMapping().map(cdt, tuple);
						return cdt;
					}
				});
		
		return detailTraitementParConge;
	}
	
	/**
	 * Same flatten call for child links, with Q_CONGE_REPART_ENFANT paths; tuplesToConges later
	 * keeps only each link's Enfant.
	 */
	public Map<Integer, List<CongeRepartEnfant>> flattenRepartEnfant(List<Tuple> tuples) {
		
		Map<Integer, List<CongeRepartEnfant>> repartEnfantParIdConge = QueryDslHelper.flatten(
				tuples, 
				Q_CONGE_REPART_ENFANT.idConge, 
				Q_CONGE_REPART_ENFANT.id, 
				new Function<Tuple, CongeRepartEnfant>() {
					@Override
					public CongeRepartEnfant apply(Tuple tuple) {
						Integer id = tuple.get(Q_CONGE_REPART_ENFANT.id);
						if (id == null) return null;
						CongeRepartEnfant repart = new CongeRepartEnfant();
						new CongeRepartEnfantMapping().map(repart, tuple);
						return repart;
					}
				});
		
		return repartEnfantParIdConge;
	}
	
	/**
	 * Same flatten call for fractionation details; a null detail id again yields null from the
	 * function.
	 */
	public Map<Integer, List<CongeDetailFractionnement>> flattenDetailFractionnement(List<Tuple> tuples) {
		
		Map<Integer, List<CongeDetailFractionnement>> detailFractionnementParConge = QueryDslHelper.flatten(
				tuples, 
				Q_CONGE_DETAIL_FRACTIONNEMENT.idConge, 
				Q_CONGE_DETAIL_FRACTIONNEMENT.id, 
				new Function<Tuple, CongeDetailFractionnement>() {
					@Override
					public CongeDetailFractionnement apply(Tuple tuple) {
						Integer id = tuple.get(Q_CONGE_DETAIL_FRACTIONNEMENT.id);
						if (id == null) return null;
						CongeDetailFractionnement detail = new CongeDetailFractionnement();
						new CongeDetailFractionnementMapping().map(detail, tuple);
						return detail;
					}
				});
		
		return detailFractionnementParConge;
	}
}
