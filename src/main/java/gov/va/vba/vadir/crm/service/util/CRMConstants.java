package gov.va.vba.vadir.crm.service.util;

/**
 * Names of the servlet request attributes that carry a call's input, fault and user to the
 * exception resolver and the audit log, and the codes that the audit log writes.
 */
public final class CRMConstants {

    /** Request attribute: the input parameters of the call, as text. **/
    public static final String INPUT_PARAMETERS = "inputParameters";

    /** Request attribute: the fault code of a failed call. **/
    public static final String FAULT_CODE = "faultCode";

    /** Request attribute: the fault string of a failed call. **/
    public static final String FAULT_STRING = "faultString";

    /** Request attribute: the user name from the WS-Security header. **/
    public static final String USER_ID = "userId";

    /** The fault code of every fault that PersonService raises. **/
    public static final String PERSON_SERVICE_FAULT = "PersonServiceFault";

    /** The audit return code of a call that succeeded. **/
    public static final String SUCCESS_CODE = "Success";

    private CRMConstants() {
    }
}
