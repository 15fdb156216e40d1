/*
 * Attaches XFA data import to a parent blueprint node. prepare builds an ImportXFAData task for
 * the parent's blueprint. getDocument lazily fetches the input stream handle for the source and
 * keeps it, so repeated reads reuse one handle.
 */
package com.adobe.internal.ddxm.ddx.forms;

import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.xfa.XDP;
import com.adobe.internal.ddxm.model.XFADataSourceType;
import com.adobe.internal.ddxm.task.forms.ImportXFAData;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;

import java.io.IOException;

import javax.xml.bind.annotation.XmlTransient;

public class XFADataSource extends XFADataSourceType {
	@XmlTransient
	private InputStreamHandle document = null;

	public XFADataSource() {
		super();
	}

	public void prepare(Context context) {
		super.prepare(context);
		
		// The cast requires the parent to be a BluePrintNode; any other parent throws
		// ClassCastException.
		BluePrintNode bpNode = (BluePrintNode) this.getParent();
		ImportXFAData importData = new ImportXFAData(bpNode.getBluePrint(), this);
		// XDP parents run the import after their blueprint work, while PDF sources run it before.
		// A task built for any other parent type is added to neither list.
		if (bpNode instanceof XDP) { // XDP bpNode
			bpNode.getBluePrint().getPostTasks().add(importData);
		}
		else if (bpNode instanceof PDFSource) {
			bpNode.getBluePrint().getPreTasks().add(importData);
		}
	}

	public String toString() {
		return "{XFADataSource}";
	}
	
	public InputStreamHandle getDocument() 
			throws CollateralNotFoundException, IOException {
		// fetch the handle once and keep it
		if (this.document == null) {
			// A null handle from the collateral manager is not kept, so the next call looks it up
			// again.
			this.document = 
					getDdx().getCollateralManager().getInputStreamHandle(getSource());
 		}
		return this.document;
	}
}
