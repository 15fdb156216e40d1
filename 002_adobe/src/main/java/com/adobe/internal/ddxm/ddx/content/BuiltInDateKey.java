/*
 * Renders a date built-in key as text. The key value comes from a BuiltInKeyContext and can be
 * formatted with a SimpleDateFormat, built from the date pattern of a referenced style profile in
 * the context's target locale. appendStyledText produces that string.
 * addStyledTextSubcomponentToAFMLTree reuses it, normalizes its whitespace and attaches it as a
 * text node styled by the top of the attribute stack.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.agl.text.SimpleDateFormat;
import com.adobe.fontengine.font.FontException;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode_Text;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.model.BuiltInDateKeyType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.Locale;

/** 
 *  Implement the <code>BuiltInDateKey</code> element from DDXM
 *
 */
 
public class BuiltInDateKey extends BuiltInDateKeyType implements ContextNode,StyledTextContent {
    /** Logger */
    private static final AdobeLogger LOGGER = PDFMLogger.
    getAdobeLogger(BuiltInDateKey.class);        
    /** Constructor */
    public BuiltInDateKey() {
        
    }
        
    
    /** Create String representation of node */
    public String toString() {
        // Produces "{", the element name, each converted child preceded by a space, then "}"; with
        // no children this is just "{name}".
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(getDDXElementName());
        
        Iterator itr = getChildren().iterator();
        while(itr.hasNext()) {
            buffer.append(" ");
            buffer.append(Node.convertChild(itr.next()));
        }
        
        buffer.append("}");
        return buffer.toString();
    }
    
    /**
     * Retrieve the built-in key value from BuiltInKeyContext. If the built-
     * in key has a styleReference attribute then the value of the key is 
     * formatted according to the date pattern of the referenced style profile.
     * 
     * {@inheritDoc}
     */ 
    public void appendStyledText(StringBuffer buffer, BuiltInKeyContext bikContext)
        throws PDFMException {
        // Without a key context there is no value to look up, so the buffer is left unchanged.
        if (bikContext == null) {
            return;
        }
        // getBuiltInKeyValue receives a null format when no style reference is set, the named
        // profile is absent, it has no date pattern, or building the formatter fails.
        SimpleDateFormat format = null;
        if (isSetStyleReference()) {
            String pattern = null;
            StyleProfile profile = null;
            // The formatter uses the locale of the context's target locale, so localized month and
            // day names follow it.
            Locale locale = getContext().getTargetLocale().toLocale();
            try {
                profile = getDdx().getStyleProfiles().get(getStyleReference());
                
                if (profile != null && profile.getDatePattern() != null) {
                    pattern = profile.getDatePattern().getPattern();
                    format = new SimpleDateFormat(pattern, locale);
                }
            } catch(NullPointerException npe) {
                LOGGER.log(DDXMMsgSet.DDXM_W06001_INVALID_DATE_FORMAT, pattern, 
                    "<StyleProfile name=\"" + profile.getName() + "\">", DatePattern.DEFAULT_PATTERN);
            } catch (IllegalArgumentException iae) {
                LOGGER.log(DDXMMsgSet.DDXM_W06001_INVALID_DATE_FORMAT, pattern, 
                    "<StyleProfile name=\"" + profile.getName() + "\">", DatePattern.DEFAULT_PATTERN);
            }
        }

        buffer.append(bikContext.getBuiltInKeyValue(getDDXElementName(), format));
    }
    
    public Context getContext() {
        return super.getContext();
    }
    
    public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element afmlTreeNode,
                                                    AFMLAttributeInheritanceStack attributeStack,
                                                    BuiltInKeyContext bikContext)
                                            throws PDFMException, DDXMException {
        try {
            // A fresh inheritable level is pushed so the text node takes its attributes from the
            // stack top; it is popped after the node is added.
            attributeStack.pushInheritable();
            StringBuffer strBuffer = new StringBuffer();
            appendStyledText(strBuffer, bikContext);
            // Converts CR LF and lone CR to LF and tabs to spaces in place; for example
            // "a\r\nb\tc" becomes "a\nb c".
            BuiltInKey.normalizeWhitespace(strBuffer);
            // An empty value adds no text node.
            if (strBuffer.length() > 0) {
                AFMLTreeNode_Text afmlTextNode = new AFMLTreeNode_Text(
                                                          attributeStack.getStackTop(),
                                                          strBuffer.toString());
                afmlTreeNode.addLastChildNode(afmlTextNode,false,false);
            }
            attributeStack.pop();
        } catch (FontException e) {
            // Font and AFML errors are rethrown as DDXMException with the element name in the
            // message.
            throw new DDXMException(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, getDDXElementName()),
                 e);
        } catch (AFMLException e) {
            throw new DDXMException(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, getDDXElementName()),
                e);
        }
    }
    
}
