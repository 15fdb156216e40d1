package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.ddx.SourceListNode;
import com.adobe.internal.ddxm.ddx.Specialist;
import com.adobe.internal.ddxm.ddx.packages.specialists.PackageFilesFilter;
import com.adobe.internal.ddxm.ddx.packages.specialists.PackageFilesImport;
import com.adobe.internal.ddxm.ddx.packages.specialists.PackageFilesSelect;
import com.adobe.internal.ddxm.ddx.packages.specialists.PackageFilesSource;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.model.PackageFilesType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.packagefiles.PackageFileDetails;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Represents the PackageFiles element.
 * <p>
 * The PackageFiles element holds the instance of a specialist. If a source or source match is set, the Source
 * specialist is used. Otherwise, if an import is set, the Import specialist is used; if the element has PDF source or
 * group children, the Filter specialist is used; else the Select specialist is used.
 * <p>
 * During preparation the parent hierarchy is navigated upward until a PackageFilesNode is encountered, and this
 * element is registered with it.
 */
public class PackageFiles extends PackageFilesType implements ContextCollectorNode, SourceListNode 
{

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFiles.class);

    /**
     * The PackageFiles Specialist implementation instance.
     */
    private Specialist specialist = null;
    
    /**
     * The source document referenced in the DDX. It is either a source or an import
     */
    private String inputName = new String();
    
    /**
     * The actual source Handle.
     */
    @XmlTransient
    private Handle doc = null;

    /**
     * A list of source documents or folders for this element.
     */
    private List<Object> docList = new LinkedList<Object>();
    
    /**
     * An optional object to specify the name, description, MIME type, creation date, modification date and field data 
     * of the PackageFiles. 
     */
    @XmlTransient
    private PackageFileDetails packageFileDetails = null;
    
    /**
     * These elements modify the PackageFiles.
     */
    private List modifiers = new LinkedList();
    
    /**
     * Validation class to query immediate children PackageFiles DDXElements
     */
    @XmlTransient
    private ValidateChildren initialKids = null;
    
    private List<PDFSource> srcDocs = new LinkedList<PDFSource>();


    /**
     * Picks exactly one specialist from the attributes and children; source or sourceMatch takes
     * precedence over import, and an import takes precedence over any PDF source or group
     * children. inputName stays empty for the Filter and Select cases.
     */
    @Override
    public void identify(final Node owner, final DDX owningDDX, final String elementName)
    {
        super.identify(owner, owningDDX, elementName);

        // Built before the branches because the third branch asks it whether the immediate
        // children include a PDF source or group.
        initialKids = new ValidateChildren(this);

        if (isSetSource() || isSetSourceMatch())
        {
            inputName = getSource();
            setSpecialist(new PackageFilesSource(this));
        }
        else if (isSetImport())
        {
            inputName = getImport();
            setSpecialist(new PackageFilesImport(this));
        }
        else if (initialKids.hasPDFSourceOrGroup())
        {
            setSpecialist(new PackageFilesFilter(this));
        }
        else
        {
            setSpecialist(new PackageFilesSelect(this));
        }
    }
    
    @Override
    public List<Object> install()
    {
        // The superclass install runs first, but only the specialist's list is returned to the
        // caller.
        super.install();
        return getSpecialist().install();
    }    

    @Override
    public void validate()
    {
        super.validate();
        // Validation for multiple inputs in same Import element
        if (getImport() != null)
        {
            // An import name that matches more than one input document is reported as invalid,
            // because this element resolves to a single Handle.
            if (getDdx().getCollateralManager().countInputDocuments(getImport()) > 1)
            {
                getDdx().logInvalidMessage(
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND, getImport(), "<PackageFiles>"),
                        LOGGER);
            }
        }
        getSpecialist().validate();
        // An Import specialist keeps all of its children in place; every other specialist has its
        // non-content children moved into the modifiers list.
        if (isPackageFilesSource() || isPackageFilesFilter() || isPackageFilesSelect())
        {
            moveModifyingElements();
        }
        if (isSetAccess())
        {
            String profileName = getAccess();
            PasswordAccessProfile profile = getDdx().getProfileManager().getPasswordAccessProfile(profileName);
            if (profile == null)
            {
                getDdx().logInvalidMessage(
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_S08015_PASSWORD_ACCESS_NO_SUCH_PROFILE, profileName), LOGGER);
            }
        }
    }

    @Override
    public void prepare(final Context context)
    {
        super.prepare(context);
        getSpecialist().prepare(context);
        // Inside a Folder the details must carry the folder's portfolio folder. An existing
        // details object is updated in place, so its filename, dates and fields are kept.
        if ((getParent() instanceof Folder))
        {
            if (getPackageFileDetails() == null)
            {
                packageFileDetails = new PackageFileDetails(((Folder) getParent()).getPortfolioFolder());
            }
            else
            {
                getPackageFileDetails().setPortfolioFolder(((Folder) getParent()).getPortfolioFolder());
            }
        }
        Node pnode = getParent();

        // Assumes a PackageFilesNode ancestor always exists; if none does, getParent eventually
        // yields null and the instanceof test keeps looping until getParent throws on the null.
        while (!(pnode instanceof PackageFilesNode))
        {
            pnode = pnode.getParent();
        }
        PackageFilesNode parentNode = (PackageFilesNode) pnode;

        // An import element is recorded as the single package files node of the ancestor. Every
        // other element is appended to the ancestor's list, in prepare order.
        if (isPackageFilesImport())
        {
            parentNode.setHasPackageFilesImport(true);
            parentNode.setPackageFilesNode(this);
        }
        else
        {
            parentNode.getPackageFiles().add(this);
        }
    }
    
    /**
     * Sets the specialist instance.
     * @param specialist PackageFiles specialist
     */
    public void setSpecialist(final Specialist specialist)
    {
        this.specialist = specialist;
    }

    /**
     * Gets the specialist instance.
     * @return PackageFiles specialist
     */
    public Specialist getSpecialist()
    {
        return specialist;
    }
    
    @Override
    public void setChildren(final List children)
    {
        unsetArtBoxOrAuthorOrBackground();
        getArtBoxOrAuthorOrBackground().addAll(children);
    }

    @Override
    public List getChildren()
    {
        return getArtBoxOrAuthorOrBackground();
    }  
    
    /**
     * @param filename the full filepath
     * @param nameKey the key to compute the key for the PackageFiles result
     * @param filenameEncoding the FilenameEncoding for the PackageFiles
     * @param modificationDate the modification date
     * @param creationDate the creation date
     * @param mimeType the mime type value
     * @param description the description value
     * @param fieldDataEntries The field data entries
     */
    public void setPackageFileDetails(final String filename, final String nameKey, 
            final FilenameEncodings filenameEncoding, 
            final Calendar modificationDate, final Calendar creationDate, 
            final String mimeType, final String description, 
            final List fieldDataEntries)
    {
        // Always replaces any previous details object rather than merging into it. Null text
        // values become empty strings and null fields become an empty list, so later readers never
        // receive null for these.
        packageFileDetails = new PackageFileDetails(filename);
        
        // Key Name
        if (nameKey != null && nameKey.length() > 0)
        {
            packageFileDetails.setNameKey(nameKey);
        }
        // FilenameEncoding
        if (filenameEncoding == null)
        {
            // A null encoding falls back to the encoding of the element's context.
            packageFileDetails.setFilenameEncodings(getContext().getFilenameEncodings());
        }
        else
        {
            packageFileDetails.setFilenameEncodings(filenameEncoding);
        }
        // Modification date
        packageFileDetails.setModificationdate(modificationDate);
        // Creation date
        packageFileDetails.setCreationdate(creationDate);        
        
        // MIME type
        if (mimeType == null)
        {
            packageFileDetails.setMimetype("");
        }
        else
        {
            packageFileDetails.setMimetype(mimeType);
        }
        if (description == null)
        {
            packageFileDetails.setDescription("");
        }
        else
        {
            packageFileDetails.setDescription(description);
        }
        
        if (fieldDataEntries == null)
        {
            packageFileDetails.setFields(new LinkedList<PackageFilesField>());
        }
        else
        {
            packageFileDetails.setFields(fieldDataEntries);
        }
    }

    /**
     * @param fieldDataEntries The field data entries
     */
    public void setPackageFileDetails(final List<PackageFilesField> fieldDataEntries)
    {
        // Builds details with an empty filename. A null list leaves the fields as
        // PackageFileDetails initialises them.
        packageFileDetails = new PackageFileDetails("");
        if (fieldDataEntries != null)
        {
            packageFileDetails.setFields(fieldDataEntries);
        }
    }
    
    
    /**
     * @return the optional object with descriptive information and filename encoding
     */
    public PackageFileDetails getPackageFileDetails()
    {
        return this.packageFileDetails;
    }

    /**
     * Returns the list of source docs for this PackageFiles.
     * @return The modifiable list of PDFSource elements
     */
    public List<PDFSource> getSrcDocs()
    {
        return srcDocs;
    }
    
    public boolean isModifyingPackageFiles()
    {
        return getModifiers().size() > 0;
    }
    
    public List getModifiers()
    {
        return modifiers;
    }
    
    /**
     * Retrieves the Handle for this PackageFiles element.
     * @return A Handle that contains the PackageFiles document
     * @throws DDXMException 
     * @throws IOException 
     */
    public Handle getDocument()
        throws DDXMException, IOException
    {
        // Holds a lookup failure so it can be attached as the cause, but only when the element is
        // required. For an optional element the failure is dropped and null is returned.
        Exception exception = null;

        try
        {
            // The handle is looked up once and cached; a handle set through setDocument is never
            // replaced by the lookup.
            if (doc == null)
            {
                doc =
                        getDdx().getCollateralManager().getInputStreamHandle(inputName);
            }
        }
        catch (final CollateralNotFoundException cnfe)
        {
            exception = cnfe;
        }
        catch (final IOException ioe)
        {
            exception = ioe;
        }

        if (doc == null && isRequired())
        {
            if (exception != null)
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20006_PACKAGEFILE_DATA_NOTFOUND, this), exception);
            }
            else
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20006_PACKAGEFILE_DATA_NOTFOUND, this));
            }
        }

        return doc;
    }
    
    /**
     * Returns the source documents for this element.
     * 
     * @return a list of files or folders
     * @throws IOException 
     * @throws DDXMException 
     */
    public List<Object> getDocumentList() throws DDXMException, IOException
    {
        // An empty list doubles as "not yet loaded", so a lookup that returns no documents is
        // repeated on every call.
        if (docList.size() == 0)
        {
            docList = getDdx().getCollateralManager().getSourceDocsList(this, isIncludeSubFolders());
        }
        return docList;
    }
    
    /**
     * Sets the Handle for this PackageFiles element.
     *
     * @param document The Handle to set
     */
    public void setDocument(final Handle document)
    {
        doc = document;
    }       
    
    @Override
    public String toString()
    {
        String pf = new String("{PackageFiles");

        if (isSetNameKey())
        {
            pf = pf.concat(" nameKey=\"" + getNameKey() + "\"");
        }
        if (isSetNameKeys())
        {
            pf = pf.concat(" nameKeys=\"" + getNameKeys() + "\"");
        }
        if (isSetImport())
        {
            pf = pf.concat(" import=\"" + getImport() + "\"");
        }
        if (isSetSource())
        {
            pf = pf.concat(" source=\"" + getSource() + "\"");
        }

        return pf.concat("}");
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public Context getContext()
    {
		return super.getContext();
	}    
    
    /**
     * Returns the encoding to be used for this element.
     * @return FilenameEncodings to be used
     */
    public FilenameEncodings getFilenameEncodings()
    {
        final Context context = getContext();
        final FilenameEncodings result = context.getFilenameEncodings();
        return result;
    }    
    
    public boolean isPackageFilesSource()
    {
        return getSpecialist() instanceof PackageFilesSource;
    }
    
    public boolean isPackageFilesFilter()
    {
        return getSpecialist() instanceof PackageFilesFilter;
    }
    
    public boolean isPackageFilesSelect()
    {
        return getSpecialist() instanceof PackageFilesSelect;
    }    
    
    public boolean isPackageFilesImport()
    {
        return getSpecialist() instanceof PackageFilesImport;
    }
    
    /**
     * Moves every child that is not PDF, File, Description, FieldData, FilenameEncoding or TargetLocale
     * into the modifiers list.
     */
    public void moveModifyingElements()
    {
        // Matches are collected first and appended only after the loop, so modifiers keep the
        // children's original order.
        List kids = new LinkedList();
        Node child;
        Iterator citer = getChildren().iterator();

        while (citer.hasNext())
        {
            child = (Node) Node.convertChild(citer.next());
            if (!child.getDDXElementName().equals("PDF") 
                && !child.getDDXElementName().equals("File") 
                && !child.getDDXElementName().equals("Description") 
                && !child.getDDXElementName().equals("FieldData") 
                && !child.getDDXElementName().equals("FilenameEncoding") 
                && !child.getDDXElementName().equals("TargetLocale"))
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.finer("Moved element \"" + child.getDDXElementName()
                            + "\" to <PacakgeFiles> modifiers list.");
                }
                kids.add(child);
                // Removes the child through the iterator so the live children list can shrink
                // without a ConcurrentModificationException.
                citer.remove();
            }
        }
        getModifiers().addAll(kids);
    }
    
}
