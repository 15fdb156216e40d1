package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings;

/**
 * Interface for creating a PDF from any file based on the 
 * FileType that is understood by the PDF Generator Service.
 * 
 */
public interface PDFGeneratorService {
	
	/**
     * Renders the source to PDF.
     *  
     * @param document the document to be converted to PDF
     * @param pdfGeneratorSettings settings to be used when generating the PDF
     * @return a handle to the generated PDF
     * @throws DocBuilderException if an error occurs during processing
     */
    public PDFMDocHandle createPDF(Handle document, PDFGenerationSettings pdfGeneratorSettings) throws DocBuilderException;

}
