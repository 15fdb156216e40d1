package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.PackageFilesResult;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.packagefiles.PackageFilesExtractInfo;
import com.adobe.internal.pdfm.packagefiles.PackageFilesOptions;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;

/**
 * This task handles exporting package files.
 */
public class ExportPackageFiles extends Task
{
    /** The logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportPackageFiles.class);	

    
    /** The PackageFilesResult instance being used by this class */
    private PackageFilesResult packageFilesResult; 

    /**
     * Creates a new instance of <CODE>ExportPackageFiles</CODE>.
     * 
     * @param node Node
     */
    public ExportPackageFiles(final Node node)
    {
        super(node);
    }

    /**
     * Executes the PackageFiles export task on the PackageFiles node. This method : <br>
     * - does the extraction of the blueprint into a PackageFiles XML file.
     * 
     * @throws DDXMException if task fails
     * @throws PDFMException if any pdfm specific information cannot be retrieved.
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        packageFilesResult = (PackageFilesResult)getNode();

        // No filter is applied, so the export is not narrowed by one.
        Filter filter = null;
        boolean extractData = packageFilesResult.isExtract();
        FilenameEncodings theEncodings = packageFilesResult.getFilenameEncodings(); 
        String nameKeysStr = packageFilesResult.getNameKeys();
        
        PackageFilesOptions options = new PackageFilesOptions();
        options.setFilter(filter);
        options.setExtractData(extractData);
        options.setFilenameEncodings(theEncodings); 
        if (nameKeysStr != null)
        {
            String delimiter = ",";
            // The name keys are a comma list; each entry is trimmed, so "a, b" adds "a" and "b".
            // Empty entries such as in "a,,b" are added as empty names.
            String[] namesArray = nameKeysStr.split(delimiter);
            for (int i=0; i<namesArray.length; i++) 
            {
                options.addName(namesArray[i].trim());
            }
        }
        
        // get PDF BluePrint node
        PDFBluePrint blueprint = (PDFBluePrint)packageFilesResult.getBluePrint();

        // get the PDFM document
        PDFMDocHandle docHandle = blueprint.getDocHandle();

        //get the PackageFiles service
        PackageFilesService packageFilesService = 
            new AssemblyContext().getPackageFilesService();

        //do extraction
        PackageFilesExtractInfo info = 
            packageFilesService.exportPackageFiles(docHandle, options, 
                packageFilesResult.getContext().getTargetLocale().toLocale());

        //form the input stream handle of the XML.
        InputStreamHandle xmlInputStream =
            new InputStreamHandle(info.getPackageFilesXML());
        // The XML is stored under the node's result name with an XML content type.
        xmlInputStream.setContentType (FileType.XML_APPLICATION);

        //save the result
        String resultName = packageFilesResult.getResult();
        packageFilesResult.putResult(resultName, xmlInputStream);
        // File data results are added only when extraction was requested; their keys come from the
        // export, and any key equal to the result name may replace the XML entry.
        if (options.isExtractData())
        {
            Map fileDataResults = info.getPackageFilesData();

            // Add the file data result(s) to the result set
            packageFilesResult.putAllResults(fileDataResults);
        }
    }

    /**
     * Returns the String representation of the object.
     * 
     * @return String
     */
    public String toString()
    {
        return "{" + super.toString() + "}";
    }
}
