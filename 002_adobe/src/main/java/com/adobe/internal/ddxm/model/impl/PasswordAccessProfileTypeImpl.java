/*
 * Holds a password access profile as two strings, a name and a password, and converts it to and
 * from XML. Serialization writes the name as a "name" attribute and the password as the text of a
 * child "Password" element, with no namespace. Unmarshalling is driven by SAX events fed to the
 * inner Unmarshaller. Its integer state moves from 0 (looking for the name attribute) through 3
 * (expecting the Password element) to 6 (done), and it writes directly into the outer object's
 * fields. The name must be consumed before the Password element is accepted, and from state 6 on
 * every event is handed back to the parent handler.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PasswordAccessProfileType;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.Util;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PasswordAccessProfileTypeImpl extends Node implements PasswordAccessProfileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * A null value means unset: isSetPassword tests for null, and unsetPassword stores null.
     */
    protected String _Password;
    protected String _Name;
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Static, so one grammar is shared by every instance; createRawValidator builds it on its
     * first call and reuses it afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.PasswordAccessProfileType.class);
    }

    public String getPassword() {
        return _Password;
    }

    /**
     * Passing null here has the same effect as unsetPassword.
     */
    public void setPassword(String value) {
        _Password = value;
    }

    public boolean isSetPassword() {
        return (this._Password!= null);
    }

    public void unsetPassword() {
        _Password = null;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (this._Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PasswordAccessProfileTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag carries no namespace declarations or attributes, so both lists are closed
        // at once before the text is written.
        context.startElement("", "Password");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _Password), "Password");
        } catch (Exception e) {
            // A failure while printing the password is reported here, and execution still reaches
            // endElement, so the element is always closed.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Name and password go to different places: the name is an attribute written here, while
        // serializeBody writes the password as element content.
        context.startAttribute("", "name");
        try {
            context.text(((String) _Name), "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Both names are in the empty namespace, so there are no URIs to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    @Override
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.PasswordAccessProfileType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Built lazily and cached; later calls only wrap the cached grammar in a new document
        // declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // SAX-driven state machine: reads the "name" attribute, then the "Password" element text
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * This lets a caller resume parsing at a given state. The delegated constructor runs
         * first, so the state assigned here overrides whatever it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PasswordAccessProfileTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            TODO:
            while (true) {
                switch (state) {
                    default:
                        break TODO;
                    case  0 :
                        // If the name attribute is still pending in the context, it is consumed
                        // here instead of waiting for attribute events. The same check appears in
                        // each event method that handles state 0.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String tmp = context.eatAttribute(attIdx);
                            state  = 3;
                            eatText1(tmp);
                            // This re-runs the current event in state 3. For example,
                            // enterElement("Password") arriving with name pending goes 0 → 3 in
                            // the first pass, then 3 → 4 in the second.
                            continue;
                        }
                        break TODO;
                    case  3 :
                        if (("Password" == ___local)&&("" == ___uri)) {
                            // Makes the Password element's attributes current. They are popped
                            // again when the matching leaveElement arrives in state 5.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break TODO;
                    case  6 :
                        // Parsing of this object is finished, so the event is passed back to the
                        // parent handler to process.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
            // Reached whenever the current state does not match the event. The superclass handler
            // then deals with the element that did not fit.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Stores the raw attribute text with no conversion. Any exception is routed
                // through the context's parse-conversion handler.
                _Name = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TODO:
            while (true) {
                switch (state) {
                    default:
                        break TODO;
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String tmp = context.eatAttribute(attIdx);
                            state  = 3;
                            eatText1(tmp);
                            continue;
                        }
                        break TODO;
                    case  5 :
                        if (("Password" == ___local)&&("" == ___uri)) {
                            // Balances the push made in enterElement when it moved from state 3 to
                            // 4.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break TODO;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            TODO:
            switch (state) {
                default:
                    break TODO;
                case  0 :
                    // This is the event-based path for the attribute. It enters state 1, the text
                    // event then stores the value and moves to 2, and leaveAttribute moves on to
                    // 3.
                    if (("name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break TODO;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TODO:
            while (true) {
                switch (state) {
                    default:
                        break TODO;
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String tmp = context.eatAttribute(attIdx);
                            state  = 3;
                            eatText1(tmp);
                            continue;
                        }
                        break TODO;
                    case  2 :
                        // Ends the name attribute read through events, so the Password element may
                        // now follow.
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break TODO;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                TODO:
                while (true) {
                    switch (state) {
                        // Text arriving in states 2, 3 or 5, or in state 0 without a pending name,
                        // leaves the loop without storing anything.
                        default:
                            break TODO;
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String tmp = context.eatAttribute(attIdx);
                                state  = 3;
                                eatText1(tmp);
                                continue;
                            }
                            break TODO;
                        // Text that arrives inside the name attribute becomes _Name.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        // Text inside the Password element becomes _Password, and the state then
                        // waits for that element to close.
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures from any branch above, including revert and store, are reported
                // together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // As with the name, the text is stored exactly as received; conversion errors go
                // to the shared handler.
                _Password = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
