/*
 * Wraps a Store, backed by a file or a byte array, with a display name, folder name, content type
 * and security key. Most constructors derive the display name from the store's name, trying it
 * first as a URI and then as a file path. The new*Handle methods build PDF, FDF, XDP or input
 * stream handles over this document and copy the current security key onto each one. close and
 * delete pass through to the store and log an IOException as a warning instead of rethrowing it.
 */
package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.BytesStore;
import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.NoConnectionURLStreamHandler;
import com.adobe.internal.pdfm.xfa.ResolveAssetsType;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;

public class Document {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Document.class);

    /**
     * Assigned before initDisplayName runs in the constructors that call it, because the display
     * name is derived from this store's name.
     */
    private Store store;
    private String displayName = null;
    private String folderName = null;
    private FileType contentType = null;

    /**
     * Handed to each handle only when the handle is made, so replacing it later does not reach
     * handles already returned.
     */
    private SecurityKey securityKey = null;


    public Document(File file) {
        store = new FileStore(file);
        setDisplayName(file);
    }

    public Document(String name, File file) {
        store = new FileStore(file, name);
        initDisplayName();
    }

    public Document(String name, byte[] bytes) {
        store = new BytesStore(bytes, name);
        initDisplayName();
    }

    public Document(String name, Store store) {
        this.store = store;
        initDisplayName();
    }

    /**
     * Fallback close during garbage collection; if the owner already called close, the store's
     * close is reached a second time.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public void close() {
        try {
            getStore().close();
        } catch (IOException e) {
            LOGGER.log(
                e,
                PDFMMsgSet.PDFM_W00004_DOCUMENT_FAILED_TO_CLOSE,
                getName(),
                getContentType());
        }
    }

    /**
     * An IOException from the store's delete is logged as a warning and not rethrown; other
     * exceptions still propagate.
     */
    public void delete() throws IOException {
        try {
            getStore().delete();
        } catch (IOException e) {
            LOGGER.log(
                e,
                PDFMMsgSet.PDFM_W00005_DOCUMENT_FAILED_TO_DELETE,
                getName(),
                getContentType());
        }
    }

    public PDFMDocHandle newPDFMDocHandle() {
        PDFMDocHandle h = new PDFMDocHandle(this);
        h.setSecurityKey(getSecurityKey());
        return h;
    }

    public FDFDocHandle newFDFDocHandle() {
        if (LOGGER.isLoggable(Level.FINE)) {
            String s = getStore() == null ? null : getStore().toString();
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("newFDFDocHandle for " + getName() + " store=" + s);
            }
        }
        FDFDocHandle h = new FDFDocHandle(this);
        h.setSecurityKey(getSecurityKey());
        return h;
    }

    public XDPDocHandle newXDPDocHandle() throws IOException {
        if (LOGGER.isLoggable(Level.FINE)) {
            String s = getStore() == null ? null : getStore().toString();
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("newXDPDocHandle for " + getName() + " store=" + s);
            }
        }

        XDPDocHandle h = new XDPDocHandle(this);
        h.setSecurityKey(getSecurityKey());
        return h;
    }

    public XDPDocHandle newXDPDocHandle(ResolveAssetsType resolveAssetsType) throws IOException {
        if (LOGGER.isLoggable(Level.FINE)) {
            String s = getStore() == null ? null : getStore().toString();
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("newXDPDocHandle for " + getName() + " store=" + s);
            }
        }

        XDPDocHandle h = new XDPDocHandle(this, resolveAssetsType);
        h.setSecurityKey(getSecurityKey());
        return h;
    }

    public InputStreamHandle newInputStreamHandle() {
        if (LOGGER.isLoggable(Level.FINE)) {
            String s = getStore() == null ? null : getStore().toString();
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("newInputStreamHandle for " + getName() + " store=" + s);
            }
        }

        InputStreamHandle h = new InputStreamHandle(this);
        h.setSecurityKey(getSecurityKey());
        return h;
    }

    /**
     * The flag is ignored; this returns the same kind of handle as the no-argument form.
     */
    public InputStreamHandle newInputStreamHandle(boolean keepURITolerant) {
        return newInputStreamHandle();
    }

    public final String getName() {
        return getStore().getName();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayName(File file) {
        if (file != null) {
            displayName = file.getName();
        } else {
            displayName = null;
        }
    }

    /**
     * Picks the first usable source: a non-empty URI fragment, then whatever setDisplayName(URL)
     * derives, then the slash name of the store's name. For example, a URI ending in #Cover yields
     * Cover.
     */
    public void setDisplayName(URI uri) {
        if (uri == null) {
            displayName = null;
            return;
        }
        String s = uri.getFragment();
        if (s != null && s.length() > 0) {
            displayName = s;
            return;
        }
        try {
            // Passing a handler lets the URL constructor accept schemes that have no registered
            // handler, so arbitrary URI schemes parse here.
            URL url = new URL(null, uri.toString(), new NoConnectionURLStreamHandler());
            setDisplayName(url);
            if (displayName != null) {
                return;
            }
        } catch (MalformedURLException e) {
        } catch (IllegalArgumentException e) {
        }
        // Reached when the URI cannot be made into a URL or when the URL route leaves the name
        // null.
        displayName = FileUtil.slashName(getStore().getName());
    }

    public void setDisplayName(URL url) {
        if (url == null) {
            displayName = null;
            return;
        }
        String s = url.getRef();
        if (s != null && s.length() > 0) {
            displayName = s;
            return;
        }
        s = url.getPath();
        if (s == null || s.length() == 0 || s.equals("/")) {
            displayName = url.getAuthority();
        } else {
            displayName = FileUtil.slashName(s);
        }
        // For the process protocol, matched in any case, a leading @ is dropped from the derived
        // name.
        if (url.getProtocol().equalsIgnoreCase("process")
            && displayName != null
            && displayName.toString().startsWith("@")) {
            displayName = displayName.substring(1);
        }
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderName(File file, String source) {
        if (file != null) {
            setFolderName(file.getPath(), source);
        }
    }

    /**
     * Cleared first so that an unparsable URI or source leaves null rather than an older folder
     * name; both values are parsed as URLs and only their paths are compared.
     */
    public void setFolderName(URI uri, String source) {
        folderName = null;
        if (uri == null) {
            return;
        }
        try {
            URL url = new URL(null, uri.toString(), new NoConnectionURLStreamHandler());
            URL src = new URL(null, source, new NoConnectionURLStreamHandler());
            setFolderName(url.getPath(), src.getPath());
        } catch (MalformedURLException e) {
        } catch (IllegalArgumentException e) {
        }
    }

    public void setFolderName(URL url, String source) {
        folderName = null;
        if (url == null) {
            return;
        }
        try {
            URL src = new URL(null, source, new NoConnectionURLStreamHandler());
            setFolderName(url.getPath(), src.getPath());
        } catch (MalformedURLException e) {
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Cuts the path after the source prefix, then drops the last element. For path
     * C:\in\job\sub\a.pdf and source C:\in\job, the path is normalized to C:/in/job/sub/a.pdf, the
     * prefix ends at index 9 leaving /sub/a.pdf, the last slash is at 4, so the folder is /sub.
     */
    public void setFolderName(String path, String source) {
        // Backslashes become forward slashes on both sides so Windows paths match the prefix and
        // the slash search below.
        String pth = path.replace('\\', '/');
        String src = source.replace('\\', '/');
        if (src.length() > 0) {
            int ndx = pth.indexOf(src);
            ndx = ndx + src.length();
            pth = pth.substring(ndx);
        }
        int ndx = pth.lastIndexOf("/");
        // A slash at index 0, or no slash at all, means the file sits directly under the source,
        // so the folder is an empty string, as for /a.pdf.
        if (ndx > 0) {
            pth = pth.substring(0, ndx);
        } else {
            pth = new String();
        }
        setFolderName(pth);
    }

    public Store getStore() {
        return store;
    }

    public FileType getContentType() {
        return contentType;
    }

    public void setContentType(FileType contentType) {
        this.contentType = contentType;
    }

    public SecurityKey getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(SecurityKey securityKey) {
        this.securityKey = securityKey;
    }

    /**
     * Tries the store name as a URI first; a name that fails URI parsing, such as one containing
     * backslashes, falls to the File route, which takes its last path element.
     */
    protected void initDisplayName() {
        String pName = getName();
        try {
            URI uri = new URI(pName);
            setDisplayName(uri);
            if (displayName != null) {
                return;
            }
        } catch (URISyntaxException e) {
        }
        File file = new File(pName);
        setDisplayName(file);
        if (displayName != null) {
            return;
        }
        setDisplayName(pName);
    }

    @Override
    public String toString() {
        StringBuilder msg = new StringBuilder("{Document displayName=" + getDisplayName());
        // hashCode serves as an ID that tells apart documents sharing a display name.
        msg = msg.append(" ID=" + hashCode());
        msg = msg.append(" contentType=" + getContentType());
        msg = msg.append(" getStore=" + getStore());
        msg = msg.append(" getSecurityKey=" + getSecurityKey());
        msg = msg.append("}");
        return msg.toString();
    }
}
