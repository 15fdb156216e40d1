package com.adobe.internal.ddxm.ddx.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.WBProperties;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Content collection for Watermark and Background results.
 */
public final class WatermarkOrBackgroundContent
{
    /** Content of the Watermark element. */
    private Object watermarkContent;
    /** Content of the Background element. */
    private Object backgroundContent;
    /** Characteristics of the Watermark element. */
    private WBProperties watermarkProperties;
    /** Characteristics of the Background element. */
    private WBProperties backgroundProperties;
    private Map<String, BatesStamp> batesStamps = new HashMap<String,BatesStamp>();
    private ULocale targetLocale;
    

    /**
     * Constructor
     */
    private WatermarkOrBackgroundContent()
    {
    }

    /**
     * Create a new content object for watermark or background results.
     *
     * @param inWatermark Watermark content request
     * @param inBuiltInKeyContext built in key list for content substitution
     * @param batesStamps any Bates Stamps applied to Watermark or Background
     * @param targetLocale target locale for the content
     * @return Content object with evaluated watermark or background parts.
     */
    public static WatermarkOrBackgroundContent newInstance(WatermarkOrBackground inWatermark,
        BuiltInKeyContext inBuiltInKeyContext, Map<String, BatesStamp> batesStamps, ULocale targetLocale)
        throws PDFMException, IOException
    {
        // A null request yields a null result rather than an empty content object, so callers must
        // check for null.
        if (inWatermark == null)
        {
            return null;
        }

        WatermarkOrBackgroundContent watermarkOrBackgroundContent = new WatermarkOrBackgroundContent();

        WBProperties watermarkProperties = null;

        if (inWatermark != null)
        {
        	watermarkProperties = new WBProperties();
        	watermarkProperties.setScaleToFit(         inWatermark.isFitToPage());
        	watermarkProperties.setHorizontalAnchor(   inWatermark.getHorizontalAnchor());
        	watermarkProperties.setHorizontalOffset(   inWatermark.getHorizontalOffset());
        	watermarkProperties.setOpacityFactor(      inWatermark.getOpacity());
        	watermarkProperties.setRotationAngle(      inWatermark.getRotation());
        	// A single scale value is applied to both axes, so the aspect ratio is always
        	// preserved.
        	watermarkProperties.setScaleFactorHorizontal(inWatermark.getScale());
        	watermarkProperties.setScaleFactorVertical( inWatermark.getScale());
        	watermarkProperties.setShowOnScreen(       inWatermark.isShowOnScreen());
        	watermarkProperties.setShowWhenPrinting(   inWatermark.isShowWhenPrinting());
        	watermarkProperties.setVerticalAnchor(     inWatermark.getVerticalAnchor());
        	watermarkProperties.setVerticalOffset(     inWatermark.getVerticalOffset());
        	watermarkProperties.setReplaceExisting(	   inWatermark.isReplaceExisting());

            // Use the PDF document if present, otherwise build the styled text content
            Object content = inWatermark.getDocHandle();
                                              
            if ( content == null )
            {
                StringBuffer buffer = new StringBuffer();
                buffer.append("<StyledText>");
                // This assumes StyledText was cached during validate. Without a StyledText child,
                // this call throws NullPointerException.
                inWatermark.getStyledText().appendStyledText(buffer, inBuiltInKeyContext);
                buffer.append("</StyledText>");
                content = buffer.toString();
                
                // scan for bates stamps
                watermarkOrBackgroundContent.setBatesStamps((String)content, batesStamps);
            }

            // The same properties object serves either slot, according to the element name. A name
            // matching neither leaves both slots unset and keeps only the locale.
            if (inWatermark.getDDXElementName().equals(WatermarkOrBackground.WATERMARK) == true)
            {
            	watermarkOrBackgroundContent.setWatermarkContent(content);
            	watermarkOrBackgroundContent.setWatermarkProperties(watermarkProperties);
            }
            if (inWatermark.getDDXElementName().equals(WatermarkOrBackground.BACKGROUND) == true)
            {
            	watermarkOrBackgroundContent.setBackgroundContent(content);
            	watermarkOrBackgroundContent.setBackgroundProperties(watermarkProperties);
            }
        }
        
        // set the target locale for this Content
        watermarkOrBackgroundContent.setTargetLocale(targetLocale);

        return watermarkOrBackgroundContent;
    }

    /**
     * String representation of the watermark and background content.
     *
     * @return the string representation of the content.
     */
    @Override
    public String toString()
    {
        // Output looks like {wm="x"} {bg="y"} when both parts are set, and {} when neither is.
        String returnString = "{";
        if (getWatermarkContent() != null)
        {
        	returnString += "wm=\"" + getWatermarkContent() + "\"";
        }
        if ((getWatermarkContent() != null) && (getBackgroundContent() != null))
        {
        	returnString += "} {";
        }
        if (getBackgroundContent() != null)
        {
        	returnString += "bg=\"" + getBackgroundContent() + "\"";
        }
        returnString += "}";

        return returnString;
    }

    /**
     * Converts this content collection into a content map.
     *
     * @return content map
     */
    public HFWBContentMap getContentMap() throws DDXMException
    {
      try
      {
        HFWBContentMap map = new HFWBContentMap();
        // Only the parts that are present are added to the map. PDFMException is rethrown as
        // DDXMException.
        if (getWatermarkContent() != null)
        {
          map.put(WatermarkOrBackground.WATERMARK, 
        		  getWatermarkContent(), 
        		  getWatermarkProperties(), 
        		  getBatesStamps(), 
        		  getTargetLocale());
        }
        if (getBackgroundContent() != null)
        {
          map.put(WatermarkOrBackground.BACKGROUND, 
        		  getBackgroundContent(),
        		  getBackgroundProperties(), 
        		  getBatesStamps(),
        		  getTargetLocale());
        }

        return map;

      }
      catch (PDFMException pe)
      {
        throw new DDXMException(pe);
      }
    }

    /**
     * Equality based on value and type.
     *
     * @param other object used for comparison.
     * @return true if the objects have same content and type.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof WatermarkOrBackgroundContent))
        {
            return false;
        }

        WatermarkOrBackgroundContent that = (WatermarkOrBackgroundContent)other;

        if (getWatermarkContent() != null && !getWatermarkContent().equals(that.getWatermarkContent()) ||
            getWatermarkContent() == null && that.getWatermarkContent() != null)
        {
            return false;
        }
        if (getBackgroundContent() != null && !getBackgroundContent().equals(that.getBackgroundContent()) ||
            getBackgroundContent() == null && that.getBackgroundContent() != null)
        {
            return false;
        }
        if (getWatermarkProperties() != null && !getWatermarkProperties().equals(that.getWatermarkProperties()) ||
            getWatermarkProperties() == null && that.getWatermarkProperties() != null)
        {
            return false;
        }
        if (getBackgroundProperties() != null && !getBackgroundProperties().equals(that.getBackgroundProperties()) ||
            getBackgroundProperties() == null && that.getBackgroundProperties() != null)
        {
            return false;
        }
        // The stamp map and the locale are compared null-safely, like the content and property
        // fields above.
        if (getBatesStamps() == null) 
        {
        	if (that.getBatesStamps() != null) return false;
        } 
        else if (!getBatesStamps().equals(that.getBatesStamps())) return false;

        if (getTargetLocale() == null) 
        {
        	if (that.getTargetLocale() != null) return false;
        } 
        else if (!getTargetLocale().equals(that.getTargetLocale())) return false;


        return true;
    }

    /**
     * Compute the hash code for this object.
     *
     * @return hash code
     */
    @Override
    public int hashCode()
    {
        // This sums the field hashes, with nulls contributing 0. Equal objects therefore hash
        // equal, consistent with equals.
        int c = 0;

        c += getWatermarkContent() == null ? 0 : getWatermarkContent().hashCode();
        c += getBackgroundContent() == null ? 0 : getBackgroundContent().hashCode();
        c += getWatermarkProperties() == null ? 0 : getWatermarkProperties().hashCode();
        c += getBackgroundProperties() == null ? 0 : getBackgroundProperties().hashCode();
        c += getBatesStamps() == null ? 0 : getBatesStamps().hashCode();
        c += getTargetLocale() == null ? 0 : getTargetLocale().hashCode();

        return c;
    }

    /**
     * Returns the value of the backgroundContent field.
     *
     * @return the value of the backgroundContent field
     */
    public Object getBackgroundContent()
    {
        return backgroundContent;
    }

    /**
     * Returns the value of the Watermark field.
     *
     * @return the value of the watermarkContent field
     */
    public Object getWatermarkContent()
    {
        return watermarkContent;
    }

    /**
     * Sets the value of the backgroundContent field.
     *
     * @param newBackgroundContent the new value of the backgroundContent field
     */
    public void setBackgroundContent(Object newBackgroundContent)
    {
        backgroundContent = newBackgroundContent;
    }

    /**
     * Sets the value of the watermarkContent field.
     *
     * @param newWatermarkContent the new value of the watermarkContent field
     */
    public void setWatermarkContent(Object newWatermarkContent)
    {
    	watermarkContent = newWatermarkContent;
    }

    /**
     * Returns the value of the backgroundProperties field.
     *
     * @return the value of the backgroundProperties field
     */
    public WBProperties getBackgroundProperties()
    {
        return backgroundProperties;
    }

    /**
     * Returns the value of the watermarkProperties field.
     *
     * @return the value of the watermarkProperties field
     */
    public WBProperties getWatermarkProperties()
    {
        return watermarkProperties;
    }

    /**
     * Sets the value of the backgroundProperties field.
     *
     * @param newBackgroundProperties the new value of the backgroundProperties field
     */
    public void setBackgroundProperties(WBProperties newBackgroundProperties)
    {
        backgroundProperties = newBackgroundProperties;
    }

    /**
     * Sets the value of the watermarkProperties field.
     *
     * @param newWatermarkProperties the new value of the watermarkProperties field
     */
    public void setWatermarkProperties(WBProperties newWatermarkProperties)
    {
        watermarkProperties = newWatermarkProperties;
    }
    
    public Map<String, BatesStamp> getBatesStamps()
    {
        return batesStamps;
    }
    
    /**
     * Stamps accumulate across calls, and a key seen again overwrites its earlier entry. A pattern
     * with no entry in inBatesStamps is still recorded, with a null value.
     */
    public void setBatesStamps(String content, Map<String, BatesStamp> inBatesStamps)
    {
      // parse the content for bates numbers and add them to the batesStamp map
      String pattern = null;
      // <BatesNumber pattern="eplen10" />
      String patternToFind = "<BatesNumber pattern=\"";
      
      int elementStart = 0;
      int elementEnd; 
      // Each loop iteration handles one BatesNumber element, and the search resumes after that
      // element's "/>". For example, given <BatesNumber pattern="p1" /> the key recorded is p1.
      while ((elementStart = content.indexOf(patternToFind, elementStart)) >= 0)
      {
        // If "/>" is missing, indexOf returns -1, so elementEnd becomes 1; the next search then
        // resumes just after the pattern text instead.
        elementEnd = content.indexOf("/>", elementStart);
        //add 2 to get to the end of the element
        elementEnd += 2; 
        
        int start = elementStart + patternToFind.length();
        // The key runs up to the next double quote after the attribute opening. If there is no
        // closing quote, end is -1 and substring throws.
        int end = content.indexOf("\"", start);
        
        pattern = content.substring(start, end);
        
        BatesStamp bs = inBatesStamps.get(pattern);
        
        // That's all we really need to do: add them to the batesStamps map.
        // When the model processing is complete this list will contain all 
        // the keys for which there are matching BatesStamps in the DDX.
        batesStamps.put(pattern, bs);
        
        // next time around start where we last ended
        elementStart = Math.max(elementEnd, start);
        
      }
      

      
    }

    public ULocale getTargetLocale()
    {
        return this.targetLocale;
    }

    public void setTargetLocale(ULocale targetLocale)
    {
        this.targetLocale = targetLocale;
    }
}
