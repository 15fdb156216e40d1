/*
 * Holds the optional alternation attribute of a no-backgrounds element and moves it to and from
 * XML through the JAXB runtime. Reading is done by the inner Unmarshaller, a small state machine
 * driven by SAX-style callbacks. It takes the attribute's value either from the context's
 * attribute list or from text delivered between enterAttribute and leaveAttribute, stores it in
 * _Alternation, and then hands control back to the parent handler. Writing emits the attribute
 * only when it was set, and the element has no body or URIs of its own. Validation uses a grammar
 * fragment that is deserialized once and shared by every instance.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoBackgroundsType;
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

public class NoBackgroundsTypeImpl extends Node implements NoBackgroundsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the attribute was absent or unset; the getter then reports a default, and
     * serialization leaves the attribute out.
     */
    protected String _Alternation;
    public final static Class version = (JAXBVersion.class);
    /**
     * Filled lazily by createRawValidator and, being static, shared across all instances.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NoBackgroundsType.class;
    }

    @Override
    public String getAlternation() {
        // Example: after unsetAlternation, getAlternation returns "None" while isSetAlternation
        // returns false, so callers can tell a defaulted value from one explicitly set to "None".
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    @Override
    public void setAlternation(String value) {
        _Alternation = value;
    }

    @Override
    public boolean isSetAlternation() {
        return (_Alternation!= null);
    }

    @Override
    public void unsetAlternation() {
        _Alternation = null;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call builds a fresh handler bound to this instance, so parsed values land in this
        // object's field.
        return new NoBackgroundsTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because this type carries only an attribute and no child content.
     */
    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException {
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        // An unset value is skipped, so the "None" default is never written, while an explicitly
        // set "None" is.
        if (_Alternation!= null) {
            context.startAttribute("", "alternation");
            // A conversion failure goes to Util.handlePrintConversionException instead of
            // propagating, and if that handler returns, endAttribute still runs so the start and
            // end calls stay paired.
            try {
                context.text(_Alternation, "Alternation");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException {
    }

    @Override
    public Class getPrimaryInterface() {
        return (NoBackgroundsType.class);
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The fragment is deserialized on the first call only; later calls wrap the cached grammar
        // in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * In state 0 the alternation attribute may still be consumed. States 1 and 2 mean the
     * attribute was entered and then its text was read. State 3 means this element's part is done
     * and events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a given state instead of the one the other constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            super.state = startState;
        }

        @Override
        public Object owner() {
            return NoBackgroundsTypeImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            int attIdx;
            // The loop lets state 0 consume the attribute and move to state 3, then re-dispatch
            // the same event so state 3 reverts it to the parent; in states 1 and 2 an element
            // start goes to the base class.
            while (true) {
                switch (super.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            // The state moves to 3 before the value is stored, so the following
                            // continue hands the event to the parent.
                            final String $value$ = context.eatAttribute(attIdx);
                            super.state  = 3;
                            eatText1($value$);
                            continue;
                        }
                        super.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the raw string with no conversion; any exception is routed to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException {
            try {
                NoBackgroundsTypeImpl.this._Alternation = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            // Same path as enterElement: an element end in state 0 still picks up the attribute
            // before control returns to the parent.
            while (true) {
                switch (super.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            super.state  = 3;
                            eatText1($value$);
                            continue;
                        }
                        super.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            while (true) {
                switch (super.state) {
                    case  0 :
                        // A match means the attribute arrives as its own event, so state 1 waits
                        // for its text instead of reading the attribute list.
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            super .state  = 1;
                            return ;
                        }
                        // Any other attribute ends this element's part, so state 3 hands it to the
                        // parent.
                        super.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (super.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "alternation");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            super.state  = 3;
                            eatText1($value$);
                            continue;
                        }
                        super.state = 3;
                        continue;
                    // Only the end of the alternation attribute, after its text, completes it; any
                    // other end falls through to the base class.
                    case  2 :
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            super .state  = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void handleText(final String value)
            throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (super.state) {
                        case  0 :
                            attIdx = context.getAttribute("", "alternation");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                super.state  = 3;
                                eatText1($value$);
                                continue;
                            }
                            super.state = 3;
                            continue;
                        // Text arriving after enterAttribute for alternation is that attribute's
                        // value.
                        case  1 :
                            super .state  = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Text in state 2 or any state not listed is ignored.
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
