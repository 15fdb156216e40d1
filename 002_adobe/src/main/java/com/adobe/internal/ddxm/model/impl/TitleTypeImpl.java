/*
 * Holds one string that is read from and written to an XML attribute named "value" in no
 * namespace. The inner Unmarshaller is a state machine fed SAX-style events. State 0 waits for the
 * attribute, 1 means the attribute has been entered, 2 means its text has been consumed, and 3
 * means parsing is finished, so every later event is handed back to the parent handler.
 * serializeAttributes writes the field back out as that attribute, while body and URI
 * serialization emit nothing. createRawValidator builds a validator from a grammar that is
 * deserialized once and cached in a static field.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.TitleType;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TitleTypeImpl
    extends Node
    implements TitleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * A null value means "unset"; isSetValue and unsetValue depend on exactly this convention.
     */
    protected String _Value;
    public final static Class version = (JAXBVersion.class);
    /**
     * Filled on the first createRawValidator call and then shared by every instance of the class.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return TitleType.class;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed text is stored into this
     * object's field through eatText1.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TitleTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * If converting the value throws, the exception goes to Util.handlePrintConversionException
     * and endAttribute still runs, so the attribute is always closed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "value");
        try {
            context.text(((String) _Value), "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (TitleType.class);
    }

    /**
     * Only the first call deserializes the grammar; later calls reuse the cached one but still
     * wrap it in a new REDocumentDeclaration each time.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start in a chosen state instead of 0, after the main constructor has set
         * up the context.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return TitleTypeImpl.this;
        }

        /**
         * In state 0 the context may already hold the "value" attribute as a pending attribute. If
         * so, it is consumed directly, the state jumps to 3, and the loop re-dispatches so that
         * state 3 hands this same element event to the parent. Example: an element start in state
         * 0 with value="A" sets _Value to "A" and then calls revertToParentFromEnterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___apos;
            String ___value;
            while (true) {
                switch (state) {
                    case  0 :
                        ___apos = context.getAttribute("", "value");
                        if (___apos >= 0) {
                            ___value = context.eatAttribute(___apos);
                            state = 3;
                            eatText1(___value);
                            // state changed: dispatch the event again
                            continue;
                        }
                        // With no pending attribute in state 0, the event falls through to the
                        // base class handler.
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * The cast is a no-op for a String. Any exception from the conversion is routed to
         * handleParseConversionException rather than thrown.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                TitleTypeImpl.this._Value = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pending-attribute check as enterElement, so an element end can also complete this
         * object before control reverts to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___apos;
            String ___value;
            while (true) {
                switch (state) {
                    case  0 :
                        ___apos = context.getAttribute("", "value");
                        if (___apos >= 0) {
                            ___value = context.eatAttribute(___apos);
                            state = 3;
                            eatText1(___value);
                            continue;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * An attribute start named "value" in no namespace, seen in state 0, moves to state 1 so
         * that the next text event is taken as its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    if (("value" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * State 2 means the attribute's text was already stored, so closing that attribute
         * finishes the object at state 3. A close in state 1, before any text has arrived, falls
         * through to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___apos;
            String ___value;
            while (true) {
                switch (state) {
                    case  0 :
                        ___apos = context.getAttribute("", "value");
                        if (___apos >= 0) {
                            ___value = context.eatAttribute(___apos);
                            state = 3;
                            eatText1(___value);
                            continue;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Trace: enterAttribute("", "value") sets state 1; handleText("Intro") stores "Intro" and
         * sets state 2; leaveAttribute sets state 3; the next event reverts to the parent. Runtime
         * exceptions raised here are passed to handleUnexpectedTextException along with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            int ___apos;
            String ___value;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            ___apos = context.getAttribute("", "value");
                            if (___apos >= 0) {
                                ___value = context.eatAttribute(___apos);
                                state = 3;
                                eatText1(___value);
                                continue;
                            }
                            // In state 0 with no pending attribute, the text is dropped without
                            // any error.
                            return ;
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Text arriving in state 2, or in any other unlisted state, is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
