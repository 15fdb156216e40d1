package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionResourcesTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Template of PDF Portfolio package.</p>
 * 
 */
public class PortfolioTemplate {
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PortfolioTemplate.class);    
    
    /**
     * These keys name the welcome page and header models in the collection resource tree, and
     * copyResources filters on them.
     */
    public static final String WELCOMEPAGE_NAMEKEY = "welcome/model.xml";
    public static final ASString WELCOMEPAGE_ASSTRING = new ASString("welcome/model.xml");
    public static final String HEADER_NAMEKEY = "header/model.xml";
    public static final ASString HEADER_ASSTRING
		= new ASString(HEADER_NAMEKEY);
    /**
     * Marker key meaning both the header and the welcome page models are taken from a template
     * PDF.
     */
    public static final String BOTH_TEMPLATES ="both templates";
    
    /** Template document handle. */
    private Handle doc = null;
    
    /** 
     * Name key of the template. 
     * Either "welcome/model.xml", "header/model.xml" or "both templates"
     */
    private String nameKey = null;
    
    /** collection of the resources used by template */
    private Map<String,Handle> resources = new LinkedHashMap<String,Handle>();
    
    /**
     * Constructs a new PortfolioTemplate with given pdf, serving as both header and welcome page.
     * 
     * @param doc the header or welcome page PDF.
     */
    public PortfolioTemplate(Handle doc) {
        this.doc = doc;
        this.nameKey = BOTH_TEMPLATES;
    }

    /**
     * Constructs a PortfolioTemplate object with the header/welcomepage
     * handle,namekey and its resources.
     * 
     * @param doc the header or welcome page PDF.
     * @param nameKey the name key of the header/welcome page
     * @param resources the resources for the given template
     */
    public PortfolioTemplate(Handle doc, String nameKey, Map<String,Handle> resources) {
        this.doc = doc;
        this.nameKey = nameKey;
        this.resources.clear();
        this.resources.putAll(resources);
    }
    
    /**
     * Embeds a header/welcome page to the given hybrid package/compact/template.
     * 
     * @param pdfHandle the PDF to be embedded the template. This is the handle to the NetCollection PDF to which
     * the template objects are to be added.
     * @param collection PortfolioCollection of document. The collection object is also updated with
     *  the template as a result of this call.
     * @throws PDFMException PDFM cannot handle the operation
     * @throws IOException An I/O error occurred while embedding the template.
     */
    public void embedTemplate(PDFMDocHandle pdfHandle, PDFPortableCollection collection)
        throws PDFMException, IOException {
    	// A null collection is a no-op; nothing is acquired.
    	if(collection == null) {
    		return;
    	}

        PDFDocument pdf = null;
        try {
            pdf = pdfHandle.acquirePDF();

            PDFCollectionResourcesTree resTree = collection.getResources();
            if (resTree == null) {
                resTree = PDFCollectionResourcesTree.newInstance(pdf);
                // The new tree is attached to the collection at once, so the stream path below
                // adds entries to the collection's own tree.
                collection.setResources(resTree);
            }
            
            Map<String,Handle> template = new HashMap<String,Handle>();
                        
            if (getDoc() instanceof PDFMDocHandle) {
                // For a template PDF the name key selects which models are copied; "both
                // templates" copies both.
                boolean includeHeader = getNameKey().equals(HEADER_NAMEKEY) || getNameKey().equals(BOTH_TEMPLATES);
                boolean includeWelcomepage = getNameKey().equals(WELCOMEPAGE_NAMEKEY) || getNameKey().equals(BOTH_TEMPLATES);
                // Other resources in the template PDF are copied regardless of the name key; the
                // template's extra resources are applied after them.
                PortfolioResource.copyResources(pdfHandle, collection, (PDFMDocHandle)getDoc(), includeHeader, includeWelcomepage, getResources());
                
            } else { 
                // A non-PDF template is stored under its name key. Extra resources added next
                // replace it if one uses the same key.
                if (getNameKey().equals(BOTH_TEMPLATES)) {
                    // One source serves as both models.
                    template.put(HEADER_NAMEKEY, getDoc());
                    template.put(WELCOMEPAGE_NAMEKEY, getDoc());
                } else {
                    template.put(getNameKey(), getDoc());
                }
                template.putAll(getResources());
               
                PortfolioResource.updateResources(pdfHandle, resTree,  template, false);
            }          
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, pdfHandle.getDisplayName()), e);
        } finally {
            if (pdf != null) {
                pdfHandle.releasePDF();
            }
        }
    }
    
    /** @return the template document handle. */
    public Handle getDoc() {
        return doc;
    }
    
    /** 
     * @return the template name key "welcome/model.xml", "header/model.xml" or "both templates".
     */
    public String getNameKey() {
        return nameKey;
    }
    
    /** 
     * Gets template's resources.
     * 
     * @return template's resources
     */
    public Map<String,Handle> getResources() {
        return resources;
    }
}
