/*
 * Binds an XML element that has an optional boolean attribute, bookmarkPackageFiles, and any
 * number of FilenameEncoding child elements. When the attribute is absent, isBookmarkPackageFiles
 * reports true. The inner Unmarshaller is a state machine fed events by the UnmarshallingContext:
 * it reads the attribute first, then spawns a FilenameEncodingImpl handler for each
 * FilenameEncoding child, and hands any other event back to the parent handler. Serialization runs
 * as three passes (URIs, attributes, body), and each pass walks the same lazily created child list
 * in order. FilenameEncodingImpl wraps one child element: its serializeBody writes the start and
 * end tags and lets its superclass fill in the content.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoPackageType;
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
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NoPackageTypeImpl
    extends Node
    implements NoPackageType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Lazily created child list that stays null until _getFilenameEncoding runs, including when
     * the unmarshaller adds the first child. All three serializer passes treat null as an empty
     * list.
     */
    protected ListImpl _FilenameEncoding;
    /**
     * Tells whether _BookmarkPackageFiles holds an explicit value. While it is false, the getter
     * ignores the stored value and returns the default.
     */
    protected boolean has_BookmarkPackageFiles;
    /**
     * Meaningful only while has_BookmarkPackageFiles is true. unsetBookmarkPackageFiles leaves the
     * old value here without clearing it.
     */
    protected boolean _BookmarkPackageFiles;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Grammar cached in a static field, so every instance shares it. It is built on the first
     * createRawValidator call and reused afterwards.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NoPackageType.class;
    }


    /**
     * Creating the list on first use means getFilenameEncoding never returns null. The
     * unmarshaller also goes through here, so parsed children and caller edits end up in the same
     * ListImpl.
     */
    protected ListImpl _getFilenameEncoding() {
        if (_FilenameEncoding == null) {
            _FilenameEncoding = new ListImpl(new ArrayList());
        }
        return _FilenameEncoding;
    }

    /**
     * Returns the live list, the same object the serializer passes iterate, not a copy.
     */
    public List getFilenameEncoding() {
        return this._getFilenameEncoding();
    }

    /**
     * Answers false while the list has never been created. Otherwise the answer comes from the
     * list's own modified flag, not from whether it holds entries.
     */
    public boolean isSetFilenameEncoding() {
        return ((_FilenameEncoding == null)?false:_FilenameEncoding.isModified());
    }

    /**
     * Clears the entries and resets the modified flag but keeps the list object, so later
     * getFilenameEncoding calls return the same instance.
     */
    public void unsetFilenameEncoding() {
        if (_FilenameEncoding!= null) {
            _FilenameEncoding.clear();
            _FilenameEncoding.setModified(false);
        }
    }

    /**
     * With no explicit or parsed value, the default is produced by parsing the literal "true".
     * Example: a fresh object gives true, setBookmarkPackageFiles(false) then gives false, and
     * unsetBookmarkPackageFiles brings back true.
     */
    public boolean isBookmarkPackageFiles() {
        if (!has_BookmarkPackageFiles) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        }
        return _BookmarkPackageFiles;
    }

    /**
     * Raising the flag also makes serializeAttributes write the attribute out.
     */
    public void setBookmarkPackageFiles(boolean value) {
        this._BookmarkPackageFiles = value;
        has_BookmarkPackageFiles = true;
    }

    public boolean isSetBookmarkPackageFiles() {
        return has_BookmarkPackageFiles;
    }

    /**
     * Only lowers the flag. The stored value is hidden, not reset.
     */
    public void unsetBookmarkPackageFiles() {
        has_BookmarkPackageFiles = false;
    }

    /**
     * Each call builds a new handler, and owner() ties that handler to this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NoPackageTypeImpl.Unmarshaller(context);
    }

    /**
     * Body pass: hands each FilenameEncoding child to the serializer in list order. Each child's
     * own serializeBody then emits its whole element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        // The length is read once before the loop, and a null list gives zero iterations.
        int len1 = ((_FilenameEncoding == null)? 0 :_FilenameEncoding.size());
        while (idx1!= len1) {
            context.childAsBody(((JAXBObject) _FilenameEncoding.get(idx1++)), "FilenameEncoding");
        }
    }

    /**
     * Writes the attribute only when it was set explicitly or parsed, so the default true never
     * appears in the output. Each child then goes through childAsAttributes, in the same order as
     * the body pass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_FilenameEncoding == null)? 0 :_FilenameEncoding.size());
        if (has_BookmarkPackageFiles) {
            context.startAttribute("", "bookmarkPackageFiles");
            {
                try {
                    // A failure while printing the boolean is passed to
                    // Util.handlePrintConversionException instead of propagating straight out.
                    context.text(DatatypeConverter.printBoolean(_BookmarkPackageFiles), "BookmarkPackageFiles");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
            // Closes the attribute opened by startAttribute above; the two calls must stay paired.
            context.endAttribute();
        }
        while (idx1!= len1) {
            context.childAsAttributes(((JAXBObject) _FilenameEncoding.get(idx1++)), "FilenameEncoding");
        }
    }

    /**
     * Namespace pass over the same children. FilenameEncodingImpl.serializeBody shows the pass
     * order the serializer expects: URIs, then attributes, then body.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_FilenameEncoding == null)? 0 :_FilenameEncoding.size());
        while (idx1!= len1) {
            context.childAsURIs(((JAXBObject) _FilenameEncoding.get(idx1++)), "FilenameEncoding");
        }
    }

    public Class getPrimaryInterface() {
        return NoPackageType.class;
    }

    /**
     * Each call returns a new REDocumentDeclaration, but all of them wrap the one shared, lazily
     * built schemaFragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 means the attribute is not yet handled, 1 means the bookmarkPackageFiles attribute
     * is open and waiting for its text, 2 means the text has been read and the attribute end is
     * awaited, 3 means the attribute is done and no child has been seen, and 4 means zero or more
     * children have been read. Each handler loops: a state that can advance without consuming the
     * event sets the new state and continues, so the same event is dispatched again.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler resume in the middle of the machine instead of at its base starting
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return NoPackageTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        // A FilenameEncoding child spawns a FilenameEncodingImpl handler and
                        // queues this handler to resume in state 4 once the child is done. The
                        // built child is then appended to the list.
                        if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                            _getFilenameEncoding().add(((FilenameEncodingImpl)spawnChildFromEnterElement((NoPackageTypeImpl.FilenameEncodingImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            // Any other element means this type has no children here. Moving to 4
                            // and retrying passes the element to the parent.
                            state = 4;
                            continue;
                        }
                    case  4 :
                        if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                            _getFilenameEncoding().add(((FilenameEncodingImpl)spawnChildFromEnterElement((NoPackageTypeImpl.FilenameEncodingImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    case  0 :
                        // At start, the attribute is looked up in the context's attribute set for
                        // the current element and parsed directly. Trace for <X
                        // bookmarkPackageFiles="false"><FilenameEncoding/></X>: the child's
                        // enterElement arrives in state 0, the attribute is eaten and parsed to
                        // false, the state becomes 3, the child is spawned, and the handler
                        // resumes in 4.
                        attIdx = context.getAttribute("", "bookmarkPackageFiles");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // Any state not listed, including 1 and 2, is left to the base class.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
        }

        /**
         * Collapses whitespace and then parses, so " false " becomes false.
         * has_BookmarkPackageFiles is raised only after a successful parse. On failure,
         * handleParseConversionException is called and the flag stays as it was.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                {
                    _BookmarkPackageFiles = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                }
                has_BookmarkPackageFiles = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * In state 3, a closing tag means the element had no children, so the handler moves
         * through 4 to the parent. State 0 first reads the attribute, so an empty element still
         * gets its bookmarkPackageFiles value.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "bookmarkPackageFiles");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * An explicit bookmarkPackageFiles attribute event moves the handler to state 1 to wait
         * for its text. Any other attribute does not belong to this type and is passed through 3
         * and 4 to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("bookmarkPackageFiles" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * State 1 means the attribute ended without text, and the base class handles that. In
         * state 2, the matching attribute name completes the attribute and sets state 3. Any other
         * name breaks out to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  1 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (("bookmarkPackageFiles" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "bookmarkPackageFiles");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In state 1, the text is the attribute value: it is parsed and the state moves to 2. In
         * states 3 and 4, text belongs to the parent. Text arriving in state 2 matches no case and
         * is dropped. A RuntimeException is reported through handleUnexpectedTextException with
         * the offending text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            state = 4;
                            continue;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "bookmarkPackageFiles");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue;
                            }
                            state = 3;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One FilenameEncoding child element, whose content is held by the
     * com.adobe.internal.ddxm.ddx.FilenameEncoding superclass. Its own serializeAttributes and
     * serializeURIs write nothing, so whatever the superclass emits appears only inside the
     * element opened by serializeBody.
     */
    public static class FilenameEncodingImpl
        extends com.adobe.internal.ddxm.ddx.FilenameEncoding
        implements com.adobe.internal.ddxm.model.NoPackageType.FilenameEncoding, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return NoPackageType.FilenameEncoding.class;
        }


        /**
         * These two methods give the element's qualified name: an empty namespace and the local
         * name FilenameEncoding. The parent unmarshaller tests for exactly this pair.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "FilenameEncoding";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new NoPackageTypeImpl.FilenameEncodingImpl.Unmarshaller(context);
        }

        /**
         * The order is required by the serializer: open the tag, declare namespaces, close the
         * declarations, write attributes, close the attributes, then write content and end the
         * element.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "FilenameEncoding");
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

        public Class getPrimaryInterface() {
            return NoPackageType.FilenameEncoding.class;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 expects the FilenameEncoding start tag, 1 is inside it waiting for the
         * encoding attribute, 2 means the attribute handler has finished and the end tag is
         * awaited, and 3 means done, so events return to the parent.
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
                return NoPackageTypeImpl.FilenameEncodingImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    // If the pushed attributes contain encoding, consuming it replays that
                    // attribute. The current event is then resent through
                    // context.getCurrentHandler(), because consuming can change which handler is
                    // current.
                    case  1 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            this.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // Saves this element's attributes so state 1 can look up encoding. The
                        // matching popAttributes happens in leaveElement state 2.
                        if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            this.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2 :
                        if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                            // Pops the attributes pushed in enterElement; the two must stay
                            // paired.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        if (("encoding" == ___local)&&("" == ___uri)) {
                            // The encoding attribute is handled by a fresh Unmarshaller for the
                            // same object, and this handler resumes in state 2 afterwards.
                            spawnHandlerFromEnterAttribute((NoPackageTypeImpl.FilenameEncodingImpl.this.new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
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
                    case  1 :
                        attIdx = context.getAttribute("", "encoding");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            this.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        // Same consume-and-resend step as in enterElement state 1. In states 0 and
                        // 2 no case matches and the text is dropped without reaching the base
                        // class.
                        case  1 :
                            attIdx = context.getAttribute("", "encoding");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
