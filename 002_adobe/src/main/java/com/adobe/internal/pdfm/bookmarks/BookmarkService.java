/*
 * Provides bookmark operations on a PDF handle: export to XML, import from XML, delete all, and
 * sort by target page. The public methods share a pattern: check permissions, acquire the PDF,
 * refuse dynamic XFA forms, do the work, rethrow toolkit failures as BookmarkException, and
 * release the PDF in a finally block. After an import, the outline is scanned to raise the
 * document's minimum PDF version. Sorting flattens the outline into BookMarkHolder wrappers and
 * sorts them. It then rebuilds the top level from copied ancestor nodes and merges adjacent
 * siblings with equal titles to regroup them.
 */
package com.adobe.internal.pdfm.bookmarks;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionOCG;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionRendition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionTransition;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.services.xbm.XBMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <code>BookmarkService</code> represents the bookmark service APIs which can be access programmatically 
 * 
 * 
 */

public class BookmarkService {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BookmarkService.class);
    private static final String CLASS_NAME = "BookmarkService";


    /**
     * This method exports all the bookmarks in an XML to the given output stream.
     * @param doc document handle  .
     * @param outStream stream where the XML representation of the bookmarks will be stored.
     * @exception PDFMException if any error occurs while processing this request and the processing can't continue.
     * @exception IOException if IO error occurs during exporting the bookmarks.
     */
    public void exportBookmarks(PDFMDocHandle doc, OutputStream outStream) throws PDFMException, IOException {
        String methodName = "exportBookmarks";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        try {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(doc);
            // The permission check runs before the PDF is acquired, so a refused export never
            // reads the document.
            pm.assertPermitted(ObjectOperations.BOOKMARK_EXPORT);

            PDFDocument pdfDocument = doc.acquirePDF();
            PDFCatalog catalog = pdfDocument.requireCatalog();

            // If there is no bookmark root, only a notice is logged. The export call below still
            // runs, and the dynamic XFA check is skipped in that case.
            if (catalog.getBookmarkRoot() == null) {
                LOGGER.log(PDFMMsgSet.PDFM_N04002_NO_BOOKMARKS);
            }
            // A check to see if this is a dynamic XFA form.
            else if (FormUtils.isXFADoc(pdfDocument)) {
                // Only a dynamic XFA form is refused. A static XFA form or an ordinary PDF goes on
                // to the export.
                if (XFAService.isDynamic(pdfDocument)) {
                    throw new BookmarkException(MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S04003_BOOKMARKS_DYNAMICXFA_FAILURE, doc.getName()));
                }
            }

            XBMService.exportAllBookmarksToXML(pdfDocument, outStream);
        } catch (PDFException e) {
            // Toolkit failures and permission failures are both rethrown as BookmarkException,
            // with the method name and document name in the message.
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } catch (PDFMPermissionException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc.getName()), e);
        } finally {
            doc.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }


    /**
     * This method imports the bookmarks from the input stream 
     * @param doc document handle  .
     * @param input stream containing the XML representation of the bookmarks.
     * @param title which contains the bookmark title. Used in the XBMService 
     * @param child which specifies the hierarchy structure of bookmarks. Used in the  XBMService 
     * @exception PDFMException if any error occurs while processing this request and the processing can't continue.
     * @exception IOException if IO error occurs during importing the bookmarks. 
     */
    public void importBookmarks(PDFMDocHandle doc, InputStream input, String title, boolean child) throws PDFMException,
            IOException {
        String methodName = "importBookmarks";
        LOGGER.entering(CLASS_NAME, methodName);
        try {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(doc);
            // Both bookmark creation and general document modification must be permitted before
            // anything is read.
            pm.assertPermitted(ObjectOperations.BOOKMARK_CREATE);
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);

            PDFDocument pdfDocument = doc.acquirePDF();
            pdfDocument.requireCatalog();
            // A check to see if this is a dynamic XFA form.
            if (FormUtils.isXFADoc(pdfDocument)) {
                if (XFAService.isDynamic(pdfDocument)) {
                    throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S04002_BOOKMARKS_DYNAMICXFA_FAILURE, doc.getName()));
                }
            }

            // A null or empty title imports the whole XML through importXMLBookmarks. A non-empty
            // title goes to insertChildXMLBookmarks when child is true and to insertXMLBookmarks
            // otherwise.
            if (title == null || title.equals("")) {
                XBMService.importXMLBookmarks(pdfDocument, input);
            } else {
                if (child) {
                    XBMService.insertChildXMLBookmarks(pdfDocument, input, title);
                } else {
                    XBMService.insertXMLBookmarks(pdfDocument, input, title);
                }
            }
            // Runs after the import so that the version scan sees the imported bookmarks. It
            // acquires the PDF a second time while this method still holds it, and releases that
            // acquisition itself.
            setMinimumVersion(doc);

        } catch (PDFException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } finally {
            doc.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * This method deletes all the bookmarks from a PDF
     * @param doc document handle  .
     * @exception PDFMException if any error occurs while processing this request and the processing can't continue.
     * @exception IOException if an IO error occurs during deleting the bookmarks.
     */
    public void deleteBookmarks(PDFMDocHandle doc) throws PDFMException, IOException {
        String methodName = "deleteBookmarks";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        try {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(doc);
            pm.assertPermitted(ObjectOperations.BOOKMARK_DELETE);
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);
            PDFDocument pdfDoc = doc.acquirePDF();
            PDFCatalog catalog = pdfDoc.requireCatalog();
            // Having no bookmarks is not an error: a notice is logged and the document is left
            // unchanged.
            if (catalog.getBookmarkRoot() == null) {
                LOGGER.log(PDFMMsgSet.PDFM_N04002_NO_BOOKMARKS);
            } else {
                // A check to see if this is a dynamic XFA form.
                if (FormUtils.isXFADoc(pdfDoc)) {
                    if (XFAService.isDynamic(pdfDoc)) {
                        throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S04004_BOOKMARKS_DYNAMICXFA_FAILURE,
                                doc.getName()));
                    }
                }
                // Dropping the root detaches the whole outline tree from the catalog in one step,
                // without visiting the individual bookmarks.
                catalog.setBookmarkRoot(null);
            }
        } catch (PDFException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } catch (PDFMPermissionException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } finally {
            doc.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * This method is used to sort the bookmarks in the PDF
     * @param doc document handle  .
     * @exception PDFMException if any error occurs while processing this request and the processing can't continue.
     * @exception IOException if an IO error occurs during sorting the bookmarks.
     */
    public void sortBookmarks(PDFMDocHandle doc) throws PDFMException, IOException {
        String methodName = "sortBookmarks";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        try {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(doc);
            pm.assertPermitted(ObjectOperations.BOOKMARK_MODIFY);
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);
            PDFDocument pdf = doc.acquirePDF();
            PDFCatalog catalog = pdf.requireCatalog();
            PDFBookmarkRoot bookmarkRoot = catalog.getBookmarkRoot();
            if (bookmarkRoot == null) {
                LOGGER.log(PDFMMsgSet.PDFM_N04002_NO_BOOKMARKS);
            } else {
                // A check to see if this is a dynamic XFA form.
                if (FormUtils.isXFADoc(pdf)) {
                    if (XFAService.isDynamic(pdf)) {
                        throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S04005_BOOKMARKS_DYNAMICXFA_FAILURE,
                                doc.getName()));
                    }
                }
                // Sorting takes four steps. First, flatten every bookmark in pre-order. Second,
                // sort by target page. Third, rebuild the top level so that each bookmark sits as
                // a leaf under fresh copies of its former ancestors. Fourth, merge adjacent
                // siblings with equal titles level by level so those copies regroup.
                PDFBookmark currentKid = bookmarkRoot.getFirstKid();
                List<BookMarkHolder> bookmarkList = new ArrayList<BookMarkHolder>();
                buildBookmarksList(currentKid, bookmarkList);
                // Collections.sort is stable, so bookmarks on the same page, or whose page could
                // not be read, keep their pre-order position.
                Collections.sort(bookmarkList);
                prepareBookmarkStructure(bookmarkRoot, bookmarkList);
                mergeBookmarkItems(bookmarkRoot);
            }
        } catch (PDFException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } catch (PDFMPermissionException e) {
            throw new BookmarkException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, doc
                    .getName()), e);
        } finally {
            doc.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    private void setMinimumVersion(PDFMDocHandle doc) throws PDFMException, IOException {
        // Starts from 1.3 as the floor for an imported outline. The walk then asks for higher
        // versions when it finds features that need them.
        doc.setMinimumVersion(PDFVersion.v1_3);
        PDFDocument pdf = doc.acquirePDF();

        try {
            PDFCatalog catalog = pdf.requireCatalog();
            PDFBookmarkRoot bookmarkRoot = catalog.getBookmarkRoot();
            PDFBookmark firstKid = bookmarkRoot.getFirstKid();

            setMinimumVersionWalk(doc, firstKid);
        } catch (PDFException e) {
            throw new BookmarkException(e);
        } finally {
            doc.releasePDF();
        }
    }

    /**
     * Depth-first walk that visits a bookmark, then its first kid's subtree, then its next
     * sibling. Recursion depth grows with both nesting and the length of sibling chains. Color or
     * styles ask for 1.4; an OCG, rendition or transition action asks for 1.5; a GoTo3DView
     * subtype asks for 1.6.
     */
    private void setMinimumVersionWalk(PDFMDocHandle doc, PDFBookmark bookmark) throws BookmarkException {
        if (bookmark != null) {
            try {
                if (bookmark.hasColor() || bookmark.hasStyles())
                    doc.setMinimumVersion(PDFVersion.v1_4);

                PDFAction action = bookmark.getAction();
                if (action != null) {
                    if (action instanceof PDFActionOCG || action instanceof PDFActionRendition
                            || action instanceof PDFActionTransition) {
                        doc.setMinimumVersion(PDFVersion.v1_5);
                    } else {
                        ASName asGoTo3DView = ASName.create("GoTo3DView");
                        if (action.getSubtype() == asGoTo3DView)
                            doc.setMinimumVersion(PDFVersion.v1_6);
                    }
                }

                setMinimumVersionWalk(doc, (PDFBookmark) bookmark.getFirstKid());
                setMinimumVersionWalk(doc, (PDFBookmark) bookmark.getNext());
            } catch (PDFException e) {
                throw new BookmarkException(e);
            }
        }
    }

    /**
     * Works one level at a time. It first collapses each run of adjacent kids with equal titles
     * into the run's first member, then recurses into each remaining kid so that merged child
     * lists are merged too. A node with no kids returns at once, which ends the recursion.
     */
    private static void mergeBookmarkItems(PDFBookmarkNode bookmarkRoot) throws BookmarkException {
        try {
            PDFBookmark currentKid = (PDFBookmark) bookmarkRoot.getFirstKid();
            if (currentKid == null) {
                return;
            }
            currentKid = setNextItems(currentKid);
            // setNextItems returns the last node of the run it merged. That node's next link still
            // points past the run, so the loop resumes at the following sibling.
            while (currentKid.getNext() != null) {
                currentKid = setNextItems((PDFBookmark) currentKid.getNext());
            }

            // This second pass walks the chain after merging, so it visits only the first member
            // of each run.
            for (PDFBookmark first = (PDFBookmark) bookmarkRoot.getFirstKid(); first != null; first = (PDFBookmark) first
                    .getNext()) {

                mergeBookmarkItems(first);

            }
        } catch (Exception e) {
            throw new BookmarkException(e);
        }
    }

    /**
     * Keeps the first node of a run and absorbs each following sibling with the same title. An
     * absorbed node's kid chain is appended after the keeper's last kid, or becomes the keeper's
     * kids if it has none. The keeper is then linked to the first sibling after the run. For
     * example, siblings A(kids x), A(kids y), C become A(kids x, y), C, and the second A is
     * returned.
     */
    private static PDFBookmark setNextItems(PDFBookmark currentKid) throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException {
        PDFBookmark bookmark = currentKid;
        while ((currentKid.getNext() != null)
                && (((PDFBookmark) currentKid.getNext()).getTitle().equals(currentKid.getTitle()))) {

            if (((PDFBookmark) currentKid.getNext()).getFirstKid() != null) {
                PDFBookmark firstKid = (PDFBookmark) bookmark.getFirstKid();
                if (firstKid != null) {
                    while (firstKid.getNext() != null) {
                        firstKid = (PDFBookmark) firstKid.getNext();
                    }
                    // The link is set in both directions so the kid chain can be walked by next
                    // and by previous.
                    firstKid.setNext(((PDFBookmark) currentKid.getNext()).getFirstKid());
                    ((PDFBookmark) ((PDFBookmark) currentKid.getNext()).getFirstKid()).setPrevious(firstKid);
                } else {
                    bookmark.setFirst(((PDFBookmark) currentKid.getNext()).getFirstKid());
                }
            }
            currentKid = (PDFBookmark) currentKid.getNext();
        }

        // Links the keeper past every absorbed node, which removes those nodes from the sibling
        // chain.
        bookmark.setNext(currentKid.getNext());
        if (currentKid.getNext() != null) {
            ((PDFBookmark) currentKid.getNext()).setPrevious(bookmark);
        }

        return currentKid;
    }

    /**
     * Pre-order flattening: adds the bookmark, then its whole kid subtree, then its following
     * siblings. For A(kid B), C the list is A, B, C. currentKid must be non-null, and recursion
     * depth can reach the total number of bookmarks visited.
     */
    private static void buildBookmarksList(PDFBookmark currentKid, List<BookMarkHolder> bookmarkList)
            throws PDFInvalidDocumentException, PDFIOException, PDFSecurityException {

        bookmarkList.add(new BookMarkHolder(currentKid));
        PDFBookmark current = currentKid;
        if (currentKid.getFirstKid() != null) {
            currentKid = (PDFBookmark) currentKid.getFirstKid();
            buildBookmarksList(currentKid, bookmarkList);
        }

        if (current.getNext() != null) {
            buildBookmarksList((PDFBookmark) current.getNext(), bookmarkList);
        }
    }

    /**
     * Rebuilds the top level from the sorted list. Each bookmark loses its kids and next link and
     * is hung under a new chain of copies of its former ancestors. The top of that chain is
     * appended to the root's sibling list in sorted order. For example, A(page 3, kid B on page 1)
     * and C(page 2) sort to B, C, A and give copy-of-A(kid B), C, A. The list must be non-empty,
     * because the first element is taken without a hasNext check.
     */
    private static void prepareBookmarkStructure(PDFBookmarkRoot bookmarkRoot, List<BookMarkHolder> bookmarkList)
            throws PDFInvalidDocumentException, PDFIOException, PDFSecurityException, BookmarkException {

        Iterator iter = bookmarkList.iterator();
        PDFBookmark prevNode = ((BookMarkHolder) iter.next()).getBookmarkNode();
        cloneBookmark(prevNode, null);
        // Removing First detaches the bookmark's old kids. Each kid is in the list itself and gets
        // its own placement.
        prevNode.removeValue(ASName.k_First);
        prevNode.removeValue(ASName.k_Next);

        // The climb follows the parent links that cloneBookmark just set. It ends at the new
        // top-level copy, or at the bookmark itself if that was already top-level.
        while (!(prevNode.getParent() instanceof PDFBookmarkRoot)) {
            prevNode = (PDFBookmark) prevNode.getParent();
        }
        bookmarkRoot.setFirst(prevNode);

        prevNode.setPrevious(null);

        while (iter.hasNext()) {

            PDFBookmark currentNode = ((BookMarkHolder) iter.next()).getBookmarkNode();

            cloneBookmark(currentNode, null);

            currentNode.removeValue(ASName.k_First);
            currentNode.removeValue(ASName.k_Next);

            while (!(currentNode.getParent() instanceof PDFBookmarkRoot)) {
                currentNode = (PDFBookmark) currentNode.getParent();
            }

            prevNode.setNext(currentNode);
            currentNode.setPrevious(prevNode);

            prevNode = currentNode;

        }
        // Ends the rebuilt chain and records its tail, the top of the last bookmark placed, as the
        // root's last kid.
        prevNode.setNext(null);
        bookmarkRoot.setLast(prevNode);
    }

    /**
     * Sets the bookmark's parent to a fresh copy of its old parent. The copy has the same title
     * and no action or destination, and its only kid is the bookmark (or parentClone on recursive
     * calls). It repeats one level up until it reaches an ancestor that sits directly under the
     * root, and attaches that ancestor's copy to the root. A top-level bookmark is left untouched.
     */
    private static void cloneBookmark(PDFBookmark bookmark, PDFBookmark parentClone) throws BookmarkException {

        PDFBookmark clone = null;

        try {
            if (bookmark.getParent() instanceof PDFBookmarkRoot) {
                return;
            }
            PDFBookmark parent = (PDFBookmark) bookmark.getParent();

            clone = PDFBookmark.newInstance(bookmark.getPDFDocument(), parent.getTitle());

            clone.removeValue(ASName.k_Action);
            if (clone.hasColor())
                clone.setColor(parent.getColor()[0], parent.getColor()[1], parent.getColor()[2]);

            clone.removeValue(ASName.k_Dest);

            clone.setStructureElement(parent.getStructureElement());

            if (clone.hasStyles())
                clone.setStyles(parent.getStyles());

            // On the first call the chain starts at the bookmark itself. On recursive calls
            // parentClone is the copy just made one level down.
            if (parentClone == null) {
                parentClone = bookmark;
            }

            clone.setFirst(parentClone);
            parentClone.setParent(clone);

            // Stops when the original parent is top-level, so the outermost copy becomes a direct
            // kid of the root.
            if (parent.getParent() instanceof PDFBookmarkRoot) {
                clone.setParent(parent.getParent());
            } else {
                cloneBookmark(parent, clone);
            }
        } catch (Exception e) {
            throw new BookmarkException(e);
        }

    }

}
