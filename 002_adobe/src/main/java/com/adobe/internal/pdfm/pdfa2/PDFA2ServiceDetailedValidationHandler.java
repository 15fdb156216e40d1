/*
 * Extends the summary handler to build a detailed PDF/A-2 validation report. Each error callback
 * first passes the errors to the superclass, then writes one ViolationDetail element per error key
 * to the SAX TransformerHandler. The begin and end scan callbacks track the current form field,
 * annotation, page, page index and a stack of nested resources, and those become attributes that
 * locate each violation. Invalid namespace and type usages from the metadata scan are kept until
 * endDocMetadataScan and are written as MetadataProperty children under matching keys. The scanner
 * must pair every begin call with its end call for this location context to stay correct.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAService;
import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPattern;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternShading;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationWidget;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2InvalidNamespaceUsage;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2XMPErrorCollector;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractAnnotationErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractBookmarkErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractCatalogErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractColorSpaceErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractContentStreamErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractDocumentMetadataErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractExtGStateErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFieldErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFontErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractOutputIntentErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPageErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPatternErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;
import com.adobe.internal.pdftoolkit.xml.XMLElement;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFAMsgSet;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Extension of PDFA2ServiceSummaryValidationHandler to include detailed violation information called ViolationDetails.
 */

public class PDFA2ServiceDetailedValidationHandler extends PDFA2ServiceSummaryValidationHandler {

    /** Name of this class for logging. */
    private static final String CLASS_NAME = "PDFAServiceDetailedValidationHandler";

    /** Logger this class should use. */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(
            PDFAService.class);

    // XML elements to report detail violation information.
    /** Element denoting the ViolationDetail. */
    public static final String PDFA_VIOLATION_DETAIL_ELEM = "ViolationDetail";
    /** Attribute denoting the field. */
    public static final String PDFA_VIOLATION_DETAIL_FIELD_ATTR = "field";
    /** Attribute denoting the annotation. */
    public static final String PDFA_VIOLATION_DETAIL_ANNOT_ATTR = "annot";
    /** Attribute denoting the form field defined by widget annotation. */
    public static final String PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR = "fieldAnnot";
    /** Attribute denoting the color space. */
    public static final String PDFA_VIOLATION_DETAIL_COLORSPACE_ATTR = "colorSpace";
    /** Attribute denoting the font. */
    public static final String PDFA_VIOLATION_DETAIL_FONT_ATTR = "font";
    /** Attribute denoting the pattern. */
    public static final String PDFA_VIOLATION_DETAIL_PATTERN_ATTR = "pattern";
    /** Attribute denoting the x object. */
    public static final String PDFA_VIOLATION_DETAIL_XOBJECT_ATTR = "xObject";
    /** Attribute denoting the page with a violation. */
    public static final String PDFA_VIOLATION_DETAIL_PAGE_ATTR = "page";

    // Report format for detailed validation.
    /** The report format. */
    public static final String PDFA_REPORT_DETAILED_VAL = "Detailed";
    /** Element that describes the metadata property having a violation. */
    public static final String PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT = "MetadataProperty";
    /** Metadata property namespace URI. */
    public static final String PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR = "namespaceURI";
    /** Metadata property name. */
    public static final String PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR = "name";


    /**
     * Current form field. beginFormFieldScan sets it and endFormFieldScan clears it; while it is
     * set, every detail element carries its qualified name in the field attribute.
     */
    protected PDFField field;
    protected PDFPage page;
    /**
     * Index of the current page, as passed to beginPageScan. It is written only while page is
     * non-null and is reset to 0 by endPageScan.
     */
    protected int pageIndex;
    protected PDFAnnotation annot;
    /**
     * Invalid namespace usages kept from invalidNamespaceUsage until endDocMetadataScan;
     * addMissingMetadataDetails reads them for each key and filters them by that key.
     */
    private Collection<PDFA2InvalidNamespaceUsage> invalidUsage;
    /**
     * Elements with mismatched property types, kept from invalidTypeUsage until
     * endDocMetadataScan; they are reported only under the mismatched-type key.
     */
    private Map<XMLElement, PropertyOptions> invalidTypes;

    /**
     * Utility inner class to record the nested set of color spaces, fonts,
     * XObjects, and Patterns in use when an error associated with one of those
     * objects is discovered.
     */
    class ResourceInfo {
        /** Name by which resource is invoked. */
        ASName resourceName;
        /** Resource in use. */
        PDFObject resource;
        /**
         * Create an instance.
         * @param resourceName the ASName used to access the resource
         * @param resource the resource
         */
        ResourceInfo(ASName resourceName, PDFObject resource) {
            // Only the references are stored; the name and the object are read again when a
            // violation is reported.
            this.resourceName = resourceName;
            this.resource = resource;
        }
    }

    /**
     * Hierarchical list of resources used in PDF document processing.
     * Most often, the stack is growing or shrinking by one object at a time.
     */
    protected ArrayList resourceChain = new ArrayList();

    /**
     * Create the handler with the given TransformerHandler instance.
     * @param handler the TransformerHandler instance to use.
     * @param options validation options including the validation level
     * @param isPDFA3b true if validating for PDF/A-3b.
     */
    public PDFA2ServiceDetailedValidationHandler(TransformerHandler handler,
            PDFAValidationOptions options, boolean isPDFA3b) {
        // The superclass keeps the handler and options, which are reached here through
        // getHandler().
        super(handler, options, isPDFA3b);
    }

    /**
     * Constructor for PDF/A-3b validation handler.
     *
     * @param handler the TransformerHandler to use.
     * @param isPDFA3b true if validating for PDF/A-3b.
     */
    protected PDFA2ServiceDetailedValidationHandler(final TransformerHandler handler,
            final boolean isPDFA3b) {
        // Used for PDF/A-3b validation without a PDFAValidationOptions instance.
        super(handler, isPDFA3b);

    }

    /**
     * Add information about a violation detail.
     * @param errorKeys the keys of the violation
     */
    public void addViolationDetail(PDFA2ErrorKeys errorKeys) {

        // Calls that can raise the PDF exceptions run before startElement for a key, so a failure
        // never leaves an element half open. It does stop the loop, though, and the current key
        // and all later keys get no detail.
        try {
            // Each key in the set produces its own ViolationDetail element that carries the same
            // location attributes.
            ArrayList keySet = errorKeys.getKeys();

            for (Iterator keyItr = keySet.iterator(); keyItr.hasNext();) {
                Msg0 key = (Msg0) keyItr.next();

                // A new attribute set is built for each key so attributes never carry over from
                // one key to the next; the clear call has no effect on a new instance.
                AttributesImpl vAttrs = new AttributesImpl();
                vAttrs.clear();
                // The key id is always the first attribute, whatever location context is present.
                vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", "key", "key", "String", key.getId());

                if (field != null) {
                    vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_FIELD_ATTR,
                            PDFA_VIOLATION_DETAIL_FIELD_ATTR, "String", field.getQualifiedName());
                }
                // An annotation label starts from the annotation subtype and adds the annotation
                // name in parentheses when it has one.
                if (annot != null) {
                    String subtype = annot.getSubtype().asString();
                    String name = annot.getName();
                    // For a Link annotation that has an action, the action's subtype replaces Link
                    // in the label, so the report shows what the link does rather than only that
                    // it is a link.
                    if (annot.getSubtype().equals(ASName.k_Link)) {
                        PDFAction action = annot.getAction();
                        if (action != null) {
                            subtype = action.getSubtype().toString();
                        }
                    }
                    // Unnamed annotations fall into three cases: a widget bound to a field, a
                    // widget without a field, and any other annotation. Only the first case
                    // borrows a name, the field's qualified name.
                    if (name == null) {
                        if (annot instanceof PDFAnnotationWidget) {
                            PDFAnnotationWidget widget = (PDFAnnotationWidget) annot;
                            if (widget.isField()) {
                                name = widget.getField().getQualifiedName();
                                // The value goes into the fieldAnnot attribute and not annot. For
                                // a widget whose field's qualified name is a.b, the value is the
                                // subtype followed by (a.b); with a null name, only the subtype is
                                // written.
                                vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR,
                                        PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR, "String",
                                        subtype + (name != null ? "(" + name + ")" : ""));

                            } else {
                                // A widget that is not a field has no name to add, so only the
                                // subtype is written.
                                vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                        PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String", subtype);
                            }
                        } else {
                            vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                    PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String", subtype);
                        }
                    } else {
                        // A named annotation of subtype Text and name n1 gives Text(n1); the null
                        // check inside repeats the outer condition and is always true here.
                        vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String", subtype + (name != null ? "(" + name + ")" : ""));
                    }
                }
                // The chain is read from the outermost to the innermost resource, so attributes
                // appear in nesting order. Each recognised resource adds one attribute, and nested
                // resources of the same kind add repeated attributes with the same name.
                if (resourceChain != null) {
                    Iterator iter = resourceChain.iterator();
                    while (iter.hasNext()) {
                        ResourceInfo info = (ResourceInfo) iter.next();
                        ASName name = info.resourceName;
                        PDFObject resource = info.resource;
                        String subtype = "";
                        ASName subTypeASName = null;

                        // A color space is labelled with its color space name, followed by the
                        // resource name in parentheses when one was given to beginColorSpaceScan.
                        if (resource instanceof PDFColorSpace) {
                            subtype = ((PDFColorSpace) resource).getName().asString();
                            vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                    PDFA_VIOLATION_DETAIL_COLORSPACE_ATTR, "String", subtype + (name != null ? "(" + name + ")" : ""));
                        } else if (resource instanceof PDFFont) {
                            PDFFont font = ((PDFFont) resource);
                            String baseFont = null;

                            // Either getter can return null, and asString then throws
                            // NullPointerException. Catching it leaves subtype empty and baseFont
                            // null, so the attribute is still written.
                            try {
                                subtype = font.getSubtype().asString();
                            } catch (NullPointerException e) {
                                // subtype stays empty. no handling required
                            }

                            try {
                                baseFont = font.getBaseFont().asString();
                            } catch (NullPointerException e) {
                                // baseFont is still null. no handling required
                            }

                            // The value is the subtype followed, in parentheses, by the resource
                            // name and, when a base font is known, a comma and the base font. A
                            // font with no resource name gives the subtype and then a parenthesis
                            // that begins with the comma.
                            vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                    PDFA_VIOLATION_DETAIL_FONT_ATTR, "String", subtype + "(" + (name != null ? name : "")
                                    + (baseFont != null ? "," + baseFont : "") + ")");
                        } else if (resource instanceof PDFXObject) {
                            subTypeASName = ((PDFXObject) resource).getSubtype();
                            subtype = (subTypeASName == null) ? null : subTypeASName.asString();
                            // Form XObjects and XObjects without a subtype add no attribute. An
                            // image XObject is labelled with its subtype and resource name.
                            if (subtype != null && !subtype.equals("Form")) {
                                vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                        PDFA_VIOLATION_DETAIL_XOBJECT_ATTR, "String", subtype + (name != null ? "(" + name + ")" : ""));
                            }

                        } else if (resource instanceof PDFPatternTiling) {
                            // Tiling patterns are labelled by their subtype and resource name,
                            // like XObjects, but with no Form or null filter.
                            subTypeASName = ((PDFPatternTiling) resource).getSubtype();
                            subtype = (subTypeASName == null) ? null : subTypeASName.asString();
                            vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                    PDFA_VIOLATION_DETAIL_PATTERN_ATTR, "String",
                                    subtype + (name != null ? "(" + name + ")" : ""));

                        } else {
                            // Resources of any other type add no attribute and only produce a
                            // debug message at FINER level. This includes shading patterns pushed
                            // by beginPatternScan.
                            if (LOGGER.isLoggable(Level.FINER)) {
                                LOGGER.debug("Unexpected resource for Detail Violation location:" + name + ".");
                            }
                        }
                    }
                }
                // The page attribute is the index exactly as passed to beginPageScan, with no
                // offset added.
                if (page != null) {
                    vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_PAGE_ATTR,
                            PDFA_VIOLATION_DETAIL_PAGE_ATTR, "String", (new Integer(pageIndex)).toString());
                }
                // The element is opened with all the location attributes, then the metadata
                // children for this key are written inside it, and then it is closed. That order
                // keeps MetadataProperty nested within its ViolationDetail.
                getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM,
                        vAttrs);
                addMissingMetadataDetails(key);
                addInvalidTypeDetails(key);
                getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM);
            }
        } catch (SAXException e) {
            // The SAX failure is stored for the caller instead of being thrown, and the remaining
            // keys are skipped.
            setThrownSAXException(e);
        } catch (PDFInvalidDocumentException e) {
            // Location lookup failed. The message is logged and the detail for this key and any
            // later ones is omitted.
            LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        } catch (PDFIOException e) {
            LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        } catch (PDFSecurityException e) {
            LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        }
    }

    /**
     * Add missing metadata details.
     * @param key error key
     * @throws SAXException exception for sax errors
     */
    private void addMissingMetadataDetails(Msg0 key) throws SAXException {
        // Nothing is written before the metadata scan delivers usages, or after endDocMetadataScan
        // clears them.
        if (invalidUsage == null || invalidUsage.isEmpty()) {
            return;
        }
        for (PDFA2InvalidNamespaceUsage invalidNS : invalidUsage) {
            // Only usages that belong to the current key are written, so one usage never shows up
            // under two different metadata keys.
            if (!logInvalidNameSpace(key, invalidNS)) {
                continue;
            }
            Set<String> invalidElements = invalidNS.getElements();
            // Element names are joined with commas and the trailing comma is removed afterwards.
            // For example, elements a and b give "a,b," and then "a,b". The order is the set's own
            // iteration order.
            StringBuffer strBuf = new StringBuffer();
            for (String element : invalidElements) {
                strBuf.append(element);
                strBuf.append(",");
            }
            String commaSepElements = strBuf.toString();
            // toString never returns null, so the length test matters: an empty element set yields
            // an empty string, and taking the substring would then fail.
            if (commaSepElements != null && commaSepElements.length() > 0) {
                commaSepElements = commaSepElements.substring(0, commaSepElements.length() - 1);
            }
            AttributesImpl uriAttr = new AttributesImpl();
            uriAttr.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR,
                    PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR, "String", invalidNS.getURI());
            // The name attribute is left out when no elements were named, which is always the case
            // for usages matched under the invalid-prefix key.
            if (commaSepElements != null && commaSepElements.length() > 0) {
                uriAttr.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR,
                        PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR, "String", commaSepElements);
            }
            getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                    PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT, uriAttr);
            getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                    PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT);
        }
    }

    /**
     * Add invalid types details.
     * @param key error key
     * @throws SAXException exception for sax errors
     */
    private void addInvalidTypeDetails(Msg0 key) throws SAXException {
        // Type mismatches are attached only to the mismatched-type key. Every other key returns at
        // once, so these children never repeat under unrelated keys.
        if (!key.equals(PDFAMsgSet.PDFA_METADATA_020_MISMATCHED_TYPE_FOR_PROPERTY) || invalidTypes == null
                || invalidTypes.isEmpty()) {
            return;
        }

        Set<XMLElement> invalidElements = invalidTypes.keySet();
        // Each element in the map yields one MetadataProperty holding its namespace and element
        // name; the PropertyOptions values are not used here.
        for (XMLElement xmlElement : invalidElements) {
            AttributesImpl attr = new AttributesImpl();
            attr.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR,
                    PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR, "String", xmlElement.getNamespace());
            attr.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR,
                    PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR, "String", xmlElement.getElementName());
            getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                    PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT, attr);
            getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                    PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT);
        }

    }

    /**
     * Decide whether an invalid namespace usage belongs to the given error key.
     * @param key error key
     * @param invalidNS invalid namespace
     * @return true if the usage should be reported for the key
     */
    private boolean logInvalidNameSpace(Msg0 key, PDFA2InvalidNamespaceUsage invalidNS) {
        // Each invalid namespace usage matches at most one of these categories. No definition
        // means a missing extension schema (017). Named elements mean an undefined element (019).
        // A definition present with no elements means an invalid prefix (018). Only usages that
        // match the current key are reported under it.
        if (key.equals(PDFAMsgSet.PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA)
                && invalidNS.getNamespaceDefinitionLocation() == PDFA2InvalidNamespaceUsage.DefinitionLocation.NONE) {
            return true;
        }
        if (key.equals(PDFAMsgSet.PDFA_METADATA_019_ELEMENT_NOT_DEFINED) && !invalidNS.getElements().isEmpty()) {
            return true;
        }
        if (key.equals(PDFAMsgSet.PDFA_METADATA_018_INVALID_PREFIX)
                && (invalidNS.getNamespaceDefinitionLocation() != PDFA2InvalidNamespaceUsage.DefinitionLocation.NONE
                        && invalidNS.getElements().isEmpty())) {
            return true;
        }
        // Keys outside these three metadata keys match no usage, so they get no MetadataProperty
        // children from this source.
        return false;
    }

    /**
     * Add information about a violation detail.
     * @param key the key of the violation
     */
    public void addViolationDetail(Msg0 key) {
        // This overload writes only the key. It adds no location attributes and no metadata
        // children, and it ignores the current field, annotation, page and resource chain.
        AttributesImpl vAttrs = new AttributesImpl();
        vAttrs.clear();
        vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", "key", "key", "String", key.getId());
        try {
            getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM, vAttrs);
            getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM);
        } catch (SAXException e) {
            setThrownSAXException(e);
        }
    }

    /**
     * Push resource object onto stack. Resources include color space, font,
     * pattern and XObject.
     * @param resourceName the ASName used to access the resource
     * @param resource the resource
     */
    private void pushResourceInfo(ASName resourceName, PDFObject resource) {
        // Appending at the end makes the last element the top of the stack, and addViolationDetail
        // reads the chain from the bottom up.
        resourceChain.add(new ResourceInfo(resourceName, resource));
    }

    /**
     * Pop current resource object from stack.
     */
    private void popResourceInfo() {
        // The emptiness guard means an end call with no matching push does nothing instead of
        // throwing.
        if (!resourceChain.isEmpty()) {
            resourceChain.remove(resourceChain.size() - 1);
        }
    }

    /** {@inheritDoc} */
    public boolean beginAnnotationScan(PDFAnnotation annot) {
        // There is a single annotation slot, so a new annotation replaces the previous one and
        // nothing is stacked.
        this.annot = annot;
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorSpace) {
        // Pushed here so that color space errors found during this scan carry its label;
        // endColorSpaceScan pops it.
        pushResourceInfo(name, colorSpace);
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginFontScan(ASName name, PDFFont font) {
        // Pushed so that font errors and nested resource errors name this font; endFontScan pops
        // it.
        pushResourceInfo(name, font);
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginFormFieldScan(PDFField field) {
        // There is a single field slot, so any nested field scan overwrites the current field
        // until endFormFieldScan clears it.
        this.field = field;
        return true;
    }

    /**
     * {@inheritDoc}
     * @return true
     */
    public boolean beginDocMetadataScan() {
        // No state is needed at the start; the metadata findings arrive later through
        // invalidNamespaceUsage and invalidTypeUsage.
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginPageScan(PDFPage page, int index) {
        // The page and its index stay in effect for every violation reported until endPageScan.
        this.page = page;
        this.pageIndex = index;
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginPatternScan(ASName name, PDFPattern pattern) {
        // Only tiling and shading patterns are pushed, and the casts do not change the stored
        // object. A pattern of any other type pushes nothing, even though endPatternScan still
        // pops.
        if (pattern instanceof PDFPatternTiling) {
            pushResourceInfo(name, (PDFPatternTiling) pattern);
        } else if (pattern instanceof PDFPatternShading) {
            pushResourceInfo(name, (PDFPatternShading) pattern);
        }
        return true;
    }

    /** {@inheritDoc} */
    public boolean beginXObjectScan(ASName name, PDFXObject xObject) {
        pushResourceInfo(name, xObject);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors) {
        // The superclass handles the errors first, then a detail is written using the current
        // location context. Every error callback here follows the same pattern and returns true.
        super.annotationError(errors);
        addViolationDetail(new PDFA2ErrorKeysAnnotation(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean bookmarkError(PDFBookmark bookmark, PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors) {
        // The bookmark itself is not used for the location; only the field, annotation, page and
        // resource context are written.
        super.bookmarkError(bookmark, errors);
        addViolationDetail(new PDFA2ErrorKeysBookmark(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors) {
        // Catalog errors normally arise outside any page or resource scan, so the location
        // attributes are whatever context is active at the time.
        super.catalogError(errors);
        addViolationDetail(new PDFA2ErrorKeysCatalog(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors) {
        // While this color space scan is active, the color space sits on the resource chain and
        // appears in the detail.
        super.colorSpaceError(errors);
        addViolationDetail(new PDFA2ErrorKeysColorSpace(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean contentError(ASName operator, PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors) {
        // The operator is passed to the superclass but not used in the detail.
        super.contentError(operator, errors);
        addViolationDetail(new PDFA2ErrorKeysContentStream(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean extGStateError(PDFExtGState extGState, PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors) {
        // The ExtGState object goes only to the superclass; it is never pushed on the resource
        // chain.
        super.extGStateError(extGState, errors);
        addViolationDetail(new PDFA2ErrorKeysextGState(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors) {
        // File structure errors are written with whatever context is set, usually just the key.
        super.fileStructureError(errors);
        addViolationDetail(new PDFA2ErrorKeysFileStructure(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors) {
        // The font pushed by beginFontScan supplies the font attribute for this detail.
        super.fontError(errors);
        addViolationDetail(new PDFA2ErrorKeysFont(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors) {
        // The current field from beginFormFieldScan supplies the field attribute.
        super.formFieldError(errors);
        addViolationDetail(new PDFA2ErrorKeysFormField(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors) {
        // Document metadata keys are where the stored namespace and type usages become
        // MetadataProperty children, provided invalidNamespaceUsage or invalidTypeUsage ran before
        // this call.
        super.docMetadataError(errors);
        addViolationDetail(new PDFA2ErrorKeysDocMetadata(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean outputIntentsError(PDFOutputIntent intent, PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors) {
        // The intent object goes only to the superclass; the detail uses the key set alone plus
        // the current context.
        super.outputIntentsError(intent, errors);
        addViolationDetail(new PDFA2ErrorKeysOutputIntent(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors) {
        // The page attribute comes from the most recent beginPageScan, if it has not ended yet.
        super.pageError(errors);
        addViolationDetail(new PDFA2ErrorKeysPage(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors) {
        // Tiling patterns on the chain are labelled in the detail; shading patterns add no
        // attribute.
        super.patternError(errors);
        addViolationDetail(new PDFA2ErrorKeysPattern(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors) {
        // XObject details include the XObject's subtype label unless it is a Form XObject.
        super.xObjectError(errors);
        addViolationDetail(new PDFA2ErrorKeysXObject(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean imageXMPError(PDFA2XMPErrorCollector errors) {
        // XMP errors are turned into keys by the matching PDFA2ErrorKeys subclass, and each key
        // becomes one detail element.
        super.imageXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysImageXMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fontXMPError(PDFA2XMPErrorCollector errors) {
        // The same flow as the other XMP callbacks, using the font XMP key mapping.
        super.fontXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysFontXMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean pageXMPError(PDFA2XMPErrorCollector errors) {
        // The page attribute is present when this is reported inside a page scan.
        super.pageXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysPageXMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean docXMPError(PDFA2XMPErrorCollector errors) {
        // Document XMP keys can pick up MetadataProperty children from the usages stored during
        // the metadata scan.
        super.docXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysDocXMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean type1FormXMPError(PDFA2XMPErrorCollector errors) {
        // Uses the key mapping for type 1 form XMP errors.
        super.type1FormXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysFormType1XMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean iccProfileXMPError(PDFA2XMPErrorCollector errors) {
        // Uses the key mapping for ICC profile XMP errors.
        super.iccProfileXMPError(errors);
        addViolationDetail(new PDFA2ErrorKeysICCProfileXMP(errors));
        return true;
    }

    /** {@inheritDoc} */
    public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidTypes) {
        // Only the reference is kept, and it replaces any earlier map. It must arrive before the
        // related error callback for its elements to be reported.
        this.invalidTypes = invalidTypes;
        return true;
    }

    /** {@inheritDoc} */
    public boolean invalidNamespaceUsage(Collection<PDFA2InvalidNamespaceUsage> invalidUsage) {
        // Only the reference is kept, replacing any earlier collection. It is filtered per key in
        // addMissingMetadataDetails.
        this.invalidUsage = invalidUsage;
        return true;
    }

    /**
     * {@inheritDoc} Clear the current annotation when done with it.
     */
    public boolean endAnnotationScan() {
        // Clearing the annotation stops later violations outside it from being labelled with it.
        this.annot = null;
        return true;
    }

    /**
     * {@inheritDoc} Pop color space from the resources stack.
     */
    public boolean endColorSpaceScan() {
        // Undoes the push from beginColorSpaceScan, so an unpaired end would remove some other
        // resource from the chain.
        popResourceInfo();
        return true;
    }

    /**
     * {@inheritDoc} Pop font from the resources stack.
     */
    public boolean endFontScan() {
        // Undoes the push from beginFontScan.
        popResourceInfo();
        return true;
    }

    /**
     * {@inheritDoc} Clear the current field when done with it.
     */
    public boolean endFormFieldScan() {
        // Clearing the field stops the field attribute from appearing on violations outside it.
        this.field = null;
        return true;
    }

    /**
     * {@inheritDoc} Clear the collected invalid namespace and type usages.
     */
    public boolean endDocMetadataScan() {
        // Dropping both collections means later metadata keys get no stale MetadataProperty
        // children.
        invalidUsage = null;
        invalidTypes = null;
        return true;
    }

    /**
     * {@inheritDoc} Clear the current page when done with it.
     */
    public boolean endPageScan() {
        // After this, no page attribute is written until the next beginPageScan.
        this.page = null;
        this.pageIndex = 0;
        return true;
    }

    /**
     * {@inheritDoc} Pop pattern from the resources stack.
     */
    public boolean endPatternScan() {
        // Pops the top entry even when beginPatternScan pushed nothing for a pattern that is
        // neither tiling nor shading.
        popResourceInfo();
        return true;
    }

    /**
     * {@inheritDoc} Pop XObject from the resources stack.
     */
    public boolean endXObjectScan() {
        // Undoes the push from beginXObjectScan.
        popResourceInfo();
        return true;
    }

}
