package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PermissionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermissionsType", propOrder = { "masterPassword" })
public class PermissionsType extends Node {

	// The master password is the only child element. The permission flags are attributes, each
	// with a default that applies when absent.
	@XmlElement(name = "MasterPassword", required = true)
	protected String masterPassword;
	@XmlAttribute
	protected String print;
	@XmlAttribute
	protected String edit;
	@XmlAttribute
	protected String copy;
	@XmlAttribute
	protected String screenReading;

	/**
	 * Gets the value of the masterPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMasterPassword() {
		return masterPassword;
	}

	/**
	 * Sets the value of the masterPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMasterPassword(String value) {
		this.masterPassword = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetMasterPassword() {
		return (this.masterPassword != null);
	}

	/**
	 * Gets the value of the print property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrint() {
		// An absent print attribute reads as "HighResolution". isSetPrint separates this default
		// from an explicit value.
		if (print == null) {
			return "HighResolution";
		} else {
			return print;
		}
	}

	/**
	 * Sets the value of the print property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrint(String value) {
		this.print = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetPrint() {
		return (this.print != null);
	}

	/**
	 * Gets the value of the edit property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEdit() {
		// The default is "NotExtract", not an unrestricted value.
		if (edit == null) {
			return "NotExtract";
		} else {
			return edit;
		}
	}

	/**
	 * Sets the value of the edit property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEdit(String value) {
		this.edit = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetEdit() {
		return (this.edit != null);
	}

	/**
	 * Gets the value of the copy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCopy() {
		// An absent attribute reads as "Yes". An explicit value, even an empty string, is returned
		// as is.
		if (copy == null) {
			return "Yes";
		} else {
			return copy;
		}
	}

	/**
	 * Sets the value of the copy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCopy(String value) {
		this.copy = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetCopy() {
		return (this.copy != null);
	}

	/**
	 * Gets the value of the screenReading property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getScreenReading() {
		// The default is "Yes", the same as for copy.
		if (screenReading == null) {
			return "Yes";
		} else {
			return screenReading;
		}
	}

	/**
	 * Sets the value of the screenReading property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setScreenReading(String value) {
		this.screenReading = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetScreenReading() {
		return (this.screenReading != null);
	}

}
