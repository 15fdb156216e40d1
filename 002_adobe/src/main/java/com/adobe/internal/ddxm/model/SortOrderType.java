package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldSort;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SortOrderType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortOrderType", propOrder = { "field" })
public class SortOrderType extends Node {

	// The elements are unmarshalled as FieldSort, although the list is declared as FieldSortType.
	// Document order is preserved, and it decides the sort priority.
	@XmlElement(name = "Field", type = FieldSort.class)
	protected List<FieldSortType> field;
	@XmlAttribute
	protected String styleReference;

	/**
	 * Gets the value of the field property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the field property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getField().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FieldSort }
	 * 
	 * 
	 */
	public List<FieldSortType> getField() {
		if (field == null) {
			field = new ArrayList<FieldSortType>();
		}
		return this.field;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetField() {
		// This returns false for both null and an empty list.
		return ((this.field != null) && (!this.field.isEmpty()));
	}

	// Lists taken earlier from getField become detached after this call.
	public void unsetField() {
		this.field = null;
	}

	/**
	 * Gets the value of the styleReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStyleReference() {
		return styleReference;
	}

	/**
	 * Sets the value of the styleReference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStyleReference(String value) {
		this.styleReference = value;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetStyleReference() {
		return (this.styleReference != null);
	}

}
