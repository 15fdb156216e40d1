package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.comments.NoComments;
import com.adobe.internal.ddxm.ddx.content.BuiltInDateKey;
import com.adobe.internal.ddxm.ddx.content.BuiltInKey;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.InlineGraphic;
import com.adobe.internal.ddxm.ddx.content.InlineText;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.navigation.NoLinks;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

  /**
   * These QNames are shared across scopes. A constant named for one parent type, such as
   * PDFGroupType, is also used when the same element name appears under
   * TableOfContentsPagePatternType, PDFSourceType or InlineTextType. Renaming the local part here
   * changes the element name in every scope that uses it.
   */
  private final static QName _PDFGroupTypePageRotation_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");

  private final static QName _PDFGroupTypeNoComments_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoComments");

  private final static QName _PDFGroupTypeNoLinks_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoLinks");

  private final static QName _PDFGroupTypeTrimBox_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");

  private final static QName _PDFGroupTypeLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Links");

  private final static QName _PDFGroupTypeNoHeaders_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");

  private final static QName _PDFGroupTypePageContent_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");

  private final static QName _PDFGroupTypePageLabel_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");

  private final static QName _PDFGroupTypeWatermark_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");

  private final static QName _PDFGroupTypeArtBox_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");

  private final static QName _PDFGroupTypePageSize_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");

  private final static QName _PDFGroupTypePageMargins_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");

  private final static QName _PDFGroupTypePageUnderlay_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");

  private final static QName _PDFGroupTypeHeader_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "Header");

  private final static QName _PDFGroupTypeNoWatermarks_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");

  private final static QName _PDFGroupTypePageOverlay_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");

  private final static QName _PDFGroupTypeTargetLocale_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");

  private final static QName _PDFGroupTypeBleedBox_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");

  private final static QName _PDFGroupTypeFooter_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "Footer");

  private final static QName _PDFGroupTypeNoBackgrounds_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");

  private final static QName _PDFGroupTypeBackground_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "Background");

  private final static QName _PDFGroupTypeNoFooters_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");

  /**
   * This constant is named for PDFResultType, but it is only used here for the NoPortfolio element
   * under PDFSourceType. The element is bound to the NoPackage class, so its name and its class do
   * not match.
   */
  private final static QName _PDFResultTypeNoPortfolio_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "NoPortfolio");

  /**
   * The local parts of the built-in key elements begin with an underscore, as in "_Subject". They
   * must match the annotation names character for character, or the element will not be
   * recognised.
   */
  private final static QName _InlineTextTypeSubject_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "_Subject");

  private final static QName _InlineTextTypeAuthor_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "_Author");

  private final static QName _InlineTextTypeLeader_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "leader");

  private final static QName _InlineTextTypeLastPageLabel_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageLabel");

  private final static QName _InlineTextTypeSup_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "sup");

  private final static QName _InlineTextTypeCreated_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "_Created");

  private final static QName _InlineTextTypeDateTime_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "_DateTime");

  private final static QName _InlineTextTypeGraphic_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "graphic");

  private final static QName _InlineTextTypeSub_QNAME =
      new QName("http://ns.adobe.com/DDX/1.0/", "sub");

  /**
   * Each factory takes the interface-like type given in its signature, but it casts the value to
   * the concrete class, here BuiltInKey. A non-null argument of any other BuiltInKeyType
   * implementation throws ClassCastException. A null argument passes the cast and produces an
   * element with a null value. The declared type passed to JAXBElement is the concrete class, so
   * JAXB marshals the value as that class.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Subject", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeSubject(final BuiltInKeyType value) {
    return new JAXBElement<>(
        _InlineTextTypeSubject_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Author", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeAuthor(final BuiltInKeyType value) {
    return new JAXBElement<>(
        _InlineTextTypeAuthor_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  /**
   * leader, sup and sub nest inline text inside inline text, so the same InlineText class is both
   * the value and, through InlineTextType, the scope. This recursion lets rich text be built to
   * any depth.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "leader", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeLeader(final InlineTextType value) {
    return new JAXBElement<>(
        _InlineTextTypeLeader_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * TargetLocale is declared in two scopes: here and under TableOfContentsPagePatternType. Both
   * reuse the PDFGroupType QName. The scope argument is what lets JAXB tell the two declarations
   * apart when it unmarshals.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = InlineTextType.class)
  public JAXBElement<TargetLocaleType> createInlineTextTypeTargetLocale(
      final TargetLocaleType value) {
    return new JAXBElement<>(
        _PDFGroupTypeTargetLocale_QNAME,
        TargetLocale.class,
        InlineTextType.class,
        (TargetLocale) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageLabel", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeLastPageLabel(final BuiltInKeyType value) {
    return new JAXBElement<>(
        _InlineTextTypeLastPageLabel_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sup", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeSup(final InlineTextType value) {
    return new JAXBElement<>(
        _InlineTextTypeSup_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * _Created and _DateTime take BuiltInDateKeyType rather than BuiltInKeyType. Passing a plain
   * BuiltInKey here does not compile, because the parameter types differ.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Created", scope = InlineTextType.class)
  public JAXBElement<BuiltInDateKeyType> createInlineTextTypeCreated(
      final BuiltInDateKeyType value) {
    return new JAXBElement<>(
        _InlineTextTypeCreated_QNAME,
        BuiltInDateKey.class,
        InlineTextType.class,
        (BuiltInDateKey) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_DateTime", scope = InlineTextType.class)
  public JAXBElement<BuiltInDateKeyType> createInlineTextTypeDateTime(
      final BuiltInDateKeyType value) {
    return new JAXBElement<>(
        _InlineTextTypeDateTime_QNAME,
        BuiltInDateKey.class,
        InlineTextType.class,
        (BuiltInDateKey) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "graphic", scope = InlineTextType.class)
  public JAXBElement<InlineGraphicType> createInlineTextTypeGraphic(
      final InlineGraphicType value) {
    return new JAXBElement<>(
        _InlineTextTypeGraphic_QNAME,
        InlineGraphic.class,
        InlineTextType.class,
        (InlineGraphic) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sub", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeSub(final InlineTextType value) {
    return new JAXBElement<>(
        _InlineTextTypeSub_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * The TableOfContentsPagePatternType declarations mirror the page-level elements of a PDF group,
   * so a table-of-contents page pattern takes the same rotation, margins, boxes, headers, footers,
   * overlays and watermarks. Adding an element to one scope does not add it to the others; each
   * scope needs its own method.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageRotationType> createTableOfContentsPagePatternTypePageRotation(
      final PageRotationType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageRotation_QNAME,
        PageRotation.class,
        TableOfContentsPagePatternType.class,
        (PageRotation) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<MarginsType> createTableOfContentsPagePatternTypePageMargins(
      final MarginsType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageMargins_QNAME,
        Margins.class,
        TableOfContentsPagePatternType.class,
        (Margins) value
    );
  }

  /**
   * TrimBox, BleedBox and ArtBox all bind to PrepressMargins. Only the element name tells the
   * three boxes apart, so the QName passed in each method must stay paired with its annotation
   * name.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeTrimBox(
      final PrepressMarginsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeTrimBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<HeaderFooterType> createTableOfContentsPagePatternTypeHeader(
      final HeaderFooterType value) {
    return new JAXBElement<>(
        _PDFGroupTypeHeader_QNAME,
        HeaderFooter.class,
        TableOfContentsPagePatternType.class,
        (HeaderFooter) value
    );
  }

  /**
   * PageUnderlay and PageOverlay share the Overlay class, in the same way that Background and
   * Watermark share WatermarkOrBackground. Only the QName records which one was meant, so swapping
   * constants between these methods would quietly reverse their meaning.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<OverlayType> createTableOfContentsPagePatternTypePageUnderlay(
      final OverlayType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageUnderlay_QNAME,
        Overlay.class,
        TableOfContentsPagePatternType.class,
        (Overlay) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoWatermarksType> createTableOfContentsPagePatternTypeNoWatermarks(
      final NoWatermarksType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoWatermarks_QNAME,
        NoWatermarks.class,
        TableOfContentsPagePatternType.class,
        (NoWatermarks) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoHeadersType> createTableOfContentsPagePatternTypeNoHeaders(
      final NoHeadersType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoHeaders_QNAME,
        NoHeaders.class,
        TableOfContentsPagePatternType.class,
        (NoHeaders) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<OverlayType> createTableOfContentsPagePatternTypePageOverlay(
      final OverlayType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageOverlay_QNAME,
        Overlay.class,
        TableOfContentsPagePatternType.class,
        (Overlay) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<TargetLocaleType> createTableOfContentsPagePatternTypeTargetLocale(
      final TargetLocaleType value) {
    return new JAXBElement<>(
        _PDFGroupTypeTargetLocale_QNAME,
        TargetLocale.class,
        TableOfContentsPagePatternType.class,
        (TargetLocale) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageContentType> createTableOfContentsPagePatternTypePageContent(
      final PageContentType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageContent_QNAME,
        PageContent.class,
        TableOfContentsPagePatternType.class,
        (PageContent) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeBleedBox(
      final PrepressMarginsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeBleedBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoBackgroundsType> createTableOfContentsPagePatternTypeNoBackgrounds(
      final NoBackgroundsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoBackgrounds_QNAME,
        NoBackgrounds.class,
        TableOfContentsPagePatternType.class,
        (NoBackgrounds) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<HeaderFooterType> createTableOfContentsPagePatternTypeFooter(
      final HeaderFooterType value) {
    return new JAXBElement<>(
        _PDFGroupTypeFooter_QNAME,
        HeaderFooter.class,
        TableOfContentsPagePatternType.class,
        (HeaderFooter) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageLabelType> createTableOfContentsPagePatternTypePageLabel(
      final PageLabelType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageLabel_QNAME,
        PageLabel.class,
        TableOfContentsPagePatternType.class,
        (PageLabel) value
    );
  }

  /**
   * The Background factory takes a WatermarkType, the same parameter type as Watermark. Callers
   * pick between the two elements by choosing which method to call, not by the type of the object
   * they pass.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<WatermarkType> createTableOfContentsPagePatternTypeBackground(
      final WatermarkType value) {
    return new JAXBElement<>(
        _PDFGroupTypeBackground_QNAME,
        WatermarkOrBackground.class,
        TableOfContentsPagePatternType.class,
        (WatermarkOrBackground) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<WatermarkType> createTableOfContentsPagePatternTypeWatermark(
      final WatermarkType value) {
    return new JAXBElement<>(
        _PDFGroupTypeWatermark_QNAME,
        WatermarkOrBackground.class,
        TableOfContentsPagePatternType.class,
        (WatermarkOrBackground) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeArtBox(
      final PrepressMarginsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeArtBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoFootersType> createTableOfContentsPagePatternTypeNoFooters(
      final NoFootersType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoFooters_QNAME,
        NoFooters.class,
        TableOfContentsPagePatternType.class,
        (NoFooters) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageSizeType> createTableOfContentsPagePatternTypePageSize(
      final PageSizeType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageSize_QNAME,
        PageSize.class,
        TableOfContentsPagePatternType.class,
        (PageSize) value
    );
  }

  /**
   * The PDFSourceType scope uses the same QName constants as the group scopes. This means a source
   * element and a group element with the same name marshal identically; they differ only in the
   * parent they are allowed under.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFSourceType.class)
  public JAXBElement<PageRotationType> createPDFSourceTypePageRotation(
      final PageRotationType value) {
    return new JAXBElement<>(
        _PDFGroupTypePageRotation_QNAME,
        PageRotation.class,
        PDFSourceType.class,
        (PageRotation) value
    );
  }

  /**
   * NoComments, NoLinks and the other No* elements are marker elements. Each still needs a typed
   * value object, and that object must be the concrete class named in the cast.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFSourceType.class)
  public JAXBElement<NoCommentsType> createPDFSourceTypeNoComments(final NoCommentsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoComments_QNAME,
        NoComments.class,
        PDFSourceType.class,
        (NoComments) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFSourceType.class)
  public JAXBElement<NoLinksType> createPDFSourceTypeNoLinks(final NoLinksType value) {
    return new JAXBElement<>(
        _PDFGroupTypeNoLinks_QNAME,
        NoLinks.class,
        PDFSourceType.class,
        (NoLinks) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFSourceType.class)
  public JAXBElement<PrepressMarginsType> createPDFSourceTypeTrimBox(
      final PrepressMarginsType value) {
    return new JAXBElement<>(
        _PDFGroupTypeTrimBox_QNAME,
        PrepressMargins.class,
        PDFSourceType.class,
        (PrepressMargins) value
    );
  }

  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPortfolio", scope = PDFSourceType.class)
  public JAXBElement<NoPackageType> createPDFSourceTypeNoPortfolio(final NoPackageType value) {
    return new JAXBElement<>(
        _PDFResultTypeNoPortfolio_QNAME,
        NoPackage.class,
        PDFSourceType.class,
        (NoPackage) value
    );
  }

  /**
   * Links and NoLinks are both allowed under PDFSourceType. Nothing in this factory stops both
   * elements from being created for the same source.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFSourceType.class)
  public JAXBElement<LinksType> createPDFSourceTypeLinks(final LinksType value) {
    return new JAXBElement<>(
        _PDFGroupTypeLinks_QNAME,
        Links.class,
        PDFSourceType.class,
        (Links) value
    );
  }

}
