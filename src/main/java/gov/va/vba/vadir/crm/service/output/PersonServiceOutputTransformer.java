/*
 * Turns the VADIRData records returned by a search into the person service's response objects. The
 * five search builders differ only in response type. Each fills its persons element through
 * getPersons and sets availableCount to the size of the record list, or 0 for a null or empty
 * list. buildResponseGetContactInfo reads only the first record and hands it to three populate
 * helpers. Each helper attaches its container to ContactInfo only when the container holds at
 * least one entry.
 */
package gov.va.vba.vadir.crm.service.output;

import gov.va.schema.crm.person.Addresses;
import gov.va.schema.crm.person.Alias;
import gov.va.schema.crm.person.ContactInfo;
import gov.va.schema.crm.person.Email;
import gov.va.schema.crm.person.Emails;
import gov.va.schema.crm.person.Person;
import gov.va.schema.crm.person.Phones;
import gov.va.schema.crm.personservice.FindPersonByEdipiResponse;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameDobResponse;
import gov.va.schema.crm.personservice.FindPersonByFnameLnameResponse;
import gov.va.schema.crm.personservice.FindPersonByLnameDobResponse;
import gov.va.schema.crm.personservice.FindPersonBySsnResponse;
import gov.va.schema.crm.personservice.GetContactInfoResponse;
import gov.va.schema.crm.personservice.Persons;
import gov.va.vba.vadir.common.data.Address;
import gov.va.vba.vadir.common.data.EMailAddress;
import gov.va.vba.vadir.common.data.NameAlias;
import gov.va.vba.vadir.common.data.Phone;
import gov.va.vba.vadir.crm.service.util.ServiceUtil;
import gov.va.vba.vadir.data.VADIRData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Prepares response object based on each service method. This class prepares
 * the Person object and each of its sub-objects by processing VADIRData
 * objects.
 */
public class PersonServiceOutputTransformer {

    private static final Logger logger = LoggerFactory.getLogger("vadir.ws.logger");

    /**
     * availableCount equals the number of records. Three records give three Person entries and a
     * count of 3; a null or empty list gives no persons and a count of 0.
     */
    public static FindPersonByEdipiResponse buildResponseByEdipi(List<VADIRData> vadirData) {
        FindPersonByEdipiResponse response = new FindPersonByEdipiResponse();
        response.setPersons(getPersons(vadirData));
        response.setAvailableCount((!CollectionUtils.isEmpty(vadirData)) ? vadirData.size() : 0);
        return response;
    }

    /**
     * Uses the same mapping as the EDIPI builder; only the response type differs.
     */
    public static FindPersonBySsnResponse buildResponseBySsn(List<VADIRData> vadirData) {
        FindPersonBySsnResponse response = new FindPersonBySsnResponse();
        response.setPersons(getPersons(vadirData));
        response.setAvailableCount((!CollectionUtils.isEmpty(vadirData)) ? vadirData.size() : 0);
        return response;
    }

    public static FindPersonByFnameLnameResponse buildResponseByFnameLname(List<VADIRData> vadirData) {
        FindPersonByFnameLnameResponse response = new FindPersonByFnameLnameResponse();
        response.setPersons(getPersons(vadirData));
        response.setAvailableCount((!CollectionUtils.isEmpty(vadirData)) ? vadirData.size() : 0);
        return response;
    }

    public static FindPersonByFnameLnameDobResponse buildResponseByFnameLnameDob(List<VADIRData> vadirData) {
        FindPersonByFnameLnameDobResponse response = new FindPersonByFnameLnameDobResponse();
        response.setPersons(getPersons(vadirData));
        response.setAvailableCount((!CollectionUtils.isEmpty(vadirData)) ? vadirData.size() : 0);
        return response;
    }

    public static FindPersonByLnameDobResponse buildResponseByLnameDob(List<VADIRData> vadirData) {
        FindPersonByLnameDobResponse response = new FindPersonByLnameDobResponse();
        response.setPersons(getPersons(vadirData));
        response.setAvailableCount((!CollectionUtils.isEmpty(vadirData)) ? vadirData.size() : 0);
        return response;
    }

    /**
     * Creates Person object(s) from the given VADIRData records
     * 
     * @param vadirData
     */
    public static Persons getPersons(List<VADIRData> vadirData) {
        // A null or empty list skips straight to the null return, so callers get no persons
        // element rather than an empty one.
        if (vadirData != null && !vadirData.isEmpty()) {
            Persons persons = new Persons();
            Person person;
            // Each record yields exactly one Person, in list order. Records are not merged or
            // filtered, so duplicate records give duplicate persons.
            for (VADIRData vData : vadirData) {
                person = new Person();
                person.setCadency(vData.getCadency());
                // Birth and death dates go through the same ServiceUtil conversion that is used
                // for the alias and address effective dates.
                person.setDateOfBirth(ServiceUtil.convertToXMLDate(vData.getDateOfBirth()));
                person.setDateOfDeath(ServiceUtil.convertToXMLDate(vData.getDeathDate()));
                person.setDeathInd(vData.getDeathIndicator());
                person.setFirstName(vData.getFirstName());
                person.setGender(vData.getGender());
                person.setLastName(vData.getLastName());
                person.setMiddleName(vData.getMiddleName());
                person.setSocialSecurityNumber(vData.getSsn());
                // vaId carries the record's DodEdiPnId, the same value that contact info sends as
                // edipi.
                person.setVaId(vData.getDodEdiPnId());
                // A null or empty alias list adds no aliases. Otherwise each NameAlias becomes one
                // Alias holding its names and effective date.
                if (!CollectionUtils.isEmpty(vData.getAlias())) {
                    for (NameAlias aliasBase : vData.getAlias()) {
                        Alias alias = new Alias();
                        alias.setFirstName(aliasBase.getFirstName());
                        alias.setLastName(aliasBase.getLastName());
                        alias.setEffectiveDate(ServiceUtil.convertToXMLDate(aliasBase.getEffectiveDate()));
                        person.getAlias().add(alias);
                    }
                }
                persons.getPerson().add(person);
            }
            if (!persons.getPerson().isEmpty()) {
                return persons;
            }
        }
        // This line is reached only when the input list is null or empty, because any other list
        // adds at least one Person above and returns it.
        return null;
    }

    /**
     * Builds the getContactInfo response from the first VADIRData record
     * 
     * @param vadirData
     */
    public static GetContactInfoResponse buildResponseGetContactInfo(List<VADIRData> vadirData) {
        // The response object is always returned, but it carries no contactInfo when there are no
        // records.
        GetContactInfoResponse response = new GetContactInfoResponse();
        if (vadirData != null && !vadirData.isEmpty()) {
            // Only the first record is used and any later records are ignored, so a list of two
            // gives the first record's contact data.
            VADIRData vData = vadirData.get(0);
            ContactInfo info = new ContactInfo();
            // The edipi comes from the same first record as the contact lists, so all parts
            // describe one person.
            info.setEdipi(vData.getDodEdiPnId());

            // The three helpers are independent, and each may leave its own element unset.
            populateAddresses(info, vData);
            populatePhones(info, vData);
            populateEmails(info, vData);
            response.setContactInfo(info);
        }
        return response;
    }

    /**
     * Populates Addresses info from VADIRData to ContactInfo object
     * 
     * @param info
     * @param vData
     */
    private static void populateAddresses(ContactInfo info, VADIRData vData) {
        // Populate addresses, only if vData contains addresses, else don't
        // create "addresses" element
        Addresses addresses = new Addresses();
        // The schema Address is written with its full name because the imported Address is the
        // VADIR data class.
        gov.va.schema.crm.person.Address addr;
        // Each VADIR address becomes one schema Address. getZipCode and getZipCodeExtension map to
        // zipcode and zipcodeExtension.
        for (Address vAddr : vData.getAddress()) {
            addr = new gov.va.schema.crm.person.Address();
            addr.setAddressLine1(vAddr.getAddressLine1());
            addr.setAddressLine2(vAddr.getAddressLine2());
            addr.setAddressType(vAddr.getAddressType());
            addr.setCity(vAddr.getCity());
            addr.setCountryCode(vAddr.getCountryCode());
            addr.setEffectiveDate(ServiceUtil.convertToXMLDate(vAddr.getEffectiveDate()));
            addr.setState(vAddr.getState());
            addr.setZipcode(vAddr.getZipCode());
            addr.setZipcodeExtension(vAddr.getZipCodeExtension());
            addresses.getAddress().add(addr);
        }
        if (!addresses.getAddress().isEmpty()) {
            // Adding addresses object to output response
            info.setAddresses(addresses);
        }
    }

    /**
     * Populates Phone info from VADIRData to ContactInfo object
     * 
     * @param info
     * @param vData
     */
    private static void populatePhones(ContactInfo info, VADIRData vData) {
        // Populate phones, only if vData contains Phone, else don't create
        // "phones" element
        Phones phones = new Phones();
        // The schema Phone is written with its full name for the same reason: the imported Phone
        // is the VADIR data class.
        gov.va.schema.crm.person.Phone phone;
        // Only the number and the type are copied for each phone.
        for (Phone vPhone : vData.getPhone()) {
            phone = new gov.va.schema.crm.person.Phone();
            phone.setPhoneNumber(vPhone.getPhoneNumber());
            phone.setPhoneType(vPhone.getPhoneType());
            phones.getPhone().add(phone);
        }
        if (!phones.getPhone().isEmpty()) {
            // Adding phones object to output response
            info.setPhones(phones);
        }
    }

    /**
     * Populates EmailAddress info from VADIRData to ContactInfo object
     * 
     * @param info
     * @param vData
     */
    private static void populateEmails(ContactInfo info, VADIRData vData) {
        // Populate EMailAddress, only if vData contains emails, else don't
        // create "emails" element
        Emails emails = new Emails();
        Email email;
        // Each email copies its address, priority and source, and the output keeps the order of
        // the source list.
        for (EMailAddress vEmail : vData.getEmailAddress()) {
            email = new Email();
            email.setEmailAddress(vEmail.getEmailAddress());
            email.setEmailAddressPriority(vEmail.getEmailAddressPriority());
            email.setEmailSource(vEmail.getEmailSource());
            emails.getEmail().add(email);
        }
        if (!emails.getEmail().isEmpty()) {
            // Adding email address object to output response
            info.setEmails(emails);
        }
    }

}
