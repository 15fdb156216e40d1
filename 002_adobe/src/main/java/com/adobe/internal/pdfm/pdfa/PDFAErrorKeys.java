package com.adobe.internal.pdfm.pdfa;

import java.util.ArrayList;

/**
 * The public interface for PDFA error keys objects that contain a java.util.ArrayList 
 * of message keys for a corresponding object that encapsulates 
 * the error flags for a PDF/A group (e.g. PDFAErrorSetBookmark and 
 * the message keys starting with PDFA_BOOKMARK_).
 */
public interface PDFAErrorKeys
{

    /**
     * Returns a java.util.ArrayList of message keys for a group of 
     * error flags (the error set) of a PDF/A group (such as 
     * PDFAErrorSetBookmark for bookmarks).
     * 
     * @return ArrayList of message keys
     */
    public ArrayList getKeys();

}
