package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMDocHandle;

/**
 * IOUtilService is an interface that provides access to utilities.
 */
public interface IOUtilService {
	
	/**
	 * Save the PDF using "save as complete".
	 * 
	 * @param docHandle handle to PDF document
	 * @return handle to the saved document
	 * @throws DocBuilderException
	 */
	public PDFMDocHandle savePdfAsComplete(PDFMDocHandle docHandle) throws DocBuilderException;

}
