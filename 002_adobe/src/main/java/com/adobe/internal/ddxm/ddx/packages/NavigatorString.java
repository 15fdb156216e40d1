package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NavigatorStringType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.logging.Level;

/**
 * Wrapper around the Java Model class that implements any behavior required
 * for the DDX processing. 
 */
public class NavigatorString extends NavigatorStringType implements Cloneable{

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(NavigatorString.class);
	
    /** The name of the parent DDX element */
    private String parentDDXName = null;

    private String navString = null;
    
    /**
     * Constructor.
     */
    public NavigatorString() {
        // Default Constructor needed for all DDXM object using 'new'.
    }

    /**
     * Constructor.
     */
    public NavigatorString(Node parent, DDX DDX) {
        setParent(parent);
        setDdx(DDX);
        setDDXElementName("String");
    }

    /**
     * Overrides the shallow cloning method on Object.
     * @return a shallow clone object of this object
     */
    public Object clone() throws CloneNotSupportedException {
        NavigatorString clone = (NavigatorString)super.clone();
        // Copies fail with a NullPointerException when the parent name or nav string is still
        // null, that is, before validate or prepare has run.
        clone.setParentDDXName(new String(getParentDDXName()));
        clone.setNavString(new String(getNavString()));
        return clone;
    }

    /**
     * Validates the NavigatorString instance, including validating its context 
     * information.
     */
    public void validate() {
        super.validate();
        // Stored for toString, which labels the string with its parent element.
        setParentDDXName(this.getParent().getDDXElementName());
    }

    /**
     * Prepares the NavigatorString instance for execution.
     */
    public void prepare(Context context) {
        super.prepare(context);
        
        if (this.isSetName()) {
            // the name may be defined as an external data source
    		// check whether it is not an external string
    		// if it is valid, use its value as the string name
    		String theName = null;
    		
    		// A name that resolves through external data is replaced; a failed lookup keeps the
    		// literal name.
    		try {
    			theName = (String)
            		ExternalDataUtil.getTypedObject(this.getName(),
            				String.class, 
            				getDdx().getCollateralManager().getExternalDataServices());
	    		if (theName != null && theName.length() != 0) {
	    			if (LOGGER.isLoggable(Level.FINER)) {
	    				LOGGER.finer("NavigatorString name=\"" + getName() + "\" resolved to \"" + theName + "\".");
	    			}
	    			this.setName(theName);
	    		}
            }
            catch(ExternalDataException e) { 
            	// do nothing, it should be just a string
            }
        }
        
        try {
        	String text = null;

        	// A URL that resolves to non-empty text supplies the nav string; failures are ignored
        	// and the fallbacks below apply.
        	if (this.isSetUrl() && this.getUrl().length() > 0) {
	            text = (String)
        		ExternalDataUtil.getTypedObject(this.getUrl(),
        				String.class, 
        				getDdx().getCollateralManager().getExternalDataServices());
        	}
        	
            if (text != null && text.length() > 0) {
	            if (LOGGER.isLoggable(Level.FINER)) {
	                LOGGER.finer("NavigatorString url=\"" + getUrl() + "\" resolved to \"" + text + "\".");
	            }
	    		this.setNavString(text);
            } 

        }
        catch (ExternalDataException ex) {
        	
        }
            
        // Fallback order: inline value, then the raw URL, then the name; a nav string already set
        // is kept.
        if (! this.isSetNavString()) {
        	if (this.getValue() != null && this.getValue().length() > 0)  {
        		this.setNavString(this.getValue());
        	}
        	else if (this.isSetUrl() && this.getUrl().length() > 0) {
        		this.setNavString(this.getUrl());
        	}
        	else {
        		this.setNavString(this.getName());
        	}
        }
    }

    private boolean isSetNavString() {
		return this.navString != null;
	}

    /**
	 * @return the navString
	 */
	public String getNavString() {
		return navString;
	}

	/**
	 * @param navString the navString to set
	 */
	public void setNavString(String navString) {
		this.navString = navString;
	}

    /**
     * Get the name of the parent DDX element.
     * 
     * @return Returns the parent DDX element name.
     */
    public String getParentDDXName() {
        return parentDDXName;
    }
    /**
     * Set the name of the parentDDX element.
     * @param parentDDXName The parentDDX name to set.
     */
    public void setParentDDXName(String parentDDXName) {
        this.parentDDXName = parentDDXName;
    }

    
    public String toString() {
        StringBuffer str = new StringBuffer("{Resource for ");
        str.append(this.getParentDDXName()+" : ");
        if (this.isSetName()) {
            str = str.append(" name=\"" + this.getName() + "\"");
        }
        if (this.isSetUrl()) {
            str = str.append(" url=\"" + this.getUrl() + "\"");
        }
        str = str.append("}");
        return str.toString();
    }

    
}
