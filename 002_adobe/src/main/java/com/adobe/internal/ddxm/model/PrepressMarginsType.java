package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PrepressMarginsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrepressMarginsType")
public class PrepressMarginsType extends Node {

	@XmlAttribute
	protected String left;
	@XmlAttribute
	protected String top;
	@XmlAttribute
	protected String right;
	@XmlAttribute
	protected String bottom;
	@XmlAttribute
	protected String alternation;

	/**
	 * Gets the value of the left property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLeft() {
		// An absent margin reads as "0pt". The value is a unit-suffixed string that is returned
		// unparsed.
		if (left == null) {
			// Each of the four margins uses this same "0pt" default.
			return "0pt";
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
			return "0pt";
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
	 * Gets the value of the right property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRight() {
		if (right == null) {
			return "0pt";
		} else {
			return right;
		}
	}

	/**
	 * Sets the value of the right property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRight(String value) {
		this.right = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetRight() {
		return (this.right != null);
	}

	/**
	 * Gets the value of the bottom property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBottom() {
		if (bottom == null) {
			return "0pt";
		} else {
			return bottom;
		}
	}

	/**
	 * Sets the value of the bottom property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBottom(String value) {
		this.bottom = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetBottom() {
		return (this.bottom != null);
	}

	/**
	 * Gets the value of the alternation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlternation() {
		// When absent, alternation is "None". isSetAlternation tells the default apart from an
		// explicit "None".
		if (alternation == null) {
			return "None";
		} else {
			return alternation;
		}
	}

	/**
	 * Sets the value of the alternation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlternation(String value) {
		this.alternation = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetAlternation() {
		return (this.alternation != null);
	}

}
