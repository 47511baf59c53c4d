package org.zalmerix.fwkcktlpersonne.common.metier.interfaces;

/**
 * Une adresse rattachée à une personne
 */
public interface IRepartPersonneAdresse {

}
