/*
 * Builds the Facade request objects for the middleware search, one new object per call. Each
 * Facade carries a SearchCriteria and the client key read from the property file.
 * getFacadeByCriteria fixes the service and operation for a search by SSN, names and birth date.
 * getFacadeByEdipi lets the caller pick both and fills in only the EDIPI.
 */
package gov.va.vba.vadir.crm.service.input;

import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.middleware.service.input.SearchCriteria;
import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;
import gov.va.vba.vadir.crm.service.util.PropertyLoader;
import gov.va.vba.vadir.crm.service.util.ServiceUtil;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates Facade object based on input parameters for each service method and
 * its operation.
 */
public class RequestHelper {

    private static final Logger logger = LoggerFactory.getLogger("vadir.ws.logger");

    public static Facade getFacadeByCriteria(String ssn, String firstName, String lastName, XMLGregorianCalendar dateOfBirth) {
        Facade facade = new Facade();
        SearchCriteria criteria = new SearchCriteria();
        facade.setBusinessService(Service.CH33);
        facade.setServiceOperation(ServiceOperation.getCH33PersonSearch);
        // Search values are trimmed of surrounding whitespace
        criteria.setSsn(ssn != null ? ssn.trim() : null);
        // Both search-type fields are fixed at 0 for every criteria search.
        criteria.setSocialSecurityNumberSrchTyp(0);
        criteria.setFirstName(firstName != null ? firstName.trim() : null);
        criteria.setLastName(lastName != null ? lastName.trim() : null);
        criteria.setLastNameSrchTyp(0);
        // The XML birth date is converted by ServiceUtil only when one is given; otherwise the
        // criteria date stays null.
        criteria.setDateOfBirth(dateOfBirth != null ? ServiceUtil.convertDateFromXML(dateOfBirth) : null);
        // The client key comes from the property file.
        facade.setClientAuthenticationKey(PropertyLoader.getPropertyValue("client.auth.key"));
        facade.setSearchCriteria(criteria);
        return facade;
    }

    public static Facade getFacadeByEdipi(long edipi, Service service, ServiceOperation operation) {
        Facade facade = new Facade();
        SearchCriteria criteria = new SearchCriteria();
        // These criteria hold only the EDIPI, with no names, SSN or date.
        criteria.setDodEdiPnId(edipi);
        facade.setBusinessService(service);
        facade.setServiceOperation(operation);
        facade.setClientAuthenticationKey(PropertyLoader.getPropertyValue("client.auth.key"));
        facade.setSearchCriteria(criteria);
        return facade;
    }

}
