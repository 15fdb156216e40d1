package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.forms.FormsException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.Serializable;

/**
 * Class to hold features of a document.  
 * No derived properties should be stored, but just things which you must read 
 * the document to discover with the core.
 * Everything should be lazily initialized.
 */

public class PDFProperties implements Serializable
{
    static final long serialVersionUID = 1L;

    /* These are bitvectors for the tests on properties that you can do */
    public static final int ALL_PDF = 0xff;
    
    // ----- XFA properties -------------------------------------------------
    public static final int ALL_XFA =             0xff00;

    /**
     * XFA test bits lie within ALL_XFA (0xff00); for example, IS_XFA|DYNAMIC_XFA = 0x300.
     */
    public static final int IS_XFA =              0x0000100;
    public static final int DYNAMIC_XFA =         0x0000200;
    public static final int STATIC_SHELL_XFA =    0x0000400;
    
    public static final int ALL_FORM = 0xff0000;

    /**
     * Tri-state: null means not queried, which differs from a queried false.
     */
    private Boolean anyXFA;
    private Boolean dynamicXFA;
    private Boolean staticXFAShell;

    public PDFProperties()
    { 
        anyXFA = null;
        dynamicXFA = null;
        staticXFAShell = null;
    }
    
    public PDFProperties(int tests, PDFDocument pdf, String name) throws PDFPropertiesException
    {
        this();
        query(tests, pdf, name);
    }

    public String toString()
    {
        String result = "{PDFProperties " 
                         + " anyXFA=" + isAnyXFA()
                         + " dynamicXFA=" + isDynamicXFA() 
                         + "}";
        return result;
    }
    
    public void query(int tests, PDFDocument pdf, String name) throws PDFPropertiesException
    {
        // Any XFA bit triggers the anyXFA test, even when only DYNAMIC_XFA is requested.
        if ((tests & ALL_XFA) != 0)
        {
            initXFAProperties(tests, pdf, name);
        }
    }
    
    private void initXFAProperties(int tests, PDFDocument pdf, String name) throws PDFPropertiesException
    {
        /* Does it have any XFA fields */
        try
        {
            setAnyXFA(FormUtils.isXFADoc(pdf));
        }
        catch (FormsException e)
        {
            throw new PDFPropertiesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S19002_PROPERTY_QUERY_ERROR, name, "XFA"), e);
        }
        // A non-XFA document settles both sub-properties to false regardless of which bits were
        // requested.
        if (!isAnyXFA())
        {
            setDynamicXFA(false);
            setStaticXFAShell(false);
        }
        else
        {
            // Test to see if it is dynamic.  This might throw an exception if the document needs to be 
            //  modified but is not allowed to be (eg, save/print).
            if ((tests & DYNAMIC_XFA) != 0)
            {
                try
                {
                    // Short-circuit: isDynamic is not called when rendering is needed.
                    setDynamicXFA((FormUtils.needsRendering(pdf)) || XFAService.isDynamic(pdf));
                }
                catch (PDFMException e)
                {
                    throw new PDFPropertiesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S19002_PROPERTY_QUERY_ERROR, name, "Dynamic XFA"), e);
                }
                catch (PDFException e)
                {
                    throw new PDFPropertiesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S19002_PROPERTY_QUERY_ERROR, name, "Dynamic XFA"), e);
                }
                
            }
            
            // Test to see if it is a static shell
            if ((tests & STATIC_SHELL_XFA) != 0)
            {
                try
                {
                    setStaticXFAShell(XFAService.isStaticXFAShell(pdf));
                }
                catch (PDFException e)
                {
                    throw new PDFPropertiesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S19002_PROPERTY_QUERY_ERROR, name, "Static Shell XFA"), e);
                }
                
            }
        }
    }
    
    /*
     * Merge things known in properties into this.  This routine should not 
     * be called for properties that "might change".
     */
    public void merge(PDFProperties source)
    {
        // A null source leaves this object unchanged.
        if (source == null)
        {
            return;
        }
        
        // Known values combine by OR; an unknown side takes the other's value, so true wins, e.g.
        // false merged with true gives true.
        if (anyXFA == null)
        {
            anyXFA = source.anyXFA;
        }
        else if (source.anyXFA != null)
        {
            anyXFA = (anyXFA.booleanValue() || source.anyXFA.booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
        }
        
        if (dynamicXFA == null)
        {
            dynamicXFA = source.dynamicXFA;
        }
        else if (source.dynamicXFA != null)
        {   
            dynamicXFA = (dynamicXFA.booleanValue() || source.dynamicXFA.booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
        }
        
        if (staticXFAShell == null)
        {
            staticXFAShell = source.staticXFAShell;
        }
        else if (source.staticXFAShell != null)
        {
            staticXFAShell = (staticXFAShell.booleanValue() || source.staticXFAShell.booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
        }
    }

    
    ///////////////////////// Drill into the details ////////////////////
    // This information is removed or available depending on queries
    
    public Boolean isDynamicXFABoolean()
    {
        return dynamicXFA;
    }

    public boolean isDynamicXFA()
    {
        // Unknown reads as false; use the Boolean variant to tell apart unknown and false.
        return ((dynamicXFA == null) ? false : dynamicXFA.booleanValue());
    }

    public void setDynamicXFA(boolean dynamicXFA)
    {
        this.dynamicXFA = (dynamicXFA ? Boolean.TRUE : Boolean.FALSE);
    }

    public Boolean isStaticXFAShellBoolean()
    {
        return staticXFAShell;
    }

    public boolean isStaticXFAShell()
    {
        return ((staticXFAShell == null) ? false : staticXFAShell.booleanValue());
    }

    public void setStaticXFAShell(boolean staticXFAShell)
    {
        this.staticXFAShell = (staticXFAShell ? Boolean.TRUE : Boolean.FALSE);
    }

    public Boolean isAnyXFABoolean()
    {
        return anyXFA;
    }

    public boolean isAnyXFA()
    {
        return ((anyXFA == null) ? false : anyXFA.booleanValue());
    }

    public void setAnyXFA(boolean anyXFA)
    {
        this.anyXFA = (anyXFA ? Boolean.TRUE : Boolean.FALSE);
    }

}
