/*
 * Holds the five optional margin attributes of a margins element (right, top, alternation, left,
 * bottom) as strings, and moves them between XML and these fields. Reading goes through the inner
 * Unmarshaller, a state machine that visits the attributes in a fixed order and stores each value
 * it finds in the matching field of the enclosing object. Writing goes through
 * serializeAttributes, which emits only the non-null fields, in that same order. A null field
 * means the attribute is absent: the getter then returns a default ("" or "None"), isSet reports
 * false, and serialization skips it. The element has no body and no namespace declarations of its
 * own to write.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.MarginsType;

public class MarginsTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.MarginsType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    /**
     * Each of the five string fields stays null until it is set or read from an attribute. Null,
     * not the empty string, marks the attribute as absent, and only null values are skipped on
     * output.
     */
    protected String _Right;
    protected String _Top;
    /**
     * Margin alternation
     * 
     */
    protected String _Alternation;
    protected String _Left;
    protected String _Bottom;
    /**
     * Returns the version of JAXB used to generate this code
     * 
     */
    public static final java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return(com.adobe.internal.ddxm.model.MarginsType.class);
    }

    /**
     * Right margin
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRight() {
        // A null field reads as the empty string, so this getter can't tell an absent attribute
        // from one set to ""; isSetRight makes that distinction.
        if (_Right == null) {
            return "";
        } else {
            return _Right;
        }
    }

    /**
     * Right margin
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRight(String value) {
        // Passing null has the same effect as unsetRight, so serializeAttributes will then leave
        // the right attribute out.
        _Right = value;
    }

    public boolean isSetRight() {
        // True for any non-null value, including the empty string, which is still written out as
        // right="".
        return(this._Right!= null);
    }

    public void unsetRight() {
        this._Right = null;
    }

    /**
     * Top margin
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTop() {
        // Same null-to-empty rule as getRight; isSetTop tells absence apart from an empty value.
        if (_Top == null) {
            return "";
        } else {
            return _Top;
        }
    }

    /**
     * Top margin
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTop(String value) {
        // Null here clears the field just as unsetTop does.
        _Top = value;
    }

    public boolean isSetTop() {
        return(this._Top!= null);
    }

    public void unsetTop() {
        this._Top = null;
    }

    /**
     * Margin alternation, "None" when not set
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlternation() {
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    /**
     * Margin alternation
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlternation(String value) {
        _Alternation = value;
    }

    public boolean isSetAlternation() {
        // Reports false for an unset field even though getAlternation then returns "None". A field
        // explicitly set to "None" reports true and is serialized, while the unset default is not.
        return(this._Alternation!= null);
    }

    public void unsetAlternation() {
        this._Alternation = null;
    }

    /**
     * Left margin
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLeft() {
        // Null reads as "", matching the other margin getters; only alternation has a non-empty
        // default.
        if (_Left == null) {
            return "";
        } else {
            return _Left;
        }
    }

    /**
     * Left margin
     * @param value
     * allowed object is
     *     {@link String }
     *     
     */
    public void setLeft(String value) {
        _Left = value;
    }

    public boolean isSetLeft() {
        return(this._Left!= null);
    }

    public void unsetLeft() {
        this._Left = null;
    }

    /**
     * Bottom margin
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBottom() {
        // Null reads as ""; use isSetBottom to tell whether the attribute was present.
        if (_Bottom == null) {
            return "";
        } else {
            return _Bottom;
        }
    }

    /**
     * Bottom margin
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBottom(String value) {
        _Bottom = value;
    }

    public boolean isSetBottom() {
        return(this._Bottom!= null);
    }

    public void unsetBottom() {
        this._Bottom = null;
    }

    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
        // Each call gives a fresh state machine bound to this instance, so the values it reads
        // land in this object's fields. The context supplies the attributes and events being read.
        return new MarginsTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty: margins carry only attributes, so there is no element content to write.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes one unqualified attribute per non-null field, in the order alternation, bottom, left,
     * right, top, which is the order the Unmarshaller reads them. Getter defaults are not written.
     * For example, with only _Top set to "1in", the output is just top="1in".
     */
    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Alternation!= null) {
            context.startAttribute("", "alternation");
            // A failure while writing the text goes to Util.handlePrintConversionException. If
            // that handler returns, endAttribute still closes the attribute that was started.
            try {
                context.text(_Alternation, "Alternation");
            } catch (Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Bottom!= null) {
            context.startAttribute("", "bottom");
            try {
                context.text(_Bottom, "Bottom");
            } catch (Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Left!= null) {
            context.startAttribute("", "left");
            try {
                context.text(_Left, "Left");
            } catch (Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Right!= null) {
            context.startAttribute("", "right");
            try {
                context.text(_Right, "Right");
            } catch (Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Top!= null) {
            context.startAttribute("", "top");
            try {
                context.text(_Top, "Top");
            } catch (Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty: every attribute uses the empty namespace, so no URIs need declaring.
     */
    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return MarginsType.class;
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is parsed on first use and kept in a static field shared by all instances. Each
     * call still returns a new declaration that wraps it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads the optional alternation, bottom, left, right and top attributes in that order.
     */
    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * States come in groups of three per attribute. States 0, 3, 6, 9 and 12 mean the machine
         * is looking for alternation, bottom, left, right and top. One more than that means the
         * attribute has been entered and its text is awaited. Two more means the text was stored
         * and the matching leaveAttribute is awaited. State 15 means all five slots are done, and
         * later events are handed back to the parent handler.
         */
        public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------");
        }

        protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            // Replaces whatever state the one-argument constructor left. A value that no switch
            // below handles sends every event straight to the superclass methods.
            state = startState;
        }

        public Object owner() {
            // The object being filled: the enclosing MarginsTypeImpl whose fields the eat methods
            // write.
            return MarginsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // When an element starts, any attributes not yet consumed are taken from the context's
            // attribute list rather than from attribute events. The loop walks 0, 3, 6, 9, 12 and
            // 15, eating the named attribute if present and moving on either way. Example:
            // starting at 0 with bottom and top present, alternation is missing so state becomes
            // 3; bottom is eaten, giving 6; left and right are missing, giving 9 and then 12; top
            // is eaten, giving 15; state 15 then hands the event to the parent.
            do {
                switch (state) {
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            // State is advanced before the value is stored, so the next pass of
                            // the loop resumes at the following slot.
                            state = 15;
                            eatTop(v);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        // All slots are handled, so the parent handler takes this event and the
                        // method returns without reaching super.enterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatAlternation(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatRight(v);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatLeft(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatBottom(v);
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            } while (true);
            // Reached only from states with no case here, that is, inside an attribute (1, 2, 4, 5
            // and so on), where the superclass decides what happens.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        /**
         * Stores the raw string unchanged, with no parsing or trimming, so any text is accepted,
         * including the empty string.
         */
        private void eatLeft(String value)
            throws org.xml.sax.SAXException
        {
            try {
                MarginsTypeImpl.this._Left = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Like eatLeft, a plain store into the enclosing object's field; the other eat methods
         * follow the same pattern.
         */
        private void eatTop(String value)
            throws org.xml.sax.SAXException
        {
            try {
                MarginsTypeImpl.this._Top = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatAlternation(String value)
            throws org.xml.sax.SAXException
        {
            try {
                MarginsTypeImpl.this._Alternation = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatRight(String value)
            throws org.xml.sax.SAXException
        {
            try {
                MarginsTypeImpl.this._Right = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatBottom(String value)
            throws org.xml.sax.SAXException
        {
            try {
                MarginsTypeImpl.this._Bottom = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Same cascade as enterElement, triggered by the end of an element. Leftover
            // attributes are eaten from the context before state 15 hands the end-element event to
            // the parent.
            do {
                switch (state) {
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatTop(v);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatAlternation(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatRight(v);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatLeft(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatBottom(v);
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            } while (true);
            // Only states with no case here get this far, so an element can't end here while the
            // machine is inside an attribute.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Driven by explicit attribute events. In a look-for state, a matching name moves to
            // the entered state (for example, 3 with bottom gives 4) and waits for text. Any other
            // name skips that slot and retries at the next one, so left arriving in state 0 passes
            // over alternation and bottom and is taken at state 6.
            do {
                switch (state) {
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  12 :
                        if (("top" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        // Once a slot is passed it can't be revisited. For example, alternation
                        // arriving after right has been read runs on to 15 and is handed to the
                        // parent.
                        state = 15;
                        continue;
                    case  0 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  9 :
                        if (("right" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;
                    case  6 :
                        if (("left" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                    case  3 :
                        if (("bottom" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                }
                break;
            } while (true);
            // Reached from entered or stored states, where a new attribute start isn't expected;
            // the superclass handles it.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // States 2, 5, 8, 11 and 14 close the attribute whose text was stored and move on to
            // the next slot; for example, 5 with bottom gives 6. A different name in those states
            // breaks out to super.leaveAttribute. Look-for states first eat pending attributes
            // from the context, as in enterElement.
            do {
                switch (state) {
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  12 :
                        attIdx = context.getAttribute("", "top");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatTop(v);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  14 :
                        if (("top" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "right");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatRight(v);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("right" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "left");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatLeft(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("left" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "bottom");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatBottom(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("bottom" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatAlternation(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // States 1, 4, 7, 10 and 13 take the text as the entered attribute's value and move to
            // the stored state; for example, 4 gives 5 after eatBottom. Look-for states first eat
            // pending attributes from the context, and state 15 passes the text to the parent.
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  15 :
                            revertToParentFromText(value);
                            return;
                        // Return right after storing, so no further text is consumed until the
                        // attribute is closed by leaveAttribute.
                        case  13 :
                            state = 14;
                            eatTop(value);
                            return;
                        case  12 :
                            attIdx = context.getAttribute("", "top");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 15;
                                eatTop(v);
                                continue;
                            }
                            state = 15;
                            continue;
                        case  10 :
                            state = 11;
                            eatRight(value);
                            return;
                        case  9 :
                            attIdx = context.getAttribute("", "right");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 12;
                                eatRight(v);
                                continue;
                            }
                            state = 12;
                            continue;
                        case  7 :
                            state = 8;
                            eatLeft(value);
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "left");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 9;
                                eatLeft(v);
                                continue;
                            }
                            state = 9;
                            continue;
                        case  4 :
                            state = 5;
                            eatBottom(value);
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "bottom");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatBottom(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  1 :
                            state = 2;
                            eatAlternation(value);
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "alternation");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatAlternation(v);
                                continue;
                            }
                            state = 3;
                            continue;
                    }
                    // Text in any other state, such as 2 after the alternation value was already
                    // stored, is dropped without error.
                    return;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException raised by any step is passed, together with the text that
                // triggered it, to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
