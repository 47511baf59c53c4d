package org.zalmerix.grh.mangue.conge.repository;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.mangue.conge.modele.Conge;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Delegates to CongeRepository and adds the continuous-duration computation.
 */
public class CongeService implements ICongeService {

	@Autowired
	private CongeRepository congeRepository;

	@Override
	public List<Conge> getCongesAvecMultiCriteres(String typeAbsence, Date dateDebutPeriode, Date dateFinPeriode, Integer noIndividu, boolean avecCongesAnnules,
			Boolean avecCongesRequalifies) {
		return congeRepository.getCongesAvecMultiCriteres(typeAbsence, dateDebutPeriode, dateFinPeriode, noIndividu, avecCongesAnnules, avecCongesRequalifies);
	}

	/**
	 * Transactional so the declaration, absence, congé, details and children are saved or rolled
	 * back together.
	 */
	@Override
	@Transactional
	public void enregistrerConge(Conge conge) {
		congeRepository.enregistrerConge(conge);
	};

	@Override
	@Transactional
	public void supprimerConge(Integer idConge) {
		congeRepository.supprimerConge(idConge);
	};

	@Override
	public Conge getCongeParId(Integer idConge) {
		return congeRepository.getCongeParID(idConge);
	}

	@Override
	public Conge getDernierCongeAvantDateParTypeEtIndividu(Date dateDebut, Integer noIndividu, String codeTypeAbsence) {
		return congeRepository.getDernierCongeAvantDateParTypeEtIndividu(dateDebut, noIndividu, codeTypeAbsence);
	}

	@Override
	public int getDureeEnMoisCongesContinus(Date dateDebut, Date dateFin, String cTypeAbsence, Integer noIndividu) {

		// All non-cancelled congés of the same type for the individual, with no date filter.
		// Requalified congés are included because null is passed.
		List<Conge> congesPourIndividuEtMemeType = getCongesAvecMultiCriteres(cTypeAbsence, null, null, noIndividu, false, null);

		// On cherche à partir de la date de début si on a des congés juste avant et
		// juste après
		// de façon à augmenter la période de continuité des congés.
		List<Conge> congesAvantDateDebut = Lists.newArrayList();
		List<Conge> congesApresDateFin = Lists.newArrayList();

		Date dateDebutCongesContinus = dateDebut;
		Date dateFinCongesContinus = dateFin;

		// Répartition des congés pour cet individu
		for (Conge conge : congesPourIndividuEtMemeType) {

			Date dateDebutCourante = conge.getDateDebut();
			Date dateFinCourante = conge.getDateFin();

			// Strict comparisons: congés overlapping the period go in neither list.
			if (DateUtils.isBefore(dateFinCourante, dateDebutCongesContinus)) {
				congesAvantDateDebut.add(conge);
			}
			if (DateUtils.isAfter(dateDebutCourante, dateFinCongesContinus)) {
				congesApresDateFin.add(conge);
			}
		}

		// Tri des congés avant et après période
		Ordering<Conge> orderingCongeAsc = new Ordering<Conge>() {
			@Override
			public int compare(Conge left, Conge right) {
				// Congés without a start date sort last.
				return Ordering.natural().nullsLast().compare(left.getDateDebut(), right.getDateDebut());
			}
		};
		// Before-list by descending start, after-list by ascending start, so each walk moves
		// outward from the period.
		Collections.sort(congesAvantDateDebut, orderingCongeAsc.reverse());
		Collections.sort(congesApresDateFin, orderingCongeAsc);

		// On cherche le premier jour à partir de la date de début en arrière
		// qui ne correspond pas à une absence
		for (Conge conge : congesAvantDateDebut) {
			// A congé extends the start only if it ends exactly the day before the current start.
			// Example: period starting on day 10, congé on days 1 to 9, so the start becomes day
			// 1.
			Date jourPrecedentDateDebutCongesContinus = DateUtils.ajouterJour(dateDebutCongesContinus, -1);
			if (DateUtils.isEquals(conge.getDateFin(), jourPrecedentDateDebutCongesContinus)) {
				dateDebutCongesContinus = conge.getDateDebut();
			}
		}
		// On cherche le premier jour à partir de la date de fin en avant
		// qui ne correspond pas à une absence
		for (Conge conge : congesApresDateFin) {
			// Symmetric rule: a congé starting exactly the day after the current end extends the
			// end to its own end.
			Date jourSuivantDateFinCongesContinus = DateUtils.ajouterJour(dateFinCongesContinus, 1);
			if (DateUtils.isEquals(conge.getDateDebut(), jourSuivantDateFinCongesContinus)) {
				dateFinCongesContinus = conge.getDateFin();
			}
		}

		// Months between the extended start and end.
		return DateUtils.moisEntre(dateDebutCongesContinus, dateFinCongesContinus, true);
	}
}
