/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.exception;

/** A failure of the data layer, told by its message. */
public class VADIRServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public VADIRServiceException(String message) {
        super(message);
    }
}
