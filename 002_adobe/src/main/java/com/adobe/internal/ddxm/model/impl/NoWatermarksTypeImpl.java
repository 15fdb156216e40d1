/*
 * Models an element type whose only data is an optional alternation attribute, which reads as
 * "None" when unset. serializeAttributes writes the attribute only when a value was set
 * explicitly, and the nested Unmarshaller reads it back through a small state machine. In state 0,
 * every handler first looks for a pending alternation attribute in the context, consumes it,
 * stores it via eatText1 and moves to state 3. In state 3, every event is handed back to the
 * parent. States 1 and 2 cover the attribute arriving as separate enterAttribute, text and
 * leaveAttribute events.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoWatermarksType;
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

public class NoWatermarksTypeImpl
        extends Node
        implements NoWatermarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw attribute value, where null means unset; getAlternation then reports "None" and
     * serializeAttributes skips the attribute.
     */
    protected String _Alternation;
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.adobe.internal.ddxm.model.NoWatermarksType.class;
    }

    /**
     * For example, after unsetAlternation this returns "None", and after setAlternation("A") it
     * returns "A".
     */
    public String getAlternation() {
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    /**
     * Passing null has the same effect as unsetAlternation.
     */
    public void setAlternation(String value) {
        _Alternation = value;

    }

    /**
     * True for any explicit value, even "None", so callers can tell an explicit setting from the
     * default.
     */
    public boolean isSetAlternation() {
        return (_Alternation!= null);
    }

    public void unsetAlternation() {
        _Alternation = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NoWatermarksTypeImpl.Unmarshaller(context);
    }

    /**
     * No child content is written; this type's data lives entirely in its attribute.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException
    {
    }

    /**
     * Emits alternation in no namespace, and only when set, so the default "None" is never written
     * and reads back as unset. A conversion failure in text() goes to
     * Util.handlePrintConversionException, and endAttribute follows once that handler returns.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException
    {
        if (_Alternation!= null) {
            context.startAttribute("", "alternation");
            try {
                context.text(((String) _Alternation), "Alternation");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException
    {
    }

    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start at a given state, for example 1 when an alternation attribute event
         * has already been seen.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which receives the parsed alternation value.
         */
        public Object owner() {
            return NoWatermarksTypeImpl.this;
        }

        /**
         * When a child element starts in state 0, the pending alternation attribute is consumed
         * first. The loop then runs again in state 3 and hands the element to the parent. For
         * example, with alternation="A" pending, _Alternation becomes "A", the state becomes 3,
         * and the second pass calls revertToParentFromEnterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means no unconsumed alternation attribute is pending.
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // State moves to 3 before the value is stored, so the next loop pass
                            // passes the event up instead of scanning for the attribute again.
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        // A missing attribute is not an error; the field stays null and
                        // getAlternation yields "None".
                        state = 3;
                        continue outer;
                    case  3 :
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
         * Stores the attribute text unchanged, with no parsing, and reports any failure through
         * handleParseConversionException.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _Alternation = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same state-0 scan as enterElement, so an element with no children still picks
         * up alternation at its end before that end goes to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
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
         * On the attribute-event path, an alternation attribute with an empty namespace moves
         * state 0 to state 1, where handleText waits for its value. Any other attribute ends this
         * type's work, and the loop passes it to the parent from state 3.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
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
         * In state 2 the alternation value has already been stored, and its matching end moves the
         * handler to state 3. In state 2, a different name falls through to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  2 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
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
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In state 1 the text is the alternation value: it is stored, and state 2 waits for the
         * attribute's end. In state 0, text first triggers the pending-attribute scan and is then
         * passed up from state 3. In state 2 or any other state, text is dropped.
         * RuntimeExceptions go to handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException
        {
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            int attIdx = context.getAttribute("", "alternation");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue outer;
                            }
                            state = 3;
                            continue outer;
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
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Holds the Class that getPrimaryInterface returns, loaded on demand.
     */
    static Class noWatermarksTypeClass;

    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Loads the interface by name only while the cache is empty.
     */
    public Class getPrimaryInterface() {
        return (noWatermarksTypeClass == null)?(noWatermarksTypeClass = loadClass("com.adobe.internal.ddxm.model.NoWatermarksType")):noWatermarksTypeClass;
    }

    /**
     * Deserializes the grammar once into the static field, then returns a new
     * REDocumentDeclaration over it on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
