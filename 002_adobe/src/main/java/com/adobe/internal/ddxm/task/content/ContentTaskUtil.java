/*
 * Static helpers used by the content tasks. buildPageLabelsMap reads the page labels of a
 * blueprint's document into a page map keyed by each label's page range. buildGraphicsCache scans
 * the styled text of nine fixed content slots for graphic elements that name a collateral graphic.
 * It adds each graphic found to a GraphicXOCache and writes its height, width and cache key back
 * into the styled text stored in the content map.
 */
package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.FormXObjectProperties;
import com.adobe.internal.pdfm.content.FormXObjectServiceException;
import com.adobe.internal.pdfm.content.GraphicXOCache;
import com.adobe.internal.pdfm.content.GraphicXOCacheEntry;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.pagelabeler.PageLabelRange;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.util.PageMap;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods; the private constructor prevents instances.
 */
public final class ContentTaskUtil
{

    private ContentTaskUtil()
    {
    }

    /**
     * Reads the labels from the blueprint's own doc handle; each PageLabelRange becomes the value
     * for its own page range.
     */
    public static Map buildPageLabelsMap(PDFBluePrint blueprint) throws PDFMException, IOException
    {
        PageMap map = new PageMap();

        PageLabeler pl = new PageLabeler();

        List pageLabels = pl.getPageLabelsAsList(blueprint.getDocHandle());
        Iterator itr = pageLabels.iterator();
        while (itr.hasNext())
        {
            PageLabelRange plr = (PageLabelRange) itr.next();

            map.put(plr.getPageRange(), plr);
        }

        return map;
    }

    /**
     * Mutates contentMap: a slot whose styled text contains at least one resolvable graphic is
     * stored again with the added attributes. The returned cache holds the graphics those
     * attributes refer to.
     */
    public static GraphicXOCache buildGraphicsCache(PDFDocument targetDocument, DDX ddx, HFWBContentMap contentMap)
            throws FormXObjectServiceException, CollateralNotFoundException, IOException
    {
        GraphicXOCache resultCache = new GraphicXOCache();

        // A running sequence number across all slots, passed to put so each cached graphic gets a
        // distinct position.
        int count = 0;
        // The index order drives the property lookup below: 0 is page content, 1-2 are background
        // and watermark, and 3-8 are header and footer positions.
        String[] contentTypes = {"PageContent", "Background", "Watermark", "Header (Left)", "Header (Center)",
                "Header (Right)", "Footer (Left)", "Footer (Center)", "Footer (Right)"};

        for (int ndx = 0; ndx < contentTypes.length; ndx++)
        {
            // Only styled-text slots are scanned; other slots are left untouched.
            if (contentMap.isStyledTextObject(contentTypes[ndx]))
            {
                boolean styledTextStringBufferWasModified = false;
                StringBuffer styledTextStringBuffer = new StringBuffer(contentMap.getStyledTextString(contentTypes[ndx]));

                int currIndex = 0;
                // Each search resumes at currIndex, which lies past the tag just handled and past
                // any attributes inserted there, so the loop moves forward to the next graphic
                // element.
                while ((currIndex = styledTextStringBuffer.indexOf("<graphic ", currIndex)) > -1)
                {
                    // 9 is the length of "<graphic ", so currIndex points just after the element
                    // name, which is where new attributes are inserted.
                    currIndex += 9;

                    int fileNameStartIndex = styledTextStringBuffer.indexOf("graphic-source=", currIndex);
                    if (fileNameStartIndex != -1)
                    {
                        // 15 is the length of "graphic-source=", so this index lands on the
                        // opening quote. For graphic-source="a.pdf", the delimiter is a double
                        // quote, the end index is the closing quote and the name is a.pdf.
                        fileNameStartIndex += 15;

                        // The graphic source value is enclosed by the quote character that follows the attribute name.
                        char delimiter = styledTextStringBuffer.charAt(fileNameStartIndex);
                        int fileNameEndIndex = styledTextStringBuffer.indexOf(String.valueOf(delimiter), fileNameStartIndex + 1);
                        // Requires at least one character between the quotes; this also excludes a
                        // missing closing quote, where indexOf gives -1.
                        if (fileNameEndIndex > fileNameStartIndex + 1)
                        {
                            String fileNameString = styledTextStringBuffer.substring(fileNameStartIndex + 1, fileNameEndIndex);
                            if (fileNameString.length() > 0)
                            {
                                // The name is resolved through the DDX collateral manager; a null
                                // handle leaves this element unchanged.
                                PDFMDocHandle graphicDocHandle = ddx.getCollateralManager().getPDFMDocHandle(fileNameString);
                                if (graphicDocHandle != null)
                                {
                                    count++;
                                    // put returns the key under which the imported graphic is
                                    // stored, and the same key is used to fetch its entry.
                                    String contentKey = resultCache.put(fileNameString, 1, count, graphicDocHandle,
                                            targetDocument, new XObjectUseOptions());
                                    GraphicXOCacheEntry entry = resultCache.get(contentKey);

                                    // Add the size and cache key of the graphic to the graphic element.
                                    styledTextStringBuffer.insert(currIndex,
                                            new StringBuilder().append("graphic-content-height=\"")
                                            .append(entry.getContentHeight()).append("pt\" ")
                                            .append("graphic-content-width=\"").append(entry.getContentWidth())
                                            .append("pt\" ").append("internal-graphic-content-data-key=\"")
                                            .append(contentKey).append("\" ").toString());
                                    // Marks the slot for write-back; slots without a resolved
                                    // graphic keep their original text.
                                    styledTextStringBufferWasModified = true;
                                }
                            }
                        }
                    }
                }

                if (styledTextStringBufferWasModified)
                {
                    FormXObjectProperties properties = null;
                    // Picks the property getter that matches the slot's group, so the rewritten
                    // text is stored with the same properties it had.
                    if (ndx == 0)
                    {
                        properties = contentMap.getPCProperties(contentTypes[ndx]);
                    }
                    else if (ndx < 3)
                    {
                        properties = contentMap.getWBProperties(contentTypes[ndx]);
                    }
                    else
                    {
                        properties = contentMap.getHFProperties(contentTypes[ndx]);
                    }
                    // Replaces the slot's styled text with the version carrying the graphic size
                    // and key attributes.
                    contentMap.put(contentTypes[ndx], styledTextStringBuffer.toString(), properties);
                }
            }
        }

        return resultCache;
    }
}
