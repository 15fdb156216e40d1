/*
 * Sets the context flag that flattens forms, then runs the superclass prepare step.
 */
package com.adobe.internal.ddxm.ddx.forms;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoFormsType;

public class NoForms extends NoFormsType
{
	public NoForms()
	{
		super();
	}
	
	public String toString()
	{
		return "{NoForms}";
	}

	public void prepare(Context context)
	{
		context.setFlattenForms(true);
		super.prepare(context);
	}
}
