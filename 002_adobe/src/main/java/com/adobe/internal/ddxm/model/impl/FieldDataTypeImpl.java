/*
 * Holds one field element's required name attribute, its optional prefix attribute and a list of
 * text items, writes them out through an XMLSerializer and rebuilds them from SAX events with the
 * inner Unmarshaller. The Unmarshaller is a state machine that writes straight into the outer
 * object's fields: state 0 waits for name, 1 and 2 are inside the name attribute, 3 looks for
 * prefix, 4 and 5 are inside prefix, and 6 moves to 7, where text is appended to the content list.
 * Attributes may arrive either as separate attribute events or through the context's pending
 * attribute set, and each event handler checks both.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.FieldDataType;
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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FieldDataTypeImpl extends Node implements FieldDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Prefix;
    protected String _Name;
    protected ListImpl _Content;
    /**
     * Loads the class named JAXBVersion once and caches it in jaxbVersionClass; if that class
     * cannot be found, class initialization fails with the NoClassDefFoundError raised by
     * classForName.
     */
    public final static Class version = (com.adobe.internal.ddxm.model.impl.FieldDataTypeImpl.jaxbVersionClass == null) ? (com.adobe.internal.ddxm.model.impl.FieldDataTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.FieldDataTypeImpl.classForName("com.adobe.internal.ddxm.model.impl.JAXBVersion")) : com.adobe.internal.ddxm.model.impl.FieldDataTypeImpl.jaxbVersionClass;
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class fieldDataTypeClass;

    /**
     * Looks up the FieldDataType interface on first use and caches it in fieldDataTypeClass, the
     * same cache getPrimaryInterface fills.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (fieldDataTypeClass == null)?(fieldDataTypeClass = classForName("com.adobe.internal.ddxm.model.FieldDataType")):fieldDataTypeClass;
    }

    public String getPrefix() {
        return _Prefix;
    }

    public void setPrefix(String value) {
        _Prefix = value;
    }

    public boolean isSetPrefix() {
        return (_Prefix!= null);
    }

    public void unsetPrefix() {
        _Prefix = null;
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
     * Creates the backing list lazily, so reading content through getContent always yields a list,
     * never null.
     */
    protected ListImpl _getContent() {
        if (_Content == null) {
            _Content = new ListImpl(new ArrayList());
        }
        return _Content;
    }

    public List getContent() {
        return _getContent();
    }

    /**
     * Depends on the list's modified flag, not its size, so calling getContent alone does not make
     * the content count as set.
     */
    public boolean isSetContent() {
        return ((_Content == null)?false:_Content.isModified());
    }

    /**
     * Resetting the modified flag after clearing is what makes isSetContent report false again.
     */
    public void unsetContent() {
        if (_Content!= null) {
            (_Content).clear();
            (_Content).setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.FieldDataTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each content item as text in list order; nothing is written when the list was never
     * created.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = (_Content).size();
        }
        while (idx0!= len0) {
            try {
                // The index is advanced inside the get call, before the cast and text call can
                // throw, so a failing item is reported once and the loop still moves on instead of
                // retrying it forever.
                context.text(((String)(_Content).get(idx0 ++)), "Content");
            } catch (Exception e) {
                // Any failure, including a ClassCastException from an item that is not a String,
                // is passed to the print conversion handler.
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = (_Content).size();
        }
        // The name attribute is always started, whatever _Name holds, while prefix below is only
        // written when set.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Prefix!= null) {
            context.startAttribute("", "prefix");
            try {
                context.text(_Prefix, "Prefix");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx0!= len0) {
            try {
                idx0 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = (_Content).size();
        }
        while (idx0!= len0) {
            try {
                idx0 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public Class getPrimaryInterface() {
        return (fieldDataTypeClass == null)?(fieldDataTypeClass = classForName("com.adobe.internal.ddxm.model.FieldDataType")):fieldDataTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into a NoClassDefFoundError carrying the original
     * ClassNotFoundException as its cause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

    /**
     * Parses this element's attributes and text into the enclosing FieldDataTypeImpl, whose fields
     * it sets directly.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return FieldDataTypeImpl.this;
        }

        /**
         * Each pass of the outer loop handles one state, so one event can carry the machine
         * through several states, for example 0 to 3 to 6 to 7 when name is pending and prefix is
         * absent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    default:
                        break outer;
                    case  7:
                        // In state 7 a child element does not belong to this type, so the event is
                        // handed back through revertToParentFromEnterElement and this handler
                        // stops.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0:
                        // When attributes are still pending in the context, name is consumed here
                        // rather than through attribute events; without it the loop exits to the
                        // base handler.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        }
                        break outer;
                    // prefix is optional, so when it is absent the state still drops through to 6
                    // and then 7.
                    case  3:
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue outer;
                        }
                        state = 6;
                        // fall through
                    case  6:
                        state = 7;
                }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the prefix text; the try block sends any conversion failure to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Prefix = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name text, with the same error routing as eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Follows the same state steps as enterElement, so a pending name or prefix is consumed
         * before an end tag reaches state 7 and is handed back through
         * revertToParentFromLeaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    default:
                        break outer;
                    case  7:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        }
                        break outer;
                    case  3:
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue outer;
                        }
                        state = 6;
                        // fall through
                    case  6:
                        state = 7;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as events: name is accepted in state 0 and prefix in state
         * 3; their values then arrive through handleText in states 1 and 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    default:
                        break outer;
                    case  7:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return;
                        }
                        break outer;
                    case  3:
                        if ((("prefix" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return;
                        }
                        // Any other attribute in state 3 means prefix is absent, so the loop moves
                        // on to state 6 and then 7, where the attribute is handed back via
                        // revertToParentFromEnterAttribute.
                        state = 6;
                        break;
                    case  6:
                        state = 7;
                        break;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    default:
                        break outer;
                    case  7:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue;
                        }
                        break outer;
                    case  3:
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        break;
                    case  6:
                        state = 7;
                        break;
                    // Closing the name attribute in state 2 moves on to state 3 to look for
                    // prefix.
                    case  2:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break outer;
                    // Closing the prefix attribute in state 5 moves on to state 6, ready for text.
                    case  5:
                        if ((("prefix" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return;
                        }
                        break outer;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text by state: in 1 or 4 it is an attribute value, in 6 or 7 it is content. For
         * name="a" with text "x", state 0 consumes the pending name and sets _Name to "a", state 3
         * finds no prefix and moves to 6, and state 6 moves to 7 and appends "x", leaving the
         * content list as ["x"].
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        default:
                            return;
                        case  7:
                            // Text in state 7 keeps the state, so several text events each add one
                            // item to the list.
                            state = 7;
                            eatText3(value);
                            return;
                        case  1:
                            state = 2;
                            eatText2(value);
                            return;
                        case  0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                                continue;
                            }
                            return;
                        case  4:
                            state = 5;
                            eatText1(value);
                            return;
                        case  3:
                            attIdx = context.getAttribute("", "prefix");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1(v);
                                continue;
                            }
                            state = 6;
                            // This break leaves only the switch; the while loop runs again with
                            // state 6.
                            break;
                        case  6:
                            state = 7;
                            eatText3(value);
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Appends one text value to the lazily created content list, which also marks the list as
         * modified so isSetContent becomes true.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _getContent().add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
