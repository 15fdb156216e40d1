/*
 * Holds the access, result and source attribute strings of a document-info element and converts
 * them between XML attributes and fields. Values arrive through the setters or through the nested
 * Unmarshaller. That state machine is driven by event callbacks from the unmarshalling context,
 * reads access, result and source in that order, and writes straight into the outer object's
 * fields. serializeAttributes writes them back in the same order. The isSet/unset pairs treat null
 * as absent, and createRawValidator builds its validator declaration from a grammar cached in one
 * static field shared by every instance.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.DocInfoType;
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

public class DocInfoTypeImpl extends Node implements DocInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means unset; serializeAttributes starts the result and source attributes whether or not
     * their fields are null, and only access is skipped when null.
     */
    protected String _Result;
    protected String _Access;
    protected String _Source;

    public String getResult() {
        return _Result;
    }

    public void setResult(String value) {
        _Result = value;
    }

    /**
     * Only null counts as unset, so an empty string reports true here.
     */
    public boolean isSetResult() {
        return (_Result!= null);
    }

    /**
     * Resetting to null makes isSetResult return false and leaves the attribute with no value on
     * the next serialization.
     */
    public void unsetResult() {
        _Result = null;
    }

    public String getAccess() {
        return _Access;
    }

    public void setAccess(String value) {
        _Access = value;
    }

    public boolean isSetAccess() {
        return (_Access!= null);
    }

    public void unsetAccess() {
        _Access = null;
    }

    public String getSource() {
        return _Source;
    }

    public void setSource(String value) {
        _Source = value;
    }

    public boolean isSetSource() {
        return (_Source!= null);
    }

    public void unsetSource() {
        _Source = null;
    }

    /**
     * Each call builds a new handler whose eatText methods write into this instance's fields, so
     * parsing fills the object that created the handler.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DocInfoTypeImpl.Unmarshaller(context);
    }

    /**
     * The element has no child content, so the body writes nothing and all data goes out through
     * serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException {
    }

    /**
     * Attributes go out in the order access, result, source, the same order the Unmarshaller
     * states expect them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        // Access is the only optional attribute, so when it is null no access attribute is started
        // at all.
        if (_Access != null) {
            context.startAttribute("", "access");
            try {
                context.text(_Access, "Access");
            } catch (Exception e) {
                // A conversion failure is reported through Util and execution continues, so
                // endAttribute below still runs and every startAttribute stays paired with an end.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "result");
        try {
            context.text(_Result, "Result");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "source");
        try {
            context.text(_Source, "Source");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * All three attributes use the empty namespace URI, so there are no namespace URIs to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException {
    }

    /**
     * Reports the model interface this class implements, as opposed to the implementation class
     * itself.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.DocInfoType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call and stored in the static field, so later
        // calls on any instance reuse it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        // Every call returns a new declaration object, but all of them wrap the same cached
        // grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine reading the optional "access" attribute followed by the
     * "result" and "source" attributes; state 9 hands control back to the parent.
     * Names are compared by identity since the unmarshalling context interns them.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing at a given state; for example, startState 3 skips the
         * optional access step and expects result first.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the unmarshalling framework the outer object that this handler is filling.
         */
        public Object owner() {
            return DocInfoTypeImpl.this;
        }

        /**
         * A start tag inside this element first drains any attributes still waiting in the
         * context. For example, in state 0 with access and result present but source missing, the
         * loop eats access (0 to 3) and result (3 to 6), then finds no source, breaks out of the
         * switch and hands the event to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            int ___idx;
            LOOP:
            do {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is not in the context's pending
                        // list.
                        ___idx = context.getAttribute("", "access");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            // The state moves past access before the value is stored, so the loop
                            // continues at the result step even if storing reports an error.
                            state = 3;
                            eatText3(v);
                            continue LOOP;
                        }
                        // Access is optional, so its absence moves on to the result step without
                        // any error.
                        state = 3;
                        continue LOOP;
                    case  3 :
                        ___idx = context.getAttribute("", "result");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 6;
                            eatText1(v);
                            continue LOOP;
                        }
                        // Result is required, so when it is missing no later state can be reached
                        // and the event goes to the superclass handler.
                        break;
                    case  6 :
                        ___idx = context.getAttribute("", "source");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 9;
                            eatText2(v);
                            continue LOOP;
                        }
                        break;
                    case  9 :
                        // In state 9 all three attributes have been read, so the event is passed
                        // back to the parent handler. The return skips the superclass call below.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break LOOP;
            } while (true);
        }

        /**
         * The attribute is a plain string, so the value is stored as is. Any runtime exception is
         * passed to handleParseConversionException instead of escaping.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _Result = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value) throws SAXException {
            try {
                _Source = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value) throws SAXException {
            try {
                _Access = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute-draining steps as enterElement, so an element with attributes
         * and no content reaches state 9 on its end tag and then returns control to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int ___idx;
            LOOP:
            do {
                switch (state) {
                    case  0 :
                        ___idx = context.getAttribute("", "access");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 3;
                            eatText3(v);
                            continue LOOP;
                        }
                        state = 3;
                        continue LOOP;
                    case  3 :
                        ___idx = context.getAttribute("", "result");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 6;
                            eatText1(v);
                            continue LOOP;
                        }
                        break;
                    case  6 :
                        ___idx = context.getAttribute("", "source");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 9;
                            eatText2(v);
                            continue LOOP;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break LOOP;
            } while (true);
        }

        /**
         * This is the attribute-event path, as opposed to draining the context's pending list. The
         * expected attribute name moves state 0 to 1, 3 to 4 and 6 to 7, and handleText then
         * receives that attribute's value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            LOOP:
            do {
                switch (state) {
                    case  0 :
                        if (("access" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // If the attribute at state 0 is not access, access is taken as absent and
                        // the same name is tested again as result in state 3.
                        state = 3;
                        continue LOOP;
                    case  3 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break LOOP;
            } while (true);
        }

        /**
         * The closing states 2, 5 and 8 advance to 3, 6 and 9 when the matching attribute ends. A
         * full access attribute goes enterAttribute 0 to 1, handleText 1 to 2, then leaveAttribute
         * 2 to 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int ___idx;
            LOOP:
            do {
                switch (state) {
                    case  0 :
                        ___idx = context.getAttribute("", "access");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 3;
                            eatText3(v);
                            continue LOOP;
                        }
                        state = 3;
                        continue LOOP;
                    // State 2 is reached only after handleText has stored the access value.
                    case  2 :
                        if (("access" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        ___idx = context.getAttribute("", "result");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 6;
                            eatText1(v);
                            continue LOOP;
                        }
                        break;
                    case  5 :
                        if (("result" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        ___idx = context.getAttribute("", "source");
                        if (___idx>= 0) {
                            String v = context.eatAttribute(___idx);
                            state = 9;
                            eatText2(v);
                            continue LOOP;
                        }
                        break;
                    case  8 :
                        if (("source" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break LOOP;
            } while (true);
        }

        /**
         * States 1, 4 and 7 take the text as the value of the attribute just entered. States 3 and
         * 6 first try the pending list and otherwise return without error. In states 2, 5 and 8 no
         * case matches, so the loop breaks and the text is ignored.
         */
        public void handleText(String value)
            throws SAXException {
            try {
                int ___idx;
                LOOP:
                do {
                    switch (state) {
                        case  0 :
                            ___idx = context.getAttribute("", "access");
                            if (___idx>= 0) {
                                String v = context.eatAttribute(___idx);
                                state = 3;
                                eatText3(v);
                                continue LOOP;
                            }
                            state = 3;
                            continue LOOP;
                        case  1 :
                            state = 2;
                            // Storing happens after the state change, so a failure reported by
                            // eatText3 still leaves the handler waiting for leaveAttribute in
                            // state 2.
                            eatText3(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        case  3 :
                            ___idx = context.getAttribute("", "result");
                            if (___idx>= 0) {
                                String v = context.eatAttribute(___idx);
                                state = 6;
                                eatText1(v);
                                continue LOOP;
                            }
                            return ;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        case  6 :
                            ___idx = context.getAttribute("", "source");
                            if (___idx>= 0) {
                                String v = context.eatAttribute(___idx);
                                state = 9;
                                eatText2(v);
                                continue LOOP;
                            }
                            return ;
                        case  9 :
                            // Text that arrives after all three attributes belongs to the parent,
                            // so it is passed back to the parent handler.
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime exceptions from any step are reported together with the text that caused
                // them, instead of escaping the callback.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Public static reference to the JAXBVersion class, declared alongside the bound class.
     */
    public final static Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    /**
     * Stays null until the first createRawValidator call fills it, and is then shared by every
     * instance.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.adobe.internal.ddxm.model.DocInfoType.class);
    }

}
