/*
 * Holds a page-label description with four optional string attributes (format, mode, prefix and
 * start) and moves it between XML and Java objects. The getters substitute defaults for unset
 * fields. The isSet methods and the serializer see only values set explicitly, so a default is
 * never written out as an attribute. Reading runs through the inner Unmarshaller, a state machine
 * that checks the attributes in the fixed order format, mode, prefix, start and writes each value
 * it finds straight into the enclosing object's fields. Once it reaches its final state, it hands
 * control back to its parent handler. Validation builds a declaration from a schema grammar that
 * is deserialized on first use and kept in a static field.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PageLabelType;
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
 * Every field below is a raw string, and null means "not set". Defaults exist only in the getters,
 * never in the fields.
 */
public class PageLabelTypeImpl
    extends Node
    implements PageLabelType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null when the attribute was absent or has been unset; getStart then reports "1".
     */
    protected String _Start;
    /**
     * Has no default, so getPrefix returns null when unset.
     */
    protected String _Prefix;
    /**
     * Null when unset; getMode then reports "Define".
     */
    protected String _Mode;
    /**
     * Null when unset; getFormat then reports "None".
     */
    protected String _Format;
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Shared by all instances. It is filled lazily by createRawValidator and reused after that.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the same interface as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.PageLabelType.class);
    }

    /**
     * Falls back to "1" when nothing is stored, so callers cannot tell a default from an explicit
     * "1" here; isSetStart makes that distinction.
     */
    public String getStart() {
        if (_Start == null) {
            return "1";
        } else {
            return _Start;
        }
    }

    public void setStart(String value) {
        _Start = value;
    }

    /**
     * True only for an explicit value, even when that value equals the default.
     */
    public boolean isSetStart() {
        return (this._Start!= null);
    }

    /**
     * Restores the default seen by getStart and removes the attribute from serialized output.
     */
    public void unsetStart() {
        this._Start = null;
    }

    /**
     * Unlike the other three getters, this one returns null when unset.
     */
    public String getPrefix() {
        return _Prefix;
    }

    public void setPrefix(String value) {
        _Prefix = value;
    }

    public boolean isSetPrefix() {
        return (this._Prefix!= null);
    }

    public void unsetPrefix() {
        this._Prefix = null;
    }

    /**
     * Falls back to "Define" when nothing is stored.
     */
    public String getMode() {
        if (_Mode == null) {
            return "Define";
        } else {
            return _Mode;
        }
    }

    public void setMode(String value) {
        _Mode = value;
    }

    /**
     * True only for an explicit value, even if it is "Define".
     */
    public boolean isSetMode() {
        return (this._Mode!= null);
    }

    public void unsetMode() {
        this._Mode = null;
    }

    /**
     * Falls back to "None" when nothing is stored.
     */
    public String getFormat() {
        if (_Format == null) {
            return "None";
        } else {
            return _Format;
        }
    }

    public void setFormat(String value) {
        _Format = value;
    }

    /**
     * True only for an explicit value, even if it is "None".
     */
    public boolean isSetFormat() {
        return (this._Format!= null);
    }

    public void unsetFormat() {
        this._Format = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed attribute values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PageLabelTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, because the element carries only attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits only fields that were explicitly set, in the order format, mode, prefix, start; a
     * field showing its default is skipped. Example: after setMode("Append") alone, only
     * mode="Append" is written, even though getFormat returns "None" and getStart returns "1".
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Format!= null) {
            context.startAttribute("", "format");
            try {
                // A conversion failure is reported through Util, and endAttribute still runs
                // afterward, which keeps each start/end attribute pair balanced.
                context.text(_Format, "Format");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Mode!= null) {
            context.startAttribute("", "mode");
            try {
                context.text(_Mode, "Mode");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Prefix!= null) {
            context.startAttribute("", "prefix");
            try {
                context.text(_Prefix, "Prefix");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Start!= null) {
            context.startAttribute("", "start");
            try {
                context.text(_Start, "Start");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespaces, since every attribute is written with an empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.PageLabelType.class);
    }

    /**
     * The grammar is built only while the static field is still null; every call then wraps the
     * shared grammar in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * This is a non-static inner class, so its eat methods write the enclosing instance's fields
     * directly. States 0, 3, 6 and 9 look for format, mode, prefix and start. States 1, 4, 7 and
     * 10 wait for that attribute's text, and states 2, 5, 8 and 11 wait for its end. State 12
     * means all four have been handled.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Chains to the public constructor, then overrides the initial state so handling can begin
         * partway through the sequence.
         */
        @SuppressWarnings("unused")
		protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The object being filled, which is the enclosing instance.
         */
        public Object owner() {
            return PageLabelTypeImpl.this;
        }

        /**
         * From any lookup state, this takes the remaining attributes from the context in order,
         * then at state 12 passes the element event back to the parent. Example: for an element
         * with only mode and start, state 0 finds no format and moves to 3. It takes mode and
         * moves to 6, finds no prefix and moves to 9, then takes start and reaches 12 before
         * reverting.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "format");
                        // A negative index means the attribute is absent. Every attribute here is
                        // optional, so the machine simply advances.
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // The state moves past this attribute before the value is stored, so
                            // the next loop pass resumes at the following attribute.
                            this.state = 3;
                            eatFormat(v);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatMode(v);
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatPrefix(v);
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "start");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatStart(v);
                            continue;
                        }
                        this.state = 12;
                        continue;
                    case  12 :
                        // No attributes of this type remain to be read, so the parent handler
                        // receives the same element-start event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Only states without a case here, such as those waiting inside an attribute,
                // reach this line; the base handler deals with the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the raw string unchanged, with no trimming or checking of allowed values; any
         * exception goes to handleParseConversionException.
         */
        private void eatFormat(String value)
            throws SAXException
        {
            try {
                _Format = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same raw store as eatFormat, for mode.
         */
        private void eatMode(String value)
            throws SAXException
        {
            try {
                _Mode = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same raw store as eatFormat, for prefix.
         */
        private void eatPrefix(String value)
            throws SAXException
        {
            try {
                _Prefix = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same raw store as eatFormat, for start.
         */
        private void eatStart(String value)
            throws SAXException
        {
            try {
                _Start = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Follows the same walk as enterElement. An element end seen in a lookup state first
         * collects any attributes still in the context, then reverts to the parent at state 12.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "format");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 3;
                            eatFormat(v);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatMode(v);
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatPrefix(v);
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "start");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatStart(v);
                            continue;
                        }
                        this.state = 12;
                        continue;
                    case  12 :
                        // The parent receives the element-end event once this object's attributes
                        // are done.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Here attribute events arrive one at a time. A match moves to that attribute's
         * waiting-for-text state, while a non-match advances so later attributes can still be
         * tried; state 12 hands the event to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // each unmatched state falls through to the next attribute
            switch (this.state) {
                case  0 :
                    if (("format" == ___local)&&("" == ___uri)) {
                        this.state = 1;
                        return ;
                    }
                    this.state = 3;
                case  3 :
                    if (("mode" == ___local)&&("" == ___uri)) {
                        this.state = 4;
                        return ;
                    }
                    this.state = 6;
                case  6 :
                    if (("prefix" == ___local)&&("" == ___uri)) {
                        this.state = 7;
                        return ;
                    }
                    this.state = 9;
                case  9 :
                    if (("start" == ___local)&&("" == ___uri)) {
                        this.state = 10;
                        return ;
                    }
                    this.state = 12;
                case  12 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            // Only states without a case, such as a text-wait or end-wait state, reach the base
            // handler.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * The end-wait states 2, 5, 8 and 11 accept only the end of the same attribute and then
         * advance to the next lookup state. Lookup states drain the context as in enterElement
         * before anything else.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "format");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 3;
                            eatFormat(v);
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case  2 :
                        if (("format" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        // This break leaves the switch, not the loop, so a mismatched attribute
                        // end falls to the base-class call below.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatMode(v);
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case  5 :
                        if (("mode" == ___local)&&("" == ___uri)) {
                            this.state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "prefix");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatPrefix(v);
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  8 :
                        if (("prefix" == ___local)&&("" == ___uri)) {
                            this.state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "start");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatStart(v);
                            continue;
                        }
                        this.state = 12;
                        continue;
                    case  11 :
                        if (("start" == ___local)&&("" == ___uri)) {
                            this.state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        // The attribute end belongs to the parent once all four attributes have
                        // been handled.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4, 7 and 10 take the text as the attribute value and move to the matching
         * end-wait state. Example: in state 4, text "Append" sets _Mode and moves to state 5.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (this.state) {
                        case  0 :
                            attIdx = context.getAttribute("", "format");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.state = 3;
                                eatFormat(v);
                                continue;
                            }
                            this.state = 3;
                            continue;
                        case  1 :
                            this.state = 2;
                            eatFormat(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "mode");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.state = 6;
                                eatMode(v);
                                continue;
                            }
                            this.state = 6;
                            continue;
                        case  4 :
                            this.state = 5;
                            eatMode(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "prefix");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.state = 9;
                                eatPrefix(v);
                                continue;
                            }
                            this.state = 9;
                            continue;
                        case  7 :
                            this.state = 8;
                            eatPrefix(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "start");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.state = 12;
                                eatStart(v);
                                continue;
                            }
                            this.state = 12;
                            continue;
                        case  10 :
                            this.state = 11;
                            eatStart(value);
                            return ;
                        case  12 :
                            // Text arriving after all attributes are handled belongs to the parent
                            // handler.
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text arriving in an end-wait state has no case, so it is dropped here
                    // without reaching the base handler.
                    return ;
                }
            } catch (RuntimeException e) {
                // Any runtime error raised while handling text is reported together with the text
                // value that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
