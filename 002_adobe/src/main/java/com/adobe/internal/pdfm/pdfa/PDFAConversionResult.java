package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.PDFMDocHandle;

/**
 * Holds a success flag and a document handle that are set independently. The constructor and
 * setters accept any combination, including a null handle with success true.
 */
public class PDFAConversionResult
{
	private boolean conversionSuccess = false;
    private PDFMDocHandle resultPDFA = null;
    
    /**
     * Create instance of PDFAConversionResult
     * 
     * @param success
     * @param PDFA
     */
    public PDFAConversionResult(boolean success, PDFMDocHandle PDFA)
    {
    	this.conversionSuccess = success;
    	this.resultPDFA = PDFA;
    }
    
    /**
     * Check the success of conversion of pdf to pdfa
     * 
     * @return true if the conversion succeeded
     */
	public boolean isConversionSuccess()
	{
		return conversionSuccess;
	}

	public void setConversionSuccess(boolean success)
	{
		this.conversionSuccess = success;
	}

	public PDFMDocHandle getResultPDFA()
	{
		return resultPDFA;
	}

	public void setResultPDFA(PDFMDocHandle pdfa)
	{
		this.resultPDFA = pdfa;
	}
}
