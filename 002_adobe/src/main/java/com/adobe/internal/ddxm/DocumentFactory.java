/*
 * Builds a plain pdfm Document from a name and the Store that backs it, for the pdfm
 * DocumentFactory contract.
 */
package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.io.Store;

public class DocumentFactory implements com.adobe.internal.pdfm.DocumentFactory {

	public Document newDocument(String name, Store store) {
		return new Document(name, store);
	}

}
