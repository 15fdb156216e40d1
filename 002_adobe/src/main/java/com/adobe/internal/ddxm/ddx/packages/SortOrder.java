/*
 * SortOrder element whose children are its field list, kept apart from a SortField list that
 * Portfolio.createPdfPackage reads through getSortFields. A clone gets its own list holding the
 * same SortField objects, so adding to one list does not change the other.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.model.SortOrderType;
import com.adobe.internal.pdfm.packages.SortField;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class SortOrder extends SortOrderType implements Cloneable  {

	@XmlTransient
	private List<SortField> sortFields = new ArrayList<SortField>();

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
		SortOrder clone = (SortOrder) super.clone();
		clone.sortFields = new ArrayList<SortField>(sortFields);
		return clone;
	}

	public List<SortField> getSortFields() {
		return sortFields;
	}

}
