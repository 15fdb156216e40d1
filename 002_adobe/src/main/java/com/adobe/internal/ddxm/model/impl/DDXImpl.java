/*
 * Binds the root element of a DDX document to an object and back, reusing DDXTypeImpl's content
 * model for everything inside that element. Serialization opens the element, lets the superclass
 * write namespaces, attributes and content in the order the XMLSerializer requires, then closes
 * it. Unmarshalling runs through the inner Unmarshaller, a state machine driven by SAX-style
 * events. It claims the start tag, hands all inner content to a DDXTypeImpl unmarshaller that
 * fills this same object, consumes the end tag, and then returns control to its parent handler.
 * Validation builds an MSV document declaration from a grammar cached in a static field.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.DDX;
import com.adobe.internal.ddxm.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallableObject;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingContext;
import com.adobe.internal.ddxm.model.impl.runtime.UnmarshallingEventHandler;
import com.adobe.internal.ddxm.model.impl.runtime.ValidatableObject;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializable;
import com.adobe.internal.ddxm.model.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the {@link DDX} interface.
 */
public class DDXImpl
    extends DDXTypeImpl
    implements DDX, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar shared by all instances of this class; it is created on the first createRawValidator
     * call and kept for later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * This namespace URI and the local name below form the element name reported to the runtime;
     * the unmarshaller's state machine compares incoming events against the same pair of strings.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "";
    }

    /**
     * Each call yields a fresh handler owned by this object, so one handler serves one occurrence
     * of the element.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DDXImpl.Unmarshaller(context);
    }

    /**
     * Order matters: namespace declarations must be closed with endNamespaceDecls before
     * attributes are written, and endAttributes must come before any child content. The superclass
     * methods are called explicitly because this class overrides serializeURIs and
     * serializeAttributes with empty bodies.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * A call from outside writes nothing here; the attributes inherited from DDXTypeImpl are
     * written only inside serializeBody, once this element's start tag is open.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {

    }

    /**
     * Likewise, a call from outside adds no namespace URIs; serializeBody writes the inherited
     * ones right after startElement.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {

    }

    /**
     * Reports DDX, not DDXImpl or DDXTypeImpl, as the interface this object implements.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.DDX.class);
    }

    /**
     * The first call deserializes the grammar and stores it in schemaFragment; later calls reuse
     * it. Every call still returns a new REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for this element's start tag. In 1 the handler is inside the element, and
     * any event is passed to a DDXTypeImpl unmarshaller that returns here in state 2. State 2
     * waits for the matching end tag. In 3 the element is done and every further event goes back
     * to the parent handler. Events that fit no state go to the superclass methods.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine partway through; for example, startState 2 makes the
         * handler expect only the end tag.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is always the enclosing DDXImpl, including for the DDXTypeImpl
         * unmarshallers spawned below, since they are created as inner instances of that same
         * object.
         */
        public Object owner() {
            return DDXImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        // Only the expected name and namespace move the handler to state 1. The
                        // attributes pushed here stay on the context until leaveElement pops them
                        // in state 2.
                        if (("" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // Each recognized child name and the fallback after the list do the same
                        // thing. They spawn a DDXTypeImpl unmarshaller, forward this start-tag
                        // event to it, and ask it to return in state 2. A Bookmarks child and an
                        // unlisted child therefore take the same path; the list filters nothing.
                        if (("About" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Bookmarks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Comments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("DocumentInformation" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("DocumentText" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("FileAttachments" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("FilenameEncoding" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("InitialViewProfile" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Links" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Metadata" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("PackageFiles" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("PasswordAccessProfile" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("PasswordEncryptionProfile" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("PDFsFromBookmarks" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("StyleProfile" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    // Once the element is closed, a new start tag belongs to the parent, so the
                    // event is handed back to it.
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Reached from state 0 when the name or namespace does not match, and from state 2,
            // where no start tag is expected.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    // An end tag in state 1 means the element has no content. A DDXTypeImpl
                    // handler is still spawned and given the event, and the end tag is then
                    // checked in state 2 once that handler returns.
                    case  1 :
                        spawnHandlerFromLeaveElement((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only this element's own end tag closes it; the pop balances the push
                        // made when the start tag was accepted in state 0.
                        if (("" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Reached from state 0, and from state 2 when the end tag does not match.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 1, attribute events open the content handler just as elements do; in states 0
         * and 2 they go to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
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
                    spawnHandlerFromLeaveAttribute((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In state 1, text starts the content handler, and in state 3 it goes to the parent. In
         * states 0 and 2 the switch matches nothing, so the text is dropped without a superclass
         * call.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((DDXTypeImpl)DDXImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Unchecked exceptions from spawning or reverting are handed to the base handler
                // together with the text, rather than propagating to the SAX caller.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
