package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import java.io.IOException;

/**
 *  Holds page dimensions for a page:
 *  media box, crop box, rotation, and
 *  The page width and height are derived from pair of the
 *  the intersection of the MediaBox and CropBox
 */
public class PageDimensions
{

	/**
	 * Boxes are stored unrotated; rotation is applied only when reporting visible width and
	 * height.
	 */
	private PDFRotation rotation;
	private BoundingBox mediaBox;
	private BoundingBox cropBox;

	private PageDimensions(double width, double height, PDFRotation pdfRotation)
	{
		// Width and height arrive as seen on screen; a quarter turn swaps them into page space.
		// For example, 612x792 at 90 degrees stores a 792x612 box.
		if (pdfRotation == PDFRotation.ROTATE_90 || pdfRotation == PDFRotation.ROTATE_270)
		{
			double tmp = width;
			width = height;
			height = tmp;
		}
		rotation = pdfRotation;
		mediaBox = new BoundingBox(width,height);
		cropBox = new BoundingBox(width, height);
	}


	private PageDimensions(BoundingBox mediaBox, BoundingBox cropBox, PDFRotation pdfRotation)
	{
		this.mediaBox = mediaBox;
		this.cropBox = cropBox;
		this.rotation = pdfRotation;
	}

	private PageDimensions(PDFRectangle mediaBox, PDFRectangle cropBox, PDFRotation rot) throws PDFException
	{
		this.mediaBox = new BoundingBox(mediaBox);
		this.cropBox = new BoundingBox(cropBox);
		if (rot == null)
		{
			// A missing page rotation is treated as 0.
			rotation = PDFRotation.ROTATE_0;
		}
		else
		{
			rotation = rot;
		}
	}

    /**
     * Get the page dimensions by the index of the page.
     *
     * @param handle    The doc handle
     * @param index     0-based index
     * @return page dimension for the <code>index</code>-th page in <code>handle</code>
     * @throws PDFException
     * @throws DocumentException
     * @throws IOException
     */
    public static PageDimensions newInstance(PDFMDocHandle handle, int index) throws PDFException, DocumentException, IOException
    {
        PDFDocument pdf = handle.acquirePDF();
        try
        {
            // Index is 0-based here, unlike PageID.
            PDFPage page = pdf.requirePages().getPage(index);
            return new PageDimensions( page.getMediaBox(), page.getCropBox(), page.getRotation() );
        }
        finally
        {
            handle.releasePDF();
        }
    }

    /**
     * Create new dimensions from an existing dimension and rotation value
     *
     * @param existing PageDimensions to copy from
     * @param otherRotation new rotation
     * @return new PageDimensions instance
     * @throws PDFException
     */
    public static PageDimensions newInstance(PageDimensions existing, String otherRotation) throws PDFException
    {
		Rotation rotation = Rotation.getInstance(otherRotation);
		PDFRotation pdfRotation = PDFRotation.getInstance(rotation.getValue());

		PDFRotation orgRotation = existing.getRotation();
    	// Only a change between upright and quarter-turn orientations swaps the box axes; 0 to
    	// 180, or 90 to 270, keeps them.
    	if ((orgRotation == PDFRotation.ROTATE_0 || orgRotation == PDFRotation.ROTATE_180) &&
    		(pdfRotation == PDFRotation.ROTATE_90 || pdfRotation == PDFRotation.ROTATE_270) ||
    		(orgRotation == PDFRotation.ROTATE_90 || orgRotation == PDFRotation.ROTATE_270) &&
    		(pdfRotation == PDFRotation.ROTATE_0 || pdfRotation == PDFRotation.ROTATE_180))
    	{
    		// invert is applied to boxes that other instances may share.
    		return new PageDimensions(existing.mediaBox.invert(), existing.cropBox.invert(), pdfRotation);
    	}
    	return new PageDimensions(existing.mediaBox, existing.cropBox, pdfRotation);
    }

    /**
     * Create a pagedimension instance for the rotation value and current page size
     *
     * @param existing existing page dimensions
     * @param width new width
     * @param height new height
     * @return new PageDimensions instance with new width and height
     */
    public static PageDimensions newInstance(PageDimensions existing, String width, String height)
    {
    	LengthSpecifier length = new LengthSpecifier(width);
    	double dWidth = length.getLengthInPoints();
    	length = new LengthSpecifier(height);
    	double dHeight = length.getLengthInPoints();
    	PDFRotation pdfRotation = existing.getRotation();
    	// Keeps the existing rotation; the given size is the visible size, and both boxes are
    	// reset to it.
    	return new PageDimensions(dWidth, dHeight, pdfRotation);
    }

	public static PageDimensions newInstance(String width, String height, String rotationString) throws PDFException
	{
    	LengthSpecifier length = new LengthSpecifier(width);
    	double dWidth = length.getLengthInPoints();
    	length = new LengthSpecifier(height);
    	double dHeight = length.getLengthInPoints();
    	Rotation rotation = Rotation.getInstance(rotationString);
    	PDFRotation pdfRotation = PDFRotation.getInstance(rotation.getValue());
    	return new PageDimensions(dWidth, dHeight, pdfRotation);
	}

	public PDFRotation getRotation() {
	 	return rotation;
	}

	public BoundingBox getMediaBox()
	{
		return mediaBox;
	}

	public PDFRectangle getMediaBox(PDFDocument pdfDocument) throws PDFException
	{
		return PDFRectangle.newInstance(pdfDocument, mediaBox.getLLX(), mediaBox.getLLY(), mediaBox.getURX(), mediaBox.getURY());
	}

	public BoundingBox getCropBox()
	{
		return cropBox;
	}

	public PDFRectangle getCropBox(PDFDocument pdfDocument) throws PDFException
	{
		return PDFRectangle.newInstance(pdfDocument, cropBox.getLLX(), cropBox.getLLY(), cropBox.getURX(), cropBox.getURY());
	}

	private double getPageWidth()
	{
		// Visible extent is the overlap of MediaBox and CropBox, e.g. media 0..612 with crop
		// 36..700 gives 576. Disjoint boxes give a negative value.
		double lx = Math.max(mediaBox.getLLX(), cropBox.getLLX());
		double ux = Math.min(mediaBox.getURX(), cropBox.getURX());
		return ux - lx;
	}

	private double getPageHeight()
	{
		double ly = Math.max(mediaBox.getLLY(), cropBox.getLLY());
		double uy = Math.min(mediaBox.getURY(), cropBox.getURY());
		return uy - ly;
	}

	public double getVisiblePageWidth()
	{
		// A quarter turn swaps which page axis appears horizontal.
		if (rotation == PDFRotation.ROTATE_90 || rotation == PDFRotation.ROTATE_270)
		{
			return getPageHeight();
		}
		else
		{
			return getPageWidth();
		}
	}

	public double getVisiblePageHeight()
	{
		if (rotation == PDFRotation.ROTATE_90 || rotation == PDFRotation.ROTATE_270)
		{
			return getPageWidth();
		}
		else
		{
			return getPageHeight();
		}
	}


}
