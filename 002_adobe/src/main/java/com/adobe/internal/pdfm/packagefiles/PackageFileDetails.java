package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDetails;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Class PackageFileDetails represents package file specific data.
 */
public class PackageFileDetails extends EmbeddedFileDetails
{
	// field entries of the package file
    private List<PackageFilesField> fields = new LinkedList<PackageFilesField>();
    private PortfolioFolder portfolioFolder = null;

    /**
     * PackageFileDetails constructor.
     * @param file String file local name.
     */
    public PackageFileDetails(String file)
    {
        super(file);
    }
    
    public PackageFileDetails(PortfolioFolder portfolioFolder)
    {
    	super(portfolioFolder);
    	this.portfolioFolder = portfolioFolder;
    }

    /**
     * Creates a modified clone of provided PackageFileDetails object and returns it.
     * The source file name is kept; docName is used only if the source has no file name.
     * If folderName is given, the clone is placed in a new folder of that name,
     * otherwise it keeps the source's portfolio folder.
     * 
     * @param srcDetails PackageFileDetails object to clone and modify.
     * @param docName Source document name.
     * @param folderName Source folder name.
     * @return PackageFileDetails.
     */
    public static PackageFileDetails getModified (PackageFileDetails srcDetails, String docName, String folderName)
    {
    	// An empty source file name counts as missing, so docName is used; docName itself may also
    	// be null or empty.
    	String newFile = srcDetails.getFile();
    	if (newFile == null || newFile.length() == 0)
    		newFile = docName;
    	PackageFileDetails modPFDetails = new PackageFileDetails(newFile);
    	modPFDetails.setNameKey(srcDetails.getNameKey());
    	// A new ASString is built from the source text so the clone does not share the source's
    	// key object.
    	modPFDetails.setASNameKey(new ASString(srcDetails.getASNameKey().asString()));
    	modPFDetails.setDescription(srcDetails.getDescription());
    	modPFDetails.setMimetype(srcDetails.getMimetype());
    	// Dates are cloned because Calendar is mutable; a later change to the clone's date must
    	// not alter the source.
    	if (srcDetails.getCreationdate() != null)
    		modPFDetails.setCreationdate((Calendar)srcDetails.getCreationdate().clone());
    	if (srcDetails.getModificationdate() != null)
    		modPFDetails.setModificationdate((Calendar)srcDetails.getModificationdate().clone());
    	modPFDetails.setReplaceIfExists(srcDetails.isReplaceIfExists());
    	try {
    		// The encodings are cloned for the same reason; if cloning throws, the clone keeps
    		// whatever encodings its constructor gave it.
    		modPFDetails.setFilenameEncodings((FilenameEncodings)srcDetails.getFilenameEncodings().clone());
    	} catch (CloneNotSupportedException e)
    	{
    		// CloneNotSupportedException couldn't happen since both sides are same class type
    		// no op.
    	}
    	Iterator fldsIt = (srcDetails.getFields()).iterator(); 
    	while (fldsIt.hasNext())
    	{
    		PackageFilesField srcField = (PackageFilesField)fldsIt.next();
    		// An empty display name is passed so the constructor sets no built-in type; the real
    		// schema field is copied below.
    		PackageFilesField newField = new PackageFilesField("", "");
    		if (srcField.getDateValue() != null)
    			newField.setDateValue((Calendar)srcField.getDateValue().clone());
    		if (srcField.getNumberValue() != null)
    			newField.setNumberValue(new Double(srcField.getNumberValue().doubleValue()));
    		// Strings are immutable, so the string value and prefix can be shared without copying.
    		newField.setStringValue(srcField.getStringValue());
    		newField.setPrefix(srcField.getPrefix());
    		SchemaField srcSchemaField = srcField.getSchemaField();
    		// A new SchemaField is built so that editing the clone's schema (editable, visible,
    		// key) leaves the source's schema unchanged.
    		SchemaField destSchemaField = new SchemaField(srcSchemaField.getDisplayName(), srcSchemaField.getType());
    		destSchemaField.setEditable(srcSchemaField.isEditable());
    		destSchemaField.setVisible(srcSchemaField.isVisible());
    		destSchemaField.setFieldKey(srcSchemaField.getFieldKey());
    		newField.setSchemaField(destSchemaField);
    		modPFDetails.getFields().add(newField);
    	}
    	
    	// Set Portfolio folder
    	if (folderName != null && folderName.length() > 0)
    	{
    		PortfolioFolder portfolioFolder = null;
           	// The new folder takes the source folder's path, so a non-empty folderName adds one
           	// more level under it.
           	if (srcDetails.getPortfolioFolder() != null)
           		portfolioFolder = new PortfolioFolder(folderName, srcDetails.getPortfolioFolder().getPath());
           	else
           		portfolioFolder = new PortfolioFolder(folderName);
           	modPFDetails.setPortfolioFolder(portfolioFolder);
    	}
    	else
    	{
    		// Without a folderName the clone shares the same PortfolioFolder instance as the
    		// source.
    		modPFDetails.setPortfolioFolder(srcDetails.getPortfolioFolder()); 
    	}
    	
    	return modPFDetails;
    }

    
    /**
     * Retrieves fields of package file.
     * @return List  List of PackageFilesField objects.
     */
    public List<PackageFilesField> getFields ()
    {
        return fields;
    }

    /**
     * Assign fields of package file.
     * @param fields List of PackageFilesField objects.
     */
    public void setFields (List<PackageFilesField> fields)
    {
        // The caller's list is kept, not copied, so removing an entry below also changes the
        // caller's list.
        this.fields = fields;
        // Remove field that has same content as _Filename field
        for (Iterator<PackageFilesField> itr = fields.iterator(); itr.hasNext();)
        {
			PackageFilesField fieldEntry = itr.next();
			//check if key type is file then set the filename value
			PDFCollectionFieldType fieldType = fieldEntry.getSchemaField().getType(); 
			// Only the first file-type or "_Filename" entry is moved into the file name and
			// removed; any later entries stay in the list.
			if ((fieldType != null) && (fieldType.equals (PDFCollectionFieldType.file)))
			{
				//if filename is given in get package file data then don't replace with display name
				if(getFile() != null && getFile().length() > 0)
					continue;
				setFile(fieldEntry.getStringValue());
				itr.remove ();
				break;
			}
			// A field named "_Filename" is taken as the file name even if its type is not file,
			// and it replaces any file name already set.
			String uiDisplay = fieldEntry.getSchemaField().getDisplayName();
			if ((uiDisplay != null) && (uiDisplay.equals ("_Filename")))
			{
				setFile(fieldEntry.getStringValue());
				itr.remove ();
				break;
			}
		}
    }
    
    /**
     * Returns PortfolioFolder.
     * @return 	PortfolioFolder.
     */
    public PortfolioFolder getPortfolioFolder ()
    {
    	return this.portfolioFolder;
    }

    /**
     * Sets PortfolioFolder.
     * @param	folder PortfolioFolder.
     */
    public void setPortfolioFolder (PortfolioFolder folder)
    {
    	this.portfolioFolder = folder;
    }

    /**
     * Set PortfolioFolder and append one more level. If folder is null, then PortfolioFolder will newly
     * created with appened string.
     * @param	folder PortfolioFolder.
     * @param	addPath folder level to append.
     */
    public void setPortfolioFolder (PortfolioFolder folder, String addPath)
    {
    	// With an empty or null addPath the folder is stored unchanged, and may be null.
    	this.portfolioFolder = folder;
    	if (addPath != null && addPath.length() > 0)
    	{
    		// A null folder gives a new top-level folder named addPath; otherwise addPath goes
    		// under the folder's path and keeps its thumbnail name.
    		if (folder == null)
    			this.portfolioFolder = new PortfolioFolder(addPath);
    		else
    			this.portfolioFolder = new PortfolioFolder(addPath, folder.getPath(), folder.getThumbnail().getName());
    	}
    }
}
