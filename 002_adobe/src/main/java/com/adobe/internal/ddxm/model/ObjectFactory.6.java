package com.adobe.internal.ddxm.model;
import com.adobe.internal.ddxm.ddx.DDXProcessorSetting;
import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.HeaderFooterZone;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Qualified-name constants for the DDX elements and factory methods that wrap each element
// in a JAXBElement whose declared type is the concrete DDX implementation class.
@XmlRegistry
public class ObjectFactory {

    /**
     * All names share the DDX 1.0 namespace; JAXB matches elements by namespace and local part
     * together, so changing the namespace string here alone would stop these elements from
     * binding.
     */
    private static final QName _PDFGroupTypePageRotation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");
    private static final QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");
    private static final QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private static final QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    private static final QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private static final QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private static final QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
    private static final QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private static final QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
    private static final QName _PDFGroupTypePageUnderlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");
    private static final QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    private static final QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");
    private static final QName _PDFGroupTypeBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Bookmarks");
    private static final QName _PDFGroupTypePageOverlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");
    private static final QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");
    private static final QName _PDFGroupTypePDFGenerationSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDFGenerationSettings");
    private static final QName _PDFGroupTypeTransform_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Transform");
    private static final QName _PDFGroupTypeBleedBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");
    private static final QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");
    private static final QName _PDFGroupTypeNoBackgrounds_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");
    private static final QName _PDFGroupTypeBackground_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Background");
    private static final QName _PDFGroupTypeFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FileAttachments");
    private static final QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    /**
     * Portfolio is declared under a different scope prefix but is used by the PDF result factory
     * below, so renaming by prefix would miss it.
     */
    private static final QName _StyleProfileTypePortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Portfolio");
    private static final QName _PDFResultTypeDDXProcessorSetting_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DDXProcessorSetting");
    private static final QName _PDFResultTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Author");
    /**
     * Left, Center and Right are only valid inside a header or footer; their factories below
     * declare HeaderFooterType as the scope.
     */
    private static final QName _HeaderFooterTypeLeft_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Left");
    private static final QName _HeaderFooterTypeCenter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Center");
    private static final QName _HeaderFooterTypeRight_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Right");


    /**
     * Each factory passes the concrete implementation class as the declared type, not the
     * interface in the signature. The argument is cast to that class, so passing any other
     * implementation of the interface throws ClassCastException before the element is built.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFResultType.class)
    public JAXBElement<HeaderFooterType> createPDFResultTypeHeader(HeaderFooterType t) {
        // The raw JAXBElement constructor is needed because the declared type, HeaderFooter, is
        // not the generic parameter, HeaderFooterType. This produces an unchecked conversion
        // rather than a compile error.
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFResultType.class, (HeaderFooter) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFResultType.class)
    public JAXBElement<OverlayType> createPDFResultTypePageUnderlay(OverlayType t) {
        // PageUnderlay and PageOverlay share the Overlay implementation; only the qualified name
        // tells them apart. Swapping the constants would silently swap their meaning.
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFResultType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFResultType.class)
    public JAXBElement<OverlayType> createPDFResultTypePageOverlay(OverlayType t) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFResultType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFResultType.class)
    public JAXBElement<BookmarksType> createPDFResultTypeBookmarks(BookmarksType t) {
        return new JAXBElement(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFResultType.class, (Bookmarks) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFResultType.class)
    public JAXBElement<TargetLocaleType> createPDFResultTypeTargetLocale(TargetLocaleType t) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFResultType.class, (TargetLocale) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFResultType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFResultTypePDFGenerationSettings(PDFGenerationSettingsType t) {
        return new JAXBElement(_PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class, PDFResultType.class, (PDFGenerationSettings) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFResultType.class)
    public JAXBElement<TransformType> createPDFResultTypeTransform(TransformType t) {
        return new JAXBElement(_PDFGroupTypeTransform_QNAME, Transform.class, PDFResultType.class, (Transform) t);
    }


    /**
     * BleedBox, TrimBox and ArtBox all map to PrepressMargins. The element name is the only record
     * of which box a value describes.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeBleedBox(
            PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFResultType.class)
    public JAXBElement<NoBackgroundsType> createPDFResultTypeNoBackgrounds(NoBackgroundsType t) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFResultType.class, (NoBackgrounds) t);
    }

    /**
     * Portfolio is registered only for the PDF result scope in this factory.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = PDFResultType.class)
    public JAXBElement<PortfolioType> createPDFResultTypePortfolio(PortfolioType t) {
        return new JAXBElement(_StyleProfileTypePortfolio_QNAME, Portfolio.class, PDFResultType.class, (Portfolio) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DDXProcessorSetting", scope = PDFResultType.class)
    public JAXBElement<DDXProcessorSettingType> createPDFResultTypeDDXProcessorSetting(DDXProcessorSettingType t) {
        // DDXProcessorSetting and Author appear only under the PDF result scope here; no
        // blank-page or header/footer variant is declared.
        return new JAXBElement(_PDFResultTypeDDXProcessorSetting_QNAME, DDXProcessorSetting.class, PDFResultType.class, (DDXProcessorSetting) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Author", scope = PDFResultType.class)
    public JAXBElement<AuthorType> createPDFResultTypeAuthor(AuthorType t) {
        return new JAXBElement(_PDFResultTypeAuthor_QNAME, Author.class, PDFResultType.class, (Author) t);
    }

    /**
     * Background and Watermark both use WatermarkOrBackground. The element name decides which one
     * is written, so the constant passed here must stay the Background name.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFResultType.class)
    public JAXBElement<WatermarkType> createPDFResultTypeBackground(WatermarkType t) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFResultType.class, (WatermarkOrBackground) t);
    }

    /**
     * The parameter is the attachment source type, and the result is declared as
     * FileAttachmentsSource under the FileAttachments element name.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFResultType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFResultTypeFileAttachments(FileAttachmentsSourceType value) {
        return new JAXBElement(_PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class, PDFResultType.class, (FileAttachmentsSource) value);
    }

    /**
     * The three zone factories differ only in the name constant; each wraps a HeaderFooterZone
     * scoped to HeaderFooterType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Left", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeLeft(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeLeft_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Center", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeCenter(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeCenter_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Right", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeRight(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeRight_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    /**
     * TargetLocale is also accepted inside a header or footer, so the same constant is reused here
     * with a different scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = HeaderFooterType.class)
    public JAXBElement<TargetLocaleType> createHeaderFooterTypeTargetLocale(TargetLocaleType t) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, HeaderFooterType.class, (TargetLocale) t);
    }

    /**
     * The blank-page factories cover page geometry, page decoration and the suppression markers;
     * each one pairs its element name with BlankPageType as the scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = BlankPageType.class)
    public JAXBElement<PageRotationType> createBlankPageTypePageRotation(PageRotationType t) {
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, BlankPageType.class, (PageRotation) t);
    }

    /**
     * PageMargins uses Margins, not PrepressMargins, unlike the three box elements.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = BlankPageType.class)
    public JAXBElement<MarginsType> createBlankPageTypePageMargins(MarginsType t) {
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, BlankPageType.class, (Margins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeTrimBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = BlankPageType.class)
    public JAXBElement<OverlayType> createBlankPageTypePageUnderlay(OverlayType t) {
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, BlankPageType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = BlankPageType.class)
    public JAXBElement<HeaderFooterType> createBlankPageTypeHeader(HeaderFooterType t) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, BlankPageType.class, (HeaderFooter) t);
    }

    /**
     * The No* elements each have their own implementation class. They are distinct types, not
     * flags on a shared class.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = BlankPageType.class)
    public JAXBElement<NoWatermarksType> createBlankPageTypeNoWatermarks(NoWatermarksType t) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, BlankPageType.class, (NoWatermarks) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = BlankPageType.class)
    public JAXBElement<OverlayType> createBlankPageTypePageOverlay(OverlayType t) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, BlankPageType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = BlankPageType.class)
    public JAXBElement<NoHeadersType> createBlankPageTypeNoHeaders(NoHeadersType t) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, BlankPageType.class, (NoHeaders) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = BlankPageType.class)
    public JAXBElement<PageContentType> createBlankPageTypePageContent(PageContentType t) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, BlankPageType.class, (PageContent) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = BlankPageType.class)
    public JAXBElement<TargetLocaleType> createBlankPageTypeTargetLocale(TargetLocaleType t) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, BlankPageType.class, (TargetLocale) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeBleedBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = BlankPageType.class)
    public JAXBElement<NoBackgroundsType> createBlankPageTypeNoBackgrounds(NoBackgroundsType t) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, BlankPageType.class, (NoBackgrounds) t);
    }

    /**
     * Header and Footer share HeaderFooter; the qualified name is what separates them.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = BlankPageType.class)
    public JAXBElement<HeaderFooterType> createBlankPageTypeFooter(HeaderFooterType t) {
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, BlankPageType.class, (HeaderFooter) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = BlankPageType.class)
    public JAXBElement<PageLabelType> createBlankPageTypePageLabel(PageLabelType t) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, BlankPageType.class, (PageLabel) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = BlankPageType.class)
    public JAXBElement<WatermarkType> createBlankPageTypeBackground(WatermarkType t) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, BlankPageType.class, (WatermarkOrBackground) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = BlankPageType.class)
    public JAXBElement<WatermarkType> createBlankPageTypeWatermark(WatermarkType t) {
        // Watermark uses the same implementation as Background, so only this name constant makes
        // it a watermark.
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, BlankPageType.class, (WatermarkOrBackground) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeArtBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = BlankPageType.class)
    public JAXBElement<PageSizeType> createBlankPageTypePageSize(PageSizeType t) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, BlankPageType.class, (PageSize) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = BlankPageType.class)
    public JAXBElement<NoFootersType> createBlankPageTypeNoFooters(NoFootersType t) {
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, BlankPageType.class, (NoFooters) t);
    }

    /**
     * PageRotation is the only element declared for the table-of-contents scope in this factory.
     * It reuses the blank-page rotation name, but the scope is TableOfContentsType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = TableOfContentsType.class)
    public JAXBElement<PageRotationType> createTableOfContentsTypePageRotation(PageRotationType t) {
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, TableOfContentsType.class, (PageRotation) t);
    }

}
