/*
 * Holds a permissions setting as raw strings: a MasterPassword child element plus four optional
 * attributes, copy, screenReading, print and edit, and moves them to and from XML through the JAXB
 * runtime interfaces it implements. A null field means unset. The four attribute getters then
 * return a default value, while the isSet methods report false. serializeAttributes and
 * serializeBody write only what the fields hold. createUnmarshaller returns an inner state machine
 * that writes straight into the same fields as parse events arrive, checking the attributes in the
 * fixed order copy, edit, print, screenReading, then reading MasterPassword text before handing
 * control back to its parent handler. createRawValidator builds one schema grammar that all
 * instances share.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PermissionsType;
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

public class PermissionsTypeImpl extends Node implements PermissionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Raw text of the MasterPassword element. Unlike the attribute fields, its getter supplies no
     * default, so an unset value reads back as null.
     */
    protected String _MasterPassword;
    /**
     * Raw copy attribute value. Null means the attribute is absent, so getCopy falls back to its
     * default and serializeAttributes leaves the attribute out.
     */
    protected String _Copy;
    /**
     * Raw screenReading attribute value, with the same null-means-absent rule as the other
     * attribute fields.
     */
    protected String _ScreenReading;
    /**
     * Raw print attribute value. While null, getPrint reports "HighResolution".
     */
    protected String _Print;
    /**
     * Raw edit attribute value. While null, getEdit reports "All".
     */
    protected String _Edit;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by every instance, built on the first createRawValidator call and reused by
     * later calls.
     */
    private static Grammar schemaFragment;
    /**
     * Returns PermissionsType.class, the same value that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (PermissionsType.class);
    }

    /**
     * Get the 'MasterPassword' property.
     */
    public String getMasterPassword() {
        return _MasterPassword;
    }

    /**
     * Set the 'MasterPassword' property.
     */
    public void setMasterPassword(String value) {
        _MasterPassword = value;
    }

    /**
     * Check if 'MasterPassword' is set.
     */
    public boolean isSetMasterPassword() {
        // Tests the raw field, so it distinguishes an explicit value from the fallback the other
        // getters would supply.
        return (_MasterPassword!= null);
    }

    /**
     * Unset the 'MasterPassword' property.
     */
    public void unsetMasterPassword() {
        _MasterPassword = null;
    }

    /**
     * Get the 'copy' property.
     */
    public String getCopy() {
        // A null field reports "Yes". isSetCopy still returns false in that case, which is how
        // callers tell an explicit "Yes" from the default.
        if (_Copy == null) {
            return "Yes";
        } else {
            return _Copy;
        }
    }

    /**
     * Set the 'copy' property.
     */
    public void setCopy(String value) {
        // Passing null has the same effect as unsetCopy, since null is the only marker of absence.
        _Copy = value;
    }

    /**
     * Check if 'copy' is set.
     */
    public boolean isSetCopy() {
        return (_Copy!= null);
    }

    /**
     * Unset the 'copy' property.
     */
    public void unsetCopy() {
        _Copy = null;
    }

    /**
     * Get the 'screenReading' property.
     */
    public String getScreenReading() {
        // Same fallback rule as getCopy: an unset screenReading reads as "Yes".
        if (_ScreenReading == null) {
            return "Yes";
        } else {
            return _ScreenReading;
        }
    }

    /**
     * Set the 'screenReading' property.
     */
    public void setScreenReading(String value) {
        _ScreenReading = value;
    }

    /**
     * Check if 'screenReading' is set.
     */
    public boolean isSetScreenReading() {
        return (_ScreenReading!= null);
    }

    /**
     * Unset the 'screenReading' property.
     */
    public void unsetScreenReading() {
        _ScreenReading = null;
    }

    /**
     * Get the 'print' property.
     */
    public String getPrint() {
        // Example: after unsetPrint, getPrint returns "HighResolution", isSetPrint returns false,
        // and no print attribute is serialized. After setPrint("HighResolution"), the attribute is
        // written out explicitly.
        if (_Print == null) {
            return "HighResolution";
        } else {
            return _Print;
        }
    }

    /**
     * Set the 'print' property.
     */
    public void setPrint(String value) {
        _Print = value;
    }

    /**
     * Check if 'print' is set.
     */
    public boolean isSetPrint() {
        return (_Print!= null);
    }

    /**
     * Unset the 'print' property.
     */
    public void unsetPrint() {
        _Print = null;
    }

    /**
     * Get the 'edit' property.
     */
    public String getEdit() {
        // An unset edit reads as "All". Only the raw field decides whether the attribute is
        // serialized.
        if (_Edit == null) {
            return "All";
        } else {
            return _Edit;
        }
    }

    /**
     * Set the 'edit' property.
     */
    public void setEdit(String value) {
        _Edit = value;
    }

    /**
     * Check if 'edit' is set.
     */
    public boolean isSetEdit() {
        return (_Edit!= null);
    }

    /**
     * Unset the 'edit' property.
     */
    public void unsetEdit() {
        _Edit = null;
    }

    /**
     * Create the event handler that unmarshals this object from its XML representation.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call creates a new handler bound to this instance, so parsed values land directly
        // in this object's fields rather than in a copy.
        return new PermissionsTypeImpl.Unmarshaller(context);
    }

    /**
     * Serialize the body properties of the 'com.adobe.internal.ddxm.model.impl.PermissionsTypeImpl' object.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The element uses the empty namespace URI, which is the URI the unmarshaller checks for.
        // It has no attributes or namespace declarations, so both are closed immediately before
        // the text is written.
        context.startElement("", "MasterPassword");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The value goes out as the raw string with no formatting step.
            context.text(_MasterPassword, "MasterPassword");
        } catch (Exception e) {
            // A failure while writing the text goes to Util.handlePrintConversionException instead
            // of escaping this method directly.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Serialize the attribute properties of the 'com.adobe.internal.ddxm.model.impl.PermissionsTypeImpl' object. 
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Each attribute is written only when its field is non-null. Example: with only
        // setEdit("None") called, the output carries just edit="None". Reading it back leaves the
        // other three fields null, so their getters return the defaults.
        if (_Copy!= null) {
            context.startAttribute("", "copy");
            try {
                context.text(_Copy, "Copy");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Attributes are emitted in the order copy, edit, print, screenReading, which is the order
        // the unmarshaller checks them.
        if (_Edit!= null) {
            context.startAttribute("", "edit");
            try {
                context.text(_Edit, "Edit");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Print!= null) {
            context.startAttribute("", "print");
            try {
                context.text(_Print, "Print");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ScreenReading!= null) {
            context.startAttribute("", "screenReading");
            try {
                context.text(_ScreenReading, "ScreenReading");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Serialize the URI properties of the 'com.adobe.internal.ddxm.model.impl.PermissionsTypeImpl' object.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the Class object that represents the primary interface implemented by this content-interface
     */
    public Class getPrimaryInterface() {
        return (PermissionsType.class);
    }

    /**
     * The grammar is deserialized from the embedded literal only while the static field is null.
     * Every call still returns a new REDocumentDeclaration wrapping the shared grammar, so each
     * caller gets its own declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""
            ));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine: states 0-12 read the optional attributes copy, edit, print
     * and screenReading, states 13-14 the MasterPassword element, state 15 hands
     * control back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and the state-table string to the base handler, which holds the state
         * field used by every event method below.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller resume the machine at a chosen state. this(context) runs first, so the
         * base setup finishes before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object whose fields these handlers fill.
         */
        public Object owner() {
            return PermissionsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Loops until some state returns or rejects the event. States 0, 3, 6 and 9 never
            // return on their own: each takes its attribute from the context when present and
            // always advances, so one call can pass through all four. Example: with only edit
            // present, 0 finds no copy and moves to 3, 3 eats edit and moves to 6, 6 and 9 find
            // nothing, and state 12 then accepts MasterPassword.
            outer:
            while (true) {
                switch (state) {
                    case  12 :
                        // The names are compared by reference, so a match needs the exact string
                        // instances of these literals, as with interned names.
                        if (("MasterPassword" == ___local)&&("" == ___uri)) {
                            // The element's attributes are pushed here and popped in leaveElement
                            // state 14, so the two calls must stay paired.
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "edit");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 6;
                            // state is set to 6 before eatEdit runs, so the machine has already
                            // advanced even if the conversion handler reports a problem.
                            eatEdit(s);
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case  15 :
                        // State 15 means this content is complete, so the event belongs to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "copy");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatCopy(s);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "screenReading");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 12;
                            eatScreenReading(s);
                            continue outer;
                        } else {
                            state = 12;
                            continue outer;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "print");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 9;
                            ePrint(s);
                            continue outer;
                        } else {
                            state = 9;
                            continue outer;
                        }
                }
                // Any event that no state consumed, such as a different element in state 12 or any
                // element in states 13 and 14, reaches the superclass here.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the raw string without conversion. It serves both attributes eaten from the
         * context and text delivered in state 1, and any exception goes to
         * handleParseConversionException.
         */
        private void eatCopy(String value)
            throws SAXException
        {
            try {
                _Copy = ((String ) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatScreenReading(String value)
            throws SAXException
        {
            try {
                _ScreenReading = ((String ) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatCopy, but for the print field. Called from state 6 with an eaten attribute
         * and from state 7 with attribute text.
         */
        private void ePrint(String value)
            throws SAXException
        {
            try {
                _Print = ((String ) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatEdit(String value)
            throws SAXException
        {
            try {
                _Edit = ((String ) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Repeats the attribute-skipping prefix of enterElement, because an end tag can arrive
         * while the machine still sits in a check state. Example: leaving in state 0 with no
         * attributes walks 0, 3, 6, 9 to 12, which has no case here, so the event goes to the
         * superclass.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  14 :
                        if (("MasterPassword" == ___local)&&("" == ___uri)) {
                            // Balances the pushAttributes from state 12. State 15 then makes the
                            // next event go back to the parent.
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "edit");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 6;
                            eatEdit(s);
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "copy");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatCopy(s);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "screenReading");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 12;
                            eatScreenReading(s);
                            continue outer;
                        } else {
                            state = 12;
                            continue outer;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "print");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 9;
                            ePrint(s);
                            continue outer;
                        } else {
                            state = 9;
                            continue outer;
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events instead of being read from the
         * context. In a check state, a matching name moves to its value state (1, 4, 7 or 10).
         * Otherwise the attribute is treated as absent and the next check is tried with the same
         * event.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  3 :
                        if (("edit" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // A different name means edit is absent, so the same event is tested
                        // against print in state 6.
                        state = 6;
                        continue outer;
                    case  0 :
                        if (("copy" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        if (("screenReading" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue outer;
                    case  6 :
                        if (("print" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                }
                break;
            }
            // Example: an unknown attribute in state 0 falls through 3, 6 and 9 to 12. State 12
            // has no case here, so the event reaches the superclass.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute opened in enterAttribute. States 2, 5, 8 and 11 each accept only
         * the end of their own attribute and advance to the next check state, so copy leads on to
         * edit, and so on.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "edit");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 6;
                            eatEdit(s);
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case  8 :
                        // The print value was already stored in state 7. Leaving the attribute
                        // moves on to the screenReading check.
                        if (("print" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "copy");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 3;
                            eatCopy(s);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  5 :
                        if (("edit" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("screenReading" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  2 :
                        // Closing copy leads to state 3, so the edit check runs next.
                        if (("copy" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "screenReading");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 12;
                            eatScreenReading(s);
                            continue outer;
                        } else {
                            state = 12;
                            continue outer;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "print");
                        if (attIdx >= 0) {
                            final String s = context.eatAttribute(attIdx);
                            state = 9;
                            ePrint(s);
                            continue outer;
                        } else {
                            state = 9;
                            continue outer;
                        }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is the value of an attribute opened in enterAttribute (states 1, 4, 7, 10) or the
         * MasterPassword content (state 13). In the check states it first skips ahead like the
         * other handlers.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // The text is taken in one call, and state 14 then waits only for the end
                        // tag.
                        case  13 :
                            state = 14;
                            eatMasterPassword(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "edit");
                            if (attIdx >= 0) {
                                final String s = context.eatAttribute(attIdx);
                                state = 6;
                                eatEdit(s);
                                continue outer;
                            } else {
                                state = 6;
                                continue outer;
                            }
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "copy");
                            if (attIdx >= 0) {
                                final String s = context.eatAttribute(attIdx);
                                state = 3;
                                eatCopy(s);
                                continue outer;
                            } else {
                                state = 3;
                                continue outer;
                            }
                        case  1 :
                            state = 2;
                            eatCopy(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatEdit(value);
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "screenReading");
                            if (attIdx >= 0) {
                                final String s = context.eatAttribute(attIdx);
                                state = 12;
                                eatScreenReading(s);
                                continue outer;
                            } else {
                                state = 12;
                                continue outer;
                            }
                        case  6 :
                            attIdx = context.getAttribute("", "print");
                            if (attIdx >= 0) {
                                final String s = context.eatAttribute(attIdx);
                                state = 9;
                                ePrint(s);
                                continue outer;
                            } else {
                                state = 9;
                                continue outer;
                            }
                        case  10 :
                            state = 11;
                            eatScreenReading(value);
                            return ;
                        case  7 :
                            state = 8;
                            ePrint(value);
                            return ;
                    }
                    // Text in a state with no case, such as 12 or 14, is dropped silently, because
                    // this handler never calls the superclass.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported together with the offending
                // text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Fills the element field with the text as received, and routes exceptions to
         * handleParseConversionException like the attribute setters.
         */
        private void eatMasterPassword(String value)
            throws SAXException
        {
            try {
                _MasterPassword = ((String ) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
