/*
 * Stand-in for the data model of the middleware library, which cannot be had here: only what
 * PersonService reads. The fields are filled from the data file of JsonDataService.
 */
package gov.va.vba.vadir.common.data;

/** An email address of a person. */
public class EMailAddress {

    private String emailAddress;
    private String emailAddressPriority;
    private String emailSource;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailAddressPriority() {
        return emailAddressPriority;
    }

    public String getEmailSource() {
        return emailSource;
    }
}
