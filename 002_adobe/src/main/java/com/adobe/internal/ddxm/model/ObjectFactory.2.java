package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.About;
import com.adobe.internal.ddxm.ddx.DDXProcessorSetting;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.bookmarks.NoBookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.comments.NoComments;
import com.adobe.internal.ddxm.ddx.content.BlockText;
import com.adobe.internal.ddxm.ddx.content.BuiltInKey;
import com.adobe.internal.ddxm.ddx.content.DateFormat;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.HeaderFooterZone;
import com.adobe.internal.ddxm.ddx.content.InlineGraphic;
import com.adobe.internal.ddxm.ddx.content.InlineText;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.NoHeaders;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.StringText;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.forms.NoXFA;
import com.adobe.internal.ddxm.ddx.forms.XFADataSource;
import com.adobe.internal.ddxm.ddx.javascript.JavaScript;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.ddx.metadata.Keywords;
import com.adobe.internal.ddxm.ddx.metadata.Subject;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.ddx.multimedia.RichMediaSource;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.navigation.NoLinks;
import com.adobe.internal.ddxm.ddx.packages.CollectionResource;
import com.adobe.internal.ddxm.ddx.packages.ColorScheme;
import com.adobe.internal.ddxm.ddx.packages.DisplayOrder;
import com.adobe.internal.ddxm.ddx.packages.FieldData;
import com.adobe.internal.ddxm.ddx.packages.FieldDisplay;
import com.adobe.internal.ddxm.ddx.packages.FieldSchema;
import com.adobe.internal.ddxm.ddx.packages.FieldSort;
import com.adobe.internal.ddxm.ddx.packages.NavigatorResult;
import com.adobe.internal.ddxm.ddx.packages.NavigatorString;
import com.adobe.internal.ddxm.ddx.packages.NavigatorTemplate;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.packages.PackageFilesResult;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.packages.Schema;
import com.adobe.internal.ddxm.ddx.packages.SortOrder;
import com.adobe.internal.ddxm.ddx.pages.NoPageLabels;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.DocInfo;
import com.adobe.internal.ddxm.ddx.pdf.DocumentText;
import com.adobe.internal.ddxm.ddx.pdf.FileSize;
import com.adobe.internal.ddxm.ddx.pdf.InitialViewProfile;
import com.adobe.internal.ddxm.ddx.pdf.LinkAlias;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.pdf.PDFsFromBookmarks;
import com.adobe.internal.ddxm.ddx.pdfa.MetadataSchemaExtension;
import com.adobe.internal.ddxm.ddx.pdfa.OutputIntent;
import com.adobe.internal.ddxm.ddx.security.OpenPassword;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.ddx.security.PasswordEncryptionProfile;
import com.adobe.internal.ddxm.ddx.security.Perms;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.ddx.xfa.XDP;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the model objects and the JAXB elements for the PDF group types.
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Each QName below pairs the DDX namespace with a local name matching the name in the
	 * corresponding XmlElementDecl; changing one without the other makes the declared element and
	 * the created JAXBElement disagree.
	 */
	private static final QName _PDFGroupTypePageRotation_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "PageRotation");
	private static final QName _PDFGroupTypeNoComments_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoComments");
	private static final QName _PDFGroupTypeNoLinks_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoLinks");
	private static final QName _PDFGroupTypeTrimBox_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "TrimBox");
	private static final QName _PDFGroupTypeLinks_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "Links");
	private static final QName _PDFGroupTypeTableOfContents_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "TableOfContents");
	private static final QName _PDFGroupTypeNoXFA_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoXFA");
	private static final QName _PDFGroupTypeNoHeaders_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoHeaders");
	private static final QName _PDFGroupTypeNoForms_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoForms");
	private static final QName _PDFGroupTypePageContent_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "PageContent");
	private static final QName _PDFGroupTypePageLabel_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "PageLabel");
	private static final QName _PDFGroupTypeNoBookmarks_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoBookmarks");
	private static final QName _PDFGroupTypeNoPageLabels_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "NoPageLabels");
	private static final QName _PDFGroupTypeWatermark_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "Watermark");
	private static final QName _PDFGroupTypePDF_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "PDF");
	private static final QName _PDFGroupTypeArtBox_QNAME = new QName(
			"http://ns.adobe.com/DDX/1.0/", "ArtBox");

	/**
	 * Each create method returns a new concrete instance from the ddx packages typed as its model
	 * interface or base class, so JAXB builds the concrete classes that the element factories
	 * below cast to.
	 */
	public FieldSortType createFieldSortType()
	{
		return new FieldSort();
	}

	public NoXFAType createNoXFAType()
	{
		return new NoXFA();
	}

	public DisplayOrderType createDisplayOrderType()
	{
		return new DisplayOrder();
	}

	public PrepressMarginsType createPrepressMarginsType()
	{
		return new PrepressMargins();
	}

	public MetadataSchemaExtensionType createMetadataSchemaExtensionType()
	{
		return new MetadataSchemaExtension();
	}

	public PasswordEncryptionProfileType createPasswordEncryptionProfileType()
	{
		return new PasswordEncryptionProfile();
	}

	public DocInfoType createDocInfoType()
	{
		return new DocInfo();
	}

	public FieldSchemaType createFieldSchemaType()
	{
		return new FieldSchema();
	}

	public JavaScriptType createJavaScriptType()
	{
		return new JavaScript();
	}

	public PageLabelType createPageLabelType()
	{
		return new PageLabel();
	}

	public PortfolioType createPortfolioType()
	{
		return new Portfolio();
	}

	public DocumentTextType createDocumentTextType()
	{
		return new DocumentText();
	}

	public KeywordsType createKeywordsType()
	{
		return new Keywords();
	}

	public CommentsType createCommentsType()
	{
		return new Comments();
	}

	public OverlayType createOverlayType()
	{
		return new Overlay();
	}

	/**
	 * PermissionsType is backed by the class Perms, so the interface and implementation names
	 * differ here.
	 */
	public PermissionsType createPermissionsType()
	{
		return new Perms();
	}

	public HeaderFooterZoneType createHeaderFooterZoneType()
	{
		return new HeaderFooterZone();
	}

	public ColorSchemeType createColorSchemeType()
	{
		return new ColorScheme();
	}

	public BuiltInKeyType createBuiltInKeyType()
	{
		return new BuiltInKey();
	}

	public FileAttachmentsSourceType createFileAttachmentsSourceType()
	{
		return new FileAttachmentsSource();
	}

	public SchemaType createSchemaType()
	{
		return new Schema();
	}

	public FilenameEncodingType createFilenameEncodingType()
	{
		return new FilenameEncoding();
	}

	public SubjectType createSubjectType()
	{
		return new Subject();
	}

	public AuthorType createAuthorType()
	{
		return new Author();
	}

	public NoPackageFilesType createNoPackageFilesType()
	{
		return new NoPackageFiles();
	}

	public LinksType createLinksType()
	{
		return new Links();
	}

	public FieldDataType createFieldDataType()
	{
		return new FieldData();
	}

	/**
	 * Nested model classes such as this one are instantiated directly instead of through a ddx
	 * subclass.
	 */
	public KeywordsType.Keyword createKeywordsTypeKeyword()
	{
		return new KeywordsType.Keyword();
	}

	public XDPContentType createXDPContentType()
	{
		return new XDPContent();
	}

	/**
	 * The TableOfContents page pattern type is backed by TOCPagePattern.
	 */
	public TableOfContentsPagePatternType createTableOfContentsPagePatternType()
	{
		return new TOCPagePattern();
	}

	public PDFSourceType createPDFSourceType()
	{
		return new PDFSource();
	}

	public OpenPasswordType createOpenPasswordType()
	{
		return new OpenPassword();
	}

	public NavigatorTemplateType createNavigatorTemplateType()
	{
		return new NavigatorTemplate();
	}

	/**
	 * Returns the nested model class, not com.adobe.internal.ddxm.ddx.attachments.File, which
	 * createFileType uses.
	 */
	public FileAttachmentsSourceType.File createFileAttachmentsSourceTypeFile()
	{
		return new FileAttachmentsSourceType.File();
	}

	public NoCommentsType createNoCommentsType()
	{
		return new NoComments();
	}

	public XFAConversionSettingsType createXFAConversionSettingsType()
	{
		return new XFAConversionSettings();
	}

	public CollectionResourceType createCollectionResourceType()
	{
		return new CollectionResource();
	}

	public TargetLocaleType createTargetLocaleType()
	{
		return new TargetLocale();
	}

	public StyleProfileType createStyleProfileType()
	{
		return new StyleProfile();
	}

	public BookmarksType createBookmarksType()
	{
		return new Bookmarks();
	}

	public HeaderFooterType createHeaderFooterType()
	{
		return new HeaderFooter();
	}

	public TableOfContentsType createTableOfContentsType()
	{
		return new TableOfContents();
	}

	public NoPageLabelsType createNoPageLabelsType()
	{
		return new NoPageLabels();
	}

	public StringTextType createStringTextType()
	{
		return new StringText();
	}

	public InitialViewProfileType createInitialViewProfileType()
	{
		return new InitialViewProfile();
	}

	public PDFsFromBookmarksType createPDFsFromBookmarksType()
	{
		return new PDFsFromBookmarks();
	}

	public TransformType createTransformType()
	{
		return new Transform();
	}

	public InlineTextType createInlineTextType()
	{
		return new InlineText();
	}

	public ReaderRightsType createReaderRightsType()
	{
		return new ReaderRights();
	}

	public NavigatorResultType createNavigatorResultType()
	{
		return new NavigatorResult();
	}

	public XFADataSourceType createXFADataSourceType()
	{
		return new XFADataSource();
	}

	public NoBackgroundsType createNoBackgroundsType()
	{
		return new NoBackgrounds();
	}

	public NavigatorStringType createNavigatorStringType()
	{
		return new NavigatorString();
	}

	public DDXProcessorSettingType createDDXProcessorSettingType()
	{
		return new DDXProcessorSetting();
	}

	public RichMediaSourceType createRichMediaSourceType()
	{
		return new RichMediaSource();
	}

	public WatermarkType createWatermarkType()
	{
		return new WatermarkOrBackground();
	}

	public NoHeadersType createNoHeadersType()
	{
		return new NoHeaders();
	}

	public NoBookmarksType createNoBookmarksType()
	{
		return new NoBookmarks();
	}

	public XDPType createXDPType()
	{
		return new XDP();
	}

	public FileAttachmentsSourceType.Description createFileAttachmentsSourceTypeDescription()
	{
		return new FileAttachmentsSourceType.Description();
	}

	/**
	 * The fully qualified name selects the ddx implementation class, distinct from the DDX type in
	 * this package.
	 */
	public DDX createDDX()
	{
		return new com.adobe.internal.ddxm.ddx.DDX();
	}

	public NoFileAttachmentsType createNoFileAttachmentsType()
	{
		return new NoFileAttachments();
	}

	public FieldDisplayType createFieldDisplayType()
	{
		return new FieldDisplay();
	}

	public NoFootersType createNoFootersType()
	{
		return new NoFooters();
	}

	public SortOrderType createSortOrderType()
	{
		return new SortOrder();
	}

	public MarginsType createMarginsType()
	{
		return new Margins();
	}

	public NoLinksType createNoLinksType()
	{
		return new NoLinks();
	}

	public PackageFilesType.Description createPackageFilesTypeDescription()
	{
		return new PackageFilesType.Description();
	}

	/**
	 * Fully qualified to avoid a clash with java.lang.Package.
	 */
	public PackageType createPackageType()
	{
		return new com.adobe.internal.ddxm.ddx.packages.Package();
	}

	public BlockTextType createBlockTextType()
	{
		return new BlockText();
	}

	/**
	 * File here is the imported attachments class, not java.io.File and not the nested
	 * FileAttachmentsSourceType.File.
	 */
	public FileType createFileType()
	{
		return new File();
	}

	public StyledTextType createStyledTextType()
	{
		return new StyledText();
	}

	public PasswordAccessProfileType createPasswordAccessProfileType()
	{
		return new PasswordAccessProfile();
	}

	/**
	 * Unlike the other factory methods, this one instantiates the model type itself rather than a
	 * subclass from the ddx packages.
	 */
	public XCIType createXCIType()
	{
		return new XCIType();
	}

	public PackageFilesResultType createPackageFilesResultType()
	{
		return new PackageFilesResult();
	}

	public PageContentType createPageContentType()
	{
		return new PageContent();
	}

	public FileSizeType createFileSizeType()
	{
		return new FileSize();
	}

	public InlineGraphicType createInlineGraphicType()
	{
		return new InlineGraphic();
	}

	public TitleType createTitleType()
	{
		return new Title();
	}

	public LinkAliasType createLinkAliasType()
	{
		return new LinkAlias();
	}

	public AboutType createAboutType()
	{
		return new About();
	}

	public DateFormatType createDateFormatType()
	{
		return new DateFormat();
	}

	public OutputIntentType createOutputIntentType()
	{
		return new OutputIntent();
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFGroupType.class)
	public JAXBElement<PageRotationType> createPDFGroupTypePageRotation(
			PageRotationType value)
	{
		// The value is cast to the concrete PageRotation class, so passing any other
		// PageRotationType implementation throws ClassCastException; the raw Class cast lets the
		// element declare the concrete class while the generic type stays the interface.
		return new JAXBElement<PageRotationType>(
				_PDFGroupTypePageRotation_QNAME, (Class) PageRotation.class,
				PDFGroupType.class, ((PageRotation) value));
	}

	/**
	 * All PDFGroupType element factories are scoped to PDFGroupType, so these declarations apply
	 * only to children of that type; each one casts its argument to the concrete class and fails
	 * on other implementations.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFGroupType.class)
	public JAXBElement<NoCommentsType> createPDFGroupTypeNoComments(
			NoCommentsType value)
	{
		return new JAXBElement<NoCommentsType>(_PDFGroupTypeNoComments_QNAME,
				(Class) NoComments.class, PDFGroupType.class,
				((NoComments) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFGroupType.class)
	public JAXBElement<NoLinksType> createPDFGroupTypeNoLinks(NoLinksType value)
	{
		return new JAXBElement<NoLinksType>(_PDFGroupTypeNoLinks_QNAME,
				(Class) NoLinks.class, PDFGroupType.class, ((NoLinks) value));
	}

	/**
	 * TrimBox and ArtBox share PrepressMarginsType and PrepressMargins; only the QName tells them
	 * apart, so the right factory method must be chosen for the element to serialize under the
	 * intended name.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFGroupType.class)
	public JAXBElement<PrepressMarginsType> createPDFGroupTypeTrimBox(
			PrepressMarginsType value)
	{
		return new JAXBElement<PrepressMarginsType>(
				_PDFGroupTypeTrimBox_QNAME, (Class) PrepressMargins.class,
				PDFGroupType.class, ((PrepressMargins) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFGroupType.class)
	public JAXBElement<LinksType> createPDFGroupTypeLinks(LinksType value)
	{
		return new JAXBElement<LinksType>(_PDFGroupTypeLinks_QNAME,
				(Class) Links.class, PDFGroupType.class, ((Links) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = PDFGroupType.class)
	public JAXBElement<TableOfContentsType> createPDFGroupTypeTableOfContents(
			TableOfContentsType value)
	{
		return new JAXBElement<TableOfContentsType>(
				_PDFGroupTypeTableOfContents_QNAME, (Class) TableOfContents.class,
				PDFGroupType.class, ((TableOfContents) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFGroupType.class)
	public JAXBElement<NoXFAType> createPDFGroupTypeNoXFA(NoXFAType value)
	{
		return new JAXBElement<NoXFAType>(_PDFGroupTypeNoXFA_QNAME,
				(Class) NoXFA.class, PDFGroupType.class, ((NoXFA) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFGroupType.class)
	public JAXBElement<NoHeadersType> createPDFGroupTypeNoHeaders(
			NoHeadersType value)
	{
		return new JAXBElement<NoHeadersType>(_PDFGroupTypeNoHeaders_QNAME,
				(Class) NoHeaders.class, PDFGroupType.class, ((NoHeaders) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFGroupType.class)
	public JAXBElement<NoFormsType> createPDFGroupTypeNoForms(NoFormsType value)
	{
		return new JAXBElement<NoFormsType>(_PDFGroupTypeNoForms_QNAME,
				(Class) NoForms.class, PDFGroupType.class, ((NoForms) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFGroupType.class)
	public JAXBElement<PageContentType> createPDFGroupTypePageContent(
			PageContentType value)
	{
		return new JAXBElement<PageContentType>(
				_PDFGroupTypePageContent_QNAME, (Class) PageContent.class,
				PDFGroupType.class, ((PageContent) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFGroupType.class)
	public JAXBElement<PageLabelType> createPDFGroupTypePageLabel(
			PageLabelType value)
	{
		return new JAXBElement<PageLabelType>(_PDFGroupTypePageLabel_QNAME,
				(Class) PageLabel.class, PDFGroupType.class, ((PageLabel) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFGroupType.class)
	public JAXBElement<NoBookmarksType> createPDFGroupTypeNoBookmarks(
			NoBookmarksType value)
	{
		return new JAXBElement<NoBookmarksType>(_PDFGroupTypeNoBookmarks_QNAME,
				(Class) NoBookmarks.class, PDFGroupType.class,
				((NoBookmarks) value));
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFGroupType.class)
	public JAXBElement<NoPageLabelsType> createPDFGroupTypeNoPageLabels(
			NoPageLabelsType value)
	{
		return new JAXBElement<NoPageLabelsType>(
				_PDFGroupTypeNoPageLabels_QNAME, (Class) NoPageLabels.class,
				PDFGroupType.class, ((NoPageLabels) value));
	}

	/**
	 * The element is named Watermark but the declared and cast class is WatermarkOrBackground, so
	 * a WatermarkType from any other implementation is rejected with ClassCastException.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PDFGroupType.class)
	public JAXBElement<WatermarkType> createPDFGroupTypeWatermark(
			WatermarkType value)
	{
		return new JAXBElement<WatermarkType>(_PDFGroupTypeWatermark_QNAME,
				(Class) WatermarkOrBackground.class, PDFGroupType.class,
				((WatermarkOrBackground) value));
	}

	/**
	 * The element name is PDF while the content type is PDFSourceType; the value must be a
	 * concrete PDFSource.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PDFGroupType.class)
	public JAXBElement<PDFSourceType> createPDFGroupTypePDF(PDFSourceType value)
	{
		return new JAXBElement<PDFSourceType>(_PDFGroupTypePDF_QNAME,
				(Class) PDFSource.class, PDFGroupType.class, ((PDFSource) value));
	}

	/**
	 * Same type as TrimBox; the element name ArtBox comes solely from this QName, and the value
	 * must be a PrepressMargins instance or the cast fails.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFGroupType.class)
	public JAXBElement<PrepressMarginsType> createPDFGroupTypeArtBox(
			PrepressMarginsType value)
	{
		return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeArtBox_QNAME,
				(Class) PrepressMargins.class, PDFGroupType.class,
				((PrepressMargins) value));
	}

}
