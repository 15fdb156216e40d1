/*
 * Maps an element whose only data is a string attribute named "value" onto a Java object. The
 * outer class stores that string, writes it out as the same attribute, and builds a validator from
 * a grammar kept in a static field. Parsing runs through the inner Unmarshaller, which reacts to
 * element, attribute and text events from an UnmarshallingContext. It fills _Value either by
 * consuming the attribute from the context as soon as an event arrives in state 0, or by stepping
 * through enterAttribute, handleText and leaveAttribute. From state 3 on, it forwards every event
 * to its parent handler.
 */
package com.adobe.internal.ddxm.model.impl;

public class AuthorTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements com.adobe.internal.ddxm.model.AuthorType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject
    , com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    /**
     * Raw attribute text, or null when unset; isSetValue checks for null, and unsetValue sets it
     * back.
     */
    protected String _Value;
    public static final java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS(){
        return (com.adobe.internal.ddxm.model.AuthorType.class);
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
     * Returns a new handler in state 0 that fills this instance.
     */
    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
        return new AuthorTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because the type has no element content, only an attribute.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Opens the "value" attribute on every call, set or not. If converting _Value to text
        // throws, Util.handlePrintConversionException receives the error, and if it returns,
        // endAttribute still runs.
        context.startAttribute("", "value");
        try {
            context.text(((String) _Value), "Value");
        } catch (java.lang.Exception e) {
            com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Nothing to declare; the attribute lives in the empty namespace.
     */
    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.AuthorType.class);
    }

    /**
     * One grammar for all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    /**
     * The grammar is deserialized only while the field is null; each call returns a new
     * REDocumentDeclaration over it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States: 0 = start, 1 = inside the "value" attribute, 2 = attribute value read, 3 = done.
    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine at a given state rather than 0; with 3, for example, every event goes
         * straight to the parent.
         */
        protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing AuthorTypeImpl is the object being filled.
         */
        public Object owner() {
            return AuthorTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // If the context still holds an unconsumed "value" attribute, eatAttribute
                        // takes it and eatText1 stores it. State becomes 3, and continue sends
                        // this same event on to the parent. Example: value="x" present gives
                        // _Value "x" and then a revert.
                        int idx = context.getAttribute("", "value");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                }
                // Falls here from state 0 without the attribute, or from states 1 and 2; the base
                // class handles the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        // Same early read as enterElement, so leaving the element in state 0 still
                        // captures the attribute.
                        int idx = context.getAttribute("", "value");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    // The test uses reference equality, so it holds only for the same string
                    // instances as these literals, such as interned names. On a match the machine
                    // waits in state 1 for the text.
                    if (("value" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Leaving the matching "value" attribute completes the machine; other names go
                    // to the base class.
                    case  2 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        int idx = context.getAttribute("", "value");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Text arriving in state 1 is the attribute value: it is stored, and the
                        // machine moves to state 2 until the attribute closes.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0 :
                            int idx = context.getAttribute("", "value");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            // Text in state 0 with no attribute, or in state 2 through default, is
                            // ignored.
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while processing text is passed to
                // handleUnexpectedTextException along with that text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final String value)
            throws org.xml.sax.SAXException {
            try {
                // Assigns the text as is, with no conversion, so an empty attribute gives an empty
                // string rather than null.
                AuthorTypeImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
