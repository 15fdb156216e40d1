package com.adobe.internal.pdfm.docbuilder.output;

import com.adobe.internal.pdfm.Handle;

import java.io.Serializable;

/**
 * Settings object for XFA conversion.
 * <p>
 * <PRE>
 * tagged: 
 * true	Create a PDF that includes tagging information.
 * false (default)	Do not create tagging information.
 *                    
 * renderAtClient: the condition applied when deciding to render 
 * the document. Default is "auto".
 * 
 * ignoreRenderCache: default is true.
 * 
 * retainSignatureFields: default is "None".
 * 
 * </PRE>
 * 
 * The following members can be initialized: 
 * <br>
 * <PRE>
 * Name                         Current         Initialize               
 * -------------------------------------        ---------------------
 * tagged                       boolean         setTagged(boolean value)
 * renderAtClient               String          setRenderAtClient(String) 
 * </PRE>
 */
public class XFAConversionSettings implements Serializable {

    /**
     * Serialization version; the fields below make up the serialized form.
     */
    static final long serialVersionUID = 1L;
	
    private boolean tagged = false;
	/**
	 * Defaults: untagged, renderAtClient "auto", render cache ignored, retainSignatureFields
	 * "None", no XCI handle.
	 */
	private String renderAtClient = "auto";
	private boolean ignoreRenderCache = true;
	private String retainSignatureFields = "None";
    /**
     * Kept as a Handle, not a copy, so it is shared with whoever set it.
     */
    private Handle  xciDocHandle;
		
	/**
	 * Default constructor.
	 */
    public XFAConversionSettings() {
    	
    }

	
	/**
	 * Copy constructor.
	 * @param settings the instance to copy.
	 */
	public XFAConversionSettings(XFAConversionSettings settings) {
		// Copies every field through the setters; settings must not be null. The XCI handle
		// reference is shared, not duplicated.
		this.setTagged(settings.isTagged());
		this.setRenderAtClient(settings.getRenderAtClient());
		this.setIgnoreRenderCache(settings.isIgnoreRenderCache());
		this.setRetainSignatureFields(settings.getRetainSignatureFields());
		this.setXciDocHandle(settings.getXciDocHandle());
	}

    
	@Override
	public String toString() {
		// Shows only tagged and renderAtClient; the other fields are left out of the text.
		return "{XFAConversionSettings"
			+ " tagged="
			+ isTagged()
			+ " renderAtClient="
			+ getRenderAtClient()
			+ "}";
	}
    
	/**
	 * @return the tagged
	 */
	public boolean isTagged() {
		return tagged;
	}

	/**
	 * @param tagged the tagged to set
	 */
	public void setTagged(boolean tagged) {
		this.tagged = tagged;
	}

	/**
	 * @return the renderAtClient
	 */
	public String getRenderAtClient() {
		return renderAtClient;
	}

	/**
	 * @param renderAtClient the renderAtClient to set
	 */
	public void setRenderAtClient(String renderAtClient) {
		this.renderAtClient = renderAtClient;
	}

	/**
	 * @return the ignoreRenderCache
	 */
	public boolean isIgnoreRenderCache() {
		return ignoreRenderCache;
	}
	
	/**
	 * @param ignoreRenderCache the ignoreRenderCache to set
	 */
	public void setIgnoreRenderCache(boolean ignoreRenderCache) {
		this.ignoreRenderCache = ignoreRenderCache;
	}

	/**
	 * @return the retainSignatureFields
	 */
	public String getRetainSignatureFields() {
		return retainSignatureFields;
	}

	/**
	 * @param retainSignatureFields the retainSignatureFields to set
	 */
	public void setRetainSignatureFields(String retainSignatureFields) {
		this.retainSignatureFields = retainSignatureFields;
	}
    /**
     * @return the xciDocHandle
     */
    public Handle  getXciDocHandle() {
        return xciDocHandle;
    }

    /**
     * @param xciDocHandle the xciDocHandle to set
     */
    public void setXciDocHandle(Handle  xciDocHandle) {
        this.xciDocHandle = xciDocHandle;
    }
}
