package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

/**
 * Merges optional content layers that share a fully qualified name within a single document.
 */
public interface MergeLayers {

    /**
     * Merge layers with the same fully qualified name
     * @param docHandle the doc handle to merge layers for
     *
     * @throws PDFMException if PDFMException occurs
     * @throws IOException if IOException occurs
     */
    public void mergeLayers (PDFMDocHandle docHandle)throws PDFMException, IOException;
}
