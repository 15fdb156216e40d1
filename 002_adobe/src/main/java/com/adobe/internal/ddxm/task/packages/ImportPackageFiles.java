/*
 * Reads per-file package properties from an XML collateral, named by the PackageFiles node's
 * import value, and imports them into the document held by the parent node's blueprint.
 * makeExtractInfo acquires the XML input stream and records its handle in handlesToRelease.
 * execute passes the stream, the filename encodings and the DDX collateral manager to the package
 * files service. A finally block then releases every recorded handle, so the stream stays open
 * during the import and is released even if the import fails.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packagefiles.PackageFilesExtractInfo;
import com.adobe.internal.pdfm.packagefiles.PackageFilesOptions;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * This task will handle the moving of per-file properties/metadata/description etc to a PackageFiles.
 * 
 *
 */
public class ImportPackageFiles extends BluePrintTask
{
    /** Our package logger. */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportPackageFiles.class);
    
	private PackageFilesOptions options = new PackageFilesOptions();
	
    private com.adobe.internal.ddxm.ddx.packages.PackageFiles packageFiles;
	/**
	 * Holds the input stream handles acquired by makeExtractInfo. execute empties the list and
	 * releases each handle at the end of every run.
	 */
	private java.util.List handlesToRelease = new java.util.ArrayList();
    
    /**
     * Constructor.
     * 
     * @param blueprint Blueprint for this task.
     * @param packageFiles packageFiles node on which execute will be invoked.
     */
    public ImportPackageFiles(PDFBluePrint blueprint, com.adobe.internal.ddxm.ddx.packages.PackageFiles packageFiles)
    {
        super(blueprint);
        this.packageFiles = packageFiles;
    }

    /**
     * Move the per-file properties from ddx to the pdfm internal table of properties.
     * 
     * @see com.adobe.internal.ddxm.task.BluePrintTask#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        PackageFilesExtractInfo packageFilesExtractInfo = null;
	    
	    try {
	    	// makeExtractInfo is called inside the try, so a handle it has already registered is
	    	// released even if a later step throws.
	    	packageFilesExtractInfo = makeExtractInfo();
	    	
	    	PDFMDocHandle docHandle = getDocHandle();
	    	
	    	PackageFilesService packageFilesService = ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageFilesService();
	    	
	    	packageFilesService.importPackageFilesXML(docHandle, packageFilesExtractInfo, 
	    	        packageFiles.getDdx().getCollateralManager());
	    }
	    finally {
            // Each handle is removed before it is released, so the list is empty afterwards and a
            // later run does not release the same handle twice.
            java.util.Iterator iter = handlesToRelease.iterator();
            while (iter.hasNext())
            {
                InputStreamHandle ish = (InputStreamHandle) iter.next();
                iter.remove();
                ish.releaseInputStream();
            }
	    }
	}
    
    /**
     * Precondition: the import name must be non-null. The assert checks this only when assertions
     * are enabled.
     */
    private PackageFilesExtractInfo makeExtractInfo() throws DDXMException, PDFMException, IOException
    {
    	String importName = packageFiles.getImport();
    	assert(importName != null) : "PackageFiles.getImport() returns null";
    	
    	packageFiles.getDdx();
        InputStreamHandle xmlInputStreamHandle = packageFiles.getDdx().getCollateralManager().getInputStreamHandle(importName);
        InputStream xmlInputStream = xmlInputStreamHandle.acquireInputStream();
        // The handle is registered right after its stream is acquired. If acquireInputStream
        // throws, nothing is added and execute has nothing to release for it.
        handlesToRelease.add(xmlInputStreamHandle);
			
		PackageFilesExtractInfo info = new PackageFilesExtractInfo();
		
		FilenameEncodings encodings = packageFiles.getFilenameEncodings();
		info.setFilenameEncodings(encodings);
		
		// The stream is stored unread; importPackageFilesXML consumes it later, before execute
		// releases the handle.
		info.setPackageFilesXML(xmlInputStream);

		return info;
    }
    
    /**
     * The document comes from the parent node's blueprint, not from this task's blueprint. The
     * parent must be a BluePrintNode whose blueprint is a PDFBluePrint, or the casts throw
     * ClassCastException.
     */
    private PDFMDocHandle getDocHandle()
    {
    	BluePrintNode theParent = (BluePrintNode) packageFiles.getParent();
    	PDFBluePrint bluePrint = (PDFBluePrint) theParent.getBluePrint();
    	PDFMDocHandle docHandle = bluePrint.getDocHandle();
    	return docHandle;
    }
    /**
     * Return a string representation of this task.
     * 
     * @return String representation.
     */
    public String toString()
    {
        return "{" + super.toString() + "}";
    }
    
}
