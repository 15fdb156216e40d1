/*
 * Holds seven attribute values (height, horizontalAnchor, scaleDown, scaleUp, select,
 * verticalAnchor, width) for an element that has no child content. The inner Unmarshaller fills
 * these values from SAX events, and serializeAttributes writes them back. A string attribute
 * counts as present when its field is non-null. The two booleans need separate has_ flags, because
 * a primitive cannot be null. Getters fall back to fixed defaults when a value is absent, but
 * serialization writes only present values, so an unset attribute stays absent in the output
 * instead of appearing as its default.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.PageSizeType;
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
 * Every property follows one pattern. The getter returns the stored value or a fixed default, the
 * setter stores the value and marks it present, isSet reports whether it is present, and unset
 * clears it. The Unmarshaller assigns the same protected fields directly, bypassing the setters.
 */
public class PageSizeTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.PageSizeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the select attribute is absent. getSelect then reports "Auto", but
     * serializeAttributes writes nothing for it.
     */
    protected String _Select;
    /**
     * Presence flag for _ScaleUp. While it is false, isScaleUp and serializeAttributes ignore
     * _ScaleUp, even if that field still holds a value from an earlier set.
     */
    protected boolean has_ScaleUp;
    protected boolean _ScaleUp;
    /**
     * Null means absent, so getHorizontalAnchor reports "Center". The string is kept exactly as
     * read; no check against allowed values happens here.
     */
    protected String _HorizontalAnchor;
    /**
     * Width and height are stored as raw strings, with no parsing, unit handling or range check
     * anywhere in this class.
     */
    protected String _Width;
    protected String _Height;
    /**
     * Null means absent, so getVerticalAnchor reports "Middle".
     */
    protected String _VerticalAnchor;
    /**
     * Presence flag for _ScaleDown; it works the same way as has_ScaleUp.
     */
    protected boolean has_ScaleDown;
    protected boolean _ScaleDown;

    /**
     * Returns the same interface class as getPrimaryInterface, but through a private static
     * method.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.adobe.internal.ddxm.model.PageSizeType.class;
    }

    /**
     * Returns "Auto" when the attribute is absent. Use isSetSelect to tell an explicit "Auto"
     * apart from an absent attribute.
     */
    public String getSelect() {
        if (_Select == null) {
            return "Auto";
        } else {
            return _Select;
        }
    }

    /**
     * Passing null here has the same effect as unsetSelect: the attribute becomes absent and is no
     * longer serialized.
     */
    public void setSelect(String value) {
        _Select = value;
    }

    public boolean isSetSelect() {
        return (_Select!= null);
    }

    public void unsetSelect() {
        _Select = null;
    }

    /**
     * Returns the stored flag only when has_ScaleUp is set; otherwise it returns the default
     * false.
     */
    public boolean isScaleUp() {
        if (!has_ScaleUp) {
            // The default is obtained by parsing the literal "false". installHook passes that
            // literal through the converter hook, so the branch yields false.
            return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("false"));
        } else {
            return _ScaleUp;
        }
    }

    /**
     * Setting the flag also marks it present, so even setScaleUp(false) causes a scaleUp="false"
     * attribute to be written on serialization.
     */
    public void setScaleUp(boolean value) {
        _ScaleUp = value;
        has_ScaleUp = true;
    }

    public boolean isSetScaleUp() {
        return has_ScaleUp;
    }

    /**
     * Only the presence flag is cleared. _ScaleUp keeps its old value, but no reader looks at it
     * until the next set.
     */
    public void unsetScaleUp() {
        has_ScaleUp = false;
    }

    public String getHorizontalAnchor() {
        if (_HorizontalAnchor == null) {
            return "Center";
        } else {
            return _HorizontalAnchor;
        }
    }

    public void setHorizontalAnchor(String value) {
        _HorizontalAnchor = value;
    }

    public boolean isSetHorizontalAnchor() {
        return (_HorizontalAnchor!= null);
    }

    public void unsetHorizontalAnchor() {
        _HorizontalAnchor = null;
    }

    /**
     * An absent width comes back as an empty string. Callers that must distinguish absent from
     * explicitly empty should use isSetWidth.
     */
    public String getWidth() {
        if (_Width == null) {
            return "";
        } else {
            return _Width;
        }
    }

    public void setWidth(String value) {
        _Width = value;
    }

    public boolean isSetWidth() {
        return (_Width!= null);
    }

    public void unsetWidth() {
        _Width = null;
    }

    /**
     * Same rule as getWidth: an absent height returns an empty string, and isSetHeight tells
     * whether a value was actually given.
     */
    public String getHeight() {
        if (_Height == null) {
            return "";
        } else {
            return _Height;
        }
    }

    public void setHeight(String value) {
        _Height = value;
    }

    public boolean isSetHeight() {
        return (_Height!= null);
    }

    public void unsetHeight() {
        _Height = null;
    }

    public String getVerticalAnchor() {
        if (_VerticalAnchor == null) {
            return "Middle";
        } else {
            return _VerticalAnchor;
        }
    }

    public void setVerticalAnchor(String value) {
        _VerticalAnchor = value;
    }

    public boolean isSetVerticalAnchor() {
        return (_VerticalAnchor!= null);
    }

    public void unsetVerticalAnchor() {
        _VerticalAnchor = null;
    }

    /**
     * Mirrors isScaleUp. The result is false unless setScaleDown or the Unmarshaller has stored a
     * value.
     */
    public boolean isScaleDown() {
        if (!has_ScaleDown) {
            return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("false"));
        } else {
            return _ScaleDown;
        }
    }

    /**
     * Like setScaleUp, this marks the attribute present even when the value equals the default.
     */
    public void setScaleDown(boolean value) {
        _ScaleDown = value;
        has_ScaleDown = true;
    }

    public boolean isSetScaleDown() {
        return has_ScaleDown;
    }

    /**
     * Leaves _ScaleDown untouched. Only has_ScaleDown decides whether the value is visible.
     */
    public void unsetScaleDown() {
        has_ScaleDown = false;
    }

    /**
     * Each call returns a new handler bound to this instance. Its state starts from the beginning,
     * so one handler serves one element.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PageSizeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, because this element carries all of its data in attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    /**
     * Emits only the attributes that are present, in alphabetical order of their XML names. Absent
     * values are omitted instead of being written as defaults. If converting a value to text
     * throws, the exception goes to Util.handlePrintConversionException and endAttribute is still
     * called, so the start and end calls stay paired.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // A non-null check stands for presence. An empty string that was set explicitly is still
        // written as height="".
        if (_Height!= null) {
            context.startAttribute("", "height");
            try {
                context.text(_Height, "Height");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_HorizontalAnchor!= null) {
            context.startAttribute("", "horizontalAnchor");
            try {
                context.text(_HorizontalAnchor, "HorizontalAnchor");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The booleans are gated by their has_ flags, not by their values, so a present false is
        // written and an absent true is not.
        if (has_ScaleDown) {
            context.startAttribute("", "scaleDown");
            try {
                // printBoolean turns the primitive into its lexical form, for example true becomes
                // "true", before it is handed to the serializer.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ScaleDown), "ScaleDown");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_ScaleUp) {
            context.startAttribute("", "scaleUp");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ScaleUp), "ScaleUp");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Select!= null) {
            context.startAttribute("", "select");
            try {
                context.text(_Select, "Select");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_VerticalAnchor!= null) {
            context.startAttribute("", "verticalAnchor");
            try {
                context.text(_VerticalAnchor, "VerticalAnchor");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Width comes last in the output order, matching the final slot of the Unmarshaller.
        if (_Width!= null) {
            context.startAttribute("", "width");
            try {
                context.text(_Width, "Width");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes nothing, since every attribute here uses the empty namespace and no namespace URI has
     * to be declared.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    /**
     * Reports the public interface instead of this implementation class.
     */
    public Class getPrimaryInterface() {
        return PageSizeType.class;
    }

    /**
     * Builds the grammar on the first call and caches it in the static field that all instances
     * share. Each call then wraps the shared grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Later calls skip deserialization once the field is non-null.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                 "" );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Public constant referring to the JAXBVersion class in this package.
     */
    public final static Class version = com.adobe.internal.ddxm.model.impl.JAXBVersion.class;

    /**
     * Shared by all instances. It stays null until createRawValidator first runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    // State machine reading the attributes height, horizontalAnchor, scaleDown,
    // scaleUp, select, verticalAnchor and width in that order.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The superclass receives the context and a fixed string argument. The state starts
         * wherever the superclass leaves it, unless the protected constructor below overrides it.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a caller begin the machine at a chosen state instead of the initial one. The public
         * constructor runs first, then the state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing PageSizeTypeImpl, the object whose fields this handler fills.
         */
        public Object owner() {
            return PageSizeTypeImpl.this;
        }

        /**
         * An element start means the attribute phase is over. Every slot still waiting (0, 3, 6,
         * 9, 12, 15, 18) takes its attribute straight from the context, if one is there, and
         * advances by three. When state 21 is reached, the same event goes back to the parent
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The labeled loop lets one event walk through several slots: each case sets the next
            // state and continues, so the switch runs again.
            attLoop:
            do {
                // Example: an element with only width="10". Slots 0 through 15 find no attribute
                // and step 0, 3, 6, 9, 12, 15, 18. Slot 18 eats "10", moves to 21 and stores
                // _Width="10". Case 21 then hands the event to the parent.
                switch (state) {
                    case 18 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // The state moves forward before the value is stored, so the slot is
                            // passed whether or not the value converts.
                            state = 21;
                            // eatAttribute removes the attribute from the context, so it is
                            // consumed once and not seen again by a later handler.
                            eatText7(v);
                        } else {
                            state = 21;
                        }
                        continue attLoop;
                    case 9 :
                        attIdx = context.getAttribute("", "scaleUp");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3(v);
                        } else {
                            state = 12;
                        }
                        continue attLoop;
                    case 12 :
                        attIdx = context.getAttribute("", "select");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1(v);
                        } else {
                            state = 15;
                        }
                        continue attLoop;
                    // This is the final state: all seven slots are done, so the enclosing handler
                    // gets the element event and this object is complete.
                    case 21 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case 15 :
                        attIdx = context.getAttribute("", "verticalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText2(v);
                        } else {
                            state = 18;
                        }
                        continue attLoop;
                    case 0 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText6(v);
                        } else {
                            state = 3;
                        }
                        continue attLoop;
                    case 3 :
                        attIdx = context.getAttribute("", "horizontalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5(v);
                        } else {
                            state = 6;
                        }
                        continue attLoop;
                    case 6 :
                        attIdx = context.getAttribute("", "scaleDown");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                        } else {
                            state = 9;
                        }
                        continue attLoop;
                }
                // Reached only for a state that has no case here, such as 1 or 2, where an
                // attribute's text is still pending. The event then goes to the superclass.
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the select value unchanged, with no whitespace handling or check against allowed
         * values.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _Select = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _VerticalAnchor = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Booleans go through collapse first, so surrounding or repeated whitespace does not
         * affect parsing. For example " true " becomes "true" and then true. The presence flag is
         * set only after the parse returns.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                // If parsing throws, has_ScaleUp keeps its previous value and the exception goes
                // to handleParseConversionException.
                _ScaleUp = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ScaleUp = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same procedure as eatText3, applied to scaleDown and has_ScaleDown.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                _ScaleDown = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ScaleDown = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                _HorizontalAnchor = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                _Height = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(java.lang.String value)
            throws SAXException
        {
            try {
                _Width = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An element end is handled like an element start: every pending slot pulls its attribute
         * from the context, and state 21 passes the end event back to the parent. This matters for
         * an element with no content, where the end comes right after the start.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            attLoop:
            do {
                switch (state) {
                    case 18 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 21;
                            eatText7(v);
                        } else {
                            state = 21;
                        }
                        continue attLoop;
                    case 9 :
                        attIdx = context.getAttribute("", "scaleUp");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3(v);
                        } else {
                            state = 12;
                        }
                        continue attLoop;
                    case 12 :
                        attIdx = context.getAttribute("", "select");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1(v);
                        } else {
                            state = 15;
                        }
                        continue attLoop;
                    // The end event belongs to the enclosing handler, so it goes back after this
                    // object has taken its attributes.
                    case 21 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case 15 :
                        attIdx = context.getAttribute("", "verticalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText2(v);
                        } else {
                            state = 18;
                        }
                        continue attLoop;
                    case 0 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText6(v);
                        } else {
                            state = 3;
                        }
                        continue attLoop;
                    case 3 :
                        attIdx = context.getAttribute("", "horizontalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5(v);
                        } else {
                            state = 6;
                        }
                        continue attLoop;
                    case 6 :
                        attIdx = context.getAttribute("", "scaleDown");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                        } else {
                            state = 9;
                        }
                        continue attLoop;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes reported as separate events. A matching name in a waiting slot moves
         * to the slot's text state (0 to 1, 3 to 4, and so on up to 18 to 19) and returns to wait
         * for the value. A non-matching name skips the slot, so one event may pass several absent
         * attributes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // The plain do loop plays the same role as attLoop: continue re-runs the switch after
            // a skip.
            do {
                switch (state) {
                    case 3 :
                        // Only an attribute with this local name and an empty namespace URI fills
                        // the slot. Any other attribute moves the machine to the next slot.
                        if (("horizontalAnchor" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        } else {
                            // horizontalAnchor is absent, so the scaleDown slot is tried next with
                            // the same event.
                            state = 6;
                            continue;
                        }
                    case 0 :
                        if (("height" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                    case 18 :
                        if (("width" == ___local)&&("" == ___uri)) {
                            state = 19;
                            return ;
                        } else {
                            state = 21;
                            continue;
                        }
                    case 9 :
                        if (("scaleUp" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue;
                        }
                    case 12 :
                        if (("select" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        } else {
                            state = 15;
                            continue;
                        }
                    // An attribute that matches no remaining slot belongs to the parent's
                    // handling, so it is passed back with the machine at 21.
                    case 21 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case 15 :
                        if (("verticalAnchor" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        } else {
                            state = 18;
                            continue;
                        }
                    case 6 :
                        if (("scaleDown" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue;
                        }
                }
                break;
            } while (true);
            // Reached when no case applies, for example while a value is being read in states 1, 4
            // or 7.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute event. States 2, 5, 8, 11, 14, 17 and 20, reached after the value
         * text, advance to the next waiting slot only when the name matches. The waiting slots
         * behave as in enterElement, pulling any remaining attribute from the context.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            attLoop:
            do {
                switch (state) {
                    // After horizontalAnchor's text the machine is in 5. A matching close moves it
                    // to 6, where scaleDown is awaited.
                    case 5 :
                        if (("horizontalAnchor" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        // If the closing name does not match, the loop ends and the superclass
                        // gets the event.
                        break;
                    // A close event that arrives while a slot is still waiting triggers the same
                    // pull-from-context step used in enterElement.
                    case 3 :
                        attIdx = context.getAttribute("", "horizontalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5(v);
                        } else {
                            state = 6;
                        }
                        continue attLoop;
                    case 2 :
                        if (("height" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case 8 :
                        if (("scaleDown" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case 18 :
                        attIdx = context.getAttribute("", "width");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 21;
                            eatText7(v);
                        } else {
                            state = 21;
                        }
                        continue attLoop;
                    case 11 :
                        if (("scaleUp" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case 9 :
                        attIdx = context.getAttribute("", "scaleUp");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3(v);
                        } else {
                            state = 12;
                        }
                        continue attLoop;
                    case 12 :
                        attIdx = context.getAttribute("", "select");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1(v);
                        } else {
                            state = 15;
                        }
                        continue attLoop;
                    case 17 :
                        if (("verticalAnchor" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return ;
                        }
                        break;
                    // Once past width, the close event belongs to the parent and is handed back.
                    case 21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 20 :
                        if (("width" == ___local)&&("" == ___uri)) {
                            state = 21;
                            return ;
                        }
                        break;
                    case 0 :
                        attIdx = context.getAttribute("", "height");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText6(v);
                        } else {
                            state = 3;
                        }
                        continue attLoop;
                    case 6 :
                        attIdx = context.getAttribute("", "scaleDown");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText4(v);
                        } else {
                            state = 9;
                        }
                        continue attLoop;
                    case 15 :
                        attIdx = context.getAttribute("", "verticalAnchor");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 18;
                            eatText2(v);
                        } else {
                            state = 18;
                        }
                        continue attLoop;
                    case 14 :
                        if (("select" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            // Reached from a break in a name check or from an unlisted state.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Receives character data. In a text state (1, 4, 7, 10, 13, 16, 19) the text is the
         * attribute's value: it is stored and the state moves one step to await the close. In a
         * waiting slot, the pending attributes are pulled from the context first. At 21 the text
         * goes back to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        // State 10 follows a matched scaleUp, so this text is parsed as its
                        // boolean and the state moves to 11 to expect leaveAttribute.
                        case 10 :
                            state = 11;
                            // The state is already 11 here, so a parse failure reported inside
                            // eatText3 does not leave the machine waiting for the same text again.
                            eatText3(value);
                            return ;
                        case 18 :
                            attIdx = context.getAttribute("", "width");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 21;
                                eatText7(v);
                            } else {
                                state = 21;
                            }
                            continue;
                        case 13 :
                            state = 14;
                            eatText1(value);
                            return ;
                        case 9 :
                            attIdx = context.getAttribute("", "scaleUp");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 12;
                                eatText3(v);
                            } else {
                                state = 12;
                            }
                            continue;
                        // Text after all slots belongs to the enclosing element, so it is returned
                        // to the parent with the value unchanged.
                        case 21 :
                            revertToParentFromText(value);
                            return ;
                        case 19 :
                            state = 20;
                            eatText7(value);
                            return ;
                        case 12 :
                            attIdx = context.getAttribute("", "select");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 15;
                                eatText1(v);
                            } else {
                                state = 15;
                            }
                            continue;
                        case 7 :
                            state = 8;
                            eatText4(value);
                            return ;
                        case 15 :
                            attIdx = context.getAttribute("", "verticalAnchor");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 18;
                                eatText2(v);
                            } else {
                                state = 18;
                            }
                            continue;
                        case 0 :
                            attIdx = context.getAttribute("", "height");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText6(v);
                            } else {
                                state = 3;
                            }
                            continue;
                        // State 1 follows a matched height. Its text is stored and state 2 waits
                        // for the matching leaveAttribute.
                        case 1 :
                            state = 2;
                            eatText6(value);
                            return ;
                        case 3 :
                            attIdx = context.getAttribute("", "horizontalAnchor");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText5(v);
                            } else {
                                state = 6;
                            }
                            continue;
                        case 6 :
                            attIdx = context.getAttribute("", "scaleDown");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 9;
                                eatText4(v);
                            } else {
                                state = 9;
                            }
                            continue;
                        case 4 :
                            state = 5;
                            eatText5(value);
                            return ;
                        case 16 :
                            state = 17;
                            eatText2(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // A runtime failure anywhere in the dispatch, including inside an eatText method,
                // is reported with the offending text instead of propagating unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
