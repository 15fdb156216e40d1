package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdfa.MetadataSchemaExtension;
import com.adobe.internal.ddxm.ddx.pdfa.OutputIntent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PDFAProfileType complex type.
 * 
 * @see com.adobe.internal.ddxm.ddx.Node
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFAProfileType", propOrder = {
	"outputIntent",
	"metadataSchemaExtension" })
public class PDFAProfileType extends Node {
	// Optional single child; unlike the PDF element in OverlayType it is not marked required.
	@XmlElement(name = "OutputIntent", type = OutputIntent.class)
	protected OutputIntent outputIntent;
	// JAXB creates MetadataSchemaExtension objects for these elements, so the list can hold any
	// MetadataSchemaExtensionType.
	@XmlElement(name = "MetadataSchemaExtension", type = MetadataSchemaExtension.class)
	protected List<MetadataSchemaExtensionType> metadataSchemaExtension;
	@XmlAttribute
	protected String compliance;
	@XmlAttribute
	protected String resultLevel;
	@XmlAttribute(required = true)
	protected String name;
	@XmlAttribute
	protected String signatures;
	@XmlAttribute
	protected String optionalContent;
	@XmlAttribute
	protected Boolean verify;

	/**
	 * Gets the value of the outputIntent property.
	 * 
	 * @return possible object is {@link OutputIntentType }
	 * 
	 */
	public OutputIntentType getOutputIntent() {
		return outputIntent;
	}

	/**
	 * Sets the value of the outputIntent property.
	 * 
	 * @param value
	 *            allowed object is {@link OutputIntent }
	 * 
	 */
	public void setOutputIntent(OutputIntentType value) {
		// The cast throws ClassCastException for any OutputIntentType that is not an OutputIntent;
		// null clears the field.
		this.outputIntent = (OutputIntent) value;
	}

	public boolean isSetOutputIntent() {
		return (this.outputIntent != null);
	}

	/**
	 * Gets the value of the metadataSchemaExtension property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the metadataSchemaExtension property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMetadataSchemaExtension().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MetadataSchemaExtensionType }
	 * 
	 * 
	 */
	public List<MetadataSchemaExtensionType> getMetadataSchemaExtension() {
		// The list is created on first access, so the getter never returns null, but a read alone
		// leaves an empty list behind.
		if (metadataSchemaExtension == null) {
			metadataSchemaExtension = new ArrayList<MetadataSchemaExtensionType>();
		}
		return this.metadataSchemaExtension;
	}

	public boolean isSetMetadataSchemaExtension() {
		// An empty list counts as unset, so reading the getter does not change what isSet reports.
		return ((this.metadataSchemaExtension != null) && (!this.metadataSchemaExtension
			.isEmpty()));
	}

	// Drops the list object; callers still holding the earlier live list no longer change this
	// object.
	public void unsetMetadataSchemaExtension() {
		this.metadataSchemaExtension = null;
	}

	/**
	 * Gets the value of the compliance property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompliance() {
		// Same default as PDFAValidationType, so the two types agree when the attribute is absent.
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
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		// No default: name is a required attribute, and this returns null until it has been read
		// or set.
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

	public boolean isSetName() {
		return (this.name != null);
	}

	/**
	 * Gets the value of the signatures property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSignatures() {
		if (signatures == null) {
			return "ArchiveAsNeeded";
		} else {
			return signatures;
		}
	}

	/**
	 * Sets the value of the signatures property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSignatures(String value) {
		this.signatures = value;
	}

	public boolean isSetSignatures() {
		return (this.signatures != null);
	}

	/**
	 * Gets the value of the optionalContent property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOptionalContent() {
		if (optionalContent == null) {
			return "Visible";
		} else {
			return optionalContent;
		}
	}

	/**
	 * Sets the value of the optionalContent property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOptionalContent(String value) {
		this.optionalContent = value;
	}

	public boolean isSetOptionalContent() {
		return (this.optionalContent != null);
	}

	/**
	 * Gets the value of the verify property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isVerify() {
		// The default is true, unlike embedFormsAndAnnots in OverlayType; a false value must be
		// set explicitly.
		if (verify == null) {
			return true;
		} else {
			return verify;
		}
	}

	/**
	 * Sets the value of the verify property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setVerify(boolean value) {
		// Always stores a non-null value; only unsetVerify brings back the default.
		this.verify = value;
	}

	public boolean isSetVerify() {
		return (this.verify != null);
	}

	public void unsetVerify() {
		this.verify = null;
	}

}
