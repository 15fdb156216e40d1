package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PasswordAccessProfileType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PasswordAccessProfileType", propOrder = { "password" })
public class PasswordAccessProfileType extends Node {

	// The required flag is enforced by schema validation only. Unmarshalling without a schema, or
	// calling the setter, can still leave this null.
	@XmlElement(name = "Password", required = true)
	protected String password;
	// Profile name. It is required in XML, but the object itself can still hold null.
	@XmlAttribute(required = true)
	protected String name;

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value) {
		this.password = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetPassword() {
		// This is a plain null test, so an empty string counts as set.
		return (this.password != null);
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetName() {
		return (this.name != null);
	}

}
