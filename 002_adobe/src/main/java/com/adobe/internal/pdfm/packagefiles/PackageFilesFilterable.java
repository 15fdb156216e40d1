package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.filters.FilterDate;
import com.adobe.internal.pdfm.filters.FilterFilename;
import com.adobe.internal.pdfm.filters.FilterKey;
import com.adobe.internal.pdfm.filters.FilterString;
import com.adobe.internal.pdfm.filters.FilterValue;
import com.adobe.internal.pdfm.filters.Filterable;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * This class implements the interface 'Filterable' which allows for 
 * filtering a document against the filter set.  It also
 * contains an instance of the embedded file representation. 
 * 
 */
public class PackageFilesFilterable implements Filterable
{
    /**
     * The embedded-file name/object pair
     */
    private PDFTree.Entry mEmbeddedFileEntry ;
    
    /**
     * The entry is stored as given and never read in this class.
     */
    public PackageFilesFilterable (PDFTree.Entry ef)
    {
        mEmbeddedFileEntry = ef ;        
    }
    
    /**
     * @see com.adobe.internal.pdfm.filters.Filterable#getFilterableValue(com.adobe.internal.pdfm.filters.FilterKey)
     */
    public FilterValue getFilterableValue(FilterKey filterKey)
    {
        // Keys other than "ModificationDate" and "filename" give the string "<null>", not a null
        // value.
        FilterValue result = new FilterString("<null>");
        String key = filterKey.getFilterKey();
        if ("ModificationDate".equals(key)) 
        {
            result = new FilterDate(getModDate());
        }
        else if ("filename".equals(key))
        {
            // The file name bytes are always null here, so the filename filter always receives
            // null.
            result = new FilterFilename(getFilenameBytes());
        }
        return result;
    }

    /**
     * Does nothing.
     */
    public void setFilterValue(FilterKey filterKey, Object value)
    {
        // does nothing
    }    
    
    /**
     * Gets the modification date for this embedded-file.
     * @return always null.
     */
    private ASDate getModDate ()
    {
        return null;
    }
    
    /**
     * Not called in this class; it would throw NullPointerException on the null bytes, and an
     * unknown encoding name throws before decoding starts.
     */
    private String convertFilename(String encoding){
        byte[] filenameBytes = getFilenameBytes();
        Charset charsetForEncoding = Charset.forName(encoding);
        CharsetDecoder decoderRing = charsetForEncoding.newDecoder();
        ByteBuffer bbuf = ByteBuffer.wrap(filenameBytes);
        CharBuffer charBuf = null;
        boolean badConversion=false;
        try{
            // A strict decoder is used, so bytes that do not fit the encoding throw instead of
            // being replaced.
            charBuf = decoderRing.decode(bbuf);
        } catch (CharacterCodingException e1) {
            badConversion=true;
        }

		// unconvertable filenames yield null
		String result = null;
        if(!badConversion) result = charBuf.toString();
        return result;
    }
    
    // filename bytes are not available; always null
    private byte[] getFilenameBytes (){
        return null;
    }

}
