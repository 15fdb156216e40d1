package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.content.DateFormat;
import com.adobe.internal.ddxm.ddx.forms.NoForms;
import com.adobe.internal.ddxm.ddx.forms.NoXFA;
import com.adobe.internal.ddxm.ddx.javascript.JavaScript;
import com.adobe.internal.ddxm.ddx.metadata.MetadataSource;
import com.adobe.internal.ddxm.ddx.packages.ColorScheme;
import com.adobe.internal.ddxm.ddx.packages.DisplayOrder;
import com.adobe.internal.ddxm.ddx.packages.NavigatorSource;
import com.adobe.internal.ddxm.ddx.packages.NavigatorTemplate;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.packages.Schema;
import com.adobe.internal.ddxm.ddx.packages.SortOrder;
import com.adobe.internal.ddxm.ddx.pdf.FileSize;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB discovers this registry through the annotation and calls these factory methods while
 * unmarshalling DDX. Each method wraps a model value in a JAXBElement that carries its element
 * name, declared class and parent scope.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * All names share the DDX 1.0 namespace URI. A name that differs from the schema by one
     * character makes JAXB treat the element as unknown, so copy these literals exactly.
     */
    private final static QName _PDFGroupTypeTableOfContents_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TableOfContents");
    private final static QName _PDFGroupTypeNoXFA_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoXFA");
    /**
     * This name is shared by every scope that declares a "PDF" element; createPortfolioTypePDF
     * reuses it. The name identifies the element, and the scope argument tells JAXB which parent
     * it belongs to.
     */
    private final static QName _PDFGroupTypePDF_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "PDF");
    /**
     * This name is reused for the Portfolio "Header" element, which wraps a NavigatorTemplate
     * rather than a PDF group child.
     */
    private final static QName _PDFGroupTypeHeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Header");
    /**
     * This name is reused for the Portfolio "TargetLocale" element.
     */
    private final static QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");

    /**
     * These names cover the children of a date pattern. Every one of them maps to the same
     * DateFormat class, so only the element name tells the parts apart when marshalling.
     */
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

    /**
     * These names cover the children of a Portfolio element.
     */
    private final static QName _PortfolioTypeNavigator_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Navigator");
    private final static QName _PortfolioTypeDisplayOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "DisplayOrder");
    private final static QName _PortfolioTypeColorScheme_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "ColorScheme");
    private final static QName _PortfolioTypeSortOrder_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "SortOrder");
    private final static QName _PortfolioTypeSchema_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Schema");
    private final static QName _PortfolioTypeWelcomePage_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "WelcomePage");

    /**
     * These names cover the children of a PDF result element.
     */
    private final static QName _PDFResultTypeJavaScript_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "JavaScript");
    private final static QName _PDFResultTypeMetadata_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Metadata");


    /**
     * The scope limits this declaration to UTCOffset elements directly inside DatePatternType. The
     * same local name under another parent does not resolve here.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "UTCOffset", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeUTCOffset(DateFormatType value) {
        // The declared class is the concrete DateFormat, but the generic type is DateFormatType.
        // The raw (Class) cast is needed because Class<DateFormat> is not assignable to
        // Class<DateFormatType>. The value cast fails with ClassCastException for any
        // DateFormatType that is not a DateFormat. A null value passes the cast and yields an
        // element with no value.
        return new JAXBElement<DateFormatType>(_DatePatternTypeUTCOffset_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * The pattern described for UTCOffset applies here. The scope, class and cast are the same,
     * and only the element name differs.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthName(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSpace(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeSpace_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Minute", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMinute(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMinute_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayNumber", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayNumber(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayNumber_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour24", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour24(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeHour24_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TimeZone", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeTimeZone(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeTimeZone_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * Minute00 is a separate element from Minute. The two must keep distinct names so that
     * marshalling writes back the element that was read.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Minute00", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMinute00(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMinute00_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Era", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeEra(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeEra_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortDayName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortDayName(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortDayName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthNumber", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthNumber(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthNumber_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Year", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeYear(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeYear_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * DayNumber01 is a separate element from DayNumber, as Minute00 is from Minute.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayNumber01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayNumber01(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayNumber01_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Hour", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeHour(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeHour_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DayName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeDayName(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeDayName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "AmPm", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeAmPm(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeAmPm_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortYear", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortYear(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortYear_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * MonthNumber01 is a separate element from MonthNumber.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "MonthNumber01", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeMonthNumber01(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeMonthNumber01_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ShortMonthName", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeShortMonthName(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeShortMonthName_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Second", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSecond(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeSecond_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * Second00 is a separate element from Second.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Second00", scope = DatePatternType.class)
    public JAXBElement<DateFormatType> createDatePatternTypeSecond00(DateFormatType value) {
        return new JAXBElement<DateFormatType>(_DatePatternTypeSecond00_QNAME, (Class) DateFormat.class, DatePatternType.class, (DateFormat) value);
    }

    /**
     * The Portfolio declarations below are scoped to PortfolioType. Each casts its value to the
     * concrete ddx.packages class, so a value of another implementation of the type fails with
     * ClassCastException.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Navigator", scope = PortfolioType.class)
    public JAXBElement<NavigatorSourceType> createPortfolioTypeNavigator(NavigatorSourceType value) {
        return new JAXBElement<NavigatorSourceType>(_PortfolioTypeNavigator_QNAME, (Class) NavigatorSource.class, PortfolioType.class, (NavigatorSource) value);
    }

    /**
     * This method builds the PDF element inside a Portfolio from the name constant shared with
     * other scopes. Here the value must be a PDFSource.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDF", scope = PortfolioType.class)
    public JAXBElement<PDFSourceType> createPortfolioTypePDF(PDFSourceType value) {
        return new JAXBElement<PDFSourceType>(_PDFGroupTypePDF_QNAME, (Class) PDFSource.class, PortfolioType.class, (PDFSource) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "DisplayOrder", scope = PortfolioType.class)
    public JAXBElement<DisplayOrderType> createPortfolioTypeDisplayOrder(DisplayOrderType value) {
        return new JAXBElement<DisplayOrderType>(_PortfolioTypeDisplayOrder_QNAME, (Class) DisplayOrder.class, PortfolioType.class, (DisplayOrder) value);
    }

    /**
     * Header and WelcomePage both map to NavigatorTemplate. They differ only by element name, so
     * the names must stay distinct.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Header", scope = PortfolioType.class)
    public JAXBElement<NavigatorTemplateType> createPortfolioTypeHeader(NavigatorTemplateType value) {
        return new JAXBElement<NavigatorTemplateType>(_PDFGroupTypeHeader_QNAME, (Class) NavigatorTemplate.class, PortfolioType.class, (NavigatorTemplate) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "ColorScheme", scope = PortfolioType.class)
    public JAXBElement<ColorSchemeType> createPortfolioTypeColorScheme(ColorSchemeType value) {
        return new JAXBElement<ColorSchemeType>(_PortfolioTypeColorScheme_QNAME, (Class) ColorScheme.class, PortfolioType.class, (ColorScheme) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "SortOrder", scope = PortfolioType.class)
    public JAXBElement<SortOrderType> createPortfolioTypeSortOrder(SortOrderType value) {
        return new JAXBElement<SortOrderType>(_PortfolioTypeSortOrder_QNAME, (Class) SortOrder.class, PortfolioType.class, (SortOrder) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Schema", scope = PortfolioType.class)
    public JAXBElement<SchemaType> createPortfolioTypeSchema(SchemaType value) {
        return new JAXBElement<SchemaType>(_PortfolioTypeSchema_QNAME, (Class) Schema.class, PortfolioType.class, (Schema) value);
    }

    /**
     * This element has the same value class as Header, and only the QName separates the two.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "WelcomePage", scope = PortfolioType.class)
    public JAXBElement<NavigatorTemplateType> createPortfolioTypeWelcomePage(NavigatorTemplateType value) {
        return new JAXBElement<NavigatorTemplateType>(_PortfolioTypeWelcomePage_QNAME, (Class) NavigatorTemplate.class, PortfolioType.class, (NavigatorTemplate) value);
    }

    /**
     * The value must be a TargetLocale instance for the cast to succeed.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PortfolioType.class)
    public JAXBElement<TargetLocaleType> createPortfolioTypeTargetLocale(TargetLocaleType value) {
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, (Class) TargetLocale.class, PortfolioType.class, (TargetLocale) value);
    }

    /**
     * The declarations below are scoped to PDFResultType and cover the children allowed directly
     * under a PDF result.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "JavaScript", scope = PDFResultType.class)
    public JAXBElement<JavaScriptType> createPDFResultTypeJavaScript(JavaScriptType value) {
        return new JAXBElement<JavaScriptType>(_PDFResultTypeJavaScript_QNAME, (Class) JavaScript.class, PDFResultType.class, (JavaScript) value);
    }

    /**
     * The value is cast to MetadataSource, so only that concrete class is accepted here.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Metadata", scope = PDFResultType.class)
    public JAXBElement<MetadataSourceType> createPDFResultTypeMetadata(MetadataSourceType value) {
        return new JAXBElement<MetadataSourceType>(_PDFResultTypeMetadata_QNAME, (Class) MetadataSource.class, PDFResultType.class, (MetadataSource) value);
    }

    /**
     * This method reuses the TableOfContents name under the PDF result scope, and the value must
     * be a TableOfContents.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TableOfContents", scope = PDFResultType.class)
    public JAXBElement<TableOfContentsType> createPDFResultTypeTableOfContents(TableOfContentsType value) {
        return new JAXBElement<TableOfContentsType>(_PDFGroupTypeTableOfContents_QNAME, (Class) TableOfContents.class, PDFResultType.class, (TableOfContents) value);
    }

    /**
     * The NoXFA name is reused here, and the value must be a NoXFA instance.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoXFA", scope = PDFResultType.class)
    public JAXBElement<NoXFAType> createPDFResultTypeNoXFA(NoXFAType value) {
        return new JAXBElement<NoXFAType>(_PDFGroupTypeNoXFA_QNAME, (Class) NoXFA.class, PDFResultType.class, (NoXFA) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoForms", scope = PDFResultType.class)
    public JAXBElement<NoFormsType> createPDFResultTypeNoForms(NoFormsType value) {
        return new JAXBElement<NoFormsType>(_PDFGroupTypeNoForms_QNAME, (Class) NoForms.class, PDFResultType.class, (NoForms) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FileSize", scope = PDFResultType.class)
    public JAXBElement<FileSizeType> createPDFResultTypeFileSize(FileSizeType value) {
        return new JAXBElement<FileSizeType>(_PDFResultTypeFileSize_QNAME, (Class) FileSize.class, PDFResultType.class, (FileSize) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PackageFiles", scope = PDFResultType.class)
    public JAXBElement<PackageFilesType> createPDFResultTypePackageFiles(PackageFilesType value) {
        return new JAXBElement<PackageFilesType>(_PDFResultTypePackageFiles_QNAME, (Class) PackageFiles.class, PDFResultType.class, (PackageFiles) value);
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Comments", scope = PDFResultType.class)
    public JAXBElement<CommentsType> createPDFResultTypeComments(CommentsType value) {
        return new JAXBElement<CommentsType>(_PDFGroupTypeComments_QNAME, (Class) Comments.class, PDFResultType.class, (Comments) value);
    }

    /**
     * A PDFGroup can appear directly in a result. The value must be the concrete PDFGroup class.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "PDFGroup", scope = PDFResultType.class)
    public JAXBElement<PDFGroupType> createPDFResultTypePDFGroup(PDFGroupType value) {
        return new JAXBElement<PDFGroupType>(_PDFGroupTypePDFGroup_QNAME, (Class) PDFGroup.class, PDFResultType.class, (PDFGroup) value);
    }

}
