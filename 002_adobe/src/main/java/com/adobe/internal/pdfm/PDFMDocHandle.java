package com.adobe.internal.pdfm;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.forms.FormsException;
import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.PageServiceException;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityConfigurationException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEncryptionType;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveFullOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveIncrementalOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveLinearOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.services.security.SecurityLockPassword;
import com.adobe.internal.pdftoolkit.services.xdp.XDPOptions;
import com.adobe.internal.pdftoolkit.services.xdp.XDPOptionsSet;
import com.adobe.internal.pdftoolkit.services.xdp.XDPService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg1;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * <p>
 * PDFMDocHandle is a PDFMDocument Handle.
 * </p>
 * <p>
 * A PDFMDocHandle handles the following associated with its Document:
 * <ul>
 * <li>Opening a Document
 * <li>Unlocking a Document
 * <li>Getting a reference to the Document for use
 * <li>Doing any needed work between a save and a release of the PDF document.
 * </ul>
 * </p>
 */
public class PDFMDocHandle extends Handle implements Cloneable
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFMDocHandle.class);

    /**
     * Current default version of a PDF file we create. This is also used if
     * there is an error getting the actual version.
     */
    public static final PDFVersion DEFAULT_PDF_VERSION = PDFVersion.v1_3;

    /**
     * <p>
     * Default PDF extension.
     * </p>
     */
    public static final String PDF_EXTENSION = ".pdf";

    /**
     * <p>
     * Character encoding for passwords.
     * </p>
     */
    public static final String PASSWORD_CHARSET = "ISO-8859-1";

    /**
     * Map for implementing mapping of passwords to a variety of character
     * encodings
     */
    private static byte[][] passwordMaps = createPasswordMaps();

    /**
     * The version below which Incremental Save is not supported
     */
    private static final PDFVersion MIN_INCR_SAVE_VERSION = PDFVersion.v1_4;

    /**
     * Save Options
     */
    public static final String SAVE_INCREMENTAL = "Incremental";

    /**
     * Save Options
     */
    public static final String SAVE_FULL = "Full";

    /**
     * Save Options
     */
    public static final String SAVE_FASTWEBVIEW = "FastWebView";

    /**
     * Strings defining the current state of FIPS support
     */
    public static final String fipsEnabled = "fipsEnabled";

    /**
     * Strings defining the current state of FIPS support
     */
    public static final String fipsDisabled = "fipsDisabled";

    /**
     * Strings defining the current state of FIPS support
     */
    public static final String fipsUnknown = "fipsUnknown";

    /**
     * Values which describe the type of unlocking (if any) is to be done when
     * acquiring the document.
     */
    public static final int LOCK_NOT_DETERMINED = -1;

    /** Document requires no unlocking * */
    public static final int NOT_LOCKED = 0;

    /** Document was unlocked using owner password * */
    public static final int UNLOCKED_WITH_OWNER_PASSWORD = 1;

    /** Document was unlocked using user password * */
    public static final int UNLOCKED_WITH_USER_PASSWORD = 2;

    /** Document was locked Acrobat Policy Security Server * */
    public static final int LOCKED_WITH_APS = 3;

    /**
     * Document is password encrypted and has not been unlocked yet
     */
    public static final int LOCKED = 15;

    private int unlockStatus = NOT_LOCKED;

    private boolean ownerPasswordPresent = false;

    private String saveMode = null;

    private FileType saveFormat = null; // PDF, XDP

    private PDFVersion version = null; // current version

    private PDFVersion origVersion = null; // version on open

    private int extensionLevel = -1;

    private boolean unsignCertifyingSig = false;

    private SecurityLock securityLock = null;

    private boolean allowIncrementalSave = true;

    // tasks run before the next save
    private List<PDFMDocHandleTask> presaveTasks = new ArrayList<>();

    private com.adobe.internal.pdfm.packages.Package pkg = null;

    private boolean aggregatePackage = false;

    private boolean implicitCoverDoc = false;

    private boolean isPackageFile = false;

    /**
     * Default PDF in a package, generally cover doc, if any.
     */
    private boolean defaultPackage = false;

    // by default , FIPS is unknown
    private String fipsMode = fipsUnknown;

    /**
     * A flag used to indicate that objects should never be compressed into
     * object streams when saving in full or linearized mode.
     */
    private boolean forceNoCompressedObjects = false;

    /**
     * A flag to indicate that non-object streams must get compressed when
     * saving in full or linearized mode.
     */
    private boolean compressNonObjectStreams = false;

    /** Set to true once a PDFMDocHandle has been rebalanced */
    private boolean isPageTreeBalanced = false;

    protected PDFMDocHandle()
    {
        initCallAuditor(6);
    }

    protected PDFMDocHandle(Document theDocument)
    {
        super(theDocument);
        initCallAuditor(6);
    }

    /**
     * Build handle from a PDFDocument.
     *
     * @param thePDFDocument
     * @param theName
     * @throws DocumentException
     */
    public PDFMDocHandle(PDFDocument thePDFDocument, String theName)
            throws DocumentException
    {
        super(thePDFDocument, theName);
        initCallAuditor(6);
        initPDFVersion();
        setContentType(FileType.PDF);

        // A handle built around an in-memory PDFDocument starts with incremental saving disabled,
        // so its first save is a full save.
        allowIncrementalSave = false;
    }

    /**
     *
     * @param thePDFDocument
     * @param theName
     * @param allowIncrementalSave
     * @throws DocumentException
     */
    public PDFMDocHandle(PDFDocument thePDFDocument, String theName,
            boolean allowIncrementalSave) throws DocumentException
    {
        super(thePDFDocument, theName);
        initCallAuditor(6);
        initPDFVersion();
        setContentType(FileType.PDF);
        this.allowIncrementalSave = allowIncrementalSave;
    }

    /**
     * Create documentHandle for opening an existing file.
     * 
     * @param theFile
     *            - file to open
     * @throws IOException
     */
    public PDFMDocHandle(File theFile) throws IOException
    {
        super(theFile, null);
        initCallAuditor(6);
    }

    /**
     * Create documentHandle for opening an existing file named theName.
     * 
     * @param theFile
     *            - file to open
     * @param theName
     *            - name of file
     * @throws IOException
     */
    public PDFMDocHandle(File theFile, String theName) throws IOException
    {
        super(theFile, theName);
        initCallAuditor(6);
    }

    /**
     * Create documentHandle for opening an existing stream named theName.
     * 
     * @param theStream
     *            - stream to open
     * @param theName
     *            - name of stream
     * @throws IOException
     */
    public PDFMDocHandle(InputStream theStream, String theName)
            throws IOException
    {
        super(theStream, theName);
        initCallAuditor(6);
    }

    /**
     * Create documentHandle for opening an existing byte array.
     * 
     * @param theBytes
     * @param theName
     */
    public PDFMDocHandle(byte[] theBytes, String theName)
    {
        super(theBytes, theName);
        initCallAuditor(6);
    }

    /**
     *
     * @param theXDPDocument
     * @throws DocumentException
     * @throws IOException
     */
    public PDFMDocHandle(XDPDocHandle theXDPDocument)
            throws DocumentException, IOException
    {
        super(theXDPDocument.acquireDocument());
        initCallAuditor(6);

    }

    /**
     *
     * Presave tasks are copied from the source handle and they must be prepared
     * to deal with multiple input handles.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The clone gets its own task list, so adding or removing tasks on one handle does not
        // affect the other. The task objects themselves are shared between the two.
        PDFMDocHandle that = (PDFMDocHandle) super.clone();
        that.presaveTasks = new ArrayList<>();
        that.presaveTasks.addAll(this.presaveTasks);
        return that;
    }

    /**
     * Add tasks to do in finish
     * 
     * @param theTask
     */
    public void addPresaveTask(PDFMDocHandleTask theTask)
    {
        presaveTasks.add(theTask);
    }

    /**
     * Remove tasks from a documentHandle - presumably when someone is deleting
     * forms or XFA
     * 
     * @param match
     *            - class of task to be removed
     */
    public void removePresaveTask(Class match)
    {
        // use the iterator explicitly because tasks are removed while
        // running through the list
        Iterator<PDFMDocHandleTask> itr = presaveTasks.iterator();
        while (itr.hasNext())
        {
            PDFMDocHandleTask theTask = itr.next();
            // Classes are matched by exact name, so subclasses of match are not removed. Every
            // matching entry is removed, not just the first.
            if (theTask.getClass().getName().equals(match.getName()))
            {
                itr.remove();
            }
        }
    }

    /**
     * Is this class one of the pending tasks to be performed?
     * 
     * @param match
     *            - class of the task to match
     * @return - true if this class is represented in finish Tasks that are
     *         pending
     */
    public boolean containsPresaveTask(Class match)
    {
        Iterator<PDFMDocHandleTask> itr = presaveTasks.iterator();
        while (itr.hasNext())
        {
            PDFMDocHandleTask theTask = itr.next();
            // Tasks are matched by exact class name, the same rule removePresaveTask uses.
            if (theTask.getClass().getName().equals(match.getName()))
                return true;
        }
        return false;
    }

    /**
     * Get associated PDF Document
     *
     * @return - the PDFDocument associated with this handle
     */
    protected PDFDocument getPDFDocument()
    {
        return (PDFDocument) getCountedObject();
    }

    /**
     * <p>
     * Set the PDFDocument assocated with this document - will do any
     * unlocking and retain version information for later updating the file.
     * </p>
     * <p>
     * Usually used when there is no lock or when the lock has previously been
     * removed.
     * </p>
     * 
     * @param thePDFDocument - PDFDocument we can close.
     * @throws DocumentException
     */
    protected void setPDFDocument(PDFDocument thePDFDocument)
            throws DocumentException
    {
        setContentType(FileType.PDF);
        // The document is assigned as is, with no release of any previous document.
        setCountedObject(thePDFDocument); // just assign without any auto
        // release
        initPDFVersion(); // get version and other information
    }

    /**
     * Initialize PDF Version.
     *
     * @throws DocumentException
     */
    protected void initPDFVersion() throws DocumentException
    {
        PDFDocument pdfDocument = getPDFDocument();
        if (pdfDocument != null)
        {
            try
            {
                // The unlock runs before the version is read, because an encrypted document must
                // be unlocked before its version can be read.
                maybeUnlock(pdfDocument);
                origVersion = pdfDocument.getOriginalVersion();
                if (origVersion == null)
                {
                    origVersion = DEFAULT_PDF_VERSION;
                }
                // An existing version is kept so that a minimum raised through setMinimumVersion
                // survives a reopen. Only the first initialisation copies the original version.
                if (version == null)
                {
                    version = origVersion;
                }
            }
            catch (PDFException e)
            {
                throw new DocumentException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00001_NO_PDF_VERSION, getName()), e);
            }
        }
        else
        {
            // Without a document, all version state is cleared, and extensionLevel returns to -1,
            // which isSetExtensionLevel reports as unset.
            version = null;
            origVersion = null;
            extensionLevel = -1;
        }
    }

    /**
     * <p>
     * Read the file and create the PDFDocument. If it is an XDP
     * document it will convert it into a PDF Document.
     * </p>
     *
     * @throws IOException
     * @throws DocumentException
     */
    protected void open() throws IOException, DocumentException
    {
        LOGGER.entering(PDFMDocHandle.class.getName(), "open", getName());

        try
        {
            Store currentStore = getStore();
            currentStore.openByteReader();
            // Sniff input to be sure its a PDF
            sniffContentType();
            PDFOpenOptions pdfOpenOptions = PDFOpenOptions.newInstance();

            pdfOpenOptions.setFontSet(FontSetBuilder.getPdfFontSet());
            Store tempStore = null;
            try
            {
                // XDP input is converted into a new temporary PDF store that is deleted on close.
                // The original store is then closed, and the handle switches over to the temporary
                // one.
                if (FileType.XDP.equals(getContentType()))
                {
                    tempStore = currentStore.createTempStore();
                    tempStore.setDeleteOnClose(true);
                    tempStore.openByteWriter();

                    setPDFDocument(XDPService.convert(currentStore
                            .getByteReader(), tempStore.getByteWriter(),
                            pdfOpenOptions));
                    currentStore.close();
                    setStore(tempStore);
                }
                else if (FileType.PDF.equals(getContentType()))
                {
                    setPDFDocument(PDFDocument.newInstance(currentStore
                            .getByteReader(), pdfOpenOptions));
                }
                else
                {
                    throw new NotAPDFException(getName(), getContentType());
                }
                // After a successful XDP conversion the content type is PDF, so later sniffing and
                // saving treat the handle as a PDF.
                setContentType(FileType.PDF);
                initPDFVersion();
            }
            catch (PDFInvalidXMLException e)
            {
                // On failure both stores are closed. tempStore is null for plain PDF input.
                if (tempStore != null)
                {
                    tempStore.close();
                }
                currentStore.close();
                // Malformed XML is reported as "not a PDF" rather than as a general open failure.
                throw new NotAPDFException(getName(), e, getContentType());
            }
            catch (PDFException e)
            {
                if (tempStore != null)
                {
                    tempStore.close();
                }
                currentStore.close();
                throw new DocumentException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00003_DOCUMENT_FAILED_TO_OPEN,
                        getName()), e);
            }
        }
        finally
        {
            LOGGER.exiting(PDFMDocHandle.class.getName(), "open", getName());
        }
    }

    /**
     * @throws DocumentException
     */
    protected void unlock() throws DocumentException
    {

        // The provider is registered once for the whole JVM, and only when no provider of that
        // name exists yet, so repeated unlocks never add duplicates.
        if (Security.getProvider("JsafeJCE") == null)
        {
            JsafeJCE jsafeJCE = new JsafeJCE();
            Security.addProvider(jsafeJCE);
        }

        //
        // Use a list of character encodings to unlock using the user password.
        //
        int passwordMapLength = passwordMaps.length;
        int i = 0;
        // If the status is no longer LOCKED on entry, the loop body never runs and the method
        // returns without touching the document.
        while ((getUnlockStatus() == LOCKED) && (i < passwordMapLength))
        {
            try
            {
                unlockWithMap(passwordMaps[i]);
            }
            catch (DocumentException e)
            {
                if (i == (passwordMapLength - 1))
                {
                    throw e;
                }
            }

            i++;
        }
    }

    /**
     * Unlock the document with the character encoding specified by the given
     * character map.
     * 
     * @param passwordMap
     *            Character map to convert Unicode password to given
     *            single-byte character encoding.
     *
     * @throws DocumentException
     */
    private void unlockWithMap(byte[] passwordMap) throws DocumentException
    {
        try
        {
            //
            // Get the password from the security key and convert to
            // the single-byte character encoding defined by the map.
            //
            byte[] pw = null;
            try
            {
                if ((getSecurityKey() != null)
                        && ((PasswordSecurityKey) getSecurityKey())
                                .getPassword() != null)
                {
                    String password = new String(((PasswordSecurityKey) getSecurityKey())
                            .getPassword());
                    // Characters that ISO-8859-1 cannot represent are replaced by Java's
                    // replacement byte, so such a password can only match when the document used
                    // the same substitution.
                    pw = password.getBytes(PASSWORD_CHARSET);
                }
            }
            catch (UnsupportedEncodingException e)
            {
                // Should NEVER happen since ISO-8859-1 always supported!
                Msg1 msg1 = PDFMMsgSet.PDFM_S00011_INCORRECT_PASSWORD;
                String msg = MsgUtil.getMsg(msg1, getName());
                throw new IncorrectPasswordException(msg);
            }

            // A null map, the first entry in passwordMaps, leaves the ISO-8859-1 bytes as they
            // are. A null pw means no password was supplied, and it is passed on unchanged to the
            // unlocker.
            if ((passwordMap != null) && (pw != null))
            {
                for (int i = 0; i < pw.length; i++)
                {
                    // Masking with 0xFF turns the signed byte into an index from 0 to 255, so
                    // every map must hold exactly 256 entries. For example, byte (byte) 0xE9 is
                    // -23 and indexes entry 233.
                    pw[i] = passwordMap[pw[i] & 0xFF];
                }
            }

            //
            // Unlock the document with the single-byte encoded password.
            //
            PDFDocument pdfDocument = getPDFDocument();
            PDFUnlocker unlockMethod = new PDFUnlocker(pdfDocument, pw);
            int howUnlocked = unlockMethod.howUnlocked();
            // Only the value 2 counts as an owner unlock; any other successful result is recorded
            // as a user-password unlock.
            if (howUnlocked == 2)
                setUnlockStatus(UNLOCKED_WITH_OWNER_PASSWORD);
            else
                setUnlockStatus(UNLOCKED_WITH_USER_PASSWORD);
            // This is taken from the unlocker on every successful attempt, so it overwrites any
            // value set earlier through setSecurityKey(key, true).
            ownerPasswordPresent = unlockMethod.hasOwnerPassword();
        }
        catch (PDFSecurityConfigurationException e)
        {
            String msg;
            String name = getDisplayName();
            // An InvalidKeyException cause gets its own message, separate from other security
            // configuration failures.
            if (e.getCause() instanceof InvalidKeyException)
            {
                msg = MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00024_INVALID_ENCRYPTION_KEY, name);
            }
            else
            {
                msg = MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00013_SECURITY_CONFIGURATION_ERROR,
                        name);
            }
            throw new SecurityConfigurationException(msg, e);

        }
        catch (PDFSecurityException pdfse)
        {
            // If the password fails, give a more specific error for that case
            // (adds the original exception as a possible cause).
            throw new IncorrectPasswordException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00011_INCORRECT_PASSWORD, getName()), pdfse);
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00004_DOCUMENT_FAILED_TO_UNLOCK,
                    getName()), e);
        }
    }

    /**
     * Returns the unlockStatus.
     * 
     * @return int - The unlockStatus
     */
    public int getUnlockStatus()
    {
        return unlockStatus;
    }

    /**
     * Set the unlockStatus.
     * 
     * @param unlockStatus
     *            The unlockStatus to set
     */
    protected void setUnlockStatus(int unlockStatus)
    {
        this.unlockStatus = unlockStatus;
    }

    /**
     * @return The ownerPasswordPresent.
     */
    public boolean isOwnerPasswordPresent()
    {
        return ownerPasswordPresent;
    }

    /**
     * @param ownerPasswordPresent
     *            The ownerPasswordPresent to set.
     */
    protected void setOwnerPasswordPresent(boolean ownerPasswordPresent)
    {
        this.ownerPasswordPresent = ownerPasswordPresent;
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void closingTransient()
    {

    }

    /**
     * Close the PDF document and the document handle.
     *
     * @throws IOException
     * @throws DocumentException
     */
    public void close() throws IOException, DocumentException
    {
        PDFDocument pdf = (PDFDocument) getCountedObject();
        try
        {
          
            if (pdf != null)
            {
                pdf.close();
            }
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00010_CLOSE_FAILED, getName()), e);
        }
        finally
        {
            // The superclass close always runs, even if closing the PDF fails.
            super.close();
        }
    }

    /**
     * Disconnect the document handle from its production store (streams).
     */
    public void disconnect() throws IOException, DocumentException
    {
        // The store is told not to delete on close, so the backing data outlives this handle once
        // the reader and writer are detached.
        Store store = getStore();
        if (store != null)
        {
            store.setDeleteOnClose(false);

            // Detach the reader and writer from the store
            store.setByteReader(null);
            store.setByteWriter(null);
        }
        super.disconnect();
    }

    /**
     * <p>
     * Acquire a PDFDocument.
     * </p>
     * <p>
     * If the document is encrypted
     * <ul>
     * <li>If it was encrypted with APS this will record it here in unlockStatus.
     * <li>If it was encrypted with a password, we will have unlocked it.
     * </ul>
     * </p>
     * 
     * @return the reference to the PDFDocument
     * @throws DocumentException
     * @throws IOException
     */
    public Object acquire() throws IOException, DocumentException
    {
        Object existing = super.acquire();
        PDFDocument doc = null;
        try
        {
            // An already open document is reused; open() runs only when no document has been
            // counted in yet.
            if (existing != null)
            {
                doc = maybeUnlock((PDFDocument) existing);
            }
            else
            {
                open();
                doc = maybeUnlock(getPDFDocument());
            }

            return doc;
        }
        finally
        {
            // doc stays null only when an exception escaped, so the use count taken by
            // super.acquire() is given back before the exception propagates.
            if (doc == null)
            {
                super.release();
            }
        }
    }

    /**
     * Unlock PDF if necessary. Use the password if one has been provided
     * 
     * @return PDF Document
     * @throws DocumentException
     */
    protected PDFDocument maybeUnlock(PDFDocument pd) throws DocumentException
    {
        // The status is reset on every call, so a document that is not encrypted always ends up
        // NOT_LOCKED, even if an earlier acquire recorded a lock.
        setUnlockStatus(NOT_LOCKED);
        if (pd.isEncrypted())
        {
            boolean locked = !pd.isUnlocked();

            PDFEncryptionType encryptType = PDFEncryptionType.Password;
            try { 
                encryptType = pd.getEncryptionType();
            }
            catch (PDFException e) {
              throw new DocumentException(MsgUtil.getMsg(
                  PDFMMsgSet.PDFM_S00003_DOCUMENT_FAILED_TO_OPEN, getName()), e); 
            }
            // APS-protected documents are only marked here; no password unlock is attempted for
            // them.
            if (encryptType.equals(PDFEncryptionType.APS))
            {
                setUnlockStatus(LOCKED_WITH_APS);
            }
            else if (encryptType.equals(PDFEncryptionType.Password) || locked)
            {
                setUnlockStatus(LOCKED);
                // try to unlock with the given password if one has been
                // supplied
                unlock();
            }
        }
        return pd;
    }

    /**
     * 
     * @return PDFDocument
     * @throws IOException
     * @throws DocumentException
     */
    public PDFDocument acquirePDF() throws IOException, DocumentException
    {
        return (PDFDocument) acquire();
    }

    /**
     * @throws IOException
     * @throws DocumentException
     */
    public void release() throws IOException, DocumentException
    {
        super.release();
    }

    /**
     * Release PDF Document from Use - decreases the use count
     *
     * @throws IOException
     * @throws DocumentException
     */
    public void releasePDF() throws IOException, DocumentException
    {
        release();
    }

    /**
     * Change the minimum version of this document if the new version is
     * greater.
     * 
     * @param minVersion
     *            - minimum version of the PDF file.
     */
    public void setMinimumVersion(PDFVersion minVersion)
    {
        // The version only ever increases through this method. Lower or equal versions are
        // ignored.
        if (minVersion.greaterThan(version))
        {
            version = minVersion;
        }
    }

    /**
     * @return The securityLock associated with this handle.
     */
    public SecurityLock getSecurityLock()
    {
        return securityLock;
    }

    /**
     * @param _securityLock
     *            The securityLock to set
     * @param _fipsenabled
     *            whether FIPS mode is enabled
     * @param thepassword
     *            password for the security key, or null
     */
    public void setSecurityLock(SecurityLock _securityLock, boolean _fipsenabled,
            String thepassword) throws FIPSModeException
    {
        // A FIPS state is required here; callers cannot set it to unknown through this method.
        final String _fipsmode = (_fipsenabled ? fipsEnabled : fipsDisabled);
        // The check runs before any field is changed, so a rejected lock leaves the previous lock,
        // FIPS mode and key in place.
        assertSecurityOk(_securityLock, _fipsmode);
        securityLock = _securityLock;
        fipsMode = _fipsmode;
        if (thepassword != null)
        {
            // This goes through the one-argument setSecurityKey, so it has no effect if a key is
            // already set.
            setSecurityKey(new PasswordSecurityKey(thepassword.toCharArray()));
        }
        else
        {
            setSecurityKey(null);
        }
    }

    /**
     * @param securityKey
     */
    public void setSecurityKey(SecurityKey securityKey)
    {
        // a key that has already been set is never replaced here
        if (getSecurityKey() == null)
        {
            super.setSecurityKey(securityKey);
        }
    }

    /**
     * Set the security key which could potentially be an owner password.
     * 
     * @param isOwnerPassword
     *            flag to indicate if the password is also against the owner .
     */
    public void setSecurityKey(SecurityKey securityKey, boolean isOwnerPassword)
    {
        if (isOwnerPassword)
        {
            // An owner key always replaces the current key and marks an owner password as present.
            super.setSecurityKey(securityKey);
            setOwnerPasswordPresent(true);
        }
        else
        {
            if (getSecurityKey() == null)
            {
                super.setSecurityKey(securityKey);
            }
        }

    }

    /**
     * Only password locks are checked. Unless FIPS is explicitly disabled, and that includes the
     * unknown state, the encryption "Length" must be at least 256. For example, a 128-bit lock is
     * rejected.
     */
    private void assertSecurityOk(SecurityLock _securityLock, final String _fipsmode)
            throws FIPSModeException
    {
        if (_securityLock instanceof SecurityLockPassword)
        {
            if (!fipsDisabled.equals(_fipsmode))
            {
                Map eParams = _securityLock.getEncryptParameters();
                // This assumes the encryption parameters contain an Integer under "Length".
                Integer value = (Integer) eParams.get("Length");
                if (value.intValue() < 256)
                {
                    throw new FIPSModeException(MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S08002_PASSWORD_ENCRYPTION_NOT_FIPS_COMPLIANT));
                }
            }
        }
    }

    public void setFipsEnabled(boolean fipsenabled)
    {
        fipsMode = fipsenabled ? fipsEnabled : fipsDisabled;
    }

    /**
     * Reset the FIPS state to unknown.
     */
    public void unsetFipsEnabled()
    {
        fipsMode = fipsUnknown;
    }

    public String getFipsEnabled()
    {
        return fipsMode;
    }

    /**
     * Save document into specified file.
     * 
     * @param theFile -
     *            File to put PDFDocument.
     * @throws IOException
     * @throws DocumentException
     */
    public void save(File theFile) throws IOException, DocumentException
    {
        LOGGER.entering(PDFMDocHandle.class.getName(), "save", getName());

        try
        {
            FileStore newStore = new FileStore(theFile, getName());
            save(newStore);
        }
        finally
        {
            LOGGER.exiting(PDFMDocHandle.class.getName(), "save", getName());
        }
    }

    /**
     * <p>
     * The current pdfDocument is saved to the new store and the old one is
     * closed (with deletion if necessary).
     * </p>
     * <p>
     * This should not be used to create multiple stores. After it the store
     * passed in will be managed by this Document Handle.
     * </p>
     * 
     * @param newStorage
     *            The store on which the conent is to be saved.
     * @throws IOException
     * @throws DocumentException
     */
    public void save(FileStore newStorage) throws IOException,
            DocumentException
    {
        LOGGER.entering(PDFMDocHandle.class.getName(), "save", getName());

        try
        {
            Store newStore = newStorage;
            newStore.openByteWriter();
            try
            {
                this.save(newStore.getByteWriter());
                // The old store is closed only after the new content has been written, so a failed
                // save leaves the handle on its old store.
                if (getStore() != null)
                {
                    getStore().close();
                }
                // From here on the new store belongs to this handle. newStore is cleared so the
                // finally block does not close the writer of a store the handle now owns.
                this.setStore(newStore);
                // Dead store is set to NULL , to not hit the finally below.
                newStore = null;
            }
            finally
            {
                // This runs only when saving failed, and it closes only the writer of the store
                // that was not adopted.
                if (newStore != null)
                    newStore.closeByteWriter();
            }
        }
        finally
        {
            LOGGER.exiting(PDFMDocHandle.class.getName(), "save", getName());
        }
    }

    /**
     * Creates the SaveContext object and does the needed prep work
     * 
     * @param pdf
     * @throws DocumentException
     * @throws IOException
     */
    public SaveContext finishPdf(PDFDocument pdf) throws DocumentException,
            IOException
    {
        // Presave tasks run before the save mode is chosen, so any changes they make are part of
        // what gets saved.
        SaveContext sc = new SaveContext();
        // If we have any loose ends to attend to
        executePresaveTasks();

        if ((saveFormat == null) || (saveFormat.equals(FileType.PDF)))
        {
            sc.setContentType(FileType.PDF);

            // A null save mode behaves exactly like SAVE_INCREMENTAL.
            if (this.saveMode == null)
            {
                if (getAllowIncrementalSave())
                {
                    sc.saveIncremental();

                }
                else
                {
                    // When incremental save is not allowed, a full save is used instead, and the
                    // context is flagged so that applySaveContext enables incremental saving on
                    // this handle afterwards. A later save can then append to the freshly written
                    // file.
                    sc.saveFull();
                    sc.setAllowIncrementalSave(true);
                }
            }
            else if (saveMode.equals(SAVE_INCREMENTAL))
            {
                if (getAllowIncrementalSave())
                {
                    sc.saveIncremental();
                }
                else
                {
                    sc.saveFull();
                    sc.setAllowIncrementalSave(true);
                }
            }
            else if (saveMode.equals(SAVE_FULL))
            {
                sc.saveFull();
            }
            else if (saveMode.equals(SAVE_FASTWEBVIEW))
            {
                sc.saveLinear();
            }
            else
            {
                // Unknown mode strings are rejected. The comparison is case-sensitive, so "full"
                // is not the same as SAVE_FULL.
                throw new DocumentException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00007_INVALID_SAVE_MODE, saveMode,
                        getName()));
            }

            // The page tree is rebalanced only for PDF output, and only after the save options
            // have been chosen.
            rebalancePageTree(pdf);
        }
        else if (saveFormat.equals(FileType.XDP))
        {
            sc.setContentType(FileType.XDP);

            try
            {
                // XDP output is allowed only for documents that contain XFA.
                if (!FormUtils.isXFADoc(pdf))
                {
                    throw new DocumentException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00006_INVALID_XDP_SAVE, getName()));
                }
                sc.saveAsXDP();
            }
            catch (FormsException e)
            {
                throw new DocumentException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00012_UNKNOWN_FORM_TYPE, getName()), e);
            }
        }
        else
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00005_INVALID_SAVE_FORMAT, saveFormat,
                    getName()));
        }
        return sc;
    }

    /**
     * Rebalance the page tree of the given PDFDocument.
     * 
     * @param pdf
     * @throws IOException
     * @throws DocumentException
     */
    private void rebalancePageTree(PDFDocument pdf)
            throws IOException, DocumentException
    {
        // The rebalance runs at most once per handle. If it fails, the flag stays false and the
        // next save tries again.
        if (isPageTreeBalanced)
            return;

        PageService pageService = new PageService(false);

        try
        {
            pageService.rebalancePageTree(pdf);
            isPageTreeBalanced = true;
        }
        catch (PageServiceException e)
        {
            throw new DocumentException(e);
        }
        catch (PDFMException e)
        {
            throw new DocumentException(e);
        }
    }

    /**
     * Rebalance the page tree of this handle.
     * 
     * @throws IOException
     * @throws DocumentException
     */
    public void rebalancePageTree()
            throws IOException, DocumentException
    {
        PDFDocument pdf = acquirePDF();
        try
        {
            rebalancePageTree(pdf);
        }
        finally
        {
            releasePDF();
        }
    }

    protected void applySaveContext(SaveContext sc, ByteWriter byteWriter)
            throws DocumentException, IOException
    {

        this.setContentType(sc.getContentType());
        // get handle save options from saveContext
        PDFSaveOptions options = sc.getSaveOptions();
        // The type of the options object selects the writer. Null options, set by saveAsXDP, mean
        // XDP output.
        if (options instanceof PDFSaveFullOptions)
        {
            saveFullX(byteWriter, (PDFSaveFullOptions) options);
        }
        else if (options instanceof PDFSaveIncrementalOptions)
        {
            saveIncrementalX(byteWriter, (PDFSaveIncrementalOptions) options);
        }
        else if (options instanceof PDFSaveLinearOptions)
        {
            saveLinearX(byteWriter, (PDFSaveLinearOptions) options);
        }
        else
        {
            saveAsXDP(byteWriter);
        }

        // The handle's flag is only ever switched on here, never off.
        if (sc.isAllowIncrementalSave())
        {
            this.allowIncrementalSave = true;
        }

    }

    /**
     * <p>
     * The current pdfDocument is saved to the ByteWriter
     * </p>
     * 
     * @param byteWriter
     * @throws IOException
     * @throws DocumentException
     */
    protected void save(ByteWriter byteWriter) throws IOException,
            DocumentException
    {
        PDFDocument pdf = null;

        // Without a PDF document, just copy the stored bytes
        if (getCountedObject() == null)
        {
            copyStoreToBytes(byteWriter);
            return;
        }
        try
        {
            pdf = acquirePDF();
            SaveContext sc = finishPdf(pdf);
            applySaveContext(sc, byteWriter);
        }
        catch (PDFMException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
        }
        finally
        {
            // The release runs only if acquirePDF succeeded, so the use count stays balanced.
            if (pdf != null)
                this.releasePDF();
        }
    }

    private void copyStoreToBytes(ByteWriter byteWriter) throws IOException
    {
        Store store = getStore();
        try
        {
            store.openByteReader();
            ByteReader reader = store.getByteReader();
            // The copy uses 64 KiB chunks at explicit offsets. For example, 150000 bytes are
            // written as 65536, 65536 and 18928 bytes at positions 0, 65536 and 131072.
            byte[] bytes = new byte[65536];
            long length = reader.length();
            for (long pos = 0; pos < length;)
            {
                int readLength = (int) (length - pos);
                if (readLength > bytes.length)
                {
                    readLength = bytes.length;
                }
                int lengthRead = reader.read(pos, bytes, 0, readLength);
                byteWriter.write(pos, bytes, 0, lengthRead);
                pos += lengthRead;
            }
        }
        finally
        {
            // The writer is flushed even when the copy fails, and the reader is closed even when
            // the flush fails.
            try
            {
                byteWriter.flush();
            }
            finally
            {
                store.closeByteReader();
            }
        }
    }

    /**
     * Execute pre-save tasks
     * 
     * @throws IOException
     * @throws DocumentException
     */
    private void executePresaveTasks() throws IOException, DocumentException
    {
        Iterator<PDFMDocHandleTask> iter = presaveTasks.iterator();
        while (iter.hasNext())
        {
            PDFMDocHandleTask task = iter.next();
            // Each task is removed before it runs, so a failing task is not run again on the next
            // save, and every task runs at most once.
            iter.remove();
            try
            {
                task.execute(this);
            }
            catch (PDFMException e)
            {
                throw new DocumentException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
            }
        }
    }

    private void saveFullX(ByteWriter byteWriter, PDFSaveFullOptions saveFullOptions)
            throws DocumentException, IOException
    {
        try
        {
            PDFDocument pdf = this.getPDFDocument();
            pdf.save(byteWriter, saveFullOptions);
            byteWriter.flush();
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
        }
    }

    private void saveIncrementalX(ByteWriter byteWriter,
            PDFSaveIncrementalOptions saveIncrementalOptions)
            throws DocumentException, IOException
    {

        try
        {
            PDFDocument pdf = this.getPDFDocument();
            pdf.save(byteWriter, saveIncrementalOptions);
            byteWriter.flush();
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
        }
    }

    private void saveLinearX(ByteWriter byteWriter, PDFSaveLinearOptions saveLinearOptions)
            throws DocumentException, IOException
    {
        // The linearized save is given a temporary writer of its own. The temporary file is closed
        // in the finally block whether or not the save succeeds.
        FileStore tempFile = FileStore.newTempFile();
        try
        {
            // the linearized save needs a temp file to work with
            tempFile.openByteWriter();
            saveLinearOptions.setTempByteWriter(tempFile.getByteWriter());

            PDFDocument pdf = this.getPDFDocument();
            pdf.save(byteWriter, saveLinearOptions);
            byteWriter.flush();
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
        }
        finally
        {
            tempFile.closeByteWriter();
            tempFile.close();
        }
    }

    /**
     * @return The saveMode
     */
    public String getSaveMode()
    {
        return saveMode;
    }

    /**
     * @param saveMode
     *            The saveMode to set.
     */
    public void setSaveMode(String saveMode)
    {
        this.saveMode = saveMode;
    }

    /**
     * @return The saveFormat.
     */
    public FileType getSaveFormat()
    {
        return saveFormat;
    }

    /**
     * @param saveFormat
     *            The saveFormat to set.
     */
    public void setSaveFormat(String saveFormat)
    {
        // The format name is compared without regard to case. Any value other than "XDP" selects
        // PDF, and a null argument throws a NullPointerException.
        if ("XDP".equals(saveFormat.toUpperCase()))
        {
            this.saveFormat = FileType.XDP;
        }
        else
        {
            this.saveFormat = FileType.PDF;
        }
    }

    /**
     * Get name of PDF to use.
     *
     * @return - a reasonable PDF name
     */
    public String getPDFName()
    {
        String pdfname = null;
        // The display name takes precedence over the name.
        if (getDisplayName() != null)
            pdfname = new String(getDisplayName());
        else
            pdfname = new String(getName());

        if (pdfname != null && pdfname.length() > 0)
        {
            // The extension check ignores case. For example, "report" becomes "report.pdf", while
            // "Report.PDF" is left as it is.
            pdfname = FileUtil.validUCFFileName(pdfname);
            String lcname = pdfname.toLowerCase();
            String ext = PDF_EXTENSION.toLowerCase();
            if (!lcname.endsWith(ext))
                pdfname = pdfname.concat(PDF_EXTENSION);
        }
        return pdfname;
    }

    /**
     * Save the current PDF document as XDP to the given ByteWriter.
     * 
     * @param byteWriter
     *            target of the XDP output
     * @throws DocumentException
     * @throws IOException
     */
    private void saveAsXDP(ByteWriter byteWriter)
            throws DocumentException, IOException
    {
        XDPOptions options = XDPOptionsSet.kAll;
        try
        {
            PDFDocument pdf = getPDFDocument();
            XDPService.convert(pdf, options, byteWriter, null);
            byteWriter.flush();
        }
        catch (PDFException e)
        {
            throw new DocumentException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00009_XDP_SAVE_FAILED, getName()), e);
        }
    }

    /**
     * Save the document to a temp file named after resultName and release
     * this handle.
     * 
     * @param resultName
     * @param isReturn
     * @throws IOException
     * @throws PDFMException
     */
    public void savePdfResult(String resultName, boolean isReturn)
            throws IOException, PDFMException
    {
        TempFileManager tfm = new TempFileManager();
        File file = tfm.getTempFile(FileUtil.safeName(resultName));
        try
        {
            save(file);
            // On success file is cleared, so only a failed save deletes the temporary file.
            file = null;
        }
        finally
        {
            String operationName = "savePdfResult";
            // A package file holds an extra use, so a second release is attempted. Any handle that
            // is still not released afterwards causes a RuntimeException.
            releasePDF();

            // This path applies only to package files, and only while the handle is still held.
            if (this.getIsPackageFile())
            {
                if (!(this.isReleased()))
                {
                    this.releasePDF();
                }
            }
            if (!(this.isReleased()))
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER
                            .debug("This handle should have been released by now "
                                    + this.toString());
                }
                // This exception is thrown from the finally block, so it replaces any exception
                // from save().
                throw new RuntimeException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, operationName));
            }
            // the save failed, so remove the temp file
            if (file != null)
                tfm.deleteFile(file);
        }
    }

    /**
     * Indicates whether or not the handle can be saved Incrementally.
     * False if incremental saving has been disallowed for this handle or the
     * original version is below the minimum version for incremental save.
     * 
     * @return true if the handle can be saved incrementally
     */
    public boolean getAllowIncrementalSave()
    {
        // Incremental saving needs both the handle flag and an original version of at least 1.4.
        // For example, a file opened as 1.3 always returns false here.
        if (!allowIncrementalSave)
        {
            return false;
        }

        return !origVersion.lessThan(MIN_INCR_SAVE_VERSION);
    }

    /**
     * Sets the unsignCertifyingSig flag
     * 
     * @param unsignCert
     */
    public void setUnsignCertifyingSig(boolean unsignCert)
    {
        this.unsignCertifyingSig = unsignCert;
    }

    /**
     * Returns the unsignCertifyingSig flag
     * 
     * @return the unsignCertifyingSig flag
     */
    public boolean getUnsignCertifyingSig()
    {
        return unsignCertifyingSig;
    }

    private static byte[][] createPasswordMaps()
    {
        // The order of the maps matters: unlock tries them from index 0 upward, so the unchanged
        // password is tried first.
        byte[][] result = new byte[3][];

        // Map[0] leaves the password bytes unchanged
        result[0] = null;

        // Map[1] is WinANSI Encoding
        result[1] = create_mapWinANSI();

        // Map[2] is MacRoman Encoding
        result[2] = create_mapMacRoman();

        return result;
    }

    /**
     * Set up character map for WinANSI Encoding
     * 
     * @return byte array representation of character map (length 256 bytes)
     */
    private static byte[] create_mapWinANSI()
    {
        byte[] mapWinANSI = new byte[256];

        mapWinANSI[0] = (byte) 32;
        mapWinANSI[1] = (byte) 32;
        mapWinANSI[2] = (byte) 32;
        mapWinANSI[3] = (byte) 32;
        mapWinANSI[4] = (byte) 32;
        mapWinANSI[5] = (byte) 32;
        mapWinANSI[6] = (byte) 32;
        mapWinANSI[7] = (byte) 32;
        mapWinANSI[8] = (byte) 32;
        mapWinANSI[9] = (byte) 9;
        mapWinANSI[10] = (byte) 32;
        mapWinANSI[11] = (byte) 32;
        mapWinANSI[12] = (byte) 32;
        mapWinANSI[13] = (byte) 13;
        mapWinANSI[14] = (byte) 32;
        mapWinANSI[15] = (byte) 32;
        mapWinANSI[16] = (byte) 32;
        mapWinANSI[17] = (byte) 32;
        mapWinANSI[18] = (byte) 32;
        mapWinANSI[19] = (byte) 32;
        mapWinANSI[20] = (byte) 32;
        mapWinANSI[21] = (byte) 32;
        mapWinANSI[22] = (byte) 32;
        mapWinANSI[23] = (byte) 32;
        mapWinANSI[24] = (byte) 32;
        mapWinANSI[25] = (byte) 32;
        mapWinANSI[26] = (byte) 32;
        mapWinANSI[27] = (byte) 32;
        mapWinANSI[28] = (byte) 32;
        mapWinANSI[29] = (byte) 32;
        mapWinANSI[30] = (byte) 32;
        mapWinANSI[31] = (byte) 32;
        mapWinANSI[32] = (byte) 32;
        mapWinANSI[33] = (byte) 33;
        mapWinANSI[34] = (byte) 34;
        mapWinANSI[35] = (byte) 35;
        mapWinANSI[36] = (byte) 36;
        mapWinANSI[37] = (byte) 37;
        mapWinANSI[38] = (byte) 38;
        mapWinANSI[39] = (byte) 39;
        mapWinANSI[40] = (byte) 40;
        mapWinANSI[41] = (byte) 41;
        mapWinANSI[42] = (byte) 42;
        mapWinANSI[43] = (byte) 43;
        mapWinANSI[44] = (byte) 44;
        mapWinANSI[45] = (byte) 45;
        mapWinANSI[46] = (byte) 46;
        mapWinANSI[47] = (byte) 47;
        mapWinANSI[48] = (byte) 48;
        mapWinANSI[49] = (byte) 49;
        mapWinANSI[50] = (byte) 50;
        mapWinANSI[51] = (byte) 51;
        mapWinANSI[52] = (byte) 52;
        mapWinANSI[53] = (byte) 53;
        mapWinANSI[54] = (byte) 54;
        mapWinANSI[55] = (byte) 55;
        mapWinANSI[56] = (byte) 56;
        mapWinANSI[57] = (byte) 57;
        mapWinANSI[58] = (byte) 58;
        mapWinANSI[59] = (byte) 59;
        mapWinANSI[60] = (byte) 60;
        mapWinANSI[61] = (byte) 61;
        mapWinANSI[62] = (byte) 62;
        mapWinANSI[63] = (byte) 63;
        mapWinANSI[64] = (byte) 64;
        mapWinANSI[65] = (byte) 65;
        mapWinANSI[66] = (byte) 66;
        mapWinANSI[67] = (byte) 67;
        mapWinANSI[68] = (byte) 68;
        mapWinANSI[69] = (byte) 69;
        mapWinANSI[70] = (byte) 70;
        mapWinANSI[71] = (byte) 71;
        mapWinANSI[72] = (byte) 72;
        mapWinANSI[73] = (byte) 73;
        mapWinANSI[74] = (byte) 74;
        mapWinANSI[75] = (byte) 75;
        mapWinANSI[76] = (byte) 76;
        mapWinANSI[77] = (byte) 77;
        mapWinANSI[78] = (byte) 78;
        mapWinANSI[79] = (byte) 79;
        mapWinANSI[80] = (byte) 80;
        mapWinANSI[81] = (byte) 81;
        mapWinANSI[82] = (byte) 82;
        mapWinANSI[83] = (byte) 83;
        mapWinANSI[84] = (byte) 84;
        mapWinANSI[85] = (byte) 85;
        mapWinANSI[86] = (byte) 86;
        mapWinANSI[87] = (byte) 87;
        mapWinANSI[88] = (byte) 88;
        mapWinANSI[89] = (byte) 89;
        mapWinANSI[90] = (byte) 90;
        mapWinANSI[91] = (byte) 91;
        mapWinANSI[92] = (byte) 92;
        mapWinANSI[93] = (byte) 93;
        mapWinANSI[94] = (byte) 94;
        mapWinANSI[95] = (byte) 95;
        mapWinANSI[96] = (byte) 96;
        mapWinANSI[97] = (byte) 97;
        mapWinANSI[98] = (byte) 98;
        mapWinANSI[99] = (byte) 99;
        mapWinANSI[100] = (byte) 100;
        mapWinANSI[101] = (byte) 101;
        mapWinANSI[102] = (byte) 102;
        mapWinANSI[103] = (byte) 103;
        mapWinANSI[104] = (byte) 104;
        mapWinANSI[105] = (byte) 105;
        mapWinANSI[106] = (byte) 106;
        mapWinANSI[107] = (byte) 107;
        mapWinANSI[108] = (byte) 108;
        mapWinANSI[109] = (byte) 109;
        mapWinANSI[110] = (byte) 110;
        mapWinANSI[111] = (byte) 111;
        mapWinANSI[112] = (byte) 112;
        mapWinANSI[113] = (byte) 113;
        mapWinANSI[114] = (byte) 114;
        mapWinANSI[115] = (byte) 115;
        mapWinANSI[116] = (byte) 116;
        mapWinANSI[117] = (byte) 117;
        mapWinANSI[118] = (byte) 118;
        mapWinANSI[119] = (byte) 119;
        mapWinANSI[120] = (byte) 120;
        mapWinANSI[121] = (byte) 121;
        mapWinANSI[122] = (byte) 122;
        mapWinANSI[123] = (byte) 123;
        mapWinANSI[124] = (byte) 124;
        mapWinANSI[125] = (byte) 125;
        mapWinANSI[126] = (byte) 126;
        mapWinANSI[127] = (byte) 32;
        mapWinANSI[128] = (byte) 160;
        mapWinANSI[129] = (byte) 32;
        mapWinANSI[130] = (byte) 145;
        mapWinANSI[131] = (byte) 134;
        mapWinANSI[132] = (byte) 140;
        mapWinANSI[133] = (byte) 131;
        mapWinANSI[134] = (byte) 129;
        mapWinANSI[135] = (byte) 130;
        mapWinANSI[136] = (byte) 26;
        mapWinANSI[137] = (byte) 139;
        mapWinANSI[138] = (byte) 151;
        mapWinANSI[139] = (byte) 136;
        mapWinANSI[140] = (byte) 150;
        mapWinANSI[141] = (byte) 32;
        mapWinANSI[142] = (byte) 153;
        mapWinANSI[143] = (byte) 32;
        mapWinANSI[144] = (byte) 32;
        mapWinANSI[145] = (byte) 143;
        mapWinANSI[146] = (byte) 144;
        mapWinANSI[147] = (byte) 141;
        mapWinANSI[148] = (byte) 142;
        mapWinANSI[149] = (byte) 128;
        mapWinANSI[150] = (byte) 133;
        mapWinANSI[151] = (byte) 132;
        mapWinANSI[152] = (byte) 31;
        mapWinANSI[153] = (byte) 146;
        mapWinANSI[154] = (byte) 157;
        mapWinANSI[155] = (byte) 137;
        mapWinANSI[156] = (byte) 156;
        mapWinANSI[157] = (byte) 32;
        mapWinANSI[158] = (byte) 158;
        mapWinANSI[159] = (byte) 152;
        mapWinANSI[160] = (byte) 32;
        mapWinANSI[161] = (byte) 161;
        mapWinANSI[162] = (byte) 162;
        mapWinANSI[163] = (byte) 163;
        mapWinANSI[164] = (byte) 164;
        mapWinANSI[165] = (byte) 165;
        mapWinANSI[166] = (byte) 166;
        mapWinANSI[167] = (byte) 167;
        mapWinANSI[168] = (byte) 168;
        mapWinANSI[169] = (byte) 169;
        mapWinANSI[170] = (byte) 170;
        mapWinANSI[171] = (byte) 171;
        mapWinANSI[172] = (byte) 172;
        mapWinANSI[173] = (byte) 32;
        mapWinANSI[174] = (byte) 174;
        mapWinANSI[175] = (byte) 175;
        mapWinANSI[176] = (byte) 176;
        mapWinANSI[177] = (byte) 177;
        mapWinANSI[178] = (byte) 178;
        mapWinANSI[179] = (byte) 179;
        mapWinANSI[180] = (byte) 180;
        mapWinANSI[181] = (byte) 181;
        mapWinANSI[182] = (byte) 182;
        mapWinANSI[183] = (byte) 183;
        mapWinANSI[184] = (byte) 184;
        mapWinANSI[185] = (byte) 185;
        mapWinANSI[186] = (byte) 186;
        mapWinANSI[187] = (byte) 187;
        mapWinANSI[188] = (byte) 188;
        mapWinANSI[189] = (byte) 189;
        mapWinANSI[190] = (byte) 190;
        mapWinANSI[191] = (byte) 191;
        mapWinANSI[192] = (byte) 192;
        mapWinANSI[193] = (byte) 193;
        mapWinANSI[194] = (byte) 194;
        mapWinANSI[195] = (byte) 195;
        mapWinANSI[196] = (byte) 196;
        mapWinANSI[197] = (byte) 197;
        mapWinANSI[198] = (byte) 198;
        mapWinANSI[199] = (byte) 199;
        mapWinANSI[200] = (byte) 200;
        mapWinANSI[201] = (byte) 201;
        mapWinANSI[202] = (byte) 202;
        mapWinANSI[203] = (byte) 203;
        mapWinANSI[204] = (byte) 204;
        mapWinANSI[205] = (byte) 205;
        mapWinANSI[206] = (byte) 206;
        mapWinANSI[207] = (byte) 207;
        mapWinANSI[208] = (byte) 208;
        mapWinANSI[209] = (byte) 209;
        mapWinANSI[210] = (byte) 210;
        mapWinANSI[211] = (byte) 211;
        mapWinANSI[212] = (byte) 212;
        mapWinANSI[213] = (byte) 213;
        mapWinANSI[214] = (byte) 214;
        mapWinANSI[215] = (byte) 215;
        mapWinANSI[216] = (byte) 216;
        mapWinANSI[217] = (byte) 217;
        mapWinANSI[218] = (byte) 218;
        mapWinANSI[219] = (byte) 219;
        mapWinANSI[220] = (byte) 220;
        mapWinANSI[221] = (byte) 221;
        mapWinANSI[222] = (byte) 222;
        mapWinANSI[223] = (byte) 223;
        mapWinANSI[224] = (byte) 224;
        mapWinANSI[225] = (byte) 225;
        mapWinANSI[226] = (byte) 226;
        mapWinANSI[227] = (byte) 227;
        mapWinANSI[228] = (byte) 228;
        mapWinANSI[229] = (byte) 229;
        mapWinANSI[230] = (byte) 230;
        mapWinANSI[231] = (byte) 231;
        mapWinANSI[232] = (byte) 232;
        mapWinANSI[233] = (byte) 233;
        mapWinANSI[234] = (byte) 234;
        mapWinANSI[235] = (byte) 235;
        mapWinANSI[236] = (byte) 236;
        mapWinANSI[237] = (byte) 237;
        mapWinANSI[238] = (byte) 238;
        mapWinANSI[239] = (byte) 239;
        mapWinANSI[240] = (byte) 240;
        mapWinANSI[241] = (byte) 241;
        mapWinANSI[242] = (byte) 242;
        mapWinANSI[243] = (byte) 243;
        mapWinANSI[244] = (byte) 244;
        mapWinANSI[245] = (byte) 245;
        mapWinANSI[246] = (byte) 246;
        mapWinANSI[247] = (byte) 247;
        mapWinANSI[248] = (byte) 248;
        mapWinANSI[249] = (byte) 249;
        mapWinANSI[250] = (byte) 250;
        mapWinANSI[251] = (byte) 251;
        mapWinANSI[252] = (byte) 252;
        mapWinANSI[253] = (byte) 253;
        mapWinANSI[254] = (byte) 254;
        mapWinANSI[255] = (byte) 255;

        return mapWinANSI;
    }

    /**
     * Set up character map for MacRomanEncoding
     * 
     * @return byte array representation of character map (length 256 bytes)
     */
    private static byte[] create_mapMacRoman()
    {
        // This starts from a copy of the WinANSI table, so entries 0 to 127 match it and only
        // entries 128 to 255 are overridden.
        byte[] mapMacRoman = create_mapWinANSI();

        mapMacRoman[128] = (byte) 196;
        mapMacRoman[129] = (byte) 197;
        mapMacRoman[130] = (byte) 199;
        mapMacRoman[131] = (byte) 201;
        mapMacRoman[132] = (byte) 209;
        mapMacRoman[133] = (byte) 214;
        mapMacRoman[134] = (byte) 220;
        mapMacRoman[135] = (byte) 225;
        mapMacRoman[136] = (byte) 224;
        mapMacRoman[137] = (byte) 226;
        mapMacRoman[138] = (byte) 228;
        mapMacRoman[139] = (byte) 227;
        mapMacRoman[140] = (byte) 229;
        mapMacRoman[141] = (byte) 231;
        mapMacRoman[142] = (byte) 233;
        mapMacRoman[143] = (byte) 232;
        mapMacRoman[144] = (byte) 234;
        mapMacRoman[145] = (byte) 235;
        mapMacRoman[146] = (byte) 237;
        mapMacRoman[147] = (byte) 236;
        mapMacRoman[148] = (byte) 238;
        mapMacRoman[149] = (byte) 239;
        mapMacRoman[150] = (byte) 241;
        mapMacRoman[151] = (byte) 243;
        mapMacRoman[152] = (byte) 242;
        mapMacRoman[153] = (byte) 244;
        mapMacRoman[154] = (byte) 246;
        mapMacRoman[155] = (byte) 245;
        mapMacRoman[156] = (byte) 250;
        mapMacRoman[157] = (byte) 249;
        mapMacRoman[158] = (byte) 251;
        mapMacRoman[159] = (byte) 252;
        mapMacRoman[160] = (byte) 129;
        mapMacRoman[161] = (byte) 176;
        mapMacRoman[162] = (byte) 162;
        mapMacRoman[163] = (byte) 163;
        mapMacRoman[164] = (byte) 167;
        mapMacRoman[165] = (byte) 128;
        mapMacRoman[166] = (byte) 182;
        mapMacRoman[167] = (byte) 223;
        mapMacRoman[168] = (byte) 174;
        mapMacRoman[169] = (byte) 169;
        mapMacRoman[170] = (byte) 146;
        mapMacRoman[171] = (byte) 180;
        mapMacRoman[172] = (byte) 168;
        mapMacRoman[173] = (byte) 32;
        mapMacRoman[174] = (byte) 198;
        mapMacRoman[175] = (byte) 216;
        mapMacRoman[176] = (byte) 32;
        mapMacRoman[177] = (byte) 177;
        mapMacRoman[178] = (byte) 32;
        mapMacRoman[179] = (byte) 32;
        mapMacRoman[180] = (byte) 165;
        mapMacRoman[181] = (byte) 181;
        mapMacRoman[182] = (byte) 32;
        mapMacRoman[183] = (byte) 32;
        mapMacRoman[184] = (byte) 32;
        mapMacRoman[185] = (byte) 32;
        mapMacRoman[186] = (byte) 32;
        mapMacRoman[187] = (byte) 170;
        mapMacRoman[188] = (byte) 186;
        mapMacRoman[189] = (byte) 32;
        mapMacRoman[190] = (byte) 230;
        mapMacRoman[191] = (byte) 248;
        mapMacRoman[192] = (byte) 191;
        mapMacRoman[193] = (byte) 161;
        mapMacRoman[194] = (byte) 172;
        mapMacRoman[195] = (byte) 32;
        mapMacRoman[196] = (byte) 134;
        mapMacRoman[197] = (byte) 32;
        mapMacRoman[198] = (byte) 32;
        mapMacRoman[199] = (byte) 171;
        mapMacRoman[200] = (byte) 187;
        mapMacRoman[201] = (byte) 131;
        mapMacRoman[202] = (byte) 32;
        mapMacRoman[203] = (byte) 192;
        mapMacRoman[204] = (byte) 195;
        mapMacRoman[205] = (byte) 213;
        mapMacRoman[206] = (byte) 150;
        mapMacRoman[207] = (byte) 156;
        mapMacRoman[208] = (byte) 133;
        mapMacRoman[209] = (byte) 132;
        mapMacRoman[210] = (byte) 141;
        mapMacRoman[211] = (byte) 142;
        mapMacRoman[212] = (byte) 143;
        mapMacRoman[213] = (byte) 144;
        mapMacRoman[214] = (byte) 247;
        mapMacRoman[215] = (byte) 32;
        mapMacRoman[216] = (byte) 255;
        mapMacRoman[217] = (byte) 152;
        mapMacRoman[218] = (byte) 135;
        mapMacRoman[219] = (byte) 160;
        mapMacRoman[220] = (byte) 136;
        mapMacRoman[221] = (byte) 137;
        mapMacRoman[222] = (byte) 147;
        mapMacRoman[223] = (byte) 148;
        mapMacRoman[224] = (byte) 130;
        mapMacRoman[225] = (byte) 183;
        mapMacRoman[226] = (byte) 145;
        mapMacRoman[227] = (byte) 140;
        mapMacRoman[228] = (byte) 139;
        mapMacRoman[229] = (byte) 194;
        mapMacRoman[230] = (byte) 202;
        mapMacRoman[231] = (byte) 193;
        mapMacRoman[232] = (byte) 203;
        mapMacRoman[233] = (byte) 200;
        mapMacRoman[234] = (byte) 205;
        mapMacRoman[235] = (byte) 206;
        mapMacRoman[236] = (byte) 207;
        mapMacRoman[237] = (byte) 204;
        mapMacRoman[238] = (byte) 211;
        mapMacRoman[239] = (byte) 212;
        mapMacRoman[240] = (byte) 32;
        mapMacRoman[241] = (byte) 210;
        mapMacRoman[242] = (byte) 218;
        mapMacRoman[243] = (byte) 219;
        mapMacRoman[244] = (byte) 217;
        mapMacRoman[245] = (byte) 154;
        mapMacRoman[246] = (byte) 26;
        mapMacRoman[247] = (byte) 31;
        mapMacRoman[248] = (byte) 175;
        mapMacRoman[249] = (byte) 24;
        mapMacRoman[250] = (byte) 27;
        mapMacRoman[251] = (byte) 30;
        mapMacRoman[252] = (byte) 184;
        mapMacRoman[253] = (byte) 28;
        mapMacRoman[254] = (byte) 29;
        mapMacRoman[255] = (byte) 25;

        return mapMacRoman;
    }

    public boolean isAggregatePackage()
    {
        return aggregatePackage;
    }

    public void setAggregatePackage(boolean aggregatePackage)
    {
        this.aggregatePackage = aggregatePackage;
    }

    public com.adobe.internal.pdfm.packages.Package getPackage()
    {
        return pkg;
    }

    public void setPackage(com.adobe.internal.pdfm.packages.Package pack)
    {
        pkg = pack;
    }

    public boolean isImplicitCoverDoc()
    {
        return implicitCoverDoc;
    }

    public void setImplicitCoverDoc(boolean implicitCoverDoc)
    {
        this.implicitCoverDoc = implicitCoverDoc;
    }

    public void setIsPackageFile(boolean _isPackageFile)
    {
        this.isPackageFile = _isPackageFile;
    }

    public boolean getIsPackageFile()
    {
        return isPackageFile;
    }

    public static PDFMDocHandle getPDFMDocHandleFromFileSpec(
            PDFFileSpecification fileSpec, String fileName)
    {
        InputStream stream = null;
        PDFMDocHandle docHandle = null;
        try
        {
            // This is a file specification without embedded document
            if (!(fileSpec.hasEmbeddedFile()))
                return null;
            stream = fileSpec.getEmbeddedFile().getFileStream()
                    .getStreamDecoded().toInputStream();
            if (stream == null)
            {
                return null;
            }
            String mimeType = (fileSpec.getEmbeddedFile()).getMIMEType();
            // if mime is other than PDF we can't do much
            if ((mimeType != null)
                    && (!(mimeType.equals("application/pdf"))))
                return null;

            // The stream is handed to the new handle, which is returned without being opened.
            docHandle = new PDFMDocHandle(stream, fileName);
            if (docHandle != null)
                return docHandle;
            return null;
        }
        catch (PDFException e)
        {
            // exceptions are masked
        }
        catch (IOException e)
        {
            // io is masked
        }
        return null;
    }

    public boolean isDefaultPackage()
    {
        return this.defaultPackage;
    }

    public void setDefaultPackage(boolean defaultPackage)
    {
        this.defaultPackage = defaultPackage;
    }

    public PDFVersion getVersion()
    {
        return version;
    }

    public boolean isSetExtensionLevel()
    {
        // Only positive levels count as set, so both 0 and the initial -1 read as unset.
        if (extensionLevel > 0)
            return true;
        return false;
    }

    /**
     * @return Returns the forceNoCompressedObjects.
     */
    public boolean isForceNoCompressedObjects()
    {
        return forceNoCompressedObjects;
    }

    /**
     * @param forceNoCompressedObjects
     *            The forceNoCompressedObjects to set.
     */
    public void setForceNoCompressedObjects(boolean forceNoCompressedObjects)
    {
        this.forceNoCompressedObjects = forceNoCompressedObjects;
    }

    /**
     * @return Returns the compressNonObjectStreams.
     */
    public boolean isCompressNonObjectStreams()
    {
        return compressNonObjectStreams;
    }

    /**
     * @param compressNonObjectStreams
     *            The compressNonObjectStreams to set.
     */
    public void setCompressNonObjectStreams(boolean compressNonObjectStreams)
    {
        this.compressNonObjectStreams = compressNonObjectStreams;
    }

    /**
     * An Object which states what type and version of file is to be saved in
     * save mode for this handle.
     * 
     */
    public class SaveContext
    {
        private FileType contentType;

        private boolean allowIncrementalSave;

        private PDFSaveOptions saveOptions;

        /**
         * Finish the document for incremental save
         * 
         * @throws DocumentException
         * @throws IOException
         */
        public void saveIncremental() throws DocumentException, IOException
        {

            PDFSaveIncrementalOptions saveIncrementalOptions = PDFSaveIncrementalOptions
                    .newInstance();
            // An incremental save takes the handle's current version and does not run the FIPS
            // check.
            saveIncrementalOptions.setVersion(version);
            saveOptions = saveIncrementalOptions;
        }

        public void saveFull() throws DocumentException, IOException
        {

            // The FIPS check is repeated at save time, because the lock may have been set by a
            // path that skipped setSecurityLock.
            assertSecurityOk(securityLock, fipsMode);

            PDFSaveFullOptions saveFullOptions = PDFSaveFullOptions
                    .newInstance(securityLock);

            // The version chosen here is the handle's current version, which may be higher than
            // the original version.
            saveFullOptions.setVersion(version);

            // Forcing no compressed objects takes precedence over compressing non-object streams,
            // and in that case setForceCompress is not called at all.
            if (forceNoCompressedObjects)
            {
                try
                {
                    saveFullOptions
                            .setObjectCompressionMode(1);
                }
                catch (PDFInvalidParameterException e)
                {
                    throw new DocumentException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00018_INVALID_OBJECT_COMPRESSION,
                            Integer.valueOf(1),
                            SAVE_FULL));
                }
            }
            else
            {
                // Ensure that non-object streams are compressed
                saveFullOptions.setForceCompress(isCompressNonObjectStreams());

                // For versions above 1.4 use object streams
                if (version.greaterThan(PDFVersion.v1_4))
                {
                    try
                    {
                        saveFullOptions
                                .setObjectCompressionMode(2);
                    }
                    catch (PDFInvalidParameterException e)
                    {
                        throw new DocumentException(
                                MsgUtil
                                        .getMsg(
                                                PDFMMsgSet.PDFM_S00018_INVALID_OBJECT_COMPRESSION,
                                                Integer
                                                        .valueOf(2),
                                                SAVE_FULL));
                    }
                }
            }

            saveOptions = saveFullOptions;
        }

        public void saveLinear() throws DocumentException, IOException
        {

            assertSecurityOk(securityLock, fipsMode);

            // A linear save never writes a version below 1.3. This permanently raises the handle's
            // version if it was lower.
            setMinimumVersion(PDFVersion.v1_3);

            PDFSaveLinearOptions saveLinearOptions = PDFSaveLinearOptions
                    .newInstance(securityLock);

            saveLinearOptions.setVersion(version);

            if (forceNoCompressedObjects)
            {
                try
                {
                    saveLinearOptions
                            .setObjectCompressionMode(1);
                }
                catch (PDFInvalidParameterException e)
                {
                    throw new DocumentException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00018_INVALID_OBJECT_COMPRESSION,
                            Integer.valueOf(1),
                            "Linear"));
                }
            }
            else
            {
                // Ensure that non-object streams are compressed
                saveLinearOptions.setForceCompress(isCompressNonObjectStreams());

                // For versions above 1.4 use object streams
                if (version.greaterThan(PDFVersion.v1_4))
                {
                    try
                    {
                        saveLinearOptions
                                .setObjectCompressionMode(2);
                    }
                    catch (PDFInvalidParameterException e)
                    {
                        throw new DocumentException(
                                MsgUtil
                                        .getMsg(
                                                PDFMMsgSet.PDFM_S00018_INVALID_OBJECT_COMPRESSION,
                                                Integer
                                                        .valueOf(2),
                                                "Linear"));
                    }
                }
            }

            saveOptions = saveLinearOptions;
        }

        public void saveAsXDP()
        {
            // Null options tell applySaveContext to write XDP.
            saveOptions = null;
        }

        /**
         * @return Returns the allowIncrementalSave.
         */
        public boolean isAllowIncrementalSave()
        {
            return allowIncrementalSave;
        }

        /**
         * @param allowIncrementalSave
         *            The allowIncrementalSave to set.
         */
        public void setAllowIncrementalSave(boolean allowIncrementalSave)
        {
            this.allowIncrementalSave = allowIncrementalSave;
        }

        /**
         * @return Returns the contentType.
         */
        public FileType getContentType()
        {
            return contentType;
        }

        /**
         * @param contentType
         *            The contentType to set.
         */
        public void setContentType(FileType contentType)
        {
            this.contentType = contentType;
        }

        /**
         * @return Returns the saveOptions.
         */
        public PDFSaveOptions getSaveOptions()
        {
            return saveOptions;
        }

        /**
         * @param saveOptions
         *            The saveOptions to set.
         */
        public void setSaveOptions(PDFSaveOptions saveOptions)
        {
            this.saveOptions = saveOptions;
        }
    }

}
