package gov.va.vba.vadir.crm.service.util;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.soap.SOAPHeader;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.w3c.dom.NodeList;

/**
 * Access to the current servlet request, date conversions between the messages and the data
 * layer, and the user of a WS-Security header.
 */
public final class ServiceUtil {

    /** The namespace of the WS-Security header. **/
    private static final String WSSE_NAMESPACE =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    /** Makes the xs:date values; made once, since finding the implementation is a class path search. **/
    private static final DatatypeFactory DATATYPE_FACTORY;

    static {
        try {
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ServiceUtil() {
    }

    /**
     * The servlet request that the current thread serves, or null outside one.
     */
    public static HttpServletRequest getHttpServletRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return (attributes instanceof ServletRequestAttributes) ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }

    /**
     * The day of an xs:date as the Date the data layer takes: that day's midnight in UTC, so that
     * the day does not depend on the machine's time zone.
     */
    public static Date convertDateFromXML(XMLGregorianCalendar xmlDate) {
        LocalDate day = LocalDate.of(xmlDate.getYear(), xmlDate.getMonth(), xmlDate.getDay());
        return Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    /**
     * The day of a data layer Date, taken in UTC, as an xs:date; null for null.
     */
    public static XMLGregorianCalendar convertToXMLDate(Date date) {
        if (date == null) {
            return null;
        }
        LocalDate day = date.toInstant().atZone(ZoneOffset.UTC).toLocalDate();
        return DATATYPE_FACTORY.newXMLGregorianCalendar(day.toString());
    }

    /**
     * The Username of the WS-Security UsernameToken in the header, or "" when the header is absent
     * or holds none.
     */
    public static String getUserNameFromHeader(SOAPHeader header) {
        if (header == null) {
            return "";
        }
        NodeList userNames = header.getElementsByTagNameNS(WSSE_NAMESPACE, "Username");
        return (userNames.getLength() > 0) ? userNames.item(0).getTextContent().trim() : "";
    }
}
