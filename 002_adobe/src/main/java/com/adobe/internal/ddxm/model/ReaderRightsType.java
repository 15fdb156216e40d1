package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for ReaderRightsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReaderRightsType", propOrder = { "content" })
public class ReaderRightsType extends Node {

	// The element's text content maps here. Only attributes sit beside it, with no child elements.
	@XmlValue
	protected String content;
	// The credential alias is required in the schema, but null is still possible when the object
	// is built without validation.
	@XmlAttribute(required = true)
	protected String credentialAlias;
	// Each right is a boxed Boolean, so the three states stay distinct: true, false, and absent
	// (null). The is* getters fold absent into false, so use isSet* to tell an explicit false from
	// a missing attribute.
	@XmlAttribute
	protected Boolean formFillIn;
	@XmlAttribute
	protected Boolean formDataImportExport;
	@XmlAttribute
	protected Boolean submitStandalone;
	@XmlAttribute
	protected Boolean onlineForms;
	@XmlAttribute
	protected Boolean dynamicFormFields;
	@XmlAttribute
	protected Boolean dynamicFormPages;
	@XmlAttribute
	protected Boolean barcodeDecoding;
	@XmlAttribute
	protected Boolean digitalSignatures;
	@XmlAttribute
	protected Boolean comments;
	@XmlAttribute
	protected Boolean onlineComments;
	@XmlAttribute
	protected Boolean embeddedFiles;
	@XmlAttribute
	protected String mode;

	/**
	 * Gets the value of the content property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContent(String value) {
		this.content = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetContent() {
		return (this.content != null);
	}

	/**
	 * Gets the value of the credentialAlias property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCredentialAlias() {
		return credentialAlias;
	}

	/**
	 * Sets the value of the credentialAlias property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCredentialAlias(String value) {
		this.credentialAlias = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetCredentialAlias() {
		return (this.credentialAlias != null);
	}

	/**
	 * Gets the value of the formFillIn property.
	 * 
	 */
	public boolean isFormFillIn() {
		// Null unboxes to false here instead of raising a NullPointerException.
		if (formFillIn == null) {
			return false;
		} else {
			return formFillIn;
		}
	}

	/**
	 * Sets the value of the formFillIn property.
	 * 
	 */
	public void setFormFillIn(boolean value) {
		// The primitive parameter autoboxes, so the setter can never store null. Only
		// unsetFormFillIn returns the field to the absent state.
		this.formFillIn = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetFormFillIn() {
		return (this.formFillIn != null);
	}

	// Once unset, the attribute is left out when marshalling, while the getter still reports
	// false.
	public void unsetFormFillIn() {
		this.formFillIn = null;
	}

	/**
	 * Gets the value of the formDataImportExport property.
	 * 
	 */
	public boolean isFormDataImportExport() {
		if (formDataImportExport == null) {
			return false;
		} else {
			return formDataImportExport;
		}
	}

	/**
	 * Sets the value of the formDataImportExport property.
	 * 
	 */
	public void setFormDataImportExport(boolean value) {
		this.formDataImportExport = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetFormDataImportExport() {
		return (this.formDataImportExport != null);
	}

	public void unsetFormDataImportExport() {
		this.formDataImportExport = null;
	}

	/**
	 * Gets the value of the submitStandalone property.
	 * 
	 */
	public boolean isSubmitStandalone() {
		if (submitStandalone == null) {
			return false;
		} else {
			return submitStandalone;
		}
	}

	/**
	 * Sets the value of the submitStandalone property.
	 * 
	 */
	public void setSubmitStandalone(boolean value) {
		this.submitStandalone = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetSubmitStandalone() {
		return (this.submitStandalone != null);
	}

	public void unsetSubmitStandalone() {
		this.submitStandalone = null;
	}

	/**
	 * Gets the value of the onlineForms property.
	 * 
	 */
	public boolean isOnlineForms() {
		if (onlineForms == null) {
			return false;
		} else {
			return onlineForms;
		}
	}

	/**
	 * Sets the value of the onlineForms property.
	 * 
	 */
	public void setOnlineForms(boolean value) {
		this.onlineForms = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetOnlineForms() {
		return (this.onlineForms != null);
	}

	public void unsetOnlineForms() {
		this.onlineForms = null;
	}

	/**
	 * Gets the value of the dynamicFormFields property.
	 * 
	 */
	public boolean isDynamicFormFields() {
		if (dynamicFormFields == null) {
			return false;
		} else {
			return dynamicFormFields;
		}
	}

	/**
	 * Sets the value of the dynamicFormFields property.
	 * 
	 */
	public void setDynamicFormFields(boolean value) {
		this.dynamicFormFields = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetDynamicFormFields() {
		return (this.dynamicFormFields != null);
	}

	public void unsetDynamicFormFields() {
		this.dynamicFormFields = null;
	}

	/**
	 * Gets the value of the dynamicFormPages property.
	 * 
	 */
	public boolean isDynamicFormPages() {
		if (dynamicFormPages == null) {
			return false;
		} else {
			return dynamicFormPages;
		}
	}

	/**
	 * Sets the value of the dynamicFormPages property.
	 * 
	 */
	public void setDynamicFormPages(boolean value) {
		this.dynamicFormPages = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetDynamicFormPages() {
		return (this.dynamicFormPages != null);
	}

	public void unsetDynamicFormPages() {
		this.dynamicFormPages = null;
	}

	/**
	 * Gets the value of the barcodeDecoding property.
	 * 
	 */
	public boolean isBarcodeDecoding() {
		if (barcodeDecoding == null) {
			return false;
		} else {
			return barcodeDecoding;
		}
	}

	/**
	 * Sets the value of the barcodeDecoding property.
	 * 
	 */
	public void setBarcodeDecoding(boolean value) {
		this.barcodeDecoding = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetBarcodeDecoding() {
		return (this.barcodeDecoding != null);
	}

	public void unsetBarcodeDecoding() {
		this.barcodeDecoding = null;
	}

	/**
	 * Gets the value of the digitalSignatures property.
	 * 
	 */
	public boolean isDigitalSignatures() {
		if (digitalSignatures == null) {
			return false;
		} else {
			return digitalSignatures;
		}
	}

	/**
	 * Sets the value of the digitalSignatures property.
	 * 
	 */
	public void setDigitalSignatures(boolean value) {
		this.digitalSignatures = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetDigitalSignatures() {
		return (this.digitalSignatures != null);
	}

	public void unsetDigitalSignatures() {
		this.digitalSignatures = null;
	}

	/**
	 * Gets the value of the comments property.
	 * 
	 */
	public boolean isComments() {
		if (comments == null) {
			return false;
		} else {
			return comments;
		}
	}

	/**
	 * Sets the value of the comments property.
	 * 
	 */
	public void setComments(boolean value) {
		this.comments = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetComments() {
		return (this.comments != null);
	}

	public void unsetComments() {
		this.comments = null;
	}

	/**
	 * Gets the value of the onlineComments property.
	 * 
	 */
	public boolean isOnlineComments() {
		if (onlineComments == null) {
			return false;
		} else {
			return onlineComments;
		}
	}

	/**
	 * Sets the value of the onlineComments property.
	 * 
	 */
	public void setOnlineComments(boolean value) {
		this.onlineComments = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetOnlineComments() {
		return (this.onlineComments != null);
	}

	public void unsetOnlineComments() {
		this.onlineComments = null;
	}

	/**
	 * Gets the value of the embeddedFiles property.
	 * 
	 */
	public boolean isEmbeddedFiles() {
		if (embeddedFiles == null) {
			return false;
		} else {
			return embeddedFiles;
		}
	}

	/**
	 * Sets the value of the embeddedFiles property.
	 * 
	 */
	public void setEmbeddedFiles(boolean value) {
		this.embeddedFiles = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetEmbeddedFiles() {
		return (this.embeddedFiles != null);
	}

	public void unsetEmbeddedFiles() {
		this.embeddedFiles = null;
	}

	/**
	 * Gets the value of the mode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMode() {
		// An absent mode reads as "Final".
		if (mode == null) {
			return "Final";
		} else {
			return mode;
		}
	}

	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMode(String value) {
		this.mode = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetMode() {
		return (this.mode != null);
	}

}
