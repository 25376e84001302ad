package gov.va.vba.vadir.crm.service.handler;

import gov.va.vba.vadir.crm.service.util.CRMConstants;
import gov.va.vba.vadir.crm.service.util.ServiceUtil;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;
import org.springframework.ws.soap.SoapFaultDetailElement;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.springframework.ws.soap.server.endpoint.SimpleSoapExceptionResolver;

/**
 * Excpetion Resolver for Soap faults to provide custom response for specific errors.
 */
public class PersonExceptionResolver extends SimpleSoapExceptionResolver {

    private static final Logger logger = LoggerFactory.getLogger("vadir.ws.logger");

	/**
	 * Takes the JAX-WS MessageContext type, not Spring's, so this signature is separate from the
	 * one Spring's resolver calls. It always reports the exception as handled.
	 */
	protected boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
        return true;
    }

    /**
     * Runs after the superclass has built the fault. Replaces its fault string with the one the
     * validator stored on the request, then adds a detail element named after the exception.
     */
    @Override
    protected void customizeFault(org.springframework.ws.context.MessageContext messageContext, Object endpoint, Exception ex, SoapFault fault) {
        try {
            // Get SoapMessage from response and its body.
            SaajSoapMessage msg = (SaajSoapMessage) messageContext.getResponse();
            SOAPMessage soapMsg = msg.getSaajMessage();
            SOAPBody body = soapMsg.getSOAPBody();

            // Get Soap Fault
            SOAPFault flt = body.getFault();
            // Only the prefix of this code is reused, as the prefix of the detail element.
            QName qName = flt.getFaultCodeAsQName();
            HttpServletRequest request = ServiceUtil.getHttpServletRequest();
            // These attributes exist only when the validator rejected the input before throwing.
            // For any other exception both are null.
            String faultCode = (String) request.getAttribute(CRMConstants.FAULT_CODE);
            String faultString = (String) request.getAttribute(CRMConstants.FAULT_STRING);
            // If no code was recorded, the fault keeps the code and string the superclass
            // produced, and these are recorded for the audit log. A recorded code is read but not
            // written into the fault itself.
            if (faultCode == null || faultCode.equals("")) {
                faultCode = flt.getFaultCode();
                faultString = flt.getFaultString();
                request.setAttribute(CRMConstants.FAULT_CODE, faultCode);
                request.setAttribute(CRMConstants.FAULT_STRING, faultString);
            } else {
                flt.setFaultString(faultString);
            }
            addExceptionElement(faultCode, faultString, fault, ex, qName);
        } catch (Exception e) {
            // Any failure here is only logged. The client then gets the fault as the superclass
            // built it, possibly without the detail element.
            logger.error("Error in Exception Resolver ", e);
        }
    }

    /**
     * Generate Detail Element similar to SOAP Fault with additional Exception
     * Faults defined in the WSDL.
     * 
     * @param faultCode
     * @param faultString
     * @param fault
     * @param ex
     * @param qName
     */
    private void addExceptionElement(String faultCode, String faultString, SoapFault fault, Exception ex, QName qName) {
        String nameSpace = "http://www.va.gov/schema/crm/PersonService";
        String schemaNameSpace = "http://www.va.gov/schema/crm/Person";
        SoapFaultDetail detail = fault.addFaultDetail();
        // The element name is the exception's simple class name. For example, an
        // InsufficientInputFault produces a detail element <prefix:InsufficientInputFault> in the
        // PersonService namespace.
        SoapFaultDetailElement exceptionElement = detail.addFaultDetailElement(new QName(nameSpace, ex.getClass().getSimpleName(), qName.getPrefix()));
        exceptionElement.addNamespaceDeclaration("", schemaNameSpace);
        exceptionElement.addText(faultString);
    }

}
