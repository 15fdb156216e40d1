package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMException;

/**
 * DocBuilderException is an Exception based class for handling exceptions related to 
 * document processing.
 */
public class DocBuilderException extends PDFMException {
    /**
     * Serialization version of this exception type; it should change only if the serialized form
     * changes incompatibly.
     */
    static final long serialVersionUID = 1L;

    public DocBuilderException(){
    }

    public DocBuilderException(String msg) {
        super(msg);
    }

    public DocBuilderException(String msg, Throwable t) {
        super(msg, t);
    }

    public DocBuilderException(Throwable t) {
        super(t);
    }
}
