package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class PageContentService extends FormXObjectService
{
    private static final AdobeLogger LOGGER =
        PDFMLogger.getAdobeLogger(com.adobe.internal.pdfm.content.PageContentService.class);
    
    /**
     * String constant for logging.
    **/
    private static final String CLASS_NAME = "PageContentService";
    
    /** Constructor.
     *
     *  @param inPDFMDocHandle     Document service for managing
     *                             resources in the PDF document.
     *  @param inProcessorSettings Processor settings.
     */
    public PageContentService( PDFMDocHandle inPDFMDocHandle,
                               ProcessorSettings inProcessorSettings )
    {
        // This service can only apply page content. remove does nothing, and measure always
        // returns null.
        super( inPDFMDocHandle, inProcessorSettings );
    }

    /*
     *  Apply PageContent to the document.
     */
    public void apply(
        PageSet pageSet,
        HFWBContentMap contentMap,
        String       defaultStyle,
        Map          pageMarginsMap,
        Map          pageLabelsMap,
        GraphicXOCache graphicCache
    )
            throws IOException, PDFMException
    {
        String methodName = "apply";
        LOGGER.entering( CLASS_NAME, methodName );
        try {
            // The document checks run before the content map is read. A document that fails them
            // is rejected even if it has no page content.
            checkForDynamicXFA();
            checkModifyPermission("Apply PageContent");

            // Obtain the page content properties from contentMap
            FormXObjectProperties properties =
                    contentMap.getPCProperties("PageContent");

            // When the map holds no page content, the document is left untouched. The finally
            // block still logs the exit.
            if (properties == null)
                return;  // Nothing to apply

            // Set the properties for the current FXO content
            getCurrentFXOContent().setProperties( properties );

            // Set onTop in currentFXO according to the "appears" value
            // "foreground" onTop=true
            // "background" onTop=false
            if (getCurrentFXOContent().getProperties().
                getAppears().equalsIgnoreCase("foreground"))
                getCurrentFXOContent().setOnTop( true );
            else
                getCurrentFXOContent().setOnTop( false );

            // onTop must be set before this call, because it decides whether the form XObject is
            // drawn over or under the page graphics. Any appears value other than "foreground",
            // ignoring case, puts the content underneath.
            addToPDFDocument( getCurrentFXOContent(), pageSet, contentMap,
                              defaultStyle, pageMarginsMap, pageLabelsMap, graphicCache);
        } finally {
            // Runs on the early return and on exceptions, so the entering/exiting log entries
            // always pair up.
            LOGGER.exiting( CLASS_NAME, methodName );
        }
    }

    /*
     *  Removing PageContent from the document does nothing.
     */
    public void remove(
        PageSet pageSet
    )
        throws IOException, PDFMException
    {
    }

    /**
     * Always returns null, so callers must handle a null result rather than an empty list.
     */
    public ArrayList measure(
        PageSet pageSet,
        HFWBContentMap contentMap,
        String defaultStyle,
        Map pageMarginsMap,
        Map pageLabelsMap
    )
    throws IOException, PDFMException
    {
        // Measuring page content is not supported.
        return null;
    }
}
