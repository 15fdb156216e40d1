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
 * A cache of graphic entries keyed by their cache key name
 *
 */
public class GraphicXOCache
{

    /**
     * Maps each key string to a GraphicXOCacheEntry. A later put with the same key replaces the
     * earlier entry without releasing its document handle.
     */
    private HashMap pvt_Map = new HashMap();

    /**
     * Construct an empty graphic cache
     */
    public GraphicXOCache()
    {
    }

    /**
     * put an entry in the cache
     * 
     * @param in_key
     * @param in_entry
     */
    public void put(String in_key, GraphicXOCacheEntry in_entry)
    {
        // This overload stores under the caller's key without checking that it matches the entry's
        // own key name.
        pvt_Map.put(in_key, in_entry);
    }

    /**
     * Create the graphic cache key name from its parts
     */
    public static String createKeyName(String in_sourceGraphicResourceName,
                                       int in_sourceGraphicPageNumber,
                                       int in_sequenceNumber)
    {
        // Builds keys such as "logo.3.1" for resource "logo", page 3 and sequence 1. A resource
        // name that itself contains dots can produce the same key as a different combination of
        // parts.
        return in_sourceGraphicResourceName + "." + in_sourceGraphicPageNumber
                + "." + in_sequenceNumber;
    }

    /**
     * Put a PDFMDocHandle and associated information in the cache.
     * PDFMDocHandle is a PDFM doc handle to a PDF file containing the
     * Watermark Graphic or PageContent Graphic
     * 
     * @param in_sourceGraphicResourceName A String representing a
     *            resource name associated with the graphic.
     * 
     * @param in_sourceGraphicPageNumber An <code>int</code>
     *            representing the page number of the source graphic document.
     * 
     * @param in_sequenceNumber An integer representing the sequence number
     *            of the graphic; it is part of the cache key so that
     *            otherwise identical graphics get distinct entries.
     * 
     * @param in_sourceGraphicPDFMDocHandle A PDFMDocHandle instance
     *            pointing to the graphic.
     * 
     * @param in_TargetPDFDocument A PDFDocument instance to which the
     *            graphic will be copied.
     * 
     * @param in_XObjectUseOptions The XObject use options for copying the
     *            graphic as a form xobject
     * 
     * @return The key name of the new cache entry
     *  
     * @throws FormXObjectServiceException if anything is wrong
     */
    public String put(String in_sourceGraphicResourceName,
                      int in_sourceGraphicPageNumber,
                      int in_sequenceNumber,
                      PDFMDocHandle in_sourceGraphicPDFMDocHandle,
                      PDFDocument in_TargetPDFDocument,
                      XObjectUseOptions in_XObjectUseOptions)
            throws FormXObjectServiceException
    {

        GraphicXOCacheEntry var_Entry = 
            new GraphicXOCacheEntry(in_sourceGraphicResourceName,
                                    in_sourceGraphicPageNumber,
                                    in_sequenceNumber,
                                    in_sourceGraphicPDFMDocHandle,
                                    in_TargetPDFDocument,
                                    in_XObjectUseOptions);
        // The entry derives its own key, so callers must use the returned name for later lookups.
        String var_KeyName = var_Entry.getKeyName();

        // This replaces any existing entry stored at that key.

        pvt_Map.put(var_KeyName, var_Entry);

        return var_KeyName;
    }

    /**
     * Get the GraphicXOCacheEntry indexed by the key value.
     * 
     * @param in_GraphicCacheKey A String representing the key for the
     *            GraphicXOCacheEntry object, see its creator methods
     *            for the definition of the key.
     * @return A data structure containing information on a cache entry.
     */
    public GraphicXOCacheEntry get(String in_GraphicCacheKey)
    {
        // Returns null when no entry has this key.
        return (GraphicXOCacheEntry) pvt_Map.get(in_GraphicCacheKey);
    }

    /**
     * Clear the cache entries
     * @throws FormXObjectServiceException if something goes wrong
     */
    public void clear()
            throws FormXObjectServiceException
    {

        // Every handle is released before the map is emptied. If one release fails, the exception
        // is thrown with the map unchanged, so entries released before the failure stay in the
        // cache.
        GraphicXOCacheIterator var_Iterator = this.getIterator();

        while (var_Iterator.hasNext())
        {
            
            GraphicXOCacheEntry var_Entry = var_Iterator.next();

            try
            {
                var_Entry.getPDFMDocHandle().releasePDF();
            }
            catch (DocumentException e)
            {
                throw new FormXObjectServiceException(
                                                      MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE) 
                                                      + " - " + e.getMessage(), e);
            }
            catch (IOException e)
            {
                throw new FormXObjectServiceException(
                                                      MsgUtil.getMsg(PDFMMsgSet.PDFM_S06014_GRAPHIC_CACHE_MISUSE) 
                                                      +  " - " + e.getMessage(), e);
            }

        }

        // Reached only after every release has succeeded.
        pvt_Map.clear();

    }

    protected Set getKeySet()
    {
        // The returned set is a live view of the map, so it reflects later puts and clear.
        return pvt_Map.keySet();
    }

    protected GraphicXOCacheIterator getIterator()
    {
        return new GraphicXOCacheIterator(this);
    }

}
