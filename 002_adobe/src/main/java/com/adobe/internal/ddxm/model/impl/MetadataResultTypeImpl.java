/*
 * Holds a metadata result and converts it to and from XML. The result has a result string, an
 * optional boolean return value that falls back to a default when absent, and one PDF source
 * child. Accessors read and write the fields directly, and serializeAttributes and serializeBody
 * write the result and return attributes plus a PDF element whose content is delegated to the
 * child object. The inner Unmarshaller is a state machine fed SAX-style events by an
 * UnmarshallingContext: it takes result, then return, then enters the PDF element and spawns a
 * PDFSource handler for its content. It writes straight into the enclosing object's fields, and
 * state 9 hands control back to the parent handler.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.MetadataResultType;
import com.adobe.internal.ddxm.model.PDFSourceType;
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
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Both the public setters and the inner Unmarshaller write these fields, so an object filled by
 * unmarshalling is read back through the same getters and isSet checks.
 */
public class MetadataResultTypeImpl extends Node implements MetadataResultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The single PDF child, where null means unset and isSetPDF tests exactly that; the
     * unmarshaller stores here whatever spawnChild returns, cast to PDFSource.
     */
    protected PDFSourceType _PDF;
    /**
     * Text of the result attribute, stored as parsed; null means unset.
     */
    protected String _Result;
    /**
     * A primitive boolean cannot be null, so this flag records whether _Return holds a real value.
     * It alone decides isSetReturn, whether serializeAttributes writes the return attribute, and
     * whether isReturn uses the default.
     */
    protected boolean has_Return;
    /**
     * Only meaningful while has_Return is true; unsetReturn clears the flag but leaves this value
     * in place until the next setReturn or parse overwrites it.
     */
    protected boolean _Return;
    public final static Class version = JAXBVersion.class;
    /**
     * Static, so shared by every instance, and built lazily on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the same class that getPrimaryInterface reports.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return MetadataResultType.class;
    }

    public PDFSourceType getPDF() {
        return _PDF;
    }

    public void setPDF(PDFSourceType value) {
        _PDF = value;
    }

    public boolean isSetPDF() {
        return (_PDF!= null);
    }

    public void unsetPDF() {
        _PDF = null;
    }

    public String getResult() {
        return _Result;
    }

    public void setResult(String value) {
        _Result = value;
    }

    public boolean isSetResult() {
        return (_Result!= null);
    }

    public void unsetResult() {
        _Result = null;
    }

    public boolean isReturn() {
        // With no value set or parsed, the result falls back to the boolean parsed from the
        // literal "true" after installHook, so an absent return attribute does not read as plain
        // false.
        if (!has_Return) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        } else {
            return _Return;
        }
    }

    public void setReturn(boolean value) {
        // Setting marks the value present, so a later serializeAttributes writes the return
        // attribute even when the value is false.
        _Return = value;
        has_Return = true;
    }

    public boolean isSetReturn() {
        return has_Return;
    }

    public void unsetReturn() {
        // Only the flag is cleared, so isReturn reverts to the default while _Return keeps its old
        // value.
        has_Return = false;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call builds a fresh state machine that writes into this object rather than into a
        // new one.
        return new MetadataResultTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Emits one PDF element in the serializer's phase order: namespace URIs, then attributes,
        // then content. Each phase is delegated to the PDF child under the field name PDF.
        context.startElement("", "PDF");
        context.childAsURIs(((JAXBObject)_PDF), "PDF");
        // Namespace declarations must close after the child's URIs are reported and before any
        // attribute is written.
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)_PDF), "PDF");
        // Attributes are closed before the body, so the child's content goes inside the element
        // and not into its start tag.
        context.endAttributes();
        context.childAsBody(((JAXBObject)_PDF), "PDF");
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The result attribute is written with no isSetResult check, unlike return below.
        context.startAttribute("", "result");
        try {
            context.text(_Result, "Result");
        } catch (Exception e) {
            // A print failure is reported through Util instead of propagating from the try, and
            // endAttribute still runs so the start and end calls stay paired.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Only an explicitly set or parsed return value is written; without one, readers fall back
        // to the default that isReturn gives.
        if (has_Return) {
            context.startAttribute("", "return");
            try {
                // printBoolean gives the lexical form, for example false becomes "false".
                context.text(DatatypeConverter.printBoolean(_Return), "Return");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing is declared here; both attributes and the PDF element are written with an empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return MetadataResultType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in the static field; each call then wraps it
        // in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine reading the result/return attributes and then the PDF child element.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            // Lets a caller start the machine mid-way: the chained constructor runs first, and its
            // starting state is then overwritten.
            this(context);
            state = startState;
        }

        public Object owner() {
            // The enclosing instance is the object whose fields this handler fills.
            return MetadataResultTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Before acting on the element, the leading states pull pending attributes from the
            // context. State 0 eats result and moves to 3, state 3 eats return if present and
            // moves to 6 either way, and continue outer reruns the switch so both steps can happen
            // in one call. For example, with result="ok" pending and no return, the state goes 0
            // to 3 to 6 and the loop ends.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = (context).getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText2(vv);
                            continue outer;
                        }
                        // No result attribute is pending, so the state stays 0 and the event falls
                        // through to the superclass call at the end.
                        break;
                    case  3 :
                        attIdx = (context).getAttribute("", "return");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue outer;
                        }
                        // The return attribute is optional, so its absence still advances to 6.
                        state = 6;
                        continue outer;
                }
                break;
            }
            switch (state) {
                case  6 :
                    // Only an unqualified PDF start tag is accepted here. Names are compared by
                    // reference with ==, so the caller must pass the same String instances as
                    // these literals.
                    if (("PDF" == ___local)&&("" == ___uri)) {
                        // The PDF element's attributes are pushed so that state 7 can look them
                        // up; popAttributes in leaveElement state 8 balances this push.
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    break;
                case  7 :
                    // Inside PDF, each listed attribute name found pending is consumed, and then
                    // the same start-tag event is redelivered to whichever handler the context
                    // reports as current. After consumption that can be a PDFSource handler
                    // started by enterAttribute's state-7 branch.
                    attIdx = (context).getAttribute("", "access");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "baseDocument");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "bookmarkTitle");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "layerLabel");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "matchMode");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "pages");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "required");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "select");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sortLocale");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sortOrder");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "source");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sourceMatch");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if (("" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Each of these child element names starts a PDFSource handler. The 8 passed
                    // along is this machine's resume state, matching leaveElement's state-8
                    // branch, which waits for the PDF end tag.
                    if (("Background" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("BleedBox" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Bookmarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Comments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("FileAttachments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Footer" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Header" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("LinkAlias" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Links" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoBackgrounds" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoBookmarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoComments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoFileAttachments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoFooters" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoForms" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoHeaders" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoJavaScripts" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoLinks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoPackage" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoPackageFiles" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoPageLabels" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoThumbnails" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("NoWatermarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Package" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PackageFiles" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageLabel" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageMargins" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageOverlay" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageRotation" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageSize" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("PageUnderlay" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("TargetLocale" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Transform" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("TrimBox" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("Watermark" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Unlisted start tags spawn the same handler, so every start tag reaching
                    // state 7 without a listed attribute ends with _PDF set.
                    _PDF = ((PDFSource) spawnChildFromEnterElement((PDFSource.class), 8, ___uri, ___local, ___qname, __atts));
                    return;
                case  9 :
                    // State 9 means the PDF element has closed, so the event belongs to the parent
                    // and is handed back with control.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Events that no state above accepted go to the superclass handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " parses to true; parseBoolean
                // also accepts 1 and 0.
                _Return = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The flag is set only after a successful parse, so a bad value leaves has_Return
                // as it was, and the error goes to handleParseConversionException.
                has_Return = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                // The result text is stored exactly as given, with no whitespace collapsing,
                // unlike the return value.
                _Result = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            // This is the same attribute-pulling prelude as in enterElement, so an end tag that
            // arrives in state 0 or 3 first drains result and return from the context.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = (context).getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText2(vv);
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = (context).getAttribute("", "return");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            switch (state) {
                case  7 :
                    // The PDF element is ending while still in state 7, so each listed attribute
                    // name still pending is consumed first and the end event is passed to the
                    // current handler.
                    attIdx = (context).getAttribute("", "access");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "baseDocument");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "bookmarkTitle");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "layerLabel");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "matchMode");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "pages");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "required");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "select");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sortLocale");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sortOrder");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "source");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = (context).getAttribute("", "sourceMatch");
                    if (attIdx >= 0) {
                        (context).consumeAttribute(attIdx);
                        (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    // No listed attribute was pending and no child start tag came, yet a PDFSource
                    // handler is still spawned from this end event, so _PDF is set even for an
                    // empty PDF element.
                    _PDF = ((PDFSource) spawnChildFromLeaveElement((PDFSource.class), 8, ___uri, ___local, ___qname));
                    return;
                case  8 :
                    // The PDF end tag balances the pushAttributes made in state 6; popping here
                    // and moving to 9 marks this object complete.
                    if (("PDF" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
                case  9 :
                    // After completion, end tags belong to the parent, so control and the event
                    // are handed back.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute events are the second route for result and return, when they come as
            // events rather than pending attributes. Result in state 0 enters 1 and return in
            // state 3 enters 4; handleText then reads the value and leaveAttribute closes it.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                    case  3 :
                        if (("return" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        // Any other attribute in state 3 means return is absent. The machine moves
                        // to 6 and reruns the switch, where no case matches, so the event reaches
                        // the superclass.
                        state = 6;
                        continue outer;
                    case  7 :
                        // In state 7 an attribute of the PDF element starts a PDFSource handler,
                        // given the attribute event and resume state 8.
                        if (("access" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("baseDocument" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("bookmarkTitle" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("layerLabel" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("matchMode" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("pages" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("required" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("select" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("sortLocale" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("sortOrder" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("source" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("sourceMatch" == ___local)&&("" == ___uri)) {
                            _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        // Unlisted attribute names spawn the same handler as the listed ones.
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                        return;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // The same prelude drains pending result and return attributes before the
                        // attribute end is judged.
                        attIdx = (context).getAttribute("", "result");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText2(vv);
                            continue outer;
                        }
                        break;
                    case  2 :
                        // State 2 is reached after handleText stored the result text; the matching
                        // end of the result attribute moves on to 3, where return is checked.
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = (context).getAttribute("", "return");
                        if (attIdx >= 0) {
                            final String vv = (context).eatAttribute(attIdx);
                            state = 6;
                            eatText1(vv);
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  5 :
                        // State 5 likewise closes the return attribute and moves to 6, ready for
                        // the PDF start tag.
                        if (("return" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  7 :
                        // Pending PDF attributes are consumed and the end event forwarded, the
                        // same way as the element events in state 7.
                        attIdx = (context).getAttribute("", "access");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "baseDocument");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "bookmarkTitle");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "layerLabel");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "matchMode");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "pages");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "required");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "select");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "sortLocale");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "sortOrder");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "source");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = (context).getAttribute("", "sourceMatch");
                        if (attIdx >= 0) {
                            (context).consumeAttribute(attIdx);
                            (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        // An attribute end reaching state 7 with nothing from the list pending
                        // still spawns a PDFSource handler.
                        _PDF = ((PDFSource) spawnChildFromLeaveAttribute((PDFSource.class), 8, ___uri, ___local, ___qname));
                        return;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            // RuntimeExceptions from any branch, including those thrown by handlers reached
            // through consumeAttribute or text forwarding, are caught and reported via
            // handleUnexpectedTextException.
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = (context).getAttribute("", "result");
                            if (attIdx >= 0) {
                                final String vv = (context).eatAttribute(attIdx);
                                state = 3;
                                eatText2(vv);
                                continue outer;
                            }
                            // With no result attribute pending, text in state 0 is dropped instead
                            // of being passed to the superclass, unlike the other events.
                            return;
                        case  1 :
                            // State 1 is inside the result attribute, so this text is its value;
                            // state 2 then waits for leaveAttribute.
                            state = 2;
                            eatText2(value);
                            return;
                        case  3 :
                            attIdx = (context).getAttribute("", "return");
                            if (attIdx >= 0) {
                                final String vv = (context).eatAttribute(attIdx);
                                state = 6;
                                eatText1(vv);
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  4 :
                            // State 4 is inside the return attribute; eatText1 parses the value
                            // and state 5 waits for the attribute end.
                            state = 5;
                            eatText1(value);
                            return;
                        case  7 :
                            // Text inside PDF first consumes any listed attribute still pending,
                            // then forwards the text to the current handler.
                            attIdx = (context).getAttribute("", "access");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "baseDocument");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "bookmarkTitle");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "layerLabel");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "matchMode");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "pages");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "required");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "select");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "sortLocale");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "sortOrder");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "source");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = (context).getAttribute("", "sourceMatch");
                            if (attIdx >= 0) {
                                (context).consumeAttribute(attIdx);
                                (context).getCurrentHandler().text(value);
                                return;
                            }
                            // Text directly inside PDF with no listed attribute pending also
                            // starts a PDFSource handler, which is given the text.
                            _PDF = ((PDFSource) spawnChildFromText((PDFSource.class), 8, value));
                            return;
                        case  9 :
                            // After completion, text belongs to the parent and is handed back with
                            // control.
                            revertToParentFromText(value);
                            return;
                    }
                    // States with no case here, such as 2, 5, 6 and 8, leave the loop and return
                    // without acting on the text.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
