package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.bookmarks.NoBookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.forms.NoXFA;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.multimedia.RichMediaSource;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.pages.NoPageLabels;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.LinkAlias;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry that JAXB scans for element declarations in the DDX namespace. Each method wraps a
 * model value in a JAXBElement whose name, declared type and scope decide how it is written and
 * which Java class it is read back into.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QName constants are shared by every factory that emits the same element name. Changing
     * a local part here renames that element in every scope that uses the constant, not only in
     * PDFSourceType.
     */
    private final static QName _PDFGroupTypeNoXFA_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoXFA");
    private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private final static QName _PDFGroupTypeNoForms_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoForms");
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private final static QName _PDFGroupTypeNoBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBookmarks");
    private final static QName _PDFGroupTypeNoPageLabels_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPageLabels");
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
    private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private final static QName _PDFGroupTypeXFAConversionSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAConversionSettings");
    private final static QName _PDFGroupTypeComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Comments");
    private final static QName _PDFGroupTypeNoThumbnails_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoThumbnails");
    private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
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

    private final static QName _StyleProfileTypePortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Portfolio");
    private final static QName _StyleProfileTypePackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Package");

    private final static QName _PDFResultTypePackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PackageFiles");
    private final static QName _PDFResultTypeNoPackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackage");
    private final static QName _PDFResultTypeRichMedia_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "RichMedia");
    private final static QName _PDFResultTypeFolder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Folder");
    private final static QName _PDFSourceTypeLinkAlias_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "LinkAlias");

    /**
     * The scope limits this declaration to NoXFA children of PDFSourceType. The same local name in
     * another parent type needs its own declaration.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFSourceType.class)
    public JAXBElement<NoXFAType> createPDFSourceTypeNoXFA(NoXFAType value) {
        // Every factory here casts the interface-typed argument to one concrete class, so a value
        // of any other implementation fails with a ClassCastException before an element is built.
        // A null argument passes the cast and yields an element with a null value.
        return new JAXBElement<>(_PDFGroupTypeNoXFA_QNAME, NoXFA.class, PDFSourceType.class, (NoXFA) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFSourceType.class)
    public JAXBElement<NoHeadersType> createPDFSourceTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement<>(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PDFSourceType.class, (NoHeaders) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFSourceType.class)
    public JAXBElement<NoFormsType> createPDFSourceTypeNoForms(NoFormsType value) {
        return new JAXBElement<>(_PDFGroupTypeNoForms_QNAME, NoForms.class, PDFSourceType.class, (NoForms) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "RichMedia", scope = PDFSourceType.class)
    public JAXBElement<RichMediaSourceType> createPDFSourceTypeRichMedia(RichMediaSourceType value) {
        // The declared type is the concrete class, not the interface in the signature. JAXB
        // therefore maps the element through that class's annotations, and the argument must be an
        // instance of it.
        return new JAXBElement<>(_PDFResultTypeRichMedia_QNAME, RichMediaSource.class, PDFSourceType.class, (RichMediaSource) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "LinkAlias", scope = PDFSourceType.class)
    public JAXBElement<LinkAliasType> createPDFSourceTypeLinkAlias(LinkAliasType value) {
        // LinkAlias is the one name whose constant is declared for PDFSourceType itself. Every
        // other factory borrows a constant first named for another group.
        return new JAXBElement<>(_PDFSourceTypeLinkAlias_QNAME, LinkAlias.class, PDFSourceType.class, (LinkAlias) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFSourceType.class)
    public JAXBElement<PageContentType> createPDFSourceTypePageContent(PageContentType value) {
        // The argument is declared as the interface, but the element is built for the concrete
        // class.
        return new JAXBElement<>(_PDFGroupTypePageContent_QNAME, PageContent.class, PDFSourceType.class, (PageContent) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFSourceType.class)
    public JAXBElement<PageLabelType> createPDFSourceTypePageLabel(PageLabelType value) {
        return new JAXBElement<>(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PDFSourceType.class, (PageLabel) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFSourceType.class)
    public JAXBElement<NoBookmarksType> createPDFSourceTypeNoBookmarks(NoBookmarksType value) {
        // Each "No..." element is an empty marker type. Its presence under the source is what
        // carries meaning, so the wrapped value usually holds no content of its own.
        return new JAXBElement<>(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PDFSourceType.class,
                (NoBookmarks) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFSourceType.class)
    public JAXBElement<NoPageLabelsType> createPDFSourceTypeNoPageLabels(NoPageLabelsType value) {
        return new JAXBElement<>(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PDFSourceType.class,
                (NoPageLabels) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PackageFiles", scope = PDFSourceType.class)
    public JAXBElement<PackageFilesType> createPDFSourceTypePackageFiles(PackageFilesType value) {
        // The PackageFiles, NoPackage, RichMedia and Folder constants come from the PDFResultType
        // group. Reusing them here keeps the element names identical across both scopes.
        return new JAXBElement<>(_PDFResultTypePackageFiles_QNAME, PackageFiles.class, PDFSourceType.class, (PackageFiles) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PDFSourceType.class)
    public JAXBElement<WatermarkType> createPDFSourceTypeWatermark(WatermarkType value) {
        // Watermark and Background both map to WatermarkOrBackground. Only the element name tells
        // the two apart, so the QName chosen here is what separates a watermark from a background
        // in the output.
        return new JAXBElement<>(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PDFSourceType.class,
                (WatermarkOrBackground) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFSourceType.class)
    public JAXBElement<PrepressMarginsType> createPDFSourceTypeArtBox(PrepressMarginsType value) {
        // ArtBox and BleedBox share PrepressMargins. The element name alone records which box the
        // margins apply to, so swapping the QName constants would swap the two boxes.
        return new JAXBElement<>(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PDFSourceType.class,
                (PrepressMargins) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFSourceType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFSourceTypeXFAConversionSettings(XFAConversionSettingsType value) {
        // Settings elements follow the same pattern as the others. Only the concrete class given
        // here determines how the element's content binds.
        return new JAXBElement<>(_PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class,
                PDFSourceType.class, (XFAConversionSettings) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFSourceType.class)
    public JAXBElement<PageSizeType> createPDFSourceTypePageSize(PageSizeType value) {
        return new JAXBElement<>(_PDFGroupTypePageSize_QNAME, PageSize.class, PDFSourceType.class, (PageSize) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFSourceType.class)
    public JAXBElement<CommentsType> createPDFSourceTypeComments(CommentsType value) {
        return new JAXBElement<>(_PDFGroupTypeComments_QNAME, Comments.class, PDFSourceType.class, (Comments) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Folder", scope = PDFSourceType.class)
    public JAXBElement<FolderType> createPDFSourceTypeFolder(FolderType value) {
        return new JAXBElement<>(_PDFResultTypeFolder_QNAME, Folder.class, PDFSourceType.class, (Folder) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFSourceType.class)
    public JAXBElement<NoThumbnailsType> createPDFSourceTypeNoThumbnails(NoThumbnailsType value) {
        return new JAXBElement<>(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFSourceType.class,
                (NoThumbnails) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFSourceType.class)
    public JAXBElement<MarginsType> createPDFSourceTypePageMargins(MarginsType value) {
        // The Java type is named Margins while the element is PageMargins. The mapping rests on
        // the QName, not on the class name.
        return new JAXBElement<>(_PDFGroupTypePageMargins_QNAME, Margins.class, PDFSourceType.class, (Margins) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = PDFSourceType.class)
    public JAXBElement<PackageType> createPDFSourceTypePackage(PackageType value) {
        // The fully qualified name keeps this class apart from java.lang.Package. The import list
        // leaves it unqualified, so the short name would not refer to this class.
        return new JAXBElement<>(_StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class,
                PDFSourceType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFSourceType.class)
    public JAXBElement<NoWatermarksType> createPDFSourceTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement<>(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFSourceType.class,
                (NoWatermarks) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFSourceType.class)
    public JAXBElement<OverlayType> createPDFSourceTypePageUnderlay(OverlayType value) {
        // PageUnderlay and PageOverlay share Overlay. Whether content goes beneath or above the
        // page is carried only by the element name passed here.
        return new JAXBElement<>(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFSourceType.class, (Overlay) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFSourceType.class)
    public JAXBElement<HeaderFooterType> createPDFSourceTypeHeader(HeaderFooterType value) {
        // Header and Footer share HeaderFooter. The QName is the sole marker of which one this
        // element is, so it must stay paired with the method name.
        return new JAXBElement<>(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFSourceType.class,
                (HeaderFooter) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFSourceType.class)
    public JAXBElement<OverlayType> createPDFSourceTypePageOverlay(OverlayType value) {
        // This matches PageUnderlay except for the element name, and that name is the only thing
        // that sets the two apart in the document.
        return new JAXBElement<>(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFSourceType.class, (Overlay) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFSourceType.class)
    public JAXBElement<BookmarksType> createPDFSourceTypeBookmarks(BookmarksType value) {
        return new JAXBElement<>(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFSourceType.class, (Bookmarks) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackage", scope = PDFSourceType.class)
    public JAXBElement<NoPackageType> createPDFSourceTypeNoPackage(NoPackageType value) {
        return new JAXBElement<>(_PDFResultTypeNoPackage_QNAME, NoPackage.class, PDFSourceType.class, (NoPackage) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFSourceType.class)
    public JAXBElement<NoJavaScriptsType> createPDFSourceTypeNoJavaScripts(NoJavaScriptsType value) {
        return new JAXBElement<>(_PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFSourceType.class, (NoJavaScripts) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFSourceType.class)
    public JAXBElement<TargetLocaleType> createPDFSourceTypeTargetLocale(TargetLocaleType value) {
        // TargetLocale keeps the same name for the element and the class, and the cast still needs
        // the concrete TargetLocale implementation.
        return new JAXBElement<>(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFSourceType.class, (TargetLocale) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFSourceType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFSourceTypePDFGenerationSettings(PDFGenerationSettingsType value) {
        return new JAXBElement<>(_PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class,
                PDFSourceType.class, (PDFGenerationSettings) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFSourceType.class)
    public JAXBElement<TransformType> createPDFSourceTypeTransform(TransformType value) {
        return new JAXBElement<>(_PDFGroupTypeTransform_QNAME, Transform.class, PDFSourceType.class, (Transform) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFSourceType.class)
    public JAXBElement<PrepressMarginsType> createPDFSourceTypeBleedBox(PrepressMarginsType value) {
        return new JAXBElement<>(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFSourceType.class,
                (PrepressMargins) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFSourceType.class)
    public JAXBElement<HeaderFooterType> createPDFSourceTypeFooter(HeaderFooterType value) {
        return new JAXBElement<>(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFSourceType.class,
                (HeaderFooter) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFSourceType.class)
    public JAXBElement<NoBackgroundsType> createPDFSourceTypeNoBackgrounds(NoBackgroundsType value) {
        return new JAXBElement<>(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFSourceType.class,
                (NoBackgrounds) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = PDFSourceType.class)
    public JAXBElement<PortfolioType> createPDFSourceTypePortfolio(PortfolioType value) {
        // Portfolio uses a StyleProfileType constant. The name stays the same as in that scope,
        // while the scope argument ties this declaration to PDFSourceType.
        return new JAXBElement<>(_StyleProfileTypePortfolio_QNAME, Portfolio.class, PDFSourceType.class, (Portfolio) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFSourceType.class)
    public JAXBElement<WatermarkType> createPDFSourceTypeBackground(WatermarkType value) {
        return new JAXBElement<>(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFSourceType.class,
                (WatermarkOrBackground) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFSourceType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFSourceTypeFileAttachments(FileAttachmentsSourceType value) {
        // The attachments wrapper binds through FileAttachmentsSource, the source-side class. A
        // value of any other FileAttachmentsSourceType implementation cannot be wrapped here.
        return new JAXBElement<>(_PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class,
                PDFSourceType.class, (FileAttachmentsSource) value);
    }
}
