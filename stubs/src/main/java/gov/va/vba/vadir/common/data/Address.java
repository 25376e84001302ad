/*
 * Stand-in for the data model of the middleware library, which cannot be had here: only what
 * PersonService reads. The fields are filled from the data file of JsonDataService.
 */
package gov.va.vba.vadir.common.data;

import java.util.Date;

/** A postal address of a person. */
public class Address {

    private String addressType;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    private String zipCodeExtension;
    private String countryCode;
    private Date effectiveDate;

    public String getAddressType() {
        return addressType;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getZipCodeExtension() {
        return zipCodeExtension;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }
}
