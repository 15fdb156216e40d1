/*
 * Writes a ViolationDetail element into the SAX report stream for each PDF/A error key, on top of
 * whatever the summary validation handler produces. The begin/end scan callbacks record where the
 * validator currently is: the current form field, annotation and page, plus a stack of nested
 * resources. Each error callback first defers to the superclass and then calls addViolationDetail,
 * which turns that recorded state into attributes. Metadata callbacks keep the invalid namespace
 * usages and mismatched property types until endDocMetadataScan, so matching keys can emit nested
 * MetadataProperty elements. Every push from a begin scan must be matched by a pop from its end
 * scan.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationWidget;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetAnnotation;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetCatalog;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetColorSpace;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetContent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetExtGState;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetField;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFont;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetMetadata;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPattern;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetXObject;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAInvalidNamespaceUsage;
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
 * This PDFA service class specializes the handler class, which the service toolkit uses for
 * PDFA validation. If the options ask for the detailed validation report
 * in addition to the summary report, this class adds the detail report pieces into the progressive
 * report produced by the service toolkit processing.
 * 
 */
class PDFAServiceDetailedValidationHandler extends
        PDFAServiceSummaryValidationHandler
{
    private static final String CLASS_NAME =
            "PDFAServiceDetailedValidationHandler";

    /**
     * The logger is looked up for PDFAService rather than for this class, so its messages go to
     * the service's logger.
     */
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(PDFAService.class);

    /**
     * Local and qualified name of the element written once per error key by both
     * addViolationDetail overloads.
     */
    public static final String PDFA_VIOLATION_DETAIL_ELEM = "ViolationDetail";

    public static final String PDFA_VIOLATION_DETAIL_FIELD_ATTR = "field";

    /**
     * "annot" is also used as the local name of the color space, font, XObject and pattern
     * attributes, while each of those keeps its own qualified name.
     */
    public static final String PDFA_VIOLATION_DETAIL_ANNOT_ATTR = "annot";

    /**
     * Used instead of "annot" when an unnamed widget annotation belongs to a form field.
     */
    public static final String PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR = "fieldAnnot";

    public static final String PDFA_VIOLATION_DETAIL_COLORSPACE_ATTR = "colorSpace";

    public static final String PDFA_VIOLATION_DETAIL_FONT_ATTR = "font";

    public static final String PDFA_VIOLATION_DETAIL_PATTERN_ATTR = "pattern";

    public static final String PDFA_VIOLATION_DETAIL_XOBJECT_ATTR = "xObject";

    /**
     * Holds the pageIndex recorded by beginPageScan, written as a decimal string.
     */
    public static final String PDFA_VIOLATION_DETAIL_PAGE_ATTR = "page";

    public static final String PDFA_REPORT_DETAILED_VAL = "Detailed";
    
    /**
     * Child element of ViolationDetail that describes one offending metadata namespace or
     * property.
     */
    public static final String PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT =
            "MetadataProperty";

    /**
     * Holds the namespace URI of the offending metadata, from either a namespace usage or an
     * XMLElement.
     */
    public static final String PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR =
            "namespaceURI";

    /**
     * Holds one property name for a mismatched type, or a comma-separated list of element names
     * for a namespace usage.
     */
    public static final String PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR =
            "name";
    
    /**
     * The location of the validation object previous in the document processing.
     */
    protected PDFField field;

    /**
     * Set by beginPageScan and cleared by endPageScan; a non-null page is what adds the page
     * attribute to each detail.
     */
    protected PDFPage page;

    /**
     * Reset to 0 by endPageScan and only written to the report while page is non-null.
     */
    protected int pageIndex;

    /**
     * Holds a single annotation, not a stack, so an annotation scan nested inside another would
     * lose the outer one when endAnnotationScan sets it to null.
     */
    protected PDFAnnotation annot;

    /**
     * Stack of ResourceInfo entries with the outermost resource first; pushResourceInfo appends
     * and popResourceInfo removes the last entry.
     */
    protected ArrayList resourceChain = new ArrayList();
    
    /**
     * Collection handed over by invalidNamespaceUsage, read for each key in
     * addMissingMetadataDetails and dropped at endDocMetadataScan.
     */
    private Collection<PDFAInvalidNamespaceUsage> invalidUsage;
    
    /**
     * Only the keys of this map are reported, as namespace and name pairs; the PropertyOptions
     * values are not read in this class.
     */
    private Map<XMLElement, PropertyOptions> invalidTypes;

    /**
     * Passes the report handler and options to the summary handler; location state starts empty,
     * with an empty resource stack.
     */
    public PDFAServiceDetailedValidationHandler(TransformerHandler handler,
            PDFAValidationOptions options)
    {
        super(handler, options);
    }

    /**
     * Variant without validation options, for subclasses in this package.
     */
    protected PDFAServiceDetailedValidationHandler(TransformerHandler handler)
    {
        super(handler);
    }

    /**
     * Helper method to add PDFAErrorKeys details to the report document, adding
     * the mostly-optional location detail for the violation. Null for field and
     * annot indicates a document level violation; null for field only indicates
     * an annotation scan; null for annot only indicates a field scan.
     * 
     * @param errorKeys
     *            the keys of the validation errors
     */
    public void addViolationDetail(PDFAErrorKeys errorKeys)
    {
        // The try wraps the whole key loop, so an exception from any key stops detail output for
        // all keys after it in this call.
        try {
            // The list is untyped; each element is cast to Msg0 below.
            ArrayList keySet = errorKeys.getKeys();
            for (Iterator keyItr = keySet.iterator(); keyItr.hasNext();) {
                Msg0 key = (Msg0) keyItr.next();
                // A fresh attribute set is built for each key, so location attributes are repeated
                // on every ViolationDetail element.
                AttributesImpl vAttrs = new AttributesImpl();
                vAttrs.clear();
                vAttrs.addAttribute(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        "key", "key", "String", key.getId());
                // Set only between beginFormFieldScan and endFormFieldScan.
                if (field != null) {
                    vAttrs.addAttribute(
                            "http://ns.adobe.com/DDX/DocInfo/1.0/",
                            PDFA_VIOLATION_DETAIL_FIELD_ATTR,
                            PDFA_VIOLATION_DETAIL_FIELD_ATTR, "String", field
                                    .getQualifiedName());
                }
                if (annot != null) {
                    // Starts from the annotation subtype; the other branches only decorate it with
                    // a name in parentheses.
                    String subtype = annot.getSubtype().asString();
                    String name = annot.getName();
                    // For a Link annotation that has an action, the action's subtype replaces the
                    // annotation subtype in the reported text.
                    if (annot.getSubtype().equals(ASName.k_Link)) {
                        PDFAction action = annot.getAction();
                        if (action != null) {
                            subtype = action.getSubtype().toString();
                        }                            
                    }
                    // With no annotation name, a widget that belongs to a field borrows the
                    // field's qualified name and is reported under fieldAnnot; any other unnamed
                    // annotation is reported by subtype alone.
                    if (name == null) {
                        if (annot instanceof PDFAnnotationWidget) {
                            PDFAnnotationWidget widget = (PDFAnnotationWidget) annot;
                            if (widget.isField()) {
                                // The qualified name may still be null, which is why the
                                // concatenation below checks it before adding parentheses.
                                name = 
                                    widget.getField().getQualifiedName();
                                vAttrs.addAttribute(
                                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                        PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR,
                                        PDFA_VIOLATION_DETAIL_FIELD_ANNOT_ATTR, "String",
                                        subtype + (name != null ? "(" + name + ")" : ""));
                            } else {
                                vAttrs.addAttribute(
                                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                        PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                        PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String", subtype);
                            }
                        } else {
                            vAttrs.addAttribute(
                                    "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                    PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                    PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String", subtype);
                        }
                    } else {
                        // A named annotation is reported as subtype(name); for example, subtype
                        // "Text" and name "n1" give "Text(n1)".
                        vAttrs.addAttribute(
                                "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                PDFA_VIOLATION_DETAIL_ANNOT_ATTR, "String",
                                subtype + (name != null ? "(" + name + ")" : ""));
                    }

                }
                // Walks the resource stack from the outermost entry, adding one attribute for each
                // recognised resource, so a font inside an XObject yields both an xObject and a
                // font attribute.
                if (resourceChain != null) {
                    Iterator iter = resourceChain.iterator();
                    ASName name;
                    PDFObject resource;
                    while (iter.hasNext()) {
                        ResourceInfo info = (ResourceInfo) iter.next();
                        name = info.resourceName;
                        resource = info.resource;
                        String subtype = "";
                        ASName subTypeASName = null;
                        // Color spaces are described by their own color space name, followed by
                        // the resource name in parentheses when one is present.
                        if (resource instanceof PDFColorSpace) {
                            subtype = ((PDFColorSpace) resource).getName()
                                    .asString();
                            vAttrs
                                    .addAttribute(
                                            "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                            PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                            PDFA_VIOLATION_DETAIL_COLORSPACE_ATTR,
                                            "String",
                                            subtype
                                                    + (name != null ? "(" + name
                                                            + ")" : ""));
                        } else if (resource instanceof PDFFont) {
                            PDFFont font = (PDFFont) resource;
                            String baseFont = null;
                            // A missing subtype or base font surfaces here as a
                            // NullPointerException; catching it leaves subtype as "" or baseFont
                            // as null instead of aborting the detail.
                            try {
                                subtype = font.getSubtype().asString();
                            } catch (NullPointerException ne) {
                            	// ignore
                            }
                            try {
                                baseFont = font.getBaseFont().asString();
                            } catch (NullPointerException ne) {
                            	// ignore
                            }
                            // For example, subtype "Type1", resource name F1 and base font
                            // Helvetica give "Type1(F1,Helvetica)"; with no name and no base font
                            // the text is "Type1()".
                            vAttrs
                                    .addAttribute(
                                            "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                            PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                            PDFA_VIOLATION_DETAIL_FONT_ATTR,
                                            "String",
                                            subtype
                                                    + "("
                                                    + (name != null ? name : "")
                                                    + (baseFont != null ? "," + baseFont
                                                            : "") + ")");
                        } else if (resource instanceof PDFXObject) {
                            subTypeASName = ((PDFXObject) resource).getSubtype();
                            subtype = (subTypeASName == null) ? null : subTypeASName.asString();
                            // Form XObjects, and XObjects without a subtype, add no attribute, so
                            // only the other XObject kinds are named in the location.
                            if (subtype != null && !subtype.equals("Form")) {
                                vAttrs
                                        .addAttribute(
                                                "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                                PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                                PDFA_VIOLATION_DETAIL_XOBJECT_ATTR,
                                                "String",
                                                subtype
                                                        + (name != null ? "("
                                                                + name + ")"
                                                                : ""));
                            }
                        } else if (resource instanceof PDFPatternTiling) {
                            subTypeASName = ((PDFPatternTiling) resource).getSubtype();
                            subtype = (subTypeASName == null) ? null : subTypeASName.asString();
                            vAttrs
                                    .addAttribute(
                                            "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                            PDFA_VIOLATION_DETAIL_ANNOT_ATTR,
                                            PDFA_VIOLATION_DETAIL_PATTERN_ATTR,
                                            "String",
                                            subtype
                                                    + (name != null ? "(" + name
                                                            + ")" : ""));
                        } else {
                            // Any other resource type adds nothing to the report and is only
                            // logged at debug level when FINER is enabled.
                            if (LOGGER.isLoggable(Level.FINER)) {
                            	LOGGER.debug("Unexpected resource for Detail Violation location:" + name + ".");
                            }
                        }
                    }
                }
                if (page != null) {
                    vAttrs
                            .addAttribute(
                                    "http://ns.adobe.com/DDX/DocInfo/1.0/",
                                    PDFA_VIOLATION_DETAIL_PAGE_ATTR,
                                    PDFA_VIOLATION_DETAIL_PAGE_ATTR, "String",
                                    new Integer(pageIndex).toString());
                }
                // The element is opened only after all attributes are collected, and it stays open
                // while the metadata children are written so that they nest inside it.
                getHandler().startElement(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        PDFA_VIOLATION_DETAIL_ELEM,
                        PDFA_VIOLATION_DETAIL_ELEM, vAttrs);
                // Writes the namespace-usage children that logInvalidNameSpace matches to this
                // key, if any.
                addMissingMetadataDetails(key);
                // Writes the mismatched-type children, only for the mismatched-type key.
                addInvalidTypeDetails(key);
                getHandler().endElement(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM);
            }
        } catch (SAXException e) {
            // The SAX failure is stored through setThrownSAXException instead of being thrown, and
            // the remaining keys are skipped.
            setThrownSAXException(e);
        } catch (PDFInvalidDocumentException e) {
            // A toolkit failure while reading location details is logged as an undetermined
            // location, and no element is written for the remaining keys.
            LOGGER
                    .log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        } catch (PDFIOException e) {
            LOGGER
                    .log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        } catch (PDFSecurityException e) {
            LOGGER
                    .log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
        }

    }

    /**
     * Emits one empty MetadataProperty element for each stored namespace usage that
     * logInvalidNameSpace accepts for this key; if no usages are stored, nothing is written.
     */
    private void addMissingMetadataDetails(Msg0 key) throws SAXException{
        if (invalidUsage != null && !invalidUsage.isEmpty()) {
            Iterator<PDFAInvalidNamespaceUsage> it = invalidUsage.iterator();
            while(it.hasNext()) {
                PDFAInvalidNamespaceUsage invalidNS = it.next();
                // Skips a usage that does not match the key, so later usages in the collection
                // are still reported for this key.
                if(!logInvalidNameSpace(key, invalidNS)) {
                    continue;
                }
                // Element names are joined in the set's iteration order; for example, {a, b}
                // becomes "a,b,", and the last character is then cut off to give "a,b".
                Set<String> invalidElements = invalidNS.getElements();
                // comma separated invalid metadata elements in each namespace
                StringBuffer strBuf = new StringBuffer();
                for (Iterator iterator = invalidElements.iterator(); iterator
                        .hasNext();) {
                    String element = (String) iterator.next();
                    strBuf.append(element);
                    strBuf.append(",");
                }
                String commaSepElements = strBuf.toString();
                // Trims the trailing comma only when at least one element was appended; an empty
                // set gives "" and skips the trim.
                if(commaSepElements != null && commaSepElements.length()>0){
                    commaSepElements = commaSepElements.substring(0,commaSepElements.length()-1);
                }
                AttributesImpl uriAttr = new AttributesImpl();
                uriAttr.addAttribute(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR,
                        PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR, "String",
                        invalidNS.getURI());
                // The name attribute is left out when the usage lists no elements, which is the
                // case the missing-extension-schema and invalid-prefix checks can accept.
                if(commaSepElements != null && commaSepElements.length()>0){
                    uriAttr.addAttribute(
                            "http://ns.adobe.com/DDX/DocInfo/1.0/",
                            PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR,
                            PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR, "String",
                            commaSepElements);
                }
        
                getHandler().startElement(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                        PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT, uriAttr);
                getHandler().endElement(
                        "http://ns.adobe.com/DDX/DocInfo/1.0/",
                        PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                        PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT);
            }
        }
    }

  /**
   * Emits one MetadataProperty element per XMLElement key of the invalidTypes map, but only for
   * the mismatched-type key; any other key returns at once.
   */
  private void addInvalidTypeDetails(Msg0 key) throws SAXException {
    if (key.equals(PDFAMsgSet.PDFA_METADATA_020_MISMATCHED_TYPE_FOR_PROPERTY)
            && invalidTypes != null && !invalidTypes.isEmpty()) {
      for (Iterator iterator = invalidTypes.keySet().iterator(); iterator
              .hasNext();) {
          XMLElement xmlElement = (XMLElement) iterator.next();
          AttributesImpl attr = new AttributesImpl();
          attr.addAttribute(
                "http://ns.adobe.com/DDX/DocInfo/1.0/",
                PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR,
                PDFA_VIOLATION_DETAIL_METADATA_URI_ATTR, "String",
                xmlElement.getNamespace());           
          attr.addAttribute(
                  "http://ns.adobe.com/DDX/DocInfo/1.0/",
                  PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR,
                  PDFA_VIOLATION_DETAIL_METADATA_NAME_ATTR, "String",
                  xmlElement.getElementName());

          getHandler().startElement(
                  "http://ns.adobe.com/DDX/DocInfo/1.0/",
                  PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                  PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT, attr);

          getHandler().endElement(
                  "http://ns.adobe.com/DDX/DocInfo/1.0/",
                  PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT,
                  PDFA_VIOLATION_DETAIL_METADATAPROPERTY_ELEMENT);
            }
        }
    }

    /**
     * Matches a namespace usage to a key. Missing-extension-schema matches when the usage has no
     * definition location. Element-not-defined matches when the usage lists elements.
     * Invalid-prefix matches when the namespace is defined somewhere and no elements are listed.
     * Every other key returns false.
     */
    private boolean logInvalidNameSpace(Msg0 key, PDFAInvalidNamespaceUsage invalidNS) {
        if (key.equals(PDFAMsgSet.PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA)
                && invalidNS.getNamespaceDefinitionLocation() == PDFAInvalidNamespaceUsage.DefinitionLocation.NONE) {
            return true;
        } else if (key.equals(PDFAMsgSet.PDFA_METADATA_019_ELEMENT_NOT_DEFINED) && 
                !invalidNS.getElements().isEmpty()){
            return true;                
        } else if (key.equals(PDFAMsgSet.PDFA_METADATA_018_INVALID_PREFIX) && 
            (invalidNS.getNamespaceDefinitionLocation() != PDFAInvalidNamespaceUsage.DefinitionLocation.NONE &&
            invalidNS.getElements().isEmpty())){
            return true;
       }
       return false;
    }

    /**
     * Helper method to add a keyed detail to the report document with no link
     * to location information for this validation tied to the previous core
     * toolkit report event.
     * 
     * @param key
     *            the key of the validation error
     */
    public void addViolationDetail(Msg0 key)
    {
        // Only the key attribute is written, with no field, annotation, resource or page location
        // and no metadata children.
        AttributesImpl vAttrs = new AttributesImpl();
        vAttrs.clear();
        vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
                "key", "key", "String", key.getId());
        try {
            getHandler().startElement(
                    "http://ns.adobe.com/DDX/DocInfo/1.0/",
                    PDFA_VIOLATION_DETAIL_ELEM,
                    PDFA_VIOLATION_DETAIL_ELEM, vAttrs);
            getHandler().endElement(
                    "http://ns.adobe.com/DDX/DocInfo/1.0/",
                    PDFA_VIOLATION_DETAIL_ELEM, PDFA_VIOLATION_DETAIL_ELEM);
        } catch (SAXException e) {
            // As in the other overload, the SAX failure is stored rather than thrown.
            setThrownSAXException(e);
        }
    }

    /**
     * Keep track of the successive resource objects currently open in the
     * processing (which will result in resource dictionaries holding this
     * object) in order to report the context of each resource error.
     * 
     */
    private void pushResourceInfo(ASName resourceName, PDFObject resource)
    {
        // Entries are appended, and popResourceInfo removes the last one, so begin and end
        // resource scans must nest strictly for each pop to remove its matching entry.
        resourceChain.add(new ResourceInfo(resourceName, resource));
    }

    private void popResourceInfo()
    {
        // On an empty stack this call throws IndexOutOfBoundsException, so an end resource scan
        // without a matching begin fails here.
        resourceChain.remove(resourceChain.size() - 1);
    }

    /**
     * Pairs a resource name from a resources dictionary with the resolved object, which
     * addViolationDetail inspects by runtime type.
     */
    class ResourceInfo
    {
        ResourceInfo(ASName resourceName, PDFObject resource)
        {
            this.resourceName = resourceName;
            this.resource = resource;
        }

        ASName resourceName;

        PDFObject resource;
    }

    public boolean beginAnnotationScan(PDFAnnotation annot)
    {
        // Replaces any annotation recorded before, since only one annotation is kept at a time.
        this.annot = annot;
        return true;
    }

    public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorSpace)
    {
        // Color spaces, fonts, patterns and XObjects all share the one resource stack, so their
        // scans interleave in a single nesting order.
        pushResourceInfo(name, colorSpace);
        return true;
    }

    public boolean beginFontScan(ASName name, PDFFont font)
    {
        pushResourceInfo(name, font);
        return true;
    }

    public boolean beginFormFieldScan(PDFField field)
    {
        // Field errors reported until endFormFieldScan carry this field's qualified name.
        this.field = field;
        return true;
    }

    public boolean beginDocMetadataScan()
    {
        // Records no location; metadata details instead come from invalidNamespaceUsage and
        // invalidTypeUsage.
        return true;
    }
    
    public boolean beginPageScan(PDFPage page, int index)
    {
        // The index is kept exactly as received and written unchanged as the page attribute.
        this.page = page;
        this.pageIndex = index;
        return true;
    }

    public boolean beginPatternScan(ASName name, PDFPatternTiling pattern)
    {
        pushResourceInfo(name, pattern);
        return true;
    }

    public boolean beginXObjectScan(ASName name, PDFXObject xObject)
    {
        pushResourceInfo(name, xObject);
        return true;
    }

    @Override
    public boolean annotationError(PDFAErrorSetAnnotation errors)
    {
        // The summary handler processes the errors first; the detail elements then use the
        // location state current at this moment.
        super.annotationError(errors);
        addViolationDetail(new PDFAErrorKeysAnnotation(errors));
        return true;
    }

    @Override
    public boolean catalogError(PDFAErrorSetCatalog errors)
    {
        super.catalogError(errors);
        addViolationDetail(new PDFAErrorKeysCatalog(errors));
        return true;
    }

    @Override
    public boolean colorSpaceError(PDFAErrorSetColorSpace errors)
    {
        super.colorSpaceError(errors);
        addViolationDetail(new PDFAErrorKeysColorSpace(errors));
        return true;
    }

    @Override
    public boolean contentError(ASName operator, PDFAErrorSetContent errors)
    {
        super.contentError(operator, errors);
        // The operator is passed to the summary handler but is not added to the detail location.
        addViolationDetail(new PDFAErrorKeysContent(errors));
        return true;
    }

    @Override
    public boolean docMetadataError(PDFAErrorSetMetadata errors)
    {
        super.docMetadataError(errors);
        // MetadataProperty children appear only if invalidNamespaceUsage or invalidTypeUsage ran
        // earlier in the same metadata scan, before endDocMetadataScan cleared them.
        addViolationDetail(new PDFAErrorKeysMetadata(errors));
        return true;
    }

    @Override
    public boolean extGStateError(PDFExtGState extGState,
            PDFAErrorSetExtGState errors)
    {
        super.extGStateError(extGState, errors);
        // The graphics state object goes only to the superclass; resource and page context come
        // from the scan state.
        addViolationDetail(new PDFAErrorKeysExtGState(errors));
        return true;
    }

    @Override
    public boolean fileStructureError(PDFAErrorSetFileStructure errors)
    {
        super.fileStructureError(errors);
        addViolationDetail(new PDFAErrorKeysFileStructure(errors));
        return true;
    }

    @Override
    public boolean fontError(PDFAErrorSetFont errors)
    {
        super.fontError(errors);
        addViolationDetail(new PDFAErrorKeysFont(errors));
        return true;
    }

    @Override
    public boolean formFieldError(PDFAErrorSetField errors)
    {
        super.formFieldError(errors);
        addViolationDetail(new PDFAErrorKeysField(errors));
        return true;
    }

    @Override
    public boolean outputIntentsError(PDFOutputIntent intent,
            PDFAErrorSetOutputIntent errors)
    {
        super.outputIntentsError(intent, errors);
        // The output intent goes only to the superclass; the details carry no output intent
        // location.
        addViolationDetail(new PDFAErrorKeysOutputIntent(errors));
        return true;
    }

    @Override
    public boolean pageError(PDFAErrorSetPage errors)
    {
        super.pageError(errors);
        addViolationDetail(new PDFAErrorKeysPage(errors));
        return true;
    }

    @Override
    public boolean patternError(PDFAErrorSetPattern errors)
    {
        super.patternError(errors);
        addViolationDetail(new PDFAErrorKeysPattern(errors));
        return true;
    }

    @Override
    public boolean xObjectError(PDFAErrorSetXObject errors)
    {
        super.xObjectError(errors);
        addViolationDetail(new PDFAErrorKeysXObject(errors));
        return true;
    }

    public boolean invalidNamespaceUsage(Collection<PDFAInvalidNamespaceUsage> invalidUsage)
    {
        // Keeps the caller's collection reference; it is read whenever later error keys are
        // processed, until endDocMetadataScan.
        this.invalidUsage = invalidUsage;
        return true;
    }
    
    
    public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidTypes)
    {
        // Keeps the map reference; only its keys are reported, and only for the mismatched-type
        // key.
        this.invalidTypes = invalidTypes;
        return true;
    }

    public boolean endAnnotationScan()
    {
        // Later errors carry no annotation location until another annotation scan begins.
        this.annot = null;
        return true;
    }

    public boolean endColorSpaceScan()
    {
        // Each end resource scan pops exactly one entry, undoing the push from the matching begin
        // call.
        popResourceInfo();
        return true;
    }

    public boolean endFontScan()
    {
        popResourceInfo();
        return true;
    }

    public boolean endFormFieldScan()
    {
        this.field = null;
        return true;
    }

    public boolean endDocMetadataScan()
    {
        // Clearing both stores keeps metadata children out of errors reported after the metadata
        // scan.
        this.invalidUsage = null;
        this.invalidTypes = null;
        return true;
    }
	 
    
    public boolean endPageScan()
    {
        this.page = null;
        // Resetting the index matters little for output, because the page attribute depends on
        // page being non-null.
        this.pageIndex = 0;
        return true;
    }

    public boolean endPatternScan()
    {
        popResourceInfo();
        return true;
    }

    public boolean endXObjectScan()
    {
        popResourceInfo();
        return true;
    }
}
