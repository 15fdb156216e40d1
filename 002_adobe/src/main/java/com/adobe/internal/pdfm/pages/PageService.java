package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.BoundingBox;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.Orientation;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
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

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PageService
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PageService.class);
	private static final String CLASS_NAME = "PageService";
    private static final int REBALANCE_THRESHOLD = 10;

    private boolean checkForXFA;

    public PageService(boolean checkForXFA)
    {
        this.checkForXFA = checkForXFA;
    }

    public int getNumPages(PDFMDocHandle pdfm) throws PDFMException, IOException
    {
        String methodName = "getNumPages(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        // Stays -1 only if no count was read, but in that case an exception is thrown instead of
        // returning.
        int result = -1;
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            PDFPageTree pageTree = pdf.requirePages();
            result = pageTree.getNumPages();
        } catch (PDFException e)
        {
            throw new PageServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                    e);
        } finally
        {
            // Released in finally so every acquirePDF is matched by a release, even when an
            // exception is thrown.
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        return result;
    }

    public void rebalancePageTree(PDFMDocHandle pdfm) throws PDFMException, IOException
    {
        String methodName = "rebalancePageTree(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            rebalancePageTree(pdf);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * The caller owns pdf. This overload does not acquire or release it, which lets the
     * handle-based overload wrap it.
     */
    public void rebalancePageTree(PDFDocument pdf) throws PDFMException, IOException
    {
        String methodName = "rebalancePageTree(PDFDocument)";
        LOGGER.entering(CLASS_NAME, methodName);
        try
        {
            PDFPageTree pageTree = pdf.requirePages();
            int numPages = pageTree.getNumPages();
            // Page trees with fewer than 10 pages are left as they are. Balancing only starts at
            // this threshold.
            if (numPages >= REBALANCE_THRESHOLD)
            {
                pageTree.balancePages();
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE), e);
        } finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    public void setPageSize(
    	PDFMDocHandle pdfm, 
    	PageSet pageSet, 
    	LengthSpecifier width, 
    	LengthSpecifier height, 
    	boolean scaleDown, 
    	boolean scaleUp,
    	AnchorHorzontal anchorH, 
    	AnchorVertical anchorV,
    	Select select)
    	throws IOException, PDFMException
    {
        String methodName = "setPageSize";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

        	// fail condition 1
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                	throw new PageServiceException(
                			MsgUtil.getMsg(PDFMMsgSet.PDFM_S13007_PAGE_SIZE_XFA_FAILURE,
                				pdfm.getName()));
                }             
            }        	

        	Iterator i = pageSet.getPageIDIterator(pdf);
        	while (i.hasNext())
        	{
        		PageID pageID = (PageID) i.next();
        		PDFPage page = pageID.getPDFPage();
        		
        		if (isSelected(page, select))
        		{
        			setPageSize(page, width.getLengthInPoints(), height.getLengthInPoints(),
        				scaleDown, scaleUp, anchorH, anchorV, select);
        		}
        	}
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    private boolean isSelected(PDFPage page, Select select)
    	throws PageServiceException
    {
        // All and Auto take every page. Portrait includes square pages, since a width equal to
        // height counts as portrait. Any other Select value also takes every page.
        if ((select == (Select.All)) || (select == (Select.Auto)))
        {
        	return true;
        }
        else
        {
        	BoundingBox pageSize = getPageSize(page);
        	if (select == (Select.Portrait))
        	{
        		if (pageSize.getURX() <= pageSize.getURY())
        		{
        			return true;
        		}
        		else
        		{
        			return false;
        		}
        	}
        	else if (select == (Select.Landscape))
        	{
        		if (pageSize.getURX() > pageSize.getURY())
        		{
        			return true;
        		}
        		else
        		{
        			return false;
        		}
        	}
        	else
        	{ 
        		return true;
        	}
        }
    }


    public Map getPageSizes(PDFMDocHandle pdfm) throws IOException, PDFMException
    {
        String methodName = "getPageSizes(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        Map result = null;
        try
        {
            PageObjectGetter getter = new PageSizeGetter();
            result = hashPages(pdfm, getter);
        } finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        return result;
    }

	private class PageSizeGetter implements PageObjectGetter
	{
		private static final String CLASS_NAME = PageService.CLASS_NAME + ".PageSizeGetter";

		public Object get(PDFPage page) throws PageServiceException
		{
			String methodName = "get(PDFPage)";
			LOGGER.entering(CLASS_NAME, methodName);
			BoundingBox result = null;
			try
			{
				result = PageService.getPageSize(page);
			} finally
			{
				LOGGER.exiting(CLASS_NAME, methodName, result);
			}
			return result;
		}
	}

	/**
	 * Returns the visual size of a page: the width and height of the media and crop box
	 * intersection, clamped at zero when the boxes do not overlap. At 90 or 270 degrees the two
	 * values are swapped, so for example a 612 by 792 page rotated 90 reports 792 by 612. Callers
	 * compare getURX against getURY to tell portrait from landscape.
	 */
	public static BoundingBox getPageSize(PDFPage page) throws PageServiceException
	{
		String methodName = "getPageSize(PDFPage)";
		LOGGER.entering(CLASS_NAME, methodName, page);
		BoundingBox result = null;
		try
		{
			PDFRectangle mediaBox = page.getMediaBox();
			PDFRectangle cropBox = page.getCropBox();

            // Calculate the largest region contained by both the media and crop boxes.
            double llx = Math.max(mediaBox.llx(), cropBox.llx());
            double lly = Math.max(mediaBox.lly(), cropBox.lly());
            double urx = Math.min(mediaBox.urx(), cropBox.urx());
            double ury = Math.min(mediaBox.ury(), cropBox.ury());

			double width = Math.max(0, urx - llx);
			double height = Math.max(0, ury - lly);
			
			PDFRotation rotation = page.getRotation();
			if (rotation == PDFRotation.ROTATE_90 || rotation == PDFRotation.ROTATE_270)
			{
				double tmp = height;
				height = width;
				width = tmp;
			}
			result = new BoundingBox(width, height);
		} catch (PDFException e)
		{
			throw new PageServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE), e);

		} finally
		{
			LOGGER.exiting(CLASS_NAME, methodName, result);
		}
		return result;
	}
	
	/**
	 * Resizes one page to inWidth by inHeight points, given in the page's visual orientation. It
	 * grows the media box when needed, sets the crop box, then scales and translates the content
	 * so it sits at the requested anchor. Width and height are first adapted to Auto orientation
	 * and then to the page rotation, so the order of those two swaps matters.
	 */
	private void setPageSize(
		PDFPage page, 
		double inWidth, 
		double inHeight,
		boolean scaleDown, 
		boolean scaleUp, 
		AnchorHorzontal inHorizontal,
		AnchorVertical inVertical, 
		Select select)
		throws PDFException, PageServiceException
	{
		double width = inWidth;
		double height = inHeight;
		PDFRectangle rect;
		double m_llx;
		double m_lly;
		double m_urx;
		double m_ury;
		double c_llx;
		double c_lly;
		double c_urx;
		double c_ury;
		double left;
		double right;
		double bottom;
		double top;
		double horzScaling;
		double vertScaling;
		double scaling;
		double transHorz;
		double transVert;

		AnchorHorzontal anchorH = inHorizontal;
		AnchorVertical anchorV = inVertical;
		
		PDFRotation rotation = page.getRotation();
		
		// set the page's dimensions either matching the current orientation or 
		// opposite it
		if (select == (Select.Auto))
		{
			BoundingBox pageSize = getPageSize(page);

			if ( pageSize.getURX() <= pageSize.getURY() )
			{
				// portrait, landscape page, so swap desired width and height
				if ( width > height )
				{
					double tmp = width;
					width = height;
					height = tmp;
				}
			}
			else
			{
				// landscape, portrait page, so swap desired width and height
				if ( width < height )
				{
					double tmp = width;
					width = height;
					height = tmp;
				}			
			}
		}

		// in the case where the rotation is 90 or 270, we need to swap the width and
		// height.  this is because only the graphical object is rotated, the
		// mediabox isn't; so we need to swap the height and width to match
		// the mediabox rather than the visual box
		if (rotation == PDFRotation.ROTATE_90 || rotation == PDFRotation.ROTATE_270)
		{
			double tmp = width;
			width = height;
			height = tmp;
		}

		// if center/middle then don't bother with the anchor rotation as they
		// will remain unchanged
		if (inHorizontal.equals(AnchorHorzontal.Center) && inVertical.equals(AnchorVertical.Middle))
		{
			// don't need to do anything
		}
		else
		{
			// With rotation 0 or an unlisted value, no branch matches and the anchors are used
			// unchanged.
			if (rotation == PDFRotation.ROTATE_90)
			{
				if ( inHorizontal.equals(AnchorHorzontal.Left) )
					anchorV = AnchorVertical.Bottom;
				else if ( inHorizontal.equals(AnchorHorzontal.Center) )
					anchorV = AnchorVertical.Middle;
				else if ( inHorizontal.equals(AnchorHorzontal.Right) )
					anchorV = AnchorVertical.Top;	

				if ( inVertical.equals(AnchorVertical.Top) )
					anchorH = AnchorHorzontal.Left;
				else if ( inVertical.equals(AnchorVertical.Middle) )
					anchorH = AnchorHorzontal.Center;
				else if ( inVertical.equals(AnchorVertical.Bottom) )
					anchorH = AnchorHorzontal.Right;	
			}
			else if (rotation == PDFRotation.ROTATE_180)
			{
				if ( inHorizontal.equals(AnchorHorzontal.Left) )
					anchorH = AnchorHorzontal.Right;
				else if ( inHorizontal.equals(AnchorHorzontal.Center) )
					anchorH = AnchorHorzontal.Center;
				else if ( inHorizontal.equals(AnchorHorzontal.Right) )
					anchorH = AnchorHorzontal.Left;	

				if ( inVertical.equals(AnchorVertical.Top) )
					anchorV = AnchorVertical.Bottom;
				else if ( inVertical.equals(AnchorVertical.Middle) )
					anchorV = AnchorVertical.Middle;
				else if ( inVertical.equals(AnchorVertical.Bottom) )
					anchorV = AnchorVertical.Top;	
			}
			else if (rotation == PDFRotation.ROTATE_270)
			{
				if ( inHorizontal.equals(AnchorHorzontal.Left) )
					anchorV = AnchorVertical.Top;
				else if ( inHorizontal.equals(AnchorHorzontal.Center) )
					anchorV = AnchorVertical.Middle;
				else if ( inHorizontal.equals(AnchorHorzontal.Right) )
					anchorV = AnchorVertical.Bottom;	

				if ( inVertical.equals(AnchorVertical.Top) )
					anchorH = AnchorHorzontal.Right;
				else if ( inVertical.equals(AnchorVertical.Middle) )
					anchorH = AnchorHorzontal.Center;
				else if ( inVertical.equals(AnchorVertical.Bottom) )
					anchorH = AnchorHorzontal.Left;	

			}
		}

		String methodName = "setPageSize";
		LOGGER.entering(CLASS_NAME, methodName);
		
		try
		{
			rect = page.getMediaBox();
			m_llx = rect.llx();
			m_lly = rect.lly();
			m_urx = rect.urx();
			m_ury = rect.ury();
		
			rect = page.getCropBox();
			c_llx = rect.llx();
			c_lly = rect.lly();
			c_urx = rect.urx();
			c_ury = rect.ury();
			
			// Effective visible bounds are the intersection of the crop and media boxes. Scaling
			// and anchoring are measured against this region, not against either box alone.
			left = c_llx;
			if (left < m_llx) left = m_llx;
			right = c_urx;
			if (right > m_urx) right = m_urx;
			bottom = c_lly;
			if (bottom < m_lly) bottom = m_lly ;
			top = c_ury;
			if (top > m_ury) top = m_ury ;
			
			// now that we've found the real bounds of the page (see the logic above)
			// we only do one transformation so we can do all the visual rotation in
			// one transform and the final results here are the page at it's final
			// state with nothing more to do.
			
			// fix up the mediaBox and cropBox
			c_urx = width + left;
			if (m_urx < c_urx) m_urx = c_urx;
			c_ury = height + bottom;
			if (m_ury < c_ury) m_ury = c_ury;
			page.setMediaBox(m_llx, m_lly, m_urx, m_ury);
			page.setCropBox(c_llx, c_lly, c_urx, c_ury);
			
			// define the translations and scaling needed
		
			horzScaling = width / (right - left);
			vertScaling = height / (top - bottom);
			
			// prevent unwanted scaling up and down depending on flags
			scaling = vertScaling;
			if (scaling > horzScaling) scaling = horzScaling ;
			if ((scaling < 1.0) && !(scaleDown)) scaling = 1.0;
			if ((scaling > 1.0) && !(scaleUp)) scaling = 1.0;
		
			transHorz = 0.0;
			// The leftover space after scaling is placed according to the anchor. Left and Bottom
			// leave it at zero, Right and Top put all of it before the content, and Center and
			// Middle split it evenly. With the clamp above the leftover can be negative, which
			// shifts the content past the new edge.
			double scaled_width = (right - left) * scaling;
			if ( anchorH == AnchorHorzontal.Right)
				transHorz = width - scaled_width;
			else if (anchorH == (AnchorHorzontal.Center))
				transHorz = (width - scaled_width) / 2.0;
		
			transVert = 0.0;
			double scaled_height = (top - bottom) * scaling;
			if ( anchorV == AnchorVertical.Top )
				transVert = height - scaled_height;
			else if ( anchorV == AnchorVertical.Middle)
				transVert = (height - scaled_height) / 2.0;
				
			PMMPageTransformations transformer = 
				new PMMPageTransformations();
			
			// do the transformations
			transformer.translate( -left, -bottom);
			transformer.scale(scaling, scaling);
			transformer.translate( left, bottom);
			transformer.translate(transHorz, transVert);
			transformer.transform(page);
		
		} finally
		{
			LOGGER.exiting(CLASS_NAME, methodName);
		}

	}

    public Map getCropBoxes(PDFMDocHandle pdfm) throws IOException, PDFMException
    {
        String methodName = "getCropBoxes(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        Map result = null;
        try
        {
            PageObjectGetter getter = new CropBoxGetter();
            result = hashPages(pdfm, getter);
        } finally
        {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        return result;
    }

	private class CropBoxGetter implements PageObjectGetter
	{
		private static final String CLASS_NAME = PageService.CLASS_NAME + ".CropBoxGetter";
		public Object get(PDFPage page) throws PageServiceException
		{
			String methodName = "get(PDFPage)";
			LOGGER.entering(CLASS_NAME, methodName);
			Rectangle2D.Double result = null;
			try
			{
				result = new Rectangle2D.Double();
				PDFRectangle pdfRect = page.getCropBox();
				Rectangle2D.Double rect = result;
				rect.x = pdfRect.llx();
				rect.y = pdfRect.lly();
				rect.width = pdfRect.width();
				rect.height = pdfRect.height();
			} catch (PDFException e)
			{
				throw new PageServiceException(e);
			} finally
			{
				LOGGER.exiting(CLASS_NAME, methodName, result);
			}
			return result;
		}
	}


    public void setArtBox(
            PDFMDocHandle docHandle,
            PageSet pageSet,
            Alternation alternation,
            LengthSpecifier left,
            LengthSpecifier top,
            LengthSpecifier right,
            LengthSpecifier bottom)
        throws PDFMException, IOException
    {
        String methodName = "setArtBox";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = docHandle.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                    if(XFAService.isDynamic(pdf))
                    {
                        throw new PageServiceException(
                                MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S13010_ARTBOX_DYNAMICXFA_FAILURE,
                                        docHandle.getDisplayName()));
                    }
                }
            }

            // get an iterator of pages we are going to work on
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
                PageID pageID = (PageID) i.next();
                // pageNum: valid range [1..n]
                int pageNum = pageID.getPageNum();

                // pageNum is 1-based, so the alternation decides odd and even pages by the printed
                // page number.
                if (alternation.usePage(pageNum))
                {
                    PDFPage page = pageID.getPDFPage();

                    // Margins are measured inward from the visible physical bounds, not from the
                    // visual orientation. On a page rotated 90, the "left" value therefore trims
                    // what the viewer sees as the bottom. Margins larger than the page produce an
                    // inverted box, and nothing here checks for that.
                    ASRectangle bbox = getPhysicalPageSize(page);

                    // Update object bounding box with cropping
                    double b = bbox.bottom() + bottom.getLengthInPoints();
                    double t = bbox.top() - top.getLengthInPoints();
                    double l = bbox.left() + left.getLengthInPoints();
                    double r = bbox.right() - right.getLengthInPoints();

                    page.setArtBox(l, b, r, t);
                }
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }

    }

    public void setBleedBox(    PDFMDocHandle pdfm,
                                PageSet pageSet,
                                Alternation alternation,
                                LengthSpecifier left,
                                LengthSpecifier top,
                                LengthSpecifier right,
                                LengthSpecifier bottom)
        throws PDFMException, IOException
    {
        String methodName = "setBleedBox";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                    if (XFAService.isDynamic(pdf))
                    {
                        throw new PageServiceException(
                                MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S13011_BLEEDBOX_DYNAMICXFA_FAILURE,
                                        pdfm.getName()));
                    }
                }
            }

            // get an iterator of pages we are going to work on
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
                PageID pageID = (PageID) i.next();
                // pageNum: valid range [1..n]
                int pageNum = pageID.getPageNum();

                // Uses the same 1-based page number and margin rules as setArtBox.
                if (alternation.usePage(pageNum))
                {
                    PDFPage page = pageID.getPDFPage();
                    ASRectangle bbox = getPhysicalPageSize(page);

                    // Update object bounding box with cropping
                    double b = bbox.bottom() + bottom.getLengthInPoints();
                    double t = bbox.top() - top.getLengthInPoints();
                    double l = bbox.left() + left.getLengthInPoints();
                    double r = bbox.right() - right.getLengthInPoints();

                    page.setBleedBox(l, b, r, t);
                }
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }

    }


    public void setTrimBox( PDFMDocHandle pdfm,
                            PageSet pageSet,
                            Alternation alternation,
                            LengthSpecifier left,
                            LengthSpecifier top,
                            LengthSpecifier right,
                            LengthSpecifier bottom)
        throws PDFMException, IOException
    {
        String methodName = "setTrimBox";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                    if (XFAService.isDynamic(pdf))
                    {
                        throw new PageServiceException(
                                MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S13012_TRIMBOX_DYNAMICXFA_FAILURE,
                                        pdfm.getName()));
                    }
                }
            }

            // get an iterator of pages we are going to work on
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
                PageID pageID = (PageID) i.next();
                // pageNum: valid range [1..n]
                int pageNum = pageID.getPageNum();

                // Uses the same 1-based page number and margin rules as setArtBox.
                if (alternation.usePage(pageNum))
                {
                    PDFPage page = pageID.getPDFPage();
                    ASRectangle bbox = getPhysicalPageSize(page);

                    // Update object bounding box with cropping
                    double b = bbox.bottom() + bottom.getLengthInPoints();
                    double t = bbox.top() - top.getLengthInPoints();
                    double l = bbox.left() + left.getLengthInPoints();
                    double r = bbox.right() - right.getLengthInPoints();

                    page.setTrimBox(l, b, r, t);
                }
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }


    /**
     * Get the physical page size (not the orientation!) of the given page.  In
     * other words, ignore the page rotation and return the MediaBox/CropBox
     * dimensions.
     */
    private ASRectangle getPhysicalPageSize(PDFPage page)
        throws PDFException
    {
        // Compute bbox
        PDFRectangle mediaBox = page.getMediaBox();
        double b = mediaBox.bottom();
        double t = mediaBox.top();
        double l = mediaBox.left();
        double r = mediaBox.right();

        PDFRectangle cropBox = page.getCropBox();

        if ( cropBox == null )
        {
            return mediaBox.getRectangle();
        }

        if ( cropBox.bottom() > b )
        {
            b = cropBox.bottom();
        }
        if ( cropBox.top()  < t )
        {
            t = cropBox.top();
        }
        if ( cropBox.left() > l )
        {
            l = cropBox.left();
        }
        if ( cropBox.right()  < r )
        {
            r = cropBox.right();
        }
        ASRectangle bbox = new ASRectangle(l, b, r, t);
        return bbox;
    }


    public void setOrientation(
    		PDFMDocHandle pdfm,
            PageSet pageSet,
            Orientation orientation,
            Rotation rotation)
        throws PDFMException, IOException
    {
        String methodName = "setOrientation";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                	throw new PageServiceException(
        				MsgUtil.getMsg(
        						PDFMMsgSet.PDFM_S13008_PAGE_ORIENTATION_XFA_FAILURE,
        						pdfm.getName()));                }
            } 
            
            // get an iterator of pages to work with
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
            	PageID pageID = (PageID) i.next();
            	PDFPage page = pageID.getPDFPage();

                Orientation pageOrient = Orientation.newInstance(page);

                // With Any, every page in the set is rotated. Otherwise only pages whose current
                // orientation differs from the requested one are rotated. The new value is
                // absolute and is not added to the existing rotation.
                if (orientation == Orientation.Any || orientation != pageOrient)
                {
                    page.setRotation(PDFRotation.getInstance(rotation.getValue()));
                }
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }


    public void setRotation(
    		PDFMDocHandle pdfm,
            PageSet pageSet,
            Rotation rotation)
        throws PDFMException, IOException
    {
        String methodName = "setRotation";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have page
            // modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
                if (FormUtils.isXFADoc(pdf))
                {
                    throw new PageServiceException(
                            MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S13008_PAGE_ORIENTATION_XFA_FAILURE,
                                    pdfm.getName()));
                }
            }

            // get an iterator of pages to work with
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
                PageID pageID = (PageID) i.next();
                PDFPage page = pageID.getPDFPage();

                PDFRectangle mediaBox = page.getMediaBox();
                PDFRotation rotate = page.getRotation();
                PDFRectangle cropBox = page.getCropBox();
                int curRotate = rotate.getValue();
                int newRotate = rotation.getValue();
                
                // swap x,y coords if rotate changes
                if( (((curRotate == 0) || (curRotate == 180)) && ((newRotate == 90) || (newRotate == 270))) ||
                    (((curRotate == 90) || (curRotate == 270)) && ((newRotate == 0) || (newRotate == 180))) )
                {
                	page.setMediaBox(mediaBox.lly(), mediaBox.llx(), mediaBox.ury(), mediaBox.urx());
                	page.setCropBox(cropBox.lly(), cropBox.llx(), cropBox.ury(), cropBox.urx());
                }
                                
                page.setRotation(PDFRotation.getInstance(rotation.getValue()));
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }


    public Map getPageOrientations(PDFMDocHandle pdfm) throws IOException, PDFMException
    {
        String methodName = "getPageOrientations(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        Map result = null;
        try
        {
            PageObjectGetter getter = new OrientationGetter();
            result = hashPages(pdfm, getter);
        } finally
        {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        return result;
    }

	private class OrientationGetter implements PageObjectGetter 
	{
		private static final String CLASS_NAME = PageService.CLASS_NAME + ".OrientationGetter";

		public Object get(PDFPage page) throws PageServiceException
		{
			String methodName = "get(PDFPage)";
			LOGGER.entering(CLASS_NAME, methodName);
			Orientation result = null;
            try
            {
                BoundingBox pageSize = PageService.getPageSize(page);

                // Rotation based on the page rotation has already been taken
                // into account in the page size calculation above.
                double left = 0;
                double right = pageSize.getURX();
                double top = pageSize.getURY();
                double bottom = 0;

                result = Orientation.newInstance(left, right, top, bottom);
            }
            finally
            {
                LOGGER.exiting(CLASS_NAME, methodName, result);
            }
            return result;
		}
	}

    public Map getPageRotations(PDFMDocHandle pdfm)
    	throws IOException, PDFMException
    {
        String methodName = "getPageRotations(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        Map result = null;
        try
        {
            PageObjectGetter getter = new RotationGetter();
            result = hashPages(pdfm, getter);
        } finally
        {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        return result;
    }

	private class RotationGetter implements PageObjectGetter
	{
		private static final String CLASS_NAME = PageService.CLASS_NAME + ".RotationGetter";

		public Object get(PDFPage page) throws PageServiceException
		{
			String methodName = "get(PDFPage)";
			LOGGER.entering(CLASS_NAME, methodName);
			Object result = null;
			try
			{
				PDFRotation rotation = page.getRotation();
				int angle = 0;
				if (rotation == PDFRotation.ROTATE_90)
				{
					angle = 90;
				} else if (rotation == PDFRotation.ROTATE_180)
				{
					angle = 180;
				} else if (rotation == PDFRotation.ROTATE_270)
				{
					angle = 270;
				}
				result = new Integer(angle);
			} catch (PDFException e)
			{
				throw new PageServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE), e);

			} finally
			{
				LOGGER.exiting(CLASS_NAME, methodName, result);
			}
			return result;
		}
	}

	public void transform(
			PDFMDocHandle pdfm, 
			PageSet pageSet, 
			double scaleX,
			double scaleY,
			LengthSpecifier x,
			LengthSpecifier y,
			Rotation rotation)
	throws PDFMException, IOException
	{
        String methodName = "transform";
        LOGGER.entering(CLASS_NAME, methodName);
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            // create a new permissions manager and make sure we have 
        	// page modification privileges
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);

            // fail condition
            if (checkForXFA)
            {
            	if (FormUtils.isXFADoc(pdf))
            	{
            		throw new PageServiceException(
            				MsgUtil.getMsg(PDFMMsgSet.PDFM_S13009_PAGE_TRANSFORM_XFA_FAILURE,
                				pdfm.getName()));
            	}
            }        	
         
            // convert paremeters to points as necessary
            double h = x.getLengthInPoints();
            double v = y.getLengthInPoints();

            // get an iterator of pages to work with
            Iterator i = pageSet.getPageIDIterator(pdf);
            while (i.hasNext())
            {
                PageID pageID = (PageID) i.next();
                PDFPage page = pageID.getPDFPage();

                // Each page gets a fresh transformer, so operations never carry over between
                // pages. The order is rotate, then scale, then the translation by (h, v) in
                // points, all applied in one transform call.
                PMMPageTransformations transformer = 
                	new PMMPageTransformations();
                
                PDFRotation pdfRotation = PDFRotation.getInstance(rotation.getValue());
                rotate(pdf, page, transformer, pdfRotation);
                scale(pdf, page, transformer, scaleX, scaleY);
                transformer.translate(h, v);
                
                transformer.transform(page);
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }

	}

	/**
	 * Rotates the page content inside the visible box, which is the media and crop box
	 * intersection. The /Rotate entry is not changed. ROTATE_0 returns without adding any
	 * operation. The transformer's rotation runs opposite to the requested direction, so 90 uses
	 * ROTATE_270 and 270 uses ROTATE_90.
	 */
	private void rotate(
			PDFDocument pdf,
			PDFPage page, 
			PMMPageTransformations transformer, 
			PDFRotation pdfRotation)
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException,
			PDFInvalidParameterException
	{
		if (pdfRotation == PDFRotation.ROTATE_0)
		{
			return;
		}
		
		double new_x;
		double new_y;

		PDFRectangle visibleBox;

		//compute rotation value
		
		//rotation is always about the crop/visible box of the page
		PDFRectangle mediaBox = page.getMediaBox();
		PDFRectangle cropBox = page.getCropBox();
		visibleBox = getVisibleBox(pdf, mediaBox, cropBox);
		
        if (pdfRotation == PDFRotation.ROTATE_90)
        {
        	//create the rotation transformation; the rotation that will occur is 90 degrees
        	//clockwise about the origin. If you look at our coordinate system, page.rotate
        	//rotates the page counterclockwise about the origin. All the translations we
        	//perform below is to account for the fact that page.rotate will occur, and page.rotate
        	//rotates about the origins, while we are about the user space.
      	
        	//compute how much we need to move the media box so that the lower left of the media
        	//box matches that of the visible box (cropbox). If no translation, the lower left
        	//of the media box is at the origin
        	double x_offset = mediaBox.left() - visibleBox.left();
        	double y_offset = mediaBox.bottom() - visibleBox.bottom();
        	
        	{
            	//move the page to the origin
            	transformer.translate(x_offset, y_offset);
            	
            	//now that the lower left of the media box and the visible box match, we now rotate
            	transformer.rotate(PDFRotation.ROTATE_270);
            	
            	//now we need to move the media box so that it's lower left hand corner aligns
            	//with the crop box's lower left hand corner AND any empty space appears on top
            	x_offset = visibleBox.left() - mediaBox.left();
            	y_offset = visibleBox.bottom() - mediaBox.bottom();
            	
            	//since media box will not change size, but the crop box will change height after
            	//rotation, we need to add the crop box's height to the y_offset computation
            	y_offset = y_offset + visibleBox.width();
            	
            	transformer.translate(x_offset, y_offset);
        	}
        }
        else if (pdfRotation == PDFRotation.ROTATE_180)
        {
        	 //the rotation that will occur is 180 degrees about the midpoint of the visible/crop box
        	double x_mid = (visibleBox.left() + visibleBox.right())/2.0;
        	double y_mid = (visibleBox.bottom() + visibleBox.top())/2.0;
        	//now we need to move the midpoint of the mediabox AND mediabox to the origin to perform
        	//the rotation 
        	new_x = mediaBox.left() - x_mid; 
        	new_y = mediaBox.bottom() - y_mid; 
        	transformer.translate(new_x, new_y);
        	
        	//now the crop box and media box have the same middle points
        	//let's rotate the object 
        	transformer.rotate(PDFRotation.ROTATE_180);
        	
        	//now we need to move the media box back to where it was before we rotate the page
        	transformer.translate(-new_x, -new_y);	
        }
        else if (pdfRotation == PDFRotation.ROTATE_270)
        {
        	//the rotation that will occur is 90 degrees counterclockwise about the origin. If you look at our
        	//coordinate system, page.rotate rotates the page clockwise about the origin
        	//most translations below are for the purpose of accounting for the jump from user space
        	//(where the page and origin exists) to actual user space where page.rotate is interpreted
        	
        	double x_offset;
        	double y_offset;
        	
        	//compute how much we need to move the media box so that the lower left of the media
        	//box matches that of the visible box (cropbox). If no translation, the lower left
        	//of the media box is at the origin
        	x_offset = mediaBox.left() - visibleBox.left();
        	y_offset = mediaBox.bottom() - visibleBox.bottom();
        	
        	{
            	//move the page to the origin
            	transformer.translate(x_offset, y_offset);
            	
            	//now that the lower left of the media box and the visible box match, we now rotate
            	transformer.rotate(PDFRotation.ROTATE_90);
            	
            	//now we need to move the media box so that it's lower left hand corner aligns
            	//with the crop box's lower left hand corner AND any empty space appers on the
            	//right (ie move the mediabox lower left corner up and right)
            	x_offset = visibleBox.left() - mediaBox.left();
            	y_offset = visibleBox.bottom() - mediaBox.bottom();
            	
            	//since media box will not change size, but the crop box will change height 
            	//after rotation, we need to add the crop box's height to the x_offset computation
            	x_offset = x_offset + visibleBox.height();
            	
            	transformer.translate(x_offset, y_offset);       		
        	}
        }
	}

	private void scale(
			PDFDocument pdf,
			PDFPage page,
			PMMPageTransformations transformer, 
			double scaleX,
			double scaleY)
	throws 
		PDFInvalidDocumentException, 
		PDFIOException, 
		PDFSecurityException,
		PDFInvalidParameterException
	{
	    double scaling;

		PDFRectangle cropBox = page.getCropBox();
	    PDFRectangle mediaBox = page.getMediaBox();

		//get the scaling factor
        scaling = scaleX;
        // When both scaleX and scaleY are 1.0 no scale operation is added at all.
        if (scaling != 1.0 || scaleY != 1.0) //if user doesn't really want to scale, don't even bother
        {
        	PDFRectangle visibleBox = getVisibleBox(pdf, mediaBox, cropBox);
        	double x_offset = mediaBox.left() - visibleBox.left();
        	double y_offset = mediaBox.bottom() - visibleBox.bottom();
        	
        	//translate page to origin, do the scaling, translate page back
        	transformer.translate(x_offset, y_offset);
        	transformer.scale(scaleX, scaleY);
        	transformer.translate(-x_offset, -y_offset);
        	
        }
    }

	/**
	 * Returns the media and crop box intersection as a new rectangle bound to pdf. If the boxes do
	 * not overlap, the result is inverted, with left greater than right or bottom greater than
	 * top.
	 */
	private PDFRectangle getVisibleBox(
			PDFDocument pdf, 
			PDFRectangle mediaBox, 
			PDFRectangle cropBox) 
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException 
	{
		double m_llx;
		double m_lly;
		double m_urx;
		double m_ury;
		double c_llx;
		double c_lly;
		double c_urx;
		double c_ury;
		double left;
		double right;
		double bottom;
		double top;

		m_llx = mediaBox.llx();
		m_lly = mediaBox.lly();
		m_urx = mediaBox.urx();
		m_ury = mediaBox.ury();
	
		c_llx = cropBox.llx();
		c_lly = cropBox.lly();
		c_urx = cropBox.urx();
		c_ury = cropBox.ury();
		
		//the visible box is defined as the intersection of the media box and
		//the crop box.
		left = 0.0;
		if (c_llx > m_llx) 
		{
			left = c_llx;
		}
		else
		{
			left = m_llx;
		}
		
		right = 0.0;
		if (c_urx < m_urx) 
		{
			right = c_urx;
		}
		else
		{
			right = m_urx;
		}

		bottom = 0.0;
		if (c_lly > m_lly) 
		{
			bottom = c_lly;
		}
		else
		{
			bottom = m_lly;
		}
		
		top = 0.0;
		if (c_ury < m_ury) 
		{
			top = c_ury;
		}
		else
		{
			top = m_ury;
		}
		
		return PDFRectangle.newInstance(pdf, left, bottom, right, top);
	}

    private interface PageObjectGetter
    {
        Object get(PDFPage page) throws PageServiceException;
    }

    /**
     * Groups every page of the document by the value the getter returns for it. Equal values share
     * one PageSet, so the getter's result type must define equals and hashCode by value. A
     * LinkedHashMap keeps keys in order of the first page that produced them, so iteration follows
     * document order. Page numbers added to each set are 1-based: the zero-based index iPage 0
     * becomes page 1. A getter exception propagates and aborts the whole map.
     */
    private Map hashPages(PDFMDocHandle pdfm, PageObjectGetter pageObjectGetter)
            throws IOException, PDFMException
    {
        String methodName = "hashPages";
        LOGGER.entering(CLASS_NAME, methodName);
        HashMap result = null;
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            result = new LinkedHashMap();
            PDFPageTree pageTree = pdf.requirePages();
            int numPages = pageTree.getNumPages();

            for (int iPage = 0; iPage < numPages; iPage++)
            {
                PDFPage page = pageTree.getPage(iPage);
                Object pageObject = pageObjectGetter.get(page);
                // The page object is used as a map key, so pages whose box values are equal end up
                // in the same group.
                PageSet pageSet = (PageSet) result.get(pageObject);
                if (pageSet == null)
                {
                    pageSet = new PageSet("");
                    pageSet.setDocument(pdf);
                    result.put(pageObject, pageSet);
                }
                pageSet.addPage(iPage + 1);
            }
        } catch (PDFException e)
        {
            throw new PageServiceException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE),
                e);
        } finally
        {
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        return result;
    }
}
