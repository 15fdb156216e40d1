package com.adobe.internal.ddxm.ddx.xfa;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ValidationException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPSourceBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.OrderedSourceListNode;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.model.XDPSourceType;
import com.adobe.internal.ddxm.util.SelectionSet;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.xfa.ResolveAssetsType;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

/**
 * An in memory representation of a serialized XML element of type XDPSourceType.
 */
public class XDPSource extends XDPSourceType
        implements BluePrintNode, ContextCollectorNode, OrderedSourceListNode, SourceNode {
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDPSource.class);

    /**
     * The blueprint generated for this XDPSource.
     */
    private @XmlTransient XDPBluePrint bluePrint;

    /**
     * A SelectionSet extracted from the XDPSourceType select attribute, used to select a subset of the
     * availble XDP files.
     */
    private @XmlTransient SelectionSet selected;

    /** Cached value for the list of XDPDocHandle objects selected by filenames as specified by the select attribute. */
    private @XmlTransient List<Handle> orderedInputDocs;

    /** The locale to be used for sorting. */
    private @XmlTransient ULocale sortLocale;

    /** DDX file determination for selecting base document in a multi-doc list. */
    private @XmlTransient Boolean baseDocument;
    
    /**
     * List of retain insertion points, reported in the cached log message.
     */
    private @XmlTransient List<String> retainInsertionPoints;
    
    /** List of strings from the retain insertion point attribute */
    private @XmlTransient List<String> retainInsertionList;
    
    /** List of strings from Remove insertion point attribute */
    private @XmlTransient List<String> removeInsertionList;
    
    /** Retain insertion point type */
    private @XmlTransient InsertionPointType retainInsertionPointType;
    
    /** Remove insertion point type */
    private @XmlTransient InsertionPointType removeInsertionPointType;
    
    /** The type of resolution of inserted assets */
    private @XmlTransient ResolveAssetsType resolveAssetsType;
    
    /** static enum to keep track of all insertion point related options */
    public static enum InsertionPointType
    {
        /** default value: no insertion point attribute given */
        DEFAULT,
        /** list is specified and is not empty */
        LIST,
        /** "all" literal value is specified; it takes precedence over "none" */
        ALL,
        /** "none" literal value is specified */
        NONE
    }

    /** No argument constructor. */
    public XDPSource() {
        orderedInputDocs = new LinkedList<Handle>();
        sortLocale = null;
        baseDocument = null;
        retainInsertionPoints = new LinkedList<String>();
        removeInsertionList = new LinkedList<String>();
        retainInsertionList = new LinkedList<String>();
        retainInsertionPointType = InsertionPointType.DEFAULT;
        removeInsertionPointType = InsertionPointType.DEFAULT;
        resolveAssetsType =  ResolveAssetsType.NONE;
    }

    /**
     * Basic constructor.
     * 
     * @param source document string
     */
    public XDPSource(String source) {
        this();
        setSource(source);
    }

    /**
     * Constructor converts XDPContent into XDPSource.
     * 
     * @param content original element
     */
    public XDPSource(XDPContent content) {
        // All attributes and children are copied from the content element, and it is never treated
        // as a base document.
        this();
        setBaseDocument(false);
        setChildren(content.getChildren());
        setDdx(content.getDdx());
        setDDXElementName(content.getDDXElementName());
        setFragment(content.getFragment());
        setIncludeSubFolders(content.isIncludeSubFolders());
        setMatchMode(content.getMatchMode());
        setParent(content.getParent());
        setRemoveInsertionPoints(content.getRemoveInsertionPoints());
        setRequired(content.isRequired());
        setRetainInsertionPoints(content.getRetainInsertionPoints());
        setSelect(content.getSelect());
        setSortLocale(content.getSortLocale());
        setSortOrder(content.getSortOrder());
        setSource(content.getSource());
        setSourceMatch(content.getSourceMatch());

        setSource(source);
    }

    /**
     * Basic constructor with owner and owning DDX.
     * 
     * @param source                   document string
     * @param owner                    for object element
     * @param owningDDX                for the operation
     */
    public XDPSource(String source, Node owner, DDX owningDDX) {
        this();
        setSource(source);
        setParent(owner);
        setDdx(owningDDX);
        // This is the element name used for nodes built in code rather than parsed from the DDX.
        setDDXElementName("XDP");
    }

    /**
     * Clones the XDP source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone gets its own empty handle list, so it resolves its documents again rather than
        // sharing, and growing, the original's cached handles.
        XDPSource clone = (XDPSource) super.clone();
        clone.orderedInputDocs = new LinkedList<Handle>();
        return clone;
    }
    
    @Override
    public List<Object> install() {
        super.install();
        return null;
    }

    @Override
    public void validate() {
        String prefix;
        ValidateChildren validKids;

        super.validate();
        // Empty strings are normalised to null so that the isSet checks below, and
        // getSourceOrSourceMatch, treat an empty attribute the same as an absent one.
        if (isSetSource() && getSource().length() == 0) {
            setSource(null);
        }
        if (isSetSourceMatch() && getSourceMatch().length() == 0) {
            setSourceMatch(null);
        }

        if (!isSetSource() && !isSetSourceMatch()) {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14015_SOURCE_OR_SOURCEMATCH_REQUIRED, "<XDP>"),
                    LOGGER);
        }
        // An optional input cannot be the base document, because the base document must always be
        // present.
        if (!isRequired() && isBaseDocument()) {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14018_OPTIONAL_BASE_DOCUMENT, "<XDP>"),
                    LOGGER);
        }

        // The fragment may be an external data reference. It is replaced only when the lookup
        // yields a non-empty string. If the lookup fails, the exception is swallowed and the
        // literal value is kept.
        if (getFragment() != null && getFragment().length() != 0) {
            String fragmentValue = null;
            try {
                fragmentValue = (String) ExternalDataUtil.getTypedObject(getFragment(), String.class, getDdx()
                        .getCollateralManager().getExternalDataServices());
                if (fragmentValue != null && fragmentValue.length() != 0) {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("Fragment value=\"" + getFragment() + "\" resolved to \""
                                + fragmentValue + "\".");
                    }
                    setFragment(fragmentValue);
                }
            } catch (ExternalDataException e) {
            }
        }
        // This check runs after resolution, so a reference that resolves to a fragment is also
        // rejected on a base document.
        if (getFragment() != null && getFragment().length() != 0 && isBaseDocument()) {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14022_FRAGMENT_BASE_DOCUMENT),
                    LOGGER);
        }
        // The same resolution rule applies as for the fragment: a non-empty result replaces the
        // value, and a failed lookup leaves it unchanged.
        if (getSourceMatch() != null && getSourceMatch().length() != 0) {
            String sourceMatchValue = null;
            try {
                sourceMatchValue = (String) ExternalDataUtil.getTypedObject(getSourceMatch(), String.class, getDdx()
                        .getCollateralManager().getExternalDataServices());
                if (sourceMatchValue != null && sourceMatchValue.length() != 0) {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("SourceMatch value=\"" + getSourceMatch() + "\" resolved to \""
                                + sourceMatchValue + "\".");
                    }
                    setSourceMatch(sourceMatchValue);
                }
            } catch (ExternalDataException e) {
            }
        }

        // The same resolution rule applies: a non-empty result replaces the value, and a failed
        // lookup leaves it unchanged.
        if (getRetainInsertionPoints() != null && getRetainInsertionPoints().length() != 0) {
            String retainInsertionPointsValue = null;
            try {
                retainInsertionPointsValue = (String) ExternalDataUtil.getTypedObject(getRetainInsertionPoints(),
                        String.class, getDdx().getCollateralManager().getExternalDataServices());
                if (retainInsertionPointsValue != null && retainInsertionPointsValue.length() != 0) {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("InsertionPoint value=\"" + getRetainInsertionPoints()
                                + "\" resolved to \"" + retainInsertionPointsValue + "\".");
                    }
                    setRetainInsertionPoints(retainInsertionPointsValue);
                }
            } catch (ExternalDataException e) {
            }
        }
        // The same resolution rule applies: a non-empty result replaces the value, and a failed
        // lookup leaves it unchanged.
        if (getRemoveInsertionPoints() != null && getRemoveInsertionPoints().length() != 0) {
            String removeInsertionPointsValue = null;
            try {
                removeInsertionPointsValue = (String) ExternalDataUtil.getTypedObject(getRemoveInsertionPoints(),
                        String.class, getDdx().getCollateralManager().getExternalDataServices());
                if (removeInsertionPointsValue != null && removeInsertionPointsValue.length() != 0) {
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("InsertionPoint value=\"" + getRemoveInsertionPoints()
                                + "\" resolved to \"" + removeInsertionPointsValue + "\".");
                    }
                    setRemoveInsertionPoints(removeInsertionPointsValue);
                }
            } catch (ExternalDataException e) {
            }
        }
        
        validKids = new ValidateChildren(this);
        // The prefix names the source, or the sourceMatch when there is no source, so that child
        // validation messages identify which XDP element they refer to.
        prefix = new String("XDP source {" + getSourceOrSourceMatch() + "} : ");

        // Validate no conflicting elements are specified.
        validKids.noConflictingElements(prefix);

        // Validate alternating elements are okay.
        validKids.alternatingElementsOK(prefix);

        // Validate element child counts - only 1 occurrence allowed of some.
        validKids.oneOccuranceElementsOK(prefix);

        // An explicit sortLocale attribute is turned into a locale here. prepare only falls back
        // to the context's target locale when this left it null.
        if (isSetSortLocale()) {
            sortLocale = new ULocale(getSortLocale());
        }
        // If the select text cannot be parsed, the error is logged and selected keeps its previous
        // value. On a fresh object that value is null, and it is passed on as null to the
        // collateral manager.
        try {
            // Create a SelectionSet which represents the select statement.
            selected = new SelectionSet(getSelect());
        } catch (ValidationException ve) {
            // Log any errors parsing the select statement.
            if (isSetSource()) {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT,
                        getSelect(), "<XDP> source{" + getSource() + "}"), LOGGER);
            } else if (isSetSourceMatch()) {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT,
                        getSelect(), "<XDP> sourceMatch{" + getSourceMatch() + "}"), LOGGER);
            } else {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT,
                        getSelect(), "<XDP> {no source or sourceMatch attribute}"), LOGGER);
            }
        }
        
        // Both lists are parsed here so that invalid keyword mixes are reported during validation.
        // The external-data resolution above must run first, so that the resolved text is what
        // gets parsed.
        getInsertionPointsForRemoval();
        getInsertionPointsForRetaining();
        // This warning is logged whenever either insertion-point attribute yields a non-default
        // type.
        if (this.getRetainInsertionPointType() != InsertionPointType.DEFAULT
                || this.getRemoveInsertionPointType() != InsertionPointType.DEFAULT) {
            LOGGER.log(DDXMMsgSet.DDXM_W24003_REMOVE_RETAIN_INSERTION_POINTS_CONFLICT);
        }
        
        // Record whether the source refers to a transient result.
        if (isSetSource()) {
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }
    }
        
    /**
     * Get the list of insertion points to be removed.
     * The attribute is split on commas after all spaces are removed. The literal values "all" and "none"
     * set the remove insertion point type and are not added to the list; other terms are added to the list.
     *  
     * @return list of proper insertion points to be removed
     */
    public List<String> getInsertionPointsForRemoval()
    {
        // The parsed list doubles as the cache. It is reused only when it holds at least one name.
        // A value of only "all" or "none", or an absent attribute, is parsed again on each call,
        // which also recomputes removeInsertionPointType.
        if (!removeInsertionList.isEmpty()) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("cached removeInsertionPoints = " + removeInsertionPoints.toString());
            }
            return removeInsertionList;
        }
        boolean hasAll = false;
        boolean hasNone = false;
        String removeInsertionPointsString = getRemoveInsertionPoints();
        if (removeInsertionPointsString == null)
        {
            removeInsertionPointType = InsertionPointType.DEFAULT;
            return removeInsertionList;
        }
        // All spaces are removed before splitting, so " a , b " gives the names "a" and "b". Empty
        // terms from ",," or a trailing comma are skipped. For example, "a,ALL" sets hasAll, keeps
        // "a" in the list, and is reported invalid below.
        removeInsertionPointsString = removeInsertionPointsString.replace(" ", "");
        int commaIndex = removeInsertionPointsString.indexOf(',');
        while (commaIndex >= 0)
        {
            String tempInsertionPoints = removeInsertionPointsString.substring(0, commaIndex);
            if (tempInsertionPoints.length() > 0)
            {
                if (tempInsertionPoints.toUpperCase().equals("ALL"))
                {
                    hasAll = true;
                }
                else if (tempInsertionPoints.toUpperCase().equals("NONE"))
                {
                    hasNone = true;
                }
                else
                {
                    removeInsertionList.add(tempInsertionPoints);
                }
            }
            removeInsertionPointsString = removeInsertionPointsString.substring(commaIndex + 1);
            commaIndex = removeInsertionPointsString.indexOf(',');
        }
        // account for simple case with one input parameter term
        if(removeInsertionPointsString.length() > 0)
        {
            if (removeInsertionPointsString.toUpperCase().equals("ALL"))
            {
                hasAll = true;
            }
            else if (removeInsertionPointsString.toUpperCase().equals("NONE"))
            {
                hasNone = true;
            }
            else
            {
                removeInsertionList.add(removeInsertionPointsString);
            }
        }
        // "all" wins over "none" when both appear. Mixing either keyword with names logs the value
        // as invalid, but the names stay in the list while the type becomes ALL or NONE.
        if (hasAll)
        {
            if (!removeInsertionList.isEmpty()) {
                getDdx().logInvalidMessage(MsgUtil.
                        getMsg(DDXMMsgSet.DDXM_S24002_REMOVE_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            removeInsertionPointType = InsertionPointType.ALL;
        }
        else if (hasNone)
        {
            if (!removeInsertionList.isEmpty()) {
                getDdx().logInvalidMessage(MsgUtil.
                        getMsg(DDXMMsgSet.DDXM_S24002_REMOVE_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            removeInsertionPointType = InsertionPointType.NONE;
        }
        else if (!removeInsertionList.isEmpty())
        {
            removeInsertionPointType = InsertionPointType.LIST;
        }
        return removeInsertionList;
    }

    /**
     * Get the list of insertion points to be retained.
     *  
     * @return list of proper insertion points to be retained
     */
    public List<String> getInsertionPointsForRetaining()
    {
        // The parsed list doubles as the cache. It is reused only when it holds at least one name.
        // A value of only "all" or "none", or an absent attribute, is parsed again on each call,
        // which also recomputes retainInsertionPointType.
        if (!retainInsertionList.isEmpty()) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("cached retainInsertionPoints = " + retainInsertionPoints.toString());
            }
            return retainInsertionList;
        }
        boolean hasAll = false;
        boolean hasNone = false;
        String retainInsertionPointsString = getRetainInsertionPoints();
        if (retainInsertionPointsString == null)
        {
            retainInsertionPointType = InsertionPointType.DEFAULT;
            return retainInsertionList;
        }
        // All spaces are removed before splitting, so " a , b " gives the names "a" and "b". Empty
        // terms from ",," or a trailing comma are skipped. "all" and "none" are matched without
        // regard to case and are never added to the list.
        retainInsertionPointsString = retainInsertionPointsString.replace(" ", "");
        int commaIndex = retainInsertionPointsString.indexOf(',');
        while (commaIndex >= 0)
        {
            String tempInsertionPoints = retainInsertionPointsString.substring(0, commaIndex);
            if (tempInsertionPoints.length() > 0)
            {
                if (tempInsertionPoints.toUpperCase().equals("ALL"))
                {
                    hasAll = true;
                }
                else if (tempInsertionPoints.toUpperCase().equals("NONE"))
                {
                    hasNone = true;
                }
                else
                {
                    retainInsertionList.add(tempInsertionPoints);
                }
            }
            retainInsertionPointsString = retainInsertionPointsString.substring(commaIndex + 1);
            commaIndex = retainInsertionPointsString.indexOf(',');
        }
        // account for simple case with one input parameter term
        if(retainInsertionPointsString.length() > 0)
        {
            if (retainInsertionPointsString.toUpperCase().equals("ALL"))
            {
                hasAll = true;
            }
            else if (retainInsertionPointsString.toUpperCase().equals("NONE"))
            {
                hasNone = true;
            }
            else
            {
                retainInsertionList.add(retainInsertionPointsString);
            }
        }
        // "all" wins over "none" when both appear. Mixing either keyword with names logs the value
        // as invalid, but the names stay in the list while the type becomes ALL or NONE.
        if (hasAll)
        {
            if (!retainInsertionList.isEmpty()) {
                getDdx().logInvalidMessage(MsgUtil.
                        getMsg(DDXMMsgSet.DDXM_S24001_RETAIN_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            retainInsertionPointType = InsertionPointType.ALL;
        }
        else if (hasNone)
        {
            if (!retainInsertionList.isEmpty()) {
                getDdx().logInvalidMessage(MsgUtil.
                        getMsg(DDXMMsgSet.DDXM_S24001_RETAIN_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            retainInsertionPointType = InsertionPointType.NONE;
        }
        else if (!retainInsertionList.isEmpty())
        {
            retainInsertionPointType = InsertionPointType.LIST;
        }
        return retainInsertionList;
    }

    @Override
    public List getChildren() {
        // The children are exactly the XDP content list, so changes made through this list change
        // the element's content.
        return getXDPContent();
    }

    /**
     * Replaces the XDP content with the given children.
     */
    @Override
    public void setChildren(List kids) {
        // The current content is cleared first, so the given list replaces the children instead of
        // being appended to them.
        unsetXDPContent();
        getXDPContent().addAll(kids);
    }

    /**
     * String representation of this element.
     * 
     * @return string representation
     */
    @Override
    public String toString() {
        // Only attributes that are set are written. baseDocument is shown only when it is true.
        // Example output: {XDP source="a" select="*.xdp"}.
        StringBuffer xdpElement = new StringBuffer("{XDP");

        // Accumulate attributes.
        if (isSetSource()) {
            xdpElement.append(" source=\"" + getSource() + "\"");
        }
        if (isSetSelect()) {
            xdpElement.append(" select=\"" + getSelect() + "\"");
        }
        if (isSetSourceMatch()) {
            xdpElement.append(" sourceMatch=\"" + getSourceMatch() + "\"");
        }
        if (isSetMatchMode()) {
            xdpElement.append(" matchMode=\"" + getMatchMode() + "\"");
        }
        if (isBaseDocument()) {
            xdpElement.append(" baseDocument=\"" + "true" + "\"");
        }
        xdpElement.append("}");
        return xdpElement.toString();
    }

    @Override
    public void prepare(Context context) {
        // Create the blueprint for this node.
        new XDPSourceBluePrint(this);

        // Prepare children.
        super.prepare(context);
        // A resolveAssets value set on this element takes precedence over the context's value. The
        // context supplies it only when the element left it unset.
        if (resolveAssets == null)
        {
            resolveAssets = context.getResolveAssets();
        }

        // Prepare blueprint.
        bluePrint.prepare();

        // Cache any locales.
        if (sortLocale == null) {
            sortLocale = context.getTargetLocale();
        }
    }

    /**
     * Get by filename an ordered list of XDPDocHandle objects selected by filenames as specified by the select
     * attribute. Each handle is given the fragment of this element.
     * 
     * @return This is a list of XDPDocHandle objects in the order that they should be sorted.
     * @throws DDXMException
     * @throws CollateralNotFoundException
     * @throws IOException
     */
    public List<Handle> getOrderedInputDocs() throws DDXMException, CollateralNotFoundException, IOException {
        // The cache test is emptiness, not a flag. When a lookup returns no documents, nothing is
        // cached, so every later call asks the collateral manager again and repeats the
        // required-source check.
        if (!orderedInputDocs.isEmpty()) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("cached orderedInputDocs = " + orderedInputDocs.toString());
            }
            return orderedInputDocs;
        }
        
        List<XDPDocHandle> orderedList = null;
        // The attribute is mapped to the library enum before the lookup, so a change to
        // resolveAssets after prepare still takes effect on the first call.
        setResolveAssetsType();
        orderedList = getDdx().getCollateralManager().getOrderedXDPSourceDocsList(this, sortLocale,
                selected, isIncludeSubFolders(), resolveAssetsType);
        // An empty result is an error only for required sources. An optional source yields an
        // empty list, and that empty list is not cached.
        if (orderedList.isEmpty() && isRequired()) {
            throw new CollateralNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14017_EMPTY_SOURCE_LIST,
                    "<XDP>", toString()));
        }
        
        Iterator<XDPDocHandle> itr = orderedList.iterator();
        while (itr.hasNext()) {
            XDPDocHandle  handle = itr.next();
            // Every handle is given this element's fragment, which may be null or empty. The
            // handles are then cached in the order the collateral manager returned them.
            handle.setFragment(getFragment());
            orderedInputDocs.add(handle);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("orderedInputDocs = " + orderedInputDocs.toString());
        }
        return orderedInputDocs;
    }

    /**
     * Get the generated blueprint for this XDPSource.
     * 
     * @return BluePrint
     */
    @Override
    public BluePrint getBluePrint() {
        return bluePrint;
    }

    /**
     * Set the generated blueprint for this XDPSource.
     * 
     * @param blueprint
     */
    @Override
    public void setBluePrint(BluePrint blueprint) {
        this.bluePrint = (XDPBluePrint) blueprint;
    }
    
    /**
     * Get the context associated with this node.
     * 
     * @return Context
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    /** Getter for retainInsertionPointType.
     * 
     * @return the retain insertion point type
     */
    public InsertionPointType getRetainInsertionPointType() {
        // Parsing is run first so the type reflects the current attribute value. The parse is what
        // sets retainInsertionPointType; the field alone could still hold DEFAULT from
        // construction.
        getInsertionPointsForRetaining();
        return retainInsertionPointType;
    }

    /** Getter for removeInsertionPointType.
     * 
     * @return the remove insertion point type
     */
    public InsertionPointType getRemoveInsertionPointType() {
        // Parsing is run first so the type reflects the current attribute value. The parse is what
        // sets removeInsertionPointType; the field alone could still hold DEFAULT from
        // construction.
        getInsertionPointsForRemoval();
        return removeInsertionPointType;
    }

    /**
     * Get the Source reference or the SourceMatch reference to these inputs.
     * 
     * @return the source if isSetSource returns true, otherwise the sourceMatch (which may be null).
     */
    public String getSourceOrSourceMatch() {
        // validate replaces an empty source or sourceMatch with null.
        if (isSetSource()) {
            return getSource();
        } else {
            return getSourceMatch();
        }
    }

    /**
     * Sets the resolve assets type from the resolveAssets attribute.
     */
    private void setResolveAssetsType() {
        // An unset attribute means no asset resolution, and so does any value without a matching
        // case below.
        if (resolveAssets == null)
        {
            resolveAssetsType = ResolveAssetsType.NONE;
            return;
        }
        switch (resolveAssets)
        {
        case ALL:
            resolveAssetsType = ResolveAssetsType.ALL;
            break;
        case RELATIVE:
            resolveAssetsType = ResolveAssetsType.RELATIVE;
            break;
        case ABSOLUTE:
            resolveAssetsType = ResolveAssetsType.ABSOLUTE;
            break;
        default:
            resolveAssetsType = ResolveAssetsType.NONE;
            break;
        
        }
    }
}
