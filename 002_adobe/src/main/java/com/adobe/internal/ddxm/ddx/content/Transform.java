package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.TransformType;

/**
 * This class is used to process the &lt;Transform&gt; element.
 */
public class Transform extends TransformType {

	/**
	 * Registers this transform with the context before preparing.
	 * @see com.adobe.internal.ddxm.model.AbstractPreparable#prepare(com.adobe.internal.ddxm.ddx.Context)
	 */
	public void prepare(Context theParentContext) {
		// The transform is registered with the parent context before the superclass prepare runs,
		// so it is visible during that preparation.
		theParentContext.setTransform(this);
		super.prepare(theParentContext);
	}

}
