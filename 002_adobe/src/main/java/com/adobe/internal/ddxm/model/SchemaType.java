package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldSchema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SchemaType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchemaType", propOrder = { "field" })
public class SchemaType extends Node {

	// The list is declared as FieldSchemaType, but JAXB builds FieldSchema instances. The added
	// elements must therefore be compatible with FieldSchema for marshalling.
	@XmlElement(name = "Field", type = FieldSchema.class)
	protected List<FieldSchemaType> field;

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
	 * {@link FieldSchema }
	 * 
	 * 
	 */
	public List<FieldSchemaType> getField() {
		// The list is created lazily, so after a read the field is non-null even while isSetField
		// returns false.
		if (field == null) {
			field = new ArrayList<FieldSchemaType>();
		}
		return this.field;
	}

	/**
	 * Gets the value of the isSet property.
	 * 
	 */
	public boolean isSetField() {
		return ((this.field != null) && (!this.field.isEmpty()));
	}

	// Unset clears the reference. An empty list and null both report unset.
	public void unsetField() {
		this.field = null;
	}

}
