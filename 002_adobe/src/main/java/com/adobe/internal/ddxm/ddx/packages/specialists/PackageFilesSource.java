package com.adobe.internal.ddxm.ddx.packages.specialists;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.Specialist;
import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.packages.FieldData;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.model.PackageFilesType;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * Specialist for a PackageFiles element with a source: validate gathers the file metadata and
 * fields into this object's state, and prepare hands them to the principle.
 */
public class PackageFilesSource extends Specialist{

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesSource.class);

	/** Principle Node */
	private PackageFiles principle = null;	

	// service container
	private DDX ddx;
	
	
	// State variables
	// Note that some of these have default values for 
	// the case where their associated elements are NOT provided
	private String filename = "";
	/**
	 * Dates stay null and the strings stay empty when no File or Description child supplies them.
	 */
	private Calendar modificationdate = null ;
	private Calendar creationdate = null;
	private String mimetype = "";
	private String description = "";

	
	//Holds List of FieldEntries 
	private List <PackageFilesField> fieldEntries = new LinkedList<PackageFilesField>();
	
	//Holds the nameKey attribute value of PackageFiles element.
	private String nameKey = "";
	
	/**
	 * Creates a new instance associated with the specified principle.
	 * @param principle the associated Node
	 */
	public PackageFilesSource(PackageFiles principle) {
		this.principle = principle;
		this.ddx = principle.getDdx();
	}

	/**
	 * Returns the associated principle.
	 * @return the associated Node
	 */
	private PackageFiles getPrinciple() { return this.principle; }
	
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validate() {

		//keep track of # of child elements
		int numFiles = 0;
		int numEncodings = 0;
		int numDescriptions = 0;
		
		//Rule : Collect the nameKey attribute value if it is non-empty
		if(getPrinciple().getNameKey()!= null && getPrinciple().getNameKey().length()>0){
			// An empty nameKey is treated as absent and leaves the default empty string.
			nameKey = getPrinciple().getNameKey(); 
		}	
		
		//Rule: @import, @nameKeys attributes not allowed.
		if (getPrinciple().isSetImport() || getPrinciple().isSetNameKeys()) {
            ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20012_PACKAGEFILES_SELECT_FILTER_INCONSISTENT_ATTRIBUTES), LOGGER);
        }
		

		//Rule : if @sourceMatch is provided and it's an external data reference, it must therefore be resolved
		if (getPrinciple().isSetSourceMatch()){
			// An empty sourceMatch is turned into null, so it counts as not given.
			if(getPrinciple().getSourceMatch().length() == 0){
				//set the attributeSourceMatch to null.
				getPrinciple().setSourceMatch(null);
			}
			else {
				try {
					// An external data reference is replaced by its resolved string; a null or
					// empty result, or an ExternalDataException, leaves the original value in
					// place.
					String attrString = (String) ExternalDataUtil.getTypedObject(getPrinciple().getSourceMatch(),String.class,getPrinciple().getDdx().getCollateralManager().getExternalDataServices());
					if (attrString != null && attrString.length() != 0){
						if (LOGGER.isLoggable(Level.FINER))
							LOGGER.finer("PackageFiiles sourceMatch=\"" + getPrinciple().getSourceMatch()  + "\" resolved to \"" + attrString + "\".");
						getPrinciple().setSourceMatch(attrString);
					}
				}
				catch (ExternalDataException ex) {}				
			}
		}
		

		//Collect the File, FilenameEncoding, Description and FieldData children
		Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			Node child = (Node) Node.convertChild(chIt.next());
			if (child instanceof File) {
				numFiles++;
				File file = (File)child;
				// Only the filename is guarded; the dates and mimetype are overwritten by each
				// File, so with several Files the last one wins.
				if ( file.isSetFilename() ) { 
					filename = file.getFilename();
				}
				creationdate = file.getCreationDate() == null ? null : file.getCreationDate().toGregorianCalendar();
				mimetype = file.getMimetype();
				modificationdate = file.getModificationDate() == null ? null : file.getModificationDate().toGregorianCalendar();
			}
			else if (child instanceof FilenameEncoding) {
				numEncodings++; // This element has no usable data
			}
			else if( child instanceof PackageFilesType.Description) {
				numDescriptions++;
				description = ((PackageFilesType.Description)child).getContent();
			}
			else if (child instanceof FieldData) {
				FieldData fe = (FieldData)child;
				String fstr = fe.getFieldDataValue();
				// A FieldData named _Filename sets the filename instead of becoming a field;
				// whichever comes later in child order, this or a File filename, wins.
				if(fe.getName().equals("_Filename")){
					filename = fstr;
				}else{
					PackageFilesField field = new PackageFilesField(fe.getName(),fstr);
					if(fe.isSetPrefix()){
						field.setPrefix(fe.getPrefix());
					}	
					fieldEntries.add(field);
				}
			}
		}
		
		//Rule : only one File
		if (numFiles > 1) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, "<PackageFiles> source :", "File"), LOGGER);
		}
		
		
		//Rule : only 1 recommended for encoding
		if(numEncodings < 1) {
			// Having no FilenameEncoding only triggers a warning; having more than one is invalid.
			LOGGER.log(DDXMMsgSet.DDXM_W20002_ONEENCODING_RECOMMENDED);
		}//numEncoding == 1 OK
		else if(numEncodings > 1) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, "<PackageFiles> source :", "FilenameEncoding"), LOGGER);
		}
		
		
		//Rule : only 1 Description
		if(numDescriptions > 1){
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, "<PackageFiles> source :", "Description"), LOGGER);
		}//numDescriptions == 1 OK; numDescriptions == 0 acceptable
		
		
		ddx.noteIfSourceUsesTransientResult(getPrinciple().getSource());
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prepare(Context context) {
		// The third argument is always null here.
		getPrinciple().setPackageFileDetails(filename, nameKey, null, modificationdate, creationdate, mimetype, description, fieldEntries);
	}

	public String getFilename() {
		return filename;
	}
	
	public void setFilename(String filename){
		this.filename = filename;
	}
	

}
