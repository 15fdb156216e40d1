// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox: a PDFDocument holds one PDFBox PDDocument (through its CosDocument).
// A document that needs a password stays locked (no PDDocument) until unlock() loads it with one.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.PDEncryption;
import org.apache.pdfbox.pdmodel.encryption.ProtectionPolicy;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosDocument;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.interactive.PDFViewerPreferences;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.security.SecurityKeyPassword;

public class PDFDocument
{
    private static final ASName ADBE = ASName.create("ADBE");

    private final PDFOpenOptions options;
    private final byte[] source;
    private CosDocument cosDocument;
    private boolean encrypted;
    private PDFVersion originalVersion;
    private String ownerPassword;
    private String userPassword;
    private boolean closed;
    private boolean unlocked;

    private PDFDocument(byte[] source, PDFOpenOptions options)
    {
        this.source = source;
        this.options = options == null ? PDFOpenOptions.newInstance() : options;
    }

    /** Opens the PDF the reader holds; a document that needs a password comes back locked. */
    public static PDFDocument newInstance(ByteReader reader, PDFOpenOptions options)
    {
        byte[] bytes;
        try
        {
            long length = reader.length();
            bytes = new byte[(int) length];
            int done = 0;
            while (done < length)
            {
                int n = reader.read(done, bytes, done, (int) length - done);
                if (n <= 0)
                    break;
                done += n;
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot read the PDF", e);
        }
        PDFDocument doc = new PDFDocument(bytes, options);
        try
        {
            doc.attach(Loader.loadPDF(bytes, ""));
            doc.encrypted = doc.getPDDocument().isEncrypted();
        }
        catch (InvalidPasswordException e)
        {
            doc.encrypted = true;
        }
        catch (IOException e)
        {
            throw new PDFInvalidDocumentException("Not a valid PDF document: " + e.getMessage(), e);
        }
        return doc;
    }

    /** A new, empty document (a catalog and an empty page tree). */
    public static PDFDocument newInstance(PDFOpenOptions options)
    {
        PDFDocument doc = new PDFDocument(null, options);
        doc.attach(new PDDocument());
        return doc;
    }

    private void attach(PDDocument pd)
    {
        cosDocument = new CosDocument(pd, this, options.getCosOptions());
        String header = String.valueOf(pd.getDocument().getVersion());
        String catalogVersion = pd.getDocumentCatalog().getVersion();
        if (catalogVersion != null && catalogVersion.compareTo(header) > 0)
            header = catalogVersion;
        int level = 0;
        COSDictionary ext = pd.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("Extensions"));
        if (ext != null && ext.getCOSDictionary(ADBE.getCOSName()) != null)
            level = ext.getCOSDictionary(ADBE.getCOSName()).getInt(ASName.k_ExtensionLevel.getCOSName(), 0);
        originalVersion = PDFVersion.getInstance(header, level);
    }

    private void checkOpen()
    {
        if (closed)
            throw new PDFInvalidDocumentException("The document is closed");
        if (cosDocument == null)
            throw new PDFSecurityException("The document is encrypted and has not been unlocked");
    }

    /** The document's Cos layer; null while it is locked. */
    public CosDocument getCosDocument()
    {
        return cosDocument;
    }

    /** The PDFBox document (stand-in accessor). */
    public PDDocument getPDDocument()
    {
        checkOpen();
        return cosDocument.getPDDocument();
    }

    public boolean isEncrypted()
    {
        return encrypted;
    }

    /** True once the document can be read: it was unlocked, or needed no password. */
    public boolean isUnlocked()
    {
        return cosDocument != null;
    }

    public PDFEncryptionType getEncryptionType()
    {
        if (!encrypted)
            return PDFEncryptionType.None;
        String filter;
        if (cosDocument != null)
        {
            PDEncryption enc = cosDocument.getPDDocument().getEncryption();
            filter = enc == null ? null : enc.getFilter();
        }
        else
        {
            String text = new String(source, java.nio.charset.StandardCharsets.ISO_8859_1);
            filter = text.contains("/Adobe.APS") ? "Adobe.APS" : text.contains("/Adobe.PubSec") ? "Adobe.PubSec" : "Standard";
        }
        if ("Standard".equals(filter))
            return PDFEncryptionType.Password;
        if ("Adobe.PubSec".equals(filter))
            return PDFEncryptionType.Certificate;
        if ("Adobe.APS".equals(filter))
            return PDFEncryptionType.APS;
        return PDFEncryptionType.Unknown;
    }

    /**
     * Opens the document with the key's password (a null password counts as the empty one);
     * a wrong password throws PDFSecurityException. The key learns which password it was.
     */
    public void unlock(SecurityKeyPassword key)
    {
        if (closed)
            throw new PDFInvalidDocumentException("The document is closed");
        if (!encrypted)
            return;
        byte[] pw = key.getPassword();
        String password = pw == null ? "" : new String(pw, java.nio.charset.StandardCharsets.ISO_8859_1);
        boolean noUserPassword;
        PDDocument pd;
        try
        {
            noUserPassword = canOpen("");
            pd = Loader.loadPDF(source, password);
        }
        catch (InvalidPasswordException e)
        {
            throw new PDFSecurityException("The password does not open the document", e);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        boolean owner = canOpenAsOwner(password);
        // Once unlocked, the document in memory may hold changes: a later unlock only checks the password.
        PDDocument replaced = unlocked ? pd : cosDocument == null ? null : cosDocument.getPDDocument();
        if (replaced != null)
        {
            try
            {
                replaced.close();
            }
            catch (IOException e)
            {
                // the replaced copy was only read
            }
        }
        if (!unlocked)
            attach(pd);
        unlocked = true;
        byte[] userResult = noUserPassword ? null : pw == null ? new byte[0] : pw.clone();
        byte[] ownerResult;
        if (!owner)
            ownerResult = null;
        else if (password.isEmpty() || noUserPassword && canOpenAsOwner(""))
            ownerResult = new byte[0];
        else
            ownerResult = pw.clone();
        if (owner)
            ownerPassword = password;
        if (!owner || !noUserPassword)
            userPassword = owner ? openPassword(password) : password;
        if (noUserPassword)
            userPassword = "";
        key.setResult(userResult, ownerResult);
    }

    private boolean canOpen(String password) throws IOException
    {
        try (PDDocument probe = Loader.loadPDF(source, password))
        {
            return true;
        }
        catch (InvalidPasswordException e)
        {
            return false;
        }
    }

    private boolean canOpenAsOwner(String password)
    {
        try (PDDocument probe = Loader.loadPDF(source, password))
        {
            // the password itself is checked: a user password of a file granting every permission
            // gets the owner's permissions too
            PDEncryption enc = probe.getEncryption();
            org.apache.pdfbox.cos.COSArray ids = probe.getDocument().getDocumentID();
            byte[] id = ids == null || ids.size() == 0 ? new byte[0] : ((org.apache.pdfbox.cos.COSString) ids.getObject(0)).getBytes();
            return new org.apache.pdfbox.pdmodel.encryption.StandardSecurityHandler().isOwnerPassword(password,
                enc.getUserKey(), enc.getOwnerKey(), enc.getPermissions(), id, enc.getRevision(), enc.getLength() / 8,
                enc.isEncryptMetaData());
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * The open password of a document unlocked with its owner password: computed from /O for revisions 2 to 4
     * (padded to 32 bytes, which opens it the same); AES-256 (revisions 5, 6) keeps no way back to it, so the
     * owner password is made the one that opens the document.
     */
    private String openPassword(String ownerPassword)
    {
        PDEncryption enc = getPDDocument().getEncryption();
        if (enc.getRevision() >= 5)
            return ownerPassword;
        try
        {
            return new String(new org.apache.pdfbox.pdmodel.encryption.StandardSecurityHandler().getUserPassword(
                ownerPassword.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), enc.getOwnerKey(), enc.getRevision(),
                enc.getLength() / 8), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    public PDFVersion getOriginalVersion()
    {
        checkOpen();
        return originalVersion;
    }

    /** The version the document is to be saved as: at least its original one. */
    public PDFVersion procureToSaveVersion()
    {
        checkOpen();
        return originalVersion;
    }

    public PDFCatalog requireCatalog()
    {
        checkOpen();
        return PDFCatalog.getInstance(cosDocument.wrap(getPDDocument().getDocumentCatalog().getCOSObject()));
    }

    public PDFPageTree requirePages()
    {
        return requireCatalog().getPages();
    }

    public PDFDocumentInfo getDocumentInfo()
    {
        checkOpen();
        COSDictionary info = getPDDocument().getDocument().getTrailer().getCOSDictionary(COSName.INFO);
        return info == null ? null : PDFDocumentInfo.getInstance(cosDocument.wrap(info));
    }

    public void setDocumentInfo(PDFDocumentInfo info)
    {
        checkOpen();
        COSDictionary trailer = getPDDocument().getDocument().getTrailer();
        if (info == null)
            trailer.removeItem(COSName.INFO);
        else
            trailer.setItem(COSName.INFO, info.getCosObject().getPDFBoxObject());
    }

    public PDFViewerPreferences getViewerPreferences()
    {
        CosDictionary root = requireCatalog().getDictionary();
        return PDFViewerPreferences.getInstance(root.get(ASName.k_ViewerPreferences));
    }

    public PDFViewerPreferences procureViewerPreferences()
    {
        PDFViewerPreferences prefs = getViewerPreferences();
        if (prefs == null)
        {
            prefs = PDFViewerPreferences.newInstance(this);
            setViewerPreferences(prefs);
        }
        return prefs;
    }

    public void setViewerPreferences(PDFViewerPreferences prefs)
    {
        requireCatalog().getDictionary().put(ASName.k_ViewerPreferences, prefs == null ? null : prefs.getCosObject());
    }

    public PDFInteractiveForm getInteractiveForm()
    {
        return requireCatalog().getInteractiveForm();
    }

    /** Writes the document's XMP metadata; false when it has none. */
    public boolean exportXMP(OutputStream out)
    {
        checkOpen();
        PDMetadata md = getPDDocument().getDocumentCatalog().getMetadata();
        if (md == null)
            return false;
        try (InputStream in = md.exportXMPMetadata())
        {
            in.transferTo(out);
            return true;
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Replaces the document's XMP metadata stream with the bytes read. */
    public void importXMP(InputStream in)
    {
        checkOpen();
        try
        {
            PDMetadata md = new PDMetadata(getPDDocument(), in);
            getPDDocument().getDocumentCatalog().setMetadata(md);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Lets pages share resource streams whose dictionaries and data are the same. */
    public void freeDuplicateResources()
    {
        checkOpen();
        new DuplicateResources(this).free();
    }

    /**
     * Saves the document to the writer from position 0. A lock's policy encrypts the saved file
     * (or, without a policy, saves it unencrypted); without a lock an encrypted document is written
     * encrypted again with its open password (also when it was opened with its owner password: see
     * openPassword) and the owner password it was opened with (an owner password it was not opened with
     * is replaced by a random one). The document in memory stays unencrypted: PDFBox encrypts
     * what it writes in place, so an encrypted file is written from a copy.
     */
    public void save(ByteWriter writer, PDFSaveOptions saveOptions)
    {
        checkOpen();
        PDDocument pd = getPDDocument();
        PDFVersion version = saveOptions == null ? null : saveOptions.getVersion();
        if (version != null)
            setVersion(pd, version);
        boolean objectStreams = saveOptions != null
            && saveOptions.getObjectCompressionMode() == PDFSaveOptions.OBJECT_COMPRESSION_STREAMS;
        CompressParameters compress = objectStreams ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION;
        try
        {
            if (saveOptions != null && saveOptions.getForceCompress())
                CompressStreams.compressAll(pd);
            ProtectionPolicy policy = policy(pd, saveOptions == null ? null : saveOptions.getSecurityLock());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean removeSecurity = pd.isAllSecurityToBeRemoved();
            pd.setAllSecurityToBeRemoved(true);
            try
            {
                pd.save(out, policy == null ? compress : CompressParameters.NO_COMPRESSION);
            }
            finally
            {
                pd.setAllSecurityToBeRemoved(removeSecurity);
            }
            if (policy != null)
            {
                try (PDDocument copy = Loader.loadPDF(out.toByteArray()))
                {
                    copy.protect(policy);
                    out = new ByteArrayOutputStream();
                    copy.save(out, compress);
                }
            }
            byte[] bytes = out.toByteArray();
            writer.write(0, bytes, 0, bytes.length);
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot save the document: " + e.getMessage(), e);
        }
    }

    private void setVersion(PDDocument pd, PDFVersion version)
    {
        pd.setVersion(version.asFloat());
        if (version.getExtensionLevel() > 0)
        {
            COSDictionary root = pd.getDocumentCatalog().getCOSObject();
            COSDictionary ext = root.getCOSDictionary(COSName.getPDFName("Extensions"));
            if (ext == null)
            {
                ext = new COSDictionary();
                ext.setDirect(true);
                root.setItem(COSName.getPDFName("Extensions"), ext);
            }
            COSDictionary adbe = new COSDictionary();
            adbe.setDirect(true);
            adbe.setName(ASName.k_BaseVersion.getCOSName(), version.asString());
            adbe.setInt(ASName.k_ExtensionLevel.getCOSName(), version.getExtensionLevel());
            ext.setItem(ADBE.getCOSName(), adbe);
        }
    }

    /** The policy the saved file is encrypted with; null to save it unencrypted. */
    private ProtectionPolicy policy(PDDocument pd, SecurityLock lock)
    {
        if (lock != null)
            return lock.getProtectionPolicy();
        if (!pd.isEncrypted())
            return null;
        PDEncryption enc = pd.getEncryption();
        String owner = ownerPassword;
        if (owner == null || owner.isEmpty())
        {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            owner = java.util.HexFormat.of().formatHex(random);
        }
        StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, userPassword == null ? "" : userPassword,
            new AccessPermission(enc.getPermissions()));
        policy.setEncryptionKeyLength(enc.getLength() == 0 ? 40 : enc.getLength());
        policy.setPreferAES(enc.getVersion() >= 4);
        return policy;
    }

    public void close()
    {
        if (closed)
            return;
        closed = true;
        if (cosDocument != null)
        {
            try
            {
                cosDocument.getPDDocument().close();
            }
            catch (IOException e)
            {
                throw new PDFIOException(e);
            }
        }
    }

    /** The object of this document that holds the same content as an object of another document. */
    public CosObject importCosObject(CosObject foreign)
    {
        checkOpen();
        return cosDocument.importObject(foreign);
    }

    public String toString()
    {
        return "PDFDocument[" + (cosDocument == null ? "locked" : getPDDocument().getNumberOfPages() + " pages") + "]";
    }
}
