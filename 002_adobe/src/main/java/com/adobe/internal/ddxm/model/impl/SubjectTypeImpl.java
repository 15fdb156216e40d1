/*
 * Binds one string attribute, value, in the empty namespace to the _Value field, both when reading
 * SAX events and when writing the element back out. The inner Unmarshaller is a small state
 * machine driven by the parsing context. It either pulls the attribute from the context's pending
 * attribute list or follows enter-attribute, text and leave-attribute events, and once the value
 * is stored it hands every later event back to its parent handler. Serialization goes the other
 * way and emits only that attribute with no body. createRawValidator builds validators over a
 * grammar that is deserialized on first use and kept in a static field shared by all instances.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.SubjectType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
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

public class SubjectTypeImpl extends Node implements SubjectType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the attribute text; null is what isSetValue and unsetValue treat as unset.
     */
    protected String _Value;
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Shared by every instance of this class; createRawValidator fills it when it is null and
     * reuses it on later calls.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (SubjectType.class);
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Unset means only that the field is null, so setValue(null) has the same effect as
     * unsetValue.
     */
    public boolean isSetValue() {
        return (this._Value!= null);
    }

    public void unsetValue() {
        this._Value = null;
    }

    /**
     * Each call returns a new handler tied to this instance, so whatever it parses is written into
     * this object's _Value.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SubjectTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing because the whole value travels in the attribute written by
     * serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * The attribute is started and ended whether or not isSetValue is true. Any exception raised
     * while writing the text is passed to Util.handlePrintConversionException together with this
     * object and the serializer.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "value");
        try {
            context.text(((String) _Value), "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Writes nothing; the only output is an attribute in the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (SubjectType.class);
    }

    /**
     * Deserializes the fragment only while schemaFragment is null. Every call then wraps the
     * cached grammar in a new REDocumentDeclaration, so each caller gets its own verifier over the
     * same grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is the start, 1 means the value attribute has been entered, 2 means its text is
     * stored, and 3 means the value is captured, so every event is reverted to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the main constructor first, so the state passed here overrides whatever that
         * constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing instance is the object that eatText1 writes into.
         */
        public Object owner() {
            return SubjectTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            L1: do {
                do {
                    // In state 0 a pending value attribute is consumed from the context; setting
                    // state 3 and continuing L1 re-runs the switch on the same event. With
                    // value="x": state 0 stores "x" and sets state 3, and the second pass reverts
                    // to the parent and returns. With no such attribute, or in states 1 and 2, the
                    // event goes to the base class.
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue L1;
                            } else {
                                break;
                            }
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * Copies the string into the owner unchanged; any exception goes to
         * handleParseConversionException instead of escaping.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                SubjectTypeImpl.this._Value = ((String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            L1: do {
                do {
                    // Repeats the state-0 consumption from enterElement, so an element that closes
                    // while still in state 0 picks up a pending value attribute before the parent
                    // regains control.
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue L1;
                            } else {
                                break;
                            }
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            // Only value in the empty namespace moves state 0 to 1, which makes the next text
            // event its content; any other attribute, or states 1 and 2, goes to the base class.
            switch (state) {
                case  0 :
                    if (("value" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            L1: do {
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue L1;
                            } else {
                                break;
                            }
                        // Closes the attribute opened in enterAttribute. Moving to state 3 here
                        // returns without re-dispatching, so this event itself is not passed to
                        // the parent.
                        case  2 :
                            if (("value" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                L1: do {
                    do {
                        // In state 0 without a pending value attribute, and in state 2, the text
                        // is dropped and the method returns without calling the base class, unlike
                        // the other event handlers.
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "value");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue L1;
                                } else {
                                    return ;
                                }
                            // Text in state 1 is the attribute's content: it is stored, and state
                            // 2 lets leaveAttribute finish the attribute.
                            case  1 :
                                state = 2;
                                eatText1(value);
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                break;
                        }
                        break;
                    } while (true);
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException in any branch, including from eatText1 or the revert call, is
                // handed to handleUnexpectedTextException with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
