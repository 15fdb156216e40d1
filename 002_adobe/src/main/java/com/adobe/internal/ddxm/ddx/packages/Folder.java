package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.model.FolderType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.NotAPDFException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.content.ThumbnailContent;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Wrapper around the Java Model class that implements any behavior required
 * for the DDX processing. 
 */
public class Folder extends FolderType implements ContextCollectorNode {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Folder.class);
	
	@XmlTransient private PortfolioFolder portfolioFolder = null;
	@XmlTransient private Handle thumbHandle = null;
	
    /**
     * Default constructor.
     */
    public Folder() {
    	// NO-OP
    }

    /**
     * Constructor.
     */
    public Folder(Node owner, DDX owningDDX) {
    	this.setParent(owner);
    	this.setDdx(owningDDX);
    	this.setDDXElementName("Folder");
    }

    /**
     * Validates the Folder instance, including validating its context 
     * information.
     */
    public void validate() {
    	DDX ddx = getDdx();
    	
    	if (isSetName()) {
            // the name may be defined as an external data source
    		// check whether it is not an external string
    		// if it is valid, use its value as the folder name
    		String folderName = null;
    		try {
    			// The name is first tried as an external data reference; a null or empty result
    			// leaves the literal name in place, and an ExternalDataException means the name is
    			// used literally.
    			folderName = (String) ExternalDataUtil.getTypedObject(
    					this.getName(), String.class, 
    					getDdx().getCollateralManager().getExternalDataServices());
    			if (folderName != null && folderName.length() != 0) {
    				if (LOGGER.isLoggable(Level.FINER)) {
    					LOGGER.finer("Folder name=\"" + getName() + "\" resolved to \"" + folderName + "\".");
    				}
    				this.setName(folderName);
    			}
    		} catch (ExternalDataException e) {
    			// not an external data reference, keep the name as it is
    		}
    	}
    	
    	// _Filename is the special field for Portfolio folder: it names the folder before the
    	// PortfolioFolder, and those of the nested folders, are made from the name.
    	for (Object o : getChildren()) {
    		Object child = Node.convertChild(o);
    		if (child instanceof FieldData && ((FieldData) child).getName().equals("_Filename")) {
    			this.setName(((FieldData) child).getFieldDataValue());
    		}
    	}

    	// Only a name that passes the UCF file-name check gets a PortfolioFolder; an invalid name
    	// is logged and leaves portfolioFolder null, so the steps below, and the nested folders
    	// that need its path, are skipped.
    	if (!FileUtil.isValidUCFFileName(this.getName())) {
    		String msg = MsgUtil.getMsg(DDXMMsgSet.DDXM_S20015_INVALID_FILE_NAME, "folder", this.getName());
    		ddx.logInvalidMessage(msg, LOGGER);
    		return;
    	}
    	else {
    		// A nested folder builds its path from the parent's PortfolioFolder, so the parent
    		// must have been validated first; anything else is placed under the package root "/".
    		if (getParent() instanceof Folder) {
				Folder parent = (Folder) getParent();
				this.portfolioFolder = new PortfolioFolder(getName(), 
						parent.getPortfolioFolder().getPath());
			}
			else {
				this.portfolioFolder = new PortfolioFolder(getName(), "/");
			}
    	}

    	// Runs after portfolioFolder is created so that children validated by the superclass can
    	// find their parent's folder path.
    	super.validate();

    	if (isSetThumbnail()) {
    		this.portfolioFolder.setThumbnail(new ThumbnailContent(this.getThumbnail()));
    	}

    	// 	check for the occurrence cardinality, more then one....
    	int cntFolder = 0, cntDescription = 0, cntPackageFiles = 0;
    	if (this.getChildren().size() > 0) {
    		ValidateChildren validator = new ValidateChildren(this);
    		String whichFolderMisConfigured = new String("Folder : ");
    		
    		// Collect information about Description, PackageFiles and the 
    		// field data children here and set the same into portfolio folder 
    		// created in validate() above. 
    		Iterator itr = getChildren().iterator();
    		while (itr.hasNext()) {
    			Object child = Node.convertChild(itr.next());
    			if (child instanceof Description) {
    				Description description = (Description) child;
    				// Each Description becomes a "_Description" field; with duplicates, every one
    				// is still added before the error is logged.
    				PackageFilesField field = new PackageFilesField("_Description", description.getContent());
    				this.portfolioFolder.getFields().add(field);
    				cntDescription++;
    			} else if (child instanceof FieldData) {
    				FieldData fData = (FieldData) child;
    			
    				// _Filename named the folder above; it is no field of its own
    				if (!fData.getName().equals("_Filename")) {
    					PackageFilesField field = new PackageFilesField(fData.getName(), fData.getFieldDataValue());
    					
    					if (fData.isSetPrefix()) {
    						field.setPrefix(fData.getPrefix()); 
    					}
    					this.portfolioFolder.getFields().add(field);
    				}
    			} else if (child instanceof Folder) {
    				cntFolder++;
    			} else if (child instanceof PackageFiles) {
    				cntPackageFiles++;
    			}
    			
    		} // end while - for getting name-value
    		
    		if (cntDescription > 1) {
        		String msg = MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, "Folder : ", "Description");
        		ddx.logInvalidMessage(msg, LOGGER);
    		}
    	}
    }
    
    /**
     * Prepares the Folder instance.
     */
    public void prepare(Context context) {
    	super.prepare(context);
    	
    	// Add the Folder to the PackageFiles' folder Hashmap so that this can 
    	// be used for adding files and further subfolders while execution
    	Node pnode = this.getParent();
        // Walks up until a PackageFilesNode ancestor is found; a Folder outside any
        // PackageFilesNode reaches a null parent and fails with a NullPointerException.
        while (!(pnode instanceof PackageFilesNode)) {
            pnode = pnode.getParent();
        }
    	((PackageFilesNode)pnode).getFolders().add(this);
    }
    
    /**
     * Provides an implementation of the ContextCollectorNode interface.
     */
    public List getChildren() {
    	return getDescriptionOrFieldDataOrFolder();
    }
    
    /**
     * Sets the children of the Folder.
     * @param children The new list of children to replace the old children.
     */
    public void setChildren(List children) {
    	// Clears the generated list before copying, so the given list fully replaces the children.
    	unsetDescriptionOrFieldDataOrFolder();
    	getDescriptionOrFieldDataOrFolder().addAll(children);
    }

    /**
     * Accesses this node's context.
     * @return the context
     */
    public Context getContext() {
    	return super.getContext();
    }

    public PortfolioFolder getPortfolioFolder(){
    	return this.portfolioFolder;
    }

    /**
     * The thumbnail handle is resolved once and cached; later calls return the same handle, and
     * null when no thumbnail is set.
     */
    public Handle getThumbDoc() throws DDXMException, IOException{

        if ((this.thumbHandle == null) && (this.isSetThumbnail())) {
            this.thumbHandle = getPDForInputStreamHandle(getThumbnail());
        }
        
        return this.thumbHandle;
    }

    /**
     * Returns the doc handle for this resource
     * @return  the doc handle for this resource
     * @throws DDXMException the exception thrown
     * @throws IOException the exception thrown
     */
    private Handle getPDForInputStreamHandle(String source) throws DDXMException, IOException {
        Handle docHandle = null;
        Exception exception = null;
        PDFDocument pdf = null;
        try {
        	if (docHandle == null) {
	            docHandle = this.getDdx().getCollateralManager().
	                getPDFMDocHandle(source, false);
	            pdf = ((PDFMDocHandle)docHandle).acquirePDF();
	            docHandle.setContentType(FileType.PDF);
        	}
        } catch (NotAPDFException e) {
        	try {
				((PDFMDocHandle)docHandle).releasePDF();
				docHandle = null;
			} catch (DocumentException e1) {
				// do nothing
			}
        } catch (CollateralNotFoundException e) {
            exception = e;
        } catch (IOException e) {
            exception = e;
        } catch (DocumentException e) {
        	// do nothing
        }
        if (docHandle == null) {
            try {
                docHandle = this.getDdx().getCollateralManager().
                    getInputStreamHandle(source);
                docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
            } catch (CollateralNotFoundException e) {
                exception = e;
            } catch (IOException e) {
                exception = e;
            } 
        }
        if (docHandle == null) {
            if (exception != null) {
                throw new DDXMException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S20017_THUMBNAIL_FILE_NOTFOUND,
                                   source),
                    exception);
            } else {
                throw new DDXMException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S20017_THUMBNAIL_FILE_NOTFOUND,
                                   source));
            }
        }
        return docHandle;
    }   
    
    public String toString() {
        StringBuffer str = new StringBuffer("{Folder");
        if (this.isSetName()) {
            str = str.append(" name=\"" + this.getName() + "\"");
        }
        if (this.isSetThumbnail()) {
            str = str.append(" thumbnail=\"" + this.getThumbnail() + "\"");
        }
        str = str.append("}");
        return str.toString();
    }
    
    // the root of the folder structure within a ucf package
    public static final String FOLDER_ROOT = "/";
}
