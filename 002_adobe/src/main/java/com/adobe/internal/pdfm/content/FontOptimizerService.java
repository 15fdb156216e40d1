package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.optimizer.OptimizerService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * Embeds or subsets document fonts against the font set from FontSetBuilder.
 */
public class FontOptimizerService
{

	/** The logger instance for this class */
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(FontOptimizerService.class);
	/** The class name */
	private static final String CLASS_NAME="FontOptimizerService";


	/**
	 * This method calls pdftk optimizer service to optimize fonts
	 * @param doc the pdf doc in which fonts needs to be optimized
	 * @throws PDFMException if the operation fails 
	 * @throws IOException an IO error if any
	 */
	public void optimizeFonts(PDFMDocHandle doc) throws PDFMException,
			IOException
	{
		final String methodName="optimizeFonts";
    	LOGGER.entering(CLASS_NAME, methodName);
		try {
			// The finally block releases the PDF even when acquire or optimize fails; each acquire
			// needs a matching release.
			PDFDocument pdf = doc.acquirePDF();
			OptimizerService.optimzeEmbeddedFonts(pdf, FontSetBuilder.getPdfFontSet());
		} catch (PDFException e) {
			throw new PDFMException(
					MsgUtil.getMsg(
									PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
									doc.getName()), e);
		} finally {
			doc.releasePDF();
    		LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

}
