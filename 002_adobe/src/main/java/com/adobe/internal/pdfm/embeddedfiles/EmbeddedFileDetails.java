package com.adobe.internal.pdfm.embeddedfiles;

import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdftoolkit.core.types.ASString;

import java.util.Calendar;

/**
 * This is a Container class for all details which are required to add
 * embedded file to a document or a portfolio
 * 
 * 
 */
public abstract class EmbeddedFileDetails
{

    /**
     * The name key is kept in two forms, a String and an ASString; each getter falls back to the
     * other form when its own form is empty.
     */
    private String nameKey = "";
    private ASString asNameKey = new ASString("");
    private String file = "";
    private String description = "";
    private String mimetype = "";
    private Calendar creationdate = null;
    private Calendar modificationdate = null;
    /**
     * Starts as a fresh FilenameEncodings, but the two-argument constructor and the setter can
     * replace it with null.
     */
    private FilenameEncodings filenameEncodings = new FilenameEncodings();
    /**
     * Defaults to true, so an existing file with the same key is replaced unless a caller turns
     * this off.
     */
    private boolean replaceIfExists = true;

    /**
     * A user internal implementation of abstract class EmbeddedFileDetails. It
     * provides a constructor for enabling a subclass to set an that file name
     * be used as the name key for this embedded file.
     * 
     * @param filename
     *            The file name to add as an embedded file
     */
    public EmbeddedFileDetails(String filename)
    {
        // Stored as given; unlike setFile, this constructor does not pass the name through
        // FileUtil.validUCFFileName.
        this.file = filename;
    }

    /**
     * A user internal implementation of abstract class EmbeddedFileDetails. It
     * provides a constructor that leaves all details at their defaults.
     * 
     * @param filename
     *            a portfolio folder; it is not used
     */
    public EmbeddedFileDetails(PortfolioFolder filename)
    {

    }

    /**
     * A user internal implementation of abstract class EmbeddedFileDetails. It
     * provides a constructor for enabling a subclass to add filename with the
     * given encodings to a document as an embedded file.
     * 
     * @param filename
     *            The file name to add as an embedded file
     * @param filenameEncodings
     *            An object that characterizes encodings for the embedded file
     *            name. It is only used for portfolios. It is not used for
     *            document embedded files.
     */
    public EmbeddedFileDetails(String filename,
            FilenameEncodings filenameEncodings)
    {
        // The name is stored unvalidated, and the encodings object is stored as given, even if it
        // is null.
        this.file = filename;
        this.filenameEncodings = filenameEncodings;
    }

    /**
     * Get the creation date of this embedded file or null if it is unknown.
     * 
     * @return the creationdate
     */
    public Calendar getCreationdate()
    {
        return creationdate;
    }

    /**
     * Set the creation date of this embedded file. This date is used to
     * initialize the <embedded-file>/Params/CreationDate portfolio collection
     * item if added to a portfolio.<br>
     * The <embedded-file>/Params/CreationDate portfolio collection item value
     * will be left undefined if this method is not called to specify the
     * creation date.
     * 
     * @param creationdate
     *            the creationdate to set
     */
    public void setCreationdate(Calendar creationdate)
    {
        this.creationdate = creationdate;
    }

    /**
     * Get the given description for this embedded file. If not previously set
     * then empty string will be returned.
     * 
     * @return the file description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Set the description of this embedded file. This is used both to set the
     * description entry within the /EF entry dictionary, but more importantly
     * it is used to initialize the <embedded-file>/Params/Description portfolio
     * collection item if added to a portfolio.<br>
     * The <embedded-file>/Params/Description portfolio collection item value
     * will be set to a empty string if this method is not called to specify a
     * non-null description.
     * 
     * @param description
     *            the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Get the input file descriptor to be used.
     * 
     * @return the file
     */
    public String getFile()
    {
        return file;
    }

    /**
     * Set the file descriptor for the file to be embedded. Before setting for
     * the file, it will be validated for compatibility with UCF.
     * 
     * @param file
     *            the file to set
     */
    public void setFile(String file)
    {
        // Only this setter validates the name for UCF, so a name from a constructor can differ
        // from what setFile would store.
        this.file = FileUtil.validUCFFileName(file);
    }

    /**
     * Get the mime type for the file, or empty string if not set.
     * 
     * @return the mimetype
     */
    public String getMimetype()
    {
        return mimetype;
    }

    /**
     * Set the mime type for the file.
     * 
     * @param mimetype
     *            the mimetype to set
     */
    public void setMimetype(String mimetype)
    {
        this.mimetype = mimetype;
    }

    /**
     * Get the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @return the nameKey
     */
    public String getNameKey()
    {
        // The String key takes priority. The ASString key is used only when the String key is
        // empty, e.g. nameKey "" and asNameKey "a.pdf" returns "a.pdf".
        if ((this.nameKey.length() == 0) && (asNameKey.asString().length() > 0))
        {
            return asNameKey.asString();
        }
        return nameKey;
    }

    /**
     * Set the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @param nameStr
     *            the name key to set
     */
    public void setNameKey(String nameStr)
    {
        if (nameStr == null)
        {
            // Null is stored as empty so that the length checks in the getters never see null.
            this.nameKey = "";
        }
        else
        {
            this.nameKey = nameStr;
        }
    }

    /**
     * Set the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @param asName
     *            the name key to set
     */
    public void setNameKey(ASString asName)
    {
        if (asName == null)
        {
            // The ASString overload of setNameKey writes the String field, not asNameKey; only
            // setASNameKey writes asNameKey.
            this.nameKey = "";
        }
        else
        {
            this.nameKey = asName.asString();
        }
    }

    /**
     * Get the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @return the nameKey as an ASString
     */
    public ASString getASNameKey()
    {
        // This mirrors getNameKey with the priority reversed: asNameKey wins when it is non-empty,
        // and otherwise a new ASString is built from nameKey on each call.
        if ((this.asNameKey.asString().length() == 0)
                && (this.nameKey.length() > 0))
        {
            return new ASString(this.nameKey);
        }
        return this.asNameKey;
    }

    /**
     * Set the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @param nameStr
     *            the name key to set
     */
    public void setASNameKey(String nameStr)
    {
        if (nameStr == null)
        {
            // Null is replaced by an empty ASString so that asString() in the getters never throws
            // on null.
            this.asNameKey = new ASString("");
        }
        else
        {
            this.asNameKey = new ASString(nameStr);
        }
    }

    /**
     * Set the name of key for the file embedded in the document name tree or
     * corresponding to a portfolio field.
     * 
     * @param asName
     *            the name key to set
     */
    public void setASNameKey(ASString asName)
    {
        if (asName == null)
        {
            this.asNameKey = new ASString("");
        }
        else
        {
            this.asNameKey = asName;
        }
    }

    /**
     * Get the last modification date of this embedded file or null if it is
     * unknown.
     * 
     * @return the modification date
     */
    public Calendar getModificationdate()
    {
        return modificationdate;
    }

    /**
     * Set the modification date of this embedded file. This date is used to
     * initialize the <embedded-file>/Params/ModDate portfolio collection item
     * if added to a portfolio.<br>
     * The <embedded-file>/Params/Moddate portfolio collection item value will
     * be left undefined if this method is not called to specify the modification
     * date.
     * 
     * @param modificationdate
     *            the modification date to set
     */
    public void setModificationdate(Calendar modificationdate)
    {
        this.modificationdate = modificationdate;
    }

    /**
     * Get the object that characterizes what encodings were used for the
     * embedded file name.
     * 
     * @return the filename encodings
     */
    public FilenameEncodings getFilenameEncodings()
    {
        return filenameEncodings;
    }

    /**
     * Sets the object that characterizes what encodings were used for the
     * embedded file name.
     * 
     * @param filenameEncodings
     *            the object to use.
     */
    public void setFilenameEncodings(FilenameEncodings filenameEncodings)
    {
        this.filenameEncodings = filenameEncodings;
    }

    /**
     * Indicate whether embedded file should be replaced if exists
     * 
     * @return a boolean indicating whether file should be replaced if exists.
     */
    public boolean isReplaceIfExists()
    {
        return replaceIfExists;
    }

    /**
     * Set a boolean indicating whether file should be replaced if exists. If
     * true, and the file already exists then PDFM will replace the previous
     * file contents with the given file's contents. If false the new file will
     * not be added to the embedded files output.
     * 
     * @param replaceIfExists
     *            true if embedded file should be replaced if it already exists
     */
    public void setReplaceIfExists(boolean replaceIfExists)
    {
        this.replaceIfExists = replaceIfExists;
    }
}
