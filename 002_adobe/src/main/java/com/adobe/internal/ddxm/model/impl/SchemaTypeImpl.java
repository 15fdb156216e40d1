/*
 * Maps one XML element type to Java. The element has three optional string attributes
 * (initialDocument, styleReference, view) and any number of Field child elements, and the class
 * offers accessors, XML serialization and SAX-driven unmarshalling for them. The inner
 * Unmarshaller walks an integer state machine and writes straight into the enclosing instance's
 * fields. It takes the three attributes in a fixed order (states 0, 3 and 6), then accepts Field
 * children (states 9 and 10), each parsed by a FieldImpl with its own state machine. Serialization
 * goes the other way: serializeURIs, serializeAttributes and serializeBody each visit the Field
 * list in order, and validators come from a Grammar cached once per class.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldSchema;
import com.adobe.internal.ddxm.model.SchemaType;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parsed values live in nullable fields, and null means the attribute was absent. The getters and
 * isSet methods read that null directly, with no separate flag. The Field list is the exception:
 * it relies on ListImpl's modified flag.
 */
public class SchemaTypeImpl
    extends Node
    implements SchemaType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means unset. getView then reports "Top", but serializeAttributes writes no view
     * attribute while this stays null.
     */
    protected String _View;
    protected String _StyleReference;
    protected String _InitialDocument;
    /**
     * Built lazily by _getField and null until first access, so every reader checks for null
     * before taking its size.
     */
    protected ListImpl _Field;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    /**
     * Shared by all instances of this class and filled on the first createRawValidator call, then
     * reused.
     */
    private static Grammar schemaFragment;

    public SchemaTypeImpl() {
        super();
    }

    /**
     * Gives the same class object that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.SchemaType.class);
    }

    /**
     * Falls back to "Top" when no view was stored or after unsetView, so the getter alone can't
     * tell the default from an explicit "Top"; use isSetView for that.
     */
    public String getView() {
        if (_View == null) {
            return "Top";
        } else {
            return _View;
        }
    }

    /**
     * Passing null has the same effect as unsetView.
     */
    public void setView(String value) {
        _View = value;
    }

    /**
     * Reads the raw field, so this is false even while getView returns "Top".
     */
    public boolean isSetView() {
        return _View!= null;
    }

    /**
     * Brings back the default: getView returns "Top" again and serialization leaves the view
     * attribute out.
     */
    public void unsetView() {
        _View = null;
    }

    /**
     * Unlike getView there is no default here, so an absent attribute comes back as null.
     */
    public String getStyleReference() {
        return _StyleReference;
    }

    /**
     * Passing null unsets the value, and the attribute is then omitted on serialization.
     */
    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    public boolean isSetStyleReference() {
        return _StyleReference!= null;
    }

    public void unsetStyleReference() {
        _StyleReference = null;
    }

    /**
     * Null when the attribute was absent or has been unset.
     */
    public String getInitialDocument() {
        return _InitialDocument;
    }

    public void setInitialDocument(String value) {
        _InitialDocument = value;
    }

    public boolean isSetInitialDocument() {
        return _InitialDocument!= null;
    }

    public void unsetInitialDocument() {
        _InitialDocument = null;
    }

    /**
     * Wraps an empty ArrayList in a ListImpl on first use, so callers and the unmarshaller always
     * get a list to add to, even when none existed yet.
     */
    protected ListImpl _getField() {
        if (_Field == null) {
            _Field = new ListImpl(new ArrayList<Field>());
        }
        return _Field;
    }

    /**
     * Returns the backing list built by _getField, not a copy, so entries added or removed through
     * it show up in serialization.
     */
    public List getField() {
        return _getField();
    }

    /**
     * Reports unset when the list was never created; otherwise it follows ListImpl's modified flag
     * rather than the list's size.
     */
    public boolean isSetField() {
        return ((_Field == null)?false:_Field.isModified());
    }

    /**
     * Clears the list and resets the flag instead of nulling the field, so a list already handed
     * out by getField stays usable and is now empty.
     */
    public void unsetField() {
        if (_Field!= null) {
            _Field.clear();
            _Field.setModified(false);
        }
    }

    /**
     * Each call builds a new state machine starting in state 0 and bound to this instance as the
     * target of parsed values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.SchemaTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each Field entry as a complete child element, in list order; an unset list writes
     * nothing. Each entry is cast to JAXBObject, so an entry of another type fails with
     * ClassCastException.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // The size is taken once before the loop, and idx counts up from 0 until it equals that
        // size.
        int len = (_Field == null)?0 :_Field.size();
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Field.get(idx ++)), "Field");
        }
    }

    /**
     * Emits only the attributes whose field is non-null, in the order initialDocument,
     * styleReference, view. After that, each Field entry may add attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_Field == null)?0 :_Field.size();
        if (_InitialDocument!= null) {
            // All three attributes use the empty namespace.
            context.startAttribute("", "initialDocument");
            try {
                context.text(_InitialDocument, "InitialDocument");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            // endAttribute sits outside the try, so the attribute is closed even when writing its
            // text failed.
            context.endAttribute();
        }
        if (_StyleReference!= null) {
            context.startAttribute("", "styleReference");
            try {
                context.text(_StyleReference, "StyleReference");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Written only when set explicitly; the "Top" default that getView reports is never
        // serialized.
        if (_View!= null) {
            context.startAttribute("", "view");
            try {
                context.text(_View, "View");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // For FieldImpl entries this call adds nothing, because FieldImpl.serializeAttributes is
        // empty; each Field writes its attributes inside its own element in serializeBody.
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) _Field.get(idx ++)), "Field");
        }
    }

    /**
     * Asks each Field entry for namespace declarations. FieldImpl's serializeURIs is empty, so
     * FieldImpl entries contribute none at this level.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_Field == null)?0 :_Field.size();
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) _Field.get(idx ++)), "Field");
        }
    }

    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.SchemaType.class);
    }

    /**
     * The grammar is deserialized only on the first call and kept in the static schemaFragment.
     * Every call still wraps it in a new REDocumentDeclaration, so each caller gets its own
     * validator over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for one element of this type. States 0, 3 and 6 look up initialDocument,
     * styleReference and view among the element's attributes and take each one that is present.
     * States 1, 4 and 7 wait for the text of an attribute that arrived as an event, and 2, 5 and 8
     * wait for that attribute's end. States 9 and 10 accept Field children. Every event handler
     * first steps through any attribute states not yet passed, so whatever event comes first, the
     * attributes are dealt with before it.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing SchemaTypeImpl is the object that receives every parsed value.
         */
        public Object owner() {
            return (com.adobe.internal.ddxm.model.impl.SchemaTypeImpl.this);
        }

        /**
         * A start tag first drains pending attributes: states 0, 3 and 6 each take their attribute
         * if present and loop on. Then, in state 9 or 10, the start tag is accepted as a Field
         * child or given back to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "initialDocument");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            // The state moves past this attribute before the value is stored, so
                            // the loop goes on to the next attribute state.
                            state = 3;
                            eatText1($value);
                            continue TOP;
                        }
                        // Attribute absent: move to the next state without storing anything, so
                        // _InitialDocument keeps whatever it held before.
                        state = 3;
                        continue TOP;
                    case  3 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3($value);
                            continue TOP;
                        }
                        state = 6;
                        continue TOP;
                    case  6 :
                        attIdx = context.getAttribute("", "view");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue TOP;
                        }
                        state = 9;
                        continue TOP;
                    case  9 :
                        // The names are compared with ==, so this matches only when the context
                        // passes the very String instances these literals denote.
                        if (("Field" == ___local)&&("" == ___uri)) {
                            // spawnChildFromEnterElement builds a FieldImpl for this element and
                            // is told to return to state 10. The child it returns is appended to
                            // the Field list, and state 10 lets further Field elements follow.
                            _getField().add(((FieldImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.SchemaTypeImpl.FieldImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            // Not a Field element: move to 10, which gives the element to the
                            // parent. This is how an element with no Field children ends up.
                            state = 10;
                            continue TOP;
                        }
                    case  10 :
                        if (("Field" == ___local)&&("" == ___uri)) {
                            _getField().add(((FieldImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.SchemaTypeImpl.FieldImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            // Any element other than Field ends this type's content, and the event
                            // goes back to the enclosing handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    default:
                        break;
                }
                // Reached only for states with no case here, such as 1 or 2, which the base class
                // handles.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the raw string with no conversion, so any value, including an empty one, is
         * accepted. Any failure goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _InitialDocument = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The numbering doesn't follow attribute order: eatText2 stores view and eatText3 stores
         * styleReference.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _View = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _StyleReference = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag also drains pending attributes first. States 9 and 10 then give the end tag
         * to the parent, so an element with no Field children still closes.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "initialDocument");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue TOP;
                        }
                        state = 3;
                        continue TOP;
                    case  3 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3($value);
                            continue TOP;
                        }
                        state = 6;
                        continue TOP;
                    case  6 :
                        attIdx = context.getAttribute("", "view");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue TOP;
                        }
                        state = 9;
                        continue TOP;
                    case  9 :
                        // Nothing can follow this element's end tag, so state 9 goes straight to
                        // 10 and hands over to the parent.
                        state = 10;
                        continue TOP;
                    case  10 :

                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * An attribute event moves to the matching waiting state (1 for initialDocument, 4 for
         * styleReference, 7 for view) so that handleText stores its text. An unmatched name skips
         * forward. Example: view arriving in state 0 passes through 3 and 6 and lands in 7;
         * initialDocument arriving after that reaches 10 and goes to the parent, so attributes
         * must come in this order.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

            TOP:
            while (true) {
                switch (state) {
                    case  0 :
                        if (("initialDocument" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue TOP;
                        }
                    case  3 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        } else {
                            state = 6;
                            continue TOP;
                        }
                    case  6 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue TOP;
                        }
                    case  9 :
                        state = 10;
                        continue TOP;
                    case  10 :

                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 2, 5 and 8 close the attribute whose text was just stored and move to the next
         * attribute state. The other states listed first drain pending attributes, as in
         * enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "initialDocument");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue TOP;
                        }
                        state = 3;
                        continue TOP;
                    case  2 :
                        if (("initialDocument" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // An attribute end that doesn't match the one entered falls through to the
                        // base class.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3($value);
                            continue TOP;
                        }
                        state = 6;
                        continue TOP;
                    case  5 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "view");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue TOP;
                        }
                        state = 9;
                        continue TOP;
                    case  8 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 10;
                        continue TOP;
                    case  10 :

                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 1, 4 or 7 is the value of the attribute just entered: it is stored, and
         * the state moves to 2, 5 or 8 to await that attribute's end. Text in state 0, 3 or 6
         * first drains attributes, and text in 9 or 10 goes to the parent. A RuntimeException
         * anywhere in the loop goes to handleUnexpectedTextException along with the text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                TOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "initialDocument");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue TOP;
                            }
                            state = 3;
                            continue TOP;
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "styleReference");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText3($value);
                                continue TOP;
                            }
                            state = 6;
                            continue TOP;
                        case  4 :
                            state = 5;
                            eatText3(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "view");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2($value);
                                continue TOP;
                            }
                            state = 9;
                            continue TOP;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        case  9 :
                            state = 10;
                            continue TOP;
                        case  10 :

                            revertToParentFromText(value);
                            return ;
                        default:
                            // Unlisted states leave the loop and drop the text without calling the
                            // base class.
                            break TOP;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One Field child element in the empty namespace, built on FieldSchema. This class adds the
     * element wrapper and unmarshalling, and the superclass writes the element's attributes and
     * content.
     */
    public static class FieldImpl
        extends FieldSchema
        implements SchemaType.Field, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

        /**
         * A cache separate from the outer class's schemaFragment, so each class keeps its own
         * grammar.
         */
        private static Grammar schemaFragment;

        public FieldImpl() {
            super();
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.SchemaType.Field.class);
        }

        /**
         * The fixed element identity is the empty namespace plus the local name Field, the same
         * name serializeBody writes and the unmarshaller matches.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Field";
        }

        /**
         * A new handler starting in state 0, where it waits for the Field start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.adobe.internal.ddxm.model.impl.SchemaTypeImpl.FieldImpl.Unmarshaller(context);
        }

        /**
         * Writes a whole Field element in the order start tag, namespace declarations, attributes,
         * body, end tag. FieldSchema supplies each inner part through the super calls, and each
         * end call closes one phase before the next begins.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Field");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty because this element's attributes are written inside serializeBody. A parent
         * calling childAsAttributes gets nothing from here.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: namespace declarations are emitted inside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.SchemaType.Field.class);
        }

        /**
         * Same lazy, cached pattern as the outer class, with a fresh REDocumentDeclaration on each
         * call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 waits for the Field start tag. State 1 is inside the element with its attributes
         * pushed. State 2 follows the attribute handler's return. State 3 follows the end tag,
         * after which events go back to the parent. The attributes editable and name are handed to
         * a second Unmarshaller of the same FieldImpl.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Lets a caller resume at a given state instead of 0.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (FieldImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Saves the element's attributes in the context so that state 1 can
                            // find them with getAttribute; leaveElement pops them again in state
                            // 2.
                            if (("Field" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            } else {
                                break;
                            }
                        case  1 :
                            // editable is tried before name. When neither is left, break TOP
                            // passes the event to the base class.
                            attIdx = context.getAttribute("", "editable");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                // After the attribute is consumed, the same start tag is replayed
                                // on the context's current handler, which may no longer be this
                                // one.
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            } else {
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                } else {
                                    break TOP;
                                }
                            }
                        // After the Field end tag, any further element belongs to the parent.
                        case  3 :

                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            // As in enterElement, a leftover editable or name attribute is
                            // consumed first, and the end tag is replayed on the current handler.
                            attIdx = context.getAttribute("", "editable");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            } else {
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                } else {
                                    break TOP;
                                }
                            }
                        case  2 :
                            // Matching end tag: popping here balances the pushAttributes from the
                            // start tag before control returns to the parent in state 3.
                            if (("Field" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            } else {
                                break;
                            }
                        case  3 :

                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {

                TOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            if (("editable" == ___local)&&("" == ___uri)) {
                                // A second handler for this same FieldImpl takes the attribute,
                                // and this handler resumes in state 2 when that one finishes.
                                spawnHandlerFromEnterAttribute(((FieldImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            } else {
                                if (("name" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(((FieldImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                } else {
                                    break TOP;
                                }
                            }
                        case  3 :

                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {

                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            // Same order as elsewhere: a remaining editable attribute is consumed
                            // before name, and the event is replayed on the current handler.
                            attIdx = context.getAttribute("", "editable");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            } else {
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                } else {
                                    break TOP;
                                }
                            }
                        case  3 :

                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 the text goes to the current handler once an editable or name attribute
             * has been consumed. If neither is left the text is dropped. In state 3 it goes to the
             * parent, and any RuntimeException goes to handleUnexpectedTextException.
             */
            public void handleText(final String value)
                throws SAXException
            {
                int attIdx;
                try {
                    TOP:
                    while (true) {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "editable");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                } else {
                                    attIdx = context.getAttribute("", "name");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        break TOP;
                                    } else {
                                        return ;
                                    }
                                }
                            case  3 :

                                revertToParentFromText(value);
                                return ;
                            default:
                                // Every other state ignores the text.
                                break TOP;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
