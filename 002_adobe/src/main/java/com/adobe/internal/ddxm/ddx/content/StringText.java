/*
 * Represents a plain-string part of styled text; prepare fixes its text, and appendStyledText
 * later writes that text, XML-escaped, into the StyledText markup. prepare first tries to load the
 * url as a String through the external data services, then falls back to the element's value and
 * finally to the url text itself. appendStyledText writes nothing until prepare has set the text,
 * so prepare must run first.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.StringTextType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents xdpx:StringText
 * 
 */
public class StringText extends StringTextType implements StyledTextContent {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(StringText.class);
    /** the String is resolved in the prepare method and placed into theString. */
    private String theString = null;

    @Override
    public void validate() {    	
        super.validate();
     }

    @Override
    public void prepare(Context context) {
        super.prepare(context);
        try {
            String text = (String) ExternalDataUtil.getTypedObject(getUrl(), String.class, 
                    getDdx().getCollateralManager().getExternalDataServices());
            // A null or empty result counts as unresolved and leaves theString unset for the
            // fallback below.
            if (text != null && text.length() > 0) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer("String url=\"" + getUrl() + "\" resolved to \"" + text + "\".");
                }
                setTheString(text);
            }
        } catch (ExternalDataException e) {
            // an unresolvable url falls back to the value or the url itself below
        }
        // Example: if the url cannot be resolved and the value is abc, the text is abc; with an
        // empty value the text is the url string itself.
        if (! isSetTheString()) {
            if (getValue() != null && getValue().length() > 0) {
                setTheString(getValue());                    
            } else {
                setTheString(getUrl());                    
            }
        }
    }


    @Override
    public void appendStyledText(StringBuffer buffer,BuiltInKeyContext builtInKeyContext) throws PDFMException, IOException {
        if (isSetTheString()) {
            // Escaping keeps the string as character data inside the <StyledText> markup that
            // PageContentContent builds around it.
            buffer.append(EncodeXMLSpecialChars.encodeXMLChars(getTheString()));
        }
    }
	@Override
	public void addStyledTextSubcomponentToAFMLTree(
			AFMLTreeNode_Element afmlTreeNode,
			AFMLAttributeInheritanceStack attrStack, BuiltInKeyContext builtInKeyContext)
			throws PDFMException, IOException, DDXMException {
		
	}

    /**
     *
     * @return
     * the ddx representation of this DDXNode. Useful for debugging.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(getDDXElementName());
        buffer.append(" ");
        buffer.append(" uri=\"" + getUrl()+"\"");
        if (isSetValue())
            buffer.append(", content=\"" + getValue().toString()+"\"");
        else
            buffer.append(", no content");
        if (isSetTheString())
        	buffer.append(", resolved to text : \"" + getTheString()+"\".");
        else
        	buffer.append(", not resolved.");
        buffer.append("}");
        return buffer.toString();
    }


    private boolean isSetTheString() {
        // Null means prepare has not yet set the text.
        return theString != null;
    }
    private String getTheString() {
        return theString;
    }
    private void setTheString(String theString) {
        this.theString = theString;
    }

}
