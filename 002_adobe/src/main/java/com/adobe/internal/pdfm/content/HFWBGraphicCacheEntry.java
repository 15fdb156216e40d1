/*
 * Wraps one cached graphic. The constructor acquires the source PDF from a document handle,
 * measures the requested page's crop box, and turns that page into a form XObject for the target
 * document. It also records the key built by HFWBGraphicCache.createKeyName, which is the key
 * HFWBGraphicCache files the entry under; that cache's clear method later releases each entry's
 * PDF through getPDFMDocHandle. Size and source document are fixed once the constructor finishes,
 * because their protected setters throw instead of assigning.
 */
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

public class HFWBGraphicCacheEntry
{
    /**
     * The handle acquirePDF is called on in the constructor; HFWBGraphicCache.clear calls
     * releasePDF on whatever this returns, so replacing it would release a different handle than
     * the one acquired.
     */
    private PDFMDocHandle pvt_SourceGraphicPDFMDocHandle;
    private PDFDocument pvt_SourceGraphicPDFDocument;
    /**
     * Height and width in points of the source page's crop box; both stay 0.0 when the handle
     * yields no document.
     */
    private double pvt_ContentHeight;
    private double pvt_ContentWidth;
    private String pvt_KeyName;
    private PDFXObjectForm pvt_ResultXObject;
    private XObjectUseOptions pvt_XObjectUseOptions;

    private HFWBGraphicCacheEntry()
    {
        pvt_SourceGraphicPDFMDocHandle = null;
        pvt_SourceGraphicPDFDocument = null;
        pvt_ContentHeight = 0.0;
        pvt_ContentWidth = 0.0;
    }

    public HFWBGraphicCacheEntry(
            String in_sourceGraphicResourceName, 
            int in_sourceGraphicPageNumber,
            int in_sequenceNumber,
            PDFMDocHandle in_sourceGraphicPDFMDocHandle, 
            PDFDocument in_TargetPDFDocument,
            XObjectUseOptions in_XObjectUseOptions)
        throws PDFM_HFWBException
    {
        try
        {
            PDFXObjectForm var_ResultXObject = null;
            this.pvt_SourceGraphicPDFMDocHandle = in_sourceGraphicPDFMDocHandle;
            // The acquired document stays acquired for as long as the entry lives in the cache,
            // until the releasePDF in HFWBGraphicCache.clear.
            this.pvt_SourceGraphicPDFDocument = in_sourceGraphicPDFMDocHandle.acquirePDF();
            
            // Basic initialization of key members.
            this.pvt_ContentHeight = 0.0;
            this.pvt_ContentWidth = 0.0;
    
            // Uses the same static helper as the cache, so resource name "logo", page 2 and
            // sequence 0 give the key "logo.2.0", which callers can rebuild for lookups.
            String var_KeyName = 
                HFWBGraphicCache.createKeyName(
                    in_sourceGraphicResourceName,
                    in_sourceGraphicPageNumber,
                    in_sequenceNumber);
            // A null options argument is replaced by a default XObjectUseOptions, so both XObject
            // generation and the stored field get a non-null value.
            if (in_XObjectUseOptions == null)
            {
                in_XObjectUseOptions = new XObjectUseOptions();
            }
            // When acquirePDF yields null this block is skipped: the entry still gets its key and
            // options, but its XObject is null and its size is 0.0 by 0.0.
            if (this.pvt_SourceGraphicPDFDocument != null)
            {
                // Dynamic XFA documents are not allowed as graphics.
                if (FormUtils.isXFADoc(this.pvt_SourceGraphicPDFDocument) &&
                    XFAService.isDynamic(this.pvt_SourceGraphicPDFDocument))
                {
                    // Thrown inside the try, so the PDFM_HFWBException catch below wraps it again
                    // with the creation-error message in front.
                    throw new PDFM_HFWBException(
                        MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC,
                            in_sourceGraphicPDFMDocHandle.getName()));
                }
                // The caller's page number is 1-based, so page 1 becomes index 0.
                PDFPage var_sourceGraphicPDFPage = 
                    this.pvt_SourceGraphicPDFDocument.requirePages().getPage(
                        in_sourceGraphicPageNumber - 1); // PDFPages are "zero based"
                // Get the content height and width from the crop box of the source page.
                PDFRectangle var_Cropbox = var_sourceGraphicPDFPage.getCropBox();
                double var_bottom = var_Cropbox.bottom();
                double var_top = var_Cropbox.top();
                double var_left = var_Cropbox.left();
                double var_right = var_Cropbox.right();
                // Size comes from edge differences: a crop box with bottom 0, top 792, left 0 and
                // right 612 gives height 792 and width 612.
                this.pvt_ContentHeight = var_top - var_bottom;
                this.pvt_ContentWidth = var_right - var_left;
        
                // Build the Form XObject
                var_ResultXObject =
                    PageContentXObject.generateContentXObject(
                        in_TargetPDFDocument,
                        var_sourceGraphicPDFPage,
                        in_XObjectUseOptions);
            }
           
            // Result, options and key are stored only after every earlier step succeeded; any
            // failure leaves the constructor through an exception instead.
            this.pvt_ResultXObject = var_ResultXObject;
            this.pvt_XObjectUseOptions = in_XObjectUseOptions;
            this.pvt_KeyName = var_KeyName;
        }
        catch (IOException e)
        {
            // Each failure becomes a PDFM_HFWBException whose text is the creation-error message,
            // " - " and the original message, with the original kept as the cause.
            throw new PDFM_HFWBException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR)
                + " - " + e.getMessage(),
                e);
        }
        catch (DocumentException e)
        {
            throw new PDFM_HFWBException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR)
                + " - " + e.getMessage(),
                e);
        }
        catch (FormsException e)
        {
            throw new PDFM_HFWBException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR)
                + " - " + e.getMessage(),
                e);
        }
        catch (PDFException e)
        {
            throw new PDFM_HFWBException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR)
                + " - " + e.getMessage(),
                e);
        }
        catch (PDFM_HFWBException e)
        {
            throw new PDFM_HFWBException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06015_GRAPHIC_CREATION_ERROR)
                + " - " + e.getMessage(),
                e);
        }
    }

    /**
     * Null when the source handle produced no document.
     */
    public PDFXObjectForm getResultXObject()  { return pvt_ResultXObject; }
    protected void setResultXObject(PDFXObjectForm in_ResultXObject)  
    { 
        this.pvt_ResultXObject = in_ResultXObject;
    }
 
    public XObjectUseOptions getXObjectUseOptions() { return pvt_XObjectUseOptions; }
    protected void setXObjectUseOptions(XObjectUseOptions in_XObjectUseOptions) { 
        this.pvt_XObjectUseOptions =in_XObjectUseOptions;
    }
  
    public String getKeyName() { return pvt_KeyName; }
    /**
     * Changing the key does not move the entry: HFWBGraphicCache keeps it under the key string it
     * was given at insertion.
     */
    public void setKeyName(String pvt_KeyName) { this.pvt_KeyName = pvt_KeyName; }

    public PDFMDocHandle getPDFMDocHandle()  { return pvt_SourceGraphicPDFMDocHandle; }
    protected void setPDFMDocHandle(PDFMDocHandle in_sourceGraphicPDFMDocHandle) 
    { 
        this.pvt_SourceGraphicPDFMDocHandle = in_sourceGraphicPDFMDocHandle;
    }
 
    public double getContentHeight()  { return pvt_ContentHeight; }
    /**
     * Always throws, so height can only come from the crop box measured in the constructor.
     */
    protected void setContentHeight(double in_ContentHeight) 
    { 
        throw new RuntimeException(
            MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
    }
    
    public double getContentWidth()  { return pvt_ContentWidth; }
    /**
     * Throws for the same reason; width is fixed by the constructor.
     */
    protected void setContentWidth(double in_ContentWidth) 
    { 
        throw new RuntimeException(
            MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
    }
    
    public PDFDocument getSourceGraphicPDFDocument()  { return pvt_SourceGraphicPDFDocument; }
    /**
     * Throws as well, so the source document is always the one acquired from the handle.
     */
    protected void setSourceGraphicPDFDocument(PDFDocument in_SourceGraphicPDFDocument)  
    { 
        throw new RuntimeException(
            MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE));
    }
}
