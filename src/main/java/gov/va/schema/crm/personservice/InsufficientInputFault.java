package gov.va.schema.crm.personservice;

/**
 * Fault of PersonService, in the shape JAX-WS gives fault classes: a message and the fault info.
 */
public class InsufficientInputFault extends Exception {

    private static final long serialVersionUID = 1L;

    /** The fault info. **/
    private final String faultInfo;

    public InsufficientInputFault(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }
}
