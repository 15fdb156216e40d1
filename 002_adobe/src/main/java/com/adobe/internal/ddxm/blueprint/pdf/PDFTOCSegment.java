package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;
import com.adobe.internal.pdfm.toc.TOCBBox;
import com.adobe.internal.pdfm.toc.TOCBBoxMap;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.PageDimensions;

import java.util.List;

public class PDFTOCSegment extends PDFSegment {

	private PageDimensions pageDimensions;
	
	/** Map containing TOCBBox objects for alternate sides as keys for easy lookup as the TOC is built.
     */
    private TOCBBoxMap tocBBoxMap;
	
	public PDFTOCSegment( TOCPagePattern tocPagePattern ) {
		super(tocPagePattern);
	}

	/**
	 * The TOC brings no input document; its pages are only made later by the TOC tasks.
	 */
	@Override
	public void addDocumentsForAssembly(List components) {
	    // do nothing for toc generation.
	}

	@Override
	public void release() {
	}


	@Override
	public String toString() {
        return "TOCSegment " + getPageRange()+ " context=" + getContext();
    }

	/**
	 * There is no base document here. 
	 */
	@Override
	public boolean isBaseDocument() {
		return false;
	}
	
	/**
	 *  We do not have the output page range before generating the TOC.
	 *  Return zero for this calculation here.  
	 */
	@Override
	public int initPageRange() 
	{

		// Returns 0 without storing a range, so the page range stays whatever it was before.
		return 0;
	}
	
	/**
	 * Returns the current page labels flag unchanged.
	 */
	@Override
	public boolean initSourceHasPageLabels()
	{    	    

		return isSourceHasPageLabels();		
	}
	
	@Override
    public void initPDFProperties() {
    }


	@Override
	public void initTaskMask( PDFBluePrint.TaskMask runningTaskMask )
	{
	    super.initTaskMask( runningTaskMask );
	    // Generating the TOC requires running the TOC tasks.
	    runningTaskMask.setTableOfContents(true);
	}
	

	public Margins getMargins( Alternation pageSide )
	{
	    // Margins are looked up by page side in the context's map; the cast fails if the entry has
	    // another type.
	    return getContext().getMargins().get( pageSide );
	}
	
	/**
	 * Set the TOCBBox instance
	 * @param alt - key
	 * @param tocRegion - to put in the map
	 */
	public void putTOCRegion(Alternation alt, TOCBBox tocRegion){
	    // The map is created on the first put, so getTOCBBoxMap returns null until a region is
	    // stored.
	    if (tocBBoxMap == null){
	       tocBBoxMap = new TOCBBoxMap();
	    }
	    tocBBoxMap.put(alt, tocRegion);
	}
	
	
	public TOCBBox getTOCRegion(Alternation alt){
	    // Regions must be stored with putTOCRegion before they are read; these checks run only
	    // when assertions are on.
	    assert null != tocBBoxMap: "TOCSegment.getTOCRegion found a null tocBBoxMap.";
	    TOCBBox bbx = tocBBoxMap.get(alt);
	    assert null != bbx: "TOCSegment.getTOCRegion found a null entry for " + alt.toString() + " in the tocBBoxMap.";
	    return bbx;
	}

	public PageDimensions getPageDimensions()
	{
		return pageDimensions;
	}

	public void setPageDimensions(PageDimensions pageDims)
	{
		this.pageDimensions = pageDims;
	}
	
	public TOCBBoxMap getTOCBBoxMap(){
	    return tocBBoxMap;
	}
}
