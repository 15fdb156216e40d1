package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

/**
 * A Node that can create a PDFM internal <code>Package</code>.
 */
public interface PortfolioNode {
	/**
	 * Get the DDX package contained by this node.
	 * 
	 * @return the DDX package.
	 */
	PortfolioNode getDdxPackage();

	/**
	 * Set the DDX Package for this node.
	 * 
	 * @param child
	 *            the DDX Package.
	 */
	void setDdxPackage(PortfolioNode child);

	/**
	 * Get the PDFM Package contained by this node.
	 * 
	 * @return the PDFM package.
	 */
	com.adobe.internal.pdfm.packages.Package getPdfPackage();

	/**
	 * Set the PDFM package.
	 * 
	 * @param pdfPackage
	 *            The package.
	 * @throws DDXMException
	 *             If a DDX error occurs in the processing.
	 * 
	 */
	void setPdfPackage(com.adobe.internal.pdfm.packages.Package pdfPackage)
			throws DDXMException, PDFMException, IOException;
	
	/**
	 * Creates a PDFM native package from the DDX representation.
	 * 
	 * @param context
	 *            The context information for this package.
	 * @return The newly created package.
	 * @throws DDXMException
	 *             If the DDX has an error.
	 */
	com.adobe.internal.pdfm.packages.Package createPdfPackage(Context context)
			throws DDXMException, IOException;

	/**
	 * Get the <code>NoPackage</code> element contained within this element.
	 * 
	 * @return the <code>NoPackage</code> element contained within this element.
	 */
	NoPackage getNoPackage();

	/**
	 * Set the <code>NoPackage</code> element contained within this element.
	 * 
	 * @param child
	 *            <code>NoPackage</code> element contained within this element.
	 */
	void setNoPackage(NoPackage child);

	/**
	 * Gets the boolean value that indicates whether a cover sheet is needed.
	 * 
	 * @return <code>true</code> if a cover sheet is needed,
	 *         <code>false</code> otherwise.
	 */
	boolean getHasImplicitCoverSheet();

	/**
	 * Sets the boolean value that indicates whether a cover sheet is needed.
	 * 
	 * @param implicitCoverSheet
	 *            <code>true</code> if a cover sheet is needed,
	 *            <code>false</code> otherwise.
	 */
	void setHasImplicitCoverSheet(boolean implicitCoverSheet);
}
