/*
 * Stitches XDP fragments into the blueprint's XDP document at their insertion points. execute
 * walks the XDPContent entries of the node's context in order and pairs each insertion point with
 * the XDP handle of its fragment source's blueprint. It then hands the whole list to
 * XFAStitchService in one call, with aggregation on only when the context asks for "All".
 */
package com.adobe.internal.ddxm.task.xfa;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPSourceBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAServiceException;
import com.adobe.internal.pdfm.xfa.XFAStitchInfo;
import com.adobe.internal.pdfm.xfa.XFAStitchService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Adobe Document Assembler Task
 * </p>
 * <p>
 * Apply XDPContent to an XDP document
 * </p>
 */
public class ApplyXDPContent extends BluePrintTask
{
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ApplyXDPContent.class);

    public ApplyXDPContent(XDPBluePrint bluePrint)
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
        XDPDocHandle docHandle = ((XDPBluePrint)getBluePrint()).getXDPDocHandle();

        Context nodeContext = ((ContextNode) getNode()).getContext();
        List<XDPContent> xdpContentList = nodeContext.getXdpContent();

        /*  create stitch list by recording insertion points and XDP nodes for later use */
        ArrayList<XFAStitchInfo> xfaStitchList = new ArrayList<XFAStitchInfo>();
        // An entry whose source blueprint has no XDP handle is skipped when it is optional. When
        // it is required, it stops the task with an XFAServiceException before anything is
        // stitched.
        Iterator xdpContentItr = xdpContentList.iterator();
        while (xdpContentItr.hasNext())
        {
            XDPContent xdpContent = (XDPContent) xdpContentItr.next();
            XDPDocHandle fragHandle = ((XDPSourceBluePrint) xdpContent.getXdpSource().getBluePrint()).getXDPDocHandle();
            if (fragHandle != null)
            {
                // The required flag travels with each stitch record into the stitch service.
                xfaStitchList.add(new XFAStitchInfo(xdpContent.getInsertionPoint(), fragHandle,
                        fragHandle.getFragment(), xdpContent.isRequired()));
            } else {
                if (xdpContent.isRequired())
                {
                    // required fragment not processed
                    throw new XFAServiceException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S28003_REQUIRED_XFA_FRAGMENT_UNABLE_TO_ASSEMBLE,
                            xdpContent.getFragment(),
                            xdpContent.getSource()));
                }
            }
        }

        // Stitch XDP XFA-XML
        Boolean aggregate = false;

        // Exact, case-sensitive match; any other value, such as "all", leaves aggregation off.
        // RestoreInsertionPoints tests the same value.
        if(nodeContext.getAggregateXDPContent().equals("All"))
        {
            aggregate = true;
        }

        XFAStitchService.stitch(docHandle, xfaStitchList, aggregate.booleanValue());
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
