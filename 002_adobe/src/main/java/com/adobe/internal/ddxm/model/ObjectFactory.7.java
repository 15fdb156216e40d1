package com.adobe.internal.ddxm.model;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.content.BatesNumber;
import com.adobe.internal.ddxm.ddx.content.BuiltInDateKey;
import com.adobe.internal.ddxm.ddx.content.BuiltInKey;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.InlineText;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.StringText;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.toc.TOCEntryPattern;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");
    private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
    private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
    private final static QName _PDFGroupTypePageUnderlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");
    private final static QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    private final static QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");
    private final static QName _PDFGroupTypePageOverlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");
    private final static QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");
    private final static QName _PDFGroupTypeBleedBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");
    private final static QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");
    private final static QName _PDFGroupTypeNoBackgrounds_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");
    private final static QName _PDFGroupTypeBackground_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Background");
    private final static QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    /**
     * The TableOfContents names live only here. The PDFGroupType names above are reused for the
     * TableOfContentsType scope because the element names are the same in both contexts.
     */
    private static final QName _TableOfContentsTypeTableOfContentsEntryPattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsEntryPattern");
    private static final QName _TableOfContentsTypeTableOfContentsPagePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsPagePattern");
    /**
     * The leading underscore is part of the element's local name in the document, not a Java
     * convention. Dropping it would bind a different element.
     */
    private static final QName _InlineTextTypeSourceTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceTitle");
    private static final QName _InlineTextTypeSpan_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "span");
    private static final QName _InlineTextTypeBookmarkTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkTitle");
    private static final QName _InlineTextTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Title");
    private static final QName _InlineTextTypeString_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "String");
    private static final QName _InlineTextTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageLabel");
    private static final QName _InlineTextTypeBookmarkPageCitation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkPageCitation");
    private static final QName _InlineTextTypeSourceAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceAuthor");
    /**
     * The single-letter names i and b are literal element names. Lowercase matters, because XML
     * names are case-sensitive.
     */
    private static final QName _InlineTextTypeI_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "i");
    private static final QName _InlineTextTypeModified_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Modified");
    private static final QName _InlineTextTypePageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageNumber");
    private static final QName _InlineTextTypeB_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "b");
    private static final QName _InlineTextTypeSourceSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceSubject");

    /**
     * Each factory takes the schema type but casts it to a concrete class such as Margins. A value
     * of another subclass of MarginsType throws ClassCastException here. A null value passes the
     * cast and yields an element holding null.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = TableOfContentsType.class)
    public JAXBElement<MarginsType> createTableOfContentsTypePageMargins(MarginsType value) {
        // The raw JAXBElement constructor is used so the declared type can be the concrete class
        // rather than the generic parameter. Marshalling then writes that class's content. The
        // result is an unchecked conversion to the declared return type.
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, TableOfContentsType.class, (Margins) value);
    }

    /**
     * TrimBox, BleedBox and ArtBox all take PrepressMargins. Only the QName tells the three boxes
     * apart, so each method must keep its own constant.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeTrimBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    /**
     * PageUnderlay and PageOverlay share Overlay as their content class and differ only in QName.
     * Swapping the constants would silently exchange underlay and overlay on output.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = TableOfContentsType.class)
    public JAXBElement<OverlayType> createTableOfContentsTypePageUnderlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, TableOfContentsType.class, (Overlay) value);
    }

    /**
     * Header and Footer share HeaderFooter. The QName alone decides which of the two is written.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = TableOfContentsType.class)
    public JAXBElement<HeaderFooterType> createTableOfContentsTypeHeader(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, TableOfContentsType.class, (HeaderFooter) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = TableOfContentsType.class)
    public JAXBElement<NoWatermarksType> createTableOfContentsTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, TableOfContentsType.class, (NoWatermarks) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = TableOfContentsType.class)
    public JAXBElement<OverlayType> createTableOfContentsTypePageOverlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, TableOfContentsType.class, (Overlay) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = TableOfContentsType.class)
    public JAXBElement<NoHeadersType> createTableOfContentsTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, TableOfContentsType.class, (NoHeaders) value);
    }

    /**
     * The scope limits this declaration to TableOfContentsEntryPattern children of
     * TableOfContentsType. The same local name elsewhere is not bound by this method.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContentsEntryPattern", scope = TableOfContentsType.class)
    public JAXBElement<TableOfContentsEntryPatternType> createTableOfContentsTypeTableOfContentsEntryPattern(TableOfContentsEntryPatternType value) {
        return new JAXBElement(_TableOfContentsTypeTableOfContentsEntryPattern_QNAME, TOCEntryPattern.class, TableOfContentsType.class, ((TOCEntryPattern) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = TableOfContentsType.class)
    public JAXBElement<TargetLocaleType> createTableOfContentsTypeTargetLocale(TargetLocaleType value) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, TableOfContentsType.class, (TargetLocale) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = TableOfContentsType.class)
    public JAXBElement<PageContentType> createTableOfContentsTypePageContent(PageContentType value) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, TableOfContentsType.class, (PageContent) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeBleedBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = TableOfContentsType.class)
    public JAXBElement<NoBackgroundsType> createTableOfContentsTypeNoBackgrounds(NoBackgroundsType value) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, TableOfContentsType.class, (NoBackgrounds) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = TableOfContentsType.class)
    public JAXBElement<HeaderFooterType> createTableOfContentsTypeFooter(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, TableOfContentsType.class, (HeaderFooter) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = TableOfContentsType.class)
    public JAXBElement<PageLabelType> createTableOfContentsTypePageLabel(PageLabelType value) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, TableOfContentsType.class, (PageLabel) value);
    }

    /**
     * Background and Watermark both wrap WatermarkOrBackground. A value built for one can be
     * emitted as the other if the wrong factory is called.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = TableOfContentsType.class)
    public JAXBElement<WatermarkType> createTableOfContentsTypeBackground(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, TableOfContentsType.class, ((WatermarkOrBackground) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = TableOfContentsType.class)
    public JAXBElement<WatermarkType> createTableOfContentsTypeWatermark(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, TableOfContentsType.class, ((WatermarkOrBackground) value));
    }

    /**
     * The page pattern uses TOCPagePattern, while the entry pattern uses TOCEntryPattern. The two
     * casts are not interchangeable.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContentsPagePattern", scope = TableOfContentsType.class)
    public JAXBElement<TableOfContentsPagePatternType> createTableOfContentsTypeTableOfContentsPagePattern(TableOfContentsPagePatternType value) {
        return new JAXBElement(_TableOfContentsTypeTableOfContentsPagePattern_QNAME, TOCPagePattern.class, TableOfContentsType.class, ((TOCPagePattern) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeArtBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = TableOfContentsType.class)
    public JAXBElement<NoFootersType> createTableOfContentsTypeNoFooters(NoFootersType value) {
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, TableOfContentsType.class, (NoFooters) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = TableOfContentsType.class)
    public JAXBElement<PageSizeType> createTableOfContentsTypePageSize(PageSizeType value) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, TableOfContentsType.class, (PageSize) value);
    }

    /**
     * Built-in keys such as _SourceTitle carry no text of their own in this mapping. The element
     * name chooses which value is substituted, and BuiltInKey is shared by all of them.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceTitle", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * span, i and b all nest InlineText inside InlineTextType, so inline formatting can recurse to
     * any depth. Only the QName distinguishes plain, italic and bold spans.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "span", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeSpan(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeSpan_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkTitle", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeBookmarkTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeBookmarkTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Title", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * String is the only inline child bound to StringText. A literal text run must come through
     * this method, not through the span factories.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "String", scope = InlineTextType.class)
    public JAXBElement<StringTextType> createInlineTextTypeString(StringTextType value) {
        return new JAXBElement(_InlineTextTypeString_QNAME, StringText.class, InlineTextType.class, ((StringText) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageLabel", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypePageLabel(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypePageLabel_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkPageCitation", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeBookmarkPageCitation(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeBookmarkPageCitation_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceAuthor", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceAuthor(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceAuthor_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "i", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeI(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeI_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * _Modified is the one built-in key using BuiltInDateKey, unlike the other underscore keys.
     * Passing a plain BuiltInKeyType value fails the cast.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Modified", scope = InlineTextType.class)
    public JAXBElement<BuiltInDateKeyType> createInlineTextTypeModified(BuiltInDateKeyType value) {
        return new JAXBElement(_InlineTextTypeModified_QNAME, BuiltInDateKey.class, InlineTextType.class, ((BuiltInDateKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageNumber", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypePageNumber(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypePageNumber_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "b", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeB(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeB_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceSubject", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceSubject(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceSubject_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * Space is bound in the InlineTextType scope but takes its QName from the DatePatternType name
     * set. Both must name the Space element in the DDX namespace.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeSpace(InlineTextType value) {
        return new JAXBElement(_DatePatternTypeSpace_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * BatesNumber values must be BatesNumber instances. The cast rejects any other
     * BatesNumberType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BatesNumber", scope = InlineTextType.class)
    public JAXBElement<BatesNumberType> createInlineTextTypeBatesNumber(BatesNumberType value) {
        return new JAXBElement(_InlineTextTypeBatesNumber_QNAME, BatesNumber.class, InlineTextType.class, ((BatesNumber) value));
    }

    /**
     * _LastPageNumber shares BuiltInKey with _PageNumber. Its QName must differ so the two keys
     * resolve to different values.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageNumber", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeLastPageNumber(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeLastPageNumber_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

}
