/*
 * Stand-in for the data model of the middleware library, which cannot be had here: only what
 * PersonService reads. The fields are filled from the data file of JsonDataService.
 */
package gov.va.vba.vadir.data;

import gov.va.vba.vadir.common.data.Address;
import gov.va.vba.vadir.common.data.EMailAddress;
import gov.va.vba.vadir.common.data.NameAlias;
import gov.va.vba.vadir.common.data.Phone;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One person record with its aliases and contact information. */
public class VADIRData {

    private Long dodEdiPnId;
    private String ssn;
    private String firstName;
    private String middleName;
    private String lastName;
    private String cadency;
    private String gender;
    private Date dateOfBirth;
    private Date deathDate;
    private String deathIndicator;
    private List<NameAlias> alias = new ArrayList<>();
    private List<Address> address = new ArrayList<>();
    private List<Phone> phone = new ArrayList<>();
    private List<EMailAddress> emailAddress = new ArrayList<>();

    public Long getDodEdiPnId() {
        return dodEdiPnId;
    }

    public String getSsn() {
        return ssn;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCadency() {
        return cadency;
    }

    public String getGender() {
        return gender;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public Date getDeathDate() {
        return deathDate;
    }

    public String getDeathIndicator() {
        return deathIndicator;
    }

    public List<NameAlias> getAlias() {
        return alias;
    }

    public List<Address> getAddress() {
        return address;
    }

    public List<Phone> getPhone() {
        return phone;
    }

    public List<EMailAddress> getEmailAddress() {
        return emailAddress;
    }
}
