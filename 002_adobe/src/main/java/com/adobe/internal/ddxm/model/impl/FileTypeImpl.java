/*
 * Holds a file's four attributes: creation date, file name, MIME type and modification date. It
 * converts them between XML and Java in both directions. Reading goes through the inner
 * Unmarshaller, a state machine that takes the attributes in a fixed order and writes each value
 * straight into the enclosing object's fields. Writing goes through serializeAttributes, which
 * emits the attributes in that same order. createRawValidator builds validators from one grammar
 * cached for the whole class, and a null field counts as unset for both the isSet methods and
 * serialization.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.FileType;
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

import java.util.Calendar;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * All data of this type lives in attributes: the body and namespace hooks write nothing, so the
 * four fields below are the whole state of an instance.
 */
public class FileTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements FileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The fields are protected and the inner Unmarshaller assigns them directly; null means the
     * attribute is absent, which the isSet methods test and serializeAttributes uses to skip the
     * optional ones.
     */
    protected String _Mimetype;
    protected Calendar _ModificationDate;
    protected String _Filename;
    protected Calendar _CreationDate;

    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * Parsed validation grammar, built on the first createRawValidator call and then reused by
     * every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Names FileType as the interface this implementation stands for; getPrimaryInterface hands it
     * out.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {return FileType.class;}

    public String getMimetype() {
        return _Mimetype;
    }

    public void setMimetype(String value) {
        _Mimetype = value;
    }

    /**
     * Unset and null are the same state, so setMimetype(null) and unsetMimetype have the same
     * effect; the other isSet and unset pairs follow the same rule.
     */
    public boolean isSetMimetype() {
        return (this._Mimetype!= null);
    }

    public void unsetMimetype() {
        this._Mimetype = null;
    }

    public Calendar getModificationDate() {
        return _ModificationDate;
    }

    public void setModificationDate(Calendar value) {
        _ModificationDate = value;
    }

    public boolean isSetModificationDate() {
        return (this._ModificationDate!= null);
    }

    public void unsetModificationDate() {
        this._ModificationDate = null;
    }

    public String getFilename() {
        return _Filename;
    }

    public void setFilename(String value) {
        _Filename = value;
    }

    public boolean isSetFilename() {
        return (this._Filename!= null);
    }

    public void unsetFilename() {
        this._Filename = null;
    }

    public Calendar getCreationDate() {
        return _CreationDate;
    }

    public void setCreationDate(Calendar value) {
        _CreationDate = value;
    }

    public boolean isSetCreationDate() {
        return (this._CreationDate!= null);
    }

    public void unsetCreationDate() {
        this._CreationDate = null;
    }

    /**
     * Each call makes a new handler bound to this object, so whatever it parses lands in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Nothing is written as element content, since every value of this type is carried as an
     * attribute.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes creationDate, filename, mimetype and modificationDate in that order, the same order
     * the Unmarshaller reads them. The three optional attributes are skipped when null, while
     * filename is written on every call. A conversion failure goes to
     * Util.handlePrintConversionException, and endAttribute still follows unless that handler
     * throws.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_CreationDate!= null) {
            context.startAttribute("", "creationDate");
            try {
                // The XML Schema dateTime type turns the Calendar into its lexical form; the cast
                // expects that type to hand back a String.
                context.text(((String) com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(_CreationDate, null)), "CreationDate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "filename");
        try {
            context.text(_Filename, "Filename");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Mimetype!= null) {
            context.startAttribute("", "mimetype");
            try {
                context.text(_Mimetype, "Mimetype");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ModificationDate!= null) {
            context.startAttribute("", "modificationDate");
            try {
                context.text(((String) com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(_ModificationDate, null)), "ModificationDate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * No namespace declarations are needed, because every attribute is written in the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (PRIMARY_INTERFACE_CLASS());
    }

    /**
     * The grammar is deserialized only while the cached field is null, so later calls reuse it.
     * Each call still wraps the grammar in a new document declaration, so no two validators share
     * one.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads a file element's attributes through numbered states, one group of three per attribute:
     * 0 to 2 for creationDate, 3 to 5 for filename, 6 to 8 for mimetype and 9 to 11 for
     * modificationDate. State 12 means all attributes are done, and events are handed back to the
     * parent handler. A group's first state either takes the value from the context's attribute
     * list, or waits for it through an attribute event (second state) and its closing event (third
     * state).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller start at a chosen state, for example 6 to begin with mimetype once
         * creationDate and filename are already handled.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object, whose fields every eatText method writes.
         */
        public Object owner() {
            return (FileTypeImpl.this);
        }

        /**
         * Before the element event is passed on, the attributes still pending are drained from the
         * context, and continue moves from state to state. For example, with only filename="a.pdf"
         * present: state 0 finds no creationDate and goes to 3, state 3 takes filename and goes to
         * 6, states 6 and 9 find nothing, and state 12 reverts to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "creationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            // State advances before the value is converted, so the next pass looks
                            // for filename whatever the conversion reports.
                            state = 3;
                            eatText3(vv);
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        // modificationDate is the last attribute, so the machine reaches 12
                        // whether or not it is present.
                        attIdx = context.getAttribute("", "modificationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 12;
                            eatText2(vv);
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    // Every attribute has been handled, so this element event belongs to the
                    // parent handler.
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "mimetype");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(vv);
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    // filename is the only required attribute. When it is missing, the loop breaks
                    // instead of moving on, and the event goes to the base handler while still in
                    // state 3.
                    case  3 :
                        attIdx = context.getAttribute("", "filename");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Filename and mimetype are stored exactly as given, with none of the whitespace
         * processing applied to the two dates.
         */
        private void eatText1(final String value) throws SAXException {
            try {
                _Filename = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed first: leading and trailing spaces and newlines are dropped and
         * inner runs become one space. The result is then parsed as an XML Schema dateTime into a
         * Calendar. If parsing throws, the assignment never happens and the field keeps its old
         * value.
         */
        private void eatText2(final String value) throws SAXException {
            try {
                _ModificationDate = ((Calendar) com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion as eatText2, applied to creationDate instead.
         */
        private void eatText3(final String value) throws SAXException {
            try {
                _CreationDate = ((Calendar) com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value) throws SAXException {
            try {
                _Mimetype = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement, draining any attributes still pending when the element ends, which
         * is the path an element with no content takes. As there, a missing filename sends the
         * event to the base handler.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "creationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(vv);
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "modificationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 12;
                            eatText2(vv);
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "mimetype");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(vv);
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "filename");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes that arrive as separate events rather than from the list. In a
         * group's first state, a matching name moves to the waiting-for-text state (1, 4, 7 or 10)
         * and returns, and any other name skips that optional attribute and retries with the next
         * group. Names are compared by reference, so only strings identical to the interned
         * literals match.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        if (("modificationDate" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue;
                        }
                    // In state 3 an attribute other than filename is not skipped; the loop breaks
                    // and the base handler receives the event.
                    case  3 :
                        if (("filename" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("mimetype" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("creationDate" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closes an attribute opened through enterAttribute: each group's third state (2, 5, 8 or
         * 11) checks the name and moves to the next group. The first-state cases drain pending
         * attributes from the list, as enterElement does, before the event can reach state 12.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        attIdx = context.getAttribute("", "modificationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 12;
                            eatText2(vv);
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closing modificationDate goes straight to 12 and returns, so the next event
                    // is passed to the parent.
                    case  11 :
                        if (("modificationDate" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "mimetype");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(vv);
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "filename");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue;
                        }
                        break;
                    case  5 :
                        if (("filename" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("mimetype" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "creationDate");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(vv);
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  2 :
                        if (("creationDate" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in a waiting state (1, 4, 7 or 10) is the attribute's value. It is converted into
         * the field, and the state moves to that group's closing state. Text in a group's first
         * state drains pending attributes as the other handlers do.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            state = 11;
                            eatText2(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "creationDate");
                            if (attIdx >= 0) {
                                final String vv = context.eatAttribute(attIdx);
                                state = 3;
                                eatText3(vv);
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  1 :
                            state = 2;
                            eatText3(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "mimetype");
                            if (attIdx >= 0) {
                                final String vv = context.eatAttribute(attIdx);
                                state = 9;
                                eatText4(vv);
                                continue;
                            } else {
                                state = 9;
                                continue;
                            }
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "modificationDate");
                            if (attIdx >= 0) {
                                final String vv = context.eatAttribute(attIdx);
                                state = 12;
                                eatText2(vv);
                                continue;
                            } else {
                                state = 12;
                                continue;
                            }
                        case  7 :
                            state = 8;
                            eatText4(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "filename");
                            if (attIdx >= 0) {
                                final String vv = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1(vv);
                                continue;
                            } else {
                                // Unlike the element handlers, text that arrives while filename is
                                // still missing is dropped without calling the base handler.
                                return ;
                            }
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        // States 2, 5, 8 and 11 wait only for leaveAttribute, so text there is
                        // ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from the conversions or transitions are reported together
                // with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
