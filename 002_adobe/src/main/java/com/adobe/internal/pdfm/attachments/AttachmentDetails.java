package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDetails;
import com.adobe.internal.pdfm.util.FilenameEncodings;

/**
 * Stores various attachment details (filename, description, page in document
 * where attachment annotation occurs, etc.).
 * AttachmentDetails is used for both document-level & page-level attachments.
 * 
 */
public class AttachmentDetails extends EmbeddedFileDetails
{
	/**
	 * Zero is the default until a page is set. Whether pages count from zero or one is decided by
	 * the code that reads this value.
	 */
	private int page = 0;
	private double xPoint = 0.0d;
	private double yPoint = 0.0d;
	private String icon = "Pushpin"; // Pushpin is standard default
	/**
	 * Three components in the 0.0 to 1.0 range. The default {0, 0, 1} matches colorAsString
	 * "blue". The setters do not keep the two in step.
	 */
	private double color[] = { 0.0d, 0.0d, 1.0d }; // RGB for Blue
	private String colorAsString = "blue";
	/**
	 * Opacity runs from 0 to 100, not 0.0 to 1.0, so 100 means fully opaque. Neither the
	 * constructor nor setOpacity checks the range.
	 */
	private double opacity = 100.0d; // 0-100 scale
	private String author = "";

	// Flag for when user is attaching an
	// attachment at a specific point on a page
	private boolean isPageAttachment = false;

	/**
	 * This constructor leaves isPageAttachment false, which makes it a document-level attachment
	 * with the default placement values.
	 */
	public AttachmentDetails(String fileName)
	{
		super(fileName);
	}

	// Null or empty icon, color and author keep their defaults
	public AttachmentDetails(String fileName, FilenameEncodings fileNameEncodings, int page, String icon, double[] color, double opacity, String author,
			double xPoint, double yPoint)
	{
		super(fileName, fileNameEncodings);
		this.page = page;
		if (icon != null && icon.length() > 0)
		{
			this.icon = icon;
		}
		if (color != null)
		{
			// The caller's array is stored as given, not copied, so later changes to it also
			// change this attachment's color.
			this.color = color;
		}
		// Opacity has no "keep default" case. A caller passing 0 gets a fully transparent
		// annotation, not the default of 100.
		this.opacity = opacity;
		if (author != null && author.length() > 0)
		{
			this.author = author;
		}
		this.xPoint = xPoint;
		this.yPoint = yPoint;
		// Only this constructor marks the details as a page attachment. Callers of the
		// one-argument constructor must call setIsPageAttachment(true) themselves.
		isPageAttachment = true;
	}

	/**
	 * @return Returns the page.
	 */
	public int getPage()
	{
		return page;
	}

	/**
	 * @param page
	 *            The page to set.
	 */
	public void setPage(int page)
	{
		this.page = page;
	}

	/**
	 * @return Returns the author.
	 */
	public String getAuthor()
	{
		return author;
	}

	/**
	 * @param author
	 *            The author to set.
	 */
	public void setAuthor(String author)
	{
		// Unlike the constructor, this setter stores null or an empty string as given.
		this.author = author;
	}

	/**
	 * @return Returns the color.
	 */
	public double[] getColor()
	{
		return color;
	}

	/**
	 * @param color
	 *            The color to set.
	 */
	public void setColor(double[] color)
	{
		// The array is stored by reference, and getColor returns that same array, so callers share
		// and can change it.
		this.color = color;
	}

	/**
	 * @return Returns the icon.
	 */
	public String getIcon()
	{
		return icon;
	}

	/**
	 * @param icon
	 *            The icon to set.
	 */
	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	/**
	 * @return Returns the opacity.
	 */
	public double getOpacity()
	{
		return opacity;
	}

	/**
	 * @param opacity
	 *            The opacity to set.
	 */
	public void setOpacity(double opacity)
	{
		this.opacity = opacity;
	}

	/**
	 * @return Returns the xPoint.
	 */
	public double getXPoint()
	{
		return xPoint;
	}

	/**
	 * @param point
	 *            The xPoint to set.
	 */
	public void setXPoint(double point)
	{
		xPoint = point;
	}

	/**
	 * @return Returns the yPoint.
	 */
	public double getYPoint()
	{
		return yPoint;
	}

	/**
	 * @param point
	 *            The yPoint to set.
	 */
	public void setYPoint(double point)
	{
		yPoint = point;
	}

	/**
	 * @return Returns the attach file annotation marker boolean.
	 */
	public boolean isPageAttachment()
	{
		return isPageAttachment;
	}

	/**
	 * @param isPageAttachment
	 *            The attach file annotation to set.
	 */
	public void setIsPageAttachment(boolean isPageAttachment)
	{
		this.isPageAttachment = isPageAttachment;
	}

	/**
	 * @return Returns the colorAsString.
	 */
	public String getColorAsString()
	{
		return colorAsString;
	}

	/**
	 * @param colorAsString
	 *            The colorAsString to set.
	 */
	public void setColorAsString(String colorAsString)
	{
		this.colorAsString = colorAsString;
	}
}
