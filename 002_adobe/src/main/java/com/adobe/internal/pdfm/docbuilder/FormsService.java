package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings;

/**
 * Interface for renderPDFForm method that converts the 
 * XFA form (XDP) to an AcroForm.
 */
public interface FormsService {

	/**
	 * Render the form application provided in the source
	 * document to an AcroForm.
	 * 
	 * @param sourceHandle document Handle representing source form 
	 *                application.
	 * @param xciDocHandle document Handle containing the   
	 *                designer information.
	 * @param settings Setting for XFA to Acroform conversion.
	 * @return Handle representing PDF document 
	 * @throws DocBuilderException if the form cannot be rendered.
	 */
    public PDFMDocHandle renderPDFForm(PDFMDocHandle sourceHandle, 
    		Handle xciDocHandle, 
    		XFAConversionSettings settings) throws DocBuilderException;
}
