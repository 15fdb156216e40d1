package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectContentType;
import com.adobe.logging.Msg;

import java.util.List;

/**
 * This class represents the content to be used as form xobject during content
 * acquisition
 */

public class FormXObjectContent
{

    /** page content id reserved keyword */
    public static final String PAGECONTENT_CONTENT          = "PageContent";

    /** header content id reserved keyword */
    public static final String HEADER_LEFT_CONTENT          = "Header (Left)";

    /** header content id reserved keyword */
    public static final String HEADER_CENTER_CONTENT        = "Header (Center)";

    /** header content id reserved keyword */
    public static final String HEADER_RIGHT_CONTENT         = "Header (Right)";

    /** footer content id reserved keyword */
    public static final String FOOTER_LEFT_CONTENT          = "Footer (Left)";

    /** footer content id reserved keyword */
    public static final String FOOTER_CENTER_CONTENT        = "Footer (Center)";

    /** footer content id reserved keyword */
    public static final String FOOTER_RIGHT_CONTENT         = "Footer (Right)";

    /** watermark content id reserved keyword */
    public static final String WATERMARK_CONTENT            = "Watermark";

    /** background content id reserved keyword */
    public static final String BACKGROUND_CONTENT           = "Background";

    /** The content Id of page content */
    private String             contentId                    = null;
    /** The base FormXObject content type */
    private XObjectContentType baseFXOContentType           = null;
    /** The result xobject in which the graphic content is embedded */
    private PDFXObjectForm     resultXobject                = null;
    /** Whether Page Number is needed for this content */
    private boolean            hasPageNumber                = false;
    /** Whether Bates Number is needed for this content */
    private boolean            hasBatesNumber               = false;
    /** Bates numbers for this content if needed */
    private List<String>       batesNumbers                 = null;
    /** The X coordinate of the graphic in form xobject */
    private double             xCoord                       = 0.0d;
    /** The Y coordinate of the graphic in form xobject */
    private double             yCoord                       = 0.0d;
    /** Whether the content is to be placed on TOP or at BOTTOM */
    private boolean            onTop                        = true;
    /** The PDFM Document Handle from which graphic content is read */
    private PDFMDocHandle      graphicContentDocHandle      = null;
    /** The PDF Document from which graphic content is read */
    private PDFDocument        graphicContentPDFDoc         = null;
    /** The Message instance in case of any error during create xobject */
    private Msg                createErrorMsg               = null;
    /** The FormXObject Properties */
    private FormXObjectProperties properties                   = null;

    /**
     * Private Constructor. Content Id must be set via the public constructor
     */
    @SuppressWarnings("unused")
	private FormXObjectContent()
    {}

    /**
     * Public Constructor. Sets the content id
     * 
     * @param contentID
     *            The content Id
     */
    public FormXObjectContent( String contentID )
    {
        // A null content id is allowed; equals and hashCode handle it.
        this.contentId = contentID;
    }

    /**
     * Returns the content Id
     * 
     * @return String The content Id
     */
    public String getContentID()
    {
        return this.contentId;
    }

    /**
     * Sets the content Id
     * 
     * @param contentID
     *            The content Id
     */
    public void setContentID( String contentID )
    {
        this.contentId = contentID;
    }

    /**
     * Returns the Result xobject
     * 
     * @return PDFXobjectForm The Result xobject
     */
    protected PDFXObjectForm getResultXobject()
    {
        return resultXobject;
    }

    /**
     * Sets the Result xobject
     * 
     * @param resultXobject
     *            The Result xobject
     */
    protected void setResultXobject( PDFXObjectForm resultXobject )
    {
        this.resultXobject = resultXobject;
    }

    /**
     * Return possible Bates numbers for the content
     * 
     * @return potential bates numbers for the content
     */
    protected List<String> getBatesNumbers()
    {
        return batesNumbers;
    }

    /**
     * Sets possible Bates numbers for the content
     * 
     * @param batesNumbers
     *            potential bates numbers for the content
     */
    protected void setBatesNumbers( List<String> batesNumbers )
    {
        this.batesNumbers = batesNumbers;
    }

    /**
     * Returns the X coordinate of the graphic in the xobject form
     * 
     * @return `the X coordinate of the graphic in the xobject form
     */
    public double getXCoord()
    {
        return xCoord;
    }

    /**
     * Sets the X coordinate of the the graphic in the xobject form
     * 
     * @param coord
     *            the X coordinate of the the graphic in the xobject form
     */
    public void setXCoord( double coord )
    {
        this.xCoord = coord;
    }

    /**
     * Returns the Y coordinate of the graphic in the xobject form
     * 
     * @return `the Y coordinate of the graphic in the xobject form
     */
    public double getYCoord()
    {
        return yCoord;
    }

    /**
     * Sets the Y coordinate of the the graphic in the xobject form
     * 
     * @param coord
     *            the Y coordinate of the the graphic in the xobject form
     */
    public void setYCoord( double coord )
    {
        this.yCoord = coord;
    }

    /**
     * Returns whether the content has to be on top
     * 
     * @return whether the content has to be on top
     */
    public boolean isOnTop()
    {
        return onTop;
    }

    /**
     * Sets whether the content has to be on top
     * 
     * @param onTop
     *            whether the content has to be on top
     */
    public void setOnTop( boolean onTop )
    {
        this.onTop = onTop;
    }

    /**
     * @return XObjectContentType the base FormXObject graphic content type
     *         before adding Bates Number etc
     */
    public XObjectContentType getBaseFXOContentType()
    {
        return baseFXOContentType;
    }

    /**
     * Returns the final form xobject content type. The final one is same as base
     * one , if bates number is not included in it. Incase of batesN , it is
     * batesN
     * 
     * @return the final form xobject content type.
     */
    public XObjectContentType getFXOContentType()
    {
        // With Bates numbering on, the type is always BatesN and the base type is ignored.
        if ( isHasBatesNumber() )
        {
            return XObjectContentType.BatesN;
        }
        else
        {
            return getBaseFXOContentType();
        }
    }

    /**
     * Sets the base FormXObject graphic content type
     * 
     * @param fxoContentType
     *            the base FormXObject graphic content type
     */
    public void setBaseFXOContentType( XObjectContentType fxoContentType )
    {
        this.baseFXOContentType = fxoContentType;
    }
    
    /**
     * @return FormXObjectProperties the properties of the FormXObject
     */
    public FormXObjectProperties getProperties()
    {
        return properties;
    }

    /**
     * Sets the properties of the FormXObject
     * 
     * @param properties
     *            the properties of the FormXObject
     */
    public void setProperties( FormXObjectProperties properties )
    {
        this.properties = properties;
    }

    /**
     * Returns error message in case of any create error
     * @return the error Msg 
     */
    public Msg getCreateErrorMsg()
    {
        return createErrorMsg;
    }

    /**
     * Sets error message in case of any create error
     * @param createErrorMsg the error Msg 
     */
    public void setCreateErrorMsg( Msg createErrorMsg )
    {
        this.createErrorMsg = createErrorMsg;
    }

    /**
     * Returns whether the xobject content has page number
     * 
     * @return whether it has page number
     */
    protected boolean isHasPageNumber()
    {
        return hasPageNumber;
    }

    /**
     * Sets whether the xobject content has page number
     * 
     * @param hasPageNumber
     *            whether it has page number
     */
    protected void setHasPageNumber( boolean hasPageNumber )
    {
        this.hasPageNumber = hasPageNumber;
    }

    /**
     * Returns whether the xobject content has BateS number
     * 
     * @return whether Bates number
     */
    protected boolean isHasBatesNumber()
    {
        return hasBatesNumber;
    }

    /**
     * Sets whether the xobject content has BateS number
     * 
     * @param hasBatesNumber
     *            whether Bates number
     */
    protected void setHasBatesNumber( boolean hasBatesNumber )
    {
        this.hasBatesNumber = hasBatesNumber;
    }

    /**
     * Returns the PDFM Document Handle from which graphic content is read
     * 
     * @return the PDFM Document Handle from which graphic content is read
     */
    protected PDFMDocHandle getGraphicContentDocHandle()
    {
        return graphicContentDocHandle;
    }
    /**
     * Sets the PDFM Document Handle from which graphic content is read
     * 
     * @param graphicContentDocHandle the PDFM Document Handle from which graphic content is read
     */
    protected void setGraphicContentDocHandle( 
        PDFMDocHandle graphicContentDocHandle)
    {
        this.graphicContentDocHandle = graphicContentDocHandle;
    }
    
    /**
     * Returns the PDF Document from which graphic content is read
     * 
     * @return the PDF Document from which graphic content is read
     */
    protected PDFDocument getGraphicContentPDFDoc()
    {
        return graphicContentPDFDoc;
    }
    /**
     * Sets the PDF Document from which graphic content is read
     * 
     * @param graphicContentPDFDoc the PDF Document from which graphic content is read
     */
    protected void setGraphicContentPDFDoc( 
        PDFDocument graphicContentPDFDoc)
    {
        this.graphicContentPDFDoc = graphicContentPDFDoc;
    }
   
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals( Object other )
    {
        if (this == other)
        {
            return true;
        }
        
        if (!( other instanceof FormXObjectContent )) 
        {
            return false;
        }
        
        FormXObjectContent that = (FormXObjectContent) other;
        
        if (this.contentId == null)
        {
            if (that.contentId != null)
            {
                return false;
            }
        }
        else 
        {
            if (!this.contentId.equals( that.contentId ))
            {
                return false;
            }
        }
    
        if (this.baseFXOContentType == null)
        {
            if (that.baseFXOContentType != null)
            {
                return false;
            }
        }
        else if (!this.baseFXOContentType.equals( that.baseFXOContentType ))
        {
            return false;
        }

        if (this.hasPageNumber != that.hasPageNumber)
        {
            return false;
        }

        if (this.hasBatesNumber != that.hasBatesNumber)
        {
            return false;
        }
        
        if (this.onTop != that.onTop)
        {
            return false;
        }

        if (this.properties == null)
        {
            if (that.properties != null)
            {
                return false;
            }
        }
        else 
        {
            if (!this.properties.equals( that.properties ))
            {
                return false;
            }
        }       
        
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // some initial non-zero values 
        int  c = ( this.contentId == null ) ? 0x11 : this.contentId.hashCode();
        c     += ( this.baseFXOContentType == null ) ? 0x22 : 
            this.baseFXOContentType.hashCode();
        // Boolean.hashCode gives fixed values for true and false, so a flag's contribution depends
        // only on its value.
        c     += new Boolean( this.hasPageNumber ).hashCode();
        c     += new Boolean( this.hasBatesNumber ).hashCode();
        c     += new Boolean( this.onTop ).hashCode();
        c     += ( this.properties == null ) ? 0x33 : this.properties.hashCode();
        return c;
    }
}
