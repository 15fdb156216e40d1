package com.adobe.internal.ddxm.blueprint.xdp;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.assembly.XDPComponentDocument;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Segment corresponding to XDPSource.
 */
public class XDPSourceSegment extends Segment
{
    private XDPSource xdpSource;

    /**
     * Constructor
     * @param xdpSource
     */
	public XDPSourceSegment(XDPSource xdpSource)
	{
        super(xdpSource);
        this.xdpSource = xdpSource;
	}

	/**
	 * Add the assembly components for this segment to the given list and to this segment's own components.
     * @throws IOException
     * @throws DDXMException
	 */
	public void addDocumentsForAssembly(List<ComponentDocument> components) throws DDXMException, IOException
	{
	    // Only the first input document may carry the segment's base-document flag; later ones
	    // never do.
	    boolean firstXDP = true;
	    try
	    {
	        // An assembled blueprint contributes its single assembled XDP instead of its separate
	        // inputs.
	        if (xdpSource.getBluePrint().isAssembled())
	        {
	            /*
	             * If the blueprint has already been assembled, reuse its assembled XDP as the single component.
	             */
	            XDPDocHandle handle = ((XDPBluePrint) xdpSource.getBluePrint()).getXDPDocHandle();
	            // The handle is null if the blueprint's handle was already converted to a
	            // PDFMDocHandle.
	            XDPComponentDocument component = new XDPComponentDocument(handle);
	            component.setBaseDocument(isBaseDocument());
	            components.add(component);
	            this.getComponents().add(component);
	            component.setComponentRequired(this.xdpSource.isRequired());
	        }
	        else
	        {
	            // Order of the inputs is kept, so the first in this order becomes the base
	            // candidate.
	            for (Iterator iter = xdpSource.getOrderedInputDocs().iterator(); iter.hasNext();)
	            {
	                XDPDocHandle handle = (XDPDocHandle)iter.next();
	                XDPComponentDocument component = new XDPComponentDocument(handle);
                    component.setComponentRequired(this.xdpSource.isRequired());
	                if (firstXDP)
	                {
	                    component.setBaseDocument(isBaseDocument());
	                    firstXDP = false;
	                }
	                else
	                {
	                    component.setBaseDocument(false);
	                }
	                components.add(component);
	                // Add this new component to the components list for this segment
	                this.getComponents().add(component);
	            }
	        }
	    }
	    catch (PDFMException e)
	    {
	        // PDFM failures are rethrown wrapped; components added before the failure stay in both
	        // lists.
	        throw new DDXMException(e);
	    }
	}


	public String toString()
	{
	    return "SourceSegment " + xdpSource + " " + super.toString();
	}

    /**
     * Releases the XDPDocHandle of an assembled source blueprint.
     * @throws IOException
     * @throws DocumentException
     */
    public void release() throws DocumentException, IOException
    {
        // Only assembled blueprints own a handle to release here; unassembled inputs are left
        // untouched.
        if (xdpSource.getBluePrint().isAssembled())
        {
            XDPDocHandle handle = ((XDPBluePrint) xdpSource.getBluePrint()).getXDPDocHandle();
            // The handle is null once converted to a PDFMDocHandle, so that case is skipped.
            if (handle != null)
            {
                handle.releaseXDP();
            }
        }
    }

    /**
     * See whether this segment is within a base document or override component in a nested blueprint.
     * 
     * @see com.adobe.internal.ddxm.blueprint.Segment#isBaseDocument()
     */
    public boolean isBaseDocument()
    {
        return xdpSource.isBaseDocument();
    }

    public XDPSource getXDPSource()
    {
        return xdpSource;
    }
}
