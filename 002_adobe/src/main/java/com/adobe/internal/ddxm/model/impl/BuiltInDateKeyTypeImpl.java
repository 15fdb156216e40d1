/*
 * Holds one optional styleReference attribute for a node that has no child content, and moves it
 * between XML and the object. Parsing goes through the inner Unmarshaller, a small state machine
 * that receives SAX-style events through an UnmarshallingContext. It stores the attribute value in
 * _StyleReference and then hands control back to the parent handler. Writing goes through
 * serializeAttributes, which emits the same attribute only when the field is non-null, while body
 * and URI output are empty. createRawValidator builds validators over a schema fragment cached in
 * a static field shared by all instances.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.BuiltInDateKeyType;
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

public class BuiltInDateKeyTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements BuiltInDateKeyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Value of the styleReference attribute; null means absent. Both the setter and the
     * Unmarshaller's eatText1 write it.
     */
    protected String _StyleReference;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by every instance; filled by the first createRawValidator call and reused by all
     * later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static Class PRIMARY_INTERFACE_CLASS() {
        return BuiltInDateKeyType.class;
    }

    public String getStyleReference() {
        return _StyleReference;
    }

    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    /**
     * Presence is a plain null check, so setStyleReference(null) and unsetStyleReference leave the
     * object in the same state.
     */
    public boolean isSetStyleReference() {
        return (_StyleReference!= null);
    }

    public void unsetStyleReference() {
        _StyleReference = null;
    }

    /**
     * Each call returns a new handler tied to this instance, so the values it parses land in this
     * object's field.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new BuiltInDateKeyTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, since the only data this type carries is an attribute.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The attribute is written only when set, so an unset value is written out as an absent
        // attribute.
        if (_StyleReference != null) {
            context.startAttribute("", "styleReference");
            try {
                context.text(((String) _StyleReference), "StyleReference");
            } catch (java.lang.Exception e) {
                // Conversion failures are passed to Util.handlePrintConversionException; if that
                // returns, endAttribute below still closes the attribute.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return BuiltInDateKeyType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized only on the first call; each call then wraps the cached
        // grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 means the attribute has not been handled yet, 1 means inside styleReference
     * waiting for its text, and 2 means that text was stored and the handler waits for the
     * attribute's end. In state 3 every event goes back to the parent handler. Events that match
     * no case fall through to the base class methods.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts in a state chosen by the caller; it is assigned after this(context) so it
         * overrides whatever state the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object whose _StyleReference this handler fills.
         */
        public Object owner() {
            return BuiltInDateKeyTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets state 0 move to 3 and dispatch the same event again, so the parent
            // still receives this element start after the attribute is consumed.
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        // Example: styleReference="s1" is in the context's attribute list. The
                        // index is non-negative, "s1" is taken by eatAttribute and stored, state
                        // becomes 3, and the next pass reverts to the parent with this element.
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        // With no styleReference the field keeps its current value and the event
                        // passes straight to the parent.
                        state = 3;
                        continue;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The single place where parsed text is assigned; conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _StyleReference = ((String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        // Same lookup as in enterElement, here applied to an element end that
                        // arrives before the attribute was handled.
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        // Compares by identity with the literals. On a match, state 1 waits for
                        // the attribute text; otherwise state becomes 3 and the attribute goes to
                        // the parent.
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // Closes the styleReference attribute opened in state 1 and filled in state 2;
                    // any other name falls to the base leaveAttribute.
                    case  2 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return;
                        // Text inside the attribute is stored, then state 2 waits for
                        // leaveAttribute.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  0 :
                            // Example: text arrives in state 0 while styleReference="x" is still
                            // listed in the context. "x" is stored, state becomes 3, and the loop
                            // hands this text to the parent.
                            int attIdx = context.getAttribute("", "styleReference");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue;
                            }
                            state = 3;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures during dispatch are reported through
                // handleUnexpectedTextException rather than propagated directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
