/*
 * Applies watermarks and backgrounds to the blueprint's result document. execute acquires the PDF
 * and fills a BuiltInKeyContext with the DDX start time and the result handle. For a ContextNode
 * it also adds the result author, subject and title. buildWatermarkContentMap then groups the
 * watermark and background definitions of every segment into content-to-PageSet entries. Page
 * margins and page labels are gathered into page maps, and each entry is handed to
 * WatermarkService and/or BackgroundService together with a graphics cache built for that call.
 * The PDF is released and any leftover cache is cleared in a finally block.
 */
package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSourceSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackgroundContent;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.content.BackgroundService;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.GraphicXOCache;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.WatermarkService;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.PageMap;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * The DDX processing Task class to apply Watermark or Background to a PDF
 * document.
 * 
 */
public class ApplyWatermarkOrBackground extends BluePrintTask
{
    /**
     * Shared by all instances; FINER tracing is guarded by isLoggable so the toString text is only
     * built when that level is enabled.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ApplyWatermarkOrBackground.class);

    /**
     * Constructor
     * 
     * @param blueprint the PDF BluePrint
     */
    public ApplyWatermarkOrBackground(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    /**
     * Apply watermarks and/or backgrounds to a PDF document
     * 
     * @throws DDXMException
     * @throws PDFMException
     * @throws IOException
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        // The node must be a BluePrintNode; its blueprint supplies the page labels further down.
        BluePrintNode bpNode = (BluePrintNode) getNode();
        PDFMDocHandle docHandle = ((PDFBluePrint) getBluePrint()).getDocHandle();

        // Both are declared outside the try so the finally block can see them; a cache still set
        // there means an apply call threw before its own cleanup ran.
        Map<WatermarkOrBackgroundContent, PageSet> watermarkMap = null;
        GraphicXOCache hfwbGraphicCache = null; 

        try
        {
            // Every acquirePDF here is paired with the releasePDF in the finally block, whichever
            // way the loop exits.
            PDFDocument pdf = docHandle.acquirePDF();

            BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
            // The DDX start time serves as the date/time for built-in keys, so all content stamped
            // by one DDX run shares the same time.
            builtInKeyContext.setDateTime(getNode().getDdx().getStartTime());
            builtInKeyContext.setResult(docHandle);

            ProcessorSettings processorSettings = null;
            // Only a ContextNode supplies result metadata and processor settings; for any other
            // node processorSettings stays null and both services receive null.
            if (getNode() instanceof ContextNode) {
                Context nodeContext = ((ContextNode) getNode()).getContext();

                // Each of author, subject and title is passed as null when the context does not
                // define it, rather than failing on getValue.
                builtInKeyContext.setResultAuthor(nodeContext.getAuthor() == null ? null : nodeContext.getAuthor().getValue());
                builtInKeyContext.setResultSubject(nodeContext.getSubject() == null ? null : nodeContext.getSubject().getValue());
                builtInKeyContext.setResultTitle(nodeContext.getTitle() == null ? null : nodeContext.getTitle().getValue());

                processorSettings = nodeContext.getProcessorSettings();
            }

            // Runs after the context is filled because each content instance is built from
            // builtInKeyContext; the map also sets the source document on it per segment.
            watermarkMap = buildWatermarkContentMap(builtInKeyContext);

            Map pageMarginsMap = buildPageMarginsMap();

            Map pageLabelsMap = ContentTaskUtil.buildPageLabelsMap((PDFBluePrint) bpNode.getBluePrint());

            // Each service is created once and reused for every map entry.
            WatermarkService watermarkService = new WatermarkService(docHandle, processorSettings);
            BackgroundService backgroundService = new BackgroundService(docHandle, processorSettings);

            // LinkedHashMap iteration follows first-seen order from the segment walk, so content
            // is applied in that order.
            Iterator itr = watermarkMap.entrySet().iterator();
            while (itr.hasNext())
            {
                Map.Entry mapEntry = (Map.Entry) itr.next();
                WatermarkOrBackgroundContent watermarkContent = (WatermarkOrBackgroundContent) mapEntry.getKey();
                PageSet pageSet = (PageSet) mapEntry.getValue();
                // The page set is bound to the acquired PDF before either service uses it.
                pageSet.setDocument(pdf);

                // One content object may carry a watermark, a background or both; the two checks
                // are independent, and the watermark is applied first when both are present.
                if (watermarkContent.getWatermarkContent() != null)
                {
                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("apply watermark: " + watermarkContent + " on " + pageSet);                	
                    
                    // buildGraphicsCache can rewrite the styled text held in contentMap, adding
                    // size and key attributes to graphic elements. The same contentMap is
                    // therefore what apply receives.
                    HFWBContentMap contentMap = watermarkContent.getContentMap();           
                    hfwbGraphicCache = ContentTaskUtil.buildGraphicsCache(pdf, getNode().getDdx(), contentMap);		
                                                                                   
                    watermarkService.apply(
                            pageSet,
                            contentMap,
                            getNode().getDdx().getEnvironment().getDefaultStyle(),
                            pageMarginsMap,
                            pageLabelsMap,
                            hfwbGraphicCache);                    
                    
                    // Clearing and nulling right after apply leaves nothing for the finally block
                    // unless apply itself threw.
                    if (hfwbGraphicCache != null)
                    {
                        hfwbGraphicCache.clear();
                        hfwbGraphicCache = null;
                    }	
                    
                }

                // Same steps as the watermark branch, but through backgroundService with a cache
                // built anew for this call.
                if (watermarkContent.getBackgroundContent() != null)
                {
                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("apply background: " + watermarkContent + " on " + pageSet);

                    HFWBContentMap contentMap = watermarkContent.getContentMap();           
                    hfwbGraphicCache = ContentTaskUtil.buildGraphicsCache(pdf, getNode().getDdx(), contentMap);	                    
                    
                    backgroundService.apply(
                            pageSet,
                            contentMap,
                            getNode().getDdx().getEnvironment().getDefaultStyle(),
                            pageMarginsMap,
                            pageLabelsMap,
                            hfwbGraphicCache);
                    
                    if (hfwbGraphicCache != null)
                    {
                        hfwbGraphicCache.clear();
                        hfwbGraphicCache = null;
                    }	                    
                }
            }
        }
        finally
        {
        	// The PDF is released before any leftover cache is cleared.
        	docHandle.releasePDF();
        	
        	if (hfwbGraphicCache != null)
            {
                hfwbGraphicCache.clear();
                hfwbGraphicCache = null;
            }
        }
    }

    /**
     * Walks the blueprint's segments and builds one entry per distinct content object. It checks
     * five slots: the EVEN and ODD watermarks and the NONE, EVEN and ODD backgrounds. Each
     * non-null content is paired with the matching alternation subset of the segment's page range,
     * and empty subsets are dropped. Equal content from several segments shares one PageSet that
     * grows with each add. For example, the same NONE background on segments covering pages 1-3
     * and 4-6 yields one key holding pages 1-6.
     */
    private Map<WatermarkOrBackgroundContent, PageSet> buildWatermarkContentMap(BuiltInKeyContext builtInKeyContext) throws DDXMException, PDFMException, IOException
    {
        Map<WatermarkOrBackgroundContent, PageSet> watermarkMap = new LinkedHashMap<WatermarkOrBackgroundContent, PageSet>();

        Context segmentContext;
        PDFSourceSegment sourceSegment;
        Iterator itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment) itr.next();

            // Segments without a page range contribute no content.
            if (segment.getPageRange() == null)
                continue;

            segmentContext = segment.getContext();

            if (segment instanceof PDFSourceSegment)
            {
                sourceSegment = (PDFSourceSegment) segment;
                // The first ordered input document is used as the source of the segment.
                PDFMDocHandle pdfDoc = (PDFMDocHandle) sourceSegment.getPDFSource().getOrderedInputDocs().get(0);
                // A source segment whose first ordered input is null is skipped entirely, so its
                // pages get no watermark or background.
                if (pdfDoc == null)
                {
                    continue;
                }
                // The source is set on the one shared context and never reset. Later non-source
                // segments therefore still carry the last source set here.
                builtInKeyContext.setSource(pdfDoc);
            }

            // Skips the five slot lookups when the segment defines neither watermarks nor
            // backgrounds.
            if (segmentContext.getWatermarks().size() > 0 || segmentContext.getBackgrounds().size() > 0)
            {
                if (segmentContext.getWatermark(Alternation.EVEN) != null)
                {
                    // newInstance may return null, in which case this slot adds nothing.
                    WatermarkOrBackgroundContent watermarkContent = WatermarkOrBackgroundContent.newInstance(segmentContext.getWatermark(Alternation.EVEN), builtInKeyContext,
                            segmentContext.getBatesStamps(), segmentContext.getTargetLocale());
                    if (watermarkContent != null)
                    {
                        // Selects the EVEN subset of the segment's range; a fresh PageSet is made
                        // for each slot.
                        PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.EVEN);

                        // An empty subset, such as EVEN on a one-page range, adds no map entry and
                        // no Bates pages.
                        if (addPageSet.size() != 0)
                        {
                            // Lookup relies on WatermarkOrBackgroundContent equality: an equal key
                            // from an earlier segment or slot absorbs these pages instead of
                            // getting a second entry.
                            PageSet existingPageSet = watermarkMap.get(watermarkContent);
                            if (existingPageSet == null)
                            {
                                watermarkMap.put(watermarkContent, addPageSet);
                            }
                            else
                            {
                                existingPageSet.add(addPageSet);
                            }
                            // Each Bates stamp of the content is told about the added pages.
                            if (watermarkContent.getBatesStamps() != null)
                            {
                                Iterator bitr = watermarkContent.getBatesStamps().values().iterator();
                                while (bitr.hasNext())
                                {
                                    BatesStamp stamp = (BatesStamp) bitr.next();
                                    stamp.addPageSet(addPageSet);
                                }
                            }
                        }
                    }
                }

                // Same steps as the EVEN watermark, using the ODD subset.
                if (segmentContext.getWatermark(Alternation.ODD) != null)
                {
                    WatermarkOrBackgroundContent watermarkContent = WatermarkOrBackgroundContent.newInstance(segmentContext.getWatermark(Alternation.ODD), builtInKeyContext,
                            segmentContext.getBatesStamps(), segmentContext.getTargetLocale());
                    if (watermarkContent != null)
                    {
                        PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.ODD);

                        if (addPageSet.size() != 0)
                        {
                            PageSet existingPageSet = watermarkMap.get(watermarkContent);
                            if (existingPageSet == null)
                            {
                                watermarkMap.put(watermarkContent, addPageSet);
                            }
                            else
                            {
                                existingPageSet.add(addPageSet);
                            }
                            if (watermarkContent.getBatesStamps() != null)
                            {
                                Iterator bitr = watermarkContent.getBatesStamps().values().iterator();
                                while (bitr.hasNext())
                                {
                                    BatesStamp stamp = (BatesStamp) bitr.next();
                                    stamp.addPageSet(addPageSet);
                                }
                            }
                        }
                    }
                }

                // Backgrounds have a NONE slot covering the whole range, in addition to EVEN and
                // ODD; watermarks are only looked up by EVEN and ODD here.
                if (segmentContext.getBackground(Alternation.NONE) != null)
                {
                    WatermarkOrBackgroundContent backgroundContent = WatermarkOrBackgroundContent.newInstance(segmentContext.getBackground(Alternation.NONE), builtInKeyContext,
                            segmentContext.getBatesStamps(), segmentContext.getTargetLocale());
                    if (backgroundContent != null)
                    {
                        PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.NONE);

                        if (addPageSet.size() != 0)
                        {
                            PageSet existingPageSet = watermarkMap.get(backgroundContent);
                            if (existingPageSet == null)
                            {
                                watermarkMap.put(backgroundContent, addPageSet);
                            }
                            else
                            {
                                existingPageSet.add(addPageSet);
                            }
                            if (backgroundContent.getBatesStamps() != null)
                            {
                                Iterator bitr = backgroundContent.getBatesStamps().values().iterator();
                                while (bitr.hasNext())
                                {
                                    BatesStamp stamp = (BatesStamp) bitr.next();
                                    stamp.addPageSet(addPageSet);
                                }
                            }
                        }
                    }
                }

                // Same steps as the NONE background, using the EVEN subset.
                if (segmentContext.getBackground(Alternation.EVEN) != null)
                {
                    WatermarkOrBackgroundContent backgroundContent = WatermarkOrBackgroundContent.newInstance(segmentContext.getBackground(Alternation.EVEN), builtInKeyContext,
                            segmentContext.getBatesStamps(), segmentContext.getTargetLocale());
                    if (backgroundContent != null)
                    {
                        PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.EVEN);

                        if (addPageSet.size() != 0)
                        {
                            PageSet existingPageSet = watermarkMap.get(backgroundContent);
                            if (existingPageSet == null)
                            {
                                watermarkMap.put(backgroundContent, addPageSet);
                            }
                            else
                            {
                                existingPageSet.add(addPageSet);
                            }
                            if (backgroundContent.getBatesStamps() != null)
                            {
                                Iterator bitr = backgroundContent.getBatesStamps().values().iterator();
                                while (bitr.hasNext())
                                {
                                    BatesStamp stamp = (BatesStamp) bitr.next();
                                    stamp.addPageSet(addPageSet);
                                }
                            }
                        }
                    }
                }

                // Same steps as the NONE background, using the ODD subset.
                if (segmentContext.getBackground(Alternation.ODD) != null)
                {
                    WatermarkOrBackgroundContent backgroundContent = WatermarkOrBackgroundContent.newInstance(segmentContext.getBackground(Alternation.ODD), builtInKeyContext,
                            segmentContext.getBatesStamps(), segmentContext.getTargetLocale());
                    if (backgroundContent != null)
                    {
                        PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.ODD);

                        if (addPageSet.size() != 0)
                        {
                            PageSet existingPageSet = watermarkMap.get(backgroundContent);
                            if (existingPageSet == null)
                            {
                                watermarkMap.put(backgroundContent, addPageSet);
                            }
                            else
                            {
                                existingPageSet.add(addPageSet);
                            }
                            if (backgroundContent.getBatesStamps() != null)
                            {
                                Iterator bitr = backgroundContent.getBatesStamps().values().iterator();
                                while (bitr.hasNext())
                                {
                                    BatesStamp stamp = (BatesStamp) bitr.next();
                                    stamp.addPageSet(addPageSet);
                                }
                            }
                        }
                    }
                }
            }
        }

        return watermarkMap;
    }

    /**
     * Maps pages to margins for the services. A segment whose context defines margins gets one
     * entry per Margins object, on that object's alternation subset of the range. Any other
     * segment with a page range gets the default margins on its whole range.
     */
    private Map buildPageMarginsMap() throws PDFMException
    {

        PageMap map = new PageMap();

        Context context;
        PageSet pageSet;
        Iterator segmentItr = getBluePrint().iterator();
        while (segmentItr.hasNext())
        {
            PDFSegment segment = (PDFSegment) segmentItr.next();

            // As in the content map, segments without a page range are ignored.
            if (segment.getPageRange() == null)
                continue;

            context = segment.getContext();

            if (context.getMargins() != null)
            {
                Iterator marginItr = context.getMargins().values().iterator();
                while (marginItr.hasNext())
                {
                    Margins margins = (Margins) marginItr.next();
                    pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), margins.getAlternationObject());
                    map.put(pageSet, margins.getPageMargins());
                }
            }
            else
            {
                map.put(segment.getPageRange(), Margins.DEFAULT_PAGE_MARGINS);
            }
        }

        return map;
    }

    /**
     * Adds the blueprint to the base description for FINER tracing.
     */
    public String toString()
    {
        return "{" + super.toString() + " blueprint=" + getBluePrint() + "}";
    }
}
