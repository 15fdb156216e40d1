/*
 * Declares a get and set pair for a node's document object, either of which may fail with DDXM,
 * PDFM or I/O exceptions.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

public interface DocNode
{
	Object getDocument() throws DDXMException, PDFMException, IOException;
	void setDocument(Object document) throws DDXMException, PDFMException, IOException;
}
