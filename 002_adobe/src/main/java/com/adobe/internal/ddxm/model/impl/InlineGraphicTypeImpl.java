/*
 * Maps an inline graphic element's eight plain-text attributes onto a Java object and back, with
 * no element content in either direction. Each attribute lives in one String field, where null
 * means absent; getters substitute fixed defaults for unset values, and the isSet/unset pairs
 * expose and clear that absence. The inner Unmarshaller is a state machine driven by SAX-style
 * callbacks. It visits the attributes in a fixed order, fills the fields, and hands control back
 * to its parent handler once the last attribute slot is passed. serializeAttributes writes the
 * fields back out in that same order, and createRawValidator supplies a schema grammar that is
 * built once and cached.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.InlineGraphicType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Extends the project's Node type and implements the binding-runtime interfaces, so that one
 * object can be unmarshalled, serialized and validated by the same runtime.
 */
public class InlineGraphicTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements InlineGraphicType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Every attribute field keeps the raw text exactly as read; no parsing or range check happens
     * here, so a value such as "abc" for rotate90 is stored and written back unchanged.
     */
    protected String _Rotate90;
    protected String _InlineAlign;
    protected String _VerticalAlign;
    protected String _Width;
    protected String _Height;
    protected String _ScaleToFit;
    protected String _BlockAlign;
    /**
     * Unlike the other seven fields, _Source has no default in its getter, so getSource returns
     * null until a value is set or unmarshalled.
     */
    protected String _Source;
    /**
     * Public constant that refers to the generated JAXBVersion class; nothing in this class reads
     * it.
     */
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled lazily by createRawValidator on its first call; after
     * that the cached grammar is reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (InlineGraphicType.class);
    }

    /**
     * Returns "0" while the field is null, so callers cannot tell a default from an explicit "0";
     * isSetRotate90 is the way to make that distinction.
     */
    public String getRotate90() {
        if (_Rotate90 == null) {
            return "0";
        } else {
            return _Rotate90;
        }
    }

    /**
     * Accepts null, which has the same effect as unsetRotate90 and makes serializeAttributes leave
     * the attribute out.
     */
    public void setRotate90(String value) {
        _Rotate90 = value;
    }

    /**
     * True only for an explicitly stored value, even when that value equals the default returned
     * by the getter.
     */
    public boolean isSetRotate90() {
        return (_Rotate90 != null);
    }

    public void unsetRotate90() {
        _Rotate90 = null;
    }

    /**
     * Falls back to "center" when no inline-align value has been stored.
     */
    public String getInlineAlign() {
        if (_InlineAlign == null) {
            return "center";
        } else {
            return _InlineAlign;
        }
    }

    public void setInlineAlign(String value) {
        _InlineAlign = value;
    }

    public boolean isSetInlineAlign() {
        return (_InlineAlign != null);
    }

    public void unsetInlineAlign() {
        _InlineAlign = null;
    }

    /**
     * Falls back to "baseline" when no vertical-align value has been stored.
     */
    public String getVerticalAlign() {
        if (_VerticalAlign == null) {
            return "baseline";
        } else {
            return _VerticalAlign;
        }
    }

    public void setVerticalAlign(String value) {
        _VerticalAlign = value;
    }

    public boolean isSetVerticalAlign() {
        return (_VerticalAlign != null);
    }

    public void unsetVerticalAlign() {
        _VerticalAlign = null;
    }

    /**
     * Width and height share the default "auto"; the value is not parsed into a number here.
     */
    public String getWidth() {
        if (_Width == null) {
            return "auto";
        } else {
            return _Width;
        }
    }

    public void setWidth(String value) {
        _Width = value;
    }

    public boolean isSetWidth() {
        return (_Width != null);
    }

    public void unsetWidth() {
        _Width = null;
    }

    public String getHeight() {
        if (_Height == null) {
            return "auto";
        } else {
            return _Height;
        }
    }

    public void setHeight(String value) {
        _Height = value;
    }

    public boolean isSetHeight() {
        return (_Height != null);
    }

    public void unsetHeight() {
        _Height = null;
    }

    /**
     * Falls back to "fit-maximum" when no scale-to-fit value has been stored.
     */
    public String getScaleToFit() {
        if (_ScaleToFit == null) {
            return "fit-maximum";
        } else {
            return _ScaleToFit;
        }
    }

    public void setScaleToFit(String value) {
        _ScaleToFit = value;
    }

    public boolean isSetScaleToFit() {
        return (_ScaleToFit != null);
    }

    public void unsetScaleToFit() {
        _ScaleToFit = null;
    }

    /**
     * Falls back to "middle" when no block-align value has been stored.
     */
    public String getBlockAlign() {
        if (_BlockAlign == null) {
            return "middle";
        } else {
            return _BlockAlign;
        }
    }

    public void setBlockAlign(String value) {
        _BlockAlign = value;
    }

    public boolean isSetBlockAlign() {
        return (_BlockAlign != null);
    }

    public void unsetBlockAlign() {
        _BlockAlign = null;
    }

    /**
     * No fallback value: a null result means no source was ever supplied.
     */
    public String getSource() {
        return _Source;
    }

    public void setSource(String value) {
        _Source = value;
    }

    public boolean isSetSource() {
        return (_Source != null);
    }

    public void unsetSource() {
        _Source = null;
    }

    /**
     * Creates a fresh handler bound to this object; the handler writes its parsed values straight
     * into this instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new InlineGraphicTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, because the element carries all of its data in attributes and has no child
     * content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits the attributes in the same alphabetical order the Unmarshaller scans them:
     * block-align, height, inline-align, rotate90, scale-to-fit, source, vertical-align, width.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // A null field means the attribute was never set, so it is skipped completely instead of
        // being written with its getter default; a round trip therefore keeps the difference
        // between unset and defaulted.
        if (_BlockAlign!= null) {
            context.startAttribute("", "block-align");
            try {
                context.text(((String) _BlockAlign), "BlockAlign");
            } catch (Exception e) {
                // A failure while writing the text goes to the runtime's conversion handler rather
                // than leaving this method, and endAttribute below still runs so the start and end
                // calls stay paired.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Height!= null) {
            context.startAttribute("", "height");
            try {
                context.text(((String) _Height), "Height");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_InlineAlign!= null) {
            context.startAttribute("", "inline-align");
            try {
                context.text(((String) _InlineAlign), "InlineAlign");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Rotate90!= null) {
            context.startAttribute("", "rotate90");
            try {
                context.text(((String) _Rotate90), "Rotate90");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ScaleToFit!= null) {
            context.startAttribute("", "scale-to-fit");
            try {
                context.text(((String) _ScaleToFit), "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Source is written on every call with no null check. This matches the Unmarshaller, where
        // source is the only attribute that cannot be skipped.
        context.startAttribute("", "source");
        try {
            context.text(((String) _Source), "Source");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_VerticalAlign!= null) {
            context.startAttribute("", "vertical-align");
            try {
                context.text(((String) _VerticalAlign), "VerticalAlign");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Width!= null) {
            context.startAttribute("", "width");
            try {
                context.text(((String) _Width), "Width");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Registers no namespace URIs; every attribute above is written with the same empty namespace
     * argument.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the public interface type rather than this implementation class to the runtime.
     */
    public java.lang.Class getPrimaryInterface() {
        return (InlineGraphicType.class);
    }

    /**
     * The grammar is deserialized only on the first call; every later call wraps the cached
     * grammar in a new REDocumentDeclaration, so each validator gets its own declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parses attributes with an integer state. States 0, 3, 6 through 24 step by three and each
     * one looks for one attribute, so 0 is block-align, 3 is height and so on up to 21 for width.
     * One above such a state (1, 4, ...) means its attribute was opened and is waiting for text,
     * and two above (2, 5, ...) means the text was stored and the attribute is waiting to close.
     * State 24 means the scan is finished and control goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Starts at the default state from the base class; the second constructor shows that a
         * caller can also begin partway through the scan.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Lets a caller resume the scan at a given slot, for example 15 to skip straight to the
         * source check; the state is overwritten after the base constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance that this handler fills.
         */
        public Object owner() {
            return (InlineGraphicTypeImpl.this);
        }

        /**
         * Before a child element is handled, any attributes not yet consumed are pulled from the
         * context. For example, with source="a.png" and width="50" the state moves 0→3→6→9→12 with
         * no matches, stores source at 15→18, skips vertical-align at 18→21, stores width at
         * 21→24, and then returns to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets one call move through several states; each continue re-enters the
            // switch at the newly set state until a return or break ends it.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is absent; eatAttribute removes a
                        // present attribute from the context so it is not consumed a second time.
                        attIdx = context.getAttribute("", "block-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            // The state moves past block-align before the value is stored, so the
                            // next loop pass starts at the height check.
                            state = 3;
                            eatText2(v);
                            continue outer;
                        }
                        // An absent optional attribute just moves on to the next slot; its field
                        // keeps whatever value it had before.
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText6(v);
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "inline-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  12 :
                        attIdx = context.getAttribute("", "scale-to-fit");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    // Source is the one slot with no skip branch, so its presence is the only
                    // thing that can move the scan from 15 to 18.
                    case  15 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText7(v);
                            continue outer;
                        }
                        // Without a source attribute the switch and the loop both exit, and the
                        // event goes to the base class handler with the state still at 15.
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "vertical-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 21;
                            eatText8(v);
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 24;
                            eatText3(v);
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    // All attribute slots are done, so this handler hands the element event back
                    // to its parent instead of handling it itself.
                    case  24 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // Reached for states that have no case here (the in-attribute states such as 1 or
                // 2) and for the missing-source break, so that the base class deals with the
                // event.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The eatText methods are numbered apart from the scan order: 1 rotate90, 2 block-align, 3
         * width, 4 inline-align, 5 scale-to-fit, 6 height, 7 source, 8 vertical-align. Each stores
         * the raw string in one field.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._Rotate90 = value;
            } catch (Exception e) {
                // Any exception from storing the value is routed to the base class handler, so the
                // caller always sees the same failure path as the other conversions.
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._BlockAlign = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._Width = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._InlineAlign = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._ScaleToFit = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._Height = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._Source = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final String value)
            throws SAXException
        {
            try {
                InlineGraphicTypeImpl.this._VerticalAlign = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute scan as enterElement, so an element that ends with no child
         * content still has all of its attributes consumed before this handler gives up control.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "block-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText6(v);
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "inline-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  12 :
                        attIdx = context.getAttribute("", "scale-to-fit");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    case  15 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText7(v);
                            continue outer;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "vertical-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 21;
                            eatText8(v);
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 24;
                            eatText3(v);
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        // After the scan is complete, the end-element event goes back to the
                        // parent handler with the state left at 24.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Takes the path where the runtime reports attributes as separate events. A matching name
         * moves from a lookup state to its in-attribute state (0→1, 3→4, ... 21→22), and a
         * non-matching optional name is skipped over to the next slot.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared by reference with ==, so a match depends on the
                        // caller passing the very same String instances as these literals; equal
                        // text held in a different String object does not match.
                        if (("block-align" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        if (("height" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        if (("inline-align" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        if (("rotate90" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue outer;
                    case  12 :
                        if (("scale-to-fit" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        state = 15;
                        continue outer;
                    case  15 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return;
                        }
                        // An attribute other than source arriving at slot 15 leaves the loop and
                        // goes to the base class handler, because source cannot be skipped.
                        break;
                    case  18 :
                        if (("vertical-align" == ___local)&&("" == ___uri)) {
                            state = 19;
                            return;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        if (("width" == ___local)&&("" == ___uri)) {
                            state = 22;
                            return;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        // An attribute event after every slot is filled belongs to the parent, so
                        // it is passed back up.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute that was read through enterAttribute and handleText. The even-offset
         * states (2, 5, 8, ... 23) check that the closing name matches and then move on to the
         * next lookup slot. The lookup states run the same pull-from-context scan as the element
         * callbacks.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "block-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  2 :
                        // Closing block-align in state 2 moves to 3, the height slot; any other
                        // name drops out to the base class handler.
                        if (("block-align" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText6(v);
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  5 :
                        if (("height" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "inline-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  8 :
                        if (("inline-align" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "rotate90");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1(v);
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  11 :
                        if (("rotate90" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "scale-to-fit");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText5(v);
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    case  14 :
                        if (("scale-to-fit" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "source");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText7(v);
                            continue outer;
                        }
                        // As in the other callbacks, a missing source stops the scan at 15 and
                        // defers to the base class handler.
                        break;
                    case  17 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "vertical-align");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 21;
                            eatText8(v);
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  20 :
                        if (("vertical-align" == ___local)&&("" == ___uri)) {
                            state = 21;
                            return;
                        }
                        break;
                    case  21 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            state = 24;
                            eatText3(v);
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    case  23 :
                        if (("width" == ___local)&&("" == ___uri)) {
                            state = 24;
                            return;
                        }
                        break;
                    case  24 :
                        // Once every slot is filled, the attribute-end event goes back to the
                        // parent handler.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text events either supply the value of the attribute currently opened by enterAttribute
         * (states 1, 4, 7, ... 22, which store the value and step to the matching close state) or,
         * in a lookup state, start the same context scan as the element callbacks. The case labels
         * are not in numeric order, but each state appears once, so the order does not affect
         * which case runs.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                outer:
                while (true) {
                    switch (state) {
                        // State 1 means block-align was opened; the text becomes its value and
                        // state 2 waits for leaveAttribute.
                        case  1 :
                            state = 2;
                            eatText2(value);
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "height");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText6(v);
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  0 :
                            attIdx = context.getAttribute("", "block-align");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  4 :
                            state = 5;
                            eatText6(value);
                            return;
                        case  12 :
                            attIdx = context.getAttribute("", "scale-to-fit");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 15;
                                eatText5(v);
                                continue outer;
                            }
                            state = 15;
                            continue outer;
                        case  7 :
                            state = 8;
                            eatText4(value);
                            return;
                        case  15 :
                            attIdx = context.getAttribute("", "source");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 18;
                                eatText7(v);
                                continue outer;
                            }
                            // Here a missing source makes the method return with the state
                            // unchanged, so the text is dropped rather than passed on to the base
                            // class.
                            return;
                        case  18 :
                            attIdx = context.getAttribute("", "vertical-align");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 21;
                                eatText8(v);
                                continue outer;
                            }
                            state = 21;
                            continue outer;
                        case  13 :
                            state = 14;
                            eatText5(value);
                            return;
                        case  22 :
                            state = 23;
                            eatText3(value);
                            return;
                        case  16 :
                            state = 17;
                            eatText7(value);
                            return;
                        case  19 :
                            state = 20;
                            eatText8(value);
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "inline-align");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 9;
                                eatText4(v);
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        case  21 :
                            attIdx = context.getAttribute("", "width");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 24;
                                eatText3(v);
                                continue outer;
                            }
                            state = 24;
                            continue outer;
                        case  9 :
                            attIdx = context.getAttribute("", "rotate90");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 12;
                                eatText1(v);
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        case  24 :
                            // Text that arrives after every slot is filled belongs to the parent
                            // handler.
                            revertToParentFromText(value);
                            return;
                        case  10 :
                            state = 11;
                            eatText1(value);
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
