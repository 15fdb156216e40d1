package com.adobe.internal.pdfm.multimedia;

import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDetails;

/**
 * Details of a rich media file to add to a document: the page it goes on and the place and size
 * of its annotation there, in points.
 */
public class RichMediaDetails extends EmbeddedFileDetails
{
	private int page;
	private double xPoint;
	private double yPoint;
	private double width;
	private double height;

	/**
	 * page is 1-based. x and y place the annotation, and width and height size it, all in points
	 * (1/72 inch). For example, 72, 72, 144, 144 places a two-inch box one inch in from the page's
	 * left and bottom edges.
	 */
	public RichMediaDetails(String fileName, int page, double xPoint, double yPoint, double width, double height)
	{
		super(fileName);
		this.page = page;
		this.xPoint = xPoint;
		this.yPoint = yPoint;
		this.width = width;
		this.height = height;
	}

	/**
	 * @return Returns the 1-based page number.
	 */
	public int getPage()
	{
		return page;
	}

	public double getXPoint()
	{
		return xPoint;
	}

	public double getYPoint()
	{
		return yPoint;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
}
