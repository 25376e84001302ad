/*
 * Checks the required inputs of each person search before the search runs. Every method returns
 * quietly when its inputs are present. Otherwise it stores CRMConstants.PERSON_SERVICE_FAULT and a
 * message under the FAULT_CODE and FAULT_STRING request attributes, then throws
 * InsufficientInputFault. The attributes are written before the throw so that the exception
 * resolver and the audit handler, which read them later in the same request, find the recorded
 * code and message.
 */
package gov.va.vba.vadir.crm.service.input;

import gov.va.schema.crm.personservice.InsufficientInputFault;
import gov.va.vba.vadir.crm.service.util.CRMConstants;

import javax.servlet.http.HttpServletRequest;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;

/**
 * Performs Input validation for each of the request parameters for all service
 * methods offered by Person Service.
 */
public class PersonServiceValidator {

    public static void validatePersonByEdipi(long edipi, HttpServletRequest req) throws InsufficientInputFault {

        // Zero and negative values are both rejected: 0 or -5 fails, 1 passes.
        if (edipi <= 0) {
            req.setAttribute(CRMConstants.FAULT_CODE, CRMConstants.PERSON_SERVICE_FAULT);
            req.setAttribute(CRMConstants.FAULT_STRING, "Input parameter value for edipi is required.");
            throw new InsufficientInputFault("Input Error ", "Input parameter value for edipi is required.");
        }

    }

    public static void validatePersonBySsn(String ssn, HttpServletRequest req) throws InsufficientInputFault {
        // isEmpty is true only for null or "", so a value made only of spaces, such as "   ",
        // passes this check.
        if (StringUtils.isEmpty(ssn)) {
            req.setAttribute(CRMConstants.FAULT_CODE, CRMConstants.PERSON_SERVICE_FAULT);
            req.setAttribute(CRMConstants.FAULT_STRING, "Input parameter value for SSN is is required.");
            throw new InsufficientInputFault("Input Error ", "Input parameter value for SSN is required.");
        }
    }

    public static void validatePersonByFnameLname(String firstName, String lastName, HttpServletRequest req) throws InsufficientInputFault {
        // A missing first name or a missing last name fails the whole call, so both must be
        // non-empty.
        if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName)) {
            req.setAttribute(CRMConstants.FAULT_CODE, CRMConstants.PERSON_SERVICE_FAULT);
            req.setAttribute(CRMConstants.FAULT_STRING, "Input parameters First Name and Last Name are required.");
            throw new InsufficientInputFault("Input Error ", "Input parameters First Name and Last Name are required.");
        }
    }

    public static void validatePersonByFnameLnameDob(String firstName, String lastName, XMLGregorianCalendar date, HttpServletRequest req)
            throws InsufficientInputFault {
        // The date is checked only for null, so any supplied date passes.
        if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName) || date == null) {
            req.setAttribute(CRMConstants.FAULT_CODE, CRMConstants.PERSON_SERVICE_FAULT);
            req.setAttribute(CRMConstants.FAULT_STRING, "Input parameters First Name, Last Name and Date of Birth are required.");
            throw new InsufficientInputFault("Input Error ", "Input parameters First Name, Last Name and Date of Birth are required.");
        }
    }

    public static void validatePersonByLnameDob(String lastName, XMLGregorianCalendar date, HttpServletRequest req) throws InsufficientInputFault {
        // Unlike the three-field variant, this check does not require a first name.
        if (StringUtils.isEmpty(lastName) || date == null) {
            req.setAttribute(CRMConstants.FAULT_CODE, CRMConstants.PERSON_SERVICE_FAULT);
            req.setAttribute(CRMConstants.FAULT_STRING, "Input parameters Last Name and Date of Birth are required.");
            throw new InsufficientInputFault("Input Error ", "Input parameters First Name, Last Name and Date of Birth are required.");
        }
    }
}
