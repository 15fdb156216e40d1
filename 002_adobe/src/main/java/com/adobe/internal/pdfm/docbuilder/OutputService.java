package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings;

/**
 * Interface for OutputService
 */
public interface OutputService {

	/**
	 * Generate PDF representing source form.
	 * 
	 * @param sourceHandle document Handle representing source form 
	 *                application.
	 * @param xciDocHandle document Handle containing the   
	 *                designer information.
	 * @param settings Settings for XFA to PDF conversion.
	 * @return Handle representing PDF document containing a 
	 *         representation of the source file's visual 
	 *         appearance.  
	 * @throws DocBuilderException if the PDF cannot be generated.
	 */
	PDFMDocHandle generatePDFOutput(PDFMDocHandle sourceHandle, 
			Handle xciDocHandle, 
			XFAConversionSettings settings) throws DocBuilderException;
}
