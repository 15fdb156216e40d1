package com.adobe.internal.pdfm.docbuilder.signature;

import java.io.Serializable;

/*
 * A signature field of a document: its fully qualified name and whether it holds a signature.
 */
public class SignatureField implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * Holds the fully qualified field name. signed stays false until it is set, so a bean that was
     * never filled reads as unsigned.
     */
    private String name;

    private boolean signed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
