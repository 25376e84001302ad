/*
 * Stand-in for the middleware library, which cannot be had here: only what PersonService calls.
 */
package gov.va.vba.middleware.service.input;

import java.util.Date;

/** What a call of the data layer searches by; a null criterion is not searched by. */
public class SearchCriteria {

    private String ssn;
    private int socialSecurityNumberSrchTyp;
    private String firstName;
    private String lastName;
    private int lastNameSrchTyp;
    private Date dateOfBirth;
    private long dodEdiPnId;

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setSocialSecurityNumberSrchTyp(int socialSecurityNumberSrchTyp) {
        this.socialSecurityNumberSrchTyp = socialSecurityNumberSrchTyp;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameSrchTyp(int lastNameSrchTyp) {
        this.lastNameSrchTyp = lastNameSrchTyp;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public long getDodEdiPnId() {
        return dodEdiPnId;
    }

    public void setDodEdiPnId(long dodEdiPnId) {
        this.dodEdiPnId = dodEdiPnId;
    }
}
