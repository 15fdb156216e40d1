/*
 * Maps an XML element that carries one optional attribute, alternation, onto a model object and
 * back. The getter, setter and isSet/unset methods share the single field _Alternation.
 * serializeAttributes writes that field out, and the inner Unmarshaller reads it back by walking a
 * small state machine over SAX-style events from the UnmarshallingContext. Once the attribute has
 * been taken, or is found to be absent, the Unmarshaller hands the next event back to its parent
 * handler.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoHeadersType;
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

public class NoHeadersTypeImpl
    extends Node
    implements NoHeadersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the alternation value exactly as it was read or set. Null means unset; getAlternation
     * reports that case as "None" and serializeAttributes skips it.
     */
    protected java.lang.String _Alternation;
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return NoHeadersType.class;
    }

    /**
     * Returns the stored value, or "None" when nothing is stored. After setAlternation("None") and
     * after unsetAlternation the getter gives the same "None", so only isSetAlternation tells the
     * two cases apart.
     */
    public java.lang.String getAlternation() {
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    public void setAlternation(java.lang.String value) {
        _Alternation = value;
    }

    public boolean isSetAlternation() {
        return (_Alternation!= null);
    }

    public void unsetAlternation() {
        _Alternation = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NoHeadersTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes no child content, because this element carries only its optional attribute.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Only an explicitly set value is written, so the "None" default never appears in output.
        // A conversion failure goes to Util.handlePrintConversionException, and endAttribute still
        // closes the attribute afterwards.
        if (_Alternation!= null) {
            context.startAttribute("", "alternation");
            try {
                context.text(_Alternation, "Alternation");
            } catch (java.lang.Exception e) {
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
        return (NoHeadersType.class);
    }

    /**
     * Shared by every instance. The first createRawValidator call fills it, and later calls reuse
     * it.
     */
    private static Grammar schemaFragment;

    /**
     * Each call wraps the one cached grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A non-static inner handler, so eatText1 writes directly into the enclosing object's
     * _Alternation. State 0 is the start. State 1 means the alternation attribute was entered and
     * its text is awaited, state 2 means that text was stored, and state 3 means this object is
     * finished and events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Begins at a chosen state, which is assigned after the public constructor and its
         * superclass setup have run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            return NoHeadersTypeImpl.this;
        }

        /**
         * The loop lets a state change made in state 0 be handled again within the same call.
         * States 1 and 2 leave the loop and fall to the superclass handler.
         */
        public void enterElement(final String ___uri, final String ___local, final String ___qname, final Attributes __atts)
            throws SAXException
        {
            int attIdx;
L:
            do {
                switch (this.state) {
                    case  0 :
                        // The attribute may already sit in the context's attribute list. Example:
                        // for <e alternation="X"><c/></e>, the start of c in state 0 finds the
                        // attribute, eats "X", moves to state 3 and stores "X". The next pass then
                        // reverts to the parent with that same element event.
                        attIdx = (this.context).getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final java.lang.String value = (this.context).eatAttribute(attIdx);
                            this.state = 3;
                            eatText1(value);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        // State 3 ends this object and passes the unchanged element start to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break L;
                }
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
            return ;
        }

        /**
         * Stores the raw string without conversion. Any exception is routed to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                _Alternation = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same attribute pickup as enterElement. For an empty element such as <e
         * alternation="X"/>, the end event arrives in state 0, which eats "X", stores it, moves to
         * state 3 and reverts to the parent with the end event.
         */
        public void leaveElement(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
L:
            do {
                switch (this.state) {
                    case  0 :
                        attIdx = (this.context).getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final java.lang.String value = (this.context).eatAttribute(attIdx);
                            this.state = 3;
                            eatText1(value);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break L;
                }
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
            return ;
        }

        public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
L:
            do {
                switch (this.state) {
                    case  0 :
                        // Names are compared with ==, not equals. On a match the handler waits in
                        // state 1 for the value text; any other attribute moves to state 3 and is
                        // handed to the parent.
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            this.state = 1;
                            return ;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break L;
                }
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }

        public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
L:
            do {
                switch (this.state) {
                    case  0 :
                        attIdx = (this.context).getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final java.lang.String value = (this.context).eatAttribute(attIdx);
                            this.state = 3;
                            eatText1(value);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    // Closing the alternation attribute after its text was stored moves to state
                    // 3. Closing any other attribute in state 2 goes to the superclass handler.
                    case  2 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        break L;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break L;
                }
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
            return ;
        }

        /**
         * In state 1 the text becomes the attribute value and the state moves to 2. In state 2, or
         * any unlisted state, the text is dropped without error. A RuntimeException raised
         * anywhere here is passed to handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                do {
                    switch (this.state) {
                        case  0 :
                            attIdx = (this.context).getAttribute("", "alternation");
                            if (attIdx >= 0) {
                                final java.lang.String v = (this.context).eatAttribute(attIdx);
                                this.state = 3;
                                eatText1(v);
                                continue;
                            }
                            this.state = 3;
                            continue;
                        case  1 :
                            this.state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
