package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.Store;

public interface DocumentFactory {

    /**
     * Return a new Document with the provided name and Store.
     * @param name the name of the Document
     * @param store the Document's Store
     * @return the new Document
     */
    Document newDocument(String name, Store store);

}
