package com.adobe.internal.ddxm.model;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.attachments.NoFileAttachments;
import com.adobe.internal.ddxm.ddx.content.BatesNumber;
import com.adobe.internal.ddxm.ddx.content.BuiltInDateKey;
import com.adobe.internal.ddxm.ddx.content.BuiltInKey;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.InlineGraphic;
import com.adobe.internal.ddxm.ddx.content.InlineText;
import com.adobe.internal.ddxm.ddx.content.NoBackgrounds;
import com.adobe.internal.ddxm.ddx.content.NoFooters;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.StringText;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.javascript.NoJavaScripts;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.ddx.packages.FieldData;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * JAXB element factory for the DDX model. The declared element classes are the concrete
 * ddx implementations of the model types, so the values are cast to them.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _PDFGroupTypeNoJavaScripts_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoJavaScripts");
    private static final QName _PDFGroupTypeTargetLocale_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "TargetLocale");
    private static final QName _PDFGroupTypeTransform_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Transform");
    private static final QName _PDFGroupTypeBleedBox_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BleedBox");
    private static final QName _PDFGroupTypeFooter_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Footer");
    private static final QName _PDFGroupTypeNoBackgrounds_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoBackgrounds");
    private static final QName _PDFGroupTypeBackground_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Background");
    private static final QName _PDFGroupTypeFilenameEncoding_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FilenameEncoding");
    private static final QName _PDFGroupTypeNoFooters_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFooters");
    private static final QName _PDFGroupTypeNoFileAttachments_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "NoFileAttachments");
    /**
     * "Space" is used below in BlockTextType scope even though the constant is named for
     * DatePatternType. The QName has no scope of its own; the scope is the third argument of the
     * JAXBElement constructor.
     */
    private static final QName _DatePatternTypeSpace_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Space");
    private static final QName _PDFResultTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "Author");
    /**
     * The leading underscore is part of the XML local name, so "_SourceTitle" and "SourceTitle"
     * would be different elements. The same holds for every underscore-prefixed name in this
     * block.
     */
    private static final QName _InlineTextTypeSourceTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceTitle");
    /**
     * These inline formatting names ("span", "i", "b", "leader", "sup") are lower case, unlike the
     * other DDX names. XML names are case-sensitive, so keep them as they are.
     */
    private static final QName _InlineTextTypeSpan_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "span");
    private static final QName _InlineTextTypeBookmarkTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkTitle");
    private static final QName _InlineTextTypeTitle_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Title");
    private static final QName _InlineTextTypeString_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "String");
    private static final QName _InlineTextTypePageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageLabel");
    private static final QName _InlineTextTypeBookmarkPageCitation_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_BookmarkPageCitation");
    private static final QName _InlineTextTypeSourceAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceAuthor");
    private static final QName _InlineTextTypeI_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "i");
    private static final QName _InlineTextTypeModified_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Modified");
    private static final QName _InlineTextTypePageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_PageNumber");
    private static final QName _InlineTextTypeB_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "b");
    private static final QName _InlineTextTypeSourceSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_SourceSubject");
    private static final QName _InlineTextTypeBatesNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "BatesNumber");
    private static final QName _InlineTextTypeLastPageNumber_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageNumber");
    private static final QName _InlineTextTypeSubject_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Subject");
    private static final QName _InlineTextTypeAuthor_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_Author");
    private static final QName _InlineTextTypeLeader_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "leader");
    private static final QName _InlineTextTypeLastPageLabel_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "_LastPageLabel");
    private static final QName _InlineTextTypeSup_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "sup");
    /**
     * FieldData is declared only in PackageFilesType scope in this factory.
     */
    private static final QName _PackageFilesTypeFieldData_QNAME = new QName("http://ns.adobe.com/DDX/1.0/", "FieldData");

    /**
     * All factory methods follow one pattern. The declared type is the concrete ddx class rather
     * than the model interface named in the signature. The raw (Class) cast is needed because the
     * JAXBElement<T> constructor takes a Class<T>, and the ddx class literal is not a Class of the
     * model type. The value cast then narrows the argument to that ddx class. A model value that
     * is not an instance of that class makes the call throw ClassCastException. A null argument
     * passes the cast unchanged and becomes the element's value.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoJavaScripts", scope = PackageFilesType.class)
    public JAXBElement<NoJavaScriptsType> createPackageFilesTypeNoJavaScripts(NoJavaScriptsType inValue) {
        // The third argument, PackageFilesType.class, is the scope. It must match the scope in the
        // annotation above so JAXB treats this as the local NoJavaScripts element of
        // PackageFilesType.
        return new JAXBElement<NoJavaScriptsType>(_PDFGroupTypeNoJavaScripts_QNAME, ((Class) NoJavaScripts.class), PackageFilesType.class, ((NoJavaScripts) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = PackageFilesType.class)
    public JAXBElement<TargetLocaleType> createPackageFilesTypeTargetLocale(TargetLocaleType inValue) {
        // TargetLocale is also declared in BlockTextType scope further down with the same QName.
        // The two declarations differ only in scope, so changing one does not change the other.
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, ((Class) TargetLocale.class), PackageFilesType.class, ((TargetLocale) inValue));
    }

    /**
     * The element name is BleedBox, but the value type is PrepressMarginsType, built as
     * PrepressMargins. The element name and the Java type are independent here.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BleedBox", scope = PackageFilesType.class)
    public JAXBElement<PrepressMarginsType> createPackageFilesTypeBleedBox(PrepressMarginsType inValue) {
        // The QName constant is named for PDFGroupType but is used here in PackageFilesType scope.
        // Only its namespace and local name matter.
        return new JAXBElement<PrepressMarginsType>(_PDFGroupTypeBleedBox_QNAME, ((Class) PrepressMargins.class), PackageFilesType.class, ((PrepressMargins) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Transform", scope = PackageFilesType.class)
    public JAXBElement<TransformType> createPackageFilesTypeTransform(TransformType inValue) {
        return new JAXBElement<TransformType>(_PDFGroupTypeTransform_QNAME, ((Class) Transform.class), PackageFilesType.class, ((Transform) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Footer", scope = PackageFilesType.class)
    public JAXBElement<HeaderFooterType> createPackageFilesTypeFooter(HeaderFooterType inValue) {
        // Footer values are built as the ddx HeaderFooter class, so any HeaderFooterType passed in
        // must be a HeaderFooter instance.
        return new JAXBElement<HeaderFooterType>(_PDFGroupTypeFooter_QNAME, ((Class) HeaderFooter.class), PackageFilesType.class, ((HeaderFooter) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoBackgrounds", scope = PackageFilesType.class)
    public JAXBElement<NoBackgroundsType> createPackageFilesTypeNoBackgrounds(NoBackgroundsType inValue) {
        return new JAXBElement<NoBackgroundsType>(_PDFGroupTypeNoBackgrounds_QNAME, ((Class) NoBackgrounds.class), PackageFilesType.class, ((NoBackgrounds) inValue));
    }

    /**
     * This uses the QName for "Author", with no underscore. The "_Author" element in BlockTextType
     * scope is a different element with a different value type.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Author", scope = PackageFilesType.class)
    public JAXBElement<AuthorType> createPackageFilesTypeAuthor(AuthorType inValue) {
        return new JAXBElement<AuthorType>(_PDFResultTypeAuthor_QNAME, ((Class) Author.class), PackageFilesType.class, ((Author) inValue));
    }

    /**
     * Background values use the model type WatermarkType and the ddx class WatermarkOrBackground.
     * The same concrete class evidently serves both watermark and background content.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Background", scope = PackageFilesType.class)
    public JAXBElement<WatermarkType> createPackageFilesTypeBackground(WatermarkType inValue) {
        return new JAXBElement<WatermarkType>(_PDFGroupTypeBackground_QNAME, ((Class) WatermarkOrBackground.class), PackageFilesType.class, ((WatermarkOrBackground) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FieldData", scope = PackageFilesType.class)
    public JAXBElement<FieldDataType> createPackageFilesTypeFieldData(FieldDataType inValue) {
        return new JAXBElement<FieldDataType>(_PackageFilesTypeFieldData_QNAME, ((Class) FieldData.class), PackageFilesType.class, ((FieldData) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "FilenameEncoding", scope = PackageFilesType.class)
    public JAXBElement<FilenameEncodingType> createPackageFilesTypeFilenameEncoding(FilenameEncodingType inValue) {
        return new JAXBElement<FilenameEncodingType>(_PDFGroupTypeFilenameEncoding_QNAME, ((Class) FilenameEncoding.class), PackageFilesType.class, ((FilenameEncoding) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFooters", scope = PackageFilesType.class)
    public JAXBElement<NoFootersType> createPackageFilesTypeNoFooters(NoFootersType inValue) {
        return new JAXBElement<NoFootersType>(_PDFGroupTypeNoFooters_QNAME, ((Class) NoFooters.class), PackageFilesType.class, ((NoFooters) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "NoFileAttachments", scope = PackageFilesType.class)
    public JAXBElement<NoFileAttachmentsType> createPackageFilesTypeNoFileAttachments(NoFileAttachmentsType inValue) {
        return new JAXBElement<NoFileAttachmentsType>(_PDFGroupTypeNoFileAttachments_QNAME, ((Class) NoFileAttachments.class), PackageFilesType.class, ((NoFileAttachments) inValue));
    }

    /**
     * The BlockTextType declarations map built-in keys such as _SourceTitle, _Title, _PageLabel
     * and _Author to BuiltInKey. Date keys such as _Modified map to BuiltInDateKey. Inline markup
     * (span, i, b, sup, leader, Space) maps to InlineText. Passing a value of the wrong kind fails
     * at the cast, not when the XML is written.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceTitle", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * A span holds an InlineTextType, the same model type as i, b, sup and leader. Only the QName
     * tells these elements apart once they are built.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "span", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSpan(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSpan_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkTitle", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeBookmarkTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeBookmarkTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Title", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeTitle(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeTitle_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * "String" is a DDX element name and has nothing to do with java.lang.String. Its value is
     * built as the ddx StringText class.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "String", scope = BlockTextType.class)
    public JAXBElement<StringTextType> createBlockTextTypeString(StringTextType inValue) {
        return new JAXBElement<StringTextType>(_InlineTextTypeString_QNAME, ((Class) StringText.class), BlockTextType.class, ((StringText) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageLabel", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypePageLabel(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypePageLabel_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_BookmarkPageCitation", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeBookmarkPageCitation(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeBookmarkPageCitation_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceAuthor", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceAuthor(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceAuthor_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "i", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeI(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeI_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_PageNumber", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypePageNumber(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypePageNumber_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * _Modified takes a BuiltInDateKeyType, unlike the plain BuiltInKeyType of the neighbouring
     * keys. A BuiltInKey instance cast to BuiltInDateKey here would throw ClassCastException.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Modified", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeModified(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeModified_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "b", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeB(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeB_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_SourceSubject", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSourceSubject(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSourceSubject_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    /**
     * The Space element's value is an InlineTextType, cast to InlineText like the formatting
     * elements, although its QName constant is shared with DatePatternType.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "Space", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSpace(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_DatePatternTypeSpace_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * BatesNumber has its own model type and ddx class rather than BuiltInKey, so it follows the
     * same pattern with a separate cast target.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "BatesNumber", scope = BlockTextType.class)
    public JAXBElement<BatesNumberType> createBlockTextTypeBatesNumber(BatesNumberType inValue) {
        return new JAXBElement<BatesNumberType>(_InlineTextTypeBatesNumber_QNAME, ((Class) BatesNumber.class), BlockTextType.class, ((BatesNumber) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageNumber", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeLastPageNumber(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeLastPageNumber_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Subject", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeSubject(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeSubject_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Author", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeAuthor(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeAuthor_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "leader", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeLeader(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeLeader_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * Same QName as the PackageFilesType TargetLocale declaration. Only the scope argument,
     * BlockTextType.class, makes this a separate declaration.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "TargetLocale", scope = BlockTextType.class)
    public JAXBElement<TargetLocaleType> createBlockTextTypeTargetLocale(TargetLocaleType inValue) {
        return new JAXBElement<TargetLocaleType>(_PDFGroupTypeTargetLocale_QNAME, ((Class) TargetLocale.class), BlockTextType.class, ((TargetLocale) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_LastPageLabel", scope = BlockTextType.class)
    public JAXBElement<BuiltInKeyType> createBlockTextTypeLastPageLabel(BuiltInKeyType inValue) {
        return new JAXBElement<BuiltInKeyType>(_InlineTextTypeLastPageLabel_QNAME, ((Class) BuiltInKey.class), BlockTextType.class, ((BuiltInKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sup", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSup(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSup_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * _Created is a date key like _Modified, so its value must be a BuiltInDateKey instance.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_Created", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeCreated(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeCreated_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "_DateTime", scope = BlockTextType.class)
    public JAXBElement<BuiltInDateKeyType> createBlockTextTypeDateTime(BuiltInDateKeyType inValue) {
        return new JAXBElement<BuiltInDateKeyType>(_InlineTextTypeDateTime_QNAME, ((Class) BuiltInDateKey.class), BlockTextType.class, ((BuiltInDateKey) inValue));
    }

    /**
     * sub is inline markup like sup and takes the same InlineTextType value.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "sub", scope = BlockTextType.class)
    public JAXBElement<InlineTextType> createBlockTextTypeSub(InlineTextType inValue) {
        return new JAXBElement<InlineTextType>(_InlineTextTypeSub_QNAME, ((Class) InlineText.class), BlockTextType.class, ((InlineText) inValue));
    }

    /**
     * graphic is the only BlockTextType child here whose value is InlineGraphicType. It is built
     * as the ddx InlineGraphic class rather than InlineText.
     */
    @XmlElementDecl(namespace = "http://ns.adobe.com/DDX/1.0/", name = "graphic", scope = BlockTextType.class)
    public JAXBElement<InlineGraphicType> createBlockTextTypeGraphic(InlineGraphicType inValue) {
        return new JAXBElement<InlineGraphicType>(_InlineTextTypeGraphic_QNAME, ((Class) InlineGraphic.class), BlockTextType.class, ((InlineGraphic) inValue));
    }

}
