package com.adobe.internal.pdfm.docbuilder.pdfgenerator;

import java.io.Serializable;

/**
 * This class holds PDF configuration data for PDF processing.
 */
public class PDFGenerationSettings implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * Conversion Settings
     */
    private String conversionSettings = "Standard";

    /**
     * File Type Settings
     */
    private String fileTypeSettings = "Standard";


    /**
     * Security Settings
     */
    private String securitySettings = "No Security";

    /**
     * Returns a string containing the values of the object properties.
     *
     * @return A string containing the values of the object properties
     */
    public String toString() {
        // The output has the form {PDFGenerationSettings conversion=Standard fileType=Standard
        // security=No Security} for a new instance. The values are appended as they are, so a null
        // setting prints as "null".
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("PDFGenerationSettings");
        buf.append(" conversion=");
        buf.append(getConversionSettings());
        buf.append(" fileType=");
        buf.append(getFileTypeSettings());
        buf.append(" security=");
        buf.append(getSecuritySettings());
        buf.append("}");
        return buf.toString();
    }

    public String getConversionSettings() {
        return this.conversionSettings;
    }


    /**
     * No validation is done here; the string is stored as given, and null replaces the "Standard"
     * default.
     */
    public void setConversionSettings(String conversionSettings) {
        this.conversionSettings = conversionSettings;
    }

    public String getFileTypeSettings() {
        return this.fileTypeSettings;
    }

    public void setFileTypeSettings(String fileTypeSettings) {
        this.fileTypeSettings = fileTypeSettings;
    }

    public String getSecuritySettings() {
        return securitySettings;
    }

    /**
     * No validation is done here; null replaces the "No Security" default and later shows as
     * "null" in toString.
     */
    public void setSecuritySettings(String securitySettings) {
        this.securitySettings = securitySettings;
    }

}
