/*
 * Collects JAXB schema validation events during unmarshalling. Warnings are only logged; errors
 * and fatal errors are logged and counted, so the caller can check getEventCount after parsing and
 * reject the document. Every event returns true, so parsing continues and all problems in one
 * document get reported.
 */
package com.adobe.internal.ddxm;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

public class SchemaValidationHandler implements ValidationEventHandler {
	
    private static final AdobeLogger  LOGGER = PDFMLogger.getAdobeLogger(SchemaValidationHandler.class);
	
	/**
	 * Count of non-warning events seen. It stays zero only if the document produced no errors.
	 */
	private int eventCount = 0;
	
	public boolean handleEvent(final ValidationEvent event) {
        int num = event.getLocator().getLineNumber();
        String linenum; 
        // A locator line of zero or less means the position is unknown, so it is logged as two
        // question marks.
        if (num <= 0) {
        	linenum = "??";
        } else {
        	linenum = Integer.toString(num);
        }
        
        if (event.getSeverity() == ValidationEvent.WARNING) {
        	if (event.getMessage() != null) {
        		LOGGER.log(DDXMMsgSet.DDXM_W00004_SCHEMA_WARNING
                        ,linenum
                        ,event.getMessage()
                        );
        	}
        } else {
            // Any severity other than WARNING, that is ERROR or FATAL_ERROR, counts toward the
            // failure total.
            eventCount += 1;
        	// XDP assembly errors are reported with their own message; matching uses "startsWith"
        	// on the message text.

        	if (event.getMessage().startsWith("cvc-complex-type.2.4.a: Invalid content was found starting with element 'XDPContent'")
        	    || event.getMessage().startsWith("cvc-complex-type.3.2.2: Attribute 'source' is not allowed to appear in element 'XDP'."))
            {
            	// These two schema messages signal XDP assembly misuse and are reported under
            	// their own message id without a line number.
            	LOGGER.log(DDXMMsgSet.DDXM_S00019_XDP_ASSEMBLY_VALIDATION_FAILED
                        ,event.getMessage() == null? "" : event.getMessage()
                        );
            }
            else	
            {
	        	LOGGER.log(DDXMMsgSet.DDXM_S00011_SCHEMA_ERROR
                        ,linenum
                        ,event.getMessage() == null? "" : event.getMessage() 
                        );
            }
        	return true;
        }
        return true;
	}
    
    public int getEventCount() {
    	return eventCount;
    }

}
