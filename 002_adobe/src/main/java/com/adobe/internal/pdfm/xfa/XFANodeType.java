package com.adobe.internal.pdfm.xfa;

/**
 * Enum contains a list of known XFANode (Element) types
 * 
 * 
 */
public enum XFANodeType {
	/**
	 * SUBMITBUTTON as a filter matches both HTTPSUBMITBUTTON and EMAILSUBMITBUTTON.
	 */
	ALL, SUBFORM, BUTTON, SUBMITBUTTON, HTTPSUBMITBUTTON, EMAILSUBMITBUTTON; 
}
