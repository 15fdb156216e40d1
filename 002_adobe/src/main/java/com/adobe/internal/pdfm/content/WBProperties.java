package com.adobe.internal.pdfm.content;

/**
 * WBProperties is the derived class of FormXObjectProperties and hence inherits 
 * all the member functions and variables.
 * 
 * It contains the getter and setter methods for all the properties of 
 * Watermark and Background operations which are derived from FormXObjectProperties 
 */
public class WBProperties extends FormXObjectProperties
{
    /**
     * Constructs the WBProperties object which takes in the Watermark or Background 
     * related parameters and sets the values for the properties 
     * 
     * @param horizontalAnchor
     * @param verticalAnchor
     * @param horizontalOffset
     * @param verticalOffset
     * @param scaleToFit 
     * @param scaleFactorHorizontal
     * @param scaleFactorVertical
     * @param rotationAngle
     * @param showOnScreen
     * @param showWhenPrinting
     * @param opacityFactor
     * @throws FormXObjectServiceException
     */
    public WBProperties(String horizontalAnchor,String verticalAnchor, double horizontalOffset,double verticalOffset,
            boolean scaleToFit, double scaleFactorHorizontal,double scaleFactorVertical,double rotationAngle,
            boolean showOnScreen,boolean showWhenPrinting, double opacityFactor) throws
            FormXObjectServiceException
    {
        // Anchors and the scale and opacity values are validated by the superclass setters, so a
        // bad argument makes the constructor throw FormXObjectServiceException.
        setVerticalAnchor(verticalAnchor); //throws
        setHorizontalAnchor(horizontalAnchor); //throws
        setVerticalOffset(verticalOffset);
        setHorizontalOffset(horizontalOffset);
        setRotationAngle(rotationAngle);
        setScaleToFit(scaleToFit); 
        setScaleFactorHorizontal(scaleFactorHorizontal); //throws
        setScaleFactorVertical(scaleFactorVertical); //throws
        setShowOnScreen(showOnScreen);
        setShowWhenPrinting(showWhenPrinting);
        setOpacityFactor(opacityFactor); //throws       
    }
    
    /**
     * Constructs the WBProperties object with default values for watermark and background
     * properties
     */
    public WBProperties() throws FormXObjectServiceException
    {
        // the following members are set to the initial state
        super.setVerticalAnchor("middle");
        super.setHorizontalAnchor("center");
        super.setVerticalOffset(0.0);
        super.setHorizontalOffset(0.0);
        super.setScaleFactorHorizontal(1.0);
        super.setScaleFactorVertical(1.0);
        super.setScaleToFit(false);
        super.setRotationAngle(0.0);
        super.setShowOnScreen(true);
        super.setShowWhenPrinting(true);
        super.setOpacityFactor(1.0);
        // Only the no-argument constructor sets replace-existing. The full constructor leaves it
        // as the superclass sets it.
        super.setReplaceExisting(true);
    }   
    
    /**
     * These three flags mark this property set as watermark or background content, not header,
     * footer or page content.
     */
    boolean isHeaderOrFooter()
    {
        return false;
    }
    
    boolean isWatermarkOrBackground()
    {
        return true;
    }
    
    boolean isPageContent()
    {
        return false;
    }
    
    public String getHorizontalAnchor()
    {
        return super.getHorizontalAnchor();
    }

    /**
     * The distance from placement to the left edge of the background/watermark.
     */
    public double getHorizontalOffset()
    {
        return super.getHorizontalOffset();
    }

    /**
     * The  percentage by which a background\watermark's opacity may be changed.
     */
    public double getOpacityFactor()
    {
        return super.getOpacityFactor();     
    }

    /**
     * The angle by which a background\watermark's page rotation is changed.
     */
    public double getRotationAngle()
    {
        return super.getRotationAngle();    
    }

    /**
     * The horizontal size of a background\watermark given as a percentage. 
     */
    public double getScaleFactorHorizontal()
    {
        return super.getScaleFactorHorizontal();   
    }

    /**
     * The vertical size of a background\watermark given as a percentage.
     */
    public double getScaleFactorVertical()
    {
        return super.getScaleFactorVertical();    
    }

    /**
     * Flag to determine if Background/Watermark should be auto-scaled to cover page area.
     */
    public boolean isScaleToFit()
    {
        return super.isScaleToFit();
    }

    /**
     * Flag to determine if when adding a background/watermark and run is being executed 
     * for a second time on a document. if run is executed for second time, then it will 
     * replace the existing based on the flag value.
     */
    public boolean isReplaceExisting()
    {
        return super.isReplaceExisting();
    }

    /**
     * Flag to determine if the contents will be made invisible in screen mode or not\tif not 
     * specified then default is true
     */
    public boolean isShowOnScreen()
    {
        return super.isShowOnScreen();
    }

    /**
     * Flag to determine if the contents will be made invisible when printing or not.
     */
    public boolean isShowWhenPrinting()
    {
        return super.isShowWhenPrinting();     
    }

    /**
     * The vertical starting point of operation being performed
     */
    public String getVerticalAnchor()
    {
        return super.getVerticalAnchor();      
    }

    public double getVerticalOffset()
    {
        return super.getVerticalOffset(); 
    }

    /**
     * The horizontal Alignment of a background\watermark's alignment on the page. 
     * The anchor points are left, center and right.
     */
    public void setHorizontalAnchor(String string) throws FormXObjectServiceException
    {
        super.setHorizontalAnchor(string);
    }

    /**
     * The distance from placement to the left edge of the background/watermark.
     */ 
    public void setHorizontalOffset(double d)
    {
        super.setHorizontalOffset(d); 
    }

    /**
     * The distance from placement to the point where "anchor" is assigned. 
     * The offset direction can be positive or negative. 
     */
    public void setHorizontalOffset(String string) throws FormXObjectServiceException
    {
        super.setHorizontalOffset(string);        
    }

    /**
     * The  percentage by which a background\watermark's opacity may be changed.
     */
    public void setOpacityFactor(double d) throws FormXObjectServiceException
    {
        super.setOpacityFactor(d);
    }

    /**
     * The percent by which a background\watermark's opacity may be changed.
     */
    public void setOpacityFactor(String string) throws FormXObjectServiceException
    {
        super.setOpacityFactor(string); 
    }

    /**
     * Flag to determine if when adding a background/watermark and run is being executed 
     * for a second time on a document. if run is executed for second time, then it will 
     * replace the existing based on the flag value.
     */
    public void setReplaceExisting(boolean replaceExisting)
    {
        super.setReplaceExisting(replaceExisting);
    }

    /**
     * The angle by which a background\watermark's page rotation is changed.
     */
    public void setRotationAngle(double d)
    {
        super.setRotationAngle(d);
    }

    /**
     * The horizontal size of a background\watermark given as a percentage. 
     */
    public void setScaleFactorHorizontal(double d) throws FormXObjectServiceException
    {
        super.setScaleFactorHorizontal(d);
    }

    /**
     * The horizontal size of a background\watermark given as a percentage. 
     */
    public void setScaleFactorHorizontal(String string) throws FormXObjectServiceException
    {
        super.setScaleFactorHorizontal(string);
    }

    /**
     * The vertical size of a background\watermark given as a percentage.
     */
    public void setScaleFactorVertical(double d) throws FormXObjectServiceException
    {
        super.setScaleFactorVertical(d);     
    }

    /**
     * The vertical size of a background\watermark given as a percentage.
     */
    public void setScaleFactorVertical(String string) throws FormXObjectServiceException
    {
        super.setScaleFactorVertical(string);            
    }

    /**
     * Flag to determine if Background/Watermark should be auto-scaled to cover page area.
     */
    public void setScaleToFit(boolean b)
    {
        super.setScaleToFit(b);  
    }

    /**
     * Flag to determine if the contents will be made invisible in screen mode or not\tif not 
     * specified then default is true.
     */
    public void setShowOnScreen(boolean b)
    {
        super.setShowOnScreen(b);
    }

    /**
     * Flag to determine if the contents will be made invisible when printing or not.
     */
    public void setShowWhenPrinting(boolean b)
    {
        super.setShowWhenPrinting(b);          
    }

    /**
     * The vertical Alignment of a background\watermark's alignment on the page. 
     * The anchor points are top, middle, bottom
     */
    public void setVerticalAnchor(String string) throws FormXObjectServiceException
    {
        super.setVerticalAnchor(string);
    }

    /**
     * The  distance from placement to the point where "anchor" is assigned. 
     * The offset direction can be positive or negative. 
     */
    public void setVerticalOffset(double d)
    {
        super.setVerticalOffset(d);
    }

    /**
     * The  distance from placement to the point where "anchor" is assigned. 
     * The offset direction can be positive or negative.
     */
    public void setVerticalOffset(String string) throws FormXObjectServiceException
    {
        super.setVerticalOffset(string);      
    }



	/**
	 * The background color and margin overrides only pass through to the superclass, with the same
	 * validation and exceptions.
	 */
	@Override
	public String getBackgroundColor() {
		
		return super.getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(String string)
			throws FormXObjectServiceException {
		super.setBackgroundColor(string);
	}

	@Override
	public double getMarginTop() {
		return super.getMarginTop();
	}

	@Override
	public double getMarginBottom() {
		return super.getMarginBottom();
	}

	@Override
	public double getMarginLeft() {
		return super.getMarginLeft();
	}

	@Override
	public double getMarginRight() {
		return super.getMarginRight();
	}

	@Override
	public void setMarginTop(String string) throws FormXObjectServiceException {
		super.setMarginTop(string);
	}

	@Override
	public void setMarginTop(double length) throws FormXObjectServiceException {
		super.setMarginTop(length);
	}

	@Override
	public void setMarginBottom(String string) throws FormXObjectServiceException {
		super.setMarginBottom(string);
	}

	@Override
	public void setMarginBottom(double length) throws FormXObjectServiceException {
		super.setMarginBottom(length);
	}

	@Override
	public void setMarginLeft(String string) throws FormXObjectServiceException {
		super.setMarginLeft(string);
	}

	@Override
	public void setMarginLeft(double length) throws FormXObjectServiceException {
		super.setMarginLeft(length);
	}

	@Override
	public void setMarginRight(String string) throws FormXObjectServiceException {
		super.setMarginRight(string);
	}

	@Override
	public void setMarginRight(double length) throws FormXObjectServiceException {
		super.setMarginRight(length);
	}

	/**
	 * Always reports that no alternate text is set for watermark or background content.
	 */
	@Override
	public boolean isSetAlternateText() {
		return false;
	}

}
