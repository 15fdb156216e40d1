/*
 * Blue print for a merge group. It is built from the node's children with the caller's
 * AssemblyContext, but it is marked as not needing assembly on its own. Its text form reports the
 * class name and size.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.AssemblyContext;

/**
 * Blue print of a merge group
 */
public class PDFGroupBluePrint extends PDFBluePrint {
	private static final long serialVersionUID = 1L;

	public PDFGroupBluePrint(Node node, AssemblyContext assemblyContext) {
		super(node, assemblyContext);
		// Cleared after the superclass constructor has already built the segments and added
		// AssemblePDF.
		setAssemblyRequired(false);
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append(getClass().getName());
		buffer.append(" size=");
		// Reports this blue print's size() instead of listing its segments.
		buffer.append(this.size());
		buffer.append("}");
		return buffer.toString();
	}

}
