package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the element classes for the PDFGroup and PDF children of the bookmarks type. Each one both
 * reads itself from SAX events and writes itself back out.
 */
public class BookmarksTypeImpl extends Node implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * A PDFGroup element in the DDX namespace. Its content is read by the inner Unmarshaller state
     * machine.
     */
    public static class PDFGroupImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFGroup
        implements BookmarksType.PDFGroup, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Inner (non-static) class, so every handler it creates stays bound to the same
         * PDFGroupImpl. Nested content spawned from here therefore fills in this same object and
         * never a new one.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * The start state is assigned after the base constructor has run, so it replaces
             * whatever state that constructor left.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Every spawned handler reports the same outer instance, because each is created
             * through PDFGroupImpl.this.
             */
            public Object owner() {
                return (PDFGroupImpl.this);
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // States: 0 waits for the PDFGroup start tag. 1 is inside it and passes each event
                // on. 2 waits for the matching end tag. 3 is finished and returns each event to
                // the parent handler.
                switch (state) {
                    case  0:
                        // The names are compared with ==, which matches only identical String
                        // instances. This works only when the parser supplies interned names. An
                        // equal but non-interned string falls through to the base class.
                        if ((("PDFGroup" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            // These attributes are pushed on entry and popped only when the
                            // PDFGroup end tag is seen in state 2. Every push must have that
                            // matching pop, or the context's attribute stack is left unbalanced.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1:
                        // Every child element, known or not, is handed to a new handler at state 2
                        if ((("ArtBox" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri))) {
                            // The new handler starts in state 2 and receives this same start
                            // event. It only returns control once the PDFGroup end tag arrives.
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
                        spawnHandlerFromEnterElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    // After the group has closed, a sibling start tag belongs to the parent. It is
                    // handed back with the event so the parent can process it.
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached when a start tag is not allowed in the current state, for example
                // anything other than PDFGroup in state 0. The base class decides how to report
                // it.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        // An end tag seen straight after the start tag (an empty PDFGroup) is also
                        // routed through a state-2 handler. That handler can then pop the
                        // attributes and finish.
                        spawnHandlerFromLeaveElement((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // Only the PDFGroup end tag in the DDX namespace closes the group. Any
                        // other end tag in state 2 goes to the base class.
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

            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        // Attributes met inside the group are passed to a new state-2 handler, the
                        // same way child elements are.
                        spawnHandlerFromEnterAttribute((PDFGroupImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3:
                        // Once finished, attribute events belong to the enclosing element, so they
                        // go back to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        // Mirrors enterAttribute. The leave event takes the same route as its
                        // enter event, so each handler sees a matching pair.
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

            @Override
            public void handleText(String value)
                throws SAXException
            {
                try {
                    // The field is copied once, so the checks below all test the same value even
                    // if a call they make changes the field.
                    int state = this.state;
                    if (state != 1) {
                        if (state != 3) {
                            // Text in states 0 and 2 is dropped without any error.
                            return ;
                        }
                        revertToParentFromText(value);
                        return ;
                    }
                    spawnHandlerFromText((PDFGroupImpl.this).new Unmarshaller(context), 2, value);
                    return ;
                } catch (RuntimeException e) {
                    // A RuntimeException raised while the text is passed on is reported together
                    // with the text that caused it, rather than escaping as is.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * The PDF element in the DDX namespace. Its content and attributes come from PDFSource, and
     * this class adds the element wrapper.
     */
    public static class PDFImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFSource
        implements BookmarksType.PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Returns the same interface as getPrimaryInterface. The two must stay in step.
         */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            return BookmarksType.PDF.class;
        }

        /**
         * Must match the namespace written by serializeBody's startElement.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "http://ns.adobe.com/DDX/1.0/";
        }

        /**
         * Must match the local name written by serializeBody's startElement.
         */
        public String ____jaxb_ri____getLocalName() {
            return "PDF";
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BookmarksTypeImpl.PDFImpl.Unmarshaller(context);
        }

        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // The serializer needs this order: start tag, then namespace declarations, then
            // attributes, then content, then end tag. Moving a step breaks that sequence.
            context.startElement("http://ns.adobe.com/DDX/1.0/", "PDF");
            // Calls the superclass directly. The override below is empty, so going through this
            // class would drop the element's namespace declarations.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            // Calls the superclass directly for the same reason: this class's own
            // serializeAttributes writes nothing.
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because this element writes its attributes inside its own start tag in
         * serializeBody. An enclosing element calling this therefore adds nothing to its own tag.
         */
        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Left empty for the same reason as serializeAttributes. The namespace declarations are
         * written inside serializeBody.
         */
        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        @Override
        public Class getPrimaryInterface() {
            return (BookmarksType.PDF.class);
        }

    }

}
