package org.zalmerix.grhum.service;

/**
 * Service of the absence types, registered by GRHServiceConfig.
 */
public class TypeAbsenceService implements ITypeAbsenceService {

}
