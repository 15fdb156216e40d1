/*
 * Maps one XML element to a Java object and back: a `mode` attribute, a `result` attribute and a
 * list of `PDF` and `PDFGroup` child elements. The outer class holds the two attribute strings and
 * a child list it creates on first use. Its inner Unmarshaller is a state machine driven by
 * SAX-style events; it reads `mode`, then `result`, then starts a PDFImpl or PDFGroupImpl per
 * child and appends each new object to the list. PDFImpl and PDFGroupImpl each stand for one child
 * element. They write their own start and end tags around the output of their superclasses, and
 * their handlers push the element's attributes on the start tag and pop them on the matching end
 * tag. Class objects for the interfaces and implementations are looked up by name on first use and
 * cached in package-level static fields that all three types share.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.DocumentTextType;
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
 * The fields hold the parsed attribute values and children. Getters, setters and isSet/unset pairs
 * expose them, Unmarshaller fills them from parse events, and serializeURIs, serializeAttributes
 * and serializeBody each walk the same child list during one pass of the XMLSerializer.
 */
public class DocumentTextTypeImpl extends Node implements DocumentTextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Value of the `result` attribute. Null means unset, yet serializeAttributes still emits a
     * `result` attribute for it.
     */
    protected String _Result;
    /**
     * Raw `mode` attribute exactly as read or set. Null means unset; getMode then reports a
     * default, but serialization leaves the attribute out.
     */
    protected String _Mode;
    /**
     * Children in document order, mixing PDFImpl and PDFGroupImpl objects. It stays null until
     * _getPDFOrPDFGroup first runs, and each serialize method treats null as a list of size 0.
     */
    protected ListImpl _PDFOrPDFGroup;
    /**
     * Resolved when the class is initialised. If JAXBVersion cannot be found, loadClass throws
     * NoClassDefFoundError, and because that is an Error it propagates unwrapped from the static
     * initialiser on first use of DocumentTextTypeImpl.
     */
    public final static Class version = (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass;
    /**
     * Grammar cached for all instances once createRawValidator first deserializes it. PDFImpl and
     * PDFGroupImpl keep separate static fields of the same name, so each type caches its own copy.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the DocumentTextType interface class. It shares the documentTextTypeClass cache with
     * getPrimaryInterface, so after the first successful lookup both return the same cached Class
     * object without calling Class.forName again.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass;
    }

    public String getResult() {
        return _Result;
    }

    public void setResult(String value) {
        _Result = value;
    }

    /**
     * True only while a non-null value is stored, whether it came from setResult or from parsing.
     * setResult(null) therefore has the same effect as unsetResult.
     */
    public boolean isSetResult() {
        return (_Result!= null);
    }

    public void unsetResult() {
        _Result = null;
    }

    /**
     * Falls back to TextPerPage when no mode was parsed or set. For example, after unsetMode
     * getMode returns TextPerPage while isSetMode is false. The fallback is never stored in _Mode,
     * so serializeAttributes still omits the attribute.
     */
    public String getMode() {
        if (_Mode == null) {
            return "TextPerPage";
        }
        return _Mode;
    }

    /**
     * Passing null is the same as unsetMode: getMode then reverts to the TextPerPage default, and
     * the attribute is no longer written.
     */
    public void setMode(String value) {
        _Mode = value;
    }

    /**
     * Tests the field itself, so it stays false when getMode is returning the default.
     */
    public boolean isSetMode() {
        return (_Mode!= null);
    }

    public void unsetMode() {
        _Mode = null;
    }

    /**
     * Creates a ListImpl over a new ArrayList on the first call and returns that same instance
     * afterwards. The unmarshaller adds children through this method and callers see the same
     * list, so changes made through getPDFOrPDFGroup change this object directly.
     */
    protected ListImpl _getPDFOrPDFGroup() {
        if (_PDFOrPDFGroup == null) {
            _PDFOrPDFGroup = new ListImpl(new ArrayList());
        }
        return _PDFOrPDFGroup;
    }

    /**
     * Returns the live list, never null. Entries must implement JAXBObject, because each serialize
     * method casts every entry to that type before handing it to the serializer.
     */
    public List getPDFOrPDFGroup() {
        return _getPDFOrPDFGroup();
    }

    /**
     * Reports the list's modified flag rather than its size, and reports false when the list was
     * never created. After unsetPDFOrPDFGroup resets the flag, this also reports false.
     */
    public boolean isSetPDFOrPDFGroup() {
        return ((_PDFOrPDFGroup == null)?false:_PDFOrPDFGroup.isModified());
    }

    /**
     * Does nothing when the list was never created. Otherwise it empties the list first and only
     * then resets the flag. That order leaves the modified flag false whatever clear did to it.
     */
    public void unsetPDFOrPDFGroup() {
        if (_PDFOrPDFGroup!= null) {
            _PDFOrPDFGroup.clear();
            _PDFOrPDFGroup.setModified(false);
        }
    }

    /**
     * Returns a new handler bound to this instance. The runtime feeds it the element's events, and
     * it writes into this object's fields and list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DocumentTextTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the children. Each entry goes through childAsBody, and for PDFImpl and
     * PDFGroupImpl that produces a complete element with start tag, attributes, content and end
     * tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // len is read once before the loop. The list must not change while serialization runs: a
        // removal would make get fail past the new end, and an added entry would not be visited.
        int len = (_PDFOrPDFGroup == null)?0:_PDFOrPDFGroup.size();
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _PDFOrPDFGroup.get(idx ++)), "");
        }
    }

    /**
     * Writes this element's own attributes, `mode` only when set and then `result` always, and
     * then lets each child add attributes to this element. PDFImpl and PDFGroupImpl add none,
     * because their serializeAttributes bodies are empty.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_PDFOrPDFGroup == null)?0:_PDFOrPDFGroup.size();
        // Tests the field, not getMode, so the TextPerPage default is never written back. An
        // object read without a `mode` attribute is serialized without one.
        if (_Mode!= null) {
            context.startAttribute("", "mode");
            try {
                context.text(_Mode, "Mode");
            } catch (Exception e) {
                // A conversion failure is passed to Util together with this object and the
                // serializer. When that call returns normally, endAttribute below still closes the
                // attribute.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Unlike `mode`, `result` has no null check. The attribute is always started and the field
        // is passed to context.text even when it is null.
        context.startAttribute("", "result");
        try {
            context.text(_Result, "Result");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Children are asked for attributes only after both of this element's own attributes, so
        // the attribute pass always runs in the order mode, result, children.
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) _PDFOrPDFGroup.get(idx ++)), "");
        }
    }

    /**
     * Forwards the namespace-declaration pass to the children only. Both of this element's own
     * attributes are written with an empty namespace URI in serializeAttributes, so it declares
     * nothing itself.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_PDFOrPDFGroup == null)?0:_PDFOrPDFGroup.size();
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) _PDFOrPDFGroup.get(idx ++)), "");
        }
    }

    /**
     * Public counterpart of PRIMARY_INTERFACE_CLASS. It reads and fills the same
     * documentTextTypeClass cache.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.documentTextTypeClass;
    }

    /**
     * Deserializes the grammar into the static schemaFragment on the first call only. Each call
     * wraps the shared grammar in a new REDocumentDeclaration, so callers never share a
     * declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Class references, resolved on first use
    static Class jaxbVersionClass;
    /**
     * Cache for the DocumentTextType interface, filled by PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface.
     */
    static Class documentTextTypeClass;
    /**
     * Cache for DocumentTextType$PDFGroup, read and filled by PDFGroupImpl.PRIMARY_INTERFACE_CLASS
     * and PDFGroupImpl.getPrimaryInterface.
     */
    static Class pdfGroupInterfaceClass;
    /**
     * Cache for DocumentTextType$PDF, read and filled by PDFImpl.PRIMARY_INTERFACE_CLASS and
     * PDFImpl.getPrimaryInterface.
     */
    static Class pdfInterfaceClass;
    /**
     * Cache for PDFImpl, the class handed to spawnChildFromEnterElement when a `PDF` child starts
     * in state 6 or 7.
     */
    static Class pdfImplClass;
    /**
     * Cache for PDFGroupImpl, the class handed to spawnChildFromEnterElement when a `PDFGroup`
     * child starts in state 6 or 7.
     */
    static Class pdfGroupImplClass;

    /**
     * Resolves a class by name through Class.forName. A ClassNotFoundException becomes a
     * NoClassDefFoundError that keeps the original exception as its cause, so the unchecked error
     * can leave static initialisers and methods that declare no checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * States: 0 at start; 1 and 2 inside a separate `mode` attribute event; 3 after mode; 4 and 5
     * inside a separate `result` attribute event; 6 after result with no child yet; 7 after at
     * least one child. Attributes arrive either as entries in the context's current attribute set,
     * taken with eatAttribute, or as enterAttribute/handleText/leaveAttribute events. Both paths
     * reach state 3 once mode is handled and state 6 once result is handled.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The base class holds the state field. The two-argument constructor below replaces
         * whatever state this one leaves.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Resumes parsing at a chosen state. For example, a start state of 7 accepts further PDF
         * or PDFGroup children, or the end of the element, for an object that already has a child.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Set after this(context) runs, so it overrides the state left by the base
            // constructor.
            state = startState;
        }

        /**
         * Returns the enclosing DocumentTextTypeImpl, the instance whose _Mode, _Result and child
         * list this handler fills.
         */
        public Object owner() {
            return com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.this;
        }

        /**
         * In states 0 and 3 the handler first takes any `mode` and `result` entries from the
         * context's attribute set and loops, so one start tag can move it 0 → 3 → 6 and then be
         * taken as a child. Example: with mode=a and result=b pending, the first PDF start sets
         * _Mode to a and _Result to b, adds a PDFImpl and continues in state 7.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                int attIdx;
                switch (state) {
                    // `mode` is optional: whether or not it is found, the machine moves to 3, and
                    // continue re-examines the same event in the new state.
                    case  0 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            // The state moves before eatText1 runs, so if storing the value
                            // reports an error, the handler has already left state 0.
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 6 needs a PDF or PDFGroup child. Any other element leaves the switch
                    // and reaches super.enterElement, because this state has no revert to the
                    // parent.
                    case  6 :
                        // Names are compared with ==, which matches only when the runtime passes
                        // the same String objects as these literals, such as interned strings.
                        // Equal but separately built strings would not match.
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            // The PDFImpl returned by spawnChildFromEnterElement is appended to
                            // the list, and 7 is passed as the state to continue in. After this
                            // first child, more children or the end of this element are accepted.
                            _getPDFOrPDFGroup().add(((PDFImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl$PDFImpl")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass, 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("PDFGroup" == ___local)&&("" == ___uri)) {
                            // Same as the PDF branch, but with PDFGroupImpl as the child class.
                            // Mixed sequences such as PDF, PDFGroup, PDF keep their document order
                            // in the list.
                            _getPDFOrPDFGroup().add(((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.PDFGroupImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl$PDFGroupImpl")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass, 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Same child handling as state 6, but any other element now means this
                    // element's content is over, so the start tag goes back to the parent handler.
                    case  7 :
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            _getPDFOrPDFGroup().add(((PDFImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl$PDFImpl")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfImplClass, 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("PDFGroup" == ___local)&&("" == ___uri)) {
                            _getPDFOrPDFGroup().add(((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.PDFGroupImpl) spawnChildFromEnterElement((com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl$PDFGroupImpl")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupImplClass, 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // `result` is required here: without an entry the switch breaks and the event
                    // reaches super.enterElement instead of moving to state 6.
                    case  3 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            // As with `mode`, the state moves before the value is stored.
                            state = 6;
                            eatText2($value);
                            continue;
                        }
                        break;
                }
                // Reached for states with no matching case (1, 2, 4 and 5) and for unmatched
                // events in states 3 and 6. The base class decides what an unexpected element
                // means.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the `mode` text exactly as received, with no trimming or checks. Any exception
         * goes to handleParseConversionException instead of propagating directly.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Mode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Counterpart of eatText1 for `result`: the raw string becomes _Result, and any exception
         * is reported the same way.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Result = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags: states 0 and 3 still take pending `mode` and `result` entries first, so an
         * element with no child start tag still gets its attributes here. State 7 returns control
         * to the parent. State 6 has no case, so an element that ends without any PDF or PDFGroup
         * child reaches super.leaveElement. Example: an element with only result=r ends in state
         * 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            LOOP:
            while (true) {
                int attIdx;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // At least one child has been read, so this end tag closes this element and
                    // belongs to the parent.
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Without a `result` entry, state 3 breaks to super.leaveElement, the same
                    // path as in enterElement.
                    case  3 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2($value);
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Separate attribute events: in state 0 a `mode` attribute moves to 1 to wait for its
         * text. Any other attribute skips mode, moves to 3 and is checked again as `result`, which
         * moves to 4. State 7 hands the event to the parent, and every other case reaches
         * super.enterAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        if (("mode" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Unlike enterElement, state 0 here does not look in the attribute set; it
                        // moves straight to 3 and re-checks the same attribute as a possible
                        // `result`.
                        state = 3;
                        continue;
                    case  3 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closes separate attribute events: state 2 expects the end of `mode` and moves to 3, and
         * state 5 expects the end of `result` and moves to 6. States 0 and 3 first take `mode` and
         * `result` from the attribute set, as in enterElement, before falling through to super.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "mode");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // Reached only through enterAttribute `mode` → handleText → here; a mismatched
                    // name breaks to super.leaveAttribute.
                    case  2 :
                        if (("mode" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Reached after the text of `result` was stored in state 4. Moving to 6 means
                    // a PDF or PDFGroup child is now required.
                    case  5 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2($value);
                            continue;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is an attribute value in state 1 (`mode`) or state 4 (`result`), moving to 2 or 5
         * so that leaveAttribute can close it. In state 3 with no `result` entry the text is
         * dropped and the state stays 3. Text in states 2, 5 and 6 matches no case and is ignored.
         * RuntimeExceptions raised inside are passed to handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        // The state moves before eatText1 stores the value, so leaveAttribute
                        // finds state 2 even if storing reported an error.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "mode");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "result");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText2($value);
                                continue;
                            }
                            return ;
                        // Text after at least one child belongs to the parent.
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One PDF child element. Its content and attributes come from PDFSource; this class adds the
     * element name, the start and end tags around the superclass output, and a handler that
     * recognises the PDF element itself.
     */
    public static class PDFImpl
        extends PDFSource
        implements DocumentTextType.PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        /**
         * Same JAXBVersion lookup as the outer class, sharing its jaxbVersionClass cache.
         */
        public final static Class version = (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass;
        /**
         * Grammar cache used only by this class's createRawValidator, separate from the outer
         * class's field.
         */
        private static Grammar schemaFragment;

        /**
         * Resolves DocumentTextType$PDF through the shared pdfInterfaceClass cache.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType$PDF")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass;
        }

        /**
         * Must agree with the namespace used by startElement in serializeBody and in the handler's
         * name checks.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Must agree with the local name that the outer Unmarshaller matches before it creates a
         * PDFImpl, and with the name serializeBody writes.
         */
        public String ____jaxb_ri____getLocalName() {
            return "PDF";
        }

        /**
         * Returns a handler bound to this PDFImpl; its states are described on the Unmarshaller
         * class below.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new DocumentTextTypeImpl.PDFImpl.Unmarshaller(context);
        }

        /**
         * Writes a complete PDF element. PDFSource supplies the namespace declarations, then the
         * attributes, then the content, and this method places them between startElement and
         * endElement. The superclass calls are needed because this class's own serializeURIs and
         * serializeAttributes are empty.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "PDF");
            super.serializeURIs(context);
            // Keeps the serializer's order: namespace declarations end before attributes start,
            // and attributes end before any content is written.
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty because the attributes are already written inside serializeBody after
         * startElement. When the outer object asks its children for attributes, a PDF child adds
         * none to its parent.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: namespace declarations come from super.serializeURIs inside
         * serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Public counterpart of PRIMARY_INTERFACE_CLASS, using the same pdfInterfaceClass cache.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType$PDF")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfInterfaceClass;
        }

        /**
         * Same pattern as the outer createRawValidator, but cached in this class's own
         * schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 before the PDF start tag; 1 inside it, with its attributes pushed on the
         * context; 2 after the content has been handed off, waiting for the PDF end tag; 3 after
         * the end tag, where the next event goes back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Resumes at a given state. The value replaces the one left by the one-argument
             * constructor.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the PDFImpl this handler fills.
             */
            public Object owner() {
                return com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.PDFImpl.this;
            }

            /**
             * In state 1, leftover attributes come before child elements. Each pass consumes one
             * listed attribute still in the pushed set and sends the same start event again to
             * whichever handler the context now has current, repeating until none remain. Only
             * then is the child element handed to a new handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Pushes the PDF element's attributes so that state 1 can read them
                            // with getAttribute. popAttributes in leaveElement state 2 balances
                            // this push.
                            if (("PDF" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            attIdx = context.getAttribute("", "access");
                            if (attIdx >= 0) {
                                // After consumeAttribute, the same start event is re-sent to the
                                // context's current handler, which may differ from this one. The
                                // attribute checks then run again for any entries still present.
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "baseDocument");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "bookmarkTitle");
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
                            attIdx = context.getAttribute("", "layerLabel");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "matchMode");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "pages");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "select");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortLocale");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortOrder");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sourceMatch");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Each listed name and the fallback at the end of this case do the
                            // same thing: hand the event to a new Unmarshaller over this same
                            // PDFImpl, with 2 as the state to continue in. Any child element in
                            // state 1 therefore ends up there.
                            if (("" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Background" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("BleedBox" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Bookmarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Comments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("FileAttachments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Footer" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Header" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("LinkAlias" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Links" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoBackgrounds" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoBookmarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoComments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoFileAttachments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoFooters" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoForms" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoHeaders" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoJavaScripts" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoLinks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoPackage" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoPackageFiles" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoPageLabels" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoThumbnails" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoWatermarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Package" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PackageFiles" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageLabel" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageMargins" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageOverlay" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageRotation" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageSize" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageUnderlay" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("TargetLocale" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Transform" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("TrimBox" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Watermark" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Names not listed above take the same action as the listed ones.
                            spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        // After the PDF end tag, any further start tag belongs to the parent.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * An end tag in state 1, as for a PDF element without children, first takes the listed
             * attributes in the same way, then hands the event to a new handler with 2. In state 2
             * the matching PDF end pops the attributes pushed in state 0 and moves to 3. Any other
             * end tag in state 2 reaches super.leaveElement.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "access");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                // The end event is sent again to the handler now current, so the
                                // remaining attributes are taken before the element is closed.
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "baseDocument");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "bookmarkTitle");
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
                            attIdx = context.getAttribute("", "layerLabel");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "matchMode");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "pages");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "select");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortLocale");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortOrder");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sourceMatch");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            spawnHandlerFromLeaveElement((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            // Only the PDF end tag closes this handler. popAttributes must happen
                            // here so that the context's attribute stack matches the
                            // pushAttributes done in state 0.
                            if (("PDF" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        // A further end tag, normally the parent's, goes back to the parent
                        // handler.
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1 every attribute event, listed or not, goes to a new handler over this
             * PDFImpl with 2, the same result as for elements. State 3 sends the event to the
             * parent, and states 0 and 2 reach super.enterAttribute.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            if (("access" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("baseDocument" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("bookmarkTitle" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("layerLabel" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("matchMode" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("pages" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("required" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("select" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("sortLocale" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("sortOrder" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("source" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("sourceMatch" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            // Names not listed above take the same action as the listed ones.
                            spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 1 handles end-of-attribute events as leaveElement does: pending listed
             * attributes are consumed and the event is re-sent to the current handler, and when
             * none remain a new handler takes it. There is no case for 0 or 2, so those reach
             * super.leaveAttribute.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "access");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "baseDocument");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "bookmarkTitle");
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
                            attIdx = context.getAttribute("", "layerLabel");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "matchMode");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "pages");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "select");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortLocale");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sortOrder");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "sourceMatch");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            spawnHandlerFromLeaveAttribute((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 also takes pending attributes first and then goes to a new handler
             * with 2. State 3 passes text to the parent. Text in states 0 and 2 has no case and is
             * dropped. RuntimeExceptions are passed to handleUnexpectedTextException.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    LOOP:
                    while (true) {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "access");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    // Text goes through the current handler's text method, which
                                    // may be a different handler after consumeAttribute.
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "baseDocument");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "bookmarkTitle");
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
                                attIdx = context.getAttribute("", "layerLabel");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "matchMode");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "pages");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "required");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "select");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "sortLocale");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "sortOrder");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "source");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "sourceMatch");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                spawnHandlerFromText((((DocumentTextTypeImpl.PDFImpl) PDFImpl.this).new Unmarshaller(context)), 2, value);
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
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
     * PDFGroup child element: its content comes from the PDFGroup superclass. Serialization, class
     * lookup and validation follow the same steps as PDFImpl, with PDFGroup as the element name
     * and pdfGroupInterfaceClass as the cache.
     */
    public static class PDFGroupImpl
        extends com.adobe.internal.ddxm.ddx.pdf.PDFGroup
        implements DocumentTextType.PDFGroup, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        /**
         * Shares the outer jaxbVersionClass cache, like the outer class and PDFImpl.
         */
        public final static Class version = (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.jaxbVersionClass;
        /**
         * Grammar cache used only by this class's createRawValidator.
         */
        private static Grammar schemaFragment;

        /**
         * Resolves DocumentTextType$PDFGroup through the shared pdfGroupInterfaceClass cache.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType$PDFGroup")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass;
        }

        /**
         * Must agree with the namespace used by startElement in serializeBody and by this
         * handler's name checks.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Must agree with the name the outer Unmarshaller matches before it creates a
         * PDFGroupImpl, and with the name serializeBody writes.
         */
        public String ____jaxb_ri____getLocalName() {
            return "PDFGroup";
        }

        /**
         * Returns a handler bound to this PDFGroupImpl.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new DocumentTextTypeImpl.PDFGroupImpl.Unmarshaller(context);
        }

        /**
         * Same sequence as PDFImpl.serializeBody: start tag, superclass namespaces, end of
         * declarations, superclass attributes, end of attributes, superclass content, end tag.
         */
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

        /**
         * Empty because the attributes are written inside serializeBody, so a PDFGroup child adds
         * nothing to its parent's attributes.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: super.serializeURIs runs inside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Public counterpart of PRIMARY_INTERFACE_CLASS, using the same pdfGroupInterfaceClass
         * cache.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass == null)?(com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass = com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.loadClass("com.adobe.internal.ddxm.model.DocumentTextType$PDFGroup")):com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.pdfGroupInterfaceClass;
        }

        /**
         * Same grammar caching as the other createRawValidator methods, but with this class's own
         * field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Same four states as PDFImpl's handler, but state 1 does not take pending attributes
         * first. Every element, attribute or text event there goes to a new handler over this
         * PDFGroupImpl, with 2 as the state that waits for the PDFGroup end tag.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Resumes at a given state, replacing the one left by the one-argument constructor.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the PDFGroupImpl this handler fills.
             */
            public Object owner() {
                return com.adobe.internal.ddxm.model.impl.DocumentTextTypeImpl.PDFGroupImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Pushes the group's attributes for the content handled from state 1.
                            // popAttributes in leaveElement state 2 balances this push.
                            if (("PDFGroup" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            if (("" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Background" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("BlankPage" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("BleedBox" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Bookmarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Comments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("FileAttachments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Footer" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Header" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Links" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoBookmarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoComments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoFileAttachments" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoFooters" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoForms" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoHeaders" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoJavaScripts" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoLinks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoPageLabels" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoThumbnails" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoWatermarks" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("NoBackgrounds" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageLabel" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageMargins" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageOverlay" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageRotation" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageSize" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PageUnderlay" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Nested PDF and PDFGroup elements follow the same route as every
                            // other name here: a new handler over this group with 2.
                            if (("PDF" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("PDFGroup" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("TableOfContents" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("TargetLocale" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("TrimBox" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Transform" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("Watermark" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Names not listed above take the same action as the listed ones.
                            spawnHandlerFromEnterElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        // After the PDFGroup end tag, further start tags belong to the parent.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * An end tag in state 1, as for a group without content, goes straight to a new
             * handler with 2, because no attributes are taken first. In state 2 only the PDFGroup
             * end tag pops the pushed attributes and moves to 3.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            spawnHandlerFromLeaveElement((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            // Popping here keeps the context's attribute stack matched with the
                            // push done in state 0.
                            if (("PDFGroup" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * State 1 hands every attribute event to a new handler with 2, and state 3 sends it to
             * the parent. States 0 and 2 reach super.enterAttribute.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            spawnHandlerFromEnterAttribute((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterAttribute for end-of-attribute events.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            spawnHandlerFromLeaveAttribute((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 goes to a new handler with 2, and text in state 3 goes to the
             * parent. Text in states 0 and 2 has no case and is dropped. RuntimeExceptions are
             * passed to handleUnexpectedTextException.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    LOOP:
                    while (true) {
                        switch (state) {
                            case  1 :
                                spawnHandlerFromText((((DocumentTextTypeImpl.PDFGroupImpl) DocumentTextTypeImpl.PDFGroupImpl.this).new Unmarshaller(context)), 2, value);
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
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
