package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;

/**
 * Segment of a PDF BluePrint. It tracks the page range, the page label
 * flag and the PDF properties of the component documents it contributes.
 */
public abstract class PDFSegment extends Segment  
{
    
	/**
	 * Null means this segment produces no pages; initPageRange then returns 0.
	 */
	private PageRange pageRange = null;
	
	private boolean sourceHasPageLabels = false;
	
	private PDFProperties pdfProperties = null;

	public PDFSegment( ContextNode node )
	{
		super( node );
	}

	@Override
	public String toString(){
		return "Segment "+" pageRange=" + getPageRange()+ " context="+getContext();
	}
	
	public PageRange getPageRange()
    {
        return pageRange;
    }

    public void setPageRange( PageRange pageRange )
    {
        this.pageRange = pageRange;
    }
    
   
    /**
     * Make the page ranges coincide. 
     * Get the page ranges of each component pdf.
     * If there is only one component, page ranges are equivalent.
     * Traverse the tree structure from the bottom up.
     */
    public abstract int  initPageRange() throws PDFMException;
    
	/**
	 * Determine if pdf source has page labels. 
	 * For group, true if any of its segments has page labels.
	 * For source, get value from the pdf.
	 */
	public abstract boolean initSourceHasPageLabels();
	
	/**
	 * Returns the sourceHasPageLabels flag.
	 */
	public boolean isSourceHasPageLabels(){
		return this.sourceHasPageLabels;
	}
	
	public void setSourceHasPageLabels(boolean v){
		this.sourceHasPageLabels = v;
	}
	
	/**
	 * Implementations fill the properties read back by getPDFProperties.
	 */
	public abstract void initPDFProperties();
	
	public PDFProperties getPDFProperties()
    {
        return pdfProperties;
    }

    public void setPDFProperties( PDFProperties pdfProperties )
    {
        this.pdfProperties = pdfProperties;
    }
    
}
