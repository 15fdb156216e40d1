/*
 * Contract for a TOC entry pattern that renders one entry in two forms for a given int region and
 * BuiltInKeyContext: as text appended to a StringBuffer, or as styled text added under an AFML
 * element node using the attribute inheritance stack.
 */
package com.adobe.internal.pdfm.toc;

import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;

import java.io.IOException;

public interface EntryPatternInterface {

    public void appendEntry(StringBuffer sb, int tocRegion, BuiltInKeyContext keyContext) throws PDFMException, IOException;
    public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element aflmTreeNode, AFMLAttributeInheritanceStack afmlAttributeStack,
                                                    int tocRegion, BuiltInKeyContext keyContext) throws PDFMException, IOException;

}
