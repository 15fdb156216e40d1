package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.forms.FormsException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.internal.pdftoolkit.services.xobjhandler.PageContentXObject;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * In order to efficiently use HF and WB graphic content, we use PDF Toolkit's
 * "XObject" feature to convert the graphic page into an XObject Form, which
 * can then be placed on pages. The XObject Form we create is "cached" along
 * with relevant information about it.
 * 
 * This class encapsulates the information we "cache" for an HF or WB graphic
 * XObject
 */
public class GraphicXOCacheEntry
{

	/**
	 * Disable the default constructor so accidental use of default constructors
	 * does not create "empty" entries.
	 */
	private GraphicXOCacheEntry()
	{
		// don't allow anyone to create one with no data - won't work
		pvt_SourceGraphicPDFMDocHandle = null;
		pvt_SourceGraphicPDFDocument = null;
		pvt_ContentHeight = 0.0;
		pvt_ContentWidth = 0.0;
		return;
	}

	/**
	 * Constructor of an Graphic XObject Cache entry
	 * 
	 * This constructor throws an exception if it fails to convert the graphic
	 * to an XObject.
	 * 
	 * @param in_sourceGraphicResourceName
	 *            The resource name of the graphic used to create this XOBject - may
	 *            be null if the Graphic is NOT from a resource.
	 * @param in_sourceGraphicPageNumber
	 *            Number of the page relative to the top of the PDF document
	 *            containing the graphic source used to create this XObject - should
	 *            be greater than zero.
	 * @param in_sequenceNumber
	 *            A sequence number used to distinguish multiple instances of the
	 *            same graphic on the same page.
	 * @param in_sourceGraphicPDFMDocHandle
	 *            PDFMDocHandle of the PDF Toolkit PDF document containing the
	 *            graphic source from which this XObject has been created.
	 * @param in_TargetPDFDocument
	 *            Target document into which the XObject form is to be placed (saved)
	 * @param in_XObjectUseOptions
	 *            The XObject creation options in effect when creating the XObject.
	 * @throws FormXObjectServiceException
	 */
	public GraphicXOCacheEntry(String in_sourceGraphicResourceName, int in_sourceGraphicPageNumber, int in_sequenceNumber, PDFMDocHandle in_sourceGraphicPDFMDocHandle, PDFDocument in_TargetPDFDocument, XObjectUseOptions in_XObjectUseOptions) throws FormXObjectServiceException
	{

		try
		{
			// init the vars just in case
			PDFXObjectForm var_ResultXObject = null;
			pvt_SourceGraphicPDFMDocHandle = in_sourceGraphicPDFMDocHandle;
			// The handle is stored before acquirePDF so that getPDFMDocHandle can still report it;
			// a null handle throws NullPointerException here, which none of the catch blocks below
			// turn into a FormXObjectServiceException.
			pvt_SourceGraphicPDFDocument = pvt_SourceGraphicPDFMDocHandle.acquirePDF();
			// Height and width stay 0.0 when acquirePDF returns null, so a zero size on an entry
			// means no graphic page was turned into an XObject.
			pvt_ContentHeight = 0.0;
			pvt_ContentWidth = 0.0;

			// The key is built before any document work, so the entry gets the same key whether or
			// not an XObject is produced.
			String var_KeyName = GraphicXOCache.createKeyName(in_sourceGraphicResourceName, in_sourceGraphicPageNumber, in_sequenceNumber);

			// A null options argument is replaced by a default-constructed XObjectUseOptions, so
			// getXObjectUseOptions never returns null for an entry built here.
			if (in_XObjectUseOptions == null)
			{
				in_XObjectUseOptions = new XObjectUseOptions();
			}

			// continue only if we have a PDF
			if (pvt_SourceGraphicPDFDocument != null)
			{
				// Dynamic XFA documents are refused before any page is read, and the message names
				// the source document by its display name.
				boolean b_isXFA = FormUtils.isXFADoc(pvt_SourceGraphicPDFDocument);

				if (b_isXFA && XFAService.isDynamic(pvt_SourceGraphicPDFDocument))
				{
					String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC, in_sourceGraphicPDFMDocHandle.getDisplayName());
					throw new FormXObjectServiceException(msg);
				}

				// get the page from the PDF the form belongs on
				PDFPage var_sourceGraphicPDFPage = pvt_SourceGraphicPDFDocument.requirePages().getPage(in_sourceGraphicPageNumber - 1);

				// Futher initialization - this time extract needed values and retain
				// these for later use
				PDFRectangle var_Cropbox = var_sourceGraphicPDFPage.getCropBox();

				double var_bottom = var_Cropbox.bottom();
				double var_top = var_Cropbox.top();
				double var_left = var_Cropbox.left();
				double var_right = var_Cropbox.right();
				// The height and width of the contents
				pvt_ContentHeight = var_top - var_bottom;
				pvt_ContentWidth = var_right - var_left;
				// The XObject is created in the target document, while the page it is drawn from
				// stays in the source document held by this entry.
				var_ResultXObject = PageContentXObject.generateContentXObject(in_TargetPDFDocument, var_sourceGraphicPDFPage, in_XObjectUseOptions);
			}

			// Now, after errors have been thrown, finish initialization thats needs
			// to happen in either case
			pvt_ResultXObject = var_ResultXObject;
			pvt_XObjectUseOptions = in_XObjectUseOptions;
			pvt_KeyName = var_KeyName;

		}
		catch (IOException e)
		{
			// Every checked failure is rewrapped with the same creation-error text plus the
			// cause's message, and the cause is kept for the stack trace.
			throw new FormXObjectServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR) + " - " + e.getMessage(), e);
		}
		catch (DocumentException e)
		{
			throw new FormXObjectServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR) + " - " + e.getMessage(), e);
		}
		catch (PDFException e)
		{
			throw new FormXObjectServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR) + " - " + e.getMessage(), e);
		}
		catch (FormsException e)
		{
			throw new FormXObjectServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR) + " - " + e.getMessage(), e);
		}
	}

	/**
	 * Retrieve the PDF Toolkit PDFXObjectForm from this Cache entry.
	 * 
	 * @return the PDFXObjectForm from this Cache entry.
	 */
	public PDFXObjectForm getResultXObject()
	{
		return pvt_ResultXObject;
	}

	/**
	 * Set the PDF Toolkit PDFXObjectForm for this Cache entry.
	 * 
	 * @param in_ResultXObject
	 *            XObject Form to be retained for cache entry
	 */
	protected void setResultXObject(PDFXObjectForm in_ResultXObject)
	{
		pvt_ResultXObject = in_ResultXObject;
	}

	/**
	 * Retrieve the options used when creating the PDF Toolkit XObject Form
	 * 
	 * @return the options used when creating the PDF Toolkit XObject Form
	 */
	public XObjectUseOptions getXObjectUseOptions()
	{
		return pvt_XObjectUseOptions;
	}

	/**
	 * Set the options used when creating the PDF Toolkit XObject Form
	 * 
	 * @param in_XObjectUseOptions
	 *            Options used to create the XObject Form
	 */
	protected void setXObjectUseOptions(XObjectUseOptions in_XObjectUseOptions)
	{
		pvt_XObjectUseOptions = in_XObjectUseOptions;
	}

	/**
	 * Retrieve the "key" name used to store this XObject in the cache.
	 * 
	 * @return The "key" name used to store this XObject in the cache.
	 */
	public String getKeyName()
	{
		return pvt_KeyName;
	}

	/**
	 * Public, unlike the other setters, so callers can rename the entry; a new name does not move
	 * the entry to a different key in any map that already holds it.
	 */
	public void setKeyName(String pvt_KeyName)
	{
		this.pvt_KeyName = pvt_KeyName;
	}

	/**
	 * Retrieve the PDFMDocHandle for the graphic source document from which the
	 * XObject Form was created.
	 * 
	 * @return The PDFMDocHandle for the graphic source document from which the
	 *         XObject Form was created.
	 */
	public PDFMDocHandle getPDFMDocHandle()
	{
		return pvt_SourceGraphicPDFMDocHandle;
	}

	/**
	 * Set the PDFMDocHandle for the graphic source document from which the XObject
	 * Form was created. Note that the PDFDocument for this XObject Form is held
	 * in the pvt_SourceGraphicPDFDocument member.
	 * 
	 * @param in_sourceGraphicPDFMDocHandle
	 *            PDFMDocHandle of the graphc source from which this XObject Form
	 *            was created
	 */
	protected void setPDFMDocHandle(PDFMDocHandle in_sourceGraphicPDFMDocHandle)
	{
		pvt_SourceGraphicPDFMDocHandle = in_sourceGraphicPDFMDocHandle;
	}

	/**
	 * Retrieve the height of the XObject Form content
	 * 
	 * @return the height in points of the XObject Form content
	 */
	public double getContentHeight()
	{
		return pvt_ContentHeight;
	}

	/**
	 * Set the height of the XObject Form content - only allowed during creation,
	 * so this always throws
	 * 
	 * @param in_ContentHeight
	 *            Cropbox height of the graoh content
	 */
	protected void setContentHeight(double in_ContentHeight)
	{
		// Size is fixed by the crop box read in the constructor, so this setter throws whatever
		// value is passed.
		throw new RuntimeException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
	}

	/**
	 * Retrieve the width of the XObject Form content
	 * 
	 * @return the width in points of the XObject Form content
	 */
	public double getContentWidth()
	{
		return pvt_ContentWidth;
	}

	/**
	 * Set the width of the XObject Form content - only allowed during creation,
	 * so this always throws
	 * 
	 * @param in_ContentWidth
	 *            Cropbox width of the graoh content
	 */
	protected void setContentWidth(double in_ContentWidth)
	{
		// Size is fixed by the crop box read in the constructor, so this setter throws whatever
		// value is passed.
		throw new RuntimeException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
	}

	/**
	 * Retrieve the source Graphic PDFDocument for the XObject Form
	 * 
	 * @return the PDFDocument for the graphic source from which the XObject Form
	 *         was created
	 */
	public PDFDocument getSourceGraphicPDFDocument()
	{
		return pvt_SourceGraphicPDFDocument;
	}

	/**
	 * Set the PDFDocument for the graphic source document from which the XObject
	 * Form was created - only allowed during creation, so this always throws.
	 * 
	 * @param in_SourceGraphicPDFDocument
	 *            PDFDocument of the graphic page from which this XObject Form was
	 *            created
	 */
	protected void setSourceGraphicPDFDocument(PDFDocument in_SourceGraphicPDFDocument)
	{
		// The source document comes from the handle only during construction, so this setter
		// always throws and the document cannot be swapped later.
		throw new RuntimeException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
	}

	// private members follow
	private PDFMDocHandle pvt_SourceGraphicPDFMDocHandle;
	private PDFDocument pvt_SourceGraphicPDFDocument;
	private double pvt_ContentHeight;
	private double pvt_ContentWidth;
	private String pvt_KeyName;
	private PDFXObjectForm pvt_ResultXObject;
	private XObjectUseOptions pvt_XObjectUseOptions;
}
