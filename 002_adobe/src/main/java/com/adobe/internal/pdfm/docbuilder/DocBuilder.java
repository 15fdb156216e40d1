package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.FileType;

/**
 * DocBuilder creates a PDF document from a native document. The settings object
 * hold all the values required to perform the interpretation.
 */
public final class DocBuilder {

    /**
     * Prevent constructor
     */
    private DocBuilder(){        
    }
    
	/**
	 * makePDF takes the source PDFMDocHandle and creates the PDF version of the document,
	 * uses the settings to determine how to interpret and create the document.
	 *  
	 * @param srcFile Document to process.
	 * @param settings The settings which determine how conversion is done.
	 * @return A handle to the generated PDF. 
	 * @throws DocBuilderException
	 */
	public static PDFMDocHandle makePDF(PDFMDocHandle srcFile, Settings settings) throws DocBuilderException {
		// If it's a PDF, then just return it.
		if (FileType.PDF.equals(srcFile.getContentType())) {
			// A PDF source is returned as the same handle, not a copy, so the caller gets back
			// exactly what it passed in and no service is looked up.
			return srcFile;
		}
		PDFMDocHandle result = null;
		DocumentServiceFactory dsFactory = DocumentServiceFactory.getInstance();
		// XDP sources go to the forms service with no XCI handle; every other non-PDF type goes to
		// the PDF generator. Under the default factory both lookups throw NoServiceException.
		if (FileType.XDP.equals(srcFile.getContentType())) {
			FormsService fs = dsFactory.getFormsService();
            result = fs.renderPDFForm(srcFile, null, settings.getXFAConversionSettings());
		} else {
    		PDFGeneratorService pdfg = dsFactory.getPDFGeneratorService();
    		result = pdfg.createPDF(srcFile, settings.getPDFGenerationSettings());
		}
		return result;

	}

}
