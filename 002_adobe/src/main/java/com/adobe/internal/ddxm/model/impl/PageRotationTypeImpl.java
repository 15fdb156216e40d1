/*
 * Holds an optional rotate90 attribute for a page-rotation node, reads it from XML through a small
 * state machine, and writes it back as an attribute. The outer class keeps the raw string in
 * _Rotate90, where null means unset and the getter then reports "0". createUnmarshaller builds an
 * inner Unmarshaller that writes into this enclosing instance. Its state moves from 0 (attribute
 * not yet handled) through 1 and 2 (inside the attribute) to 3 (done), and from 3 every event goes
 * back to the parent handler. Serialization emits only the attribute, with no body content and no
 * namespace URIs.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PageRotationType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PageRotationTypeImpl
        extends Node
        implements PageRotationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Raw attribute text. Null means the attribute is absent, which is not the same as an explicit
     * "0".
     */
    protected String _Rotate90;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.adobe.internal.ddxm.model.PageRotationType.class;
    }

    public String getRotate90() {
        // An unset value reads as "0", but isSetRotate90 still reports false, and
        // serializeAttributes does not emit it.
        if (_Rotate90 == null) {
            return "0";
        } else {
            return _Rotate90;
        }
    }

    /**
     * Passing null here has the same effect as unsetRotate90.
     */
    public void setRotate90(String value) {
        _Rotate90 = value;
    }

    public boolean isSetRotate90() {
        return (this._Rotate90 != null);
    }

    public void unsetRotate90() {
        this._Rotate90 = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PageRotationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // Only an explicitly set value is written, so the "0" default from getRotate90 never
        // appears in output, and an absent attribute stays absent on a round trip.
        if (_Rotate90 != null) {
            context.startAttribute("", "rotate90");
            try {
                context.text(_Rotate90, "Rotate90");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return com.adobe.internal.ddxm.model.PageRotationType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in a static field, so later validators
        // from any instance reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                    "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            // Runs the normal constructor first and then overrides its starting state, so parsing
            // can resume at a given state.
            this(context);
            state = startState;
        }

        public Object owner() {
            return PageRotationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            // After a state change, continue re-dispatches the same event in the new state. The
            // loop ends only by returning or by breaking after super has handled a state not
            // listed here, such as 1 or 2.
            do {
                switch (state) {
                    case (0):
                        // In state 0 the attribute is pulled straight from the context's pending
                        // attributes. State is set to 3 before storing, so the following continue
                        // hands the element to the parent. Example: for rotate90="90", "90" is
                        // stored and the next pass reverts.
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        // If there is no rotate90 attribute, the handler still moves to 3, so the
                        // event is forwarded with _Rotate90 left null.
                        state = 3;
                        continue;
                    case (3):
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            } while (true);
        }

        private void eatText1(final String value)
                throws SAXException {
            try {
                // The text is stored as is, with no parsing or range check.
                PageRotationTypeImpl.this._Rotate90 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                    case (0):
                        // A closing tag seen in state 0 still consumes any pending rotate90
                        // attribute before reverting, the same as enterElement.
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case (3):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                    case (0):
                        // Names are compared by reference rather than with equals.
                        if ((("rotate90" == ___local)&&("" == ___uri))) {
                            // State 1 waits for the attribute's value, which handleText receives.
                            state = 1;
                            return;
                        }
                        // Any other attribute means this type has nothing left to read, so the
                        // handler finishes and passes the attribute to the parent.
                        state = 3;
                        continue;
                    case (3):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                    case (0):
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case (2):
                        // State 2 follows the value text. Closing rotate90 finishes the handler,
                        // and any other name falls through to super.leaveAttribute.
                        if ((("rotate90" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break;
                    case (3):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        public void handleText(final String value)
                throws SAXException {
            int attIdx;
            try {
                do {
                    switch (state) {
                        case (0):
                            attIdx = context.getAttribute("", "rotate90");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case (1):
                            // Moving to 2 before storing the value means leaveAttribute then
                            // expects the close of rotate90.
                            state = 2;
                            eatText1(value);
                            return;
                        case (3):
                            revertToParentFromText(value);
                            return;
                    }
                    // Text arriving in state 2 ends here without a call to super, unlike the other
                    // event methods.
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is reported together with the text
                // value that triggered it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
