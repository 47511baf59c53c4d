/*
 * Plain IStructure value filled by StructureMapping: only code, short and long labels, type and
 * parent have setters, and identity rests on the code alone.
 */
package org.zalmerix.grh.structure;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.List;

import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IIndividu;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IRepartPersonneAdresse;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.ISecretariat;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.IStructure;
import org.zalmerix.fwkcktlpersonne.common.metier.interfaces.ITypeStructure;

/**
 * Structure chargée en lecture depuis la base
 */
public class StructureRead implements IStructure {

	private String cStructure;
	private String lcStructure;
	private String llStructure;
	/**
	 * Of the fields from here on, only typeStructure and structurePere have setters; the others
	 * stay null, or false for the two flags, so their getters return those defaults.
	 */
	private String nomCompletAffichage;
	private String displayCourt;
	private String cRne;
	private String siret;
	private ITypeStructure typeStructure;
	private Integer grpEffectifs;
	private IIndividu responsable;
	private List<? extends ISecretariat> secretariats;
	private String grpMotsClefs;
	private IStructure structurePere;
	private boolean archivee;
	private boolean racine;

	public StructureRead() {
		super();
	}

	/**
	 * Builds a parent placeholder holding only its code, as StructureMapping does for the parent.
	 */
	public StructureRead(String cStructure) {
		super();
		this.cStructure = cStructure;
	}

	@Override
	public String toString() {
		// Shows only code and long label, so a parent placeholder prints with a null label.
		return MoreObjects.toStringHelper(this)
				.addValue(cStructure)
				.addValue(llStructure)
				.toString();
	}

	/**
	 * Hashes the code only, matching equals; Guava's Objects.hashCode accepts a null code.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(cStructure);
	}

	/**
	 * Two instances are equal when their codes match, whatever their labels, and two null codes
	 * also match; the getClass test keeps a subclass instance from ever equalling a StructureRead.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final StructureRead other = (StructureRead) obj;
		return Objects.equal(cStructure, other.cStructure);
	}

	@Override
	public String cStructure() {
		return cStructure;
	}

	public String lcStructure() {
		return lcStructure;
	}

	public String llStructure() {
		return llStructure;
	}

	public String getNomCompletAffichage() {
		return nomCompletAffichage;
	}

	public String displayCourt() {
		return displayCourt;
	}

	public String cRne() {
		return cRne;
	}

	public String siret() {
		return siret;
	}

	/**
	 * Always returns null, as this class holds no addresses.
	 */
	public List<? extends IRepartPersonneAdresse> toRepartPersonneAdresses() {
		return null;
	}

	public ITypeStructure toTypeStructure() {
		return typeStructure;
	}

	public Integer grpEffectifs() {
		return grpEffectifs;
	}

	public IIndividu toResponsable() {
		return responsable;
	}

	public List<? extends ISecretariat> toSecretariats() {
		return secretariats;
	}

	public String grpMotsClefs() {
		return grpMotsClefs;
	}

	public IStructure toStructurePere() {
		return structurePere;
	}

	public boolean isArchivee() {
		return archivee;
	}

	public boolean isRacine() {
		return racine;
	}

	@Override
	public void setLlStructure(String llStructure) {
		this.llStructure = llStructure;
	}

	@Override
	public void setCStructure(String cStructure) {
		this.cStructure = cStructure;
	}

	@Override
	public void setTypeStructure(ITypeStructure typeStructure) {
		this.typeStructure = typeStructure;
	}

	@Override
	public void setStructurePere(IStructure pere) {
		this.structurePere = pere;
	}

	@Override
	public void setLcStructure(String lcStructure) {
		this.lcStructure= lcStructure;
	}

}
