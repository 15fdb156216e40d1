package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Settings used to generate PDFs.
 * 
 * <p>
 * Java class for PDFGenerationSettingsType complex type.
 * 
 * @see com.adobe.internal.ddxm.ddx.Node
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFGenerationSettingsType")
public class PDFGenerationSettingsType extends Node {
	/**
	 * Both attributes default to "Standard" only in the getters; the fields stay null until set.
	 */
	@XmlAttribute
	protected String conversionSettings;
	@XmlAttribute
	protected String fileTypeSettings;

	/**
	 * Gets the value of the conversionSettings property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConversionSettings() {
		// isSetConversionSettings tells an absent attribute apart from an explicit "Standard".
		if (conversionSettings == null) {
			return "Standard";
		} else {
			return conversionSettings;
		}
	}

	/**
	 * Sets the value of the conversionSettings property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setConversionSettings(String value) {
		this.conversionSettings = value;
	}

	public boolean isSetConversionSettings() {
		return (this.conversionSettings != null);
	}

	/**
	 * Gets the value of the fileTypeSettings property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFileTypeSettings() {
		// Independent of conversionSettings; setting one does not affect the other's default.
		if (fileTypeSettings == null) {
			return "Standard";
		} else {
			return fileTypeSettings;
		}
	}

	/**
	 * Sets the value of the fileTypeSettings property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFileTypeSettings(String value) {
		this.fileTypeSettings = value;
	}

	public boolean isSetFileTypeSettings() {
		return (this.fileTypeSettings != null);
	}

}
