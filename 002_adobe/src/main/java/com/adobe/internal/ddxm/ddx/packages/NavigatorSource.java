package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.NavigatorSourceType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.URLDataService;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Source of navigator content with its resources and strings; resolved documents and collected
 * maps are per-instance state that clones do not share.
 */
public class NavigatorSource 
    extends NavigatorSourceType 
    implements Cloneable, ContextCollectorNode {
    
   
    /** The NavigatorSource document handle. */
    @XmlTransient private Handle doc = null;

    /** Cache of Navigator Resources. */
    @XmlTransient private Map<String, Handle> navResources = new LinkedHashMap<String, Handle>();

    /** Cache of Navigator Strings. */
    private Map<String, String> navStrings = new LinkedHashMap<String, String>();
   
    /** NavigatorSource protocol. */
    private final static String NAVIGATOR_PROTOCOL = "navigator:";

    /**
     * US English until validate replaces it with the environment's default locale.
     */
    private ULocale defaultLocale = ULocale.forLocale(Locale.US);   

    /**
     * Constructor.
     */
    public NavigatorSource() {
        // Default Constructor needed for all DDXM object using 'new'.
    }
    
    /**
     * Constructor.
     */
    public NavigatorSource(Node parent, DDX DDX) {
        setParent(parent);
        setDdx(DDX);
        setDDXElementName("NavigatorSource");
    }
    
    /**
     * Overrides the shallow cloning method on Object.
     * @return a shallow clone object of this object
     * @see Object#clone() 
     */
    public Object clone() throws CloneNotSupportedException {
        NavigatorSource clone = (NavigatorSource)super.clone();
        // The children list is copied so the clone can change its children without affecting this
        // one.
        clone.setChildren(new ArrayList(getChildren()));
        
        // Don't copy doc since it is non-deterministic to be cloned, 
        // and navResources since it is derived from the
        // doc and its internal state.
        clone.doc = null;
        clone.navResources = new LinkedHashMap<String, Handle>();
        clone.navStrings = new LinkedHashMap<String, String>();
        
        return clone;
    }
        
    /**
     * Validates this NavigatorSource instance.
     */
    public void validate() {
    	super.validate();
        if (isSetSource()) {
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }

        setDefaultLocale(ULocale.forLocale(getDdx().getEnvironment().
        		getDefaultLocale()));
    }


    /**
     * Prepares this NavigatorSource instance for execution.
     */
    public void prepare(Context context){
        super.prepare(context);
        if (isSetSource()) {
            String baseDocSrc = null;
            // A navigator source identical to the base document's source is dropped, so the base
            // document is not loaded a second time as a navigator.
            if (getParent() instanceof PDFSource) {
                PDFSource source = (PDFSource)getParent();
                baseDocSrc = source.getSource();
            } else if (getParent() instanceof Portfolio) {
                // Under a Portfolio, the base document is the first PDFSource child of the
                // enclosing PDFResult marked as base document.
                PDFResult parent = (PDFResult) ((Portfolio) getParent()).getParent();
                Iterator itr = parent.getChildren().iterator();
                while (itr.hasNext()) {
                    Object child = Node.convertChild(itr.next());
                    if (child instanceof PDFSource) {
                        PDFSource source = (PDFSource) child;
                        if (source.isBaseDocument()) {
                            baseDocSrc = source.getSource();
                            break;
                        }
                    }
                }
            } 
            // Setting the source to null makes getDocument return null later.
            if (getSource().equals(baseDocSrc)) {
                setSource(null);
            }
        }
    }
    
    /**
     * Collects the navigator resources and strings of the children.
     * @throws IOException the exception thrown
     * @throws PDFMException the exception thrown
     * @throws DDXMException the exception thrown
     */
    public void preExecute() throws DDXMException, PDFMException, IOException {
    	super.preExecute();
        Iterator itr = this.getChildren().iterator();
        while (itr.hasNext()) {
            Object child = Node.convertChild(itr.next());
            if (child instanceof CollectionResource) {
                CollectionResource res = (CollectionResource) child;
                String name = null;
                if (res.isSetSource()) {
                    Handle resource = res.getDocument();
                    // An explicit name wins; otherwise the handle's display name is the key. Equal
                    // keys overwrite, and the later resource is kept.
                    if (res.isSetName()) { // if a name is set use use it. 
                        name = res.getName();
                    } else {
                        name = resource.getDisplayName();
                    } 
                    this.getNavResources().put(name, resource);
                }
            } else if (child instanceof NavigatorString) {
                NavigatorString str = (NavigatorString) child;
                // Equal string names overwrite, and the last NavigatorString is kept.
                this.getNavStrings().put(str.getName(), str.getNavString());
            }
        }
    }
    
    /**
     * Returns the doc handle for this resource
     * @return  the doc handle for this resource
     * @throws DDXMException the exception thrown
     * @throws IOException the exception thrown
     */
    public Handle getDocument() throws DDXMException, IOException {
        
        if (!isSetSource()) {
            return null;
        }
        
        // Resolved once and cached; a document that is neither NAV nor PDF is discarded, so the
        // lookup runs again on the next call.
        if (this.doc == null) {
            this.doc = getPDForInputStreamHandle();
            boolean docOK = FileType.NAV.equals(doc.getContentType()) || FileType.PDF.equals(doc.getContentType());

            if (!docOK) {
                this.doc = null;
            }
        }
        return this.doc;
    }
    
    /**
     * Returns the doc handle for this resource
     * @return  the doc handle for this resource
     * @throws DDXMException the exception thrown
     * @throws IOException the exception thrown
     */
    private Handle getPDForInputStreamHandle() throws DDXMException, IOException {
        if (!isSetSource()) {
            return null;
        }
        
        Handle docHandle = null;
        Exception exception = null;
        try {           
            docHandle = this.getDdx().getCollateralManager().
                getPDFMDocHandle(getSource(), false);
            // A handle whose store is not a PDF is dropped so the input-stream lookup below is
            // tried.
            docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
        	if (! FileType.PDF.equals(docHandle.getContentType())) {
            	docHandle = null;
            }  
        } catch (CollateralNotFoundException e) {
            exception = e;
        } catch (IOException e) {
            exception = e;
        } 
        if (docHandle == null) {
            try {
                //Try to get doc as input stream
                docHandle = this.getDdx().getCollateralManager().
                    getInputStreamHandle(getSource());
                docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
            } catch (CollateralNotFoundException e) {
                exception = e;
            } catch (IOException e) {
                exception = e;
            } 
        }
        // As a last resort a non-URL source is treated as a navigator name and fetched through a
        // navigator URL; failures here are ignored, and the error thrown reports the earlier
        // lookup failure.
        if (docHandle == null && !URLDataService.URL_PATTERN.matcher(getSource()).matches()) {
        		ULocale locale = null;
        		if (this.getContext().isSetTargetLocale()) {
        			locale = this.getContext().getTargetLocale();
        		}
        		
                //Try to get doc as input stream through a navigator URL
                String appSource = createNavigatorURL(getSource(), locale);
                try {
                    docHandle = this.getDdx().getCollateralManager().
                        getInputStreamHandle(appSource);
                    docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
                } catch (CollateralNotFoundException e) {
                } catch (IOException e) {
                } 
            
        }

        if (docHandle == null) {
            if (exception != null) {
                throw new DDXMException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND,
                                   this.source),
                    exception);
            } else {
                throw new DDXMException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND,
                                   this.source));
            }
        }
        return docHandle;
    }
    
    
    /**
     * Create navigator uRL
     * @param navName the navigator name
     * @param locale the locale 
     * @return the url
     */
    private String createNavigatorURL(String navName, ULocale locale) {
        StringBuilder appSource = new StringBuilder(NAVIGATOR_PROTOCOL);
        
        //Append the navigator name
        appSource.append("///");
        appSource.append(navName);
        appSource.append("/");

        //Append language country part
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if ((language != null) && (language.length() > 0)) {
                appSource.append(language);
                if ((country != null) && (country.length() > 0)) {
                    appSource.append("_");
                    appSource.append(country);
                }
                appSource.append("/");
            }
        }

        return appSource.toString();
    }
    
    
    /**
     * Returns the NavResources.
     * @return The navResources
     */
    public Map<String, Handle> getNavResources() {
        return this.navResources;
    }

    /**
     * Get the navigator string collateral
     * @return the navStrings
     */
    public Map<String, String> getNavStrings() {
        return this.navStrings;
    }
  
    /**
     * Provide access to the collector context.
     */
    public Context getContext() {
        return super.getContext();
    }

   
    /**
     * @return Returns the defaultLocale.
     */
    public ULocale getDefaultLocale() {
        return defaultLocale;
    }
    /**
     * @param defaultLocale The defaultLocale to set.
     */
    public void setDefaultLocale(ULocale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }
    
    /**
     * Provides an implementation of the ContextCollectorNode interface.
     */
    public List getChildren() {
        return getResourceOrString();
    }

    /**
     * Sets the Children to the List passed.
     * @param children The new list of children to replace the old children.
     */
    public void setChildren(List children) {
        unsetResourceOrString();
        getResourceOrString().addAll(children);
    }
        
    /** 
     * Returns navigator source string.
     * 
     * @return  navigator source string.
     */
    public String toString() {
        StringBuffer str = new StringBuffer("{NavigatorSource ");
        if (this.isSetSource()) {
            str = str.append(" source=\"" + this.getSource() + "\"");
        }
        if (getNavResources().size() > 0) {
            str = str.append(", " + getNavResources().size() + " Resource(s)");
        }
        if (getNavStrings().size() > 0) {
            str = str.append(", " + getNavStrings().size() + " String(s)");
        }
        str = str.append("}");
        return str.toString();
    }
   
}
