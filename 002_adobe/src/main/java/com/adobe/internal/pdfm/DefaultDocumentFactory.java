package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.Store;

/**
 * Default factory that builds a plain Document around the given Store.
 */
public class DefaultDocumentFactory implements DocumentFactory {

    /**
     * Return a new Document with the provided name and Store.
     * @param name the name of the Document
     * @param store the Document's Store
     * @return the new Document
     */
    @Override
    public Document newDocument(String name, Store store) {
        return new Document(name, store);
    }

}
