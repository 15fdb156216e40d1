package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

/**
 * <p>
 * Interface for <code>ddx:portfolio</code> element.
 */
public interface PortfolioNode {

    /**
     * Get DDX package node previously set.
     * @return the DDX package node.
     */
    public PortfolioNode getDdxPackage();
    
    /**
     * Set DDX package node.
     * @param ddxPackage DDX package node
     */
    public void setDdxPackage(PortfolioNode ddxPackage);

    /**
     * Get previously set PDF package that was either created from a DDX package or
     * imported from a file.
     * @return PDF package
     */
    public com.adobe.internal.pdfm.packages.Package getPdfPackage();
    
    /**
     * Set PDF Package to the PDFDocument.
     * 
     * @param pdfPackage PDF package
     * @throws DDXMException 
     * @throws PDFMException 
     * @throws IOException 
     */
    public void setPdfPackage(com.adobe.internal.pdfm.packages.Package pdfPackage) throws DDXMException, PDFMException, IOException;
    
    
    /**
     * Create a PDF package from the current DDX package.
     * 
     * @param context 
     * @return  the created PDF package
     * @throws DDXMException
     * @throws IOException 
     */
    public com.adobe.internal.pdfm.packages.Package createPdfPackage(Context context) throws DDXMException, IOException;
    
    /**
     * Getter for noPackage.
     * @return the NoPackage object, or <code>null</code> if none is set.
     */
    public NoPackage getNoPackage();
    
    /**
     * Setter for noPackage.
     * @param noPackage noPackage object or <code>null</code> 
     *        if <code>ddx:noPackage</code> no longer exists.
     */
    public void setNoPackage(NoPackage noPackage);

    /**
     * Getter for hasImplicitCoverSheet flag.
     * @return <code>true</code> if an implicit cover sheet should be included
     */
    public boolean getHasImplicitCoverSheet();
    
    /**
     * Setter for hasImplicitCoverSheet flag.
     * @param coverSheet <code>true</code> if an implicit cover sheet should be included
     */
    public void setHasImplicitCoverSheet(boolean coverSheet);
    
}
