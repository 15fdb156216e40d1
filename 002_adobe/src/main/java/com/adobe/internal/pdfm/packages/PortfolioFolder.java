package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.Calendar;
import com.adobe.internal.pdfm.content.ThumbnailContent;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Basic information about a Portfolio folder.
 */
public class PortfolioFolder
{

    /**
     * A constant to represent when a folder ID is not specified.
     */
    public static final int FOLDER_ID_UNSET = -1;

    /**
     * Separator used in paths.
     */
    public static final String PATH_SEP = "/";

    /**
     * The folder name.
     */
    private String       name             = null;

    /**
     * The folder ID.
     */
    private int          folderID         = FOLDER_ID_UNSET;

    /**
     * The source ID(ordinal).
     */
    private int          srcID            = FOLDER_ID_UNSET;

    /**
     * The parent folder. The parent folder string starts with '/':
     * "/foo/bar/blah/"
     */
    private String       parent           = null;

    /**
     * The full path to the portfolio folder. The path is the folder name and
     * its parent.
     */
    private String       path             = null;

    /**
     * The date the folder was created.
     */
    private Calendar     creationDate     = null;

    /**
     * The date the folder was modified.
     */
    private Calendar     modificationDate = null;

    /**
     * The thumbnail.
     */
    private ThumbnailContent   thumbnail        = null;
    
    /**
     * Collection of PackageFilesFields defined for this folder.
     */
    private List<PackageFilesField> fields = new LinkedList<PackageFilesField>();

    /**
     * The PDF collection folder representing this PortfolioFolder.
     */
    private PDFCollectionFolder  pdfFolder = null;

    /**
     * The default constructor makes a folder named "NewFolder" under the root.
     */
    public PortfolioFolder()
    {
        this("NewFolder", //$NON-NLS-1$
                null,
                null);
    }

    /**
     * Constructor with a folder name.
     * 
     * @param folderName
     *            The name of the folder.
     */
    public PortfolioFolder(final String folderName)
    {
        this(folderName,
                null,
                null);
    }

    /**
     * Constructor with a folder name and parent.
     * 
     * @param folderName
     *            The name of the folder.
     * @param parentFolder
     *            The path of the parent of the folder.
     */
    public PortfolioFolder(final String folderName, final String parentFolder)
    {
       this(folderName, parentFolder, null);
    }
    /**
     * The full constructor.
     * 
     * @param folderName
     *            The name of the folder.
     * @param parentFolder
     *            The path of the parent of the folder.
     * @param thumbnail
     *            The thumbnail string.
     */
    public PortfolioFolder(final String folderName, final String parentFolder, final String thumbnail)
    {
        // folderName must not be null. Backslashes become '/' so that "a\b" and "a/b" split the
        // same way.
        String localFolderName = folderName.replace('\\', PATH_SEP.charAt(0));

        // A null parent means the root "/". A parent without a leading '/' gets one, so "a"
        // becomes "/a".
        parent = (parentFolder == null) ? PATH_SEP : parentFolder;
        // Parent folder basic strings must start with PATH_SEP
        if (!parent.startsWith(PATH_SEP))
        {
            parent = new String(PATH_SEP + parent);
        }
        // The thumbnail object is always created, even for a null string, so getThumbnail is
        // non-null until setThumbnail is called.
        this.thumbnail = new ThumbnailContent(thumbnail);

        int lastSlash = localFolderName.lastIndexOf(PATH_SEP);

        // With no '/' in the name, the parent is kept as given. For example, name "foo" with
        // parent "/a" gives path "/a/foo".
        if (lastSlash < 0)
        {
            // Strings like and foo will be the same as /foo on a parent that
            // ends with '/'
            name = localFolderName;
        }
        else if (lastSlash == 0)
        {
            // Absolute names "/foo" have relative names "foo"
            name = localFolderName.substring(lastSlash + 1);
        }
        else
        {
            // Any directories inside the name move into the parent. For example, "x/y/z" with
            // parent "/a" gives parent "/a/x/y/", name "z" and path "/a/x/y/z".
            name = localFolderName.substring(lastSlash + 1);
            // A '/' is added first so the joined segments stay separated. For example, parent "/a"
            // becomes "/a/" before "x/y/" is appended.
            if (!parent.endsWith(PATH_SEP))
            {
                parent = parent.concat(PATH_SEP);
            }
            // the parent ends with '/', so drop the leading '/' of the
            // folder name
            int ndx = (parent.endsWith(PATH_SEP) && localFolderName.startsWith(PATH_SEP)) ? 1 : 0;
            // If the name starts with '/', that slash is skipped to avoid "//". For example,
            // "/x/y" with parent "/" gives parent "/x/" and name "y".
            parent = parent.concat(localFolderName.substring(ndx, lastSlash + 1));

        }
        // A '/' is added only when the parent lacks a trailing one. For example, "/a" plus "foo"
        // gives "/a/foo", and "/" plus "foo" gives "/foo".
        path = parent + (parent.endsWith(PATH_SEP) ? "" //$NON-NLS-1$
                : PATH_SEP) + name;

    }

    /**
     * Getter.
     * 
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Setter.
     * @param name The new name.
     */
    public void setName(final String name)
    {
        // The path is computed only in the constructor. Renaming here leaves getPath returning the
        // old path.
        this.name = name;
    }
    /**
     * Getter.
     * 
     * @return Returns the folderID.
     */
    public int getFolderID()
    {
        return folderID;
    }

    /**
     * Setter.
     * 
     * @param folderID
     *            The folderID to set.
     */
    public void setFolderID(final int folderID)
    {
        this.folderID = folderID;
    }

    /**
     * Getter.
     * 
     * @return Returns the srcID.
     */
    public int getSrcID()
    {
        return srcID;
    }

    /**
     * Setter.
     * 
     * @param srcID
     *            The srcID to set.
     */
    public void setSrcID(final int srcID)
    {
        this.srcID = srcID;
    }

    /**
     * Tells whether the folder ID has changed (if it was in an original source
     * presentation).
     * @return A boolean indicating whether the ID has changed.
     */
    public boolean idChanged()
    {
        // An srcID of -1 (FOLDER_ID_UNSET) means the folder had no source ID, so it never counts
        // as changed.
        return (srcID > -1 && srcID != folderID);
    }
    /**
     * Getter.
     * 
     * @return Returns the parent path.
     */
    public String getParent()
    {
        return parent;
    }

    /**
     * Setter.
     * 
     * @param parent
     *            The parent path.
     */
    public void setParent(final String parent)
    {
        // As with setName, the path is not recomputed, so getPath and getParent can disagree after
        // this call.
        this.parent = parent;
    }

    /**
     * Getter.
     * 
     * @return Returns the path.
     */
    public String getPath()
    {
        return path;
    }

    /**
     * Getter.
     * 
     * @return Returns the creationDate.
     */
    public Calendar getCreationDate()
    {
        return creationDate;
    }

    /**
     * Setter.
     * 
     * @param creationDate
     *            The creationDate to set.
     */
    public void setCreationDate(final Calendar creationDate)
    {
        this.creationDate = creationDate;
    }

    /**
     * Getter.
     * 
     * @return Returns the modificationDate.
     */
    public Calendar getModificationDate()
    {
        return modificationDate;
    }

    /**
     * Setter.
     * 
     * @param modificationDate
     *            The modificationDate to set.
     */
    public void setModificationDate(final Calendar modificationDate)
    {
        this.modificationDate = modificationDate;
    }

    /**
     * Getter.
     * 
     * @return Returns the thumbnail.
     */
    public ThumbnailContent getThumbnail()
    {
        return thumbnail;
    }

    /**
     * Setter.
     * 
     * @param thumbnail
     *            The thumbnail to set.
     */
    public void setThumbnail(final ThumbnailContent thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    /**
     * Getter.
     * 
     * @return The list of fields.
     */
    public List<PackageFilesField> getFields()
    {
        // This is the live list, so callers add and remove fields on this folder directly.
        return this.fields;
    }

    /**
     * Getter.
     * @return Returns the pdfFolder.
     */
    public PDFCollectionFolder getPdfFolder()
    {
        return pdfFolder;
    }

    /**
     * Setter.
     * @param pdfFolder The pdfFolder to set.
     */
    public void setPdfFolder(final PDFCollectionFolder pdfFolder)
    {
        this.pdfFolder = pdfFolder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer("{PortfolioFolder");
        if (getPath() != null)
        {
            result = result.append(" path=\"" + getPath() + "\"");
        }
        // The ID is printed only once one has been set. The path is always present because the
        // constructor sets it.
        if (getFolderID() != FOLDER_ID_UNSET)
        {
            result = result.append(" folder ID=\"" + getFolderID() + "\"");
        }
        return result.append("}").toString();
    }

}
