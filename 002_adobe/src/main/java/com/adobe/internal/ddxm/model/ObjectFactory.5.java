package com.adobe.internal.ddxm.model;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.bookmarks.NoBookmarks;
import com.adobe.internal.ddxm.ddx.comments.NoComments;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.metadata.Keywords;
import com.adobe.internal.ddxm.ddx.metadata.Subject;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.ddx.multimedia.RichMediaSource;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.navigation.NoLinks;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.pages.NoPageLabels;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;
import com.adobe.internal.ddxm.ddx.xfa.XDP;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** 
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.adobe.internal.ddxm.model package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _PDFGroupTypePageRotation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");

	private final static QName _PDFGroupTypeNoComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoComments");

	private final static QName _PDFGroupTypeNoLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoLinks");

	private final static QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");

	private final static QName _PDFGroupTypeLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Links");

	private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");

	private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");

	private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");

	private final static QName _PDFGroupTypeNoBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBookmarks");

	private final static QName _PDFGroupTypeNoPageLabels_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPageLabels");

	private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");

	private final static QName _PDFGroupTypePDF_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDF");

	private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");

	private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");

	private final static QName _PDFGroupTypeXFAConversionSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAConversionSettings");

	private final static QName _PDFGroupTypeNoThumbnails_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoThumbnails");

	private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");

	private final static QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");

	private final static QName _PDFGroupTypeNoJavaScripts_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoJavaScripts");

	private final static QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");

	private final static QName _PDFGroupTypeFilenameEncoding_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FilenameEncoding");

	private final static QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");

	private final static QName _PDFGroupTypeNoFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFileAttachments");

	/**
	 * The PDFResultType-prefixed names are used only under the PDFResultType scope in this class.
	 * Each local name must stay unique within that scope.
	 */
	private final static QName _PDFResultTypeKeywords_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Keywords");

	private final static QName _PDFResultTypeNoPackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackage");

	private final static QName _PDFResultTypeNoPackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackageFiles");

	private final static QName _PDFResultTypeReaderRights_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ReaderRights");

	private final static QName _PDFResultTypeNoPortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPortfolio");

	private final static QName _PDFResultTypeXDP_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XDP");

	private final static QName _PDFResultTypeRichMedia_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "RichMedia");

	private final static QName _PDFResultTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Title");

	private final static QName _PDFResultTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Subject");

	private final static QName _PDFResultTypeFolder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Folder");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFResultType.class)
    public JAXBElement<NoThumbnailsType> createPDFResultTypeNoThumbnails(NoThumbnailsType value) {
        // The declared type is the concrete ddx class, not the model interface in the signature.
        // The cast therefore throws ClassCastException for any other implementation of the
        // interface. A null value passes the cast and yields an element with no content. The raw
        // constructor skips generic checks, so the returned element's real type parameter is the
        // concrete class.
        return new JAXBElement(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFResultType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Keywords", scope = PDFResultType.class)
    public JAXBElement<KeywordsType> createPDFResultTypeKeywords(KeywordsType value) {
        return new JAXBElement(_PDFResultTypeKeywords_QNAME, Keywords.class, PDFResultType.class, (Keywords) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFResultType.class)
    public JAXBElement<NoWatermarksType> createPDFResultTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFResultType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackage", scope = PDFResultType.class)
    public JAXBElement<NoPackageType> createPDFResultTypeNoPackage(NoPackageType value) {
        // NoPackage shares its declared class with NoPortfolio. See the note on the NoPortfolio
        // method.
        return new JAXBElement(_PDFResultTypeNoPackage_QNAME, NoPackage.class, PDFResultType.class, (NoPackage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoJavaScriptsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFResultType.class)
    public JAXBElement<NoJavaScriptsType> createPDFResultTypeNoJavaScripts(NoJavaScriptsType value) {
        return new JAXBElement(_PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFResultType.class, (NoJavaScripts) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFResultType.class)
    public JAXBElement<HeaderFooterType> createPDFResultTypeFooter(HeaderFooterType value) {
        // The element is named Footer but binds the shared HeaderFooter class. Whether the content
        // is a header or a footer comes from the QName, not from the object.
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFResultType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilenameEncodingType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PDFResultType.class)
    public JAXBElement<FilenameEncodingType> createPDFResultTypeFilenameEncoding(FilenameEncodingType value) {
        // FilenameEncoding and XFAConversionSettings come from the ddx root package, unlike the
        // subpackage classes bound by the other methods.
        return new JAXBElement(_PDFGroupTypeFilenameEncoding_QNAME, FilenameEncoding.class, PDFResultType.class, (FilenameEncoding) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFResultType.class)
    public JAXBElement<NoFootersType> createPDFResultTypeNoFooters(NoFootersType value) {
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFResultType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageFilesType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackageFiles", scope = PDFResultType.class)
    public JAXBElement<NoPackageFilesType> createPDFResultTypeNoPackageFiles(NoPackageFilesType value) {
        return new JAXBElement(_PDFResultTypeNoPackageFiles_QNAME, NoPackageFiles.class, PDFResultType.class, (NoPackageFiles) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFResultType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFResultTypeNoFileAttachments(NoFileAttachmentsType value) {
        return new JAXBElement(_PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFResultType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageRotationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFResultType.class)
    public JAXBElement<PageRotationType> createPDFResultTypePageRotation(PageRotationType value) {
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, PDFResultType.class, (PageRotation) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoCommentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFResultType.class)
    public JAXBElement<NoCommentsType> createPDFResultTypeNoComments(NoCommentsType value) {
        return new JAXBElement(_PDFGroupTypeNoComments_QNAME, NoComments.class, PDFResultType.class, (NoComments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReaderRightsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ReaderRights", scope = PDFResultType.class)
    public JAXBElement<ReaderRightsType> createPDFResultTypeReaderRights(ReaderRightsType value) {
        // ReaderRights is one of the names used only under PDFResultType.
        return new JAXBElement(_PDFResultTypeReaderRights_QNAME, ReaderRights.class, PDFResultType.class, (ReaderRights) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoLinksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFResultType.class)
    public JAXBElement<NoLinksType> createPDFResultTypeNoLinks(NoLinksType value) {
        return new JAXBElement(_PDFGroupTypeNoLinks_QNAME, NoLinks.class, PDFResultType.class, (NoLinks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeTrimBox(PrepressMarginsType value) {
        // TrimBox and ArtBox both carry PrepressMargins. The QName is the only thing that decides
        // which box is written, so swapping the constant between these two methods would silently
        // exchange the boxes in the output.
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPortfolio", scope = PDFResultType.class)
    public JAXBElement<NoPackageType> createPDFResultTypeNoPortfolio(NoPackageType value) {
        // NoPortfolio maps to the same NoPackage class as NoPackage itself, so both element names
        // unmarshal to one Java type. Only the QName passed here tells the two apart when
        // marshalling, so this constant must stay distinct from the NoPackage one.
        return new JAXBElement(_PDFResultTypeNoPortfolio_QNAME, NoPackage.class, PDFResultType.class, (NoPackage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XDPType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XDP", scope = PDFResultType.class)
    public JAXBElement<XDPType> createPDFResultTypeXDP(XDPType value) {
        // XDP binds the class from the xfa subpackage. A value of any other XDPType implementation
        // is rejected by the cast.
        return new JAXBElement(_PDFResultTypeXDP_QNAME, XDP.class, PDFResultType.class, (XDP) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFResultType.class)
    public JAXBElement<LinksType> createPDFResultTypeLinks(LinksType value) {
        return new JAXBElement(_PDFGroupTypeLinks_QNAME, Links.class, PDFResultType.class, (Links) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoHeadersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFResultType.class)
    public JAXBElement<NoHeadersType> createPDFResultTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PDFResultType.class, (NoHeaders) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RichMediaSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "RichMedia", scope = PDFResultType.class)
    public JAXBElement<RichMediaSourceType> createPDFResultTypeRichMedia(RichMediaSourceType value) {
        // The element name is RichMedia, but the declared class is RichMediaSource. The QName must
        // use the element name, not the class name.
        return new JAXBElement(_PDFResultTypeRichMedia_QNAME, RichMediaSource.class, PDFResultType.class, (RichMediaSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFResultType.class)
    public JAXBElement<PageContentType> createPDFResultTypePageContent(PageContentType value) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, PDFResultType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageLabelType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFResultType.class)
    public JAXBElement<PageLabelType> createPDFResultTypePageLabel(PageLabelType value) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PDFResultType.class, (PageLabel) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TitleType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Title", scope = PDFResultType.class)
    public JAXBElement<TitleType> createPDFResultTypeTitle(TitleType value) {
        return new JAXBElement(_PDFResultTypeTitle_QNAME, Title.class, PDFResultType.class, (Title) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBookmarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFResultType.class)
    public JAXBElement<NoBookmarksType> createPDFResultTypeNoBookmarks(NoBookmarksType value) {
        return new JAXBElement(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PDFResultType.class, (NoBookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPageLabelsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFResultType.class)
    public JAXBElement<NoPageLabelsType> createPDFResultTypeNoPageLabels(NoPageLabelsType value) {
        return new JAXBElement(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PDFResultType.class, (NoPageLabels) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PDFResultType.class)
    public JAXBElement<WatermarkType> createPDFResultTypeWatermark(WatermarkType value) {
        // Watermark binds WatermarkOrBackground. The element name, not the object, selects the
        // watermark role here.
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PDFResultType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeArtBox(PrepressMarginsType value) {
        // This shares its declared class with TrimBox. Keep the ArtBox QName here; the value alone
        // cannot tell the marshaller which element to emit.
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PDFResultType.class)
    public JAXBElement<PDFSourceType> createPDFResultTypePDF(PDFSourceType value) {
        // PDF elements bind PDFSource. The scope argument means this mapping applies only when the
        // element appears directly inside a PDFResultType.
        return new JAXBElement(_PDFGroupTypePDF_QNAME, PDFSource.class, PDFResultType.class, (PDFSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubjectType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Subject", scope = PDFResultType.class)
    public JAXBElement<SubjectType> createPDFResultTypeSubject(SubjectType value) {
        return new JAXBElement(_PDFResultTypeSubject_QNAME, Subject.class, PDFResultType.class, (Subject) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageSizeType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFResultType.class)
    public JAXBElement<PageSizeType> createPDFResultTypePageSize(PageSizeType value) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, PDFResultType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFAConversionSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFResultType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFResultTypeXFAConversionSettings(XFAConversionSettingsType value) {
        return new JAXBElement(_PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class, PDFResultType.class, (XFAConversionSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FolderType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Folder", scope = PDFResultType.class)
    public JAXBElement<FolderType> createPDFResultTypeFolder(FolderType value) {
        // Folder is another name used only under PDFResultType. Its class comes from the packages
        // subpackage.
        return new JAXBElement(_PDFResultTypeFolder_QNAME, Folder.class, PDFResultType.class, (Folder) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFResultType.class)
    public JAXBElement<MarginsType> createPDFResultTypePageMargins(MarginsType value) {
        // PageMargins binds Margins, while TrimBox and ArtBox use PrepressMargins. These are
        // different classes, and the cast fails if one is passed where the other is expected.
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, PDFResultType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = PDFResultType.class)
    public JAXBElement<PackageType> createPDFResultTypePackage(PackageType value) {
        // The fully qualified Package name avoids any clash with java.lang.Package. The QName used
        // here is shared with the StyleProfileType scope, so renaming it affects both scopes.
        return new JAXBElement(_StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class, PDFResultType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlankPageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BlankPage", scope = PDFResultType.class)
    public JAXBElement<BlankPageType> createPDFResultTypeBlankPage(BlankPageType value) {
        // BlankPage follows the same pattern. Its QName constant carries the PDFGroupType prefix
        // but is applied here under the PDFResultType scope.
        return new JAXBElement(_PDFGroupTypeBlankPage_QNAME, BlankPage.class, PDFResultType.class, (BlankPage) value);
    }

}
