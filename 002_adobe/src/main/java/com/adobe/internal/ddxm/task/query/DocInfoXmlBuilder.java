package com.adobe.internal.ddxm.task.query;

import com.adobe.internal.ddxm.ProductInfo;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAValidation;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.pagelabeler.PageLabelInfo;
import com.adobe.internal.pdfm.pagelabeler.PageLabelRange;
import com.adobe.internal.pdfm.pdfa.PDFAService;
import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdfm.query.DocInfoService;
import com.adobe.internal.pdfm.util.BoundingBox;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * XML builder for the DocInfo element in a DDX document
 */
public class DocInfoXmlBuilder
{
    public static final String DOCINFO_NS = "http://ns.adobe.com/DDX/DocInfo/1.0/";
    public static final String PAGES_ATTR = "pages";

    /**
     * Keys are the toString form of PDFPageLabelStyle, so lookups must use style.toString() rather
     * than the enum value itself.
     */
    private static Map<String, String> styleMap = makeStyleMap();

    /**
     * Shared by all builder instances; each call passes its own document handle.
     */
    private static DocInfoService docInfoService = new DocInfoService();

    // the PDF document handle
    private PDFMDocHandle handle;

    // Validation settings. If null, PDF/A conformance is read from the metadata instead of validated.
    private PDFAValidation pdfaPolicy;

    /**
     * Constructor.
     * 
     * @param pdfHandle
     *            the PDF document to retrieve information from.
     */
    public DocInfoXmlBuilder(PDFMDocHandle pdfHandle)
    {
        this.handle = pdfHandle;
        this.pdfaPolicy = null;
    }

    // =============================================================

    /**
     * Fill out the SAX handler with the DocInfo XML
     * 
     * @param handler
     *            current handler being built
     * @throws PDFMException
     *             on PDFM exception
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    public void writeXML(TransformerHandler handler) throws PDFMException, SAXException, IOException
    {
        final String docInfoElement = "DocInfo";
        final String formTypeElement = "FormType";

        // A new context is created per call and used only to reach the package services.
        final AssemblyContext context = new AssemblyContext();

        // indicate that we are about to start writing XML
        final AttributesImpl attrs = new AttributesImpl();

        // Child elements are written in a fixed order: metadata, PDF/A conformance, form type,
        // package files, then per-page data. Readers of this XML may rely on that order.
        handler.startElement(DOCINFO_NS, docInfoElement, docInfoElement, attrs);

        // add document information
        addMetadata(handler);

        // Add information about PDFA conformance
        addPDFAConformanceInfo(handler);

        // add the form type
        final String formType = docInfoService.getFormType(handle);
        addTextElement(handler, formTypeElement, attrs, formType);

        // if this is a package, write out the file metadata
        if (context.getPackageService().isPackage(handle))
        {
            PackageFilesService pkgFilesSvc = context.getPackageFilesService();
            pkgFilesSvc.writePackageXML(handle, handler, DOCINFO_NS);
        }

        final int numPages = docInfoService.getNumPages(handle);
        // Page sizes, rotations and labels are skipped entirely for a document with zero pages, so
        // none of those container elements appear.
        if (numPages > 0)
        {
            addPageSizes(handler);
            addPageRotations(handler);
            addPageLabels(handler);
        }
        handler.endElement(DOCINFO_NS, docInfoElement, docInfoElement);
    }

    /**
     * Add the document metadata elements.
     * 
     * @throws PDFMException
     *             on PDFM exception
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addMetadata(TransformerHandler handler) throws PDFMException, IOException, SAXException
    {
        final String titleElement = "Title";
        final String authorElement = "Author";
        final String subjectElement = "Subject";
        final String keywordsElement = "Keywords";
        final String keywordElement = "Keyword";
        final String creatorElement = "Creator";
        final String producerElement = "Producer";
        final String pdfVersionElement = "Version";
        final String numPagesElement = "NumPages";
        final String createdDateElement = "CreatedDate";
        final String modifiedDateElement = "ModifiedDate";
        final String extensionsElement = "Extensions";
        final String vendorElement = "Vendor";
        final String extensionElement = "Extension";
        final String baseversionElement = "BaseVersion";
        final String extensionlevelElement = "ExtensionLevel";

        final AttributesImpl attrs = new AttributesImpl();

        // handle pdf title
        final String title = docInfoService.getTitle(handle);
        addTextElement(handler, titleElement, attrs, title);

        // handle pdf author
        final String author = docInfoService.getAuthor(handle);
        addTextElement(handler, authorElement, attrs, author);

        // handle subject string
        final String subject = docInfoService.getSubject(handle);
        addTextElement(handler, subjectElement, attrs, subject);

        // handle keywords
        final List keywords = docInfoService.getKeywords(handle);
        // A null or empty keyword list produces no Keywords element at all, not an empty one.
        if (keywords != null && keywords.size() > 0)
        {
            handler.startElement(DOCINFO_NS, keywordsElement, keywordsElement, attrs);

            Iterator iter = keywords.iterator();
            while (iter.hasNext())
            {
                String keyword = (String)iter.next();
                addTextElement(handler, keywordElement, attrs, keyword);
            }

            handler.endElement(DOCINFO_NS, keywordsElement, keywordsElement);
        }

        // handle creation date
        final Calendar createdDate = docInfoService.getCreatedDate(handle);
        addCalendarElement(handler, createdDateElement, attrs, createdDate);

        // handle modified date
        final Calendar modifiedDate = docInfoService.getModifiedDate(handle);
        addCalendarElement(handler, modifiedDateElement, attrs, modifiedDate);

        // handle creator string
        final String creator = docInfoService.getCreator(handle);
        addTextElement(handler, creatorElement, attrs, creator);

        // handle producer string
        final String producer = docInfoService.getProducer(handle);
        addTextElement(handler, producerElement, attrs, producer);

        // handle pdf version
        final String pdfVersion = docInfoService.getVersion(handle);
        addTextElement(handler, pdfVersionElement, attrs, pdfVersion);

        final Map pdfExtensions = docInfoService.getExtensions(handle);
        // An empty but non-null extension map still emits an empty Extensions element, unlike
        // keywords which are dropped when empty.
        if (pdfExtensions != null)
        {
            handler.startElement(DOCINFO_NS, extensionsElement, extensionsElement, attrs);

            Iterator itr = pdfExtensions.keySet().iterator();

            while (itr.hasNext())
            {
                ASName vendor = (ASName)itr.next();
                Map<ASName, Object> extension = (Map<ASName, Object>)pdfExtensions.get(vendor);
                String baseVersion = null;
                String extLevel = null;

                // Each vendor entry must contain both BaseVersion and ExtensionLevel; a missing
                // key raises a NullPointerException here.
                baseVersion = extension.get(ASName.k_BaseVersion).toString();
                extLevel = extension.get(ASName.k_ExtensionLevel).toString();

                handler.startElement(DOCINFO_NS, extensionElement, extensionElement, attrs);

                addTextElement(handler, vendorElement, attrs, vendor.asString());
                addTextElement(handler, baseversionElement, attrs, baseVersion);
                addTextElement(handler, extensionlevelElement, attrs, extLevel);

                handler.endElement(DOCINFO_NS, extensionElement, extensionElement);
            }

            handler.endElement(DOCINFO_NS, extensionsElement, extensionsElement);
        }

        // handle the number of pages
        final int numPages = docInfoService.getNumPages(handle);
        // NumPages is always written, even when it is 0.
        addTextElement(handler, numPagesElement, attrs, Integer.toString(numPages));

    }

    /**
     * Add a string element
     * 
     * @param handler
     *            the handler being filled out
     * @param elementName
     *            the local name of the element
     * @param attrs
     *            the attributes
     * @param text
     *            the text
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addTextElement(TransformerHandler handler, String elementName, Attributes attrs, String text)
            throws SAXException
    {
        // A null value omits the element entirely. An empty string still produces an empty
        // element.
        if (text != null)
        {
            handler.startElement(DOCINFO_NS, elementName, elementName, attrs);

            char[] chars = text.toCharArray();
            handler.characters(chars, 0, chars.length);
            handler.endElement(DOCINFO_NS, elementName, elementName);
        }
    }

    /**
     * Format and add a calendar-based element
     * 
     * @param handler
     *            the handler being filled out
     * @param elementName
     *            the local name of the element
     * @param attrs
     *            the attributes to be used
     * @param calendar
     *            the calendar
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addCalendarElement(TransformerHandler handler, String elementName, Attributes attrs, Calendar calendar)
            throws SAXException
    {
        if (calendar != null)
        {
            // Dates are always converted to UTC, so the original time zone offset of the document
            // date is not kept.
            String date = DateUtils.dateToXMLDate(calendar.getTime(), DateUtils.UTC);
            addTextElement(handler, elementName, attrs, date);
        }
    }

    /**
     * Add page sizes
     * 
     * @param handler
     *            the handler
     * @throws PDFMException
     *             on PDFM-level error
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addPageSizes(TransformerHandler handler) throws PDFMException, IOException, SAXException
    {
        final String pageSizesElement = "PageSizes";
        final String pageSizeElement = "PageSize";
        final String widthAttribute = "width";
        final String heightAttribute = "height";

        final Map pageSizes = docInfoService.getPageSizes(handle);

        // Each map entry groups all pages sharing one size. The map key is the box and the value
        // is the set of pages with that size.
        if (pageSizes != null && pageSizes.size() > 0)
        {
            final AttributesImpl psAttrs = new AttributesImpl();
            handler.startElement(DOCINFO_NS, pageSizesElement, pageSizesElement, psAttrs);

            Set entrySet = pageSizes.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();

                BoundingBox pageSize = (BoundingBox)entry.getKey();
                PageSet pageSet = (PageSet)entry.getValue();

                AttributesImpl attrs = new AttributesImpl();
                attrs.addAttribute(DOCINFO_NS, PAGES_ATTR, PAGES_ATTR, "CDATA", pageSet.toString());
                // Only URX and URY are used, so width and height assume the box's lower-left
                // corner is at the origin. For a 612 by 792 box this gives "612.0pt" and
                // "792.0pt".
                attrs.addAttribute(DOCINFO_NS, widthAttribute, widthAttribute, "CDATA", Double
                        .toString(pageSize.getURX())
                        + "pt");
                attrs.addAttribute(DOCINFO_NS, heightAttribute, heightAttribute, "CDATA", Double.toString(pageSize
                        .getURY())
                        + "pt");

                handler.startElement(DOCINFO_NS, pageSizeElement, pageSizeElement, attrs);
                handler.endElement(DOCINFO_NS, pageSizeElement, pageSizeElement);
            }
            handler.endElement(DOCINFO_NS, pageSizesElement, pageSizesElement);
        }
    }

    /**
     * Add page rotations
     * 
     * @param handler
     *            the handler
     * @throws PDFMException
     *             on PDFM-level error
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addPageRotations(TransformerHandler handler) throws PDFMException, IOException, SAXException
    {
        final String pageRotationsElement = "PageRotations";
        final String pageRotationElement = "PageRotation";
        final String rotateAttribute = "rotate90";

        final Map pageRotations = docInfoService.getPageRotations(handle);
        if (pageRotations != null && pageRotations.size() > 0)
        {
            final AttributesImpl pAttrs = new AttributesImpl();
            handler.startElement(DOCINFO_NS, pageRotationsElement, pageRotationsElement, pAttrs);

            Set entrySet = pageRotations.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();

                // The key is the rotation value itself, written unchanged into the rotate90
                // attribute, and each value is the set of pages with that rotation.
                Integer rotation = (Integer)entry.getKey();
                PageSet pageSet = (PageSet)entry.getValue();

                AttributesImpl attrs = new AttributesImpl();
                attrs.addAttribute(DOCINFO_NS, PAGES_ATTR, PAGES_ATTR, "CDATA", pageSet.toString());
                attrs.addAttribute(DOCINFO_NS, rotateAttribute, rotateAttribute, "CDATA", rotation.toString());

                handler.startElement(DOCINFO_NS, pageRotationElement, pageRotationElement, attrs);
                handler.endElement(DOCINFO_NS, pageRotationElement, pageRotationElement);
            }
            handler.endElement(DOCINFO_NS, pageRotationsElement, pageRotationsElement);
        }
    }

    /**
     * Add information about page labels.
     * 
     * @param handler
     *            the handler
     * @throws PDFMException
     *             on PDFM-level error
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addPageLabels(TransformerHandler handler) throws PDFMException, IOException, SAXException
    {
        final String pageLabelsElement = "PageLabels";
        final String pageLabelElement = "PageLabel";
        final String prefixAttribute = "prefix";
        final String styleAttribute = "format";
        final String startAttribute = "start";

        final List pageLabels = docInfoService.getPageLabels(handle);
        if (pageLabels != null && pageLabels.size() > 0)
        {
            final AttributesImpl pAttrs = new AttributesImpl();
            handler.startElement(DOCINFO_NS, pageLabelsElement, pageLabelsElement, pAttrs);

            Iterator iter = pageLabels.iterator();
            while (iter.hasNext())
            {
                PageLabelRange plr = (PageLabelRange)iter.next();
                PageLabelInfo info = plr.labelInfo();
                PageRange pageRange = plr.getPageRange();

                AttributesImpl attrs = new AttributesImpl();
                attrs.addAttribute(DOCINFO_NS, PAGES_ATTR, PAGES_ATTR, "CDATA", pageRange.toString());
                attrs.addAttribute(DOCINFO_NS, startAttribute, startAttribute, "CDATA", Integer.toString(info
                        .getPageLabelNumber()));
                PDFPageLabelStyle style = info.getStyle();
                // A style with no entry in styleMap yields a null format string.
                if (style != null)
                {
                    String format = styleMap.get(style.toString());
                    attrs.addAttribute(DOCINFO_NS, styleAttribute, styleAttribute, "CDATA", format);
                }
                String prefix = info.getPrefix();
                if (prefix != null)
                {
                    attrs.addAttribute(DOCINFO_NS, prefixAttribute, prefixAttribute, "CDATA", prefix);
                }
                handler.startElement(DOCINFO_NS, pageLabelElement, pageLabelElement, attrs);
                handler.endElement(DOCINFO_NS, pageLabelElement, pageLabelElement);
            }
            handler.endElement(DOCINFO_NS, pageLabelsElement, pageLabelsElement);
        }
    }

    /**
     * Add information about PDFA conformance.
     * 
     * @param handler
     *            the handler
     * @throws PDFMException
     *             on PDFM-level error
     * @throws IOException
     *             on IO exception
     * @throws SAXException
     *             on SAX parsing error
     */
    private void addPDFAConformanceInfo(TransformerHandler handler) throws PDFMException, IOException, SAXException
    {
        final String pdfaConformanceElement = "PDFAConformance";
        final String pdfaIsCompliantAttribute = "isCompliant";
        final String pdfaComplianceAttibute = "compliance";
        final String pdfaNotValidatedAttribute = "notValidated";

        if (pdfaPolicy != null)
        {
            PDFAValidationOptions options = new PDFAValidationOptions();
            options.setAllowCertificationSignatures(pdfaPolicy.isAllowCertificationSignatures());
            options.setIgnoreUnusedResource(pdfaPolicy.isIgnoreUnusedResources());
            // Matching is by string name. If none matches, the options keep their defaults and no
            // error is raised.
            for (final PDFAValidationOptions.Compliance compliance : PDFAValidationOptions.Compliance.values())
            {
                if (pdfaPolicy.getCompliance().equals(compliance.toString()))
                {
                    options.setCompliance(compliance);
                }
            }

            // The result level is matched the same way: an unknown name leaves the default level
            // in place.
            for (final PDFAValidationOptions.ResultLevel resultLevel : PDFAValidationOptions.ResultLevel.values())
            {
                if (pdfaPolicy.getResultLevel().equals(resultLevel.toString()))
                {
                    options.setResultLevel(resultLevel);
                }
            }

            // Always constructed with both flags false, so this check does not follow the
            // environment settings used by ConvertToPDFA.
            final PDFAService pdfaService = new PDFAService(ProductInfo.getProductName(), ProductInfo.getProductVersion(), false, false);
            // In this branch the service writes the validation result straight into the handler,
            // so no PDFAConformance element is built here.
            pdfaService.isPDFA(handler, handle, options);
        }
        else
        {
            final PDFAService pdfaService = new PDFAService(ProductInfo.getProductName(), ProductInfo.getProductVersion(), false, false);
            final String pdfaConformance = pdfaService.getPDFAConformanceFromMetadata(handle);

            // With no conformance claim in the metadata, no PDFAConformance element is written at
            // all.
            if (pdfaConformance != null)
            {

                final AttributesImpl attrs = new AttributesImpl();

                // We do not need to check if document is valid PDFA. This can be very time-consuming.
                // So we add an attribute indicating that the result given is from metadata rather
                // than validation.
                attrs.addAttribute(DOCINFO_NS, pdfaIsCompliantAttribute, pdfaIsCompliantAttribute, "CDATA",
                        pdfaNotValidatedAttribute);
                attrs.addAttribute(DOCINFO_NS, pdfaComplianceAttibute, pdfaComplianceAttibute, "CDATA", pdfaConformance);

                handler.startElement(DOCINFO_NS, pdfaConformanceElement, pdfaConformanceElement, attrs);
                handler.endElement(DOCINFO_NS, pdfaConformanceElement, pdfaConformanceElement);
            }
        }
    }

    /**
     * Generate the mapping from {@link PDFPageLabelStyle} to an XMPS-defined style string
     * 
     * @return the map from {@link PDFPageLabelStyle} to an XMPS-defined style string
     */
    private static Map<String, String> makeStyleMap()
    {
        Map<String, String> result = new HashMap<String, String>();
        result.put(PDFPageLabelStyle.Decimal.toString(), "Decimal");
        result.put(PDFPageLabelStyle.UppercaseRoman.toString(), "UpperRoman");
        result.put(PDFPageLabelStyle.LowercaseRoman.toString(), "LowerRoman");
        result.put(PDFPageLabelStyle.UppercaseLetter.toString(), "UpperAlpha");
        result.put(PDFPageLabelStyle.LowercaseLetter.toString(), "LowerAlpha");
        return result;
    }

    /**
     * @return the pdfaPolicy
     */
    public PDFAValidation getPdfaValidation()
    {
        return this.pdfaPolicy;
    }

    /**
     * @param pdfaPolicy
     *            the pdfaPolicy to set
     */
    public void setPdfaValidation(final PDFAValidation pdfaPolicy)
    {
        this.pdfaPolicy = pdfaPolicy;
    }
}
