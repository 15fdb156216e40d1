/*
 * Holds one attachment icon's name, width, height and a PDF content stream of drawing operators,
 * and builds a shared list of four preset icons. getIconList creates that list on its first call,
 * filling each icon through its setters, and returns the same list on later calls. Icons made any
 * other way start with a null name and stream and zero sizes until their setters run. The buffers
 * and the list are passed by reference, so changes made through any getter are seen by every later
 * caller.
 */
package com.adobe.internal.pdfm.attachments;

import java.util.ArrayList;

/**
 * This class represents an icon as used in attachments. It stores details about the icon like the name, 
 * width and height and the appearance stream.

 */
public class AttachmentIcon
{
   /**
    * An ArrayList holding the 4 default icons for attachments.
    */
   private static ArrayList iconList = null;
   
   /**
    * getter for the list of icons provided by 
    * default.
    * This method creates an array list the first time 
    * it is used. In this list, currently the 4 default icons 
    * that are required for the attachments functionality can be stored. 
    * @return ArrayList of icons provided by default.  
    */
   public static synchronized ArrayList getIconList() 
    {	
	   // The list is built lazily; the method is synchronized, so only one thread builds it and
	   // others see it filled. The list is then shared and can be changed by any
	   // caller.
	   if (iconList == null)
       {
 		    // Initial capacity 4 matches the four icons added below, though the list still grows
 		    // if more are added.
 		    iconList = new ArrayList(4);

 		    // Pushpin
		    AttachmentIcon pushPin = new AttachmentIcon();
		    // The name must match the text other code compares against; AttachmentDetails also
		    // defaults its icon field to this same Pushpin text.
		    pushPin.setIconName("Pushpin");
    		// Width and height are literals stored beside the stream, not computed from its
    		// coordinates.
    		pushPin.setIconWidth(14d);
		    pushPin.setIconHeight(20d);
		    StringBuffer iBuf = new StringBuffer();
		    // Each appended piece ends with a space so operands and operators stay apart once
		    // joined; rg sets the RGB fill colour to (0.25, 0.333328, 1) and 0 G sets a black
		    // stroke.
		    iBuf.append("0.25 0.333328 1 rg 0 G ");
   		    // Graphics state set here: flatness 0, line width 0.61, miter limit 4, round line
   		    // join, butt cap, and an empty dash array, which gives solid lines.
   		    iBuf.append("0 i 0.61 w 4 M 1 j 0 J []0 d  ");
		    // m starts a subpath and l adds straight segments; B then fills and strokes this
		    // three-point shape.
		    iBuf.append("6.63 6.35 m ");
		    iBuf.append("7.04 0.36 l ");
		    iBuf.append("7.40 6.35 l ");
		    iBuf.append("B ");
		    // c, v and y add Bézier curves, where v and y reuse the current point or the end point
		    // as one control point; h closes the outline before B paints it.
		    iBuf.append("11.95 19.58 m ");
		    iBuf.append("12.63 19.53 9.78 16.31 y ");
		    iBuf.append("9.78 10.26 l ");
		    iBuf.append("14.37 7.11 13.51 6.42 v ");
		    iBuf.append("12.74 6.16 1.40 6.22 0.52 6.41 c ");
		    iBuf.append("-0.51 7.17 4.33 10.25 y ");
 		    iBuf.append("4.33 16.31 l ");
		    iBuf.append("1.42 19.58 2.16 19.58 v ");
		    iBuf.append("2.91 19.58 11.27 19.63 11.95 19.58 c ");
		    iBuf.append("h ");
 		    iBuf.append("B ");
		    // Line width drops to 0.20 for the two open paths that follow; S strokes without
		    // filling, so they are not closed with h.
		    iBuf.append("0.20 w  ");
		    iBuf.append("4.31 16.39 m ");
		    iBuf.append("6.08 16.21 7.08 16.22 v ");
		    iBuf.append("8.02 16.23 9.65 16.39 y ");
		    iBuf.append("S ");
		    iBuf.append("4.53 10.11 m ");
		    iBuf.append("6.16 10.28 7.29 10.28 v ");
		    iBuf.append("8.40 10.29 9.86 10.11 y ");
		    iBuf.append("S ");

		    pushPin.setAppearanceStream(iBuf);
		    // Inserting at an explicit index works only because the list already holds exactly
		    // that many items; adding index 2 while the size is 1 would throw
		    // IndexOutOfBoundsException.
		    iconList.add(0, pushPin);

    		// Paperclip
		    AttachmentIcon paperClip = new AttachmentIcon();
		    paperClip.setIconName("Paperclip");
    		paperClip.setIconWidth(7d);
		    paperClip.setIconHeight(17d);
		    // A new buffer is needed because pushPin keeps a reference to the old one; appending
		    // to it would change the Pushpin stream as well.
		    iBuf = new StringBuffer();
		    // Same fill colour, black stroke and graphics state as the pushpin, except for line
		    // width 0.59.
		    iBuf.append("0.25 0.333328 1 rg 0 G ");
		    iBuf.append("0 i 0.59 w 4 M 1 j 0 J []0 d  ");
    		// One closed outline of curves and straight segments, painted once by the B below.
    		iBuf.append("0.51 13.63 m ");
    		iBuf.append("0.51 13.25 0.48 4.38 0.48 3.74 c ");
    		iBuf.append("0.48 3.29 0.49 1.93 1.38 1.05 c ");
    		iBuf.append("1.89 0.55 2.59 0.31 3.45 0.32 c ");
    		iBuf.append("5.46 0.36 6.60 1.61 6.57 3.76 c ");
    		iBuf.append("6.56 4.66 6.57 10.39 6.57 10.45 c ");
    		iBuf.append("6.57 10.70 6.36 10.90 6.11 10.90 c ");
    		iBuf.append("5.86 10.90 5.65 10.70 5.65 10.44 c ");
    		iBuf.append("5.65 10.21 5.64 4.66 5.65 3.75 c ");
    		iBuf.append("5.67 2.09 4.95 1.27 3.44 1.24 c ");
    		iBuf.append("2.83 1.23 2.35 1.39 2.03 1.71 c ");
    		iBuf.append("1.40 2.32 1.40 3.39 1.40 3.75 c ");
    		iBuf.append("1.40 4.37 1.43 13.24 1.43 13.63 c ");
    		iBuf.append("1.43 13.97 1.52 15.65 3.03 15.65 c ");
    		iBuf.append("3.91 15.65 4.29 15.09 4.29 13.77 c ");
    		iBuf.append("4.29 13.63 l ");
    		iBuf.append("4.30 13.30 4.28 9.30 4.27 7.24 c ");
    		iBuf.append("4.27 7.23 4.27 7.22 4.27 7.21 c ");
    		iBuf.append("4.28 7.00 4.25 6.32 3.96 6.03 c ");
    		iBuf.append("3.87 5.94 3.76 5.89 3.60 5.90 c ");
    		iBuf.append("2.85 5.91 2.86 7.23 2.86 7.24 c ");
    		iBuf.append("2.84 10.81 l ");
    		iBuf.append("2.83 11.07 2.63 11.27 2.37 11.27 c ");
    		iBuf.append("2.12 11.27 1.92 11.06 1.92 10.81 c ");
    		iBuf.append("1.94 7.24 l ");
    		iBuf.append("1.93 6.47 2.26 5.00 3.59 4.98 c ");
    		iBuf.append("3.99 4.97 4.35 5.12 4.62 5.40 c ");
    		iBuf.append("5.21 6.01 5.20 7.06 5.19 7.24 c ");
    		iBuf.append("5.19 7.50 5.22 13.24 5.20 13.66 c ");
    		iBuf.append("5.20 13.77 l ");
    		iBuf.append("5.21 14.92 4.92 15.61 4.51 16.03 c ");
    		iBuf.append("4.08 16.45 3.53 16.57 3.03 16.57 c ");
    		iBuf.append("1.05 16.57 0.52 14.72 0.51 13.63 c ");
    		iBuf.append("h ");
    		iBuf.append("B ");
		    paperClip.setAppearanceStream(iBuf);
		    iconList.add(1, paperClip);

    		// Graph
		    AttachmentIcon graph = new AttachmentIcon();
		    graph.setIconName("Graph");
    		graph.setIconWidth(20d);
		    graph.setIconHeight(20d);
		    iBuf = new StringBuffer();
		    // White fill (1 1 1 rg) is used for the background rectangle from (0.27, 0.24) to
		    // (19.65, 19.62), closed by h and painted by B.
		    iBuf.append("1 1 1 rg 0 G ");
		    iBuf.append("0 i 0.39 w 4 M 1 j 0 J []0 d  ");
		    iBuf.append("19.65 0.24 m ");
		    iBuf.append("0.27 0.24 l ");
		    iBuf.append("0.27 19.62 l ");
		    iBuf.append("19.65 19.62 l ");
		    iBuf.append("19.65 0.24 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    // Fill returns to the RGB colour used by the other icons for four rectangles that all
		    // start at y 1.35 and are 3.09 or 3.10 wide, e.g. 9.43 minus 6.34.
		    iBuf.append("0.25 0.333328 1 rg 0 G ");
		    iBuf.append("9.43 1.35 m ");
		    iBuf.append("6.34 1.35 l ");
		    iBuf.append("6.34 10.24 l ");
		    iBuf.append("9.43 10.24 l ");
		    iBuf.append("9.43 1.35 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("4.98 1.35 m ");
		    iBuf.append("1.89 1.35 l ");
		    iBuf.append("1.89 14.53 l ");
		    iBuf.append("4.98 14.53 l ");
		    iBuf.append("4.98 1.35 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("13.88 1.35 m ");
		    iBuf.append("10.79 1.35 l ");
		    iBuf.append("10.79 17.60 l ");
		    iBuf.append("13.88 17.60 l ");
		    iBuf.append("13.88 1.35 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("18.34 1.35 m ");
		    iBuf.append("15.24 1.35 l ");
		    iBuf.append("15.24 13.16 l ");
		    iBuf.append("18.34 13.16 l ");
		    iBuf.append("18.34 1.35 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    // The second set repeats the four rectangles shifted by -0.54 in x and +0.55 in y, so
		    // (9.43, 1.35) becomes (8.89, 1.90); because it is drawn later, it covers part of the
		    // first set.
		    iBuf.append("0.25 0.333328 1 rg ");
		    iBuf.append("8.89 1.90 m ");
		    iBuf.append("5.79 1.90 l ");
		    iBuf.append("5.79 10.78 l ");
		    iBuf.append("8.89 10.78 l ");
		    iBuf.append("8.89 1.90 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("4.44 1.90 m ");
		    iBuf.append("1.34 1.90 l ");
		    iBuf.append("1.34 15.07 l ");
		    iBuf.append("4.44 15.07 l ");
		    iBuf.append("4.44 1.90 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("13.34 1.90 m ");
		    iBuf.append("10.25 1.90 l ");
		    iBuf.append("10.25 18.14 l ");
		    iBuf.append("13.34 18.14 l ");
		    iBuf.append("13.34 1.90 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    iBuf.append("17.79 1.90 m ");
		    iBuf.append("14.70 1.90 l ");
		    iBuf.append("14.70 13.70 l ");
		    iBuf.append("17.79 13.70 l ");
		    iBuf.append("17.79 1.90 l ");
		    iBuf.append("h ");
		    iBuf.append("B ");
		    graph.setAppearanceStream(iBuf);
		    iconList.add(2, graph);

    		// Tag
		    AttachmentIcon tag = new AttachmentIcon();
		    tag.setIconName("Tag");
    		tag.setIconWidth(20d);
		    tag.setIconHeight(16d);
		    iBuf = new StringBuffer();
		    // No stroke colour or line style is set yet, because this first copy of the outline is
		    // painted with f, which fills only.
		    iBuf.append("0.25 0.333328 1 rg ");
		    iBuf.append("0 i  ");
		    iBuf.append("18.32 15.63 m ");
		    iBuf.append("5.48 15.63 l ");
		    iBuf.append("4.78 15.63 4.41 15.03 y ");
		    iBuf.append("1.75 9.23 l ");
		    iBuf.append("1.54 8.89 1.44 8.44 1.44 8.00 c ");
		    iBuf.append("1.44 7.97 l ");
		    iBuf.append("1.44 7.54 1.54 7.09 1.75 6.75 c ");
		    iBuf.append("4.42 0.94 l ");
		    iBuf.append("4.78 0.35 5.48 0.35 v ");
		    iBuf.append("18.32 0.35 l ");
		    iBuf.append("19.02 0.35 19.58 0.95 19.58 1.69 c ");
		    iBuf.append("19.58 14.29 l ");
		    iBuf.append("19.58 15.03 19.02 15.63 18.32 15.63 c ");
		    iBuf.append("3.73 7.00 m ");
		    iBuf.append("3.18 7.00 2.74 7.44 2.74 7.98 c ");
		    iBuf.append("2.74 8.52 3.18 8.96 3.73 8.96 c ");
		    iBuf.append("4.28 8.96 4.72 8.52 4.72 7.98 c ");
		    iBuf.append("4.72 7.44 4.28 7.00 3.73 7.00 c ");
		    iBuf.append("h ");
		    iBuf.append("f ");
		    // The same outline and small closed shape are repeated here and stroked in black at
		    // width 0.59, so fill and stroke happen as two passes instead of one B.
		    iBuf.append("0 G ");
		    iBuf.append("0.59 w 4 M 1 j 0 J []0 d  ");
		    iBuf.append("18.32 15.63 m ");
		    iBuf.append("5.48 15.63 l ");
		    iBuf.append("4.78 15.63 4.41 15.03 y ");
		    iBuf.append("1.75 9.23 l ");
		    iBuf.append("1.54 8.89 1.44 8.44 1.44 8.00 c ");
		    iBuf.append("1.44 7.97 l ");
		    iBuf.append("1.44 7.54 1.54 7.09 1.75 6.75 c ");
		    iBuf.append("4.42 0.94 l ");
		    iBuf.append("4.78 0.35 5.48 0.35 v ");
		    iBuf.append("18.32 0.35 l ");
		    iBuf.append("19.02 0.35 19.58 0.95 19.58 1.69 c ");
		    iBuf.append("19.58 14.29 l ");
		    iBuf.append("19.58 15.03 19.02 15.63 18.32 15.63 c ");
		    iBuf.append("3.73 7.00 m ");
		    iBuf.append("3.18 7.00 2.74 7.44 2.74 7.98 c ");
		    iBuf.append("2.74 8.52 3.18 8.96 3.73 8.96 c ");
		    iBuf.append("4.28 8.96 4.72 8.52 4.72 7.98 c ");
		    iBuf.append("4.72 7.44 4.28 7.00 3.73 7.00 c ");
		    iBuf.append("h ");
		    iBuf.append("S ");
		    // 0 g sets a black fill for three thin rounded bars, each filled with f; the third
		    // ends at x 14.16 instead of 16.50, so it is shorter.
		    iBuf.append("0 g ");
		    iBuf.append("7.52 11.86 m ");
		    iBuf.append("7.40 11.86 7.30 11.71 7.30 11.53 c ");
		    iBuf.append("7.30 11.34 7.40 11.19 7.52 11.19 c ");
		    iBuf.append("16.28 11.19 l ");
		    iBuf.append("16.40 11.19 16.50 11.34 16.50 11.53 c ");
		    iBuf.append("16.50 11.71 16.40 11.86 16.28 11.86 c ");
		    iBuf.append("7.52 11.86 l ");
		    iBuf.append("h ");
		    iBuf.append("f ");
		    iBuf.append("7.52 8.30 m ");
		    iBuf.append("7.40 8.30 7.30 8.15 7.30 7.96 c ");
		    iBuf.append("7.30 7.78 7.40 7.63 7.52 7.63 c ");
		    iBuf.append("16.28 7.63 l ");
		    iBuf.append("16.40 7.63 16.50 7.78 16.50 7.96 c ");
		    iBuf.append("16.50 8.15 16.40 8.30 16.28 8.30 c ");
		    iBuf.append("7.52 8.30 l ");
		    iBuf.append("h ");
		    iBuf.append("f ");
		    iBuf.append("7.52 4.74 m ");
		    iBuf.append("7.40 4.74 7.30 4.59 7.30 4.40 c ");
		    iBuf.append("7.30 4.21 7.40 4.06 7.52 4.06 c ");
		    iBuf.append("13.94 4.06 l ");
		    iBuf.append("14.06 4.06 14.16 4.21 14.16 4.40 c ");
		    iBuf.append("14.16 4.59 14.06 4.74 13.94 4.74 c ");
		    iBuf.append("7.52 4.74 l ");
		    iBuf.append("h ");
		    iBuf.append("f ");
		    // Two open curves and a small closed shape are stroked last, still using the black
		    // stroke and 0.59 width set earlier.
		    iBuf.append("3.03 8.77 m ");
		    iBuf.append("3.47 8.41 3.32 7.89 v ");
		    iBuf.append("3.17 7.36 1.16 7.29 0.68 6.30 c ");
		    iBuf.append("0.20 5.30 0.68 2.90 y ");
		    iBuf.append("S ");
		    iBuf.append("2.45 1.90 m ");
		    iBuf.append("1.08 5.77 0.68 7.47 v ");
		    iBuf.append("0.33 8.96 1.71 9.16 y ");
		    iBuf.append("S ");
		    iBuf.append("1.28 6.43 m ");
		    iBuf.append("1.28 6.32 1.08 6.24 0.83 6.24 c ");
		    iBuf.append("0.58 6.24 0.38 6.32 0.38 6.43 c ");
		    iBuf.append("0.38 6.54 0.58 6.63 0.83 6.63 c ");
		    iBuf.append("1.08 6.63 1.28 6.54 1.28 6.43 c ");
		    iBuf.append("h ");
		    iBuf.append("S ");
		    tag.setAppearanceStream(iBuf);
		    // Index 3 is the final slot and fills the capacity given when the list was created.
		    iconList.add(3, tag);
       }
            
       // Every call after the first returns this same instance, without copying.
       return iconList;
    }

	/**
	 * @return Returns the appearanceStream.
	 */
	public StringBuffer getAppearanceStream()
	{
		// Returns the stored buffer itself, so appending to it changes this icon's appearance for
		// every holder, including the shared preset list.
		return appearanceStream;
	}

	/**
	 * @param appearanceStream The appearanceStream to set.
	 */
	public void setAppearanceStream(StringBuffer appearanceStream)
	{
		// The caller's buffer is kept rather than a copy, so later edits the caller makes to it
		// show up here.
		this.appearanceStream = appearanceStream;
	}

	/**
	 * @return Returns the iconHeight.
	 */
	public double getIconHeight()
	{
		return iconHeight;
	}

	/**
	 * @param iconHeight The iconHeight to set.
	 */
	public void setIconHeight(double iconHeight)
	{
		this.iconHeight = iconHeight;
	}

	/**
	 * @return Returns the iconName.
	 */
	public String getIconName()
	{
		return iconName;
	}

	/**
	 * @param iconName The iconName to set.
	 */
	public void setIconName(String iconName)
	{
		// No null or empty check is made; the value is kept as given.
		this.iconName = iconName;
	}

	/**
	 * @return Returns the iconWidth.
	 */
	public double getIconWidth()
	{
		return iconWidth;
	}

	/**
	 * @param iconWidth The iconWidth to set.
	 */
	public void setIconWidth(double iconWidth)
	{
		// No range check is made; zero or negative sizes are kept as given.
		this.iconWidth = iconWidth;
	}

	/**
	 * These stay null or 0.0 until their setters are called; getIconList sets all four for each
	 * preset icon.
	 */
	private String iconName;
	private StringBuffer appearanceStream;
	private double iconWidth;
	private double iconHeight;
}
