package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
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

/**
* Overlays or underlays pages of a source document onto a destination document.
*/
public class OverlayPages {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(OverlayPages.class);
	private static final String CLASS_NAME = "OverlayPages";

	private PDFDocument	pdf							= null;
	private PDFMDocHandle pdfDocHandle			= null;
	private PDFDocument	sourcePdf					= null;
	private PDFMDocHandle srcPdfHandle			= null;
	
    /**
     * Destination document is the same as source document.
     * 
     * @param pdfDocHandle The destination doc where the overlay will occur, or
     * 			where the content from the source doc will be underlaid.
     * @throws PDFMException
     * @throws IOException
     */
    public OverlayPages(PDFMDocHandle pdfDocHandle) throws PDFMException, IOException { 
        // The document stays acquired until close releases it; each constructor pairs every
        // acquirePDF with a later releasePDF.
        this.pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
    }

    /**
     * Source and destination documents are different.
     * 
     * @param pdfDocHandle The destination doc where the overlay will occur.
     * @param srcPdfHandle The source doc to overlay/underlay over/under the destination doc.
     * @throws PDFMException
     * @throws IOException
     */
    public OverlayPages(PDFMDocHandle pdfDocHandle, PDFMDocHandle srcPdfHandle) throws PDFMException, IOException {
        this.pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
        // The destination is acquired first, so if this call throws, the destination handle stays
        // acquired because the constructor has not finished and close cannot be reached.
        this.sourcePdf = srcPdfHandle.acquirePDF();
        this.srcPdfHandle = srcPdfHandle;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases any handles still held if close was never called.
            this.close();
        } finally {
            super.finalize();
        }
    }

    public void close() throws DocumentException, IOException {
    	// Handles are set to null after release, so calling close twice releases each document
    	// only once.
    	if (pdfDocHandle != null) {
    		pdfDocHandle.releasePDF();
    		this.pdfDocHandle = null;
    		this.pdf = null;
    	}

    	if (srcPdfHandle != null) {
    		srcPdfHandle.releasePDF();
    		this.srcPdfHandle = null;
    		this.sourcePdf = null;
    	}
    }

    public void overlayPages(OverlayFilter filter)
    throws PDFMException
    {
    	final String methodName = "overlayPages";
    	LOGGER.entering(CLASS_NAME, methodName);

    	
    	// If a separate source doc exists ensure we have PageExport permission on it
        try {
        	// The separate source document is checked for PAGE_EXPORT only when there is one; with
        	// a single document, only the destination permissions are checked.
        	PDFMPermissionsManager pm = null;
        	if (srcPdfHandle != null) {
        		pm = new PDFMPermissionsManager(srcPdfHandle);
        		pm.assertPermitted(ObjectOperations.PAGE_EXPORT);
        	}

        	// Ensure we have PageModify and PageCreate permission on the
        	// destination doc.
        	pm = new PDFMPermissionsManager(pdfDocHandle);
        	pm.assertPermitted(ObjectOperations.PAGE_MODIFY);
        	pm.assertPermitted(ObjectOperations.PAGE_CREATE);
        }
        catch(PDFMException e) { 
            String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13001_OVERLAY_PERMISSIONS_FAILURE);
            throw new PageServiceException(errorMessage, e);
        }
        catch(IOException e) {
        	String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13005_OVERLAY_OPERATION_FAILURE);
            throw new PageServiceException(errorMessage, e);
        }

        // If no filter specified then there is nothing to overlay 
        if (filter == null) {
        	String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13002_OVERLAY_FILTER_FAILURE);
            throw new PageServiceException(errorMessage);
        }

        try {
        	// for the destination doc we do not support overlaying/underlaying on a Dynamic XFA doc
        	if (XFAService.isDynamic(this.getPdf())) {
        		String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13014_OVERLAY_DEST_DYNXFA_FAILURE,
        									pdfDocHandle.getDisplayName());
            	throw new PageServiceException(errorMessage);
        	}
        	
        	// for the source doc we do not support overlaying from a XFA/Acroform doc
        	// we'll accept a doc that is either no forms, or Acrobat forms but no XFA doc.
        	if (sourcePdf != null) {
        		// The message names the destination document even though the failing document is
        		// the source.
        		if (FormUtils.isXFADoc(this.sourcePdf)) {
        			String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13003_OVERLAY_XFA_FAILURE,
        									pdfDocHandle.getDisplayName());
        			throw new PageServiceException(errorMessage);
        		}
        	}
        	
			PMMService pdfService = new PMMService(this.getPdf());

			PageSet srcPageSet =filter.getSourcePageSet();
			// whether we have a separate source doc or not, we will reload the page set with
			// the right document so that, in case the pageset's doc wasn't either pdf or sourcePdf,
			// we will have the right document for interpreting page numbers.
			if (sourcePdf == null) {
				// With one document, source pages are read from the destination itself.
				srcPageSet.setDocument(this.getPdf());
			} else {
				srcPageSet.setDocument(sourcePdf);
			}
			
       		// The size is taken after rebinding, so page numbers refer to the document that will
       		// be read.
       		int numSourcePages = srcPageSet.size();
        	PDFPage srcPage = null;
        	
        	// srcPage contains the current source page.
        	// first following the PageRange will add to the LinkedList of srcPageData that
        	// we can then cycle through repeatedly in the double loop below.
        	
        	LinkedList<SourcePageData> sourcePages = new LinkedList<SourcePageData>();
        	
        	for (Iterator spsIt = srcPageSet.getPageNumberIterator(); spsIt.hasNext();) {
        		PDFPage sPage = null;
        		Integer srcPageNumber = (Integer)spsIt.next();
        		int srcPageNum = srcPageNumber.intValue();
        		// Page numbers in the set are 1-based while getPage takes a 0-based index; for
        		// example, page 3 becomes index 2.
        		int srcPageIndex = srcPageNum - 1;
        		if (sourcePdf == null) {
        			sPage = this.getPdf().requirePages().getPage(srcPageIndex);	
        		} else {
        			sPage = sourcePdf.requirePages().getPage(srcPageIndex);
        		}
        		
        		// Each source page is wrapped once so it is transformed only the first time it is
        		// used, even though the pages are cycled again and again.
        		SourcePageData sPageData = new SourcePageData(sPage);
        		sourcePages.add(sPageData);
        	}
			
        	PageSet targetPageSet = filter.getTargetPageSet();
			targetPageSet.setDocument(this.getPdf());
			Iterator targetPageIDIterator = targetPageSet.getPageIDIterator(this.getPdf());
			int numTargetPages = targetPageSet.size();
			// begin an interleaved loop over the source pages and the target pages.
			// we will overlay each page in succession until we run out of one group or the other.
			Iterator srcPageDataIterator = sourcePages.iterator();
        	int i = 0; // index for targetPage
        	// The loop ends when the source or target pages run out; the single-source branch uses
        	// up every target in one pass.
        	while ( srcPageDataIterator.hasNext() && targetPageIDIterator.hasNext() && i < numTargetPages) {
        		boolean foundColorDistortionWarning = false;
        		
        		//getting the next page for the given page set.
        		SourcePageData sourcePageData = (SourcePageData)srcPageDataIterator.next();
        		
        		srcPage = sourcePageData.getSrcPage();
				// we haven't transformed this page yet.	So do that.
				if (!sourcePageData.isTransformed()){
					// The transform changes the source page itself, so repeating it on a later
					// cycle would scale and rotate it twice.
					transformOverlay(filter, srcPage.getIndex(), srcPage);
					sourcePageData.setTransformed(true);
				}
				
        		PMMOptions options = this.getPMMOptions(filter);
	        	PDFRectangle cropBox = srcPage.getCropBox();
	        	// The overlay is clipped to the crop box read after the transform, so it reflects
	        	// the resized box.
	        	options.setClipBox(cropBox);

        		boolean onTop = false;
        		// Any type other than exactly "over" is treated as an underlay.
        		if( "over".equals(filter.getType()) ){
        			onTop = true;
        		}

        		// if the source page set is just one page (size == 1)
        		// then map this one page to all the target pages
        		// otherwise cycle through each page individually
        		if (numSourcePages == 1) {
        			PDFPage[] pagesArray = new PDFPage[numTargetPages];
        			// This reuses the outer index, so afterwards it equals the number of targets
        			// handled and ends the outer loop.
        			for (i = 0; targetPageIDIterator.hasNext() && i < numTargetPages; i++) {
        				PageID targetID = (PageID)targetPageIDIterator.next();
        				PDFPage targetPage = targetID.getPDFPage();
        				// check to see if we're going to overlay something with transparency
        				// this is only a concern when opacity is not 1.0 and
        				// the target has no transparency group
						if (options.getOpacity() < 1.0 && (targetPage.getGroup() == null ||
								targetPage.getGroup().getSubType() == null ||
								!targetPage.getGroup().getSubType().equals(ASName.k_Transparency)))
							foundColorDistortionWarning = true;
						pagesArray[i] = targetPage;
        			}
        			
	        	    PMMPagesMapping overlayMap = PMMPagesMapping.newInstance(srcPage, pagesArray);
	        	    pdfService.overlayPages(overlayMap, onTop, options);
        		} else {
        			PDFPage[] pagesArray = new PDFPage[1];
        			// The loop condition guarantees another target exists here, so next() cannot
        			// run past the end.
        			PageID targetID = (PageID)targetPageIDIterator.next();
       				PDFPage targetPage = targetID.getPDFPage();
       				// check to see if we're going to overlay something with transparency
       				// this is only a concern when opacity is not 1.0 and
       				// the target has no transparency group
					if (options.getOpacity() < 1.0 && (targetPage.getGroup() == null ||
    						targetPage.getGroup().getSubType() == null ||
    						!targetPage.getGroup().getSubType().equals(ASName.k_Transparency)))
						foundColorDistortionWarning = true;
					pagesArray[0] = targetPage;
        			
       				i++;
        			PMMPagesMapping overlayMap = PMMPagesMapping.newInstance(srcPage, pagesArray);
        	    	pdfService.overlayPages(overlayMap, onTop, options);
        	    	// Restarting the iterator cycles through the source pages; with 2 source pages
        	    	// and 5 targets, sources 1,2,1,2,1 are used.
        	    	if (!srcPageDataIterator.hasNext())
        	    		srcPageDataIterator  = sourcePages.iterator();	
        		}
				if (foundColorDistortionWarning) {
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							PDFMMsgSet.PDFM_W06008_POSSIBLE_VISUAL_DISTORTION, onTop ? "PageOverlay" : "PageUnderlay"));
				}
        	}
        }
        catch (PDFException e) {
            String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13005_OVERLAY_OPERATION_FAILURE);
            throw new PageServiceException(errorMessage, e);
        }
		catch (IOException e) {			
			String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13005_OVERLAY_OPERATION_FAILURE);
            throw new PageServiceException(errorMessage, e);
		}
        
        // reset the minimum pdf version between the two documents
        try {
        	// The destination is raised to at least the source's original PDF version and then to
        	// at least 1.4, which transparency needs.
        	if (sourcePdf != null) {
        		PDFVersion version = sourcePdf.getOriginalVersion();
        		pdfDocHandle.setMinimumVersion(version);
        	}
        	// bump up the current doc to 1.4 if it wasn't there already
        	pdfDocHandle.setMinimumVersion(PDFVersion.v1_4);
        } catch (PDFException e) {
        	String errorMessage = MsgUtil.getMsg(PDFMMsgSet.PDFM_S13006_OVERLAY_VERSIONING_FAILURE);
            throw new PageServiceException(errorMessage, e);
        }
        
        LOGGER.exiting(CLASS_NAME, methodName);
        
    }
    
	/**
	 * Changes the given source page in place: the page service scales and rotates it, and its crop
	 * and art boxes are then resized to match.
	 */
	public void transformOverlay( OverlayFilter filter, int page, PDFPage srcPage)
	throws PDFMException, IOException {

		try {
			final double scale = filter.getScale();

			PageService pageService = new PageService(true);
			// The page argument is 0-based, but PageRange is 1-based, so page 0 becomes range 1 to
			// 1.
			PageSet xformPages = new PageSet(new PageRange(page+1, page+1));
			PDFMDocHandle theSrcDoc = this.getSrcPdfHandle();
			if (theSrcDoc == null) 
				theSrcDoc = this.getPdfDocHandle();
			// Translation is passed as zero here because the filter's translate values are applied
			// later through the overlay options.
			pageService.transform( theSrcDoc, 
				xformPages
				, scale
				, scale
				, new LengthSpecifier("0pt")
				, new LengthSpecifier("0pt")
				, filter.getRotate()
			);

			// if the page rotates, then rotate the crop box.
			// compute the new dimensions of the cropbox and reset the cropbox.
			  
			PDFRectangle cropBox = srcPage.getCropBox();
			Rotation srcRotate = filter.getRotate();
			if ( srcRotate == Rotation.ROTATE_90 ||
				 srcRotate == Rotation.ROTATE_270 ){
				
				// A quarter turn swaps the dimensions; for example, a 612x792 box becomes 792 wide
				// by 612 tall, anchored at the same lower-left corner.
				srcPage.setCropBox(
					cropBox.llx(),
					cropBox.lly(),
					(cropBox.llx() + cropBox.height()),
					(cropBox.lly() + cropBox.width()) );
			  	srcPage.setArtBox(
					cropBox.llx(),
					cropBox.lly(),
					(cropBox.llx() + cropBox.height()),
					(cropBox.lly() + cropBox.width()) );
			}
			  
			if (scale != 1.0) {
				if ( srcRotate == Rotation.ROTATE_90 ||
					 srcRotate == Rotation.ROTATE_270 ){

					// This replaces the swapped box set above, so the scaled size comes from the
					// same cropBox read before the swap; for example, 612x792 at scale 0.5 with
					// ROTATE_90 gives 396x306.
					srcPage.setCropBox(
						cropBox.llx(),
						cropBox.lly(),
						(cropBox.llx() + (cropBox.height() * scale)),
						(cropBox.lly() + (cropBox.width() * scale)) );
					srcPage.setArtBox(
						cropBox.llx(),
						cropBox.lly(),
						(cropBox.llx() + (cropBox.height() * scale)),
						(cropBox.lly() + (cropBox.width() * scale))	);
				} else {
					srcPage.setCropBox(
						cropBox.llx(),
						cropBox.lly(),
						(cropBox.llx() + (cropBox.width() * scale)),
						(cropBox.lly() + (cropBox.height() * scale)) );
					srcPage.setArtBox(
						cropBox.llx(),
						cropBox.lly(),
						(cropBox.llx() + (cropBox.width() * scale)),
						(cropBox.lly() + (cropBox.height() * scale)) );
				}
			}
		} catch (PDFException e) {
			throw new PageServiceException(e);
		}
	}


	// ==================================================
	// 		getters  & setters
	// ==================================================

	public PDFDocument getPdf() { return pdf; }
	public void setPdf(PDFDocument pdf) { this.pdf = pdf; }
	public PDFMDocHandle getPdfDocHandle() { return pdfDocHandle; }
	public void setPdfDocHandle(PDFMDocHandle pdfDocHandle) { this.pdfDocHandle = pdfDocHandle; }
	public PDFDocument getSourcePdf() { return this.sourcePdf;}
	public void setSourcePdf(PDFDocument sourcePdf) {this.sourcePdf = sourcePdf;}
	public PDFMDocHandle getSrcPdfHandle() { return srcPdfHandle; }
	public void setSrcPdfHandle(PDFMDocHandle srcPdfHandle) { this.srcPdfHandle = srcPdfHandle; }
	
	
	/**
	 * Bookmarks, page labels and structure are never carried over; annotations and forms are kept
	 * only when the filter allows it.
	 */
	private PMMOptions getPMMOptions(OverlayFilter filter) throws PDFException {
		/*
		 * Sets up the options based on specifications
		 */

		PMMOptions overlayOptions = PMMOptions.newInstanceAll();
		overlayOptions.disable(PMMOptions.Bookmarks);
		overlayOptions.disable(PMMOptions.PageLabels);
		overlayOptions.disable(PMMOptions.Structure);
		if (!filter.isEmbedFormsAndAnnots())
			overlayOptions.disable(PMMOptions.AnnotationsForms);
		overlayOptions.setOpacity(filter.getOpacity());
		// Translations are converted to points before use.
		final ASCoordinate coors = new ASCoordinate(
			filter.getTranslateX().getLengthInPoints()
			,filter.getTranslateY().getLengthInPoints());
		overlayOptions.setTranslationCoords(coors);

		return overlayOptions;
	}
	
	/**
	 * Tracks whether a source page has already been transformed, so that cycling through the
	 * source pages transforms each page only once.
	 */
	private class SourcePageData {
		
		private PDFPage srcPage = null;
		
		private boolean isTransformed = false;
		
		public SourcePageData(PDFPage srcPage){
			this.srcPage = srcPage;
		}
		
		public boolean isTransformed(){
			return isTransformed;
		}
		
		public void setTransformed(boolean isTransformed){
			this.isTransformed = isTransformed;
		}
		
		public PDFPage getSrcPage(){
			return srcPage;
		}
		
		public void setSrcPage(PDFPage srcPage){
			this.srcPage = srcPage;
		}
		
	}
}
