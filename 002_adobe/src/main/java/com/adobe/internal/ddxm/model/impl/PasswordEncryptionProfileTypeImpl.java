/*
 * Binds a password-encryption profile to and from XML. The profile has the attributes
 * compatibilityLevel, encryptionLevel and name, plus an ordered list that mixes OpenPassword and
 * Permissions child elements. Fields stay null until set, and two getters substitute a default
 * while the field is null. Reading goes through the nested Unmarshaller classes: state machines
 * that the UnmarshallingContext feeds with element, attribute and text events. The outer machine
 * fills the fields and spawns child handlers whose OpenPasswordImpl and PermissionsImpl results
 * are appended to the shared list. Writing goes the other way, through serializeURIs,
 * serializeAttributes and serializeBody on an XMLSerializer, each walking that list in index
 * order.
 */
package com.adobe.internal.ddxm.model.impl;

import com.adobe.internal.ddxm.model.PasswordEncryptionProfileType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

/**
 * Extends the shared ddx Node base and adds the XML binding contracts. Unmarshalling,
 * serialization and validation all read and write the four instance fields below directly, not
 * through the accessors.
 */
public class PasswordEncryptionProfileTypeImpl
    extends com.adobe.internal.ddxm.ddx.Node
    implements PasswordEncryptionProfileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means the encryptionLevel attribute was never read or set. The getter hides this behind
     * a default, but serializeAttributes tests the field itself, so a null field writes no
     * attribute.
     */
    protected java.lang.String _EncryptionLevel;
    /**
     * Created lazily by _getOpenPasswordOrPermissions. It holds OpenPasswordImpl and
     * PermissionsImpl objects in document order, and the serializers cast each entry to
     * JAXBObject.
     */
    protected com.sun.xml.bind.util.ListImpl _OpenPasswordOrPermissions;
    /**
     * Stays null until the name attribute is unmatched, set, or parsed. Unlike the other two
     * attributes, it has no default in its getter.
     */
    protected java.lang.String _Name;
    /**
     * Null means compatibilityLevel is absent. As with _EncryptionLevel, the getter reports a
     * default while serialization skips the attribute.
     */
    protected java.lang.String _CompatibilityLevel;
    /**
     * Holds the JAXBVersion class object as a public constant on each bound class here.
     */
    public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

    /**
     * Returns "All" while the field is null. A caller cannot tell a default from an explicit "All"
     * here and must use isSetEncryptionLevel for that.
     */
    public java.lang.String getEncryptionLevel() {
        if (_EncryptionLevel == null) {
            return "All";
        } else {
            return _EncryptionLevel;
        }
    }

    /**
     * Passing null has the same effect as unsetEncryptionLevel: the getter falls back to "All" and
     * no attribute is serialized.
     */
    public void setEncryptionLevel(java.lang.String value) {
        _EncryptionLevel = value;
    }

    /**
     * Reports whether a value is stored, not whether getEncryptionLevel returns something other
     * than the default.
     */
    public boolean isSetEncryptionLevel() {
        return (_EncryptionLevel!= null);
    }

    public void unsetEncryptionLevel() {
        _EncryptionLevel = null;
    }

    /**
     * Creates the backing ListImpl around a new ArrayList on first access. Both the unmarshaller
     * and the public getter go through here, so the list exists once either touches it.
     */
    protected com.sun.xml.bind.util.ListImpl _getOpenPasswordOrPermissions() {
        if (_OpenPasswordOrPermissions == null) {
            _OpenPasswordOrPermissions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _OpenPasswordOrPermissions;
    }

    /**
     * Returns the live list itself. Additions or removals by the caller change what serializeBody
     * writes, and entries must be JAXBObject instances or the serializer's cast fails.
     */
    public java.util.List getOpenPasswordOrPermissions() {
        return _getOpenPasswordOrPermissions();
    }

    /**
     * False when the list was never created; otherwise this defers to ListImpl's modified flag
     * rather than checking the size, so an emptied list can still report as set.
     */
    public boolean isSetOpenPasswordOrPermissions() {
        return ((_OpenPasswordOrPermissions == null)?false:(_OpenPasswordOrPermissions.isModified()));
    }

    /**
     * Clears entries and resets the modified flag together, so isSetOpenPasswordOrPermissions
     * returns false afterwards. If the list was never created, this does nothing.
     */
    public void unsetOpenPasswordOrPermissions() {
        if (_OpenPasswordOrPermissions!= null) {
            _OpenPasswordOrPermissions.clear();
            _OpenPasswordOrPermissions.setModified(false);
        }
    }

    /**
     * No default: returns null until set or parsed.
     */
    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Returns "Acrobat3" while the field is null. serializeAttributes still omits the attribute in
     * that case, so the default is never written out.
     */
    public java.lang.String getCompatibilityLevel() {
        if (_CompatibilityLevel == null) {
            return "Acrobat3";
        } else {
            return _CompatibilityLevel;
        }
    }

    public void setCompatibilityLevel(java.lang.String value) {
        _CompatibilityLevel = value;
    }

    public boolean isSetCompatibilityLevel() {
        return (_CompatibilityLevel!= null);
    }

    public void unsetCompatibilityLevel() {
        _CompatibilityLevel = null;
    }

    /**
     * Each call builds a fresh state machine bound to this instance, so parsed values land in this
     * object's fields and list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PasswordEncryptionProfileTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the child elements; this type's own attributes come from serializeAttributes.
     * Each list entry writes its own element start and end through childAsBody.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A list that was never created counts as empty, so nothing is written and the list is not
        // created as a side effect.
        int len = ((_OpenPasswordOrPermissions == null)? 0 :_OpenPasswordOrPermissions.size());
        // The inner loop runs at most once per outer pass because i starts at 1. With three
        // entries the outer loop runs three times and writes indexes 0, 1 and 2 in order.
        while (idx!= len) {
            int i = 1;
            while ((i> 0)&&(idx!= len)) {
                context.childAsBody(((JAXBObject) _OpenPasswordOrPermissions.get(idx++)), "OpenPasswordOrPermissions");
                i -= 1;
            }
        }
    }

    /**
     * Writes attributes in a fixed order: compatibilityLevel, encryptionLevel, then name. It then
     * gives each child a chance to contribute attributes through childAsAttributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_OpenPasswordOrPermissions == null)? 0 :_OpenPasswordOrPermissions.size());
        // Tests the field, not the getter, so an unset value with its "Acrobat3" default produces
        // no attribute.
        if (_CompatibilityLevel!= null) {
            context.startAttribute("", "compatibilityLevel");
            try {
                context.text(_CompatibilityLevel, "CompatibilityLevel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_EncryptionLevel!= null) {
            context.startAttribute("", "encryptionLevel");
            try {
                context.text(_EncryptionLevel, "EncryptionLevel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Unlike the two optional attributes, name is started without a null check, so the
        // attribute is always emitted and _Name is passed to context.text even when null.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Walks the list once more, in the same order as serializeBody, so each child's
        // childAsAttributes call follows this element's own three attributes.
        while (idx!= len) {
            int i = 1;
            while ((i> 0)&&(idx!= len)) {
                context.childAsAttributes(((JAXBObject) _OpenPasswordOrPermissions.get(idx++)), "OpenPasswordOrPermissions");
                i -= 1;
            }
        }
    }

    /**
     * Declares no namespaces of its own, since every name here uses the empty URI. It only
     * forwards to each child in list order through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_OpenPasswordOrPermissions == null)? 0 :_OpenPasswordOrPermissions.size());
        while (idx!= len) {
            int i = 1;
            while ((i> 0)&&(idx!= len)) {
                context.childAsURIs(((JAXBObject) _OpenPasswordOrPermissions.get(idx++)), "OpenPasswordOrPermissions");
                i -= 1;
            }
        }
    }

    /**
     * Reports the model interface that this implementation binds, not the implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.adobe.internal.ddxm.model.PasswordEncryptionProfileType.class);
    }

    /**
     * Deserializes the grammar once and keeps it in a static field shared by all instances. Each
     * call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Filled on the first createRawValidator call; null before that.
     */
    private static Grammar schemaFragment;
    /**
     * Static caches for Class objects found by name through classLiteral. They are filled on first
     * use so that repeated parse events skip further Class.forName lookups.
     */
    static private java.lang.Class passwordEncryptionProfileTypeClass;
    static private java.lang.Class openPasswordClass;
    static private java.lang.Class permissionsClass;
    static private java.lang.Class openPasswordImplClass;
    static private java.lang.Class permissionsImplClass;

    /**
     * Finds a class with Class.forName from the caller's loader. A missing class surfaces as
     * NoClassDefFoundError with the original ClassNotFoundException as its cause, so callers never
     * see a checked exception.
     */
    private static java.lang.Class classLiteral(java.lang.String name) {
        Class result;
        // resolves a class by name at runtime, as a lazily cached class literal
        try {
            result = (Class) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
        return result;
    }

    /**
     * Returns the cached interface Class, looking it up and storing it on the first call, after
     * which the field is returned directly.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return passwordEncryptionProfileTypeClass = ((passwordEncryptionProfileTypeClass == null)?(passwordEncryptionProfileTypeClass = classLiteral("com.adobe.internal.ddxm.model.PasswordEncryptionProfileType")):passwordEncryptionProfileTypeClass);
    }

    /**
     * Reads this type from events. States 0, 3 and 6 look for compatibilityLevel, encryptionLevel
     * and name. States 1, 4 and 7 expect the attribute's text, and states 2, 5 and 8 expect its
     * end. States 9 and 10 accept OpenPassword and Permissions children until some other event
     * hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // Passes the context and a fixed string to the base class, which keeps the context and
            // state used by every handler method below.
            super(context, "-----------");
        }

        /**
         * Runs the public constructor first so the base setup is identical, then overrides the
         * starting state, letting a caller resume the machine partway through.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Tells the runtime which object this handler fills: the enclosing
         * PasswordEncryptionProfileTypeImpl whose fields the eatText methods assign.
         */
        public java.lang.Object owner() {
            return PasswordEncryptionProfileTypeImpl.this;
        }

        /**
         * Handles a child element start. Attributes not yet read are first taken from the
         * context's current attribute set, which advances the state. The loop then re-runs the
         * switch until a child element is spawned, control goes back to the parent, or the base
         * class gets the event.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int idx;
            // after an attribute is consumed the event is re-dispatched in the new state
            while (true) {
                // Example: state 0 with only name="p" present and an OpenPassword start. Case 0
                // finds no compatibilityLevel or encryptionLevel and reaches 6, eats name, sets 9
                // and continues. Case 9 then spawns the OpenPassword child.
                switch (state) {
                    // State 10 is the child loop: each matching element appends one more entry,
                    // and any other element ends this type.
                    case  10 :
                        // Names are compared with ==, so a match needs the very same String
                        // instances as these literals, such as interned names; equal but distinct
                        // strings fall through.
                        if (("OpenPassword" == ___local)&&("" == ___uri)) {
                            // spawnChildFromEnterElement builds an OpenPasswordImpl, has its
                            // handler process this start event, and resumes here in state 10 when
                            // it finishes. The returned object is appended to the shared list.
                            _getOpenPasswordOrPermissions().add(((OpenPasswordImpl) spawnChildFromEnterElement((openPasswordImplClass = ((openPasswordImplClass == null)?(openPasswordImplClass = classLiteral("com.adobe.internal.ddxm.model.impl.PasswordEncryptionProfileTypeImpl$OpenPasswordImpl")):openPasswordImplClass)), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Permissions" == ___local)&&("" == ___uri)) {
                            _getOpenPasswordOrPermissions().add(((PermissionsImpl) spawnChildFromEnterElement((permissionsImplClass = ((permissionsImplClass == null)?(permissionsImplClass = classLiteral("com.adobe.internal.ddxm.model.impl.PasswordEncryptionProfileTypeImpl$PermissionsImpl")):permissionsImplClass)), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // An element that is neither child type ends this type's content, so the
                        // event is handed back to the parent handler to process.
                        state = 10;
                        if (state == 10) {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        }
                        return ;
                    // State 9 is reached right after name is read. It behaves like state 10, but
                    // the first non-matching event moves it to 10 before going back to the parent.
                    case  9 :
                        if (("OpenPassword" == ___local)&&("" == ___uri)) {
                            _getOpenPasswordOrPermissions().add(((OpenPasswordImpl) spawnChildFromEnterElement((openPasswordImplClass = ((openPasswordImplClass == null)?(openPasswordImplClass = classLiteral("com.adobe.internal.ddxm.model.impl.PasswordEncryptionProfileTypeImpl$OpenPasswordImpl")):openPasswordImplClass)), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Permissions" == ___local)&&("" == ___uri)) {
                            _getOpenPasswordOrPermissions().add(((PermissionsImpl) spawnChildFromEnterElement((permissionsImplClass = ((permissionsImplClass == null)?(permissionsImplClass = classLiteral("com.adobe.internal.ddxm.model.impl.PasswordEncryptionProfileTypeImpl$PermissionsImpl")):permissionsImplClass)), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        state = 10;
                        if (state == 10) {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        }
                        return ;
                    // name is required: if it is missing, the switch breaks and super.enterElement
                    // receives the event instead of a child being spawned.
                    case  6 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue ;
                        }
                        break;
                    // encryptionLevel is optional. When it is absent, the state moves straight to
                    // 6 and name is tried on the same event.
                    case  3 :
                        idx = context.getAttribute("", "encryptionLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue ;
                        }
                        state = 6;
                        if (state == 6) {
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 9;
                                eatText3(v);
                                continue ;
                            }
                        }
                        break;
                    // Reading starts here. Each optional attribute that is absent is skipped in
                    // place, so one event can pass through states 0, 3 and 6 before name is found.
                    case  0 :
                        idx = context.getAttribute("", "compatibilityLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue ;
                        }
                        state = 3;
                        if (state == 3) {
                            idx = context.getAttribute("", "encryptionLevel");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue ;
                            }
                            state = 6;
                            if (state == 6) {
                                idx = context.getAttribute("", "name");
                                if (idx >= 0) {
                                    java.lang.String v = context.eatAttribute(idx);
                                    state = 9;
                                    eatText3(v);
                                    continue ;
                                }
                            }
                        }
                        break;
                }
                // Reached only when the required name attribute is absent, or when the state is
                // one that expects attribute text or an attribute end.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores compatibilityLevel text as-is, with no trimming or checking against allowed
         * values. Conversion failures go to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _CompatibilityLevel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores encryptionLevel text verbatim in the enclosing instance's field.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _EncryptionLevel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name text verbatim. Once this runs, the machine moves on to the child-element
         * states.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles the end of the element this type describes. Any attributes still pending are
         * read first, so an element with attributes but no children still fills its fields before
         * control returns to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    // In state 10 the content is finished, so the end event belongs to the parent
                    // handler.
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // With no children at all, name was the last item read. The end event then
                    // goes back to the parent after the state is set to 10.
                    case  9 :
                        state = 10;
                        if (state == 10) {
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        }
                        return ;
                    // The same required-name rule as in enterElement: without name the end event
                    // falls to super.leaveElement.
                    case  6 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue ;
                        }
                        break;
                    case  3 :
                        idx = context.getAttribute("", "encryptionLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue ;
                        }
                        state = 6;
                        if (state == 6) {
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 9;
                                eatText3(v);
                                continue ;
                            }
                        }
                        break;
                    case  0 :
                        idx = context.getAttribute("", "compatibilityLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue ;
                        }
                        state = 3;
                        if (state == 3) {
                            idx = context.getAttribute("", "encryptionLevel");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue ;
                            }
                            state = 6;
                            if (state == 6) {
                                idx = context.getAttribute("", "name");
                                if (idx >= 0) {
                                    java.lang.String v = context.eatAttribute(idx);
                                    state = 9;
                                    eatText3(v);
                                    continue ;
                                }
                            }
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The event-driven path for attributes the runtime delivers one at a time. A matching
         * start moves to the text-awaiting state (1, 4 or 7), where handleText stores the value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  10 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // An attribute event after name means this type has ended, so the event is handed
                // back to the parent.
                case  9 :
                    state = 10;
                    if (state == 10) {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    }
                    return ;
                case  6 :
                    // Only name is accepted here. Anything else breaks to super.enterAttribute,
                    // because no optional attribute may follow the required one.
                    if (("name" == ___local)&&("" == ___uri)) {
                        state = 7;
                        return ;
                    }
                    break;
                case  3 :
                    if (("encryptionLevel" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                    if (state == 6) {
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                    }
                    break;
                case  0 :
                    // Example: a start for encryptionLevel in state 0 does not match
                    // compatibilityLevel, moves to 3, matches there and sets 4. The first
                    // attribute is thereby skipped as absent.
                    if (("compatibilityLevel" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    if (state == 3) {
                        if (("encryptionLevel" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        if (state == 6) {
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 7;
                                return ;
                            }
                        }
                    }
                    break;
            }
            // Reached for an unexpected attribute, or for any attribute event in states 1, 2, 4,
            // 5, 7 or 8.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened through enterAttribute. States 2, 5 and 8 accept the matching
         * end and advance to 3, 6 and 9; the other states also try to read attributes still
         * pending in the context.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        if (state == 10) {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        }
                        return ;
                    // The end of name moves to state 9, from which child elements or the parent's
                    // events are accepted.
                    case  8 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 9;
                            eatText3(v);
                            continue ;
                        }
                        break;
                    // The end of encryptionLevel advances to 6, so name is the only attribute
                    // still expected.
                    case  5 :
                        if (("encryptionLevel" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        idx = context.getAttribute("", "encryptionLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue ;
                        }
                        state = 6;
                        if (state == 6) {
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 9;
                                eatText3(v);
                                continue ;
                            }
                        }
                        break;
                    // The end of compatibilityLevel advances to 3, where encryptionLevel is
                    // optional and name is still required.
                    case  2 :
                        if (("compatibilityLevel" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        idx = context.getAttribute("", "compatibilityLevel");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue ;
                        }
                        state = 3;
                        if (state == 3) {
                            idx = context.getAttribute("", "encryptionLevel");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue ;
                            }
                            state = 6;
                            if (state == 6) {
                                idx = context.getAttribute("", "name");
                                if (idx >= 0) {
                                    java.lang.String v = context.eatAttribute(idx);
                                    state = 9;
                                    eatText3(v);
                                    continue ;
                                }
                            }
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes character data. In states 1, 4 and 7 the text is the value of the attribute just
         * opened. In earlier states, pending attributes are read from the context first, and in
         * states 9 and 10 the text goes back to the parent.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int idx;
                while (true) {
                    switch (state) {
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            state = 10;
                            if (state == 10) {
                                revertToParentFromText(value);
                            }
                            return ;
                        // Text of the name attribute is stored, then state 8 waits for the
                        // attribute's end.
                        case  7 :
                            state = 8;
                            eatText3(value);
                            return ;
                        case  6 :
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 9;
                                eatText3(v);
                                continue ;
                            }
                            break;
                        // Text of encryptionLevel is stored, then state 5 waits for its end.
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  3 :
                            idx = context.getAttribute("", "encryptionLevel");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue ;
                            }
                            state = 6;
                            if (state == 6) {
                                idx = context.getAttribute("", "name");
                                if (idx >= 0) {
                                    java.lang.String v = context.eatAttribute(idx);
                                    state = 9;
                                    eatText3(v);
                                    continue ;
                                }
                            }
                            break;
                        // Text of compatibilityLevel is stored, then state 2 waits for its end.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0 :
                            idx = context.getAttribute("", "compatibilityLevel");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 3;
                                eatText1(v);
                                continue ;
                            }
                            state = 3;
                            if (state == 3) {
                                idx = context.getAttribute("", "encryptionLevel");
                                if (idx >= 0) {
                                    java.lang.String v = context.eatAttribute(idx);
                                    state = 6;
                                    eatText2(v);
                                    continue ;
                                }
                                state = 6;
                                if (state == 6) {
                                    idx = context.getAttribute("", "name");
                                    if (idx >= 0) {
                                        java.lang.String v = context.eatAttribute(idx);
                                        state = 9;
                                        eatText3(v);
                                        continue ;
                                    }
                                }
                            }
                            break;
                    }
                    // Unlike the other handlers, this does not call the base class: text in a
                    // state that matched nothing, such as state 6 with no name present, is dropped
                    // here.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * The OpenPassword child element: a single text value with no attributes. As an RIElement it
     * reports its own element name, and its serializeBody writes the whole element, start tag
     * included.
     */
    public static class OpenPasswordImpl
        extends com.adobe.internal.ddxm.ddx.Node
        implements PasswordEncryptionProfileType.OpenPassword, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * The element's text content. It is null until set or parsed, and serializeBody writes it
         * as the only content.
         */
        protected java.lang.String _Value;
        public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

        /**
         * The element lives in no namespace, matching the "" URI that the unmarshaller checks for.
         */
        public java.lang.String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        /**
         * Must match the "OpenPassword" literal used by both this class's unmarshaller and the
         * parent's, or parsed and written names would differ.
         */
        public java.lang.String ____jaxb_ri____getLocalName() {
            return "OpenPassword";
        }

        public OpenPasswordImpl() {
        }

        /**
         * Convenience constructor that fills the value directly; the no-argument one leaves it
         * null.
         */
        public OpenPasswordImpl(java.lang.String value) {
            _Value = value;
        }

        public java.lang.String getValue() {
            return _Value;
        }

        public void setValue(java.lang.String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return (_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PasswordEncryptionProfileTypeImpl.OpenPasswordImpl.Unmarshaller(context);
        }

        /**
         * Calls must follow the serializer's order: open the element, end namespace declarations,
         * end attributes, then content. The text is written even when _Value is null.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "OpenPassword");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Empty because serializeBody writes the whole element, including its namespace and
         * attribute sections.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: no namespaces are declared outside serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PasswordEncryptionProfileType.OpenPassword.class);
        }

        /**
         * Same lazy caching as the outer class, but in this class's own static field, so each
         * element type keeps a separate grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Set on the first createRawValidator call of any OpenPasswordImpl and shared by all of
         * them.
         */
        private static Grammar schemaFragment;

        /**
         * Caches the OpenPassword interface's Class in the outer class's static field on first
         * call.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return openPasswordClass = ((openPasswordClass == null)?(openPasswordClass = classLiteral("com.adobe.internal.ddxm.model.PasswordEncryptionProfileType$OpenPassword")):openPasswordClass);
        }

        /**
         * States: 0 waits for the OpenPassword start, 1 waits for its text, 2 waits for its end,
         * and 3 hands every later event back to the parent. An element with no text gets its end
         * event in state 1, which is not matched here and goes to the base class.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                // Same base setup pattern as the outer Unmarshaller, with a shorter fixed string.
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return OpenPasswordImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                // Only the element start is accepted in state 0. A start event in states 1 or 2
                // means unexpected nested content and falls to super.enterElement.
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        if (("OpenPassword" == ___local)&&("" == ___uri)) {
                            // Pushes the element's attributes onto the context so later lookups
                            // see this element's attribute set. leaveElement pops it again, and
                            // the two must stay paired.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Pops the attribute set pushed in enterElement, then state 3 lets the
                        // next event return to the parent.
                        if (("OpenPassword" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                // OpenPassword takes no attributes, so an attribute event is accepted only after
                // the element has ended.
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 the text becomes the value. Text in states 0 or 2 matches no case and is
             * ignored without calling the base class.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Only the first text event after the start is stored; state 2 does not
                        // accept another text event.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the text in the enclosing OpenPasswordImpl without trimming; conversion
             * failures go to handleParseConversionException.
             */
            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try {
                    _Value = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * The Permissions child element. Its content comes from the Perms base class, and this
     * subclass wraps it in a Permissions element and reports that element's name.
     */
    public static class PermissionsImpl
        extends com.adobe.internal.ddxm.ddx.security.Perms
        implements PasswordEncryptionProfileType.Permissions, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static java.lang.Class version = (com.adobe.internal.ddxm.model.impl.JAXBVersion.class);

        public java.lang.String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public java.lang.String ____jaxb_ri____getLocalName() {
            return "Permissions";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PasswordEncryptionProfileTypeImpl.PermissionsImpl.Unmarshaller(context);
        }

        /**
         * Writes Perms' namespace declarations, attributes and body inside a Permissions element,
         * in the order the serializer requires: URIs before endNamespaceDecls, and attributes
         * before endAttributes.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "Permissions");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty because the inherited attributes are written inside serializeBody after
         * startElement. If this method wrote them, they would be attached to the enclosing
         * element.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: the inherited namespace URIs are written inside
         * serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.adobe.internal.ddxm.model.PasswordEncryptionProfileType.Permissions.class);
        }

        /**
         * Caches its own grammar, separate from the outer class and OpenPasswordImpl.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Set on the first createRawValidator call of any PermissionsImpl.
         */
        private static Grammar schemaFragment;

        /**
         * Caches the Permissions interface's Class in the outer class's static field on first
         * call.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return permissionsClass = ((permissionsClass == null)?(permissionsClass = classLiteral("com.adobe.internal.ddxm.model.PasswordEncryptionProfileType$Permissions")):permissionsClass);
        }

        /**
         * States: 0 waits for the Permissions start, 1 handles the copy, edit, print and
         * screenReading attributes and a MasterPassword child, 2 waits for the Permissions end,
         * and 3 returns events to the parent. A Permissions element with neither attributes nor
         * MasterPassword reaches its end in state 1, and super.leaveElement receives it.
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

            public java.lang.Object owner() {
                return PermissionsImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                // State 3 forwards to the parent; states 0 and 1 are handled below, and anything
                // else goes to the base class.
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        if (("Permissions" == ___local)&&("" == ___uri)) {
                            // Pushes this element's attributes for the state-1 lookups below;
                            // popAttributes in leaveElement undoes it. Unlike OpenPassword, the
                            // second argument here is false.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    // At most one of the four attributes is consumed per event, checked in the
                    // fixed order copy, edit, print, screenReading. Once one is consumed, the
                    // event is handed on and not handled further here.
                    case  1 :
                        int idx = context.getAttribute("", "copy");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            // After consuming, the same start event is given to whichever handler
                            // the context now reports as current, so the event is not lost.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "edit");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "print");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "screenReading");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // A MasterPassword start spawns another PermissionsImpl.Unmarshaller over
                        // the same PermissionsImpl instance, with 2 given as the state to continue
                        // in.
                        if (("MasterPassword" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((new PermissionsImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The matching end pops the attributes pushed at the start and moves to 3,
                    // where the parent receives the following events.
                    case  2 :
                        if (("Permissions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Any of the four attributes still pending is consumed first, and the end
                    // event is passed to the current handler; only when none remain does the event
                    // fall to the base class.
                    case  1 :
                        int idx = context.getAttribute("", "copy");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "edit");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "print");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "screenReading");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Attributes delivered as events in state 1 each spawn a new
                    // PermissionsImpl.Unmarshaller for this instance, continuing in state 2. Any
                    // other attribute name falls to the base class.
                    case  1 :
                        if (("copy" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PermissionsImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("edit" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PermissionsImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("print" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PermissionsImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("screenReading" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((new PermissionsImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                // Mirrors leaveElement: a pending attribute is consumed and the end event is
                // forwarded to the current handler; otherwise the base class takes it.
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        int idx = context.getAttribute("", "copy");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "edit");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "print");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "screenReading");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 text first causes one pending attribute to be consumed and is then
             * forwarded to the current handler. With none pending, or in states 0 and 2, the text
             * is ignored, since no base-class call follows.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // The same copy, edit, print, screenReading order as the element handlers,
                        // so any event type consumes the attributes in the same sequence.
                        case  1 :
                            int idx = context.getAttribute("", "copy");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "edit");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "print");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "screenReading");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
