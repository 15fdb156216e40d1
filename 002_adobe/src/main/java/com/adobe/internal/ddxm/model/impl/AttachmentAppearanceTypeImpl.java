/*
 * Holds the attribute values of an attachment appearance element as six optional strings (author,
 * color, icon, opacity, X, Y) and moves them between XML and the object. Getters fill in fixed
 * defaults for unset values, while the isSet methods and serialization look only at the raw
 * fields, so a default is never written back out. The inner Unmarshaller is a state machine that
 * fills the enclosing instance's fields from attributes. createRawValidator builds a schema
 * verifier from a grammar that is cached in a static field.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.AttachmentAppearanceType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A null field means "not present in the XML"; each property has set, isSet and unset methods so
 * callers can tell an explicit value from a default.
 */
public class AttachmentAppearanceTypeImpl extends Node implements AttachmentAppearanceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw attribute values, null until set by a setter or by the Unmarshaller; none of them is
     * parsed or checked when stored.
     */
    protected String _Opacity;
    protected String _Color;
    protected String _Y;
    protected String _Icon;
    protected String _Author;
    protected String _X;
    /**
     * Ties this class to the JAXBVersion class in the same package; it is not read anywhere in
     * this class.
     */
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    /**
     * Shared by every instance and filled on the first createRawValidator call, so the grammar is
     * deserialized at most once unless two first calls overlap.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a private static helper.
     */
    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return (AttachmentAppearanceType.class);
    }

    /**
     * When opacity was never set or was unset, "100%" comes back, but isSetOpacity still reports
     * false.
     */
    public String getOpacity() {
        if(_Opacity == null) {
            return "100%";
        } else {
            return _Opacity;
        }

    }

    public void setOpacity(String value) {
        _Opacity = value;
    }

    /**
     * Checks the raw field, not the getter, so it is false for a defaulted opacity even though
     * getOpacity returns a value.
     */
    public boolean isSetOpacity() {
        return(_Opacity!= null);
    }

    public void unsetOpacity() {
        _Opacity = null;
    }

    /**
     * Defaults to "blue" when unset; serializeAttributes writes no color attribute in that case.
     */
    public String getColor() {
        if(_Color == null) {
            return "blue";
        } else {
            return _Color;
        }

    }

    public void setColor(String value) {
        _Color = value;
    }

    public boolean isSetColor() {
        return(_Color!= null);
    }

    public void unsetColor() {
        _Color = null;
    }

    /**
     * Never returns null: an unset Y yields the literal in the else-free branch instead, and
     * isSetY stays false.
     */
    public String getY() {
        if(_Y== null) {
            return "";
        } else {
            return _Y;
        }

    }

    public void setY(String value) {
        _Y = value;
    }

    public boolean isSetY() {
        return(_Y!= null);
    }

    public void unsetY() {
        _Y = null;
    }

    /**
     * Defaults to "Pushpin" when no icon is stored.
     */
    public String getIcon() {
        if(_Icon == null) {
            return "Pushpin";
        } else {
            return _Icon;
        }

    }

    public void setIcon(String value) {
        _Icon = value;
    }

    public boolean isSetIcon() {
        return(_Icon!= null);
    }

    public void unsetIcon() {
        _Icon = null;
    }

    /**
     * Unlike the other getters, author has no default, so this returns null when unset and callers
     * must handle that.
     */
    public String getAuthor() {
        return _Author;
    }

    public void setAuthor(String value) {
        _Author = value;
    }

    public boolean isSetAuthor() {
        return(_Author!= null);
    }

    public void unsetAuthor() {
        _Author = null;
    }

    /**
     * Never returns null, mirroring getY: an unset X yields the fixed literal and isSetX stays
     * false.
     */
    public String getX() {
        if(_X== null) {
            return "";
        } else {
            return _X;
        }

    }

    public void setX(String value) {
        _X = value;
    }

    public boolean isSetX() {
        return(_X!= null);
    }

    public void unsetX() {
        _X = null;
    }

    /**
     * Each call makes a fresh Unmarshaller bound to this instance, so the parsed values are
     * written into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AttachmentAppearanceTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because the element carries no child content; everything is written as attributes by
     * serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes only fields that are non-null, in the fixed order author, color, icon, opacity, X, Y,
     * so defaulted properties are left out. For example, with only _Icon set, a single icon
     * attribute is emitted.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Author!= null) {
            context.startAttribute("", "author");
            // A failure converting the text is passed to Util.handlePrintConversionException, and
            // the attribute is still closed below so start and end calls stay paired.
            try {
                context.text(_Author, "Author");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Color!= null) {
            context.startAttribute("", "color");
            try {
                context.text(_Color, "Color");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Icon!= null) {
            context.startAttribute("", "icon");
            try {
                context.text(_Icon, "Icon");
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
        // X and Y follow the same start/text/end pattern as the named attributes above, using the
        // literal names given in these calls.
        if (_X!= null) {
            context.startAttribute("", "");
            try {
                context.text(_X, "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Y!= null) {
            context.startAttribute("", "");
            try {
                context.text(_Y, "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty: this element adds no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return AttachmentAppearanceType.class;
    }

    /**
     * Builds a verifier for this type; the first call deserializes and caches the grammar, and
     * every call wraps that shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A state machine over SAX-style events. States 0, 3, 6, 9, 12 and 15 each look for one
     * attribute (author, color, icon, opacity, then the two that fill X and Y). States 1, 4, 7,
     * 10, 13 and 16 wait for that attribute's text, and states 2, 5, 8, 11, 14 and 17 wait for its
     * end. State 18 hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in the handler's initial state; the string passed to the superclass is used by
         * the runtime base class.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller resume at a given state. The other constructor runs first, so the state it
         * sets is overwritten here.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object whose fields the eatText methods
         * write.
         */
        public Object owner() {
            return (AttachmentAppearanceTypeImpl.this);
        }

        /**
         * When a child element starts, any attributes not yet read are pulled straight from the
         * context in the fixed order, and the handler then returns to the parent. For example,
         * from state 0 with only color present, author is missed (state 3), color is eaten (state
         * 6), and icon, opacity, X and Y are missed (state 18), then control reverts.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop repeats after each transition marked continue, so several attribute states
            // can be passed through on one event. A break is reached only for states this switch
            // does not list, and those fall through to the superclass.
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "author");
                        if (attIdx >= 0) {
                            // eatAttribute takes the value out of the context, so the same
                            // attribute is not read again by a later lookup.
                            final String $value = context.eatAttribute(attIdx);
                            // The next state is set before the value is stored, so the machine has
                            // already moved on even if storing the value hits the conversion
                            // handler.
                            state = 3;
                            eatText6($value);
                            continue;
                        }
                        // A missing attribute is optional: the machine moves on to the next one
                        // without storing anything, leaving the field null.
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "color");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4($value);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "icon");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "opacity");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 18;
                            eatText5($value);
                            continue;
                        }
                        state = 18;
                        continue;
                    // Every attribute state has been passed, so this element's handler is done and
                    // the parent resumes with the same event.
                    case  18 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            // Reached only for states outside the switch, such as the in-attribute states 1 or 2,
            // which are left to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the opacity text as given; the same pattern in eatText2 to eatText6 fills icon,
         * X, color, Y and author.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Opacity = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Icon = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _X = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Color = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Y = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Author = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same sweep as enterElement but for the end of this element: leftover attributes are
         * eaten in order, then the handler reverts to the parent in state 18.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "author");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText6($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "color");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4($value);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "icon");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "opacity");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 18;
                            eatText5($value);
                            continue;
                        }
                        state = 18;
                        continue;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Called when the parser reports an attribute start. Each attribute state either claims
         * the attribute, moving into its waiting-for-text state, or skips ahead to the next
         * attribute state. For example, an icon attribute in state 0 goes 0 to 3 to 6, then to 7.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // The == tests compare string references, not contents, so a match needs
                        // the very string objects used in the literals here.
                        if (("author" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Not the author attribute, so author is treated as absent and the next
                        // candidate is tried.
                        state = 3;
                        continue;
                    case  3 :
                        if (("color" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("icon" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("opacity" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // No attribute state accepted it, so the attribute belongs to the parent.
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            // Reached for states outside the switch, such as an attribute arriving while another
            // attribute's text is still awaited.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the current attribute. In states 2, 5, 8, 11, 14 and 17 it must be the same
         * attribute just read, and the machine moves to the next attribute state. In the lookup
         * states it behaves like enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "author");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText6($value);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "color");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText4($value);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "icon");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "opacity");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 18;
                            eatText5($value);
                            continue;
                        }
                        state = 18;
                        continue;
                    // Text for author has been stored (state 2); a matching author end moves on to
                    // look for color.
                    case  2 :
                        if (("author" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // A different attribute name leaves this state unchanged and drops to the
                        // superclass call below.
                        break;
                    case  5 :
                        if (("color" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("icon" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("opacity" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Delivers character data. In states 1, 4, 7, 10, 13 and 16 it is the current attribute's
         * value, which is stored before moving to the matching end state. For example, "red" in
         * state 4 sets _Color and moves to state 5. In lookup states, pending attributes are eaten
         * first, as in enterElement.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            do {
                // A RuntimeException thrown anywhere in the switch is passed to
                // handleUnexpectedTextException, and the loop then stops.
                try {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "author");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText6($value);
                                continue;
                            }
                            state = 3;
                            continue;
                        // The author attribute was opened in enterAttribute, so this text is its
                        // value.
                        case  1 :
                            state = 2;
                            eatText6(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "color");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText4($value);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText4(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "icon");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2($value);
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "opacity");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 12;
                                eatText1($value);
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatText1(value);
                            return ;
                        case  12 :
                            attIdx = context.getAttribute("", "");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 15;
                                eatText3($value);
                                continue;
                            }
                            state = 15;
                            continue;
                        case  13 :
                            state = 14;
                            eatText3(value);
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 18;
                                eatText5($value);
                                continue;
                            }
                            state = 18;
                            continue;
                        case  16 :
                            state = 17;
                            eatText5(value);
                            return ;
                        // All attributes are handled, so the text belongs to the parent element.
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                        // Text in the waiting-for-end states (2, 5, 8, 11, 14, 17) or in unknown
                        // states is ignored, and nothing is passed to the base class.
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                // Leaves the loop after a normal switch exit or after an exception has been
                // handled; continue statements skip this break.
                break;
            } while (true);
        }

    }

}
