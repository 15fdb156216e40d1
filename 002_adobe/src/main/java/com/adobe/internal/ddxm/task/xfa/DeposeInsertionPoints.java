/*
 * Removes the insertion points named in the XDP blueprint's removal list from its XDP document
 * through XFAStitchService. Nothing happens when the blueprint holds no XDP handle or the list is
 * empty.
 */
package com.adobe.internal.ddxm.task.xfa;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAStitchService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.List;

/**
 * <p>
 * Adobe Document Assembler Task
 * </p>
 * <p>
 * Remove insertion points from an assembled and produced XDP document
 * </p>
 */
public class DeposeInsertionPoints extends BluePrintTask
{

    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeposeInsertionPoints.class);

    public DeposeInsertionPoints(XDPBluePrint bluePrint)
    {
        super(bluePrint);
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        BluePrintNode bpNode = (BluePrintNode)getNode();
        XDPDocHandle xdpDocHandle = ((XDPBluePrint) getBluePrint()).getXDPDocHandle();
        
        // A null handle means no XDP document has been stored on the blueprint, so there is
        // nothing to remove from.
        if (xdpDocHandle != null)
        {
            List<String> removalList = ((XDPBluePrint) getBluePrint()).getInsertionPointRemovalList();

            // The list is used directly, so getInsertionPointRemovalList must return a non-null
            // list; an empty one skips the service call.
            if (!removalList.isEmpty())
            { 
                XFAStitchService.removeInsertionPoints(xdpDocHandle, removalList);
            }
        }
    }

    @Override
    public String toString()
    {
        // Adds the segment count and the blueprint's concrete class to the base description.
        return "{" + super.toString() 
                + " size=" + getBluePrint().size()
                + " bp=" + getBluePrint().getClass().getName()
                + "}";
    }
}
