/*
 * Represents an element type that holds no data of its own. All three serialize methods write
 * nothing. The nested Unmarshaller, created fresh for each parse by createUnmarshaller, does
 * nothing in state 0 but hand every SAX event back to the parent handler. For type lookup and
 * validation, getPrimaryInterface and createRawValidator each fill a static field on first use,
 * and later calls reuse that cached value.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoThumbnailsType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NoThumbnailsTypeImpl
        extends Node
        implements NoThumbnailsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances of this class; createRawValidator fills it on its first
     * call, and it is null until then.
     */
    private static Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.adobe.internal.ddxm.model.NoThumbnailsType.class;
    }

    /**
     * Each call builds a new handler bound to this object, so the parse fills this very instance,
     * as owner() reports.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NoThumbnailsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, like serializeAttributes and serializeURIs, because the class has no fields
     * to emit.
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

    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The handlers below act only in state 0; any other state falls through to the base class
         * methods.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        /**
         * Lets a caller resume at a chosen state instead of the one the base constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object that this parse produces.
         */
        public Object owner() {
            return NoThumbnailsTypeImpl.this;
        }

        /**
         * In state 0 an element start belongs to whatever follows this type, so the event and
         * control go back to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * An element end in state 0 is passed to the parent in the same way, which closes this
         * type's handling.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attributes are not consumed here; in state 0 each attribute event goes straight to the
         * parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute for the attribute's end event.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in state 0 is passed up, but in any other state it is dropped without calling the
         * base class. A RuntimeException raised on the way is routed to
         * handleUnexpectedTextException along with the text.
         */
        public void handleText(String value)
                throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            break;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Cache for getPrimaryInterface, null until its first call.
     */
    static Class noThumbnailsTypeClass;

    /**
     * Wraps ClassNotFoundException as the cause of a NoClassDefFoundError, so callers face no
     * checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Loads the interface by name on the first call only and returns the cached Class after that.
     */
    public Class getPrimaryInterface() {
        return (noThumbnailsTypeClass == null)?(noThumbnailsTypeClass = loadClass("com.adobe.internal.ddxm.model.NoThumbnailsType")):noThumbnailsTypeClass;
    }

    /**
     * Fills the shared grammar lazily, then wraps it in a new REDocumentDeclaration on every call,
     * so each validator gets its own declaration over a single grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
