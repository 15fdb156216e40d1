/*
 * Holds the ten string attributes of an initial-view profile element and converts them to and from
 * XML through the JAXB runtime interfaces it implements. Getters supply fixed defaults for six
 * properties when their field is null, while the isSet methods and serialization look only at the
 * stored fields. The inner Unmarshaller is a state machine that walks the attributes in one fixed
 * order. It fills the outer object's fields either from attributes already buffered in the context
 * or from separate attribute-start, text and attribute-end events. serializeAttributes writes the
 * attributes back in that same order.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.InitialViewProfileType;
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

// Implementation of <code>com.adobe.internal.ddxm.model.InitialViewProfileType</code>.
public class InitialViewProfileTypeImpl extends Node implements InitialViewProfileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    // content's fields
    protected String _WindowOptions;
    /**
     * Each of the ten fields holds one attribute's raw text exactly as read or set, with no
     * parsing into numbers or enums. Null is the only marker of absence: the isSet methods test
     * for it, the unset methods restore it, and serializeAttributes skips every null field except
     * _Name.
     */
    protected String _Magnification;
    protected String _UserInterfaceOptions;
    protected String _PackageUIPane;
    protected String _OpenToPage;
    protected String _Show;
    protected String _PageLayout;
    protected String _Display;
    protected String _PackageInitialDocument;
    protected String _Name;
	public static final Class version = JAXBVersion.class;
    private static final Class PRIMARY_INTERFACE_CLASS() { return InitialViewProfileType.class; }
    
    /**
     * Gets the value of the windowOptions property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getWindowOptions() {
        return _WindowOptions;
    }

    /**
     * Sets the value of the windowOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setWindowOptions(String value) {
        _WindowOptions = value;
    }

    /**
     * Checks whether the windowOptions property is present.
     * 
     * @return
     *     true if and only if the windowOptions property is present.
     */
    public boolean isSetWindowOptions() {
        // Presence is judged purely by non-null, so setWindowOptions(null) has the same effect as
        // unsetWindowOptions(); an empty string still counts as set.
        return (this._WindowOptions!= null);
    }

    /**
     * Removes the windowOptions property.
     * 
     * After a call of this method, calling isSetWindowOptions() will
     * return false.
     */
    public void unsetWindowOptions() {
        this._WindowOptions = null;
    }

    /**
     * Gets the value of the magnification property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getMagnification() {
		// Null falls back to "Default", so this getter never returns null even when
		// isSetMagnification() is false. serializeAttributes reads the field directly, not this
		// getter, so the fallback value is never written to XML; an unset magnification stays
		// absent on output.
		if (_Magnification == null) {
			return "Default";
		} else {
		    return _Magnification;
		}
    }

    /**
     * Sets the value of the magnification property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setMagnification(String value) {
        _Magnification = value;
    }

    /**
     * Checks whether the magnification property is present.
     * 
     * @return
     *     true if and only if the magnification property is present.
     */
    public boolean isSetMagnification() {
        // This checks the field rather than the getter, because the getter hides absence behind
        // its default.
        return (this._Magnification!= null);
    }

    /**
     * Removes the magnification property.
     * 
     * After a call of this method, calling isSetMagnification() will
     * return false.
     */
    public void unsetMagnification() {
        this._Magnification = null;
    }

    /**
     * Gets the value of the userInterfaceOptions property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getUserInterfaceOptions() {
        return _UserInterfaceOptions;
    }

    /**
     * Sets the value of the userInterfaceOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setUserInterfaceOptions(String value) {
        _UserInterfaceOptions = value;
    }

    /**
     * Checks whether the userInterfaceOptions property is present.
     * 
     * @return
     *     true if and only if the userInterfaceOptions property is present.
     */
    public boolean isSetUserInterfaceOptions() {
        return (this._UserInterfaceOptions!= null);
    }

    /**
     * Removes the userInterfaceOptions property.
     * 
     * After a call of this method, calling isSetUserInterfaceOptions() will
     * return false.
     */
    public void unsetUserInterfaceOptions() {
        this._UserInterfaceOptions = null;
    }

    /**
     * Gets the value of the packageUIPane property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getPackageUIPane() {
		// Same fallback pattern as magnification: null yields "Top", and that default exists only
		// in this getter, never in the stored field or the serialized output.
		if (_PackageUIPane == null) {
			return "Top";
		} else {
		    return _PackageUIPane;
		}
    }

    /**
     * Sets the value of the packageUIPane property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setPackageUIPane(String value) {
        _PackageUIPane = value;
    }

    /**
     * Checks whether the packageUIPane property is present.
     * 
     * @return
     *     true if and only if the packageUIPane property is present.
     */
    public boolean isSetPackageUIPane() {
        return (this._PackageUIPane!= null);
    }

    /**
     * Removes the packageUIPane property.
     * 
     * After a call of this method, calling isSetPackageUIPane() will
     * return false.
     */
    public void unsetPackageUIPane() {
        this._PackageUIPane = null;
    }

    /**
     * Gets the value of the openToPage property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getOpenToPage() {
		// The default is the string "1", not a number. A stored value is returned as-is with no
		// parsing or range check, so a caller that needs a page index must convert and validate
		// it; "0" or "abc" come back unchanged.
		if (_OpenToPage == null) {
			return "1";
		} else {
		    return _OpenToPage;
		}
    }

    /**
     * Sets the value of the openToPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setOpenToPage(String value) {
        _OpenToPage = value;
    }

    /**
     * Checks whether the openToPage property is present.
     * 
     * @return
     *     true if and only if the openToPage property is present.
     */
    public boolean isSetOpenToPage() {
        return (this._OpenToPage!= null);
    }

    /**
     * Removes the openToPage property.
     * 
     * After a call of this method, calling isSetOpenToPage() will
     * return false.
     */
    public void unsetOpenToPage() {
        this._OpenToPage = null;
    }

    /**
     * Gets the value of the show property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getShow() {
		// When no show value is stored, this returns "BookmarksPanel"; isSetShow() still reports
		// false in that case.
		if (_Show == null) {
			return "BookmarksPanel";
		} else {
		    return _Show;
		}
    }

    /**
     * Sets the value of the show property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setShow(String value) {
        _Show = value;
    }

    /**
     * Checks whether the show property is present.
     * 
     * @return
     *     true if and only if the show property is present.
     */
    public boolean isSetShow() {
        return (this._Show!= null);
    }

    /**
     * Removes the show property.
     * 
     * After a call of this method, calling isSetShow() will
     * return false.
     */
    public void unsetShow() {
        this._Show = null;
    }

    /**
     * Gets the value of the pageLayout property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getPageLayout() {
		// Falls back to "Default" like getMagnification; the two defaults are separate literals,
		// and changing one does not affect the other.
		if (_PageLayout == null) {
			return "Default";
		} else {
		    return _PageLayout;
		}
    }

    /**
     * Sets the value of the pageLayout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setPageLayout(String value) {
        _PageLayout = value;
    }

    /**
     * Checks whether the pageLayout property is present.
     * 
     * @return
     *     true if and only if the pageLayout property is present.
     */
    public boolean isSetPageLayout() {
        return (this._PageLayout!= null);
    }

    /**
     * Removes the pageLayout property.
     * 
     * After a call of this method, calling isSetPageLayout() will
     * return false.
     */
    public void unsetPageLayout() {
        this._PageLayout = null;
    }

    /**
     * Gets the value of the display property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getDisplay() {
		// Null yields "FileName". The stored field, not this result, decides whether a display
		// attribute is written.
		if (_Display == null) {
			return "FileName";
		} else {
		    return _Display;
		}
    }

    /**
     * Sets the value of the display property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setDisplay(String value) {
        _Display = value;
    }

    /**
     * Checks whether the display property is present.
     * 
     * @return
     *     true if and only if the display property is present.
     */
    public boolean isSetDisplay() {
        return (this._Display!= null);
    }

    /**
     * Removes the display property.
     * 
     * After a call of this method, calling isSetDisplay() will
     * return false.
     */
    public void unsetDisplay() {
        this._Display = null;
    }

    /**
     * Gets the value of the packageInitialDocument property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getPackageInitialDocument() {
		// Null yields "CoverSheet"; as with the other defaulted getters, the default is only
		// reported here and never stored.
		if (_PackageInitialDocument == null) {
			return "CoverSheet";
		} else {
		    return _PackageInitialDocument;
		}
    }

    /**
     * Sets the value of the packageInitialDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setPackageInitialDocument(String value) {
        _PackageInitialDocument = value;
    }

    /**
     * Checks whether the packageInitialDocument property is present.
     * 
     * @return
     *     true if and only if the packageInitialDocument property is present.
     */
    public boolean isSetPackageInitialDocument() {
        return (this._PackageInitialDocument!= null);
    }

    /**
     * Removes the packageInitialDocument property.
     * 
     * After a call of this method, calling isSetPackageInitialDocument() will
     * return false.
     */
    public void unsetPackageInitialDocument() {
        this._PackageInitialDocument = null;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getName() {
        // Unlike the six defaulted getters, this one returns null when no name is stored, so
        // callers must handle null themselves.
        return _Name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setName(String value) {
        _Name = value;
    }

    /**
     * Checks whether the name property is present.
     * 
     * @return
     *     true if and only if the name property is present.
     */
    public boolean isSetName() {
        return (this._Name!= null);
    }

    /**
     * Removes the name property.
     * 
     * After a call of this method, calling isSetName() will
     * return false.
     */
    public void unsetName() {
        this._Name = null;
    }
    
    /**
     * Each call builds a fresh handler bound to this instance. The handler's eatText methods write
     * straight into this object's fields, so the handler must be used to fill this object and no
     * other.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new InitialViewProfileTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Intentionally empty: this type carries no child elements or text content, so everything it
     * holds travels as attributes.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        
    }
    
    /**
     * Attributes are written in the same order the Unmarshaller expects them: display,
     * magnification, name, openToPage, packageInitialDocument, packageUIPane, pageLayout, show,
     * userInterfaceOptions, windowOptions. Keeping this order in step with the state numbers
     * matters if either side is edited. Each optional attribute is written only when its field is
     * non-null, so defaults reported by the getters are not emitted.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        
        if (this._Display != null) {
            // The empty first argument puts the attribute in no namespace, matching the "" URI the
            // Unmarshaller tests for.
            context.startAttribute("", "display");
            try {
                context.text(this._Display, "Display");
            } catch (Exception e) {
                // Conversion failures are handed to Util instead of being rethrown here.
                // endAttribute() still runs afterwards, so every startAttribute stays paired with
                // an end call.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._Magnification != null) {
            context.startAttribute("", "magnification");
            try {
                context.text(this._Magnification, "Magnification");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Unlike the other nine attributes, name is emitted with no null check. This matches the
        // Unmarshaller, where name is the one attribute that has no skip path.
        context.startAttribute("", "name");
        try {
            // The second argument is the property name that goes along with the value; each call
            // here passes the name that matches its own field.
            context.text(this._Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (this._OpenToPage != null) {
            context.startAttribute("", "openToPage");
            try {
                context.text(this._OpenToPage, "OpenToPage");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._PackageInitialDocument != null) {
            context.startAttribute("", "packageInitialDocument");
            try {
                context.text(this._PackageInitialDocument, "PackageInitialDocument");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._PackageUIPane != null) {
            context.startAttribute("", "packageUIPane");
            try {
                context.text(this._PackageUIPane, "PackageUIPane");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._PageLayout != null) {
            context.startAttribute("", "pageLayout");
            try {
                context.text(this._PageLayout, "PageLayout");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._Show != null) {
            context.startAttribute("", "show");
            try {
                context.text(this._Show, "Show");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._UserInterfaceOptions != null) {
            context.startAttribute("", "userInterfaceOptions");
            try {
                context.text(this._UserInterfaceOptions, "UserInterfaceOptions");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._WindowOptions != null) {
            context.startAttribute("", "windowOptions");
            try {
                context.text(this._WindowOptions, "WindowOptions");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        
    }
    
    /**
     * Nothing is declared here. Every attribute this class writes uses the empty namespace URI,
     * and there is no child content whose namespaces would need declaring.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        
    }
    
    /**
     * Reports the public interface type rather than this implementation class, so callers working
     * through the JAXB runtime see InitialViewProfileType.
     */
    public Class getPrimaryInterface() {
        return InitialViewProfileType.class;
    }
    
    /**
     * Static, so the deserialized grammar is shared by every instance once it has been loaded.
     */
    private static Grammar schemaFragment;
    
    public DocumentDeclaration createRawValidator() {
        // The grammar is loaded on the first call only. Later calls reuse the cached value and
        // skip the deserialize step.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // A new REDocumentDeclaration wraps the shared grammar on each call, so validators do not
        // share verification state even though they share the grammar.
        return new REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Parses one element's attributes as a linear state machine. Each attribute owns a block of
     * three states: base s checks for the attribute, s+1 waits for its text, and s+2 waits for its
     * end. Display starts at 0 and each later attribute starts three higher, so windowOptions is
     * at 27 and state 30 means all attributes are done. The state and context fields are inherited
     * from AbstractUnmarshallingEventHandlerImpl and shared by all handlers below.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            // Starts in state 0, before the display attribute. The string passed to the superclass
            // is handed over unchanged.
            super(context, "-------------------------------");
        }
        
        /**
         * Lets a caller resume at any state, for example 12 to begin at packageInitialDocument.
         * this(context) runs first and sets up the superclass, then the state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * The object under construction is the enclosing instance, so the parsed fields are
         * visible through it as soon as each eatText call returns.
         */
        public Object owner() {
            return InitialViewProfileTypeImpl.this;
        }
        
        /**
         * Consumes any remaining attributes straight from the context and then hands the event
         * back to the parent. Example with only display="X" and name="n" buffered: state 0 finds
         * display, moves to 3 and stores X. State 3 finds no magnification and moves to 6. State 6
         * finds name, moves to 9 and stores n. States 9 through 27 each find nothing and step
         * ahead by 3. State 30 then reverts to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // continue re-enters the switch with the updated state, so one call can advance
            // through many states. break leaves the switch and falls to the superclass handler
            // below.
            while (true) {
                switch (state) {
                    case  0 :
                        // getAttribute returns a negative index when the attribute is not
                        // buffered. eatAttribute removes it from the context, so the same
                        // attribute is not consumed twice.
                        attIdx = context.getAttribute("", "display");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            // The state advances before the value is stored, so the machine has
                            // already moved past display even if storing the value reports a
                            // conversion error.
                            state = 3;
                            eatText9($value$);
                            continue;
                        }
                        // Display is optional: when it is absent the machine skips to
                        // magnification without storing anything, leaving _Display null.
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "magnification");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value$);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // Name is the only attribute with no skip transition. When it is missing,
                        // the switch breaks out instead of advancing to state 9.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value$);
                            continue;
                        }
                        // Leaving the switch here passes the unexpected situation to
                        // super.enterElement. No field is set and the state stays at 6.
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "openToPage");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3($value$);
                            continue;
                        }
                        state = 12;
                        continue;
                    // Case 15 appears in the source before case 12, but switch order has no
                    // effect. The sequence still runs 12 (packageInitialDocument) and then 15
                    // (packageUIPane), because each case names its successor explicitly.
                    case  15 :
                        attIdx = context.getAttribute("", "packageUIPane");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 18;
                            eatText6($value$);
                            continue;
                        }
                        state = 18;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "packageInitialDocument");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1($value$);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  18 :
                        attIdx = context.getAttribute("", "pageLayout");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 21;
                            eatText4($value$);
                            continue;
                        }
                        state = 21;
                        continue;
                    case  21 :
                        attIdx = context.getAttribute("", "show");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 24;
                            eatText8($value$);
                            continue;
                        }
                        state = 24;
                        continue;
                    case  24 :
                        attIdx = context.getAttribute("", "userInterfaceOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 27;
                            eatText7($value$);
                            continue;
                        }
                        state = 27;
                        continue;
                    case  27 :
                        attIdx = context.getAttribute("", "windowOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 30;
                            eatText10($value$);
                            continue;
                        }
                        state = 30;
                        continue;
                    case  30 :
                        // Every attribute position has been passed, so this element's handler is
                        // finished and the parent takes over the same start-element event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only through a break, which in this method comes only from state 6 (name
                // missing) or from a state with no case here.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        /**
         * Each eatText method stores one attribute's raw string into the enclosing object. Text1
         * is packageInitialDocument, 2 name, 3 openToPage, 4 pageLayout, 5 magnification, 6
         * packageUIPane, 7 userInterfaceOptions, 8 show, 9 display and 10 windowOptions. The
         * numbering does not follow the attribute order, so match on the field written, not on the
         * number.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // The value is stored unchanged, with no trimming or validation. Any exception is
                // routed to handleParseConversionException instead of escaping.
                InitialViewProfileTypeImpl.this._PackageInitialDocument = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                // Whatever is stored here is what serializeAttributes later writes unconditionally
                // for name.
                InitialViewProfileTypeImpl.this._Name = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._OpenToPage = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._PageLayout = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._Magnification = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._PackageUIPane = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._UserInterfaceOptions = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._Show = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._Display = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        private void eatText10(final String value)
            throws SAXException
        {
            try {
                InitialViewProfileTypeImpl.this._WindowOptions = value;
            } catch (Exception e) {
                super.handleParseConversionException(e);
            }
        }
        
        /**
         * Mirrors enterElement. Attributes still waiting in the context are drained in order
         * before the end-element event is handed to the parent, so an element whose attributes all
         * arrived buffered is fully parsed by the time it closes.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "display");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText9($value$);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "magnification");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value$);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value$);
                            continue;
                        }
                        // As in enterElement, a missing name stops the sweep at state 6 and defers
                        // to super.leaveElement.
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "openToPage");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3($value$);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  15 :
                        attIdx = context.getAttribute("", "packageUIPane");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 18;
                            eatText6($value$);
                            continue;
                        }
                        state = 18;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "packageInitialDocument");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1($value$);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  18 :
                        attIdx = context.getAttribute("", "pageLayout");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 21;
                            eatText4($value$);
                            continue;
                        }
                        state = 21;
                        continue;
                    case  21 :
                        attIdx = context.getAttribute("", "show");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 24;
                            eatText8($value$);
                            continue;
                        }
                        state = 24;
                        continue;
                    case  24 :
                        attIdx = context.getAttribute("", "userInterfaceOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 27;
                            eatText7($value$);
                            continue;
                        }
                        state = 27;
                        continue;
                    case  27 :
                        attIdx = context.getAttribute("", "windowOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 30;
                            eatText10($value$);
                            continue;
                        }
                        state = 30;
                        continue;
                    case  30 :
                        // Reached only after all ten attribute positions have been passed; the end
                        // event is then forwarded to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Handles the route where attributes arrive as separate events. A match moves from base
         * state s to s+1, where handleText expects the value. A non-match at an optional attribute
         * skips ahead by 3 and retries. Example: at state 9, the start of show steps 9, 12, 15, 18
         * and 21, matches there, and sets state 22.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // == compares String references, so a match needs the very same instances
                        // as these literals. Java string literals are interned, so interned names
                        // from the caller will match.
                        if (("display" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("magnification" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        // If the attribute at state 6 is not name, the machine cannot skip name.
                        // Control falls to super.enterAttribute, so an attribute that arrives
                        // before name is not stored by this switch.
                        break;
                    case  9 :
                        if (("openToPage" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  15 :
                        if (("packageUIPane" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18 :
                        if (("pageLayout" == ___local)&&("" == ___uri)) {
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  12 :
                        if (("packageInitialDocument" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  21 :
                        if (("show" == ___local)&&("" == ___uri)) {
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    case  24 :
                        if (("userInterfaceOptions" == ___local)&&("" == ___uri)) {
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue;
                    case  27 :
                        if (("windowOptions" == ___local)&&("" == ___uri)) {
                            state = 28;
                            return ;
                        }
                        state = 30;
                        continue;
                    case  30 :
                        // At state 30 every known attribute has been passed, so any further
                        // attribute start is passed to the parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Two kinds of state meet here. Base states (0, 3, 6 …) drain buffered attributes just as
         * enterElement does. States s+2 (2, 5, 8 … 29) expect the end of the attribute whose text
         * was just read; a matching end advances to the next base state s+3 and returns.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "display");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText9($value$);
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 2 is reached only after handleText stored the display value. A
                    // matching end moves to 3, so the next event starts checking magnification.
                    case  2 :
                        if (("display" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // An end event for a different attribute leaves the state unchanged and
                        // defers to super.leaveAttribute.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "magnification");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value$);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("magnification" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value$);
                            continue;
                        }
                        break;
                    // Finishing name moves to 9. This is the only way past the required name
                    // position when name arrives as events.
                    case  8 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "openToPage");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 12;
                            eatText3($value$);
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("openToPage" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "packageUIPane");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 18;
                            eatText6($value$);
                            continue;
                        }
                        state = 18;
                        continue;
                    case  17 :
                        if (("packageUIPane" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "pageLayout");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 21;
                            eatText4($value$);
                            continue;
                        }
                        state = 21;
                        continue;
                    case  20 :
                        if (("pageLayout" == ___local)&&("" == ___uri)) {
                            state = 21;
                            return ;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "packageInitialDocument");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 15;
                            eatText1($value$);
                            continue;
                        }
                        state = 15;
                        continue;
                    case  14 :
                        if (("packageInitialDocument" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  21 :
                        attIdx = context.getAttribute("", "show");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 24;
                            eatText8($value$);
                            continue;
                        }
                        state = 24;
                        continue;
                    case  23 :
                        if (("show" == ___local)&&("" == ___uri)) {
                            state = 24;
                            return ;
                        }
                        break;
                    case  24 :
                        attIdx = context.getAttribute("", "userInterfaceOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 27;
                            eatText7($value$);
                            continue;
                        }
                        state = 27;
                        continue;
                    case  26 :
                        if (("userInterfaceOptions" == ___local)&&("" == ___uri)) {
                            state = 27;
                            return ;
                        }
                        break;
                    case  27 :
                        attIdx = context.getAttribute("", "windowOptions");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 30;
                            eatText10($value$);
                            continue;
                        }
                        state = 30;
                        continue;
                    case  29 :
                        if (("windowOptions" == ___local)&&("" == ___uri)) {
                            state = 30;
                            return ;
                        }
                        // A mismatched end for windowOptions stays at 29 and goes to the
                        // superclass, like the other s+2 cases.
                        break;
                    case  30 :
                        // At state 30 the attribute end belongs to an enclosing element, so it is
                        // forwarded upward.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Text arriving in a waiting state s+1 (1, 4, 7 … 28) is the value of the attribute just
         * entered. It is stored, the state becomes s+2, and the method returns to wait for the
         * attribute end. Base states first drain buffered attributes as the other handlers do.
         * Example: at state 22, text "X" sets state 23 and _Show to "X".
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "display");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 3;
                                eatText9($value$);
                                continue;
                            }
                            state = 3;
                            continue;
                        // The text passed in, not an attribute from the context, is the value
                        // here, because display was opened through enterAttribute.
                        case  1 :
                            state = 2;
                            eatText9(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "magnification");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 6;
                                eatText5($value$);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText5(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2($value$);
                                continue;
                            }
                            // Unlike the other handlers, a missing name here returns quietly
                            // instead of calling the superclass. The state stays at 6 and the text
                            // is dropped.
                            return ;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "openToPage");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 12;
                                eatText3($value$);
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatText3(value);
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "packageUIPane");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 18;
                                eatText6($value$);
                                continue;
                            }
                            state = 18;
                            continue;
                        case  16 :
                            state = 17;
                            eatText6(value);
                            return ;
                        case  18 :
                            attIdx = context.getAttribute("", "pageLayout");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 21;
                                eatText4($value$);
                                continue;
                            }
                            state = 21;
                            continue;
                        case  21 :
                            attIdx = context.getAttribute("", "show");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 24;
                                eatText8($value$);
                                continue;
                            }
                            state = 24;
                            continue;
                        case  24 :
                            attIdx = context.getAttribute("", "userInterfaceOptions");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 27;
                                eatText7($value$);
                                continue;
                            }
                            state = 27;
                            continue;
                        case  12 :
                            attIdx = context.getAttribute("", "packageInitialDocument");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 15;
                                eatText1($value$);
                                continue;
                            }
                            state = 15;
                            continue;
                        case  22 :
                            state = 23;
                            eatText8(value);
                            return ;
                        case  25 :
                            state = 26;
                            eatText7(value);
                            return ;
                        case  28 :
                            state = 29;
                            eatText10(value);
                            return ;
                        case  27 :
                            attIdx = context.getAttribute("", "windowOptions");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 30;
                                eatText10($value$);
                                continue;
                            }
                            state = 30;
                            continue;
                        case  30 :
                            // Text after all attributes belongs to the parent context, so it is
                            // forwarded with the value intact.
                            revertToParentFromText(value);
                            return ;
                        case  13 :
                            state = 14;
                            eatText1(value);
                            return ;
                        case  19 :
                            state = 20;
                            eatText4(value);
                            return ;
                        // States with no case here, such as the s+2 states, discard the text and
                        // keep the state unchanged.
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are caught. They are reported together with the offending
                // text, while SAXExceptions from the calls above pass through to the caller.
                super.handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
}
