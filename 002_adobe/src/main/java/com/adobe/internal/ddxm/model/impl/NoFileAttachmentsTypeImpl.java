/*
 * Handles an XML element that has no attributes, text or child content. On input,
 * createUnmarshaller supplies an inner Unmarshaller linked to this instance, and in state 0 that
 * handler returns each SAX event to the parent handler. On output, the body, attribute and URI
 * serializers write nothing. For validation, a grammar is deserialized the first time it is needed
 * and kept in a static field, and each validator is built over that shared grammar.
 */
package com.adobe.internal.ddxm.model.impl;

public class NoFileAttachmentsTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.NoFileAttachmentsType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
        // Creates a new handler per call; its owner() is this instance, so parse events are
        // associated with it.
        return new com.adobe.internal.ddxm.model.impl.NoFileAttachmentsTypeImpl.Unmarshaller(context);
    }

    /**
     * No child content is written, since the method body is empty.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * No attributes are written, since the object keeps no attribute values.
     */
    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * No namespace URIs are declared for this object.
     */
    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the model interface this class implements; PRIMARY_INTERFACE_CLASS gives the same
     * class.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.NoFileAttachmentsType.class);
    }

    /**
     * The grammar is deserialized once and cached, and a new REDocumentDeclaration is built on
     * every call, so each validator has its own verification state over the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Null until the first validator is requested, then shared across every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.NoFileAttachmentsType.class);
    }

    /**
     * Handler that keeps no events for itself: in state 0 each element, attribute and text event
     * is returned to the parent handler.
     */
    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * The public constructor runs first and the state is set afterwards, so the given state is
         * the final value.
         */
        protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Links the handler to the enclosing instance that it populates.
         */
        public java.lang.Object owner() {
            return NoFileAttachmentsTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // In state 0 a child element start is handed to the parent handler, because this
            // element has no children; other states fall to the superclass.
            switch (state) {
                case  0 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // In state 0 the end tag is passed back to the parent; other states use the superclass
            // handling.
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Because this type has no attributes, an attribute start in state 0 is given to the
            // parent.
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // In state 0 an attribute end is returned to the parent, matching how the attribute
            // start is handled.
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // There is no default case, so text arriving in any state other than 0 is
                // discarded.
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                } 
            } catch (java.lang.RuntimeException __e_runtime) {
                // A RuntimeException thrown while passing the text to the parent is reported
                // through handleUnexpectedTextException rather than leaving this method directly.
                handleUnexpectedTextException(value, __e_runtime);
                return ;
            }
        }

    }

}
