/*
 * Looks up named collateral and returns it as a PDF, FDF, XDP or raw input stream handle, with
 * single-handle and list lookups for each kind.
 */
package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.xfa.XDPDocHandle;

import java.io.IOException;
import java.util.List;

public interface CollateralManager {

    /**
     * Every lookup may throw IOException as well as CollateralNotFoundException, so callers must
     * handle both even when they only read.
     */
    PDFMDocHandle getPDFMDocHandle(String collateralName) throws IOException, CollateralNotFoundException;
    PDFMDocHandle getPDFMDocHandle(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;
    List<PDFMDocHandle> getPDFMDocHandles(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;

    FDFDocHandle getFDFDocHandle(String collateralName) throws IOException, CollateralNotFoundException;
    /**
     * FDF lookups take no returnNullIfNotFound flag, unlike the PDF, XDP and input stream kinds,
     * so this kind has one fewer overload.
     */
    List<FDFDocHandle> getFDFDocHandles(String collateralName) throws IOException, CollateralNotFoundException;

    XDPDocHandle getXDPDocHandle(String collateralName) throws IOException, CollateralNotFoundException;
    XDPDocHandle getXDPDocHandle(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;
    List<XDPDocHandle> getXDPDocHandles(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;

    InputStreamHandle getInputStreamHandle(String collateralName) throws IOException, CollateralNotFoundException;
    InputStreamHandle getInputStreamHandle(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;
    List<InputStreamHandle> getInputStreamHandles(String collateralName, boolean returnNullIfNotFound) throws IOException, CollateralNotFoundException;
}
