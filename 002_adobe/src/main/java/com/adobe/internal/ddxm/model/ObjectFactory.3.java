package com.adobe.internal.ddxm.model;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.content.DateFormat;
import com.adobe.internal.ddxm.ddx.content.DatePattern;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry that JAXB consults for element declarations in the DDX namespace; each factory method
 * pairs one element name with the scope type in which that name may appear.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names are shared across scopes: the same QName constant is reused by PDFGroupType
     * and StyleProfileType factories, so renaming one constant changes both scopes.
     */
    private final static QName _PDFGroupTypeTableOfContents_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContents");
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    /**
     * Watermark is only declared for StyleProfileType in this registry, even though the constant
     * carries the PDFGroupType prefix.
     */
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private final static QName _PDFGroupTypeXFAConversionSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAConversionSettings");
    private final static QName _PDFGroupTypeComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Comments");
    private final static QName _PDFGroupTypePDFGroup_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDFGroup");
    private final static QName _PDFGroupTypeNoThumbnails_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoThumbnails");
    private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
    private final static QName _PDFGroupTypeBlankPage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BlankPage");
    private final static QName _PDFGroupTypePageUnderlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");
    private final static QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    private final static QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");
    private final static QName _PDFGroupTypeBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Bookmarks");
    private final static QName _PDFGroupTypePageOverlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");
    private final static QName _PDFGroupTypeNoJavaScripts_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoJavaScripts");
    private final static QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");
    private final static QName _PDFGroupTypePDFGenerationSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDFGenerationSettings");
    private final static QName _PDFGroupTypeTransform_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Transform");
    private final static QName _PDFGroupTypeBleedBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");
    private final static QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");
    private final static QName _PDFGroupTypeNoBackgrounds_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");
    private final static QName _PDFGroupTypeBackground_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Background");
    private final static QName _PDFGroupTypeFilenameEncoding_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FilenameEncoding");
    private final static QName _PDFGroupTypeFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FileAttachments");
    private final static QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    private final static QName _PDFGroupTypeNoFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFileAttachments");
    /**
     * Portfolio, Package and DatePattern are declared only under StyleProfileType.
     */
    private final static QName _StyleProfileTypePortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Portfolio");
    private final static QName _StyleProfileTypePackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Package");
    private final static QName _StyleProfileTypeDatePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DatePattern");
    /**
     * Hour01 and ShortTimeZone are scoped to DatePatternType and both map to DateFormat, so only
     * the element name tells them apart.
     */
    private final static QName _DatePatternTypeHour01_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Hour01");
    private final static QName _DatePatternTypeShortTimeZone_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortTimeZone");
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFGroupType.class)
    public JAXBElement<PageSizeType> createPDFGroupTypePageSize(PageSizeType value) {
        // The cast requires the argument to be an instance of PageSize, not merely PageSizeType;
        // any other PageSizeType subclass fails here with ClassCastException. A null value passes
        // the cast and yields an element with no value. The declared type is PageSize.class, so
        // the element records that subclass, not the parameter type.
        return new JAXBElement(this._PDFGroupTypePageSize_QNAME, PageSize.class, PDFGroupType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFAConversionSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFGroupType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFGroupTypeXFAConversionSettings(XFAConversionSettingsType value) {
        // Same pattern: the value must be an XFAConversionSettings instance or the cast throws;
        // null passes through.
        return new JAXBElement(this._PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class, PDFGroupType.class, (XFAConversionSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFGroupType.class)
    public JAXBElement<CommentsType> createPDFGroupTypeComments(CommentsType value) {
        // The value must be a Comments instance; the element's declared type is Comments.class.
        return new JAXBElement(this._PDFGroupTypeComments_QNAME, Comments.class, PDFGroupType.class, (Comments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFGroupType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGroup", scope = PDFGroupType.class)
    public JAXBElement<PDFGroupType> createPDFGroupTypePDFGroup(PDFGroupType value) {
        // PDFGroup can nest inside PDFGroupType, so groups may form a tree; the value must be a
        // PDFGroup instance.
        return new JAXBElement(this._PDFGroupTypePDFGroup_QNAME, PDFGroup.class, PDFGroupType.class, (PDFGroup) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFGroupType.class)
    public JAXBElement<NoThumbnailsType> createPDFGroupTypeNoThumbnails(NoThumbnailsType value) {
        // The value must be a NoThumbnails instance or the cast throws.
        return new JAXBElement(this._PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFGroupType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFGroupType.class)
    public JAXBElement<MarginsType> createPDFGroupTypePageMargins(MarginsType value) {
        // The element name is PageMargins, but the value class is Margins; the value must be a
        // Margins instance.
        return new JAXBElement(this._PDFGroupTypePageMargins_QNAME, Margins.class, PDFGroupType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlankPageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BlankPage", scope = PDFGroupType.class)
    public JAXBElement<BlankPageType> createPDFGroupTypeBlankPage(BlankPageType value) {
        // The value must be a BlankPage instance.
        return new JAXBElement(this._PDFGroupTypeBlankPage_QNAME, BlankPage.class, PDFGroupType.class, (BlankPage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFGroupType.class)
    public JAXBElement<OverlayType> createPDFGroupTypePageUnderlay(OverlayType value) {
        // PageUnderlay and PageOverlay share the Overlay class; only the QName distinguishes an
        // underlay from an overlay once marshalled.
        return new JAXBElement(this._PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFGroupType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFGroupType.class)
    public JAXBElement<HeaderFooterType> createPDFGroupTypeHeader(HeaderFooterType value) {
        // Header and Footer share HeaderFooter; the QName alone decides which one is written.
        return new JAXBElement(this._PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFGroupType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFGroupType.class)
    public JAXBElement<NoWatermarksType> createPDFGroupTypeNoWatermarks(NoWatermarksType value) {
        // The value must be a NoWatermarks instance.
        return new JAXBElement(this._PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFGroupType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookmarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFGroupType.class)
    public JAXBElement<BookmarksType> createPDFGroupTypeBookmarks(BookmarksType value) {
        // The value must be a Bookmarks instance.
        return new JAXBElement(this._PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFGroupType.class, (Bookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFGroupType.class)
    public JAXBElement<OverlayType> createPDFGroupTypePageOverlay(OverlayType value) {
        // This uses the same Overlay class as PageUnderlay, with a different QName.
        return new JAXBElement(this._PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFGroupType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoJavaScriptsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFGroupType.class)
    public JAXBElement<NoJavaScriptsType> createPDFGroupTypeNoJavaScripts(NoJavaScriptsType value) {
        // The value must be a NoJavaScripts instance.
        return new JAXBElement(this._PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFGroupType.class, (NoJavaScripts) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TargetLocaleType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFGroupType.class)
    public JAXBElement<TargetLocaleType> createPDFGroupTypeTargetLocale(TargetLocaleType value) {
        // The value must be a TargetLocale instance.
        return new JAXBElement(this._PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFGroupType.class, (TargetLocale) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFGenerationSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFGroupType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFGroupTypePDFGenerationSettings(PDFGenerationSettingsType value) {
        // The value must be a PDFGenerationSettings instance.
        return new JAXBElement(this._PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class, PDFGroupType.class, (PDFGenerationSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransformType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFGroupType.class)
    public JAXBElement<TransformType> createPDFGroupTypeTransform(TransformType value) {
        // The value must be a Transform instance.
        return new JAXBElement(this._PDFGroupTypeTransform_QNAME, Transform.class, PDFGroupType.class, (Transform) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFGroupType.class)
    public JAXBElement<PrepressMarginsType> createPDFGroupTypeBleedBox(PrepressMarginsType value) {
        // The element name is BleedBox, but the value class is PrepressMargins.
        return new JAXBElement(this._PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFGroupType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFGroupType.class)
    public JAXBElement<HeaderFooterType> createPDFGroupTypeFooter(HeaderFooterType value) {
        // This is the Footer counterpart of the Header factory, with the same HeaderFooter class.
        return new JAXBElement(this._PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFGroupType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBackgroundsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFGroupType.class)
    public JAXBElement<NoBackgroundsType> createPDFGroupTypeNoBackgrounds(NoBackgroundsType value) {
        // The value must be a NoBackgrounds instance.
        return new JAXBElement(this._PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFGroupType.class, (NoBackgrounds) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFGroupType.class)
    public JAXBElement<WatermarkType> createPDFGroupTypeBackground(WatermarkType value) {
        // Background uses WatermarkOrBackground, the same class as Watermark, so the QName is what
        // separates the two.
        return new JAXBElement(this._PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFGroupType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilenameEncodingType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PDFGroupType.class)
    public JAXBElement<FilenameEncodingType> createPDFGroupTypeFilenameEncoding(FilenameEncodingType value) {
        // The value must be a FilenameEncoding instance.
        return new JAXBElement(this._PDFGroupTypeFilenameEncoding_QNAME, FilenameEncoding.class, PDFGroupType.class, (FilenameEncoding) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileAttachmentsSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFGroupType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFGroupTypeFileAttachments(FileAttachmentsSourceType value) {
        // The element name is FileAttachments, but the value class is FileAttachmentsSource.
        return new JAXBElement(this._PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class, PDFGroupType.class, (FileAttachmentsSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFGroupType.class)
    public JAXBElement<NoFootersType> createPDFGroupTypeNoFooters(NoFootersType value) {
        // The value must be a NoFooters instance.
        return new JAXBElement(this._PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFGroupType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFGroupType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFGroupTypeNoFileAttachments(NoFileAttachmentsType value) {
        // The value must be a NoFileAttachments instance.
        return new JAXBElement(this._PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFGroupType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = StyleProfileType.class)
    public JAXBElement<HeaderFooterType> createStyleProfileTypeFooter(HeaderFooterType value) {
        // This reuses the PDFGroupType Footer QName; the scope argument StyleProfileType.class is
        // what makes this a separate declaration.
        return new JAXBElement(this._PDFGroupTypeFooter_QNAME, HeaderFooter.class, StyleProfileType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PortfolioType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = StyleProfileType.class)
    public JAXBElement<PortfolioType> createStyleProfileTypePortfolio(PortfolioType value) {
        // The value must be a Portfolio instance.
        return new JAXBElement(this._StyleProfileTypePortfolio_QNAME, Portfolio.class, StyleProfileType.class, (Portfolio) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = StyleProfileType.class)
    public JAXBElement<WatermarkType> createStyleProfileTypeBackground(WatermarkType value) {
        // This reuses the Background QName, with StyleProfileType as its scope.
        return new JAXBElement(this._PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, StyleProfileType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = StyleProfileType.class)
    public JAXBElement<WatermarkType> createStyleProfileTypeWatermark(WatermarkType value) {
        // Watermark and Background both produce WatermarkOrBackground, and the QName decides which
        // one is written.
        return new JAXBElement(this._PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, StyleProfileType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = StyleProfileType.class)
    public JAXBElement<PackageType> createStyleProfileTypePackage(PackageType value) {
        // The fully qualified name is needed because Package would otherwise collide with
        // java.lang.Package.
        return new JAXBElement(this._StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class, StyleProfileType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = StyleProfileType.class)
    public JAXBElement<HeaderFooterType> createStyleProfileTypeHeader(HeaderFooterType value) {
        // This reuses the Header QName, with StyleProfileType as its scope.
        return new JAXBElement(this._PDFGroupTypeHeader_QNAME, HeaderFooter.class, StyleProfileType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableOfContentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = StyleProfileType.class)
    public JAXBElement<TableOfContentsType> createStyleProfileTypeTableOfContents(TableOfContentsType value) {
        // TableOfContents is declared only for StyleProfileType, even though the constant carries
        // the PDFGroupType prefix.
        return new JAXBElement(this._PDFGroupTypeTableOfContents_QNAME, TableOfContents.class, StyleProfileType.class, (TableOfContents) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatePatternType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DatePattern", scope = StyleProfileType.class)
    public JAXBElement<DatePatternType> createStyleProfileTypeDatePattern(DatePatternType value) {
        // The value must be a DatePattern instance.
        return new JAXBElement(this._StyleProfileTypeDatePattern_QNAME, DatePattern.class, StyleProfileType.class, (DatePattern) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = StyleProfileType.class)
    public JAXBElement<PageContentType> createStyleProfileTypePageContent(PageContentType value) {
        // PageContent is declared only for StyleProfileType, even though the constant carries the
        // PDFGroupType prefix.
        return new JAXBElement(this._PDFGroupTypePageContent_QNAME, PageContent.class, StyleProfileType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateFormatType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour01(DateFormatType value) {
        // The value must be a DateFormat instance; the scope is DatePatternType.
        return new JAXBElement(this._DatePatternTypeHour01_QNAME, DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateFormatType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortTimeZone", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortTimeZone(DateFormatType value) {
        // This produces the same DateFormat class as Hour01, under a different QName.
        return new JAXBElement(this._DatePatternTypeShortTimeZone_QNAME, DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

}
