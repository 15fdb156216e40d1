/*
 * Implements the DateFormatType binding for an element that carries no attributes, child content
 * or text of its own. The serialize methods write nothing, and the inner Unmarshaller hands every
 * parse event in state 0 back to its parent handler. Class objects for the interface and the
 * version marker are looked up by name through loadClass and cached in static fields.
 * createRawValidator wraps a grammar that is deserialized lazily into a static field and then
 * shared by all instances.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.DateFormatType;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DateFormatTypeImpl extends Node implements DateFormatType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public DateFormatTypeImpl() {
    }

    /**
     * Each call builds a new Unmarshaller bound to this instance, so that its owner() returns this
     * object.
     */
    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller( com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context ) {
        return (new DateFormatTypeImpl.Unmarshaller(context));
    }

    /**
     * serializeBody, serializeAttributes and serializeURIs are all empty because this type has no
     * body, attributes or namespace URIs to emit.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context) throws SAXException {
    }

    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context) throws SAXException {
    }

    /**
     * Looks up the interface on the first call only and then returns the cached class; it shares
     * the dateFormatTypeClass cache with PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (dateFormatTypeClass == null) ? (dateFormatTypeClass = loadClass("com.adobe.internal.ddxm.model.DateFormatType")) : dateFormatTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in a static field. Each call still returns a
        // new REDocumentDeclaration around that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Runs during class initialization, when jaxbVersionClass is still null, so loadClass always
     * runs here. If the class is absent, the NoClassDefFoundError from loadClass makes
     * initialization of this class fail.
     */
    public static final Class version = ((DateFormatTypeImpl.jaxbVersionClass == null) ? (DateFormatTypeImpl.jaxbVersionClass = loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")) : DateFormatTypeImpl.jaxbVersionClass);
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class dateFormatTypeClass;

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps the
     * original exception as its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }

    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (dateFormatTypeClass == null) ? (dateFormatTypeClass = loadClass("com.adobe.internal.ddxm.model.DateFormatType")) : dateFormatTypeClass;
    }

    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        /**
         * Runs the one-argument constructor first and then overrides the state it set, so a caller
         * can resume parsing from startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (DateFormatTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            // State 0 accepts no child element, so an element start ends this object's handling
            // and is passed back to the parent handler.
            switch (state) {
                case  0:
                    {
                        revertToParentFromEnterElement((___uri), (___local), (___qname), (__atts));
                        return ;
                    }

                // In any other state, the base class decides how to handle the element.
                default:
                    {
                        super.enterElement((___uri), (___local), (___qname), (__atts));
                        return ;
                    }

            }

        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // Handled the same way as enterElement: state 0 returns control to the parent, and
            // other states defer to the base class.
            switch (state) {
                case  0:
                    {
                        revertToParentFromLeaveElement((___uri), (___local), (___qname));
                        return ;
                    }

                default:
                    {
                        super.leaveElement((___uri), (___local), (___qname));
                        return ;
                    }

            }

        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // Attributes follow the same rule: state 0 returns the event to the parent, and other
            // states defer to the base class.
            switch (state) {
                case  0:
                    {
                        revertToParentFromEnterAttribute((___uri), (___local), (___qname));
                        return ;
                    }

                default:
                    {
                        super.enterAttribute((___uri), (___local), (___qname));
                        return ;
                    }

            }

        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // Follows the same state-0 rule as enterAttribute.
            switch (state) {
                case  0:
                    {
                        revertToParentFromLeaveAttribute((___uri), (___local), (___qname));
                        return ;
                    }

                default:
                    {
                        super.leaveAttribute((___uri), (___local), (___qname));
                        return ;
                    }

            }

        }

        public void handleText(String value)
            throws SAXException {
            try {
                // In state 0, text goes to the parent handler. In any other state it is dropped
                // without an error.
                switch (state) {
                    case  0:
                        {
                            revertToParentFromText(value);
                            return ;
                        }

                        default:
                        {
                            return ;
                        }

                }

            } catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is passed to
                // handleUnexpectedTextException together with the text, instead of propagating
                // directly.
                handleUnexpectedTextException(value, e);
            }

        }

    }

}
