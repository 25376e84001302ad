package gov.va.vba.vadir.crm.service.handler;

import gov.va.vba.vadir.crm.service.util.CRMConstants;
import gov.va.vba.vadir.crm.service.util.ServiceUtil;

import javax.servlet.http.HttpServletRequest;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.dom.DOMSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.EndpointInterceptor;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.w3c.dom.Node;

/**
 * Handler for Soap request and response at each endpoint gets executed.
 */
public class PersonServiceHandler implements EndpointInterceptor {

    /**
     * Audit lines go to a logger separate from the error log.
     */
    private static final Logger auditLogger = LoggerFactory.getLogger("vadir.ws.audit.logger");
    private static final Logger logger = LoggerFactory.getLogger("vadir.ws.logger");
    /** To store Return Code for Audit Logging, per thread, as one instance serves all calls. **/
    private final ThreadLocal<String> returnCode = ThreadLocal.withInitial(() -> "");
    /**
     * Set in handleRequest and read in afterCompletion, on the thread of the call. It stays "" when
     * the header yields no user name.
     */
    private final ThreadLocal<String> userId = ThreadLocal.withInitial(() -> "");

    /**
     * Prepare Audit record string containing service name, Soap Header details,
     * Service parameters and returnCode. Finally, Audit the Transaction using
     * Audit Logger.
     */
    public void afterCompletion(MessageContext msgContext, Object endpoint, Exception exception) throws Exception {
        // Failures are logged and swallowed, so audit problems never change the response sent to
        // the client.
        try {
            SaajSoapMessage msg = (SaajSoapMessage) msgContext.getRequest();
            DOMSource source = (DOMSource) msg.getPayloadSource();
            Node node = source.getNode();
            String serviceName = node.getLocalName();
            String serviceUri = node.getNamespaceURI();
            HttpServletRequest request = ServiceUtil.getHttpServletRequest();
            // Without a current servlet request, the parameter column is written as an empty
            // string.
            String inputParams = (request != null) ? (String) request.getAttribute(CRMConstants.INPUT_PARAMETERS) : "";
            // Example: " | user1 | <service namespace> | findPersonBySsn | <params> |
            // <returnCode>". The service name is the local name of the payload root element.
            String auditMessage = " | " + userId.get() + " | " + serviceUri + " | " + serviceName + " | " + inputParams + " | " + returnCode.get();
            auditLogger.info(auditMessage);
        } catch (Exception ex) {
            logger.error("Error while audit logging afterCompletion method : ", ex);
        } finally {
            // The next call on this thread starts again from "".
            userId.remove();
            returnCode.remove();
        }
    }

    /**
     * Set Return Code for Audit Logging before Audit Logging.
     */
    private void setReturnCode() {
        try {
            HttpServletRequest request = ServiceUtil.getHttpServletRequest();
            String faultCode = (String) request.getAttribute(CRMConstants.FAULT_CODE);
            String faultString = (String) request.getAttribute(CRMConstants.FAULT_STRING);
            // Stored by the validator or the endpoint, or else by the exception resolver from the
            // fault it sent.
            returnCode.set(faultCode + ", " + faultString);
        } catch (Exception ex) {
            logger.error("Error while audit logging handleFault method : ", ex);
        }
    }

    /**
     * Spring WS calls this instead of handleResponse when the response is a fault, so the return
     * code reflects the error. Returning true lets later interceptors continue.
     */
    public boolean handleFault(MessageContext msgContext, Object endpoint) throws Exception {
        setReturnCode();
        return true;
    }

    /**
     * Get User id for Audit Logging and storing it in the Http Servlet Request
     * object.
     */
    public boolean handleRequest(MessageContext msgContext, Object endpoint) throws Exception {
        try {
            SaajSoapMessage msg = (SaajSoapMessage) msgContext.getRequest();
            SOAPMessage soapMsg = msg.getSaajMessage();
            SOAPHeader header = soapMsg.getSOAPHeader();
            // The user name is taken from the SOAP header of the incoming request.
            this.userId.set(ServiceUtil.getUserNameFromHeader(header));
            HttpServletRequest request = ServiceUtil.getHttpServletRequest();
            if (request != null) {
                // Store userId in request for later use
                request.setAttribute(CRMConstants.USER_ID, userId.get());
            }
        } catch (Exception ignore) {
            // do nothing, as we dont throw any error for user id being null
        }
        // Always true, so a missing or unreadable user name never stops the request.
        return true;
    }

    /**
     * Set Return Code for successful Request-Response by default(No SOAP or Java
     * Excpetion)
     */
    public boolean handleResponse(MessageContext msgContext, Object endpoint) throws Exception {
        // Default for non-fault responses. For faults, handleFault sets returnCode instead.
        returnCode.set(CRMConstants.SUCCESS_CODE);
        return true;
    }
}
