package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.pdf.LinkAlias;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.assembly.AssemblyIncludeOptions;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A SourceSegment represents one input PDF of a result or pdf group.
 */
public class SourceSegment extends Segment {

    /**
     * The DDX PDF source node associated with this PDF source representation.
     */
    private PDFSource pdfSource = null;

    /**
     * Constructor.  This class represents a PDF source within the DDX.
     *
     * @param pdf the DDX PDF definition node
     */
    public SourceSegment(final PDFSource pdf) {
        super(pdf);
        pdfSource = pdf;
    }

    /**
     * Adds this PDF source to the list of documents to assembly.
     *
     * @param components is a List of ComponentDocument Objects
     * @throws DDXMException if an error occurs in operation.
     * @throws IOException is thrown for IOException occurred inside.
     */
    public void addDocumentsForAssembly(final List components)
        throws DDXMException, IOException {
        // The base-document flag goes only to the first input document, so one source never
        // produces two base components.
        boolean firstPDF = true;
        try {
            if(pdfSource.getBluePrint().isAssembled()){
                PDFMDocHandle handle = (PDFMDocHandle)pdfSource.getBluePrint().getDocHandle();
                // This handle has no null check. An assembled source blueprint must already have a
                // doc handle at this point.
                handle.setUnsignCertifyingSig(pdfSource.getUnsignCertifyingSig());
                ComponentDocument component = new ComponentDocument(handle);
                component.setBaseDocument(isBaseDocument());
                component.setStripXFA(getContext().isStripXFA());
                component.setFlattenForm(getContext().isFlattenForms());
                AssemblyIncludeOptions ao = component.getIncludeOptions();
                ao.setIncludeDocAttachmentsOption(true); // bring in all attachments
                components.add(component);
                getComponents().add(component);
            } else {
                Iterator iter = pdfSource.getOrderedInputDocs().iterator();
                while (iter.hasNext()) {
                    PDFMDocHandle handle = (PDFMDocHandle) iter.next();
                    handle.setUnsignCertifyingSig(pdfSource.getUnsignCertifyingSig());
                    PageSet pageSet = new PageSet(pdfSource.getPages());
                    // A fresh PageSet is built for each input document and stored on the node, so
                    // the node keeps the set from the last document.
                    pdfSource.setPageSet(pageSet);
    
                    // If the named access profile cannot be found, this throws, rather than
                    // opening the document without a password.
                    if (pdfSource.isSetAccess()) {
                        String profileName = pdfSource.getAccess();
                        String password = null;
                        DDX ddx = this.getNode().getDdx();
                        Map accessProfiles =
                            ddx.getProfileDefinitions("PasswordAccessProfile");
                        if (accessProfiles != null) {
                            password = (String) accessProfiles.get(profileName);
                        }
                        if (password == null) {
                            throw new DDXMException(profileName +
                            ": no such access profile");
                        }
                        handle.setPassword(password);
                    }
    
                    ComponentDocument component = new ComponentDocument(handle, pageSet);
                    if (firstPDF){
                        component.setBaseDocument(isBaseDocument());
                        firstPDF = false;
                    } else {
                        component.setBaseDocument(false);
                    }
                    component.setIncludeInTOC(pdfSource.isIncludeInTOC());
                    component.setBookmarkTitle(pdfSource.getBookmarkTitle());
                    component.setTopLevelLayerLabel(pdfSource.getLayerLabel());
                    component.setStripXFA(getContext().isStripXFA());
                    component.setFlattenForm(getContext().isFlattenForms());
                    component.setAlias(this.getLinkAliasList());
                    
                    AssemblyIncludeOptions ao = component.getIncludeOptions();
                    // Document JavaScript is kept unless the context asks to strip it. Only the
                    // base document keeps its attachments.
                    ao.setIncludeDocJSOption(!getContext().isStripJavaScripts());
                    if(isBaseDocument()){
                        ao.setIncludeDocAttachmentsOption(true);
                    } else {
                        ao.setIncludeDocAttachmentsOption(false);
                    }
                    
                    components.add(component);
                    getComponents().add(component);
                }
            }
            
        } catch (PDFMException pdfme) {
            // PDFM failures are wrapped, so callers only have to handle DDXMException and
            // IOException.
            throw new DDXMException(pdfme);
        }
    }
    
    /**
     * Returns a buffer as a string containing this object's members.
     * Should only be used for debugging purposes.
     * @return the String representation
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SourceSegment").append(" ")
        .append(pdfSource).append(" ")
        .append(super.toString());
        return buf.toString();
    }

    /**
     * Compute the page range for this segment.
     * @return the pages range computed
     * @throws PDFMException if an error happened in calling method
     */
    public int initPageRange() throws PDFMException {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        PageRange pages = null;

        // A source with no components gets a null range, and the group code then skips it.
        if (getComponents().size() <= 0) {
            setPageRange(null);
            return 0;
        }

        Iterator itr = getComponents().iterator();
        while (itr.hasNext()) {
            ComponentDocument component = (ComponentDocument) itr.next();
            pages = component.getResultPageRange();
            if (pages != null) {
                if (pages.getStartPage() < min) {
                  min = pages.getStartPage();
                }
                if (pages.getEndPage() > max) {
                  max = pages.getEndPage();
                }
            }
        }
        // If every component has a null result range, this range becomes MAX_VALUE to MIN_VALUE.
        PageRange thePages = new PageRange(min, max);
        setPageRange(thePages);
        return getPageRange().size();
    }

    /**
     * Determines if this source has page labels.
     * @return  labels exist or not
     */
    public boolean initSourceHasPageLabels() {
        setSourceHasPageLabels(false);
        Iterator itr = getComponents().iterator();
        while (itr.hasNext()) {
            ComponentDocument component = (ComponentDocument) itr.next();
            if (component.getHasPageLabels()) {
                setSourceHasPageLabels(true);
                break;
            }
        }
        return isSourceHasPageLabels();
    }

    /**
     * Determines the PDF properties of the object associated with this
     * segment and sets all relevant globals.
     *
     */
    public void initPDFProperties() {
        PDFProperties pdfProps = new PDFProperties();
        Iterator itr = getComponents().iterator();
        while (itr.hasNext()) {
            ComponentDocument component = (ComponentDocument) itr.next();
            // The properties of all components are merged into one object for the segment.
            pdfProps.merge(component.getPDFProperties());
        }
        setPDFProperties(pdfProps);
    }

    /**
     * Release the PDF document associated with this SourceSegment.
     *
     * @throws DocumentException if an error happened during the operation
     * @throws IOException if an error happened during the operation
     */
    public void releasePDF() throws DocumentException, IOException {
        
        // Only an assembled source releases a handle here. Input documents that were not assembled
        // are not released by this method.
        if (pdfSource.getBluePrint().isAssembled()) {
            PDFMDocHandle handle = (PDFMDocHandle) pdfSource.getBluePrint().getDocHandle();
            if (handle != null) {
                handle.releasePDF();
            }
        }
    }

    /**
     * Determines if this source is a base document.
     *
     * @return whether this document is marked as a base document
     */
    public boolean isBaseDocument() {
        return pdfSource.isBaseDocument();
    }

    /**
     * Get the list of alias' for this link.
     *
     * @return list of alias strings, or null if there are none
     */
    private List getLinkAliasList() {
        List aliasList = new LinkedList();

        /*
         * Add all alias'
         */
        List mykids = pdfSource.getChildren();
        Iterator itr = mykids.iterator();
        while (itr.hasNext()) {
            Object theKid = itr.next();
            if (theKid instanceof LinkAlias) {
                LinkAlias linkAlias = (LinkAlias) theKid;
                String aliasStr = linkAlias.getAliasString();
                // aliasList is never null at this point, so this branch does not run.
                if (aliasList == null) {
                  aliasList = new LinkedList();
                }
                aliasList.add(aliasStr);
            }
        }

        // An empty list becomes null, so callers see null when there are no aliases.
        return (aliasList.size() > 0) ? aliasList : null;
    }

    /**
     * Get the PDF source for this segment.
     * @return the PDF source.
     */
    public PDFSource getPDFSource() {
        return this.pdfSource;
    }

}
