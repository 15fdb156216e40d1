package com.adobe.internal.pdfm.pagelabeler;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * This class provides support for adding labels to a range of pages within a PDF document.
 * The labels are used to customize the page numbers for a document.  Page numbers can have
 * a prefix, a different numbering style, and a starting number.
 */
public class PageLabeler
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PageLabeler.class);
    private static final String CLASS_NAME = "PageLabelerImpl";
    
    /**
     * Creates a set of labels for a range of pages.  Other labels in the document are 
     * modified if necessary to avoid conflicts.  If the page labels for a document do
     * not exist, then they are created.  Note that the default label is the page number
     * (Style DECIMAL, Number 1, Prefix "").  If the labels do exist, then all existing 
     * labels that intersect the specified range are deleted (except for the label that 
     * controls the numbering for the first page beyond the ranged specified).  If the 
     * label for the first page beyond the specified range does not exist, then one is 
     * added.  Finally, the new label is added.
     *  
     * @param handle Document control of the document to perform the addition.
     * @param pages Range of pages on which labels should be created.
     * @param startingNumber The number to apply to the first label.  Subsequent labels count from here.
     * @param labelStyle The style to apply to the labels.
     * @param prefix A prefix to apply to numbers in the given range. 
     */
    public void labelPages(PDFMDocHandle handle, PageRange pages, int startingNumber, PDFPageLabelStyle labelStyle, String prefix)
        throws PDFMException, IOException
    {
        final String methodName = "labelPages";
        LOGGER.entering(CLASS_NAME, methodName);
        // Page numbers in pages are 1-based; the log shows them as 0-based tree keys.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(
                    "Label Pages from " + (pages.getStartPage() - 1) + " to " + (pages.getEndPage() - 1));
        }
        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(handle);
            // Checked before the PDF is acquired, but releasePDF still runs in finally.
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            PDFDocument pdfDocument = handle.acquirePDF();
            
            // Dynamic XFA forms take no page labels, so the call is refused.
            if (FormUtils.isXFADoc(pdfDocument) && XFAService.isDynamic(pdfDocument))
            {
                throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12001_NO_PAGELABELS_ON_DYNAMIC_XFA, handle.getDisplayName()));
            }
            
            PDFPageLabels pageLabels = pdfDocument.requireCatalog().getPageLabels();
            int numPagesInDoc = pdfDocument.requireCatalog().getPages().getNumPages();
            
            // If the document does not have a label, we must create one.
            if (pageLabels == null)
            {
                PDFPageLabel newLabel = PDFPageLabel.newInstance(pdfDocument);
                newLabel.setStartingNumber(1);
                newLabel.setPrefix("");
                newLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal);
                pageLabels = PDFPageLabels.newInstance(pdfDocument);
                pageLabels.addEntry(0, newLabel);
                pdfDocument.requireCatalog().setPageLabels(pageLabels); 
                handle.setMinimumVersion(PDFVersion.v1_3);
            }
            
            // Perform iteration over the labels
            Iterator iterator = pageLabels.iterator();
            PageLabelInfo saveLabel = null;
            
            // The label of the first page after the range is read before any entry is removed, so
            // that page and the ones after it keep their numbers. For example, pages 3 to 5 of 10
            // under a label at key 0 starting at 1 gives page 6 number 6.
            if (pages.getEndPage() < numPagesInDoc)
                saveLabel = getPageLabel(handle, pages.getEndPage() + 1);
                
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("Iterating over page ranges");
                LOGGER.finer("Beginning label state is " + getLabelState(pdfDocument));
            }
           
            while (iterator.hasNext())
            {
                PDFTree.Entry labelEntry = (PDFTree.Entry) iterator.next();
                // Keys are 0-based page indexes, so key + 1 is the 1-based page. An entry that
                // starts after the range ends the loop.
                if (((Integer)labelEntry.getKey()).intValue() + 1 > pages.getEndPage())
                {
                    // Finished deleting labels. However, we still need to keep the next label
                    // so that all the following pages don't change.
                    break;
                }
                int loc = ((Integer)labelEntry.getKey()).intValue();
                // Entries inside the range are removed. An entry before the range stays and is cut
                // short by the new label.
                if (loc >= pages.getStartPage() - 1)
                {
                    // Remove labels in the given range.
                    // This label is included in the range
                    // Removing the page label from the structure information.
                    iterator.remove();
                }
            } // End while ( iterator.hasNext() )
            
            // Finally, create the new label for the range.
            pageLabels = pdfDocument.requireCatalog().getPageLabels();
            
            PDFPageLabel pageLabel = PDFPageLabel.newInstance(pdfDocument);
            pageLabel.setPageLabelStyle(labelStyle);
            pageLabel.setStartingNumber(startingNumber);
            pageLabel.setPrefix(prefix);
            // The new label is placed at the range's first index, replacing any entry still there.
            pageLabels.replaceEntry(pages.getStartPage() - 1, pageLabel);
            
            // If necessary add in the label for pages beyond the range
            if (saveLabel != null)
            {
                pageLabel = PDFPageLabel.newInstance(pdfDocument);
                pageLabel.setPageLabelStyle(saveLabel.getStyle());
                pageLabel.setStartingNumber(saveLabel.getPageLabelNumber());
                pageLabel.setPrefix(saveLabel.getPrefix());
                // getEndPage() as a 0-based key is the page just after the range, where the saved
                // label resumes.
                pageLabels.replaceEntry(pages.getEndPage(), pageLabel);
            }
           

            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("Ending label state is " + getLabelState(pdfDocument));
            }
        }
        catch (PDFException e)
        {
            // The underlying PDFException is not attached as the cause.
            throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, handle.getDisplayName()));
        }
        finally
        {
            handle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Removes any page labels from the specified document.
     * 
     * @throws PDFMException
     * @throws IOException
     */
    public void removePageLabels(PDFMDocHandle handle)
        throws PDFMException, IOException
    {
        final String methodName = "removePageLabels";
        LOGGER.entering(CLASS_NAME, methodName);
        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(handle);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            PDFDocument pdfDocument = handle.acquirePDF();
            if (FormUtils.isXFADoc(pdfDocument) && XFAService.isDynamic(pdfDocument))
            {
                throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12001_NO_PAGELABELS_ON_DYNAMIC_XFA, handle.getDisplayName()));
            }
            
            // Clearing the whole tree means every page returns to default numbering.
            pdfDocument.requireCatalog().setPageLabels(null);
        }
        catch (PDFException e)
        {
            throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, handle.getDisplayName()));
        }
        catch (PDFMPermissionException e)
        {
            // Only this method maps permission failures to a PageLabelerException; labelPages lets
            // them through unchanged.
            throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12003_PAGE_LABELING_PERMISSION_FAILURE, methodName, handle.getName()), e);        
        }
        finally
        {
            handle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }        
    }
    
    
    /**
     * Gets information about the page label for a given page number.
     * 
     * @throws PDFMException
     * @throws IOException
     */
    public PageLabelInfo getPageLabel(PDFMDocHandle handle, int pagenum)
        throws PDFMException, IOException
    {
        final String methodName = "getPageLabel";
        LOGGER.entering(CLASS_NAME, methodName);
        try
        {
            // Returns null when the document has no labels or no label starts at or before the
            // page.
            PageLabelInfo result = null;
            PDFDocument pdfDocument = handle.acquirePDF();
            
            PDFPageLabels pageLabels = pdfDocument.requireCatalog().getPageLabels();
            if (pageLabels != null)
            {
                Iterator iterator = pageLabels.iterator();
                PDFPageLabel lastLabel = null;
                int lastLoc = 0;

                // Walk through until we find the page location that is
                // greater than the one we requested.
                while (iterator.hasNext())
                {
                    PDFTree.Entry entry = (PDFTree.Entry)iterator.next();
                    // pagenum is 1-based and keys are 0-based, so keys up to pagenum - 1 apply.
                    if (((Integer)entry.getKey()).intValue() >= pagenum)
                        break;
                    lastLabel = (PDFPageLabel)entry.getValue();
                    lastLoc = ((Integer)entry.getKey()).intValue();
                }
                
                // If there is a lastLabel, then we found the label just before the requested one
                if (lastLabel != null)
                {
                    // Counts on from the governing label. For example, a label at key 2 starting
                    // at 1, asked for page 5, gives 1 + (4 - 2) = 3.
                    result = new PageLabelInfo(lastLabel.getStartingNumber() + ((pagenum - 1) - lastLoc), 
                            lastLabel.getPageLabelStyle(),
                            lastLabel.getPrefix());
                }
            }
            return result;
        }
        catch (PDFException e)
        {
            throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, handle.getDisplayName()));
        } 
        finally
        {
            handle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }   
    }
    
    /**
     * Gets information about all the page ranges currently set within the document.
     * <p>
     * This service creates a list of PageLabelRange objects that can be queried to 
     * discover the ranges that are currently set.  Note that the list will cover
     * all pages in the document even if the page does not currently have a custom
     * label.
     * 
     * @return a java.util.List of PageLabelRange objects describing the current labels.
     * @throws PDFMException 
     * @throws IOException 
     */
    public List getPageLabelsAsList(PDFMDocHandle handle)
        throws PDFMException, IOException
    {
        final String methodName = "getPageLabelsAsList";
        LOGGER.entering(CLASS_NAME, methodName);
        try
        {
        
            List result = new LinkedList();
            PDFDocument pdfDocument = handle.acquirePDF();
            PDFPageLabels pageLabels = pdfDocument.requireCatalog().getPageLabels();
            if (pageLabels != null)
            {
                Iterator iterator = pageLabels.iterator();
                PDFTree.Entry prevLabel = null;
                PDFTree.Entry thisLabel = null;
                
                // Each entry's range ends on the page just before the next entry's start; for
                // example, keys 0 and 4 give pages 1 to 4.
                while (iterator.hasNext())
                {
                    thisLabel = (PDFTree.Entry)iterator.next();
                    
                    if (prevLabel != null)
                    {
                        // Create the PageLabelInfo object
                        PageLabelInfo labelInfo = new PageLabelInfo(
                                ((PDFPageLabel)prevLabel.getValue()).getStartingNumber(), 
                                ((PDFPageLabel)prevLabel.getValue()).getPageLabelStyle(),
                                ((PDFPageLabel)prevLabel.getValue()).getPrefix());
                        
                        PageLabelRange range = new PageLabelRange(labelInfo, 
                                ((Integer)prevLabel.getKey()).intValue() + 1, 
                                ((Integer)thisLabel.getKey()).intValue());
                        result.add(range);
                    }
                    prevLabel = thisLabel;
                }
                
                // The final tag is a bit special
                if (prevLabel != null)
                {
                    // Create the PageLabelInfo object
                    PageLabelInfo labelInfo = new PageLabelInfo(
                            ((PDFPageLabel)prevLabel.getValue()).getStartingNumber(), 
                            ((PDFPageLabel)prevLabel.getValue()).getPageLabelStyle(),
                            ((PDFPageLabel)prevLabel.getValue()).getPrefix());
                    
                    PageLabelRange range = new PageLabelRange(labelInfo, 
                            ((Integer)prevLabel.getKey()).intValue() + 1,
                            pdfDocument.requireCatalog().getPages().getNumPages());
                    result.add(range);      
                }
            }
            return result;
        }
        catch (PDFException e)
        {
            throw new PageLabelerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, handle.getDisplayName()));
        } 
        finally
        {
            handle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }           
    }
    
    /**
     * This is method is for debugging only.  It returns the current state of the labels
     * within the document.  This can be very heavyweight and expensive, so should only be
     * used in needed circumstances.  The returned string has a format that is useful for 
     * log file evaluation.
     * 
     * @throws PDFException
     */
    public String getLabelState(PDFDocument doc)
        throws PDFException 
    {
        // Fails if the document has no page labels; labelPages calls this only after it has made
        // sure they exist.
        String result = "";
        PDFPageLabels pageLabels = doc.requireCatalog().getPageLabels();
        Iterator iterator = pageLabels.iterator();
        while (iterator.hasNext())
        {
            PDFTree.Entry labelEntry = (PDFTree.Entry)iterator.next();
            PDFPageLabel label = (PDFPageLabel)labelEntry.getValue();
            int loc = ((Integer)labelEntry.getKey()).intValue();
            result += loc + "=" + label.getPrefix() + label.getStartingNumber() + label.getPageLabelStyle();
            if (iterator.hasNext()) result = result + ", ";
        }
        return result;
    }
}
