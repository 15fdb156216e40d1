package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RichMediaSourceType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RichMediaSourceType")
public class RichMediaSourceType extends Node {

	/**
	 * The source attribute is required in the schema. The getter returns null when it was never
	 * set.
	 */
	@XmlAttribute(required = true)
	protected String source;
	@XmlAttribute
	protected BigInteger page;
	@XmlAttribute
	protected String left;
	@XmlAttribute
	protected String top;
	@XmlAttribute
	protected String width;
	@XmlAttribute
	protected String height;

	/**
	 * Gets the value of the source property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Sets the value of the source property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSource(String value) {
		this.source = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetSource() {
		return (this.source != null);
	}

	/**
	 * Gets the value of the page property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPage() {
		// A missing page reads as 1. A new BigInteger is built on each call, so compare values
		// with equals, not ==.
		if (page == null) {
			return new BigInteger("1");
		} else {
			return page;
		}
	}

	/**
	 * Sets the value of the page property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setPage(BigInteger value) {
		this.page = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetPage() {
		return (this.page != null);
	}

	/**
	 * Gets the value of the left property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLeft() {
		// The default placement is left "72pt", top "372pt", width "400pt", height "300pt". These
		// are unit-suffixed strings and are not parsed here.
		if (left == null) {
			return "72pt";
		} else {
			return left;
		}
	}

	/**
	 * Sets the value of the left property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLeft(String value) {
		this.left = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetLeft() {
		return (this.left != null);
	}

	/**
	 * Gets the value of the top property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTop() {
		if (top == null) {
			return "372pt";
		} else {
			return top;
		}
	}

	/**
	 * Sets the value of the top property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTop(String value) {
		this.top = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetTop() {
		return (this.top != null);
	}

	/**
	 * Gets the value of the width property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWidth() {
		if (width == null) {
			return "400pt";
		} else {
			return width;
		}
	}

	/**
	 * Sets the value of the width property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWidth(String value) {
		this.width = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetWidth() {
		return (this.width != null);
	}

	/**
	 * Gets the value of the height property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHeight() {
		if (height == null) {
			return "300pt";
		} else {
			return height;
		}
	}

	/**
	 * Sets the value of the height property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHeight(String value) {
		this.height = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetHeight() {
		return (this.height != null);
	}

}
