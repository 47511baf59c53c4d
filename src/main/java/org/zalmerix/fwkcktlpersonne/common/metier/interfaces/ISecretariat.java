package org.zalmerix.fwkcktlpersonne.common.metier.interfaces;

/**
 * Un secrétariat de structure
 */
public interface ISecretariat {

}
