package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights;

/**
 * ReaderExtensionsService is an interface that defines methods
 * that can be used to apply usage rights to a PDF file.  
 */
public interface ReaderExtensionsService {

	/**
	 * Apply ReaderRights to a PDF document.
	 * @param doc the PDFMDocHandle for the document to be Acrobat Reader enabled.
	 * @param rights user defined rights.
	 * @return the document with the rights applied.
	 * @throws DocBuilderException
	 */
	public PDFMDocHandle applyUsageRights(PDFMDocHandle doc,
						ReaderRights rights) throws DocBuilderException;
}
