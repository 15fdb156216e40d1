/*
 * Sets which document a PDF package opens to, from a setting string kept at construction. execute
 * takes the doc handle from the PDFResult node's blueprint and the package service from this
 * task's blueprint. It then passes the service the chosen initial document and the context's
 * target locale.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PackageService;

import java.io.IOException;

public class SetPackageInitialDocument extends BluePrintTask
{
    private String initialDoc = null;

    public SetPackageInitialDocument(PDFBluePrint blueprint, String setting)
    {
        super(blueprint);
        // The copy goes through String(String), so a null setting throws NullPointerException
        // here.
        initialDoc = new String(setting);
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        // Precondition: the task's node must be a PDFResult, or this cast throws
        // ClassCastException.
        PDFResult pdfResult = (PDFResult) getNode();
        PDFMDocHandle docHandle = ((PDFBluePrint) pdfResult.getBluePrint()).getDocHandle();
        PackageService pkgSvc = ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageService();

        ULocale locale = pdfResult.getContext().getTargetLocale();

        // Only the exact, case-sensitive values CoverSheet and FirstSortedDocument change the
        // package; any other value leaves it unchanged.
        if ("CoverSheet".equals(initialDoc))
        {
            pkgSvc.setInitialDocumentIndex(docHandle, PackageService.InitialDocument.COVER_PAGE, locale.toLocale());
        }
        else if ("FirstSortedDocument".equals(initialDoc))
        {
            pkgSvc.setInitialDocumentIndex(docHandle, PackageService.InitialDocument.FIRST_PACKAGE_FILE, locale.toLocale());
        }
    }

    public String toString()
    {
        return "{" + super.toString() + "}";
    }

}
