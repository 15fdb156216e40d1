/*
 * Maps an XML element that has an optional styleReference attribute and a sequence of PDF,
 * TargetLocale, Schema, DisplayOrder and SortOrder child elements to Java objects, and writes
 * those objects back out. PackageTypeImpl keeps the attribute as a String and keeps the children,
 * in document order, in one mixed list; each nested Impl class wraps one child element around an
 * inherited base type. Every class pairs three serializer hooks (namespace URIs, attributes, body)
 * with an inner Unmarshaller, whose integer state advances as the UnmarshallingContext feeds it
 * element, attribute and text events. Parsing a package reads styleReference first, then spawns a
 * child handler for each recognised element and appends the finished child to the shared list; any
 * other content hands control back to the parent handler. Each class also caches its own
 * validation grammar in a static field for createRawValidator.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.PackageType;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The object for the package element itself. It extends Node and implements the runtime
 * interfaces, so one instance can be unmarshalled, serialized and validated. Its inner
 * Unmarshaller fills its two properties, and its three serialize methods read them back.
 */
public class PackageTypeImpl
        extends Node
        implements PackageType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Value of the styleReference attribute. Null means the attribute is absent; in that case
     * serializeAttributes writes nothing for it and isSetStyleReference reports false.
     */
    protected String _StyleReference;
    /**
     * Child objects in the order they were read or added. The field stays null until
     * _getPDFOrTargetLocaleOrSchema first creates it. The serialize methods read the field
     * directly and treat null as an empty list instead of creating one.
     */
    protected ListImpl _PDFOrTargetLocaleOrSchema;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by every instance of this class. The first createRawValidator call that finds
     * it null fills it, and later calls reuse it.
     */
    private static Grammar schemaFragment;
    /**
     * Private static accessor for the interface this class implements. getPrimaryInterface returns
     * the same class, but through its own class literal rather than by calling this method.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PackageType.class;
    }

    public String getStyleReference() {
        return _StyleReference;
    }

    /**
     * Sets the value of the StyleReference property.
     * 
     */
    public void setStyleReference(String value) {
        _StyleReference = value;
    }

    /**
     * Any non-null value counts as set. unsetStyleReference restores the null that turns this back
     * to false.
     */
    public boolean isSetStyleReference() {
        return (_StyleReference != null);
    }

    public void unsetStyleReference() {
        _StyleReference = null;
    }

    /**
     * Creates the backing list lazily, so objects that never get children carry no list. The
     * public getter and the Unmarshaller both add children through this method, so the field is
     * never null when either of them adds.
     */
    protected ListImpl _getPDFOrTargetLocaleOrSchema() {
        if (_PDFOrTargetLocaleOrSchema == null) {
            // Wraps a new ArrayList in ListImpl. ListImpl supplies the modified flag that
            // isSetPDFOrTargetLocaleOrSchema reads and unsetPDFOrTargetLocaleOrSchema resets.
            _PDFOrTargetLocaleOrSchema = new ListImpl(new ArrayList<Object>());
        }
        return _PDFOrTargetLocaleOrSchema;
    }

    /**
     * Gets the value of the PDFOrTargetLocaleOrSchema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the PDFOrTargetLocaleOrSchema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPDFOrTargetLocaleOrSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.adobe.internal.ddxm.model.PackageType.PDF
     * PackageType.PDF} {@link com.adobe.internal.ddxm.model.PackageType.Schema
     * PackageType.Schema} {@link
     * com.adobe.internal.ddxm.model.PackageType.DisplayOrder
     * PackageType.DisplayOrder} {@link com.adobe.internal.ddxm.model.PackageType.SortOrder
     * PackageType.SortOrder} {@link
     * com.adobe.internal.ddxm.model.PackageType.TargetLocale
     * PackageType.TargetLocale }
     * 
     * 
     */
    public List getPDFOrTargetLocaleOrSchema() {
        // Delegates to the lazy accessor. As a side effect, calling this getter creates the
        // backing list even if the caller never adds anything.
        return _getPDFOrTargetLocaleOrSchema();
    }

    public boolean isSetPDFOrTargetLocaleOrSchema() {
        // Returns false while the list has never been created. Once the list exists, the answer
        // comes from the list's modified flag, not from counting its entries.
        return ((_PDFOrTargetLocaleOrSchema == null) ? false : _PDFOrTargetLocaleOrSchema.isModified());
    }

    public void unsetPDFOrTargetLocaleOrSchema() {
        if (_PDFOrTargetLocaleOrSchema != null) {
            // Clearing first and resetting the flag second leaves isSetPDFOrTargetLocaleOrSchema
            // false afterwards, whatever clear does to the flag. The same list object is kept, so
            // a list a caller got earlier from the getter now shows as empty.
            _PDFOrTargetLocaleOrSchema.clear();
            _PDFOrTargetLocaleOrSchema.setModified(false);
        }
    }

    /**
     * Each call builds a new handler tied to this instance through the inner-class outer
     * reference, so parsed values go straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PackageTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the children. No start or end tag is emitted here, so the enclosing element has
     * to be open on the serializer already when this runs.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            // Reads the size without calling the lazy accessor, so serializing never creates an
            // empty list as a side effect. A null field gives len 0.
            int len = ((_PDFOrTargetLocaleOrSchema == null)? 0 :_PDFOrTargetLocaleOrSchema.size());
            // Number of children handled per outer pass. With ra fixed at 1, the nested loops
            // amount to one plain walk from index 0 to len.
            int ra = 1;
            do {
                // The exit test sits at the top of every pass, so an empty or null list writes
                // nothing: idx and len are both 0 and the loop breaks before the list is touched.
                if ((idx == len)) {
                    break;
                }
                // The inner loop also stops as soon as idx reaches len. Example with three
                // children: pass one writes index 0, pass two index 1, pass three index 2; then
                // idx is 3, equal to len, and the next pass breaks.
                for (int i = ra; ((i > 0)&&(idx!= len)); --i) {
                    // Each entry must implement JAXBObject, or the cast throws ClassCastException
                    // and serialization stops part way. The property name is passed to the
                    // serializer together with each child.
                    context.childAsBody(((JAXBObject) _PDFOrTargetLocaleOrSchema.get(idx++)), "PDFOrTargetLocaleOrSchema");
                }
            } while (true);
        }
    }

    /**
     * Adds attributes to the enclosing element while its start tag is still open. styleReference
     * is written first, then each child in list order may add attributes to that same element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int len = ((_PDFOrTargetLocaleOrSchema == null)? 0 :_PDFOrTargetLocaleOrSchema.size());
            // The attribute is written only when the field is non-null, which matches
            // isSetStyleReference.
            if (_StyleReference!= null) {
                ((XMLSerializer)context).startAttribute("", "styleReference");
                try {
                    ((XMLSerializer)context).text(_StyleReference, "StyleReference");
                } catch (Exception e) {
                    // A failure while writing the text value goes to Util, together with this
                    // object and the serializer, instead of leaving the try block. If Util returns
                    // normally, the following endAttribute still closes the attribute.
                    Util.handlePrintConversionException(this, e, context);
                }
                ((XMLSerializer)context).endAttribute();
            }
            // Same one-child-per-pass walk as serializeBody. The five nested Impl classes in this
            // class have empty serializeAttributes methods, so for those children this loop adds
            // nothing.
            int ra = 1;
            do {
                if ((idx == len)) {
                    break;
                }
                for (int i = ra; ((i > 0)&&(idx!= len)); --i) {
                    // The JAXBObject cast applies here too. An entry of another type throws before
                    // any of the later children get their turn.
                    context.childAsAttributes(((JAXBObject) _PDFOrTargetLocaleOrSchema.get(idx++)), "PDFOrTargetLocaleOrSchema");
                }
            } while (true);
        }
    }

    /**
     * Lets each child declare namespace URIs before attributes are written. The walk mirrors
     * serializeBody. The nested Impl classes leave their own serializeURIs empty, so for them this
     * loop has no visible effect.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int len = ((_PDFOrTargetLocaleOrSchema == null)? 0 :_PDFOrTargetLocaleOrSchema.size());
            int ra = 1;
            do {
                if ((idx == len)) {
                    break;
                }
                for (int i = ra; ((i > 0)&&(idx!= len)); --i) {
                    context.childAsURIs(((JAXBObject) _PDFOrTargetLocaleOrSchema.get(idx++)), "PDFOrTargetLocaleOrSchema");
                }
            } while (true);
        }
    }

    /**
     * Names the interface that callers should treat this object as. It is the same class that
     * PRIMARY_INTERFACE_CLASS returns.
     */
    public Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.PackageType.class);
    }

    /**
     * The grammar is deserialized only while the static cache is null. Later calls reuse the
     * cached grammar and wrap it in a new REDocumentDeclaration on each call, so every caller gets
     * its own declaration object over one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handler that fills this PackageTypeImpl from parse events. States: 0 is the start; 1 means
     * the styleReference attribute has begun; 2 means its text has been stored; 3 means the
     * attribute phase is over and a first child may start; 4 accepts further children or, for
     * anything else, returns control to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Passes the context and a fixed string to AbstractUnmarshallingEventHandlerImpl. That
         * base class declares the state field this class switches on, because the field is not
         * declared here.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume the machine at a chosen state. The normal constructor runs first,
         * and then its starting state is overwritten with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Returns the outer object into which this handler stores the parsed attribute and
         * children.
         */
        public Object owner() {
            return PackageTypeImpl.this;
        }

        /**
         * Start tags arrive here. Each case either consumes the event and returns, or changes
         * state and loops with continue, so the same start tag is examined again in the new state.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (this.state) {
                    // States without a case here, namely 1, 2 and any other value, leave the start
                    // tag to the base class.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // A start tag in state 0 means no separate attribute event came first.
                    // styleReference is read from the context now, before the child element itself
                    // is looked at.
                    case  0 :
                        {
                            // getAttribute returns a non-negative index when the context holds the
                            // attribute and a negative number when it does not.
                            int idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                // Fetches the attribute's value at that index from the context,
                                // for storing below.
                                String v = context.eatAttribute(idx);
                                // The state moves to 3 before eatText1 runs, so the machine is
                                // already past the attribute phase when the value is stored. If
                                // conversion then fails, the state still reads 3.
                                this.state = 3;
                                eatText1(v);
                            } else {
                                // Without the attribute, the field is left as it was and the
                                // machine simply moves on to the child phase.
                                this.state = 3;
                            }
                            // Sends the same start tag round again, now in state 3, whether or not
                            // styleReference was present.
                            continue;
                        }
                    // Slot for the first child. Names are compared with ==, which tests object
                    // identity, so a match needs the context to pass the very same String
                    // instances as these literals, as interned names are.
                    case  3 :
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            // A PDFImpl is created to handle this start tag, and 4 is given as the
                            // state to return to when it finishes. The new object is appended at
                            // once, so list order follows document order.
                            _getPDFOrTargetLocaleOrSchema().add(((PDFImpl) spawnChildFromEnterElement((PDFImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            // TargetLocale children follow the same spawn-and-append pattern, with
                            // the same return state 4.
                            _getPDFOrTargetLocaleOrSchema().add(((TargetLocaleImpl) spawnChildFromEnterElement((TargetLocaleImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("Schema" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((SchemaImpl) spawnChildFromEnterElement((SchemaImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        // DisplayOrder, Schema and SortOrder are handled identically. Only the
                        // Impl class passed to spawnChildFromEnterElement differs.
                        if (("DisplayOrder" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((DisplayOrderImpl) spawnChildFromEnterElement((DisplayOrderImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("SortOrder" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((SortOrderImpl) spawnChildFromEnterElement((SortOrderImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        // A start tag that none of the five child types accepts moves to state 4,
                        // where the same names are tested again before the event is given up.
                        this.state = 4;
                        continue;
                    // Reached after each child returns. Any number of the five child elements may
                    // follow in any order: for example PDF, Schema, PDF gives a three-entry list
                    // in that order.
                    case  4 :
                        if (("PDF" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((PDFImpl) spawnChildFromEnterElement((PDFImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("TargetLocale" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((TargetLocaleImpl) spawnChildFromEnterElement((TargetLocaleImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("Schema" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((SchemaImpl) spawnChildFromEnterElement((SchemaImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("DisplayOrder" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((DisplayOrderImpl) spawnChildFromEnterElement((DisplayOrderImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        if (("SortOrder" == ___local)&&("" == ___uri)) {
                            _getPDFOrTargetLocaleOrSchema().add(((SortOrderImpl) spawnChildFromEnterElement((SortOrderImpl.class),4,___uri,___local,___qname,__atts)));
                            return;
                        }
                        // Any other start tag ends this object. The event goes back to the parent
                        // handler, which interprets it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            } while (true);
        }

        /**
         * Stores the styleReference text as received. The UnmarshallingEventHandler callbacks
         * reach it from states 0 and 1.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Any exception raised while storing the value goes to
                // handleParseConversionException instead of escaping eatText1.
                _StyleReference = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags arrive here. As in enterElement, each case either returns or changes state and
         * loops.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (this.state) {
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    // An end tag in state 0 means the element ended without child content.
                    // styleReference is read exactly as in enterElement, and the state moves to 3.
                    case  0 :
                        {
                            int idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                String v = context.eatAttribute(idx);
                                this.state = 3;
                                eatText1(v);
                            } else {
                                this.state = 3;
                            }
                            continue;
                        }
                    // No child is coming now, so the machine steps to 4 and loops to hand the end
                    // tag on.
                    case  3 :
                        this.state = 4;
                        continue;
                    // In state 4 the end tag belongs to the parent, which takes over. For an empty
                    // element the path is 0, 3, 4 and then the parent.
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        /**
         * Start of an attribute event. In state 0, a styleReference attribute moves the machine to
         * 1, where handleText expects the attribute's value next.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (this.state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            this.state = 1;
                            return;
                        } else {
                            // Any other attribute ends the attribute phase for this object. The
                            // machine moves to 3, then to 4, and the attribute is handed to the
                            // parent.
                            this.state = 3;
                        }
                        continue;
                    // With no attribute phase left here, state 3 steps to 4 so that the parent
                    // receives the event.
                    case  3 :
                        this.state = 4;
                        continue;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        /**
         * End of an attribute event. State 2, reached after the styleReference text, closes the
         * attribute and moves to 3. Cases that do not match fall out of the loop to the base
         * class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (this.state) {
                    // Same styleReference lookup as in the other callbacks, so the attribute is
                    // picked up whichever kind of event comes first.
                    case  0 :
                        {
                            int idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                String v = context.eatAttribute(idx);
                                this.state = 3;
                                eatText1(v);
                            } else {
                                this.state = 3;
                            }
                            continue;
                        }
                    // Only the end of styleReference is accepted here. Any other name breaks out
                    // and is left to the base class.
                    case  2 :
                        if (("styleReference" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return;
                        }
                        break;
                    // If the element has already passed its attribute phase, stepping to 4 passes
                    // the end of the attribute to the parent.
                    case  3 :
                        this.state = 4;
                        continue;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                break;
            } while (true);
            // Reached from an unmatched case 2 and from states with no case of their own, such as
            // 1.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text events. In state 1 the text is the styleReference value; the other cases either
         * move on or hand the text to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (this.state) {
                        // In states without a case, such as 2, the text is dropped without error.
                        default:
                            return;
                        case  0 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    String v = context.eatAttribute(idx);
                                    this.state = 3;
                                    eatText1(v);
                                    // After the attribute is read, the text is examined again in
                                    // state 3, then in 4, and finally goes to the parent.
                                    continue;
                                } else {
                                    this.state = 3;
                                }
                                continue;
                            }
                        case  3 :
                            this.state = 4;
                            continue;
                        case  4 :
                            revertToParentFromText(value);
                            return;
                        // This break leaves the switch, and the break after the switch leaves the
                        // loop, so control reaches the storage step below.
                        case  1 :
                            break;
                    }
                    break;
                } while (true);
                // The state becomes 2 before the value is stored, so leaveAttribute can close the
                // attribute even if eatText1 reports a conversion problem.
                this.state = 2;
                eatText1(value);
            } catch (RuntimeException e) {
                // A RuntimeException from any branch, including one thrown by the parent while
                // handling the text, goes to handleUnexpectedTextException together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One PDF child. It extends PDFSource for its content and adds the element wrapper, the fixed
     * element name and the parse handler it needs in order to sit in the package list.
     */
    public static class PDFImpl
        extends PDFSource
        implements PackageType.PDF, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar cache for this class only. It is separate from the outer class's field of the
         * same name, because each nested class declares its own static field.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PackageType.PDF.class;
        }

        /**
         * RIElement hook that gives the namespace URI of the element this object stands for. It is
         * paired with the local name below and must agree with the URI tests in the Unmarshaller.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Local name that serializeBody writes and that state 0 of the Unmarshaller expects.
         */
        public String ____jaxb_ri____getLocalName() {
            return "PDF";
        }

        /**
         * A new handler on each call, tied to this object through the inner-class reference.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PDFImpl.Unmarshaller(context);
        }

        /**
         * Produces the whole PDF element itself: it opens the tag, lets the inherited methods
         * declare URIs, then write attributes, then write content, and closes the tag. The order
         * matters: URIs come before endNamespaceDecls, attributes before endAttributes, and body
         * before endElement.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "PDF");
            // The super calls go to PDFSource's implementations, not to the empty overrides below,
            // so PDFSource's own data fills the element.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, because this class writes its attributes inside its own element in serializeBody.
         * When the outer object's serializeAttributes walk reaches a PDF child, nothing is added
         * to the outer element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            ;
        }

        /**
         * Also empty, so the outer serializeURIs walk adds nothing for this child.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Handler for one PDF element. State 0 waits for the PDF start tag; 1 is inside it; 2
         * follows a spawned handler that has taken the content; 3 means the PDF end tag has been
         * seen and the next event belongs to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            public Object owner() {
                return PDFImpl.this;
            }

            /**
             * Start tags. State 0 accepts only the PDF tag itself, and state 1 routes everything
             * found inside it.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            if (("PDF" == ___local)&&("" == ___uri)) {
                                // Saves this element's attributes on the context so that state 1
                                // can look them up. popAttributes in leaveElement state 2 undoes
                                // this, so each push here has to be matched there.
                                context.pushAttributes(__atts, false);
                                this.state = 1;
                                return;
                            }
                            // A different tag in state 0 breaks out to the base class at the end
                            // of the method.
                            break;
                        // First event inside the element. Known attributes are checked one by one
                        // in a fixed order. The first one found is consumed, and the same event is
                        // then sent again to whichever handler the context reports as current.
                        case  1 :
                            {
                                // This order of attribute names is repeated in leaveElement,
                                // leaveAttribute and handleText, so all four entry points consume
                                // the attributes the same way. Changing it in one place and not
                                // the others would make the result depend on the kind of event.
                                int idx = context.getAttribute("", "access");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "baseDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "bookmarkTitle");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "layerLabel");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "matchMode");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "pages");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "required");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "select");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "sortLocale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "sortOrder");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "source");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "sourceMatch");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // Once no listed attribute remains, the start tag goes to a new
                                // PDFImpl.Unmarshaller, and this handler resumes in state 2. Every
                                // name test below spawns in exactly the same way as the fallback
                                // at the end, so the result does not depend on which name matched.
                                if (("" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Background" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("BleedBox" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Bookmarks" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Comments" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("FileAttachments" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Footer" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Header" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("LinkAlias" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Links" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoBackgrounds" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoBookmarks" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoComments" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoFileAttachments" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoFooters" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoForms" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoHeaders" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoJavaScripts" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoLinks" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoPackage" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoPackageFiles" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoPageLabels" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoThumbnails" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("NoWatermarks" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Package" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PackageFiles" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageLabel" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageMargins" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageOverlay" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageRotation" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageSize" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("PageUnderlay" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("TargetLocale" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Transform" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("TrimBox" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                if (("Watermark" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // Fallback for names not listed: the same spawn call with the same
                                // return state 2.
                                super.spawnHandlerFromEnterElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return;
                            }
                        // After the PDF end tag, a further start tag belongs to a sibling or to
                        // the parent, which takes over.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    // Reached only when state 0 sees a tag other than PDF.
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags. State 1 consumes any remaining attributes as enterElement does, and state
             * 2 accepts the PDF end tag.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        // States without a case, such as 0, leave the end tag to the base class.
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "access");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "baseDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "bookmarkTitle");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "layerLabel");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "matchMode");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "pages");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "required");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "select");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "sortLocale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "sortOrder");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "source");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "sourceMatch");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                // An end tag with no listed attribute left still goes to a new
                                // handler that returns to state 2. The PDF end tag can then be
                                // accepted in state 2.
                                super.spawnHandlerFromLeaveElement((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                        // The closing PDF tag pops the attributes pushed in state 0 and moves to
                        // 3, marking this object complete.
                        case  2 :
                            if (("PDF" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                this.state = 3;
                                return;
                            }
                            // Any other end tag in state 2 breaks out to the base class.
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1, every attribute event goes to a new handler that returns to state 2. The
             * listed names and the fallback call the same method with the same arguments. States 0
             * and 2 go to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            if (("access" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("baseDocument" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("bookmarkTitle" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("layerLabel" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("matchMode" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("pages" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("required" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("select" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("sortLocale" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("sortOrder" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("source" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("sourceMatch" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            // Fallback for an attribute that is not listed, identical to the named
                            // branches above.
                            super.spawnHandlerFromEnterAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        // Once the element is complete, attribute events belong to the parent.
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                } while (true);
            }

            /**
             * No loop here: no case changes the state and sends the event round again.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Consumes the remaining attributes in the same order as enterElement, before
                    // a new handler takes the event.
                    case  1 :
                        {
                            int idx = context.getAttribute("", "access");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "baseDocument");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "bookmarkTitle");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "layerLabel");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "matchMode");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "pages");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "required");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "select");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "sortLocale");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "sortOrder");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "source");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "sourceMatch");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            // With no listed attribute left, the end of the attribute goes to a
                            // new handler that returns to state 2.
                            super.spawnHandlerFromLeaveAttribute((new PDFImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        }
                    // After completion, the parent receives the event.
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }

            /**
             * Text is handled the same way: remaining attributes first, then a new handler. In
             * states 0 and 2 the text is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (this.state) {
                        default:
                            return;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "access");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "baseDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "bookmarkTitle");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "layerLabel");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "matchMode");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "pages");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "required");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "select");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "sortLocale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "sortOrder");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "source");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "sourceMatch");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                // Text with no listed attribute left is given to a new handler,
                                // and this one resumes in state 2.
                                super.spawnHandlerFromText((new PDFImpl.Unmarshaller(context)), 2, value);
                                return;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from the forwarded text call or from a spawned handler
                    // goes to handleUnexpectedTextException instead of propagating.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Interface that callers should treat a PDF child as, and the same class that
         * PRIMARY_INTERFACE_CLASS returns.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PackageType.PDF.class);
        }

        /**
         * Lazily fills this class's own grammar cache and returns a new declaration over it on
         * each call, like the outer class.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

    }

    /**
     * One Schema child. It extends the packages Schema base type and adds the Schema element
     * wrapper and a handler that recognises the initialDocument, styleReference and view
     * attributes and Field children.
     */
    public static class SchemaImpl
        extends com.adobe.internal.ddxm.ddx.packages.Schema
        implements PackageType.Schema, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar for Schema children only. It is filled on the first createRawValidator call that
         * finds it null.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PackageType.Schema.class;
        }

        /**
         * Namespace half of the element name and must agree with the URI tests in this class's
         * Unmarshaller.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Local name written by serializeBody and matched in state 0 and state 2 of the
         * Unmarshaller.
         */
        public String ____jaxb_ri____getLocalName() {
            return "Schema";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SchemaImpl.Unmarshaller(context);
        }

        /**
         * Writes the complete Schema element in the serializer's required order: namespace
         * declarations, then attributes, then content, each through the inherited Schema
         * implementation.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Schema");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, because attributes go inside this element in serializeBody. The outer package
         * element receives none from a Schema child.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            ;
        }

        /**
         * Empty as well, so the outer URI walk adds nothing for Schema children.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Handler for one Schema element, with the same four states as the PDF handler: 0 waiting
         * for the tag, 1 inside, 2 after spawned content, 3 complete.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * Same constructor pattern as the other handlers: context and a fixed string go to the
             * base class.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Allows resuming at a given state; startState replaces the initial one after the
             * normal constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            /**
             * The Schema object that the spawned handlers and attribute consumption populate.
             */
            public Object owner() {
                return SchemaImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            // Only a Schema start tag is accepted in state 0. Its attributes are
                            // pushed for state 1, and leaveElement pops them when the Schema end
                            // tag arrives.
                            if (("Schema" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                this.state = 1;
                                return;
                            }
                            break;
                        // Inside the element, initialDocument, styleReference and view are
                        // consumed in that order, one per call, and each time the event is sent
                        // again to the current handler.
                        case  1 :
                            {
                                int idx = context.getAttribute("", "initialDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                idx = context.getAttribute("", "view");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // The Field test and the fallback below make the same spawn call
                                // with return state 2, so a Field child and any other element are
                                // routed alike.
                                if (("Field" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                super.spawnHandlerFromEnterElement((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return;
                            }
                        // After the Schema end tag, the next start tag belongs to the parent.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags. Remaining attributes are consumed first; then a new handler takes the
             * event, or, in state 2, the Schema end tag completes the object.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "initialDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                idx = context.getAttribute("", "view");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                // An end tag with no listed attribute left still goes to a new
                                // handler, and this one resumes in state 2.
                                super.spawnHandlerFromLeaveElement((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                        case  2 :
                            // Pops exactly the attributes pushed in state 0 and marks the Schema
                            // complete. Any other end tag here breaks out to the base class.
                            if (("Schema" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                this.state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1, each attribute event, named or not, goes to a new handler that returns
             * to state 2. States 0 and 2 defer to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            if (("initialDocument" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("styleReference" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            if (("view" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            // Fallback identical to the three named branches.
                            super.spawnHandlerFromEnterAttribute((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                } while (true);
            }

            /**
             * No loop is needed, because no case changes the state before dispatching.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Same attribute order as enterElement, so the end of an attribute consumes
                    // pending attributes just as a start tag would.
                    case  1 :
                        {
                            int idx = context.getAttribute("", "initialDocument");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            idx = context.getAttribute("", "view");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            // With no listed attribute left, a new handler takes the event and
                            // this one resumes in state 2.
                            super.spawnHandlerFromLeaveAttribute((new SchemaImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }

            /**
             * Text follows the same rule: pending attributes first, then a new handler. States 0
             * and 2 drop the text.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (this.state) {
                        default:
                            return;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "initialDocument");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                idx = context.getAttribute("", "view");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                // Text with no listed attribute left goes to a new handler, with
                                // this one resuming in state 2.
                                super.spawnHandlerFromText((new SchemaImpl.Unmarshaller(context)), 2, value);
                                return;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException raised while the text is handled goes to
                    // handleUnexpectedTextException with the text.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Interface that callers should treat a Schema child as.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PackageType.Schema.class);
        }

        /**
         * Same lazy fill and per-call wrapping as the other createRawValidator methods, using this
         * class's own cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

    }

    /**
     * One DisplayOrder child. It extends the packages DisplayOrder base type and adds the element
     * wrapper and a handler that recognises a styleReference attribute and Field children.
     */
    public static class DisplayOrderImpl
        extends com.adobe.internal.ddxm.ddx.packages.DisplayOrder
        implements PackageType.DisplayOrder, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar for DisplayOrder children only. It is filled when createRawValidator first finds
         * it null.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PackageType.DisplayOrder.class;
        }

        /**
         * Namespace half of the element name, paired with the local name below.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Local name written by serializeBody and tested in states 0 and 2 of the Unmarshaller.
         */
        public String ____jaxb_ri____getLocalName() {
            return "DisplayOrder";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new DisplayOrderImpl.Unmarshaller(context);
        }

        /**
         * Writes the complete DisplayOrder element: namespace declarations, attributes and content
         * come from the inherited DisplayOrder methods, in the order the serializer requires.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "DisplayOrder");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, so a DisplayOrder child contributes no attributes to the outer package element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            ;
        }

        /**
         * Empty, so the outer URI walk adds nothing for this child.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Handler for one DisplayOrder element, using states 0 to 3 the same way as the PDF and
         * Schema handlers.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * Context and a fixed string go to the base class, which holds the state.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts the machine at startState instead of the base class's initial state.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            /**
             * The DisplayOrder object that this handler populates.
             */
            public Object owner() {
                return DisplayOrderImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            // Accepts only the DisplayOrder start tag in state 0. The attributes
                            // are pushed here and popped when the matching end tag arrives in
                            // state 2.
                            if (("DisplayOrder" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                this.state = 1;
                                return;
                            }
                            break;
                        // Only styleReference is checked. If it is present, it is consumed and the
                        // same start tag is sent again to the current handler.
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // Field and the fallback below make identical spawn calls with
                                // return state 2.
                                if (("Field" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                super.spawnHandlerFromEnterElement((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return;
                            }
                        // After the DisplayOrder end tag, the parent takes the next start tag.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags. styleReference is consumed first if still pending; then a new handler
             * takes the tag, or, in state 2, the element closes.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                // An end tag with no pending attribute goes to a new handler that
                                // returns to state 2.
                                super.spawnHandlerFromLeaveElement((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                        case  2 :
                            // The matching end tag pops the attributes pushed in state 0 and
                            // completes the object. Other names go to the base class.
                            if (("DisplayOrder" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                this.state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1, styleReference and every other attribute go to a new handler that
             * returns to state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            if (("styleReference" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            super.spawnHandlerFromEnterAttribute((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                } while (true);
            }

            /**
             * Uses the same single-attribute check as the other callbacks, without a loop, because
             * no case changes the state first.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    // styleReference is consumed if pending; otherwise the event is spawned and
                    // this handler resumes in state 2.
                    case  1 :
                        {
                            int idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            super.spawnHandlerFromLeaveAttribute((new DisplayOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }

            /**
             * Text consumes a pending styleReference first, then goes to a new handler. States 0
             * and 2 drop it.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (this.state) {
                        default:
                            return;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                // With styleReference gone, the text goes to a new handler, with
                                // this one resuming in state 2.
                                super.spawnHandlerFromText((new DisplayOrderImpl.Unmarshaller(context)), 2, value);
                                return;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException during text handling goes to
                    // handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Interface that callers should treat a DisplayOrder child as.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PackageType.DisplayOrder.class);
        }

        /**
         * Fills this class's grammar cache once and wraps it in a new declaration on each call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

    }

    /**
     * One SortOrder child. It has the same shape as DisplayOrderImpl, over the packages SortOrder
     * base type: a styleReference attribute and Field children inside a SortOrder element.
     */
    public static class SortOrderImpl
        extends com.adobe.internal.ddxm.ddx.packages.SortOrder
        implements PackageType.SortOrder, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar for SortOrder children only, filled lazily by createRawValidator.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PackageType.SortOrder.class;
        }

        /**
         * Namespace half of the element name; it must match the URI tests in this handler.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Local name written by serializeBody and tested in states 0 and 2.
         */
        public String ____jaxb_ri____getLocalName() {
            return "SortOrder";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SortOrderImpl.Unmarshaller(context);
        }

        /**
         * Writes the complete SortOrder element through the inherited methods: namespace
         * declarations, attributes, then content, each closed before the next starts.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "SortOrder");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty, so a SortOrder child adds no attributes to the outer element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            ;
        }

        /**
         * Empty, so the outer URI walk adds nothing for this child.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Handler for one SortOrder element: 0 waits for the tag, 1 is inside it, 2 follows
         * spawned content, 3 is complete.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * Context and a fixed string go to the base class.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Resumes at startState after the normal constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            /**
             * The SortOrder object being filled.
             */
            public Object owner() {
                return SortOrderImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            // Accepts only the SortOrder start tag in state 0 and pushes its
                            // attributes for the lookups in state 1.
                            if (("SortOrder" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                this.state = 1;
                                return;
                            }
                            break;
                        // A pending styleReference is consumed first and the start tag is sent
                        // again to the current handler.
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // Field and the fallback spawn identically, with return state 2.
                                if (("Field" == ___local)&&("" == ___uri)) {
                                    super.spawnHandlerFromEnterElement((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                super.spawnHandlerFromEnterElement((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return;
                            }
                        // After completion, the parent takes any further start tag.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags: a pending attribute first; then a new handler, or the SortOrder end tag in
             * state 2.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                // With no pending attribute, the end tag goes to a new handler
                                // that returns to state 2.
                                super.spawnHandlerFromLeaveElement((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                        case  2 :
                            // The matching end tag pops the attributes pushed in state 0 and moves
                            // to 3; others go to the base class.
                            if (("SortOrder" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                this.state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1, every attribute event, styleReference or not, goes to a new handler that
             * returns to state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            if (("styleReference" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            super.spawnHandlerFromEnterAttribute((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                } while (true);
            }

            /**
             * A single check of styleReference, then a spawn; state 3 passes the event to the
             * parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  1 :
                        {
                            int idx = context.getAttribute("", "styleReference");
                            if ((idx >= 0)) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            super.spawnHandlerFromLeaveAttribute((new SortOrderImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }

            /**
             * Text handling mirrors DisplayOrderImpl: a pending styleReference first, then a new
             * handler; states 0 and 2 drop the text.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (this.state) {
                        default:
                            return;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "styleReference");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                // Text with no pending attribute goes to a new handler, and this
                                // one resumes in state 2.
                                super.spawnHandlerFromText((new SortOrderImpl.Unmarshaller(context)), 2, value);
                                return;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from any branch goes to handleUnexpectedTextException
                    // with the text.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Interface that callers should treat a SortOrder child as.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PackageType.SortOrder.class);
        }

        /**
         * Lazily fills this class's grammar and returns a new declaration over it on each call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

    }

    /**
     * One TargetLocale child, over the base TargetLocale type. Unlike the other child handlers,
     * its handler spawns only for a locale attribute and otherwise defers to the base class.
     */
    public static class TargetLocaleImpl
        extends com.adobe.internal.ddxm.ddx.TargetLocale
        implements PackageType.TargetLocale, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar for TargetLocale children only, filled on first use by createRawValidator.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PackageType.TargetLocale.class;
        }

        /**
         * Namespace half of the element name, checked together with the local name in the
         * Unmarshaller.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Local name written by serializeBody and matched in states 0 and 2.
         */
        public String ____jaxb_ri____getLocalName() {
            return "TargetLocale";
        }

        /**
         * A new handler bound to this object on each call.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TargetLocaleImpl.Unmarshaller(context);
        }

        /**
         * Writes the complete TargetLocale element: the inherited methods supply namespace
         * declarations, attributes and content, in that order.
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
         * Empty, so a TargetLocale child adds no attributes to the outer element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            ;
        }

        /**
         * Empty, so the outer URI walk adds nothing for this child.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Handler for one TargetLocale element. It uses states 0 to 3 like the other children, but
         * it reaches state 2 only through a handler spawned for the locale attribute.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            /**
             * Context and a fixed string go to the base class.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Resumes at startState after the normal constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            /**
             * The TargetLocale object being filled.
             */
            public Object owner() {
                return TargetLocaleImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            // Accepts only the TargetLocale start tag in state 0. Its attributes
                            // are pushed so that locale can be looked up in state 1.
                            if (("TargetLocale" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                this.state = 1;
                                return;
                            }
                            break;
                        // The only attribute checked is locale. When it is pending, it is consumed
                        // and the same start tag is sent again to the current handler.
                        case  1 :
                            {
                                int idx = context.getAttribute("", "locale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                // With no locale left, the start tag breaks out to the base class
                                // instead of going to a spawned handler, unlike PDF, Schema,
                                // DisplayOrder and SortOrder.
                                break;
                            }
                        // After completion, the next start tag belongs to the parent.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags: a pending locale is consumed first; the TargetLocale end tag in state 2
             * completes the object.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "locale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                // With no locale pending, the end tag in state 1 goes to the base
                                // class, not to a spawned handler.
                                break;
                            }
                        case  2 :
                            // Pops the attributes pushed in state 0 and marks the object complete;
                            // other names reach the base class.
                            if (("TargetLocale" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                this.state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events. Unlike the other children, only locale spawns a handler; any other
             * attribute breaks out to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            // A locale attribute goes to a new handler, and this one resumes in
                            // state 2.
                            if (("locale" == ___local)&&("" == ___uri)) {
                                super.spawnHandlerFromEnterAttribute((new TargetLocaleImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                // Reached for states 0 and 2, and for any attribute other than locale in state 1.
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // Uses a loop-and-break form like enterAttribute. No case loops again, so each
                // event passes through the switch once.
                do {
                    switch (this.state) {
                        default:
                            break;
                        case  1 :
                            {
                                int idx = context.getAttribute("", "locale");
                                if ((idx >= 0)) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                                // With no locale pending, the end of the attribute falls to the
                                // base class.
                                break;
                            }
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                // Reached from state 1 without a pending locale, and from states without a case.
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // Every case returns, so the loop body runs only once per text event.
                    do {
                        switch (this.state) {
                            default:
                                return;
                            case  1 :
                                {
                                    int idx = context.getAttribute("", "locale");
                                    if ((idx >= 0)) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().text(value);
                                        return;
                                    } else {
                                        // Text with no pending locale is dropped rather than
                                        // spawned, which differs from the other child handlers.
                                        return;
                                    }
                                }
                            // After completion, text goes back to the parent handler.
                            case  3 :
                                revertToParentFromText(value);
                                return;
                        }
                    } while (true);
                } catch (RuntimeException e) {
                    // A RuntimeException while forwarding the text goes to
                    // handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Interface that callers should treat a TargetLocale child as.
         */
        public Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PackageType.TargetLocale.class);
        }

        /**
         * Fills this class's grammar cache once and wraps it in a new declaration on each call, as
         * the sibling classes do.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

    }

}
