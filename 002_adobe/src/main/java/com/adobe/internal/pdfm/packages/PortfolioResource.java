/*
 * Copies named resource streams into the resources tree of a portfolio collection in a destination
 * PDF. copyResources walks the source PDF's collection resources, skips the header or welcome page
 * model when its flag is off, copies each remaining entry through copyResourceFromPDF, then merges
 * in extra resources through updateResources before it attaches the tree to the collection.
 * updateResources turns input-stream handles into new streams directly, and for document handles
 * copies the entry with the same name from that PDF's collection or navigator resources. Every
 * acquirePDF or acquireInputStream here is paired with a release in a finally block, and a name
 * that already exists is replaced rather than added twice.
 */
package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionResourcesTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Resource of PDF Portfolio package.
 */
//TODO: Separte copy and update resources into separate classes
public final class PortfolioResource {

    /**
     * Only static helpers are offered, so no instance can be created.
     */
    private PortfolioResource() {
    }

    /**
     * Copies resources .
     * 
     * @param destHandle the dest handle
     * @param destCollection the dest collection
     * @param srcHandle the source handle
     * @param includeHeader set <code>true</code> if want to copy Portfolio header.
     * @param includeWelcomepage set <code>true</code> if want to copy Portfolio welcome page.
     * @param resources additional resources
     * @throws PDFMException if error occur
     * @throws IOException if error occur
     */
    public static void copyResources(PDFMDocHandle destHandle, PDFPortableCollection destCollection,
            PDFMDocHandle srcHandle,
            boolean includeHeader, boolean includeWelcomepage, Map<String,Handle> resources) 
        throws PDFMException, IOException {
        
        // With no destination there is nowhere to copy to, so the method returns before acquiring
        // any PDF.
        if ((destHandle == null) || (destCollection == null)) {
            return;
        }

        PDFDocument destPdf = null;
        PDFCollectionResourcesTree destResTree = null;
        PDFDocument srcPdf = null;
        PDFPortableCollection srcCollection = null;
        PDFCollectionResourcesTree srcResTree = null;
        
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        
        try {
            destPdf = destHandle.acquirePDF();

            // The source handle is optional; when it is null, only the additional resources map is
            // written into the destination.
            if (srcHandle != null) {
                srcPdf = srcHandle.acquirePDF();

                srcCollection = srcPdf.requireCatalog().getCollection();
                if (srcCollection != null) {
                    srcResTree = srcCollection.getResources();
                }
            }

            // A missing tree is created here, but the collection only refers to it once the
            // setResources call below runs.
            destResTree = destCollection.getResources();
            if (destResTree == null) {
                destResTree = PDFCollectionResourcesTree.newInstance(destPdf);
            }

            if ((srcResTree != null) && (!srcResTree.isEmpty())) {
                Iterator itr = srcResTree.keyIterator();
                while (itr.hasNext()) {
                    ASString asNameKey = (ASString) itr.next();
                    String nameKey = asNameKey.asString();
                    boolean doCopy = true;
                    // Only the two model keys are filtered by the flags; every other key is
                    // copied. For example, with includeHeader false and includeWelcomepage true,
                    // "header/model.xml" is skipped while "welcome/model.xml" and all other keys
                    // are copied.
                    if (nameKey.equals(PortfolioTemplate.WELCOMEPAGE_NAMEKEY) && !includeWelcomepage) {
                        doCopy = false;
                    } else if (nameKey.equals(PortfolioTemplate.HEADER_NAMEKEY) && !includeHeader) {
                        doCopy = false;
                    }
                    if (doCopy) {
                        copyResourceFromPDF(asNameKey, destPdf, destResTree, srcResTree);
                    }
                }
            }

            // Update the destination pdf's resTree with additional resources.
            updateResources(destHandle, destResTree, resources, false);
            // This runs after updateResources, so the attached tree holds both the copied source
            // entries and the additional resources, and a newly created tree gets attached too.
            destCollection.setResources(destResTree);
        } catch (PDFException e) {
            // The error names the source document whenever there is one, even if the failure came
            // from the destination side.
            PDFMDocHandle errHandle = (srcHandle != null) ? srcHandle : destHandle;
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, errHandle.getDisplayName()), e);
        } catch (SAXException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, destHandle.getDisplayName()), e);
        } finally {
            // Only PDFs that were actually acquired are released; updateResources acquires and
            // releases the destination again on its own.
            if (destPdf != null) {
                destHandle.releasePDF();
            }

            if (srcPdf != null) {
                srcHandle.releasePDF();
            }
        }
    }
 
    
    /**
     * Adds the given resources as entries on the given resTree.
     * 
     * @param destHandle the dest handle
     * @param destResTree the dest res tree
     * @param resources the resources to be added
     * @param isNavResource the is nav resource
     * @throws PDFMException if error occur
     * @throws IOException if error occur
     */
    public static void updateResources(PDFMDocHandle destHandle, 
        PDFCollectionResourcesTree destResTree,
        Map<String,Handle> resources, boolean isNavResource) 
        throws PDFMException, IOException {
        // A null tree or an empty map returns before the destination is acquired, so nothing has
        // to be released.
        if (destResTree == null) {
            return;
        }

        if ((resources == null) || (resources.size() == 0)) {
            return;
        }

        PDFDocument destPdf = null;

        try {
            destPdf = destHandle.acquirePDF();

            Iterator<Map.Entry<String,Handle>> itr = resources.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String,Handle> entry = itr.next();
                // The map key becomes the name in the tree, such as "header/model.xml" from
                // PortfolioTemplate.
                String iri = entry.getKey();
                ASString asIri = new ASString(iri);
                Handle res = entry.getValue();
                InputStream is = null;

                try {
                    // Handles that are neither an InputStreamHandle nor a PDFMDocHandle match
                    // neither branch and are skipped without an error.
                    if (res instanceof InputStreamHandle) {
                        is = ((InputStreamHandle) res).acquireInputStream();

                        // The raw bytes of the stream become a new stream object owned by the
                        // destination PDF.
                        PDFStream resourceStream = PDFStream.newInstance(destPdf);
                        resourceStream.setStreamData(is);

                        // Only PDFInvalidParameterException leads to a replace; other
                        // PDFExceptions reach the outer catch and stop the whole update.
                        try {
                            destResTree.addEntry(asIri, resourceStream);
                        } catch (PDFInvalidParameterException e) {
                            // Already exists. Replace it.
                            destResTree.replaceEntry(asIri, resourceStream);
                        }
                    } else if (res instanceof PDFMDocHandle) {
                        // For a document handle, the resource is the entry with the same name
                        // inside that PDF's resources tree, not the document itself.
                        PDFDocument srcPdf = null;
                        PDFCollectionResourcesTree srcResTree = null;

                        try {
                            srcPdf = ((PDFMDocHandle) res).acquirePDF();

                            PDFPortableCollection srcCollection = srcPdf.requireCatalog().getCollection();
                            if (srcCollection != null) {
                                // The navigator's own resources tree is read for navigator
                                // resources (PortfolioNavigator passes true), and the collection's
                                // tree otherwise.
                                if (isNavResource) {
                                    PDFCollectionNavigator srcNavigator = srcCollection.getNavigator();
                                    if (srcNavigator != null) {
                                        srcResTree = srcNavigator.getResources();
                                    }
                                } else {
                                    srcResTree = srcCollection.getResources();
                                }
                            }
                            
                            // If the source has no matching tree, or its tree is empty, this entry
                            // is skipped silently.
                            if ((srcResTree != null) && (!srcResTree.isEmpty())) {
                                copyResourceFromPDF(asIri, destPdf, destResTree, srcResTree);
                            } 
                        } finally {
                            // Each per-entry source PDF is released as soon as its entry has been
                            // handled, before the next entry is read.
                            if (srcPdf != null) {
                                ((PDFMDocHandle) res).releasePDF();
                            }
                        }
                    }
                } catch (SAXException e) {
                    // The first failing entry ends the loop; entries added before it stay in the
                    // destination tree.
                    throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, destHandle.getDisplayName()), e);
                } finally {
                    // The stream is only set in the InputStreamHandle branch, so the cast matches
                    // the handle that acquired it.
                    if (is != null) {
                        ((InputStreamHandle) res).releaseInputStream();
                        is = null;
                    }
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, destHandle.getDisplayName()), e);
        } catch (IOException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, destHandle.getDisplayName()), e);
        } finally {
            if (destPdf != null) {
                destHandle.releasePDF();
            }
        }
    }
    
    /**
     * This methods copies a resource from one PDF
     * document to the other PDF document.
     *
     * @param asNameKey the as name key
     * @param destPdf the dest pdf
     * @param destResTree the dest res tree
     * @param srcResTree the src res tree
     * @throws PDFException if error occur
     * @throws SAXException if error occur
     * @throws IOException if error occur
     */
    private static void copyResourceFromPDF(ASString asNameKey, PDFDocument destPdf,
            PDFCollectionResourcesTree destResTree, PDFCollectionResourcesTree srcResTree) 
        throws PDFException, SAXException, IOException {

        // A null or empty name is ignored.
        if (asNameKey == null || asNameKey.toString().length() == 0) {
            return;
        }
        
        // If the name is not in the source, nothing is copied and the destination tree stays
        // unchanged.
        if (srcResTree.getEntry(asNameKey) == null) {
            return;
        }
        
        if (srcResTree == null || destResTree == null || destPdf == null) {
            return;
        }
        
        DataOutputStream dos = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = null;
                       
        // The entry is read as a stream, and its bytes are copied into a new stream created in
        // destPdf, so the destination gets its own object instead of a reference into the source
        // document.
        PDFStream srcPdfStream = (PDFStream) srcResTree.getEntry(asNameKey);
        dos = new DataOutputStream(bos);
        // The whole resource is buffered in memory before being written to the new stream.
        srcPdfStream.getStreamData(dos);
        bis = new ByteArrayInputStream(bos.toByteArray());
        PDFStream destPdfStream = PDFStream.newInstance(destPdf);
        destPdfStream.setStreamData(bis);

        // Here add or replace is chosen by looking the name up first, while updateResources tries
        // to add and falls back on the exception.
        if (destResTree.getEntry(asNameKey) == null) {
            destResTree.addEntry(asNameKey, destPdfStream);
        } else {
            destResTree.replaceEntry(asNameKey, destPdfStream);
        }
        return;
    }

}
