/*
 * A placeholder segment for a NoPackage node that adds nothing to assembly. It adds no component
 * documents, reports a page range of zero and no page labels, and is never the base document.
 */
package com.adobe.internal.ddxm.blueprint.packages;

import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.assembly.ComponentDocument;

import java.io.IOException;
import java.util.List;

public class NoPackageSegment extends PDFSegment
{
    /**
     * Starts null and is not set anywhere in this class.
     */
    private PDFMDocHandle handle = null;

    public NoPackageSegment(NoPackage nopackage)
    {
        super(nopackage);
    }

    @Override
    public void addDocumentsForAssembly(List<ComponentDocument> assemblyList)
    {

    }

    @Override
    public int initPageRange()
    {
        return 0;
    }

    @Override
    public boolean initSourceHasPageLabels()
    {
        return false;
    }

    @Override
    public void initPDFProperties()
    {

    }

    @Override
    public void release() throws DocumentException, IOException
    {
        // The PDF is released only while a handle is held; when the handle is null, release does
        // nothing.
        if (handle != null)
        {
            handle.releasePDF();
        }
    }

    @Override
    public String toString()
    {
        return "NoPackageSegment" + " page range=" + getPageRange() + " context=" + getContext();
    }

    @Override
    public boolean isBaseDocument()
    {
        return false;
    }
}
