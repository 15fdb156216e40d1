package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * PDF modification settings, held as a list of DDX elements.
 * 
 * <p>
 * Java class for PDFGroupType complex type.
 * 
 * @see com.adobe.internal.ddxm.ddx.Node
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFGroupType", propOrder = { "artBoxOrBackgroundOrBlankPage" })
public class PDFGroupType extends Node {
	// Each entry maps one DDX element name in this namespace to a JAXBElement, so a child's kind
	// is given by its element QName, not by the Java class of its value. A name not listed here is
	// not bound into this list.
	@XmlElementRefs({
		// The list keeps the children in document order and mixes all kinds together, so finding
		// for example the PageSize entries means filtering on getName().
		@XmlElementRef(name = "XFAConversionSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Links", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "TableOfContents", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoLinks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "FilenameEncoding", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoForms", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "FileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoThumbnails", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Bookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PDF", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoPageLabels", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PDFGroup", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoJavaScripts", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PDFGenerationSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoXFA", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoComments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Transform", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "BlankPage", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoBookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "NoFileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "Comments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
		@XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class) })
	protected List<JAXBElement<? extends Node>> artBoxOrBackgroundOrBlankPage;

	/**
	 * Gets the value of the artBoxOrBackgroundOrBlankPage property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the artBoxOrBackgroundOrBlankPage property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getArtBoxOrBackgroundOrBlankPage().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }{@code <}{@link XFAConversionSettingsType }
	 * {@code >} {@link JAXBElement }{@code <}{@link LinksType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoFootersType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoHeadersType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageUnderlayType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageSizeType }{@code >}
	 * {@link JAXBElement }{@code <}{@link TableOfContentsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageRotationType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoLinksType }{@code >}
	 * {@link JAXBElement }{@code <}{@link HeaderType }{@code >}
	 * {@link JAXBElement }{@code <}{@link FilenameEncodingType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageOverlayType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoFormsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link BleedBoxType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageContentType }{@code >}
	 * {@link JAXBElement }{@code <}{@link FileAttachmentsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoThumbnailsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link BackgroundType }{@code >}
	 * {@link JAXBElement }{@code <}{@link TargetLocaleType }{@code >}
	 * {@link JAXBElement }{@code <}{@link Node }{@code >}
	 * {@link JAXBElement }{@code <}{@link PDFSourceType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoPageLabelsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link TrimBoxType }{@code >}
	 * {@link JAXBElement }{@code <}{@link FooterType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PDFGroupType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoWatermarksType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoJavaScriptsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoBackgroundsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link ArtBoxType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PDFGenerationSettingsType }
	 * {@code >} {@link JAXBElement }{@code <}{@link PageLabelType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoXFAType }{@code >}
	 * {@link JAXBElement }{@code <}{@link WatermarkType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoCommentsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link TransformType }{@code >}
	 * {@link JAXBElement }{@code <}{@link BlankPageType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoBookmarksType }{@code >}
	 * {@link JAXBElement }{@code <}{@link NoFileAttachmentsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link CommentsType }{@code >}
	 * {@link JAXBElement }{@code <}{@link PageMarginsType }{@code >}
	 * 
	 * 
	 */
	public List<JAXBElement<? extends Node>> getArtBoxOrBackgroundOrBlankPage() {
		// Created on first access, so the getter never returns null; new entries must carry one of
		// the element names above to be written under a known name.
		if (artBoxOrBackgroundOrBlankPage == null) {
			artBoxOrBackgroundOrBlankPage = new ArrayList<JAXBElement<? extends Node>>();
		}
		return this.artBoxOrBackgroundOrBlankPage;
	}

	// An empty list counts as unset, which keeps a group whose list was only read the same as one
	// with no children.
	public boolean isSetArtBoxOrBackgroundOrBlankPage() {
		return ((this.artBoxOrBackgroundOrBlankPage != null) && (!this.artBoxOrBackgroundOrBlankPage
			.isEmpty()));
	}

	// Drops the list object; a list returned earlier stays live only for its holder and no longer
	// affects this group.
	public void unsetArtBoxOrBackgroundOrBlankPage() {
		this.artBoxOrBackgroundOrBlankPage = null;
	}

}
