package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.security.OpenPassword;
import com.adobe.internal.ddxm.ddx.security.Perms;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PasswordEncryptionProfileType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PasswordEncryptionProfileType", propOrder = { "openPasswordOrPermissions" })
public class PasswordEncryptionProfileType extends Node {

	// Unmarshalling keeps document order. The element name picks the type: OpenPassword or Perms.
	// Both can appear, in any order and any number of times.
	@XmlElements({ @XmlElement(name = "OpenPassword", type = OpenPassword.class), @XmlElement(name = "Permissions", type = Perms.class) })
	protected List<Node> openPasswordOrPermissions;
	@XmlAttribute(required = true)
	protected String name;
	@XmlAttribute
	protected String encryptionLevel;
	@XmlAttribute
	protected String compatibilityLevel;

	/**
	 * Gets the value of the openPasswordOrPermissions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the openPasswordOrPermissions property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOpenPasswordOrPermissions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OpenPassword } {@link Perms }
	 * 
	 * 
	 */
	public List<Node> getOpenPasswordOrPermissions() {
		// The list is created lazily. A caller that only reads still allocates an empty list, so
		// afterwards the field is non-null while isSet stays false.
		if (openPasswordOrPermissions == null) {
			openPasswordOrPermissions = new ArrayList<Node>();
		}
		return this.openPasswordOrPermissions;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetOpenPasswordOrPermissions() {
		// Null and empty both report unset, so an emptied list looks the same as one that was
		// never present.
		return ((this.openPasswordOrPermissions != null) && (!this.openPasswordOrPermissions
				.isEmpty()));
	}

	// Dropping the reference discards the list. A list obtained earlier from the getter is left
	// detached, and further edits to it have no effect here.
	public void unsetOpenPasswordOrPermissions() {
		this.openPasswordOrPermissions = null;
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

	/**
	 * Gets the value of the encryptionLevel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEncryptionLevel() {
		// A null field reads as "All", but isSetEncryptionLevel still returns false. Use isSet to
		// tell an explicit value from the default.
		if (encryptionLevel == null) {
			return "All";
		} else {
			return encryptionLevel;
		}
	}

	/**
	 * Sets the value of the encryptionLevel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEncryptionLevel(String value) {
		this.encryptionLevel = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetEncryptionLevel() {
		return (this.encryptionLevel != null);
	}

	/**
	 * Gets the value of the compatibilityLevel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompatibilityLevel() {
		// Missing yields "Acrobat5". The setter can pass null to restore this default.
		if (compatibilityLevel == null) {
			return "Acrobat5";
		} else {
			return compatibilityLevel;
		}
	}

	/**
	 * Sets the value of the compatibilityLevel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompatibilityLevel(String value) {
		this.compatibilityLevel = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetCompatibilityLevel() {
		return (this.compatibilityLevel != null);
	}

}
