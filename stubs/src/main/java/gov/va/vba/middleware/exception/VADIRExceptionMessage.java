/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.exception;

/** The messages of the data layer's failures. */
public enum VADIRExceptionMessage {

    No_Data_Found("No data found for the given search criteria."),
    Too_Many_Rows("Too many rows match the given search criteria.");

    public final String exceptionMessage;

    VADIRExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}
