package gov.va.vba.vadir.crm.service;

import gov.va.schema.crm.personservice.FindPersonByEdipiRequest;
import gov.va.schema.crm.personservice.FindPersonByEdipiResponse;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameDobRequest;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameDobResponse;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameRequest;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameResponse;
import gov.va.schema.crm.personservice.FindPersonByLnameDobRequest;
import gov.va.schema.crm.personservice.FindPersonByLnameDobResponse;
import gov.va.schema.crm.personservice.FindPersonBySsnRequest;
import gov.va.schema.crm.personservice.FindPersonBySsnResponse;
import gov.va.schema.crm.personservice.GetContactInfoRequest;
import gov.va.schema.crm.personservice.GetContactInfoResponse;
import gov.va.schema.crm.personservice.InsufficientInputFault;
import gov.va.schema.crm.personservice.ServiceFault;
import gov.va.schema.crm.personservice.TooManyRowsFault;
import gov.va.vba.middleware.data.service.IDataService;
import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;
import gov.va.vba.vadir.crm.service.input.PersonServiceValidator;
import gov.va.vba.vadir.crm.service.input.RequestHelper;
import gov.va.vba.vadir.crm.service.output.PersonServiceOutputTransformer;
import gov.va.vba.vadir.crm.service.util.CRMConstants;
import gov.va.vba.vadir.crm.service.util.ServiceUtil;
import gov.va.vba.vadir.data.VADIRData;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

/** The Class PersonService. **/
@Endpoint
public class PersonService {

	/** The Constant logger. **/
	private static final Logger logger = LoggerFactory
			.getLogger("vadir.ws.logger");

	/** The Constant NAMESPACE_URI. **/
	public static final String NAMESPACE_URI = "http://www.va.gov/schema/crm/PersonService";

	/** The Constant SCHEMA_NAMESPACE_URI. **/
	public static final String SCHEMA_NAMESPACE_URI = "http://www.va.gov/schema/crm/Person";

	/** The Constant FIND_PERSON_BY_EDIPI. **/
	public static final String FIND_PERSON_BY_EDIPI = "FindPersonByEdipiRequest";

	/** The Constant FIND_PERSON_BY_SSN. **/
	public static final String FIND_PERSON_BY_SSN = "FindPersonBySsnRequest";

	/** The Constant FIND_PERSON_BY_FNAME_LNAME. **/
	public static final String FIND_PERSON_BY_FNAME_LNAME = "FindPersonByFnameLnameRequest";

	/** The Constant FIND_PERSON_BY_FNAME_LNAME_DOB. **/
	public static final String FIND_PERSON_BY_FNAME_LNAME_DOB = "FindPersonByFnameLnameDobRequest";

	/** The Constant FIND_PERSON_BY_LNAME_DOB. **/
	public static final String FIND_PERSON_BY_LNAME_DOB = "FindPersonByLnameDobRequest";

	/** The Constant GET_CONTACT_INFO. **/
	public static final String GET_CONTACT_INFO = "GetContactInfoRequest";

	/** The framework service. */
	@Autowired
	private IDataService frameworkService;

	/** The client authentication. **/
	private String clientAuthentication;

	/**
	 * Find person by edipi.
	 *
	 * @param request
	 *            the request
	 * @return the find person by edipi response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = FIND_PERSON_BY_EDIPI, namespace = NAMESPACE_URI)
	@ResponsePayload
	public FindPersonByEdipiResponse findPersonByEdipi(
			@RequestPayload FindPersonByEdipiRequest request) throws ServiceFault,
			TooManyRowsFault, InsufficientInputFault {

		FindPersonByEdipiResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		// The input is recorded before validation, so it is in the request even when validation
		// rejects the call. A null EDIPI is recorded as the text "null". Validation runs outside
		// the try below, so anything it throws skips the fault code mapping in the handlers.
		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getEdipi() + "");
		//validate request
		PersonServiceValidator.validatePersonByEdipi(request.getEdipi(),
				httpRequest);

		// Built only after validation has passed. It binds the EDIPI lookup to the CH33
		// person-info operation.
		Facade facade = RequestHelper.getFacadeByEdipi(request.getEdipi(),
				Service.CH33, ServiceOperation.getCH33PersonInfo);

		try {
			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);
			response = PersonServiceOutputTransformer
					.buildResponseByEdipi(vadirData);
		} catch (VADIRServiceException vse) {
			logger.error("Error in findPersonByEdipi:", vse);
			// The first log call above always runs. This second one is skipped for no-data
			// messages and for null messages, so an empty lookup is logged only once.
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for findPersonByEdipi ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			// Too-many-rows is detected by a substring match on the message text, so it depends on
			// the wording the data layer uses. A null message always falls through to
			// ServiceFault.
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());

				// Passes the data layer's message to the caller unchanged, including a no-data
				// message. A null message gives a fault with null text.
				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			// Reached for any failure other than VADIRServiceException from the data call or the
			// transformer, including runtime exceptions. Faults thrown by the handler above never
			// land here, because one catch clause does not cover the exceptions thrown by its
			// sibling handlers.
			logger.error("Error in findPersonByEdipi:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			// Only this request attribute keeps the real message. The fault below gives the caller
			// a fixed generic text, so the underlying cause never appears in the response.
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		// Reached only when the data call and the transformer both complete. Every failure path
		// above throws instead.
		return response;
	}

	/**
	 * find PersonBy SSN.
	 *
	 * @param request
	 *            the request
	 * @return the find person by ssn response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = FIND_PERSON_BY_SSN, namespace = NAMESPACE_URI)
	@ResponsePayload
	public FindPersonBySsnResponse findPersonBySsn(@RequestPayload FindPersonBySsnRequest request)
			throws ServiceFault, TooManyRowsFault, InsufficientInputFault {

		FindPersonBySsnResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		// The SSN is stored as request input before it is validated, so a rejected value is still
		// recorded.
		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getSsn());
		//validate request
		PersonServiceValidator.validatePersonBySsn(request.getSsn(),
				httpRequest);

		// The criteria are positional: SSN, first name, last name, date of birth. Criteria that
		// are not used are passed as null.
		Facade facade = RequestHelper.getFacadeByCriteria(request.getSsn(), null,
				null, null);

		try {
			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);
			response = PersonServiceOutputTransformer
					.buildResponseBySsn(vadirData);
		} catch (VADIRServiceException vse) {
			// This uses the same fault mapping as findPersonByEdipi. Too-many-rows becomes
			// TooManyRowsFault, and any other data-layer error becomes ServiceFault carrying its
			// message.
			logger.error("Error in findPersonBySsn:", vse);
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for findPersonBySsn ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());

				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			logger.error("Error in findPersonBySsn:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		return response;
	}

	/**
	 * find person by first name & last name .
	 *
	 * @param request
	 *            the request
	 * @return the find person by Fname Lname  response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = FIND_PERSON_BY_FNAME_LNAME, namespace = NAMESPACE_URI)
	@ResponsePayload
	public FindPersonByFnameLnameResponse findPersonByFnameLname(
			@RequestPayload FindPersonByFnameLnameRequest request) throws ServiceFault,
			TooManyRowsFault, InsufficientInputFault {

		FindPersonByFnameLnameResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		// Both names are recorded joined by ", ". A missing name shows as the text "null".
		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getFirstName() + ", " + request.getLastName());
		//validate request
		PersonServiceValidator.validatePersonByFnameLname(
				request.getFirstName(), request.getLastName(), httpRequest);

		// Name-only search: the SSN and date-of-birth positions are null.
		Facade facade = RequestHelper.getFacadeByCriteria(null, request.getFirstName(),
				request.getLastName(), null);

		try {
			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);			
			response = PersonServiceOutputTransformer.buildResponseByFnameLname(vadirData);
			
		} catch (VADIRServiceException vse) {
			// This uses the same fault mapping as findPersonByEdipi.
			logger.error("Error in findPersonByFnameLname:", vse);
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for findPersonByFnameLname ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());
				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			logger.error("Error in findPersonByFnameLname:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		return response;
	}

	/**
	 * find person by first name, last name and date of birth.
	 *
	 * @param request
	 *            the request
	 * @return the find person by Fname Lname Dob response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = FIND_PERSON_BY_FNAME_LNAME_DOB, namespace = NAMESPACE_URI)
	@ResponsePayload
	public FindPersonByFnameLnameDobResponse findPersonByFnameLnameDob(
			@RequestPayload FindPersonByFnameLnameDobRequest request) throws ServiceFault,
			TooManyRowsFault, InsufficientInputFault {

		FindPersonByFnameLnameDobResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		String dateString = null;
		// The guard keeps a missing date of birth from throwing here, before the validator has had
		// a chance to reject it. It is then recorded as the text "null".
		if (request.getDateOfBirth() != null) {
			dateString = request.getDateOfBirth().toString();
		}
		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getFirstName() + ", " + request.getLastName() + ", "
						+ dateString);
		//validate request
		PersonServiceValidator.validatePersonByFnameLnameDob(
				request.getFirstName(), request.getLastName(),
				request.getDateOfBirth(), httpRequest);

		// The SSN position is null. The names and the date of birth are passed as received, and
		// the date is not the string form used for logging.
		Facade facade = RequestHelper.getFacadeByCriteria(null, request.getFirstName(),
				request.getLastName(), request.getDateOfBirth());

		try {

			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);
			response = PersonServiceOutputTransformer
					.buildResponseByFnameLnameDob(vadirData);

		} catch (VADIRServiceException vse) {
			// This uses the same fault mapping as findPersonByEdipi.
			logger.error("Error in findPersonByFnameLnameDob:", vse);
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for findPersonByFnameLnameDob ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());

				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			logger.error("Error in findPersonByFnameLnameDob:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		return response;
	}

	/**
	 * find person by last name and date of birth .
	 *
	 * @param request
	 *            the request
	 * @return the find person by Lname Dob response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = FIND_PERSON_BY_LNAME_DOB, namespace = NAMESPACE_URI)
	@ResponsePayload
	public FindPersonByLnameDobResponse findPersonByLnameDob(
			@RequestPayload FindPersonByLnameDobRequest request) throws ServiceFault,
			TooManyRowsFault, InsufficientInputFault {

		FindPersonByLnameDobResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		String dateString = null;
		// Same null guard as in findPersonByFnameLnameDob. The date is only turned into text for
		// the recorded input.
		if (request.getDateOfBirth() != null) {
			dateString = request.getDateOfBirth().toString();
		}

		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getLastName() + ", " + dateString);

		//validate request
		PersonServiceValidator.validatePersonByLnameDob(request.getLastName(),
				request.getDateOfBirth(), httpRequest);

		// Last name and date of birth only: the SSN and first-name positions are null.
		Facade facade = RequestHelper.getFacadeByCriteria(null, null,
				request.getLastName(), request.getDateOfBirth());

		try {
			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);
			response = PersonServiceOutputTransformer
					.buildResponseByLnameDob(vadirData);
		} catch (VADIRServiceException vse) {
			// This uses the same fault mapping as findPersonByEdipi.
			logger.error("Error in findPersonByLnameDob:", vse);
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for findPersonByLnameDob ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());

				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			logger.error("Error in findPersonByLnameDob:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		return response;
	}

	/**
	 * Get Contact Information call against EBenefits.
	 *
	 * @param request
	 *            the request
	 * @return the get Contact Info response
	 * @throws ServiceFault
	 *             the service fault
	 * @throws TooManyRowsFault
	 *             the too many rows fault
	 * @throws InsufficientInputFault
	 *             the insufficient input fault
	 */
	@PayloadRoot(localPart = GET_CONTACT_INFO, namespace = NAMESPACE_URI)
	@ResponsePayload
	public GetContactInfoResponse getContactInfo(@RequestPayload GetContactInfoRequest request)
			throws ServiceFault, TooManyRowsFault, InsufficientInputFault {

		GetContactInfoResponse response = null;
		HttpServletRequest httpRequest = ServiceUtil.getHttpServletRequest();
		// The EDIPI is recorded before validation. A null value is recorded as the text "null".
		httpRequest.setAttribute(CRMConstants.INPUT_PARAMETERS,
				request.getEdipi() + "");
		
		// validate request
		PersonServiceValidator.validatePersonByEdipi(request.getEdipi(),
				httpRequest);

		// This reuses the EDIPI validator from findPersonByEdipi but sends the lookup to the
		// eBenefits contact-info operation instead of CH33.
		Facade facade = RequestHelper.getFacadeByEdipi(request.getEdipi(),
				Service.eBenefits, ServiceOperation.getEBenefitsContactInfo);

		try {
			List<VADIRData> vadirData = frameworkService.getVADIRData(facade);
			response = PersonServiceOutputTransformer
					.buildResponseGetContactInfo(vadirData);
		} catch (VADIRServiceException vse) {
			// This uses the same fault mapping as findPersonByEdipi. The generic handler below
			// still hides the real message from the caller.
			logger.error("Error in getContactInfo:", vse);
			if (vse.getMessage() != null
					&& !vse.getMessage().contains(
							VADIRExceptionMessage.No_Data_Found.exceptionMessage)) {
				logger.error(
						"Error while calling Business Service for getContactInfo ",
						vse);
			}
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			if (vse.getMessage() != null
					&& vse.getMessage().contains(
							VADIRExceptionMessage.Too_Many_Rows.exceptionMessage)) {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);

				throw new TooManyRowsFault("Error :",
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			} else {
				httpRequest.setAttribute(CRMConstants.FAULT_STRING,
						vse.getMessage());

				throw new ServiceFault("Error ", vse.getMessage());
			}
		} catch (Throwable t) {
			logger.error("Error in getContactInfo:", t);
			// capture the fault code and fault string in request scope
			httpRequest.setAttribute(CRMConstants.FAULT_CODE,
					CRMConstants.PERSON_SERVICE_FAULT);
			httpRequest.setAttribute(CRMConstants.FAULT_STRING, t.getMessage());

			throw new ServiceFault(
					"Error : ",
					"Internal  Error : Please contact VADIR administrator for more information.");
		}

		return response;
	}

	/**
	 * Getter for framework service.
	 *
	 * @return the FrameworkService
	 */
	
	public IDataService getFrameworkService() {
		return frameworkService;
	}

	/**
	 * Setter for framework service.
	 *
	 * @param frameworkService
	 *            the new FrameworkService
	 */
	public void setFrameworkService(IDataService frameworkService) {
		// This replaces the autowired data service. Every endpoint method reads this field at call
		// time, so a replacement takes effect on the next request.
		this.frameworkService = frameworkService;
	}

	/**
	 * Getter for client authentication.
	 *
	 * @return the client authentication
	 */
	public String getClientAuthentication() {
		return clientAuthentication;
	}

	/**
	 * Setter for client authentication.
	 *
	 * @param clientAuthentication
	 *            the new client authentication
	 */
	public void setClientAuthentication(String clientAuthentication) {
		this.clientAuthentication = clientAuthentication;
	}

}
