package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.util.DecodeResults;
import com.adobe.internal.pdfm.util.FileUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * FilterFilename is used for document names.
 * Document names (actually <code>FilterFilename</code>'s)
 * are encoded with one of several encodings.
 * 
 * <code>FilterFilename</code> keeps track of both the decoded string and
 * the list of encodings used when comparing <code>FilterFilename</code>'s.
 * The name may be set either by way of a <code>byte[]</code> or by way of a
 * <code>String</code>, each optionally with a list of encodings.
 * 
 * When only a byte array is stored, the decoded string will be obtained on request by
 * decoding the byte array using each of the encodings in succession until one successfully
 * decodes the file name. Similarly when only a decoded string is stored, the byte array will
 * be obtained on request by encoding the decoded string with the first encoding in the list.
 * 
 * <code>getEncoding()</code> returns the encoding that successfully decoded 
 * the file name. Equality for <code>FilterFilename</code>'s compares the encoded bytes
 * when both are available, otherwise the decoded strings.
 */
public class FilterFilename extends FilterValue 
{	
    /**
     * default constructor
     */
    private FilterFilename()
    {
    	// The registered instance is a factory only, so every field stays null.
    	mEncoded = null;
    	mDecoded = null;
    	mEncodings = null;
    	mEncoding = null;
    }
    
    public static void register()
    {
        FilterValue.register(new FilterFilename());
    }

    public static FilterFilename newFromString(String inValue)
    {
        // Without encodings this value can never be converted to bytes, so it compares only by its
        // decoded string.
        FilterFilename lResult = new FilterFilename(inValue, null);
        return lResult;
    }

    /**
     * Constructor from encoded filename
     * 
     * @param inEncoded		encoded filename
     * @exception <code>NullPointerException</code> if inEncoded is null
     */
    public FilterFilename(byte[] inEncoded)		{ this(inEncoded, null); }
    
    /**
     * Constructor from encoded filename and list of encodings
     * 
     * @param inEncoded		encoded filename
     * @param inEncodings	list of encodings
     * @exception <code>NullPointerException</code> if inEncoded is null
     */
    public FilterFilename(byte[] inEncoded, List inEncodings)
    {
    	if (inEncoded == null)
    	{
    		throw new NullPointerException();
    	}
    	// The array is stored as given, not copied. The decoded form is filled in lazily by
    	// getDecoded.
    	mEncoded = inEncoded;
    	mEncodings = inEncodings;
    }
    
    /**
     * Constructor from decoded filename
     * 
     * @param inDecoded		decoded filename
     * @exception <code>NullPointerException</code> if inDecoded is null
     */
    public FilterFilename(String inDecoded)
    {
    	this(inDecoded, null);
    }
    
    /**
     * Constructor from decoded filename and list of encodings
     * 
     * @param inDecoded		decoded filename
     * @param inEncodings	list of encodings
     * @exception <code>NullPointerException</code> if inDecoded is null
     */
    public FilterFilename(String inDecoded, List inEncodings)
    {
    	if (inDecoded == null)
    	{
    		throw new NullPointerException();
    	}
    	mDecoded = inDecoded;
    	mEncodings = inEncodings;
    }
    
    /**
     * get file name type
     */
    public String getType()
    {
        return FilterValue.kFilename;
    }
    
    /**
     * @return the encoding that was used to successfully decode
     * the file name
     */
    public String getEncoding()
    {
    	return mEncoding;
    }
    
    public String getDecoded()
    {
    	// Decoding needs both bytes and an encoding list. The result is cached in mDecoded, so
    	// later calls skip the loop.
    	if (mDecoded == null && mEncoded != null && mEncodings != null)
    	{
    		// Encodings are tried in list order, stopping at the first without a bad conversion.
    		// If the first fails and the second succeeds, mEncoding becomes the second.
    		for (Iterator iter = mEncodings.iterator(); mDecoded == null && iter.hasNext(); )
    		{
    			String encoding = (String) iter.next();
    	    	try
    	    	{
    				DecodeResults decodeResults = FileUtil.getDecodedBytes(mEncoded, encoding);
    				if (!decodeResults.isBadConversion())
    				{
        				mDecoded = decodeResults.getDecodedString();
        				mEncoding = encoding;
    				}
    	    	}
    	    	catch (Exception e)
    	    	{
    	    		// ignore exceptions
    	    	}
    		}
    	}
        // Null when no encoding decodes, or when bytes were given without encodings.
        return mDecoded;
    }

    public byte[] getEncoded()
    {
    	// Only the first encoding is used. An empty list makes get(0) throw
    	// IndexOutOfBoundsException, since that call sits outside the try.
    	if (mEncoded == null && mDecoded != null && mEncodings != null)
    	{
    		String encoding = (String) mEncodings.get(0);
	    	try
	    	{
    			// On failure mEncoded stays null, null is returned, and the next call tries again.
    			mEncoded = FileUtil.getEncodedBytes(mDecoded, encoding);
	    	}
	    	catch (Exception e)
	    	{
	    		// ignore exceptions
	    	}
    	}
        return mEncoded;
    }

	public FilterFilename toFilterFilename()
	{
		return this;
	}
    
    protected FilterValue constructFromString(String inValue)
    {
        FilterValue lResult = newFromString(inValue);
        return lResult;
    }
	
    public String toString()
    {
        // toString decodes lazily by way of getDecoded, and throws only when no encoding
        // decodes the name.
        if (getDecoded() == null)
        {
        	throw new NullPointerException();
        }
        return mDecoded;
    }
    
    public boolean equals(Object otherObject)
    {
        if (!(otherObject instanceof FilterValue))
        {
            throw new IllegalArgumentException("illegal type");
        }
        FilterValue otherArg = (FilterValue) otherObject;
        // The other value must be a filename; other FilterValue types throw
        // UnsupportedOperationException.
        FilterFilename otherFilename = otherArg.toFilterFilename();
        boolean isEqual = false;
        // Order of checks: bytes when both sides have them, then strings when both have them.
        // Otherwise the other side is converted to this side's form.
        if (mEncoded != null && otherFilename.mEncoded != null)
        {
        	isEqual = Arrays.equals(mEncoded, otherFilename.mEncoded);
        }
        else if (mDecoded != null && otherFilename.mDecoded != null)
        {
        	isEqual = mDecoded.equals(otherFilename.mDecoded);
        }
        else if (mEncoded != null)
        {
        	// The other side is encoded with its own first encoding. A null result makes
        	// Arrays.equals return false, since mEncoded is non-null here.
        	isEqual = Arrays.equals(mEncoded, otherFilename.getEncoded());
        }
        else
        {
        	// Two missing decoded strings count as equal.
        	isEqual = equalStrings(mDecoded, otherFilename.getDecoded());
        }
        return isEqual;
    }

    private boolean equalStrings(String s1, String s2)
    {
    	boolean equal = false;
    	if (s1 == null)
    	{
    		if (s2 == null)
    		{
    			equal = true;
    		}
    	}
    	else
    	{
    		equal = s1.equals(s2);
    	}
		return equal;
    }
    
    private byte[] mEncoded = null;
    private String mDecoded = null;
    private List mEncodings = null;
    private String mEncoding = null;

}
