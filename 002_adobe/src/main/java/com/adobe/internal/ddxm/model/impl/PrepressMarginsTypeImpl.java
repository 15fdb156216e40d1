/*
 * Holds the five optional string attributes of a prepress margins element (alternation, bottom,
 * left, right and top) and moves them between XML and Java. The inner Unmarshaller is a state
 * machine driven by SAX-style callbacks. It visits the five attributes in one fixed order and
 * stores each value through an eatText helper into the same fields the accessors use.
 * serializeAttributes writes back only the fields that are non-null, so null stands for an absent
 * attribute and the getters substitute defaults. The element has no body content or namespace
 * declarations of its own.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PrepressMarginsType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the runtime interfaces used to unmarshal, serialize and validate this element. The
 * accessors, the serializer and the inner Unmarshaller all read and write the same five fields
 * declared below.
 */
public class PrepressMarginsTypeImpl extends Node implements PrepressMarginsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each of the five fields is null when its attribute is absent: isSetX tests exactly that, and
     * unsetX restores it. A non-null value, even an empty one, counts as set and is serialized.
     */
    protected String _Right;
    protected String _Top;
    protected String _Alternation;
    protected String _Left;
    protected String _Bottom;

    public static final Class version = JAXBVersion.class;

    /**
     * Built by the first createRawValidator call and then reused by every instance, since the
     * field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PrepressMarginsType.class;
    }

    /**
     * Returns "" both when the attribute is unset and when it was set to "", so a caller that must
     * tell these apart has to use isSetRight.
     */
    public String getRight() {
        if (_Right == null) {
            return "";
        } else {
            return _Right;
        }
    }

    /**
     * Passing null has the same effect as unsetRight, and serializeAttributes will then omit the
     * attribute.
     */
    public void setRight(String value) {
        _Right = value;
    }

    public boolean isSetRight() {
        return (_Right!= null);
    }

    public void unsetRight() {
        _Right = null;
    }

    public String getTop() {
        if (_Top == null) {
            return "";
        } else {
            return _Top;
        }
    }

    public void setTop(String value) {
        _Top = value;
    }

    public boolean isSetTop() {
        return (_Top!= null);
    }

    public void unsetTop() {
        _Top = null;
    }

    /**
     * Unlike the other four getters, the unset default here is "None" rather than "". The default
     * is only what the getter reports: serialization still omits the attribute while the field is
     * null.
     */
    public String getAlternation() {
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    public void setAlternation(String value) {
        _Alternation = value;
    }

    public boolean isSetAlternation() {
        return (_Alternation!= null);
    }

    public void unsetAlternation() {
        _Alternation = null;
    }

    public String getLeft() {
        if (_Left == null) {
            return "";
        } else {
            return _Left;
        }
    }

    public void setLeft(String value) {
        _Left = value;
    }

    public boolean isSetLeft() {
        return (_Left!= null);
    }

    public void unsetLeft() {
        _Left = null;
    }

    public String getBottom() {
        if (_Bottom == null) {
            return "";
        } else {
            return _Bottom;
        }
    }

    public void setBottom(String value) {
        _Bottom = value;
    }

    public boolean isSetBottom() {
        return (_Bottom!= null);
    }

    public void unsetBottom() {
        _Bottom = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so the values it parses land
     * directly in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PrepressMarginsTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because the element carries only attributes, with no child elements or text.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes attributes in the order alternation, bottom, left, right, top, which is the same
     * order the Unmarshaller checks them in. Each attribute is unqualified, with an empty
     * namespace URI. For example, if only _Left is "10pt", the output is just left="10pt".
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Alternation!= null) {
            context.startAttribute("", "alternation");
            try {
                context.text(_Alternation, "Alternation");
            } catch (Exception e) {
                // A conversion failure is reported to the Util handler instead of propagating, and
                // endAttribute below still runs, so every startAttribute stays paired with an
                // endAttribute.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Bottom!= null) {
            context.startAttribute("", "bottom");
            try {
                context.text(_Bottom, "Bottom");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Left!= null) {
            context.startAttribute("", "left");
            try {
                context.text(_Left, "Left");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Right!= null) {
            context.startAttribute("", "right");
            try {
                context.text(_Right, "Right");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Top!= null) {
            context.startAttribute("", "top");
            try {
                context.text(_Top, "Top");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing is declared because all attributes use the empty namespace and there is no body.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the interface type this implementation stands for, which the runtime uses to
     * identify the object.
     */
    public Class getPrimaryInterface() {
        return PrepressMarginsType.class;
    }

    /**
     * Deserializes the grammar lazily, only on the first call. A fresh REDocumentDeclaration is
     * then wrapped around the shared grammar on each call, so each validator gets its own
     * declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Non-static inner class, so the eatText helpers write straight into the enclosing object's
     * fields. For attribute number i (0 alternation, 1 bottom, 2 left, 3 right, 4 top), state 3i
     * checks for it, 3i+1 waits for its text, and 3i+2 waits for its end. State 15 means all five
     * slots are passed and events go back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler; the starting state is left to
         * the base class.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller resume parsing from a chosen state rather than the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The parsed object is the enclosing instance, whose fields the eatText helpers fill.
         */
        public Object owner() {
            return PrepressMarginsTypeImpl.this;
        }

        /**
         * A child element start means attribute events are over. Any attributes still held in the
         * context are consumed in fixed order, and at state 15 the event is handed back to the
         * parent. For example, from state 0 with only top="5": states 0, 3, 6 and 9 find nothing
         * and advance, state 12 consumes top and sets _Top to "5", and state 15 reverts.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            String v;
            // A break only leaves the switch; the endless do-while then re-enters it with the new
            // state, so each check case flows into the next until case 15 or the default returns.
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            break;
                        } else {
                            state = 3;
                            break;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4(v);
                            break;
                        } else {
                            state = 6;
                            break;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText3(v);
                            break;
                        } else {
                            state = 9;
                            break;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            break;
                        } else {
                            state = 12;
                            break;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            break;
                        } else {
                            state = 15;
                            break;
                        }
                    case  15 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Reached in the in-attribute states (1, 2, 4, 5 and so on), where an element
                    // start is not expected, so the base class decides how to handle it.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            } while (true);
        }

        /**
         * The helpers map as follows: eatText1 right, eatText2 alternation, eatText3 left,
         * eatText4 bottom, eatText5 top. Their numbering does not follow the state order, so match
         * callers by field, not by number.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Right = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Alternation = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Left = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Bottom = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Top = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same draining sequence as enterElement. This covers an element that closes
         * while attributes still sit unconsumed in the context, so every present attribute is
         * stored before control reverts to the parent at state 15.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            break;
                        } else {
                            state = 3;
                            break;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4(v);
                            break;
                        } else {
                            state = 6;
                            break;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText3(v);
                            break;
                        } else {
                            state = 9;
                            break;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            break;
                        } else {
                            state = 12;
                            break;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            break;
                        } else {
                            state = 15;
                            break;
                        }
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        /**
         * Matches an incoming attribute against the current slot and each later slot. On a match
         * it moves to that slot's wait-for-text state (3i+1) and returns; otherwise it skips the
         * slot. Attributes must therefore arrive in slot order. For example, "left" arriving at
         * state 0 moves through 3 and 6 to 7, and a later "bottom" can no longer match, so it runs
         * on to 15 and reverts. Names are compared by reference, so the caller must pass the same
         * String instances as these literals, as interned names are.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            break;
                        }
                    case  3 :
                        if (("bottom" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            break;
                        }
                    case  6 :
                        if (("left" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        } else {
                            state = 9;
                            break;
                        }
                    case  9 :
                        if (("right" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        } else {
                            state = 12;
                            break;
                        }
                    case  12 :
                        if (("top" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        } else {
                            state = 15;
                            break;
                        }
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        /**
         * Closes an attribute. In states 2, 5, 8, 11 and 14, a matching name advances to the next
         * slot's check state. In check states, any remaining context attributes are consumed
         * first, and continue re-enters the loop exactly as break does elsewhere.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4(v);
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText3(v);
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            continue;
                        } else {
                            state = 15;
                            continue;
                        }
                    // After handleText has stored the value, the matching end event finishes the
                    // alternation slot and moves on to check bottom.
                    case  2 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  5 :
                        if (("bottom" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  8 :
                        if (("left" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  11 :
                        if (("right" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  14 :
                        if (("top" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                // Reached only from the default case or from a closing state whose name did not
                // match, after which the loop exits.
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * In states 1, 4, 7, 10 and 13 the text is the current attribute's value: it is stored and
         * the state moves to that slot's closing state. For example, enterAttribute("", "bottom")
         * from state 0 goes to 4, handleText("12pt") sets _Bottom and moves to 5, and
         * leaveAttribute then moves to 6.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                String v;
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "alternation");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                                break;
                            } else {
                                state = 3;
                                break;
                            }
                        case  1 :
                            state = 2;
                            eatText2(value);
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "bottom");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText4(v);
                                break;
                            } else {
                                state = 6;
                                break;
                            }
                        case  4 :
                            state = 5;
                            eatText4(value);
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "left");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 9;
                                eatText3(v);
                                break;
                            } else {
                                state = 9;
                                break;
                            }
                        case  7 :
                            state = 8;
                            eatText3(value);
                            return;
                        case  9 :
                            attIdx = context.getAttribute("", "right");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 12;
                                eatText1(v);
                                break;
                            } else {
                                state = 12;
                                break;
                            }
                        case  10 :
                            state = 11;
                            eatText1(value);
                            return;
                        case  12 :
                            attIdx = context.getAttribute("", "top");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 15;
                                eatText5(v);
                                break;
                            } else {
                                state = 15;
                                break;
                            }
                        case  13 :
                            state = 14;
                            eatText5(value);
                            return;
                        case  15 :
                            revertToParentFromText(value);
                            return;
                        // Text arriving in a closing state (2, 5, 8, 11 or 14), or in any other
                        // unlisted state, is ignored without changing the state.
                        default:
                            return;
                    }
                } while (true);
            } catch (RuntimeException e) {
                // Any RuntimeException from this method, including those raised while consuming
                // pending attributes, is routed here together with the text being handled.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
