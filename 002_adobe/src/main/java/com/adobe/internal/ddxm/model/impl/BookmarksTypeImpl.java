/*
 * Holds the data bound to a bookmarks-type element and moves it between objects and XML. The data
 * is three optional attributes (the strings result and source and the boolean return) and an
 * ordered, mixed list of PDF, Bookmarks and PDFGroup child objects. Writing goes through
 * serializeURIs, serializeAttributes and serializeBody: they write the attributes and pass each
 * list entry to the serializer as a child. Reading is driven by SAX-style events fed to nested
 * Unmarshaller state machines. The outer machine parses the three attributes in a fixed order,
 * then creates PDFImpl, BookmarksImpl or PDFGroupImpl children through the context and appends
 * them to the shared list. Each nested element class wraps its superclass's serialization in its
 * own start and end tags, has its own small event handler, and lazily builds its own static schema
 * grammar for validation.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BookmarksType;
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
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import org.xml.sax.SAXException;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.xml.bind.RIElement;
import org.xml.sax.Attributes;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.sun.xml.bind.WhiteSpaceProcessor;

public class BookmarksTypeImpl extends Node implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Mixed, ordered list of PDFImpl, BookmarksImpl and PDFGroupImpl objects. It stays null until
     * _getPDFOrBookmarksOrPDFGroup first runs, whether from a caller or from the unmarshaller's
     * add calls. Every reader in this class that uses the field directly (the three serializers,
     * isSet and unset) treats null as an empty list and does not create it.
     */
    protected ListImpl _PDFOrBookmarksOrPDFGroup;
    /**
     * Value of the result attribute. Null means absent: isSetResult tests for that, and
     * serializeAttributes uses the same test to leave the attribute out.
     */
    protected String _Result;
    /**
     * Value of the source attribute, with the same null-means-absent rule as _Result, checked by
     * isSetSource and by serializeAttributes.
     */
    protected String _Source;
    /**
     * Presence flag for the return attribute, needed because a primitive boolean cannot be null.
     * While it is false, _Return is ignored: isReturn reports the default and serializeAttributes
     * leaves the attribute out.
     */
    protected boolean has_Return;
    /**
     * Parsed value of return. It is only meaningful while has_Return is true, and unsetReturn
     * leaves it unchanged.
     */
    protected boolean _Return;

    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar used by createRawValidator, shared by all instances and built on first use. Each
     * nested element class keeps its own separate static field of the same name.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (BookmarksType.class);
    }

    /**
     * Creates the backing list on first use by wrapping a new ArrayList in ListImpl. After that,
     * the public getter and the unmarshaller's add calls all share this one instance. Code that
     * must not allocate, such as the serializers and the isSet check, reads the field directly
     * instead.
     */
    protected ListImpl _getPDFOrBookmarksOrPDFGroup() {
        if (_PDFOrBookmarksOrPDFGroup == null) {
            // Assigned to the field before returning, so a second call sees a non-null field and
            // returns the same list rather than a new empty one.
            _PDFOrBookmarksOrPDFGroup = new ListImpl(new ArrayList());
        }
        return _PDFOrBookmarksOrPDFGroup;
    }

    /**
     * Returns the live list object held in the field, not a copy. Adding or removing entries
     * through it changes what serializeBody writes later. Calling it also creates the list if it
     * did not exist yet.
     */
    public List getPDFOrBookmarksOrPDFGroup() {
        return _getPDFOrBookmarksOrPDFGroup();
    }

    /**
     * Reports false when the list was never created. Otherwise it defers to ListImpl's modified
     * flag, so the answer depends on whether the list was changed, not merely on whether it
     * exists.
     */
    public boolean isSetPDFOrBookmarksOrPDFGroup() {
        return ((_PDFOrBookmarksOrPDFGroup) == null) ? false : _PDFOrBookmarksOrPDFGroup.isModified();
    }

    /**
     * Empties the list and clears its modified flag, so isSetPDFOrBookmarksOrPDFGroup then reports
     * false. The list object itself is kept, so references obtained earlier from
     * getPDFOrBookmarksOrPDFGroup see it empty rather than stale.
     */
    public void unsetPDFOrBookmarksOrPDFGroup() {
        if (_PDFOrBookmarksOrPDFGroup!= null) {
            _PDFOrBookmarksOrPDFGroup.clear();
            _PDFOrBookmarksOrPDFGroup.setModified(false);
        }
    }

    public String getResult() {
        return _Result;
    }

    public void setResult(String value) {
        _Result = value;
    }

    /**
     * Presence is tested only by null, so setResult(null) and unsetResult leave the object in the
     * same state.
     */
    public boolean isSetResult() {
        return (_Result!= null);
    }

    public void unsetResult() {
        _Result = null;
    }

    public String getSource() {
        return _Source;
    }

    public void setSource(String value) {
        _Source = value;
    }

    /**
     * Same null test as isSetResult: setSource(null) counts as unset, and serializeAttributes then
     * omits the source attribute.
     */
    public boolean isSetSource() {
        return (_Source!= null);
    }

    public void unsetSource() {
        _Source = null;
    }

    /**
     * Returns the stored value only after setReturn or unmarshalling has set has_Return. Otherwise
     * it parses the text true through the JAXB converter, so an absent attribute reads as true.
     * Example: setReturn(false) followed by unsetReturn() makes this method return true again,
     * even though _Return still holds false.
     */
    public boolean isReturn() {
        if (!has_Return) {
            // default value of the "return" attribute
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        }
        return _Return;
    }

    /**
     * Sets both the value and the presence flag, so even setReturn(true), which equals the
     * default, makes serializeAttributes write a return attribute. The explicit value and the
     * default can only be told apart through isSetReturn.
     */
    public void setReturn(boolean value) {
        _Return = value;
        has_Return = true;
    }

    public boolean isSetReturn() {
        return has_Return;
    }

    /**
     * Clears only the flag. The old _Return stays in the field but is hidden by isReturn and
     * skipped by serializeAttributes until setReturn or unmarshalling sets the flag again.
     */
    public void unsetReturn() {
        has_Return = false;
    }

    /**
     * Returns a new outer handler whose owner is this instance, so the attributes and children it
     * parses land in this object's fields and list. Each call builds a separate handler, so no
     * state is carried over between parses.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new BookmarksTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the child objects, in list order, by passing each one to the serializer through
     * childAsBody. This element's own attributes were already written by serializeAttributes. Each
     * entry is cast to JAXBObject, so an object of another type placed in the live list raises a
     * ClassCastException here.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        // The length is read once, before the loop. A null list counts as zero, so nothing is
        // written and no list is created as a side effect of serializing.
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        // The outer loop only repeats the inner one. The inner loop already drives the index up to
        // the length, so the outer condition is false after one pass. For three children, the
        // inner loop visits indexes 0, 1 and 2 and both loops then end.
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsBody(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    /**
     * Writes this element's own attributes in the fixed order result, return, source, each only
     * when present, then lets every child contribute through childAsAttributes. A conversion error
     * inside one attribute goes to Util.handlePrintConversionException, and endAttribute is still
     * called afterwards, so each startAttribute stays paired with its end call.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        // The child count is taken before any attribute is written and is used only by the child
        // loop at the end of the method.
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        // Skipped when null, which matches isSetResult, so an unset result never shows up in the
        // output.
        if (_Result!= null) {
            context.startAttribute("", "result");
            try {
                context.text(_Result, "Result");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Tests the presence flag rather than the value, so a return that only has its default is
        // never written. Explicitly set values, true or false, are written.
        if (has_Return) {
            context.startAttribute("", "return");
            try {
                {
                    // printBoolean turns the flag into its lexical form; for example false becomes
                    // the text false before it is passed to the serializer.
                    String text = DatatypeConverter.printBoolean(_Return);
                    context.text(text, "Return");
                }
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Same presence rule as result: source is written only when non-null, and after return,
        // which keeps the attribute order stable.
        if (_Source!= null) {
            context.startAttribute("", "source");
            try {
                context.text(_Source, "Source");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Children are asked for attributes after this element's own three. The nested element
        // classes below override serializeAttributes with an empty method, because they write
        // their attributes inside their own start tags from serializeBody.
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsAttributes(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    /**
     * Lets each child declare the namespace URIs it needs, which has to happen before this
     * element's start tag is closed. This method declares none of its own and, like the other
     * serializers, does not create the list when it is null.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_PDFOrBookmarksOrPDFGroup = 0;
        final int len_PDFOrBookmarksOrPDFGroup;
        len_PDFOrBookmarksOrPDFGroup = ((_PDFOrBookmarksOrPDFGroup == null)?0 :_PDFOrBookmarksOrPDFGroup.size());
        for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); ) {
            for (; (idx_PDFOrBookmarksOrPDFGroup!= len_PDFOrBookmarksOrPDFGroup); idx_PDFOrBookmarksOrPDFGroup += 1) {
                context.childAsURIs(((JAXBObject) _PDFOrBookmarksOrPDFGroup.get((idx_PDFOrBookmarksOrPDFGroup + 0))), "");
            }
        }
    }

    /**
     * Returns the BookmarksType interface class, the same class that the private
     * PRIMARY_INTERFACE_CLASS method gives.
     */
    @Override
    public Class getPrimaryInterface() {
        return (BookmarksType.class);
    }

    /**
     * Deserializes the grammar into the static field on the first call and reuses it afterwards.
     * Each call still returns a new REDocumentDeclaration wrapped around the shared grammar, so
     * callers do not share validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }



    /**
     * Element-level wrapper for a nested Bookmarks child. It reuses whatever its superclass
     * serializes and adds the element name and namespace, its own start and end tags, a grammar
     * cache, and a handler that recognises this element's tags.
     */
    public static class BookmarksImpl
        extends com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks
        implements com.adobe.internal.ddxm.model.BookmarksType.Bookmarks, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        /**
         * Names the element this class stands for: the DDX namespace here and the local name
         * Bookmarks below. These are the same pair that serializeBody writes and that the handler
         * matches on the start and end tags.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "http://ns.adobe.com/DDX/1.0/";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Bookmarks";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BookmarksImpl.Unmarshaller(context);
        }

        /**
         * Emits a complete element: the start tag, then the superclass's namespace URIs,
         * attributes and body, then the end tag. endNamespaceDecls must come after the URIs and
         * endAttributes after the attributes, because those calls close the two phases of the
         * start tag before any content can be written.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("http://ns.adobe.com/DDX/1.0/", "Bookmarks");
            // Calls the superclass versions directly, because this class's own serializeURIs and
            // serializeAttributes are empty and would write nothing.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            // Content of the element, written by the superclass after the start tag has been fully
            // closed by endAttributes.
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so that a parent's attribute pass adds nothing for this child. The child's
         * attributes reach its own start tag through super.serializeAttributes inside
         * serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: namespace declarations are written inside serializeBody
         * through super.serializeURIs, before endNamespaceDecls.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.BookmarksType.Bookmarks.class);
        }

        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.BookmarksType.Bookmarks.class);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same lazy grammar cache as the outer class, but stored in this nested class's own static
         * field, so each class deserializes its grammar independently the first time it is needed.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // States: 0 = before the Bookmarks start tag, 1 = attributes pushed,
        // 2 = content handled, 3 = after the Bookmarks end tag.
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Passes its fixed string to the base handler as it stands and leaves the starting
             * state to the base class.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Runs the one-argument constructor first and only then assigns state, so startState
             * replaces whatever value the base class set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing BookmarksImpl instance, the object this handler was created
             * for, not a new object.
             */
            public Object owner() {
                return BookmarksTypeImpl.BookmarksImpl.this;
            }

            /**
             * State 0 accepts only a Bookmarks start tag in the DDX namespace: it pushes the tag's
             * attributes for later lookup and moves to state 1. In state 3 the element is
             * finished, so any new start tag is handed back to the parent. Names are compared with
             * ==, so a match needs the caller to pass the same interned String instances as these
             * literals.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  0 :
                        if (("Bookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            // Pushing here is paired with the popAttributes call on the matching
                            // end tag in leaveElement. That call is made only from state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Before any child is handled, a still-pending result, return or source
                    // attribute is consumed, and the same start-tag event is re-delivered through
                    // the context's current handler. Only one attribute is removed per pass, in
                    // the order result, return, source.
                    case  1 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        } else {
                            attIdx = context.getAttribute("", "return");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            } else {
                                attIdx = context.getAttribute("", "source");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                } else {
                                    // With none of those attributes left, every start tag is
                                    // handed to a new handler of this same class, with 2 as the
                                    // state argument. The PDF, Bookmarks and PDFGroup checks lead
                                    // to exactly the same call as the final fallback, so the
                                    // outcome does not depend on the name.
                                    if (("PDF" == ___local)&&("" == ___uri)) {
                                        spawnHandlerFromEnterElement(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                        return ;
                                    } else {
                                        if (("Bookmarks" == ___local)&&("" == ___uri)) {
                                            spawnHandlerFromEnterElement(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                            return ;
                                        } else {
                                            if (("PDFGroup" == ___local)&&("" == ___uri)) {
                                                spawnHandlerFromEnterElement(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                                return ;
                                            } else {
                                                spawnHandlerFromEnterElement(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                                return ;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached after a consumed attribute was re-delivered, so the event is not
                        // passed on to the base handler a second time.
                        return ;
                }
                // A non-matching start tag in state 0, and any state without a case here such as
                // 2, reach the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 2, a Bookmarks end tag in the DDX namespace pops the attributes pushed in
             * state 0 and moves to 3, which keeps push and pop paired. In state 1, an end tag
             * first drains the three known attributes one per re-delivery and then goes to a new
             * handler, as enterElement does.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        } else {
                            attIdx = context.getAttribute("", "return");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            } else {
                                attIdx = context.getAttribute("", "source");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                } else {
                                    spawnHandlerFromLeaveElement(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                        }
                        return ;
                    case  2 :
                        if (("Bookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            // Pops before the state changes to 3. After that, every event in state
                            // 3 is sent to the parent, so nothing else here touches the popped
                            // attributes.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // A different end tag in state 2, and states 0 and others without a case,
                        // go to the base class below.
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1, every attribute event, whether its name is result, return, source or
             * something else, goes to a new handler with state argument 2. Every branch of case 1
             * returns, so it never falls through into case 3.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        } else {
                            if (("return" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            } else {
                                if (("source" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                } else {
                                    spawnHandlerFromEnterAttribute(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                        }
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // States 0 and 2 reach the base class here.
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors leaveElement for state 1: the handler drains result, then return, then
             * source, one per re-delivery, and otherwise spawns a handler. State 3 hands the event
             * to the parent, and other states go to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        } else {
                            attIdx = context.getAttribute("", "return");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            } else {
                                attIdx = context.getAttribute("", "source");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                } else {
                                    spawnHandlerFromLeaveAttribute(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                        }
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 follows the same drain-then-spawn order. State 3 reverts to the
             * parent. Text in states 0 and 2 has no case and is dropped without a call. A
             * RuntimeException raised anywhere inside the try, including from a call made here, is
             * passed to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "result");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                            } else {
                                attIdx = context.getAttribute("", "return");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                } else {
                                    attIdx = context.getAttribute("", "source");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                    } else {
                                        spawnHandlerFromText(((BookmarksTypeImpl.BookmarksImpl.this).new Unmarshaller(context)), 2, value);
                                    }
                                }
                            }
                            break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Element wrapper for a PDFGroup child, with the same serialization shape as BookmarksImpl.
     * Its handler's state 1 hands every event to a new handler without first consuming any pushed
     * attributes.
     */
    public static class PDFGroupImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFGroup
        implements com.adobe.internal.ddxm.model.BookmarksType.PDFGroup, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        /**
         * Per-class grammar cache, separate from the outer and sibling classes' fields of the same
         * name.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        public String ____jaxb_ri____getNamespaceURI() {
            return "http://ns.adobe.com/DDX/1.0/";
        }

        /**
         * Paired with the namespace above to identify the element. serializeBody and the handler's
         * start and end checks use the same local name PDFGroup.
         */
        public String ____jaxb_ri____getLocalName() {
            return "PDFGroup";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PDFGroupImpl.Unmarshaller(context);
        }

        /**
         * Same sequence as BookmarksImpl: start tag, superclass URIs, end of declarations,
         * superclass attributes, end of attributes, superclass body, end tag, here with PDFGroup
         * as the element name.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("http://ns.adobe.com/DDX/1.0/", "PDFGroup");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, so this element's attributes appear only inside its own start tag and never in a
         * parent's attribute pass.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.BookmarksType.PDFGroup.class);
        }

        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.BookmarksType.PDFGroup.class);
        }

        // Lazily deserializes the schema grammar once and wraps it in a validator declaration.
        @Override
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if(schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                     "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Handler for the PDFGroup element. State 0 waits for its start tag, 1 holds the pushed
         * attributes and delegates content, 2 waits for its end tag, and 3 passes everything back
         * to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * The one-argument constructor runs first, so startState overrides the base value.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing PDFGroupImpl instance that this handler reads into.
             */
            public Object owner() {
                return (PDFGroupImpl.this);
            }

            /**
             * State 0 accepts only a PDFGroup start tag in the DDX namespace and pushes its
             * attributes. Any other tag in state 0, and every tag in state 2, goes to the base
             * class after the switch.
             */
            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0:
                        if ((("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            // Pushed here and popped in leaveElement when the PDFGroup end tag
                            // arrives in state 2, so each element's attributes are removed when it
                            // closes.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1:
                        // Every child element, known or not, is handed to a new handler at state 2
                        if ((("ArtBox" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Background" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("BlankPage" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("BleedBox" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Bookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Comments" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("FileAttachments" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("FilenameEncoding" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Footer" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Header" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Links" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoBookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoComments" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoFileAttachments" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoFooters" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoForms" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoHeaders" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoJavaScripts" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoLinks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoPageLabels" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoThumbnails" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoWatermarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoXFA" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("NoBackgrounds" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageLabel" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageMargins" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageOverlay" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageRotation" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageSize" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PageUnderlay" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PDF" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("TableOfContents" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("TargetLocale" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("TrimBox" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Transform" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("Watermark" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Names missing from the list above are treated the same way, so the list
                        // does not limit what this handler accepts in state 1.
                        spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 1, an end tag is also handed to a new handler. In state 2, only the
             * PDFGroup end tag in the DDX namespace is taken here: it pops the pushed attributes
             * and moves to 3. Any other end tag in state 2 goes to the base class.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        spawnHandlerFromLeaveElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2:
                        if ((("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attributes in state 1 go to a new handler and in state 3 to the parent. In any other
             * state they go to the base class, which the default case does explicitly.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        spawnHandlerFromEnterAttribute((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Same split as enterAttribute: state 1 spawns, state 3 reverts, and all other states
             * go to the base class.
             */
            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        spawnHandlerFromLeaveAttribute((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Copies the state into a local that shadows the field and uses it for the two checks
             * below. Text in states 0 and 2 is ignored without error, state 1 spawns a handler and
             * state 3 reverts to the parent. RuntimeExceptions go to
             * handleUnexpectedTextException.
             */
            @Override
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int state = this.state;
                    if (state != 1) {
                        if (state != 3) {
                            return ;
                        }
                        revertToParentFromText(value);
                        return ;
                    }
                    spawnHandlerFromText((PDFGroupImpl.this).new Unmarshaller(context), 2, value);
                    return ;
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

}


    /**
     * Element wrapper for a PDF child built on PDFSource, with the same serialization shape as the
     * other wrappers. Its handler, in state 1, first drains up to thirteen known attributes and
     * only then delegates the event.
     */
    public static class PDFImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFSource
        implements BookmarksType.PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return BookmarksType.PDF.class;
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "http://ns.adobe.com/DDX/1.0/";
        }

        public String ____jaxb_ri____getLocalName() {
            return "PDF";
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BookmarksTypeImpl.PDFImpl.Unmarshaller(context);
        }

        /**
         * Same start tag, URIs, attributes, body, end tag sequence as the other wrappers, with PDF
         * as the element name. Attributes written by PDFSource land inside this start tag through
         * super.serializeAttributes.
         */
        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("http://ns.adobe.com/DDX/1.0/", "PDF");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, so a parent's attribute pass adds nothing. The PDF attributes are written only
         * from serializeBody.
         */
        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        @Override
        public Class getPrimaryInterface() {
            return (BookmarksType.PDF.class);
        }

		/**
		 * Same lazy per-class grammar cache as the sibling classes, stored in this class's own
		 * static field.
		 */
		@Override
		public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
      /**
       * Handler for the PDF element with the same four states as the other element handlers. The
       * difference is the larger set of attributes it consumes in state 1 before delegating.
       */
      public      class Unmarshaller
          extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
      {          public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
              super(context, "----");
          }

          /**
           * The one-argument constructor runs first, so startState overrides the base value.
           */
          protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int startState) {
              this(context);
              state = startState;
          }

          public Object owner() {
              return PDFImpl.this;
          }

          /**
           * State 0 checks the local name and then the namespace with two separate != reference
           * tests and breaks to the base class if either differs. It is the same test as the
           * combined == form used in the sibling handlers.
           */
          @Override
          public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
              throws org.xml.sax.SAXException {
              int $ai;
              switch (state) {
              case  0:
                  if ("PDF" != ___local)
                      break;
                  if ("http://ns.adobe.com/DDX/1.0/" != ___uri)
                      break;
                  // Paired with the popAttributes call in leaveElement, state 2, on the PDF end
                  // tag.
                  context.pushAttributes(__atts, false);
                  state = 1;
                  return;
              case  3:
                  revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                  return;
              // Attributes are looked up in this fixed order. The first one present is consumed
              // and the event re-delivered through the current handler. For example, with pages
              // and select both pushed, the first pass removes pages and the second removes
              // select. Only when none of the thirteen names remains does a start tag reach the
              // child checks below.
              case  1:
                  if(($ai = context.getAttribute("" ,"access"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"baseDocument"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"bookmarkTitle"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"includeInTOC"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"layerLabel"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"matchMode"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"pages"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"required"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"select"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortLocale"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortOrder"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"source"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sourceMatch"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                      return;
                  }
                  // Each listed child name in the DDX namespace leads to a new handler with state
                  // argument 2, which is the same call as the fallback after the list.
                  if (("ArtBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Background" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("BleedBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Bookmarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Comments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("FileAttachments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Footer" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Header" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("LinkAlias" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Links" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoBackgrounds" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoBookmarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoComments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoFileAttachments" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoFooters" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoForms" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoHeaders" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoJavaScripts" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoLinks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPackage" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPackageFiles" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoPageLabels" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoThumbnails" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoWatermarks" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("NoXFA" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Package" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PackageFiles" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageLabel" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageMargins" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageOverlay" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageRotation" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageSize" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("PageUnderlay" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("TargetLocale" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Transform" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("TrimBox" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  if (("Watermark" == ___local) && ("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                      spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                      return ;
                  }
                  // Any other name, including names outside the DDX namespace, also goes to a new
                  // handler, so the list above does not restrict what is accepted.
                  spawnHandlerFromEnterElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                  return ;
              }
              // Only states without a case, such as 2, and state 0 when the tag is not PDF in the
              // DDX namespace, reach the base class.
              super.enterElement(___uri, ___local, ___qname, __atts);
          }

          /**
           * In state 2, a PDF end tag in the DDX namespace pops the pushed attributes and moves to
           * 3. Any other end tag in state 2 goes to the base class. In state 1, the same thirteen
           * attributes are drained as in enterElement before a handler is spawned.
           */
          @Override
          public void leaveElement(String ___uri, String ___local, String ___qname)
              throws org.xml.sax.SAXException {
              int $ai;
              switch (state) {
              case  2:
                  if ("PDF" == ___local) {
                      if ("http://ns.adobe.com/DDX/1.0/" == ___uri) {
                          // Pops before moving to state 3, where every later event is handed back
                          // to the parent.
                          context.popAttributes();
                          state = 3;
                          return ;
                      }
                  }
                  break;
              case  3:
                  revertToParentFromLeaveElement(___uri, ___local, ___qname);
                  return;
              case  1:
                  if(($ai = context.getAttribute("" ,"access"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"baseDocument"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"bookmarkTitle"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"includeInTOC"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"layerLabel"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"matchMode"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"pages"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"required"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"select"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortLocale"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sortOrder"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"source"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  if(($ai = context.getAttribute("" ,"sourceMatch"))>=0) {
                      context.consumeAttribute($ai);
                      context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                      return;
                  }
                  // Reached only when none of the thirteen attributes is still pushed, so the end
                  // tag goes to a new handler with state argument 2.
                  spawnHandlerFromLeaveElement((new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                  return ;
              }
              super.leaveElement(___uri, ___local, ___qname);
          }


            /**
             * Every attribute event in state 1, listed name or not, goes to a new handler with
             * state argument 2. State 3 goes to the parent, and other states go to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        if (("access" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("baseDocument" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("bookmarkTitle" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("includeInTOC" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("layerLabel" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("matchMode" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("pages" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("required" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("select" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sortLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sortOrder" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("source" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sourceMatch" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Same drain order as leaveElement, reusing idx for each lookup. A negative index
             * means that attribute is not among those still pushed, and the next name is tried.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int idx;
                switch (state) {
                    case  1 :
                        idx = context.getAttribute("", "access");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "baseDocument");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "bookmarkTitle");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "includeInTOC");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "layerLabel");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "matchMode");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "pages");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "required");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "select");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sortLocale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sortOrder");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sourceMatch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        // With no known attribute left, the event goes to a new handler with state
                        // argument 2.
                        spawnHandlerFromLeaveAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Text in state 1 drains the attributes in the same order first. State 3 reverts to
             * the parent. States 0 and 2 drop the text through the default case. A
             * RuntimeException from any of these calls goes to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int idx;
                    switch (state) {
                        case  1 :
                            idx = context.getAttribute("", "access");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "baseDocument");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "bookmarkTitle");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "includeInTOC");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "layerLabel");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "matchMode");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "pages");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "required");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "select");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "sortLocale");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "sortOrder");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "source");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "sourceMatch");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            spawnHandlerFromText((new PDFImpl.Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
                catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

}

}

    // States 0, 3 and 6 read the result, return and source attributes;
    // states 9 and 10 read the PDF, Bookmarks and PDFGroup children.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes its fixed string to the base handler as it stands. The main states run 0, 3, 6,
         * 9, 10. The pairs 1 and 2, 4 and 5, 7 and 8 are used only when an attribute arrives as
         * separate enter, text and leave events: the first state of each pair waits for the value
         * text, the second for the attribute's end.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * The one-argument constructor runs first, so startState replaces the base value.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing BookmarksTypeImpl, whose _Result, _Return, has_Return, _Source and
         * child list this handler fills.
         */
        public Object owner() {
            return BookmarksTypeImpl.this;
        }

        /**
         * Loops so that a single start tag can walk through several states. States 0, 3 and 6 each
         * take their attribute from the pushed set if present, parse it and move on; then state 9
         * or 10 decides whether the tag is a child. For example, with result and source present
         * and a PDF tag, the loop eats result (moving to 3), finds no return (6), eats source (9),
         * then spawns a PDFImpl child and returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        idx = context.getAttribute("", "result");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            // The state is advanced before the value is parsed. If eatText3's
                            // error handling returns normally, the loop still moves on to the
                            // return attribute instead of retrying result.
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        // A missing attribute is not an error. The state simply advances and
                        // _Result keeps whatever value it had.
                        state = 3;
                        continue;
                    case  3 :
                        idx = context.getAttribute("", "return");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 6;
                            // eatText2 also sets has_Return when parsing succeeds, so a parsed
                            // return attribute is later written back by serializeAttributes.
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 9;
                            eatText1(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("PDF" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            // The child object from the context is cast to the expected class and
                            // appended to the shared list in document order. 10 is passed as the
                            // follow-on state, which is the state that accepts further children or
                            // the end of this content.
                            _getPDFOrBookmarksOrPDFGroup().add(((PDFImpl) spawnChildFromEnterElement(PDFImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Bookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            _getPDFOrBookmarksOrPDFGroup().add(((BookmarksImpl) spawnChildFromEnterElement(BookmarksImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            _getPDFOrBookmarksOrPDFGroup().add(((PDFGroupImpl) spawnChildFromEnterElement(PDFGroupImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // A tag that is none of the three children moves to state 10. There the
                        // same checks run again, fail, and hand the tag to the parent.
                        state = 10;
                        continue;
                    case  10 :
                        // Breaking out of the switch instead of continuing runs the child checks
                        // below once. Each of those paths ends the method with a return.
                        break;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // These repeat the state 9 checks, so any number of PDF, Bookmarks and PDFGroup
                // children can follow each other in any order. For example, PDF, then PDFGroup,
                // then PDF gives a list of three entries in that order, each added when its start
                // tag arrives.
                if (("PDF" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                    _getPDFOrBookmarksOrPDFGroup().add(((PDFImpl) spawnChildFromEnterElement(PDFImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                    return ;
                }
                if (("Bookmarks" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                    _getPDFOrBookmarksOrPDFGroup().add(((BookmarksImpl) spawnChildFromEnterElement(BookmarksImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                    return ;
                }
                if (("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                    _getPDFOrBookmarksOrPDFGroup().add(((PDFGroupImpl) spawnChildFromEnterElement(PDFGroupImpl.class, 10, ___uri, ___local, ___qname, __atts)));
                    return ;
                }
                // Anything else ends this content, and the start tag goes back to the parent
                // handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the source value exactly as given, with no whitespace processing, unlike
         * eatText2. It is called from state 6 for pushed attributes and from state 7 for attribute
         * text events.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Source = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so a value like " true " is parsed as true.
         * has_Return is set only after parseBoolean returns, so a value the converter rejects by
         * throwing leaves the presence flag unchanged, and the exception goes to
         * handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Return = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Return = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the result value exactly as given. It is called from state 0 for pushed
         * attributes and from state 1 for attribute text events.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Result = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute steps as enterElement, so an element with no children still gets
         * its result, return and source parsed when its end tag arrives. State 9 moves straight to
         * 10, and 10 passes the end tag to the parent. Example: with only return="false" pushed,
         * the path is 0 to 3, return is eaten and has_Return set, then 6, 9 and 10, and the
         * handler reverts.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        idx = context.getAttribute("", "result");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        idx = context.getAttribute("", "return");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 9;
                            eatText1(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        // At an end tag there is no child to read, so state 9 moves straight to
                        // the state that hands the event to the parent.
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * When attributes arrive as separate events, states 0, 3 and 6 check whether the event
         * names the attribute expected next. A match moves to 1, 4 or 7 to wait for its text; a
         * mismatch skips that attribute and tries the next state. For example, a source event in
         * state 0 goes 0, 3, 6 and stops at 7. An unknown attribute runs through to state 10 and
         * goes to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("return" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * States 2, 5 and 8 close the result, return or source attribute after its text, moving to
         * 3, 6 or 9 so the next attribute can be read. A non-matching end in those states, or any
         * state without a case, goes to the base class after the switch.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  2 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // States 0, 3 and 6 here repeat the pushed-attribute steps of enterElement, so
                    // values still in the pushed set are parsed on this path too.
                    case  0 :
                        idx = context.getAttribute("", "result");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  5 :
                        if (("return" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        idx = context.getAttribute("", "return");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  8 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 9;
                            eatText1(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states 1, 4 and 7 is the value of the attribute announced by enterAttribute. It
         * is parsed by eatText3, eatText2 or eatText1, and the state moves to the matching closing
         * state. States 0, 3 and 6 first drain pushed attributes and loop, so the text can still
         * reach state 10, where it goes to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx;
                String v;
                while (true) {
                    switch (state) {
                        case  7 :
                            state = 8;
                            // The state moves to 8 before parsing, so the following leaveAttribute
                            // for source is matched even if the conversion reports an error.
                            eatText1(value);
                            return ;
                        case  6 :
                            idx = context.getAttribute("", "source");
                            if (idx >= 0) {
                                v = context.eatAttribute(idx);
                                state = 9;
                                eatText1(v);
                                continue;
                            }
                            state = 9;
                            continue;
                        case  9 :
                            state = 10;
                            continue;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  3 :
                            idx = context.getAttribute("", "return");
                            if (idx >= 0) {
                                v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  0 :
                            idx = context.getAttribute("", "result");
                            if (idx >= 0) {
                                v = context.eatAttribute(idx);
                                state = 3;
                                eatText3(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            state = 2;
                            eatText3(value);
                            return ;
                        // Text in states 2, 5 and 8, which wait only for an attribute's end, lands
                        // here and is ignored.
                        default:
                            break;
                    }
                    return ;
                }
            }
            catch (java.lang.RuntimeException e) {
                // A RuntimeException from any step, including the three value parsers, is passed
                // to handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
