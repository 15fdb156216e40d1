/*
 * Holds one field-schema entry made of four XML attributes (type, name, and the optional visible
 * and editable flags) and maps it to and from XML. The outer class keeps the values. Its has_
 * flags record whether each boolean was given, and the getters fall back to fixed defaults when a
 * flag is clear. The inner Unmarshaller is a state machine that handles the attributes in the
 * order editable, name, type, visible, writes each parsed value straight into the enclosing
 * instance, and then returns control to its parent handler. serializeAttributes writes them back
 * in that same order.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.FieldSchemaType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Only attributes carry data here: serializeBody and serializeURIs write nothing, so an element of
 * this type has no content beyond its attributes.
 */
public class FieldSchemaTypeImpl extends Node implements FieldSchemaType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * A null value means type is unset; isSetType only tests for null, so setType(null) has the
     * same effect as unsetType.
     */
    protected String _Type;
    /**
     * Records whether visible was set or parsed; while it is false, isVisible ignores _Visible and
     * serializeAttributes leaves the attribute out.
     */
    protected boolean has_Visible;
    protected boolean _Visible;
    /**
     * Same role as has_Visible, but for _Editable, isEditable and the editable attribute.
     */
    protected boolean has_Editable;
    protected boolean _Editable;
    protected String _Name;
    public static final Class version = JAXBVersion.class;
    /**
     * Grammar shared by all instances; the first createRawValidator call builds it and later calls
     * reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return FieldSchemaType.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    /**
     * With no stored value this returns the default parsed from the literal "true", so a new
     * instance reports true; after setVisible or parsing it returns _Visible.
     */
    public boolean isVisible() {
        if (!has_Visible) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        }
        return _Visible;
    }

    public void setVisible(boolean value) {
        _Visible = value;
        has_Visible = true;
    }

    public boolean isSetVisible() {
        return has_Visible;
    }

    /**
     * Clears only the flag; _Visible keeps its old value, but isVisible goes back to returning
     * true and the attribute is not serialized until setVisible runs again.
     */
    public void unsetVisible() {
        has_Visible = false;
    }

    /**
     * Same pattern as isVisible, except that the default is parsed from "false", so a new instance
     * reports false.
     */
    public boolean isEditable() {
        if (!has_Editable) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        }
        return _Editable;
    }

    public void setEditable(boolean value) {
        _Editable = value;
        has_Editable = true;
    }

    public boolean isSetEditable() {
        return has_Editable;
    }

    /**
     * As with unsetVisible, the stored boolean stays in place but is ignored until setEditable
     * sets the flag again.
     */
    public void unsetEditable() {
        has_Editable = false;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Each call returns a fresh handler starting at state 0, which fills this instance as
     * attribute events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FieldSchemaTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes attributes in the same order the Unmarshaller expects them. For example, with
     * editable unset, name "a", type "b" and setVisible(false), the output is name="a" type="b"
     * visible="false".
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (has_Editable) {
            context.startAttribute("", "editable");
            try {
                // printBoolean gives the lexical form "true" or "false"; if printing fails, the
                // error goes to Util.handlePrintConversionException and endAttribute below still
                // closes the attribute.
                context.text(DatatypeConverter.printBoolean(_Editable), "Editable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Name and type have no presence flag, so they are written whatever their value, unlike
        // the two booleans.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(_Type, "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (has_Visible) {
            context.startAttribute("", "visible");
            try {
                context.text(DatatypeConverter.printBoolean(_Visible), "Visible");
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

    public Class getPrimaryInterface() {
        return FieldSchemaType.class;
    }

    /**
     * Deserializes the grammar only while the static field is still null, then wraps the cached
     * grammar in a new validator on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States come in groups of three per attribute. The states 0, 3, 6 and 9 wait for editable,
     * name, type and visible; the next number means the attribute was entered and its text is
     * expected; the one after means the text was taken and the attribute's end is expected. State
     * 12 means all four are handled. Editable and visible are optional, so their waiting states
     * move on when the attribute is absent; name and type stop there and defer to the superclass.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller begin at any state instead of 0; the state is assigned after the main
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object every eatText method writes into.
         */
        public Object owner() {
            return FieldSchemaTypeImpl.this;
        }

        /**
         * Once a child element starts, the remaining attributes are read straight from the
         * context's attribute list rather than arriving as events, so the loop takes them in order
         * and reaches state 12, where the parent handles the element.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            java.lang.String tmp;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "editable");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            // The state moves past editable before the value is parsed, so the
                            // next pass of the loop looks for name whether or not the value
                            // converts.
                            state = 3;
                            eatText2(tmp);
                            continue;
                        }
                        // Editable is optional: the machine skips to name without touching
                        // has_Editable, so isEditable keeps returning false.
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(tmp);
                            continue;
                        }
                        // Name is required: breaking here leaves the switch and then the loop, so
                        // the event goes to super.enterElement.
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 9;
                            eatText1(tmp);
                            continue;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "visible");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 12;
                            eatText4(tmp);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // Every attribute has been handled, so this element's handler is done and
                        // the parent must process the starting element.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the type text exactly as given, with no whitespace processing, unlike the two
         * boolean attributes.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                FieldSchemaTypeImpl.this._Type = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " becomes "true" and parses to
                // true; the flag below is set only if this line returns normally.
                FieldSchemaTypeImpl.this._Editable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                FieldSchemaTypeImpl.this.has_Editable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                FieldSchemaTypeImpl.this._Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors eatText2 for visible: the text is collapsed and parsed, and the flag is set only
         * after a successful parse.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                FieldSchemaTypeImpl.this._Visible = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                FieldSchemaTypeImpl.this.has_Visible = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Covers an element that ends while attributes are still pending: the same in-order
         * reading as enterElement runs, and state 12 hands the end tag to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            java.lang.String tmp;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "editable");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(tmp);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(tmp);
                            continue;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 9;
                            eatText1(tmp);
                            continue;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "visible");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 12;
                            eatText4(tmp);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events arrive one at a time. A matching waiting state moves to its
         * text-expected state (1, 4, 7 or 10) and returns. At an optional step a different
         * attribute skips ahead: at state 0 an incoming name attribute moves to 3, and the next
         * pass matches it and moves to 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("editable" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2, 5, 8 and 11 close the attribute whose text was just consumed and move to the
         * next group's waiting state. The waiting states first read any pending attribute from the
         * context, as in enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            java.lang.String tmp;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "editable");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(tmp);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("editable" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(tmp);
                            continue;
                        }
                        break;
                    case  5 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 9;
                            eatText1(tmp);
                            continue;
                        }
                        break;
                    case  8 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "visible");
                        if (attIdx >= 0) {
                            tmp = context.eatAttribute(attIdx);
                            state = 12;
                            eatText4(tmp);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In states 1, 4, 7 and 10 the text is the current attribute's value: the state advances
         * to the text-consumed state and the matching eatText method stores it. When name or type
         * is missing, states 3 and 6 return without using the text, and every state without a case
         * also ignores it.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                java.lang.String tmp;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "editable");
                            if (attIdx >= 0) {
                                tmp = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(tmp);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // The state is advanced before parsing, so a second text event for the
                            // same attribute falls to the default case instead of parsing again.
                            state = 2;
                            eatText2(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                tmp = context.eatAttribute(attIdx);
                                state = 6;
                                eatText3(tmp);
                                continue;
                            }
                            return ;
                        case  4 :
                            state = 5;
                            eatText3(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                tmp = context.eatAttribute(attIdx);
                                state = 9;
                                eatText1(tmp);
                                continue;
                            }
                            return ;
                        case  7 :
                            state = 8;
                            eatText1(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "visible");
                            if (attIdx >= 0) {
                                tmp = context.eatAttribute(attIdx);
                                state = 12;
                                eatText4(tmp);
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatText4(value);
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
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
