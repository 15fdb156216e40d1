/*
 * Serves local files to the external data lookup. read turns a name into a File and answers "not
 * handled" when the name is not local or not on disk, so other services can try it; otherwise it
 * answers a Document or a List of them. write copies a Store's bytes to the named file, and toFile
 * decides for both whether a name is local.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Reads and writes files on the local disk, named by a path or a file: URL. A file reads as a
 * Document; a folder reads as a List of the Documents of its files, holding a List for each
 * subfolder when subfolders are included.
 */
public class LocalFileDataService implements ExternalDataService {

    private static final String FILE_PROTOCOL = "file:";

    public ExternalDataResult read(String name) throws ExternalDataException {
        return read(name, false);
    }

    public ExternalDataResult read(String name, boolean includeSubFolders)
            throws ExternalDataException {
        ExternalDataResult result = new ExternalDataResult();
        File file = toFile(name);
        // A missing path is reported as unhandled rather than failed, so ExternalDataUtil goes on
        // to later services.
        if (file == null || !file.exists()) {
            // not a local file
            return result;
        }
        result.setHandled(true);
        if (file.isDirectory()) {
            result.setObject(readFolder(file, name, includeSubFolders));
        } else {
            result.setObject(readFile(file, name));
        }
        result.setSuccessful(true);
        return result;
    }

    public ExternalDataResult write(String name, Store store, FileType fileType)
            throws ExternalDataException {
        ExternalDataResult result = new ExternalDataResult();
        File file = toFile(name);
        // Unlike read, write does not need the file to exist. Only names that are not local are
        // left unhandled.
        if (file == null) {
            return result;
        }
        result.setHandled(true);
        try {
            InputStream is = store.newInputStream();
            OutputStream os = new FileOutputStream(file);
            try {
                IOUtils.copy(is, os);
            } finally {
                // Both streams are closed whether or not the copy succeeds. An IOException becomes
                // an ExternalDataException naming the store and the target.
                os.close();
                is.close();
            }
        } catch (IOException e) {
            throw new ExternalDataException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S00027_URL_WRITE_ERROR, store.getName(), name), e);
        }
        result.setSuccessful(true);
        return result;
    }

    /**
     * The file a name stands for: a file: URL, or a name that is no URL of another protocol.
     */
    private File toFile(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        // The protocol prefix is matched ignoring case. A file: URL that the URI or File
        // constructor rejects counts as not local.
        if (name.regionMatches(true, 0, FILE_PROTOCOL, 0, FILE_PROTOCOL.length())) {
            try {
                return new File(new URI(name));
            } catch (URISyntaxException e) {
                return null;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        // A name matching URL_PATTERN is left to other services, unless File treats it as an
        // absolute path here.
        if (URLDataService.URL_PATTERN.matcher(name).matches() && !new File(name).isAbsolute()) {
            return null;
        }
        return new File(name);
    }

    private Document readFile(File file, String source) {
        // The Document is named by the file's path. The requested name is passed on as the source
        // for its folder name.
        Document doc = new Document(file.getPath(), file);
        doc.setDisplayName(file);
        doc.setFolderName(file, source);
        return doc;
    }

    private List<Object> readFolder(File folder, String source, boolean includeSubFolders) {
        List<Object> list = new ArrayList<Object>();
        File[] files = folder.listFiles();
        // listFiles gives null when the folder cannot be listed, which yields an empty list.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Subfolders become nested Lists or are dropped. Each nested file keeps the
                    // top-level name as its source.
                    if (includeSubFolders) {
                        list.add(readFolder(files[i], source, includeSubFolders));
                    }
                } else {
                    list.add(readFile(files[i], source));
                }
            }
        }
        return list;
    }
}
