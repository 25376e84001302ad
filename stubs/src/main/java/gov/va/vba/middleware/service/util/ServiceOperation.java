/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.service.util;

/** The operations of the business services. */
public enum ServiceOperation {
    getCH33PersonInfo, getCH33PersonSearch, getEBenefitsContactInfo
}
