/*
 * Keeps an agent's access rights as "O"/"N" text flags and a population string, and shows each
 * flag as a boolean getter and setter pair. A getter is true only when the stored value is exactly
 * "O", so a null value reads as false. The population string joins one-letter codes: the gere*
 * tests look for a code inside it, and modifierTypePopulation adds or removes one. The structures
 * reached through toAgentsDroitsServices are split into services and groups, and the services can
 * be widened with their direct child structures. Static finders fetch agents by login, by
 * individual, by persId or by the dossier flag.
 */
package org.zalmerix.fwkcktlgrh.common.metier;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import er.extensions.eof.ERXQ;

import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.zalmerix.fwkcktlgrh.common.metier.interfaces.IAgentPersonnel;
import org.zalmerix.fwkcktlpersonne.common.metier.EOIndividu;
import org.zalmerix.fwkcktlpersonne.common.metier.EOStructure;

public class EOAgentPersonnel extends _EOAgentPersonnel implements IAgentPersonnel {

    private static Logger log = Logger.getLogger(EOAgentPersonnel.class);

    /**
     * One-letter codes kept in agtTypePopulation; because each code is a single distinct letter, a
     * value such as "EN" means both teaching and non-teaching staff are handled.
     */
    public static final String TYPE_POPULATION_ENSEIGNANT = "E";
    public static final String TYPE_POPULATION_NON_ENSEIGNANT = "N";
    public static final String TYPE_POPULATION_VACATAIRE = "V";
    public static final String TYPE_POPULATION_HEBERGE = "H";

    /**
     * Needs toCompte() to be set: with no compte, the chained call throws NullPointerException
     * instead of returning null.
     */
    public String agtLogin() {
        return toCompte().cptLogin();
    }

    public boolean gereEnseignants() {
        // A substring test on the population string: "EN" gives indexOf("E") = 0, so true; a null
        // or empty string gives false.
        return agtTypePopulation() != null && agtTypePopulation().indexOf(TYPE_POPULATION_ENSEIGNANT) >= 0;
    }

    public void setGereEnseignants(boolean aBool) {
        // Delegates to modifierTypePopulation, which leaves the other codes in the string as they
        // were.
        modifierTypePopulation(TYPE_POPULATION_ENSEIGNANT, aBool);
    }

    public boolean gereNonEnseignants() {
        return agtTypePopulation() != null && agtTypePopulation().indexOf(TYPE_POPULATION_NON_ENSEIGNANT) >= 0;
    }

    public void setGereNonEnseignants(boolean aBool) {
        modifierTypePopulation(TYPE_POPULATION_NON_ENSEIGNANT, aBool);
    }

    public boolean gereVacataires() {
        return agtTypePopulation() != null && agtTypePopulation().indexOf(TYPE_POPULATION_VACATAIRE) >= 0;
    }

    public void setGereVacataires(boolean aBool) {
        modifierTypePopulation(TYPE_POPULATION_VACATAIRE, aBool);
    }

    public boolean gereHeberges() {
        return agtTypePopulation() != null && agtTypePopulation().indexOf(TYPE_POPULATION_HEBERGE) >= 0;
    }

    public void setGereHeberges(boolean aBool) {
        modifierTypePopulation(TYPE_POPULATION_HEBERGE, aBool);
    }

    /**
     * Derived from the population string instead of a stored flag, so it always agrees with
     * gereHeberges.
     */
    public String agtGereHeberge() {
        if (gereHeberges()) {
            return "O";
        }

        return "N";
    }

    /**
     * True only when all four codes are present, in any order; "ENVH" and "HVNE" both pass, while
     * "ENV" fails.
     */
    public boolean gereTousAgents() {
        return (gereNonEnseignants() && gereEnseignants() && gereVacataires() && gereHeberges());
    }

    /**
     * Teste si l'agent a acces a toutes les structures.
     */
    public boolean gereTouteStructure() {
        // The comparison is case-sensitive: "o" or null count as no access.
        return (agtTout() != null && agtTout().equals("O"));
    }

    /**
     * Always writes "O" or "N" and never null, so gereTouteStructure then returns exactly aBool.
     */
    public void setGereTouteStructure(boolean aBool) {
        if (aBool) {
            setAgtTout("O");
        }
        else {
            setAgtTout("N");
        }
    }

    /**
     * Builds the list of managed service structures plus one level of their children from
     * structuresFils; grandchildren are added only if they are themselves managed. containsObject
     * keeps each structure once: with managed [A, D] and A's children [B, C], the result is [A, B,
     * C, D] followed by D's children.
     */
    public NSArray structuresGereesEtFilles() {
        NSMutableArray structuresCompletes = new NSMutableArray();

        Enumeration e = structuresGerees().objectEnumerator();
        while (e.hasMoreElements()) {
            EOStructure structure = (EOStructure) e.nextElement();
            if (!structuresCompletes.containsObject(structure)) {
                structuresCompletes.addObject(structure);
                NSArray filles = structure.structuresFils();
                Enumeration e1 = filles.objectEnumerator();
                while (e1.hasMoreElements()) {
                    EOStructure structure1 = (EOStructure) e1.nextElement();
                    if (!structuresCompletes.containsObject(structure1)) {
                        structuresCompletes.addObject(structure1);
                    }
                }
            }
        }

        // Returns an immutable copy, so callers cannot change the working list.
        return new NSArray(structuresCompletes);
    }

    /**
     * Keeps only the structures whose isService() is true; it can return null when the
     * relationship is null.
     */
    public NSArray structuresGerees() {
        return filtrerStructures(true);

    }

    /**
     * The complement of structuresGerees: the structures from the same relationship whose
     * isService() is false.
     */
    public NSArray groupesGeres() {
        return filtrerStructures(false);
    }

    // les droits

    public boolean peutConsulterDossier() {
        // Each right below follows this pattern: its own attribute holds "O" or "N", and the
        // getter treats any other value, null included, as false.
        return (agtConsDossier() != null && agtConsDossier().equals("O"));
    }

    public void setPeutConsulterDossier(boolean aBool) {
        if (aBool) {
            setAgtConsDossier("O");
        }
        else {
            setAgtConsDossier("N");
        }
    }

    public boolean peutAfficherEmplois() {
        return (agtConsEmplois() != null && agtConsEmplois().equals("O"));
    }

    public void setPeutAfficherEmplois(boolean aBool) {
        if (aBool) {
            setAgtConsEmplois("O");
        }
        else {
            setAgtConsEmplois("N");
        }
    }

    /**
     * Read separately from peutAfficherEmplois: agtUpdEmplois does not imply agtConsEmplois here,
     * so the two flags can disagree.
     */
    public boolean peutGererEmplois() {
        return (agtUpdEmplois() != null && agtUpdEmplois().equals("O"));
    }

    public void setPeutGererEmplois(boolean aBool) {
        if (aBool) {
            setAgtUpdEmplois("O");
        }
        else {
            setAgtUpdEmplois("N");
        }
    }

    public boolean peutAfficherPostes() {
        return (agtConsPostes() != null && agtConsPostes().equals("O"));
    }

    public void setPeutAfficherPostes(boolean aBool) {
        if (aBool) {
            setAgtConsPostes("O");
        }
        else {
            setAgtConsPostes("N");
        }
    }

    public boolean peutGererPostes() {
        return (agtUpdPostes() != null && agtUpdPostes().equals("O"));
    }

    public void setPeutGererPostes(boolean aBool) {
        if (aBool) {
            setAgtUpdPostes("O");
        }
        else {
            setAgtUpdPostes("N");
        }
    }

    /**
     * The individual display and update rights use the agtConsIdentite and agtUpdIdentite
     * attributes.
     */
    public boolean peutAfficherIndividu() {
        return (agtConsIdentite() != null && agtConsIdentite().equals("O"));
    }

    public void setPeutAfficherIndividu(boolean aBool) {
        if (aBool) {
            setAgtConsIdentite("O");
        }
        else {
            setAgtConsIdentite("N");
        }
    }

    public boolean peutGererIndividu() {
        return (agtUpdIdentite() != null && agtUpdIdentite().equals("O"));
    }

    public void setPeutGererIndividu(boolean aBool) {
        if (aBool) {
            setAgtUpdIdentite("O");
        }
        else {
            setAgtUpdIdentite("N");
        }
    }

    /**
     * A single flag with no separate update counterpart in this class.
     */
    public boolean peutAfficherInfosPerso() {
        return (agtInfosPerso() != null && agtInfosPerso().equals("O"));
    }

    public void setPeutAfficherInfosPerso(boolean aBool) {
        if (aBool) {
            setAgtInfosPerso("O");
        }
        else {
            setAgtInfosPerso("N");
        }
    }

    public boolean peutAfficherContrats() {
        return (agtConsContrat() != null && agtConsContrat().equals("O"));
    }

    public void setPeutAfficherContrats(boolean aBool) {
        if (aBool) {
            setAgtConsContrat("O");
        }
        else {
            setAgtConsContrat("N");
        }
    }

    public boolean peutGererContrats() {
        return (agtUpdContrat() != null && agtUpdContrat().equals("O"));
    }

    public void setPeutGererContrats(boolean aBool) {
        if (aBool) {
            setAgtUpdContrat("O");
        }
        else {
            setAgtUpdContrat("N");
        }
    }

    public boolean peutAfficherCarrieres() {
        return (agtConsCarriere() != null && agtConsCarriere().equals("O"));
    }

    public void setPeutAfficherCarrieres(boolean aBool) {
        if (aBool) {
            setAgtConsCarriere("O");
        }
        else {
            setAgtConsCarriere("N");
        }
    }

    public boolean peutGererCarrieres() {
        return (agtUpdCarriere() != null && agtUpdCarriere().equals("O"));
    }

    public void setPeutGererCarrieres(boolean aBool) {
        if (aBool) {
            setAgtUpdCarriere("O");
        }
        else {
            setAgtUpdCarriere("N");
        }
    }

    public boolean peutAfficherOccupation() {
        return (agtConsOccupation() != null && agtConsOccupation().equals("O"));
    }

    public void setPeutAfficherOccupation(boolean aBool) {
        if (aBool) {
            setAgtConsOccupation("O");
        }
        else {
            setAgtConsOccupation("N");
        }
    }

    public boolean peutGererOccupation() {
        return (agtUpdOccupation() != null && agtUpdOccupation().equals("O"));
    }

    public void setPeutGererOccupation(boolean aBool) {
        if (aBool) {
            setAgtUpdOccupation("O");
        }
        else {
            setAgtUpdOccupation("N");
        }
    }

    public boolean peutAfficherConges() {
        return (agtConsConges() != null && agtConsConges().equals("O"));
    }

    public void setPeutAfficherConges(boolean aBool) {
        if (aBool) {
            setAgtConsConges("O");
        }
        else {
            setAgtConsConges("N");
        }
    }

    public boolean peutGererConges() {
        return (agtUpdConges() != null && agtUpdConges().equals("O"));
    }

    public void setPeutGererConges(boolean aBool) {
        if (aBool) {
            setAgtUpdConges("O");
        }
        else {
            setAgtUpdConges("N");
        }
    }

    /**
     * The tool, administration, query and edition rights below each have one flag, with no
     * Cons/Upd split.
     */
    public boolean peutUtiliserOutils() {
        return (agtOutils() != null && agtOutils().equals("O"));
    }

    public void setPeutUtiliserOutils(boolean aBool) {
        if (aBool) {
            setAgtOutils("O");
        }
        else {
            setAgtOutils("N");
        }
    }

    public boolean peutAdministrer() {
        return (agtAdministration() != null && agtAdministration().equals("O"));
    }

    public void setPeutAdministrer(boolean aBool) {
        if (aBool) {
            setAgtAdministration("O");
        }
        else {
            setAgtAdministration("N");
        }
    }

    public boolean peutUtiliserRequetes() {
        return (agtEditionRequetes() != null && agtEditionRequetes().equals("O"));
    }

    public void setPeutUtiliserRequetes(boolean aBool) {
        if (aBool) {
            setAgtEditionRequetes("O");
        }
        else {
            setAgtEditionRequetes("N");
        }
    }

    public boolean peutUtiliserEditions() {
        return (agtEditionFos() != null && agtEditionFos().equals("O"));
    }

    public void setPeutUtiliserEditions(boolean aBool) {
        if (aBool) {
            setAgtEditionFos("O");
        }
        else {
            setAgtEditionFos("N");
        }
    }

    public boolean peutAfficherAgents() {
        return (agtConsAgents() != null && agtConsAgents().equals("O"));
    }

    public void setPeutAfficherAgents(boolean aBool) {
        if (aBool) {
            setAgtConsAgents("O");
        }
        else {
            setAgtConsAgents("N");
        }
    }

    public boolean peutGererAgents() {
        return (agtUpdAgents() != null && agtUpdAgents().equals("O"));
    }

    public void setPeutGererAgents(boolean aBool) {
        if (aBool) {
            setAgtUpdAgents("O");
        }
        else {
            setAgtUpdAgents("N");
        }
    }

    /**
     * The accident display flag agtConsAccident is one of the flags initPourPersonnel sets to "O".
     */
    public boolean peutAfficherAccidentTravail() {
        return (agtConsAccident() != null && agtConsAccident().equals("O"));
    }

    public void setPeutAfficherAccidentTravail(boolean aBool) {
        if (aBool) {
            setAgtConsAccident("O");
        }
        else {
            setAgtConsAccident("N");
        }
    }

    public boolean peutGererAccidentTravail() {
        return (agtUpdAccident() != null && agtUpdAccident().equals("O"));
    }

    public void setPeutGererAccidentTravail(boolean aBool) {
        if (aBool) {
            setAgtUpdAccident("O");
        }
        else {
            setAgtUpdAccident("N");
        }
    }

    public boolean peutCreerListesElectorales() {
        return (agtElection() != null && agtElection().equals("O"));
    }

    public void setPeutCreerListesElectorales(boolean aBool) {
        if (aBool) {
            setAgtElection("O");
        }
        else {
            setAgtElection("N");
        }
    }

    public boolean peutGererPromouvabilites() {
        return (agtPromouvable() != null && agtPromouvable().equals("O"));
    }

    public void setPeutGererPromouvabilites(boolean aBool) {
        if (aBool) {
            setAgtPromouvable("O");
        }
        else {
            setAgtPromouvable("N");
        }
    }

    public boolean peutGererPrimes() {
        return (agtPrime() != null && agtPrime().equals("O"));
    }

    public void setPeutGererPrimes(boolean aBool) {
        if (aBool) {
            setAgtPrime("O");
        }
        else {
            setAgtPrime("N");
        }
    }

    /**
     * Counts characters rather than codes, which works because each code is one letter and
     * modifierTypePopulation never appends a code already present: "EN" has length 2, so true; "E"
     * gives false.
     */
    public boolean gerePlusieursCategoriesPersonnel() {
        return (agtTypePopulation() != null && agtTypePopulation().length() > 1);
    }

    /**
     * Writes "N" into each right flag listed below, agtTout included. It leaves agtTypePopulation
     * and the service relationships unchanged.
     */
    public void init() {
        setAgtConsAgents("N");
        setAgtConsCarriere("N");
        setAgtConsConges("N");
        setAgtConsContrat("N");
        setAgtConsDossier("N");
        setAgtConsEmplois("N");
        setAgtConsPostes("N");
        setAgtConsIdentite("N");
        setAgtConsOccupation("N");
        setAgtEditionFos("N");
        setAgtEditionRequetes("N");
        setAgtInfosPerso("N");
        setAgtOutils("N");
        setAgtTout("N");
        setAgtUpdAgents("N");
        setAgtUpdCarriere("N");
        setAgtUpdConges("N");
        setAgtUpdContrat("N");
        setAgtUpdEmplois("N");
        setAgtUpdPostes("N");
        setAgtUpdIdentite("N");
        setAgtUpdAccident("N");
        setAgtUpdOccupation("N");
        setAgtElection("N");
        setAgtAdministration("N");
        setAgtPromouvable("N");
        setAgtPrime("N");
    }

    /**
     * Calls init first so that every flag init lists and this method does not set stays "N". It
     * then grants the read rights on career, leave, contract, dossier, occupation, personal info
     * and accidents. The population is replaced with "EN" whatever it held before.
     */
    public void initPourPersonnel() {
        init();
        setAgtConsCarriere("O");
        setAgtConsConges("O");
        setAgtConsContrat("O");
        setAgtConsDossier("O");
        setAgtConsOccupation("O");
        setAgtInfosPerso("O");
        setAgtConsAccident("O");
        setAgtTypePopulation("EN");
    }

    // utilitaires
    public void transformerEnPersonnel() {
        // Order matters: the service rights are deleted before the final flags are set. Because
        // initPourPersonnel calls init again, the end state is the one initPourPersonnel sets.
        init();
        supprimerRelations();
        initPourPersonnel();
    }

    public void supprimerRelations() {
        // Takes a copy of the relationship first, because
        // removeObjectFromBothSidesOfRelationshipWithKey changes toAgentsDroitsServices while the
        // loop walks through it.
        NSArray droitsServices = new NSArray(toAgentsDroitsServices());
        Enumeration e = droitsServices.objectEnumerator();
        while (e.hasMoreElements()) {
            EOAgentsDroitsServices droitService = (EOAgentsDroitsServices) e.nextElement();
            // Unlinks both sides before deleting, so the agent no longer points at an object
            // marked for deletion. The deletion reaches the database only when the editing context
            // saves.
            removeObjectFromBothSidesOfRelationshipWithKey(droitService, "toAgentsDroitsServices");
            editingContext().deleteObject(droitService);
        }
    }

    /**
     * With aBool true, it sets the code when the string is null and appends it when absent: "EN"
     * plus "V" gives "ENV". With aBool false, it strips every occurrence: "ENV" minus "E" gives
     * "NV". Removing the last code leaves "", not null, and every gere* test is then false.
     */
    private void modifierTypePopulation(String uneStr, boolean aBool) {
        if (aBool) {
            if (agtTypePopulation() == null) {
                setAgtTypePopulation(uneStr);
            }
            else if (agtTypePopulation().indexOf(uneStr) < 0) {
                setAgtTypePopulation(agtTypePopulation() + uneStr);
            }
        }
        else {
            if (agtTypePopulation() != null && agtTypePopulation().indexOf(uneStr) >= 0) {
                // replaceAll takes a regular expression; the four codes are plain letters, so they
                // match literally.
                setAgtTypePopulation(agtTypePopulation().replaceAll(uneStr, ""));
            }
        }
    }

    /**
     * Returns null when the relationship is null; otherwise it returns a new, possibly empty
     * array. A structure linked by two rights appears twice, and each right must have a
     * toStructure, or isService() throws NullPointerException.
     */
    private NSArray filtrerStructures(boolean estService) {
        if (toAgentsDroitsServices() == null) {
            return null;
        }

        NSMutableArray<EOStructure> structures = new NSMutableArray<EOStructure>();

        Enumeration<EOAgentsDroitsServices> e = toAgentsDroitsServices().objectEnumerator();
        while (e.hasMoreElements()) {
            EOAgentsDroitsServices droit = e.nextElement();
            if (estService) {
                if (droit.toStructure().isService()) {
                    structures.addObject(droit.toStructure());
                }
            }
            else {
                if (!droit.toStructure().isService()) {
                    structures.addObject(droit.toStructure());
                }
            }
        }

        return structures;
    }

    /**
     * @param editingContext editing Context couramment utilisé.
     * @param login: login compte utilisateur
     * @return le premier agent dont le compte a pour login celui donné (en minuscules ou en majuscules), null sinon.
     */
    public static EOAgentPersonnel rechercherAgentAvecLogin(EOEditingContext editingContext, String login) {

        // Matches only the all-lowercase or all-uppercase form of the login: "JDupont" finds an
        // account stored as "jdupont" or "JDUPONT", but not one stored as "JDupont". A null login
        // throws in toLowerCase.
        EOQualifier myQualifier =
                EOQualifier.qualifierWithQualifierFormat("toCompte.cptLogin = %@ or toCompte.cptLogin = %@",
                        new NSArray(new Object[] {login.toLowerCase(), login.toUpperCase()}));

        EOFetchSpecification myFetch = new EOFetchSpecification("Fwkgrh_AgentPersonnel", myQualifier, null);

        // Prefetching toIndividu loads the individuals in the same fetch, instead of faulting them
        // one agent at a time.
        myFetch.setPrefetchingRelationshipKeyPaths(new NSArray("toIndividu"));
        NSArray results = editingContext.objectsWithFetchSpecification(myFetch);
        // No sort ordering is given, so with several matches the agent returned is whichever comes
        // first. An empty result makes objectAtIndex throw, and the catch turns that into null.
        try {
            return (EOAgentPersonnel) results.objectAtIndex(0);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * @param ec editing Context couramment utilisé.
     * @param individu individu dont on cherche si l'on trouve un agent associé
     * @return un agent associé à l'individu
     */
    public static EOAgentPersonnel rechercherAgentAvecIndividu(EOEditingContext ec, EOIndividu individu) {
        EOAgentPersonnel agent = null;

        // A null individual skips the fetch and yields null.
        if (individu != null) {
            agent = fetchFirstByQualifier(ec, ERXQ.is("toIndividu", individu));
        }

        return agent;
    }


    /**
     * @param ec editing Context couramment utilisé.
     * @param persId identifiant de l'individu dont on cherche si l'on trouve un agent associé
     * @return un agent associé à l'individu
     */
    public static EOAgentPersonnel rechercherAgentAvecPersId(EOEditingContext ec, Integer persId) {
        EOAgentPersonnel agent = null;

        // The qualifier follows the key path toIndividu.persId, so it matches agents through their
        // individual's persId; a null persId yields null without a fetch.
        if (persId != null) {
            agent = fetchFirstByQualifier(ec, ERXQ.is(ERXQ.keyPath("toIndividu", "persId"), persId));
        }

        return agent;
    }

    /**
     * @param editingContext editing Context couramment utilisé.
     * @return la liste des agents non autorisés à consulter leur dossier (gestionnaires).
     */
    public static NSArray rechercherGestionnairesMangue(EOEditingContext editingContext) {
        // Agents whose agtConsDossier is exactly "N". Agents with a null flag match neither this
        // finder nor rechercherPersonnels.
        return rechercherAgents(editingContext, "agtConsDossier", "N");
    }

    /**
     * @param editingContext editing Context couramment utilisé.
     * @return la liste des personnels autorisés à consulter leur dossier agent
     */
    public static NSArray rechercherPersonnels(EOEditingContext editingContext) {
        return rechercherAgents(editingContext, "agtConsDossier", "O");
    }

    /**
     * @param editingContext editing Context couramment utilisé.
     * @param nomAttribut nom de l'attribut sur lequel le qualifier est appliqué.
     * @param valeurAttribut valeur sur laquelle l'attribut doit être testé.
     * @return le tableau des {@link EOAgentPersonnel} trouvés.
     */
    private static NSArray rechercherAgents(EOEditingContext editingContext, String nomAttribut, String valeurAttribut) {
        // A null name or value returns an empty array rather than fetching every agent.
        if ((nomAttribut == null) || (valeurAttribut == null)) {
            return new NSArray();
        }

        // The value is placed between quotes as a string literal, e.g. nomAttribut
        // "agtConsDossier" and value "N" give agtConsDossier = 'N'.
        EOQualifier myQualifier = EOQualifier.qualifierWithQualifierFormat(nomAttribut + " = '" + valeurAttribut + "'", null);

        EOFetchSpecification myFetch = new EOFetchSpecification("Fwkgrh_AgentPersonnel", myQualifier, null);

        myFetch.setPrefetchingRelationshipKeyPaths(new NSArray("toIndividu"));
        // Objects already in the editing context take the freshly fetched values instead of
        // keeping their cached snapshot.
        myFetch.setRefreshesRefetchedObjects(true);
        return editingContext.objectsWithFetchSpecification(myFetch);
    }

}
