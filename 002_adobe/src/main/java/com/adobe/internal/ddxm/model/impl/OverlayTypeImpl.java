/*
 * Holds the settings of one overlay and converts them between XML and objects in both directions:
 * six optional attributes (five strings and one boolean) and a single PDF source child. Each
 * attribute field stays null, or its presence flag stays false, until a value is given. That lets
 * the getters report defaults while serialization writes only values that were actually supplied.
 * The inner Unmarshaller is a state machine fed by events from an UnmarshallingContext. It reads
 * the optional attributes in a fixed order, then expects a PDF element, hands that element's
 * content to a spawned PDFSource child, and finally returns control to its parent.
 * serializeAttributes and serializeBody write the same data back out, attributes in the same
 * order, then the PDF element.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.OverlayType;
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
 * This class is both the object callers see through OverlayType and the owner whose fields the
 * inner Unmarshaller fills in. The serializer calls serializeURIs, serializeAttributes and
 * serializeBody on it, and the validator calls createRawValidator.
 */
public class OverlayTypeImpl extends Node implements OverlayType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Raw rotate90 text, kept exactly as received or set, with no parsing or range check here.
     * Null means absent, and getRotate90 then answers "0".
     */
    protected String _Rotate90;
    /**
     * Raw opacity text, kept as given. Null means unset, and getOpacity then reads back "100%".
     */
    protected String _Opacity;
    /**
     * Presence flag for the boolean below, needed because a primitive boolean cannot be null.
     * serializeAttributes writes the attribute only while this flag is true.
     */
    protected boolean has_EmbedFormsAndAnnots;
    /**
     * Stored boolean value, consulted only while has_EmbedFormsAndAnnots is true. After
     * unsetEmbedFormsAndAnnots, any leftover value here is ignored.
     */
    protected boolean _EmbedFormsAndAnnots;
    /**
     * The single PDF source child. The unmarshaller assigns the PDFSource instance it spawns for
     * the PDF element's content, and serializeBody writes it back out as that element.
     */
    protected PDFSourceType _PDF;
    /**
     * Raw scale text, kept without any numeric check. Null reads back as "1.0".
     */
    protected String _Scale;
    /**
     * Raw newX text. Null means unset, in which case getNewX returns an empty string instead of
     * null.
     */
    protected String _NewX;
    /**
     * Raw newY text, handled the same way as newX.
     */
    protected String _NewY;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    /**
     * Gives the same interface class that getPrimaryInterface reports, but statically, so no
     * instance is needed.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return OverlayType.class;
    }

    /**
     * Falls back to "0" while the field is null, so an absent rotate90 attribute and one given as
     * "0" read the same here. Only isSetRotate90 tells them apart.
     */
    public String getRotate90() {
        if (_Rotate90 == null) {
            return "0" ;
        } else {
            return _Rotate90;
        }
    }

    /**
     * Stores the value unchanged. Passing null has the same effect as unsetRotate90: the attribute
     * is dropped on serialization and the getter returns "0" again.
     */
    public void setRotate90(String value) {
        _Rotate90 = value;
    }

    /**
     * True only after a value was set or read from XML, whatever getRotate90 happens to return.
     */
    public boolean isSetRotate90() {
        return (_Rotate90 != null);
    }

    public void unsetRotate90() {
        _Rotate90 = null;
    }

    /**
     * Falls back to "100%" while unset. That default is never written out, because
     * serializeAttributes tests the field itself, not the getter.
     */
    public String getOpacity() {
        if (_Opacity == null) {
            return "100%" ;
        } else {
            return _Opacity;
        }
    }

    /**
     * Like the other string setters, null here clears the value, exactly as unsetOpacity does.
     */
    public void setOpacity(String value) {
        _Opacity = value;
    }

    public boolean isSetOpacity() {
        return (_Opacity!= null);
    }

    public void unsetOpacity() {
        _Opacity = null;
    }

    /**
     * Returns the stored value only while the presence flag is set; otherwise the default is
     * computed again on each call.
     */
    public boolean isEmbedFormsAndAnnots() {
        if (!has_EmbedFormsAndAnnots) {
            // The default text "false" passes through DatatypeConverterImpl.installHook before
            // DatatypeConverter parses it, so an unset flag reads as false.
            return  DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _EmbedFormsAndAnnots;
        }
    }

    /**
     * Sets the value and the flag together, so even setEmbedFormsAndAnnots(false) counts as set.
     * Serialization then writes embedFormsAndAnnots="false" rather than leaving the attribute out.
     */
    public void setEmbedFormsAndAnnots(boolean value) {
        _EmbedFormsAndAnnots = value;
        has_EmbedFormsAndAnnots = true;
    }

    /**
     * Reports only the flag, not the stored boolean, so a value of false can still count as set.
     */
    public boolean isSetEmbedFormsAndAnnots() {
        return has_EmbedFormsAndAnnots;
    }

    /**
     * Clears only the flag and leaves the stored boolean in place. Example:
     * setEmbedFormsAndAnnots(true) followed by this call leaves _EmbedFormsAndAnnots true, yet
     * isEmbedFormsAndAnnots returns false and nothing is serialized.
     */
    public void unsetEmbedFormsAndAnnots() {
        has_EmbedFormsAndAnnots = false;
    }

    /**
     * Has no default: this returns null until a PDF source is set or unmarshalled.
     */
    public PDFSourceType getPDF() {
        return _PDF;
    }

    /**
     * Replaces the child that serializeBody will write. Null makes isSetPDF false.
     */
    public void setPDF(PDFSourceType value) {
        _PDF = value;
    }

    public boolean isSetPDF() {
        return (_PDF!= null);
    }

    public void unsetPDF() {
        _PDF = null;
    }

    /**
     * Falls back to "1.0" while unset. Stored text is returned without any numeric check, so a
     * non-numeric scale passes through unchanged.
     */
    public String getScale() {
        if (_Scale == null) {
            return "1.0" ;
        } else {
            return  _Scale;
        }
    }

    /**
     * Null here behaves like unsetScale, bringing back the "1.0" default and removing scale from
     * the output.
     */
    public void setScale(String value) {
        _Scale = value;
    }

    public boolean isSetScale() {
        return (_Scale!= null);
    }

    public void unsetScale() {
        _Scale = null;
    }

    /**
     * Returns an empty string rather than null while unset, so only isSetNewX shows whether newX
     * was actually given.
     */
    public String getNewX() {
        if (_NewX == null) {
            return "" ;
        } else {
            return _NewX;
        }
    }

    public void setNewX(String value) {
        _NewX = value;
    }

    public boolean isSetNewX() {
        return (_NewX!= null);
    }

    public void unsetNewX() {
        _NewX = null;
    }

    /**
     * Returns an empty string rather than null while unset, so only isSetNewY shows whether newY
     * was actually given.
     */
    public String getNewY() {
        if (_NewY == null) {
            return "" ;
        } else {
            return _NewY;
        }
    }

    public void setNewY(String value) {
        _NewY = value;
    }

    public boolean isSetNewY() {
        return (_NewY!= null);
    }

    public void unsetNewY() {
        _NewY = null;
    }

    /**
     * Returns a new Unmarshaller tied to this instance. Because owner() reports the enclosing
     * object, the events it receives fill this overlay's fields rather than a fresh one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new OverlayTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the single PDF element with no namespace, whether or not _PDF has been set. The child
     * fills in each part in the serializer's phase order: namespace URIs, end of namespace
     * declarations, attributes, end of attributes, then content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "PDF");
        // The child's namespace URIs are collected first, while declarations for the PDF element
        // are still open.
        context.childAsURIs(((JAXBObject) _PDF), "PDF");
        context.endNamespaceDecls();
        // The child's own attributes are placed on the PDF element; endAttributes then closes its
        // start tag.
        context.childAsAttributes(((JAXBObject) _PDF), "PDF");
        context.endAttributes();
        // Finally the child's content is written inside the PDF element, and endElement closes it.
        context.childAsBody(((JAXBObject) _PDF), "PDF");
        context.endElement();
    }

    /**
     * Writes each attribute only when it was set, so defaults reported by the getters never appear
     * in output. The order is embedFormsAndAnnots, newX, newY, opacity, rotate90, scale, the same
     * order the Unmarshaller reads them in. A conversion failure goes to
     * Util.handlePrintConversionException, and the attribute is still closed afterwards.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The boolean uses its presence flag instead of a null test. printBoolean renders it as
        // the text true or false.
        if (has_EmbedFormsAndAnnots) {
            context.startAttribute("", "embedFormsAndAnnots");
            try {
                // The name passed with the text identifies which property the value came from, for
                // the serializer's own use.
                context.text(DatatypeConverter.printBoolean(_EmbedFormsAndAnnots), "EmbedFormsAndAnnots");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // String attributes are written verbatim. A value set to an empty string is still written,
        // because only null suppresses the attribute.
        if (_NewX!= null) {
            context.startAttribute("", "newX");
            try {
                context.text(_NewX, "NewX");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_NewY!= null) {
            context.startAttribute("", "newY");
            try {
                context.text(_NewY, "NewY");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Opacity!= null) {
            context.startAttribute("", "opacity");
            try {
                context.text(_Opacity, "Opacity");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Rotate90 != null) {
            context.startAttribute("", "rotate90");
            try {
                context.text(_Rotate90, "Rotate90");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Scale != null) {
            context.startAttribute("", "scale");
            try {
                context.text(_Scale, "Scale");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * The overlay declares no namespace URIs of its own, so it adds nothing in this phase; the PDF
     * child's URIs are gathered in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports OverlayType as the interface this implementation stands for, matching
     * PRIMARY_INTERFACE_CLASS.
     */
    @Override
    public Class getPrimaryInterface() {
        return (OverlayType.class);
    }

    /**
     * Returns a new document declaration on each call, but every one is built over the same shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is built lazily on the first call and kept in the static field, so later
        // calls from any instance skip deserialization.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared grammar for validation, null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * Handler that turns the overlay's XML into field values, with progress held in the state
     * number. States 0, 3, 6, 9, 12 and 15 each look for one optional attribute. States 1, 4, 7,
     * 10, 13 and 16 wait for that attribute's text, and 2, 5, 8, 11, 14 and 17 wait for its end.
     * State 18 expects the PDF start tag, 19 is inside it, 20 waits for the PDF end tag, and 21
     * means the overlay is done.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the context, which supplies the pending attributes, the attribute
         * stack and the current handler used for forwarding.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Begins at the given state instead of the first, for instance 18 to skip directly to
         * expecting the PDF element. The state is assigned after this(context) runs, so the main
         * constructor cannot overwrite it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the object being filled, which is the enclosing overlay instance, not a new
         * object.
         */
        public Object owner() {
            return OverlayTypeImpl.this;
        }

        /**
         * On a start tag, this first pulls any of the six overlay attributes still waiting in the
         * context, in order. It then opens the PDF element, passes the event toward the PDF child,
         * or, in state 21, leaves this handler.
         */
        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets one event move through several states. Each continue reruns the switch
            // with the new state until a case returns, or breaks out to the superclass.
            while (true) {
                switch (state) {
                case 0:
                    // The overlay's own attributes are looked up in the context by name with no
                    // namespace. A negative index means this one is absent, and the state simply
                    // moves on to the next attribute.
                    attIdx = context.getAttribute("", "embedFormsAndAnnots");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        // The state advances before eatText2 runs. So even if conversion fails and
                        // is reported, later passes never look for the same attribute again.
                        state = 3;
                        eatText2(v);
                        continue;
                    }
                    // Absent attribute: the field keeps whatever it already held, so a value set
                    // earlier on this object survives unmarshalling.
                    state = 3;
                    continue;
                  case 3:
                    // Same lookup pattern for newX; eatText4 stores its text.
                    attIdx = context.getAttribute("", "newX");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText4(v);
                        continue;
                    }
                    state = 6;
                    continue;
                  case 6:
                    // Same lookup pattern for newY; eatText3 stores its text.
                    attIdx = context.getAttribute("", "newY");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText3(v);
                        continue;
                    }
                    state = 9;
                    continue;
                  case 9:
                    attIdx = context.getAttribute("", "opacity");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 12;
                        eatText6(v);
                        continue;
                    }
                    state = 12;
                    continue;
                  case 12:
                    attIdx = context.getAttribute("", "rotate90");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 15;
                        eatText1(v);
                        continue;
                    }
                    state = 15;
                    continue;
                  // Worked trace for a start tag carrying only scale="2": states 0, 3, 6, 9 and 12
                  // find nothing and fall through, state 15 eats "2" into _Scale, and state 18
                  // then checks the element name.
                  case 15:
                    attIdx = context.getAttribute("", "scale");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 18;
                        eatText5(v);
                        continue;
                    }
                    state = 18;
                    continue;
                  // Only a PDF element with no namespace is accepted here. Any other start tag
                  // breaks out of the switch and goes to the superclass.
                  case 18:
                    if(("PDF" == ___local)&&("" == ___uri)) {
                        // The PDF element's attributes are pushed so that state 19 can query them.
                        // The matching popAttributes happens when the PDF end tag arrives in state
                        // 20.
                        context.pushAttributes(__atts, false);
                        state = 19;
                        // Returning here leaves the PDF start tag itself unforwarded. Its content
                        // arrives as later events in state 19.
                        return;
                    }
                    break;
                  // Inside the PDF element. Each attribute name checked here belongs to the PDF
                  // source, not the overlay. The first one found is consumed through the context,
                  // and the same start-tag event is then resent to whichever handler the context
                  // reports as current.
                  case 19:
                    attIdx = context.getAttribute("", "access");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "baseDocument");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "bookmarkTitle");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "layerLabel");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "matchMode");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "pages");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "required");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "select");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortLocale");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortOrder");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "source");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "sourceMatch");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if(("" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Each listed child element name leads to the same spawn of a PDFSource child
                    // as the fallback after the list. So in this state any start tag with no
                    // matching pending attribute hands over to the child.
                    if(("Background" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("BleedBox" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Bookmarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Comments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("FileAttachments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Footer" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Header" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("LinkAlias" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Links" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoBackgrounds" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoBookmarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoComments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoFileAttachments" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoFooters" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoForms" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoHeaders" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoJavaScripts" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoLinks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoPackage" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoPackageFiles" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoPageLabels" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoThumbnails" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("NoWatermarks" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Package" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PackageFiles" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageLabel" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageMargins" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageOverlay" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageRotation" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageSize" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("PageUnderlay" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("TargetLocale" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Transform" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("TrimBox" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if(("Watermark" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Fallback for every other element. The PDFSource child is spawned and given
                    // this event, with 20 passed as the state to resume in; the result is stored
                    // as _PDF.
                    _PDF = ((PDFSource) spawnChildFromEnterElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname, __atts));
                    return;
                  // The overlay is complete, so a further start tag belongs to the parent, and
                  // revertToParentFromEnterElement hands it back up.
                  case 21:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Reached only by a break, meaning the event does not fit the current state; the
                // superclass decides how to report or handle it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores rotate90 text unchanged, with no whitespace collapsing, unlike the boolean path.
         * It is called from state 12 for a pending attribute and from state 13 for replayed
         * attribute text.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Rotate90 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Converts embedFormsAndAnnots text. Whitespace is collapsed before parsing, so "  true "
         * becomes "true" and the field is set to true.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _EmbedFormsAndAnnots = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The presence flag is set only after parsing returns. If parseBoolean throws, the
                // flag keeps its previous value and the failure goes to
                // handleParseConversionException.
                has_EmbedFormsAndAnnots = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores newY text as received. Here eatText3 is the newY path, while eatText4 handles
         * newX.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _NewY = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores newX text as received, called from states 3 and 4.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _NewX = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores scale text as received, called from states 15 and 16.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Scale = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores opacity text as received, called from states 9 and 10.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Opacity = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * On an end tag, this drains pending overlay attributes the same way, then closes the PDF
         * element, forwards the event toward the PDF child, or leaves this handler.
         */
        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                // An end tag can arrive here with overlay attributes still unread, for example on
                // an overlay with no PDF child. They are eaten first, and the state reaches 18.
                case 0:
                    attIdx = context.getAttribute("", "embedFormsAndAnnots");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText2(v);
                        continue;
                    }
                    state = 3;
                    continue;
                  case 3:
                    attIdx = context.getAttribute("", "newX");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText4(v);
                        continue;
                    }
                    state = 6;
                    continue;
                  case 6:
                    attIdx = context.getAttribute("", "newY");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText3(v);
                        continue;
                    }
                    state = 9;
                    continue;
                  case 9:
                    attIdx = context.getAttribute("", "opacity");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 12;
                        eatText6(v);
                        continue;
                    }
                    state = 12;
                    continue;
                  case 12:
                    attIdx = context.getAttribute("", "rotate90");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 15;
                        eatText1(v);
                        continue;
                    }
                    state = 15;
                    continue;
                  case 15:
                    attIdx = context.getAttribute("", "scale");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 18;
                        eatText5(v);
                        continue;
                    }
                    state = 18;
                    continue;
                  // Inside the PDF element with an end tag next, as with an empty PDF element. A
                  // pending child attribute is consumed and this end event resent to the current
                  // handler; otherwise the child is spawned from the end event itself.
                  case 19:
                    attIdx = context.getAttribute("", "access");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "baseDocument");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "bookmarkTitle");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "layerLabel");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "matchMode");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "pages");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "required");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "select");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortLocale");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortOrder");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "source");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sourceMatch");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    _PDF = ((PDFSource) spawnChildFromLeaveElement((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                    return;
                  // Only the PDF end tag with no namespace ends the child's scope: the attributes
                  // pushed at its start are popped, and the handler moves to 21.
                  case 20:
                    if(("PDF" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 21;
                        return;
                    }
                    break;
                  // The overlay is already complete, so this end tag belongs to the enclosing
                  // element and control goes back to the parent.
                  case 21:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                // Also reached from state 18, which has no case in this method. An end tag while
                // the PDF element is still expected therefore goes to the superclass.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * An attribute start event either moves the handler into one of six waiting-for-text
         * states for an overlay attribute, or, in state 19, spawns the PDF child. The overlay
         * attributes are still matched only in their fixed sequence.
         */
        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    // Matching name: the handler now waits in state 1 for the attribute's text,
                    // which handleText passes to eatText2.
                    if(("embedFormsAndAnnots" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    // Not this attribute: skip to the next optional one and test again. Any of
                    // them may be missing, but a name matches only when the sequence reaches it.
                    state = 3;
                    continue;
                  case 3:
                    if(("newX" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;
                  case 6:
                    if(("newY" == ___local)&&("" == ___uri)) {
                        state = 7;
                        return;
                    }
                    state = 9;
                    continue;
                  case 9:
                    if(("opacity" == ___local)&&("" == ___uri)) {
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;
                  case 12:
                    if(("rotate90" == ___local)&&("" == ___uri)) {
                        state = 13;
                        return;
                    }
                    state = 15;
                    continue;
                  case 15:
                    if(("scale" == ___local)&&("" == ___uri)) {
                        state = 16;
                        return;
                    }
                    state = 18;
                    continue;
                  // Every attribute event in this state, listed or not, spawns the PDFSource child
                  // from that event and stores it as _PDF, with 20 as the resume state.
                  case 19:
                    if(("access" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("baseDocument" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("bookmarkTitle" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("layerLabel" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("matchMode" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("pages" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("required" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("select" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("sortLocale" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("sortOrder" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("source" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    if(("sourceMatch" == ___local)&&("" == ___uri)) {
                        _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                        return;
                    }
                    _PDF = ((PDFSource) spawnChildFromEnterAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                    return;
                  // After completion an attribute event belongs to the parent, so it is handed
                  // back up.
                  case 21:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                // Reached from states with no case here, such as 18 or 20, where an attribute
                // event is not expected.
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * An attribute end event either completes one of the six overlay attributes, or is handled
         * as in the other event methods: draining, forwarding to the PDF child, or returning to
         * the parent.
         */
        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                // The same draining of pending overlay attributes as in enterElement, so every
                // event type advances the attribute sequence consistently.
                case 0:
                    attIdx = context.getAttribute("", "embedFormsAndAnnots");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText2(v);
                        continue;
                    }
                    state = 3;
                    continue;
                  case 3:
                    attIdx = context.getAttribute("", "newX");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText4(v);
                        continue;
                    }
                    state = 6;
                    continue;
                  case 6:
                    attIdx = context.getAttribute("", "newY");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText3(v);
                        continue;
                    }
                    state = 9;
                    continue;
                  case 9:
                    attIdx = context.getAttribute("", "opacity");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 12;
                        eatText6(v);
                        continue;
                    }
                    state = 12;
                    continue;
                  case 12:
                    attIdx = context.getAttribute("", "rotate90");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 15;
                        eatText1(v);
                        continue;
                    }
                    state = 15;
                    continue;
                  case 15:
                    attIdx = context.getAttribute("", "scale");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 18;
                        eatText5(v);
                        continue;
                    }
                    state = 18;
                    continue;
                  // Same forwarding as in leaveElement, except the end-of-attribute event is the
                  // one resent to the current handler.
                  case 19:
                    attIdx = context.getAttribute("", "access");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "baseDocument");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "bookmarkTitle");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "layerLabel");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "matchMode");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "pages");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "required");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "select");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortLocale");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sortOrder");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "source");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "sourceMatch");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    // No pending child attribute: the PDFSource child is spawned from this
                    // end-of-attribute event.
                    _PDF = ((PDFSource) spawnChildFromLeaveAttribute((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, ___uri, ___local, ___qname));
                    return;
                  case 21:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                  // States after the text: the end event must name the same attribute. For
                  // example, state 2 accepts only embedFormsAndAnnots and moves on to state 3,
                  // which looks for newX.
                  case 2:
                    if(("embedFormsAndAnnots" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return;
                    }
                    // A mismatched attribute end breaks out of the switch and goes to the
                    // superclass.
                    break;
                  case 5:
                    if(("newX" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return;
                    }
                    break;
                  case 8:
                    if(("newY" == ___local)&&("" == ___uri)) {
                        state = 9;
                        return;
                    }
                    break;
                  case 11:
                    if(("opacity" == ___local)&&("" == ___uri)) {
                        state = 12;
                        return;
                    }
                    break;
                  case 14:
                    if(("rotate90" == ___local)&&("" == ___uri)) {
                        state = 15;
                        return;
                    }
                    break;
                  case 17:
                    if(("scale" == ___local)&&("" == ___uri)) {
                        state = 18;
                        return;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text either fills the overlay attribute currently being read, is forwarded to or spawns
         * the PDF child, returns to the parent, or is dropped. Runtime failures are reported
         * through handleUnexpectedTextException along with the text.
         */
        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                    // The states that look up attributes drain pending overlay attributes here as
                    // well, before the text itself is placed.
                    case 0:
                        attIdx = context.getAttribute("", "embedFormsAndAnnots");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue;
                        }
                        state = 3;
                        continue;
                      // Text of embedFormsAndAnnots arriving as attribute events is parsed by
                      // eatText2. The state moves to 2 so the matching leaveAttribute can finish
                      // the attribute.
                      case 1:
                        state = 2;
                        eatText2(value);
                        return;
                      case 3:
                        attIdx = context.getAttribute("", "newX");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4(v);
                            continue;
                        }
                        state = 6;
                        continue;
                      // Text for newX goes to eatText4, and state 5 then waits for newX's
                      // attribute end.
                      case 4:
                        state = 5;
                        eatText4(value);
                        return;
                      case 6:
                        attIdx = context.getAttribute("", "newY");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText3(v);
                            continue;
                        }
                        state = 9;
                        continue;
                      // Text for newY goes to eatText3, and state 8 then waits for newY's
                      // attribute end.
                      case 7:
                        state = 8;
                        eatText3(value);
                        return;
                      case 9:
                        attIdx = context.getAttribute("", "opacity");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText6(v);
                            continue;
                        }
                        state = 12;
                        continue;
                      // Text for opacity goes to eatText6, and state 11 then waits for its
                      // attribute end.
                      case 10:
                        state = 11;
                        eatText6(value);
                        return;
                      case 12:
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1(v);
                            continue;
                        }
                        state = 15;
                        continue;
                      // Text for rotate90 goes to eatText1, and state 14 then waits for its
                      // attribute end.
                      case 13:
                        state = 14;
                        eatText1(value);
                        return;
                      case 15:
                        attIdx = context.getAttribute("", "scale");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText5(v);
                            continue;
                        }
                        state = 18;
                        continue;
                      // Text for scale goes to eatText5, and state 17 then waits for its attribute
                      // end.
                      case 16:
                        state = 17;
                        eatText5(value);
                        return;
                      // Text inside the PDF element: a pending child attribute is consumed and the
                      // text resent to the current handler through text().
                      case 19:
                        attIdx = context.getAttribute("", "access");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "baseDocument");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "bookmarkTitle");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "layerLabel");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "matchMode");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "pages");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "required");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "select");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "sortLocale");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "sortOrder");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "sourceMatch");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        // No pending child attribute: the PDFSource child is spawned from this
                        // text and stored as _PDF, with 20 as the resume state.
                        _PDF = ((PDFSource) spawnChildFromText((com.adobe.internal.ddxm.ddx.pdf.PDFSource.class), 20, value));
                        return;
                      // Text after completion belongs to the enclosing element, so it is handed
                      // back to the parent.
                      case 21:
                        revertToParentFromText(value);
                        return;
                    }
                    // Unlike the other event methods, this one silently drops text in any state
                    // without a case, such as 18 or 20, instead of passing it to the superclass.
                    return;
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here; a SAXException from the calls above passes
                // to the caller unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
