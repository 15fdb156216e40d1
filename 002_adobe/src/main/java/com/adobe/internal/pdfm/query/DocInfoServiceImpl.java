/*
 * Answers read-only questions about a PDF held by a PDFMDocHandle: its version, page count,
 * metadata fields, page sizes, orientations, rotations, labels and form kind. Every public method
 * logs entry and exit through sLogger, and the exit log sits in a finally block so it is written
 * even when the call throws. Page queries go to a PageService and PageLabeler that are created
 * once per instance and shared by all calls. Metadata queries fetch a new Metadata object from
 * PDFM7Factory on each call. getVersion and getFormType acquire the PDFDocument directly and
 * release it in finally, and some toolkit exceptions are wrapped in DocInfoServiceException.
 */
package com.adobe.internal.pdfm.query;

import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.PageServiceException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DocInfoServiceImpl implements DocInfoService
{
	/**
	 * Class name passed as the first argument to every entering and exiting log call, so log lines
	 * from all methods share one source label.
	 */
	private final static String sClassName = "DocInfoServiceImpl";

	private static final AdobeLogger sLogger =
					    PDFMLogger.getAdobeLogger(DocInfoServiceImpl.class);

	/**
	 * Shared by getNumPages, getPageSizes, getPageOrientations and getPageRotations, which all
	 * delegate to it.
	 */
	private final PageService mPageService =
						PDFM7Factory.getPageService(true);

	private final PageLabeler mPageLabeler = PDFM7Factory.getPageLabeler();

	/**
	 * Possible return values of getFormType. NOT_A_FORM is what is returned when none of the form
	 * tests matches.
	 */
	private static final String NOT_A_FORM = "NotAForm";
	private static final String ACROFORM = "Acroform";
	private static final String DYNAMIC_XFA = "Dynamic-XFA";
	private static final String STATIC_XFA = "Static-XFA";
	private static final String XFAFOREGROUND = "XFAForeground";

    public String getVersion(PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getVersion(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		// The acquire happens before the try, so releasePDF in finally only runs once an acquire
		// has succeeded. If acquirePDF throws, there is nothing to release and no exit is logged.
		final PDFDocument pdf = doc.acquirePDF();
    	try
		{
			// The version recorded in the file is preferred. Only when getOriginalVersion returns
			// null does the method fall back to the version the document would be saved with.
			PDFVersion pdfVersion = pdf.getOriginalVersion();
			if(pdfVersion == null)
			{
				pdfVersion = pdf.procureToSaveVersion();
			}
			result = pdfVersion.asString();
		}
    	catch (final PDFException cause)
		{
			// Toolkit failures are rethrown as DocInfoServiceException, which keeps the method
			// within its declared PDFMException contract.
			throw new DocInfoServiceException(cause);
		}
		finally
		{
			doc.releasePDF();
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public int getNumPages(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getNumPages(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		// -1 is only ever seen in the exit log, when the page service throws. On success it is
		// overwritten with the real count.
		int result = -1;
        try
        {
            result = mPageService.getNumPages(doc);
        }
        catch (final PageServiceException cause)
        {
			throw new DocInfoServiceException(cause);
		}
		finally
		{
			// Boxed because the logger takes an object for the result.
			sLogger.exiting(sClassName, methodName, new Integer(result));
		}
		return result;
    }

    public String getTitle(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getTitle(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		try
		{
			// A new Metadata object is obtained from the handle on every call, so several metadata
			// getters called in a row each fetch their own.
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			result = metadataService.GetTitle();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public String getAuthor(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getAuthor(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			result = metadataService.GetAuthor();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public String getSubject(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getSubject(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			// The subject is taken from the metadata description field, not from a separate
			// subject field.
			result = metadataService.GetDescription();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public List getKeywords(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getKeywords(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		List result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			// Raw List, passed through exactly as the Metadata service returns it.
			result = metadataService.GetKeywords();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public Calendar getCreatedDate(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getCreatedDate(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		Calendar result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			// May be null when the call fails before assignment; exiting then logs null.
			result = metadataService.GetCreationDate();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public Calendar getModifiedDate(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getModifiedDate(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		Calendar result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			result = metadataService.GetModDate();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public String getCreator(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getCreator(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			result = metadataService.GetCreator();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public String getProducer(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getProducer(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		String result = null;
		try
		{
			final Metadata metadataService =
					PDFM7Factory.getMetadataService(doc);
			result = metadataService.GetProducer();
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

    public Map getPageSizes(final PDFMDocHandle doc)
    		throws EncryptionException, IOException, PDFMException
    {
        final String methodName = "getPageSizes(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		Map result = null;
		try
		{
			// PageServiceException is wrapped here as in getNumPages.
			result = mPageService.getPageSizes(doc);
		}
		catch (final PageServiceException cause)
		{
			throw new DocInfoServiceException(cause);
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
    }

	public Map getPageOrientations(final PDFMDocHandle doc)
			throws EncryptionException, IOException, PDFMException
	{
		final String methodName = "getPageOrientations(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		Map result = null;
		try
		{
			// No catch block here, so any exception from the page service propagates unchanged
			// after the exit is logged.
			result = mPageService.getPageOrientations(doc);
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
	}

	public Map getPageRotations(final PDFMDocHandle doc)
			throws EncryptionException, IOException, PDFMException
	{
		final String methodName = "getPageRotations(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		Map result = null;
		try
		{
			result = mPageService.getPageRotations(doc);
		}
		finally
		{
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
	}

	public List getPageLabels(final PDFMDocHandle doc)
			throws EncryptionException, IOException, PDFMException
	{
		final String methodName = "getPageLabels(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		List result = null;
		try
		{
			// Labels come from the PageLabeler, not the PageService, as a list built for the whole
			// document.
			result = mPageLabeler.getPageLabelsAsList(doc);
          } 
	      finally
	      {
		   sLogger.exiting(sClassName, methodName, result);
		  }
	 return result;
	}

	public String getFormType(final PDFMDocHandle doc)
				throws EncryptionException, IOException, PDFMException
	{
		final String methodName = "getFormType(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, doc);
		// Stays NOT_A_FORM unless one of the branches below matches.
		String result = NOT_A_FORM;
		final PDFDocument pdf = doc.acquirePDF();
		try
		{
			// The order of the tests decides the answer when several hold. A document that is
			// XFA-foreground and also XFA reports XFAForeground. An XFA document that also passes
			// isAcroform reports Dynamic-XFA or Static-XFA, never Acroform.
			if (FormUtils.isXFAForeground(pdf))
			{
				result = XFAFOREGROUND;
			}
			else if (FormUtils.isXFADoc(pdf))
			{
				// Within plain XFA documents, XFAService decides between the dynamic and static
				// labels.
				if (XFAService.isDynamic(pdf))
				{
					result = DYNAMIC_XFA;
				}
				else
				{
					result = STATIC_XFA;
				}
			}
			else if (FormUtils.isAcroform(pdf))
			{
				result = ACROFORM;
			}
		}
		catch (final PDFException cause)
		{
			throw new DocInfoServiceException(cause);
		}
		finally
		{
			// The PDF is released before the exit is logged, and on every path out of the try,
			// including a wrapped PDFException.
			doc.releasePDF();
			sLogger.exiting(sClassName, methodName, result);
		}
		return result;
	}
}
