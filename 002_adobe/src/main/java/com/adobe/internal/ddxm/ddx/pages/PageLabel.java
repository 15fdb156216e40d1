/*
 * Models a page label element for a DDX job. prepare installs this label as the context's current
 * label and turns label stripping off. validate warns when format, prefix or start are given
 * outside Define mode, and resolves the prefix through the external data services. getStyle and
 * getNextStart turn the format and start strings into a toolkit label style and a starting number.
 * A nextStart of zero or more, set through setNextStart, replaces the parsed start value.
 */
package com.adobe.internal.ddxm.ddx.pages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.PageLabelType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.HashMap;
import java.util.logging.Level;

/**
 * Class corresponding to the PageLabel DDX element
 */
public class PageLabel extends PageLabelType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PageLabel.class);
    public static final String DEFINE = "Define";
    public static final String PRESERVE = "Preserve";
    public static final String CONTINUE = "Continue";

    public static final String DECIMAL = "Decimal";
    public static final String LOWER_ROMAN = "LowerRoman";
    public static final String UPPER_ROMAN = "UpperRoman";
    public static final String LOWER_ALPHA = "LowerAlpha";
    public static final String UPPER_ALPHA = "UpperAlpha";
    public static final String NONE = "None";
       
    /**
     * Maps each format keyword to its toolkit style; None maps to null, and an unlisted format
     * also gets null from the lookup.
     */
    private static HashMap styles = new HashMap();
    
    /**
     * Negative means unset, and getNextStart then parses the start attribute instead.
     */
    private int nextStart = -1;
    static {
        styles.put(DECIMAL, PDFPageLabelStyle.Decimal);
        styles.put(LOWER_ROMAN, PDFPageLabelStyle.LowercaseRoman);
        styles.put(UPPER_ROMAN, PDFPageLabelStyle.UppercaseRoman);
        styles.put(LOWER_ALPHA, PDFPageLabelStyle.LowercaseLetter);
        styles.put(UPPER_ALPHA, PDFPageLabelStyle.UppercaseLetter);
        styles.put(NONE, null);
    }

    /**
     * Returns an ASCII representation of this object.
     * 
     * @return An ASCII representation of this object.
     */
    public String toString()
    {
        return "{PageLabel mode=" + this.getMode()
                + " start=" + this.getStart()
                + " format=" + this.getFormat()
                + " prefix=" + this.getPrefix()
                + "}";
    }


    /**
     * Sets this page label in the given context.
     * 
     * @param context the context which is the parent context
     */
    public void prepare(Context context)
    {
        context.setPageLabel(this);
        // Whichever of this and NoPageLabels prepares last on a context decides whether labels are
        // stripped there.
        context.setStripPageLabel(false);
        super.prepare(context);
    }

    /**
     * Validate the various options in the page label and log informative
     * messages.
     */
    public void validate()
    {
        super.validate();
        
        // DDXM_W12003_PAGELABEL_NOT_DEFINE
        if (!this.getMode().equals(DEFINE) && (this.isSetFormat() || this.isSetPrefix() || this.isSetStart()))
        {
            // Only a warning is logged; validation goes on and the attributes stay set.
            LOGGER.log(DDXMMsgSet.DDXM_W12003_PAGELABEL_NOT_DEFINE);
        }
        
        if (this.isSetPrefix())
        {
            String rawPrefix = this.getPrefix();
            try
            {
                // A null or empty resolved value leaves the raw prefix in place, and an
                // ExternalDataException also keeps it as written.
                String prefix = (String)ExternalDataUtil.getTypedObject(rawPrefix, String.class, this.getDdx().getCollateralManager().getExternalDataServices());
                if (prefix != null && prefix.length() != 0)
                {
                    if(LOGGER.isLoggable(Level.FINER))
                    {
                        LOGGER.finer("PageLabel prefix=\"" + rawPrefix + "\" resolved to \"" + prefix + "\".");
                    }
                    this.setPrefix(prefix);
                }
            }
            catch (ExternalDataException e)
            {
                // an unresolvable prefix is kept as written
            }
        } 

    }
    
    public int getNextStart()
    {
        // While nextStart is unset, the start attribute is parsed again on every call and the
        // result is not cached.
        if (nextStart < 0)
        {          
                              
            // Default used when parsing fails, so a non-numeric start such as _PageNumber still
            // yields 1 after the warning is logged.
            Integer start = new Integer(1);
            try
            {
                start = new Integer(this.getStart());
            }
            catch (NumberFormatException e)
            {
                LOGGER.log(DDXMMsgSet.DDXM_W12001_INVALID_PAGELABEL_START,getStart());                                  
                
            }

            
            // For start "5" this returns 5; for start "iv" it logs the warning and returns 1.
            return start.intValue();
        }
        return nextStart;
    }
    
    public boolean useOrdinalPageNumber()
    {
        // True only for the exact start value _PageNumber, compared case-sensitively.
        return this.getStart().equals("_PageNumber");
    }

    public void setNextStart(int nextStart)
    {
        this.nextStart = nextStart;
    }

    /**
     * Return the PDF getStyle of this element.
     * @return PDFPageLabelStyle
     */
    public PDFPageLabelStyle getStyle()
    {
        String format = this.getFormat();
        PDFPageLabelStyle style = (PDFPageLabelStyle)styles.get(format);
        // An unset format gives Decimal whatever the lookup returned; a format set to None or an
        // unknown keyword gives null.
        if (!this.isSetFormat())
        {
            style = PDFPageLabelStyle.Decimal;
        }
        return style;
    }

}
