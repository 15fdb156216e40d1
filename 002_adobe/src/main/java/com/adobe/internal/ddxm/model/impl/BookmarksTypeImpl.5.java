package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class BookmarksTypeImpl extends Node implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	private static Grammar schemaFragment;

	/**
	 * class for the PDF element.
	 * 
	 */
	public static class PDFImpl extends PDFSource implements BookmarksType.PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

		@Override
		public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}

		private static com.sun.msv.grammar.Grammar schemaFragment;
	}

}
