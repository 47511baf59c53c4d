package org.zalmerix.fwkcktlpersonne.common.metier.interfaces;

/**
 * Un individu
 */
public interface IIndividu {

}
