/*
 * Schema element whose children are its field list, kept apart from a SchemaField list that
 * Portfolio.createPdfPackage reads through getSchemaFields. A clone gets its own list holding the
 * same SchemaField objects, so adding to one list does not change the other.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.model.SchemaType;
import com.adobe.internal.pdfm.packages.SchemaField;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class Schema extends SchemaType implements Cloneable {

	@XmlTransient
	private List<SchemaField> schemaFields = new ArrayList<SchemaField>();

	@Override
	public List getChildren() {
		return getField();
	}

	@Override
	public void setChildren(List list) {
		unsetField();
		getField().addAll(list);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Schema clone = (Schema) super.clone();
		clone.schemaFields = new ArrayList<SchemaField>(schemaFields);
		return clone;
	}

	public List<SchemaField> getSchemaFields() {
		return schemaFields;
	}

}
