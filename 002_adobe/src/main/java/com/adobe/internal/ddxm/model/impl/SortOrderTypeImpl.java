/*
 * Maps a sort-order XML element to and from objects, using the JAXB runtime's unmarshalling and
 * serialization contracts. SortOrderTypeImpl holds an optional styleReference attribute and a list
 * of Field children; FieldImpl represents one Field element and gets its data handling from
 * FieldSort. When reading, each class supplies a state-machine Unmarshaller that the
 * UnmarshallingContext drives with SAX-style events, and a Field element starts a child FieldImpl
 * handler that hands control back when the element closes. When writing, the serializer calls
 * serializeURIs, serializeAttributes and serializeBody, and each pass walks the Field list in
 * order.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldSort;
import com.adobe.internal.ddxm.model.SortOrderType;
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
 * Lists are created lazily, so a freshly built instance holds no Field list until a getter or the
 * unmarshaller asks for one.
 */
public class SortOrderTypeImpl extends Node implements SortOrderType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backs the styleReference attribute; null means the attribute is absent, and
     * serializeAttributes writes it only when it is non-null.
     */
    protected String _StyleReference;
    /**
     * Holds FieldImpl children in document order; stays null until _getField first runs.
     */
    protected ListImpl _Field;
    public final static Class version = (JAXBVersion.class);

    /**
     * Shared by every SortOrderTypeImpl instance once createRawValidator has filled it.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.SortOrderType.class);
    }

    public String getStyleReference() {
        return _StyleReference;
    }

    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    /**
     * Presence is defined purely by non-null, so setting the value to null is the same as
     * unsetting it.
     */
    public boolean isSetStyleReference() {
        return (this._StyleReference!= null);
    }

    public void unsetStyleReference() {
        this._StyleReference = null;
    }

    /**
     * Creates the list on first access, so getField and the unmarshaller's add calls always get a
     * non-null list, and later calls return that same instance.
     */
    protected ListImpl _getField() {
        if (_Field == null) {
            _Field = new ListImpl(new ArrayList());
        }
        return _Field;
    }

    /**
     * Hands out the live backing list, not a copy, so changes made by callers are what
     * serialization later writes.
     */
    public List getField() {
        return this._getField();
    }

    /**
     * Depends on the list's modified flag rather than its size, so a list that exists but was
     * never changed counts as unset, and calling getField alone does not make the field set.
     */
    public boolean isSetField() {
        return ((this._Field == null)?false:(this._Field.isModified()));
    }

    /**
     * Keeps the existing list object and only empties it and clears its modified flag, so a list
     * reference obtained earlier from getField stays valid and afterwards reads as empty and
     * unset.
     */
    public void unsetField() {
        if (_Field!= null) {
            ((ListImpl) _Field).clear();
            ((ListImpl) _Field).setModified(false);
        }
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values land in this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SortOrderTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each Field child as a complete element via childAsBody; with a null list len is 0 and
     * nothing is written. Example: with two fields, idx goes 0, 1 and the loop stops when idx
     * reaches 2.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // The size is read once before the loop, so the list must not change while serialization
        // runs.
        int len = ((_Field == null)? 0 :_Field.size());
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Field.get(idx++)), ("Field"));
        }
    }

    /**
     * Writes this element's own attribute first, then lets each child contribute attributes;
     * FieldImpl's version writes nothing here because it emits its attributes inside its own
     * element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Field == null)? 0 :_Field.size());
        // An absent style reference produces no attribute at all rather than an empty one.
        if (this._StyleReference!= null) {
            context.startAttribute("", "styleReference");
            try {
                context.text(this._StyleReference, "StyleReference");
            } catch (Exception e) {
                // A failure while converting the value to text is handed to the runtime's
                // print-conversion handler, and endAttribute still runs afterwards so the
                // attribute is closed.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) _Field.get(idx++)), ("Field"));
        }
    }

    /**
     * Namespace-declaration pass; this element declares nothing itself and only forwards the pass
     * to its Field children in order.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Field == null)? 0 :_Field.size());
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) _Field.get(idx++)), ("Field"));
        }
    }

    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.SortOrderType.class);
    }

    /**
     * The grammar is built on first call and cached in the static field; each call still wraps it
     * in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner, non-static class, so its assignments to _StyleReference and _getField change the
     * enclosing SortOrderTypeImpl. States: 0 start, 1 inside the styleReference attribute, 2 after
     * its text, 3 ready for the first Field, 4 after a Field.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler begin at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Tells the runtime which object this handler is filling.
         */
        public Object owner() {
            return (SortOrderTypeImpl.this);
        }

        /**
         * Each branch that sets a new state and loops again passes the same event to the new
         * state, so one event can move the machine through several states before it is consumed or
         * handed off.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;

LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        // The element's attributes are available from the context before any child
                        // event, so the styleReference value is picked up here whichever event
                        // arrives first.
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            // eatAttribute removes the attribute from the pending set, so the
                            // handler that takes over later does not see it again.
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue LOOP;
                        }
                        state = 3;
                        continue LOOP;
                    case  3 :
                        // Names are compared with ==, so a match requires the context to pass the
                        // same String instances as these literals.
                        if (("Field" == ___local)&&("" == ___uri)) {
                            ((ListImpl) _getField()).add(((SortOrderTypeImpl.FieldImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.SortOrderTypeImpl.FieldImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        state = 4;
                        continue LOOP;
                    // Further Field siblings each spawn another child and stay in state 4, so any
                    // number of fields are collected in document order.
                    case  4 :
                        if (("Field" == ___local)&&("" == ___uri)) {
                            ((ListImpl) _getField()).add(((SortOrderTypeImpl.FieldImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.SortOrderTypeImpl.FieldImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element ends this sort-order element's content, and the event
                        // is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break LOOP;
                }
            }
            // Reached only from states with no matching rule; the base class then deals with the
            // unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the raw attribute string with no conversion; any exception is reported through
         * the runtime's parse-conversion handler.
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                _StyleReference = (($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * A closing tag in state 3 means no Field followed; moving to 4 lets the parent take the
         * event.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;

LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue LOOP;
                        }
                        state = 3;
                        continue LOOP;
                    case  3 :
                        state = 4;
                        continue LOOP;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break LOOP;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This path handles styleReference arriving as separate attribute events rather than
         * through the pending attribute set.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {


LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        // State 1 waits for the attribute's text, which handleText records and
                        // then moves to state 2.
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Any other attribute means styleReference is not coming, so the machine
                        // moves on and state 4 passes the attribute to the parent.
                        state = 3;
                        continue LOOP;
                    case  3 :
                        state = 4;
                        continue LOOP;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break LOOP;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closing the styleReference attribute in state 2 leads to state 3, where Field children
         * are expected.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;

LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "styleReference");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue LOOP;
                        }
                        state = 3;
                        continue LOOP;
                    case  2 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // Leaving any other attribute while in state 2 does not match, so the base
                        // class receives the event.
                        break LOOP;
                    case  3 :
                        state = 4;
                        continue LOOP;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break LOOP;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is the styleReference value; in states 3 and 4 text belongs to the
         * parent, and a RuntimeException thrown on the way is reported as unexpected text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;

LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "styleReference");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue LOOP;
                            }
                            state = 3;
                            continue LOOP;
                        // Moving to 2 before storing means leaveAttribute can close the attribute
                        // even if conversion reports a problem.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            state = 4;
                            continue LOOP;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            break LOOP;
                    }
                }
            }
            catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Static nested class, so a FieldImpl does not hold a link to any SortOrderTypeImpl; the
     * enclosing object only holds it through its Field list.
     */
    public static class FieldImpl
        extends FieldSort
        implements Field, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.SortOrderType.Field.class);
        }

        /**
         * Together with the local name, this gives the element identity the runtime uses for Field
         * elements: no namespace, local name Field.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Field";
        }

        /**
         * The handler starts in state 0 and expects the opening Field tag itself.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SortOrderTypeImpl.FieldImpl.Unmarshaller(context);
        }

        /**
         * Writes a full Field element; the serializer needs this order of steps, where namespace
         * declarations precede attributes and both come before any content.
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
         * Left empty because serializeBody already writes this element's attributes inside its own
         * start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.SortOrderType.Field.class);
        }

        /**
         * Same lazy, class-wide caching as the outer createRawValidator, with its own static
         * field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 before the Field tag, 1 inside it reading attributes, 2 after an attribute
         * child finished, 3 done and returning to the parent.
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
                return (SortOrderTypeImpl.FieldImpl.this);
            }

            /**
             * The opening Field tag pushes its attributes onto the context so that later events
             * can look up ascending and name.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;

LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("Field" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break LOOP;
                        // A pending ascending or name attribute is consumed before anything else,
                        // then the event is re-sent to whichever handler the context now reports
                        // as current, which may be one started while the attribute was consumed.
                        case  1 :
                            attIdx = context.getAttribute("", "ascending");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break LOOP;
                        // After the Field element closes, any further element belongs to the
                        // parent.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break LOOP;
                    }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * When the Field tag closes in state 2, the attributes pushed in enterElement are
             * popped so the context's attribute stack stays balanced.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;

LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "ascending");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break LOOP;
                        case  2 :
                            if (("Field" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break LOOP;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break LOOP;
                    }
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * ascending and name are each handed to a new child Unmarshaller of this same
             * FieldImpl, and control returns here in state 2 once the child finishes.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {


LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            if (("ascending" == ___local)&&("" == ___uri)) {
                                Unmarshaller child = SortOrderTypeImpl.FieldImpl.this.new Unmarshaller(context);
                                spawnHandlerFromEnterAttribute(child, 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("name" == ___local)&&("" == ___uri)) {
                                Unmarshaller child = SortOrderTypeImpl.FieldImpl.this.new Unmarshaller(context);
                                spawnHandlerFromEnterAttribute(child, 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            break LOOP;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break LOOP;
                    }
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same consume-then-resend rule as enterElement, applied to closing attribute events
             * while attributes are still pending.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;

LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "ascending");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break LOOP;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break LOOP;
                    }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1, text is first offered to a pending attribute; with none pending the text
             * is dropped without error.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;

LOOP:
                    while (true) {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "ascending");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            case  3 :
                                // Text after the Field element closes belongs to the parent
                                // handler.
                                revertToParentFromText(value);
                                return ;
                            default:
                                break LOOP;
                        }
                    }
                }
                catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
