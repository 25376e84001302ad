/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.data.service;

import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.vadir.data.VADIRData;

import java.util.List;

/** The data layer: the records that a facade's operation and criteria select. */
public interface IDataService {

    List<VADIRData> getVADIRData(Facade facade) throws VADIRServiceException;
}
