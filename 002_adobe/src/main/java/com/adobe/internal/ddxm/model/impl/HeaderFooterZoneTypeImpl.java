/*
 * Holds the content of a header or footer zone as one ordered list of StyledText, PDF and
 * TargetLocale items, and moves that list to and from XML. Reading runs through the outer
 * Unmarshaller. Each child start tag with one of those three names gets an instance of the
 * matching nested item class from spawnChildFromEnterElement, and that instance is appended in
 * document order. Each nested item has its own Unmarshaller that reads its element before control
 * returns. Writing walks the same list and asks each item to write itself, and each nested item
 * wraps its superclass's output in its own start and end tag. The list field is shared state,
 * created lazily by _getStyledTextOrPDFOrTargetLocale and read directly by the serializers and
 * isSet; validation uses a schema grammar cached in a static field per class.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.HeaderFooterZoneType;
import com.sun.xml.bind.RIElement;

import java.util.List;

/**
 * Type which defines a header or footer zone. Its content is a list of StyledText, PDF and TargetLocale items.
 */
public class HeaderFooterZoneTypeImpl extends Node
    implements HeaderFooterZoneType, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
{

    /**
     * Backing list for all zone items, in document order. It stays null until something calls
     * _getStyledTextOrPDFOrTargetLocale, so code that reads it must treat null as an empty list.
     * The serializers and isSet do this by testing the field for null instead of calling the
     * getter, which would create the list as a side effect.
     */
    protected com.sun.xml.bind.util.ListImpl _StyledTextOrPDFOrTargetLocale;
    /**
     * Public static constant holding the JAXBVersion class object; each nested item class carries
     * the same constant.
     */
    public final static Class version = (JAXBVersion.class);
    /**
     * Schema grammar for validating this type. It is filled on the first createRawValidator call
     * and, being static, reused by every later call from any instance. The nested item classes
     * keep separate fields of their own.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, as a private static method that
     * needs no instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (HeaderFooterZoneType.class);
    }

    /**
     * Returns the content list, creating it on first use.
     */
    protected com.sun.xml.bind.util.ListImpl _getStyledTextOrPDFOrTargetLocale() {
        // Creates the list on first access, as an empty ArrayList wrapped in a ListImpl. Later
        // calls return the same object, so changes made through it are seen by the serializers and
        // by the unmarshaller's appends.
        if (_StyledTextOrPDFOrTargetLocale == null) {
            _StyledTextOrPDFOrTargetLocale = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _StyledTextOrPDFOrTargetLocale;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what serializeBody writes.
     * Calling this on a fresh object creates the list even if nothing is ever added afterwards.
     */
    public List getStyledTextOrPDFOrTargetLocale() {
        return this._getStyledTextOrPDFOrTargetLocale();
    }

    /**
     * A list that was never created counts as unset. Otherwise the answer is the ListImpl modified
     * flag, not the list size.
     */
    public boolean isSetStyledTextOrPDFOrTargetLocale() {
        return ((this._StyledTextOrPDFOrTargetLocale == null)?false:this._StyledTextOrPDFOrTargetLocale.isModified());
    }

    /**
     * Empties the list and resets its modified flag so that isSet returns false afterwards. If the
     * list was never created there is nothing to clear, and the field stays null.
     */
    public void unsetStyledTextOrPDFOrTargetLocale() {
        if (_StyledTextOrPDFOrTargetLocale!= null) {
            _StyledTextOrPDFOrTargetLocale.clear();
            // The reset comes after clear, so whatever clear does to the flag, the list ends up
            // marked as unmodified.
            _StyledTextOrPDFOrTargetLocale.setModified(false);
        }
    }

    /**
     * Gives the unmarshalling context a handler bound to this object. The handler is built with
     * the one-argument constructor, which sets no state of its own.
     */
    public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
        return new HeaderFooterZoneTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes every item in list order by passing it to childAsBody under the property name
     * StyledTextOrPDFOrTargetLocale. A null list counts as length 0, so nothing is written and the
     * list is not created.
     */
    public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((this._StyledTextOrPDFOrTargetLocale == null)? 0 :_StyledTextOrPDFOrTargetLocale.size());
        while (idx!= len) {
            // The inner for loop runs at most once per pass because realsize starts at 1, so each
            // pass of the while loop writes exactly one item. With three items, idx goes 0, 1, 2,
            // and the while loop stops when idx equals len, which is 3.
            int realsize = 1;
            for (; (realsize > 0)&&(idx!= len); realsize -- ) {
                // Each item must implement JAXBObject; anything else put into the live list fails
                // this cast with a ClassCastException at write time. The post-increment advances
                // idx for the loop tests above.
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _StyledTextOrPDFOrTargetLocale.get(idx++)), "StyledTextOrPDFOrTargetLocale");
            }
        }
    }

    /**
     * Same walk as serializeBody, but each item is passed to childAsAttributes. The nested item
     * classes in this file write nothing from their own serializeAttributes and emit their
     * attributes inside serializeBody instead.
     */
    public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((this._StyledTextOrPDFOrTargetLocale == null)? 0 :_StyledTextOrPDFOrTargetLocale.size());
        while (idx!= len) {
            int realsize = 1;
            for (; (realsize > 0)&&(idx!= len); realsize -- ) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _StyledTextOrPDFOrTargetLocale.get(idx++)), "StyledTextOrPDFOrTargetLocale");
            }
        }
    }

    /**
     * Same walk again for namespace URIs, through childAsURIs. As with attributes, the nested item
     * classes' own serializeURIs are empty, and their namespace output is written from
     * serializeBody.
     */
    public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((this._StyledTextOrPDFOrTargetLocale == null)? 0 :_StyledTextOrPDFOrTargetLocale.size());
        while (idx!= len) {
            int realsize = 1;
            for (; (realsize > 0)&&(idx!= len); realsize -- ) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _StyledTextOrPDFOrTargetLocale.get(idx++)), "StyledTextOrPDFOrTargetLocale");
            }
        }
    }

    /**
     * Returns the interface this implementation stands for; each nested item class returns its own
     * nested interface instead.
     */
    public Class getPrimaryInterface() {
        return (HeaderFooterZoneType.class);
    }

    /**
     * Builds a validator declaration over this type's schema grammar. The grammar is deserialized
     * once and kept in the static field, but a new REDocumentDeclaration object is returned on
     * every call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""
            );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * PDF: PDF item which contains the content to be rendered into the header / footer zone.
     */
    public static class PDFImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFSource
        implements HeaderFooterZoneType.PDF, RIElement, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
    {

        /**
         * PDFImpl represents a PDFSource as a PDF child of the zone. The PDF's attributes and
         * content are read and written through PDFSource, and this class adds the element name and
         * the state machine that handles the start and end tags. The version constant matches the
         * one on the outer class.
         */
        public final static Class version = (JAXBVersion.class);
        /**
         * A static grammar cache separate from the outer class's, used only by
         * PDFImpl.createRawValidator.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Static counterpart of getPrimaryInterface for the PDF item.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (HeaderFooterZoneType.PDF.class);
        }

        /**
         * The namespace of the element this item maps to. It must match the namespace argument
         * given to startElement in serializeBody and the namespace tested in the Unmarshaller.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return ("");
        }

        /**
         * Local element name PDF. The same literal appears in serializeBody and in the
         * Unmarshaller's start and end tag tests, and all three must change together.
         */
        public String ____jaxb_ri____getLocalName() {
            return ("PDF");
        }

        /**
         * Returns a handler for this PDF item, created through the one-argument constructor.
         */
        public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            return new HeaderFooterZoneTypeImpl.PDFImpl.Unmarshaller(context);
        }

        /**
         * Writes the complete PDF element: start tag, namespace declarations, attributes, content,
         * then end tag. The calls follow the serializer's phases. Namespace declarations are
         * closed by endNamespaceDecls before attributes, and attributes are closed by
         * endAttributes before any content, so moving a call across one of those markers puts its
         * output in the wrong phase.
         */
        public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startElement("", "PDF");
            // The superclass methods, not this class's empty overrides, supply the namespace
            // declarations, attributes and body of the PDF source.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            // Attributes must come after endNamespaceDecls and before endAttributes.
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            // Closes the PDF element opened by startElement above.
            context.endElement();
        }

        /**
         * Writes nothing. This item's attributes belong to its own PDF start tag and are written
         * from serializeBody, so none land on the enclosing element.
         */
        public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Writes nothing, for the same reason: namespace declarations for this item are emitted
         * inside its own element by serializeBody.
         */
        public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Returns the nested PDF interface, the same class that the private static helper above
         * returns.
         */
        public Class getPrimaryInterface() {
            return (HeaderFooterZoneType.PDF.class);
        }

        /**
         * Same lazy pattern as the outer createRawValidator, but it fills PDFImpl's own static
         * grammar field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""
                );
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Event handler that reads one PDF element into this PDFImpl. State 0 waits for the PDF
         * start tag, and state 1 is inside the start tag with attributes pending. State 2 means
         * the content has been handed to a spawned handler and only the PDF end tag is awaited.
         * State 3 means the element is finished, and every event goes back to the parent handler;
         * events not matched in a state fall through to the superclass method.
         */
        public class Unmarshaller
            extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * Starts a handler with no explicit state; the string argument is passed to the
             * superclass constructor unchanged.
             */
            public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts a handler at a given state, set after the one-argument constructor runs, so a
             * handler can begin at state 1, 2 or 3 instead of waiting for the start tag.
             */
            protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * The object that receives the parsed data. It is the enclosing PDFImpl, so every
             * handler spawned below through (PDFImpl.this).new fills this same item.
             */
            public Object owner() {
                return (PDFImpl.this);
            }

            /**
             * Handles a child start tag, or the PDF start tag itself. The switch selects by state;
             * a case that returns has handled the event, while a break or an unlisted state passes
             * it to the superclass.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes attrs)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the very same String
                        // objects as the literals here. String literals are interned, so the
                        // caller has to pass interned names for this test to succeed.
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            // Keeps the PDF element's attributes in the context so that state 1
                            // can look them up by name and consume them one at a time.
                            // popAttributes in state 2 releases them when the end tag arrives.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    // After the end tag, a sibling start tag does not belong to this item and is
                    // given back to the parent handler with the same arguments.
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    // Attributes are checked before any child element. Each listed name still
                    // present is consumed, and the same start tag event is replayed on the
                    // context's current handler. If that handler is still this one in state 1, the
                    // replay tries the next listed name, so pending listed attributes are dealt
                    // with in this fixed order before the child element itself is examined.
                    case  1 :
                        // Only an index of zero or more counts as found; anything below zero moves
                        // on to the next name.
                        idx = context.getAttribute("", "access");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "baseDocument");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "bookmarkTitle");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "layerLabel");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "matchMode");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "pages");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "required");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "select");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "sortLocale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "sortOrder");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "sourceMatch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // From here on, every listed element name makes the same
                        // spawnHandlerFromEnterElement call, and so does the unconditional call
                        // after the list. So in state 1 any start tag, known name or not, hands
                        // the rest of the element to a fresh Unmarshaller on this PDFImpl, with 2
                        // as the state to continue in.
                        if (("" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Background" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("BleedBox" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Bookmarks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Comments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("FileAttachments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Footer" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Header" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("LinkAlias" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Links" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoBackgrounds" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoBookmarks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoComments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoFileAttachments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoFooters" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoForms" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoHeaders" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoJavaScripts" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoLinks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoPackage" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoPackageFiles" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoPageLabels" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoThumbnails" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("NoWatermarks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Package" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PackageFiles" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageLabel" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageMargins" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageOverlay" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageRotation" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageSize" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PageUnderlay" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Transform" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("TrimBox" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("Watermark" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // Catch-all for names not listed above; its effect is identical to that of
                        // the named branches.
                        spawnHandlerFromEnterElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                        return ;
                }
                // Reached from state 0 when the start tag is not PDF, and from states with no case
                // in this switch, such as 2.
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            /**
             * Handles an end tag. In state 1, pending attributes are consumed and the event
             * replayed just as in enterElement; with none left, even an end tag spawns a fresh
             * handler with return state 2. In state 2 only the PDF end tag is accepted.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    // Uses the same ordered attribute scan as enterElement, replaying the end tag
                    // event on the current handler after each consumption.
                    case  1 :
                        idx = context.getAttribute("", "access");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "baseDocument");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "bookmarkTitle");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "layerLabel");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "matchMode");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "pages");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "required");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "select");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sortLocale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sortOrder");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "source");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "sourceMatch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // With no listed attribute left, the end tag is passed on through a fresh
                        // Unmarshaller on this item, with 2 as the state to continue in.
                        spawnHandlerFromLeaveElement((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    // Once the PDF element is closed, end tags belong to enclosing elements and go
                    // to the parent.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Only the PDF end tag in no namespace closes the element; any other end tag
                    // falls through to the superclass method.
                    case  2 :
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            // Releases the attribute set pushed at the start tag, balancing the
                            // pushAttributes call. State 3 then sends every later event to the
                            // parent.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Handles the start of an attribute. In state 1, each listed attribute name spawns a
             * fresh Unmarshaller on this item with return state 2, and so does any other name
             * through the unconditional call at the end. State 3 hands the event to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("access" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("baseDocument" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("bookmarkTitle" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("layerLabel" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("matchMode" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("pages" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("required" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("select" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sortLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sortOrder" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("source" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("sourceMatch" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        // Unlisted attribute names take the same path as the listed ones.
                        spawnHandlerFromEnterAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                }
                // States 0 and 2 have no attribute handling here and defer to the superclass.
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles the end of an attribute with the same ordered consume-and-replay scan as the
             * other state 1 events, then the same fallback spawn with return state 2.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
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
                        idx = context.getAttribute("", "");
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
                        spawnHandlerFromLeaveAttribute((PDFImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles character data. State 3 sends it to the parent. State 1 first consumes any
             * pending listed attribute and replays the text, and otherwise spawns a handler with
             * return state 2. States 0 and 2 have no case, so the text is dropped without error.
             */
            public void handleText(String value) throws org.xml.sax.SAXException {
                int idx;
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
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
                            idx = context.getAttribute("", "");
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
                            spawnHandlerFromText((PDFImpl.this).new Unmarshaller(context), 2, value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException raised while the text is dispatched is passed, with the
                    // text, to handleUnexpectedTextException instead of escaping; a SAXException
                    // is not caught and still propagates.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Styled Text: Styled Text item which contains content to be rendered into the header / footer zone.
     */
    public static class StyledTextImpl
        extends com.adobe.internal.ddxm.ddx.content.StyledText
        implements HeaderFooterZoneType.StyledText, RIElement, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
    {

        /**
         * StyledTextImpl represents the StyledText content type as a StyledText child of the zone.
         * It has the same structure as PDFImpl: data from the superclass, this class's element
         * name, and a four-state Unmarshaller.
         */
        public final static Class version = (JAXBVersion.class);
        /**
         * Static grammar cache used only by StyledTextImpl.createRawValidator.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Static counterpart of getPrimaryInterface for the StyledText item.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (HeaderFooterZoneType.StyledText.class);
        }

        /**
         * Namespace for the StyledText element; it must agree with serializeBody and with the
         * Unmarshaller's tests.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return ("");
        }

        /**
         * Local name StyledText, used again in serializeBody and in the start and end tag tests
         * below.
         */
        public String ____jaxb_ri____getLocalName() {
            return ("StyledText");
        }

        /**
         * Returns a handler that reads one StyledText element into this object.
         */
        public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            return new HeaderFooterZoneTypeImpl.StyledTextImpl.Unmarshaller(context);
        }

        /**
         * Writes the whole StyledText element in the same phase order as PDFImpl: start tag,
         * namespace declarations, attributes, then the body from the StyledText superclass and the
         * end tag.
         */
        public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startElement("", "StyledText");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Writes nothing; the styled text attributes are emitted inside the element by
         * serializeBody.
         */
        public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Writes nothing; namespace declarations are emitted by serializeBody between startElement
         * and endNamespaceDecls.
         */
        public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Returns the nested StyledText interface, matching the private static helper above.
         */
        public Class getPrimaryInterface() {
            return (HeaderFooterZoneType.StyledText.class);
        }

        /**
         * Deserializes StyledTextImpl's own grammar on first use and returns a new declaration
         * over it on each call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""
                );
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads one StyledText element into this object, using the same four states as PDFImpl's
         * handler. State 0 is before the start tag and state 1 has attributes pending. State 2
         * waits for the StyledText end tag, and state 3 is finished and defers to the parent.
         */
        public class Unmarshaller
            extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * One-argument form; it sets no state itself and passes the string argument to the
             * superclass unchanged.
             */
            public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts at an explicit state, applied after the one-argument constructor runs.
             */
            protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Every handler spawned below is created on StyledTextImpl.this, so they all fill this
             * same object.
             */
            public Object owner() {
                return (StyledTextImpl.this);
            }

            /**
             * Handles start tags. The attribute list scanned in state 1 holds the style
             * attributes, such as font, margins and alignment, plus xml:space.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes attrs)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  0 :
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            // The StyledText start tag pushes its attributes with true as the
                            // second argument, while PDFImpl and TargetLocaleImpl pass false.
                            context.pushAttributes(attrs, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    case  1 :
                        // Style attributes are consumed in the fixed order below, one per replay
                        // of the start tag event. For example, with font-size and color both
                        // present, color is consumed first; if this handler is still current in
                        // state 1, font-size is consumed on the replay.
                        idx = context.getAttribute("", "color");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font-family");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font-size");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font-style");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "line-height");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "margin");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-bottom");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-left");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-right");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-top");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "text-decoration");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "text-indent");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font-weight");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "text-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "vertical-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "font-stretch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        idx = context.getAttribute("", "leader-pattern");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // xml:space is the only attribute here looked up in the XML namespace
                        // rather than the empty namespace, so a space attribute without that
                        // namespace does not match this test.
                        idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "space");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // TargetLocale and the unconditional fallback below make the same spawn
                        // call, so any child element in state 1 continues in a fresh handler on
                        // this object with return state 2.
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        spawnHandlerFromEnterElement((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, attrs);
                        return ;
                }
                // Reached when state 0 sees anything other than the StyledText start tag, or when
                // the handler is in state 2.
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            /**
             * Handles end tags. Pending style attributes are consumed first, and then a fresh
             * handler is spawned; in state 2, the StyledText end tag pops the attributes and
             * finishes the element.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        idx = context.getAttribute("", "color");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-family");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-size");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-style");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "line-height");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-bottom");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-left");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-right");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-top");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-decoration");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-indent");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-weight");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "vertical-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-stretch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "leader-pattern");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // The namespaced xml:space lookup comes last in the scan, after every
                        // empty-namespace style attribute.
                        idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "space");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // With no style attribute left, the end tag is passed on through a new
                        // handler on this object, with state 2 to continue in.
                        spawnHandlerFromLeaveElement((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the StyledText end tag in no namespace closes the element;
                        // popAttributes balances the push done in state 0.
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Handles the start of an attribute in state 1. Every listed style name, xml:space in
             * the XML namespace, and any other name all take the same spawn path with return state
             * 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("color" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font-family" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font-size" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font-style" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("line-height" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("margin" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("margin-bottom" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("margin-left" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("margin-right" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("margin-top" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("text-decoration" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("text-indent" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font-weight" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("text-align" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("vertical-align" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("font-stretch" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("leader-pattern" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        // Both the local name and the namespace must match here, unlike the
                        // empty-namespace tests above.
                        if (("space" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        spawnHandlerFromEnterAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                }
                // States 0 and 2 defer attribute starts to the superclass.
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles the end of an attribute using the same ordered consume-and-replay scan as
             * the other state 1 events.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        idx = context.getAttribute("", "color");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-family");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-size");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-style");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "line-height");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-bottom");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-left");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-right");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "margin-top");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-decoration");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-indent");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-weight");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "text-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "vertical-align");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "font-stretch");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "leader-pattern");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "space");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        spawnHandlerFromLeaveAttribute((StyledTextImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles character data. State 3 forwards it to the parent. State 1 consumes a
             * pending style attribute and replays the text, or otherwise spawns a handler with
             * return state 2; states 0 and 2 drop the text.
             */
            public void handleText(String value) throws org.xml.sax.SAXException {
                int idx;
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            idx = context.getAttribute("", "color");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font-family");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font-size");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font-style");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "line-height");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "margin");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "margin-bottom");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "margin-left");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "margin-right");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "margin-top");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "text-decoration");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "text-indent");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font-weight");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "text-align");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "vertical-align");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "font-stretch");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "leader-pattern");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "space");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            spawnHandlerFromText((StyledTextImpl.this).new Unmarshaller(context), 2, value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    // Runtime failures during text handling go to handleUnexpectedTextException
                    // together with the text that caused them.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * TargetLocale: Source for target locale value.
     */
    public static class TargetLocaleImpl
        extends com.adobe.internal.ddxm.ddx.TargetLocale
        implements HeaderFooterZoneType.TargetLocale, RIElement, com.sun.xml.bind.JAXBObject, com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject, com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable, com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject
    {

        /**
         * TargetLocaleImpl represents the TargetLocale type as a TargetLocale child of the zone.
         * Its handler looks up a single attribute, locale, and never spawns a handler for child
         * elements, unlike the PDF and StyledText items.
         */
        public final static Class version = (JAXBVersion.class);
        /**
         * Static grammar cache for TargetLocaleImpl's validator.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Static counterpart of getPrimaryInterface for the TargetLocale item.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (HeaderFooterZoneType.TargetLocale.class);
        }

        /**
         * Namespace paired with the local name below; both must match the serializer and the
         * handler's tests.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return ("");
        }

        /**
         * Local name TargetLocale, also used in serializeBody and in both tag tests of the
         * handler.
         */
        public String ____jaxb_ri____getLocalName() {
            return ("TargetLocale");
        }

        /**
         * Returns a handler that reads one TargetLocale element into this object.
         */
        public com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            return new HeaderFooterZoneTypeImpl.TargetLocaleImpl.Unmarshaller(context);
        }

        /**
         * Writes the TargetLocale element in the same phase order as the other items; its
         * attributes and body come from the TargetLocale superclass.
         */
        public void serializeBody(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startElement("", "TargetLocale");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Writes nothing; attributes are written after this item's own start tag in serializeBody.
         */
        public void serializeAttributes(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Writes nothing; namespace declarations are written inside serializeBody.
         */
        public void serializeURIs(com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (HeaderFooterZoneType.TargetLocale.class);
        }

        /**
         * Same cached grammar and new declaration per call as the other item classes.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""
                );
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads one TargetLocale element. State 0 waits for the start tag, state 1 holds the
         * pushed attributes, state 2 waits for the end tag, and state 3 defers to the parent.
         * Within this handler, state 2 is requested only by the spawn made for a locale attribute
         * in enterAttribute; with no locale pending, element events in state 1 fall to the
         * superclass.
         */
        public class Unmarshaller
            extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * One-argument form; it passes the string argument to the superclass unchanged.
             */
            public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts at an explicit state, set after the one-argument constructor runs.
             */
            protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Returns the enclosing TargetLocaleImpl, the object that the spawned handler fills.
             */
            public Object owner() {
                return (TargetLocaleImpl.this);
            }

            /**
             * Handles start tags: the TargetLocale tag in state 0, a pending locale attribute in
             * state 1, and a sibling start tag in state 3.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes attrs)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  0 :
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            // Pushes the attributes with false, as PDFImpl does. They stay pending
                            // until locale is consumed or the end tag pops them.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    case  1 :
                        // locale is the only attribute looked up. If it is present, it is consumed
                        // and the start tag is replayed on the current handler.
                        idx = context.getAttribute("", "locale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // A child element with no locale pending is not handled here and goes to
                        // the superclass method.
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            /**
             * Handles end tags. A pending locale is consumed first; then, in state 2, the
             * TargetLocale end tag pops the attributes and moves to state 3.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        idx = context.getAttribute("", "locale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // Without a pending locale, an end tag in state 1 goes to the superclass,
                        // because no state 1 branch here moves to state 2.
                        break;
                    case  2 :
                        // The end tag must be TargetLocale in no namespace, compared by reference
                        // like every name test in this file.
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Only a locale attribute in state 1 spawns a handler, with 2 as the state to continue
             * in; every other attribute falls to the superclass.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("locale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((TargetLocaleImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        // Any other attribute name in state 1 leaves the switch and is handled by
                        // the superclass method.
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * The end of an attribute is replayed after a pending locale is consumed; otherwise
             * the superclass handles it.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        idx = context.getAttribute("", "locale");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 first consumes a pending locale, and without one the text is
             * dropped. Text in states 0 and 2 is also dropped, while state 3 forwards it to the
             * parent.
             */
            public void handleText(String value) throws org.xml.sax.SAXException {
                int idx;
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            idx = context.getAttribute("", "locale");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Returning here discards text that arrives while no locale is
                            // pending, instead of passing it to the superclass.
                            return ;
                    }
                } catch (RuntimeException e) {
                    // Runtime failures while the text is dispatched go to
                    // handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Reads the zone's content into the outer object's list. It has no test for a wrapping start
     * or end tag: state 0 is the start of the content, and state 1 accepts further items or gives
     * control back. Any event it cannot use is handed back to the parent handler, and the while
     * loops let state 0 switch to state 1 and retry the same event within one call.
     */
    public class Unmarshaller
        extends com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * One-argument form used by createUnmarshaller; the string argument goes to the superclass
         * unchanged.
         */
        public Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Starts at a chosen state after the one-argument constructor runs. A state other than 0
         * or 1 sends element and attribute events to the superclass and drops text.
         */
        protected Unmarshaller(com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the outer zone object, whose list receives the spawned children.
         */
        public Object owner() {
            return (HeaderFooterZoneTypeImpl.this);
        }

        /**
         * Handles a child start tag. A StyledText, PDF or TargetLocale tag gets the matching
         * nested item, which is appended to the list, and the spawn is told to resume this handler
         * in state 1 for the next sibling. Any other name ends the zone content.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            // Example with children StyledText, PDF, then an unrecognized element. State 0 takes
            // StyledText and appends item 0, and the spawn resumes in state 1, where PDF appends
            // item 1. The unrecognized tag matches nothing in state 1 and is reverted to the
            // parent, leaving a list of two items.
            while (true) {
                switch (state) {
                    // State 1 repeats the three name tests so that the zone can hold any number of
                    // items in any mix and order.
                    case  1 :
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            // spawnChildFromEnterElement receives the item class and 1 as the
                            // state to resume in. Its result is cast to that class and appended,
                            // which also creates the list if it was still null.
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.StyledTextImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.StyledTextImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.PDFImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.PDFImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.TargetLocaleImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.TargetLocaleImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // A start tag that is not one of the three item names belongs to the
                        // parent, so this handler gives the event back unchanged.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    // State 0 runs the same three tests. A miss does not revert at once: it moves
                    // to state 1 and loops, where the same tests fail again and the event is
                    // reverted, so an unknown first tag ends up the same way as in state 1.
                    case  0 :
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.StyledTextImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.StyledTextImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.PDFImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.PDFImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            _getStyledTextOrPDFOrTargetLocale().add(((HeaderFooterZoneTypeImpl.TargetLocaleImpl) spawnChildFromEnterElement((HeaderFooterZoneTypeImpl.TargetLocaleImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // Setting state 1 and continuing retries this event in state 1 within the
                        // same call.
                        state = 1;
                        continue;
                    // Any other state passes the event to the superclass method.
                    default:
                        super.enterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
            }
        }

        /**
         * An end tag means the zone content is over. From state 0 the handler first moves to state
         * 1 and then reverts to the parent. A zone with no items ends this way without touching
         * the list, which stays null if it was not created earlier, so isSet then reports false.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 1;
                        continue;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Attributes are not part of the zone content; from state 0 or 1 the event goes back to
         * the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 1;
                        continue;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * The end of an attribute is reverted to the parent the same way, after the step from
         * state 0 to state 1.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 1;
                        continue;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Character data also ends the content: after the step from state 0 to state 1, it is
         * reverted to the parent.
         */
        public void handleText(String value) throws org.xml.sax.SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                        // In any other state the text is dropped rather than passed to the
                        // superclass, unlike the element and attribute events.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures raised while the text is reverted are routed to
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
