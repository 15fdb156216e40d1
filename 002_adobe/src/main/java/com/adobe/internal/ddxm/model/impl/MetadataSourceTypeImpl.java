/*
 * Holds the single `source` attribute string of a DDX metadata-source node and converts it to and
 * from XML. The accessors read and write `_Source`, and null counts as unset.
 * `serializeAttributes` writes that value as an unqualified `source` attribute, while
 * `serializeBody` and `serializeURIs` write nothing. The inner `Unmarshaller` is a small state
 * machine driven by element, attribute and text events. It fills `_Source` either from an explicit
 * attribute-event sequence or by taking a pending `source` attribute from the context. Once in
 * state 3 it hands each later event back to the parent handler.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.MetadataSourceType;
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

/**
 * Implementation of MetadataSourceType api interface
 */
public class MetadataSourceTypeImpl extends Node implements MetadataSourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing value of the `source` attribute; null means unset, and `isSetSource` and
     * `unsetSource` depend on that.
     */
    protected java.lang.String _Source;
    public static final Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return MetadataSourceType.class;
    }

    /**
     * Returns the value of the source attribute.
     */
    public java.lang.String getSource() {
        return _Source;
    }

    /**
     * Stores the value as given with no checks; passing null makes `isSetSource` return false.
     */
    public void setSource(java.lang.String _value) {
        _Source = ((java.lang.String) _value);
    }

    public boolean isSetSource() {
        return (_Source!= null);
    }

    public void unsetSource() {
        _Source  = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute is written in the empty namespace. A failure while printing the value goes
        // to `Util.handlePrintConversionException` instead of propagating, and `endAttribute`
        // still runs, so every `startAttribute` is matched.
        context.startAttribute("", "source");
        try {
            context.text(((java.lang.String) _Source), "Source");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return MetadataSourceType.class;
    }

    /**
     * The grammar is built once and kept in the static `schemaFragment`; each call wraps that
     * shared grammar in a new `REDocumentDeclaration`.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * States: 0 means waiting for `source`, 1 means inside the `source` attribute and waiting for
     * its text, 2 means the value has been read and the attribute close is expected, and 3 means
     * finished, so any further event reverts to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start in any state; for example, `startState` 3 makes the very first event
         * return control to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            return MetadataSourceTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                // The loop allows one event to be handled twice. In state 0 a pending `source`
                // attribute is consumed, the state jumps to 3, and `continue` re-runs the switch
                // so the same event then reverts to the parent.
                switch (this.state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            setSourceFromText($value);
                            continue ;
                        }
                        break ;
                }
                // Reached in state 0 when no `source` attribute is pending, or in states 1 and 2,
                // where the superclass decides how to treat the unexpected element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores raw attribute text directly; any exception raised here is reported through
         * `handleParseConversionException` rather than thrown.
         */
        private void setSourceFromText(java.lang.String value)
            throws SAXException
        {
            try {
                _Source = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            // Same dispatch as `enterElement`, but for an element end: state 0 can still consume a
            // pending `source` attribute before reverting.
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            setSourceFromText($value);
                            continue ;
                        }
                        break ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            // No loop is needed because no branch re-dispatches. A `source` attribute in state 0
            // moves to state 1, so the next `handleText` supplies the value.
            switch (this.state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    if (("source" == ___local)&&("" == ___uri)) {
                        this.state = 1;
                        return ;
                    }
                    break ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closing the `source` attribute after its text moves to state 3 and returns
                    // without calling the superclass; any other attribute name falls through to
                    // it.
                    case  2 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        break ;
                    case  0 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            setSourceFromText($value);
                            continue ;
                        }
                        break ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Trace: `enterAttribute` for `source` gives state 1, `handleText("a.pdf")` sets `_Source`
         * to `"a.pdf"` and state 2, `leaveAttribute` gives state 3, and the next event goes to the
         * parent.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (this.state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            int attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                final java.lang.String $value = context.eatAttribute(attIdx);
                                this.state = 3;
                                setSourceFromText($value);
                                continue ;
                            }
                            // Unlike the element and attribute handlers, text in state 0 with no
                            // pending `source` attribute is dropped rather than passed to the
                            // superclass.
                            return ;
                        case  1 :
                            this.state = 2;
                            setSourceFromText(value);
                            return ;
                        // Covers state 2 and any other value, where stray text is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A `RuntimeException` from any branch, including the parent revert, is reported
                // along with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
