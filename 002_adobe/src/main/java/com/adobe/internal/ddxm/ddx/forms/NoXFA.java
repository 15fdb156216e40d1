/*
 * Sets one XFA handling flag on the context, then runs the superclass prepare step.
 */
package com.adobe.internal.ddxm.ddx.forms;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoXFAType;

public class NoXFA extends NoXFAType
{
	public NoXFA()
	{
		super();
	}
	
	public String toString()
	{
		return "{NoXFA : " + ( this.isFlatten() ? "flatten}" : "strip}");
	}

	public void prepare(Context context)
	{		
		// A true flatten flag sets the flatten option; false sets the strip option instead, so
		// exactly one of the two is set.
		if( this.isFlatten() ){
			context.setFlattenXFAForm(true);
		}
		else
			context.setStripXFA(true);			
		
		super.prepare(context);
	}
}
