/*
 * Stand-in for the data model of the middleware library, which cannot be had here: only what
 * PersonService reads. The fields are filled from the data file of JsonDataService.
 */
package gov.va.vba.vadir.common.data;

import java.util.Date;

/** Another name that a person went by. */
public class NameAlias {

    private String firstName;
    private String lastName;
    private Date effectiveDate;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }
}
