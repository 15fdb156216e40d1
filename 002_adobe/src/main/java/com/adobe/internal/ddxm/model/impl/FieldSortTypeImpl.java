/*
 * Holds a sort key made of a name and an optional ascending flag, and moves it between XML
 * attributes and Java fields. The setters and the nested Unmarshaller write the same fields, and
 * has_Ascending records whether the flag was ever supplied, so the flag can fall back to true when
 * absent. The Unmarshaller runs a small state machine over SAX-style events, reading "ascending"
 * before "name" and then handing control back to its parent handler. serializeAttributes writes
 * the fields back out as attributes, and createRawValidator supplies a schema-based validator for
 * the same content.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Implementation of com.adobe.internal.ddxm.model.FieldSortType.
    
public class FieldSortTypeImpl extends com.adobe.internal.ddxm.ddx.Node implements com.adobe.internal.ddxm.model.FieldSortType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

        /**
         * Only meaningful while has_Ascending is true; unsetAscending leaves the old value here,
         * but isAscending stops reading it.
         */
        protected boolean _Ascending;
    /**
     * Presence flag for the ascending attribute: setAscending and successful parsing in eatText1
     * set it, and unsetAscending clears it. It also decides whether serializeAttributes emits the
     * attribute.
     */
    protected boolean has_Ascending;
    /**
     * Null means the name is not set; there is no separate presence flag as there is for
     * ascending.
     */
    protected String _Name;
    
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);
    
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() { return (com.adobe.internal.ddxm.model.FieldSortType.class); }
    
        public boolean isAscending() {
        // When the flag was never set, the literal "true" is parsed instead, so an element without
        // an ascending attribute reads as ascending.
        if(!has_Ascending) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        } else
            return _Ascending;
    }
    
    /**
     * Marks the flag present, so even setAscending(true) makes the attribute appear on
     * serialization, unlike the unset default.
     */
    public void setAscending(boolean value) {
        this._Ascending  = value;
        has_Ascending = true;
    }
    
    public boolean isSetAscending() {
        return has_Ascending;
    }
    
    
    /**
     * After this call isAscending returns the default true, whatever _Ascending still holds.
     */
    public void unsetAscending() {
        has_Ascending = false;
    }
        public java.lang.String getName() {
        return _Name;
    }
    
    /**
     * Passing null has the same effect as unsetName, because isSetName only tests for null.
     */
    public void setName(java.lang.String value) {
        _Name  = value;
    }
    
    public boolean isSetName() {
        return (_Name!= null);
    }
    
    
    public void unsetName() {
        _Name = null;
    }

    
    /**
     * Each call returns a fresh handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.FieldSortTypeImpl.Unmarshaller(context);
    }
    
    
    /**
     * Both fields are carried as attributes, so the element has no body content to write.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        
    }
    
    /**
     * Attributes are written in the order ascending, then name, which is the order the
     * Unmarshaller looks for them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // An unset flag writes nothing rather than the default, so a round trip keeps the
        // difference between absent and explicitly true.
        if(has_Ascending) {
            // serialize attribute
            context.startAttribute("", "ascending");
            try {
                // printBoolean yields "true" or "false"; any exception goes to the shared
                // print-conversion handler together with this object.
                context.text(DatatypeConverter.printBoolean(_Ascending), "Ascending");
            } catch (java.lang.Exception e) {
                com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            // end of attribute
            context.endAttribute();
        }
        // Unlike ascending, name is written on every call, whether or not it is set.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            com.adobe.internal.ddxm.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        // end of attribute
        context.endAttribute();
    }
    
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        
    }
    
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.FieldSortType.class);
    }
    
    /**
     * The grammar is deserialized once into the static field and shared by all instances; each
     * call then wraps it in a new declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "" +
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    /**
     * Lazily filled cache, shared across every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    
    /**
     * Inner class, so its eat methods write the enclosing object's fields directly. In state 0 it
     * looks for ascending, and states 1 and 2 are inside that attribute before and after its text.
     * In state 3 it looks for name, and states 4 and 5 do the same for name. State 6 means both
     * are done and control returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }
        
        /**
         * Lets a caller resume parsing at a given state instead of at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public java.lang.Object owner() {
            return (com.adobe.internal.ddxm.model.impl.FieldSortTypeImpl.this);
        }
        
        /**
         * Attributes arrive attached to the start tag, so before reacting to a child element this
         * loop pulls them out of the context in order. Example: for a start tag with only
         * name="x", state 0 finds no ascending and moves to 3. State 3 consumes name and moves to
         * 6, and state 6 passes the child element back to the parent handler.
         */
        public void enterElement(
            String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            attribLoop: while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is absent; since it is optional,
                        // the state still advances to 3.
                        attIdx = context.getAttribute("", "ascending");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            // The state changes before eatText1 runs, so the loop continues at 3
                            // even when a conversion failure is handled and eatText1 returns.
                            state  = 3;
                            eatText1(___valueStr);
                            continue attribLoop;
                        }
                        state  = 3;
                        continue attribLoop;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            state  = 6;
                            eatText2(___valueStr);
                            continue attribLoop;
                        }
                        // A missing name leaves the state at 3 and falls through to the
                        // superclass's default handling of the event.
                        break;
                    case  6 :
                        // Both attributes are consumed, so the event belongs to the enclosing
                        // content and is replayed on the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }
        
        private void eatText1(String value)
            throws SAXException
        {
            try {
                
                // Whitespace is collapsed first, so a value like " true " parses as true; if
                // parsing throws, neither field changes.
                _Ascending  = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Ascending  = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }
        
        private void eatText2(String value)
            throws SAXException
        {
            try {
                
                // The name keeps its whitespace exactly as given, unlike the boolean.
                _Name  = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }
        
        /**
         * Runs the same attribute-draining steps as enterElement. An empty element with just
         * name="x" therefore still fills the fields before its end tag returns control to the
         * parent.
         */
        public void leaveElement(
            String __uri, String __local, String __qname)
            throws SAXException
        {
            int attIdx;
            attribLoop: while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "ascending");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            state  = 3;
                            eatText1(___valueStr);
                            continue attribLoop;
                        }
                        state  = 3;
                        continue attribLoop;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            state  = 6;
                            eatText2(___valueStr);
                            continue attribLoop;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(__uri, __local, __qname);
                        return;
                }
                super.leaveElement(__uri, __local, __qname);
                return;
            }
        }
        
        /**
         * Used when attributes are delivered as separate events. A matching name moves into
         * waiting state 1 or 4, so the next handleText call supplies the value, and an absent
         * ascending is skipped by moving to 3.
         */
        public void enterAttribute(String __uri, String __local, String __qname)
            throws SAXException
        {
            attributeLoop: while (true) {
                switch (state) {
                    case  0 :
                        if (("ascending" == __local)&&("" == __uri)) {
                            state  = 1;
                            return ;
                        }
                        state  = 3;
                        continue attributeLoop;
                    case  3 :
                        if (("name" == __local)&&("" == __uri)) {
                            state  = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromEnterAttribute(__uri, __local, __qname);
                        return;
                }
                super.enterAttribute(__uri, __local, __qname);
                return;
            }
        }
        
        /**
         * Closes an attribute event: state 2 or 5 advances to 3 or 6 only when the attribute being
         * left is the one that was entered. States 0 and 3 fall back to draining from the context
         * as the other handlers do.
         */
        public void leaveAttribute(String __uri, String __local, String __qname)
            throws SAXException
        {
            int attIdx;
            attributeLoop: while (true) {
                switch (state) {
                    case  2 :
                        if (("ascending" == __local)&&("" == __uri)) {
                            state  = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "ascending");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            state  = 3;
                            eatText1(___valueStr);
                            continue attributeLoop;
                        }
                        state  = 3;
                        continue attributeLoop;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String ___valueStr = context.eatAttribute(attIdx);
                            state  = 6;
                            eatText2(___valueStr);
                            continue attributeLoop;
                        }
                        break;
                    case  5 :
                        if (("name" == __local)&&("" == __uri)) {
                            state  = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(__uri, __local, __qname);
                        return;
                }
                super.leaveAttribute(__uri, __local, __qname);
                return;
            }
        }
        
        /**
         * Text in state 1 or 4 is the value of the attribute just entered and is parsed into the
         * matching field. Example: enterAttribute for name sets state 4, handleText("x") stores
         * "x" and sets 5, and leaveAttribute then moves to 6.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                dataLoop: while (true) {
                    switch (state) {
                        case  1 :
                            state  = 2;
                            eatText1(value);
                            return ;
                        case  4 :
                            state  = 5;
                            eatText2(value);
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "ascending");
                            if (attIdx >= 0) {
                                String ___valueStr = context.eatAttribute(attIdx);
                                state  = 3;
                                eatText1(___valueStr);
                                continue dataLoop;
                            }
                            state  = 3;
                            continue dataLoop;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String ___valueStr = context.eatAttribute(attIdx);
                                state  = 6;
                                eatText2(___valueStr);
                                continue dataLoop;
                            }
                            // With no name attribute in state 3, the text is dropped here rather
                            // than handed to the superclass.
                            return ;
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling the text is reported together with that text
                // instead of propagating raw.
                handleUnexpectedTextException(value, e);
            }
        }
        
    }

}
