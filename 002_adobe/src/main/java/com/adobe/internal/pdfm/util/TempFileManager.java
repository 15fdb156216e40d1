package com.adobe.internal.pdfm.util;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * This class manages the temporary files created during the asm execution.
 *
 * <p>Create a temporary file by invoking one of the version of
 * <code>getTempFile</code> method. A temporary file is registered in the
 * TempfileManager in its creation so that it can be deleted when
 * TempFileManager is closed.</p>
 *
 * <p>Multiple temporary files created during the asm execution can
 * be removed from the file system using by <code>close()</code> method. This
 * behavior enables a client to remove all the files registered with the
 * TempFileManager using just one simple invocation.</p>
 *
 *<p>A temporary file can be separately removed after its use using
 * <code>deleteFile()</code> method. Care should be taken while removing a
 * file from file system using this method. Readers of this file will get
 * FileNotFound exception, if opened after this file is removed. So obviously
 * readers should be closed before the file is removed.</p>
 *
 *<p>A temporary file can be removed from the TempFileManager using
 * <code>remove</code> method. This doesn't remove a file from the file system.
 * This just unlinks it from TempFileManager. This method is used when TempFile
 * is taken over by a different entity, like a Store object.</p>
 * @see File#createTempFile(String, String, File)
 * @see File#deleteOnExit()
 */
public class TempFileManager  {

    /**
     * Reference to pdfm logger
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(TempFileManager.class);

    /**
     * Name of the Java property which sets the base temporary directory
     * PDFM uses to create temporary files
     */
    public static final String TMP_DIR_PROPERTY = "com.adobe.service.pdfm.tmpdir";

    /**
     * The base temporary directory PDFM uses to create temporary files.
     * The system property {@link #TMP_DIR_PROPERTY com.adobe.service.pdfm.tmpdir}
     * can be used to override the System temporary directory.
     */
    private static File tempDir = null;

    /**
     * File list having all the temporary files created during
     * the execution
     */
    private ArrayList<File> fileList = new ArrayList<File>();

    /**
     * Handle to the static getTempFile(String, String) of com.adobe.idp.TempFileManager. It stays
     * null when that class or method is absent, and temp files are then created locally.
     */
    private static Method customTempFileMethod = null;
    
    /**
     * Temp directory initialization
     */
    static {
        // Precedence: the explicit property is used when it is non-empty. Otherwise java.io.tmpdir
        // is used, replaced by EnvironmentManager's directory when that returns non-null.
        String dir = System.getProperty(TMP_DIR_PROPERTY);
        if ((dir == null) || (dir.length() == 0)) {
            dir = System.getProperty("java.io.tmpdir");

            try {
                    Class clazz = Class.forName("com.adobe.service.pdfm.util.EnvironmentManager");
                    // The method is static and takes no arguments, hence the null target and null
                    // argument array.
                    Method getter = clazz.getMethod("getAdobeTempDir",(Class[])null);                
                    Object s = getter.invoke(null,(Object[])null);
                    if (s != null) {
                        dir = s.toString();
                    }
            }
            catch (ClassNotFoundException e) {
                LOGGER.fine("The EnvironmentManager could not be found.");
            }
            catch (Throwable e) {
                LOGGER.log(e, PDFMMsgSet.PDFM_W00001_TEMPFILE_CREATION_ERROR,dir);
            }
            finally {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer("FileStore.TMP_DIR: ####"+tempDir+"####");
                }
            }
        }
        if (customTempFileMethod == null) {
            try {
                    // The lookup happens once per class load. getCoreTempFile relies on this field
                    // being null whenever the method is unusable.
                    Class clazz = Class.forName("com.adobe.idp.TempFileManager");
                    customTempFileMethod = clazz.getMethod("getTempFile", new Class[] {String.class, String.class});
            }
            catch (ClassNotFoundException e) {
                LOGGER.fine("The com.adobe.idp.TempFileManager could not be found.");
            }
            catch (Exception e) {
                LOGGER.log(e, PDFMMsgSet.PDFM_W00001_TEMPFILE_CREATION_ERROR,dir);
            }
        }

        // The default directory is fixed here. setTempDir can replace it later, which affects only
        // files created locally after that call.
        tempDir = new File(dir);
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.fine("FileStore.TMP_DIR: ####"+tempDir+"####");
        }
    }

    /**
     * Fetches the base temporary directory of PDFM.
     * @return temporary directory
     */
    public static File getTempDir() {
        return tempDir;
    }

    /**
     * Sets the base temporary directory of PDFM.
     * @param tempDir base temporary directory
     */
    public static void setTempDir(File tempDir) {
        // The field is static, so the change applies to every TempFileManager instance.
        TempFileManager.tempDir = tempDir;
    }

    /**
     * Creates <code>File</code> in the temporary area with the given name.
     * File name is expected to contain chars which will be in one of these
     * file categories by nature of their origin.
     *
     * <ol>
     * <li>File system name
     * <li>Content type
     * <li>Default name
     * </ol>
     *
     * This method is essentially a wrapper of
     * {@link File#createTempFile(String, String, File)}that registers the
     * temporary file with TempFileManager for deleting on '<code>close</code>'
     * call. Its prefix is made with this source name. Temporary file is created
     * using {@link File#createTempFile(String, String, File)} in the temporary
     * area. This temporary file is registered with TempFileManager.
     *
     * @param name name to be used for the temporary file prefix creation
     * @return the temporary file
     * @throws java.io.IOException if given name can't be converted into a File
     *                             name.
     */
    public File getTempFile(String name)
        throws IOException {
        File tempFile = null;
        String tempFilePrefix = name;

        // File.createTempFile rejects prefixes shorter than three characters, so "ab" becomes
        // "asm_ab". A null name throws NullPointerException.
        if (name.length() < 3) {
            // create temp file with prefix longer than three characters
            tempFilePrefix = "asm_" + tempFilePrefix;
        }
        // This is the core temp file creation. If no temp file is created,
        // create a normal one
        tempFile = getCoreTempFile(tempFilePrefix, "asmtmp");
        // Files returned by the custom method are never added to fileList, so close() does not
        // delete them. Only locally created files are tracked.
        if (tempFile == null) {
            // generate unique name
            tempFile = File.createTempFile(Util.appendRandomNumberToPrefix(tempFilePrefix), null, tempDir);
            fileList.add(tempFile);
        }
        return tempFile;
    }

    /**
     * Creates new empty file in the specified directory, using the given prefix
     * and  suffix strings to generate its name. If this method returns
     * successfully then it is guaranteed that:
     *
     * <ol>
     * <li> The file denoted by the returned abstract pathname did not exist
     * before this method was invoked.
     * <li> Neither this method nor any of its variants will return the same
     * abstract pathname again in the current invocation of the virtual
     * machine.
     * </ol>
     *
     * This method provides only part of a temporary-file facility. To
     * arrange for a file created by this method to be deleted automatically,
     * use the <code>deleteOnExit</code> method of the returned File
     * object. Temporary file will be created in the temporary directory
     * specified by TempFileManager call.
     * @param prefix the prefix to be used for the temporary file name
     * @param suffix the suffix for the temporary filename
     * @return the file created
     * @throws java.io.IOException if the source can't be created
     */
    public File getTempFile(String prefix, String suffix)
        throws IOException {

        File tempFile = null;
        String tempFilePrefix = prefix;

        if (prefix.length() < 3) {
            // create temp file with prefix longer than three characters
            tempFilePrefix = "asm_" + tempFilePrefix;
        }
        // This is the core temp file creation. If no temp file is created,
        // create a normal one
        tempFile = getCoreTempFile(tempFilePrefix, suffix);
        if (tempFile == null) {
            // Unlike getTempFile(String), this prefix gets no random number; uniqueness comes from
            // File.createTempFile alone.
            tempFile = File.createTempFile(tempFilePrefix, suffix, tempDir);
            fileList.add(tempFile);
        }

        return tempFile;
    }

    /**
     * Removes all the temporary files created by calling this object.
     *
     * <p>Removes all the files which are registered with TempFileManager in its
     * creation and removes it from the TempFileManager.
     */
    public void close() {
        // Iterator.remove allows the list to shrink during the loop. Files that fail to delete
        // stay registered, so a later close() tries them again.
        Iterator<File> flIt = fileList.iterator();
        while (flIt.hasNext()) {
            File file = flIt.next();
            if (file.delete()) {
                flIt.remove();
            }
            else {
                LOGGER.warning(MsgUtil.getMsg(PDFMMsgSet.PDFM_W00005_DOCUMENT_FAILED_TO_DELETE, file.getPath(), "tempFile"));
            }
        }
    }

    /**
     * This method removes the temporary file from file system as well as from
     * TempFileManager.
     *
     * <p><strong>Note:</strong> This method is used to remove a reference to
     * temporary file that was explicitly created by the asm process. Example
     * is the creation of output document stream for the main asm process.</p>
     * @param file temporary file to be removed
     */
    public void deleteFile(File file) {

        // A null file is ignored. If deletion fails, the file stays registered so close() retries
        // it.
        if (file != null) {
            // Remove from file system
            if (file.delete()) {
                // Unlink it from tempfilemanager
                fileList.remove(file);
            }
            else {
                LOGGER.warning(MsgUtil.getMsg(PDFMMsgSet.PDFM_W00005_DOCUMENT_FAILED_TO_DELETE,
                        file.getPath(), "tempFile"));
            }
        }
    }

    /**
     * This method removes the temporary file from TempFileManager.
     *
     * @param file temporary file to be unlinked from TempFileManager
     * @return true if it was successfully removed; false otherwise
     */
    public boolean remove(File file) {
        boolean isRemoved = false;
        if (file != null) {
            // This only unlinks the file; the caller becomes responsible for deleting it.
            isRemoved = fileList.remove(file);
        }
        return isRemoved;
    }

    /**
     * Method to create a core temp file. If one is not found null is returned,
     * and the calling method is supposed to create a temp file.
     * @param prefix
     * @param suffix
     */
    private File getCoreTempFile(String prefix, String suffix) {
        File tempFile = null;

        // Any reflective failure is logged and null is returned, so the caller falls back to local
        // creation. Exceptions thrown inside the custom method arrive as
        // InvocationTargetException.
        if (customTempFileMethod != null) {
            try {
                tempFile = (File) customTempFileMethod.invoke(null, new Object[] {prefix, suffix});
            }
            catch (IllegalArgumentException e) {
                LOGGER.log(Level.WARNING, "Error in core temp file creation");
            }
            catch (IllegalAccessException e) {
                LOGGER.log(Level.WARNING, "Error in core temp file creation");
            }
            catch (InvocationTargetException e) {
                LOGGER.log(Level.WARNING, "Error in core temp file creation");
            }
        }
        return tempFile;
    } 

}
