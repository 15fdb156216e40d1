/*
 * Restores the insertion points of the blueprint's XDP document through XFAStitchService unless
 * the node's context aggregates all XDP content. It uses the same exact "All" test with which
 * ApplyXDPContent turns aggregation on, so the two tasks agree on when content is aggregated.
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

/**
 * <p>
 * Adobe Document Assembler Task
 * </p>
 * <p>
 * Restore insertion points in an XDP document unless all XDP content is aggregated
 * </p>
 */
public class RestoreInsertionPoints extends BluePrintTask
{

    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(RestoreInsertionPoints.class);

    public RestoreInsertionPoints(XDPBluePrint bluePrint)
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

        // Without a stored XDP handle there is no document to restore.
        if(xdpDocHandle != null)
        {
            // Any value other than exactly "All", including "all", leads to a restore.
            if(!(bpNode.getContext().getAggregateXDPContent().equals("All")))
            {
                XFAStitchService.restoreInsertionPoints(xdpDocHandle);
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
