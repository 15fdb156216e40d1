/*
 * Represents an element with no content of its own as an object that the runtime in this package
 * can unmarshal, serialize and validate. During unmarshalling, the inner Unmarshaller passes each
 * SAX event in state 0 to the base class's matching revertToParentFrom method, and in any other
 * state it uses the base class's handling. serializeBody, serializeAttributes and serializeURIs
 * write nothing. The grammar used for validation and the interface Class are resolved lazily and
 * cached in static fields shared across instances.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NoPageLabelsTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.NoPageLabelsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public static final Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Stays null until createRawValidator first deserializes the grammar, then serves every
     * instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily filled by getPrimaryInterface and reused afterwards.
     */
    static Class noPageLabelsTypeClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass == null) ? (com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass = loadClass("com.adobe.internal.ddxm.model.NoPageLabelsType")) : com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass;
    }

    /**
     * Returns a fresh handler per call, tied to this instance through the inner class.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, as the two methods after it also do, so this object adds no body, attributes
     * or URIs when serialized.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Resolves the interface by name only while the cache is null; after that it returns the
     * cached Class.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass == null) ? (com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass = loadClass("com.adobe.internal.ddxm.model.NoPageLabelsType")) : com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.noPageLabelsTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // Deserialization happens at most once per cached grammar; later calls reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // Each call hands back a new declaration wrapping the shared grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an Error whose cause is the
            // original, so callers need not declare it.
            NoClassDefFoundError x = new NoClassDefFoundError();
            x.initCause(e);
            throw x;
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        /**
         * This constructor runs the single-argument one first and only then sets state, so the
         * given startState replaces the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the enclosing instance as the target of this handler.
         */
        public Object owner() {
            return (com.adobe.internal.ddxm.model.impl.NoPageLabelsTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                // No element is valid in state 0, so the event goes to
                // revertToParentFromEnterElement.
                case  0 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes follow the same rule as elements: state 0 reverts, and any other state
            // falls to the base class.
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // With only a case for state 0, text in any other state is ignored.
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
