/*
 * Holds the per-instance data of one page content for the back-end: the actual content (a PDF
 * document handle or an XML StyledText string), its placement properties, the Bates stamps the
 * text refers to, the target locale and the odd/even alternation. The constructor is private, so
 * newInstance is the only way to create one; it reads the PageContent's attributes and content and
 * fills every field. getContentMap then passes the content, properties, stamps and locale to an
 * HFWBContentMap under the PageContent key. equals and hashCode cover all five fields, so two
 * instances built from the same data compare equal.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.PCProperties;
import com.adobe.internal.pdfm.util.Alternation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the instance data for a particular page content.
 * 
 */
public final class PageContentContent
{


    /**
     * Either the PDFMDocHandle of the PageContent or the String built from its StyledText; it is
     * typed as Object so that both fit.
     */
    private Object    actualContent;
    private PCProperties pcProperties;
    /**
     * Starts empty and is filled only for text content, by setBatesStamps; an instance with PDF
     * content keeps the empty map.
     */
    private Map<String, BatesStamp> batesStamps   = new HashMap<String, BatesStamp>();
    private ULocale      targetLocale;
    /**
     * Stays NONE until newInstance copies the element's alternation.
     */
    private Alternation  alternation    = Alternation.NONE;


    private PageContentContent()
    {
    }

    /**
     * get a tagged record for a <pageContent> element
     * @param inPageContent
     *            the PageContent element.
     * @param inBuiltInKeyContext
     *            the context used to expand built-in keys in the StyledText.
     * @param batesStamps
     *            the known Bates stamps, keyed by pattern.
     * @param locale
     *            the target locale.
     * @return the instance, or null if inPageContent is not a PageContent element.
     * @throws PDFMException 
     * @throws IOException 
     */
    public static PageContentContent newInstance( PageContent inPageContent
                                                 ,BuiltInKeyContext inBuiltInKeyContext
                                                 ,Map<String, BatesStamp> batesStamps 
                                                 ,ULocale locale
                                                )
                                                throws PDFMException, IOException
    {
        // Returns null when the argument is null or its element name is not PageContent. The
        // single scale value feeds both the horizontal and the vertical factor, so scaling is
        // always uniform. Alternate text is copied only when explicitly set; otherwise
        // PCProperties keeps its own default.
        if (inPageContent != null && inPageContent.getDDXElementName().equals(PageContent.PAGECONTENT)) {
            PageContentContent pagecontentContent = new PageContentContent();
            PCProperties pcProperties = null;

            pcProperties = new PCProperties();
            pcProperties.setScaleToFit(inPageContent.isFitToPage());
            pcProperties.setHorizontalAnchor(inPageContent.getHorizontalAnchor());
            pcProperties.setHorizontalOffset(inPageContent.getHorizontalOffset());
            pcProperties.setOpacityFactor(inPageContent.getOpacity());
            pcProperties.setRotationAngle(inPageContent.getRotation());
            pcProperties.setScaleFactorHorizontal(inPageContent.getScale());
            pcProperties.setScaleFactorVertical(inPageContent.getScale());
            pcProperties.setShowOnScreen(inPageContent.isShowOnScreen());
            pcProperties.setShowWhenPrinting(inPageContent.isShowWhenPrinting());
            pcProperties.setVerticalAnchor(inPageContent.getVerticalAnchor());
            pcProperties.setVerticalOffset(inPageContent.getVerticalOffset());
            pcProperties.setAppears(inPageContent.getAppears());
            pagecontentContent.setAlternation(Alternation.getInstance(inPageContent.getAlternation()));
            if ( inPageContent.isSetAlternateText() ) {
                pcProperties.setAlternateText( inPageContent.getAlternateText() );
            }

            // A null doc handle means the page content has no PDF source, so the StyledText
            // recorded during validation is serialized instead, with inBuiltInKeyContext passed
            // for key expansion, and wrapped in a StyledText element. Example: a StyledText that
            // appends Page 1 yields <StyledText>Page 1</StyledText>. Only this text path scans for
            // Bates stamps.
            Object content = inPageContent.getDocHandle();
            if ( content == null ) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("<StyledText>");
                inPageContent.getStyledText().appendStyledText(buffer,inBuiltInKeyContext);
                buffer.append("</StyledText>");
                content = buffer.toString();
                pagecontentContent.setBatesStamps((String)content,batesStamps);
            } 
            
            pagecontentContent.setActualContent(content);
            pagecontentContent.setPCProperties(pcProperties);
            pagecontentContent.setTargetLocale(locale);
            return pagecontentContent;
        } else {
            return null;
        }
    }

    /**
     * toString for debugging
     */
    @Override
    public String toString()
    {
        // Example: with content X the result is {pc="X"} {"}, and with no content it is {"}.
        String returnString = "{";
        if (getActualContent() != null) {
            returnString = returnString + "pc=\"" + getActualContent() + "\"";
        }
        if (getActualContent() != null) {
            returnString = returnString + "} {";
        }
        returnString = returnString + "\"}";
        return returnString;
    }
        
    /**
     * To generate the contentMap by the back-end media 
     * @return a map holding the PDF or XML content with its properties, Bates stamps and
     * target locale; empty if there is no content.
     * 
     */
    public HFWBContentMap getContentMap() throws DDXMException
    {
    	// Null content gives an empty map; otherwise the map holds one entry under the PageContent
    	// key. A PDFMException from put is wrapped in a DDXMException.
    	try{
    		HFWBContentMap map = new HFWBContentMap();
    		if (getActualContent() != null) {
    			map.put(PageContent.PAGECONTENT, getActualContent(), getPCProperties(),getBatesStamps(),getTargetLocale());
    		}
    		return map;

    	}catch (PDFMException e) {
    		throw new DDXMException(e);
    	}
    }


  
    
    public Object getActualContent() {
        return actualContent;
    }
  
    public void setActualContent(Object actualContent) {
        this.actualContent=actualContent;
        
    }

    
    public PCProperties getPCProperties() {
        return pcProperties;
    }

    public void setPCProperties(PCProperties properties) {
        pcProperties=properties;
        
    }

    public Map<String, BatesStamp> getBatesStamps() {
        return batesStamps;
    }
    
    /**
     * collects the Bates stamps whose patterns occur in BatesNumber elements of the content.
     */
    public void setBatesStamps(String content, Map<String, BatesStamp> inBatesStamps) {
        String pattern = null;
        String patternToFind = "<BatesNumber pattern=\"";
        // Scans for the pattern attribute of each BatesNumber element and copies the matching
        // stamp from inBatesStamps, keyed by that pattern. Example: for <StyledText><BatesNumber
        // pattern="ABC"/></StyledText> the marker is found at 12 and the value starts at 12+22=34.
        // The next quote is at 37, so pattern is ABC, and the search resumes after the following
        // />. A pattern missing from inBatesStamps is stored with a null value, and a repeated
        // pattern just overwrites its own entry.
        for ( int elementStart = 0, elementEnd = 0; (elementStart = content.indexOf(patternToFind, elementStart)) >= 0; elementStart = elementEnd) { 
            elementEnd = content.indexOf("/>", elementStart);
            elementEnd += 2;
            int start = elementStart + patternToFind.length();
            // If no /> follows, indexOf returns -1 and elementEnd becomes 1. Raising it to start
            // makes the next search begin past this marker instead of finding the same one again.
            elementEnd = Math.max(elementEnd, start);
            int end = content.indexOf("\"", start);
            pattern = content.substring(start,end);
            BatesStamp bs = inBatesStamps.get( pattern );
            batesStamps.put( pattern,bs );
        } 
    }
    
    public ULocale getTargetLocale() {
        return this.targetLocale;
    }
    
    public void setTargetLocale( ULocale targetLocale ) {
        this.targetLocale = targetLocale;
    }
    
    public Alternation getAlternation() {
        return this.alternation;
    }
    
    public void setAlternation( Alternation inAlternation ) {
        this.alternation = inAlternation;
    }
    
    @Override
    public boolean equals( Object o ) {
        // Alternation is compared by identity; the other fields are compared with equals, and null
        // is equal only to null.
        if ( this == o ) return true;
        if ( ! ( o instanceof PageContentContent ) ) return false;
        PageContentContent that = (PageContentContent) o;
        if ( getActualContent() == null ) {
            if ( that.getActualContent() != null ) return false;
        } else if ( ! getActualContent().equals( that.getActualContent() ) ) return false;
        if ( getPCProperties() == null ) {
            if ( that.getPCProperties() != null ) return false;
        } else if ( ! getPCProperties().equals( that.getPCProperties() ) ) return false;
        if ( getBatesStamps() == null ) {
            if ( that.getBatesStamps() != null ) return false;
        } else if ( ! getBatesStamps().equals( that.getBatesStamps() ) ) return false;
        if ( getTargetLocale() == null ) {
            if ( that.getTargetLocale() != null ) return false;
        } else if ( ! getTargetLocale().equals( that.getTargetLocale() ) ) return false;
        if ( getAlternation() != that.getAlternation() ) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Sums the hash of every field that equals compares, with null counting as 0, so equal
        // instances hash alike; equal alternations are the same object and so have the same hash.
        int c = 0;
        c += getActualContent() == null ? 0 : getActualContent().hashCode();
        c += getPCProperties()  == null ? 0 : getPCProperties().hashCode();
        c += getBatesStamps() == null ? 0 : getBatesStamps().hashCode();
        c += getTargetLocale()  == null ? 0 : getTargetLocale().hashCode();
        c += getAlternation().hashCode();
        return c;
    }
    
}
