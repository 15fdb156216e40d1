package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * HFWB Specific Exception - if more granularity of caught vs not-caught exceptions is needed,
 * a set of specific HFWB exceptions can be defined to be subclasses of this mechanism.
 *
 */
public class PDFM_HFWBException extends PDFMException {

	/**
	 * default serialUID
	 */
	private static final long serialVersionUID = 1L;

	// hide default constructor
	private PDFM_HFWBException() {
		// The no-argument constructor is private, so every exception carries a message, a cause,
		// or both.
		super();
	}
	
	// Constructor with message
	public PDFM_HFWBException(String in_message) {
		super(in_message);
	}

	// Constructor with message and causing exception
	public PDFM_HFWBException(String in_message, Throwable in_Throwable) {
		super(in_message, in_Throwable);
	}

	// Constructor with just a causing exception
	public PDFM_HFWBException(Throwable in_Throwable) {
		super(in_Throwable);
	}

}
