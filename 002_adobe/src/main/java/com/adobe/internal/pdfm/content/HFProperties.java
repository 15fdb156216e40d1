package com.adobe.internal.pdfm.content;

/**
 * HFProperties is a subclass of FormXObjectProperties used to describe how a header or
 * footer is placed on top of a PDF page - it allows you to describe how the content
 * should be sized, and what opacity it should be placed onto the page (normally, this
 * should be visible).
 */
public class HFProperties extends FormXObjectProperties
{

	/**
	 * Constructor for HFProperties, which builds an object with default values.
	 * 
	 * @throws FormXObjectServiceException
	 */
	public HFProperties() throws FormXObjectServiceException
	{
		// initialize all the base class properties
		super.setShrinkToFit(false);
		// The base setters are used here, so the HF overrides below are bypassed while the object
		// is still being built.
		super.setHFWhiteoutEnabled(false);
		// Padding 0.0 means header and footer content sit against each other with no gap.
		super.setPadding(0.0);
		super.setShowOnScreen(true);
		super.setShowWhenPrinting(true);
		// Opacity 1.0 is fully opaque, the top of the 0.0 to 1.0 range.
		super.setOpacityFactor(1.0);
		return;
	}
	
	/**
	 * Constructor for HFProperties, for setting the main properties of (a)
	 * should the Header or Footer be sized to fit in the blank space at top
	 * and bottom of the page, (b) should existing content be whited out
	 * before placing header or footer content, and (c) the size of the padding
	 * between header and footer content on the same page 
	 * 
	 * The following properties are set to default values - 
	 * showOnScreen, showWhenPrinting, opacityFactor.
	 * 
	 * @param  in_shrinkToFit - boolean
	 * @param  in_HFWhiteoutEnabled - boolean
	 * @param  in_Padding - double
	 * @throws FormXObjectServiceException
	 */
	public HFProperties( boolean in_shrinkToFit, boolean in_HFWhiteoutEnabled, double in_Padding ) throws FormXObjectServiceException
	{
		// This constructor calls the overridable setters through this, unlike the default
		// constructor, so a subclass override runs during construction.
		this.setShrinkToFit(in_shrinkToFit);
		this.setPadding(in_Padding);
		super.setShowOnScreen(true);
		super.setShowWhenPrinting(true);
		super.setOpacityFactor(1.0);
		// Whiteout is set last, after the display defaults; the order does not matter here because
		// each setter writes its own property.
		super.setHFWhiteoutEnabled(in_HFWhiteoutEnabled);
		return;
	}
	
	/**
	 * Constructor for HFProperties, for setting all the class properties
	 * @param  in_shrinkToFit - boolean
	 * @param  in_HFWhiteoutEnabled - boolean
	 * @param  in_Padding - double
	 * @param  in_showOnScreen - boolean
	 * @param  in_showWhenPrinting - boolean
	 * @param  in_OpacityFactor - double - in rannge 0.0 to 1.0
	 * @throws FormXObjectServiceException
	 */
	public HFProperties(boolean in_shrinkToFit, boolean in_HFWhiteoutEnabled, double in_padding, boolean in_showOnScreen, boolean in_showWhenPrinting, double in_OpacityFactor)
	throws FormXObjectServiceException
	{
		// Every value, including opacity, goes through the overridable setters, so any range check
		// on opacity or padding in the base class applies here and can throw.
		this.setShrinkToFit(in_shrinkToFit);
		this.setHFWhiteoutEnabled(in_HFWhiteoutEnabled);
		this.setPadding(in_padding);
		this.setShowOnScreen(in_showOnScreen);
		this.setShowWhenPrinting(in_showWhenPrinting);
		this.setOpacityFactor(in_OpacityFactor);
	}
	
	/* Package-private methods that subclasses override to indicate
	 * whether they are a HF, WB or PC
	 */

	boolean isHeaderOrFooter()
	{
		// These three flags tell the shared code what kind of content this is; exactly one of them
		// is true for HF.
		return true;
	}

	boolean isWatermarkOrBackground()
	{
		return false;
	}

	boolean isPageContent()
	{
		return false;
	}

	/**
	 * HF content never carries alternate text, whatever the base class would report.
	 */
	@Override
	public boolean isSetAlternateText()
	{
		return false;
	}

	/**
	 * Is Whiteout enabled for this HF?
	 * 
	 * @return boolean value indicating if Whiteout is enabled for this HF
	 */
	public boolean isWhiteoutEnabled()
	{
		// The HF getters and setters only pass calls on to the base class; they exist so the HF
		// type lists its own documented operations.
		return super.isWhiteoutEnabled();
	}

	/**
	 * Opacity factor applied when painting HF content
	 * 
	 * @return Opacity factor for HF
	 */
	public double getOpacityFactor()
	{
		return super.getOpacityFactor();
	}

	/**
	 * Padding control for HF content placement
	 * 
	 * @return the padding for the HF in points
	 */
	public double getPadding()
	{
		return super.getPadding();
	}

	/**
	 * Replace existing content control for HF content placement
	 * 
	 * @return Indicator (boolean) of should existing graphics be replaced for HF
	 */
	public boolean isReplaceExisting()
	{
		return super.isReplaceExisting();
	}

	/**
	 * Screen display control for HF content placement
	 * 
	 * @return Indicator (boolean) of if HF content should be displayed on screen
	 */
	public boolean isShowOnScreen()
	{
		return super.isShowOnScreen();
	}

	/**
	 * Print control for HF content placement
	 * 
	 * @return Indicator (boolean) of if HF content should be printed
	 */
	public boolean isShowWhenPrinting()
	{
		return super.isShowWhenPrinting();
	}

	/**
	 * ShrinkToFit control for HF content placement
	 * 
	 * @return Indicator (boolean) of if HF content should be sized to fit
	 * within page header/footer area depending on if the instance is a
	 * header or footer
	 */
	public boolean isShrinkToFit()
	{
		return super.isShrinkToFit();
	}

	/**
	 * Enable or disable the Whiteout option for HFs. If whiteout is enabled,
	 * any page content in the designated "header" and "footer" areas is removed
	 * before the HF content is placed onto the page.
	 * 
	 * @param in_Whiteout
	 *             boolean (true for enable, false for disable) value to configure 
	 * Whiteout for an HF 
	 */
	public void setHFWhiteoutEnabled(boolean in_Whiteout)
	{
        // If whiteout is enabled, existing page content in the header and footer areas is removed
        // before the HF content is placed.
        super.setHFWhiteoutEnabled(in_Whiteout);
	}
	
	/**
	 * Set the opacity for HF page content
	 * 
	 * @param in_OpacityFactor
	 *            Opacity used to create an external graphics state as a double in
	 *            the range of 0.0 to 1.0
	 * @throws FormXObjectServiceException
	 */
	public void setOpacityFactor(double in_OpacityFactor) throws FormXObjectServiceException
	{
		super.setOpacityFactor(in_OpacityFactor);
	}
	
	/**
	 * Set the opacity factor for HF page content
	 * 
	 * @param in_OpacityFactorString
	 *            String representing the opacity factor, as a number in the range of 0.0 to 1.0
	 * @throws FormXObjectServiceException
	 */
	public void setOpacityFactor(String in_OpacityFactorString) throws FormXObjectServiceException
	{
		// The string form is parsed by the base class; a value it cannot parse or that falls
		// outside 0.0 to 1.0 is reported as FormXObjectServiceException.
		super.setOpacityFactor(in_OpacityFactorString);
	}

	/**
	 * Set the Padding for HF content
	 * 
	 * @param in_Padding
	 *            Padding used for header (top of page) and footer (bottom of
	 *            page) as a double value
	 * @throws FormXObjectServiceException
	 */
	public void setPadding(double in_Padding) throws FormXObjectServiceException
	{
		super.setPadding(in_Padding);
	}
	
	/**
	 * Set the Padding for HF content
	 * 
	 * @param in_PaddingLengthString
	 *            String to represent Padding used for header (top of page) and
	 *            footer (bottom of page) as a length with units
	 * @throws FormXObjectServiceException
	 */
	public void setPadding(String in_PaddingLengthString) throws FormXObjectServiceException
	{
		// The string carries a length with units, which the base class converts to points.
		super.setPadding(in_PaddingLengthString);
	}

	/**
	 * Set the HF Replace Existing property
	 * 
	 * @param in_ReplaceExisting
	 *            boolean indicating if page content should be deleted before content
	 *            is added by the HF
	 */
	public void setReplaceExisting(boolean in_ReplaceExisting)
	{
        super.setReplaceExisting(in_ReplaceExisting);
	}
	
	/**
	 * Set the HF Show On Screen property
	 * 
	 * @param in_ShowOnScreen
	 *            boolean indicating if page content should be shown when page is displayed
	 */
	public void setShowOnScreen(boolean in_ShowOnScreen)
	{
		super.setShowOnScreen(in_ShowOnScreen);
	}

	/**
	 * Set the HF Show When Printing property
	 * 
	 * @param in_ShowWhenPrinting
	 *            boolean indicating if page content should be shown when page is printed
	 */
	public void setShowWhenPrinting(boolean in_ShowWhenPrinting)
	{
		super.setShowWhenPrinting(in_ShowWhenPrinting);
	}

	/**
	 * Set the HF ShrinkToFit property
	 * 
	 * @param in_ShrinkToFit
	 *            boolean indicating if page content should be shrunk to fit within space reserved
	 *            for header/footer area depending on if the instance is a header or footer
	 */
	public void setShrinkToFit(boolean in_ShrinkToFit)
	{
		super.setShrinkToFit(in_ShrinkToFit);
	}

	/**
	 * Get the value of the BackgroundColor property
	 * 
	 * @return the backgroundColor specified as a color
	 */
	public String getBackgroundColor()
	{
		return super.getBackgroundColor();
	}

	/**
	 * Set the value of the BackgroundColor property
	 * 
	 * @param in_BackgroundColor
	 *            - color used as a background to any page whitout for the HF.
	 * 				Must be specified as a string.
	 * @throws FormXObjectServiceException
	 */
	public void setBackgroundColor(String in_BackgroundColor) throws FormXObjectServiceException
	{
		super.setBackgroundColor(in_BackgroundColor);
	}

	/**
	 * Get the value of the MarginTop property
	 * 
	 * @return the MarginTop length in points
	 */
	public double getMarginTop()
	{
		return super.getMarginTop();
	}

	/**
	 * Get the value of the MarginBottom property
	 * 
	 * @return the MarginBottom length in points
	 */
	public double getMarginBottom()
	{
		return super.getMarginBottom();
	}

	/**
	 * Get the value of the MarginLeft property
	 * 
	 * @return the MarginLeft length in points
	 */
	public double getMarginLeft()
	{
		return super.getMarginLeft();
	}

	/**
	 * Get the value of the MarginRight property
	 * 
	 * @return the MarginRight length in points
	 */
	public double getMarginRight()
	{
		return super.getMarginRight();
	}

	/**
	 * Set the value of the MarginTop property
	 * 
	 * @param in_MarginTopString
	 *            - String specifying the distance from the top of the page to the
	 *            top edge of the header. Must be specified as string with 
	 *            units.
	 * @throws FormXObjectServiceException
	 */
	public void setMarginTop(String in_MarginTopString) throws FormXObjectServiceException
	{
		// The string and double forms of each margin set the same property; the double form is
		// already in points.
		super.setMarginTop(in_MarginTopString);
	}

	/**
	 * Set the value of the MarginTop property
	 * 
	 * @param in_MarginTop
	 *            - Distance from the top of the page to the top edge of the header
	 *            in points
	 * @throws FormXObjectServiceException
	 */
	public void setMarginTop(double in_MarginTop) throws FormXObjectServiceException
	{
		super.setMarginTop(in_MarginTop);
	}

	/**
	 * Set the value of the MarginBottom property
	 * 
	 * @param in_MarginBottomString
	 *            - String specifying the distance from the bottom of the page to the
	 * 				bottom edge of the footer. Must be
	 * 				specified as string with units as accepted by the
	 * 				FormXObjectProperties class.
	 * @throws FormXObjectServiceException
	 */
	public void setMarginBottom(String in_MarginBottomString) throws FormXObjectServiceException
	{
		super.setMarginBottom(in_MarginBottomString);
	}

	/**
	 * Set the value of the MarginBottom property
	 * 
	 * @param in_MarginBottom
	 *            - Distance from the bottom of the page to the bottom edge of the
	 *            footer in points
	 * @throws FormXObjectServiceException
	 */
	public void setMarginBottom(double in_MarginBottom) throws FormXObjectServiceException
	{
		super.setMarginBottom(in_MarginBottom);
	}

	/**
	 * Set the value of the MarginLeft property
	 * 
	 * @param in_MarginLeftString
	 *            - String specifying the distance from the left edge of the page to
	 *            the left edge of the header or footer. Must be specified as
	 *            string with defined units.
	 * @throws FormXObjectServiceException
	 */
	public void setMarginLeft(String in_MarginLeftString) throws FormXObjectServiceException
	{
		super.setMarginLeft(in_MarginLeftString);
	}

	/**
	 * Set the value of the MarginLeft property
	 * 
	 * @param in_MarginLeft
	 *            - Distance in points from the left edge of the page to the left
	 *            edge of the header or footer
	 * @throws FormXObjectServiceException
	 */
	public void setMarginLeft(double in_MarginLeft) throws FormXObjectServiceException
	{
		super.setMarginLeft(in_MarginLeft);
	}

	/**
	 * Set the value of the MarginRight property
	 * 
	 * @param in_MarginRightString
	 *            - String specifying the distance from the right edge of the page to
	 *            the right edge of the header or footer.
	 *            Must be specified as string with units as accepted by the
	 * 			  FormXObjectProperties class
	 * @throws FormXObjectServiceException
	 */
	public void setMarginRight(String in_MarginRightString) throws FormXObjectServiceException
	{
		super.setMarginRight(in_MarginRightString);
	}

	/**
	 * Set the value of the MarginRight property
	 * 
	 * @param in_MarginRight
	 *            - Distance in points from the right edge of the page to the right
	 *            edge of the header or footer
	 * @throws FormXObjectServiceException
	 */
	public void setMarginRight(double in_MarginRight) throws FormXObjectServiceException
	{
		super.setMarginRight(in_MarginRight);
	}
	
}
