/*
 * Reads the portfolio navigator out of the blueprint's PDF and attaches it to the NavigatorResult
 * node as a NAV document. PackageService.getNAV writes the navigator bytes into a buffer and
 * returns whether one was found. Found bytes are wrapped in an input stream handle named after the
 * node's result, with the NAV suffix as its extension. If no navigator is found, a DDXMException
 * naming the document is thrown, and nothing is set on the node.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.packages.NavigatorResult;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task extracts the Portfolio's navigator from the document
 * 
 */
public class ExportNavigator extends Task
{

    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportNavigator.class);

    public ExportNavigator(NavigatorResult navResult)
    {
        super(navResult);
    }

    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        ByteArrayByteWriter navByteWriter = new ByteArrayByteWriter();
        // This initial value is always overwritten by the getNAV result below.
        boolean navFound = true;
        NavigatorResult navigatorResult = (NavigatorResult)getNode();
        InputStreamHandle is = null;        
        PDFMDocHandle handle =
            ((PDFBluePrint)navigatorResult.getBluePrint()).getDocHandle();
        // The result name keeps its base name, but its extension is set to the NAV file type's
        // suffix.
        String navName =
            FileUtil.setFileExtension(navigatorResult.getResult(), FileType.NAV.getSuffix());
        
        navFound =	PackageService.getNAV(handle, navByteWriter);
           	
        if (navFound)
        {
        	is = new InputStreamHandle(navByteWriter.toByteArray(), navName);
        	// The content type tells consumers of the node's document that these bytes are a
        	// navigator.
        	is.setContentType(FileType.NAV);
        	navigatorResult.setDocument(is);
        }
        else
        {
            // A missing navigator is treated as an error rather than leaving the node without a
            // document.
            throw new DDXMException(MsgUtil
                .getMsg(
                    DDXMMsgSet.DDXM_S20021_PORTFOLIO_NAVIGATOR_FAILED_EXTRACTION,
                    handle.getDisplayName()));
        }
    }

    /**
     * Returns the String representation of the object
     * 
     * @return String
     */
    public String toString()
    {
        return "{" + super.toString() + "}";

    }

}
