/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.service.input;

import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;

/** One call of the data layer: the service, its operation, the client's key and the criteria. */
public class Facade {

    private Service businessService;
    private ServiceOperation serviceOperation;
    private String clientAuthenticationKey;
    private SearchCriteria searchCriteria;

    public void setBusinessService(Service businessService) {
        this.businessService = businessService;
    }

    public ServiceOperation getServiceOperation() {
        return serviceOperation;
    }

    public void setServiceOperation(ServiceOperation serviceOperation) {
        this.serviceOperation = serviceOperation;
    }

    public void setClientAuthenticationKey(String clientAuthenticationKey) {
        this.clientAuthenticationKey = clientAuthenticationKey;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
