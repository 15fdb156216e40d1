/*
 * Represents a JavaScript element. prepare adds an ImportJavaScript task for this element to the
 * parent node's post-blueprint task list. getDocument resolves the source through the collateral
 * manager and caches the handle for later calls.
 */
package com.adobe.internal.ddxm.ddx.javascript;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.JavaScriptType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.javascript.ImportJavaScript;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;

import java.io.IOException;

public class JavaScript extends JavaScriptType {
	private InputStreamHandle doc = null;
	
	public JavaScript() {
		super();
	}
	
	public String toString() {
		return "{JavaScript}";
	}
	
	public void prepare(Context context) {
		super.prepare(context);
		
		Task javaScriptTask = new ImportJavaScript(this);
		
		Node parentNode = getParent();
		parentNode.getPostBluePrintTasks().add(javaScriptTask);
	}
	
	public InputStreamHandle getDocument() 
			throws CollateralNotFoundException, IOException {
		//fetch the handle once and keep it
		if (null == this.doc) {
			// A null handle is not cached, so a later call repeats the lookup.
			this.doc = 
				getDdx().getCollateralManager().getInputStreamHandle(getSource());
		}
		return this.doc;
	}
}
