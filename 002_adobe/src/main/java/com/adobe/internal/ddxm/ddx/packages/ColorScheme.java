/*
 * Represents a portfolio color-scheme element. Validation reports a scheme name that
 * PortfolioColors does not define. Prepare turns the scheme and the five color attributes into a
 * PortfolioColors object, which getPortfolioColors hands out later. Prepare must run before
 * getPortfolioColors can return anything but null. If the colors cannot be built, a warning naming
 * the enclosing document is logged and the field stays null.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.ColorSchemeType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PortfolioColors;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.regex.Pattern;

public class ColorScheme extends ColorSchemeType implements Cloneable
{
    private static final AdobeLogger    LOGGER                  = PDFMLogger.getAdobeLogger(ColorScheme.class);

	private static final Pattern        SCHEME_ATTR             = Pattern.compile("scheme=\\\"([^\"]+)\\\"");
    private static final Pattern        PRIMARYTEXT_ATTR        = Pattern.compile("primaryText=\\\"([^\"]+)\\\"");
    private static final Pattern        SECONDARYTEXT_ATTR      = Pattern.compile("secondaryText=\\\"([^\"]+)\\\"");
    private static final Pattern        BACKGROUND_ATTR         = Pattern.compile("background=\\\"([^\"]+)\\\"");
    private static final Pattern        CARDBACKGROUND_ATTR     = Pattern.compile("cardBackground=\\\"([^\"]+)\\\"");
    private static final Pattern        CARDBORDER_ATTR         = Pattern.compile("cardBorder=\\\"([^\"]+)\\\"");
    /**
     * Null until prepare builds it, and still null if PortfolioColors.getInstance throws.
     */
    private PortfolioColors             portfolioColors         = null;

    
    public ColorScheme()
    {
    }

    /**
     * Construct the Color Scheme node
     * @param parent
     * @param ddx
     */
    public ColorScheme(Node parent, DDX ddx)
    {
        // The parent must be set, because prepare walks two levels up the parent chain.
        this.setParent(parent);
        this.setDdx(ddx);
        this.setDDXElementName("ColorScheme");
    }
    
    @Override
	public Object clone() throws CloneNotSupportedException
    {
        // Nothing is reset after super.clone here, so any state it copies, including
        // portfolioColors once prepare has run, carries into the copy.
        ColorScheme clone = (ColorScheme) super.clone();
        return clone;
    }
    
    @Override
	public void validate()
    {
        super.validate();
        
        // An unset scheme skips the check, so only a named but undefined scheme is reported.
        if (this.isSetScheme())
        {
            if (!PortfolioColors.isSchemeDefined(getScheme()))
            {
                this.getDdx().logInvalidMessage(
                        MsgUtil.getMsg(
                                DDXMMsgSet.DDXM_S20020_PORTFOLIO_COLOR_SCHEME_UNKONWN, 
                                getScheme()), LOGGER);
            }
        }
    }

    @Override
	public void prepare(Context context)
    {
        super.prepare(context);
        // This needs a parent that itself has a parent. docname is used only in the warning, and
        // stays null when the grandparent is neither a PDFResult nor a PDFSource.
        Node grandParent = getParent().getParent();
        String docname = null;

        if (grandParent instanceof PDFResult)
        {
            docname = ((PDFResult)grandParent).getResult();
        }
        else if (grandParent instanceof PDFSource)
        {
            docname = ((PDFSource)grandParent).getSource();
        }
        
		// A failure is logged as a warning rather than rethrown, so processing goes on with
		// portfolioColors left null.
		try
        {
            portfolioColors = PortfolioColors.getInstance(getScheme(), getPrimaryText(), getSecondaryText(), 
                    getBackground(), getCardBackground(), getCardBorder());
        }
        catch (PDFMException pdfme)
        {
            LOGGER.warning(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_W20006_PORTFOLIO_COLOR_INCORRECTLY_SPECIFIED, docname));
        }
    }
    
    /**
     * Gets the portfolio colors built from this color scheme
     * @return the portfolio colors
     */
    public PortfolioColors getPortfolioColors()
    {
        return portfolioColors;
    }
    
    @Override
	public String toString()
    {
        // The opening text ends with a space and each attribute starts with one, so a set scheme x
        // gives {ColorScheme  scheme="x"} with two spaces.
        StringBuffer str = new StringBuffer("{ColorScheme ");
        if (this.isSetScheme())
            str = str.append(" scheme=\"").append(this.getScheme()).append("\"");
        if (this.isSetBackground())
            str = str.append(" background=\"").append(this.getBackground()).append("\"");
        if (this.isSetCardBackground())
            str = str.append(" cardBackground=\"").append(this.getCardBackground()).append("\"");
        if (this.isSetCardBorder())
            str = str.append(" cardBorder=\"").append(this.getCardBorder()).append("\"");
        if (this.isSetPrimaryText())
            str = str.append(" primaryText=\"").append(this.getPrimaryText()).append("\"");
        if (this.isSetSecondaryText())
            str = str.append(" secondaryText=\"").append(this.getSecondaryText()).append("\"");
        return str.append("}").toString();
    }

}
