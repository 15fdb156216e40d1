/*
 * Builds page headers and footers from six zones (left, center and right for the header and for
 * the footer). It either measures where their content would land or stamps that content onto pages
 * as form XObjects. The public apply and measure methods both first run setZoneProperties, which
 * loads each zone's properties from the content map, rebuilds the active-zone map and, when
 * applying, strips existing headers or footers that are being replaced. Both then run
 * internalMeasureOrApplyHF, which walks the page set and rebuilds zone XObjects through
 * internalHFGenerateXObject when page size, margins, rotation or per-page numbering require it.
 * Generation narrows four whiteout and background limits held in instance fields, which the page
 * loop then uses to scale pages and draw rectangles. The applyToPages flag, set by each entry
 * point before any other work, decides whether content is built and placed or only measured.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.afml.AFMLAttribute_Color;
import com.adobe.internal.afml.AFMLAttribute__TypeId;
import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.afml.AFMLExceptionInvalidParameter;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.pages.PageMargins;
import com.adobe.internal.pdfm.util.CheckPoint;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Units;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.pdf.content.Content;
import com.adobe.internal.pdftoolkit.pdf.content.InstructionFactory;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentWriter;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMPageTransformations;
import com.adobe.internal.pdftoolkit.services.rcg.RCGAlignment;
import com.adobe.internal.pdftoolkit.services.rcg.RCGOptions;
import com.adobe.internal.pdftoolkit.services.rcg.RCGOverflowMode;
import com.adobe.internal.pdftoolkit.services.rcg.RCGWrapOption;
import com.adobe.internal.pdftoolkit.services.rcg.RichTextContentGenerator;
import com.adobe.internal.pdftoolkit.services.xfatext.FormatXFAResultInfo;
import com.adobe.internal.pdftoolkit.services.xfatext.RegionAndAnnotInfo;
import com.adobe.internal.pdftoolkit.services.xobjhandler.PageContentXObject;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectApplyOptions;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectContentType;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Keeps one FormXObjectContent per zone for the life of the service, so properties and result
 * XObjects set during one call stay on those objects until a later call overwrites or clears them.
 * A zone left out of a later content map keeps its old properties but is not put into activeZones,
 * so no loop reads it.
 */
public class HeaderFooterService extends FormXObjectService
{
    
    /**
     * Used for entering and exiting traces, with CLASS_NAME as the class label, and for
     * FINER-level dumps of each styled text zone's key, style and content.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(HeaderFooterService.class);
    private static final String CLASS_NAME = "HFService";
    private static final boolean VERBOSE = false;
    
    /**
     * The six zone objects are created once in the constructor and never replaced.
     * setZoneProperties only refreshes their properties and decides which of them go into
     * activeZones.
     */
    private FormXObjectContent leftHeaderFXOContent = null;
    private FormXObjectContent centerHeaderFXOContent = null;
    private FormXObjectContent rightHeaderFXOContent = null;
    private FormXObjectContent leftFooterFXOContent = null;
    private FormXObjectContent centerFooterFXOContent = null;
    private FormXObjectContent rightFooterFXOContent = null;
    /**
     * Holds only the zones for which the current content map supplies properties, keyed by zone
     * name. As a LinkedHashMap it iterates in insertion order, which setZoneProperties fixes as
     * header left, center, right, then footer left, center, right. The option-collecting loop
     * depends on that order whenever a later zone overwrites a setting from an earlier one.
     */
    private Map<String, FormXObjectContent> activeZones = 
        new LinkedHashMap<String, FormXObjectContent>();         
    /**
     * Collects one region for each measured text region or graphic, across every processed page,
     * and is cleared at the start of each measure or apply run. internalMeasureOrApplyHF returns
     * this same list object, so a caller who kept an earlier result sees it emptied and refilled
     * by the next run.
     */
    private ArrayList<RegionAndAnnotInfo> measureResultInfo = new ArrayList<RegionAndAnnotInfo>();
    /**
     * The four limits are page y coordinates with y growing upward. Header limits only move down
     * as content is found, and footer limits only move up. internalMeasureOrApplyHF resets them to
     * positive or negative infinity as "nothing measured" markers, internalHFGenerateXObject
     * narrows them for each region, and the page loop turns any remaining marker into the page
     * edge.
     */
    private double headerWhiteoutBottom = 0;
    private double headerBackgroundBottom = 0;
    private double footerWhiteoutTop = 0;
    private double footerBackgroundTop = 0;
    /**
     * True while apply runs and false while measure runs. It controls the removal of replaced
     * content in setZoneProperties, XObject creation in internalHFGenerateXObject, and every
     * drawing step in the page loop. Because it is an instance field, the most recent entry
     * point's value holds for all of these.
     */
    private boolean applyToPages = false;
    
    /**
     * Creates the service with the six header and footer zones.
     * @param pdfMDocHandle
     * @param procSettings
     */
    public HeaderFooterService(PDFMDocHandle pdfMDocHandle, ProcessorSettings procSettings)
    {
        // The content that the base constructor leaves as current becomes the left header zone,
        // and the current slot is then cleared, so this service works only through its own six
        // zone fields. Each zone's base content type is fixed here as Header or Footer. Later code
        // branches on that type to choose text alignment, margins, use options and which limit to
        // narrow.
        super(pdfMDocHandle, "Header (Left)", 
                PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, procSettings);
        setLeftHeaderFXOContent(this.getCurrentFXOContent());
        getLeftHeaderFXOContent().setBaseFXOContentType(XObjectContentType.Header);
        setCurrentFXOContent(null);

        setCenterHeaderFXOContent(new FormXObjectContent("Header (Center)"));
        getCenterHeaderFXOContent().setBaseFXOContentType(XObjectContentType.Header);
        setRightHeaderFXOContent(new FormXObjectContent("Header (Right)"));
        getRightHeaderFXOContent().setBaseFXOContentType(XObjectContentType.Header);
        setLeftFooterFXOContent(new FormXObjectContent("Footer (Left)"));
        getLeftFooterFXOContent().setBaseFXOContentType(XObjectContentType.Footer);
        setCenterFooterFXOContent(new FormXObjectContent("Footer (Center)"));
        getCenterFooterFXOContent().setBaseFXOContentType(XObjectContentType.Footer);
        setRightFooterFXOContent(new FormXObjectContent("Footer (Right)"));
        getRightFooterFXOContent().setBaseFXOContentType(XObjectContentType.Footer);
        
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FXOS public methods
    ////////////////////////////////////////////////////////////////////////////////
    @Override
    public void apply(PageSet pages, HFWBContentMap contentMap, String defaultStyle, Map pageMarginsMap,
        Map pageLabelsMap, GraphicXOCache graphicXObjectCache) throws IOException, PDFMException
    {
        // The dynamic XFA and modify-permission checks run first, so either can throw before
        // anything on the pages changes. Unlike the remove methods, apply lets the dynamic XFA
        // exception propagate. The flag must be set before setZoneProperties, because only then do
        // zones marked as replacing content remove existing headers or footers. When the content
        // map activates no zone, nothing is removed and the pages are left untouched.
        String methodName = "apply";
        LOGGER.entering(CLASS_NAME, methodName);
        try{
            checkForDynamicXFA();
            checkModifyPermission("Apply Header or Footer");
            this.setApplyToPages(true);
            setZoneProperties(pages, contentMap);
            if (getActiveZones().size() == 0)
                return;
            internalMeasureOrApplyHF(pages, contentMap, defaultStyle, pageMarginsMap,
                pageLabelsMap, graphicXObjectCache);  
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Strips both header and footer content from each page in the set. A PDFMException from
     * checkForDynamicXFA is taken as the sign of a dynamic XFA document; in that case only a
     * warning with the document's display name is logged and the pages are not changed. The
     * document is acquired only on the non-XFA path, and the finally block releases it only when
     * pdfDoc was set, so every acquire is matched by one release. A PDFException is rethrown as a
     * FormXObjectServiceException carrying the display name.
     */
    @Override
    public void remove(PageSet pages) throws IOException, PDFMException
    {
        String methodName = "remove";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdfDoc = null;
        boolean isXFA = false;
        try 
        {
            checkForDynamicXFA();
        } 
        catch (PDFMException e) 
        {
            // doc is dynamic XFA, so set a flag so we can skip specific sections. (see below)
            isXFA = true;
        }
        try {
            if(isXFA)
            {
                LOGGER.log(PDFMMsgSet.PDFM_W06007_IGNORED_REMOVE_HEADER_FOOTER_FROM_DYNAMICXFA, getPdfDocHandle().getDisplayName());
            }
            else
            {
                checkModifyPermission("Remove Header or Footer");
                pdfDoc = getPdfDocHandle().acquirePDF();
                // The loop treats a null iterator like an empty page set, so the method then
                // returns without changing any page.
                Iterator currentPageItr = pages.getPageIDIterator(pdfDoc);
                while(currentPageItr != null && currentPageItr.hasNext())
                {
                    PageID pageId = (PageID)currentPageItr.next();
                    PDFPage pdfPage = pageId.getPDFPage();
                    PageContentXObject.removeAppliedContent(pdfPage, XObjectContentType.Header);
                    PageContentXObject.removeAppliedContent(pdfPage, XObjectContentType.Footer);
                }
            }
        }
        catch (PDFException e) 
        {
            throw new FormXObjectServiceException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR, 
                getPdfDocHandle().getDisplayName()), e);
        }
        finally
        {
            if(pdfDoc != null)
            {
                getPdfDocHandle().releasePDF();
            }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /** 
     * Removes all headers or all footers from a series of pages
     * @param pages - the group of pages to remove headers/footers
     * @param xoContentType - type of content to remove (header or footer) XObjectContentType.Header or XObjectContentType.Footer
     * @throws IOException
     * @throws PDFMException
     */
    public void remove(PageSet pages, XObjectContentType xoContentType) throws IOException, PDFMException
    {
        // Accepts only Header or Footer. Any other type returns before logging or acquiring the
        // document; when assertions are enabled, the failed assertion throws first. Otherwise this
        // follows the same dynamic XFA handling, acquire and release pairing and exception
        // wrapping as the one-argument remove, but strips only the one content type from each
        // page.
        String methodName = "remove";
        if(!(xoContentType.equals(XObjectContentType.Header) || xoContentType.equals(XObjectContentType.Footer)))
        {
            assert(false): "entered HeaderFooterService.remove asking to remove " + xoContentType.toString();
            return;
        }
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdfDoc = null;
        boolean isXFA = false;
        try 
        {
            checkForDynamicXFA();
        } 
        catch (PDFMException e) 
        {
            // doc is dynamic XFA, so set a flag so we can skip specific sections. (see below)
            isXFA = true;
        }
        try 
        {            
            if(isXFA)
            {
                // The warning names the band the caller asked to remove, so a skipped header
                // removal and a skipped footer removal log different messages.
                if(xoContentType.equals(XObjectContentType.Header))
                {
                    LOGGER.log(PDFMMsgSet.PDFM_W06003_IGNORED_REMOVE_HEADER_FROM_DYNAMICXFA, getPdfDocHandle().getDisplayName());
                }
                else
                {
                    LOGGER.log(PDFMMsgSet.PDFM_W06004_IGNORED_REMOVE_FOOTER_FROM_DYNAMICXFA, getPdfDocHandle().getDisplayName());
                }
            }
            else
            {
                // The permission check's label includes the content type's text, so a refusal
                // names the band being removed.
                checkModifyPermission("Remove "+xoContentType.toString());
                pdfDoc = getPdfDocHandle().acquirePDF();
                Iterator currentPageItr = pages.getPageIDIterator(pdfDoc);
                while(currentPageItr != null && currentPageItr.hasNext())
                {
                    PageID pageId = (PageID)currentPageItr.next();
                    PDFPage pdfPage = pageId.getPDFPage();
                    PageContentXObject.removeAppliedContent(pdfPage, xoContentType);
                }
            }
        }
        catch (PDFException e) 
        {
            throw new FormXObjectServiceException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR, 
                getPdfDocHandle().getDisplayName()), e);
        }
        finally
        {
            if(pdfDoc != null)
            {
                getPdfDocHandle().releasePDF();
            }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * This method measures the input pages and returns information about each content
     * area defined by the content map. The actual headers and footers are NOT applied to
     * the doc when measure is called.
     * @param pages - PageSet Object
     * @param contentMap - HFWBContentMap Object
     * @param defaultStyle - String with default rich text style
     * @param pageMarginsMap - contains page margins in the form of a Map
     * @param pageLabelsMap - Map containing labels for pages
     * @return the measured content areas, or null if no zone is active
     */
    @Override
    public ArrayList<RegionAndAnnotInfo> measure(PageSet pages, HFWBContentMap contentMap, 
        String defaultStyle, Map pageMarginsMap, Map pageLabelsMap) throws IOException, 
        PDFMException
    {
        // Returns the regions that every active zone would occupy on every page of the set,
        // without placing anything; null means the content map activated no zone. No graphic cache
        // is passed, so graphics inside styled text are not drawn. Because the flag is false, no
        // result XObject is built and the placement step finds nothing to place.
        String methodName = "measure";
        LOGGER.entering(CLASS_NAME, methodName);
        try
        {
            checkForDynamicXFA();
            // The flag is cleared before setZoneProperties runs, so measuring never removes
            // existing headers or footers even when an earlier apply left the flag true.
            setApplyToPages(false);
            setZoneProperties(pages, contentMap);
            if (getActiveZones().size() == 0)
            {
                return null;
            }
            return internalMeasureOrApplyHF(pages, contentMap, defaultStyle, 
                pageMarginsMap, pageLabelsMap, null);        
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////////
    // HeaderFooterService private methods
    ////////////////////////////////////////////////////////////////////////////////
    
    private void setZoneProperties(PageSet pages, HFWBContentMap contentMap) throws IOException, 
        PDFMException
    {
        // Goes through the six zone names in a fixed order. A zone becomes active only when the
        // content map returns properties for it, and those properties are stored on the zone's
        // content object. Any active header zone that replaces content marks all headers for
        // removal, and any such footer zone does the same for all footers. Removal happens only
        // when applying, and before the caller acquires the document for drawing, so old content
        // is gone before new content is placed. Example: a replacing center header plus a
        // non-replacing left footer calls remove(pages, Header) only.
        FormXObjectProperties properties = null;
        boolean doRemoveFooters = false;
        boolean doRemoveHeaders = false;
        // Clearing first means a zone that was active on an earlier call drops out unless this
        // content map supplies it again.
        getActiveZones().clear();
        properties = contentMap.getHFProperties("Header (Left)");
        if(properties != null)
        {
            getLeftHeaderFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Header (Left)"))
            {
                doRemoveHeaders = true;
            }
            getActiveZones().put("Header (Left)", getLeftHeaderFXOContent());
        }
        properties = contentMap.getHFProperties("Header (Center)");
        if(properties != null)
        {
            getCenterHeaderFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Header (Center)"))
            {
                doRemoveHeaders = true;
            }
            getActiveZones().put("Header (Center)", getCenterHeaderFXOContent());
        }
        properties = contentMap.getHFProperties("Header (Right)");
        if(properties != null)
        {
            getRightHeaderFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Header (Right)"))
            {
                doRemoveHeaders = true;
            }
            getActiveZones().put("Header (Right)", getRightHeaderFXOContent());
        }
        properties = contentMap.getHFProperties("Footer (Left)");
        if(properties != null)
        {
            getLeftFooterFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Footer (Left)"))
            {
                doRemoveFooters = true;
            }
            getActiveZones().put("Footer (Left)", getLeftFooterFXOContent());
        }
        properties = contentMap.getHFProperties("Footer (Center)");
        if(properties != null)
        {
            getCenterFooterFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Footer (Center)"))
            {
                doRemoveFooters = true;
            }
            getActiveZones().put("Footer (Center)", getCenterFooterFXOContent());
        }
        properties = contentMap.getHFProperties("Footer (Right)");
        if(properties != null)
        {
            getRightFooterFXOContent().setProperties(properties);
            if(contentMap.isReplacingContent("Footer (Right)"))
            {
                doRemoveFooters = true;
            }
            getActiveZones().put("Footer (Right)", getRightFooterFXOContent());
        }
        if(isApplyToPages())
        {
            // When both bands are being replaced, the one-argument remove strips headers and
            // footers in a single pass. Each removal call runs its own dynamic XFA and permission
            // checks and acquires and releases the document itself.
            if(doRemoveHeaders && doRemoveFooters)
            {
                this.remove(pages);
            }
            else if(doRemoveHeaders)
            {
                this.remove(pages, XObjectContentType.Header);
            }
            else if(doRemoveFooters)
            {
                this.remove(pages, XObjectContentType.Footer);
            }
        }
    }
    
    /**
     * Gets its result in two stages. First it gathers each band's display options, whiteout flag,
     * background color and margins from the active zones, and flags zones whose text contains page
     * or Bates numbers. Then, for each page, it works out the displayed size from the crop box and
     * rotation, picks margins, regenerates the zone XObjects that need it, optionally scales the
     * page to fit between header and footer, draws whiteout and background rectangles, and places
     * the zone XObjects. The main document stays acquired until the finally block, which also
     * releases any graphic documents the zones still hold.
     */
    private ArrayList<RegionAndAnnotInfo> internalMeasureOrApplyHF(PageSet pages, HFWBContentMap contentMap, 
        String defaultStyle, Map pageMarginsMap, Map pageLabelsMap, GraphicXOCache graphicXObjectCache) 
        throws IOException, PDFMException
    {
        String methodName = "internalMeasureOrApplyHF";
        LOGGER.entering(CLASS_NAME, methodName);
        XObjectUseOptions fxoUseOptions = null;
        getMeasureResultInfo().clear();
        List<String> forceOrder = new ArrayList<String>();
        forceOrder.add("Header (Left)");
        forceOrder.add("Header (Center)");
        forceOrder.add("Header (Right)");
        forceOrder.add("Footer (Left)");
        forceOrder.add("Footer (Center)");
        forceOrder.add("Footer (Right)");

        PDFDocument pdfDoc = null;
        try
        {
            pdfDoc = getPdfDocHandle().acquirePDF();
            int lastPageNumber = 0;
               // This is the document's total page count, not the last page of the set. It is
               // passed to page-number substitution as the last page number.
               lastPageNumber = pdfDoc.requirePages().getNumPages();
               
            // possible background and/or whiteout for header or footer
            boolean headerWhiteoutIsEnabled = false;
            boolean headerBackgroundIsEnabled = false;
            String headerBackgroundColor = "transparent";
            double headerBackgroundMarginTop = 0;
            double headerBackgroundMarginBottom = 0;
            double headerBackgroundMarginLeft = 0;
            double headerBackgroundMarginRight = 0;
            boolean footerWhiteoutIsEnabled = false;
            boolean footerBackgroundIsEnabled = false;
            String footerBackgroundColor = "transparent";
            double footerBackgroundMarginTop = 0;
            double footerBackgroundMarginBottom = 0;
            double footerBackgroundMarginLeft = 0;
            double footerBackgroundMarginRight = 0;

            // Starting at negative infinity makes the first page always differ, so the first page
            // clears every result XObject, resets the limits and records its own size and margins.
            double pageHeightInUse = Double.NEGATIVE_INFINITY;
            double pageWidthInUse = Double.NEGATIVE_INFINITY;
            // reset the whiteout and background limits until content has been measured
            setHeaderWhiteoutBottom(Double.POSITIVE_INFINITY);
            setHeaderBackgroundBottom(Double.POSITIVE_INFINITY);
            setFooterWhiteoutTop(Double.NEGATIVE_INFINITY);
            setFooterBackgroundTop(Double.NEGATIVE_INFINITY);
            int priorPageRotation = Integer.MIN_VALUE; // forces the calcs for the first time through
            boolean pageRotationChanged = false;
            // A placeholder only; the size check on the first page already fails, so this is
            // replaced before any margin sum reads it.
            PageMargins pageMarginsInUse = new PageMargins(null,null,null,null);               
            // set zone flags - each zone's Xobject is foregrounded
            XObjectUseOptions headerXObjectUseOptions = new XObjectUseOptions();
            // There is one use-options object per band, shared by that band's three zones. Content
            // type, print and view settings made on it affect every zone of that band that uses it
            // afterwards. Both bands are marked as foreground.
            headerXObjectUseOptions.setContentType(XObjectContentType.Header);
            headerXObjectUseOptions.makeForeground();
            XObjectUseOptions footerXObjectUseOptions = new XObjectUseOptions();
            footerXObjectUseOptions.setContentType(XObjectContentType.Footer);
            footerXObjectUseOptions.makeForeground();
            // collect the header and footer options from the active zones
            for (Iterator<FormXObjectContent> itr = getActiveZones().values().iterator(); itr.hasNext();)
            {
                // Zones are visited in activeZones insertion order, so a band's print and view
                // flags and its four background margins end up as those of its last active zone.
                // For example, with left and right headers both active, the right header's margins
                // win. Whiteout is turned on if any zone of the band asks for it. The background
                // color is the last one that is not "transparent", compared without regard to
                // case.
                FormXObjectContent fxoContent = itr.next();
                HFProperties properties = (HFProperties)fxoContent.getProperties();
                if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Header))
                {
                    headerXObjectUseOptions.setPrintOn(properties.isShowWhenPrinting());
                    headerXObjectUseOptions.setViewOn(properties.isShowOnScreen());
                    if(properties.isWhiteoutEnabled() == true)
                    {
                        headerWhiteoutIsEnabled = true;
                    }
                    if(properties.getBackgroundColor().equalsIgnoreCase("transparent") == false)
                    {
                        headerBackgroundIsEnabled = true;
                        headerBackgroundColor = properties.getBackgroundColor();
                    }
                    headerBackgroundMarginTop = properties.getMarginTop();
                    headerBackgroundMarginBottom = properties.getMarginBottom();
                    headerBackgroundMarginLeft = properties.getMarginLeft();
                    headerBackgroundMarginRight = properties.getMarginRight();
                }
                else if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Footer))
                {
                    footerXObjectUseOptions.setPrintOn(properties.isShowWhenPrinting());
                    footerXObjectUseOptions.setViewOn(properties.isShowOnScreen());
                    if(properties.isWhiteoutEnabled() == true)
                    {
                        footerWhiteoutIsEnabled = true;
                    }
                    if(properties.getBackgroundColor().equalsIgnoreCase("transparent") == false)
                    {
                        footerBackgroundIsEnabled = true;
                        footerBackgroundColor = properties.getBackgroundColor();
                    }
                    footerBackgroundMarginTop = properties.getMarginTop();
                    footerBackgroundMarginBottom = properties.getMarginBottom();
                    footerBackgroundMarginLeft = properties.getMarginLeft();
                    footerBackgroundMarginRight = properties.getMarginRight();
                }
                else
                {
                    assert (false): "FormXFObjectContent should have been a header or footer, not "+
                        fxoContent.getBaseFXOContentType().toString();      
                }
                // Init the fxoContent has-page-number-or-label and bates number flags.
                fxoContent.setHasPageNumber(ReplaceTextUtil.hasPageNumberOrLabel(fxoContent.getContentID(), contentMap));
                // The numbering flags are computed once per run. Zones with either flag are
                // regenerated on every page below, because their text changes from page to page.
                fxoContent.setHasBatesNumber(ReplaceTextUtil.hasBatesNumber(fxoContent.getContentID(), contentMap));
           }
            // Create Progress check point 
            CheckPoint checkpoint = new CheckPoint("headerFooter.apply", 
                getPdfDocHandle(), getProcessorSettings());

            // Pages are visited in the set's iterator order. A null iterator means no page is
            // processed and an empty result list is returned.
            Iterator curPageItr = pages.getPageIDIterator(pdfDoc);

            while (curPageItr != null && curPageItr.hasNext())
            {
                
                PageID curPageId = (PageID) curPageItr.next();
                PDFPage curPdfPage = curPageId.getPDFPage();
                int curPageNumber = curPageId.getPageNum();
                
                PDFRectangle curCropBox = curPdfPage.getCropBox();
                // Math.abs gives a positive size even when the crop box corners are stored in
                // reverse order.
                double curPageHeight = Math.abs(curCropBox.top() - curCropBox.bottom());
                double curPageWidth = Math.abs(curCropBox.right() - curCropBox.left());
                int curPageRotation = curPdfPage.getRotation().getValue();
                // A rotation change resets the limits here and also, through pageRotationChanged,
                // forces every active zone to be regenerated on this page.
                pageRotationChanged = (curPageRotation != priorPageRotation);
                if(pageRotationChanged)
                {
                    // for a rotation the whiteout and background areas need to be recalculated.
                    setHeaderWhiteoutBottom(Double.POSITIVE_INFINITY);
                    setHeaderBackgroundBottom(Double.POSITIVE_INFINITY);
                    setFooterWhiteoutTop(Double.NEGATIVE_INFINITY);
                    setFooterBackgroundTop(Double.NEGATIVE_INFINITY);
                    priorPageRotation = curPageRotation;
                }
                // rotated pages swap their width and height
                if(curPageRotation == 90 || curPageRotation == 270)
                {
                    // Example: a 612 by 792 crop box on a page rotated 90 degrees gives a height
                    // of 612 and a width of 792, so headers follow the displayed top edge.
                    curPageHeight = Math.abs(curCropBox.right() - curCropBox.left());
                    curPageWidth = Math.abs(curCropBox.top() - curCropBox.bottom());
                }
                
                PageMargins pageMargins = null;
                // The map is looked up with an Integer page number. A missing map or a missing
                // entry falls back to half an inch on every side, which is 36 points at 72 points
                // per inch.
                if (pageMarginsMap != null)
                    pageMargins = (PageMargins)pageMarginsMap.get(new Integer(curPageNumber));
                if (pageMargins == null)
                    pageMargins = new PageMargins(new LengthSpecifier(0.5, Units.Inches), 
                        new LengthSpecifier(0.5, Units.Inches), 
                        new LengthSpecifier(0.5, Units.Inches), 
                        new LengthSpecifier(0.5, Units.Inches));
                // first check if the page height and margins have changed since the last processed page. If they 
                // have then reset all of the xObjectForms to null so that they are recalculated
                if(   (curPageHeight != pageHeightInUse) 
                   || (curPageWidth != pageWidthInUse) 
                   || (pageMargins.equals(pageMarginsInUse) == false) )
                {
                    // The page size has changed - clear all xobject results and recalculate header/footer paramaters
                    for (Iterator<FormXObjectContent> itr = getActiveZones().values().iterator(); itr.hasNext();)
                    {
                        // Clearing each result XObject forces regeneration below at the new size.
                        // The reset limits are rebuilt from that fresh measurement.
                        FormXObjectContent fxo = itr.next();
                        fxo.setResultXobject(null);
                    }                    
                    setHeaderWhiteoutBottom(Double.POSITIVE_INFINITY);
                    setHeaderBackgroundBottom(Double.POSITIVE_INFINITY);
                    setFooterWhiteoutTop(Double.NEGATIVE_INFINITY);
                    setFooterBackgroundTop(Double.NEGATIVE_INFINITY);
                    pageHeightInUse = curPageHeight;
                    pageWidthInUse = curPageWidth;
                    // The stored copy is built with Units.Points, and its getters supply the
                    // numbers used in the band margin sums and rectangle sizes below.
                    pageMarginsInUse = new PageMargins(pageMargins, Units.Points);
                }
                
                if(LOGGER.isLoggable(Level.FINER))
                {
                }
                if(LOGGER.isLoggable(Level.FINER))
                {
                }
                
                // For the header band, top, right and left add the band's margins to the page
                // margins, while bottom is the band margin alone. Example: a page top margin of 36
                // and a header top margin of 10 give a padding top of 46. The footer margins
                // mirror this, with top being the footer band margin alone.
                PageMargins pagePlusHdrMargins = new PageMargins( new LengthSpecifier(pageMarginsInUse.getTop()+headerBackgroundMarginTop, Units.Points),
                                                                  new LengthSpecifier(pageMarginsInUse.getRight()+headerBackgroundMarginRight, Units.Points),
                                                                  new LengthSpecifier(headerBackgroundMarginBottom, Units.Points),
                                                                  new LengthSpecifier(pageMarginsInUse.getLeft()+headerBackgroundMarginLeft, Units.Points) );
                PageMargins pagePlusFtrMargins = new PageMargins( new LengthSpecifier(footerBackgroundMarginTop, Units.Points),
                                                                  new LengthSpecifier(pageMarginsInUse.getRight()+footerBackgroundMarginRight, Units.Points),
                                                                  new LengthSpecifier(pageMarginsInUse.getBottom()+footerBackgroundMarginBottom, Units.Points),
                                                                  new LengthSpecifier(pageMarginsInUse.getLeft()+footerBackgroundMarginLeft, Units.Points) );
                
                // set up zones - do each if the zone has content
                boolean shrinkPageToFitBetweenHF = false;
                for (Iterator<FormXObjectContent> itr = getActiveZones().values().iterator(); itr.hasNext();)
                {
                    FormXObjectContent fxo = itr.next();
                    if (fxo == null)
                        continue;

                    // A zone is regenerated when it has no result XObject, when its numbering
                    // changes per page, or when the rotation changed. It has no result on the
                    // first page, after a size or margin change, and on every page while
                    // measuring, since measuring never builds one. Otherwise the XObject built for
                    // an earlier page is reused and the limits keep their earlier values.
                    if (fxo.getResultXobject() == null || fxo.isHasBatesNumber() || fxo.isHasPageNumber() || pageRotationChanged)
                    {
                        // release a graphic document acquired earlier for this zone
                        if (fxo.getGraphicContentDocHandle() != null)
                        {
                            // A graphic document acquired during an earlier regeneration is
                            // released before it may be acquired again, so each zone holds at most
                            // one acquisition at a time.
                            fxo.getGraphicContentDocHandle().releasePDF();
                            fxo.setGraphicContentDocHandle(null);
                            fxo.setGraphicContentPDFDoc(null);
                        }
                    
                        // The name stays empty unless the zone's content is a document handle.
                        String graphicPDFName = new String();
                        if (contentMap.isPDFMDocHandleObject(fxo.getContentID()) == true)
                        {
                            fxo.setGraphicContentDocHandle(contentMap.getPDFMDocHandleObject(fxo.getContentID()));
                            graphicPDFName = fxo.getGraphicContentDocHandle().getName();
                            fxo.setGraphicContentPDFDoc(fxo.getGraphicContentDocHandle().acquirePDF());
                        }
                        // checkContentArea receives the per-page margins as found in the map or
                        // the default. Generation below receives the band-adjusted margins
                        // instead.
                        checkContentArea(fxo, fxo.getContentID(), contentMap, pageMargins, curPageNumber,
                            pageWidthInUse, pageHeightInUse, fxo.getGraphicContentPDFDoc(), graphicPDFName);
    
                        PageMargins xfoPageMargins = null;
                        if(fxo.getBaseFXOContentType().equals(XObjectContentType.Header))
                        {
                            xfoPageMargins = pagePlusHdrMargins;
                            fxoUseOptions = headerXObjectUseOptions;
                        }
                        else
                        {
                            xfoPageMargins = pagePlusFtrMargins;
                            fxoUseOptions = footerXObjectUseOptions;
                        }
                        // The band's shared options take this zone's specific content type just
                        // before generation, so the XObject built next is tagged for this zone.
                        fxoUseOptions.setContentType(fxo.getFXOContentType());
                        internalHFGenerateXObject(fxo, pdfDoc, contentMap, curPageNumber, lastPageNumber,
                            pageLabelsMap, pageWidthInUse, pageHeightInUse, xfoPageMargins, defaultStyle,
                            fxoUseOptions, graphicXObjectCache);
                    }
                    // The page is shrunk if any active zone asks for shrink-to-fit, whether or not
                    // that zone was regenerated on this page.
                    if(fxo.getProperties().isShrinkToFit() == true)
                    {
                        shrinkPageToFitBetweenHF = true;
                    }
                    
                }
                // The check only excludes the case where both whiteout limits still hold their
                // reset markers. After any page has been processed, the fallbacks below have set
                // both limits to real values.
                if(shrinkPageToFitBetweenHF && (getHeaderWhiteoutBottom() != Double.POSITIVE_INFINITY || getFooterWhiteoutTop() != Double.NEGATIVE_INFINITY))
                {
                    // adjust the scaled height to be within the page
                    double scaledTop = getHeaderWhiteoutBottom();
                    // Worked example: a 612 by 792 page with header whiteout bottom 742 and footer
                    // whiteout top 50 gives scaledHeight 692 and scaleFactor about 0.874. That
                    // makes scaledWidth about 534.7 and xAdjust about 38.6. On an unrotated page
                    // the content shrinks uniformly, moves right 38.6 and up 50, and sits centered
                    // between the bands.
                    double scaledBottom = getFooterWhiteoutTop();
                    // Clamping keeps both limits inside the page, so scaledHeight never exceeds
                    // the page height and scaleFactor is at most 1.
                    if(scaledTop > pageHeightInUse)
                    {
                        scaledTop = pageHeightInUse;
                    }
                    if(scaledBottom < 0)
                    {
                        scaledBottom = 0;
                    }
                    
                    double scaledHeight = scaledTop - scaledBottom;
                    double scaleFactor = scaledHeight / pageHeightInUse;
                    double scaledWidth = pageWidthInUse * scaleFactor;
                    double xAdjust = (pageWidthInUse - scaledWidth) / 2;
                    
                    PMMPageTransformations transformer = new PMMPageTransformations();
                    transformer.scale(scaleFactor, scaleFactor);
                    
                    // For 0 and 180 degrees the centering offset goes on x. For 90 and 270 degrees
                    // the vertical offset goes on x and the centering offset on y. Any other
                    // rotation value gets scaling with no translation.
                    if(curPageRotation == 0)
                    {
                        if(LOGGER.isLoggable(Level.FINER))
                        {
                        }
                        transformer.translate(xAdjust, scaledBottom);
                    }
                    else if(curPageRotation == 90)
                    {
                        if(LOGGER.isLoggable(Level.FINER))
                        {
                        }
                        transformer.translate(pageHeightInUse - scaledTop, xAdjust);
                    }
                    else if(curPageRotation == 180)
                    {
                        if(LOGGER.isLoggable(Level.FINER))
                        {
                        }
                        transformer.translate(xAdjust, pageHeightInUse - scaledTop);
                    }
                    else if(curPageRotation == 270)
                    {
                        if(LOGGER.isLoggable(Level.FINER))
                        {
                        }
                        transformer.translate(scaledBottom, xAdjust);
                    }
                    
                    // scale the page content to fit between header and footer
                    transformer.transform(curPdfPage);
                }

                // unset limits fall back to the page edges; an area at the page edge is not drawn
                if (getHeaderWhiteoutBottom() == Double.POSITIVE_INFINITY)
                    setHeaderWhiteoutBottom(pageHeightInUse);
                // An unset header whiteout limit becomes the page top, and a limit at the page top
                // turns header whiteout off for the rest of this page's drawing. The other three
                // pairs below do the same for the header background at the top and for the footer
                // limits at y 0.
                if (getHeaderWhiteoutBottom() == pageHeightInUse)
                    headerWhiteoutIsEnabled = false;
                if (getHeaderBackgroundBottom() == Double.POSITIVE_INFINITY)
                    setHeaderBackgroundBottom(pageHeightInUse);
                if (getHeaderBackgroundBottom() == pageHeightInUse)
                    headerBackgroundIsEnabled = false;
                if (getFooterWhiteoutTop() == Double.NEGATIVE_INFINITY)
                    setFooterWhiteoutTop(0);
                if (getFooterWhiteoutTop() == 0)
                    footerWhiteoutIsEnabled = false;
                if (getFooterBackgroundTop() == Double.NEGATIVE_INFINITY)
                    setFooterBackgroundTop(0);
                if (getFooterBackgroundTop() == 0)
                    footerBackgroundIsEnabled = false;
                
                // Drawn only when applying: a white rectangle (gray level 1.0) covering the full
                // page width from y 0 up to the footer whiteout top. It is built as a form XObject
                // with its own bounding box and placed at the page origin with unit scale, no
                // rotation and full opacity. Example: a footer whiteout top of 50 on a 612-wide
                // page gives a 612 by 50 rectangle at (0, 0).
                if (isApplyToPages() && (footerWhiteoutIsEnabled && getFooterWhiteoutTop() != 0))
                {
                    double curWid = pageWidthInUse;
                    double curHgt = getFooterWhiteoutTop();
                    double curX = 0;
                    double curY = 0;
                    double grayFill = 1.0;
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                    }
                    // The writer sets the fill, adds a rectangle at the XObject's own origin and
                    // fills it. close returns content whose resources and stream become the form's
                    // resources and contents.
                    ContentWriter contentWriter = ContentWriter.newInstance(pdfDoc);
                    contentWriter.write(InstructionFactory.newDeviceGrayFill(grayFill));
                    contentWriter.write(InstructionFactory.newRectangle(0, 0, curWid, curHgt));
                    contentWriter.write(InstructionFactory.newFillPath());
                    Content resultContent = contentWriter.close();

                    PDFXObjectForm footerWhiteoutXObject = PDFXObjectForm.newInstance(pdfDoc,
                        PDFRectangle.newInstance(pdfDoc, 0, 0, curWid, curHgt),
                        resultContent.getResources(), resultContent.getContents().getContents());

                    // The footer options go back to the generic Footer type, since zone generation
                    // left a zone-specific type on them. Optional content and piece info are then
                    // applied to the whiteout XObject with that footer tagging.
                    footerXObjectUseOptions.setContentType(XObjectContentType.Footer);
                    footerXObjectUseOptions.applyOptionalContent(footerWhiteoutXObject);
                    footerXObjectUseOptions.getContentType().applyPieceInfo(footerWhiteoutXObject);
                    XObjectApplyOptions whiteoutXObjectApplyOptions = new XObjectApplyOptions();
                    whiteoutXObjectApplyOptions.setPosition(curX, curY);
                    whiteoutXObjectApplyOptions.setRotation(0D);
                    whiteoutXObjectApplyOptions.setVScale(1D);
                    whiteoutXObjectApplyOptions.setHScale(1D);
                    whiteoutXObjectApplyOptions.setOpacity(1D);
                    whiteoutXObjectApplyOptions.applyXObjectForm(curPdfPage, footerWhiteoutXObject, footerXObjectUseOptions);            
                }
                // The header whiteout spans from the header whiteout bottom up to the page top
                // across the full width. Example: a bottom of 742 on a 792-high page gives a
                // 50-high rectangle placed at y 742.
                if(isApplyToPages() && (headerWhiteoutIsEnabled && getHeaderWhiteoutBottom() != pageHeightInUse))
                {
                    double curWid = pageWidthInUse;
                    double curHgt = pageHeightInUse - getHeaderWhiteoutBottom();
                    double curX = 0;
                    double curY = getHeaderWhiteoutBottom();
                    double grayFill = 1.0;
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                    }

                    ContentWriter contentWriter = ContentWriter.newInstance(pdfDoc);
                    contentWriter.write(InstructionFactory.newDeviceGrayFill(grayFill));
                    contentWriter.write(InstructionFactory.newRectangle(0, 0, curWid, curHgt));
                    contentWriter.write(InstructionFactory.newFillPath());
                    Content resultContent = contentWriter.close();

                    PDFXObjectForm headerWhiteoutXObject = PDFXObjectForm.newInstance(pdfDoc,
                        PDFRectangle.newInstance(pdfDoc, 0, 0, curWid, curHgt),
                        resultContent.getResources(), resultContent.getContents().getContents());

                    // The header options are likewise set back to the generic Header type before
                    // tagging the whiteout.
                    headerXObjectUseOptions.setContentType(XObjectContentType.Header);
                    headerXObjectUseOptions.applyOptionalContent(headerWhiteoutXObject);
                    headerXObjectUseOptions.getContentType().applyPieceInfo(headerWhiteoutXObject);
                    XObjectApplyOptions whiteoutXObjectApplyOptions = new XObjectApplyOptions();
                    whiteoutXObjectApplyOptions.setPosition(curX, curY);
                    whiteoutXObjectApplyOptions.setRotation(0D);
                    whiteoutXObjectApplyOptions.setVScale(1D);
                    whiteoutXObjectApplyOptions.setHScale(1D);
                    whiteoutXObjectApplyOptions.setOpacity(1D);
                    whiteoutXObjectApplyOptions.applyXObjectForm(curPdfPage, headerWhiteoutXObject, headerXObjectUseOptions);          
                }
                
                // The footer background stays inside the page side margins and runs from the
                // bottom margin up to the footer background top. Example: 36-point margins, a
                // width of 612 and a top of 80 give a 540 by 44 rectangle placed at (36, 36).
                if(isApplyToPages() && (footerBackgroundIsEnabled && getFooterBackgroundTop() != 0))
                {
                    double curWid = pageWidthInUse - (pageMarginsInUse.getLeft() + pageMarginsInUse.getRight());
                    double curHgt = getFooterBackgroundTop() - pageMarginsInUse.getBottom();
                    double curX = pageMarginsInUse.getLeft();
                    double curY = pageMarginsInUse.getBottom();
                    double redFill = 1.0;
                    double greenFill = 1.0;
                    double blueFill = 1.0;
                    double fillOpacity = 0.0; // set to one only to signal that a legal value was retrieved
                    try
                    {
                        // The color string is parsed as an area background color, and its red,
                        // green and blue factors feed a DeviceRGB fill. A string the parser
                        // rejects ends the whole run with the PDFM_S06009 message and the
                        // document's display name.
                        AFMLAttribute_Color footerColorAttribute = new AFMLAttribute_Color(
                            AFMLAttribute__TypeId.Area_BackgroundColor, footerBackgroundColor, false);
                        redFill = footerColorAttribute.getColorRedFactor();
                        greenFill = footerColorAttribute.getColorGreenFactor();
                        blueFill = footerColorAttribute.getColorBlueFactor();
                        fillOpacity = 1.0;
                   }
                    catch (AFMLExceptionInvalidParameter e)
                    {
                        throw new FormXObjectServiceException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle()
                            .getDisplayName()), e);
                    }
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                    }
                    if(fillOpacity != 0)
                    {
                        ContentWriter contentWriter = ContentWriter.newInstance(pdfDoc);
                        contentWriter.write(InstructionFactory.newDeviceRGBFill(redFill, greenFill, blueFill));
                        contentWriter.write(InstructionFactory.newRectangle(0, 0, curWid, curHgt));
                        contentWriter.write(InstructionFactory.newFillPath());
                        Content resultContent = contentWriter.close();

                        PDFXObjectForm footerBackgroundXObject = PDFXObjectForm.newInstance(pdfDoc,
                            PDFRectangle.newInstance(pdfDoc, 0, 0, curWid, curHgt),
                            resultContent.getResources(), resultContent.getContents().getContents());
                        
                        // The footer background is tagged with the generic Footer type, the same
                        // way as the footer whiteout.
                        footerXObjectUseOptions.setContentType(XObjectContentType.Footer);
                        footerXObjectUseOptions.applyOptionalContent(footerBackgroundXObject);
                        footerXObjectUseOptions.getContentType().applyPieceInfo(footerBackgroundXObject);
                        XObjectApplyOptions backgroundXObjectApplyOptions = new XObjectApplyOptions();
                        backgroundXObjectApplyOptions.setPosition(curX, curY);
                        backgroundXObjectApplyOptions.setRotation(0D);
                        backgroundXObjectApplyOptions.setVScale(1D);
                        backgroundXObjectApplyOptions.setHScale(1D);
                        backgroundXObjectApplyOptions.setOpacity(1D);
                        backgroundXObjectApplyOptions.applyXObjectForm(curPdfPage, footerBackgroundXObject, footerXObjectUseOptions);
                    }
                }
                
                // The header background stays inside the side margins and runs from the header
                // background bottom up to the page's top margin. Example: a bottom of 700, a top
                // margin of 36 and a height of 792 give a 56-high rectangle placed at (36, 700).
                if(isApplyToPages() && (headerBackgroundIsEnabled && getHeaderBackgroundBottom() != pageHeightInUse))
                {
                    double curWid = pageWidthInUse - (pageMarginsInUse.getLeft() + pageMarginsInUse.getRight());
                    double curHgt = pageHeightInUse - (getHeaderBackgroundBottom() + pageMarginsInUse.getTop());
                    double curX = pageMarginsInUse.getLeft();
                    double curY = getHeaderBackgroundBottom();
                    double redFill = 1.0;
                    double greenFill = 1.0;
                    double blueFill = 1.0;
                    double fillOpacity = 0.0; // set to one only to signal that a legal value was retrieved
                    try
                    {
                        // The header color string is parsed the same way as the footer's, with the
                        // same failure path.
                        AFMLAttribute_Color curHeaderColorAttribute = new AFMLAttribute_Color(
                            AFMLAttribute__TypeId.Area_BackgroundColor, headerBackgroundColor, false);
                        redFill = curHeaderColorAttribute.getColorRedFactor();
                        greenFill = curHeaderColorAttribute.getColorGreenFactor();
                        blueFill = curHeaderColorAttribute.getColorBlueFactor();
                        fillOpacity = 1.0;
                    }
                    catch (AFMLExceptionInvalidParameter e)
                    {
                        throw new FormXObjectServiceException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle()
                            .getDisplayName()), e);
                    }
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                    }
                    if(fillOpacity != 0)
                    {
                        ContentWriter contentWriter = ContentWriter.newInstance(pdfDoc);
                        contentWriter.write(InstructionFactory.newDeviceRGBFill(redFill, greenFill, blueFill));
                        contentWriter.write(InstructionFactory.newRectangle(0, 0, curWid, curHgt));
                        contentWriter.write(InstructionFactory.newFillPath());
                        Content resultContent = contentWriter.close();

                        PDFXObjectForm curHeaderBackgroundXObject = PDFXObjectForm.newInstance(pdfDoc,
                            PDFRectangle.newInstance(pdfDoc, 0, 0, curWid, curHgt),
                            resultContent.getResources(), resultContent.getContents().getContents());

                        headerXObjectUseOptions.setContentType(XObjectContentType.Header);
                        headerXObjectUseOptions.applyOptionalContent(curHeaderBackgroundXObject);
                        headerXObjectUseOptions.getContentType().applyPieceInfo(curHeaderBackgroundXObject);
                        XObjectApplyOptions backgroundXObjectApplyOptions = new XObjectApplyOptions();
                        backgroundXObjectApplyOptions.setPosition(curX, curY);
                        backgroundXObjectApplyOptions.setRotation(0D);
                        backgroundXObjectApplyOptions.setVScale(1D);
                        backgroundXObjectApplyOptions.setHScale(1D);
                        backgroundXObjectApplyOptions.setOpacity(1D);
                        backgroundXObjectApplyOptions.applyXObjectForm(curPdfPage, curHeaderBackgroundXObject, headerXObjectUseOptions);

                    }
                }
                // apply in reverse order: footer then header, right then left then center
                forceOrder.clear();
                // The fixed list is rebuilt on every page, so the placement order never depends on
                // the insertion order of activeZones.
                forceOrder.add("Footer (Right)");
                forceOrder.add("Footer (Left)");
                forceOrder.add("Footer (Center)");
                forceOrder.add("Header (Right)");
                forceOrder.add("Header (Left)");
                forceOrder.add("Header (Center)");
                for (Iterator<String> itr1 = forceOrder.iterator(); itr1.hasNext();)
                {
                    String zoneKey = itr1.next();
                    // Names that are not in activeZones give null and are skipped. So are zones
                    // without a result XObject, which includes every zone while measuring.
                    FormXObjectContent fxo = getActiveZones().get(zoneKey);
                    if(fxo != null && fxo.getResultXobject() != null)
                    {
                        if(fxo.getBaseFXOContentType().equals(XObjectContentType.Header))
                        {
                            fxoUseOptions = headerXObjectUseOptions;
                        }
                        else
                        {
                            fxoUseOptions = footerXObjectUseOptions;
                        }
                        // A zone reused from an earlier page has its stored XObject placed again
                        // on this page.
                        placeFormXObject(fxo, contentMap, curPdfPage, fxoUseOptions);
                    }
                }
                        
                // check progress
                checkpoint.check();
                
            } // end page loop
            
        } catch (PDFException e)
        {
            // Library PDFException and PDFMException raised anywhere in the run, including by the
            // checkpoint and by generation, are rethrown with the same creation error and the
            // document's display name.
            throw new FormXObjectServiceException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle()
                .getDisplayName()), e);
        } catch (PDFMException e)
        {
            throw new FormXObjectServiceException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle()
                .getDisplayName()), e);
        }
        finally 
        {
            // The main document is released first. Then each active zone's graphic document is
            // released and its fields are cleared, so an exception partway through a page leaves
            // no graphic acquisition behind.
            getPdfDocHandle().releasePDF();
            for (Iterator<FormXObjectContent> itr = getActiveZones().values().iterator(); itr.hasNext();)
            {
                FormXObjectContent fxo = itr.next();
                if (fxo.getGraphicContentDocHandle() != null)
                {
                    fxo.getGraphicContentDocHandle().releasePDF();
                    fxo.setGraphicContentDocHandle(null);
                    fxo.setGraphicContentPDFDoc(null);
                }
             }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        // When applying, the returned list still holds the regions measured while the XObjects
        // were being built.
        return getMeasureResultInfo();
    }

    /**
     * Builds one zone's content for one page. Styled text is preformatted by the rich text
     * generator within the page area, padded by the band margins. A document-handle zone uses the
     * first page of that document as a graphic, positioned by zone name. In both cases the regions
     * found are appended to measureResultInfo and narrow the band's whiteout and background
     * limits; when applying, a result XObject is also built and stored on the zone. A content key
     * of neither kind produces nothing, so the zone is never placed.
     */
    private void internalHFGenerateXObject(FormXObjectContent fxoContent,
        PDFDocument pdfDoc, HFWBContentMap contentMap,
        int currentPageNumber, int lastPageNumber, Map pageLabelsMap,
        double pageWidth, double pageHeight, PageMargins pageMargins,
        String defaultStyle, XObjectUseOptions xObjectUseOptions, GraphicXOCache graphicXObjectCache) 
        throws IOException, PDFMException
    {
        String contentKey = fxoContent.getContentID();
        PDFFontSet fontSet = FontSetBuilder.getPdfFontSet();
        double xPosition = 0; // assume lower left is the origin
        double yPosition = 0;
        PDFPage graphicPdfPage = null;
        try {
            if(contentMap.isStyledTextObject(contentKey))
            {
                // The options span the whole page, and the padding set from the band margins
                // confines the text. There is no wrapping and overflow is automatic. Header text
                // is aligned to the top of the padded area and footer text to the bottom.
                RCGOptions rcgOptions = new RCGOptions(
                    pageWidth,
                    pageHeight);
                rcgOptions.setWrap(RCGWrapOption.NoWrap);
                rcgOptions.setOverflow(RCGOverflowMode.Auto);
                if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Header))
                {
                    rcgOptions.setVerticalAlignment(RCGAlignment.Top);
                }
                else
                {
                    rcgOptions.setVerticalAlignment(RCGAlignment.Bottom);
                }
                rcgOptions.setPaddingLeft(pageMargins.getLeft());
                rcgOptions.setPaddingTop(pageMargins.getTop());
                rcgOptions.setPaddingRight(pageMargins.getRight());
                rcgOptions.setPaddingBottom(pageMargins.getBottom());
                // The alignment declaration comes before the caller's default style. Example: a
                // center zone with a default style of "font-size:10pt" gets
                // "text-align:center;font-size:10pt". Each zone name matches only one of the three
                // tests.
                if(contentKey.equals("Header (Left)")
                    || contentKey.equalsIgnoreCase("Footer (Left)"))
                {
                    rcgOptions.setDefaultStyle("text-align:left;" + defaultStyle);
                }
                if(contentKey.equals("Header (Center)")
                    || contentKey.equalsIgnoreCase("Footer (Center)"))
                {
                    rcgOptions.setDefaultStyle("text-align:center;" + defaultStyle);
                }
                if(contentKey.equals("Header (Right)")
                    || contentKey.equalsIgnoreCase("Footer (Right)"))
                {
                    rcgOptions.setDefaultStyle("text-align:right;" + defaultStyle);
                }
                // The content map's stream is used as is unless numbering applies; in that case
                // the substituted text, encoded as UTF-8, replaces it. The buffer is always built
                // because FINER logging prints it.
                InputStream styledTextInputStream = contentMap.getStyledTextInputStream(contentKey);
                // Replace the page number and/or bates number string
                StringBuffer stringBuf = new StringBuffer(contentMap.getStyledTextString(contentKey));
                if (fxoContent.isHasBatesNumber()
                    || fxoContent.isHasPageNumber())
                {
                    if (fxoContent.isHasBatesNumber())
                    {
                        // Bates substitution runs before page numbers and edits the buffer in
                        // place. Its returned list is stored on the zone.
                        List<String> batesNumberStrings = ReplaceTextUtil.replaceBatesNumber(
                            stringBuf, contentMap.getBatesStamps(contentKey),
                            currentPageNumber);
                        fxoContent.setBatesNumbers(batesNumberStrings);
                    }
                    if (fxoContent.isHasPageNumber())
                    {
                        ReplaceTextUtil.replacePageNumbers(stringBuf, currentPageNumber,
                            lastPageNumber, pageLabelsMap, contentMap.getTargetLocale(contentKey));
                    }
                    styledTextInputStream = new ByteArrayInputStream(stringBuf
                        .toString().getBytes("UTF-8"));
                }     
                
                if(LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.finer("ContentKey:"+contentKey);
                    LOGGER.finer("...defaultStyle:"+rcgOptions.getDefaultStyle());
                    LOGGER.finer("...ContentStream:"+stringBuf.toString());
                }
                
                // preformat the content and record the measured regions
                FormatXFAResultInfo preformatResult = RichTextContentGenerator.preformatRCGContent(pdfDoc,
                    styledTextInputStream, fontSet, rcgOptions, xObjectUseOptions);
                // Each preformatted region is copied into a region tagged with the zone name and
                // also drives the band limits.
                ArrayList preformatRegionSizes = preformatResult.getRegionSizes();
                for(int i=0; i<preformatRegionSizes.size(); i++)
                {
                    RegionAndAnnotInfo preformatInfo = (RegionAndAnnotInfo)preformatRegionSizes.get(i);
                    // The copy keeps the region's geometry and padded edges but replaces the
                    // identifier with the zone name, and fixes scale at 1, rotation at 0 and the
                    // meta data ID as empty.
                    RegionAndAnnotInfo newRegionInfo = new RegionAndAnnotInfo(
                                    preformatInfo.getPageOrPanelIndex(),
                                    contentKey, // Use contentKey instead of preformat info
                                    preformatInfo.getLinkDestination(), 
                                    preformatInfo.getLeft(), 
                                    preformatInfo.getTop(), 
                                    preformatInfo.getRight(), 
                                    preformatInfo.getBottom(), 
                                    preformatInfo.getWithPaddingLeft(), 
                                    preformatInfo.getWithPaddingTop(), 
                                    preformatInfo.getWithPaddingRight(), 
                                    preformatInfo.getWithPaddingBottom(),
                                    preformatInfo.getPlusYIsUp(),
                                    1.0, // scale x
                                    1.0, // scale y
                                    0.0, // rotation
                                    ""); // meta data ID
                    getMeasureResultInfo().add(newRegionInfo);
                    // set the base cropbox height/bottom for whiteout rectangle
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                    }
                    // The padding comes from the zone's own properties and is 0 when it has none.
                    double curHfPadding = 0.0;
                    HFProperties curHfProperties = (HFProperties)fxoContent.getProperties();
                    if(curHfProperties != null)
                    {
                        curHfPadding = curHfProperties.getPadding();
                    }
                    if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Header))
                    {
                        // The header whiteout bottom tracks the lowest text bottom minus the
                        // padding, and the background bottom tracks the lowest padded bottom.
                        // Example: a region bottom of 740 with padding 4 lowers the whiteout
                        // bottom to 736, unless it is already lower.
                        if(preformatInfo.getBottom() - curHfPadding < getHeaderWhiteoutBottom())
                        {
                            setHeaderWhiteoutBottom(preformatInfo.getBottom() - curHfPadding);
                        }
                        if(preformatInfo.getWithPaddingBottom() < getHeaderBackgroundBottom())
                        {
                            setHeaderBackgroundBottom(preformatInfo.getWithPaddingBottom());
                        }
                    }
                    else
                    {
                        // The footer mirrors this upward. Example: a region top of 46 with padding
                        // 4 raises the whiteout top to 50, unless it is already higher.
                        if(preformatInfo.getTop() + curHfPadding > getFooterWhiteoutTop())
                        {
                            setFooterWhiteoutTop(preformatInfo.getTop() + curHfPadding);
                        }
                        if(preformatInfo.getWithPaddingTop() > getFooterBackgroundTop())
                        {
                            setFooterBackgroundTop(preformatInfo.getWithPaddingTop());
                        }
                    }
                }
                // Is this a measure or apply?
                if(isApplyToPages() == true)
                {
                    // The options get the zone's specific type again, so the generated XObject is
                    // tagged for this zone.
                    xObjectUseOptions.setContentType(fxoContent.getFXOContentType());
                    PDFXObjectForm resultXObject = RichTextContentGenerator
                        .generateXObject(pdfDoc, preformatResult, rcgOptions,
                            xObjectUseOptions);
                    fxoContent.setResultXobject(resultXObject);
                    
                    // Graphics embedded in styled text are drawn only when a cache is given; apply
                    // passes one through and measure does not. Each graphic region is looked up by
                    // its key, and the cached XObject is drawn into the zone's result XObject at
                    // the region's lower left, with the region's scale and rotation and full
                    // opacity.
                    if (graphicXObjectCache != null)
                    {
                        ArrayList graphicList = preformatResult.getGraphicsList();
                        Iterator graphicListItr = graphicList.iterator();
                        while(graphicListItr.hasNext())
                        {
                            RegionAndAnnotInfo graphicRegionInfo = 
                                (RegionAndAnnotInfo) graphicListItr.next();
                            String graphicKey = graphicRegionInfo.getGraphicKeyString();
                            GraphicXOCacheEntry graphicCacheEntry = graphicXObjectCache.get(graphicKey);
                            XObjectApplyOptions applyOptions = new XObjectApplyOptions();
                            applyOptions.setOpacity(1.0);
                            applyOptions.setPosition(graphicRegionInfo.getLeft(), graphicRegionInfo.getBottom());
                            try{
                            applyOptions.setHScale(graphicRegionInfo.getScaleX());
                            applyOptions.setVScale(graphicRegionInfo.getScaleY());
                            }
                             catch (PDFInvalidParameterException e)
                             {
                               // A scale value that the options reject is reported as a
                               // PDFMException that carries the library's message.
                               throw new PDFMException("Error during text formatting, " + e.getMessage() + ".", e);
                            }
                            applyOptions.setRotation(graphicRegionInfo.getRotation());
                            applyOptions.applyXObjectForm(
                                fxoContent.getResultXobject(),
                                graphicCacheEntry.getResultXObject(),
                                graphicCacheEntry.getXObjectUseOptions());
                        }                    
                    }                
                }
            }
            else if(contentMap.isPDFMDocHandleObject(contentKey))
            {
                // Obtain the first page of the graphic PDF doc
                graphicPdfPage = fxoContent.getGraphicContentPDFDoc().requirePages().getPage(0);
                // Only the first page's crop box is used for the graphic's size. Example: a crop
                // box from (0, 0) to (100, 50) gives a width of 100 and a height of 50.
                PDFRectangle graphicPageCropBox = graphicPdfPage.getCropBox();
                double graphicPageBottom = graphicPageCropBox.bottom();
                double graphicPageTop = graphicPageCropBox.top();
                double graphicPageLeft = graphicPageCropBox.left();
                double graphicPageRight = graphicPageCropBox.right();
                double graphicHeight = graphicPageTop - graphicPageBottom;
                double graphicWidth = graphicPageRight - graphicPageLeft;
                // Example with a page width of 612, margins of 36 and a graphic width of 100: left
                // puts x at 36, center at 36 + (612 - 172) / 2 = 256, and right at 612 - 136 =
                // 476. These margins are the band-adjusted ones passed in.
                if(contentKey.equals("Header (Left)") || contentKey.equals("Footer (Left)"))
                {
                    // position horizontally at the left page margin
                    xPosition += pageMargins.getLeft();
                }
                else if(contentKey.equals("Header (Center)") || contentKey.equals("Footer (Center)"))
                {
                    // center horizontally between the page margins
                    xPosition += pageMargins.getLeft() + 
                                    ((pageWidth - 
                                      (pageMargins.getLeft() + 
                                       pageMargins.getRight() +  
                                       graphicWidth)) / 2.0);
                }
                else if(contentKey.equals("Header (Right)") || contentKey.equals("Footer (Right)"))
                {
                    // position horizontally against the right page margin
                    xPosition += pageWidth - (pageMargins.getRight() + graphicWidth);
                }
                // Example: a header graphic 50 high with a band top margin of 46 on a 792-high
                // page gets y = 792 - 96 = 696. A footer graphic sits with its bottom on the
                // band's bottom margin.
                if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Header))
                {
                    // for the header the graphic is at the vertical top of the page minus the page margin
                    yPosition += pageHeight - (pageMargins.getTop() + graphicHeight);
                }
                else
                {
                    // for the footer the graphic starts at the page bottom margin
                    yPosition += pageMargins.getBottom();
                }
                // save the x/y coordinates in the FormXObjectContent
                fxoContent.setXCoord(xPosition);
                // The position is stored on the zone content object, so it is available after this
                // call returns.
                fxoContent.setYCoord(yPosition);
                // The region runs from x to x + width and from y to y + height. Its padded edges
                // equal the unpadded ones, it is marked as y-up, and it uses page index 0.
                RegionAndAnnotInfo regionAnnotInfo = new RegionAndAnnotInfo(0,
                    contentKey, "", xPosition, yPosition + graphicHeight,
                    xPosition + graphicWidth, yPosition, xPosition, yPosition
                        + graphicHeight, xPosition + graphicWidth, yPosition,
                    true, 1.0, 1.0, 0.0, "");
                getMeasureResultInfo().add(regionAnnotInfo);
                
                // Update the top/bottom headerFooter padding information
                double curHfPadding = 0.0;
                // Here the padding is read from the content map's properties for this key, not
                // from the zone object.
                HFProperties curHfProperties = contentMap.getHFProperties(contentKey);
                if(curHfProperties != null)
                {
                    curHfPadding = curHfProperties.getPadding();
                }
                if(fxoContent.getBaseFXOContentType().equals(XObjectContentType.Header))
                {
                    // Example: a header graphic at y 696 with padding 4 lowers the whiteout bottom
                    // to 692 and the background bottom to 696, unless either is already lower.
                    if(yPosition - curHfPadding< getHeaderWhiteoutBottom())
                    {
                        setHeaderWhiteoutBottom(yPosition - curHfPadding);
                    }
                    if(yPosition < getHeaderBackgroundBottom())
                    {
                        setHeaderBackgroundBottom(yPosition);
                    }
                }
                else
                {
                    // Example: a footer graphic at y 36 that is 50 high with padding 4 raises the
                    // whiteout top to 90 and the background top to 86, unless either is already
                    // higher.
                    if(yPosition + graphicHeight + curHfPadding > getFooterWhiteoutTop())
                    {
                        setFooterWhiteoutTop(yPosition + graphicHeight + curHfPadding);
                    }
                    if(yPosition + graphicHeight > getFooterBackgroundTop())
                    {
                        setFooterBackgroundTop(yPosition + graphicHeight);
                    }
                }
                
                // Is this a measure or apply?
                if(isApplyToPages() == true)
                {
                    // Only when applying is the graphic page's content turned into a form XObject,
                    // tagged with the band's options.
                    PDFXObjectForm resultXObject = PageContentXObject.generateContentXObject(pdfDoc, graphicPdfPage, xObjectUseOptions);
                    fxoContent.setResultXobject(resultXObject);
                }
            }
        } catch (PDFException e) {
            // Library and AFML failures are both rethrown with the header-footer creation message
            // and the document's display name.
            throw new FormXObjectServiceException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, 
                getPdfDocHandle().getDisplayName()), e);
        } catch (AFMLException e) {
            throw new FormXObjectServiceException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, 
                getPdfDocHandle().getDisplayName()), e);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // functions for getting and setting private xObjectContent attributes
    ////////////////////////////////////////////////////////////////////////
    /**
     * @return Returns the leftHeaderFXOContent.
     */
    private FormXObjectContent getLeftHeaderFXOContent() {
        return leftHeaderFXOContent;
    }
    /**
     * @param leftHeaderFXOContent The leftHeaderFXOContent to set.
     */
    private void setLeftHeaderFXOContent(FormXObjectContent leftHeaderFXOContent) {
        this.leftHeaderFXOContent = leftHeaderFXOContent;
    }
    /**
     * @return Returns the centerHeaderFXOContent.
     */
    private FormXObjectContent getCenterHeaderFXOContent() {
        return centerHeaderFXOContent;
    }
    /**
     * @param centerHeaderFXOContent The centerHeaderFXOContent to set.
     */
    private void setCenterHeaderFXOContent(
        FormXObjectContent centerHeaderFXOContent) {
        this.centerHeaderFXOContent = centerHeaderFXOContent;
    }
    /**
     * @return Returns the rightHeaderFXOContent.
     */
    private FormXObjectContent getRightHeaderFXOContent() {
        return rightHeaderFXOContent;
    }
    /**
     * @param rightHeaderFXOContent The rightHeaderFXOContent to set.
     */
    private void setRightHeaderFXOContent(
        FormXObjectContent rightHeaderFXOContent) {
        this.rightHeaderFXOContent = rightHeaderFXOContent;
    }
    /**
     * @return Returns the leftFooterFXOContent.
     */
    private FormXObjectContent getLeftFooterFXOContent() {
        return leftFooterFXOContent;
    }
    /**
     * @param leftFooterFXOContent The leftFooterFXOContent to set.
     */
    private void setLeftFooterFXOContent(
        FormXObjectContent leftFooterFXOContent) {
        this.leftFooterFXOContent = leftFooterFXOContent;
    }
    /**
     * @return Returns the centerFooterFXOContent.
     */
    private FormXObjectContent getCenterFooterFXOContent() {
        return centerFooterFXOContent;
    }
    /**
     * @param centerFooterFXOContent The centerFooterFXOContent to set.
     */
    private void setCenterFooterFXOContent(
        FormXObjectContent centerFooterFXOContent) {
        this.centerFooterFXOContent = centerFooterFXOContent;
    }
    /**
     * @return Returns the rightFooterFXOContent.
     */
    private FormXObjectContent getRightFooterFXOContent() {
        return rightFooterFXOContent;
    }
    /**
     * @param rightFooterFXOContent The rightFooterFXOContent to set.
     */
    private void setRightFooterFXOContent(
        FormXObjectContent rightFooterFXOContent) {
        this.rightFooterFXOContent = rightFooterFXOContent;
    }
    /**
     * @return Returns the activeZones.
     */
    private Map<String, FormXObjectContent> getActiveZones() {
        return activeZones;
    }

    /**
     * @return Returns the headerWhiteoutBottom.
     */
    protected double getHeaderWhiteoutBottom() {
        return headerWhiteoutBottom;
    }

    /**
     * @param headerWhiteoutBottom The headerWhiteoutBottom to set.
     */
    protected void setHeaderWhiteoutBottom(double headerWhiteoutBottom) {
        this.headerWhiteoutBottom = headerWhiteoutBottom;
    }

    /**
     * @return Returns the headerBackgroundBottom.
     */
    protected double getHeaderBackgroundBottom() {
        return headerBackgroundBottom;
    }

    /**
     * @param headerBackgroundBottom The headerBackgroundBottom to set.
     */
    protected void setHeaderBackgroundBottom(double headerBackgroundBottom) {
        this.headerBackgroundBottom = headerBackgroundBottom;
    }

    /**
     * @return Returns the footerWhiteoutTop.
     */
    protected double getFooterWhiteoutTop() {
        return footerWhiteoutTop;
    }

    /**
     * @param footerWhiteoutTop The footerWhiteoutTop to set.
     */
    protected void setFooterWhiteoutTop(double footerWhiteoutTop) {
        this.footerWhiteoutTop = footerWhiteoutTop;
    }

    /**
     * @return Returns the footerBackgroundTop.
     */
    protected double getFooterBackgroundTop() {
        return footerBackgroundTop;
    }

    /**
     * @param footerBackgroundTop The footerBackgroundTop to set.
     */
    protected void setFooterBackgroundTop(double footerBackgroundTop) {
        this.footerBackgroundTop = footerBackgroundTop;
    }

    /**
     * @return Returns the measureResultInfo.
     */
    protected ArrayList<RegionAndAnnotInfo> getMeasureResultInfo() {
        // Returns the live list, not a copy, so callers share it with the next run.
        return measureResultInfo;
    }
    /**
     * Read by setZoneProperties, internalHFGenerateXObject and the page loop to tell an apply run
     * from a measure run.
     */
    protected boolean isApplyToPages() {
        return applyToPages;
    }
    /**
     * Set by apply and measure before they call setZoneProperties, whose removal step depends on
     * it.
     */
    protected void setApplyToPages(boolean applyToPages) {
        this.applyToPages = applyToPages;
    }

}
