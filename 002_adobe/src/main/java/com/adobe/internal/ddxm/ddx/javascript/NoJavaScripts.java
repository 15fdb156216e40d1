/*
 * Sets the context flag that strips JavaScript, then runs the superclass prepare step.
 */
package com.adobe.internal.ddxm.ddx.javascript;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoJavaScriptsType;

public class NoJavaScripts extends NoJavaScriptsType {
	public NoJavaScripts() {
		super();
	}
	
	public String toString() {
		return "{NoJavaScripts}";
	}
	
	public void prepare(Context context) {
		context.setStripJavaScripts(true);
		super.prepare(context);
	}

}
