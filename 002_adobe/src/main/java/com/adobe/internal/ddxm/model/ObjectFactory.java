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

/*
 * Holds the qualified-name constants for the DDX namespace elements and the
 * factory methods that create the model types.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every constant uses the same DDX namespace URI, so an element matches only when both the URI
     * and the local part agree exactly. The prefix in each constant name, such as PDFGroupType or
     * DatePatternType, records which model type the element belongs to. Several local names are
     * shared across groups, for example PageLabel and _PageLabel, or Title and _Title, so the
     * prefix rather than the local part tells the constants apart.
     */
    private final static QName _PDFGroupTypePageRotation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageRotation");
    private final static QName _PDFGroupTypeNoComments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoComments");
    private final static QName _PDFGroupTypeNoLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoLinks");
    private final static QName _PDFGroupTypeTrimBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TrimBox");
    private final static QName _PDFGroupTypeLinks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Links");
    private final static QName _PDFGroupTypeTableOfContents_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContents");
    private final static QName _PDFGroupTypeNoXFA_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoXFA");
    private final static QName _PDFGroupTypeNoHeaders_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoHeaders");
    private final static QName _PDFGroupTypeNoForms_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoForms");
    private final static QName _PDFGroupTypePageContent_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageContent");
    /**
     * PageLabel here is distinct from _PageLabel under InlineTextType. The first names a grouping
     * element, and the second names an inline text field.
     */
    private final static QName _PDFGroupTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PageLabel");
    private final static QName _PDFGroupTypeNoBookmarks_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBookmarks");
    private final static QName _PDFGroupTypeNoPageLabels_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoPageLabels");
    private final static QName _PDFGroupTypeWatermark_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Watermark");
    private final static QName _PDFGroupTypePDF_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDF");
    private final static QName _PDFGroupTypeArtBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ArtBox");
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
     * Portfolio and Package are both valid under the style profile group. Each has a matching No*
     * element, NoPortfolio and NoPackage, listed under PDFResultType.
     */
    private final static QName _StyleProfileTypePortfolio_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Portfolio");
    private final static QName _StyleProfileTypePackage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Package");
    private final static QName _StyleProfileTypeDatePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DatePattern");
    /**
     * The date pattern parts come in related pairs whose local names differ only by a suffix.
     * Examples are Hour and Hour01, Minute and Minute00, DayNumber and DayNumber01, and
     * MonthNumber and MonthNumber01. Each pair is two separate elements, so dropping a suffix
     * changes which element is matched.
     */
    private final static QName _DatePatternTypeHour01_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Hour01");
    private final static QName _DatePatternTypeShortTimeZone_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ShortTimeZone");
    private final static QName _DatePatternTypeUTCOffset_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "UTCOffset");
    private final static QName _DatePatternTypeMonthName_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "MonthName");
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
    private final static QName _PortfolioTypeNavigator_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Navigator");
    private final static QName _PortfolioTypeDisplayOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DisplayOrder");
    private final static QName _PortfolioTypeColorScheme_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ColorScheme");
    private final static QName _PortfolioTypeSortOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "SortOrder");
    private final static QName _PortfolioTypeSchema_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Schema");
    private final static QName _PortfolioTypeWelcomePage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "WelcomePage");
    /**
     * Many PDFResultType names are paired with a negative form in this file, such as Package and
     * NoPackage or PackageFiles and NoPackageFiles. Both members of a pair are separate elements
     * in the same namespace.
     */
    private final static QName _PDFResultTypeJavaScript_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "JavaScript");
    private final static QName _PDFResultTypeMetadata_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Metadata");
    private final static QName _PDFResultTypeFileSize_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FileSize");
    private final static QName _PDFResultTypePackageFiles_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PackageFiles");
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
    private final static QName _PDFResultTypeDDXProcessorSetting_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DDXProcessorSetting");
    private final static QName _PDFResultTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Author");
    private final static QName _HeaderFooterTypeLeft_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Left");
    private final static QName _HeaderFooterTypeCenter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Center");
    private final static QName _HeaderFooterTypeRight_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Right");
    private final static QName _TableOfContentsTypeTableOfContentsEntryPattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsEntryPattern");
    private final static QName _TableOfContentsTypeTableOfContentsPagePattern_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContentsPagePattern");
    /**
     * The InlineTextType names mix three forms, and the local parts must be kept exactly as
     * written. Names with a leading underscore, such as _Title or _PageNumber, are different
     * elements from the same words without it; for example, _Title here is distinct from Title
     * under PDFResultType. Lowercase names such as span, i, b, sup, sub, leader and graphic are
     * separate elements from any capitalised form, because XML names are case-sensitive.
     */
    private final static QName _InlineTextTypeSourceTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceTitle");
    private final static QName _InlineTextTypeSpan_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "span");
    private final static QName _InlineTextTypeBookmarkTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkTitle");
    private final static QName _InlineTextTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Title");
    private final static QName _InlineTextTypeString_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "String");
    private final static QName _InlineTextTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageLabel");
    private final static QName _InlineTextTypeBookmarkPageCitation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkPageCitation");
    private final static QName _InlineTextTypeSourceAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceAuthor");
    private final static QName _InlineTextTypeI_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "i");
    private final static QName _InlineTextTypeModified_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Modified");
    private final static QName _InlineTextTypePageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageNumber");
    private final static QName _InlineTextTypeB_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "b");
    private final static QName _InlineTextTypeSourceSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceSubject");
    private final static QName _InlineTextTypeBatesNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BatesNumber");
    private final static QName _InlineTextTypeLastPageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageNumber");
    private final static QName _InlineTextTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Subject");
    private final static QName _InlineTextTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Author");
    private final static QName _InlineTextTypeLeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "leader");
    private final static QName _InlineTextTypeLastPageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageLabel");
    private final static QName _InlineTextTypeSup_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "sup");
    private final static QName _InlineTextTypeCreated_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Created");
    private final static QName _InlineTextTypeDateTime_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_DateTime");
    private final static QName _InlineTextTypeGraphic_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "graphic");
    private final static QName _InlineTextTypeSub_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "sub");
    /**
     * LinkAlias and XFAData belong to the PDF source type. They sit in the same namespace as the
     * PDFGroupType elements, so only the local part distinguishes them.
     */
    private final static QName _PDFSourceTypeLinkAlias_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "LinkAlias");
    private final static QName _PDFSourceTypeXFAData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "XFAData");
    /**
     * File, Description and FieldData are the children of the package files type. This Description
     * is a separate name from the nested FolderType.Description class created below, even though
     * the local part is the same.
     */
    private final static QName _PackageFilesTypeFile_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "File");
    private final static QName _PackageFilesTypeDescription_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Description");
    private final static QName _PackageFilesTypeFieldData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FieldData");

    public PDFGroupType createPDFGroupType() {
        return new PDFGroup();
    }

    public MetadataResultType createMetadataResultType() {
        return new MetadataResult();
    }

    public NoPackageType createNoPackageType() {
        return new NoPackage();
    }

    /**
     * This is the one method that builds the nested model class directly rather than a ddx
     * subclass. FolderType.Description instances therefore have no ddx-specific behaviour.
     */
    public FolderType.Description createFolderTypeDescription() {
        return new FolderType.Description();
    }

    public NoJavaScriptsType createNoJavaScriptsType() {
        return new NoJavaScripts();
    }

    public PageSizeType createPageSizeType() {
        return new PageSize();
    }

    public PDFGenerationSettingsType createPDFGenerationSettingsType() {
        return new PDFGenerationSettings();
    }

    public PackageFilesType createPackageFilesType() {
        return new PackageFiles();
    }

    public NoFormsType createNoFormsType() {
        return new NoForms();
    }

    public NoWatermarksType createNoWatermarksType() {
        return new NoWatermarks();
    }

    public NavigatorSourceType createNavigatorSourceType() {
        return new NavigatorSource();
    }

    public FileAttachmentsResultType createFileAttachmentsResultType() {
        return new FileAttachmentsResult();
    }

    public MetadataSourceType createMetadataSourceType() {
        return new MetadataSource();
    }

    public DatePatternType createDatePatternType() {
        return new DatePattern();
    }

    /**
     * The nested Description is created by its own method above. Replacing Folder here does not
     * change how its Description children are built.
     */
    public FolderType createFolderType() {
        return new Folder();
    }

    public PDFResultType createPDFResultType() {
        return new PDFResult();
    }

    public BatesNumberType createBatesNumberType() {
        return new BatesNumber();
    }

    public PDFAProfileType createPDFAProfileType() {
        return new PDFAProfile();
    }

    public BuiltInDateKeyType createBuiltInDateKeyType() {
        return new BuiltInDateKey();
    }

    public PageRotationType createPageRotationType() {
        return new PageRotation();
    }

    public XDPResultType createXDPResultType() {
        return new XDPResult();
    }

    /**
     * The created class name does not follow the pattern used by the other methods.
     * TableOfContentsEntryPatternType is built as TOCEntryPattern, so renaming either class means
     * updating this pairing by hand.
     */
    public TableOfContentsEntryPatternType createTableOfContentsEntryPatternType() {
        return new TOCEntryPattern();
    }

    public AttachmentAppearanceType createAttachmentAppearanceType() {
        return new AttachmentAppearance();
    }

    public XDPSourceType createXDPSourceType() {
        return new XDPSource();
    }

    public PDFAValidationType createPDFAValidationType() {
        return new PDFAValidation();
    }

    public BlankPageType createBlankPageType() {
        return new BlankPage();
    }

    public NoThumbnailsType createNoThumbnailsType() {
        return new NoThumbnails();
    }

}
