/*
 * Holds an encoding string and an optional useOnImport flag, reads both from XML attributes and
 * writes them back as attributes. The nested Unmarshaller is a state machine driven by SAX-style
 * callbacks. It takes the encoding attribute first, then useOnImport if present, and stores the
 * values through eatText1 and eatText2 into the enclosing object's fields. Once both attributes
 * are past, it hands control back to the parent handler. serializeAttributes writes the same two
 * attributes in the same order, while serializeBody and serializeURIs write nothing.
 * has_UseOnImport tells an explicit false apart from an absent attribute, both when reading and
 * when writing.
 */
package com.adobe.internal.ddxm.model.impl;

public class FilenameEncodingTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.FilenameEncodingType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    /**
     * Value of the encoding attribute; null means unset, which isSetEncoding and unsetEncoding
     * rely on.
     */
    protected java.lang.String _Encoding;
    /**
     * True only after setUseOnImport or after the attribute was read from XML; it decides whether
     * _UseOnImport is used and whether useOnImport is serialized.
     */
    protected boolean has_UseOnImport;
    /**
     * Stored flag value, ignored while has_UseOnImport is false.
     */
    protected boolean _UseOnImport;
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, filled on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.FilenameEncodingType.class);
    }

    public java.lang.String getEncoding() {
        return _Encoding;
    }

    public void setEncoding(java.lang.String value) {
        _Encoding = value;
    }

    public boolean isSetEncoding() {
        return (_Encoding!= null);
    }

    public void unsetEncoding() {
        _Encoding = null;
    }

    public boolean isUseOnImport() {
        if (has_UseOnImport) {
            return _UseOnImport;
        }
        // With no stored value the getter parses the default "false", so an unset flag reads as
        // false.
        return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("false"));
    }

    public void setUseOnImport(boolean value) {
        _UseOnImport = value;
        has_UseOnImport = true;
    }

    public boolean isSetUseOnImport() {
        return has_UseOnImport;
    }

    /**
     * Clears only the presence flag; the old value stays in _UseOnImport, but isUseOnImport no
     * longer returns it.
     */
    public void unsetUseOnImport() {
        has_UseOnImport = false;
    }

    /**
     * Each call returns a new handler that writes into this instance.
     */
    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
        return new FilenameEncodingTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes no child content, because the type carries only attributes.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // encoding is written whether or not it is set, but useOnImport below is written only when
        // has_UseOnImport is true.
        context.startAttribute("", "encoding");
        try {
            context.text(((java.lang.String) _Encoding), "Encoding");
        } catch (java.lang.Exception e) {
            // Conversion failures go to the runtime's handler instead of ending serialization
            // here.
            com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (has_UseOnImport) {
            context.startAttribute("", "useOnImport");
            try {
                // printBoolean gives the flag's lexical form; for example, true becomes "true".
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(((boolean) _UseOnImport)), "UseOnImport");
            } catch (java.lang.Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.FilenameEncodingType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once and kept in the static field; each call wraps it in a new
        // declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The int state tracks progress: 0 waits for encoding, 1 and 2 are inside that attribute
     * before and after its text, 3 waits for useOnImport, 4 and 5 are inside it, and 6 means done,
     * with control going back to the parent handler.
     */
    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing from a given state.
         */
        protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // The enclosing instance, whose fields eatText1 and eatText2 fill.
            return (com.adobe.internal.ddxm.model.impl.FilenameEncodingTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attValue;
            // Before a child element is handled, attributes still pending in the context are
            // consumed, moving 0 to 3 to 6. Each continue re-runs the switch for the new state,
            // and state 6 hands the element to the parent.
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(attValue);
                            continue;
                        }
                        // With no encoding attribute in state 0, the event falls through to the
                        // base class.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "useOnImport");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(attValue);
                            continue;
                        }
                        // useOnImport is optional, so its absence still moves on to the done
                        // state.
                        state = 6;
                        continue;
                    case  6 :
                        // The element belongs to the parent, which gets the same event once this
                        // handler reverts.
                        revertToParentFromEnterElement((___uri), (___local), (___qname), (__atts));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterElement((___uri), (___local), (___qname), (__atts));
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attValue;
            // The same draining as in enterElement, for when the enclosing element closes while
            // attributes are still pending.
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(attValue);
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "useOnImport");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(attValue);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement((___uri), (___local), (___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveElement((___uri), (___local), (___qname));
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("encoding" == ___local)&&("" == ___uri)) {
                            // Entering encoding moves to state 1, where handleText will take its
                            // value.
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("useOnImport" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // Any other attribute in state 3 means useOnImport is absent, so state 6
                        // passes that attribute to the parent.
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute((___uri), (___local), (___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute((___uri), (___local), (___qname));
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attValue;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(attValue);
                            continue;
                        }
                        break;
                    // State 2 is reached only after handleText took the encoding value; closing
                    // that attribute moves on to useOnImport.
                    case  2 :
                        if (("encoding" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "useOnImport");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(attValue);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        // Closing useOnImport finishes this type, and later events go to the
                        // parent.
                        if (("useOnImport" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute((___uri), (___local), (___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute((___uri), (___local), (___qname));
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                java.lang.String attValue;
                // Text supplies attribute values in states 1 and 4, while in states 0 and 3
                // pending attributes are consumed first. For example, state 1 with text "UTF-8"
                // stores it as _Encoding and moves to state 2.
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "encoding");
                            if (attIdx >= 0) {
                                attValue = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(attValue);
                                continue;
                            }
                            // In state 0 with no encoding attribute pending, the text is dropped.
                            return ;
                        case  1 :
                            state = 2;
                            eatText1((value));
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "useOnImport");
                            if (attIdx >= 0) {
                                attValue = context.eatAttribute(attIdx);
                                state = 6;
                                eatText2(attValue);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText2((value));
                            return ;
                        case  6 :
                            revertToParentFromText((value));
                            return ;
                        default:
                            // Text in states 2 and 5, or in any unknown state, is ignored.
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while converting is reported through the base class instead of
                // being thrown.
                handleUnexpectedTextException((value), e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The value is stored as given, with no whitespace processing, unlike eatText2.
                _Encoding = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " sets the flag to true.
                // has_UseOnImport is set only if parsing does not throw.
                _UseOnImport = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_UseOnImport = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
