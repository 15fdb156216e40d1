/*
 * Declares lookups that turn a named input, read in the context of a DDX, into a PDF document
 * handle, an input stream handle, an FDF handle or a ByteReader, and a conversion of a result
 * object into a Document.
 */
package com.adobe.internal.ddxm.io;

import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

public interface DocConverter
{

    /**
     * Same lookup as the two-argument form, plus an int ndx.
     */
    PDFMDocHandle getPDFMDocHandle(String name, DDX ddx, int ndx) throws IOException, InputNotFoundException;

    PDFMDocHandle getPDFMDocHandle(String name, DDX ddx) throws IOException, InputNotFoundException;

    InputStreamHandle getInputStreamHandle(String name, DDX ddx) throws IOException, InputNotFoundException;

    FDFDocHandle getFDFDocHandle(String name, DDX ddx) throws IOException, InputNotFoundException;

    ByteReader getByteReader(String name, DDX ddx) throws IOException, InputNotFoundException;

    /**
     * Unlike the lookups, takes no DDX and may throw ConversionException or PDFMException rather
     * than InputNotFoundException.
     */
    Document getDocument(String name, Object result) throws ConversionException, PDFMException, IOException;

}
