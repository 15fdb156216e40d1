package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the result, return and source attributes of a bookmarks element, together with its PDF,
 * Bookmarks and PDFGroup children. The nested Unmarshaller fills these from SAX events.
 */
public class BookmarksTypeImpl
    extends Node
    implements BookmarksType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * This stays null until a result attribute is read, and it then holds the raw attribute text.
     */
    protected String _Result;
    /**
     * This stays null until a source attribute is read, and it is stored without whitespace
     * handling.
     */
    protected String _Source;
    /**
     * This is true only once a return attribute has been parsed. It tells an absent attribute
     * apart from an explicit false, since _Return holds false in both cases.
     */
    protected boolean has_Return;
    protected boolean _Return;

    public static class PDFImpl
        extends PDFSource
        implements PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // Reference comparison: this matches only when the name and namespace
                        // passed in are the same interned instances as these literals, and ""
                        // means the attribute has no namespace. An equal string built separately
                        // falls through to the next test.
                        if (("access" == ___local)&&("" == ___uri)) {
                            // Every branch here, the fallback included, spawns the same handler
                            // with return state 2, so the attribute name does not change where
                            // control goes next.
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
                        // State 3 hands the event back to the parent handler unchanged.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int idx;
                switch (state) {
                    case  1 :
                        // This picks the first of these attributes still left in the context, in
                        // this fixed order. Consuming it keeps the next event from finding it
                        // again, so only one attribute is handled per event.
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
                        // This is reached only when none of the listed attributes remains
                        // unconsumed in the context.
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

            public void handleText(String value)
                throws SAXException
            {
                try {
                    int idx;
                    switch (state) {
                        case  1 :
                            // This uses the same scan and order as leaveAttribute, but forwards
                            // the text to whichever handler is current after the consume.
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
                            // Text in any other state is dropped silently, whereas leaveAttribute
                            // passes unknown states to the base class.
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


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Starts the handler partway through the state sequence. State is assigned after the
         * delegating constructor has run, so this is the value the handler begins with.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The fields written by eatText1 to eatText3 and the children list belong to the enclosing
         * instance returned here.
         */
        public Object owner() {
            return BookmarksTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int idx;
            String v;
            // The loop lets one event pass through several states. Each attribute state either
            // consumes its attribute or advances, then re-examines the same event. For example, an
            // element start with only source set goes 0 -> 3 -> 6 -> 9 in a single call.
            while (true) {
                switch (state) {
                    case  0 :
                        idx = context.getAttribute("", "result");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            // State advances before the value is converted, so the next pass of
                            // the loop checks for return whatever eatText3 does with this value.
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
                        if (("PDF" == ___local)&&("http://ns.adobe.com/DDX/1.0/" == ___uri)) {
                            // The child is spawned with 10 as the state to resume in once it ends,
                            // so later siblings are matched by the checks after the switch.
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
                        // Any other element seen in state 9 moves to 10, then reverts to the
                        // parent below, ending this element's content.
                        state = 10;
                        continue;
                    case  10 :
                        break;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // This is reached from state 10. PDF, Bookmarks and PDFGroup children may repeat
                // in any order, and each returns here when it ends. The first other element hands
                // control back to the parent.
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
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // The value is stored as given. Unlike return, source is not collapsed or parsed.
                _Source = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " reads as true. The result
                // and source strings get no such processing and are kept exactly as given.
                _Return = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // This is set only after parseBoolean returns, so a value that fails to parse
                // leaves has_Return false and _Return unchanged.
                has_Return = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                // The value is stored as given. Unlike return, result is not collapsed or parsed.
                _Result = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        // This repeats the attribute drain from enterElement, so attributes are
                        // consumed even when the element ends with no child.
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
                        // With no child to read, state 9 only moves on to 10, which returns
                        // control to the parent.
                        state = 10;
                        continue;
                    case  10 :
                        // An element with no children still has its pending attributes drained
                        // through states 0, 3 and 6 before control returns to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * States 1, 4 and 7 mean the handler is inside the result, return or source attribute.
         * States 2, 5 and 8 mean its value has been read and the end of that attribute is awaited.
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
                        // Attribute events must arrive in the order result, return, source. Once a
                        // later name has been matched, an earlier one finds no matching state,
                        // drifts to state 10 and is handed to the parent element.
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
                        // A leave event that names a different attribute from the one open breaks
                        // out to super.leaveAttribute.
                        break;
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

        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx;
                String v;
                while (true) {
                    switch (state) {
                        // Text in states 7, 4 and 1 is the value of the open attribute. It is
                        // stored and the handler moves to the matching waiting state.
                        case  7 :
                            state = 8;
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
                        default:
                            // Text arriving in states 2, 5 and 8, after an attribute value but
                            // before that attribute ends, is dropped without error.
                            break;
                    }
                    return ;
                }
            }
            catch (java.lang.RuntimeException e) {
                // Unchecked failures while handling text are routed to
                // handleUnexpectedTextException instead of escaping the SAX callback.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
