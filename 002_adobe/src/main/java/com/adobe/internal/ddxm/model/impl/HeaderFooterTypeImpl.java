/*
 * Holds a header or footer definition and converts it between XML and objects through the JAXB 1.0
 * runtime classes it imports. Six optional attributes live in fields, with presence flags or null
 * marking absence, and an ordered list holds the Left, Center, Right and TargetLocale children. On
 * reading, the inner Unmarshaller steps through a fixed chain of states that takes each attribute
 * in turn and then appends one child object per matching start tag. On writing, the serializer
 * calls serializeURIs, serializeAttributes and serializeBody, which emit the attributes that are
 * set and pass each list item back to the serializer. The four nested item classes each wrap their
 * inherited content in an element of their own name and run a small state machine of their own.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.content.HeaderFooterZone;
import com.adobe.internal.ddxm.model.HeaderFooterType;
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

/**
 * Extends Node and implements the JAXB runtime contracts, so one instance is both the model object
 * and the target that unmarshalling fills. The getters for padding, alternation and the three
 * booleans fall back to a default when nothing was given, and getStyleReference returns null. Use
 * the matching isSet method to tell a real value from a default.
 */
public class HeaderFooterTypeImpl
    extends Node
    implements HeaderFooterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the children in document order. It stays null until _getLeftOrCenterOrRight first
     * creates it, and all three serialize passes treat null as an empty list.
     */
    protected ListImpl _LeftOrCenterOrRight;
    /**
     * Holds the raw padding text. Null means the attribute is absent; getPadding then returns an
     * empty string and serializeAttributes leaves the attribute out.
     */
    protected String _Padding;
    /**
     * A boolean field cannot express absence, so this flag records whether shrinkContentToFit was
     * given. The getter, isSet and serialization all check the flag before reading the value.
     */
    protected boolean has_ShrinkContentToFit;
    protected boolean _ShrinkContentToFit;
    /**
     * Records whether replaceExisting was given. While it is false, the getter returns the default
     * and _ReplaceExisting is ignored.
     */
    protected boolean has_ReplaceExisting;
    protected boolean _ReplaceExisting;
    /**
     * Records whether whiteout was given. It is raised by setWhiteout or by a successful parse in
     * eatText1, and lowered only by unsetWhiteout.
     */
    protected boolean has_Whiteout;
    protected boolean _Whiteout;
    /**
     * Null means styleReference is absent. Unlike the other string fields, it has no default to
     * fall back to.
     */
    protected String _StyleReference;
    /**
     * Null means alternation is absent, and getAlternation then reports None.
     */
    protected String _Alternation;
    /**
     * Loads JAXBVersion during class initialization and stores it in jaxbVersionClass, a cache the
     * nested classes' version fields also read. If the class cannot be found, loadClass throws
     * NoClassDefFoundError and initialization of this class fails.
     */
    public final static Class version =(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass;
    /**
     * Caches the grammar that createRawValidator parses on its first call. Each nested class keeps
     * a separate cache of its own.
     */
    private static Grammar schemaFragment;
    /**
     * These static fields cache Class objects by name. Each is filled by loadClass the first time
     * a getter or child-spawning site needs it and read directly after that; the nested classes
     * use these outer fields rather than their own.
     */
    static Class jaxbVersionClass;
    static Class headerFooterTypeClass;
    static Class headerFooterTypeCenterClass;
    static Class headerFooterTypeLeftClass;
    static Class headerFooterTypeRightClass;
    static Class headerFooterTypeTargetLocaleClass;
    static Class leftImplClass;
    static Class centerImplClass;
    static Class rightImplClass;
    static Class targetLocaleImplClass;

    /**
     * Returns the HeaderFooterType interface, loading and caching it on first call in the same
     * field that getPrimaryInterface uses.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass;
    }

    /**
     * Creates the backing list on first access, so objects without children never allocate one.
     * The unmarshaller appends children through this method, and the public getter returns the
     * same list instance.
     */
    protected ListImpl _getLeftOrCenterOrRight() {
        if (_LeftOrCenterOrRight == null) {
            _LeftOrCenterOrRight = new ListImpl(new ArrayList<Object>());
        }
        return _LeftOrCenterOrRight;
    }

    /**
     * Returns the live list itself, so adding, removing or reordering items here changes what the
     * serialize passes write and in which order.
     */
    public List getLeftOrCenterOrRight() {
        return _getLeftOrCenterOrRight();
    }

    /**
     * Answers from the list's modified flag rather than from its size, and a null list reports
     * false without being created.
     */
    public boolean isSetLeftOrCenterOrRight() {
        return (_LeftOrCenterOrRight == null)?false:_LeftOrCenterOrRight.isModified();
    }

    /**
     * Clears the list first and resets the modified flag afterwards, so the flag ends up false
     * whatever the clear did to it. A null list stays null.
     */
    public void unsetLeftOrCenterOrRight() {
        if (_LeftOrCenterOrRight!= null) {
            _LeftOrCenterOrRight.clear();
            _LeftOrCenterOrRight.setModified(false);
        }
    }

    /**
     * Returns an empty string for an absent padding, so a caller cannot tell absence from an
     * explicit empty value here; isSetPadding makes that distinction.
     */
    public String getPadding() {
        if (_Padding == null) {
            return "";
        } else {
            return _Padding;
        }
    }

    /**
     * Passing null has the same effect as unsetPadding: isSetPadding turns false and
     * serializeAttributes skips the attribute.
     */
    public void setPadding(String value) {
        _Padding = value;
    }

    public boolean isSetPadding() {
        return (_Padding!= null);
    }

    public void unsetPadding() {
        _Padding = null;
    }

    /**
     * While the flag is down, this parses the literal false through DatatypeConverter, after
     * installHook, so an unset shrinkContentToFit reads as false. Any value left in
     * _ShrinkContentToFit is ignored until the flag is raised again.
     */
    public boolean isShrinkContentToFit() {
        if (!has_ShrinkContentToFit) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _ShrinkContentToFit;
        }
    }

    /**
     * Raises the flag together with the value, so even setting false makes serializeAttributes
     * write shrinkContentToFit="false".
     */
    public void setShrinkContentToFit(boolean value) {
        _ShrinkContentToFit = value;
        has_ShrinkContentToFit = true;
    }

    public boolean isSetShrinkContentToFit() {
        return has_ShrinkContentToFit;
    }

    /**
     * Lowers only the flag. The old value stays in the field but is hidden behind the default
     * until a set or a parsed attribute raises the flag again.
     */
    public void unsetShrinkContentToFit() {
        has_ShrinkContentToFit = false;
    }

    /**
     * Unlike the other two booleans, the default here comes from parsing the literal true, so an
     * unset replaceExisting reads as true.
     */
    public boolean isReplaceExisting() {
        if (!has_ReplaceExisting) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        } else {
            return _ReplaceExisting;
        }
    }

    /**
     * Setting true writes replaceExisting="true" on output even though that equals the default,
     * because only the flag decides whether the attribute is written.
     */
    public void setReplaceExisting(boolean value) {
        _ReplaceExisting = value;
        has_ReplaceExisting = true;
    }

    public boolean isSetReplaceExisting() {
        return has_ReplaceExisting;
    }

    /**
     * Lowers the flag, so the getter reverts to true and the attribute is no longer written.
     */
    public void unsetReplaceExisting() {
        has_ReplaceExisting = false;
    }

    /**
     * While the flag is down, the default is parsed from the literal false, so an unset whiteout
     * reads as false.
     */
    public boolean isWhiteout() {
        if (!has_Whiteout) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Whiteout;
        }
    }

    /**
     * Raises the presence flag, so the value is written on output whether it is true or false.
     */
    public void setWhiteout(boolean value) {
        _Whiteout = value;
        has_Whiteout = true;
    }

    public boolean isSetWhiteout() {
        return has_Whiteout;
    }

    /**
     * Lowers only the flag and leaves _Whiteout as it was.
     */
    public void unsetWhiteout() {
        has_Whiteout = false;
    }

    /**
     * Has no default and returns null when the attribute is absent, so callers must check for null
     * or call isSetStyleReference.
     */
    public String getStyleReference() {
        return _StyleReference;
    }

    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    public boolean isSetStyleReference() {
        return (_StyleReference!= null);
    }

    public void unsetStyleReference() {
        _StyleReference = null;
    }

    /**
     * Returns None when the attribute is absent. An explicit None reads the same here, but it
     * makes isSetAlternation true and causes the attribute to be written.
     */
    public String getAlternation() {
        if (_Alternation == null) {
            return "None";
        } else {
            return _Alternation;
        }
    }

    /**
     * Null clears the value, the same as unsetAlternation.
     */
    public void setAlternation(String value) {
        _Alternation = value;
    }

    public boolean isSetAlternation() {
        return (_Alternation!= null);
    }

    public void unsetAlternation() {
        _Alternation = null;
    }

    /**
     * Returns a new handler bound to this instance on each call. The handler writes attributes and
     * children into this object's fields as SAX events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes no element of its own, because the enclosing element belongs to the caller. Each item
     * is passed to childAsBody in list order, and for the four item classes here that writes the
     * whole Left, Center, Right or TargetLocale element. Every item must be a JAXBObject, or the
     * cast throws ClassCastException.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list counts as empty, and serialization does not create one.
        int len = ((_LeftOrCenterOrRight == null)?0:_LeftOrCenterOrRight.size());
        // The outer loop runs once per item, and the inner loop, with l starting at 1, writes
        // exactly one item per pass. For three items, idx goes 0, 1, 2, 3, and the loop stops when
        // idx equals len.
        while (idx!= len) {
            int l = 1;
            while ((l > 0)&&(idx!= len)) {
                context.childAsBody(((JAXBObject) _LeftOrCenterOrRight.get(idx++)), "LeftOrCenterOrRight");
                l -= 1;
            }
        }
    }

    /**
     * Writes only the attributes that are set, in the fixed order alternation, padding,
     * replaceExisting, shrinkContentToFit, styleReference, whiteout. Defaults such as alternation
     * None or replaceExisting true therefore never appear unless they were assigned or parsed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The index and length are taken here but are used only by the closing loop over the
        // children, after all six attributes.
        int idx = 0;
        int len = ((_LeftOrCenterOrRight == null)?0:_LeftOrCenterOrRight.size());
        if (_Alternation!= null) {
            // The empty first argument places the attribute in no namespace, which matches the
            // empty URI that the unmarshaller looks up.
            context.startAttribute("", "alternation");
            try {
                context.text(_Alternation, "Alternation");
            } catch (Exception e) {
                // A failure converting the value goes to Util.handlePrintConversionException, and
                // endAttribute still runs after it, so every startAttribute stays paired with an
                // end.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Padding!= null) {
            context.startAttribute("", "padding");
            try {
                context.text(_Padding, "Padding");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Boolean attributes are written only when their presence flag is up. Their text comes
        // from DatatypeConverter.printBoolean, for example true gives "true".
        if (has_ReplaceExisting) {
            context.startAttribute("", "replaceExisting");
            try {
                context.text(DatatypeConverter.printBoolean(_ReplaceExisting), "ReplaceExisting");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_ShrinkContentToFit) {
            context.startAttribute("", "shrinkContentToFit");
            try {
                context.text(DatatypeConverter.printBoolean(_ShrinkContentToFit), "ShrinkContentToFit");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // A styleReference is written exactly as stored, with no conversion, so the catch is
        // reached only if the serializer itself throws.
        if (_StyleReference!= null) {
            context.startAttribute("", "styleReference");
            try {
                context.text(_StyleReference, "StyleReference");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Whiteout) {
            context.startAttribute("", "whiteout");
            try {
                context.text(DatatypeConverter.printBoolean(_Whiteout), "Whiteout");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Lets each child add attributes to this element through childAsAttributes. The four item
        // classes here contribute nothing, because they write their attributes inside their own
        // element in serializeBody.
        while (idx!= len) {
            int l = 1;
            while ((l > 0)&&(idx!= len)) {
                context.childAsAttributes(((JAXBObject) _LeftOrCenterOrRight.get(idx++)), "LeftOrCenterOrRight");
                l -= 1;
            }
        }
    }

    /**
     * Collects namespace declarations from the children before any attribute is written, walking
     * the list in order and skipping a null list. The item classes here add nothing at this stage
     * because their own serializeURIs is empty.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_LeftOrCenterOrRight == null)?0:_LeftOrCenterOrRight.size());
        while (idx!= len) {
            int l = 1;
            while ((l > 0)&&(idx!= len)) {
                context.childAsURIs(((JAXBObject) _LeftOrCenterOrRight.get(idx++)), "LeftOrCenterOrRight");
                l -= 1;
            }
        }
    }

    /**
     * Reports HeaderFooterType as the interface this object implements, loading it by name once
     * and caching it in headerFooterTypeClass.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeClass;
    }

    /**
     * Parses the schema fragment into the static grammar on the first call and reuses that grammar
     * afterwards. Each call still returns a new REDocumentDeclaration built over the shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.schemaFragment == null) {
            com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the
     * original as its cause. This lets the lazy class lookups run inside field initializers and
     * getters without declaring exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * An event-driven state machine that fills the enclosing object. States 0, 3, 6, 9, 12 and 15
     * each check for one attribute, in the same order serializeAttributes uses. The two states
     * after each check hold an attribute that arrives as separate events, first waiting for its
     * value and then waiting for its end. State 18 accepts children. Each handler drains any
     * pending check states before acting, so the attributes are read whichever kind of event comes
     * first.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets the caller resume the handler at a given state. The plain constructor runs first,
         * and startState then overwrites whatever state it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing HeaderFooterTypeImpl, which is the object this handler writes
         * into.
         */
        public Object owner() {
            return com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.this;
        }

        /**
         * A start tag first drains the attribute states. Each check looks up its attribute, parses
         * and consumes it if present, and moves three states on either way, looping through
         * continue until it reaches state 18. Only then is the tag matched against the allowed
         * children.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int idx;
KEY1:
            while (true) {
                switch (state) {
                    case  0 :
                        // getAttribute returns a negative index when the attribute is absent.
                        // eatAttribute removes the value from the context so that a later lookup
                        // does not find it again.
                        idx = context.getAttribute("", "alternation");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            // The state moves before the value is parsed, so once eatText5
                            // returns, the loop continues with the padding check in state 3.
                            state = 3;
                            eatText5(v);
                            continue KEY1;
                        }
                        // An absent alternation is simply skipped, which leaves _Alternation null
                        // so the getter reports its default.
                        state = 3;
                        continue KEY1;
                    case  3 :
                        idx = context.getAttribute("", "padding");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 6;
                            eatText6(v);
                            continue KEY1;
                        }
                        state = 6;
                        continue KEY1;
                    case  6 :
                        idx = context.getAttribute("", "replaceExisting");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue KEY1;
                        }
                        state = 9;
                        continue KEY1;
                    // If shrinkContentToFit is found here, eatText2 parses it; if it is missing,
                    // the flag stays as it was.
                    case  9 :
                        idx = context.getAttribute("", "shrinkContentToFit");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 12;
                            eatText2(v);
                            continue KEY1;
                        }
                        state = 12;
                        continue KEY1;
                    case  12 :
                        idx = context.getAttribute("", "styleReference");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 15;
                            eatText4(v);
                            continue KEY1;
                        }
                        state = 15;
                        continue KEY1;
                    case  15 :
                        idx = context.getAttribute("", "whiteout");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 18;
                            eatText1(v);
                            continue KEY1;
                        }
                        state = 18;
                        continue KEY1;
                    case  18 :
                        // Names are compared with ==, which matches only when the caller passes
                        // the same String instances as these literals, as interned strings are.
                        // Equal but separate string objects would not match.
                        if (("Left" == ___local)&&("" == ___uri)) {
                            // spawnChildFromEnterElement creates a LeftImpl and hands it this same
                            // start tag, and 18 is the state this handler resumes in afterwards.
                            // The returned child is appended, so the list keeps document order and
                            // repeated Left elements each get their own entry.
                            _getLeftOrCenterOrRight().add(((LeftImpl) spawnChildFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.leftImplClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.leftImplClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl$LeftImpl")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.leftImplClass)), 18, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("Center" == ___local)&&("" == ___uri)) {
                            // Center follows the same path as Left, with the item class loaded by
                            // its binary name and cached on first use.
                            _getLeftOrCenterOrRight().add(((CenterImpl) spawnChildFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.centerImplClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.centerImplClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl$CenterImpl")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.centerImplClass)), 18, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("Right" == ___local)&&("" == ___uri)) {
                            // Right is added the same way, and its state 18 return lets any number
                            // of further siblings follow.
                            _getLeftOrCenterOrRight().add(((RightImpl) spawnChildFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.rightImplClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.rightImplClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl$RightImpl")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.rightImplClass)), 18, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            // TargetLocale elements share the list with the three zones, so
                            // readers of the list must expect any of the four item types.
                            _getLeftOrCenterOrRight().add(((TargetLocaleImpl) spawnChildFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.targetLocaleImplClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.targetLocaleImplClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl$TargetLocaleImpl")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.targetLocaleImplClass)), 18, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // Any other start tag ends this type's content, so the event goes back to
                        // the parent handler, which decides what the tag means.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                break;
            }
            // Reached only from states with no case here, such as the in-attribute states, and
            // leaves the event to the inherited handler.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        /**
         * Collapses whitespace before parsing, so an attribute value of " true " becomes true, and
         * per xsd:boolean the values 1 and 0 are also accepted. The flag is raised only after
         * parseBoolean returns, so if it throws, whiteout stays unset and the error goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Whiteout = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Whiteout = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles shrinkContentToFit with the same collapse-then-parse steps, raising its flag
         * only after the parse succeeds.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ShrinkContentToFit = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ShrinkContentToFit = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles replaceExisting the same way. A value that fails to parse leaves the flag down,
         * so the getter keeps returning its true default.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ReplaceExisting = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ReplaceExisting = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores styleReference as received, without collapsing whitespace, so leading and
         * trailing spaces are kept.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _StyleReference = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores alternation verbatim. No check is made here that the value belongs to any fixed
         * set.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Alternation = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores padding verbatim, as text, with no numeric parsing or whitespace handling.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Padding = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag can arrive with no child before it, as for an element that carries only
         * attributes. The same attribute chain runs first so those attributes are still read. For
         * example, with only padding present, states 0, 3, 6, 9, 12 and 15 pass through to 18,
         * picking up padding on the way.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
KEY3:
            while (true) {
                switch (state) {
                    case  0 :
                        idx = context.getAttribute("", "alternation");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 3;
                            eatText5(v);
                            continue KEY3;
                        }
                        state = 3;
                        continue KEY3;
                    case  3 :
                        idx = context.getAttribute("", "padding");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 6;
                            eatText6(v);
                            continue KEY3;
                        }
                        state = 6;
                        continue KEY3;
                    case  6 :
                        idx = context.getAttribute("", "replaceExisting");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue KEY3;
                        }
                        state = 9;
                        continue KEY3;
                    case  9 :
                        idx = context.getAttribute("", "shrinkContentToFit");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 12;
                            eatText2(v);
                            continue KEY3;
                        }
                        state = 12;
                        continue KEY3;
                    case  12 :
                        idx = context.getAttribute("", "styleReference");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 15;
                            eatText4(v);
                            continue KEY3;
                        }
                        state = 15;
                        continue KEY3;
                    case  15 :
                        idx = context.getAttribute("", "whiteout");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 18;
                            eatText1(v);
                            continue KEY3;
                        }
                        state = 18;
                        continue KEY3;
                    case  18 :
                        // The end tag closes the parent's element, not one of this type's
                        // children, so it goes back to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events rather than from the pushed attribute
         * set. Each check state either matches its own attribute and moves to the waiting state
         * one above it, or skips three states on. For example, replaceExisting arriving in state 0
         * skips to 3, then 6, matches there and waits in state 7 for its text.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
KEY5:
            while (true) {
                switch (state) {
                    case  0 :
                        // A match returns at once, leaving the value to come through handleText
                        // while the state is 1.
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue KEY5;
                    case  3 :
                        if (("padding" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue KEY5;
                    case  6 :
                        if (("replaceExisting" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue KEY5;
                    case  9 :
                        if (("shrinkContentToFit" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue KEY5;
                    case  12 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue KEY5;
                    case  15 :
                        if (("whiteout" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue KEY5;
                    case  18 :
                        // An attribute that none of the six names match is passed up to the parent
                        // handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2, 5, 8, 11, 14 and 17 are reached after an attribute's value text has arrived,
         * and the matching end moves the state to the next check. The check states still drain
         * pending attributes from the context, just as enterElement does.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
KEY7:
            while (true) {
                switch (state) {
                    case  0 :
                        idx = context.getAttribute("", "alternation");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 3;
                            eatText5(v);
                            continue KEY7;
                        }
                        state = 3;
                        continue KEY7;
                    case  2 :
                        // Only the alternation end is accepted in state 2. Any other name breaks
                        // out of the switch and goes to the inherited handler.
                        if (("alternation" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        idx = context.getAttribute("", "padding");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 6;
                            eatText6(v);
                            continue KEY7;
                        }
                        state = 6;
                        continue KEY7;
                    case  5 :
                        if (("padding" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        idx = context.getAttribute("", "replaceExisting");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue KEY7;
                        }
                        state = 9;
                        continue KEY7;
                    case  8 :
                        if (("replaceExisting" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        idx = context.getAttribute("", "shrinkContentToFit");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 12;
                            eatText2(v);
                            continue KEY7;
                        }
                        state = 12;
                        continue KEY7;
                    case  11 :
                        if (("shrinkContentToFit" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        idx = context.getAttribute("", "styleReference");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 15;
                            eatText4(v);
                            continue KEY7;
                        }
                        state = 15;
                        continue KEY7;
                    case  14 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        idx = context.getAttribute("", "whiteout");
                        if (idx>= 0) {
                            String v = context.eatAttribute(idx);
                            state = 18;
                            eatText1(v);
                            continue KEY7;
                        }
                        state = 18;
                        continue KEY7;
                    case  17 :
                        if (("whiteout" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        // In state 18, an attribute end belongs to the parent and is handed back
                        // to it.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in a waiting state (1, 4, 7, 10, 13 or 16) is the value of the attribute that
         * enterAttribute opened. It is parsed, and the state moves one on, ready for
         * leaveAttribute. Text in a check state first drains pending attributes, and text in state
         * 18 goes back to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx;
KEY9:
                while (true) {
                    switch (state) {
                        case  0 :
                            idx = context.getAttribute("", "alternation");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 3;
                                eatText5(v);
                                continue KEY9;
                            }
                            state = 3;
                            continue KEY9;
                        // For example, after enterAttribute matched alternation in state 0, the
                        // state is 1, so this text becomes the alternation value and the state
                        // moves to 2.
                        case  1 :
                            state = 2;
                            eatText5(value);
                            return ;
                        case  3 :
                            idx = context.getAttribute("", "padding");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 6;
                                eatText6(v);
                                continue KEY9;
                            }
                            state = 6;
                            continue KEY9;
                        case  4 :
                            state = 5;
                            eatText6(value);
                            return ;
                        case  6 :
                            idx = context.getAttribute("", "replaceExisting");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 9;
                                eatText3(v);
                                continue KEY9;
                            }
                            state = 9;
                            continue KEY9;
                        case  7 :
                            state = 8;
                            eatText3(value);
                            return ;
                        case  9 :
                            idx = context.getAttribute("", "shrinkContentToFit");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 12;
                                eatText2(v);
                                continue KEY9;
                            }
                            state = 12;
                            continue KEY9;
                        case  10 :
                            state = 11;
                            eatText2(value);
                            return ;
                        case  12 :
                            idx = context.getAttribute("", "styleReference");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 15;
                                eatText4(v);
                                continue KEY9;
                            }
                            state = 15;
                            continue KEY9;
                        case  13 :
                            state = 14;
                            eatText4(value);
                            return ;
                        case  15 :
                            idx = context.getAttribute("", "whiteout");
                            if (idx>= 0) {
                                String v = context.eatAttribute(idx);
                                state = 18;
                                eatText1(v);
                                continue KEY9;
                            }
                            state = 18;
                            continue KEY9;
                        case  16 :
                            state = 17;
                            eatText1(value);
                            return ;
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any step, including a parse, is passed to
                // handleUnexpectedTextException along with the text being processed.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * A list item for a TargetLocale child. It takes its content and output from its superclass
     * and adds its own element name, element wrapping and handler. The handler opens on the
     * TargetLocale start tag and looks for a locale attribute while inside it.
     */
    public static class TargetLocaleImpl
        extends com.adobe.internal.ddxm.ddx.TargetLocale
        implements HeaderFooterType.TargetLocale, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Reads the same jaxbVersionClass cache as the outer class, so whichever class initializes
         * first loads JAXBVersion for both.
         */
        public final static Class version =(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass;
        /**
         * A grammar cache separate from the outer class's, filled by this class's own
         * createRawValidator.
         */
        private static Grammar schemaFragment;

        /**
         * Resolves HeaderFooterType.TargetLocale by its binary name, using the $ separator for a
         * nested interface.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$TargetLocale")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass;
        }

        /**
         * Together with the next method, gives this element's name for the runtime: the empty
         * namespace and the local name TargetLocale, the same pair that serializeBody writes.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "TargetLocale";
        }

        /**
         * Returns a new handler bound to this item on each call.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.TargetLocaleImpl.Unmarshaller(context);
        }

        /**
         * Writes the whole element, with the superclass providing the namespace declarations,
         * attributes and body. The steps must stay in this order because endNamespaceDecls and
         * endAttributes each close a phase of the start tag that the serializer expects in
         * sequence.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "TargetLocale");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because this item's attributes are written inside its own element by
         * serializeBody, so a parent's childAsAttributes call gets nothing from it.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Left empty for the same reason: the superclass's namespace declarations are written from
         * inside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Reports HeaderFooterType.TargetLocale as this item's interface, cached in the outer
         * class's static field.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$TargetLocale")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeTargetLocaleClass;
        }

        /**
         * Parses this item's grammar once and returns a new declaration over it on each call.
         */
        public DocumentDeclaration createRawValidator() {
            if (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.TargetLocaleImpl.schemaFragment == null) {
                com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.TargetLocaleImpl.schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Uses four states. State 0 waits for the TargetLocale start tag, 1 is inside it with its
         * attributes pushed on the context, 2 follows the handler that took the locale attribute,
         * and 3 comes after the end tag, where every event goes back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Resumes at the given state after the plain constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing TargetLocaleImpl, the object that this handler and any handler
             * it spawns fill.
             */
            public Object owner() {
                return com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.TargetLocaleImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                int idx;
                switch (state) {
                    case  1 :
                        // While a locale attribute is still pending, a start tag first consumes it
                        // through the context. The tag is then re-sent to whichever handler is
                        // current afterwards, which may no longer be this one. With no locale
                        // pending, the tag falls through to the inherited handler.
                        idx = context.getAttribute("", "locale");
                        if (idx>= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        break;
                    case  0 :
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            // pushAttributes makes this tag's attributes available to the later
                            // getAttribute lookups, and popAttributes in leaveElement undoes the
                            // push.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        // After the element has closed, any further start tag belongs to the
                        // parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int idx;
                switch (state) {
                    case  2 :
                        // Only the TargetLocale end tag closes the element, and popAttributes
                        // balances the push made on the start tag before the state moves to 3.
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        // As with a start tag, a pending locale attribute is consumed before the
                        // end tag is re-sent to the current handler.
                        idx = context.getAttribute("", "locale");
                        if (idx>= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * A locale attribute in state 1 goes to a new handler for this same item, and this
             * handler resumes in state 2 once that one finishes. Any other attribute, or any
             * attribute in state 0 or 2, goes to the inherited handler.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
KEY1:
                while (true) {
                    switch (state) {
                        case  1 :
                            if (("locale" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.TargetLocaleImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1, a pending locale attribute is consumed and the end event is re-sent to
             * the current handler. A missing locale, or any state other than 1 or 3, falls through
             * to the inherited handler.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int idx;
KEY3:
                while (true) {
                    switch (state) {
                        case  1 :
                            idx = context.getAttribute("", "locale");
                            if (idx>= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 with a pending locale attribute, the attribute is consumed and the text
             * goes to the current handler through text(). With no locale pending, the method
             * returns and the text is not used. Text in state 3 goes to the parent, and in states
             * 0 and 2 nothing happens.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int idx;
KEY5:
                    while (true) {
                        switch (state) {
                            case  1 :
                                idx = context.getAttribute("", "locale");
                                if (idx>= 0) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    break KEY5;
                                }
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException thrown while re-dispatching is reported through
                    // handleUnexpectedTextException along with the text.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * The Right zone item. It takes its content model from HeaderFooterZone and wraps it in a
     * Right element. Its handler opens on the Right start tag and, while inside, passes each event
     * to a new handler for the same object.
     */
    public static class RightImpl
        extends HeaderFooterZone
        implements HeaderFooterType.Right, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Shares the outer jaxbVersionClass cache, so JAXBVersion is loaded at most once by these
         * fields.
         */
        public final static Class version =(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass;
        /**
         * A grammar cache separate from those of the outer class and the other items.
         */
        private static Grammar schemaFragment;

        /**
         * Resolves HeaderFooterType.Right by its binary name and caches it in the outer
         * headerFooterTypeRightClass.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Right")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass;
        }

        /**
         * Together with the next method, names this element: the empty namespace and the local
         * name Right, matching what serializeBody writes.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Right";
        }

        /**
         * Returns a new handler bound to this item on each call.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.Unmarshaller(context);
        }

        /**
         * Wraps the zone's inherited declarations, attributes and body in a Right element. The
         * call order must stay as it is, because each end call closes a phase of the start tag.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Right");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because the zone's attributes are written on the Right element inside
         * serializeBody, not on the parent's element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Left empty because namespace declarations are written inside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Reports HeaderFooterType.Right as this item's interface.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Right")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeRightClass;
        }

        /**
         * Parses this item's grammar once and builds a new declaration over it on each call.
         */
        public DocumentDeclaration createRawValidator() {
            if (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.schemaFragment == null) {
                com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 comes before the Right start tag, 1 is inside it with its attributes pushed, 2
         * follows the inner handler's return, and 3 comes after the end tag, where events go back
         * to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Only the handler's base setup happens here; the state starts wherever the base class
             * leaves it unless the resume constructor overrides it.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing RightImpl, so a spawned handler fills the same zone object.
             */
            public Object owner() {
                return com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // The StyledText, PDF and TargetLocale checks and the final fallback all
                        // spawn the same kind of handler with return state 2, so any start tag
                        // inside Right is handled alike. The spawned handler receives this same
                        // start tag.
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                        return ;
                    case  0 :
                        if (("Right" == ___local)&&("" == ___uri)) {
                            // The start tag's attributes are pushed so that content handlers can
                            // look them up; the push is undone when the Right end tag arrives in
                            // state 2.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        // Once the element has closed, a further start tag belongs to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // An end tag reached straight from state 1, as for an empty Right element,
                        // still goes through a spawned handler before this one resumes in state 2.
                        spawnHandlerFromLeaveElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the Right end tag closes the element here; popAttributes undoes the
                        // push made on the start tag.
                        if (("Right" == ___local)&&("" == ___uri)) {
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
                        // In state 1, any attribute event starts a spawned handler, and this
                        // handler returns to state 2 afterwards.
                        spawnHandlerFromEnterAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // An attribute end in state 1 is handled the same way, through a spawned
                        // handler with return state 2.
                        spawnHandlerFromLeaveAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            // Text inside the element goes to a spawned handler. In states 0 and 2
                            // the text is ignored, and in state 3 it goes back to the parent.
                            spawnHandlerFromText((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.RightImpl.this).new Unmarshaller(context))), 2, value);
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from spawning or reverting is reported with the text
                    // through handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * The Left zone item. It has the same structure as RightImpl, with the element name Left,
     * HeaderFooterType.Left as its interface, and its own grammar cache.
     */
    public static class LeftImpl
        extends HeaderFooterZone
        implements HeaderFooterType.Left, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Reads the shared outer cache for JAXBVersion.
         */
        public final static Class version =(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            // Resolves HeaderFooterType.Left by its binary name and stores it in
            // headerFooterTypeLeftClass.
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Left")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass;
        }

        /**
         * Along with the next method, gives the empty namespace and the local name Left that
         * serializeBody writes.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Left";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.Unmarshaller(context);
        }

        /**
         * Writes a Left element around the zone's inherited declarations, attributes and body, in
         * the order the serializer requires.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Left");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because the zone's attributes are written on the Left element itself.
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
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Left")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeLeftClass;
        }

        public DocumentDeclaration createRawValidator() {
            // The grammar is parsed once per class on first use.
            if (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.schemaFragment == null) {
                com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Uses the same four states as the Right handler, keyed on the Left start and end tags.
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
                return com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // Every start tag inside Left, named or not, spawns a handler with return
                        // state 2. The name checks only choose between identical calls.
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                        return ;
                    case  0 :
                        if (("Left" == ___local)&&("" == ___uri)) {
                            // The push here is undone by popAttributes on the Left end tag in
                            // state 2.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // Even an immediate end tag in state 1 passes through a spawned handler
                        // before the state can reach 2.
                        spawnHandlerFromLeaveElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // A different end tag in state 2 breaks out of the switch to the inherited
                        // handler instead of closing the element.
                        if (("Left" == ___local)&&("" == ___uri)) {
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
                        // Attribute events inside Left spawn a handler with return state 2, the
                        // same as start tags.
                        spawnHandlerFromEnterAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            // Text inside Left also goes to a spawned handler, while text after
                            // the end tag goes to the parent.
                            spawnHandlerFromText((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.LeftImpl.this).new Unmarshaller(context))), 2, value);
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

    /**
     * The Center zone item. It mirrors LeftImpl and RightImpl, with the element name Center and
     * HeaderFooterType.Center as its interface.
     */
    public static class CenterImpl
        extends HeaderFooterZone
        implements HeaderFooterType.Center, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Reads the shared outer cache for JAXBVersion.
         */
        public final static Class version =(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.impl.JAXBVersion")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.jaxbVersionClass;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            // Resolves HeaderFooterType.Center by its binary name and caches it in the outer
            // static field.
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Center")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass;
        }

        /**
         * Along with the next method, gives the empty namespace and the local name Center, the
         * same name serializeBody writes.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Center";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.Unmarshaller(context);
        }

        /**
         * Writes a Center element around the inherited declarations, attributes and body, in the
         * order the serializer requires.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Center");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because the zone's attributes are written on the Center element itself.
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
            return (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass == null)?(com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass = com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.loadClass("com.adobe.internal.ddxm.model.HeaderFooterType$Center")):com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.headerFooterTypeCenterClass;
        }

        /**
         * Parses the grammar for this class once and returns a new declaration over it on each
         * call.
         */
        public DocumentDeclaration createRawValidator() {
            if (com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.schemaFragment == null) {
                com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Uses the same four states as the other zone handlers, keyed on the Center start and end
         * tags.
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

            /**
             * Returns the enclosing CenterImpl, the object both this handler and any spawned
             * handler fill.
             */
            public Object owner() {
                return com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                // The cases are listed in a different order than in the Left and Right handlers,
                // but a switch picks its case by value, so the behaviour is the same.
                switch (state) {
                    case  0 :
                        if (("Center" == ___local)&&("" == ___uri)) {
                            // The push here is balanced by popAttributes when the Center end tag
                            // arrives in state 2.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // StyledText, PDF, TargetLocale and any other start tag all lead to the
                        // same spawned handler with return state 2.
                        if (("StyledText" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, attrs);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // An end tag in state 1 goes through a spawned handler before this one
                        // moves to state 2.
                        spawnHandlerFromLeaveElement((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the Center end tag closes the element here; any other name goes to
                        // the inherited handler.
                        if (("Center" == ___local)&&("" == ___uri)) {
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
                        // Attribute events inside Center spawn a handler with return state 2.
                        spawnHandlerFromEnterAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveAttribute((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            // Text inside Center goes to a spawned handler. It is ignored in
                            // states 0 and 2 and returned to the parent in state 3.
                            spawnHandlerFromText((((com.adobe.internal.ddxm.model.impl.HeaderFooterTypeImpl.CenterImpl.this).new Unmarshaller(context))), 2, value);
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
