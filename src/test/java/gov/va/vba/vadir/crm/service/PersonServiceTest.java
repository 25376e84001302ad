/*
 * Drives the PersonService endpoint through a MockWebServiceClient built from the servlet's own
 * Spring context, sending one payload per operation and checking the reply by XPath, or checking
 * the fault string and fault element. Before each test a fresh MockHttpServletRequest is bound to
 * the thread, so request attributes written during a call, such as the fault code and the user id,
 * can be read back afterwards. The expected names, ids and counts depend on the records of the
 * data file that the context loads. Two tests go past the client: one moves the JVM's default time
 * zone, and one drives the handler directly on two threads while capturing System.err to read the
 * audit line.
 */
package gov.va.vba.vadir.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.ws.test.server.RequestCreators.withPayload;
import static org.springframework.ws.test.server.RequestCreators.withSoapEnvelope;
import static org.springframework.ws.test.server.ResponseMatchers.noFault;
import static org.springframework.ws.test.server.ResponseMatchers.serverOrReceiverFault;
import static org.springframework.ws.test.server.ResponseMatchers.xpath;

import gov.va.vba.vadir.crm.service.handler.PersonServiceHandler;
import gov.va.vba.vadir.crm.service.util.CRMConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.soap.MessageFactory;
import javax.xml.transform.Source;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.ws.context.DefaultMessageContext;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.springframework.ws.test.server.MockWebServiceClient;
import org.springframework.ws.test.server.ResponseActions;
import org.springframework.xml.transform.StringSource;

/** PersonService through the Spring config that the servlet loads, on the stand-in's persons.json. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-ws-servlet.xml")
public class PersonServiceTest {

    /**
     * Prefixes for the XPath checks: ps for the operation messages and p for the person schema
     * elements. The fault test also compares a default namespace with the p URI.
     */
    private static final Map<String, String> NS = Map.of("ps", PersonService.NAMESPACE_URI, "p", PersonService.SCHEMA_NAMESPACE_URI);

    @Autowired
    private ApplicationContext applicationContext;

    private MockWebServiceClient client;

    private MockHttpServletRequest request;

    /**
     * Runs before every test. RequestContextHolder binds the request to this thread, and
     * ServiceUtil.getHttpServletRequest reads it from there; without this binding it returns null
     * and the attribute checks have nothing to read.
     */
    @Before
    public void bindRequest() {
        client = MockWebServiceClient.createClient(applicationContext);
        request = new MockHttpServletRequest();
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    private ResponseActions call(String operation, String fields) {
        return client.sendRequest(withPayload(payload(operation, fields)));
    }

    /**
     * Wraps the fields in an element named after the operation. For example,
     * ("GetContactInfoRequest", "<ps:edipi>1</ps:edipi>") gives <ps:GetContactInfoRequest
     * xmlns:ps='…'><ps:edipi>1</ps:edipi></ps:GetContactInfoRequest>. Fields must use the ps
     * prefix, because it is the only one declared.
     */
    private static Source payload(String operation, String fields) {
        return new StringSource("<ps:" + operation + " xmlns:ps='" + PersonService.NAMESPACE_URI + "'>" + fields + "</ps:" + operation + ">");
    }

    @Test
    public void findPersonByEdipi() throws Exception {
        call("FindPersonByEdipiRequest", "<ps:edipi>1000000002</ps:edipi>").andExpect(noFault())
                .andExpect(xpath("//p:firstName", NS).evaluatesTo("Thomas"))
                .andExpect(xpath("//ps:availableCount", NS).evaluatesTo(1));
    }

    @Test
    public void findPersonBySsn() throws Exception {
        call("FindPersonBySsnRequest", "<ps:ssn>900000001</ps:ssn>").andExpect(noFault())
                .andExpect(xpath("//ps:person/p:vaId", NS).evaluatesTo(1000000001))
                .andExpect(xpath("//ps:person/p:alias[2]/p:firstName", NS).evaluatesTo("Mary"))
                .andExpect(xpath("//ps:availableCount", NS).evaluatesTo(1));
    }

    @Test
    public void findPersonByFnameLname() throws Exception {
        // The names differ in case from the record ("thomas", "BRENNAN") and still match, because
        // JsonDataService compares names ignoring case.
        call("FindPersonByFnameLnameRequest", "<ps:firstName>thomas</ps:firstName><ps:lastName>BRENNAN</ps:lastName>")
                .andExpect(xpath("//p:vaId", NS).evaluatesTo(1000000002))
                .andExpect(xpath("//ps:availableCount", NS).evaluatesTo(1));
    }

    @Test
    public void findPersonByFnameLnameDob() throws Exception {
        call("FindPersonByFnameLnameDobRequest", "<ps:firstName>John</ps:firstName><ps:lastName>Smith</ps:lastName><ps:dateOfBirth>1950-02-14</ps:dateOfBirth>")
                .andExpect(xpath("//p:vaId", NS).evaluatesTo(1000000004))
                .andExpect(xpath("//p:dateOfDeath", NS).evaluatesTo("2020-11-05"))
                .andExpect(xpath("//ps:availableCount", NS).evaluatesTo(1));
    }

    @Test
    public void findPersonByLnameDob() throws Exception {
        // Two records share this last name and day of birth, so both persons come back in file
        // order and availableCount is 2.
        call("FindPersonByLnameDobRequest", "<ps:lastName>Brennan</ps:lastName><ps:dateOfBirth>1975-09-30</ps:dateOfBirth>")
                .andExpect(xpath("count(//ps:person)", NS).evaluatesTo(2))
                .andExpect(xpath("//ps:person[2]/p:firstName", NS).evaluatesTo("Kathleen"))
                .andExpect(xpath("//ps:availableCount", NS).evaluatesTo(2));
    }

    @Test
    public void getContactInfo() throws Exception {
        call("GetContactInfoRequest", "<ps:edipi>1000000001</ps:edipi>").andExpect(noFault())
                .andExpect(xpath("//p:edipi", NS).evaluatesTo(1000000001))
                .andExpect(xpath("//p:address[2]/p:city", NS).evaluatesTo("Madison"))
                .andExpect(xpath("//p:phone[2]/p:phoneNumber", NS).evaluatesTo("555-0199"))
                .andExpect(xpath("//p:email/p:emailAddress", NS).evaluatesTo("maria.alvarez@example.com"));
    }

    @Test
    public void rejectedInputGivesTheValidatorsTextAndAnInsufficientInputFault() throws Exception {
        // An edipi of 0 must fail with exactly this text. The fault element's default namespace
        // must be the schema URI, and afterwards the bound request must carry PERSON_SERVICE_FAULT
        // as its fault code.
        call("GetContactInfoRequest", "<ps:edipi>0</ps:edipi>")
                .andExpect(serverOrReceiverFault("Input parameter value for edipi is required."))
                .andExpect(xpath("//ps:InsufficientInputFault", NS).exists())
                .andExpect(xpath("//ps:InsufficientInputFault/namespace::*[name()='']", NS).evaluatesTo(PersonService.SCHEMA_NAMESPACE_URI));
        assertEquals(CRMConstants.PERSON_SERVICE_FAULT, request.getAttribute(CRMConstants.FAULT_CODE));
    }

    @Test
    public void noMatchGivesTheNoDataTextAndAServiceFault() throws Exception {
        // No record has this SSN. The expected fault string is the text of
        // VADIRExceptionMessage.No_Data_Found, carried into a ServiceFault element.
        call("FindPersonBySsnRequest", "<ps:ssn>123456789</ps:ssn>")
                .andExpect(serverOrReceiverFault("No data found for the given search criteria."))
                .andExpect(xpath("//ps:ServiceFault", NS).exists());
    }

    @Test
    public void tooManyMatchesGiveATooManyRowsFault() throws Exception {
        // Several records are named John Smith. The expected fault string is the text of
        // Too_Many_Rows, carried into a TooManyRowsFault element.
        call("FindPersonByFnameLnameRequest", "<ps:firstName>John</ps:firstName><ps:lastName>Smith</ps:lastName>")
                .andExpect(serverOrReceiverFault("Too many rows match the given search criteria."))
                .andExpect(xpath("//ps:TooManyRowsFault", NS).exists());
    }

    @Test
    public void dateOfBirthKeepsItsDayInAnotherTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York midnight lies behind UTC: 1961-04-12T00:00Z is 1961-04-11 19:00 there. Any
        // conversion that used the local zone would therefore report the 11th, while ServiceUtil's
        // UTC conversion keeps the 12th.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            call("FindPersonByFnameLnameDobRequest", "<ps:firstName>Maria</ps:firstName><ps:lastName>Alvarez</ps:lastName><ps:dateOfBirth>1961-04-12</ps:dateOfBirth>")
                    .andExpect(xpath("//p:dateOfBirth", NS).evaluatesTo("1961-04-12"));
        } finally {
            // The default zone is JVM-wide, so it is restored even when the check fails; otherwise
            // later tests would run in New York time.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds a whole SOAP 1.1 envelope whose UsernameToken holds the given user. It uses the
     * WS-Security namespace that getUserNameFromHeader searches, and the body is the EDIPI lookup
     * of findPersonByEdipi.
     */
    private static String envelopeOf(String user) {
        return "<e:Envelope xmlns:e='http://schemas.xmlsoap.org/soap/envelope/'><e:Header>"
                + "<wsse:Security xmlns:wsse='http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd'>"
                + "<wsse:UsernameToken><wsse:Username>" + user + "</wsse:Username></wsse:UsernameToken></wsse:Security></e:Header>"
                + "<e:Body><ps:FindPersonByEdipiRequest xmlns:ps='" + PersonService.NAMESPACE_URI + "'><ps:edipi>1000000002</ps:edipi>"
                + "</ps:FindPersonByEdipiRequest></e:Body></e:Envelope>";
    }

    @Test
    public void auditTakesTheUserFromTheSecurityHeader() throws Exception {
        client.sendRequest(withSoapEnvelope(new StringSource(envelopeOf("jdoe")))).andExpect(noFault());
        assertEquals("jdoe", request.getAttribute(CRMConstants.USER_ID));
    }

    @Test
    public void auditKeepsEachCallsUserWhenCallsOverlap() throws Exception {
        PersonServiceHandler handler = new PersonServiceHandler();
        SaajSoapMessageFactory factory = new SaajSoapMessageFactory(MessageFactory.newInstance());
        MessageContext first = new DefaultMessageContext(factory.createWebServiceMessage(new ByteArrayInputStream(envelopeOf("jdoe").getBytes())), factory);
        MessageContext second = new DefaultMessageContext(factory.createWebServiceMessage(new ByteArrayInputStream(envelopeOf("asmith").getBytes())), factory);
        // Both calls are opened before either finishes. The second runs on another thread, and
        // get() waits for it, so the first call's response and completion come after the second
        // call has started.
        handler.handleRequest(first, null);
        ExecutorService otherThread = Executors.newSingleThreadExecutor();
        otherThread.submit(() -> handler.handleRequest(second, null)).get();
        otherThread.shutdown();
        PrintStream err = System.err;
        ByteArrayOutputStream audit = new ByteArrayOutputStream();
        // Swaps System.err for a buffer so the audit line written on completion can be read. The
        // finally block puts the real stream back.
        System.setErr(new PrintStream(audit, true));
        try {
            handler.handleResponse(first, null);
            handler.afterCompletion(first, null, null);
        } finally {
            System.setErr(err);
        }
        // The first call's audit line must still name jdoe; the user of the overlapping call,
        // asmith, must not replace it. On failure the captured text is shown as the message.
        assertTrue(audit.toString(), audit.toString().contains(" | jdoe | "));
    }
}
