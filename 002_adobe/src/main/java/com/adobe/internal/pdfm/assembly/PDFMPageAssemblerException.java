/*
 * Subclass of PDFMException that carries only what its superclass stores; each constructor passes
 * message and cause through unchanged.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

public class PDFMPageAssemblerException extends PDFMException {
    /**
     * Serialization version id, kept fixed so serialized instances stay readable.
     */
    static final long serialVersionUID = 1;
    
    public PDFMPageAssemblerException(String msg) {
        super(msg);
    }
    
    public PDFMPageAssemblerException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public PDFMPageAssemblerException(Throwable cause) {
        super(cause);
    }
    
}
