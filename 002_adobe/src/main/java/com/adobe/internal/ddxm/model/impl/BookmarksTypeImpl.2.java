package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BookmarksTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements com.adobe.internal.ddxm.model.BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{



    public static class BookmarksImpl
        extends com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks
        implements com.adobe.internal.ddxm.model.BookmarksType.Bookmarks, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Bookmarks";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BookmarksImpl.Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Bookmarks");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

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


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return BookmarksTypeImpl.BookmarksImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  0 :
                        if (("Bookmarks" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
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
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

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
                        if (("Bookmarks" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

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
                super.enterAttribute(___uri, ___local, ___qname);
            }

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

    public static class PDFGroupImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFGroup
        implements com.adobe.internal.ddxm.model.BookmarksType.PDFGroup, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "PDFGroup";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PDFGroupImpl.Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "PDFGroup");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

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

    }

}
