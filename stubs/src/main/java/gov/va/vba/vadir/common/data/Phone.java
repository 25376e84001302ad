/*
 * Stand-in for the data model of the middleware library, which cannot be had here: only what
 * PersonService reads. The fields are filled from the data file of JsonDataService.
 */
package gov.va.vba.vadir.common.data;

/** A phone of a person. */
public class Phone {

    private String phoneNumber;
    private String phoneType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }
}
