/*
 * Declares the accessors that a packaging node implements to hold the DDX Package, NoPackage and
 * NoPackageFiles elements, a PackageFiles node, two boolean flags and a PDF-level package object,
 * each as a getter and setter pair.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.io.IOException;
import java.util.List;

public interface PackageNode
{
    Package getPackage();

    void setPackage(Package p);

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    List getPackageFiles();

    NoPackage getNoPackage();

    void setNoPackage(NoPackage n);

    NoPackageFiles getNoPackageFiles();

    void setNoPackageFiles(NoPackageFiles n);

    /**
     * The return type is written fully qualified to tell it apart from the Package returned by
     * getPackage.
     */
    com.adobe.internal.pdfm.packages.Package getPdfPackage() throws DDXMException, PDFMException, IOException;

    void setPdfPackage(com.adobe.internal.pdfm.packages.Package p) throws DDXMException, PDFMException, IOException;

    boolean getHasImplicitCoverSheet();

    void setHasImplicitCoverSheet(boolean b);

    boolean getHasPackageFilesImport();

    void setHasPackageFilesImport(boolean b);

    PackageFiles getPackageFilesNode();

    void setPackageFilesNode(PackageFiles packageFiles);

}
