package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Validation settings for PDF/A compliance.
 * 
 * <p>
 * Java class for PDFAValidationType complex type.
 * 
 * @see com.adobe.internal.ddxm.ddx.Node
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFAValidationType")
public class PDFAValidationType extends Node {
	/**
	 * Each attribute stays null when absent; the getters fill in defaults without writing them
	 * back.
	 */
	@XmlAttribute
	protected String compliance;
	@XmlAttribute
	protected String resultLevel;
	@XmlAttribute
	protected Boolean ignoreUnusedResources;
	@XmlAttribute
	protected Boolean allowCertificationSignatures;

	/**
	 * Gets the value of the compliance property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompliance() {
		// Defaults match PDFAProfileType for compliance and resultLevel.
		if (compliance == null) {
			return "PDF/A-1b";
		} else {
			return compliance;
		}
	}

	/**
	 * Sets the value of the compliance property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompliance(String value) {
		this.compliance = value;
	}

	public boolean isSetCompliance() {
		return (this.compliance != null);
	}

	/**
	 * Gets the value of the resultLevel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResultLevel() {
		if (resultLevel == null) {
			return "PassFail";
		} else {
			return resultLevel;
		}
	}

	/**
	 * Sets the value of the resultLevel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResultLevel(String value) {
		this.resultLevel = value;
	}

	public boolean isSetResultLevel() {
		return (this.resultLevel != null);
	}

	/**
	 * Gets the value of the ignoreUnusedResources property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isIgnoreUnusedResources() {
		// The default is true, so leaving the attribute out turns this on; call
		// unsetIgnoreUnusedResources to return to the default after a set.
		if (ignoreUnusedResources == null) {
			return true;
		} else {
			return ignoreUnusedResources;
		}
	}

	/**
	 * Sets the value of the ignoreUnusedResources property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIgnoreUnusedResources(boolean value) {
		this.ignoreUnusedResources = value;
	}

	public boolean isSetIgnoreUnusedResources() {
		return (this.ignoreUnusedResources != null);
	}

	public void unsetIgnoreUnusedResources() {
		this.ignoreUnusedResources = null;
	}

	/**
	 * Gets the value of the allowCertificationSignatures property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isAllowCertificationSignatures() {
		// Also true by default; only an explicit false turns it off.
		if (allowCertificationSignatures == null) {
			return true;
		} else {
			return allowCertificationSignatures;
		}
	}

	/**
	 * Sets the value of the allowCertificationSignatures property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAllowCertificationSignatures(boolean value) {
		// Boxed into the field, so isSet is then true even if the value equals the default.
		this.allowCertificationSignatures = value;
	}

	public boolean isSetAllowCertificationSignatures() {
		return (this.allowCertificationSignatures != null);
	}

	public void unsetAllowCertificationSignatures() {
		this.allowCertificationSignatures = null;
	}

}
