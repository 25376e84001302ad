/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.service.util;

/** The business services of the data layer. */
public enum Service {
    CH33, eBenefits
}
