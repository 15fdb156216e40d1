package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Performs transformations on the PDF, and then adds that PDF on another one
 * 
 * <p>
 * Java class for OverlayType complex type.
 * 
 * @see com.adobe.internal.ddxm.ddx.Node
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OverlayType", propOrder = "pdf")
public class OverlayType extends Node {
	/**
	 * Mapped from the required PDF child element; JAXB fills it with a PDFSource because of the
	 * type given here.
	 */
	@XmlElement(name = "PDF", required = true, type = PDFSource.class)
	protected PDFSource pdf;
	@XmlAttribute
	protected Boolean embedFormsAndAnnots;
	@XmlAttribute
	protected String opacity;
	@XmlAttribute
	protected String scale;
	@XmlAttribute
	protected String newX;
	@XmlAttribute
	protected String newY;
	@XmlAttribute
	protected String rotate90;

	/**
	 * Gets the value of the pdf property.
	 * 
	 * @return possible object is {@link PDFSourceType }
	 * 
	 */
	public PDFSourceType getPDF() {
		// Returns null when no PDF child was read or set; isSetPDF tells the two cases apart.
		return pdf;
	}

	/**
	 * Sets the value of the pdf property.
	 * 
	 * @param value
	 *            allowed object is {@link PDFSource }
	 * 
	 */
	public void setPDF(PDFSourceType value) {
		// The cast throws ClassCastException for any PDFSourceType that is not a PDFSource, so
		// only PDFSource instances may be passed; null passes the cast and clears the field.
		this.pdf = (PDFSource) value;
	}

	public boolean isSetPDF() {
		return (this.pdf != null);
	}

	/**
	 * Gets the value of the embedFormsAndAnnots property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isEmbedFormsAndAnnots() {
		// An absent attribute reads as false, so callers cannot tell absent from an explicit false
		// without isSetEmbedFormsAndAnnots.
		if (embedFormsAndAnnots == null) {
			return false;
		} else {
			return embedFormsAndAnnots;
		}
	}

	/**
	 * Sets the value of the embedFormsAndAnnots property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setEmbedFormsAndAnnots(boolean value) {
		// Autoboxed, so after any call the attribute counts as set, even when the value equals the
		// default.
		this.embedFormsAndAnnots = value;
	}

	public boolean isSetEmbedFormsAndAnnots() {
		return (this.embedFormsAndAnnots != null);
	}

	/**
	 * Restores the absent state, so the getter falls back to false and the attribute is left out
	 * when written.
	 */
	public void unsetEmbedFormsAndAnnots() {
		this.embedFormsAndAnnots = null;
	}

	/**
	 * Gets the value of the opacity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOpacity() {
		// The defaults here and below exist only in the getters; the fields stay null, so isSet
		// reports whether the document carried the attribute.
		if (opacity == null) {
			// Kept as text with its percent sign; nothing here parses or range-checks it.
			return "100%";
		} else {
			return opacity;
		}
	}

	/**
	 * Sets the value of the opacity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOpacity(String value) {
		// Passing null unsets the attribute, which makes the getter return "100%" again.
		this.opacity = value;
	}

	public boolean isSetOpacity() {
		return (this.opacity != null);
	}

	/**
	 * Gets the value of the scale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getScale() {
		if (scale == null) {
			// The default is text as well, so any numeric check is left to whatever reads the
			// value.
			return "1.0";
		} else {
			return scale;
		}
	}

	/**
	 * Sets the value of the scale property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setScale(String value) {
		this.scale = value;
	}

	public boolean isSetScale() {
		return (this.scale != null);
	}

	/**
	 * Gets the value of the newX property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNewX() {
		if (newX == null) {
			// Offsets keep their unit suffix, so "0pt" and a bare number are different strings to
			// this class.
			return "0pt";
		} else {
			return newX;
		}
	}

	/**
	 * Sets the value of the newX property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNewX(String value) {
		this.newX = value;
	}

	public boolean isSetNewX() {
		return (this.newX != null);
	}

	/**
	 * Gets the value of the newY property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNewY() {
		if (newY == null) {
			return "0pt";
		} else {
			return newY;
		}
	}

	/**
	 * Sets the value of the newY property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNewY(String value) {
		this.newY = value;
	}

	public boolean isSetNewY() {
		return (this.newY != null);
	}

	/**
	 * Gets the value of the rotate90 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRotate90() {
		if (rotate90 == null) {
			// Stored as free text, so values that are not multiples of 90 are not rejected here.
			return "0";
		} else {
			return rotate90;
		}
	}

	/**
	 * Sets the value of the rotate90 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRotate90(String value) {
		this.rotate90 = value;
	}

	public boolean isSetRotate90() {
		return (this.rotate90 != null);
	}

}
