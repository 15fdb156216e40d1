/*
 * Converts an attachments source element between XML events and objects. The outer class holds the
 * nameKey and source attribute strings and an ordered list of File, FilenameEncoding, Description
 * and AttachmentAppearance children, and each nested class covers one kind of child. Reading runs
 * through a chain of state-machine handlers. Each object's Unmarshaller receives element,
 * attribute and text events, advances an integer state, creates child objects when child tags
 * appear, and gives control back to its parent handler once its own content ends. Writing goes
 * through serializeURIs, serializeAttributes and serializeBody, and each element wrapper opens and
 * closes its own tag in serializeBody. All nested classes share lazily loaded Class references
 * kept in static fields of the outer class.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.FileAttachmentsSourceType;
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
 * Holds one attachments source entry: two string attributes and a mixed list of child objects. The
 * attribute strings are null until they are set or read from input. The child list stays null
 * until something asks for it or parsing adds a child.
 */
public class FileAttachmentsSourceTypeImpl extends Node implements FileAttachmentsSourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Optional attribute value. serializeAttributes writes it only when it is non-null, and the
     * Unmarshaller fills it through eatText2.
     */
    protected String _NameKey;
    /**
     * Attribute value that serializeAttributes opens and writes without a null check. The
     * Unmarshaller fills it through eatText1.
     */
    protected String _Source;
    /**
     * Children in document order, mixing the four child implementation types. Every serialize
     * method reads a null field as zero children, so a source with no children writes none.
     */
    protected ListImpl _FileOrFilenameEncodingOrDescription;
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar for this class, built by createRawValidator on its first call and reused by every
     * later call.
     */
    private static Grammar schemaFragment;
    /**
     * Static caches shared by the outer class and all nested classes. Each is filled through
     * class$ the first time it is needed and reused from then on; the interface classes serve
     * getPrimaryInterface.
     */
    static java.lang.Class fileAttachmentsSourceTypeClass;
    static java.lang.Class attachmentAppearanceInterfaceClass;
    static java.lang.Class descriptionInterfaceClass;
    static java.lang.Class descriptionTypeInterfaceClass;
    static java.lang.Class fileInterfaceClass;
    static java.lang.Class fileTypeInterfaceClass;
    static java.lang.Class filenameEncodingInterfaceClass;
    /**
     * Implementation classes that the Unmarshaller passes to spawnChildFromEnterElement. Each is
     * loaded the first time a matching child tag is met.
     */
    static java.lang.Class fileImplClass;
    static java.lang.Class filenameEncodingImplClass;
    static java.lang.Class descriptionImplClass;
    static java.lang.Class attachmentAppearanceImplClass;

    /**
     * Returns the public interface class for this type and caches it in the shared field. If
     * class$ throws, the field stays null and the next call tries the load again.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if ( fileAttachmentsSourceTypeClass == null ) {
            fileAttachmentsSourceTypeClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType");
        }
        return fileAttachmentsSourceTypeClass;
    }

    public String getNameKey() {
        return _NameKey;
    }

    public void setNameKey(String value) {
        _NameKey = value;
    }

    /**
     * Set means non-null. unsetNameKey restores null, which also makes serializeAttributes leave
     * the nameKey attribute out.
     */
    public boolean isSetNameKey() {
        return _NameKey!= null;
    }

    public void unsetNameKey() {
        _NameKey = null;
    }

    public String getSource() {
        return _Source;
    }

    public void setSource(String value) {
        _Source = value;
    }

    /**
     * Set means non-null, but clearing source does not stop serializeAttributes from opening the
     * source attribute.
     */
    public boolean isSetSource() {
        return _Source!= null;
    }

    public void unsetSource() {
        _Source = null;
    }

    /**
     * Creates the backing list on the first call, so after any call the field is non-null and the
     * serialize methods see a real size. The ListImpl wrapper records changes, and the isSet
     * method reads that record.
     */
    protected ListImpl _getFileOrFilenameEncodingOrDescription() {
        if (_FileOrFilenameEncodingOrDescription == null) {
            _FileOrFilenameEncodingOrDescription = new ListImpl(new ArrayList());
        }
        return _FileOrFilenameEncodingOrDescription;
    }

    /**
     * Returns the same list object the serialize methods read, not a copy. Adding or removing
     * through it changes what serializeBody writes.
     */
    public List getFileOrFilenameEncodingOrDescription() {
        return _getFileOrFilenameEncodingOrDescription();
    }

    /**
     * Answers from the list's own modified flag rather than from its size, and answers false when
     * the list was never created.
     */
    public boolean isSetFileOrFilenameEncodingOrDescription() {
        return (_FileOrFilenameEncodingOrDescription == null)?false:_FileOrFilenameEncodingOrDescription.isModified();
    }

    /**
     * Clears the items and resets the modified flag so the isSet method reports false. If the list
     * was never created, nothing happens and the field stays null.
     */
    public void unsetFileOrFilenameEncodingOrDescription() {
        if (_FileOrFilenameEncodingOrDescription!= null) {
            _FileOrFilenameEncodingOrDescription.clear();
            _FileOrFilenameEncodingOrDescription.setModified(false);
        }
    }

    /**
     * Gives the unmarshalling context a fresh handler bound to this object. The handler writes
     * parsed values straight into this instance's fields and child list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileAttachmentsSourceTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each child as body content in list order. A null list gives len 0 and writes nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // len is read once before the loop, so the list must not change while this method runs.
        int len = (_FileOrFilenameEncodingOrDescription == null)?0 :_FileOrFilenameEncodingOrDescription.size();
        while (idx!= len) {
            // The inner loop runs at most once per outer pass, so together the loops visit each
            // index exactly once. With three children, idx goes 0, 1, 2 and the outer loop stops
            // when idx reaches 3.
            for (int once = 1; once>0 && (idx!= len); once -= 1) {
                // Each entry is cast to JAXBObject, so every list entry must be one of the child
                // implementation types. Any other object fails here with ClassCastException.
                context.childAsBody(((JAXBObject) _FileOrFilenameEncodingOrDescription.get(idx++)), "FileOrFilenameEncodingOrDescription");
            }
        }
    }

    /**
     * Writes this element's attributes in a fixed order: nameKey only when set, then source
     * always, then each child is offered to childAsAttributes. Text conversion failures go to
     * Util.handlePrintConversionException instead of escaping directly.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_FileOrFilenameEncodingOrDescription == null)?0 :_FileOrFilenameEncodingOrDescription.size();
        if (_NameKey!= null) {
            // startAttribute, text and endAttribute form one unit. Because the catch sits inside
            // that unit, endAttribute still runs after a conversion error, as long as the handler
            // returns normally.
            context.startAttribute("", "nameKey");
            try {
                context.text(_NameKey, "NameKey");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // No isSetSource check guards this block, unlike nameKey above, so the source attribute is
        // always opened.
        context.startAttribute("", "source");
        try {
            context.text(_Source, "Source");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Uses the same single-visit loop as serializeBody, handing children to childAsAttributes
        // in list order, after this element's own two attributes.
        while (idx!= len) {
            for (int once = 1; once>0 && (idx!= len); once -= 1) {
                context.childAsAttributes(((JAXBObject) _FileOrFilenameEncodingOrDescription.get(idx++)), "FileOrFilenameEncodingOrDescription");
            }
        }
    }

    /**
     * Declares nothing of its own. It only passes each child, in list order, to childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_FileOrFilenameEncodingOrDescription == null)?0 :_FileOrFilenameEncodingOrDescription.size();
        while (idx!= len) {
            for (int once = 1; once>0 && (idx!= len); once -= 1) {
                context.childAsURIs(((JAXBObject) _FileOrFilenameEncodingOrDescription.get(idx++)), "FileOrFilenameEncodingOrDescription");
            }
        }
    }

    /**
     * Returns the public interface class rather than this implementation class, loaded once
     * through class$ into the shared field. A missing interface surfaces as NoClassDefFoundError
     * and leaves the field null for a later retry.
     */
    public Class getPrimaryInterface() {
        if ( fileAttachmentsSourceTypeClass == null ) {
            fileAttachmentsSourceTypeClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType");
        }
        return fileAttachmentsSourceTypeClass;
    }

    /**
     * Deserializes the grammar once per class into schemaFragment, then wraps it in a new
     * REDocumentDeclaration on every call. Callers therefore share one grammar but each gets its
     * own declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Loads a class by name for the lazily cached class references.
    static java.lang.Class class$(java.lang.String name) {
        // On failure, the ClassNotFoundException becomes the cause of the thrown
        // NoClassDefFoundError, so the stack trace keeps the original lookup error.
        java.lang.Class c = null;
        try {
            c = java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
        return c;
    }

    /**
     * State machine that reads one source element into the enclosing object. State 0 looks for
     * nameKey and state 3 for source. States 1–2 and 4–5 track those attributes when they arrive
     * as attribute events. State 6 follows the attributes, and state 7 accepts more children or
     * returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller start the machine at a given state. The assignment comes after
         * this(context), so it replaces whatever state the base constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object this handler fills.
         */
        public Object owner() {
            return FileAttachmentsSourceTypeImpl.this;
        }

        /**
         * Handles a start tag. States 0 and 3 first read nameKey and source from the attributes
         * the context holds for this element, because both must be stored before the first child
         * can be accepted.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Each continue re-runs the switch with the new state, so a single event can pass
            // through states 0, 3 and 6 before it is used. A break leaves the loop and hands the
            // event to the base class.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            // nameKey is optional: whether or not it is found, the machine moves
                            // on to state 3.
                            attIdx = context.getAttribute("", "nameKey");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                // Example: for nameKey="a" source="b", the first child start tag
                                // stores "a" and moves 0 to 3, then stores "b" and moves 3 to 6,
                                // then matches the child in state 6.
                                state = 3;
                                eatText2($value);
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            // source is required on this path. If it is missing, the switch breaks
                            // and the base class enterElement receives the event, and no child is
                            // created.
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1($value);
                                continue;
                            }
                            break;
                        }
                    case  6 :
                        {
                            final String $elementName = "File";
                            // The local name is compared by reference with ==, so a match depends
                            // on the context passing the same interned String instance as the
                            // literal. An equal but separate String object would not match.
                            if (($elementName == ___local)&&("" == ___uri)) {
                                // Creates a FileImpl through the context for this start tag and
                                // records 7 as the state to continue from. The child joins the
                                // list before its own content is read, so list order follows
                                // start-tag order.
                                _getFileOrFilenameEncodingOrDescription().add(((FileImpl) spawnChildFromEnterElement(((fileImplClass == null)?(fileImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$FileImpl")):fileImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName0 = "FilenameEncoding";
                            if (($elementName0 == ___local)&&("" == ___uri)) {
                                // Same as the File case, for a FilenameEncodingImpl child.
                                _getFileOrFilenameEncodingOrDescription().add(((FilenameEncodingImpl) spawnChildFromEnterElement(((filenameEncodingImplClass == null)?(filenameEncodingImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$FilenameEncodingImpl")):filenameEncodingImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName1 = "Description";
                            if (($elementName1 == ___local)&&("" == ___uri)) {
                                // Same as the File case, for a DescriptionImpl child. The
                                // description text is added later by that child's own handler.
                                _getFileOrFilenameEncodingOrDescription().add(((DescriptionImpl) spawnChildFromEnterElement(((descriptionImplClass == null)?(descriptionImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$DescriptionImpl")):descriptionImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName2 = "AttachmentAppearance";
                            if (($elementName2 == ___local)&&("" == ___uri)) {
                                // Same as the File case, for an AttachmentAppearanceImpl child.
                                _getFileOrFilenameEncodingOrDescription().add(((AttachmentAppearanceImpl) spawnChildFromEnterElement(((attachmentAppearanceImplClass == null)?(attachmentAppearanceImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$AttachmentAppearanceImpl")):attachmentAppearanceImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // A start tag that matches none of the four children moves to state 7.
                            // There the same tests run again and, on failing, control returns to
                            // the parent.
                            state = 7;
                            continue;
                        }
                    // Repeats the four child tests from state 6. Children may repeat and mix in
                    // any order, and each spawn returns to this state afterwards.
                    case  7 :
                        {
                            final String $elementName = "File";
                            if (($elementName == ___local)&&("" == ___uri)) {
                                _getFileOrFilenameEncodingOrDescription().add(((FileImpl) spawnChildFromEnterElement(((fileImplClass == null)?(fileImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$FileImpl")):fileImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName0 = "FilenameEncoding";
                            if (($elementName0 == ___local)&&("" == ___uri)) {
                                _getFileOrFilenameEncodingOrDescription().add(((FilenameEncodingImpl) spawnChildFromEnterElement(((filenameEncodingImplClass == null)?(filenameEncodingImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$FilenameEncodingImpl")):filenameEncodingImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName1 = "Description";
                            if (($elementName1 == ___local)&&("" == ___uri)) {
                                _getFileOrFilenameEncodingOrDescription().add(((DescriptionImpl) spawnChildFromEnterElement(((descriptionImplClass == null)?(descriptionImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$DescriptionImpl")):descriptionImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            final String $elementName2 = "AttachmentAppearance";
                            if (($elementName2 == ___local)&&("" == ___uri)) {
                                _getFileOrFilenameEncodingOrDescription().add(((AttachmentAppearanceImpl) spawnChildFromEnterElement(((attachmentAppearanceImplClass == null)?(attachmentAppearanceImplClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.impl.FileAttachmentsSourceTypeImpl$AttachmentAppearanceImpl")):attachmentAppearanceImplClass), 7, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other start tag ends this element's content. The parent handler
                            // takes over and receives the same start tag.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                break;
            }
            // Reached only when a case breaks out of the switch, for example state 3 without a
            // source attribute. The base class then decides what to do with the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the text as the source value without conversion. The catch would pass any
         * Exception to the context's parse-conversion handling.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Source = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text as the nameKey value without conversion, with the same exception routing
         * as eatText1.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _NameKey = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. The attribute steps match enterElement, so an element without
         * children still reads its attributes here; state 6 then steps to 7 and the end tag goes
         * to the parent. The child list is never created on this path and stays null.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            attIdx = context.getAttribute("", "nameKey");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2($value);
                                continue;
                            }
                            // Example: an element with nameKey="a" and source="b" and no children
                            // runs 0 to 3 to 6 to 7 on its end tag, storing both values, then
                            // reverts to the parent.
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1($value);
                                continue;
                            }
                            // Missing source breaks out to the base class, exactly as in
                            // enterElement.
                            break;
                        }
                    case  6 :
                        {
                            // No child tags are expected once this element's own end tag arrives,
                            // so state 6 passes straight to 7.
                            state = 7;
                            continue;
                        }
                    case  7 :
                        {
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Covers attributes that arrive as separate events instead of through the context's
         * attribute set. nameKey moves to state 1 and source to state 4, each then waiting for its
         * text in handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            final String $attributeName = "nameKey";
                            if (($attributeName == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            // Any other name in state 0 is retried against source in state 3,
                            // because nameKey is optional and may be absent.
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            final String $attributeName = "source";
                            if (($attributeName == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            // An attribute other than source in state 3 leaves the loop and goes
                            // to the base class.
                            break;
                        }
                    case  6 :
                        {
                            // Once the attributes are done, an attribute event means this element
                            // has finished. State 6 passes through 7 and the event goes to the
                            // parent.
                            state = 7;
                            continue;
                        }
                    case  7 :
                        {
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened through enterAttribute: state 2 accepts the end of nameKey
         * and moves to 3, and state 5 accepts the end of source and moves to 6. States 0 and 3
         * still read pending attributes first, as the other events do.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            attIdx = context.getAttribute("", "nameKey");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2($value);
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // State 2 is set only after nameKey's text was stored. A different name here
                    // breaks out to the base class instead of advancing.
                    case  2 :
                        {
                            final String $attributeName = "nameKey";
                            if (($attributeName == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        }
                    case  3 :
                        {
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1($value);
                                continue;
                            }
                            break;
                        }
                    // State 5 is set only after source's text was stored. Only the end of source
                    // moves the machine past the attributes into state 6.
                    case  5 :
                        {
                            final String $attributeName = "source";
                            if (($attributeName == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        }
                    case  6 :
                        {
                            state = 7;
                            continue;
                        }
                    case  7 :
                        {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is the value of an open attribute in states 1 and 4. In states 0, 3, 6 and 7 it
         * follows the same attribute-reading and hand-back steps as the other events.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "nameKey");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText2($value);
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // State 1 means nameKey was opened by enterAttribute, so this text is its
                        // value. Moving to 2 means leaveAttribute must see nameKey next.
                        case  1 :
                            {
                                state = 2;
                                eatText2(value);
                                return ;
                            }
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "source");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    state = 6;
                                    eatText1($value);
                                    continue;
                                }
                                // Unlike the other events, text that arrives while source is still
                                // missing is dropped here without calling the base class.
                                return ;
                            }
                        // State 4 means source was opened by enterAttribute, so this text becomes
                        // _Source and leaveAttribute must then close source in state 5.
                        case  4 :
                            {
                                state = 5;
                                eatText1(value);
                                return ;
                            }
                        case  6 :
                            {
                                state = 7;
                                continue;
                            }
                        // After the attributes, text belongs to no part of this element, so it
                        // goes to the parent handler.
                        case  7 :
                            {
                                revertToParentFromText(value);
                                return ;
                            }
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Element form of the filename encoding. It adds the FilenameEncoding start and end tags
     * around what its base class serializes, and it reports that tag name through the two
     * RIElement methods.
     */
    public static class FilenameEncodingImpl
        extends com.adobe.internal.ddxm.ddx.FilenameEncoding
        implements FileAttachmentsSourceType.FilenameEncoding, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        /**
         * Caches this wrapper's public interface in the outer class's shared static field, with
         * the same retry-on-failure behaviour as the outer class.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( filenameEncodingInterfaceClass == null ) {
                filenameEncodingInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$FilenameEncoding");
            }
            return filenameEncodingInterfaceClass;
        }

        /**
         * The namespace and local name returned by these two methods must match the name
         * serializeBody writes and the Unmarshaller accepts in state 0.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "FilenameEncoding";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FilenameEncodingImpl.Unmarshaller(context);
        }

        /**
         * Writes the whole element: open tag, the base class's namespace declarations, its
         * attributes, then its body. endNamespaceDecls and endAttributes mark where each section
         * ends.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // Because the tag is opened here, serializeAttributes and serializeURIs below are
            // empty. When a parent asks this child for attributes, nothing lands on the parent's
            // tag.
            context.startElement("", "FilenameEncoding");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty on purpose: this element's attributes are written only inside its own tag, by
         * serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Returns the wrapper's interface class from the shared cache, loading it on first use.
         */
        public Class getPrimaryInterface() {
            if ( filenameEncodingInterfaceClass == null ) {
                filenameEncodingInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$FilenameEncoding");
            }
            return filenameEncodingInterfaceClass;
        }

        /**
         * Keeps a grammar per nested class in its own schemaFragment, separate from the outer
         * class's grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 expects the FilenameEncoding start tag. State 1 is inside it with attributes
         * pending, state 2 waits for its end tag, and state 3 returns every event to the parent.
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
                return FilenameEncodingImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // encoding must be present. consumeAttribute replays it as
                                // attribute events, and the original start tag is then re-sent to
                                // whichever handler is current after that replay.
                                int attIdx = context.getAttribute("", "encoding");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // Without a pending encoding attribute, the start tag falls
                                // through to the base class.
                                break;
                            }
                        case  0 :
                            {
                                final String $elementName = "FilenameEncoding";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Stores this tag's attributes in the context so state 1 can
                                    // find encoding. It is balanced by popAttributes on the
                                    // matching end tag.
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                // After the end tag, every event belongs to the parent.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // Same replay as in enterElement: a pending encoding attribute is
                                // consumed first, then the end tag is re-sent to the current
                                // handler.
                                int attIdx = context.getAttribute("", "encoding");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  2 :
                            {
                                final String $elementName = "FilenameEncoding";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Balances the pushAttributes from state 0 before control
                                    // leaves this element.
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // In state 1 the encoding attribute goes to a newly created
                                // handler, and this handler continues in state 2 once that one
                                // returns.
                                final String $attributeName = "encoding";
                                if (($attributeName == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // An attribute end seen while encoding is still pending first
                                // consumes encoding, then is re-sent to the current handler.
                                int attIdx = context.getAttribute("", "encoding");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1 :
                                {
                                    // Text seen while encoding is still pending follows the same
                                    // consume-then-re-send order.
                                    int attIdx = context.getAttribute("", "encoding");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    break;
                                }
                            case  3 :
                                {
                                    revertToParentFromText(value);
                                    return ;
                                }
                            default:
                                break;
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
     * Type form of an attached file, with no tag of its own. Each serialize method passes straight
     * to the base class, and FileImpl adds the File tag around that output.
     */
    public static class FileTypeImpl
        extends com.adobe.internal.ddxm.ddx.attachments.File
        implements FileAttachmentsSourceType.FileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( fileTypeInterfaceClass == null ) {
                fileTypeInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$FileType");
            }
            return fileTypeInterfaceClass;
        }

        /**
         * Returns a handler that reads only the creationDate and filename attributes and never
         * matches a start or end tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FileTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            super.serializeBody(context);
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            super.serializeAttributes(context);
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            super.serializeURIs(context);
        }

        /**
         * Returns the FileType interface from the shared cache. FileImpl overrides this, so a
         * FileImpl reports File instead.
         */
        public Class getPrimaryInterface() {
            if ( fileTypeInterfaceClass == null ) {
                fileTypeInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$FileType");
            }
            return fileTypeInterfaceClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two states: state 0 reads the creationDate and filename attributes, and state 1 returns
         * control to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return FileTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                // creationDate is checked before filename. The first one still
                                // pending is consumed and replayed as events, and the start tag is
                                // then re-sent to the current handler. When neither is pending,
                                // the event goes to the base class.
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                            }
                        case  1 :
                            {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                // End tags take the same attribute-first path as start tags, so a
                                // pending attribute is read before the end tag is passed on.
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  1 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                // Either attribute name starts a new handler, with 1 as the state
                                // to continue from. Once that handler returns, the next event
                                // sends control back to the parent.
                                final String $attributeName = "creationDate";
                                if (($attributeName == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                                    return ;
                                }
                                final String $attributeName0 = "filename";
                                if (($attributeName0 == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  1 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                // Reads a still-pending attribute first, using the same order and
                                // re-send as the other events.
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  1 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    // Text also first consumes a pending creationDate or filename
                                    // before it is re-sent.
                                    int attIdx = context.getAttribute("", "creationDate");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "filename");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    break;
                                }
                            // State 1 means the attributes are done, so text belongs to the
                            // parent.
                            case  1 :
                                {
                                    revertToParentFromText(value);
                                    return ;
                                }
                            default:
                                break;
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
     * Element form of the file type. It wraps FileTypeImpl's output in a File tag, and when
     * reading it matches that tag and lets a FileTypeImpl handler on this same object read the
     * attributes.
     */
    public static class FileImpl
        extends FileTypeImpl
        implements FileAttachmentsSourceType.File, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( fileInterfaceClass == null ) {
                fileInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$File");
            }
            return fileInterfaceClass;
        }

        /**
         * Must agree with the File name that serializeBody writes and that state 0 of the
         * Unmarshaller accepts.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "File";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FileImpl.Unmarshaller(context);
        }

        /**
         * The super calls reach FileTypeImpl, which in turn defers to its own base class. This
         * method only adds the File tag and the section markers between the namespace, attribute
         * and body parts.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "File");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so that a parent's childAsAttributes adds nothing to the parent's tag; the
         * attributes go inside the File tag via serializeBody.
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
            if ( fileInterfaceClass == null ) {
                fileInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$File");
            }
            return fileInterfaceClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 expects the File start tag and state 1 reads creationDate and filename. State 2
         * waits for the end tag, and state 3 returns to the parent.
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
                return FileImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // A pending creationDate or filename is consumed first,
                                // creationDate before filename, then the start tag is re-sent to
                                // the current handler.
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                            }
                        case  0 :
                            {
                                final String $elementName = "File";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Makes this tag's attributes available to the lookups in
                                    // state 1 until popAttributes runs on the end tag.
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // A File element with neither attribute pending reaches the base class
                        // here instead of state 2.
                        case  1 :
                            {
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  2 :
                            {
                                final String $elementName = "File";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Balances the push from state 0, then moves to state 3 so the
                                    // next event goes to the parent.
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                final String $attributeName = "creationDate";
                                if (($attributeName == ___local)&&("" == ___uri)) {
                                    // Qualified creation on FileImpl.this builds FileTypeImpl's
                                    // handler for this same object. Attribute values therefore
                                    // land in this FileImpl, not in a new one, and this handler
                                    // continues in state 2.
                                    spawnHandlerFromEnterAttribute(((FileTypeImpl) FileImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                final String $attributeName0 = "filename";
                                if (($attributeName0 == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(((FileTypeImpl) FileImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // Same order as in enterElement: creationDate, then filename, then
                                // fall through to the base class.
                                int attIdx = context.getAttribute("", "creationDate");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "filename");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1 :
                                {
                                    // Text inside the tag first consumes a pending attribute, then
                                    // is re-sent to the current handler.
                                    int attIdx = context.getAttribute("", "creationDate");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "filename");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    break;
                                }
                            case  3 :
                                {
                                    revertToParentFromText(value);
                                    return ;
                                }
                            default:
                                break;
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
     * Text-only type. It collects every text chunk of a description into _Content in arrival order
     * and writes the chunks back as text.
     */
    public static class DescriptionTypeImpl
        extends Node
        implements FileAttachmentsSourceType.DescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * List of Strings. Each handleText call appends one entry, so text delivered in several
         * chunks stays as several entries.
         */
        protected ListImpl _Content;
        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( descriptionTypeInterfaceClass == null ) {
                descriptionTypeInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$DescriptionType");
            }
            return descriptionTypeInterfaceClass;
        }

        /**
         * Creates the content list on first use, so eatText1 and getContent always get a list.
         */
        protected ListImpl _getContent() {
            if (_Content == null) {
                _Content = new ListImpl(new ArrayList());
            }
            return _Content;
        }

        public List getContent() {
            return _getContent();
        }

        /**
         * Decided by the list's modified flag, and false when the list was never created, as with
         * the outer child list.
         */
        public boolean isSetContent() {
            return (_Content == null)?false:_Content.isModified();
        }

        /**
         * Clears the entries and resets the flag. It does nothing while the list is still null.
         */
        public void unsetContent() {
            if (_Content!= null) {
                _Content.clear();
                _Content.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FileAttachmentsSourceTypeImpl.DescriptionTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each entry as text in list order. Entries are cast to String; a non-String added
         * through getContent throws ClassCastException, which the catch passes to
         * Util.handlePrintConversionException.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    // idx advances inside the get argument before text runs, so a failing entry
                    // still moves the loop on and len is still reached.
                    context.text(((String) _Content.get(idx++)), "Content");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }

        /**
         * Text content has no attributes, so this loop only steps idx up to len without writing
         * anything.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    idx += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    idx += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }

        public Class getPrimaryInterface() {
            if ( descriptionTypeInterfaceClass == null ) {
                descriptionTypeInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$DescriptionType");
            }
            return descriptionTypeInterfaceClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two states: 0 before any text and 1 after. Text in either state is appended. Any element
         * or attribute event moves to 1 and is handed to the parent, which ends the description.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return DescriptionTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        case  0 :
                            {
                                // State 0 passes through 1, so a description with no text still
                                // returns control to the parent on its first non-text event.
                                state = 1;
                                continue;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        case  0 :
                            {
                                state = 1;
                                continue;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        case  0 :
                            {
                                state = 1;
                                continue;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        case  0 :
                            {
                                state = 1;
                                continue;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Example: text "ab" then "cd", delivered as two events, gives _Content ["ab", "cd"].
             * The end tag that follows reverts to the parent.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    state = 1;
                                    eatText1(value);
                                    return ;
                                }
                            case  1 :
                                {
                                    // Staying in state 1 lets any number of text chunks follow the
                                    // first.
                                    state = 1;
                                    eatText1(value);
                                    return ;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Appends the raw text unchanged to the lazily created list.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    _getContent().add(value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Element form of the description. It wraps DescriptionTypeImpl's text in a Description tag,
     * and when reading it matches the tag and passes everything inside to a DescriptionTypeImpl
     * handler on this same object.
     */
    public static class DescriptionImpl
        extends DescriptionTypeImpl
        implements FileAttachmentsSourceType.Description, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( descriptionInterfaceClass == null ) {
                descriptionInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$Description");
            }
            return descriptionInterfaceClass;
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Description";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new DescriptionImpl.Unmarshaller(context);
        }

        /**
         * Opens the Description tag, writes DescriptionTypeImpl's sections inside it through
         * super, and closes the tag. The text entries become the element's body.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Description");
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
            if ( descriptionInterfaceClass == null ) {
                descriptionInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$Description");
            }
            return descriptionInterfaceClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 expects the Description start tag. State 1 hands the content over, state 2 waits
         * for the end tag, and state 3 returns to the parent.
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
                return DescriptionImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // In state 1 every event, whether element, attribute or text, goes
                                // to a DescriptionTypeImpl handler bound to this object,
                                // continuing here in state 2. That handler returns control on its
                                // first non-text event, which is how the end tag reaches state 2.
                                spawnHandlerFromEnterElement(((DescriptionTypeImpl) DescriptionImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        case  0 :
                            {
                                final String $elementName = "Description";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Stores this tag's attributes in the context until the end
                                    // tag pops them in state 2.
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // Example: an empty Description gets its end tag in state 1. The
                                // spawned handler moves 0 to 1 and reverts, and the end tag
                                // arrives here in state 2, which pops the attributes and moves to
                                // 3.
                                spawnHandlerFromLeaveElement(((DescriptionTypeImpl) DescriptionImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  2 :
                            {
                                final String $elementName = "Description";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Balances the push from state 0 before control leaves the
                                    // element.
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                spawnHandlerFromEnterAttribute(((DescriptionTypeImpl) DescriptionImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                spawnHandlerFromLeaveAttribute(((DescriptionTypeImpl) DescriptionImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1 :
                                {
                                    // The first text inside the tag starts the DescriptionTypeImpl
                                    // handler, which appends that text and every later chunk to
                                    // _Content.
                                    spawnHandlerFromText(((DescriptionTypeImpl) DescriptionImpl.this).new Unmarshaller(context), 2, value);
                                    return ;
                                }
                            case  3 :
                                {
                                    revertToParentFromText(value);
                                    return ;
                                }
                            default:
                                break;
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
     * Element form of the attachment appearance. It adds the AttachmentAppearance tag around what
     * its base class serializes, and when reading it consumes the author, color, icon and opacity
     * attributes before handing content to a new handler.
     */
    public static class AttachmentAppearanceImpl
        extends com.adobe.internal.ddxm.ddx.attachments.AttachmentAppearance
        implements FileAttachmentsSourceType.AttachmentAppearance, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if ( attachmentAppearanceInterfaceClass == null ) {
                attachmentAppearanceInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$AttachmentAppearance");
            }
            return attachmentAppearanceInterfaceClass;
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Must agree with the tag name that serializeBody writes and that state 0 of the
         * Unmarshaller accepts.
         */
        public String ____jaxb_ri____getLocalName() {
            return "AttachmentAppearance";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new AttachmentAppearanceImpl.Unmarshaller(context);
        }

        /**
         * Opens the tag, writes the base class's namespace, attribute and body sections inside it,
         * and closes the tag. The empty overrides below keep those attributes off the parent's
         * tag.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "AttachmentAppearance");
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
            if ( attachmentAppearanceInterfaceClass == null ) {
                attachmentAppearanceInterfaceClass = FileAttachmentsSourceTypeImpl.class$("com.adobe.internal.ddxm.model.FileAttachmentsSourceType$AttachmentAppearance");
            }
            return attachmentAppearanceInterfaceClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 expects the AttachmentAppearance start tag. State 1 reads the named attributes
         * or else spawns a handler for the event, state 2 waits for the end tag, and state 3
         * returns to the parent.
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
                return AttachmentAppearanceImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // The four named attributes are tried in a fixed order: author,
                                // color, icon, opacity. The first one still pending is consumed
                                // and replayed, then the start tag is re-sent to the current
                                // handler, so each call consumes at most one attribute directly.
                                int attIdx = context.getAttribute("", "author");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "color");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "icon");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "opacity");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // When no attribute is pending, the start tag goes to a newly
                                // created handler and this one continues in state 2, waiting for
                                // the end tag.
                                spawnHandlerFromEnterElement(new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        case  0 :
                            {
                                final String $elementName = "AttachmentAppearance";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Stores this tag's attributes in the context for the lookups
                                    // in state 1. popAttributes in state 2 balances it.
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // End tags take the same path as start tags: a pending attribute
                                // is consumed and the end tag re-sent, otherwise a new handler is
                                // spawned.
                                int attIdx = context.getAttribute("", "author");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "color");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "icon");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "opacity");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                spawnHandlerFromLeaveElement(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  2 :
                            {
                                final String $elementName = "AttachmentAppearance";
                                if (($elementName == ___local)&&("" == ___uri)) {
                                    // Balances the push from state 0 and moves to state 3, so the
                                    // parent receives the next event.
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // Each named attribute starts a new handler with 2 as the state to
                                // continue from.
                                final String $attributeName = "author";
                                if (($attributeName == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                final String $attributeName0 = "color";
                                if (($attributeName0 == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                final String $attributeName1 = "icon";
                                if (($attributeName1 == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                final String $attributeName2 = "opacity";
                                if (($attributeName2 == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                if (("" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                if (("" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                // Any other attribute name also reaches a new handler with state
                                // 2, so no attribute event in state 1 falls through to the base
                                // class.
                                spawnHandlerFromEnterAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  3 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            {
                                // Pending attributes are consumed in the same order before the
                                // attribute end is re-sent to the current handler.
                                int attIdx = context.getAttribute("", "author");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "color");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "icon");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "opacity");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                spawnHandlerFromLeaveAttribute(new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                        case  3 :
                            {
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1 :
                                {
                                    // Text inside the tag first consumes a pending named
                                    // attribute, using the same order and re-send as the other
                                    // events.
                                    int attIdx = context.getAttribute("", "author");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "color");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "icon");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "opacity");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    // With no attribute pending, the text starts a new handler,
                                    // and this one continues in state 2.
                                    spawnHandlerFromText(new Unmarshaller(context), 2, value);
                                    return ;
                                }
                            case  3 :
                                {
                                    // After the end tag, text belongs to the parent handler.
                                    revertToParentFromText(value);
                                    return ;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
