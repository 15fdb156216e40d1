package com.adobe.internal.pdfm.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * <P>
 * This class is a <code>java.util.TreeMap</code> holding the content for headers and
 * footers (HFs), watermarks and backgrounds (WBs), and page content (PC).
 * Each "<code>put</code>" operation associates a "key", which names the content
 * (for example "Header" or "Footer"), with an entry made of:
 * </P>
 * 
 * <UL>
 * <LI> the content, which is styled text (a <code>String</code> or an
 * <code>InputStream</code>) or a graphic (a <code>PDFMDocHandle</code>);
 * <LI> the formatting properties, one of <code>HFProperties</code>,
 * <code>WBProperties</code> or <code>PCProperties</code>;
 * <LI> an optional map of bates stamps (may be null);
 * <LI> a target locale, English if not given.
 * </UL>
 * 
 * <P>
 * The plain <code>put(Object, Object)</code> of the base class is not supported
 * and throws a <code>RuntimeException</code>.
 * </P>
 */

public class HFWBContentMap extends TreeMap {
	/**
	 * Entries are HFWBContentMapEntry objects, not raw content, so the typed getters below cast
	 * what get returns.
	 */
	private static final long serialVersionUID = 1L;

	private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(HFWBContentMap.class);

	/**
	 * An inner, non-static class so that it can use DEFAULT_TARGET_LOCALE; every entry therefore
	 * holds a reference to its map.
	 */
	private class HFWBContentMapEntry
	{
		/* An entry in the map has 4 elements: content item,
		*  content properties (WB, HF, or PC), bates stamp map (optional
		*  or null), and a target locale
		*/
		Object pvt_content;
		FormXObjectProperties pvt_properties;
		Map pvt_batesStamps;
		ULocale pvt_targetLocale;
		
		/**
		 * Empty entry with the default target locale
		 */
		public HFWBContentMapEntry()
		{
			// Null everything
			pvt_content = null;
			pvt_properties = null;
			pvt_batesStamps = null;
			pvt_targetLocale = DEFAULT_TARGET_LOCALE;
			return;
		}

		/**
		 * Constructor w/o bates stamps or Locale
		 * @param in_content
		 * @param in_properties
		 */
		public HFWBContentMapEntry(Object in_content, FormXObjectProperties in_properties)
		{
			// The two-argument form leaves out bates stamps and falls back to the English default
			// locale.
			this(in_content, in_properties, null, DEFAULT_TARGET_LOCALE);
			return;
		}

		
		/**
		 * Constructor w/ content, properties, bates stamps, and locale
		 * @param in_content
		 * @param in_properties
		 * @param in_batesStamps
		 * @param in_targetLocale
		 */
		public HFWBContentMapEntry(Object in_content, FormXObjectProperties in_properties, Map in_batesStamps, ULocale in_targetLocale)
		{
			// set up a content map entry - all elements are optional
			this.pvt_content = in_content;
			this.pvt_properties = in_properties;
			this.pvt_batesStamps = in_batesStamps;
			// A null locale passed here is stored as null; only the shorter constructors supply
			// the English default.
			this.pvt_targetLocale = in_targetLocale;
			return;
		}

        /**
         * Get the target Content
         * @return Object content
         */
		public Object getContent()
		{
			return pvt_content;
		}

		/**
		 * Set the content
		 * @param pvt_content
		 */
		public void setContent(Object pvt_content)
		{
			this.pvt_content = pvt_content;
			return;
		}

		/**
		 * Get the Properties
		 * @return FormXObjectProperties for the content entry
		 */
		public FormXObjectProperties getProperties()
		{
			return pvt_properties;
		}

		public void setProperties(FormXObjectProperties pvt_properties)
		{
			this.pvt_properties = pvt_properties;
			return;
		}

		/**
		 * Get the bates stamps to apply
		 * @return Map for bates stamps (if null, none apply)
		 */
		public Map getBatesStamps()
		{
			return pvt_batesStamps;
		}

		public void setBatesStamps(Map pvt_batesStamps)
		{
			this.pvt_batesStamps = pvt_batesStamps;
			return;
		}

		/**
		 * Get the target locale
		 * @return ULocale for the content entry
		 */
		public ULocale getTargetLocale()
		{
			return pvt_targetLocale;
		}

		public void setTargetLocale(ULocale pvt_targetLocale)
		{
			this.pvt_targetLocale = pvt_targetLocale;
			return;
		}

	}
	
	/** If callers don't provide target Locale, we set it to English
	 * for a "default".
	 */
	private static final ULocale DEFAULT_TARGET_LOCALE = ULocale.ENGLISH;

	/**
	 * Constructor
	 */
	public HFWBContentMap()
	{
		super();
	}
	
	public HFWBContentMap(Comparator comparator)
	{
		super(comparator);
	}
	
	/**
	 * Copying another map puts its values in unchanged, so the typed getters will throw
	 * ClassCastException if those values are not HFWBContentMapEntry.
	 */
	public HFWBContentMap(Map map)
	{
		super();
		for (Iterator var_it = map.entrySet().iterator(); var_it.hasNext();)
		{
			Map.Entry var_entry = (Map.Entry)var_it.next();
			super.put(var_entry.getKey(), var_entry.getValue());
		}
	}
	
	public HFWBContentMap(SortedMap map)
	{
		super(map);
	}
	
	public boolean isPDFMDocHandleObject(String contentKey)
	{
		// containsKey is checked first because get on a missing key returns null, and the cast and
		// getContent call would then throw.
		if (this.containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getContent() instanceof PDFMDocHandle)
		{
			return true;
		}
		return false;
	}
	
	public PDFMDocHandle getPDFMDocHandleObject(String contentKey)
	{
		if (isPDFMDocHandleObject(contentKey))
		{
			return (PDFMDocHandle)((HFWBContentMapEntry)this.get(contentKey)).getContent();
		}
		return null;
	}
	
	/**
	 * Styled text can be held either as a String or as an InputStream; both count as text.
	 */
	public boolean isStyledTextObject(String contentKey)
	{
		if (containsKey(contentKey))
		{
			if (((HFWBContentMapEntry)this.get(contentKey)).getContent() instanceof String)
			{
				return true;
			}
			if (((HFWBContentMapEntry)this.get(contentKey)).getContent() instanceof InputStream)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private boolean isStyledTextString(String contentKey)
	{
		// Is a styled text String?
		if (containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getContent() instanceof String)
		{
			return true;
		}
		
		return false;
	}

	private boolean isStyledTextInputStream(String contentKey)
	{
		// is a styled text InputStream?
		if (containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getContent() instanceof InputStream)
		{
			return true;
		}
		
		return false;
	}

	private boolean isHFProperties(String contentKey)
	{
		if (containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getProperties() instanceof HFProperties)
		{
			return true;
		}
		
		return false;
	}
	
	public HFProperties getHFProperties(String contentKey)
	{
		if (isHFProperties(contentKey))
		{
			return (HFProperties)((HFWBContentMapEntry)this.get(contentKey)).getProperties();
		}
		
		return null;
	}

	private boolean isWBProperties(String contentKey)
	{
		if (containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getProperties() instanceof WBProperties)
		{
			return true;
		}
		
		return false;
	}
	
	public WBProperties getWBProperties(String contentKey)
	{
		if (isWBProperties(contentKey))
		{
			return (WBProperties)((HFWBContentMapEntry)this.get(contentKey)).getProperties();
		}
		
		return null;
	}

	private boolean isPCProperties(String contentKey)
	{
		if (containsKey(contentKey) && ((HFWBContentMapEntry)this.get(contentKey)).getProperties() instanceof PCProperties)
		{
			return true;
		}
		
		return false;
	}
	
	public PCProperties getPCProperties(String contentKey)
	{
		if (isPCProperties(contentKey))
		{
			return (PCProperties)((HFWBContentMapEntry)this.get(contentKey)).getProperties();
		}
		
		return null;
	}

	public Map getBatesStamps(String contentKey)
	{
		if (containsKey(contentKey))
		{
			return ((HFWBContentMapEntry)this.get(contentKey)).getBatesStamps();
		}
		
		return null;
	}
	
	public ULocale getTargetLocale(String contentKey)
	{
		if (containsKey(contentKey))
		{
			return ((HFWBContentMapEntry)this.get(contentKey)).getTargetLocale();
		}
		
		return null;
	}
	
	public String getStyledTextString(String contentKey)
	{
		if (isStyledTextString(contentKey))
		{
			return (String)((HFWBContentMapEntry)this.get(contentKey)).getContent();
		}
		else if (isStyledTextInputStream(contentKey))
		{
			// An InputStream is read to its end as UTF-8 text; the entry then keeps the String so
			// the text stays available to later calls.
			HFWBContentMapEntry var_entry = (HFWBContentMapEntry)this.get(contentKey);
			try
			{
				String var_text = IOUtils.toString((InputStream)var_entry.getContent(), "UTF-8");
				var_entry.setContent(var_text);
				return var_text;
			}
			catch (IOException e)
			{
				// The stream could not be read; null is returned.
			}
		}
		
		return null;
	}
	
	
	public InputStream getStyledTextInputStream(String contentKey)
	{
		// do we have one already?
		if (isStyledTextInputStream(contentKey))
		{
			// The stored stream itself is returned, not a copy, so a caller that reads it leaves
			// it used up for any later caller.
			return (InputStream)((HFWBContentMapEntry)this.get(contentKey)).getContent();
		}
		// if not, make one
		else if (isStyledTextString(contentKey))
		{
			try
			{
				// Text held as a String is encoded as UTF-8 and a new stream is made on every
				// call; the map entry keeps the String.
				ByteArrayInputStream var_StyledTextStream = new ByteArrayInputStream(((String)((HFWBContentMapEntry)this.get(contentKey)).getContent()).getBytes("UTF-8"));
				return var_StyledTextStream;
			}
			catch (UnsupportedEncodingException e)
			{
				// Only a warning is logged, and the method goes on to return null.
				logger.log(PDFMMsgSet.PDFM_W06002_UNSUPPORTED_ENCODING);
			}
		}
		
		return null;
	}

	public boolean isReplacingContent(String zone)
	{
		// With none of the three property types present, the flag stays true, so the result then
		// depends only on whether text or a graphic is stored.
		boolean replaceExisting = true;
		
		// Is HFWB zone if present, get (existing value of) ReplaceExisting flag
		if (this.getWBProperties(zone) != null)
		{
			replaceExisting = this.getWBProperties(zone).isReplaceExisting();
		}
		else if (this.getHFProperties(zone) != null)
		{
			replaceExisting = this.getHFProperties(zone).isReplaceExisting();
		}
		// otherwise, it might have page content
		else if (this.getPCProperties(zone) != null)
		{
			replaceExisting = this.getPCProperties(zone).isReplaceExisting();
		}
		
		// neither text nor graphic content, or not replacing
		if (!isStyledTextObject(zone) && !isPDFMDocHandleObject(zone) || !replaceExisting)
		{
			return false;
		}
		// if it is Text or a Graphic and the ReplaceExisting flag is true, then true
		else
		{
			return true;
		}
	}

	public Object put(String contentKey, PDFMDocHandle in_value, FormXObjectProperties in_properties)
	{
		HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties);

		return super.put(contentKey, var_value);
	}


	public Object put(String contentKey, String in_value, FormXObjectProperties in_properties) 
	{
		HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties);

		return super.put(contentKey, var_value);
	}


	public Object put(String contentKey, InputStream in_value, FormXObjectProperties in_properties)
	{
		HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties);

		return super.put(contentKey, var_value);
	}
	

	public Object put(String contentKey, String in_value, FormXObjectProperties in_properties, Map in_batesStamps, ULocale in_locale)
	{
		HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties, in_batesStamps, in_locale);
		
		return super.put(contentKey, var_value);
	}
	

	public Object put(String contentKey, InputStream in_value, FormXObjectProperties in_properties, Map in_batesStamps, ULocale in_locale)
	{
		HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties, in_batesStamps, in_locale);
		return super.put(contentKey, var_value);
	}

	/**
	 * The Object-typed put checks that the key is a String and that the value is a String,
	 * PDFMDocHandle or InputStream, throwing PDFMException otherwise; the typed puts above need no
	 * check.
	 */
	public Object put(Object contentKey, Object in_value, FormXObjectProperties in_properties) throws PDFMException
	{
		if (contentKey instanceof String)
		{
			if (!(in_value instanceof String) && !(in_value instanceof PDFMDocHandle) && !(in_value instanceof InputStream))
			{
				String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06003_CONTENT_MAP_BAD_VALUE);
				throw new PDFMException(msg);
			}
			
			HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties);
			
			return super.put(contentKey, var_value);
		}
		else
		{
			String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06004_CONTENT_MAP_BAD_KEY);
			throw new PDFMException(msg);
		}
	}

	public Object put(Object contentKey, Object in_value, FormXObjectProperties in_properties, Map in_batesStamps, ULocale in_locale) throws PDFMException
	{
		if (contentKey instanceof String)
		{
			if (!(in_value instanceof String) && !(in_value instanceof PDFMDocHandle) && !(in_value instanceof InputStream))
			{
				String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06003_CONTENT_MAP_BAD_VALUE);
				throw new PDFMException(msg);
			}
			
			HFWBContentMapEntry var_value = new HFWBContentMapEntry(in_value, in_properties, in_batesStamps, in_locale);
			
			return super.put(contentKey, var_value);
		}
		else
		{
			String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06004_CONTENT_MAP_BAD_KEY);
			throw new PDFMException(msg);
		}
	}

	// This method should never be called - we use it to prevent inappropriate
	// use of the TreeMap base class since entries need content and
	// formatting properties.
	public Object put(Object contentKey, Object in_value)
	{
		// Blocking the plain put ensures every value in the map is an HFWBContentMapEntry, which
		// all the casts above rely on.
		String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S06005_CONTENT_MAP_NO_DEFAULT_PUT);
		throw new RuntimeException(msg);
	}

}
