/*
 * Binds the DDX XML vocabulary to Java classes for JAXB and builds empty model objects on request.
 * Each no-argument create method returns an object typed as a model type but built from a concrete
 * class in the ddx packages. Where no such class exists, it builds a nested model class or the
 * model class itself. The static QName constants pair the DDX namespace with one element name each
 * and feed the @XmlElementDecl methods. Each of those wraps a value in a JAXBElement under one
 * element name and one parent scope. The factory holds no per-instance state; its only shared data
 * are those immutable constants.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.attachments.AttachmentAppearance;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsResult;
import com.adobe.internal.ddxm.ddx.content.BatesNumber;
import com.adobe.internal.ddxm.ddx.content.BuiltInDateKey;
import com.adobe.internal.ddxm.ddx.content.DatePattern;
import com.adobe.internal.ddxm.ddx.content.NoWatermarks;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.metadata.MetadataResult;
import com.adobe.internal.ddxm.ddx.metadata.MetadataSource;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NavigatorSource;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAProfile;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAValidation;
import com.adobe.internal.ddxm.ddx.thumbnails.NoThumbnails;
import com.adobe.internal.ddxm.ddx.toc.TOCEntryPattern;
import com.adobe.internal.ddxm.ddx.xfa.XDPResult;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;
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
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.StringText;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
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

/*
 * Holds the qualified-name constants for the DDX namespace elements and the
 * factory methods that create the model types.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _PDFGroupTypePageRotation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");
    /**
     * NoComments is reused by the PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType
     * methods, and all four bind it to the NoComments class.
     */
    private final static QName _PDFGroupTypeNoComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoComments");
    private final static QName _PDFGroupTypeNoLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoLinks");
    /**
     * TrimBox, ArtBox and BleedBox all bind to PrepressMargins in every scope that declares them.
     * Once a value is wrapped, only the QName records which of the three boxes it was read from or
     * will be written as.
     */
    private final static QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");
    private final static QName _PDFGroupTypeLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Links");
    private final static QName _PDFGroupTypeTableOfContents_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContents");
    /**
     * NoXFA binds to the NoXFA class under PDFGroupType, PDFResultType, PDFSourceType and
     * PackageFilesType; the constant keeps its PDFGroupType prefix in all four.
     */
    private final static QName _PDFGroupTypeNoXFA_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoXFA");
    private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private final static QName _PDFGroupTypeNoForms_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoForms");
    /**
     * PageContent is reused by eight scopes, StyleProfileType among them, and each binds it to the
     * PageContent class.
     */
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private final static QName _PDFGroupTypeNoBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBookmarks");
    private final static QName _PDFGroupTypeNoPageLabels_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPageLabels");
    /**
     * Watermark and Background both bind to WatermarkOrBackground in every scope that declares
     * them. Code that reads a wrapped value must look at the element name, not the Java class, to
     * tell the two apart.
     */
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    /**
     * The local part is just PDF. It binds to PDFSource under PDFGroupType, PortfolioType,
     * PDFResultType and PackageFilesType, so one source class serves a group, a portfolio, a
     * result and a package-files list.
     */
    private final static QName _PDFGroupTypePDF_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDF");
    private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
    private final static QName _PDFGroupTypePageSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageSize");
    private final static QName _PDFGroupTypeXFAConversionSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAConversionSettings");
    private final static QName _PDFGroupTypeComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Comments");
    /**
     * PDFGroup is declared under PDFGroupType itself and under PDFResultType, both bound to
     * PDFGroup. This is what lets a group sit inside another group, as deep as the document nests
     * them.
     */
    private final static QName _PDFGroupTypePDFGroup_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDFGroup");
    private final static QName _PDFGroupTypeNoThumbnails_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoThumbnails");
    /**
     * PageMargins binds to Margins, a different class from the PrepressMargins used by the three
     * box names, so page margins and box margins never share a Java type here.
     */
    private final static QName _PDFGroupTypePageMargins_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageMargins");
    /**
     * BlankPage binds to BlankPage under PDFGroupType and PDFResultType. The BlankPage value is in
     * turn the scope of nineteen declarations further down.
     */
    private final static QName _PDFGroupTypeBlankPage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BlankPage");
    /**
     * PageUnderlay and PageOverlay share the Overlay class in all seven scopes that declare them.
     * The element name is the only record of which of the two a value was wrapped as.
     */
    private final static QName _PDFGroupTypePageUnderlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageUnderlay");
    /**
     * Header binds to HeaderFooter in most scopes, but the PortfolioType method binds this same
     * QName to NavigatorTemplate. Which class a Header element yields therefore depends on its
     * parent type.
     */
    private final static QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    private final static QName _PDFGroupTypeNoWatermarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoWatermarks");
    private final static QName _PDFGroupTypeBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Bookmarks");
    private final static QName _PDFGroupTypePageOverlay_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageOverlay");
    private final static QName _PDFGroupTypeNoJavaScripts_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoJavaScripts");
    /**
     * TargetLocale is reused by eleven scopes, always bound to TargetLocale: PDFGroupType,
     * PortfolioType, PDFResultType, HeaderFooterType, BlankPageType, TableOfContentsType,
     * TableOfContentsPagePatternType, InlineTextType, PDFSourceType, PackageFilesType and
     * BlockTextType.
     */
    private final static QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");
    private final static QName _PDFGroupTypePDFGenerationSettings_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDFGenerationSettings");
    private final static QName _PDFGroupTypeTransform_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Transform");
    private final static QName _PDFGroupTypeBleedBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");
    /**
     * Footer is reused by eight scopes and binds to HeaderFooter, the same class as Header outside
     * PortfolioType, so a header and a footer differ only in their QName.
     */
    private final static QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");
    private final static QName _PDFGroupTypeNoBackgrounds_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");
    private final static QName _PDFGroupTypeBackground_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Background");
    /**
     * FilenameEncoding is declared under PDFGroupType, PDFResultType and PackageFilesType; no
     * PDFSourceType method uses it.
     */
    private final static QName _PDFGroupTypeFilenameEncoding_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FilenameEncoding");
    /**
     * FileAttachments binds to FileAttachmentsSource under PDFGroupType, PDFResultType and
     * PDFSourceType. FileAttachmentsResult, which this factory can also create, has no element
     * declaration of its own here.
     */
    private final static QName _PDFGroupTypeFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FileAttachments");
    private final static QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    private final static QName _PDFGroupTypeNoFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFileAttachments");
    /**
     * Portfolio binds to Portfolio under StyleProfileType, PDFResultType and PDFSourceType; the
     * later two scopes keep the StyleProfileType prefix.
     */
    private final static QName _StyleProfileTypePortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Portfolio");
    /**
     * Package binds to the ddx.packages Package class under StyleProfileType, PDFResultType and
     * PDFSourceType. Each of those methods spells the class in full.
     */
    private final static QName _StyleProfileTypePackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Package");
    /**
     * DatePattern is declared only under StyleProfileType. The DatePattern it wraps is the scope
     * for the date-part names that follow.
     */
    private final static QName _StyleProfileTypeDatePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DatePattern");
    /**
     * The twenty-three names from here through Second00 form the DatePatternType vocabulary, and
     * each binds to DateFormat there. The local part, not the value's class, tells which date
     * field an entry stands for.
     */
    private final static QName _DatePatternTypeHour01_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Hour01");
    private final static QName _DatePatternTypeShortTimeZone_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortTimeZone");
    private final static QName _DatePatternTypeUTCOffset_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "UTCOffset");
    private final static QName _DatePatternTypeMonthName_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "MonthName");
    /**
     * Space is the one date-part name that other scopes also use. Under InlineTextType and
     * BlockTextType this same QName binds to InlineText instead of DateFormat, and the parent's
     * scope decides which declaration applies.
     */
    private final static QName _DatePatternTypeSpace_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Space");
    private final static QName _DatePatternTypeMinute_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Minute");
    private final static QName _DatePatternTypeDayNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DayNumber");
    private final static QName _DatePatternTypeHour24_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Hour24");
    private final static QName _DatePatternTypeTimeZone_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TimeZone");
    private final static QName _DatePatternTypeMinute00_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Minute00");
    private final static QName _DatePatternTypeEra_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Era");
    private final static QName _DatePatternTypeShortDayName_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortDayName");
    private final static QName _DatePatternTypeMonthNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "MonthNumber");
    private final static QName _DatePatternTypeYear_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Year");
    private final static QName _DatePatternTypeDayNumber01_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DayNumber01");
    private final static QName _DatePatternTypeHour_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Hour");
    private final static QName _DatePatternTypeDayName_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DayName");
    private final static QName _DatePatternTypeAmPm_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "AmPm");
    private final static QName _DatePatternTypeShortYear_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortYear");
    private final static QName _DatePatternTypeMonthNumber01_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "MonthNumber01");
    private final static QName _DatePatternTypeShortMonthName_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortMonthName");
    private final static QName _DatePatternTypeSecond_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Second");
    private final static QName _DatePatternTypeSecond00_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Second00");
    /**
     * Navigator, DisplayOrder, ColorScheme, SortOrder, Schema and WelcomePage are used only by
     * PortfolioType methods. Navigator binds to NavigatorSource and the others to their like-named
     * classes, except WelcomePage.
     */
    private final static QName _PortfolioTypeNavigator_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Navigator");
    private final static QName _PortfolioTypeDisplayOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DisplayOrder");
    private final static QName _PortfolioTypeColorScheme_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ColorScheme");
    private final static QName _PortfolioTypeSortOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "SortOrder");
    private final static QName _PortfolioTypeSchema_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Schema");
    /**
     * WelcomePage binds to NavigatorTemplate, the class that Header also binds to under
     * PortfolioType.
     */
    private final static QName _PortfolioTypeWelcomePage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "WelcomePage");
    /**
     * Several PDFResultType-prefixed constants are reused elsewhere. JavaScript, Metadata,
     * Keywords, Title, Subject and Author also label elements under PackageFilesType. RichMedia,
     * PackageFiles, Folder, NoPackage, NoPackageFiles and NoPortfolio also label elements under
     * PDFSourceType.
     */
    private final static QName _PDFResultTypeJavaScript_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "JavaScript");
    /**
     * Metadata binds to MetadataSource, not MetadataResult, in both scopes that declare it.
     */
    private final static QName _PDFResultTypeMetadata_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Metadata");
    private final static QName _PDFResultTypeFileSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FileSize");
    private final static QName _PDFResultTypePackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PackageFiles");
    private final static QName _PDFResultTypeKeywords_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Keywords");
    private final static QName _PDFResultTypeNoPackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackage");
    private final static QName _PDFResultTypeNoPackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPackageFiles");
    private final static QName _PDFResultTypeReaderRights_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ReaderRights");
    /**
     * NoPortfolio binds to NoPackage, the same class as the NoPackage element, in both
     * PDFResultType and PDFSourceType.
     */
    private final static QName _PDFResultTypeNoPortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPortfolio");
    /**
     * XDP binds to the XDP class only under PDFResultType; XDPResult and XDPSource, which this
     * factory also creates, are not wrapped by any method here.
     */
    private final static QName _PDFResultTypeXDP_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XDP");
    private final static QName _PDFResultTypeRichMedia_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "RichMedia");
    private final static QName _PDFResultTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Title");
    private final static QName _PDFResultTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Subject");
    private final static QName _PDFResultTypeFolder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Folder");
    private final static QName _PDFResultTypeDDXProcessorSetting_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DDXProcessorSetting");
    private final static QName _PDFResultTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Author");
    /**
     * Left, Center and Right are the three zones declared under HeaderFooterType, and all three
     * bind to HeaderFooterZone.
     */
    private final static QName _HeaderFooterTypeLeft_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Left");
    private final static QName _HeaderFooterTypeCenter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Center");
    private final static QName _HeaderFooterTypeRight_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Right");
    /**
     * The two pattern names are used only under TableOfContentsType, binding to TOCEntryPattern
     * and TOCPagePattern, whose class names differ from their model types.
     */
    private final static QName _TableOfContentsTypeTableOfContentsEntryPattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsEntryPattern");
    private final static QName _TableOfContentsTypeTableOfContentsPagePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsPagePattern");
    /**
     * A local part that starts with an underscore keeps it in the XML name. Under InlineTextType
     * and BlockTextType these names bind to BuiltInKey, except _Modified, _Created and _DateTime,
     * which bind to BuiltInDateKey.
     */
    private final static QName _InlineTextTypeSourceTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceTitle");
    /**
     * span, i, b, sup, sub and leader are lowercase, and XML names match case-sensitively. Each
     * binds to InlineText, so inline runs nest by wrapping InlineText values inside InlineText.
     */
    private final static QName _InlineTextTypeSpan_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "span");
    private final static QName _InlineTextTypeBookmarkTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkTitle");
    private final static QName _InlineTextTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Title");
    /**
     * String binds to StringText in both text scopes; it is the only name there that uses that
     * class.
     */
    private final static QName _InlineTextTypeString_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "String");
    private final static QName _InlineTextTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageLabel");
    private final static QName _InlineTextTypeBookmarkPageCitation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkPageCitation");
    private final static QName _InlineTextTypeSourceAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceAuthor");
    private final static QName _InlineTextTypeI_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "i");
    private final static QName _InlineTextTypeModified_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Modified");
    private final static QName _InlineTextTypePageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageNumber");
    private final static QName _InlineTextTypeB_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "b");
    private final static QName _InlineTextTypeSourceSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceSubject");
    /**
     * BatesNumber has no leading underscore and binds to its own BatesNumber class in both text
     * scopes.
     */
    private final static QName _InlineTextTypeBatesNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BatesNumber");
    private final static QName _InlineTextTypeLastPageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageNumber");
    private final static QName _InlineTextTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Subject");
    private final static QName _InlineTextTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Author");
    private final static QName _InlineTextTypeLeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "leader");
    private final static QName _InlineTextTypeLastPageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageLabel");
    private final static QName _InlineTextTypeSup_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "sup");
    private final static QName _InlineTextTypeCreated_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Created");
    private final static QName _InlineTextTypeDateTime_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_DateTime");
    /**
     * graphic binds to InlineGraphic in both text scopes.
     */
    private final static QName _InlineTextTypeGraphic_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "graphic");
    private final static QName _InlineTextTypeSub_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "sub");
    /**
     * LinkAlias and XFAData are used only under PDFSourceType, binding to LinkAlias and
     * XFADataSource.
     */
    private final static QName _PDFSourceTypeLinkAlias_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "LinkAlias");
    private final static QName _PDFSourceTypeXFAData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAData");
    /**
     * File, Description and FieldData are used only under PackageFilesType. File binds to the
     * attachments File class imported above.
     */
    private final static QName _PackageFilesTypeFile_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "File");
    /**
     * Description binds to the nested PackageFilesType.Description class itself, not to a subclass
     * from the ddx packages.
     */
    private final static QName _PackageFilesTypeDescription_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Description");
    private final static QName _PackageFilesTypeFieldData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FieldData");

    /**
     * The JAXBElement methods for PDFGroup elements cast their value to PDFGroup. An object from
     * this method always passes that cast, while a PDFGroupType built some other way may throw
     * ClassCastException there.
     */
    public PDFGroupType createPDFGroupType() {
        return new PDFGroup();
    }

    public MetadataResultType createMetadataResultType() {
        return new MetadataResult();
    }

    /**
     * One NoPackage class serves both the NoPackage and NoPortfolio elements, so an object from
     * here can be wrapped under either name.
     */
    public NoPackageType createNoPackageType() {
        return new NoPackage();
    }

    /**
     * FolderType.Description is a nested class of the model type with no subclass in the ddx
     * packages, so the model class itself is built.
     */
    public FolderType.Description createFolderTypeDescription() {
        return new FolderType.Description();
    }

    /**
     * The NoJavaScripts methods under PDFGroupType, PDFResultType, PDFSourceType and
     * PackageFilesType all cast to NoJavaScripts and accept what this method returns.
     */
    public NoJavaScriptsType createNoJavaScriptsType() {
        return new NoJavaScripts();
    }

    /**
     * PageSize values from here fit the PageSize declarations of seven scopes, from PDFGroupType
     * through PackageFilesType.
     */
    public PageSizeType createPageSizeType() {
        return new PageSize();
    }

    /**
     * PDFGenerationSettings lives in the root ddx package, not a feature subpackage. PDFGroupType,
     * PDFResultType and PDFSourceType accept it.
     */
    public PDFGenerationSettingsType createPDFGenerationSettingsType() {
        return new PDFGenerationSettings();
    }

    /**
     * The PackageFiles object built here is the scope class for the many PackageFilesType
     * declarations near the end, and a value for PDFResultType and PDFSourceType.
     */
    public PackageFilesType createPackageFilesType() {
        return new PackageFiles();
    }

    /**
     * NoForms objects fit the NoForms declarations under the same four scopes that declare NoXFA.
     */
    public NoFormsType createNoFormsType() {
        return new NoForms();
    }

    /**
     * NoWatermarks values are accepted in seven scopes; the casts there all target this class.
     */
    public NoWatermarksType createNoWatermarksType() {
        return new NoWatermarks();
    }

    /**
     * NavigatorSource is the class behind the Navigator element, which only PortfolioType
     * declares.
     */
    public NavigatorSourceType createNavigatorSourceType() {
        return new NavigatorSource();
    }

    /**
     * FileAttachmentsResult has no element declaration in this factory; the FileAttachments
     * element binds to FileAttachmentsSource instead.
     */
    public FileAttachmentsResultType createFileAttachmentsResultType() {
        return new FileAttachmentsResult();
    }

    /**
     * The Metadata element under PDFResultType and PackageFilesType wraps this MetadataSource
     * class.
     */
    public MetadataSourceType createMetadataSourceType() {
        return new MetadataSource();
    }

    /**
     * DatePattern objects carry the twenty-three DateFormat children declared under
     * DatePatternType and are themselves wrapped under StyleProfileType.
     */
    public DatePatternType createDatePatternType() {
        return new DatePattern();
    }

    /**
     * Folder values are accepted under PDFResultType and PDFSourceType.
     */
    public FolderType createFolderType() {
        return new Folder();
    }

    /**
     * PDFResult is the scope class for the longest run of declarations in this factory but is
     * never wrapped as a value here.
     */
    public PDFResultType createPDFResultType() {
        return new PDFResult();
    }

    /**
     * BatesNumber objects can be wrapped under InlineTextType and BlockTextType.
     */
    public BatesNumberType createBatesNumberType() {
        return new BatesNumber();
    }

    /**
     * No element method here takes a PDFAProfileType.
     */
    public PDFAProfileType createPDFAProfileType() {
        return new PDFAProfile();
    }

    /**
     * BuiltInDateKey is the class behind _Modified, _Created and _DateTime in both text scopes;
     * the other underscore names use BuiltInKey.
     */
    public BuiltInDateKeyType createBuiltInDateKeyType() {
        return new BuiltInDateKey();
    }

    /**
     * PageRotation values fit seven scopes, the widest set shared by most page-level settings
     * here.
     */
    public PageRotationType createPageRotationType() {
        return new PageRotation();
    }

    /**
     * XDPResult is not wrapped by any method in this factory; the XDP element under PDFResultType
     * binds to XDP.
     */
    public XDPResultType createXDPResultType() {
        return new XDPResult();
    }

    /**
     * The concrete class is TOCEntryPattern, whose name differs from the model type; the
     * TableOfContentsEntryPattern method casts to TOCEntryPattern.
     */
    public TableOfContentsEntryPatternType createTableOfContentsEntryPatternType() {
        return new TOCEntryPattern();
    }

    /**
     * No element method here takes an AttachmentAppearanceType.
     */
    public AttachmentAppearanceType createAttachmentAppearanceType() {
        return new AttachmentAppearance();
    }

    /**
     * XDPSource is built here but wrapped by no method in this factory.
     */
    public XDPSourceType createXDPSourceType() {
        return new XDPSource();
    }

    /**
     * No element method here takes a PDFAValidationType.
     */
    public PDFAValidationType createPDFAValidationType() {
        return new PDFAValidation();
    }

    /**
     * BlankPage is both a value, under PDFGroupType and PDFResultType, and the scope of nineteen
     * page-setting declarations.
     */
    public BlankPageType createBlankPageType() {
        return new BlankPage();
    }

    /**
     * NoThumbnails values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
     */
    public NoThumbnailsType createNoThumbnailsType() {
        return new NoThumbnails();
    }


	/**
	 * FieldSort is built here but wrapped by no element method in this factory.
	 */
	public FieldSortType createFieldSortType()
	{
		return new FieldSort();
	}

	/**
	 * NoXFA values fit the four scopes that declare NoXFA; the cast in each targets this class.
	 */
	public NoXFAType createNoXFAType()
	{
		return new NoXFA();
	}

	/**
	 * DisplayOrder is wrapped only under PortfolioType.
	 */
	public DisplayOrderType createDisplayOrderType()
	{
		return new DisplayOrder();
	}

	/**
	 * One PrepressMargins object can be wrapped as TrimBox, ArtBox or BleedBox, since all three
	 * bind to this class.
	 */
	public PrepressMarginsType createPrepressMarginsType()
	{
		return new PrepressMargins();
	}

	/**
	 * No element method here takes a MetadataSchemaExtensionType.
	 */
	public MetadataSchemaExtensionType createMetadataSchemaExtensionType()
	{
		return new MetadataSchemaExtension();
	}

	/**
	 * PasswordEncryptionProfile is built here but wrapped by no method in this factory.
	 */
	public PasswordEncryptionProfileType createPasswordEncryptionProfileType()
	{
		return new PasswordEncryptionProfile();
	}

	/**
	 * No element method here takes a DocInfoType.
	 */
	public DocInfoType createDocInfoType()
	{
		return new DocInfo();
	}

	/**
	 * FieldSchema is built here but wrapped by no element method in this factory.
	 */
	public FieldSchemaType createFieldSchemaType()
	{
		return new FieldSchema();
	}

	/**
	 * JavaScript objects are wrapped under PDFResultType and PackageFilesType.
	 */
	public JavaScriptType createJavaScriptType()
	{
		return new JavaScript();
	}

	/**
	 * PageLabel values fit seven scopes, the same seven that take PageSize.
	 */
	public PageLabelType createPageLabelType()
	{
		return new PageLabel();
	}

	/**
	 * Portfolio is both a value, under StyleProfileType, PDFResultType and PDFSourceType, and the
	 * scope of nine declarations of its own.
	 */
	public PortfolioType createPortfolioType()
	{
		return new Portfolio();
	}

	/**
	 * No element method here takes a DocumentTextType.
	 */
	public DocumentTextType createDocumentTextType()
	{
		return new DocumentText();
	}

	/**
	 * Keywords objects are wrapped under PDFResultType and PackageFilesType; their nested Keyword
	 * entries come from createKeywordsTypeKeyword.
	 */
	public KeywordsType createKeywordsType()
	{
		return new Keywords();
	}

	/**
	 * Comments values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
	 */
	public CommentsType createCommentsType()
	{
		return new Comments();
	}

	/**
	 * One Overlay object can be wrapped as either PageUnderlay or PageOverlay.
	 */
	public OverlayType createOverlayType()
	{
		return new Overlay();
	}

	/**
	 * The concrete class is Perms, a name unlike the model type's; no element method here wraps a
	 * PermissionsType.
	 */
	public PermissionsType createPermissionsType()
	{
		return new Perms();
	}

	/**
	 * HeaderFooterZone objects are the values for Left, Center and Right under HeaderFooterType.
	 */
	public HeaderFooterZoneType createHeaderFooterZoneType()
	{
		return new HeaderFooterZone();
	}

	/**
	 * ColorScheme is wrapped only under PortfolioType.
	 */
	public ColorSchemeType createColorSchemeType()
	{
		return new ColorScheme();
	}

	/**
	 * BuiltInKey serves every underscore name in the text scopes except the three date keys.
	 */
	public BuiltInKeyType createBuiltInKeyType()
	{
		return new BuiltInKey();
	}

	/**
	 * FileAttachmentsSource is the value class for FileAttachments under PDFGroupType,
	 * PDFResultType and PDFSourceType.
	 */
	public FileAttachmentsSourceType createFileAttachmentsSourceType()
	{
		return new FileAttachmentsSource();
	}

	/**
	 * Schema is wrapped only under PortfolioType.
	 */
	public SchemaType createSchemaType()
	{
		return new Schema();
	}

	/**
	 * FilenameEncoding values fit PDFGroupType, PDFResultType and PackageFilesType.
	 */
	public FilenameEncodingType createFilenameEncodingType()
	{
		return new FilenameEncoding();
	}

	/**
	 * Subject objects are wrapped under PDFResultType and PackageFilesType.
	 */
	public SubjectType createSubjectType()
	{
		return new Subject();
	}

	/**
	 * Author objects are wrapped under PDFResultType and PackageFilesType.
	 */
	public AuthorType createAuthorType()
	{
		return new Author();
	}

	/**
	 * NoPackageFiles values fit PDFResultType and PDFSourceType.
	 */
	public NoPackageFilesType createNoPackageFilesType()
	{
		return new NoPackageFiles();
	}

	/**
	 * Links values fit the same four scopes as NoLinks.
	 */
	public LinksType createLinksType()
	{
		return new Links();
	}

	/**
	 * FieldData is wrapped only under PackageFilesType.
	 */
	public FieldDataType createFieldDataType()
	{
		return new FieldData();
	}

	/**
	 * KeywordsType.Keyword is a nested model class with no ddx subclass, so the nested class
	 * itself is built.
	 */
	public KeywordsType.Keyword createKeywordsTypeKeyword()
	{
		return new KeywordsType.Keyword();
	}

	/**
	 * No element method here takes an XDPContentType.
	 */
	public XDPContentType createXDPContentType()
	{
		return new XDPContent();
	}

	/**
	 * The concrete class is TOCPagePattern, whose name differs from the model type; the
	 * TableOfContentsPagePattern method casts to it.
	 */
	public TableOfContentsPagePatternType createTableOfContentsPagePatternType()
	{
		return new TOCPagePattern();
	}

	/**
	 * PDFSource is the value behind every PDF element and the scope of its own declarations
	 * further down.
	 */
	public PDFSourceType createPDFSourceType()
	{
		return new PDFSource();
	}

	/**
	 * No element method here takes an OpenPasswordType.
	 */
	public OpenPasswordType createOpenPasswordType()
	{
		return new OpenPassword();
	}

	/**
	 * NavigatorTemplate is the value class for both Header and WelcomePage under PortfolioType.
	 */
	public NavigatorTemplateType createNavigatorTemplateType()
	{
		return new NavigatorTemplate();
	}

	/**
	 * This nested File class of FileAttachmentsSourceType is distinct from the attachments File
	 * class that createFileType returns.
	 */
	public FileAttachmentsSourceType.File createFileAttachmentsSourceTypeFile()
	{
		return new FileAttachmentsSourceType.File();
	}

	/**
	 * NoComments values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
	 */
	public NoCommentsType createNoCommentsType()
	{
		return new NoComments();
	}

	/**
	 * XFAConversionSettings lives in the root ddx package; PDFGroupType, PDFResultType and
	 * PDFSourceType accept it.
	 */
	public XFAConversionSettingsType createXFAConversionSettingsType()
	{
		return new XFAConversionSettings();
	}

	/**
	 * No element method here takes a CollectionResourceType.
	 */
	public CollectionResourceType createCollectionResourceType()
	{
		return new CollectionResource();
	}

	/**
	 * TargetLocale objects are accepted in eleven scopes, so this one class covers locale settings
	 * for pages, text runs and headers alike.
	 */
	public TargetLocaleType createTargetLocaleType()
	{
		return new TargetLocale();
	}

	/**
	 * StyleProfile appears in this factory only as a scope class for nine declarations, never as a
	 * wrapped value.
	 */
	public StyleProfileType createStyleProfileType()
	{
		return new StyleProfile();
	}

	/**
	 * Bookmarks values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
	 */
	public BookmarksType createBookmarksType()
	{
		return new Bookmarks();
	}

	/**
	 * HeaderFooter is the value for both Header and Footer in eight scopes, and the scope for the
	 * three zone names.
	 */
	public HeaderFooterType createHeaderFooterType()
	{
		return new HeaderFooter();
	}

	/**
	 * TableOfContents is wrapped under PDFGroupType, StyleProfileType and PDFResultType, and is
	 * the scope of twenty-one declarations.
	 */
	public TableOfContentsType createTableOfContentsType()
	{
		return new TableOfContents();
	}

	/**
	 * NoPageLabels values fit the same four scopes as NoBookmarks.
	 */
	public NoPageLabelsType createNoPageLabelsType()
	{
		return new NoPageLabels();
	}

	/**
	 * StringText is the value for the String element in both text scopes.
	 */
	public StringTextType createStringTextType()
	{
		return new StringText();
	}

	/**
	 * No element method here takes an InitialViewProfileType.
	 */
	public InitialViewProfileType createInitialViewProfileType()
	{
		return new InitialViewProfile();
	}

	/**
	 * PDFsFromBookmarks is built here but wrapped by no method in this factory.
	 */
	public PDFsFromBookmarksType createPDFsFromBookmarksType()
	{
		return new PDFsFromBookmarks();
	}

	/**
	 * Transform values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType, but
	 * not the page-pattern scopes.
	 */
	public TransformType createTransformType()
	{
		return new Transform();
	}

	/**
	 * InlineText is both a value, for span, i, b, sup, sub, leader and Space, and the scope of the
	 * inline declarations, so inline runs can nest.
	 */
	public InlineTextType createInlineTextType()
	{
		return new InlineText();
	}

	/**
	 * ReaderRights is wrapped only under PDFResultType.
	 */
	public ReaderRightsType createReaderRightsType()
	{
		return new ReaderRights();
	}

	/**
	 * No element method here takes a NavigatorResultType.
	 */
	public NavigatorResultType createNavigatorResultType()
	{
		return new NavigatorResult();
	}

	/**
	 * XFADataSource is the value for the XFAData element, declared only under PDFSourceType.
	 */
	public XFADataSourceType createXFADataSourceType()
	{
		return new XFADataSource();
	}

	/**
	 * NoBackgrounds values fit seven scopes.
	 */
	public NoBackgroundsType createNoBackgroundsType()
	{
		return new NoBackgrounds();
	}

	/**
	 * No element method here takes a NavigatorStringType.
	 */
	public NavigatorStringType createNavigatorStringType()
	{
		return new NavigatorString();
	}

	/**
	 * DDXProcessorSetting lives in the root ddx package and is wrapped only under PDFResultType.
	 */
	public DDXProcessorSettingType createDDXProcessorSettingType()
	{
		return new DDXProcessorSetting();
	}

	/**
	 * RichMediaSource is the value for RichMedia under PDFResultType and PDFSourceType.
	 */
	public RichMediaSourceType createRichMediaSourceType()
	{
		return new RichMediaSource();
	}

	/**
	 * One WatermarkOrBackground object can be wrapped as either Watermark or Background, in any of
	 * the eight scopes that declare them.
	 */
	public WatermarkType createWatermarkType()
	{
		return new WatermarkOrBackground();
	}

	/**
	 * NoHeaders values fit seven scopes.
	 */
	public NoHeadersType createNoHeadersType()
	{
		return new NoHeaders();
	}

	/**
	 * NoBookmarks values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
	 */
	public NoBookmarksType createNoBookmarksType()
	{
		return new NoBookmarks();
	}

	/**
	 * XDP is wrapped only under PDFResultType.
	 */
	public XDPType createXDPType()
	{
		return new XDP();
	}

	/**
	 * This nested Description class is separate from the Description classes nested in FolderType
	 * and PackageFilesType.
	 */
	public FileAttachmentsSourceType.Description createFileAttachmentsSourceTypeDescription()
	{
		return new FileAttachmentsSourceType.Description();
	}

	/**
	 * The model-package DDX type and the ddx-package DDX class share a simple name, so the
	 * concrete class is written in full.
	 */
	public DDX createDDX()
	{
		return new com.adobe.internal.ddxm.ddx.DDX();
	}

	/**
	 * NoFileAttachments values fit PDFGroupType, PDFResultType, PDFSourceType and
	 * PackageFilesType.
	 */
	public NoFileAttachmentsType createNoFileAttachmentsType()
	{
		return new NoFileAttachments();
	}

	/**
	 * No element method here takes a FieldDisplayType.
	 */
	public FieldDisplayType createFieldDisplayType()
	{
		return new FieldDisplay();
	}

	/**
	 * NoFooters values fit seven scopes.
	 */
	public NoFootersType createNoFootersType()
	{
		return new NoFooters();
	}

	/**
	 * SortOrder is wrapped only under PortfolioType.
	 */
	public SortOrderType createSortOrderType()
	{
		return new SortOrder();
	}

	/**
	 * Margins is the value for PageMargins in seven scopes; the box names use PrepressMargins
	 * instead.
	 */
	public MarginsType createMarginsType()
	{
		return new Margins();
	}

	/**
	 * NoLinks values fit PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType.
	 */
	public NoLinksType createNoLinksType()
	{
		return new NoLinks();
	}

	/**
	 * This is the same nested class that createPackageFilesTypeDescription wraps with no cast.
	 */
	public PackageFilesType.Description createPackageFilesTypeDescription()
	{
		return new PackageFilesType.Description();
	}

	/**
	 * Without an import, the simple name Package would mean java.lang.Package, so the ddx.packages
	 * class is named in full.
	 */
	public PackageType createPackageType()
	{
		return new com.adobe.internal.ddxm.ddx.packages.Package();
	}

	/**
	 * No element method here takes a BlockTextType value, but BlockTextType is the scope of the
	 * last twenty-six declarations.
	 */
	public BlockTextType createBlockTextType()
	{
		return new BlockText();
	}

	/**
	 * File here is the attachments File imported above, not java.io.File. It is the value for the
	 * File element under PackageFilesType.
	 */
	public FileType createFileType()
	{
		return new File();
	}

	/**
	 * No element method here takes a StyledTextType.
	 */
	public StyledTextType createStyledTextType()
	{
		return new StyledText();
	}

	/**
	 * PasswordAccessProfile is built here but wrapped by no method in this factory.
	 */
	public PasswordAccessProfileType createPasswordAccessProfileType()
	{
		return new PasswordAccessProfile();
	}

	/**
	 * XCIType has no ddx subclass here, so the model class itself is built; no element method
	 * wraps it.
	 */
	public XCIType createXCIType()
	{
		return new XCIType();
	}

	/**
	 * No element method here takes a PackageFilesResultType.
	 */
	public PackageFilesResultType createPackageFilesResultType()
	{
		return new PackageFilesResult();
	}

	/**
	 * PageContent values fit eight scopes, including StyleProfileType.
	 */
	public PageContentType createPageContentType()
	{
		return new PageContent();
	}

	/**
	 * FileSize is wrapped only under PDFResultType.
	 */
	public FileSizeType createFileSizeType()
	{
		return new FileSize();
	}

	/**
	 * InlineGraphic is the value for graphic in both text scopes.
	 */
	public InlineGraphicType createInlineGraphicType()
	{
		return new InlineGraphic();
	}

	/**
	 * Title objects are wrapped under PDFResultType and PackageFilesType.
	 */
	public TitleType createTitleType()
	{
		return new Title();
	}

	/**
	 * LinkAlias is wrapped only under PDFSourceType.
	 */
	public LinkAliasType createLinkAliasType()
	{
		return new LinkAlias();
	}

	/**
	 * About lives in the root ddx package; no element method here wraps it.
	 */
	public AboutType createAboutType()
	{
		return new About();
	}

	/**
	 * DateFormat is the value for all twenty-three date-part names under DatePatternType.
	 */
	public DateFormatType createDateFormatType()
	{
		return new DateFormat();
	}

	/**
	 * No element method here takes an OutputIntentType.
	 */
	public OutputIntentType createOutputIntentType()
	{
		return new OutputIntent();
	}

	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFGroupType.class)
	public JAXBElement<PageRotationType> createPDFGroupTypePageRotation(
			PageRotationType value)
	{
		// Class<PageRotation> is not a Class<PageRotationType> under Java generics, so the literal
		// goes through a raw Class to fit the constructor. This compiles with an unchecked warning
		// and changes nothing at run time.
		return new JAXBElement<PageRotationType>(
				_PDFGroupTypePageRotation_QNAME, (Class) PageRotation.class,
				PDFGroupType.class, ((PageRotation) value));
	}

	/**
	 * The same QName and NoComments class are used by the PDFResultType, PDFSourceType and
	 * PackageFilesType versions of this method.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFGroupType.class)
	public JAXBElement<NoCommentsType> createPDFGroupTypeNoComments(
			NoCommentsType value)
	{
		return new JAXBElement<NoCommentsType>(_PDFGroupTypeNoComments_QNAME,
				(Class) NoComments.class, PDFGroupType.class,
				((NoComments) value));
	}

	/**
	 * NoLinks is declared for the same four scopes as NoComments, always with the NoLinks class.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFGroupType.class)
	public JAXBElement<NoLinksType> createPDFGroupTypeNoLinks(NoLinksType value)
	{
		return new JAXBElement<NoLinksType>(_PDFGroupTypeNoLinks_QNAME,
				(Class) NoLinks.class, PDFGroupType.class, ((NoLinks) value));
	}

	/**
	 * TrimBox here and ArtBox and BleedBox below pass the same class and cast; only the QName
	 * differs among the three.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFGroupType.class)
	public JAXBElement<PrepressMarginsType> createPDFGroupTypeTrimBox(
			PrepressMarginsType value)
	{
		return new JAXBElement<PrepressMarginsType>(
				_PDFGroupTypeTrimBox_QNAME, (Class) PrepressMargins.class,
				PDFGroupType.class, ((PrepressMargins) value));
	}

	/**
	 * A Links value must be the Links class; the cast rejects any other LinksType.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFGroupType.class)
	public JAXBElement<LinksType> createPDFGroupTypeLinks(LinksType value)
	{
		return new JAXBElement<LinksType>(_PDFGroupTypeLinks_QNAME,
				(Class) Links.class, PDFGroupType.class, ((Links) value));
	}

	/**
	 * The wrapped TableOfContents is the scope for twenty-one declarations further down, among
	 * them the two pattern names found nowhere else.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = PDFGroupType.class)
	public JAXBElement<TableOfContentsType> createPDFGroupTypeTableOfContents(
			TableOfContentsType value)
	{
		return new JAXBElement<TableOfContentsType>(
				_PDFGroupTypeTableOfContents_QNAME, (Class) TableOfContents.class,
				PDFGroupType.class, ((TableOfContents) value));
	}

	/**
	 * A NoXFA value built by createNoXFAType always passes this cast.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFGroupType.class)
	public JAXBElement<NoXFAType> createPDFGroupTypeNoXFA(NoXFAType value)
	{
		return new JAXBElement<NoXFAType>(_PDFGroupTypeNoXFA_QNAME,
				(Class) NoXFA.class, PDFGroupType.class, ((NoXFA) value));
	}

	/**
	 * The NoHeaders QName is shared with six other scopes, all bound to NoHeaders.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFGroupType.class)
	public JAXBElement<NoHeadersType> createPDFGroupTypeNoHeaders(
			NoHeadersType value)
	{
		return new JAXBElement<NoHeadersType>(_PDFGroupTypeNoHeaders_QNAME,
				(Class) NoHeaders.class, PDFGroupType.class, ((NoHeaders) value));
	}

	/**
	 * NoForms is declared for PDFGroupType, PDFResultType, PDFSourceType and PackageFilesType,
	 * always with the NoForms class.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFGroupType.class)
	public JAXBElement<NoFormsType> createPDFGroupTypeNoForms(NoFormsType value)
	{
		return new JAXBElement<NoFormsType>(_PDFGroupTypeNoForms_QNAME,
				(Class) NoForms.class, PDFGroupType.class, ((NoForms) value));
	}

	/**
	 * The same PageContent binding is repeated for eight scopes, so content declared on a group, a
	 * result, a source or a style profile shares one class.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFGroupType.class)
	public JAXBElement<PageContentType> createPDFGroupTypePageContent(
			PageContentType value)
	{
		return new JAXBElement<PageContentType>(
				_PDFGroupTypePageContent_QNAME, (Class) PageContent.class,
				PDFGroupType.class, ((PageContent) value));
	}

	/**
	 * PageLabel and NoPageLabels use separate classes, so a NoPageLabels value cannot be passed
	 * here.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFGroupType.class)
	public JAXBElement<PageLabelType> createPDFGroupTypePageLabel(
			PageLabelType value)
	{
		return new JAXBElement<PageLabelType>(_PDFGroupTypePageLabel_QNAME,
				(Class) PageLabel.class, PDFGroupType.class, ((PageLabel) value));
	}

	/**
	 * NoBookmarks has its own class, distinct from Bookmarks, so the two are never confused by
	 * type.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFGroupType.class)
	public JAXBElement<NoBookmarksType> createPDFGroupTypeNoBookmarks(
			NoBookmarksType value)
	{
		return new JAXBElement<NoBookmarksType>(_PDFGroupTypeNoBookmarks_QNAME,
				(Class) NoBookmarks.class, PDFGroupType.class,
				((NoBookmarks) value));
	}

	/**
	 * NoPageLabels is declared under the same four scopes as NoBookmarks.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFGroupType.class)
	public JAXBElement<NoPageLabelsType> createPDFGroupTypeNoPageLabels(
			NoPageLabelsType value)
	{
		return new JAXBElement<NoPageLabelsType>(
				_PDFGroupTypeNoPageLabels_QNAME, (Class) NoPageLabels.class,
				PDFGroupType.class, ((NoPageLabels) value));
	}

	/**
	 * The value class is WatermarkOrBackground, the class createWatermarkType returns, so a
	 * factory-made WatermarkType always passes this cast.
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
	 * A PDFGroupType can hold PDF children bound to PDFSource beside nested PDFGroup children, so
	 * a group mixes sources and subgroups.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PDFGroupType.class)
	public JAXBElement<PDFSourceType> createPDFGroupTypePDF(PDFSourceType value)
	{
		return new JAXBElement<PDFSourceType>(_PDFGroupTypePDF_QNAME,
				(Class) PDFSource.class, PDFGroupType.class, ((PDFSource) value));
	}

	/**
	 * ArtBox differs from TrimBox and BleedBox only in its QName.
	 */
	@XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFGroupType.class)
	public JAXBElement<PrepressMarginsType> createPDFGroupTypeArtBox(
			PrepressMarginsType value)
	{
		return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeArtBox_QNAME,
				(Class) PrepressMargins.class, PDFGroupType.class,
				((PrepressMargins) value));
	}
    /**
     * The following methods build the JAXBElement raw, without type arguments, and return it
     * through an unchecked conversion. The object is the same as with the typed form above. The
     * static constant is reached through this, which still reads the one class-wide value.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFGroupType.class)
    public JAXBElement<PageSizeType> createPDFGroupTypePageSize(PageSizeType value) {
        return new JAXBElement(this._PDFGroupTypePageSize_QNAME, PageSize.class, PDFGroupType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFAConversionSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFGroupType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFGroupTypeXFAConversionSettings(XFAConversionSettingsType value) {
        // XFAConversionSettings is declared here and under PDFResultType and PDFSourceType.
        return new JAXBElement(this._PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class, PDFGroupType.class, (XFAConversionSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFGroupType.class)
    public JAXBElement<CommentsType> createPDFGroupTypeComments(CommentsType value) {
        // Comments uses its own class, separate from NoComments.
        return new JAXBElement(this._PDFGroupTypeComments_QNAME, Comments.class, PDFGroupType.class, (Comments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFGroupType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGroup", scope = PDFGroupType.class)
    public JAXBElement<PDFGroupType> createPDFGroupTypePDFGroup(PDFGroupType value) {
        // A PDFGroup wrapped under PDFGroupType scope is what lets groups nest. The QName object
        // is the same one the PDFResultType version passes.
        return new JAXBElement(this._PDFGroupTypePDFGroup_QNAME, PDFGroup.class, PDFGroupType.class, (PDFGroup) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFGroupType.class)
    public JAXBElement<NoThumbnailsType> createPDFGroupTypeNoThumbnails(NoThumbnailsType value) {
        // NoThumbnails appears in the same four scopes as NoXFA and NoForms.
        return new JAXBElement(this._PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFGroupType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFGroupType.class)
    public JAXBElement<MarginsType> createPDFGroupTypePageMargins(MarginsType value) {
        // PageMargins binds to Margins, not PrepressMargins, which keeps it apart from the three
        // box names.
        return new JAXBElement(this._PDFGroupTypePageMargins_QNAME, Margins.class, PDFGroupType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlankPageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BlankPage", scope = PDFGroupType.class)
    public JAXBElement<BlankPageType> createPDFGroupTypeBlankPage(BlankPageType value) {
        // The BlankPage value is itself the scope of nineteen page-setting declarations further
        // down.
        return new JAXBElement(this._PDFGroupTypeBlankPage_QNAME, BlankPage.class, PDFGroupType.class, (BlankPage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFGroupType.class)
    public JAXBElement<OverlayType> createPDFGroupTypePageUnderlay(OverlayType value) {
        // PageUnderlay and PageOverlay below pass the same Overlay class and cast.
        return new JAXBElement(this._PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFGroupType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFGroupType.class)
    public JAXBElement<HeaderFooterType> createPDFGroupTypeHeader(HeaderFooterType value) {
        // In this scope Header binds to HeaderFooter; the PortfolioType method binds the same
        // QName to NavigatorTemplate.
        return new JAXBElement(this._PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFGroupType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFGroupType.class)
    public JAXBElement<NoWatermarksType> createPDFGroupTypeNoWatermarks(NoWatermarksType value) {
        // NoWatermarks shares its QName with six other scopes.
        return new JAXBElement(this._PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFGroupType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookmarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFGroupType.class)
    public JAXBElement<BookmarksType> createPDFGroupTypeBookmarks(BookmarksType value) {
        // Bookmarks is declared for the same four scopes as NoBookmarks.
        return new JAXBElement(this._PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFGroupType.class, (Bookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFGroupType.class)
    public JAXBElement<OverlayType> createPDFGroupTypePageOverlay(OverlayType value) {
        // PageOverlay differs from PageUnderlay only in the QName passed.
        return new JAXBElement(this._PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFGroupType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoJavaScriptsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFGroupType.class)
    public JAXBElement<NoJavaScriptsType> createPDFGroupTypeNoJavaScripts(NoJavaScriptsType value) {
        // NoJavaScripts is also declared under PDFResultType, PDFSourceType and PackageFilesType.
        return new JAXBElement(this._PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFGroupType.class, (NoJavaScripts) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TargetLocaleType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFGroupType.class)
    public JAXBElement<TargetLocaleType> createPDFGroupTypeTargetLocale(TargetLocaleType value) {
        // TargetLocale is one of eleven identical bindings spread over the scopes in this factory.
        return new JAXBElement(this._PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFGroupType.class, (TargetLocale) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFGenerationSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFGroupType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFGroupTypePDFGenerationSettings(PDFGenerationSettingsType value) {
        // PDFGenerationSettings is declared here and under PDFResultType and PDFSourceType.
        return new JAXBElement(this._PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class, PDFGroupType.class, (PDFGenerationSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransformType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFGroupType.class)
    public JAXBElement<TransformType> createPDFGroupTypeTransform(TransformType value) {
        // Transform is declared for PDFGroupType, PDFResultType, PDFSourceType and
        // PackageFilesType only.
        return new JAXBElement(this._PDFGroupTypeTransform_QNAME, Transform.class, PDFGroupType.class, (Transform) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFGroupType.class)
    public JAXBElement<PrepressMarginsType> createPDFGroupTypeBleedBox(PrepressMarginsType value) {
        // BleedBox is the third name bound to PrepressMargins in this scope.
        return new JAXBElement(this._PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFGroupType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFGroupType.class)
    public JAXBElement<HeaderFooterType> createPDFGroupTypeFooter(HeaderFooterType value) {
        // Footer passes the same HeaderFooter class as Header, so only the QName marks the value
        // as a footer.
        return new JAXBElement(this._PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFGroupType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBackgroundsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFGroupType.class)
    public JAXBElement<NoBackgroundsType> createPDFGroupTypeNoBackgrounds(NoBackgroundsType value) {
        // NoBackgrounds shares its QName with six other scopes.
        return new JAXBElement(this._PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFGroupType.class, (NoBackgrounds) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFGroupType.class)
    public JAXBElement<WatermarkType> createPDFGroupTypeBackground(WatermarkType value) {
        // Background passes the same class as Watermark, so only the QName tells the two apart.
        return new JAXBElement(this._PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFGroupType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilenameEncodingType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PDFGroupType.class)
    public JAXBElement<FilenameEncodingType> createPDFGroupTypeFilenameEncoding(FilenameEncodingType value) {
        // FilenameEncoding is declared here, under PDFResultType and under PackageFilesType.
        return new JAXBElement(this._PDFGroupTypeFilenameEncoding_QNAME, FilenameEncoding.class, PDFGroupType.class, (FilenameEncoding) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileAttachmentsSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFGroupType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFGroupTypeFileAttachments(FileAttachmentsSourceType value) {
        // The attachments declared under PDFGroupType take the FileAttachmentsSource class.
        return new JAXBElement(this._PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class, PDFGroupType.class, (FileAttachmentsSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFGroupType.class)
    public JAXBElement<NoFootersType> createPDFGroupTypeNoFooters(NoFootersType value) {
        // NoFooters shares its QName with six other scopes.
        return new JAXBElement(this._PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFGroupType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFGroupType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFGroupTypeNoFileAttachments(NoFileAttachmentsType value) {
        // NoFileAttachments closes the PDFGroupType declarations; the same binding appears under
        // PDFResultType, PDFSourceType and PackageFilesType.
        return new JAXBElement(this._PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFGroupType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = StyleProfileType.class)
    public JAXBElement<HeaderFooterType> createStyleProfileTypeFooter(HeaderFooterType value) {
        // From here the scope is StyleProfileType, which declares Footer, Portfolio, Background,
        // Watermark, Package, Header, TableOfContents, DatePattern and PageContent. The Footer
        // QName is the PDFGroupType constant, so the element name is identical and only the scope
        // class differs.
        return new JAXBElement(this._PDFGroupTypeFooter_QNAME, HeaderFooter.class, StyleProfileType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PortfolioType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = StyleProfileType.class)
    public JAXBElement<PortfolioType> createStyleProfileTypePortfolio(PortfolioType value) {
        // Portfolio is first introduced for this scope; PDFResultType and PDFSourceType reuse the
        // constant later.
        return new JAXBElement(this._StyleProfileTypePortfolio_QNAME, Portfolio.class, StyleProfileType.class, (Portfolio) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = StyleProfileType.class)
    public JAXBElement<WatermarkType> createStyleProfileTypeBackground(WatermarkType value) {
        // Background under StyleProfileType binds to the same class as under the page scopes.
        return new JAXBElement(this._PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, StyleProfileType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = StyleProfileType.class)
    public JAXBElement<WatermarkType> createStyleProfileTypeWatermark(WatermarkType value) {
        // Watermark and Background in this scope both take WatermarkOrBackground.
        return new JAXBElement(this._PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, StyleProfileType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = StyleProfileType.class)
    public JAXBElement<PackageType> createStyleProfileTypePackage(PackageType value) {
        // The ddx.packages class is written in full because the simple name Package, with no
        // import, would mean java.lang.Package.
        return new JAXBElement(this._StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class, StyleProfileType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = StyleProfileType.class)
    public JAXBElement<HeaderFooterType> createStyleProfileTypeHeader(HeaderFooterType value) {
        // Header here binds to HeaderFooter, like every scope except PortfolioType.
        return new JAXBElement(this._PDFGroupTypeHeader_QNAME, HeaderFooter.class, StyleProfileType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableOfContentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = StyleProfileType.class)
    public JAXBElement<TableOfContentsType> createStyleProfileTypeTableOfContents(TableOfContentsType value) {
        // StyleProfileType and PDFGroupType bind TableOfContents to the same class.
        return new JAXBElement(this._PDFGroupTypeTableOfContents_QNAME, TableOfContents.class, StyleProfileType.class, (TableOfContents) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatePatternType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DatePattern", scope = StyleProfileType.class)
    public JAXBElement<DatePatternType> createStyleProfileTypeDatePattern(DatePatternType value) {
        // DatePattern is declared only for StyleProfileType; the wrapped DatePattern is the scope
        // of the twenty-three date-part declarations next.
        return new JAXBElement(this._StyleProfileTypeDatePattern_QNAME, DatePattern.class, StyleProfileType.class, (DatePattern) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = StyleProfileType.class)
    public JAXBElement<PageContentType> createStyleProfileTypePageContent(PageContentType value) {
        // PageContent closes the StyleProfileType declarations.
        return new JAXBElement(this._PDFGroupTypePageContent_QNAME, PageContent.class, StyleProfileType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateFormatType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour01(DateFormatType value) {
        // DatePatternType scope starts here. All twenty-three of its methods wrap the same
        // DateFormat class, so they differ only in the QName. One DateFormat object can be wrapped
        // under any of the names.
        return new JAXBElement(this._DatePatternTypeHour01_QNAME, DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateFormatType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortTimeZone", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortTimeZone(DateFormatType value) {
        // ShortTimeZone and TimeZone are separate names bound to the same class.
        return new JAXBElement(this._DatePatternTypeShortTimeZone_QNAME, DateFormat.class, DatePatternType.class, (DateFormat) value);
    }


    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "UTCOffset", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeUTCOffset(DateFormatType value) {
        // From here the DatePatternType methods switch back to the typed constructor with a raw
        // Class cast; both forms build the same object.
        return new JAXBElement<DateFormatType>(_DatePatternTypeUTCOffset_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthName(DateFormatType value) {
        // MonthName, ShortMonthName, MonthNumber and MonthNumber01 all wrap DateFormat; only the
        // name chosen distinguishes them.
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSpace(DateFormatType value) {
        // Under DatePatternType, Space binds to DateFormat; the InlineTextType and BlockTextType
        // methods bind this same QName to InlineText.
        return new JAXBElement<DateFormatType>(_DatePatternTypeSpace_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Minute", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMinute(DateFormatType value) {
        // Minute and Minute00 are two separate names with the same DateFormat binding.
        return new JAXBElement<DateFormatType>(_DatePatternTypeMinute_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayNumber", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayNumber(DateFormatType value) {
        // DayNumber and DayNumber01 are separate names, both bound to DateFormat.
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayNumber_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour24", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour24(DateFormatType value) {
        // Hour, Hour01 and Hour24 are three separate names with one DateFormat binding.
        return new JAXBElement<DateFormatType>(_DatePatternTypeHour24_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TimeZone", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeTimeZone(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeTimeZone_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Minute00", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMinute00(DateFormatType value) {
        // Minute00 has its own QName even though its class matches Minute.
        return new JAXBElement<DateFormatType>(_DatePatternTypeMinute00_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Era", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeEra(DateFormatType value) {
        // Era has no counterpart in any other scope.
        return new JAXBElement<DateFormatType>(_DatePatternTypeEra_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortDayName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortDayName(DateFormatType value) {
        // ShortDayName and DayName share the DateFormat class.
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortDayName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthNumber", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthNumber(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthNumber_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Year", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeYear(DateFormatType value) {
        // Year and ShortYear share the DateFormat class.
        return new JAXBElement<DateFormatType>(_DatePatternTypeYear_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayNumber01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayNumber01(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayNumber01_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour(DateFormatType value) {
        // Hour uses its own QName apart from Hour01 and Hour24.
        return new JAXBElement<DateFormatType>(_DatePatternTypeHour_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayName(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "AmPm", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeAmPm(DateFormatType value) {
        // AmPm is declared only under DatePatternType.
        return new JAXBElement<DateFormatType>(_DatePatternTypeAmPm_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortYear", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortYear(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortYear_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthNumber01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthNumber01(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthNumber01_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortMonthName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortMonthName(DateFormatType value) {
        // ShortMonthName is the fourth month-related name bound to DateFormat.
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortMonthName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Second", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSecond(DateFormatType value) {
        // Second and Second00 are separate names with the same binding.
        return new JAXBElement<DateFormatType>(_DatePatternTypeSecond_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Second00", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSecond00(DateFormatType value) {
        // Second00 closes the DatePatternType declarations.
        return new JAXBElement<DateFormatType>(_DatePatternTypeSecond00_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * PortfolioType scope starts here with nine declarations: Navigator, PDF, DisplayOrder,
     * Header, ColorScheme, SortOrder, Schema, WelcomePage and TargetLocale. Navigator binds to
     * NavigatorSource.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Navigator", scope = PortfolioType.class)
    public JAXBElement<NavigatorSourceType> createPortfolioTypeNavigator(NavigatorSourceType value) {
        return new JAXBElement<NavigatorSourceType>(_PortfolioTypeNavigator_QNAME, (Class) NavigatorSource.class, PortfolioType.class, (NavigatorSource) value);
    }

    /**
     * PDF under PortfolioType binds to the same PDFSource class as under groups and results.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PortfolioType.class)
    public JAXBElement<PDFSourceType> createPortfolioTypePDF(PDFSourceType value) {
        return new JAXBElement<PDFSourceType>(_PDFGroupTypePDF_QNAME, (Class) PDFSource.class, PortfolioType.class, (PDFSource) value);
    }

    /**
     * DisplayOrder is declared only in this scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DisplayOrder", scope = PortfolioType.class)
    public JAXBElement<DisplayOrderType> createPortfolioTypeDisplayOrder(DisplayOrderType value) {
        return new JAXBElement<DisplayOrderType>(_PortfolioTypeDisplayOrder_QNAME, (Class) DisplayOrder.class, PortfolioType.class, (DisplayOrder) value);
    }

    /**
     * Here Header binds to NavigatorTemplate, not HeaderFooter. JAXB chooses between the two
     * Header declarations by the scope of the property being read, so a Header inside a portfolio
     * yields a NavigatorTemplate.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PortfolioType.class)
    public JAXBElement<NavigatorTemplateType> createPortfolioTypeHeader(NavigatorTemplateType value) {
        return new JAXBElement<NavigatorTemplateType>(_PDFGroupTypeHeader_QNAME, (Class) NavigatorTemplate.class, PortfolioType.class, (NavigatorTemplate) value);
    }

    /**
     * ColorScheme is declared only in this scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ColorScheme", scope = PortfolioType.class)
    public JAXBElement<ColorSchemeType> createPortfolioTypeColorScheme(ColorSchemeType value) {
        return new JAXBElement<ColorSchemeType>(_PortfolioTypeColorScheme_QNAME, (Class) ColorScheme.class, PortfolioType.class, (ColorScheme) value);
    }

    /**
     * SortOrder is declared only in this scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "SortOrder", scope = PortfolioType.class)
    public JAXBElement<SortOrderType> createPortfolioTypeSortOrder(SortOrderType value) {
        return new JAXBElement<SortOrderType>(_PortfolioTypeSortOrder_QNAME, (Class) SortOrder.class, PortfolioType.class, (SortOrder) value);
    }

    /**
     * Schema is declared only in this scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Schema", scope = PortfolioType.class)
    public JAXBElement<SchemaType> createPortfolioTypeSchema(SchemaType value) {
        return new JAXBElement<SchemaType>(_PortfolioTypeSchema_QNAME, (Class) Schema.class, PortfolioType.class, (Schema) value);
    }

    /**
     * WelcomePage shares NavigatorTemplate with this scope's Header, so only the QName separates
     * them.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "WelcomePage", scope = PortfolioType.class)
    public JAXBElement<NavigatorTemplateType> createPortfolioTypeWelcomePage(NavigatorTemplateType value) {
        return new JAXBElement<NavigatorTemplateType>(_PortfolioTypeWelcomePage_QNAME, (Class) NavigatorTemplate.class, PortfolioType.class, (NavigatorTemplate) value);
    }

    /**
     * TargetLocale under PortfolioType has the same binding as in the other ten scopes.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PortfolioType.class)
    public JAXBElement<TargetLocaleType> createPortfolioTypeTargetLocale(TargetLocaleType value) {
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, (Class) TargetLocale.class, PortfolioType.class, (TargetLocale) value);
    }

    /**
     * PDFResultType scope starts here and runs through the FileAttachments method. JavaScript
     * binds to the JavaScript class here and under PackageFilesType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "JavaScript", scope = PDFResultType.class)
    public JAXBElement<JavaScriptType> createPDFResultTypeJavaScript(JavaScriptType value) {
        return new JAXBElement<JavaScriptType>(_PDFResultTypeJavaScript_QNAME, (Class) JavaScript.class, PDFResultType.class, (JavaScript) value);
    }

    /**
     * Although this is the result scope, Metadata binds to MetadataSource, not MetadataResult.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Metadata", scope = PDFResultType.class)
    public JAXBElement<MetadataSourceType> createPDFResultTypeMetadata(MetadataSourceType value) {
        return new JAXBElement<MetadataSourceType>(_PDFResultTypeMetadata_QNAME, (Class) MetadataSource.class, PDFResultType.class, (MetadataSource) value);
    }

    /**
     * TableOfContents is declared here, under PDFGroupType and under StyleProfileType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = PDFResultType.class)
    public JAXBElement<TableOfContentsType> createPDFResultTypeTableOfContents(TableOfContentsType value) {
        return new JAXBElement<TableOfContentsType>(_PDFGroupTypeTableOfContents_QNAME, (Class) TableOfContents.class, PDFResultType.class, (TableOfContents) value);
    }

    /**
     * NoXFA under PDFResultType has the same binding as in the group, source and package-files
     * scopes.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFResultType.class)
    public JAXBElement<NoXFAType> createPDFResultTypeNoXFA(NoXFAType value) {
        return new JAXBElement<NoXFAType>(_PDFGroupTypeNoXFA_QNAME, (Class) NoXFA.class, PDFResultType.class, (NoXFA) value);
    }

    /**
     * NoForms under PDFResultType matches its other three declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFResultType.class)
    public JAXBElement<NoFormsType> createPDFResultTypeNoForms(NoFormsType value) {
        return new JAXBElement<NoFormsType>(_PDFGroupTypeNoForms_QNAME, (Class) NoForms.class, PDFResultType.class, (NoForms) value);
    }

    /**
     * FileSize is declared only under PDFResultType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileSize", scope = PDFResultType.class)
    public JAXBElement<FileSizeType> createPDFResultTypeFileSize(FileSizeType value) {
        return new JAXBElement<FileSizeType>(_PDFResultTypeFileSize_QNAME, (Class) FileSize.class, PDFResultType.class, (FileSize) value);
    }

    /**
     * PackageFiles is declared here and under PDFSourceType, and its value is the scope of its own
     * long list of declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PackageFiles", scope = PDFResultType.class)
    public JAXBElement<PackageFilesType> createPDFResultTypePackageFiles(PackageFilesType value) {
        return new JAXBElement<PackageFilesType>(_PDFResultTypePackageFiles_QNAME, (Class) PackageFiles.class, PDFResultType.class, (PackageFiles) value);
    }

    /**
     * Comments under PDFResultType uses the same QName as the three other scopes.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFResultType.class)
    public JAXBElement<CommentsType> createPDFResultTypeComments(CommentsType value) {
        return new JAXBElement<CommentsType>(_PDFGroupTypeComments_QNAME, (Class) Comments.class, PDFResultType.class, (Comments) value);
    }

    /**
     * A result can hold PDFGroup children directly, each bound to PDFGroup.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGroup", scope = PDFResultType.class)
    public JAXBElement<PDFGroupType> createPDFResultTypePDFGroup(PDFGroupType value) {
        return new JAXBElement<PDFGroupType>(_PDFGroupTypePDFGroup_QNAME, (Class) PDFGroup.class, PDFResultType.class, (PDFGroup) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFResultType.class)
    public JAXBElement<NoThumbnailsType> createPDFResultTypeNoThumbnails(NoThumbnailsType value) {
        // From here the raw constructor is called without reaching the constant through this; the
        // field read is the same.
        return new JAXBElement(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFResultType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Keywords", scope = PDFResultType.class)
    public JAXBElement<KeywordsType> createPDFResultTypeKeywords(KeywordsType value) {
        // Keywords is declared here and under PackageFilesType.
        return new JAXBElement(_PDFResultTypeKeywords_QNAME, Keywords.class, PDFResultType.class, (Keywords) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFResultType.class)
    public JAXBElement<NoWatermarksType> createPDFResultTypeNoWatermarks(NoWatermarksType value) {
        // NoWatermarks under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFResultType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackage", scope = PDFResultType.class)
    public JAXBElement<NoPackageType> createPDFResultTypeNoPackage(NoPackageType value) {
        // NoPackage here and NoPortfolio below take the same NoPackage class.
        return new JAXBElement(_PDFResultTypeNoPackage_QNAME, NoPackage.class, PDFResultType.class, (NoPackage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoJavaScriptsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFResultType.class)
    public JAXBElement<NoJavaScriptsType> createPDFResultTypeNoJavaScripts(NoJavaScriptsType value) {
        // NoJavaScripts under PDFResultType matches its other three declarations.
        return new JAXBElement(_PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFResultType.class, (NoJavaScripts) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFResultType.class)
    public JAXBElement<HeaderFooterType> createPDFResultTypeFooter(HeaderFooterType value) {
        // Footer under PDFResultType binds to HeaderFooter.
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFResultType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilenameEncodingType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PDFResultType.class)
    public JAXBElement<FilenameEncodingType> createPDFResultTypeFilenameEncoding(FilenameEncodingType value) {
        // FilenameEncoding is declared here, under PDFGroupType and under PackageFilesType.
        return new JAXBElement(_PDFGroupTypeFilenameEncoding_QNAME, FilenameEncoding.class, PDFResultType.class, (FilenameEncoding) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFResultType.class)
    public JAXBElement<NoFootersType> createPDFResultTypeNoFooters(NoFootersType value) {
        // NoFooters under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFResultType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageFilesType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackageFiles", scope = PDFResultType.class)
    public JAXBElement<NoPackageFilesType> createPDFResultTypeNoPackageFiles(NoPackageFilesType value) {
        // NoPackageFiles is declared here and under PDFSourceType.
        return new JAXBElement(_PDFResultTypeNoPackageFiles_QNAME, NoPackageFiles.class, PDFResultType.class, (NoPackageFiles) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFResultType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFResultTypeNoFileAttachments(NoFileAttachmentsType value) {
        // NoFileAttachments under PDFResultType matches its other three declarations.
        return new JAXBElement(_PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFResultType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageRotationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFResultType.class)
    public JAXBElement<PageRotationType> createPDFResultTypePageRotation(PageRotationType value) {
        // PageRotation under PDFResultType reuses the first constant in this class.
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, PDFResultType.class, (PageRotation) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoCommentsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFResultType.class)
    public JAXBElement<NoCommentsType> createPDFResultTypeNoComments(NoCommentsType value) {
        // NoComments under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoComments_QNAME, NoComments.class, PDFResultType.class, (NoComments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReaderRightsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ReaderRights", scope = PDFResultType.class)
    public JAXBElement<ReaderRightsType> createPDFResultTypeReaderRights(ReaderRightsType value) {
        // ReaderRights is declared only under PDFResultType.
        return new JAXBElement(_PDFResultTypeReaderRights_QNAME, ReaderRights.class, PDFResultType.class, (ReaderRights) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoLinksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFResultType.class)
    public JAXBElement<NoLinksType> createPDFResultTypeNoLinks(NoLinksType value) {
        // NoLinks under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoLinks_QNAME, NoLinks.class, PDFResultType.class, (NoLinks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeTrimBox(PrepressMarginsType value) {
        // TrimBox under PDFResultType binds to PrepressMargins.
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPortfolio", scope = PDFResultType.class)
    public JAXBElement<NoPackageType> createPDFResultTypeNoPortfolio(NoPackageType value) {
        // NoPortfolio binds to the NoPackage class, so one NoPackage object can stand for either
        // element.
        return new JAXBElement(_PDFResultTypeNoPortfolio_QNAME, NoPackage.class, PDFResultType.class, (NoPackage) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XDPType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XDP", scope = PDFResultType.class)
    public JAXBElement<XDPType> createPDFResultTypeXDP(XDPType value) {
        // XDP is declared only here and binds to XDP, not to the XDPResult class this factory also
        // creates.
        return new JAXBElement(_PDFResultTypeXDP_QNAME, XDP.class, PDFResultType.class, (XDP) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFResultType.class)
    public JAXBElement<LinksType> createPDFResultTypeLinks(LinksType value) {
        // Links under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeLinks_QNAME, Links.class, PDFResultType.class, (Links) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoHeadersType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFResultType.class)
    public JAXBElement<NoHeadersType> createPDFResultTypeNoHeaders(NoHeadersType value) {
        // NoHeaders under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PDFResultType.class, (NoHeaders) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RichMediaSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "RichMedia", scope = PDFResultType.class)
    public JAXBElement<RichMediaSourceType> createPDFResultTypeRichMedia(RichMediaSourceType value) {
        // RichMedia binds to RichMediaSource here and under PDFSourceType.
        return new JAXBElement(_PDFResultTypeRichMedia_QNAME, RichMediaSource.class, PDFResultType.class, (RichMediaSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFResultType.class)
    public JAXBElement<PageContentType> createPDFResultTypePageContent(PageContentType value) {
        // PageContent under PDFResultType is one of eight identical bindings.
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, PDFResultType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageLabelType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFResultType.class)
    public JAXBElement<PageLabelType> createPDFResultTypePageLabel(PageLabelType value) {
        // PageLabel under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PDFResultType.class, (PageLabel) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TitleType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Title", scope = PDFResultType.class)
    public JAXBElement<TitleType> createPDFResultTypeTitle(TitleType value) {
        // Title, Subject, Author and Keywords are each declared under PDFResultType and
        // PackageFilesType only.
        return new JAXBElement(_PDFResultTypeTitle_QNAME, Title.class, PDFResultType.class, (Title) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBookmarksType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFResultType.class)
    public JAXBElement<NoBookmarksType> createPDFResultTypeNoBookmarks(NoBookmarksType value) {
        // NoBookmarks under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PDFResultType.class, (NoBookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPageLabelsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFResultType.class)
    public JAXBElement<NoPageLabelsType> createPDFResultTypeNoPageLabels(NoPageLabelsType value) {
        // NoPageLabels under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PDFResultType.class, (NoPageLabels) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PDFResultType.class)
    public JAXBElement<WatermarkType> createPDFResultTypeWatermark(WatermarkType value) {
        // Watermark under PDFResultType binds to WatermarkOrBackground.
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PDFResultType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeArtBox(PrepressMarginsType value) {
        // ArtBox under PDFResultType binds to PrepressMargins.
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PDFResultType.class)
    public JAXBElement<PDFSourceType> createPDFResultTypePDF(PDFSourceType value) {
        // PDF under PDFResultType binds to PDFSource, so a result lists its sources with the same
        // class as groups and portfolios.
        return new JAXBElement(_PDFGroupTypePDF_QNAME, PDFSource.class, PDFResultType.class, (PDFSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubjectType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Subject", scope = PDFResultType.class)
    public JAXBElement<SubjectType> createPDFResultTypeSubject(SubjectType value) {
        // Subject is declared here and under PackageFilesType.
        return new JAXBElement(_PDFResultTypeSubject_QNAME, Subject.class, PDFResultType.class, (Subject) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageSizeType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFResultType.class)
    public JAXBElement<PageSizeType> createPDFResultTypePageSize(PageSizeType value) {
        // PageSize under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, PDFResultType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFAConversionSettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFResultType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFResultTypeXFAConversionSettings(XFAConversionSettingsType value) {
        // XFAConversionSettings under PDFResultType matches its other two declarations.
        return new JAXBElement(_PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class, PDFResultType.class, (XFAConversionSettings) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FolderType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Folder", scope = PDFResultType.class)
    public JAXBElement<FolderType> createPDFResultTypeFolder(FolderType value) {
        // Folder is declared here and under PDFSourceType.
        return new JAXBElement(_PDFResultTypeFolder_QNAME, Folder.class, PDFResultType.class, (Folder) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFResultType.class)
    public JAXBElement<MarginsType> createPDFResultTypePageMargins(MarginsType value) {
        // PageMargins under PDFResultType binds to Margins.
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, PDFResultType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = PDFResultType.class)
    public JAXBElement<PackageType> createPDFResultTypePackage(PackageType value) {
        // Package is written in full for the same reason as in the StyleProfileType method, since
        // the bare name would mean java.lang.Package.
        return new JAXBElement(_StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class, PDFResultType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlankPageType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BlankPage", scope = PDFResultType.class)
    public JAXBElement<BlankPageType> createPDFResultTypeBlankPage(BlankPageType value) {
        // BlankPage under PDFResultType matches its PDFGroupType declaration.
        return new JAXBElement(_PDFGroupTypeBlankPage_QNAME, BlankPage.class, PDFResultType.class, (BlankPage) value);
    }


    /**
     * From here the parameter is named t; the binding and cast follow the same pattern.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFResultType.class)
    public JAXBElement<HeaderFooterType> createPDFResultTypeHeader(HeaderFooterType t) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFResultType.class, (HeaderFooter) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFResultType.class)
    public JAXBElement<OverlayType> createPDFResultTypePageUnderlay(OverlayType t) {
        // PageUnderlay under PDFResultType binds to Overlay.
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFResultType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFResultType.class)
    public JAXBElement<OverlayType> createPDFResultTypePageOverlay(OverlayType t) {
        // PageOverlay under PDFResultType differs from PageUnderlay only in the QName.
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFResultType.class, (Overlay) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFResultType.class)
    public JAXBElement<BookmarksType> createPDFResultTypeBookmarks(BookmarksType t) {
        // Bookmarks under PDFResultType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFResultType.class, (Bookmarks) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFResultType.class)
    public JAXBElement<TargetLocaleType> createPDFResultTypeTargetLocale(TargetLocaleType t) {
        // TargetLocale under PDFResultType is one of eleven identical bindings.
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFResultType.class, (TargetLocale) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFResultType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFResultTypePDFGenerationSettings(PDFGenerationSettingsType t) {
        // PDFGenerationSettings under PDFResultType matches its other two declarations.
        return new JAXBElement(_PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class, PDFResultType.class, (PDFGenerationSettings) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFResultType.class)
    public JAXBElement<TransformType> createPDFResultTypeTransform(TransformType t) {
        // Transform under PDFResultType is one of four identical bindings.
        return new JAXBElement(_PDFGroupTypeTransform_QNAME, Transform.class, PDFResultType.class, (Transform) t);
    }


    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFResultType.class)
    public JAXBElement<PrepressMarginsType> createPDFResultTypeBleedBox(
            PrepressMarginsType t) {
        // BleedBox under PDFResultType binds to PrepressMargins.
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFResultType.class, (PrepressMargins) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFResultType.class)
    public JAXBElement<NoBackgroundsType> createPDFResultTypeNoBackgrounds(NoBackgroundsType t) {
        // NoBackgrounds under PDFResultType is one of seven identical bindings.
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFResultType.class, (NoBackgrounds) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = PDFResultType.class)
    public JAXBElement<PortfolioType> createPDFResultTypePortfolio(PortfolioType t) {
        // Portfolio under PDFResultType reuses the StyleProfileType constant.
        return new JAXBElement(_StyleProfileTypePortfolio_QNAME, Portfolio.class, PDFResultType.class, (Portfolio) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DDXProcessorSetting", scope = PDFResultType.class)
    public JAXBElement<DDXProcessorSettingType> createPDFResultTypeDDXProcessorSetting(DDXProcessorSettingType t) {
        // DDXProcessorSetting is declared only under PDFResultType.
        return new JAXBElement(_PDFResultTypeDDXProcessorSetting_QNAME, DDXProcessorSetting.class, PDFResultType.class, (DDXProcessorSetting) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Author", scope = PDFResultType.class)
    public JAXBElement<AuthorType> createPDFResultTypeAuthor(AuthorType t) {
        // Author is declared here and under PackageFilesType.
        return new JAXBElement(_PDFResultTypeAuthor_QNAME, Author.class, PDFResultType.class, (Author) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFResultType.class)
    public JAXBElement<WatermarkType> createPDFResultTypeBackground(WatermarkType t) {
        // Background under PDFResultType binds to WatermarkOrBackground.
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFResultType.class, (WatermarkOrBackground) t);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFResultType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFResultTypeFileAttachments(FileAttachmentsSourceType value) {
        // FileAttachments closes the PDFResultType declarations and binds to
        // FileAttachmentsSource.
        return new JAXBElement(_PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class, PDFResultType.class, (FileAttachmentsSource) value);
    }

    /**
     * HeaderFooterType scope has only four declarations: Left, Center, Right and TargetLocale. The
     * three zones all wrap HeaderFooterZone, so only the QName places a zone.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Left", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeLeft(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeLeft_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    /**
     * Center passes the same class and cast as Left.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Center", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeCenter(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeCenter_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    /**
     * Right passes the same class and cast as Left and Center.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Right", scope = HeaderFooterType.class)
    public JAXBElement<HeaderFooterZoneType> createHeaderFooterTypeRight(HeaderFooterZoneType t) {
        return new JAXBElement(_HeaderFooterTypeRight_QNAME, HeaderFooterZone.class, HeaderFooterType.class, (HeaderFooterZone) t);
    }

    /**
     * A HeaderFooterType can carry its own TargetLocale, bound like the other ten.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = HeaderFooterType.class)
    public JAXBElement<TargetLocaleType> createHeaderFooterTypeTargetLocale(TargetLocaleType t) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, HeaderFooterType.class, (TargetLocale) t);
    }

    /**
     * BlankPageType scope starts here. It declares nineteen names, exactly the set
     * TableOfContentsPagePatternType declares, each with the same class.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = BlankPageType.class)
    public JAXBElement<PageRotationType> createBlankPageTypePageRotation(PageRotationType t) {
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, BlankPageType.class, (PageRotation) t);
    }

    /**
     * PageMargins under BlankPageType binds to Margins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = BlankPageType.class)
    public JAXBElement<MarginsType> createBlankPageTypePageMargins(MarginsType t) {
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, BlankPageType.class, (Margins) t);
    }

    /**
     * TrimBox under BlankPageType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeTrimBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    /**
     * PageUnderlay under BlankPageType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = BlankPageType.class)
    public JAXBElement<OverlayType> createBlankPageTypePageUnderlay(OverlayType t) {
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, BlankPageType.class, (Overlay) t);
    }

    /**
     * Header under BlankPageType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = BlankPageType.class)
    public JAXBElement<HeaderFooterType> createBlankPageTypeHeader(HeaderFooterType t) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, BlankPageType.class, (HeaderFooter) t);
    }

    /**
     * NoWatermarks under BlankPageType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = BlankPageType.class)
    public JAXBElement<NoWatermarksType> createBlankPageTypeNoWatermarks(NoWatermarksType t) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, BlankPageType.class, (NoWatermarks) t);
    }

    /**
     * PageOverlay under BlankPageType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = BlankPageType.class)
    public JAXBElement<OverlayType> createBlankPageTypePageOverlay(OverlayType t) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, BlankPageType.class, (Overlay) t);
    }

    /**
     * NoHeaders under BlankPageType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = BlankPageType.class)
    public JAXBElement<NoHeadersType> createBlankPageTypeNoHeaders(NoHeadersType t) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, BlankPageType.class, (NoHeaders) t);
    }

    /**
     * PageContent under BlankPageType binds to PageContent.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = BlankPageType.class)
    public JAXBElement<PageContentType> createBlankPageTypePageContent(PageContentType t) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, BlankPageType.class, (PageContent) t);
    }

    /**
     * TargetLocale under BlankPageType is one of eleven identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = BlankPageType.class)
    public JAXBElement<TargetLocaleType> createBlankPageTypeTargetLocale(TargetLocaleType t) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, BlankPageType.class, (TargetLocale) t);
    }

    /**
     * BleedBox under BlankPageType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeBleedBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    /**
     * NoBackgrounds under BlankPageType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = BlankPageType.class)
    public JAXBElement<NoBackgroundsType> createBlankPageTypeNoBackgrounds(NoBackgroundsType t) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, BlankPageType.class, (NoBackgrounds) t);
    }

    /**
     * Footer under BlankPageType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = BlankPageType.class)
    public JAXBElement<HeaderFooterType> createBlankPageTypeFooter(HeaderFooterType t) {
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, BlankPageType.class, (HeaderFooter) t);
    }

    /**
     * PageLabel under BlankPageType binds to PageLabel.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = BlankPageType.class)
    public JAXBElement<PageLabelType> createBlankPageTypePageLabel(PageLabelType t) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, BlankPageType.class, (PageLabel) t);
    }

    /**
     * Background under BlankPageType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = BlankPageType.class)
    public JAXBElement<WatermarkType> createBlankPageTypeBackground(WatermarkType t) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, BlankPageType.class, (WatermarkOrBackground) t);
    }

    /**
     * Watermark under BlankPageType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = BlankPageType.class)
    public JAXBElement<WatermarkType> createBlankPageTypeWatermark(WatermarkType t) {
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, BlankPageType.class, (WatermarkOrBackground) t);
    }

    /**
     * ArtBox under BlankPageType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = BlankPageType.class)
    public JAXBElement<PrepressMarginsType> createBlankPageTypeArtBox(PrepressMarginsType t) {
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, BlankPageType.class, (PrepressMargins) t);
    }

    /**
     * PageSize under BlankPageType binds to PageSize.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = BlankPageType.class)
    public JAXBElement<PageSizeType> createBlankPageTypePageSize(PageSizeType t) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, BlankPageType.class, (PageSize) t);
    }

    /**
     * NoFooters closes the BlankPageType declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = BlankPageType.class)
    public JAXBElement<NoFootersType> createBlankPageTypeNoFooters(NoFootersType t) {
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, BlankPageType.class, (NoFooters) t);
    }

    /**
     * TableOfContentsType scope starts here. It declares the nineteen BlankPageType names plus
     * TableOfContentsEntryPattern and TableOfContentsPagePattern, twenty-one in all.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = TableOfContentsType.class)
    public JAXBElement<PageRotationType> createTableOfContentsTypePageRotation(PageRotationType t) {
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, TableOfContentsType.class, (PageRotation) t);
    }

    /**
     * PageMargins under TableOfContentsType binds to Margins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = TableOfContentsType.class)
    public JAXBElement<MarginsType> createTableOfContentsTypePageMargins(MarginsType value) {
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, TableOfContentsType.class, (Margins) value);
    }

    /**
     * TrimBox under TableOfContentsType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeTrimBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    /**
     * PageUnderlay under TableOfContentsType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = TableOfContentsType.class)
    public JAXBElement<OverlayType> createTableOfContentsTypePageUnderlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, TableOfContentsType.class, (Overlay) value);
    }

    /**
     * Header under TableOfContentsType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = TableOfContentsType.class)
    public JAXBElement<HeaderFooterType> createTableOfContentsTypeHeader(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, TableOfContentsType.class, (HeaderFooter) value);
    }

    /**
     * NoWatermarks under TableOfContentsType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = TableOfContentsType.class)
    public JAXBElement<NoWatermarksType> createTableOfContentsTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, TableOfContentsType.class, (NoWatermarks) value);
    }

    /**
     * PageOverlay under TableOfContentsType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = TableOfContentsType.class)
    public JAXBElement<OverlayType> createTableOfContentsTypePageOverlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, TableOfContentsType.class, (Overlay) value);
    }

    /**
     * NoHeaders under TableOfContentsType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = TableOfContentsType.class)
    public JAXBElement<NoHeadersType> createTableOfContentsTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, TableOfContentsType.class, (NoHeaders) value);
    }

    /**
     * The entry pattern is cast to TOCEntryPattern, the class
     * createTableOfContentsEntryPatternType returns, so factory-made values always pass.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContentsEntryPattern", scope = TableOfContentsType.class)
    public JAXBElement<TableOfContentsEntryPatternType> createTableOfContentsTypeTableOfContentsEntryPattern(TableOfContentsEntryPatternType value) {
        return new JAXBElement(_TableOfContentsTypeTableOfContentsEntryPattern_QNAME, TOCEntryPattern.class, TableOfContentsType.class, ((TOCEntryPattern) value));
    }

    /**
     * TargetLocale under TableOfContentsType is one of eleven identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = TableOfContentsType.class)
    public JAXBElement<TargetLocaleType> createTableOfContentsTypeTargetLocale(TargetLocaleType value) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, TableOfContentsType.class, (TargetLocale) value);
    }

    /**
     * PageContent under TableOfContentsType binds to PageContent.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = TableOfContentsType.class)
    public JAXBElement<PageContentType> createTableOfContentsTypePageContent(PageContentType value) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, TableOfContentsType.class, (PageContent) value);
    }

    /**
     * BleedBox under TableOfContentsType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeBleedBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    /**
     * NoBackgrounds under TableOfContentsType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = TableOfContentsType.class)
    public JAXBElement<NoBackgroundsType> createTableOfContentsTypeNoBackgrounds(NoBackgroundsType value) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, TableOfContentsType.class, (NoBackgrounds) value);
    }

    /**
     * Footer under TableOfContentsType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = TableOfContentsType.class)
    public JAXBElement<HeaderFooterType> createTableOfContentsTypeFooter(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, TableOfContentsType.class, (HeaderFooter) value);
    }

    /**
     * PageLabel under TableOfContentsType binds to PageLabel.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = TableOfContentsType.class)
    public JAXBElement<PageLabelType> createTableOfContentsTypePageLabel(PageLabelType value) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, TableOfContentsType.class, (PageLabel) value);
    }

    /**
     * Background under TableOfContentsType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = TableOfContentsType.class)
    public JAXBElement<WatermarkType> createTableOfContentsTypeBackground(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, TableOfContentsType.class, ((WatermarkOrBackground) value));
    }

    /**
     * Watermark under TableOfContentsType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = TableOfContentsType.class)
    public JAXBElement<WatermarkType> createTableOfContentsTypeWatermark(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, TableOfContentsType.class, ((WatermarkOrBackground) value));
    }

    /**
     * The page pattern is cast to TOCPagePattern, and that value is itself the scope of nineteen
     * declarations further down.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContentsPagePattern", scope = TableOfContentsType.class)
    public JAXBElement<TableOfContentsPagePatternType> createTableOfContentsTypeTableOfContentsPagePattern(TableOfContentsPagePatternType value) {
        return new JAXBElement(_TableOfContentsTypeTableOfContentsPagePattern_QNAME, TOCPagePattern.class, TableOfContentsType.class, ((TOCPagePattern) value));
    }

    /**
     * ArtBox under TableOfContentsType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = TableOfContentsType.class)
    public JAXBElement<PrepressMarginsType> createTableOfContentsTypeArtBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, TableOfContentsType.class, (PrepressMargins) value);
    }

    /**
     * NoFooters under TableOfContentsType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = TableOfContentsType.class)
    public JAXBElement<NoFootersType> createTableOfContentsTypeNoFooters(NoFootersType value) {
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, TableOfContentsType.class, (NoFooters) value);
    }

    /**
     * PageSize closes the TableOfContentsType declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = TableOfContentsType.class)
    public JAXBElement<PageSizeType> createTableOfContentsTypePageSize(PageSizeType value) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, TableOfContentsType.class, (PageSize) value);
    }

    /**
     * InlineTextType scope starts here with twenty-six names. BlockTextType later declares the
     * same twenty-six with the same classes, so inline and block text accept identical children.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceTitle", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * span wraps an InlineText inside an InlineTextType scope, which is how inline runs nest.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "span", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeSpan(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeSpan_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * _BookmarkTitle binds to BuiltInKey like the other underscore names except the three date
     * keys.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkTitle", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeBookmarkTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeBookmarkTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * _Title and _SourceTitle are separate names with the same BuiltInKey binding.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Title", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeTitle(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeTitle_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * String is the one child bound to StringText in this scope.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "String", scope = InlineTextType.class)
    public JAXBElement<StringTextType> createInlineTextTypeString(StringTextType value) {
        return new JAXBElement(_InlineTextTypeString_QNAME, StringText.class, InlineTextType.class, ((StringText) value));
    }

    /**
     * _PageLabel is a separate name from the PageLabel element used in page scopes, and it binds
     * to BuiltInKey rather than PageLabel.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageLabel", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypePageLabel(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypePageLabel_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * _BookmarkPageCitation binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkPageCitation", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeBookmarkPageCitation(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeBookmarkPageCitation_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * _SourceAuthor and _Author are separate names with the same binding.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceAuthor", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceAuthor(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceAuthor_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * i, like b, sup, sub and span, wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "i", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeI(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeI_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * _Modified binds to BuiltInDateKey, not BuiltInKey, so a BuiltInKey value cannot be passed
     * here.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Modified", scope = InlineTextType.class)
    public JAXBElement<BuiltInDateKeyType> createInlineTextTypeModified(BuiltInDateKeyType value) {
        return new JAXBElement(_InlineTextTypeModified_QNAME, BuiltInDateKey.class, InlineTextType.class, ((BuiltInDateKey) value));
    }

    /**
     * _PageNumber and _LastPageNumber share the BuiltInKey class.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageNumber", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypePageNumber(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypePageNumber_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * b passes the same class and cast as i.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "b", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeB(InlineTextType value) {
        return new JAXBElement(_InlineTextTypeB_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * _SourceSubject and _Subject are separate names with the same binding.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceSubject", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeSourceSubject(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeSourceSubject_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

    /**
     * Space here uses the DatePatternType constant but binds to InlineText; the scope class keeps
     * it apart from the DateFormat binding.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = InlineTextType.class)
    public JAXBElement<InlineTextType> createInlineTextTypeSpace(InlineTextType value) {
        return new JAXBElement(_DatePatternTypeSpace_QNAME, InlineText.class, InlineTextType.class, ((InlineText) value));
    }

    /**
     * BatesNumber binds to its own class, not to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BatesNumber", scope = InlineTextType.class)
    public JAXBElement<BatesNumberType> createInlineTextTypeBatesNumber(BatesNumberType value) {
        return new JAXBElement(_InlineTextTypeBatesNumber_QNAME, BatesNumber.class, InlineTextType.class, ((BatesNumber) value));
    }

    /**
     * _LastPageNumber binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageNumber", scope = InlineTextType.class)
    public JAXBElement<BuiltInKeyType> createInlineTextTypeLastPageNumber(BuiltInKeyType value) {
        return new JAXBElement(_InlineTextTypeLastPageNumber_QNAME, BuiltInKey.class, InlineTextType.class, ((BuiltInKey) value));
    }

  /**
   * From here the layout and the final parameter change, but the binding and cast follow the same
   * pattern.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Subject", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeSubject(final BuiltInKeyType value) {
    return new JAXBElement(
        _InlineTextTypeSubject_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  /**
   * _Author binds to BuiltInKey.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Author", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeAuthor(final BuiltInKeyType value) {
    return new JAXBElement(
        _InlineTextTypeAuthor_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  /**
   * leader wraps InlineText, like the formatting names.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "leader", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeLeader(final InlineTextType value) {
    return new JAXBElement(
        _InlineTextTypeLeader_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * Inline text can carry its own TargetLocale, bound like the other ten scopes.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = InlineTextType.class)
  public JAXBElement<TargetLocaleType> createInlineTextTypeTargetLocale(
      final TargetLocaleType value) {
    return new JAXBElement(
        _PDFGroupTypeTargetLocale_QNAME,
        TargetLocale.class,
        InlineTextType.class,
        (TargetLocale) value
    );
  }

  /**
   * _LastPageLabel binds to BuiltInKey.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageLabel", scope = InlineTextType.class)
  public JAXBElement<BuiltInKeyType> createInlineTextTypeLastPageLabel(final BuiltInKeyType value) {
    return new JAXBElement(
        _InlineTextTypeLastPageLabel_QNAME,
        BuiltInKey.class,
        InlineTextType.class,
        (BuiltInKey) value
    );
  }

  /**
   * sup and sub share the InlineText class.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sup", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeSup(final InlineTextType value) {
    return new JAXBElement(
        _InlineTextTypeSup_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * _Created is the second of the three names bound to BuiltInDateKey.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Created", scope = InlineTextType.class)
  public JAXBElement<BuiltInDateKeyType> createInlineTextTypeCreated(
      final BuiltInDateKeyType value) {
    return new JAXBElement(
        _InlineTextTypeCreated_QNAME,
        BuiltInDateKey.class,
        InlineTextType.class,
        (BuiltInDateKey) value
    );
  }

  /**
   * _DateTime is the third name bound to BuiltInDateKey.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_DateTime", scope = InlineTextType.class)
  public JAXBElement<BuiltInDateKeyType> createInlineTextTypeDateTime(
      final BuiltInDateKeyType value) {
    return new JAXBElement(
        _InlineTextTypeDateTime_QNAME,
        BuiltInDateKey.class,
        InlineTextType.class,
        (BuiltInDateKey) value
    );
  }

  /**
   * graphic wraps InlineGraphic, cast to the class createInlineGraphicType returns.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "graphic", scope = InlineTextType.class)
  public JAXBElement<InlineGraphicType> createInlineTextTypeGraphic(
      final InlineGraphicType value) {
    return new JAXBElement(
        _InlineTextTypeGraphic_QNAME,
        InlineGraphic.class,
        InlineTextType.class,
        (InlineGraphic) value
    );
  }

  /**
   * sub closes the InlineTextType declarations.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sub", scope = InlineTextType.class)
  public JAXBElement<InlineTextType> createInlineTextTypeSub(final InlineTextType value) {
    return new JAXBElement(
        _InlineTextTypeSub_QNAME,
        InlineText.class,
        InlineTextType.class,
        (InlineText) value
    );
  }

  /**
   * TableOfContentsPagePatternType scope starts here with the same nineteen names and classes as
   * BlankPageType.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageRotationType> createTableOfContentsPagePatternTypePageRotation(
      final PageRotationType value) {
    return new JAXBElement(
        _PDFGroupTypePageRotation_QNAME,
        PageRotation.class,
        TableOfContentsPagePatternType.class,
        (PageRotation) value
    );
  }

  /**
   * PageMargins under the page pattern binds to Margins.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<MarginsType> createTableOfContentsPagePatternTypePageMargins(
      final MarginsType value) {
    return new JAXBElement(
        _PDFGroupTypePageMargins_QNAME,
        Margins.class,
        TableOfContentsPagePatternType.class,
        (Margins) value
    );
  }

  /**
   * TrimBox under the page pattern binds to PrepressMargins.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeTrimBox(
      final PrepressMarginsType value) {
    return new JAXBElement(
        _PDFGroupTypeTrimBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  /**
   * Header under the page pattern binds to HeaderFooter.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<HeaderFooterType> createTableOfContentsPagePatternTypeHeader(
      final HeaderFooterType value) {
    return new JAXBElement(
        _PDFGroupTypeHeader_QNAME,
        HeaderFooter.class,
        TableOfContentsPagePatternType.class,
        (HeaderFooter) value
    );
  }

  /**
   * PageUnderlay under the page pattern binds to Overlay.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<OverlayType> createTableOfContentsPagePatternTypePageUnderlay(
      final OverlayType value) {
    return new JAXBElement(
        _PDFGroupTypePageUnderlay_QNAME,
        Overlay.class,
        TableOfContentsPagePatternType.class,
        (Overlay) value
    );
  }

  /**
   * NoWatermarks under the page pattern uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoWatermarksType> createTableOfContentsPagePatternTypeNoWatermarks(
      final NoWatermarksType value) {
    return new JAXBElement(
        _PDFGroupTypeNoWatermarks_QNAME,
        NoWatermarks.class,
        TableOfContentsPagePatternType.class,
        (NoWatermarks) value
    );
  }

  /**
   * NoHeaders under the page pattern uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoHeadersType> createTableOfContentsPagePatternTypeNoHeaders(
      final NoHeadersType value) {
    return new JAXBElement(
        _PDFGroupTypeNoHeaders_QNAME,
        NoHeaders.class,
        TableOfContentsPagePatternType.class,
        (NoHeaders) value
    );
  }

  /**
   * PageOverlay under the page pattern binds to Overlay.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<OverlayType> createTableOfContentsPagePatternTypePageOverlay(
      final OverlayType value) {
    return new JAXBElement(
        _PDFGroupTypePageOverlay_QNAME,
        Overlay.class,
        TableOfContentsPagePatternType.class,
        (Overlay) value
    );
  }

  /**
   * TargetLocale under the page pattern is one of eleven identical bindings.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<TargetLocaleType> createTableOfContentsPagePatternTypeTargetLocale(
      final TargetLocaleType value) {
    return new JAXBElement(
        _PDFGroupTypeTargetLocale_QNAME,
        TargetLocale.class,
        TableOfContentsPagePatternType.class,
        (TargetLocale) value
    );
  }

  /**
   * PageContent under the page pattern binds to PageContent.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageContentType> createTableOfContentsPagePatternTypePageContent(
      final PageContentType value) {
    return new JAXBElement(
        _PDFGroupTypePageContent_QNAME,
        PageContent.class,
        TableOfContentsPagePatternType.class,
        (PageContent) value
    );
  }

  /**
   * BleedBox under the page pattern binds to PrepressMargins.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeBleedBox(
      final PrepressMarginsType value) {
    return new JAXBElement(
        _PDFGroupTypeBleedBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  /**
   * NoBackgrounds under the page pattern uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoBackgroundsType> createTableOfContentsPagePatternTypeNoBackgrounds(
      final NoBackgroundsType value) {
    return new JAXBElement(
        _PDFGroupTypeNoBackgrounds_QNAME,
        NoBackgrounds.class,
        TableOfContentsPagePatternType.class,
        (NoBackgrounds) value
    );
  }

  /**
   * Footer under the page pattern binds to HeaderFooter.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<HeaderFooterType> createTableOfContentsPagePatternTypeFooter(
      final HeaderFooterType value) {
    return new JAXBElement(
        _PDFGroupTypeFooter_QNAME,
        HeaderFooter.class,
        TableOfContentsPagePatternType.class,
        (HeaderFooter) value
    );
  }

  /**
   * PageLabel under the page pattern binds to PageLabel.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageLabelType> createTableOfContentsPagePatternTypePageLabel(
      final PageLabelType value) {
    return new JAXBElement(
        _PDFGroupTypePageLabel_QNAME,
        PageLabel.class,
        TableOfContentsPagePatternType.class,
        (PageLabel) value
    );
  }

  /**
   * Background under the page pattern binds to WatermarkOrBackground.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<WatermarkType> createTableOfContentsPagePatternTypeBackground(
      final WatermarkType value) {
    return new JAXBElement(
        _PDFGroupTypeBackground_QNAME,
        WatermarkOrBackground.class,
        TableOfContentsPagePatternType.class,
        (WatermarkOrBackground) value
    );
  }

  /**
   * Watermark under the page pattern binds to WatermarkOrBackground.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<WatermarkType> createTableOfContentsPagePatternTypeWatermark(
      final WatermarkType value) {
    return new JAXBElement(
        _PDFGroupTypeWatermark_QNAME,
        WatermarkOrBackground.class,
        TableOfContentsPagePatternType.class,
        (WatermarkOrBackground) value
    );
  }

  /**
   * ArtBox under the page pattern binds to PrepressMargins.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PrepressMarginsType> createTableOfContentsPagePatternTypeArtBox(
      final PrepressMarginsType value) {
    return new JAXBElement(
        _PDFGroupTypeArtBox_QNAME,
        PrepressMargins.class,
        TableOfContentsPagePatternType.class,
        (PrepressMargins) value
    );
  }

  /**
   * NoFooters under the page pattern uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<NoFootersType> createTableOfContentsPagePatternTypeNoFooters(
      final NoFootersType value) {
    return new JAXBElement(
        _PDFGroupTypeNoFooters_QNAME,
        NoFooters.class,
        TableOfContentsPagePatternType.class,
        (NoFooters) value
    );
  }

  /**
   * PageSize closes the page-pattern declarations.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = TableOfContentsPagePatternType.class)
  public JAXBElement<PageSizeType> createTableOfContentsPagePatternTypePageSize(
      final PageSizeType value) {
    return new JAXBElement(
        _PDFGroupTypePageSize_QNAME,
        PageSize.class,
        TableOfContentsPagePatternType.class,
        (PageSize) value
    );
  }

  /**
   * PDFSourceType scope starts here and runs through the NoFileAttachments method. PageRotation
   * binds to PageRotation as in the other page-level scopes.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PDFSourceType.class)
  public JAXBElement<PageRotationType> createPDFSourceTypePageRotation(
      final PageRotationType value) {
    return new JAXBElement(
        _PDFGroupTypePageRotation_QNAME,
        PageRotation.class,
        PDFSourceType.class,
        (PageRotation) value
    );
  }

  /**
   * NoComments under PDFSourceType uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PDFSourceType.class)
  public JAXBElement<NoCommentsType> createPDFSourceTypeNoComments(final NoCommentsType value) {
    return new JAXBElement(
        _PDFGroupTypeNoComments_QNAME,
        NoComments.class,
        PDFSourceType.class,
        (NoComments) value
    );
  }

  /**
   * NoLinks under PDFSourceType uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PDFSourceType.class)
  public JAXBElement<NoLinksType> createPDFSourceTypeNoLinks(final NoLinksType value) {
    return new JAXBElement(
        _PDFGroupTypeNoLinks_QNAME,
        NoLinks.class,
        PDFSourceType.class,
        (NoLinks) value
    );
  }

  /**
   * TrimBox under PDFSourceType binds to PrepressMargins.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PDFSourceType.class)
  public JAXBElement<PrepressMarginsType> createPDFSourceTypeTrimBox(
      final PrepressMarginsType value) {
    return new JAXBElement(
        _PDFGroupTypeTrimBox_QNAME,
        PrepressMargins.class,
        PDFSourceType.class,
        (PrepressMargins) value
    );
  }

  /**
   * NoPortfolio under PDFSourceType binds to NoPackage, as it does under PDFResultType.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPortfolio", scope = PDFSourceType.class)
  public JAXBElement<NoPackageType> createPDFSourceTypeNoPortfolio(final NoPackageType value) {
    return new JAXBElement(
        _PDFResultTypeNoPortfolio_QNAME,
        NoPackage.class,
        PDFSourceType.class,
        (NoPackage) value
    );
  }

  /**
   * Links under PDFSourceType uses the shared QName.
   */
  @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PDFSourceType.class)
  public JAXBElement<LinksType> createPDFSourceTypeLinks(final LinksType value) {
    return new JAXBElement(
        _PDFGroupTypeLinks_QNAME,
        Links.class,
        PDFSourceType.class,
        (Links) value
    );
  }

    /**
     * Back to the one-line raw form; the binding pattern is unchanged.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFSourceType.class)
    public JAXBElement<NoXFAType> createPDFSourceTypeNoXFA(NoXFAType value) {
        return new JAXBElement(_PDFGroupTypeNoXFA_QNAME, NoXFA.class, PDFSourceType.class, (NoXFA) value);
    }

    /**
     * NoHeaders under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PDFSourceType.class)
    public JAXBElement<NoHeadersType> createPDFSourceTypeNoHeaders(NoHeadersType value) {
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PDFSourceType.class, (NoHeaders) value);
    }

    /**
     * NoForms under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFSourceType.class)
    public JAXBElement<NoFormsType> createPDFSourceTypeNoForms(NoFormsType value) {
        return new JAXBElement(_PDFGroupTypeNoForms_QNAME, NoForms.class, PDFSourceType.class, (NoForms) value);
    }

    /**
     * RichMedia binds to RichMediaSource here and under PDFResultType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "RichMedia", scope = PDFSourceType.class)
    public JAXBElement<RichMediaSourceType> createPDFSourceTypeRichMedia(RichMediaSourceType value) {
        return new JAXBElement(_PDFResultTypeRichMedia_QNAME, RichMediaSource.class, PDFSourceType.class, (RichMediaSource) value);
    }

    /**
     * LinkAlias is declared only under PDFSourceType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "LinkAlias", scope = PDFSourceType.class)
    public JAXBElement<LinkAliasType> createPDFSourceTypeLinkAlias(LinkAliasType value) {
        return new JAXBElement(_PDFSourceTypeLinkAlias_QNAME, LinkAlias.class, PDFSourceType.class, (LinkAlias) value);
    }

    /**
     * PageContent under PDFSourceType binds to PageContent.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PDFSourceType.class)
    public JAXBElement<PageContentType> createPDFSourceTypePageContent(PageContentType value) {
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, PDFSourceType.class, (PageContent) value);
    }

    /**
     * PageLabel under PDFSourceType binds to PageLabel.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PDFSourceType.class)
    public JAXBElement<PageLabelType> createPDFSourceTypePageLabel(PageLabelType value) {
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PDFSourceType.class, (PageLabel) value);
    }

    /**
     * NoBookmarks under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PDFSourceType.class)
    public JAXBElement<NoBookmarksType> createPDFSourceTypeNoBookmarks(NoBookmarksType value) {
        return new JAXBElement(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PDFSourceType.class,
                (NoBookmarks) value);
    }

    /**
     * NoPageLabels under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PDFSourceType.class)
    public JAXBElement<NoPageLabelsType> createPDFSourceTypeNoPageLabels(NoPageLabelsType value) {
        return new JAXBElement(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PDFSourceType.class,
                (NoPageLabels) value);
    }

    /**
     * A source can carry PackageFiles, bound as under PDFResultType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PackageFiles", scope = PDFSourceType.class)
    public JAXBElement<PackageFilesType> createPDFSourceTypePackageFiles(PackageFilesType value) {
        return new JAXBElement(_PDFResultTypePackageFiles_QNAME, PackageFiles.class, PDFSourceType.class, (PackageFiles) value);
    }

    /**
     * Watermark under PDFSourceType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PDFSourceType.class)
    public JAXBElement<WatermarkType> createPDFSourceTypeWatermark(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PDFSourceType.class,
                (WatermarkOrBackground) value);
    }

    /**
     * ArtBox under PDFSourceType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PDFSourceType.class)
    public JAXBElement<PrepressMarginsType> createPDFSourceTypeArtBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PDFSourceType.class,
                (PrepressMargins) value);
    }

    /**
     * XFAConversionSettings under PDFSourceType matches its other two declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAConversionSettings", scope = PDFSourceType.class)
    public JAXBElement<XFAConversionSettingsType> createPDFSourceTypeXFAConversionSettings(XFAConversionSettingsType value) {
        return new JAXBElement(_PDFGroupTypeXFAConversionSettings_QNAME, XFAConversionSettings.class,
                PDFSourceType.class, (XFAConversionSettings) value);
    }

    /**
     * PageSize under PDFSourceType binds to PageSize.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PDFSourceType.class)
    public JAXBElement<PageSizeType> createPDFSourceTypePageSize(PageSizeType value) {
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, PDFSourceType.class, (PageSize) value);
    }

    /**
     * Comments under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFSourceType.class)
    public JAXBElement<CommentsType> createPDFSourceTypeComments(CommentsType value) {
        return new JAXBElement(_PDFGroupTypeComments_QNAME, Comments.class, PDFSourceType.class, (Comments) value);
    }

    /**
     * Folder binds to Folder here and under PDFResultType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Folder", scope = PDFSourceType.class)
    public JAXBElement<FolderType> createPDFSourceTypeFolder(FolderType value) {
        return new JAXBElement(_PDFResultTypeFolder_QNAME, Folder.class, PDFSourceType.class, (Folder) value);
    }

    /**
     * NoThumbnails under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PDFSourceType.class)
    public JAXBElement<NoThumbnailsType> createPDFSourceTypeNoThumbnails(NoThumbnailsType value) {
        return new JAXBElement(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PDFSourceType.class,
                (NoThumbnails) value);
    }

    /**
     * PageMargins under PDFSourceType binds to Margins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PDFSourceType.class)
    public JAXBElement<MarginsType> createPDFSourceTypePageMargins(MarginsType value) {
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, PDFSourceType.class, (Margins) value);
    }

    /**
     * Package is written in full here too, since the bare name would mean java.lang.Package.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Package", scope = PDFSourceType.class)
    public JAXBElement<PackageType> createPDFSourceTypePackage(PackageType value) {
        return new JAXBElement(_StyleProfileTypePackage_QNAME, com.adobe.internal.ddxm.ddx.packages.Package.class,
                PDFSourceType.class, (com.adobe.internal.ddxm.ddx.packages.Package) value);
    }

    /**
     * NoWatermarks under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PDFSourceType.class)
    public JAXBElement<NoWatermarksType> createPDFSourceTypeNoWatermarks(NoWatermarksType value) {
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PDFSourceType.class,
                (NoWatermarks) value);
    }

    /**
     * PageUnderlay under PDFSourceType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PDFSourceType.class)
    public JAXBElement<OverlayType> createPDFSourceTypePageUnderlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PDFSourceType.class, (Overlay) value);
    }

    /**
     * Header under PDFSourceType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PDFSourceType.class)
    public JAXBElement<HeaderFooterType> createPDFSourceTypeHeader(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PDFSourceType.class,
                (HeaderFooter) value);
    }

    /**
     * PageOverlay under PDFSourceType binds to Overlay.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PDFSourceType.class)
    public JAXBElement<OverlayType> createPDFSourceTypePageOverlay(OverlayType value) {
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PDFSourceType.class, (Overlay) value);
    }

    /**
     * Bookmarks under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PDFSourceType.class)
    public JAXBElement<BookmarksType> createPDFSourceTypeBookmarks(BookmarksType value) {
        return new JAXBElement(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PDFSourceType.class, (Bookmarks) value);
    }

    /**
     * NoPackage under PDFSourceType binds to NoPackage.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackage", scope = PDFSourceType.class)
    public JAXBElement<NoPackageType> createPDFSourceTypeNoPackage(NoPackageType value) {
        return new JAXBElement(_PDFResultTypeNoPackage_QNAME, NoPackage.class, PDFSourceType.class, (NoPackage) value);
    }

    /**
     * NoJavaScripts under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PDFSourceType.class)
    public JAXBElement<NoJavaScriptsType> createPDFSourceTypeNoJavaScripts(NoJavaScriptsType value) {
        return new JAXBElement(_PDFGroupTypeNoJavaScripts_QNAME, NoJavaScripts.class, PDFSourceType.class, (NoJavaScripts) value);
    }

    /**
     * TargetLocale under PDFSourceType is one of eleven identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PDFSourceType.class)
    public JAXBElement<TargetLocaleType> createPDFSourceTypeTargetLocale(TargetLocaleType value) {
        return new JAXBElement(_PDFGroupTypeTargetLocale_QNAME, TargetLocale.class, PDFSourceType.class, (TargetLocale) value);
    }

    /**
     * PDFGenerationSettings under PDFSourceType matches its other two declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGenerationSettings", scope = PDFSourceType.class)
    public JAXBElement<PDFGenerationSettingsType> createPDFSourceTypePDFGenerationSettings(PDFGenerationSettingsType value) {
        return new JAXBElement(_PDFGroupTypePDFGenerationSettings_QNAME, PDFGenerationSettings.class,
                PDFSourceType.class, (PDFGenerationSettings) value);
    }

    /**
     * Transform under PDFSourceType is one of four identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PDFSourceType.class)
    public JAXBElement<TransformType> createPDFSourceTypeTransform(TransformType value) {
        return new JAXBElement(_PDFGroupTypeTransform_QNAME, Transform.class, PDFSourceType.class, (Transform) value);
    }

    /**
     * BleedBox under PDFSourceType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PDFSourceType.class)
    public JAXBElement<PrepressMarginsType> createPDFSourceTypeBleedBox(PrepressMarginsType value) {
        return new JAXBElement(_PDFGroupTypeBleedBox_QNAME, PrepressMargins.class, PDFSourceType.class,
                (PrepressMargins) value);
    }

    /**
     * Footer under PDFSourceType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PDFSourceType.class)
    public JAXBElement<HeaderFooterType> createPDFSourceTypeFooter(HeaderFooterType value) {
        return new JAXBElement(_PDFGroupTypeFooter_QNAME, HeaderFooter.class, PDFSourceType.class,
                (HeaderFooter) value);
    }

    /**
     * NoBackgrounds under PDFSourceType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PDFSourceType.class)
    public JAXBElement<NoBackgroundsType> createPDFSourceTypeNoBackgrounds(NoBackgroundsType value) {
        return new JAXBElement(_PDFGroupTypeNoBackgrounds_QNAME, NoBackgrounds.class, PDFSourceType.class,
                (NoBackgrounds) value);
    }

    /**
     * Portfolio under PDFSourceType reuses the StyleProfileType constant.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Portfolio", scope = PDFSourceType.class)
    public JAXBElement<PortfolioType> createPDFSourceTypePortfolio(PortfolioType value) {
        return new JAXBElement(_StyleProfileTypePortfolio_QNAME, Portfolio.class, PDFSourceType.class, (Portfolio) value);
    }

    /**
     * Background under PDFSourceType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PDFSourceType.class)
    public JAXBElement<WatermarkType> createPDFSourceTypeBackground(WatermarkType value) {
        return new JAXBElement(_PDFGroupTypeBackground_QNAME, WatermarkOrBackground.class, PDFSourceType.class,
                (WatermarkOrBackground) value);
    }

    /**
     * FileAttachments under PDFSourceType binds to FileAttachmentsSource.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileAttachments", scope = PDFSourceType.class)
    public JAXBElement<FileAttachmentsSourceType> createPDFSourceTypeFileAttachments(FileAttachmentsSourceType value) {
        return new JAXBElement(_PDFGroupTypeFileAttachments_QNAME, FileAttachmentsSource.class,
                PDFSourceType.class, (FileAttachmentsSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XFADataSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "XFAData", scope = PDFSourceType.class)
    public JAXBElement<XFADataSourceType> createPDFSourceTypeXFAData(XFADataSourceType value) {
        // XFAData is declared only here and binds to XFADataSource.
        return new JAXBElement(_PDFSourceTypeXFAData_QNAME, XFADataSource.class, PDFSourceType.class, (XFADataSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PDFSourceType.class)
    public JAXBElement<NoFootersType> createPDFSourceTypeNoFooters(NoFootersType value) {
        // NoFooters under PDFSourceType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoFooters_QNAME, NoFooters.class, PDFSourceType.class, (NoFooters) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPackageFilesType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPackageFiles", scope = PDFSourceType.class)
    public JAXBElement<NoPackageFilesType> createPDFSourceTypeNoPackageFiles(NoPackageFilesType value) {
        // NoPackageFiles under PDFSourceType reuses the PDFResultType constant.
        return new JAXBElement(_PDFResultTypeNoPackageFiles_QNAME, NoPackageFiles.class, PDFSourceType.class, (NoPackageFiles) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PDFSourceType.class)
    public JAXBElement<NoFileAttachmentsType> createPDFSourceTypeNoFileAttachments(NoFileAttachmentsType value) {
        // NoFileAttachments closes the PDFSourceType declarations.
        return new JAXBElement(_PDFGroupTypeNoFileAttachments_QNAME, NoFileAttachments.class, PDFSourceType.class, (NoFileAttachments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JavaScriptType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "JavaScript", scope = PackageFilesType.class)
    public JAXBElement<JavaScriptType> createPackageFilesTypeJavaScript(JavaScriptType value) {
        // PackageFilesType scope starts here. The fully qualified JavaScript names the same class
        // as the imported JavaScript, and the binding matches the PDFResultType version.
        return new JAXBElement(_PDFResultTypeJavaScript_QNAME, com.adobe.internal.ddxm.ddx.javascript.JavaScript.class, PackageFilesType.class, (com.adobe.internal.ddxm.ddx.javascript.JavaScript) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageRotationType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageRotation", scope = PackageFilesType.class)
    public JAXBElement<PageRotationType> createPackageFilesTypePageRotation(PageRotationType value) {
        // PageRotation under PackageFilesType binds to PageRotation.
        return new JAXBElement(_PDFGroupTypePageRotation_QNAME, PageRotation.class, PackageFilesType.class, (PageRotation) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoCommentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoComments", scope = PackageFilesType.class)
    public JAXBElement<NoCommentsType> createPackageFilesTypeNoComments(NoCommentsType value) {
        // NoComments under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoComments_QNAME, NoComments.class, PackageFilesType.class, (NoComments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoLinksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoLinks", scope = PackageFilesType.class)
    public JAXBElement<NoLinksType> createPackageFilesTypeNoLinks(NoLinksType value) {
        // NoLinks under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoLinks_QNAME, NoLinks.class, PackageFilesType.class, (NoLinks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TrimBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeTrimBox(PrepressMarginsType value) {
        // TrimBox under PackageFilesType binds to PrepressMargins.
        return new JAXBElement(_PDFGroupTypeTrimBox_QNAME, PrepressMargins.class, PackageFilesType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Metadata", scope = PackageFilesType.class)
    public JAXBElement<MetadataSourceType> createPackageFilesTypeMetadata(MetadataSourceType value) {
        // Metadata under PackageFilesType binds to MetadataSource, as under PDFResultType.
        return new JAXBElement(_PDFResultTypeMetadata_QNAME, MetadataSource.class, PackageFilesType.class, (MetadataSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Links", scope = PackageFilesType.class)
    public JAXBElement<LinksType> createPackageFilesTypeLinks(LinksType value) {
        // Links under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeLinks_QNAME, Links.class, PackageFilesType.class, (Links) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoXFAType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PackageFilesType.class)
    public JAXBElement<NoXFAType> createPackageFilesTypeNoXFA(NoXFAType value) {
        // NoXFA under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoXFA_QNAME, NoXFA.class, PackageFilesType.class, (NoXFA) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFormsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PackageFilesType.class)
    public JAXBElement<NoFormsType> createPackageFilesTypeNoForms(NoFormsType value) {
        // NoForms under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoForms_QNAME, NoForms.class, PackageFilesType.class, (NoForms) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoHeadersType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoHeaders", scope = PackageFilesType.class)
    public JAXBElement<NoHeadersType> createPackageFilesTypeNoHeaders(NoHeadersType value) {
        // NoHeaders under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoHeaders_QNAME, NoHeaders.class, PackageFilesType.class, (NoHeaders) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageContentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageContent", scope = PackageFilesType.class)
    public JAXBElement<PageContentType> createPackageFilesTypePageContent(PageContentType value) {
        // PageContent under PackageFilesType binds to PageContent.
        return new JAXBElement(_PDFGroupTypePageContent_QNAME, PageContent.class, PackageFilesType.class, (PageContent) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageLabelType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageLabel", scope = PackageFilesType.class)
    public JAXBElement<PageLabelType> createPackageFilesTypePageLabel(PageLabelType value) {
        // PageLabel under PackageFilesType binds to PageLabel.
        return new JAXBElement(_PDFGroupTypePageLabel_QNAME, PageLabel.class, PackageFilesType.class, (PageLabel) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TitleType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Title", scope = PackageFilesType.class)
    public JAXBElement<TitleType> createPackageFilesTypeTitle(TitleType value) {
        // Title under PackageFilesType reuses the PDFResultType constant.
        return new JAXBElement(_PDFResultTypeTitle_QNAME, Title.class, PackageFilesType.class, (Title) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoBookmarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBookmarks", scope = PackageFilesType.class)
    public JAXBElement<NoBookmarksType> createPackageFilesTypeNoBookmarks(NoBookmarksType value) {
        // NoBookmarks under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoBookmarks_QNAME, NoBookmarks.class, PackageFilesType.class, (NoBookmarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoPageLabelsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoPageLabels", scope = PackageFilesType.class)
    public JAXBElement<NoPageLabelsType> createPackageFilesTypeNoPageLabels(NoPageLabelsType value) {
        // NoPageLabels under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoPageLabels_QNAME, NoPageLabels.class, PackageFilesType.class, (NoPageLabels) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Watermark", scope = PackageFilesType.class)
    public JAXBElement<WatermarkType> createPackageFilesTypeWatermark(WatermarkType value) {
        // Watermark under PackageFilesType binds to WatermarkOrBackground.
        return new JAXBElement(_PDFGroupTypeWatermark_QNAME, WatermarkOrBackground.class, PackageFilesType.class, (WatermarkOrBackground) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepressMarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ArtBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeArtBox(PrepressMarginsType value) {
        // ArtBox under PackageFilesType binds to PrepressMargins.
        return new JAXBElement(_PDFGroupTypeArtBox_QNAME, PrepressMargins.class, PackageFilesType.class, (PrepressMargins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PDFSourceType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PackageFilesType.class)
    public JAXBElement<PDFSourceType> createPackageFilesTypePDF(PDFSourceType value) {
        // PDF under PackageFilesType binds to PDFSource.
        return new JAXBElement(_PDFGroupTypePDF_QNAME, PDFSource.class, PackageFilesType.class, (PDFSource) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubjectType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Subject", scope = PackageFilesType.class)
    public JAXBElement<SubjectType> createPackageFilesTypeSubject(SubjectType value) {
        // Subject under PackageFilesType reuses the PDFResultType constant.
        return new JAXBElement(_PDFResultTypeSubject_QNAME, Subject.class, PackageFilesType.class, (Subject) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PageSizeType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageSize", scope = PackageFilesType.class)
    public JAXBElement<PageSizeType> createPackageFilesTypePageSize(PageSizeType value) {
        // PageSize under PackageFilesType binds to PageSize.
        return new JAXBElement(_PDFGroupTypePageSize_QNAME, PageSize.class, PackageFilesType.class, (PageSize) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "File", scope = PackageFilesType.class)
    public JAXBElement<FileType> createPackageFilesTypeFile(FileType value) {
        // File is the attachments File class imported above; java.io is not imported, so the name
        // is unambiguous. This is the only scope that declares File.
        return new JAXBElement(_PackageFilesTypeFile_QNAME, File.class, PackageFilesType.class, (File) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommentsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PackageFilesType.class)
    public JAXBElement<CommentsType> createPackageFilesTypeComments(CommentsType value) {
        // Comments under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeComments_QNAME, Comments.class, PackageFilesType.class, (Comments) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PackageFilesType.Description }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Description", scope = PackageFilesType.class)
    public JAXBElement<PackageFilesType.Description> createPackageFilesTypeDescription(PackageFilesType.Description value) {
        // The declared class is the nested Description itself and the value already has that type.
        // No raw Class or downcast is needed, so this is the one method here that cannot throw
        // ClassCastException.
        return new JAXBElement<PackageFilesType.Description>(_PackageFilesTypeDescription_QNAME, PackageFilesType.Description.class, PackageFilesType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoThumbnails", scope = PackageFilesType.class)
    public JAXBElement<NoThumbnailsType> createPackageFilesTypeNoThumbnails(NoThumbnailsType value) {
        // NoThumbnails under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoThumbnails_QNAME, NoThumbnails.class, PackageFilesType.class, (NoThumbnails) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Keywords", scope = PackageFilesType.class)
    public JAXBElement<KeywordsType> createPackageFilesTypeKeywords(KeywordsType value) {
        // Keywords under PackageFilesType reuses the PDFResultType constant.
        return new JAXBElement(_PDFResultTypeKeywords_QNAME, Keywords.class, PackageFilesType.class, (Keywords) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarginsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageMargins", scope = PackageFilesType.class)
    public JAXBElement<MarginsType> createPackageFilesTypePageMargins(MarginsType value) {
        // PageMargins under PackageFilesType binds to Margins.
        return new JAXBElement(_PDFGroupTypePageMargins_QNAME, Margins.class, PackageFilesType.class, (Margins) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoWatermarks", scope = PackageFilesType.class)
    public JAXBElement<NoWatermarksType> createPackageFilesTypeNoWatermarks(NoWatermarksType value) {
        // NoWatermarks under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeNoWatermarks_QNAME, NoWatermarks.class, PackageFilesType.class, (NoWatermarks) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageUnderlay", scope = PackageFilesType.class)
    public JAXBElement<OverlayType> createPackageFilesTypePageUnderlay(OverlayType value) {
        // PageUnderlay under PackageFilesType binds to Overlay.
        return new JAXBElement(_PDFGroupTypePageUnderlay_QNAME, Overlay.class, PackageFilesType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeaderFooterType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PackageFilesType.class)
    public JAXBElement<HeaderFooterType> createPackageFilesTypeHeader(HeaderFooterType value) {
        // Header under PackageFilesType binds to HeaderFooter.
        return new JAXBElement(_PDFGroupTypeHeader_QNAME, HeaderFooter.class, PackageFilesType.class, (HeaderFooter) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverlayType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PageOverlay", scope = PackageFilesType.class)
    public JAXBElement<OverlayType> createPackageFilesTypePageOverlay(OverlayType value) {
        // PageOverlay under PackageFilesType binds to Overlay.
        return new JAXBElement(_PDFGroupTypePageOverlay_QNAME, Overlay.class, PackageFilesType.class, (Overlay) value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookmarksType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Bookmarks", scope = PackageFilesType.class)
    public JAXBElement<BookmarksType> createPackageFilesTypeBookmarks(BookmarksType value) {
        // Bookmarks under PackageFilesType uses the shared QName.
        return new JAXBElement(_PDFGroupTypeBookmarks_QNAME, Bookmarks.class, PackageFilesType.class, (Bookmarks) value);
    }

    /**
     * From here the typed constructor returns with a raw Class cast and a parameter named inValue;
     * the object built is the same as the raw form's.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PackageFilesType.class)
    public JAXBElement<NoJavaScriptsType> createPackageFilesTypeNoJavaScripts(NoJavaScriptsType inValue) {
        return new JAXBElement<NoJavaScriptsType>(_PDFGroupTypeNoJavaScripts_QNAME, ((Class) NoJavaScripts.class), PackageFilesType.class, ((NoJavaScripts) inValue));
    }

    /**
     * TargetLocale under PackageFilesType is one of eleven identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PackageFilesType.class)
    public JAXBElement<TargetLocaleType> createPackageFilesTypeTargetLocale(TargetLocaleType inValue) {
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, ((Class) TargetLocale.class), PackageFilesType.class, ((TargetLocale) inValue));
    }

    /**
     * BleedBox under PackageFilesType binds to PrepressMargins.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeBleedBox(PrepressMarginsType inValue) {
        return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeBleedBox_QNAME, ((Class) PrepressMargins.class), PackageFilesType.class, ((PrepressMargins) inValue));
    }

    /**
     * Transform under PackageFilesType is one of four identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PackageFilesType.class)
    public JAXBElement<TransformType> createPackageFilesTypeTransform(TransformType inValue) {
        return new JAXBElement<TransformType>(_PDFGroupTypeTransform_QNAME, ((Class) Transform.class), PackageFilesType.class, ((Transform) inValue));
    }

    /**
     * Footer under PackageFilesType binds to HeaderFooter.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PackageFilesType.class)
    public JAXBElement<HeaderFooterType> createPackageFilesTypeFooter(HeaderFooterType inValue) {
        return new JAXBElement<HeaderFooterType>(_PDFGroupTypeFooter_QNAME, ((Class) HeaderFooter.class), PackageFilesType.class, ((HeaderFooter) inValue));
    }

    /**
     * NoBackgrounds under PackageFilesType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PackageFilesType.class)
    public JAXBElement<NoBackgroundsType> createPackageFilesTypeNoBackgrounds(NoBackgroundsType inValue) {
        return new JAXBElement<NoBackgroundsType>(_PDFGroupTypeNoBackgrounds_QNAME, ((Class) NoBackgrounds.class), PackageFilesType.class, ((NoBackgrounds) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Author", scope = PackageFilesType.class)
    public JAXBElement<AuthorType> createPackageFilesTypeAuthor(AuthorType inValue) {
        // This one mixes the raw constructor with a raw Class cast; the result matches the other
        // forms.
        return new JAXBElement(_PDFResultTypeAuthor_QNAME, ((Class) Author.class), PackageFilesType.class, ((Author) inValue));
    }

    /**
     * Background under PackageFilesType binds to WatermarkOrBackground.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PackageFilesType.class)
    public JAXBElement<WatermarkType> createPackageFilesTypeBackground(WatermarkType inValue) {
        return new JAXBElement<WatermarkType>(_PDFGroupTypeBackground_QNAME, ((Class) WatermarkOrBackground.class), PackageFilesType.class, ((WatermarkOrBackground) inValue));
    }

    /**
     * FieldData is declared only under PackageFilesType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FieldData", scope = PackageFilesType.class)
    public JAXBElement<FieldDataType> createPackageFilesTypeFieldData(FieldDataType inValue) {
        return new JAXBElement<FieldDataType>(_PackageFilesTypeFieldData_QNAME, ((Class) FieldData.class), PackageFilesType.class, ((FieldData) inValue));
    }

    /**
     * FilenameEncoding under PackageFilesType matches its PDFGroupType and PDFResultType
     * declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PackageFilesType.class)
    public JAXBElement<FilenameEncodingType> createPackageFilesTypeFilenameEncoding(FilenameEncodingType inValue) {
        return new JAXBElement<FilenameEncodingType>(_PDFGroupTypeFilenameEncoding_QNAME, ((Class) FilenameEncoding.class), PackageFilesType.class, ((FilenameEncoding) inValue));
    }

    /**
     * NoFooters under PackageFilesType uses the shared QName.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PackageFilesType.class)
    public JAXBElement<NoFootersType> createPackageFilesTypeNoFooters(NoFootersType inValue) {
        return new JAXBElement<NoFootersType>(_PDFGroupTypeNoFooters_QNAME, ((Class) NoFooters.class), PackageFilesType.class, ((NoFooters) inValue));
    }

    /**
     * NoFileAttachments closes the PackageFilesType declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PackageFilesType.class)
    public JAXBElement<NoFileAttachmentsType> createPackageFilesTypeNoFileAttachments(NoFileAttachmentsType inValue) {
        return new JAXBElement<NoFileAttachmentsType>(_PDFGroupTypeNoFileAttachments_QNAME, ((Class) NoFileAttachments.class), PackageFilesType.class, ((NoFileAttachments) inValue));
    }

    /**
     * BlockTextType scope starts here. Each of its twenty-six names reuses the InlineTextType
     * QName and class, so only the scope class separates block and inline declarations.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceTitle", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * span under block text wraps InlineText, so a block holds inline runs.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "span", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSpan(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSpan_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * _BookmarkTitle under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkTitle", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeBookmarkTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeBookmarkTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _Title under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Title", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * String under block text binds to StringText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "String", scope = BlockTextType.class)
    public JAXBElement<StringTextType> createBlockTextTypeString(StringTextType inValue) {
        return new JAXBElement<StringTextType>(_InlineTextTypeString_QNAME, ((Class) StringText.class), BlockTextType.class, ((StringText) inValue));
    }

    /**
     * _PageLabel under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageLabel", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypePageLabel(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypePageLabel_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _BookmarkPageCitation under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkPageCitation", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeBookmarkPageCitation(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeBookmarkPageCitation_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _SourceAuthor under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceAuthor", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceAuthor(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceAuthor_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * i under block text wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "i", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeI(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeI_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * _PageNumber under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageNumber", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypePageNumber(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypePageNumber_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _Modified under block text binds to BuiltInDateKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Modified", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeModified(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeModified_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    /**
     * b under block text wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "b", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeB(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeB_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * _SourceSubject under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceSubject", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceSubject(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceSubject_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * Space under block text reuses the DatePatternType constant but binds to InlineText, as in
     * inline text.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSpace(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_DatePatternTypeSpace_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * BatesNumber under block text binds to BatesNumber.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BatesNumber", scope = BlockTextType.class)
    public JAXBElement<BatesNumberType> createBlockTextTypeBatesNumber(BatesNumberType inValue) {
        return new JAXBElement<BatesNumberType>(_InlineTextTypeBatesNumber_QNAME, ((Class) BatesNumber.class), BlockTextType.class, ((BatesNumber) inValue));
    }

    /**
     * _LastPageNumber under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageNumber", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeLastPageNumber(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeLastPageNumber_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _Subject under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Subject", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSubject(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSubject_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _Author under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Author", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeAuthor(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeAuthor_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * leader under block text wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "leader", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeLeader(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeLeader_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * TargetLocale under block text is the last of the eleven identical bindings.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = BlockTextType.class)
    public JAXBElement<TargetLocaleType> createBlockTextTypeTargetLocale(TargetLocaleType inValue) {
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, ((Class) TargetLocale.class), BlockTextType.class, ((TargetLocale) inValue));
    }

    /**
     * _LastPageLabel under block text binds to BuiltInKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageLabel", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeLastPageLabel(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeLastPageLabel_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * sup under block text wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sup", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSup(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSup_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * _Created under block text binds to BuiltInDateKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Created", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeCreated(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeCreated_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    /**
     * _DateTime under block text binds to BuiltInDateKey.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_DateTime", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeDateTime(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeDateTime_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    /**
     * sub under block text wraps InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sub", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSub(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSub_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * graphic closes the block-text declarations and binds to InlineGraphic.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "graphic", scope = BlockTextType.class)
    public JAXBElement<InlineGraphicType> createBlockTextTypeGraphic(InlineGraphicType inValue) {
        // Unlike its neighbours, this one pairs the raw constructor with a raw Class cast; the
        // element built is the same.
        return new JAXBElement(_InlineTextTypeGraphic_QNAME, ((Class) InlineGraphic.class), BlockTextType.class, ((InlineGraphic) inValue));
    }

}
