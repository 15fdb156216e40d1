package com.adobe.internal.ddxm.model.impl;

public  class BookmarksTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements com.adobe.internal.ddxm.model.BookmarksType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public  static class PDFGroupImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFGroup
        implements com.adobe.internal.ddxm.model.BookmarksType.PDFGroup, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
    {

        // Lazily deserializes the schema grammar once and wraps it in a validator declaration.
        @Override
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if(schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                     "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }
        private static com.sun.msv.grammar.Grammar schemaFragment;

    }

}
