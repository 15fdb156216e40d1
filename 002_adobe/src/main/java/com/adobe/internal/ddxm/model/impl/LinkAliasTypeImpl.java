/*
 * Collects the text content of an XML element as a list of strings; the element has no attributes.
 * The Unmarshaller appends each text event to the list through eatText1, and serializeBody writes
 * the entries back out as text in list order. _getContent creates the list lazily. The isSet/unset
 * pair tracks whether the content counts as set by the list's modified flag, not by its size.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.LinkAliasType;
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
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LinkAliasTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements com.adobe.internal.ddxm.model.LinkAliasType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until first reached through _getContent; every reader below treats null as an empty
     * list.
     */
    protected ListImpl _Content;
    public static final Class version = JAXBVersion.class;

        private static final Class PRIMARY_INTERFACE_CLASS() {
        return LinkAliasType.class;
    }

    /**
     * Single point of lazy creation, so getContent and the Unmarshaller share one backing list.
     */
    protected ListImpl _getContent() {
        if (_Content == null) {
            _Content = new ListImpl(new ArrayList());
        }
        return _Content;
    }

    /**
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List getContent() {
        return _getContent();
    }

    public boolean isSetContent() {
        // A list that was never created counts as unset. A created one is set exactly when its
        // modified flag is true, whatever its size.
        return (_Content == null)?false:_Content.isModified();
    }

    public void unsetContent() {
        // Clears the entries and resets the modified flag, so isSetContent returns false again;
        // the list object itself is kept.
        if (_Content!= null) {
            _Content.clear();
            _Content.setModified(false);
        }
    }


    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.adobe.internal.ddxm.model.impl.LinkAliasTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            // idx is advanced inside the get call, before conversion, so a failed entry is skipped
            // and the loop still ends. Example: entries "x" and "y" are written as two consecutive
            // text calls, "x" then "y".
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    context.text(((String) _Content.get(idx++)), "Content");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            // Writes nothing: the loop only steps the index past each entry, since the content has
            // no attributes.
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    idx += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int len = (_Content == null)?0 :_Content.size();
            while (idx!= len) {
                try {
                    idx += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    public Class getPrimaryInterface() {
        return LinkAliasType.class;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Two states: 0 before any text, 1 after the first text. Any element or attribute event in
     * state 0 moves to state 1 and retries. In state 1 the event is handed back to the parent, so
     * any event other than text ends this handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Starting at state 1 sends the first event other than text straight back to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return LinkAliasTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Reaching state 1 this way leaves the list untouched, so an element with
                        // no text keeps _Content null and isSetContent false.
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Each handleText call appends one entry. Text split across two calls, say "ab"
            // delivered as "a" and "b", yields two entries "a" and "b" rather than "ab".
            try {
                do {
                    switch (state) {
                        case  1 :
                            state = 1;
                            eatText1(value);
                            // In state 1 the loop is left after storing, so further text keeps
                            // appending while the state stays 1.
                            break;
                        case  0 :
                            state = 1;
                            eatText1(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Goes through _getContent so the list is created on the first text; any exception
                // is routed to handleParseConversionException.
                _getContent().add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
