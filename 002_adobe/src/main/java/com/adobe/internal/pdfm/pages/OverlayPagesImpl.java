package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASCoordinate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMOptions;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMPagesMapping;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;

public class OverlayPagesImpl implements OverlayPages
{
    
    public OverlayPagesImpl(PDFMDocHandle pdfDocHandle) throws PDFMException, IOException
    {
        // The handle's document is acquired here and released in close(), so every instance must
        // be closed once.
        this.pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
    }
    
    public OverlayPagesImpl(PDFMDocHandle pdfDocHandle, PDFMDocHandle srcPdfHandle) 
    	throws PDFMException, IOException
    {
        this.pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
        // When given, pages are taken from this document instead of the target; it is released in
        // close() as well.
        this.sourcePdf = srcPdfHandle.acquirePDF(); // Overlay source
        this.srcPdfHandle = srcPdfHandle;
    }
 
	/**
	 *  If garbage collection is invoked when this instance is 
	 *  not in a closed state, then close() will be invoked.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() throws Throwable
	{
		try {
			// Safety net only; it runs at an unknown time, so callers should still call close()
			// themselves.
			close();
		} finally {
			super.finalize();
		}
	}

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pages.OverlayPages#close()
     */
    public void close() throws DocumentException, IOException
    {
    	if(this.pdfDocHandle  != null) {
    		pdfDocHandle.releasePDF();
            // Nulling the handle makes a second close(), including the one from finalize, do
            // nothing.
            this.pdfDocHandle = null;
            pdf = null;
    	}
    	
        if(this.srcPdfHandle != null) {
        	this.srcPdfHandle.releasePDF();
            this.srcPdfHandle = null;
            sourcePdf = null;
        }
    }

    /**
     * Overlays the pages in the given input PDF based on the filter values.
     * If no source PDF specified, the input PDF is used as the source PDF.
     * 
     * @param filter
     *            holder class that organizes parameters
     * @exception PDFMException
     *            if an error occurs
     */
    public void overlayPages(OverlayFilter filter)
    throws PDFMException
    {
        final String methodName = "overlayPages"; 
        logger.entering(sClassName,methodName);
        if (filter == null)
        {
            throw new PDFMOverlayPagesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13002_OVERLAY_FILTER_FAILURE));
        }
        try {
        	// Dynamic XFA targets are rejected before any page is changed.
        	if (XFAService.isDynamic(getPdf())) {
        		throw new PDFMOverlayPagesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13014_OVERLAY_DEST_DYNXFA_FAILURE,
                		pdfDocHandle.getName()));
        	}
        	if (null != sourcePdf) { // Overlay has a source document.
        		if (FormUtils.isXFADoc(sourcePdf)) {
        			throw new PDFMOverlayPagesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13003_OVERLAY_XFA_FAILURE,
                			pdfDocHandle.getName()));
        		}
        	}

            // initialize service
            PMMService pdfService = new PMMService(getPdf());

            // Get source pages
            PageSet srcPageSet = filter.getSourcePageSet();
            // With no separate source, the source pages come from the target document itself.
            if (sourcePdf == null)
            {
                srcPageSet.setDocument(getPdf());
            } else
            {
                srcPageSet.setDocument(sourcePdf);
            }
            // Counted before the loop; exactly one source page switches to the mode that stamps it
            // on every target page in one call.
            int numSourcePages = srcPageSet.size();

            PDFPage srcPage = null;
            LinkedList sourcePages = new LinkedList();
                    
            Iterator spsIt = srcPageSet.getPageNumberIterator();
            while (spsIt.hasNext()) {
            	PDFPage sPage = null;
            	// Page numbers are 1-based; the page tree index is 0-based, so page 3 is index 2.
            	final Integer srcPageNumber = (Integer)spsIt.next();
                int srcPageNum = srcPageNumber.intValue();
                int srcPageIndex = srcPageNum - 1;
                // If no source PDF is specified, take the page from the input PDF
                if (sourcePdf == null) {
                    sPage = getPdf().requirePages().getPage(srcPageIndex);
                } else
                {
                    sPage = sourcePdf.requirePages().getPage(srcPageIndex);
                }
                // Create an object to store transformation tracking information with 
                // the source pages and add it to the list of source pages
                SourcePageData sPageData = new SourcePageData(sPage);
                sourcePages.add(sPageData);
            }

            // Get target pages
            PageSet targetPageSet = filter.getTargetPageSet();
            // Target pages are always taken from the destination document, whatever the source is.
            targetPageSet.setDocument(getPdf());
            // get an iterator for the pages in the deliverable
            Iterator targetPageIDIterator = targetPageSet.getPageIDIterator(getPdf());
            int numTargetPages = targetPageSet.size();
            
            // loop while there is a page on each list (source and deliverable)
            Iterator srcPageDataIterator = sourcePages.iterator();
            int i = 0;
            // Several source pages pair with targets one to one, cycling through the sources; the
            // loop stops when the targets or the count run out.
            while (srcPageDataIterator.hasNext() && targetPageIDIterator.hasNext() && i < numTargetPages) {

            	boolean foundColorDistortionWarning = false;
            	
            	SourcePageData sourcePageData = (SourcePageData)srcPageDataIterator.next();
                srcPage = sourcePageData.getSrcPage();
                // Perform the transformation if it hasn't already been done
                if (!sourcePageData.isTransformed()) {
                	transformOverlay(filter, srcPage.getIndex(), srcPage);
                	sourcePageData.setTransformed(true);
                }
                // Get the options
            	PMMOptions options = getPMMOptions(filter);
            	// Get cropbox and set it as clip box
            	PDFRectangle cropBox = srcPage.getCropBox();
            	// Clipping to the crop box set by transformOverlay keeps only the visible,
            	// adjusted area of the source.
            	options.setClipBox(cropBox);
            	
                // Get type
                boolean onTop = false;
                if ("over".equals(filter.getType())) {
                    onTop = true;
                }
            	
            	// With one source page, the inner loop takes all remaining targets and leaves i at
            	// numTargetPages, so the outer loop runs only once.
            	if (numSourcePages == 1)
            	{
            		// If the filter contains one page, then that page is to be
            		// underlaid or overlaid on the specified target pages in the deliverable regardless of
                    // how many dest pages there are.

            		PDFPage[] pagesArray = new PDFPage[numTargetPages];
            		
            		for (i = 0; targetPageIDIterator.hasNext() && i < numTargetPages ; ++i) {
            			PageID targetID = (PageID)targetPageIDIterator.next();
            			PDFPage targetPage = targetID.getPDFPage();
            			// Check if color distortion may occur
            			if (options.getOpacity() < 1.0) {
            				// Under partial opacity, a page without a transparency group, or with
            				// another group type, may blend colours differently, so a warning is
            				// raised.
            				if (targetPage.getGroup() != null && targetPage.getGroup().getSubType() != null) {
            					if (!targetPage.getGroup().getSubType().equals(ASName.k_Transparency)) {
            						foundColorDistortionWarning = true;
            					}
            				} else {
            					foundColorDistortionWarning = true;
            				}
            			}            			
            			pagesArray[i] = targetPage;
            		}
            		PMMPagesMapping overlayMap = PMMPagesMapping.newInstance(srcPage, pagesArray);
            		pdfService.overlayPages(overlayMap, onTop, options);
            	} else
            	{
            		// pick the next page from the source pages iterator
            		// if the source page iterator is empty then start over at the beginning of the list

            		PDFPage[] pagesArray = new PDFPage[1];
            		PageID targetID = (PageID)targetPageIDIterator.next();
	    			PDFPage targetPage = targetID.getPDFPage();
	    			
	    			// Check if color distortion may occur
	    			if (options.getOpacity() < 1.0) {
	    				if (targetPage.getGroup() != null && targetPage.getGroup().getSubType() != null) {
	    					if (!targetPage.getGroup().getSubType().equals(ASName.k_Transparency)) {
	    						foundColorDistortionWarning = true;
	    					}
	    				} else {
	    					foundColorDistortionWarning = true;
	    				}
	    			}
            		pagesArray[0] = targetPage;
            		
            		// With several source pages, i counts each target handled so the outer loop
            		// stops at numTargetPages.
            		i++; //increment the loop counter
            		             		
					PMMPagesMapping overlayMap = PMMPagesMapping.newInstance(srcPage, pagesArray);
					pdfService.overlayPages(overlayMap, onTop, options);
					// Wrapping the iterator reuses the sources from the start; three sources and
					// seven targets gives the order 1,2,3,1,2,3,1.
					if (!srcPageDataIterator.hasNext()) {
						srcPageDataIterator = sourcePages.iterator();
					}
					         			
            	}
            	
            	if (foundColorDistortionWarning) {
            		logger.log(Level.WARNING, MsgUtil.getMsg(PDFMMsgSet.PDFM_W06008_POSSIBLE_VISUAL_DISTORTION,
            				onTop ? "PageOverlay" : "PageUnderlay"));
            	}
            	
            }  
            
   
         } catch (Exception e)
        {
            // Every failure in the overlay, including the rejections above, is wrapped in a
            // generic overlay error.
            throw new PDFMOverlayPagesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13005_OVERLAY_OPERATION_FAILURE), e);
        }
        try {
        	// Raise the version of the destination document to at least the
        	// version of the source document, and always to at least 1.4.
        	
        	if (null != sourcePdf) {
	        	PDFVersion version = sourcePdf.getOriginalVersion();
    			// A source may use newer features, so the target is raised to at least the
    			// source's original version.
    			pdfDocHandle.setMinimumVersion(version);
        	}

    		// Always raised to at least 1.4.
    		pdfDocHandle.setMinimumVersion(PDFVersion.v1_4);
    		
        } catch (PDFException e) {
        	throw new PDFMOverlayPagesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13006_OVERLAY_VERSIONING_FAILURE),e);
	    }

        
        logger.exiting(sClassName,methodName);
    } 

    /**
     * Scales and rotates the source page in place, then resizes its crop and art boxes so they
     * match the new content.
     */
    public void transformOverlay(OverlayFilter filter, int page, PDFPage srcPage) 
    	throws PDFMException, IOException
    {
        try
        {
        	double scale = filter.getScale();
        	PageService pageService = PDFM7Factory.getPageService(true);
        	// page is 0-based while PageRange is 1-based, so index 0 becomes the range 1..1.
        	PageSet xformPages = new PageSet(new PageRange(page + 1, page + 1));

        	PDFMDocHandle theSrcDoc = getSrcPdfHandle();
        	// With no separate source, the transform applies to the target document's own page.
        	if (theSrcDoc == null) theSrcDoc = getPdfDocHandle();
        	
        	pageService.transform(theSrcDoc, xformPages, scale, scale,
        			new LengthSpecifier("0pt"), new LengthSpecifier("0pt"),
        			filter.getRotate());
        	
        	// After the page service transform, the boxes are adjusted here so that the
        	// source page's boxes keep their size (scaled appropriately) even if there
        	// is a rotation.
        	
        	PDFRectangle cropBox = srcPage.getCropBox();
        	
        	Rotation srcRotate = filter.getRotate();
        	// A quarter turn swaps width and height: a 600 by 800 box becomes 800 by 600, still
        	// anchored at its lower-left corner.
        	if (srcRotate == Rotation.ROTATE_90 ||srcRotate == Rotation.ROTATE_270) {
        		srcPage.setCropBox(cropBox.llx(), cropBox.lly(), 
        				cropBox.llx() + cropBox.height(), cropBox.lly() + cropBox.width());
        		srcPage.setArtBox(cropBox.llx(), cropBox.lly(), 
        				cropBox.llx() + cropBox.height(),cropBox.lly() + cropBox.width());
        	}
        	// The box read before the rotate step is used again here, so for a rotation plus scale
        	// the swapped box is replaced by the scaled one; 600 by 800 at 0.5 becomes 400 by 300.
        	if (scale != 1.0) {
        		if (srcRotate != Rotation.ROTATE_90 && srcRotate != Rotation.ROTATE_270) {
            	srcPage.setCropBox(cropBox.llx(), cropBox.lly(), 
            			cropBox.llx() + cropBox.width() * scale, cropBox.lly() + cropBox.height() * scale);
            	srcPage.setArtBox(cropBox.llx(), cropBox.lly(), 
            			cropBox.llx() + cropBox.width() * scale, cropBox.lly() + cropBox.height() * scale);
        		} else {
                	srcPage.setCropBox(cropBox.llx(), cropBox.lly(), 
                			cropBox.llx() + cropBox.height() * scale, cropBox.lly() + cropBox.width() * scale);
                	srcPage.setArtBox(cropBox.llx(), cropBox.lly(), 
                			cropBox.llx() + cropBox.height() * scale, cropBox.lly() + cropBox.width() * scale);
        		}
        	}
        }
        catch (PDFException e)
        {
            throw new PDFMOverlayPagesException(e);
        }
    }
    
	/**
	 * Tracks whether a source page has been transformed, so pages reused across targets are
	 * transformed only once.
	 */
	private class SourcePageData
	{
		private PDFPage srcPage = null;
		private boolean isTransformed = false;
		
		public SourcePageData(PDFPage srcPage)
		{
			this.srcPage = srcPage;
		}

		public boolean isTransformed()
		{
			return isTransformed;
		}

		public void setTransformed(boolean isTransformed)
		{
			this.isTransformed = isTransformed;
		}

		public PDFPage getSrcPage()
		{
			return srcPage;
		}

		public void setSrcPage(PDFPage srcPage)
		{
			this.srcPage = srcPage;
		}

	}
    
    /**
     * @return Returns the pdf.
     */
    public PDFDocument getPdf()
    {
        return pdf;
    }


    /**
     * @param pdf The pdf to set.
     */
    public void setPdf(PDFDocument pdf)
    {
        this.pdf = pdf;
    }


    /**
     * @return Returns the pdfDocHandle.
     */
    public PDFMDocHandle getPdfDocHandle()
    {
        return pdfDocHandle;
    }


    /**
     * @param pdfDocHandle The pdfDocHandle to set.
     */
    public void setPdfDocHandle(PDFMDocHandle pdfDocHandle)
    {
        this.pdfDocHandle = pdfDocHandle;
    }


    /**
     * @return Returns the sourcePdf.
     */
    public PDFDocument getSourcePdf()
    {
        return sourcePdf;
    }


    /**
     * @param sourcePdf The sourcePdf to set.
     */
    public void setSourcePdf(PDFDocument sourcePdf)
    {
        this.sourcePdf = sourcePdf;
    }


    /**
     * @return Returns the srcPdfHandle.
     */
    public PDFMDocHandle getSrcPdfHandle()
    {
        return srcPdfHandle;
    }


    /**
     * @param srcPdfHandle The srcPdfHandle to set.
     */
    public void setSrcPdfHandle(PDFMDocHandle srcPdfHandle)
    {
        this.srcPdfHandle = srcPdfHandle;
    }


    private PMMOptions getPMMOptions(OverlayFilter filter)
    	throws Exception
    {
    	// Starting from all options and turning off bookmarks, labels and structure carries only
    	// page appearance from the source.
    	final PMMOptions overlayOptions = PMMOptions.newInstanceAll();
     	overlayOptions.disable(PMMOptions.Bookmarks);
        overlayOptions.disable(PMMOptions.PageLabels);
        overlayOptions.disable(PMMOptions.Structure);
    	// Form fields and annotations are carried across only when the filter asks for them.
    	if (!filter.isEmbedFormsAndAnnots()) {
    	   overlayOptions.disable(PMMOptions.AnnotationsForms);
    	}
    	overlayOptions.setOpacity(filter.getOpacity());
    	// Translation is given to the overlay as points, not applied through transformOverlay.
    	final ASCoordinate coors = new ASCoordinate(filter.getTranslateX().getLengthInPoints(), 
    			filter.getTranslateY().getLengthInPoints());
    	overlayOptions.setTranslationCoords(coors);
    	return overlayOptions;
    }


	private PDFDocument sourcePdf = null;
    private PDFDocument pdf = null;
    private PDFMDocHandle pdfDocHandle = null;
    private PDFMDocHandle srcPdfHandle = null;
    
    // class name used in logger calls
    private static final String sClassName = "OverlayPagesImpl";
    /**
     * Shared by every instance for entry, exit and distortion warnings.
     */
    static final AdobeLogger logger = PDFMLogger.getAdobeLogger(OverlayPagesImpl.class);
    
}
