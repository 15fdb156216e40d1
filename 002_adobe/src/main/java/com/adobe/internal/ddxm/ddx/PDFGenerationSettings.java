package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.model.PDFGenerationSettingsType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

import org.apache.commons.beanutils.BeanUtils;

/**
 * <p>
 * Java model for <code>PDFGenerationSettingsType</code>.
 */
public class PDFGenerationSettings extends PDFGenerationSettingsType {
    
    /**
     * Logging.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFGenerationSettings.class);
        
    /* ****************************************************************************************
     * methods
     * **************************************************************************************** */

    /**
     * Getter for string representation.
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "{PDFGenerationSettings" +
            " conversionSettings=" + this.getConversionSettings() +
            " fileTypeSettings=" + this.getFileTypeSettings() +
            "}";
    }
        
    /**
     * Pre-execution operations.
     * <p>
     * Resolves property references within the <i>conversionSettings</i> and
     * <i>fileTypeSettings</i> properties and puts the settings on the context.
     * @param context The current context.
     */
    @Override
    public void prepare(final Context context) {
        //Resolve properties
        super.prepare(context);
        
        //Resolve conversionSettings property
        if (isSetConversionSettings()) {
            try {
                // Only a non-empty resolved string replaces the attribute; otherwise the literal
                // value stays.
                String attrString = (String) ExternalDataUtil.getTypedObject(
                        getConversionSettings(),
                        String.class, 
                        getDdx().getCollateralManager().getExternalDataServices());
                
                if (attrString == null || attrString.length() == 0) {
                    //Empty result: the property value remains
                } else {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("PDFGenerationSettings " + 
                                 "conversionSettings=\"" + getConversionSettings() + 
                                 "\" resolved to \"" + attrString + "\".");
                    }
                    setConversionSettings(attrString);
                }
            } catch (ExternalDataException e) {
                //Keep the unresolved value
            }
        }
        
        //Resolve fileTypeSettings property
        if (isSetFileTypeSettings()) {
            try {
                String attrString = (String) ExternalDataUtil.getTypedObject(
                        getFileTypeSettings(),
                        String.class, 
                        getDdx().getCollateralManager().getExternalDataServices());
                
                if (attrString == null || attrString.length() == 0) {
                    //Empty result: the property value remains
                } else {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("PDFGenerationSettings " + 
                                 "fileTypeSettings=\"" + getFileTypeSettings() + 
                                 "\" resolved to \"" + attrString + "\".");
                    }
                    setFileTypeSettings(attrString);
                }
            } catch (ExternalDataException e) {
                //Keep the unresolved value
            }
        }
        
        //Add the conversion settings info to the execution context
        com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings settings =
            new com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings();
        
        try {
            // Copies matching bean properties, so the resolved values are what reach the context;
            // any property this class lacks keeps its default on the target.
            BeanUtils.copyProperties(settings, this);
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked because prepare declares no checked
            // exceptions.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        
        // Written to the context passed in; a context node parent gives this node its own cloned
        // context, so siblings outside it do not see it.
        context.setPDFGenerationSettings(settings);
    }
}
