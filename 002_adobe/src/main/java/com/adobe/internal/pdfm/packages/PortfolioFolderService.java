/*
 * Manages the folder tree of a PDF portfolio (portable collection) inside the document held by a
 * handle: it looks folders up, creates missing ones and builds their slash paths. newInstance
 * acquires the PDF from the handle, and close releases it and clears the cached root folder, so
 * any call that reads the document has to come before close. getRootFolder only reads and caches
 * an existing root, while procureRootFolder creates the collection and root when they are absent.
 * addFolder and procureFolderWithPathname walk down from the root by name and create the missing
 * segments. FolderIterator walks the whole tree for findFolder's ID lookups, and PDFException is
 * rethrown as PackageException throughout.
 */
package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.ThumbnailContent;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * The constructor is private, so each instance comes from newInstance and is tied to one handle
 * and the PDF it acquired.
 */
public final class PortfolioFolderService {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PortfolioFolderService.class);
    private static final String CLASS_NAME = PortfolioFolderService.class.getName();

    private PDFMDocHandle pdfHandle = null;
    private PDFDocument pdf = null;
    /**
     * Cache of the collection's root folder, filled lazily by getRootFolder or procureRootFolder
     * and cleared by close.
     */
    private PDFCollectionFolder rootFolder = null;
    public static final String ROOTPATH = "";
    /**
     * getPackageFiles returns this same map, so callers add to and read from it directly.
     */
    private HashMap <String, EmbeddedFileDocHolder>packageFiles = new HashMap<String, EmbeddedFileDocHolder>();

    private PortfolioFolderService() {
        super();
    }

    /**
     * The acquirePDF here is paired with the releasePDF in close.
     */
    public static PortfolioFolderService newInstance(PDFMDocHandle pdfHandle)
        throws PDFMException,
               IOException
    {
        PortfolioFolderService folderSvc = new PortfolioFolderService();

        folderSvc.setPdfHandle(pdfHandle);
        folderSvc.setPdf(pdfHandle.acquirePDF());

        return folderSvc;
    }

    /**
     * Runs close when the object is collected; close nulls its fields, so it does nothing further
     * if it was already called.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public void close()
        throws PDFMException,
               IOException
    {
        /* Null out the cached rootFolder; it belongs to the PDF
         * that is about to be released.
         */
        setRootFolder(null);

        // The PDF is released only if one was acquired and not yet released, so a second close
        // neither releases twice nor fails.
        if (getPdfHandle() != null) {
            if (getPdf() != null) {
                getPdfHandle().releasePDF();
                setPdf(null);
            }

            setPdfHandle(null);
        }
    }

    /**
     * Creates the folder named by folder under its parent path, creating any missing parents, and
     * applies the folder's thumbnail only to the requested folder. An existing folder is returned
     * with its thumbnail updated.
     */
    public PDFCollectionFolder addFolder(PortfolioFolder folder)
        throws PDFMException,
               IOException
    {
        String methodName = "addFolder";
        String inParent = folder.getParent();
        String inChild = folder.getName();
        ThumbnailContent thumbnail = folder.getThumbnail();

        String parent = inParent;
        String child = inChild;

        /* It appears they wish to allow mkdir's of
         * "/foo/bar/folderToCreate". So parse the child and if it has
         * components glue them onto the parent path
         */
        String[] ari = PackageUtil.pathToArray(child);
        // A name with several components keeps only its last one as the child; nulling that slot
        // lets arrayToPath rebuild the leading components, which are appended to the parent path.
        if (ari.length > 1) {
            child = ari[ari.length-1];
            ari[ari.length-1] = null;
            parent = parent.concat(PackageUtil.arrayToPath(ari));
        }
        // parentPathAri is tested for null below to mean the folder goes directly under the root;
        // the walk further down is reached only when it is non-null.
        String[] parentPathAri = PackageUtil.pathToArray(parent);
        String[] fullPathAri = PackageUtil.pathToArray(parent + "/" + child);

        try {
            LOGGER.entering(CLASS_NAME, methodName);

            PDFCollectionFolder newFolder = null;
            // Called first so the collection and root exist; otherwise getCollection could return
            // null and the lookups below would fail.
            PDFCollectionFolder curPdfFolder = procureRootFolder();
            PDFPortableCollection collection = getPdf().requireCatalog().getCollection();

            curPdfFolder = collection.getFolder(fullPathAri);
            if (curPdfFolder != null) {
                /* The requested folder path already exists. Lay down
                 * any new thumbnail associated with the folder object
                 * and signal success
                 */
                addThumbnail(curPdfFolder, thumbnail);
                return(curPdfFolder);
            } else if (parentPathAri == null) {
                newFolder = PDFCollectionFolder.newInstance(getRootFolder(), child);
                addThumbnail(newFolder, thumbnail);
                return(newFolder);
            } else {
                // Shortcut when the whole parent path already exists: only the child has to be
                // created.
                curPdfFolder = collection.getFolder(parentPathAri);
                if (curPdfFolder != null) {
                    /* The canonical parent path already exists. go
                     * ahead and lay down the child folder and signal
                     * success
                     */
                    newFolder = PDFCollectionFolder.newInstance(curPdfFolder, child);
                    addThumbnail(newFolder, thumbnail);
                    return(newFolder);
                }
            }

            /* Have to do the work to create the folder(s)
             * necessary. Parse the existing hierarchy looking for a
             * match with the latest part of our parentPathAri. Upon
             * finding one, permute through the rest and create new
             * folders as necessary. Create the requested folder on the
             * end of the parent and signal success
             */
            int lastFoundFolderIndex = -1;
            // Example: parent path [a, b, c] where only root/a/b exists. a matches at index 0 and
            // b at index 1, c is not found, so lastFoundFolderIndex stays 1 and the walk stops at
            // b.
            curPdfFolder = getRootFolder();
            for (int ndx=0; ndx<parentPathAri.length; ++ndx) {
                ArrayList<PDFCollectionFolder> childFolders = curPdfFolder.getChildren();
                Iterator<PDFCollectionFolder> itr = childFolders.iterator();
                while (itr.hasNext()) {
                    PDFCollectionFolder childFolder = itr.next();
                    // Names are matched ignoring case, so an existing "A" is reused for a
                    // requested "a".
                    if (childFolder.getName().equalsIgnoreCase(parentPathAri[ndx])) {
                        curPdfFolder = childFolder;
                        lastFoundFolderIndex = ndx;
                        break;
                    }
                }
                // A segment with no matching child ends the walk, leaving curPdfFolder at the
                // deepest folder found.
                if (lastFoundFolderIndex != ndx) break;
            }

            // Moves from the last matched index to the first missing one: 1 becomes 2 in the
            // example, so only c is created. With no match, -1 becomes 0 and every segment is
            // created under the root.
            ++lastFoundFolderIndex;
            for (int ndx=lastFoundFolderIndex; ndx<parentPathAri.length; ++ndx) {
                curPdfFolder = PDFCollectionFolder.newInstance(curPdfFolder, parentPathAri[ndx]);
                /* We don't lay down a new thumb here because this
                 * wasn't the folder that the caller requested.
                 */
            }

            newFolder = PDFCollectionFolder.newInstance(curPdfFolder, child);
            addThumbnail(newFolder, thumbnail);

            return(newFolder);
        } catch(PDFException e) {
            // Folder-library failures reach callers as PackageException carrying the handle's
            // display name.
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        } finally {
            // Runs on every exit, including the early returns above, so the entry and exit logs
            // stay paired.
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Builds a slash path for folder from its ancestors. Example: for c under root/a/b,
     * getPDFFolderParent(b) yields "/a/b", and appending "/c" gives "/a/b/c"; a folder directly
     * under the root gives "/" plus its name.
     */
    public String getPDFFolderPath(PDFCollectionFolder folder)
        throws PDFMException
    {
        StringBuffer pathStr = new StringBuffer();
        // A null folder gives null rather than a path.
        if (folder == null) return null;
        try{
            pathStr.append(getPDFFolderParent(folder.getParent()));
            if (!pathStr.toString().endsWith("/")) pathStr.append("/");
            pathStr.append(folder.getName());
        } catch(PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }
        return pathStr.toString();
    }

    /**
     * Recursively joins the names of folder's ancestors with "/", stopping at null or at the
     * cached root, whose name never appears in the result.
     */
    private String getPDFFolderParent(PDFCollectionFolder folder)
            throws PDFMException
        {

        try{
            if (folder == null)
            {
                return "";
            }
            // The check is by identity, so it depends on the cached root object being the one the
            // folder's parent chain returns.
            if(folder == getRootFolder())
                return "";

            String parent = getPDFFolderParent(folder.getParent());
            // The root step returns "", so this supplies the leading slash before the first name.
            if (!parent.endsWith("/")) parent = parent.concat("/");

            parent = parent.concat(folder.getName());
            return parent;
        } catch(PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }
    }

    /**
     * Decodes the PDFDocEncoding bytes to a string and resolves it with the string overload.
     */
    public PDFCollectionFolder getPDFFolder(byte[] nameKey)
            throws PDFMException
    {
        String keyStr = null;
        try{
            keyStr =PDFDocEncoding.toUnicodeString(nameKey);
        } catch(PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }

        return getPDFFolder(keyStr);
    }

    /**
     * Two key forms are handled. "<12>" gives pos 3, so "12" is parsed and findFolder(12) is
     * searched. "<>" or an ID of 0 or less gives null, and a non-numeric ID makes parseInt throw
     * NumberFormatException. A key starting with "/" is a file path, and every other key gives
     * null.
     */
    public PDFCollectionFolder getPDFFolder(String nameKey)
        throws PDFMException
    {
        String  keyStr = nameKey;
        int pos;
        PDFCollectionFolder folder = null;

        if (nameKey.startsWith("<"))
        {
            pos = keyStr.indexOf('>');
            if(pos>1)
            {
                keyStr = keyStr.substring(1,pos);
                pos = Integer.parseInt(keyStr);
                if(pos>0)
                    folder = findFolder(pos);
            }
        }
        else if(nameKey.startsWith("/"))
        {
            try{
                PDFPortableCollection collection = getPdf().requireCatalog().getCollection();

                // A document without a portfolio yields null instead of creating one.
                if(collection != null)
                {
                    // File.getParent drops the last component, so the key names a file and the
                    // result is the folder containing it: "/a/b/doc.pdf" looks up folder a/b.
                    String[] parentPathAri = PackageUtil.pathToArray(new File(nameKey).getParent());
                    folder = collection.getFolder(parentPathAri);
                }
            } catch(PDFException e) {
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
            }
        }
        return folder;
    }

    /**
     * Linear search over the whole tree through FolderIterator, returning the first folder whose
     * ID equals id, or null when none does or there is no root.
     */
    public PDFCollectionFolder findFolder(int id)
        throws PDFMException {
        PDFCollectionFolder child;

        try
        {

            Iterator<PDFCollectionFolder> fiter = getFolderIterator();

            while(fiter.hasNext())
            {
                child = fiter.next();
                if(child.getID() == id)
                    return child;
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }
        return null;
    }

    /**
     * Returns the folder at pathname, creating every missing segment with the same walk and index
     * arithmetic as addFolder. It sets no thumbnail and returns the deepest folder rather than a
     * separate child.
     */
    public PDFCollectionFolder procureFolderWithPathname(String pathname)
        throws PDFMException,
               IOException
    {
        PDFCollectionFolder newFolder = null;
        PDFCollectionFolder curPdfFolder = null;
        String[] fullPathAri = PackageUtil.pathToArray(pathname);

        try {
            curPdfFolder = procureRootFolder();
            PDFPortableCollection collection = getPdf().requireCatalog().getCollection();

            curPdfFolder = collection.getFolder(fullPathAri);
            if (curPdfFolder != null) {
                return(curPdfFolder);
            }

            /* Have to do the work to create the folder(s)
             * necessary. Parse the existing hierarchy looking for a
             * match with the latest part of our fullPathAri. Upon
             * finding one, permute through the rest and create new
             * folders as necessary.
             */
            int lastFoundFolderIndex = -1;
            // Matching again ignores case, and the walk stops at the first segment with no
            // matching child.
            curPdfFolder = getRootFolder();
            for (int ndx=0; ndx<fullPathAri.length; ++ndx) {
                ArrayList<PDFCollectionFolder> childFolders = curPdfFolder.getChildren();
                Iterator<PDFCollectionFolder> itr = childFolders.iterator();
                while (itr.hasNext()) {
                    PDFCollectionFolder childFolder = itr.next();
                    if (childFolder.getName().equalsIgnoreCase(fullPathAri[ndx])) {
                        curPdfFolder = childFolder;
                        lastFoundFolderIndex = ndx;
                        break;
                    }
                }
                if (lastFoundFolderIndex != ndx) break;
            }

            // Advances to the first missing segment; each new folder becomes the parent of the
            // next, so the last one created is the requested folder.
            ++lastFoundFolderIndex;
            for (int ndx=lastFoundFolderIndex; ndx<fullPathAri.length; ++ndx) {
                curPdfFolder = PDFCollectionFolder.newInstance(curPdfFolder, fullPathAri[ndx]);
            }

            newFolder = curPdfFolder;
            return(newFolder);
        } catch(PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }
    }

    /**
     * Replaces the cached root; close passes null so a released document's folder is not reused.
     */
    public void setRootFolder(PDFCollectionFolder rootFolder)
    {
        this.rootFolder = rootFolder;
    }

    /**
     * Never creates anything: without a collection it returns null and leaves the cache empty, so
     * a later call looks again.
     */
    public PDFCollectionFolder getRootFolder()
            throws PDFMException
    {
        if (rootFolder != null)
        {
            return rootFolder;
        }
        try {
                PDFPortableCollection collection = getPdf().requireCatalog().getCollection();
                if (collection == null)
                    rootFolder =  null;
                else
                    rootFolder = collection.getRootFolder();
            } catch (PDFException e) {
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
            }
        return rootFolder;
    }

    /**
     * Like getRootFolder, but adds a collection to the catalog and a root named "root" when they
     * are missing, and raises the handle's minimum PDF version to v1_7_e3.
     */
    public PDFCollectionFolder procureRootFolder()
        throws PDFMException,
               IOException
    {
        // When the root is already cached it returns early, so the version is raised only by a
        // call that finds the cache empty.
        if (rootFolder != null) {
            return(rootFolder);
        }

        try {
            PDFPortableCollection collection = getPdf().requireCatalog().getCollection();

            if (collection == null) {
                collection = PDFPortableCollection.newInstance(getPdf());
                getPdf().requireCatalog().setCollection(collection);
            }

            rootFolder = collection.getRootFolder();
            if (rootFolder == null) {
                rootFolder = collection.setRootFolder("root");
            }

            getPdfHandle().setMinimumVersion(PDFVersion.v1_7_e3);

            return(rootFolder);
        } catch(PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
        }
    }


    /**
     * Returns the map of package files held by this service.
     */
    public Map <String, EmbeddedFileDocHolder> getPackageFiles()
     {
         return packageFiles;
    }

    /**
     * A null thumbnail leaves the folder unchanged; otherwise its XObject is built against this
     * service's handle and set as the folder's thumb.
     */
    public void addThumbnail(PDFCollectionFolder folder, ThumbnailContent thumbnail)
        throws PDFException,
               DocumentException,
               IOException
    {
        if (thumbnail != null) {
           folder.setThumb(thumbnail.getXobject(getPdfHandle()));
        }
    }


    public PDFMDocHandle getPdfHandle()
    {
        return pdfHandle;
    }

    private void setPdfHandle(PDFMDocHandle pdfHandle)
    {
        this.pdfHandle = pdfHandle;
    }

    /**
     * Null after close, so methods that read the document must not be called after it.
     */
    private PDFDocument getPdf()
    {
        return pdf;
    }

    private void setPdf(PDFDocument pdf)
    {
        this.pdf = pdf;
    }

    /**
     * Each call gives a fresh traversal that starts at the root at that moment.
     */
    public Iterator<PDFCollectionFolder> getFolderIterator()
        throws PDFMException
   {
       return new FolderIterator();
   }

   /**
    * Stack-based walk over the first-child and next-sibling links, returning each folder reachable
    * from the root once. Because the sibling is pushed after the child it is popped first, so the
    * order is not plain depth-first preorder.
    */
   class FolderIterator implements Iterator<PDFCollectionFolder> {

       private Stack<PDFCollectionFolder> folders = new Stack<PDFCollectionFolder>();

       public FolderIterator()
           throws PDFMException
       {
           // Uses getRootFolder rather than procureRootFolder, so a document without a portfolio
           // gives an empty iterator and is not modified.
           PDFCollectionFolder rf = getRootFolder();

           try {
               if (rf != null) {
                   folders.push(rf);
               }
           } catch (PDFException e) {
               throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, getPdfHandle().getDisplayName()), e);
           }
       }

       /*
        * (non-Javadoc)
        * @see java.util.Iterator#remove()
        */
       @Override
       public void remove() {
           // Removal is not supported; the iterator only reads the tree.
           throw new UnsupportedOperationException();
       }

       /*
        * (non-Javadoc)
        * @see java.util.Iterator#hasNext()
        */
       @Override
       public boolean hasNext() {
           return !folders.empty();
       }

       /*
        * (non-Javadoc)
        * @see java.util.Iterator#next()
        */
       @Override
       public PDFCollectionFolder next() {
           PDFCollectionFolder folder = null;

           if (!hasNext()) {
               // Calling next on an empty stack is an error, as the Iterator contract requires.
               throw new NoSuchElementException("Ran out of folders!");
           }

           try {
               folder = folders.pop();

               if (folder.getChild() != null)
               {
                   folders.push(folder.getChild());
               }
               if (folder.getNext() != null)
               {
                   folders.push(folder.getNext());
               }
           } catch (PDFException e) {
               // Iterator.next cannot declare checked exceptions, so PDFException is wrapped in an
               // unchecked RuntimeException here.
               throw new RuntimeException(e);
           }

           return folder;
       }
   }

}
