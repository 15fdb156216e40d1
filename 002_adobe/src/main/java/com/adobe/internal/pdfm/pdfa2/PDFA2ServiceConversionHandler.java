package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.XMLReport;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2SaveTypes;
import com.adobe.logging.Msg0;

import java.util.ArrayList;

import org.xml.sax.SAXException;

/**
 *  All the conversion handlers have to implement this interface to make PDFA2Service  work fine.
 *  This abstraction is provided so that the the summary reporting can be implemented in the handlers 
 *  rathern than the service.
 * 
 */
public interface PDFA2ServiceConversionHandler
{

	/**
	 * Returns the save-types
	 * 
	 * @return  the save-types
	 */
	public PDFA2SaveTypes getSaveTypes();

	/**
	 *  Returns whether errors were found.
	 * 
	 * @return true if errors were found
	 */
	public boolean isErrorsFound();

	/**
	 * Returns the value of verify flag
	 * 
	 * @return  the value of verify flag
	 */
	public boolean isVerify();

	/**
	 * Returns the reporter
	 * 
	 * @return  the reporter
	 */
	public XMLReport getReporter();

	/**
	 *  Add the Summary Report
	 *
	 */
	public void addSummaryReport();

	/**
	 *  Add the Validation Report
	 *
	 */
	public void addValidationReport();

	/**
	 *  Add the list of fixes made to the document
	 * 
	 * @param appliedFixes
	 */
	public void addAppliedFixes(ArrayList<Msg0> appliedFixes);

	/**
	 *  Add the preprocess Violatons
	 * 
	 * @param preprocessViolations
	 */
	public void addPreprocessViolation(ArrayList<Msg0> preprocessViolations);

	/**
	 *  Returns the reported SAX Exception, if there was one thrown,
	 *  other wise it returns null.
	 * 
	 * @return the thrown SAX Exception or null
	 */
	public SAXException getThrownSAXException();

	/**
	 * Returns the list of metadata values in a ready-to-report state.  I.e. they
	 * may be modified by the handler to conform to the report schema.
	 * @return the metadata history
	 */
	public ArrayList<String> getMetadataHistory();

	/**
	 * Returns the software agent, if any  or the default otehrwise
	 * @return the Software Agent String
	 */
	public String getSoftwareAgent();
	
	/**
	 * Sets the software agent.
	 *  
	 * @param softwareAgent The new software agent
	 * 
	 */
	public void setSoftwareAgent(String softwareAgent);

}
