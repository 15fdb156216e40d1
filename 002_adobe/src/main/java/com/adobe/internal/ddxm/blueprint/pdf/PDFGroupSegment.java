package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyIncludeOptions;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.util.PageRange;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Segment backed by the BluePrint of a PDFGroup. When that BluePrint is
 * assembled the group contributes a single component document, otherwise
 * the work is delegated to the segments of the group's BluePrint.
 */
public class PDFGroupSegment extends PDFSegment 
                             {

    /**
     * The group node whose BluePrint this segment either contributes as one assembled document or
     * walks segment by segment.
     */
    private PDFGroup pdfGroup;

    private boolean baseDocument;

	public PDFGroupSegment(PDFGroup pdfGroup) {
		super(pdfGroup);
		this.pdfGroup = pdfGroup;
	}

	/**
	 * we assume at this point that PDFGroups with less than one pdfsources 
	 * have either been filtered out or have an assembly document 
	 * provided.
	 * 
	 * If the Group child has a value we create a component docuement for
	 * the value and return.
     * 
     * @param components
     * @throws DDXMException
     * @throws PDFMException
     * @throws IOException
	 */
	 
	@Override
    public void addDocumentsForAssembly(
    			List<ComponentDocument> components) 
	throws DDXMException, PDFMException, IOException
    {
	    
	    // If the child BluePrint is assmbled handle in the usual way.
		if (pdfGroup.getBluePrint().isAssembled())
		{
		    // The assembled BluePrint already holds the group's result as one document, so that
		    // handle becomes the single component.
		    PDFMDocHandle handle = ((PDFBluePrint)pdfGroup.getBluePrint()).getDocHandle();
						
		    ComponentDocument component = new ComponentDocument(handle);
	        component.setBaseDocument(isBaseDocument());
	        component.setStripXFA(getContext().isStripXFA());
	        component.setFlattenXFAForm(getContext().isFlattenXFAForm());
	        component.setFlattenForm(getContext().isFlattenForms());
	        component.setAssembled(true);
	        
			AssemblyIncludeOptions includeOptions = component.getOptions();
			includeOptions.setIncludeDocAttachments(true);
			// The component goes both into the shared list for this assembly and into this
			// segment's own list, which initPageRange and the later init methods read at index 0.
			components.add(component);
			getComponents().add(component);
		} else {
			// Not assembled: each child segment adds its own components straight into the shared
			// list, in BluePrint order.
			Iterator<Segment> itr = pdfGroup.getBluePrint().iterator();
		    while(itr.hasNext()){
		    	Segment segment = itr.next();
		    	segment.addDocumentsForAssembly(components);
		    }
		}
	}

	@Override
	public String toString() {
		return "GroupSegment " + pdfGroup + " context=" + getContext();
	}

	/**
	 * @return Returns the BluePrint of the group.
	 */
	public PDFBluePrint getBluePrint() {
		return (PDFBluePrint)pdfGroup.getBluePrint();
	}

	/**
	 * Make the page ranges coincide. 
	 * Get the page ranges of each component pdf.
	 * If there is only one component, page ranges are equivalent.
	 */
	@Override
	public int initPageRange() throws PDFMException 
	{
		if( pdfGroup.getBluePrint().isAssembled() )
		{
		    // Requires that addDocumentsForAssembly already added a component here; an empty list
		    // makes get(0) throw.
		    ComponentDocument component = getComponents().get(0);
			// Child ranges are relative to the group's own result, so they are shifted by where
			// that result landed: a result starting at page 5 gives offset 4, and child pages 1-3
			// become 5-7.
			int offset = component.getResultPageRange().getStartPage()-1;
			int start = Integer.MAX_VALUE;
			int end   = Integer.MIN_VALUE;
			Iterator<Segment> itr = pdfGroup.getBluePrint().iterator();
			while(itr.hasNext())
			{
				PDFSegment segment = (PDFSegment)itr.next();
				PageRange oldPageRange = segment.getPageRange();
				if( oldPageRange != null )
				{
					PageRange newPageRange = new PageRange( oldPageRange.getStartPage()+offset, oldPageRange.getEndPage()+offset );
				    segment.setPageRange( newPageRange );
					if( newPageRange.getStartPage() < start )
						start = newPageRange.getStartPage();
					if( newPageRange.getEndPage() > end )
						end = newPageRange.getEndPage();
				}
			}
			// If no child had a range, start stays Integer.MAX_VALUE and end Integer.MIN_VALUE,
			// and that inverted pair is still stored here.
			setPageRange( new PageRange( start, end) );
		} else {
			int start = Integer.MAX_VALUE;
			int end   = Integer.MIN_VALUE;
			Iterator<Segment> itr = pdfGroup.getBluePrint().iterator();
			while(itr.hasNext())
			{
				PDFSegment segment = (PDFSegment)itr.next();
			    // Children are initialised first, so the group's range is the union of ranges
			    // already computed bottom up.
			    segment.initPageRange();

			    PageRange pageRange = segment.getPageRange();
				if( pageRange != null )
				{
				    if( pageRange.getStartPage() < start )
						start = pageRange.getStartPage();
					if( pageRange.getEndPage() > end )
						end = pageRange.getEndPage();
				}
			}
			// An inverted start and end means no child had pages, so the range is left null and 0
			// is returned.
			if( end >= start )
				setPageRange( new PageRange( start, end) );
			else
				setPageRange( null );
		}
		
		return getPageRange() == null ? 0 : getPageRange().size();
	}
	
	
	@Override
	public boolean initSourceHasPageLabels() { 
	    if( pdfGroup.getBluePrint().isAssembled() ){
	        // Reads index 0 of this segment's components, so addDocumentsForAssembly must have run
	        // first.
	        ComponentDocument component = getComponents().get(0);
		    setSourceHasPageLabels( component.isHasPageLabels());
		} else {
			Iterator<Segment> itr = pdfGroup.getBluePrint().iterator();
			// No early exit: every child must run its own init so its flag is set, even after one
			// child has reported labels.
			while(itr.hasNext()) {
				PDFSegment segment = (PDFSegment)itr.next();
			    if( segment.initSourceHasPageLabels())
			    	setSourceHasPageLabels( true );
			}
		}
	    return isSourceHasPageLabels();
	}
	
	
	@Override
	public void initPDFProperties() {
	    if( pdfGroup.getBluePrint().isAssembled() ){
	        // Requires a component at index 0, as for the page labels.
	        ComponentDocument component = getComponents().get(0);
		    setPDFProperties( component.getPDFProperties());
		} else {
			Iterator<Segment> itr = pdfGroup.getBluePrint().iterator();
			while(itr.hasNext()) {
				PDFSegment segment = (PDFSegment)itr.next();
			    segment.initPDFProperties();
			}
		}
	    return;
	}
	
	
	@Override
	public void initTaskMask( PDFBluePrint.TaskMask runningTaskMask )
    {
	 	// Children get the same running mask object, so any flag one child sets is seen by the
	 	// rest of the walk.
	 	super.initTaskMask( runningTaskMask );
		Iterator<Segment> itr = getBluePrint().iterator();
	    while(itr.hasNext())
	    {
	    	Segment segment = itr.next();
	    	segment.initTaskMask( runningTaskMask );
	    }
    }
	

	@Override
	public void release() throws DocumentException, IOException {
		// An assembled group releases only its BluePrint's handle; a non-assembled one releases
		// each child in turn.
		if( getBluePrint().isAssembled() )
		{
	        PDFMDocHandle handle = getBluePrint().getDocHandle();
			if( handle != null )
				handle.releasePDF();
		} else {
			Iterator<Segment> itr = getBluePrint().iterator();
			while(itr.hasNext())
			{
				Segment segment = itr.next();
				segment.release();
			}
		}
	}

    @Override
    public boolean isBaseDocument()
    {
        return baseDocument;
    }

    public void setBaseDocument(boolean baseDocument)
    {
        this.baseDocument = baseDocument;
    }
}
