package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.Orientation;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASRectangle;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMPageTransformations;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <code>PageServiceImpl</code> implements the page service concrete class
 * 
 */
public class PageServiceImpl implements PageService {
    /**
     * <code>sClassName</code> contains a name of this class.
     */
    private static final String sClassName = "PageServiceImpl";

    /**
     * <code>sLogger</code> configured logger.
     */
    private static final AdobeLogger sLogger = PDFMLogger
            .getAdobeLogger(PageServiceImpl.class);

    /**
     * <code>checkForXFA</code> flag, set to true if check for xfa is
     * required, false otherwise.
     */
    private boolean checkForXFA;

    /**
     * Constructor
     * 
     * @param checkForXFA
     *            boolean specifying whether to check for XFA.
     */
    public PageServiceImpl(boolean checkForXFA) {

        // When false, XFA documents are processed like any other PDF.
        this.checkForXFA = checkForXFA;
    }

    /**
     * Returns the number of pages in a PDFMDocHandle.
     * 
     * @param pdfm
     *            PDFMDocHandle whose number of pages are to be counted.
     * @return number of pages in the PDFMDocHandle
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying
     *             PDF toolkit.
     * @throws PDFMException
     *             when caller has specified illegal state and passes corrupt
     *             or encrypted PDFMDocHandle which can't be opened.
     */
    public int getNumPages(PDFMDocHandle pdfm)
            throws PageServiceException, PDFMException, IOException {
        final String methodName = "getNumPages(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, pdfm);

        // Page Count should only be set when successful,
        // otherwise return -1 to indicate a error
        int pageCount = -1;
        // acquirePDF is outside the try block, so releasePDF runs only after a successful acquire.
        // Every public operation pairs them this way.
        PDFDocument pdf = pdfm.acquirePDF();
        try {
            PDFPageTree pageTree = pdf.requirePages();
            // This counts all pages in the page tree, regardless of any page set.
            pageCount = pageTree.getNumPages();
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
        return pageCount;
    }

    /**
     * @param pdfm
     *            PDFMDocHandle whose page size is to be set.
     * @param pageSet
     *            PageSet to which this operation to be applied.
     * @param width
     *            LengthSpecifier specifying new page width
     * @param height
     *            LengthSpecifier specifying new page height
     * @param scaleDown
     *            true if need to scale down else false
     * @param scaleUp
     *            true if need to scale up else false
     * @param anchorH
     *            AnchorHorzontal the horizontal anchor style to set.
     * @param anchorV
     *            AnchorVertical The vertical anchor style to set.
     * @param select
     *            Selector of the combination of landscape and portrait mode of
     *            the document wherein operation applied.
     * @throws PageServiceException
     *             if an XFA document is passed while XFA checking is enabled,
     *             or the operation fails.
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password
     *             on PDF/encrypted PDF.
     */

    public void setPageSize(PDFMDocHandle pdfm, PageSet pageSet,
            LengthSpecifier width, LengthSpecifier height,
            boolean scaleDown, boolean scaleUp,
            AnchorHorzontal anchorH, AnchorVertical anchorV,
            Select select) throws PageServiceException, IOException,
            PDFMException {
        final String methodName = "setPageSize";
        sLogger.entering(sClassName, methodName);

        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. If pdf is a XFA, throw PageServiceException to indicate non
            // operation from PDFM.
            if (checkForXFA && FormUtils.isXFADoc (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13007_PAGE_SIZE_XFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            // 2. Change page sizes

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            PDFPage page;
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                page = pageID.getPDFPage();
                // Pages that are not selected keep their size. Each selected page is checked
                // against its own size before the resize.
                if (isSelected(page, select))
                    setPageSize(page, width.getLengthInPoints(), height
                            .getLengthInPoints(), scaleDown, scaleUp, anchorH,
                            anchorV, select);
            }
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    private boolean isSelected(PDFPage page, Select select)
            throws PageServiceException {
        // All and Auto select every page. Auto instead decides orientation later, in the per-page
        // resize.
        if (select == Select.All || select == Select.Auto)
            return true;

        Point2D.Double size = getPageSize(page);

        if (select == Select.Portrait) {
            // Square pages count as portrait.
            if (size.x <= size.y) {
                return true;
            } else {
                return false;
            }
        } else if (select == Select.Landscape) {
            if (size.x > size.y) {
                return true;
            } else {
                return false;
            }
        }
        // Unknown selector: treat the page as selected
        return true;
    }

    /**
     * Returns the Map of pages for each unique page size. The key is a
     * Point2D.Double representing the page size, and the value is the PageSet
     * whose elements all have the page size specified in the key.
     * 
     * @param pdfm
     *            PDFMDocHandle whose page sizes to be Map.
     * @return Map whose keys are Point2D objects representing the page sizes and
     *         values are PageSet instances containing all of the pages with the
     *         size specified in the key.
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying
     *             PDF toolkit
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password
     *             on PDF/encrypted PDF.
     *  
     */
    public Map getPageSizes(PDFMDocHandle pdfm)
            throws PageServiceException, IOException, PDFMException {
        final String methodName = "getPageSizes(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, pdfm);

        Map pageSizes = null;
        try {
            PageObjectGetter pageObjectGetter = new PageSizeGetter();
            // hashPages acquires and releases the document itself, so this method does not hold
            // it.
            pageSizes = hashPages(pdfm, pageObjectGetter);
        } finally {
            sLogger.exiting(sClassName, methodName);
        }
        return pageSizes;
    }

    /**
     * @param page
     *            PDFPage whose page size is to be returned.
     * @return The page size.
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying PDF
     *             toolkit
     */
    public static Point2D.Double getPageSize(PDFPage page)
            throws PageServiceException {
        final String methodName = "getPageSize(PDFPage)";
        sLogger.entering(sClassName, methodName, page);

        Point2D.Double pageSize = null;

        try {

            // Find out intersection area of Media Box and Crop Box
            PDFRectangle mediaBox = page.getMediaBox();
            PDFRectangle cropBox = page.getCropBox();
            double m_llx = mediaBox.llx();
            double m_lly = mediaBox.lly();
            double m_urx = mediaBox.urx();
            double m_ury = mediaBox.ury();
            double c_llx = cropBox.llx();
            double c_lly = cropBox.lly();
            double c_urx = cropBox.urx();
            double c_ury = cropBox.ury();
            double left = 0;
            if (c_llx > m_llx)
                left = c_llx;
            else
                left = m_llx; // chose the larger value
            double right = 0;
            if (c_urx < m_urx)
                right = c_urx;
            else
                right = m_urx; // chose the smaller value
            double bottom = 0;
            if (c_lly > m_lly)
                bottom = c_lly;
            else
                bottom = m_lly; // chose the larger value
            double top = 0;
            if (c_ury < m_ury)
                top = c_ury;
            else
                top = m_ury; // chose the smaller value

            // Boxes that do not overlap give a size of 0 instead of a negative one.
            double width = Math.max(0, right - left);
            double height = Math.max(0, top - bottom);
            PDFRotation rotate = page.getRotation();
            // The width and height are swapped for pages turned by 90 or 270 so the size matches
            // what is displayed. For example, a 612x792 box with /Rotate 90 reports 792x612.
            if (rotate == PDFRotation.ROTATE_90
                    || rotate == PDFRotation.ROTATE_270) {
                double temp = height;
                height = width;
                width = temp;
            }

            pageSize = new Point2D.Double(width, height);

        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            sLogger.exiting(sClassName, methodName, pageSize);
        }
        return pageSize;
    }

    /**
     * Resizes one page: first the media box and crop box, then the content is scaled and anchored
     * inside the new size. Width and height are in points.
     */
    private void setPageSize(PDFPage page, double width, double height,
            boolean scaleDown, boolean scaleUp, AnchorHorzontal anchorH,
            AnchorVertical anchorV, Select select) throws PDFException,
            PageServiceException {
        // The rotation is read before any box changes. The swap below depends on it.
        PDFRotation rotate = page.getRotation();

        // Auto turns the requested size to match the page's current orientation. For example,
        // asking for 842x595 on a portrait page becomes 595x842, so no page is flipped. Square
        // pages count as portrait.
        if (select == Select.Auto) {
            Point2D.Double pageSize = getPageSize(page);
            if ((pageSize.x) <= (pageSize.y)) //page is in portraint mode
            {
                if (width > height) {
                    double temp = width;
                    width = height;
                    height = temp;
                }
            } // page is in landscape mode
            else {
                if (width < height) {
                    double temp = width;
                    width = height;
                    height = temp;
                }
            }
        }
        // The requested width and height are as the page is displayed. The boxes are in unrotated
        // page space, so a page turned by 90 or 270 needs the two swapped before any box is
        // touched.
        if (rotate == PDFRotation.ROTATE_90
                || rotate == PDFRotation.ROTATE_270) {
            double temp = width;
            width = height;
            height = temp;
        }
        final String methodName = "setPageSize";
        sLogger.entering(sClassName, methodName);
        try {

            // 1. Resize Media Box

            PDFRectangle mediaBox = page.getMediaBox();
            double m_llx = mediaBox.llx();
            double m_lly = mediaBox.lly();
            double m_urx = mediaBox.urx();
            double m_ury = mediaBox.ury();

            PDFRectangle cropBox = page.getCropBox();
            double c_llx = cropBox.llx();
            double c_lly = cropBox.lly();
            double c_urx = cropBox.urx();
            double c_ury = cropBox.ury();

            // Find out intersection area of Media Box and Crop Box

            double left = c_llx;
            if (left < m_llx)
                left = m_llx;
            double right = c_urx;
            if (right > m_urx)
                right = m_urx;
            double bottom = c_lly;
            if (bottom < m_lly)
                bottom = m_lly;
            double top = c_ury;
            if (top > m_ury)
                top = m_ury;

            // The new upper-right corner is placed width and height away from the visible
            // lower-left corner. The media box only grows to hold it and is never shrunk here.
            c_urx = left + width;
            if (m_urx < c_urx) {
                // Expand Media Box
                m_urx = c_urx;
            }
            c_ury = bottom + height;
            if (m_ury < c_ury) {
                m_ury = c_ury;
            }

            page.setMediaBox(m_llx, m_lly, m_urx, m_ury);

            // 2. Resize Crop Box to the requested page size
            page.setCropBox(c_llx, c_lly, c_urx, c_ury);

            // 3. Scale

            double hScaleFactor = width / (right - left);
            double vScaleFactor = height / (top - bottom);
            double scaleFactor = vScaleFactor;
            if (scaleFactor > hScaleFactor)
                scaleFactor = hScaleFactor;
            // scaleDown and scaleUp each veto one direction and leave the factor at 1.0. With both
            // false the content is never scaled and only the boxes change.
            if (scaleFactor < 1.0 && !scaleDown)
                scaleFactor = 1.0;
            if (scaleFactor > 1.0 && !scaleUp)
                scaleFactor = 1.0;

            // The anchor spreads the leftover space left by the scaled content. With a width of
            // 595 and new_w = 612 * 0.972 = 595, hAnchor is 0. With a height of 842 and new_h =
            // 770, Top gives vAnchor = 72 and Middle gives 36. Left and Bottom, or a null anchor,
            // keep the offset at 0.
            double hAnchor = 0.0;
            double new_w = (right - left) * scaleFactor;
            if (anchorH == AnchorHorzontal.Right) {
                hAnchor = width - new_w;
            } else if (anchorH == AnchorHorzontal.Center) {
                hAnchor = (width - new_w) / 2.0;
            }
            double vAnchor = 0.0;
            double new_h = (top - bottom) * scaleFactor;
            if (anchorV == AnchorVertical.Top) {
                vAnchor = height - new_h;
            } else if (anchorV == AnchorVertical.Middle) {
                vAnchor = (height - new_h) / 2.0;
            }

            PMMPageTransformations pageTransformations = new PMMPageTransformations();
            // The three calls scale about the visible area's lower-left corner instead of the
            // user-space origin. The content moves so that (left, bottom) sits at 0,0, is scaled,
            // and moves back. The anchor offset is added last, so it is in final page units.
            // Reordering these calls changes where the content lands.
            pageTransformations.translate(-left, -bottom);
            pageTransformations.scale(scaleFactor, scaleFactor);
            pageTransformations.translate(left, bottom);
            pageTransformations.translate(hAnchor, vAnchor);
            pageTransformations.transform(page);

        } finally {
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Returns the Map of pages with each unique crop box. The key is a
     * Rectangle2D.Double representing the crop box and the value is the
     * PageSet whose elements all have the same crop box.
     * 
     * @param pdfm
     *            NON NULL PDFMDocHandle whose page crop boxes to be returned.
     * @return Map Map of all document pages with same crop box, and value
     *         of value of PageSet of all pages matching same size.
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying
     *             PDF toolkit
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password
     *             on PDF/encrypted PDF.
     * 
     */
    public Map getCropBoxes(PDFMDocHandle pdfm)
            throws PageServiceException, IOException, PDFMException {
        final String methodName = "getCropBoxes(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, pdfm);

        Map cropBoxes = null;
        try {
            PageObjectGetter pageObjectGetter = new CropBoxGetter();
            cropBoxes = hashPages(pdfm, pageObjectGetter);
        } finally {
            sLogger.exiting(sClassName, methodName, cropBoxes);
        }
        return cropBoxes;
    }

    /**
     * Set ArtBox
     * 
     * @param docHandle
     *            PDFMDocHandle whose art boxes to be set.
     * @param pageSet 
     *            PageSet to which this operation to be applied
     * @param alternation
     *            Alternation to even , odd and all pages.
     * @param left
     *            Art Box insert on the left hand side of the page
     * @param top 
     *            Art Box insert on the top of the page
     * @param right 
     *            Art Box insert on the right hand side of the page
     * @param bottom 
     *            Art Box insert on the bottom side of the page
     * @exception PageServiceException
     *            if a dynamic XFA document is passed while XFA checking is
     *            enabled, or the operation fails.
     * @exception PDFMException
     *            if PDFMDocHandle can't be opened due to incorrect password on
     *            PDF/encrypted PDF.
     * @exception IOException
     *            any IO errors.
     *  
     */
    public void setArtBox(PDFMDocHandle docHandle, PageSet pageSet,
            Alternation alternation, LengthSpecifier left,
            LengthSpecifier top, LengthSpecifier right,
            LengthSpecifier bottom) throws PageServiceException,
            PDFMException, IOException {
        final String methodName = "setArtBox";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = docHandle.acquirePDF();
        try {

            // 1. If pdf is a dynamic XFA, throw PageServiceException to
            // indicate non operation from PDFM.
            if (checkForXFA && FormUtils.isXFADoc (pdf) &&
                XFAService.isDynamic (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13010_ARTBOX_DYNAMICXFA_FAILURE,
                                docHandle.getName());
                throw new PageServiceException(msg);
            }

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                int pageNum = pageID.getPageNum();
                // The alternation is asked with the page number, so even and odd follow that
                // numbering rather than the position in the set.
                if (alternation.usePage(pageNum)) {
                    double new_l, new_t, new_r, new_b;
                    PDFPage pdfPage = pageID.getPDFPage();
                    // The insets are measured inward from the visible rectangle. For example,
                    // 0,0,612,792 with 36 points on every side gives 36,36,576,756. Insets that
                    // cross each other are passed on to the toolkit unchanged.
                    ASRectangle bbox = getPhysicalPageSize(pdfPage);
                    new_b = bbox.bottom() + bottom.getLengthInPoints();
                    new_t = bbox.top() - top.getLengthInPoints();
                    new_l = bbox.left() + left.getLengthInPoints();
                    new_r = bbox.right() - right.getLengthInPoints();

                    pdfPage.setArtBox(new_l, new_b, new_r, new_t);
                }
            }
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Set BleedBox
     * 
     * @param pdfm
     *            PDFMDocHandle whose bleed boxes to be set
     * @param pageSet 
     *            PageSet to which this operation to be applied
     * @param alternation
     *            Alternation to even , odd and all pages
     * @param left
     *            BleedBox insert on the left hand side of the page
     * @param top 
     *            BleedBox insert on the top of the page
     * @param right 
     *            BleedBox insert on the right hand side of the page
     * @param bottom 
     *            BleedBox insert on the bottom side of the page
     * @exception PageServiceException
     *            if a dynamic XFA document is passed while XFA checking is
     *            enabled, or the operation fails.
     * @exception PDFMException
     *            if PDFMDocHandle can't be opened due to incorrect password on
     *            PDF/encrypted PDF
     * @exception IOException
     *            any IO errors.
     *  
     */
    public void setBleedBox(PDFMDocHandle pdfm,
            PageSet pageSet, Alternation alternation, LengthSpecifier left,
            LengthSpecifier top, LengthSpecifier right,
            LengthSpecifier bottom) throws PageServiceException,
            PDFMException, IOException {
        double l, t, r, b;
        final String methodName = "setBleedBox";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. If pdf is a dynamic XFA, throw PageServiceException to
            // indicate non operation from PDFM.
            if (checkForXFA && FormUtils.isXFADoc (pdf) &&
                XFAService.isDynamic (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13011_BLEEDBOX_DYNAMICXFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            // 2. Change Bleed Box

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                int pageNum = pageID.getPageNum();
                if (alternation.usePage(pageNum)) {
                    PDFPage page = pageID.getPDFPage();
                    ASRectangle bbox = getPhysicalPageSize(page);
                    // This uses the same inset rule as the art box, measured inward from the
                    // visible rectangle.
                    b = bbox.bottom() + bottom.getLengthInPoints();
                    t = bbox.top() - top.getLengthInPoints();
                    l = bbox.left() + left.getLengthInPoints();
                    r = bbox.right() - right.getLengthInPoints();
                    page.setBleedBox(l, b, r, t);
                }
            }
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Set TrimBox
     * 
     * @param pdfm
     *            PDFMDocHandle whose trim boxes to be adjusted.
     * @param pageSet
     *            PageSet to which this operation to be applied
     * @param alternation
     *            Alternation to even , odd and all pages
     * @param left
     *            TrimBox insert on the left hand side of the page
     * @param top 
     *            TrimBox insert on the top of the page
     * @param right 
     *            TrimBox insert on the right hand side of the page
     * @param bottom 
     *            TrimBox insert on the bottom side of the page
     * @exception PageServiceException
     *            if a dynamic XFA document is passed while XFA checking is
     *            enabled, or the operation fails.
     * @exception PDFMException
     *            if PDFMDocHandle can't be opened due to incorrect password on
     *            PDF/encrypted PDF
     * @exception IOException
     *            any IO errors.
     *  
     */
    public void setTrimBox(PDFMDocHandle pdfm, PageSet pageSet,
            Alternation alternation, LengthSpecifier left,
            LengthSpecifier top, LengthSpecifier right, LengthSpecifier bottom)
            throws PageServiceException, PDFMException, IOException {
        double l, r, b, t;
        final String methodName = "setTrimBox";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. If pdf is a dynamic XFA, throw PageServiceException to
            // indicate non operation from PDFM.
            if (checkForXFA && FormUtils.isXFADoc (pdf) &&
                XFAService.isDynamic (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13012_TRIMBOX_DYNAMICXFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            // 2. Change Trim Box

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            PDFPage page;
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                int pageNum = pageID.getPageNum();
                if (alternation.usePage(pageNum)) {
                    page = pageID.getPDFPage();
                    ASRectangle bbox = getPhysicalPageSize(page);
                    // This uses the same inset rule as the art box, measured inward from the
                    // visible rectangle.
                    b = bbox.bottom() + bottom.getLengthInPoints();
                    t = bbox.top() - top.getLengthInPoints();
                    l = bbox.left() + left.getLengthInPoints();
                    r = bbox.right() - right.getLengthInPoints();
                    page.setTrimBox(l, b, r, t);
                }
            }
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Returns the visible rectangle used as the base for the art, bleed and trim boxes. A missing
     * crop box falls back to the media box. Rotation is not applied.
     */
    private ASRectangle getPhysicalPageSize(PDFPage page)
            throws PDFException {
        // Calculate the visible rectangle from Media Box and Crop Box
        PDFRectangle mediaBox = page.getMediaBox();
        double c_bottom, c_top, c_left, c_right;
        c_bottom = mediaBox.bottom();
        c_top = mediaBox.top();
        c_left = mediaBox.left();
        c_right = mediaBox.right();
        PDFRectangle cropBox = page.getCropBox();
        if (cropBox == null) {
            return mediaBox.getRectangle();
        } else {
            // Compute the intersection of MediaBox and CropBox
            if (cropBox.bottom() > c_bottom) {
                c_bottom = cropBox.bottom();
            }
            if (cropBox.top() < c_top) {
                c_top = cropBox.top();
            }
            if (cropBox.left() > c_left) {
                c_left = cropBox.left();
            }
            if (cropBox.right() < c_right) {
                c_right = cropBox.right();
            }

            ASRectangle bbox = new ASRectangle(c_left, c_bottom, c_right,
                    c_top);

            return bbox;
        }
    }

    /**
     * Set Page orientation, rotate the pages to the proper orientation. The
     * target orientation can be specified as portrait, landscape or any.
     * Pages that already have the requested orientation are left unchanged,
     * unless the orientation is any.
     * 
     * @param pdfm
     *            the PDFMDocHandle whose pages are to be rotated.
     * @param pageSet
     *            PageSet to which this operation to be applied.
     * @param orientation
     *            Orientation value to be maintained
     * @param rotation
     *            target rotation
     * @throws PageServiceException
     *             if an XFA document is passed while XFA checking is enabled,
     *             or the operation fails.
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             PDF/encrypted PDF.
     *  
     */
    public void setOrientation(PDFMDocHandle pdfm,
            PageSet pageSet, Orientation orientation, Rotation rotation)
            throws PageServiceException, PDFMException, IOException {
        final String methodName = "setOrientation";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. If pdf is a XFA, throw PageServiceException to indicate non
            // operation from PDFM.
            if (checkForXFA && FormUtils.isXFADoc (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13008_PAGE_ORIENTATION_XFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                PDFPage page = pageID.getPDFPage();
                Orientation pageOrientation = Orientation.newInstance(page);
                // Any rotates every page. Otherwise only pages whose current orientation differs
                // from the requested one are rotated. The page rotation is replaced, not added to.
                if (orientation == Orientation.Any
                        || orientation != pageOrientation)
                    page.setRotation(PDFRotation.getInstance(rotation
                            .getValue()));
            }
        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Set Page rotation
     * 
     * @param pdfm
     *            the PDFMDocHandle whose pages are to be rotated
     * @param pageSet
     *            PageSet to which this operation to be applied
     * @param rotation
     *            target rotation
     * @throws PageServiceException
     *             if an XFA document is passed while XFA checking is enabled,
     *             or the operation fails.
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             PDF/encrypted PDF.
     *  
     */
    public void setRotation(PDFMDocHandle pdfm,
            PageSet pageSet, Rotation rotation) throws PageServiceException,
            PDFMException, IOException {
        final String methodName = "setRotation";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. XFA restricted API.
            if (checkForXFA && FormUtils.isXFADoc (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13008_PAGE_ORIENTATION_XFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            Iterator iterator = pageSet.getPageIDIterator(pdf);
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                PDFPage page = pageID.getPDFPage();
                PDFRectangle mediaBox = page.getMediaBox();
                PDFRotation current = page.getRotation();
                PDFRectangle cropBox = page.getCropBox();

                // Need to swap parameters of media box and crop box
                int curR = current.getValue();
                int newR = rotation.getValue();
                // The box coordinates are swapped only when the page moves between upright (0/180)
                // and sideways (90/270). For example, a media box of 0,0,612,792 becomes
                // 0,0,792,612. Turning 0 to 180, or 90 to 270, keeps the boxes as they are.
                if (((curR == 0 || curR == 180) && (newR == 90 || newR == 270))
                        || ((curR == 90 || curR == 270) && (newR == 0 || newR == 180))) {
                    page.setMediaBox(mediaBox.lly(), mediaBox.llx(), mediaBox
                            .ury(), mediaBox.urx());
                    page.setCropBox(cropBox.lly(), cropBox.llx(), cropBox.ury(),
                            cropBox.urx());
                }
                // The rotation is set for every page in the set, including pages that already have
                // it.
                page.setRotation(PDFRotation.getInstance(rotation.getValue()));
            }
        } catch (PDFException e) {
            // encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Returns the Map of pages with each orientation. The key is a
     * {@link Orientation} object representing the orientation,and the value
     * is the {@link PageSet} whose elements all have the orientation
     * specified in the key.
     * 
     * @param pdfm
     *            NON NULL PDFMDocHandle whose pages orientations to be returned
     * @return Map Map of all Orientation and page sets, where value of
     *         "key" represents {@link Orientation} and value a PageSet of
     *         pages matching same orientation
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying PDF
     *             toolkit
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             PDF/encrypted PDF.
     *  
     */
    public Map getPageOrientations(PDFMDocHandle pdfm)
            throws PageServiceException, IOException, PDFMException {
        final String methodName = "getPageOrientations(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, pdfm);

        Map pageOrientations = null;
        try {
            PageObjectGetter pageObjectGetter = new OrientationGetter();
            pageOrientations = hashPages(pdfm, pageObjectGetter);
        } finally {
            sLogger.exiting(sClassName, methodName, pageOrientations);
        }
        return pageOrientations;
    }

    /**
     * Returns the Map of pages with each unique rotation. The key is an Integer
     * object representing the page rotation, and the value is the PageSet whose
     * elements all have the rotation specified in the key.
     * 
     * @param pdfm
     *            NON NULL PDFMDocHandle whose pages rotations to be returned
     * @return Map Map of Page rotations (an Integer in degrees) as key ,and
     *         PageSet as value. 
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying PDF
     *             toolkit
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             PDF/encrypted PDF.
     *  
     */
    public Map getPageRotations(PDFMDocHandle pdfm)
            throws PageServiceException, IOException, PDFMException {
        final String methodName = "getPageRotations(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, pdfm);

        Map pageRotations = null;
        try {
            PageObjectGetter pageObjectGetter = new RotationGetter();
            pageRotations = hashPages(pdfm, pageObjectGetter);
        } finally {
            sLogger.exiting(sClassName, methodName, pageRotations);
        }
        return pageRotations;
    }

    /**
     * General transformation for page, scaling, rotation and translation.
     * Essentially enables manipulations, particularly scaling within the page.
     * 
     * @param pdfm
     *            PDFMDocHandle whose page to transform
     * @param pageSet
     *            PageSet to which this operation to be applied.
     * @param scaleX
     *            the specified scale factor in x direction
     * @param scaleY
     *            the specified scale factor in y direction
     * @param x
     *            LengthSpecifier horizontal offset
     * @param y
     *            LengthSpecifier vertical offset
     * @param rotation
     *            target page rotation
     * @throws PageServiceException
     *             if an XFA document is passed while XFA checking is enabled,
     *             or the operation fails.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             encrypted PDF
     * @throws IOException
     *             PDFMDocHandle source IO errors.
     *  
     */
    public void transform(PDFMDocHandle pdfm, PageSet pageSet,
            double scaleX, double scaleY, LengthSpecifier x,
            LengthSpecifier y, Rotation rotation)
            throws PageServiceException, PDFMException, IOException {
        final String methodName = "transform";
        sLogger.entering(sClassName, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try {

            // 1. XFA restricted API.
            if (checkForXFA && FormUtils.isXFADoc (pdf)) {
                String msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S13009_PAGE_TRANSFORM_XFA_FAILURE,
                                pdfm.getName());
                throw new PageServiceException(msg);
            }

            // The offsets are converted to points once, and the same offset applies to every page.
            double tX = x.getLengthInPoints();
            double tY = y.getLengthInPoints();
            Iterator iterator = pageSet.getPageIDIterator(pdf);
            while (iterator.hasNext()) {
                PageID pageID = (PageID) iterator.next();
                PDFPage page = pageID.getPDFPage();
                PMMPageTransformations pageTransformation = new PMMPageTransformations();

                PDFRotation pdfRotation = PDFRotation.getInstance(rotation
                        .getValue());
                // Rotation, scaling and the offset are added to one transformation in this order
                // and applied to the page once. Changing the order changes the result, because the
                // scale and the offset then act on the rotated content.
                rotate(pdf, page, pageTransformation, pdfRotation);
                scale(pdf, page, pageTransformation, scaleX, scaleY);
                pageTransformation.translate(tX, tY);
                pageTransformation.transform(page);
            }
        } catch (PDFException e) {
            // encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    private void rotate(PDFDocument pdf, PDFPage page,
            PMMPageTransformations pageTransformation, PDFRotation pdfRotation)
            throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidParameterException {
        // ROTATE_0 adds nothing to the transformation.
        if (pdfRotation == PDFRotation.ROTATE_0) {
            return; // nothing to do
        }

        PDFRectangle mediaBox = page.getMediaBox();
        PDFRectangle cropBox = page.getCropBox();
        PDFRectangle visibleBox = getVisibleBox(pdf, mediaBox, cropBox);

        // A requested 90 is carried out as a ROTATE_270 content transform. The content first moves
        // so the visible area's lower-left corner is at the origin. After turning, adding the
        // visible width to y puts the rotated content back at that corner.
        if (pdfRotation == PDFRotation.ROTATE_90) {
            double tX = mediaBox.left() - visibleBox.left();
            double tY = mediaBox.bottom() - visibleBox.bottom();
            pageTransformation.translate(tX, tY);
            pageTransformation.rotate(PDFRotation.ROTATE_270);
            tX = visibleBox.left() - mediaBox.left();
            tY = visibleBox.bottom() - mediaBox.bottom();
            tY += visibleBox.width();
            pageTransformation.translate(tX, tY);
        } else if (pdfRotation == PDFRotation.ROTATE_180) {
            // Turning by 180 is done about the centre of the visible area, so the content stays
            // over the same region.
            double xCenter = (visibleBox.left() + visibleBox.right()) / 2.0;
            double yCenter = (visibleBox.bottom() + visibleBox.top()) / 2.0;
            double new_x = mediaBox.left() - xCenter;
            double new_y = mediaBox.bottom() - yCenter;

            pageTransformation.translate(new_x, new_y);
            pageTransformation.rotate(PDFRotation.ROTATE_180);
            pageTransformation.translate(-new_x, -new_y);
        } else if (pdfRotation == PDFRotation.ROTATE_270) {
            // This is the mirror of the 90 case. It uses a ROTATE_90 content transform, and the
            // visible height is added to x instead of the width to y.
            double tX = mediaBox.left() - visibleBox.left();
            double tY = mediaBox.bottom() - visibleBox.bottom();
            pageTransformation.translate(tX, tY);
            pageTransformation.rotate(PDFRotation.ROTATE_90);
            tX = visibleBox.left() - mediaBox.left();
            tY = visibleBox.bottom() - mediaBox.bottom();
            tX += visibleBox.height();
            pageTransformation.translate(tX, tY);
        }
    }

    private void scale(PDFDocument pdf, PDFPage page,
            PMMPageTransformations pageTransformation, double scaleX,
            double scaleY) throws PDFInvalidDocumentException,
            PDFIOException, PDFSecurityException,
            PDFInvalidParameterException {
        PDFRectangle cropBox = page.getCropBox();
        PDFRectangle mediaBox = page.getMediaBox();

        double scaleFactor = scaleX;
        // Nothing is added unless one of the factors differs from 1. Scaling is about the visible
        // area's lower-left corner, so that corner keeps its place.
        if (scaleFactor != 1 || scaleY != 1) {
            PDFRectangle visibleBox = getVisibleBox(pdf, mediaBox, cropBox);
            double tX = mediaBox.left() - visibleBox.left();
            double tY = mediaBox.bottom() - visibleBox.bottom();
            pageTransformation.translate(tX, tY);
            pageTransformation.scale(scaleX, scaleY);
            pageTransformation.translate(-tX, -tY);
        }
    }

    /**
     * Returns the overlap of the media box and crop box as a new rectangle on this document. The
     * size is not clamped, so boxes that do not overlap give an inverted rectangle.
     */
    private PDFRectangle getVisibleBox(PDFDocument pdf,
            PDFRectangle mediaBox, PDFRectangle cropBox)
            throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException {
        double m_llx = mediaBox.llx();
        double m_lly = mediaBox.lly();
        double m_urx = mediaBox.urx();
        double m_ury = mediaBox.ury();

        double c_llx = cropBox.llx();
        double c_lly = cropBox.lly();
        double c_urx = cropBox.urx();
        double c_ury = cropBox.ury();

        // Find out intersection area of Media Box and Crop Box

        double left = 0.0;
        if (c_llx > m_llx) {
            left = c_llx;
        } else {
            left = m_llx;
        }

        double right = 0.0;
        if (c_urx < m_urx) {
            right = c_urx;
        } else {
            right = m_urx;
        }

        double bottom = 0.0;
        if (c_lly > m_lly) {
            bottom = c_lly;
        } else {
            bottom = m_lly;
        }

        double top = 0.0;
        if (c_ury < m_ury) {
            top = c_ury;
        } else {
            top = m_ury;
        }
        return PDFRectangle.newInstance(pdf, left, bottom, right, top);
    }

    /**
     * An interface class for 
     * implementing generic programming like behavior
     *  
     */
    private interface PageObjectGetter {
        /**
         * Each implementation returns the grouping key for one page. hashPages uses it to map keys
         * to page sets.
         */
        public Object get(PDFPage page) throws PageServiceException;
    }

    /**
     * Implementation of PageObjectGetter that returns the size of the PDFPage
     * passed in.
     *  
     */
    private class PageSizeGetter implements PageObjectGetter {
        /**
         * <code>sClassName</code> contains the class name.
         */
        private static final String sClassName = "PageServiceImpl.PageSizeGetter";

        public Object get(PDFPage page) throws PageServiceException {
            final String methodName = "get(PDFPage)";
            sLogger.entering(sClassName, methodName);

            Point2D.Double pageSize = null;
            try {
                // This delegates to getPageSize, so page sizes are the visible, rotated size.
                pageSize = getPageSize(page);  // use static method of outer
                // class
            } finally {
                sLogger.exiting(sClassName, methodName, pageSize);
            }

            return pageSize;
        }
    }

    /**
     * Implementation of PageObjectGetter that returns the crop box of the
     * PDFPage passed in.
     *  
     */
    private class CropBoxGetter implements PageObjectGetter {
        /**
         * <code>sClassName</code> contains the class name.
         */
        private static final String sClassName = "PageServiceImpl.CropBoxGetter";

        public Object get(PDFPage page) throws PageServiceException {
            final String methodName = "get(PDFPage)";
            sLogger.entering(sClassName, methodName);

            Rectangle2D.Double cropBox = null;
            try {
                cropBox = new Rectangle2D.Double();
                PDFRectangle pdfRect = page.getCropBox();

                // The raw crop box is used here, not the overlap with the media box, and it is not
                // rotated. Pages are grouped by their exact crop box.
                cropBox.x = pdfRect.llx();
                cropBox.y = pdfRect.lly();
                cropBox.width = pdfRect.width();
                cropBox.height = pdfRect.height();
            } catch (PDFException e) {
                throw new PageServiceException(e);
            } finally {
                sLogger.exiting(sClassName, methodName, cropBox);
            }

            return cropBox;
        }
    }

    /**
     * Implementation of PageObjectGetter that returns the orientation of the
     * PDFPage passed in.
     *  
     */
    private class OrientationGetter implements PageObjectGetter {
        /**
         * <code>sClassName</code> contains the class name.
         */
        private static final String sClassName = "PageServiceImpl.OrientationGetter";

        public Object get(PDFPage page) throws PageServiceException {
            final String methodName = "get(PDFPage)";
            sLogger.entering(sClassName, methodName);

            Orientation orientation = null;
            try {
                Point2D.Double pageSize = getPageSize(page);
                double left = 0.0;
                double right = pageSize.x;
                double top = pageSize.y;
                double bottom = 0.0;

                // The orientation comes from the displayed size, with rotation applied. A page of
                // 612x792 with /Rotate 90 counts as landscape.
                orientation = Orientation.newInstance(left, right, top, bottom);
            } finally {
                sLogger.exiting(sClassName, methodName, orientation);
            }

            return orientation;
        }

    }

    /**
     * Implementation of PageObjectGetter that returns a Integer corresponding
     * to the page rotation of the PDFPage passed in.
     *  
     */
    private class RotationGetter implements PageObjectGetter {
        /**
         * <code>sClassName</code> contains the class name.
         */
        private static final String sClassName = "PageServiceImpl.RotationGetter";

        public Object get(PDFPage page) throws PageServiceException {
            final String methodName = "get(PDFPage)";
            sLogger.entering(sClassName, methodName);

            Object result = null;
            try {
                PDFRotation pdfRotation = page.getRotation();
                int iRotation = 0;
                // Any rotation other than 90, 180 or 270 is reported as 0.
                if (pdfRotation == PDFRotation.ROTATE_90)
                    iRotation = 90;
                else if (pdfRotation == PDFRotation.ROTATE_180)
                    iRotation = 180;
                else if (pdfRotation == PDFRotation.ROTATE_270)
                    iRotation = 270;

                result = new Integer(iRotation);
            } catch (PDFException e) {
                // Encapuslate the exception in PageServiceException
                throw new PageServiceException(MsgUtil
                        .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                        e);
            } finally {
                sLogger.exiting(sClassName, methodName, result);
            }

            return result;
        }
    }

    /**
     * Groups the pages of a document by the object returned for each page.
     * 
     * @param pdfm
     *            PDFMDocHandle whose pages are to be grouped
     * @param pageObjectGetter
     *            getter producing the grouping key for each page
     * @return Map of grouping keys to the PageSet of pages sharing that key
     * @throws PageServiceException
     *             when an error occurs communicating with the underlying PDF
     *             toolkit
     * @throws IOException
     *             if PDFMDocHandle source IO errors.
     * @throws PDFMException
     *             if PDFMDocHandle can't be opened due to incorrect password on
     *             PDF/encrypted PDF.
     */
    private Map hashPages(PDFMDocHandle pdfm,
            PageObjectGetter pageObjectGetter) throws PageServiceException,
            IOException, PDFMException {
        final String methodName = "hashPages";
        sLogger.entering(sClassName, methodName);

        HashMap pageSizes = null;
        PDFDocument pdf = pdfm.acquirePDF();
        try {
            // A LinkedHashMap keeps the groups in the order their first page appears. Pages are
            // grouped by key equality, so the key's equals and hashCode decide which pages share a
            // group. Point2D, Rectangle2D and Integer compare by value.
            pageSizes = new LinkedHashMap(); // in order to maintain groups in order discovered, and not determined by key.

            PDFPageTree pageTree = pdf.requirePages();
            int page_count = pageTree.getNumPages();

            // 1. Generate Map
            PDFPage pdfPage = null;
            for (int iPage = 0; iPage < page_count; iPage++) {
                pdfPage = pageTree.getPage(iPage);
                Object pageObject = pageObjectGetter.get(pdfPage);
                // With no pages the loop does not run, and the result is an empty map, not null.
                PageSet pageSet = (PageSet) pageSizes.get(pageObject);
                if (pageSet == null) {
                    // Every group's set is bound to the document that was read, and the pages are
                    // added to it as they are found.
                    pageSet = new PageSet("");
                    pageSet.setDocument(pdf);
                    pageSizes.put(pageObject, pageSet);
                }
                // The page tree is zero-based, while PageSet page numbers are one-based.
                pageSet.addPage(iPage + 1);
            }

        } catch (PDFException e) {
            // Encapuslate the exception in PageServiceException
            throw new PageServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);

        } finally {
            // The document is released even when a getter throws part way through. The map built
            // so far is then not returned.
            pdfm.releasePDF();

            sLogger.exiting(sClassName, methodName, pageSizes);
        }

        return pageSizes;
    }
}
