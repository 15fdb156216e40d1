/*
 * Holds formatting settings for page content stamped as a form XObject, keeping every value in
 * FormXObjectProperties and adding a few fixed behaviours of its own. It always reports itself as
 * page content, never as a header, footer, watermark or background. It pins replace-existing to
 * false whatever callers pass. Each constructor feeds its values through the setters, so
 * superclass validation applies. The layering value goes through setAppears, which folds many
 * synonyms into "background" or "foreground"; PageContentService.apply reads that value back and
 * sets onTop only when it equals "foreground".
 */
package com.adobe.internal.pdfm.content;

/**
 * Page content properties represents the formatting for the page content
 * object that is applied to the document.
 *
 * <p>Note: Margin settings are used with headers and footers to specify how much
 * space should exist between the respective header/footer and the
 * page content.</p>
 */

public class PCProperties extends FormXObjectProperties
{
    /** Default constructor, sets default values */
    public PCProperties() throws FormXObjectServiceException
    {
        // The defaults give a centred, middle-anchored object drawn behind the page, with
        // replace-existing off; calling super.setAppears directly is harmless because "background"
        // is already the canonical form that setAppears would produce.
        super();
        super.setVerticalAnchor("middle");
        super.setHorizontalAnchor("center");
        super.setReplaceExisting(false);
        super.setAppears("background");
    }

    /**
     * Constructor
     * @param horizontalAnchor - text
     * @param verticalAnchor - text
     * @param horizontalOffset - horizontal offset
     * @param verticalOffset - vertical offset
     * @param scaleToFit - scale to fit here
     * @param scaleFactorHorizontal - horizontal scale factor
     * @param scaleFactorVertical - vertical scale factor
     * @param rotationAngle - rotation angle
     * @param showOnScreen - show when viewing on screen
     * @param showWhenPrinting - show when printing
     * @param opacityFactor - opacity factor
     * @param alternateText - description
     * @param order: "before" or "after" where the object appears
     */
    public PCProperties( String horizontalAnchor, String verticalAnchor,
            double horizontalOffset, double verticalOffset, boolean scaleToFit,
            double scaleFactorHorizontal, double scaleFactorVertical, double rotationAngle,
            boolean showOnScreen, boolean showWhenPrinting, double opacityFactor,
            String alternateText, String order ) throws FormXObjectServiceException
    {
        // Each argument goes through this class's setters, so a rejected anchor, opacity or scale
        // factor makes the constructor throw FormXObjectServiceException. Replace-existing is not
        // set here, but isReplaceExisting reports false anyway.
        super();
        setVerticalAnchor(verticalAnchor);
        setHorizontalAnchor(horizontalAnchor);
        setVerticalOffset(verticalOffset);
        setHorizontalOffset(horizontalOffset);
        setRotationAngle(rotationAngle);
        setScaleToFit(scaleToFit);
        setScaleFactorHorizontal(scaleFactorHorizontal);
        setScaleFactorVertical(scaleFactorVertical);
        setShowOnScreen(showOnScreen);
        setShowWhenPrinting(showWhenPrinting);
        setOpacityFactor(opacityFactor);
        setAlternateText(alternateText);
        // The order string is normalized here, for example "after" becomes "foreground" and
        // "before" becomes "background"; a null order throws NullPointerException at the first
        // equalsIgnoreCase call in setAppears.
        setAppears(order);
    }

//
//  Individual property getters and setters
//
    /** {@inheritDoc} */
    boolean isHeaderOrFooter()
    {
        // Fixed at false, so this object is never classified as a header or footer no matter what
        // properties it carries.
        return false;
    }

    /** {@inheritDoc} */
    boolean isWatermarkOrBackground()
    {
        return false;
    }

    /** {@inheritDoc} */
    boolean isPageContent()
    {
        // The only one of the three classification flags that returns true for this class.
        return true;
    }

    /** {@inheritDoc} */
    public String getHorizontalAnchor()
    {
        return super.getHorizontalAnchor();
    }

    /** {@inheritDoc} */
    public double getHorizontalOffset()
    {
        return super.getHorizontalOffset();
    }

    /** {@inheritDoc} */
    public double getOpacityFactor()
    {
        return super.getOpacityFactor();
    }

    /** {@inheritDoc} */
    public double getRotationAngle()
    {
        return super.getRotationAngle();
    }

    /** {@inheritDoc} */
    public double getScaleFactorHorizontal()
    {
        return super.getScaleFactorHorizontal();
    }

    /** {@inheritDoc} */
    public double getScaleFactorVertical()
    {
        return super.getScaleFactorVertical();
    }

    /** {@inheritDoc} */
    public boolean isScaleToFit()
    {
        return super.isScaleToFit();
    }

    /** {@inheritDoc} */
    public boolean isReplaceExisting()
    {
        // Returns a constant rather than the stored value, so page content always reads as not
        // replacing existing content.
        return false;
    }

    /** {@inheritDoc} */
    public boolean isShowOnScreen()
    {
        return super.isShowOnScreen();
    }

    /** {@inheritDoc} */
    public boolean isShowWhenPrinting()
    {
        return super.isShowWhenPrinting();
    }

    /** {@inheritDoc} */
    public String getVerticalAnchor()
    {
        return super.getVerticalAnchor();
    }

    /** {@inheritDoc} */
    public double getVerticalOffset()
    {
        return super.getVerticalOffset();
    }

    /** {@inheritDoc} */
    public void setHorizontalAnchor(String horizontalAnchor)
        throws FormXObjectServiceException
    {
        super.setHorizontalAnchor(horizontalAnchor);
    }

    /** {@inheritDoc} */
    public void setHorizontalOffset(double horizontalOffset)
    {
        // Unlike the String overload below, the double form declares no checked exception, so only
        // text input is checked by the superclass.
        super.setHorizontalOffset(horizontalOffset);
    }

    /** {@inheritDoc} */
    public void setHorizontalOffset(String horizontalOffset)
    throws FormXObjectServiceException
    {
        super.setHorizontalOffset(horizontalOffset);
    }

    /** {@inheritDoc} */
    public void setOpacityFactor(double opacityFactor)
    throws FormXObjectServiceException
    {
        super.setOpacityFactor(opacityFactor);
    }

    /** {@inheritDoc} */
    public void setOpacityFactor(String opacityFactor)
    throws FormXObjectServiceException
    {
        super.setOpacityFactor(opacityFactor);
    }

    /** {@inheritDoc} */
    public void setReplaceExisting(boolean replaceExisting)
    {
        // The argument is ignored and false is always stored, which keeps the superclass state in
        // line with isReplaceExisting.
        super.setReplaceExisting(false);
    }

    /** {@inheritDoc} */
    public void setRotationAngle(double rotationAngle)
    {
        super.setRotationAngle(rotationAngle);
    }

    /** {@inheritDoc} */
    public void setScaleFactorHorizontal(double scaleFactorHorizontal)
    throws FormXObjectServiceException
    {
        super.setScaleFactorHorizontal(scaleFactorHorizontal);
    }

    /** {@inheritDoc} */
    public void setScaleFactorHorizontal(String scaleFactorHorizontal)
    throws FormXObjectServiceException
    {
        super.setScaleFactorHorizontal(scaleFactorHorizontal);
    }

    /** {@inheritDoc} */
    public void setScaleFactorVertical(double scaleFactorVertical)
    throws FormXObjectServiceException
    {
        super.setScaleFactorVertical(scaleFactorVertical);
    }

    /** {@inheritDoc} */
    public void setScaleFactorVertical(String scaleFactorVertical)
        throws FormXObjectServiceException
    {
        super.setScaleFactorVertical(scaleFactorVertical);
    }

    /** {@inheritDoc} */
    public void setScaleToFit(boolean scaleToFit)
    {
        super.setScaleToFit(scaleToFit);
    }

    /** {@inheritDoc} */
    public void setShowOnScreen(boolean showOnScreen)
    {
        super.setShowOnScreen(showOnScreen);
    }

    /** {@inheritDoc} */
    public void setShowWhenPrinting(boolean showWhenPrinting)
    {
        super.setShowWhenPrinting(showWhenPrinting);
    }

    /** {@inheritDoc} */
    public void setVerticalAnchor(String verticalAnchor)
        throws FormXObjectServiceException
    {
        super.setVerticalAnchor(verticalAnchor);
    }

    /** {@inheritDoc} */
    public void setVerticalOffset(double verticalOffset)
    {
        super.setVerticalOffset(verticalOffset);
    }

    /** {@inheritDoc} */
    public void setVerticalOffset(String verticalOffset)
        throws FormXObjectServiceException
    {
        super.setVerticalOffset(verticalOffset);
    }

    /**
     *  Controls the z-order relative to the page graphics content,
     *  default is before.
     */
    public void setAppears(String appears) throws FormXObjectServiceException
    {
        // Matching ignores case, so "OnTop" gives "foreground" and "Below" gives "background". The
        // background synonyms are tested first, so a value on both lists would resolve to
        // background, though no value currently appears on both.
        if ( appears.equalsIgnoreCase("behind")          ||
             appears.equalsIgnoreCase("background")      ||
             appears.equalsIgnoreCase("before")          ||
             appears.equalsIgnoreCase("below")           ||
             appears.equalsIgnoreCase("onbottom")        ||
             appears.equalsIgnoreCase("behindpage")      ||
             appears.equalsIgnoreCase("appearsbehindpage"))
        {
            super.setAppears("background");
        }
        else if ( appears.equalsIgnoreCase("ontop")             ||
                  appears.equalsIgnoreCase("foreground")        ||
                  appears.equalsIgnoreCase("after")             ||
                  appears.equalsIgnoreCase("above")             ||
                  appears.equalsIgnoreCase("infront")           ||
                  appears.equalsIgnoreCase("ontopofpage")       ||
                  appears.equalsIgnoreCase("appearsontopofpage"))
        {
            super.setAppears("foreground");
        }
        else
        {
            // Any other string, such as "middle", is passed through unchanged, and the superclass
            // setter decides whether to accept it or throw.
            super.setAppears(appears);
        }
    }

    /** {@inheritDoc} */
    public String getAppears()
    {
        return super.getAppears();
    }

    public String getAlternateText()
    {
        return super.getAlternateText();
    }

    /**
     * Forwards with no checks of its own and, unlike most setters here, declares no checked
     * exception.
     */
    public void setAlternateText(String alternateText)
    {
        super.setAlternateText(alternateText);
    }

    public boolean isSetAlternateText()
    {
        return super.isSetAlternateText();
    }

    /** {@inheritDoc} */
    public String getBackgroundColor() {
        return super.getBackgroundColor();
    }
    /** {@inheritDoc} */
    public void setBackgroundColor( String backgroundColor ) throws FormXObjectServiceException
    {
        // The colour is passed on as text, and any rejection surfaces as
        // FormXObjectServiceException from the superclass.
        super.setBackgroundColor(backgroundColor);
    }

    /** {@inheritDoc} */
    public double getMarginTop() {
        return super.getMarginTop();
    }

    /** {@inheritDoc} */
    public double getMarginBottom() {
        return super.getMarginBottom();
    }

    /** {@inheritDoc} */
    public double getMarginLeft() {
        return super.getMarginLeft();
    }

    /** {@inheritDoc} */
    public double getMarginRight() {
        return super.getMarginRight();
    }

    /** {@inheritDoc} */
    public void setMarginTop( String marginTop ) throws FormXObjectServiceException 
    {
        // Both the String and double margin overloads declare FormXObjectServiceException, unlike
        // the offset setters, where only the String form does, so numeric margins may be rejected
        // too.
        super.setMarginTop(marginTop);
    }

    /** {@inheritDoc} */
    public void setMarginTop( double length ) throws FormXObjectServiceException 
    {
        super.setMarginTop(length);
    }
    
    /** {@inheritDoc} */
    public void setMarginBottom( String marginBottom ) throws FormXObjectServiceException 
    {
        super.setMarginBottom(marginBottom);
    }
    
    /** {@inheritDoc} */
    public void setMarginBottom( double length ) throws FormXObjectServiceException 
    {
        super.setMarginBottom(length);
    }
    
    /** {@inheritDoc} */
    public void setMarginLeft( String marginLeft ) throws FormXObjectServiceException 
    {
        super.setMarginLeft(marginLeft);
    }
    
    /** {@inheritDoc} */
    public void setMarginLeft( double length ) throws FormXObjectServiceException 
    {
        super.setMarginLeft(length);
    }

    /** {@inheritDoc} */
    public void setMarginRight( String marginRight ) throws FormXObjectServiceException 
    {
        super.setMarginRight(marginRight);
    }
    
    /** {@inheritDoc} */
    public void setMarginRight( double length ) throws FormXObjectServiceException 
    {
        super.setMarginRight(length);
    }
}
