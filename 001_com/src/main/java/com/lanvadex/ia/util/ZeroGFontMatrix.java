package com.lanvadex.ia.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

      /**
       * Shared installer fonts and window geometry, scaled down when the platform's dialog font
       * renders wider than expected.
       */
      public class ZeroGFontMatrix {

      /* font references for main installer */
      static public Font smallFont;		// style 0, size 10
      static public Font bodyFont;		// style 0, size 10
      static public Font boldFont;		// style 1, size 12	
      static public Font headingBoldFont;	// style 1, size 12
      static public Font labelBoldFont;		// style 1, size 12	
      static public Font dialogFont;		// style 0, size 12
      static public Font textFont;		// style 0, size 12
      static public Font baseFont;		// style 0, size 12
      static public Font boldBaseFont;		// style 1, size 12
      static public Font plainFont;		// style 0, size 12
      static public Font boldLargeFont;		// style 1, size 13	
      static public Font largeFont;		// style 0, size 14
      static public Font smallPlainFont;	// style 0, size 10
      static public Font boldFontAlt;	    // style 1, size 12
      static public Font boldSmallFont;	    // style 1, size 10
      static public Font dialogAltFont;	    // style 0, size 12
      static public Font titleFont;	        // style 0, size 16
      static public Font panelFont;		    // style 0, size 12
	
	   static public Font fontSmall;		// style 0, size 10
	   static public Font fontBase;	        // style 0, size 12
      static public Font tinyFont;	         // style 0, size 9 
      static public Font headerFont;	         // style 0, size 14 
      static public Font midFont;	         // style 0, size 12 
	   static public Font metricFont;		// style 0, size 12
	   static public Font fontAlt;	        // style 0, size 12
      static public Font fontAlt2;	        // style 0, size 12
      static public Font monospacedFont;	   // style 0, size 12
      static public Font fontB;	           // style 0, size 12 
      static public Font fontC;	           // style 0, size 12 
      static public Font fontD;	           // style 0, size 10 
      static public Font titleAltFont;	         // style 0, size 16 
      static public Font subtitleFont;	         // style 0, size 14 
      static public Font fontE;	           // style 0, size 12 

      static public int windowWidth;
      static public int windowHeight;
      static public int panelOffset;

      /**
      * get any size adjustment if needed
      * values can be 0, 1, 2
      * if size 0, then adjustment is 0
      * if size 1, then adjustment is 1
      * if size 2, then adjustment is 2
      * 
      */
      private static int sizeAdjust = 0;
      private static int initFlag = 0;
      private static int fontStyle;
      static {
         initFonts();
      }
      
      /**
      * static font instantiation
      * called internally
      * Will need to call this and reset fonts if they change at runtime
      */
      static public void initFonts() {
      
		fontStyle = Font.PLAIN;
      			   
         /**
         * measure a reference string in the dialog font; the wider it is,
         * the more the font sizes get reduced
         */
         Toolkit tk = Toolkit.getDefaultToolkit();
         // The reference text in a 12pt plain Dialog font is measured against 345 pixels: up to 15
         // pixels over gives sizeAdjust 1, more gives 2.
         FontMetrics dialogFontMetrics = tk.getFontMetrics(new java.awt.Font("Dialog",
									       java.awt.Font.PLAIN, 12));
         int trans = 0;
		int max = 345;
			   trans = dialogFontMetrics.stringWidth("I do NOT accept the terms of the License Agreement") - max;
		
         if (trans > 0) {
               if (trans > 15) {
                  sizeAdjust = 2;
               }   else {
                  sizeAdjust = 1;
               }
         }
      
		String defaultFamily = ZeroGFontMatrix.getDefaultFamily();
		String dialogFamily = ZeroGFontMatrix.getDialogFamily();
         // smallFont only ever shrinks by one point, so it stays 9 or 10 while the other sizes
         // drop by sizeAdjust.
         smallFont = new Font(defaultFamily,  Font.PLAIN, 10 - ((sizeAdjust>0) ? 1 : 0));
		tinyFont = new Font(defaultFamily,  Font.PLAIN, 9 - (sizeAdjust));
         bodyFont = smallFont;
         dialogFont = new Font(dialogFamily, Font.PLAIN,  12 - sizeAdjust);
		ZeroGFontMatrix.baseFont = new Font(defaultFamily,  Font.PLAIN, 12 - sizeAdjust);
		ZeroGFontMatrix.boldBaseFont = new Font(defaultFamily,  Font.BOLD, 12 - sizeAdjust);
         largeFont = new Font(defaultFamily,  Font.PLAIN, 14 - sizeAdjust); 
		textFont = baseFont;
		plainFont = baseFont;
		smallPlainFont = smallFont;
         dialogAltFont = dialogFont;
		monospacedFont = new Font("Monospaced",  Font.PLAIN, 12 - sizeAdjust);
		// These fields share the same Font objects, so they change together only when initFonts
		// runs again.
		fontAlt2 = fontB = fontC = baseFont;
		fontE = baseFont;
		
         /**
         * optionally set some flavors of bold
         */
         fontSmall= smallFont;
		fontD = smallFont;
         boldSmallFont = new Font(defaultFamily,  Font.BOLD, 10 - (sizeAdjust));
         boldFont = boldBaseFont;
         headingBoldFont = boldBaseFont;
		labelBoldFont = boldBaseFont;
		boldFontAlt = boldBaseFont;
         boldLargeFont = new Font(defaultFamily,  Font.BOLD, 13 - (sizeAdjust));

		
		// fontStyle is always PLAIN here, so these fonts are plain despite sitting with the bold
		// ones.
		panelFont = new Font(defaultFamily,  fontStyle, 12 - (sizeAdjust));
			headerFont = new Font(defaultFamily,  fontStyle, 14 - (sizeAdjust));
			midFont = new Font(defaultFamily,  fontStyle, 12 - (sizeAdjust));
			titleFont = new Font(dialogFamily,  fontStyle, 16 - (sizeAdjust));
				titleAltFont = new Font(dialogFamily,  fontStyle, 16 - (sizeAdjust));
					subtitleFont = new Font(dialogFamily,  fontStyle, 14 - (sizeAdjust));
			fontBase = baseFont;
				fontAlt = baseFont;	
			metricFont = dialogFont;
				fontAlt2 = baseFont;
			
		
		// save pixel size
		int titleLabelHeight = 0;
		int propPanelHeight = 0;
		
		// get the metrics for the title and panel font and compute the pixel size from them
		FontMetrics fontMetrics = tk.getFontMetrics(titleFont);
               titleLabelHeight = fontMetrics.getAscent() + fontMetrics.getDescent();

		FontMetrics monoMetrics = tk.getFontMetrics(panelFont);
		propPanelHeight = monoMetrics.getAscent() + monoMetrics.getDescent();
		
		int panelHeight = titleLabelHeight + propPanelHeight;
		// 37 pixels of title plus panel line height fit in the default frame; anything beyond
		// that, plus 3, grows the window.
		panelHeight -= 37;		// height beyond what the default frame holds
		if (panelHeight <= 0) {
				// it fits in the default frame
			panelHeight = 0;
		} else {
				// account for extra 3-pixel space between label and list.
			panelHeight = 3 + panelHeight;
		}
		
		// Example: a 20-pixel title and a 19-pixel panel line give 39 - 37 = 2, plus 3 makes 5, so
		// height 405 and offset 110 + 2 = 112.
		windowHeight = 400 + panelHeight;		// 400 is default
		if( panelHeight > 0 ) {
			// move the panel down by half of the extra height
			panelOffset = 110 + (panelHeight / 2);
		} else {
			panelOffset = 110;
		}
		
		
		/**
		* widen the window for a long license line, up to a maximum
		*/
		FontMetrics oneMetrics = tk.getFontMetrics(metricFont);
		
		String myString = "I do NOT accept the terms of the License Agreement";
		int trans2 = 0;
		int max2 = 325;
		// Same reference text, now against 325 pixels; each pixel over widens the window from 608,
		// capped at 670.
		trans2 = oneMetrics.stringWidth(myString) - max2;
		if (trans2 <= 0){
			trans2 = 0;
		} 
		windowWidth = Math.min(608 + trans2, 670);
		}
      /**
       * Returns 0, 1 or 2, as set by the last initFonts call.
       */
      static public int getSizeAdjust() {
         return sizeAdjust;
      }

	/**
	* Strips spaces from a font name and lowercases it.
	*/
	private static String normalizeFontName(String fn) {
		StringBuffer result = new StringBuffer();
		char [] array = fn.toCharArray();
		for (int i = 0; i < array.length; i++) {
			if (array[i] != ' ') {
				result.append(array[i]);
			}
		}
		return result.toString().toLowerCase();
	}
	
	/**
	* Checks whether a font of the given name resolves to that family.
	*/
	private static boolean isFontAvailable(String fName) {
			// Prints the comparison to standard output on every call.
			System.out.println("checking: " + normalizeFontName((new Font(normalizeFontName(fName), Font.PLAIN, 1)).getFamily()) +" = "+ normalizeFontName(fName));
		
		// The font is built from the normalized name, so the check holds only when the resolved
		// family normalizes to that same name.
		return normalizeFontName((new Font(normalizeFontName(fName), Font.PLAIN, 1)).getFamily()).equals(normalizeFontName(fName));
	}
	
	private static String familyName = null;
	
	/**
	 * Always returns the logical SansSerif family, which every JRE provides.
	 */
	private static String getDefaultFamily() {
		// Note that the names of the logical fonts are following:
		// Dialog, DialogInput, Serif, SansSerif, Monospaced, and Symbol
		if (familyName == null) {
			familyName = "SansSerif";
		}//if
		return familyName;
	}//getDefaultFamily	 
	
	private static String getDialogFamily() {
		return getDefaultFamily();
	}
	
}
