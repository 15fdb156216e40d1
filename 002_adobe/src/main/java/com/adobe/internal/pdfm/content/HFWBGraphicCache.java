package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

/**
 * This class serves as an abstracted interface to a cache of many
 * unique graphics.
 * <p>
 * It is designed to contain the necessary components to build XObjects
 * (PDFXObjectForm) for reuse in paints.  It also provides the
 * construction of the cache key.
 */
public class HFWBGraphicCache
{
    private HashMap pvt_Map;  // Map of HFWBGraphicCacheEntry objects

    public HFWBGraphicCache() 
    {
        pvt_Map = new HashMap();
    }
        
    // Stores a pre-built HFWBGraphicCacheEntry object under the given key.
    public void put(String in_key, HFWBGraphicCacheEntry in_entry) 
    {
        pvt_Map.put(in_key, in_entry);
    }
    
    // The key to the cache is constructed from: 
    //   - graphic resource name
    //   - graphic page number
    //   - sequence number
    public static String createKeyName( 
                    String in_sourceGraphicResourceName, 
                    int in_sourceGraphicPageNumber,
                    int in_sequenceNumber)
    {
        // Parts are joined with "." and no escaping, so a resource name containing dots can
        // collide, e.g. ("a.1", 2, 3) and ("a", 1, 2) give "a.1.2.3" and "a.1.2" only by luck of
        // counts; a null name appends "null".
        return new StringBuffer()
            .append(in_sourceGraphicResourceName)
            .append(".")
            .append(in_sourceGraphicPageNumber)
            .append(".")
            .append(in_sequenceNumber)
            .toString();
    }
    
    /**
     * Creates a new HFWBGraphicCacheEntry and stores it in the cache.
     * @param in_sourceGraphicResourceName A part of the key (graphic resource name)
     * @param in_sourceGraphicPageNumber A part of the key (graphic page number "1" based, not 0)
     * @param in_sequenceNumber A part of the key (sequence number)
     * @param in_sourceGraphicPDFMDocHandle The source for the page contents of the graphic
     * @param in_TargetPDFDocument The document the XObject is built for
     * @param in_XObjectUseOptions Options governing the re-serialization of the page contents
     * @return String the key to the cache entry just created
     * @throws PDFM_HFWBException
     */
    public String put(
                 String in_sourceGraphicResourceName, 
                 int in_sourceGraphicPageNumber,
                 int in_sequenceNumber,
                 PDFMDocHandle in_sourceGraphicPDFMDocHandle, 
                 PDFDocument in_TargetPDFDocument,
                 XObjectUseOptions in_XObjectUseOptions)
        throws PDFM_HFWBException
    {
        // The entry builds its own key with createKeyName, so the returned key matches what get
        // expects; a duplicate key replaces the earlier entry without releasing its handle.
        HFWBGraphicCacheEntry var_Entry = new HFWBGraphicCacheEntry(
            in_sourceGraphicResourceName,
            in_sourceGraphicPageNumber,
            in_sequenceNumber,
            in_sourceGraphicPDFMDocHandle,
            in_TargetPDFDocument,
            in_XObjectUseOptions);
        String var_KeyName = var_Entry.getKeyName();
        pvt_Map.put(var_KeyName, var_Entry);
        return var_KeyName;
    }
    
    public HFWBGraphicCacheEntry get(String in_GraphicCacheKey)
    {
        // The double cast is redundant; a missing key yields null, and a value stored under the
        // key by the other put that is not an HFWBGraphicCacheEntry would fail here with
        // ClassCastException.
        return (HFWBGraphicCacheEntry)pvt_Map.get(in_GraphicCacheKey);
    }

    public void clear()
        throws PDFM_HFWBException
    {
        // Each entry's document handle is released before the map is emptied, so the entries stay
        // reachable while their handles are let go.
        HFWBGraphicCacheIterator var_Iterator = this.getIterator();
        while (var_Iterator.hasNext())
        {
            HFWBGraphicCacheEntry var_Entry = var_Iterator.next();
            try
            {
                var_Entry.getPDFMDocHandle().releasePDF();
            }
            catch (DocumentException e)
            {
                // The first release that fails stops the loop and the map is not cleared, so
                // entries after it keep their handles and the whole cache is still populated.
                throw new PDFM_HFWBException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE)
                    + " - " + e.getMessage(),
                    e);
            }
            catch (IOException e)
            {
                throw new PDFM_HFWBException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE)
                    + " - " + e.getMessage(),
                    e);
            }
        }
        // Only reached when every release succeeded.
        pvt_Map.clear();
    }
    
    protected Set getKeySet()
    {
        return pvt_Map.keySet();
    }

    protected HFWBGraphicCacheIterator getIterator()
    {
        return new HFWBGraphicCacheIterator(this);
    }
}
