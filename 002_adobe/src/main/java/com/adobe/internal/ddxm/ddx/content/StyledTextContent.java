package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;

import java.io.IOException;

/**
 * Used internally to define the contract of StyledText generation methods in
 * child element nodes of &lt;StyledText&gt; elements.
 */
public interface StyledTextContent {

	/**
	 * Internal method.
	 * Appends styled text representation of this element to a buffer.
	 * Implemented by all content elements of &lt;StyledText&gt;.
	 * @param buffer stringbuffer to which to append the styled text string.
	 * @param in_builtInKeyContext 
	 * @throws PDFMException 
	 * @throws IOException 
	 */
	void appendStyledText(StringBuffer buffer, BuiltInKeyContext in_builtInKeyContext) throws PDFMException, IOException;
	
	/**
	 * Internal method.
	 * Adds the tree (or portion thereof) that represents the derived text content
	 *   for StyledText elements.
	 * @param in_AFMLTreeNode The node onto which this will add a subtree (if any).
	 * @param in_AttrStack Reference to the attribute inheritance tree.
	 * @param in_builtInKeyContext 
	 * @throws DDXMException 
	 * @throws IOException 
	 * @throws PDFMException 
	 */
	void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element in_AFMLTreeNode, 
			AFMLAttributeInheritanceStack in_AttrStack, BuiltInKeyContext in_builtInKeyContext) 
				throws DDXMException, PDFMException, IOException;
}
