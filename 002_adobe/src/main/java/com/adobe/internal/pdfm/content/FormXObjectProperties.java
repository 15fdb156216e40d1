/*
 * Holds layout and display settings shared by header/footer, watermark/background and page-content
 * configurations. Concrete subclasses say which kind they are through package-private abstract
 * checks. The constructor sets defaults, and protected setters validate and normalise input before
 * storing it. String setters check the format through AttributeConversions, convert lengths to
 * points or percentages to multipliers, and then call the double overload, which checks the range;
 * any rejection throws FormXObjectServiceException and leaves the field unchanged. Anchors and the
 * appears mode are matched ignoring case and stored lowercase, rotation is folded into 0 up to
 * 360, and equals and hashCode work over the same fields.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.util.AttributeConversions;

/**
 * This class contains the properties and logic useful in the Watermark, PageContent and 
 * HeaderFooter Process Config classes
 */
public abstract class FormXObjectProperties
{
    /***********************************************************************************************
     * Static Data
     **********************************************************************************************/

    // initialization state values
    protected static final String UNSET        = "-unset-";
    /**
     * Default for alternateText; getAlternateText returns it in place of null, and
     * isSetAlternateText treats it as not set.
     */
    protected static final String EMPTY_STRING = "";

    /**
     * Accepted values of the appears property; setAppears matches them ignoring case and stores
     * the lowercase form, so appears only ever holds one of these two strings.
     */
    public static final String APPEARS_BACKGROUND = "background";
    public static final String APPEARS_FOREGROUND = "foreground";
    /**
     * Has the same text as APPEARS_BACKGROUND, so a fresh object compares equal under equals to
     * one whose appears was explicitly set to background.
     */
    public static final String APPEARS_DEFAULT = "background";

    /***********************************************************************************************
     * Private fields
     **********************************************************************************************/

    private double marginTop;
    /**
     * Margins and padding are in points; their setters reject negative and NaN values, so these
     * stay at zero or above.
     */
    private double marginBottom;
    private double marginLeft;
    private double marginRight;
    private double padding;
    /**
     * Kept by setOpacityFactor as a multiplier from 0.0 to 1.0 inclusive.
     */
    private double opacityFactor;

    /**
     * Offsets are in points and, unlike margins, are stored without a range check, so they may be
     * negative.
     */
    private double verticalOffset;
    private double horizontalOffset;
    /**
     * setRotationAngle keeps this in degrees from 0 inclusive to 360 exclusive for any finite
     * input.
     */
    private double rotationAngle;
    /**
     * Scale multipliers limited by their setters to 0.08 through 32.0 inclusive; both start at
     * 1.0.
     */
    private double scaleFactorHorizontal;
    private double scaleFactorVertical;

    /**
     * Holds background or foreground in lowercase; see setAppears.
     */
    private String appears = APPEARS_DEFAULT;
    /**
     * Starts as UNSET, a value setVerticalAnchor never accepts, and otherwise holds top, middle or
     * bottom in lowercase.
     */
    private String verticalAnchor;

    /**
     * Free-form colour text with no validation; the constructor sets it to transparent.
     */
    private String backgroundColor;
    /**
     * Starts as UNSET and otherwise holds left, center or right in lowercase.
     */
    private String horizontalAnchor;
    /**
     * setAlternateText maps null to the empty string, so this field cannot become null through the
     * setter.
     */
    private String alternateText = EMPTY_STRING;

    /**
     * Plain flags with no validation; showOnScreen, showWhenPrinting and replaceExisting start
     * true, the others false.
     */
    private boolean whiteoutEnabled;
    private boolean showOnScreen;
    private boolean showWhenPrinting;
    private boolean scaleToFit;
    private boolean replaceExisting;
    private boolean shrinkToFit;

    /***********************************************************************************************
     * Constructor(s)
     **********************************************************************************************/

    protected FormXObjectProperties()
    {
        // Defaults: transparent background, zero margins, padding, offsets and rotation, unit
        // scale in both directions, visible on screen and in print, and existing content replaced;
        // alternateText and appears receive the same values as their field initialisers.
        shrinkToFit = false;
        whiteoutEnabled = false;
        backgroundColor = "transparent";
        marginTop = 0.0;
        marginBottom = 0.0;
        marginLeft = 0.0;
        marginRight = 0.0;
        padding = 0.0;
        showOnScreen = true;
        showWhenPrinting = true;
        opacityFactor = 1.0; // opaque by default

        // Anchors start as the UNSET sentinel rather than a real anchor, so a caller of the anchor
        // getters can tell that no anchor was ever chosen.
        verticalAnchor = FormXObjectProperties.UNSET;
        horizontalAnchor = FormXObjectProperties.UNSET;

        verticalOffset = 0.0;
        horizontalOffset = 0.0;
        scaleFactorHorizontal = 1.0;
        scaleFactorVertical = 1.0;
        scaleToFit = false;
        rotationAngle = 0.0;

        replaceExisting = true;
        alternateText = EMPTY_STRING;
        appears = APPEARS_DEFAULT;
    }


    /***********************************************************************************************
     * Abstract methods
     **********************************************************************************************/

    abstract boolean isHeaderOrFooter();

    /**
     * Like isHeaderOrFooter, this and isPageContent are package-private abstract methods, so a
     * concrete subclass must live in this package to implement them.
     */
    abstract boolean isWatermarkOrBackground();

    abstract boolean isPageContent();

    /***********************************************************************************************
     * Other Methods
     **********************************************************************************************/

    /*
     * Getters 
     */
    protected double getOpacityFactor()
    {
        // The getters return stored values directly; all checking and normalising happens in the
        // setters.
        return opacityFactor;
    }

    protected double getMarginTop()
    {
        return marginTop;
    }

    protected double getMarginBottom()
    {
        return marginBottom;
    }

    protected double getMarginLeft()
    {
        return marginLeft;
    }

    protected double getMarginRight()
    {
        return marginRight;
    }

    protected double getPadding()
    {
        return padding;
    }

    protected boolean isWhiteoutEnabled()
    {
        return whiteoutEnabled;
    }

    protected boolean isShowOnScreen()
    {
        return showOnScreen;
    }

    protected boolean isShowWhenPrinting()
    {
        return showWhenPrinting;
    }

    protected boolean isShrinkToFit()
    {
        return shrinkToFit;
    }

    protected boolean isReplaceExisting()
    {
        return replaceExisting;
    }

    /*
     * Setter methods which take a double as the first parameter
     */

    protected void setOpacityFactor(double in_OpacityFactor)
            throws FormXObjectServiceException
    {
        // Both ends are inclusive, so 0.0 and 1.0 are stored while 1.2 or -0.1 throw; NaN fails
        // both comparisons and is rejected as well.
        if (in_OpacityFactor >= 0.0 && in_OpacityFactor <= 1.0)
        {
            this.opacityFactor = in_OpacityFactor;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: OpacityFactor must be a value between 0.0 and 1.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setOpacityFactor(String in_OpacityFactorPercentageValue)
            throws FormXObjectServiceException
    {
        // Format is checked first; a string that passes is converted to a multiplier, and the
        // double overload then applies the 0.0 to 1.0 check, so a well-formed value outside that
        // range still throws, with the range message.
        if (AttributeConversions.isPercentageSpecifier(in_OpacityFactorPercentageValue))
        {
            setOpacityFactor(AttributeConversions.convertPercentageSpecifierToMultiplier(in_OpacityFactorPercentageValue));
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException(
                            "HFProperties: OpacityFactor Percentage must be of the form '0.0' to '1.0 or '0.0%' to '100.0%'");

            throw e;
        }
    }

    protected void setMarginTop(double in_marginPoints)
            throws FormXObjectServiceException
    {
        // Zero is allowed, while negative values throw; NaN fails the comparison and throws too.
        if (in_marginPoints >= 0.0)
        {
            this.marginTop = in_marginPoints;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: MarginTop length must be >= 0.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setMarginTop(String in_marginLength)
            throws FormXObjectServiceException
    {
        // A recognised length string is converted to points and passed to the double overload,
        // which still rejects a negative result; an unrecognised string throws here before any
        // conversion.
        if (AttributeConversions.isLengthSpecifier(in_marginLength))
        {
            setMarginTop(AttributeConversions.convertLengthToPoints(in_marginLength));
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException(
                            "HFProperties: MarginTop length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    protected void setMarginBottom(double in_marginPoints)
            throws FormXObjectServiceException
    {
        // Same rule as setMarginTop: zero is accepted, and negative or NaN input throws.
        if (in_marginPoints >= 0.0)
        {
            this.marginBottom = in_marginPoints;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: MarginBottom length must be >= 0.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setMarginBottom(String in_marginLength)
            throws FormXObjectServiceException
    {
        if (AttributeConversions.isLengthSpecifier(in_marginLength))
        {
            // Same two-stage path as setMarginTop(String): the format is checked here and the sign
            // in the double overload.
            setMarginBottom(AttributeConversions.convertLengthToPoints(in_marginLength));
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "HFProperties: MarginBottom length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    protected void setMarginLeft(double in_marginPoints)
            throws FormXObjectServiceException
    {
        // Same sign rule as the other margins; the field keeps its previous value when this
        // throws.
        if (in_marginPoints >= 0.0)
        {
            this.marginLeft = in_marginPoints;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: MarginLeft length must be >= 0.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setMarginLeft(String in_marginLength)
            throws FormXObjectServiceException
    {
        if (AttributeConversions.isLengthSpecifier(in_marginLength))
        {
            setMarginLeft(AttributeConversions.convertLengthToPoints(in_marginLength));
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException(
                            "HFProperties: MarginLeft length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    protected void setMarginRight(double in_marginPoints)
            throws FormXObjectServiceException
    {
        // Same sign rule as the other margins; zero is a valid right margin.
        if (in_marginPoints >= 0.0)
        {
            this.marginRight = in_marginPoints;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: MarginRight length must be >= 0.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setMarginRight(String in_marginLength)
            throws FormXObjectServiceException
    {
        if (AttributeConversions.isLengthSpecifier(in_marginLength))
        {
            setMarginRight(AttributeConversions.convertLengthToPoints(in_marginLength));
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException(
                            "HFProperties: MarginRight length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    protected void setPadding(double in_paddingPoints)
            throws FormXObjectServiceException
    {
        // Padding follows the margin rule: zero or more points, with NaN rejected.
        if (in_paddingPoints >= 0.0)
        {
            this.padding = in_paddingPoints;
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException("HFProperties: Padding Length must be >= 0.0");

            throw e;
        }
    }

    /*
     * Setter methods which take a String as the first parameter
     */

    protected void setPadding(String in_paddingLength)
            throws FormXObjectServiceException
    {
        if (AttributeConversions.isLengthSpecifier(in_paddingLength))
        {
            // Goes through setPadding(double), so a well-formed but negative length throws from
            // there with the Padding message.
            setPadding(AttributeConversions.convertLengthToPoints(in_paddingLength));
        }
        else
        {
            FormXObjectServiceException e =
                    new FormXObjectServiceException(
                            "HFProperties: Padding Length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    /*
     * Setters methods which take a boolean as the first parameter
     */

    protected void setHFWhiteoutEnabled(boolean in_whiteoutEnabled)
    {
        // The boolean setters store their argument directly and cannot fail.
        this.whiteoutEnabled = in_whiteoutEnabled;
    }

    protected void setShowOnScreen(boolean in_showOnScreen)
    {
        this.showOnScreen = in_showOnScreen;
    }

    protected void setShowWhenPrinting(boolean in_showWhenPrinting)
    {
        this.showWhenPrinting = in_showWhenPrinting;
    }

    /**
     * @param shrinkToFit the shrinkToFit to set
     */
    protected void setShrinkToFit(boolean shrinkToFit)
    {
        this.shrinkToFit = shrinkToFit;
    }

    /**
     * @param replaceExisting the replaceExisting to set
     */
    protected void setReplaceExisting(boolean replaceExisting)
    {
        this.replaceExisting = replaceExisting;
    }

    /*
     * Getter methods 
     */

    /**
     * @return the backgroundColor
     */
    protected String getBackgroundColor()
    {
        // Returns transparent unless setBackgroundColor stored something else; that setter does
        // not check its argument, so null can be returned.
        return backgroundColor;
    }

    /**
     * @return the horizontalAnchor
     */
    protected String getHorizontalAnchor()
    {
        // Returns UNSET until setHorizontalAnchor succeeds.
        return horizontalAnchor;
    }

    /**
     * @return the horizontalOffset
     */
    protected double getHorizontalOffset()
    {
        return horizontalOffset;
    }

    /**
     * @return the rotationAngle
     */
    protected double getRotationAngle()
    {
        return rotationAngle;
    }

    /**
     * @return the scaleFactorHorizontal
     */
    protected double getScaleFactorHorizontal()
    {
        return scaleFactorHorizontal;
    }

    /**
     * @return the scaleFactorVertical
     */
    protected double getScaleFactorVertical()
    {
        return scaleFactorVertical;
    }

    /**
     * @return the scaleToFit
     */
    protected boolean isScaleToFit()
    {
        return scaleToFit;
    }

    /**
     * @return the verticalAnchor
     */
    protected String getVerticalAnchor()
    {
        return verticalAnchor;
    }

    /**
     * @return the verticalOffset
     */
    protected double getVerticalOffset()
    {
        return verticalOffset;
    }

    /*
     * Setter methods 
     */

    /**
     * @param in_backgroundColor the backgroundColor to set
     */
    protected void setBackgroundColor(String in_backgroundColor)
            throws FormXObjectServiceException
    {
        // the value is stored without validation
        backgroundColor = in_backgroundColor;
    }

    /**
     * @param in_horizontalAnchor the horizontalAnchor to set
     */
    protected void setHorizontalAnchor(String in_horizontalAnchor)
            throws FormXObjectServiceException
    {
        // Matching ignores case; a null argument throws NullPointerException from the first call
        // rather than FormXObjectServiceException.
        if (in_horizontalAnchor.equalsIgnoreCase("left")
                || in_horizontalAnchor.equalsIgnoreCase("center")
                || in_horizontalAnchor.equalsIgnoreCase("right"))
        {
            // Stored lowercase, so Left and LEFT give the same field value, which equals compares
            // case-sensitively.
            horizontalAnchor = in_horizontalAnchor.toLowerCase();
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: Illegal value for horizontalAnchor (" +
                            in_horizontalAnchor + ")");
            throw e;
        }
    }

    /**
     * @param in_horizontalOffset the horizontalOffset to set
     */
    protected void setHorizontalOffset(double in_horizontalOffset)
    {
        // Any double is accepted, including negative values.
        horizontalOffset = in_horizontalOffset;
    }

    protected void setHorizontalOffset(String in_horizontalOffsetLength)
            throws FormXObjectServiceException
    {
        // Only the format is checked; after conversion to points the value is stored whatever its
        // sign.
        if (AttributeConversions.isLengthSpecifier(in_horizontalOffsetLength))
        {
            setHorizontalOffset(AttributeConversions.convertLengthToPoints(in_horizontalOffsetLength));
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: HorizontalOffset Length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    /**
     * @param in_rotationAngle the rotationAngle to set
     */
    protected void setRotationAngle(double in_rotationAngle)
    {
        double angle = in_rotationAngle;
        // Negative angles gain 360 on each pass, so -90 becomes 270 and -450 takes two passes to
        // reach 270.
        while (angle < 0.0)
        {
            angle += 360;
        }

        // The bound is exclusive, so 360 becomes 0, 450 becomes 90, and 720 takes two passes to
        // reach 0.
        while (angle >= 360.0)
        {
            angle -= 360;
        }
        // NaN skips both loops and is stored as given.
        rotationAngle = angle;
    }

    /**
     * @param in_scaleFactorHorizontal the scaleFactorHorizontal to set
     */
    protected void setScaleFactorHorizontal(double in_scaleFactorHorizontal)
            throws FormXObjectServiceException
    {
        double val = in_scaleFactorHorizontal;
        // Limits are inclusive: 0.08 and 32.0 are stored, while 0.05 or 40.0 throw; NaN fails both
        // comparisons and throws.
        if (val >= 0.08 && val <= 32.0)
        {
            scaleFactorHorizontal = in_scaleFactorHorizontal;
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: ScaleFactorHorizontal " +
                            "must be a value between '0.08' and '32.0' " +
                            "(or between '8%' and '3200%')");

            throw e;
        }
    }

    protected void setScaleFactorHorizontal(String in_scaleFactorHorizontalPercentageValue)
            throws FormXObjectServiceException
    {
        // A string must first pass the percentage-format check; the converted multiplier then goes
        // through the same 0.08 to 32.0 check.
        if (AttributeConversions.isPercentageSpecifier(in_scaleFactorHorizontalPercentageValue))
        {
            setScaleFactorHorizontal(AttributeConversions.convertPercentageSpecifierToMultiplier(in_scaleFactorHorizontalPercentageValue));
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: ScaleFactorHorizontal Percentage must be of the form '0.08' to '32.0 or '8%' to '3200%'");

            throw e;
        }
    }

    /**
     * @param in_scaleFactorVertical the scaleFactorVertical to set
     */
    protected void setScaleFactorVertical(double in_scaleFactorVertical)
            throws FormXObjectServiceException
    {
        double val = in_scaleFactorVertical;
        // Same inclusive 0.08 to 32.0 limits as the horizontal factor; the two factors are set and
        // checked independently of each other.
        if (val >= 0.08 && val <= 32.0)
        {
            scaleFactorVertical = in_scaleFactorVertical;
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: ScaleFactorVertical " +
                            "must be a value between '0.08' and '32.0' " +
                            "(or between '8%' and '3200%')");

            throw e;
        }
    }

    protected void setScaleFactorVertical(String in_scaleFactorVerticalPercentageValue)
            throws FormXObjectServiceException
    {
        if (AttributeConversions.isPercentageSpecifier(in_scaleFactorVerticalPercentageValue))
        {
            // A well-formed percentage whose multiplier falls outside 0.08 to 32.0 is rejected by
            // the double overload, not here.
            setScaleFactorVertical(AttributeConversions.convertPercentageSpecifierToMultiplier(in_scaleFactorVerticalPercentageValue));
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: ScaleFactorVertical Percentage must be of the form '0.08' to '32.0 or '8%' to '3200%'");

            throw e;
        }
    }

    /**
     * @param in_scaleToFit the scaleToFit to set
     */
    protected void setScaleToFit(boolean in_scaleToFit)
    {
        scaleToFit = in_scaleToFit;
    }

    /**
     * @param in_verticalAnchor the verticalAnchor to set
     */
    protected void setVerticalAnchor(String in_verticalAnchor)
            throws FormXObjectServiceException
    {
        // Matching ignores case, and the value is stored lowercase, so MIDDLE is kept as middle; a
        // null argument throws NullPointerException here.
        if (in_verticalAnchor.equalsIgnoreCase("top")
                || in_verticalAnchor.equalsIgnoreCase("middle")
                || in_verticalAnchor.equalsIgnoreCase("bottom"))
        {
            verticalAnchor = in_verticalAnchor.toLowerCase();
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "WBProperties: Illegal value for verticalAnchor (" +
                            in_verticalAnchor + ")");

            throw e;
        }
    }

    /**
     * @param in_verticalOffset the verticalOffset to set
     */
    protected void setVerticalOffset(double in_verticalOffset)
    {
        // Stored without a range check, like the horizontal offset.
        verticalOffset = in_verticalOffset;
    }

    protected void setVerticalOffset(String in_verticalOffsetLength)
            throws FormXObjectServiceException
    {
        // Only the length format is validated; the converted point value may be negative.
        if (AttributeConversions.isLengthSpecifier(in_verticalOffsetLength))
        {
            setVerticalOffset(AttributeConversions.convertLengthToPoints(in_verticalOffsetLength));
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "VerticalOffset attribute length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");

            throw e;
        }
    }

    /**
     * @return the alternateText, or an empty string if none is set
     */
    protected String getAlternateText()
    {
        // Never returns null: a null field yields the empty string, matching what setAlternateText
        // stores for null.
        if (alternateText == null)
        {
            return EMPTY_STRING;
        }
        else
        {
            return alternateText;
        }
    }

    /**
     * @param in_alternateText the alternateText to set
     */
    protected void setAlternateText(String in_alternateText)
    {
        // Null is normalised to the empty string, so the getter and isSetAlternateText see no
        // difference between null and empty input.
        if (in_alternateText == null)
        {
            alternateText = EMPTY_STRING;
        }
        else
        {
            alternateText = in_alternateText;
        }
    }

    protected boolean isSetAlternateText()
    {
        // True only for a non-null, non-empty string; a single space counts as set.
        return !(alternateText == null) && (alternateText.length() > 0);
    }

    protected String getAppears()
    {
        return appears;
    }

    protected void setAppears(String in_appears)
            throws FormXObjectServiceException
    {
        // Because the comparison starts from the constants, a null argument gives false instead of
        // NullPointerException and ends in the FormXObjectServiceException below, with null in its
        // message.
        if (APPEARS_BACKGROUND.equalsIgnoreCase(in_appears)
                || APPEARS_FOREGROUND.equalsIgnoreCase(in_appears))
        {
            // Lowercasing makes Foreground and FOREGROUND store the same value, which equals then
            // compares exactly.
            appears = in_appears.toLowerCase();
        }
        else
        {
            FormXObjectServiceException e = new FormXObjectServiceException(
                    "PCProperties: Illegal value for appears property (" +
                            in_appears + ")");

            throw e;
        }

    }

    @Override
    public boolean equals(Object in_other)
    {
        // Any instance of any subclass qualifies, so objects of two different subclasses with
        // matching compared fields are equal; a null argument fails instanceof and returns false.
        if (in_other instanceof FormXObjectProperties)
        {
            FormXObjectProperties that = (FormXObjectProperties) in_other;

            if (this.shrinkToFit != that.shrinkToFit)
            {
                return false;
            }
            // Numeric fields are compared by exact value with no tolerance, so 0.5 and 0.5000001
            // differ.
            if (this.padding != that.padding)
            {
                return false;
            }

            if (this.showOnScreen != that.showOnScreen)
            {
                return false;
            }

            if (this.showWhenPrinting != that.showWhenPrinting)
            {
                return false;
            }

            if (this.opacityFactor != that.opacityFactor)
            {
                return false;
            }

            // The string fields are null-checked first because calling equals on a null field
            // would throw; two nulls count as equal.
            if (verticalAnchor == null)
            {
                if (that.verticalAnchor != null)
                {
                    return false;
                }
            }
            else if (!this.verticalAnchor.equals(that.verticalAnchor))
            {
                return false;
            }

            if (horizontalAnchor == null)
            {
                if (that.horizontalAnchor != null)
                {
                    return false;
                }
            }
            else if (!this.horizontalAnchor.equals(that.horizontalAnchor))
            {
                return false;
            }

            if (this.verticalOffset != that.verticalOffset)
            {
                return false;
            }
            if (this.horizontalOffset != that.horizontalOffset)
            {
                return false;
            }
            if (this.rotationAngle != that.rotationAngle)
            {
                return false;
            }
            if (this.scaleFactorHorizontal != that.scaleFactorHorizontal)
            {
                return false;
            }
            if (this.scaleFactorVertical != that.scaleFactorVertical)
            {
                return false;
            }
            if (this.scaleToFit != that.scaleToFit)
            {
                return false;
            }

            if (this.replaceExisting != that.replaceExisting)
            {
                return false;
            }

            if (alternateText == null)
            {
                if (that.alternateText != null)
                {
                    return false;
                }
            }
            else if (!this.alternateText.equals(that.alternateText))
            {
                return false;
            }

            if (appears == null)
            {
                if (that.appears != null)
                {
                    return false;
                }
            }
            else if (!this.appears.equals(that.appears))
            {
                return false;
            }

            // Reached only when every compared field matched.
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Adds the hash of each field that equals compares, with null strings contributing 0;
        // addition makes the order of the terms irrelevant, and int overflow simply wraps.
        int c = Boolean.valueOf(this.shrinkToFit).hashCode();
        c += Double.valueOf(this.padding).hashCode();
        c += Boolean.valueOf(this.showOnScreen).hashCode();
        c += Boolean.valueOf(this.showWhenPrinting).hashCode();
        c += Double.valueOf(this.opacityFactor).hashCode();
        c += verticalAnchor == null ? 0 : verticalAnchor.hashCode();
        c += horizontalAnchor == null ? 0 : horizontalAnchor.hashCode();
        c += Double.valueOf(this.verticalOffset).hashCode();
        c += Double.valueOf(this.horizontalOffset).hashCode();
        c += Double.valueOf(this.rotationAngle).hashCode();
        c += Double.valueOf(this.scaleFactorHorizontal).hashCode();
        c += Double.valueOf(this.scaleFactorVertical).hashCode();
        c += Boolean.valueOf(this.scaleToFit).hashCode();
        c += Boolean.valueOf(this.replaceExisting).hashCode();
        c += alternateText == null ? 0 : alternateText.hashCode();
        c += appears == null ? 0 : appears.hashCode();
        return c;
    }
}
