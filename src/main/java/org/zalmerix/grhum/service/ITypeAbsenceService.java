package org.zalmerix.grhum.service;

/**
 * Service of the absence types.
 */
public interface ITypeAbsenceService {

}
