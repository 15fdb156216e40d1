/*
 * Turns the DDX header and footer definitions chosen for one page alternation into six content
 * slots (left, center and right for both header and footer), each paired with the layout
 * properties of its header or footer, and hands them on as an HFWBContentMap. newInstance walks
 * each HeaderFooterZone child. A zone with a document handle keeps that handle; otherwise its
 * styled text string is used and scanned by setBatesStamps for BatesNumber patterns, which gather
 * in one map shared by every slot. getContentMap then puts each non-null slot into the map,
 * together with that shared Bates map and the target locale, which newInstance sets last. equals
 * and hashCode cover all six contents, all six properties, the Bates map and the locale.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.HFProperties;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.util.Alternation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @see HeaderFooter
 */
public final class HeaderFooterContent
{

    /**
     * Each content slot holds either the PDFMDocHandle from the zone's blue print or the zone's
     * styled text as a String; null means no matching zone was found, and getContentMap then skips
     * the slot.
     */
    private Object headerLeftContent;
    private Object headerCenterContent;
    private Object headerRightContent;
    private Object footerLeftContent;
    private Object footerCenterContent;
    private Object footerRightContent;
    
    /**
     * As set by newInstance, all three header slots point at one HFProperties instance built from
     * the header, and all three footer slots at one built from the footer, so a change made
     * through one slot's properties shows in its siblings.
     */
    private HFProperties headerLeftProperties;
    private HFProperties headerCenterProperties;
    private HFProperties headerRightProperties;
    private HFProperties footerLeftProperties;
    private HFProperties footerCenterProperties;
    private HFProperties footerRightProperties;
    
	/**
	 * Maps each Bates pattern found in the styled text of any zone, header or footer, to the stamp
	 * the caller supplied for it, or to null when the caller had none. Only setBatesStamps adds to
	 * it, and getBatesStamps returns this same map rather than a copy.
	 */
	private Map<String, BatesStamp> batesStamps = new HashMap<String, BatesStamp>();
    /**
     * Set by newInstance only after every zone has been read; getContentMap passes it unchanged
     * with each slot.
     */
    private ULocale targetLocale;


    /**
     * Private, so within this class objects come only from newInstance, which returns null instead
     * of an object with no slots when neither header nor footer exists.
     */
    private HeaderFooterContent()
    {

    }

    /**
     * The alternation is the key into both maps, so they must hold HeaderFooter values under
     * Alternation keys or the casts fail. builtInKeyContext goes to each zone's styled text
     * expansion, and batesStamps is only read, to look up patterns found in that text. Each zone's
     * getDocHandle reads its blue print, so the zones need the blue print that
     * HeaderFooterZone.prepare attaches.
     */
    public static HeaderFooterContent newInstance(final Map headers,
                                                  final Map footers,
                                                  final Alternation alternation,
	BuiltInKeyContext builtInKeyContext, 
	final Map<String, BatesStamp> batesStamps,
	final ULocale locale)
            throws PDFMException, IOException
    {
        final HeaderFooter header = (HeaderFooter) headers.get(alternation);
        final HeaderFooter footer = (HeaderFooter) footers.get(alternation);
		HFProperties headerProperties = null;
		HFProperties footerProperties = null;
		boolean hasBatesNumbers = false;
		
        
        // A null result tells the caller this alternation has no header or footer at all; a header
        // alone, or a footer alone, still yields an object.
        if (header == null && footer == null)
            return (null);
        
        final HeaderFooterContent hfContent = new HeaderFooterContent();

        if (header != null)
        {
        	// Built once per header, before the zones are read, and then shared by every header
        	// zone.
        	headerProperties = new HFProperties();
        	headerProperties.setPadding(header.getPadding());
        	headerProperties.setShrinkToFit(header.isShrinkContentToFit());
        	headerProperties.setHFWhiteoutEnabled(header.isWhiteout());
        	headerProperties.setBackgroundColor(header.getBackgroundColor());
        	headerProperties.setMarginTop(header.getMarginTop());
        	headerProperties.setMarginBottom(header.getMarginBottom());
        	headerProperties.setMarginLeft(header.getMarginLeft());
        	headerProperties.setMarginRight(header.getMarginRight());
        	headerProperties.setReplaceExisting(header.isReplaceExisting());

            // Children that do not convert to a HeaderFooterZone are skipped.
            final Iterator itr = header.getChildren().iterator();
            while (itr.hasNext())
            {
                final Object child = Node.convertChild(itr.next());

                if (child instanceof HeaderFooterZone)
                {
                    final HeaderFooterZone zoneContent = (HeaderFooterZone) child;
                    // A zone whose blue print produced a document uses that handle as its content,
                    // and only text zones go on to the Bates scan.
                    Object content = zoneContent.getDocHandle();
                    
                    if (content == null)
                    {
                        // The text is scanned before the zone name is checked, so a zone whose
                        // name matches none of Left, Center or Right still adds its patterns to
                        // the shared map.
                        content = zoneContent.getStyledText(builtInKeyContext);
                        hfContent.setBatesStamps((String)content, batesStamps);
                    }
                    
                    // Names are compared exactly. If two zones carry the same name, the later one
                    // replaces the earlier content in that slot.
                    if (HeaderFooterZone.LEFT.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setHeaderLeftContent(content);
                        hfContent.setHeaderLeftProperties(headerProperties);
                    }
                    else if (HeaderFooterZone.CENTER.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setHeaderCenterContent(content);
                        hfContent.setHeaderCenterProperties(headerProperties);
                    }
                    else if (HeaderFooterZone.RIGHT.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setHeaderRightContent(content);
                        hfContent.setHeaderRightProperties(headerProperties);
                    }
                }
            }
        }

        // Mirrors the header branch, using the footer's properties and the three footer slots. It
        // writes into the same Bates map, so patterns from header and footer end up together.
        if (footer != null)
        {
        	footerProperties = new HFProperties();
        	footerProperties.setPadding(footer.getPadding());
        	footerProperties.setShrinkToFit(footer.isShrinkContentToFit());
        	footerProperties.setHFWhiteoutEnabled(footer.isWhiteout());
        	footerProperties.setBackgroundColor(footer.getBackgroundColor());
        	footerProperties.setMarginTop(footer.getMarginTop());
        	footerProperties.setMarginBottom(footer.getMarginBottom());
                footerProperties.setMarginLeft(footer.getMarginLeft());
                footerProperties.setMarginRight(footer.getMarginRight());
        	footerProperties.setReplaceExisting(footer.isReplaceExisting());

            final Iterator itr = footer.getChildren().iterator();
            while (itr.hasNext())
            {
                final Object child = Node.convertChild(itr.next());

                if (child instanceof HeaderFooterZone)
                {
                    final HeaderFooterZone zoneContent = (HeaderFooterZone) child;
                    Object content = zoneContent.getDocHandle();
                    
                    if (content == null)
                    {
                        content = zoneContent.getStyledText(builtInKeyContext);
                        hfContent.setBatesStamps((String)content, batesStamps);
                    }
                    
                    if (HeaderFooterZone.LEFT.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setFooterLeftContent(content);
                        hfContent.setFooterLeftProperties(footerProperties);
                    }
                    else if (HeaderFooterZone.CENTER.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setFooterCenterContent(content);
                        hfContent.setFooterCenterProperties(footerProperties);
                    }
                    else if (HeaderFooterZone.RIGHT.equals(zoneContent.getDDXElementName()))
                    {
                        hfContent.setFooterRightContent(content);
                        hfContent.setFooterRightProperties(footerProperties);
                    }
                }
            }
        }

        hfContent.setTargetLocale(locale);
        return (hfContent);
    }

    /**
     * Lists only the six content slots, labeled hl through fr. Properties, Bates stamps and locale
     * are left out, so two objects that print alike may still be unequal.
     */
    public String toString()
    {
        final StringBuffer result = new StringBuffer("{");
        result.append("hl=");
        result.append(getHeaderLeftContent());

        result.append(" hc=");
        result.append(getHeaderCenterContent());

        result.append(" hr=");
        result.append(getHeaderRightContent());

        result.append(" fl=");
        result.append(getFooterLeftContent());

        result.append(" fc=");
        result.append(getFooterCenterContent());

        result.append(" fr=");
        result.append(getFooterRightContent());
        result.append("}");
        return (result.toString());
    }

    /**
     * @return a HFWBContentMap populated with Objects of type PDFMDocHandle or Strings
     * @throws DDXMException 
     */
    public HFWBContentMap getContentMap() throws DDXMException
    {
    	// A PDFMException from HFWBContentMap.put is rethrown wrapped in DDXMException, the only
    	// checked exception this method declares.
    	try
    	{
	        final HFWBContentMap map = new HFWBContentMap();
	
	        // Slots are added in a fixed order (header left, center, right, then footer left,
	        // center, right), each under a fixed label. Null slots are skipped, so a header with
	        // only a Center zone adds a single entry. Every entry receives the same Bates map and
	        // locale.
	        if (getHeaderLeftContent() != null)
	            map.put("Header (Left)", 
	            		getHeaderLeftContent(),
	            		getHeaderLeftProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	
	        if (getHeaderCenterContent() != null)
	            map.put("Header (Center)", 
	            		getHeaderCenterContent(),
	            		getHeaderCenterProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	
	        if (getHeaderRightContent() != null)
	            map.put("Header (Right)", 
	            		getHeaderRightContent(),
	            		getHeaderRightProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	
	        if (getFooterLeftContent() != null)
	            map.put("Footer (Left)", 
	            		getFooterLeftContent(),
	            		getFooterLeftProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	
	        if (getFooterCenterContent() != null)
	            map.put("Footer (Center)", 
	            		getFooterCenterContent(),
	            		getFooterCenterProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	
	        if (getFooterRightContent() != null)
	            map.put("Footer (Right)", 
	            		getFooterRightContent(),
	            		getFooterRightProperties(),
	            		getBatesStamps(),
	            		getTargetLocale());
	                
	
	        return (map);
    	}
    	catch (final PDFMException pdfme)
    	{
    		throw new DDXMException(pdfme);
    	}
    }

    /**
     * Compares every field in turn with null-safe checks: the six contents, the six properties,
     * the Bates map and the locale. Content checks use the contents' own equals, so two String
     * slots match by text.
     */
    public boolean equals(final Object other)
    {
        if (this == other)
            return true;

        if (!(other instanceof HeaderFooterContent))
            return false;

        final HeaderFooterContent that = (HeaderFooterContent) other;

        // Fails when this slot is set and differs from the other's, or when this slot is null and
        // the other's is not. The same two-part test repeats for each field below.
        if (this.getHeaderLeftContent() != null && !this.getHeaderLeftContent()
                                                          .equals(that.getHeaderLeftContent()) ||
            this.getHeaderLeftContent() == null && that.getHeaderLeftContent() != null)
            return false;

        if (this.getHeaderCenterContent() != null && !this.getHeaderCenterContent()
                                                            .equals(that.getHeaderCenterContent()) ||
            this.getHeaderCenterContent() == null && that.getHeaderCenterContent() != null)
            return false;

        if (this.getHeaderRightContent() != null && !this.getHeaderRightContent()
                                                           .equals(that.getHeaderRightContent()) ||
            this.getHeaderRightContent() == null && that.getHeaderRightContent() != null)
            return false;

        if (this.getFooterLeftContent() != null && !this.getFooterLeftContent()
                                                          .equals(that.getFooterLeftContent()) ||
            this.getFooterLeftContent() == null && that.getFooterLeftContent() != null)
            return false;

        if (this.getFooterCenterContent() != null && !this.getFooterCenterContent()
                                                            .equals(that.getFooterCenterContent()) ||
            this.getFooterCenterContent() == null && that.getFooterCenterContent() != null)
            return false;

        if (this.getFooterRightContent() != null && !this.getFooterRightContent()
                                                           .equals(that.getFooterRightContent()) ||
            this.getFooterRightContent() == null && that.getFooterRightContent() != null)
            return false;
 
        if (this.getHeaderLeftProperties() != null && !this.getHeaderLeftProperties()
                .equals(that.getHeaderLeftProperties()) ||
                this.getHeaderLeftProperties() == null && that.getHeaderLeftProperties() != null)
        		return false;
        
        if (this.getHeaderCenterProperties() != null && !this.getHeaderCenterProperties()
                .equals(that.getHeaderCenterProperties()) ||
                this.getHeaderCenterProperties() == null && that.getHeaderCenterProperties() != null)
        		return false;
        
        if (this.getHeaderRightProperties() != null && !this.getHeaderRightProperties()
                .equals(that.getHeaderRightProperties()) ||
                this.getHeaderRightProperties() == null && that.getHeaderRightProperties() != null)
        		return false;
        
        if (this.getFooterLeftProperties() != null && !this.getFooterLeftProperties()
                .equals(that.getFooterLeftProperties()) ||
                this.getFooterLeftProperties() == null && that.getFooterLeftProperties() != null)
        		return false;
        
        if (this.getFooterCenterProperties() != null && !this.getFooterCenterProperties()
                .equals(that.getFooterCenterProperties()) ||
                this.getFooterCenterProperties() == null && that.getFooterCenterProperties() != null)
        		return false;
        
        if (this.getFooterRightProperties() != null && !this.getFooterRightProperties()
                .equals(that.getFooterRightProperties()) ||
                this.getFooterRightProperties() == null && that.getFooterRightProperties() != null)
        		return false;
        
		// Map equality needs the same pattern keys with equal stamp values, where a null value
		// matches only null. For example, {A=null} and {A=stamp} differ.
		if (this.getBatesStamps() == null)
		{
			if (that.getBatesStamps() != null)
				return false;
		}
		else if (!this.getBatesStamps().equals(that.getBatesStamps()))
		{
			return false;
		}
		// Objects built for different locales are unequal even when every slot matches.
		if (this.getTargetLocale() == null)
		{
			if (that.getTargetLocale() != null)
				return false;
		}
		else if (!this.getTargetLocale().equals(that.getTargetLocale()))
		{
			return false;
		}
           

        return true;
    }


    /**
     * Sums the hash of each field that equals compares, counting null as 0, so equal objects get
     * equal hashes. Addition ignores which slot holds a value, so swapping two slots keeps the
     * hash while equals still tells them apart. Every field can change through setters or
     * setBatesStamps, which changes the hash of an instance already stored in a hash-based
     * collection.
     */
    public int hashCode()
    {
        int c = 0;
        c += this.getHeaderLeftContent() == null ? 0 : this.getHeaderLeftContent().hashCode();
        c += this.getHeaderCenterContent() == null ? 0 : this.getHeaderCenterContent().hashCode();
        c += this.getHeaderRightContent() == null ? 0 : this.getHeaderRightContent().hashCode();
        c += this.getFooterLeftContent() == null ? 0 : this.getFooterLeftContent().hashCode();
        c += this.getFooterCenterContent() == null ? 0 : this.getFooterCenterContent().hashCode();
        c += this.getFooterRightContent() == null ? 0 : this.getFooterRightContent().hashCode();
        c += this.getHeaderLeftProperties() == null ? 0 : this.getHeaderLeftProperties().hashCode();
        c += this.getHeaderCenterProperties() == null ? 0 : this.getHeaderCenterProperties().hashCode();
        c += this.getHeaderRightProperties() == null ? 0 : this.getHeaderRightProperties().hashCode();
        c += this.getFooterLeftProperties() == null ? 0 : this.getFooterLeftProperties().hashCode();
        c += this.getFooterCenterProperties() == null ? 0 : this.getFooterCenterProperties().hashCode();
        c += this.getFooterRightProperties() == null ? 0 : this.getFooterRightProperties().hashCode();        
        c += this.getBatesStamps() == null ? 0 : this.getBatesStamps().hashCode();
        c += this.getTargetLocale() == null ? 0 : this.getTargetLocale().hashCode();
        return c;
    }

    /**
     * newInstance fills these content slots through the setters. A slot left null is skipped by
     * getContentMap and treated as absent by equals.
     */
    public Object getFooterCenterContent()
    {
        return footerCenterContent;
    }

    public void setFooterCenterContent(final Object footerCenter)
    {
        this.footerCenterContent = footerCenter;
    }

    public Object getFooterLeftContent()
    {
        return footerLeftContent;
    }

    public void setFooterLeftContent(final Object footerLeft)
    {
        this.footerLeftContent = footerLeft;
    }

    public Object getFooterRightContent()
    {
        return footerRightContent;
    }

    public void setFooterRightContent(final Object footerRight)
    {
        this.footerRightContent = footerRight;
    }

    public Object getHeaderCenterContent()
    {
        return headerCenterContent;
    }

    public void setHeaderCenterContent(final Object headerCenter)
    {
        this.headerCenterContent = headerCenter;
    }

    public Object getHeaderLeftContent()
    {
        return headerLeftContent;
    }

    public void setHeaderLeftContent(final Object headerLeft)
    {
        this.headerLeftContent = headerLeft;
    }

    public Object getHeaderRightContent()
    {
        return headerRightContent;
    }

    public void setHeaderRightContent(final Object headerRight)
    {
        this.headerRightContent = headerRight;
    }
    
    


	/**
	 * A properties slot may be set without its content slot; getContentMap reads properties only
	 * for slots whose content is non-null.
	 */
	public HFProperties getFooterCenterProperties() {
		return footerCenterProperties;
	}

	public void setFooterCenterProperties(HFProperties footerCenter) {
		this.footerCenterProperties = footerCenter;
	}

	public HFProperties getFooterLeftProperties() {
		return footerLeftProperties;
	}

	public void setFooterLeftProperties(HFProperties footerLeft) {
		this.footerLeftProperties = footerLeft;
	}

	public HFProperties getFooterRightProperties() {
		return footerRightProperties;
	}

	public void setFooterRightProperties(HFProperties footerRight) {
		this.footerRightProperties = footerRight;
	}

	public HFProperties getHeaderCenterProperties() {
		return headerCenterProperties;
	}

	public void setHeaderCenterProperties(HFProperties headerCenter) {
		this.headerCenterProperties = headerCenter;
	}

	public HFProperties getHeaderLeftProperties() {
		return headerLeftProperties;
	}

	public void setHeaderLeftProperties(HFProperties headerLeft) {
		this.headerLeftProperties = headerLeft;
	}

	public HFProperties getHeaderRightProperties() {
		return headerRightProperties;
	}

	public void setHeaderRightProperties(HFProperties headerRight) {
		this.headerRightProperties = headerRight;
	}
	

	/**
	 * Returns the live map, so a caller's changes show in this object's equals, hashCode and
	 * getContentMap.
	 */
	public Map<String, BatesStamp> getBatesStamps() {
		return batesStamps;
	}

	/**
	 * Finds each occurrence of the BatesNumber pattern opening text in content, which must not be
	 * null. It reads the attribute value up to the next double quote and records it in batesStamps
	 * with the stamp looked up in stamps. Example: for <BatesNumber pattern="ABC"/> at index 0,
	 * start is 22, end is 25 and the pattern is "ABC"; "/>" sits at 26, so elementEnd is 28 and
	 * the scan resumes there. Entries are only ever added, so repeated calls accumulate, and a
	 * repeated pattern overwrites its own entry with a fresh lookup.
	 */
	public void setBatesStamps(String content, Map<String, BatesStamp> stamps) {
	    String pattern = null;
	    int elementStart = 0;
	    int elementEnd = 0;
	    final String patternToFind = "<BatesNumber pattern=\"";

	    // indexOf returns -1 once no occurrence is left, which ends the loop; for an empty string
	    // the loop never runs.
	    while ((elementStart = content.indexOf(patternToFind, elementStart)) >= 0)
	    {
		// The +2 skips past "/>". If no "/>" follows, indexOf gives -1 and this becomes 1. The
		// next search then resumes just after the pattern text instead.
		elementEnd = content.indexOf("/>", elementStart) + 2;

		int start = elementStart + patternToFind.length();
		int end = content.indexOf("\"", start);

		pattern = content.substring(start, end);
		BatesStamp bs = stamps.get(pattern); //returns null if not found
		// A pattern missing from stamps is still recorded, mapped to null, so getContentMap sees
		// every pattern that appeared.
		batesStamps.put(pattern, bs);

		// Resuming at or beyond start means each pass moves past the occurrence it just handled,
		// so the loop cannot find that one again and always ends.
		elementStart = Math.max(elementEnd, start);
	    }
	}

	public ULocale getTargetLocale() {
		return targetLocale;
	}

	public void setTargetLocale(ULocale targetLocale) {
		this.targetLocale = targetLocale;
	}
}
