/*
 * Holds a DDX element's file-size options and applies them to a PDF document handle. validate
 * marks the node disabled when all three options are off, and prepare then stores null instead of
 * this node in the context's file-size slot. apply does nothing when the handle will be saved
 * incrementally; otherwise it acquires the PDF, raises the minimum version for object streams,
 * frees duplicate resources and, when asked, adds Flate compression to each page content stream.
 * The PDF is released in a finally block whenever it was acquired.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.FileSizeType;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterFlate;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;

public class FileSize extends FileSizeType
{

    // set in validate when none of the options is enabled, so that prepare
    // does not register this node in the context.
    private boolean disabled = false;

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.model.FileSizeType#validate()
     */
    public void validate()
    {
        // Example: with all three options false, disabled becomes true; any one of them true
        // leaves it false.
        if(!this.isCompressNonObjectStreams() && !this.isRemoveDuplicateResources() && !this.isUseObjectStreams())
        {
            this.disabled = true;
        }
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    public void prepare(Context context)
    {
        if(this.disabled)
        {
            // Clears any FileSize already held in this context's slot, so a disabled element turns
            // the options off.
            context.setFileSize(null);
        }
        else
        {
            context.setFileSize(this);
        }
    }

    public void apply(PDFMDocHandle docHandle) throws DocumentException, IOException
    {
        PDFDocument pdfDoc = null;
        // True when the save mode is unset or Incremental and the handle allows incremental
        // saving; any other save mode makes it false and the options run.
        boolean savingIncrementally = (docHandle.getSaveMode()==null || docHandle.getSaveMode().equals("Incremental")) 
                                            && docHandle.getAllowIncrementalSave();
        
        // Do not perform these options if we're going to be incrementally saving
        // modifications to the collateral.
        if (!savingIncrementally)
        {
            try 
            {
                // Paired with releasePDF in the finally block, which only releases when this call
                // returned a document.
                pdfDoc = docHandle.acquirePDF();      

                if (this.isUseObjectStreams()) 
                {
                    // Object streams need PDF 1.5, so the handle's minimum output version is
                    // raised to it.
                    docHandle.setMinimumVersion(PDFVersion.v1_5);
                }
                
                if (this.isRemoveDuplicateResources()) 
                { 
                    pdfDoc.freeDuplicateResources();
                }
                
                // Passed to the handle whether true or false, so the handle's flag follows this
                // element.
                docHandle.setCompressNonObjectStreams(this.isCompressNonObjectStreams());
                if (this.isCompressNonObjectStreams()) 
                {
                    // Walks every page; pages without contents are skipped.
                    Iterator<PDFPage> it = pdfDoc.requirePages().iterator();
                    
                    while (it.hasNext())
                    {
                        PDFPage pdfPage = it.next();
                        PDFContents pageContent = pdfPage.getContents();
                        if (pageContent != null)
                        {
                            // type 5: the page contents are an array of streams
                            if (pageContent.getCosObject().getType() == 5)
                            {
                                // In the array case each content stream in the array gets its own
                                // filter.
                                CosArray stmArr = (CosArray) (Object) pageContent.getCosObject();
                                Iterator<CosObject> stmIt = stmArr.iterator();
                                while (stmIt.hasNext())
                                {
                                    setCompressionFilter(PDFStream.getInstance(stmIt.next()));
                                }
                            } 
                            else
                            {
                                // A single content stream is filtered directly.
                                setCompressionFilter(PDFStream.getInstance(pageContent.getCosObject()));
                            }
                        }
                    }
                }
            } 
            catch (PDFException e) 
            {
                // Toolkit PDFExceptions are wrapped in a DocumentException naming the handle; the
                // finally block still releases the PDF.
                throw new DocumentException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00001_PROCESSING_RESULT_ERROR,docHandle.getName()), e);
            } 
            finally
            {                      
                if (pdfDoc != null)
                {
                    docHandle.releasePDF();
                }
            }
        }
    }
    
    /* -------------------------------------------------------------------
     * Utility method to add a Flate compression filter to a stream.
     * ------------------------------------------------------------------*/
    private static void setCompressionFilter(PDFStream stm) throws PDFInvalidDocumentException, PDFIOException, PDFSecurityException 
    {
        PDFFilterList filterList = stm.procureOutputFilters();
        // A filter is added only when the stream has an output filter list without Flate, so
        // repeated calls never stack Flate filters.
        if (filterList != null && !filterList.contains(ASName.k_FlateDecode.asString(true))) {
            PDFFilterFlate flate = PDFFilterFlate.newInstance(stm.getPDFDocument(), null);
            filterList.add(flate);
            // The changed list is set back on the stream so the added filter takes effect on
            // output.
            stm.setOutputFilters(filterList);
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Lists only the enabled options, each preceded by a space.
        StringBuffer msg = new StringBuffer();
        msg.append("{FileSize : ");
        if (this.isUseObjectStreams()) 
        {
            msg.append(" useObjectStreams");
        }
        if (this.isCompressNonObjectStreams()) 
        {
            msg.append(" compressNonObjectStreams");
        }
        if (this.isRemoveDuplicateResources()) 
        {
            msg.append(" removeDuplicateResources");
        }
        return msg.toString();
    }

}
