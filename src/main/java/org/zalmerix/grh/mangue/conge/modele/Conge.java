/*
 * Abstract base for every leave record. It holds the agent's file number, leave type, linked
 * absence, dates, decree numbers, nullable status flags, audit fields and the lists of treatment
 * details, children and splits. Jackson writes the concrete class into an "@class" property, so
 * the abstract type can be read back as the right subclass. Identity rests on idConge alone. The
 * derived checks read the leave type or the status fields. getDuree can write dates and a total
 * duration into the linked Absences object. Each subclass implements accept so a visitor gets the
 * concrete type.
 */
package org.zalmerix.grh.mangue.conge.modele;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.Objects;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.zalmerix.fwkcktlgrh.common.mangue.conge.CongeUtils;
import org.zalmerix.fwkcktlwebapp.common.util.DateUtils;
import org.zalmerix.grh.mangue.absences.Absences;
import org.zalmerix.grh.mangue.conge.visitor.ICongeVisitable;
import org.zalmerix.grhum.modele.Enfant;
import org.zalmerix.grhum.modele.TypeAbsence;

/**
 * Conge cannot be instantiated, so the JSON has to carry the fully qualified subclass name.
 * Without it, deserialization into Conge fails.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.CLASS,
        include = JsonTypeInfo.As.PROPERTY,
        property = "@class")
public abstract class Conge implements ICongeVisitable {

    private Integer idConge;
    private Integer noDossierPers;
    private TypeAbsence typeConge;
    private Absences absence;
    /**
     * Date de début
     */
    private Date dateDebut;
    /**
     * Date de fin
     */
    private Date dateFin;
    /**
     * Date de l'arrêté
     */
    private Date dateArrete;
    /**
     * Date de l'arrêté d'annulation
     */
    private Date dateArreteAnnulation;
    /**
     * Date de l'arrêt travail
     */
    private Date dateArretTravail;
    /**
     * Numéro d'arrêté
     */
    private String noArrete;
    
    private String noArreteAnnulation;
    
    private Integer idCongeAnnulation;
    
    private String observations;
    
    /**
     * The four tem* flags are Boolean wrappers and may be null. estModififiable treats null as not
     * set.
     */
    private Boolean temRequalifie;
    
    private Boolean temProlonge;
    
    private Boolean temValide;
    
    private Boolean temConfirme;
    
    private Date dateCreation,dateModification;
    
    private Long persIdCreation, persIdModification;
    
    private Integer idCongeAnnulant;
    
    /**
     * These four persistence flags start false and change only through their setters.
     */
    private boolean detailFractionnementToPersist = false;
    
    private boolean detailTraitementsToPersist = false;
    
    private boolean enfantsToPersist = false;
    
    private boolean declarationMaterniteToPersist = false;
    
    private List<CongeDetailTraitement> detailTraitements;
    
    private List<Enfant> enfants;
    
    /**
     * Détail des fractionnements du congé
     */
    private List<CongeDetailFractionnement> detailFractionnements;
    
	/**
	 * Two leaves are equal when they share the exact runtime class and idConge. Subclass fields
	 * are ignored. Two unsaved leaves with a null idConge compare equal, because Guava's
	 * Objects.equal(null, null) is true.
	 */
	public boolean equals(Object obj) {
    	if (obj == null) {
    		return false;
    	}
    	if (getClass() != obj.getClass()) {
    		return false;
    	}
    	final Conge other = (Conge) obj;
    	
    	return Objects.equal(this.idConge, other.idConge);
    }
	
	/**
	 * The hash comes from idConge only, which keeps it consistent with equals. Changing idConge
	 * while the object sits in a hash set or map makes it unreachable there.
	 */
	public int hashCode() {
		return Objects.hashCode(idConge);
	}
	
	public Integer getIdConge() {
		return idConge;
	}
	
	public void setIdConge(Integer idConge) {
		this.idConge = idConge;
	}
	
	public Date getDateDebut() {
		return dateDebut;
	}
	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}
	public Date getDateFin() {
		return dateFin;
	}
	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}
	public Date getDateArrete() {
		return dateArrete;
	}
	public void setDateArrete(Date dateArrete) {
		this.dateArrete = dateArrete;
	}
	
	public Date getDateArreteAnnulation() {
		return dateArreteAnnulation;
	}

	public void setDateArreteAnnulation(Date dateArreteAnnulation) {
		this.dateArreteAnnulation = dateArreteAnnulation;
	}

	public Date getDateArretTravail() {
		return dateArretTravail;
	}
	public void setDateArretTravail(Date dateArretTravail) {
		this.dateArretTravail = dateArretTravail;
	}
	public String getNoArrete() {
		return noArrete;
	}
	public void setNoArrete(String noArrete) {
		this.noArrete = noArrete;
	}
	
	public String getNoArreteAnnulation() {
		return noArreteAnnulation;
	}

	public void setNoArreteAnnulation(String noArreteAnnulation) {
		this.noArreteAnnulation = noArreteAnnulation;
	}

	public String getObservations() {
		return observations;
	}

	public void setObservations(String observations) {
		this.observations = observations;
	}
	
	public Boolean isTemRequalifie() {
		return temRequalifie;
	}

	public void setTemRequalifie(Boolean temRequalifie) {
		this.temRequalifie = temRequalifie;
	}

	public Boolean isTemProlonge() {
		return temProlonge;
	}

	public void setTemProlonge(Boolean temProlonge) {
		this.temProlonge = temProlonge;
	}

	public Boolean isTemConfirme() {
		return temConfirme;
	}

	public void setTemConfirme(Boolean temConfirme) {
		this.temConfirme = temConfirme;
	}

	public Boolean isTemValide() {
		return temValide;
	}
	
	public void setTemValide(Boolean temValide) {
		this.temValide = temValide;
	}
	
	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	public Integer getNoDossierPers() {
		return noDossierPers;
	}

	public void setNoDossierPers(Integer noDossierPers) {
		this.noDossierPers = noDossierPers;
	}

	public TypeAbsence getTypeConge() {
		return typeConge;
	}

	public void setTypeConge(TypeAbsence typeConge) {
		this.typeConge = typeConge;
	}

	public Integer getIdCongeAnnulation() {
		return idCongeAnnulation;
	}

	public void setIdCongeAnnulation(Integer idCongeAnnulation) {
		this.idCongeAnnulation = idCongeAnnulation;
	}

	public Long getPersIdCreation() {
		return persIdCreation;
	}

	public void setPersIdCreation(Long persIdCreation) {
		this.persIdCreation = persIdCreation;
	}

	public Long getPersIdModification() {
		return persIdModification;
	}

	public void setPersIdModification(Long persIdModification) {
		this.persIdModification = persIdModification;
	}

	public Absences getAbsence() {
		return absence;
	}

	public void setAbsence(Absences absence) {
		this.absence = absence;
	}
	
	public List<Enfant> getEnfants() {
		return enfants;
	}

	public void setEnfants(List<Enfant> enfants) {
		this.enfants = enfants;
	}
	
	public List<CongeDetailTraitement> getDetailTraitements() {
		return detailTraitements;
	}

	public void setDetailTraitements(List<CongeDetailTraitement> detailTraitements) {
		this.detailTraitements = detailTraitements;
	}
	
	public boolean isDetailTraitementsToPersist() {
		return detailTraitementsToPersist;
	}

	public void setDetailTraitementsToPersist(boolean detailTraitementsToPersist) {
		this.detailTraitementsToPersist = detailTraitementsToPersist;
	}

	public boolean isEnfantsToPersist() {
		return enfantsToPersist;
	}

	public void setEnfantsToPersist(boolean enfantsToPersist) {
		this.enfantsToPersist = enfantsToPersist;
	}
	
	public boolean isDetailFractionnementToPersist() {
		return detailFractionnementToPersist;
	}

	public void setDetailFractionnementToPersist(boolean detailFractionnementToPersist) {
		this.detailFractionnementToPersist = detailFractionnementToPersist;
	}
	
	public boolean isDeclarationMaterniteToPersist() {
		return declarationMaterniteToPersist;
	}

	public void setDeclarationMaterniteToPersist(boolean declarationMaterniteToPersist) {
		this.declarationMaterniteToPersist = declarationMaterniteToPersist;
	}

	public List<CongeDetailFractionnement> getDetailFractionnements() {
		return detailFractionnements;
	}

	public void setDetailFractionnements(
			List<CongeDetailFractionnement> detailFractionnements) {
		this.detailFractionnements = detailFractionnements;
	}
	
	public Integer getIdCongeAnnulant() {
		return idCongeAnnulant;
	}

	public void setIdCongeAnnulant(Integer idCongeAnnulant) {
		this.idCongeAnnulant = idCongeAnnulant;
	}
	
	/**
	 * The duration is computed from this leave's own start and end dates, not from the absence.
	 * JsonIgnore keeps the derived value out of serialized output.
	 */
	@JsonIgnore
	public float getDureeComptable() {
		return DateUtils.nbJoursEntre(getDateDebut(), getDateFin(), true, true);
		
	}

	/**
	 * Permet d'obtenir la duree de l'absence (date début / fin) à partir de l'objet absence associé
	 */
	@JsonIgnore
	public float getDuree() {
		// The result is 0 when no absence is linked. A non-empty stored total is reused as is:
		// "12.5" gives 12.5 with no recomputation. An empty total is recomputed and written back
		// into the absence first.
		float duree = 0;
		Absences absence = getAbsence();
		if (absence != null) {
			if (StringUtils.isEmpty(absence.getDureeTotale())) {
				// Dates de l'absence manquantes : on reprend celles du congé
				if (absence.getDateDebut() == null || absence.getDateFin() == null) {
					absence.setDateDebut(getDateDebut());
					absence.setDateFin(getDateFin());
				}
				calculerDureeAbsence();
			} 
			// The stored total is parsed with new Float(String), so it must be a numeric string or
			// a NumberFormatException is thrown.
			duree = new Float(absence.getDureeTotale());
		}

		return duree;
	}

	@JsonIgnore
	public boolean estRequalifiable() {
		// A null type gives false. Otherwise only the ordinary-sick and long-sick codes qualify.
		// The type's code must be non-null, because equals is called on it.
		return getTypeConge() != null &&
				(
						getTypeConge().getcTypeAbsence().equals(CongeUtils.EnumTypeConge.MALADIE.getCodeTypeAbsence()) ||
						getTypeConge().getcTypeAbsence().equals(CongeUtils.EnumTypeConge.LONGUE_MALADIE.getCodeTypeAbsence())
				);
	}

	@JsonIgnore
	public boolean estProlongeable() {
		// Unlike estRequalifiable, this accepts ordinary sickness and non-tenured sickness, not
		// long sickness.
		return getTypeConge() != null &&
				(
						getTypeConge().getcTypeAbsence().equals(CongeUtils.EnumTypeConge.MALADIE.getCodeTypeAbsence()) ||
								getTypeConge().getcTypeAbsence().equals(CongeUtils.EnumTypeConge.MALADIE_NON_TITULAIRE.getCodeTypeAbsence())
				);
	}

	@JsonIgnore
	public Boolean peutAvoirDetails() {
		// There is no null check here, so the leave type must be set before the call. The result
		// is built from primitive ORs and is never null.
		return getTypeConge().estCongeMaladie() ||
		getTypeConge().estCongeMaladieContractuel() ||
		getTypeConge().estCongeLongueMaladie() ||
		getTypeConge().estCongeLongueDuree() ||
		getTypeConge().estCongeGraveMaladie();
	}

	/**
	 * The absence and its type must be non-null. The duration uses the absence's own dates and
	 * half-day markers. The result is stored as a string in dureeTotale and is later parsed by
	 * getDuree.
	 */
	public void calculerDureeAbsence() {
		Absences absence = getAbsence();

		Date dateDebutAbsencePourCalcul = absence.getDateDebut();
		Date dateFinAbsencePourCalcul = absence.getDateFin();
		// For a training type, the end date is replaced by the duration-based end. The cast needs
		// this object to be a CongeFormation, or a ClassCastException is thrown.
		if (absence.getTypeAbsence().estCongeFormation()) {
			dateFinAbsencePourCalcul = ((CongeFormation) this).dateFinPourDuree();
		}

		absence.setDureeTotale(
				String.valueOf(
						DateUtils.nbJoursEntre(dateDebutAbsencePourCalcul, absence.getAmPmDebut(),
											   dateFinAbsencePourCalcul, absence.getAmPmFin())
				)
		);
	}

	public boolean estAnnule() {
		// Either an annulment decree number or an annulment decree date marks the leave as
		// cancelled. A whitespace-only number does not count.
		return StringUtils.isNotBlank(getNoArreteAnnulation()) || getDateArreteAnnulation()!=null;
	}

	public boolean estModififiable() {
		// The leave is modifiable only if it is not extended, not requalified and not cancelled.
		// Example: temProlonge null, temRequalifie FALSE and no annulment gives true.
		return !Boolean.TRUE.equals(isTemProlonge()) && !Boolean.TRUE.equals(isTemRequalifie()) && !estAnnule();
	}
}
