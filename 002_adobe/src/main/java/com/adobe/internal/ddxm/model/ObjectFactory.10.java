package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.bookmarks.NoBookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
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
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.forms.NoXFA;
import com.adobe.internal.ddxm.ddx.forms.XFADataSource;
import com.adobe.internal.ddxm.ddx.metadata.Keywords;
import com.adobe.internal.ddxm.ddx.metadata.MetadataSource;
import com.adobe.internal.ddxm.ddx.metadata.Subject;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.navigation.NoLinks;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.pages.NoPageLabels;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The QName constants are shared across scopes. The prefix in a constant's name does not limit
     * where it is used: a _PDFGroupType or _PDFResultType constant also serves PDFSourceType and
     * PackageFilesType elements, so renaming or changing one affects every method that refers to
     * it.
     */
    private final static QName _PDFGroupTypePageRotation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");
    private final static QName _PDFGroupTypeNoComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoComments");
    private final static QName _PDFGroupTypeNoLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoLinks");
    private final static QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");
    private final static QName _PDFGroupTypeLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Links");
    private final static QName _PDFGroupTypeNoXFA_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoXFA");
    private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private final static QName _PDFGroupTypeNoForms_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoForms");
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private final static QName _PDFGroupTypeNoBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBookmarks");
    private final static QName _PDFGroupTypeNoPageLabels_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPageLabels");
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private final static QName _PDFGroupTypePDF_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDF");
    private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
    private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private final static QName _PDFGroupTypeComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Comments");
    private final static QName _PDFGroupTypeNoThumbnails_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoThumbnails");
    private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
    private final static QName _PDFGroupTypePageUnderlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");
    private final static QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    private final static QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");
    private final static QName _PDFGroupTypePageOverlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");
    private final static QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    private final static QName _PDFGroupTypeNoFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFileAttachments");
    /**
     * All constants use the same DDX namespace URI. Only the local part tells elements apart, so
     * two constants with the same local part would declare the same element.
     */
    private final static QName _PDFResultTypeJavaScript_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "JavaScript");
    private final static QName _PDFResultTypeMetadata_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Metadata");
    private final static QName _PDFResultTypeKeywords_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Keywords");
    private final static QName _PDFResultTypeNoPackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackageFiles");
    private final static QName _PDFResultTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Title");
    private final static QName _PDFResultTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Subject");
    private final static QName _PDFSourceTypeXFAData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAData");
    private final static QName _PackageFilesTypeFile_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "File");
    private final static QName _PackageFilesTypeDescription_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Description");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFADataSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAData", scope = PDFSourceType.class)
    public JAXBElement<XFADataSourceType> createPDFSourceTypeXFAData(XFADataSourceType value) {
        // The parameter is typed as the XFADataSourceType interface, but the declared type and
        // cast are the concrete XFADataSource. Passing any other implementation throws
        // ClassCastException here, before the element is built. A null value passes the cast and
        // yields an element with a null value.
        return new JAXBElement<XFADataSourceType>(_PDFSourceTypeXFAData_QNAME, XFADataSource.class, PDFSourceType.class, (XFADataSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFSourceType.class)
    public JAXBElement<NoFootersType> createPDFSourceTypeNoFooters(NoFootersType value) {
        // Scoped to PDFSourceType, so JAXB applies this mapping only to NoFooters appearing inside
        // that type. The same local name elsewhere is resolved by whatever mapping covers that
        // scope.
        return new JAXBElement<NoFootersType>(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFSourceType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageFilesType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackageFiles", scope = PDFSourceType.class)
    public JAXBElement<NoPackageFilesType> createPDFSourceTypeNoPackageFiles(NoPackageFilesType value) {
        // Reuses the NoPackageFiles QName declared under the PDFResult prefix. The scope argument,
        // not the constant's name, decides where the element applies.
        return new JAXBElement<NoPackageFilesType>(_PDFResultTypeNoPackageFiles_QNAME, NoPackageFiles.class, PDFSourceType.class, (NoPackageFiles) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFSourceType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFSourceTypeNoFileAttachments(NoFileAttachmentsType value) {
        return new JAXBElement<NoFileAttachmentsType>(_PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFSourceType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JavaScriptType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "JavaScript", scope = PackageFilesType.class)
    public JAXBElement<JavaScriptType> createPackageFilesTypeJavaScript(JavaScriptType value) {
        // JavaScript is written fully qualified instead of imported. The cast requires the
        // concrete class in the javascript package; other JavaScriptType implementations fail
        // here.
        return new JAXBElement<JavaScriptType>(_PDFResultTypeJavaScript_QNAME, com.adobe.internal.ddxm.ddx.javascript.JavaScript.class, PackageFilesType.class, (com.adobe.internal.ddxm.ddx.javascript.JavaScript) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageRotationType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PackageFilesType.class)
    public JAXBElement<PageRotationType> createPackageFilesTypePageRotation(PageRotationType value) {
        // Each method follows the same pattern: QName, concrete class as declared type,
        // PackageFilesType as scope, and a cast of the interface-typed value to that class. A new
        // element should keep all four consistent.
        return new JAXBElement<PageRotationType>(_PDFGroupTypePageRotation_QNAME, PageRotation.class, PackageFilesType.class, (PageRotation) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoCommentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PackageFilesType.class)
    public JAXBElement<NoCommentsType> createPackageFilesTypeNoComments(NoCommentsType value) {
        return new JAXBElement<NoCommentsType>(_PDFGroupTypeNoComments_QNAME, NoComments.class, PackageFilesType.class, (NoComments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoLinksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PackageFilesType.class)
    public JAXBElement<NoLinksType> createPackageFilesTypeNoLinks(NoLinksType value) {
        return new JAXBElement<NoLinksType>(_PDFGroupTypeNoLinks_QNAME, NoLinks.class, PackageFilesType.class, (NoLinks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeTrimBox(PrepressMarginsType value) {
        // TrimBox and ArtBox (265) both map to PrepressMargins. Only the QName distinguishes them
        // on output, so the two constants must stay different.
        return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, PackageFilesType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Metadata", scope = PackageFilesType.class)
    public JAXBElement<MetadataSourceType> createPackageFilesTypeMetadata(MetadataSourceType value) {
        // The element is named Metadata, but the class is MetadataSource. Unmarshalled Metadata
        // children therefore always arrive as MetadataSource instances.
        return new JAXBElement<MetadataSourceType>(_PDFResultTypeMetadata_QNAME, MetadataSource.class, PackageFilesType.class, (MetadataSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PackageFilesType.class)
    public JAXBElement<LinksType> createPackageFilesTypeLinks(LinksType value) {
        return new JAXBElement<LinksType>(_PDFGroupTypeLinks_QNAME, Links.class, PackageFilesType.class, (Links) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoXFAType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PackageFilesType.class)
    public JAXBElement<NoXFAType> createPackageFilesTypeNoXFA(NoXFAType value) {
        return new JAXBElement<NoXFAType>(_PDFGroupTypeNoXFA_QNAME, NoXFA.class, PackageFilesType.class, (NoXFA) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFormsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PackageFilesType.class)
    public JAXBElement<NoFormsType> createPackageFilesTypeNoForms(NoFormsType value) {
        return new JAXBElement<NoFormsType>(_PDFGroupTypeNoForms_QNAME, NoForms.class, PackageFilesType.class, (NoForms) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoHeadersType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PackageFilesType.class)
    public JAXBElement<NoHeadersType> createPackageFilesTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement<NoHeadersType>(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PackageFilesType.class, (NoHeaders) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PackageFilesType.class)
    public JAXBElement<PageContentType> createPackageFilesTypePageContent(PageContentType value) {
        return new JAXBElement<PageContentType>(_PDFGroupTypePageContent_QNAME, PageContent.class, PackageFilesType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageLabelType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PackageFilesType.class)
    public JAXBElement<PageLabelType> createPackageFilesTypePageLabel(PageLabelType value) {
        // PageLabel is a different element from NoPageLabels (247). Both may be declared in this
        // scope, and the schema, not this factory, decides whether they may appear together.
        return new JAXBElement<PageLabelType>(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PackageFilesType.class, (PageLabel) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TitleType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Title", scope = PackageFilesType.class)
    public JAXBElement<TitleType> createPackageFilesTypeTitle(TitleType value) {
        return new JAXBElement<TitleType>(_PDFResultTypeTitle_QNAME, Title.class, PackageFilesType.class, (Title) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBookmarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PackageFilesType.class)
    public JAXBElement<NoBookmarksType> createPackageFilesTypeNoBookmarks(NoBookmarksType value) {
        return new JAXBElement<NoBookmarksType>(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PackageFilesType.class, (NoBookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPageLabelsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PackageFilesType.class)
    public JAXBElement<NoPageLabelsType> createPackageFilesTypeNoPageLabels(NoPageLabelsType value) {
        return new JAXBElement<NoPageLabelsType>(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PackageFilesType.class, (NoPageLabels) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PackageFilesType.class)
    public JAXBElement<WatermarkType> createPackageFilesTypeWatermark(WatermarkType value) {
        // Watermark maps to WatermarkOrBackground, so the same class can back more than one
        // element name. Changing that class affects every element that maps to it.
        return new JAXBElement<WatermarkType>(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PackageFilesType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeArtBox(PrepressMarginsType value) {
        return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PackageFilesType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PackageFilesType.class)
    public JAXBElement<PDFSourceType> createPackageFilesTypePDF(PDFSourceType value) {
        // PDF inside PackageFilesType is bound to PDFSource, the same concrete class PDFSourceType
        // elements resolve to. The cast fails for other PDFSourceType implementations.
        return new JAXBElement<PDFSourceType>(_PDFGroupTypePDF_QNAME, PDFSource.class, PackageFilesType.class, (PDFSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubjectType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Subject", scope = PackageFilesType.class)
    public JAXBElement<SubjectType> createPackageFilesTypeSubject(SubjectType value) {
        return new JAXBElement<SubjectType>(_PDFResultTypeSubject_QNAME, Subject.class, PackageFilesType.class, (Subject) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageSizeType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PackageFilesType.class)
    public JAXBElement<PageSizeType> createPackageFilesTypePageSize(PageSizeType value) {
        return new JAXBElement<PageSizeType>(_PDFGroupTypePageSize_QNAME, PageSize.class, PackageFilesType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "File", scope = PackageFilesType.class)
    public JAXBElement<FileType> createPackageFilesTypeFile(FileType value) {
        // File is the attachments File class imported above, not java.io.File. Only the import
        // decides which one is meant.
        return new JAXBElement<FileType>(_PackageFilesTypeFile_QNAME, File.class, PackageFilesType.class, (File) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PackageFilesType.class)
    public JAXBElement<CommentsType> createPackageFilesTypeComments(CommentsType value) {
        return new JAXBElement<CommentsType>(_PDFGroupTypeComments_QNAME, Comments.class, PackageFilesType.class, (Comments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageFilesType.Description }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Description", scope = PackageFilesType.class)
    public JAXBElement<PackageFilesType.Description> createPackageFilesTypeDescription(PackageFilesType.Description value) {
        // Description is the only element here with no cast. Its declared type is the nested
        // PackageFilesType.Description itself, so any value of the parameter type is accepted as
        // is.
        return new JAXBElement<PackageFilesType.Description>(_PackageFilesTypeDescription_QNAME, PackageFilesType.Description.class, PackageFilesType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PackageFilesType.class)
    public JAXBElement<NoThumbnailsType> createPackageFilesTypeNoThumbnails(NoThumbnailsType value) {
        return new JAXBElement<NoThumbnailsType>(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PackageFilesType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Keywords", scope = PackageFilesType.class)
    public JAXBElement<KeywordsType> createPackageFilesTypeKeywords(KeywordsType value) {
        return new JAXBElement<KeywordsType>(_PDFResultTypeKeywords_QNAME, Keywords.class, PackageFilesType.class, (Keywords) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PackageFilesType.class)
    public JAXBElement<MarginsType> createPackageFilesTypePageMargins(MarginsType value) {
        // The element is named PageMargins but uses the Margins class. PrepressMargins is a
        // separate class used only for TrimBox and ArtBox.
        return new JAXBElement<MarginsType>(_PDFGroupTypePageMargins_QNAME, Margins.class, PackageFilesType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PackageFilesType.class)
    public JAXBElement<NoWatermarksType> createPackageFilesTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement<NoWatermarksType>(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PackageFilesType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PackageFilesType.class)
    public JAXBElement<OverlayType> createPackageFilesTypePageUnderlay(OverlayType value) {
        // PageUnderlay and PageOverlay (382) share the Overlay class. Only the element QName tells
        // underlay from overlay once marshalled, so callers must pick the matching factory method.
        return new JAXBElement<OverlayType>(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PackageFilesType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PackageFilesType.class)
    public JAXBElement<HeaderFooterType> createPackageFilesTypeHeader(HeaderFooterType value) {
        // Header maps to HeaderFooter. Any Footer element would need its own QName to stay
        // distinguishable from Header.
        return new JAXBElement<HeaderFooterType>(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PackageFilesType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PackageFilesType.class)
    public JAXBElement<OverlayType> createPackageFilesTypePageOverlay(OverlayType value) {
        return new JAXBElement<OverlayType>(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PackageFilesType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookmarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PackageFilesType.class)
    public JAXBElement<BookmarksType> createPackageFilesTypeBookmarks(BookmarksType value) {
        return new JAXBElement<BookmarksType>(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PackageFilesType.class, (Bookmarks) value);
    }

}
