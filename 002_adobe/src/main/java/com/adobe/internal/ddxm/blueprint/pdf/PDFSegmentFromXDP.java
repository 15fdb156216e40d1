/*
 * Wraps an XDP node as one segment of a PDF BluePrint. During assembly it adds a single component
 * built from the doc handle of the XDP's own BluePrint. initPageRange later reads the result page
 * ranges of the components recorded in getComponents(), so it only yields a range after
 * addDocumentsForAssembly has run. Page labels are always reported as absent, and the PDF
 * properties as empty.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.xfa.XDP;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyIncludeOptions;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PDFSegmentFromXDP extends PDFSegment {

	private XDP xdp;
	
	public PDFSegmentFromXDP( XDP xdp ) {
		super(xdp);
		this.xdp = xdp;
	}

	@Override
	public void addDocumentsForAssembly(List<ComponentDocument> components)
	        throws DocumentException, IOException
	{
	    // The handle is taken from the XDP's own BluePrint, so that BluePrint must have built its
	    // document before assembly reaches this segment.
	    PDFMDocHandle handle = xdp.getBluePrint().getDocHandle();
	    
	    ComponentDocument component = new ComponentDocument(handle);
        component.setBaseDocument(isBaseDocument());
        // The XFA and form flags are copied from the context node, so this component follows the
        // DDX settings of the XDP element.
        component.setStripXFA(getContext().isStripXFA());
        component.setFlattenXFAForm(getContext().isFlattenXFAForm());
        component.setFlattenForm(getContext().isFlattenForms());
        component.setAssembled(true);
        
		AssemblyIncludeOptions includeOptions = component.getOptions();
		includeOptions.setIncludeDocAttachments(true);
		// The component goes into the caller's list for assembly and into this segment's own list,
		// which initPageRange reads afterwards.
		components.add(component);
		getComponents().add(component);
	}

	/**
	 * Releases nothing, so the XDP BluePrint's doc handle is not freed by this segment.
	 */
	@Override
	public void release() throws DocumentException, IOException {
	}


	@Override
	public String toString() {
        return "PDFSegmentFromXDP context=" + getContext();
    }

	/**
	 * There is no base document returned here. 
	 */
	@Override
	public boolean isBaseDocument() {
		return false;
	}

	
	// XDP segments carry empty PDF properties
	@Override
	public void initPDFProperties() {
        PDFProperties p = new PDFProperties();
	    setPDFProperties( p);
	}
	
	
	/**
	 *  numPages = last page - first page + 1
	 */
	@Override
	public int initPageRange() throws PDFMException 
	{		
        int minPage = Integer.MAX_VALUE;
        int maxPage = Integer.MIN_VALUE;
        // With no recorded components, for example before assembly, the range is cleared and zero
        // pages are reported.
        if( getComponents().size() <= 0 )
        {
        	setPageRange( null );
            return 0;
        }
        
        Iterator<ComponentDocument> itr = getComponents().iterator();
        while(itr.hasNext())
        {
            ComponentDocument component = itr.next();
            PageRange pageRange = component.getResultPageRange();
            // Components without a result range are skipped. For example, ranges 4–6 and 10–12
            // give minPage 4 and maxPage 12, so the segment covers 4–12, including the pages in
            // between.
            if( pageRange != null )
            {
                if( pageRange.getStartPage() < minPage )
                    minPage = pageRange.getStartPage();
                if( pageRange.getEndPage() > maxPage )
                    maxPage = pageRange.getEndPage();
            }
        }
        
        // If both sentinels are unchanged, every component had a null result range, and this is
        // treated the same as having no components.
        if( minPage == Integer.MAX_VALUE && maxPage == Integer.MIN_VALUE ){
        	setPageRange( null );
            return 0;
        }
            
        setPageRange( new PageRange( minPage, maxPage ) ); 
                
        return getPageRange() == null ? 0 : getPageRange().size();
	}
	
	/**
	 * Determine if pdf source has page labels. 
	 * Always false for an XDP segment.
	 */
	@Override
	public boolean initSourceHasPageLabels()
	{    	    
		setSourceHasPageLabels( false );
		return isSourceHasPageLabels();			
	}
}
