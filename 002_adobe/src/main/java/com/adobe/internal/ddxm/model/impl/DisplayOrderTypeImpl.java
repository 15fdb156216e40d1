/*
 * Binds a display-order element to objects: an optional styleReference attribute kept as a string,
 * plus an ordered, lazily created list of Field children, each a FieldImpl. Reading goes through
 * the inner Unmarshaller classes, which are state machines driven by enter/leave/text events. The
 * outer handler takes styleReference, spawns a FieldImpl for each Field element and hands control
 * back to its parent at the first event it does not accept. Writing walks the Field list in order
 * from serializeURIs, serializeAttributes and serializeBody, and each FieldImpl emits its whole
 * element from serializeBody. Each class caches its validation grammar in a static field on first
 * use.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.packages.FieldDisplay;
import com.adobe.internal.ddxm.model.DisplayOrderType;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class DisplayOrderTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements DisplayOrderType, JAXBObject, UnmarshallableObject,
    XMLSerializable, ValidatableObject
{

    /**
     * Null means the attribute is absent; isSetStyleReference and serializeAttributes both test
     * for null.
     */
    protected String _StyleReference;
    /**
     * Stays null until _getField first runs, and the serializers treat null as an empty list.
     */
    protected ListImpl _Field;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (DisplayOrderType.class);
    }

    public String getStyleReference() {
        return _StyleReference;
    }

    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    public boolean isSetStyleReference() {
        return (_StyleReference)!= null;
    }

    public void unsetStyleReference() {
        _StyleReference = null;
    }

    /**
     * Creates the backing list on demand so getField never returns null; the ListImpl returned is
     * the live field, so changes made through getField change this object.
     */
    protected ListImpl _getField() {
        if (_Field == null) {
            _Field = new ListImpl(new ArrayList());
        }
        return _Field;
    }

    public java.util.List getField() {
        return _getField();
    }

    /**
     * Uses the list's modified flag, not its size, so the answer depends on the flag ListImpl
     * keeps; a list never created counts as unset.
     */
    public boolean isSetField() {
        return (_Field == null)?false:_Field.isModified();
    }

    /**
     * Keeps the same list object but empties it and clears its modified flag, so isSetField
     * returns false afterwards while lists already handed out by getField stay attached.
     */
    public void unsetField() {
        if (_Field!= null) {
            _Field.clear();
            _Field.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DisplayOrderTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one child per Field entry in list order; an entry that is not a JAXBObject makes the
     * cast throw ClassCastException.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = 0;
        len = ((_Field == null)? 0 :_Field.size());
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Field.get(idx++)), "Field");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = 0;
        len = ((_Field == null)? 0 :_Field.size());
        // The attribute is written only when set; a print conversion failure goes to
        // Util.handlePrintConversionException, and, unless that throws, endAttribute then closes
        // the attribute.
        if (_StyleReference!= null) {
            context.startAttribute("", "styleReference");
            try {
                context.text(_StyleReference, "StyleReference");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Each Field may add attributes to this element through childAsAttributes; FieldImpl adds
        // none, because it writes its attributes inside its own element.
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) _Field.get(idx++)), "Field");
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Namespace declarations come only from the Field children, since styleReference has no
        // namespace.
        int idx = 0;
        int len = 0;
        len = ((_Field == null)? 0 :_Field.size());
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) _Field.get(idx++)), "Field");
        }
    }

    public Class getPrimaryInterface() {
        return (DisplayOrderType.class);
    }

    /**
     * The first call deserializes the grammar and later calls reuse it; each call still returns a
     * new declaration wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = (com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 is the start, 1 means inside the styleReference attribute waiting for its text, 2
     * means that text has been stored, 3 means attributes are done and a Field may follow, and 4
     * accepts further Field elements. Any event this type cannot take is handed back to the parent
     * handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume in a given state instead of 0; the base constructor runs first,
         * then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing DisplayOrderTypeImpl, the object this handler fills.
         */
        public Object owner() {
            return (DisplayOrderTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // each state transition re-dispatches the same event
            while (true) {
                switch (state) {
                    case  0 :
                        // In state 0 a styleReference still in the context's attribute set is read
                        // directly, so it is stored even without separate attribute events; either
                        // way the machine moves on to 3.
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(s);
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        // Names are compared with ==, so a match needs the same String instance as
                        // the literal, as with interned names. A Field start spawns a FieldImpl
                        // child that handles the rest of that element, and the object is added to
                        // the list.
                        if (("Field" == ___local)&&("" == ___uri)) {
                            DisplayOrderTypeImpl.this._getField().add(((FieldImpl) spawnChildFromEnterElement((DisplayOrderTypeImpl.FieldImpl.class),4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            // No Field here, so move to 4 and re-dispatch, where the event is
                            // returned to the parent.
                            state = 4;
                        }
                        continue;
                    case  4 :
                        if (("Field" == ___local)&&("" == ___uri)) {
                            DisplayOrderTypeImpl.this._getField().add(((FieldImpl) spawnChildFromEnterElement((DisplayOrderTypeImpl.FieldImpl.class),4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            // Any other element ends this type's content, and the parent handler
                            // receives the event.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        /**
         * Stores the raw text unchanged; any exception goes to handleParseConversionException
         * instead of propagating directly.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _StyleReference = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(s);
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    // Leaving the element with no Field seen is accepted: state moves to 4 and the
                    // loop hands control to the parent, so an empty Field list is valid input.
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // A styleReference event moves to state 1 to wait for its text. Any other
                    // attribute falls through 3 and 4 and is handed to the parent.
                    if (("styleReference" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    } else {
                        state = 3;
                    }
                    // fall through
                case  3 :
                    state = 4;
                    // fall through
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // As in enterElement, a styleReference still in the attribute set is read
                    // before leaving state 0; the cases then fall through so the parent receives
                    // the event.
                    attIdx = context.getAttribute("", "styleReference");
                    if (attIdx >= 0) {
                        final String s = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(s);
                    } else {
                        state = 3;
                    }
                    // fall through
                case  3 :
                    state = 4;
                    // fall through
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                // Closing the styleReference attribute after its text moves to 3; a different name
                // falls through to the base class.
                case  2 :
                    if (("styleReference" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    // fall through
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    // Text in state 0 first picks up styleReference from the attribute set, then
                    // falls through 3 and 4 to the parent, so text is never content of this type.
                    case  0 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(s);
                        } else {
                            state = 3;
                        }
                        // fall through
                    case  3 :
                        state = 4;
                        // fall through
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    // Text inside the styleReference attribute becomes its value; state 2 then
                    // waits for the attribute to close.
                    case  1 :
                        state = 2;
                        eatText1(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One Field child: FieldDisplay supplies the content and attributes, and this class wraps them
     * in a Field element with no namespace.
     */
    public static class FieldImpl
        extends FieldDisplay
        implements com.adobe.internal.ddxm.model.DisplayOrderType.Field, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (DisplayOrderType.Field.class);
        }

        /**
         * Together with the next method this gives the element name: no namespace and local name
         * Field, matching what serializeBody writes and the Unmarshaller accepts.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Field";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FieldImpl.Unmarshaller(context);
        }

        /**
         * Emits the complete element in this order: start tag, inherited namespace declarations,
         * endNamespaceDecls, inherited attributes, endAttributes, inherited content, end tag.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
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
         * Empty because serializeBody already writes this element's attributes inside its own
         * start tag, so the parent's childAsAttributes adds nothing for a Field.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Empty for the same reason: namespace declarations are written inside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (DisplayOrderType.Field.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = (com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 waits for the Field start tag, 1 is inside it with its attributes pushed, 2 is
         * where the Field end tag is accepted, and 3 means the element is closed so every later
         * event goes back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (FieldImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    case  0 :
                        // The start tag's attributes are pushed onto the context so later states
                        // can look up name; popAttributes on the end tag undoes this.
                        if (("Field" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // If a name attribute is still pending, it is consumed and the same event
                        // is re-sent to whatever handler is current afterwards, so name is dealt
                        // with before any child content.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Unmatched states and names reach the base class implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the matching end tag closes the element; the pushed attributes are
                        // popped and state 3 then hands later events to the parent.
                        if (("Field" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // A name attribute event is handed to a new Unmarshaller bound to this
                        // same FieldImpl.
                        if (("name" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute(((FieldImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // Same pattern as leaveElement: consume a pending name, then re-send the
                        // event to the current handler.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            // With name pending, it is consumed and the text forwarded to the
                            // current handler; with none, the text is dropped.
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                break;
                            } else {
                                return ;
                            }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
