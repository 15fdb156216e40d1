package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortfolioType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortfolioType", propOrder = { "colorSchemeOrDisplayOrderOrHeader" })
public class PortfolioType extends Node {

	// Each entry keeps its element QName inside a JAXBElement, because one list holds nine element
	// kinds in document order. Callers must check getName() to tell them apart, since several may
	// share a value type.
	@XmlElementRefs({ @XmlElementRef(name = "PDF", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class), @XmlElementRef(name = "Schema", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
			@XmlElementRef(name = "SortOrder", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class), @XmlElementRef(name = "WelcomePage", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
			@XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class), @XmlElementRef(name = "ColorScheme", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
			@XmlElementRef(name = "Navigator", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
			@XmlElementRef(name = "DisplayOrder", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class), @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class) })
	protected List<JAXBElement<? extends Node>> colorSchemeOrDisplayOrderOrHeader;
	@XmlAttribute
	protected String styleReference;

	/**
	 * Gets the value of the colorSchemeOrDisplayOrderOrHeader property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the colorSchemeOrDisplayOrderOrHeader
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getColorSchemeOrDisplayOrderOrHeader().add(newItem);
	 * </pre>
	 * 
	 * 
	 */
	public List<JAXBElement<? extends Node>> getColorSchemeOrDisplayOrderOrHeader() {
		// The list is created lazily on first access, so merely reading it leaves a non-null
		// field.
		if (colorSchemeOrDisplayOrderOrHeader == null) {
			colorSchemeOrDisplayOrderOrHeader = new ArrayList<JAXBElement<? extends Node>>();
		}
		return this.colorSchemeOrDisplayOrderOrHeader;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetColorSchemeOrDisplayOrderOrHeader() {
		// An empty list reports unset, the same as null.
		return ((this.colorSchemeOrDisplayOrderOrHeader != null) && (!this.colorSchemeOrDisplayOrderOrHeader
				.isEmpty()));
	}

	// Setting the list to null drops all children. References obtained earlier no longer affect
	// this object.
	public void unsetColorSchemeOrDisplayOrderOrHeader() {
		this.colorSchemeOrDisplayOrderOrHeader = null;
	}

	/**
	 * Gets the value of the styleReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStyleReference() {
		return styleReference;
	}

	/**
	 * Sets the value of the styleReference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStyleReference(String value) {
		this.styleReference = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetStyleReference() {
		return (this.styleReference != null);
	}

}
