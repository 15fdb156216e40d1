/*
 * Holds the settings of a PDF/A validation run: compliance level, level of detail in the result,
 * whether unused resources are ignored, whether certification signatures are allowed, and a log
 * level. PDFAValidationXMLReport copies the compliance, the result level and both flags at
 * construction. It writes them, as the toString labels below, into the attributes of the report's
 * root element.
 */
package com.adobe.internal.pdfm.pdfa;

import java.util.logging.Level;

@SuppressWarnings("nls")
public class PDFAValidationOptions 
{
	/**
	 * Each constant's toString gives the label written to the compliance attribute; for example,
	 * PDFA_2B prints "PDF/A-2b".
	 */
	public enum Compliance
	{
		PDFA_1B
        {
            @Override
            public String toString()
            {
                return "PDF/A-1b";
            }
        },
        PDFA_2B
        {
            @Override
            public String toString()
            {
                return "PDF/A-2b";
            }
        },
        PDFA_3B
        {
            @Override
            public String toString()
            {
                return "PDF/A-3b";
            }
        }
	}
	
	/**
	 * The labels are the resultLevel attribute values; "PassFail" and "Summary" equal the
	 * constants in the pass/fail and summary handlers.
	 */
	public enum ResultLevel
    {
		PASS_FAIL
		{
            @Override
            public String toString()
            {
                return "PassFail";
            }
		},
		SUMMARY
        {
            @Override
            public String toString()
            {
                return "Summary";
            }
        },
		DETAILED
        {
            @Override
            public String toString()
            {
                return "Detailed";
            }
        }
    }
	
	/**
	 * Stored as a string; Level.INFO.toString() yields "INFO". The four-argument constructor
	 * leaves this value unchanged.
	 */
	private String logLevel = Level.INFO.toString();
	private Compliance compliance = Compliance.PDFA_1B;
	private ResultLevel resultLevel = ResultLevel.PASS_FAIL;
	private boolean ignoreUnusedResource = true;
	private boolean allowCertificationSignatures = true;

	/**
	 * Set the properties of a default validation service.
	 * 
	 * A default validation run will get the following properties:
	 * <ul>
	 * <li>The default logLevel is Level.INFO</li>
	 * <li>ignoreUnusedResources will be <code>true</code></li>
	 * <li>allowCertificationSignatures will be <code>true</code></li>
	 * <li>isCompliant will be set to <code>true</code> if there is no error</li>
	 * <li>PDF/A-1b compliance with a resultLevel set to PassFail</li>
	 * </ul>
	 */
	public PDFAValidationOptions()
	{
		
	}
	
	/**
	 * Arguments are stored unchecked; compliance and resultLevel must be non-null because the
	 * report calls toString on both.
	 */
	public PDFAValidationOptions(Compliance pdfaCompliance, 
								 ResultLevel resultLevel, 
								 boolean ignoreUnusedResource, 
								 boolean allowCertificationSignatures)
	{
		this.compliance = pdfaCompliance;
		this.resultLevel = resultLevel;
		this.ignoreUnusedResource = ignoreUnusedResource;
		this.allowCertificationSignatures = allowCertificationSignatures;
	}
	
	public String getLogLevel()
	{
	    return logLevel;
	}

	public void setLogLevel(String logLevel)
	{
	    this.logLevel = logLevel;
	}

	public boolean isAllowCertificationSignatures() 
	{
		return allowCertificationSignatures;
	}

	public void setAllowCertificationSignatures(
											boolean allowCertificationSignatures) 
	{
		this.allowCertificationSignatures = allowCertificationSignatures;
	}

	public Compliance getCompliance()
	{
		return compliance;
	}

	public void setCompliance(Compliance pdfaCompliance)
	{
		this.compliance = pdfaCompliance;
	}

	/**
	 * This flag is written to the report only when the compliance is PDF/A-1b.
	 */
	public boolean isIgnoreUnusedResource() 
	{
		return ignoreUnusedResource;
	}

	public void setIgnoreUnusedResource(boolean ignoreUnusedResource)
	{
		this.ignoreUnusedResource = ignoreUnusedResource;
	}

	public ResultLevel getResultLevel()
	{
		return resultLevel;
	}

	public void setResultLevel(ResultLevel resultLevel) 
	{
		this.resultLevel = resultLevel;
	}
}
