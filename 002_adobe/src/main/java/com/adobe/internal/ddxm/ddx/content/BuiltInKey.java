package com.adobe.internal.ddxm.ddx.content;

import com.adobe.fontengine.font.FontException;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode_Text;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BuiltInKeyType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;

/** 
 *  Implement the <code>BuiltInKey</code> element from DDXM
 *
 */

public class BuiltInKey extends BuiltInKeyType implements StyledTextContent {    
    /** Create in instance of builtInKey for {_BookmarkTitle} */
	public static BuiltInKey newBookmarkTitle() {
	    // The element name is the only state set; it selects which key value is looked up.
	    BuiltInKey newBuiltInKeyObject = new BuiltInKey();
	    newBuiltInKeyObject.setDDXElementName("_BookmarkTitle");
	    return newBuiltInKeyObject;
	}
    
	public static final String LEADER  = "leader";
    /** Create in instance of builtInKey for {_BookmarkPageCitation} */
	public static BuiltInKey newBookmarkPageCitation() {
	    BuiltInKey newBuiltInKeyObject = new BuiltInKey();
	    newBuiltInKeyObject.setDDXElementName("_BookmarkPageCitation");
	    return newBuiltInKeyObject;
	}
    
    /** Create String representation of node */
    public String toString() {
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
     * Format the builtin key. If the name of the built in key is either _PageLabel, 
     * _LastPageLabel, _PageNumber or _LastPageNumber then a representation of the key 
     * is inserted in the buffer (for later processing). Otherwise 
     * BuiltInKeyContext.getBuiltInKeyValue is called and its XML-encoded result appended
     */
    public void appendStyledText(StringBuffer buffer, BuiltInKeyContext bikContext)
        throws PDFMException, IOException {

        if (bikContext == null) {
            return;
        }
        // Page label and page number keys are written as placeholder elements because their values
        // depend on the page where the text lands and are filled in later.
        if ("_PageLabel".equals(getDDXElementName())) {
            buffer.append("<_PageLabel/>");
        } else if ("_LastPageLabel".equals(getDDXElementName())) {
            buffer.append("<_LastPageLabel/>");        
        } else if ("_PageNumber".equals(getDDXElementName())) {
            buffer.append("<_PageNumber/>");        
        } else if ("_LastPageNumber".equals(getDDXElementName())) {
            buffer.append("<_LastPageNumber/>");        
        } else {
            // Other keys are resolved now and XML-encoded, so characters such as '<' in the value
            // are not read as markup next to the placeholder elements.
            String s = EncodeXMLSpecialChars.encodeXMLChars(bikContext.getBuiltInKeyValue(getDDXElementName(), null));
            buffer.append(s); 
        }                
    }
        

        
    /**
     * {@inheritDoc}
     */
    public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element afmlTreeNode,
                                                    AFMLAttributeInheritanceStack attributeStack,
                                                    BuiltInKeyContext bikContext)
                                            throws PDFMException, DDXMException {
        try {
            attributeStack.pushInheritable();
            StringBuffer strBuffer = new StringBuffer();
            if (bikContext == null) {
                attributeStack.pop();
                return;
            }
            // Page-dependent keys have no single value at this point, so building a tree node for
            // them is reported as an error; they are handled only through appendStyledText.
            if ("_PageLabel".equals(getDDXElementName()) ||
                "_LastPageLabel".equals(getDDXElementName()) ||
                "_PageNumber".equals(getDDXElementName()) ||
                "_LastPageNumber".equals(getDDXElementName()))  {
                throw new DDXMException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, getDDXElementName()) );
            } 
            // The raw value goes into the tree as text, so no XML encoding is applied here.
            strBuffer.append(bikContext.getBuiltInKeyValue(getDDXElementName(), null));
            // Carriage returns and tabs are normalized before the text enters the tree.
            normalizeWhitespace(strBuffer);
            if (strBuffer.length() > 0) {
                AFMLTreeNode_Text afmlTextNode = new AFMLTreeNode_Text(
                                                          attributeStack.getStackTop(),
                                                          strBuffer.toString());
                afmlTreeNode.addLastChildNode(afmlTextNode,false,false);
            }
            attributeStack.pop();
        } catch (FontException e) {
            throw new DDXMException(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, getDDXElementName()),
                 e);
        } catch (AFMLException e) {
            throw new DDXMException(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, getDDXElementName()),
                e);
        }
        
    }

    /**
     * Normalize the white space in a StringBuffer.  The following substitutions are made:
     * <ul>
     *   <li>A carriage return followed directly by a line feed is replace by a line feed</li>
     *   <li>A carriage return that is not immediately followed by a line feed is replaced by a line feed</li>
     *   <li>A tab is replaced by a space</li>
     * </ul>
     * @param strBuffer the buffer to normalize in place
     */
    public static void normalizeWhitespace(StringBuffer strBuffer)
    {
        // The length is read again on every pass because deleting a carriage return shrinks the
        // buffer. Example: "a\r\nb\rc\td" becomes "a\nb\nc d".
        for (int bufIndex = 0; bufIndex < strBuffer.length(); bufIndex++)
        {
            if (strBuffer.charAt(bufIndex) == '\r')
            {
                // The bounds check keeps a carriage return at the very end from reading past the
                // buffer; it is replaced instead.
                if (bufIndex+1 < strBuffer.length() && strBuffer.charAt(bufIndex+1) == '\n')
                {
                    // replace \r followed directly by a \n with a single \n
                    strBuffer.deleteCharAt(bufIndex);
                }
                else
                {
                   // Carriage return is not followed immediately by a linefeed
                    strBuffer.replace(bufIndex, bufIndex+1, "\n");
                }
            }
            else if (strBuffer.charAt(bufIndex) == '\t')
            {
                strBuffer.replace(bufIndex, bufIndex + 1, " ");
            }
        }
    }
}
