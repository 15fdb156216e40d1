/*
 * Keeps a fixed set of named Portfolio color schemes, each made of five RGB colors, in a static
 * map that the static block fills once when the class loads. Callers never get a map entry itself:
 * both getInstance methods hand back a clone, so the template schemes stay unchanged. The
 * six-argument getInstance picks a scheme, using "noScheme" for names not in the map, then
 * replaces any color given as a non-empty specifier string. RGBColor is an inner class holding
 * three double components and is built either from literals, a three-element array or a specifier
 * string. isSchemeDefined lets a caller check a name before calling the one-argument getInstance.
 */
package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.Colors;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The various color schemes available in Portfolio.  Each
 * scheme is associated with a set of 5 colors:
 * 
 * <ul>
 * <li>Primary text.</li>
 * <li>Secondary text.</li>
 * <li>Background.</li>
 * <li>Card Background.</li>
 * <li>Card border.</li>
 * </ul>
 */

public final class PortfolioColors implements Serializable, Cloneable
{
    /**
     * Serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A map of color schemes, available by scheme name.
     */
    private static Map<String,PortfolioColors> colorSchemes = new HashMap<String,PortfolioColors>();

    /**
     * The name of the scheme.
     */
    private String schemeName = null;

    /**
     * The primary text color.
     */
    private RGBColor primaryText = null;

    /**
     * The secondary text color.
     */
    private RGBColor secondaryText = null;

    /**
     * The background color.
     */
    private RGBColor background = null;

    /**
     * The card background color.
     */
    private RGBColor cardBackground = null;

    /**
     * The card border color.
     */
    private RGBColor cardBorder = null;

    /*
     * These are the names of the various color schemes.
     */
    public static final String UNSPECIFIED_DEFAULT = "noScheme"; //$NON-NLS-1$
    public static final String BLUE_SCHEME = "blueScheme"; //$NON-NLS-1$
    public static final String BROWN_SCHEME = "brownScheme"; //$NON-NLS-1$
    public static final String DARKBLUE_SCHEME = "darkblueScheme"; //$NON-NLS-1$
    public static final String DARKBROWN_SCHEME = "darkbrownScheme"; //$NON-NLS-1$
    public static final String DARKGREEN_SCHEME = "darkgreenScheme"; //$NON-NLS-1$
    public static final String LIGHTBLUE_SCHEME = "lightblueScheme"; //$NON-NLS-1$
    public static final String LIGHTGRAY_SCHEME = "lightgrayScheme"; //$NON-NLS-1$
    public static final String OLIVE_SCHEME = "oliveScheme"; //$NON-NLS-1$
    public static final String ORANGE_SCHEME = "orangeScheme"; //$NON-NLS-1$
    public static final String PINK_SCHEME = "pinkScheme"; //$NON-NLS-1$
    public static final String PURPLE_SCHEME = "purpleScheme"; //$NON-NLS-1$
    public static final String RUST_SCHEME = "rustScheme"; //$NON-NLS-1$
    public static final String STEELE_SCHEME = "steeleScheme"; //$NON-NLS-1$
    public static final String YELLOW_SCHEME = "yellowScheme"; //$NON-NLS-1$
    public static final String TAUPE_SCHEME = "taupeScheme"; //$NON-NLS-1$
     

    /**
     * The schemes that are available.  Each scheme has a name and its color values.
     */
    static
    {
        // One scratch variable is reused for every scheme; each put stores the current object
        // before temp is reassigned, so the entries stay distinct.
        PortfolioColors temp = null;

        // The default scheme gets no colors, so all five of its fields stay null and its clones
        // report null colors unless getInstance overrides them.
        temp = new PortfolioColors(UNSPECIFIED_DEFAULT);
        colorSchemes.put(UNSPECIFIED_DEFAULT, temp);

        temp = new PortfolioColors(BLUE_SCHEME);
        // RGBColor is a non-static inner class, so it must be created through an instance; here
        // the enclosing instance is the scheme the color belongs to. Every literal component in
        // this block lies between 0.0 and 1.0.
        temp.setPrimaryText(temp.new RGBColor(0.0, 0.360779, 0.513718));
        temp.setSecondaryText(temp.new RGBColor(0.399994, 0.399994, 0.399994));
        temp.setCardBorder(temp.new RGBColor(0.6745, 0.807831, 0.854889));
        temp.setBackground(temp.new RGBColor(0.235291, 0.317642, 0.372543));
        temp.setCardBackground(temp.new RGBColor(0.866653, 0.894104, 0.905869));
        // The map key is the same constant passed to the constructor, so getSchemeName on any
        // clone equals the key it was looked up by.
        colorSchemes.put(BLUE_SCHEME, temp);

        temp = new PortfolioColors(BROWN_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.599991, 0.199997, 0.0));
        temp.setSecondaryText(temp.new RGBColor(0.509796, 0.298035, 0.086273));
        temp.setCardBorder(temp.new RGBColor(0.862732, 0.549011, 0.278427));
        temp.setBackground(temp.new RGBColor(0.341171, 0.223526, 0.152939));
        temp.setCardBackground(temp.new RGBColor(0.886261, 0.843124, 0.713715));
        colorSchemes.put(BROWN_SCHEME, temp);

        temp = new PortfolioColors(DARKBLUE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.05098, 0.07843, 0.145096));
        temp.setSecondaryText(temp.new RGBColor(0.199997, 0.199997, 0.199997));
        temp.setCardBorder(temp.new RGBColor(0.28627, 0.6745, 0.854889));
        temp.setBackground(temp.new RGBColor(0.141174, 0.227448, 0.301956));
        temp.setCardBackground(temp.new RGBColor(0.474503, 0.54509, 0.599991));
        colorSchemes.put(DARKBLUE_SCHEME, temp);

        temp = new PortfolioColors(DARKBROWN_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.419601, 0.219604, 0.0));
        temp.setSecondaryText(temp.new RGBColor(0.439209, 0.28627, 0.15686));
        temp.setCardBorder(temp.new RGBColor(0.670578, 0.521561, 0.454895));
        temp.setBackground(temp.new RGBColor(0.231369, 0.15686, 0.074509));
        temp.setCardBackground(temp.new RGBColor(0.839203, 0.737244, 0.694107));
        colorSchemes.put(DARKBROWN_SCHEME, temp);

        temp = new PortfolioColors(DARKGREEN_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.12941, 0.329407, 0.0));
        temp.setSecondaryText(temp.new RGBColor(0.199997, 0.199997, 0.199997));
        temp.setCardBorder(temp.new RGBColor(0.933319, 0.933319, 0.933319));
        temp.setBackground(temp.new RGBColor(0.074509, 0.250977, 0.117645));
        temp.setCardBackground(temp.new RGBColor(0.678421, 0.799988, 0.690186));
        colorSchemes.put(DARKGREEN_SCHEME, temp);

        temp = new PortfolioColors(LIGHTBLUE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.250977, 0.215683, 0.149017));
        temp.setSecondaryText(temp.new RGBColor(0.333328, 0.247055, 0.160782));
        temp.setCardBorder(temp.new RGBColor(0.803909, 0.756851, 0.678421));
        temp.setBackground(temp.new RGBColor(0.25882, 0.278427, 0.262741));
        temp.setCardBackground(temp.new RGBColor(0.819595, 1.0, 0.90979));
        colorSchemes.put(LIGHTBLUE_SCHEME, temp);

        temp = new PortfolioColors(LIGHTGRAY_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.199997, 0.199997, 0.199997));
        temp.setSecondaryText(temp.new RGBColor(0.399994, 0.399994, 0.399994));
        temp.setCardBorder(temp.new RGBColor(0.933319, 0.933319, 0.933319));
        temp.setBackground(temp.new RGBColor(0.599991, 0.599991, 0.599991));
        temp.setCardBackground(temp.new RGBColor(0.799988, 0.799988, 0.799988));
        colorSchemes.put(LIGHTGRAY_SCHEME, temp);

        temp = new PortfolioColors(OLIVE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.0, 0.447052, 0.0));
        temp.setSecondaryText(temp.new RGBColor(0.317642, 0.309799, 0.352936));
        temp.setCardBorder(temp.new RGBColor(0.619598, 0.799988, 0.184311));
        temp.setBackground(temp.new RGBColor(0.349014, 0.3647, 0.399994));
        temp.setCardBackground(temp.new RGBColor(0.843124, 0.921555, 0.639206));
        colorSchemes.put(OLIVE_SCHEME, temp);

        temp = new PortfolioColors(ORANGE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.250977, 0.215683, 0.149017));
        temp.setSecondaryText(temp.new RGBColor(0.333328, 0.247055, 0.160782));
        temp.setCardBorder(temp.new RGBColor(1.0, 0.85881, 0.282349));
        temp.setBackground(temp.new RGBColor(0.219604, 0.176468, 0.086273));
        temp.setCardBackground(temp.new RGBColor(0.815674, 0.541168, 0.141174));
        colorSchemes.put(ORANGE_SCHEME, temp);

        temp = new PortfolioColors(PINK_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.78038, 0.133331, 0.470581));
        temp.setSecondaryText(temp.new RGBColor(0.399994, 0.399994, 0.399994));
        temp.setCardBorder(temp.new RGBColor(0.90979, 0.607834, 0.717636));
        temp.setBackground(temp.new RGBColor(0.239212, 0.141174, 0.109802));
        temp.setCardBackground(temp.new RGBColor(1.0, 0.807831, 0.78038));
        colorSchemes.put(PINK_SCHEME, temp);

        temp = new PortfolioColors(PURPLE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.176468, 0.117645, 0.368622));
        temp.setSecondaryText(temp.new RGBColor(0.199997, 0.199997, 0.199997));
        temp.setCardBorder(temp.new RGBColor(0.639206, 0.62352, 0.611755));
        temp.setBackground(temp.new RGBColor(0.133331, 0.062744, 0.301956));
        temp.setCardBackground(temp.new RGBColor(0.643127, 0.611755, 0.980377));
        colorSchemes.put(PURPLE_SCHEME, temp);

        temp = new PortfolioColors(RUST_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.599991, 0.0, 0.0));
        temp.setSecondaryText(temp.new RGBColor(0.399994, 0.399994, 0.399994));
        temp.setCardBorder(temp.new RGBColor(0.862732, 0.6745, 0.6745));
        temp.setBackground(temp.new RGBColor(0.33725, 0.15686, 0.160782));
        temp.setCardBackground(temp.new RGBColor(0.799988, 0.799988, 0.799988));
        colorSchemes.put(RUST_SCHEME, temp);

        temp = new PortfolioColors(STEELE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(1.0, 1.0, 1.0));
        temp.setSecondaryText(temp.new RGBColor(0.901947, 0.886261, 0.839203));
        temp.setCardBorder(temp.new RGBColor(0.603912, 0.57254, 0.501953));
        temp.setBackground(temp.new RGBColor(0.839203, 0.823517, 0.776459));
        temp.setCardBackground(temp.new RGBColor(0.450974, 0.431366, 0.380386));
        colorSchemes.put(STEELE_SCHEME, temp);

        temp = new PortfolioColors(TAUPE_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(1.0, 1.0, 1.0));
        temp.setSecondaryText(temp.new RGBColor(0.799988, 0.799988, 0.799988));
        temp.setCardBorder(temp.new RGBColor(0.501953, 0.137253, 0.172546));
        temp.setBackground(temp.new RGBColor(0.772537, 0.733322, 0.709793));
        temp.setCardBackground(temp.new RGBColor(0.282349, 0.0, 0.0));
        colorSchemes.put(TAUPE_SCHEME, temp);

        temp = new PortfolioColors(YELLOW_SCHEME);
        temp.setPrimaryText(temp.new RGBColor(0.145096, 0.160782, 0.20784));
        temp.setSecondaryText(temp.new RGBColor(0.317642, 0.309799, 0.352936));
        temp.setCardBorder(temp.new RGBColor(0.635284, 0.62352, 0.65097));
        temp.setBackground(temp.new RGBColor(0.145096, 0.160782, 0.20784));
        temp.setCardBackground(temp.new RGBColor(0.874496, 0.807831, 0.227448));
        colorSchemes.put(YELLOW_SCHEME, temp);
    }

    /**
     * Standard constructor - hide it.
     */
    private PortfolioColors(final String scheme)
    {
        // Only the name is set here; the static block assigns colors afterwards through the
        // setters.
        this.schemeName = scheme;
    };

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The class implements Cloneable, so Object.clone copies every field, sharing the scheme
        // name string and, until replaced below, the five RGBColor references.
        PortfolioColors portfolioColors = 
            (PortfolioColors) (super.clone());
        
        // Each color is null-checked because the "noScheme" template has no colors; cloning a null
        // field would throw. Each non-null color is replaced by its own copy, so the result holds
        // no color object also held by the template.
        if (this.primaryText != null)
            portfolioColors.primaryText = (RGBColor)this.primaryText.clone();
        if (this.secondaryText != null)
            portfolioColors.secondaryText = (RGBColor)this.secondaryText.clone();
        if (this.background != null)
            portfolioColors.background = (RGBColor)this.background.clone();
        if (this.cardBackground != null)
            portfolioColors.cardBackground = (RGBColor)this.cardBackground.clone();
        if (this.cardBorder != null)
            portfolioColors.cardBorder = (RGBColor)this.cardBorder.clone();
        
        // The copied colors were made by Object.clone, so their hidden enclosing-instance
        // reference is copied unchanged and still points at the original scheme.
        return portfolioColors;
    }
        
    /**
     * Factory method for getting a PortfolioColor.
     * @param schemeName The name of the scheme to select.
     * @param primaryText The primary text color.
     * @param secondaryText The secondary text color.
     * @param background The background text color.
     * @param cardBackground The card background color.
     * @param cardBorder The card border color.
     * @return A color scheme.
     */
    static public PortfolioColors getInstance(final String schemeName, 
                                      final String primaryText, 
                                      final String secondaryText, 
                                      final String background, 
                                      final String cardBackground,
                                      final String cardBorder) throws PDFMException
    {
        // Stays null only if clone throws, which the Cloneable implementations above do not do.
        PortfolioColors portfolioColors = null;
        try
        {
            // containsKey is false for a null or unknown name, so either case clones the
            // "noScheme" template; for example "greenScheme" is not a key and yields a scheme with
            // five null colors.
            if (colorSchemes.containsKey(schemeName))
                portfolioColors = (PortfolioColors)colorSchemes.get(schemeName).clone();
            else
                portfolioColors = (PortfolioColors)colorSchemes.get(UNSPECIFIED_DEFAULT).clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            // Should not happen
        }
        
        // If any colors declared, they replace the default
        if (primaryText != null && primaryText.length() > 0)
            portfolioColors.setPrimaryText(portfolioColors.new RGBColor(primaryText));
        // Each color is replaced only when its argument is non-null and non-empty, so
        // getInstance("blueScheme", "", null, null, null, null) returns the blue colors unchanged.
        // A bad specifier makes the RGBColor constructor throw PDFMException, which propagates, so
        // no partly overridden scheme is returned.
        if (secondaryText != null && secondaryText.length() > 0)
            portfolioColors.setSecondaryText(portfolioColors.new RGBColor(secondaryText));
        if (background != null && background.length() > 0)
            portfolioColors.setBackground(portfolioColors.new RGBColor(background));
        if (cardBackground != null && cardBackground.length() > 0)
            portfolioColors.setCardBackground(portfolioColors.new RGBColor(cardBackground));
        if (cardBorder != null && cardBorder.length() > 0)
            portfolioColors.setCardBorder(portfolioColors.new RGBColor(cardBorder));
        
        // The scheme name stays that of the cloned template even when all five colors were
        // overridden.
        return portfolioColors;
    };

    /**
     * Factory method for getting a PortfolioColor.
     * @return colorScheme The combination of colors to use.
     */
    static public PortfolioColors getInstance(final String scheme)
    {
        try
        {
            // A null or empty name selects "noScheme"; any other name is looked up directly in the
            // map, so isSchemeDefined can be used first to see whether it is a key.
            if (scheme == null || scheme.length() == 0)
                return (PortfolioColors)colorSchemes.get(UNSPECIFIED_DEFAULT).clone();
            return (PortfolioColors)colorSchemes.get(scheme).clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            // Should not happen
        }
        // Reached only when clone throws CloneNotSupportedException, which the catch above
        // swallows.
        return null;
    }
    
    /**
     * Tells whether a scheme is defined.
     * @param scheme The name of the scheme to look for.
     * @return boolean Whether the scheme is defined.
     */
    static public boolean isSchemeDefined(final String scheme)
    {
       // Null or empty names report false, even though getInstance maps them to the default; the
       // literal "noScheme" itself reports true.
       if (scheme == null || scheme.length() == 0)
           return false;
       return colorSchemes.containsKey(scheme);
    }
    
    /**
     * Getter.
     * @return Returns the schemeName.
     */
    public String getSchemeName()
    {
        return this.schemeName;
    }

    /**
     * Getter.
     * @return Returns the primaryText.
     */
    public RGBColor getPrimaryText()
    {
        return this.primaryText;
    }

    /**
     * Setter.
     * @param primaryText The primaryText to set.
     */
    public void setPrimaryText(final RGBColor primaryText)
    {
        // The reference is stored as given, with no copy, so a caller that keeps the RGBColor
        // shares it with this scheme.
        this.primaryText = primaryText;
    }

    /**
     * Getter.
     * @return Returns the secondaryText.
     */
    public RGBColor getSecondaryText()
    {
        return this.secondaryText;
    }

    /**
     * Setter.
     * @param secondaryText The secondaryText to set.
     */
    public void setSecondaryText(final RGBColor secondaryText)
    {
        this.secondaryText = secondaryText;
    }

    /**
     * Getter.
     * @return Returns the background.
     */
    public RGBColor getBackground()
    {
        return this.background;
    }

    /**
     * Setter.
     * @param background The background to set.
     */
    public void setBackground(final RGBColor background)
    {
        this.background = background;
    }

    /**
     * Getter.
     * @return Returns the cardBackground.
     */
    public RGBColor getCardBackground()
    {
        return this.cardBackground;
    }

    /**
     * Setter.
     * @param cardBackground The cardBackground to set.
     */
    public void setCardBackground(final RGBColor cardBackground)
    {
        this.cardBackground = cardBackground;
    }

    /**
     * Getter.
     * @return Returns the cardBorder.
     */
    public RGBColor getCardBorder()
    {
        return this.cardBorder;
    }

    /**
     * Setter.
     * @param cardBorder The cardBorder to set.
     */
    public void setCardBorder(RGBColor cardBorder)
    {
        this.cardBorder = cardBorder;
    }

    /**
     * An RGB color with three double components. Being an inner class, each instance carries a
     * reference to the PortfolioColors it was created through, which is why callers write
     * scheme.new RGBColor(...).
     */
    public class RGBColor implements Cloneable, Serializable
    {
        /**
         * All three components start at 0.0, which the String constructor keeps when its specifier
         * is null or empty.
         */
        private double red = 0.0;
        private double green = 0.0;
        private double blue = 0.0;
        /**
         * Reads only indices 0, 1 and 2 as red, green and blue; extra elements are ignored and an
         * array shorter than three throws ArrayIndexOutOfBoundsException.
         */
        public RGBColor(double rgbColor[])
        {
            this.red = rgbColor[0];
            this.green = rgbColor[1];
            this.blue = rgbColor[2];
        };
        
        public RGBColor(double red, double green, double blue)
        {
            this.red = red;
            this.green = green;
            this.blue = blue;
        };
        
        /* (non-Javadoc)
         * @see java.lang.Object#clone()
         */
        public Object clone() throws CloneNotSupportedException
        {
            // All fields are primitive doubles, so the shallow copy from Object.clone already
            // gives independent components.
            RGBColor rgbColor = 
                (RGBColor) (super.clone());
                    
            return rgbColor;
        }
            
        /**
         * Builds a color from a textual specifier; a null or empty specifier leaves all components
         * at 0.0 instead of failing.
         */
        public RGBColor(final String colorSpecifier) throws PDFMException
        {
            double[] rgb = null;
            if (colorSpecifier != null && colorSpecifier.length() > 0)
            {
                try
                {
                    // The converted array's first three elements are taken as red, green and blue
                    // in that order.
                    rgb = Colors.convertColorSpecifierToRGB(colorSpecifier);
                    red = rgb[0];
                    green = rgb[1];
                    blue = rgb[2];
                }
                catch (PDFMException pdfme)
                {
                    // The converter's exception is replaced with one carrying the portfolio-color
                    // message, so callers see this message whatever part of the specifier was
                    // wrong.
                    throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22025_PORTFOLIO_COLOR_INCORRECTLY_SPECIFIED));
                }
            }
            
        };

        public double[] asArray()
        {
            // A new array is built on each call, so changing the returned array does not change
            // this color.
            double[] rgb = new double[3];
            rgb[0] = this.red;
            rgb[1] = this.green;
            rgb[2] = this.blue;
            return rgb; 
        }

        /**
         * Getter.
         * @return Returns the red.
         */
        public double getRed()
        {
            return red;
        }

        /**
         * Getter.
         * @return Returns the green.
         */
        public double getGreen()
        {
            return green;
        }

        /**
         * Getter.
         * @return Returns the blue.
         */
        public double getBlue()
        {
            return this.blue;
        }
    }

}
