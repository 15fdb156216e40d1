/*
 * Applies one processor setting to the shared context during prepare. A non-blank trimmed value is
 * stored under the setting's name, and a blank or absent value removes that name.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.model.DDXProcessorSettingType;

/**
 * Process the DDXProcessorSetting node.
 * <b>Overview:</b><br>
 * A DDXProcessorSetting node sets or removes a processor setting in the context.
 */

public class DDXProcessorSetting extends DDXProcessorSettingType
{

	@Override
	public void prepare(final Context context)
	{
		super.prepare(context);
		String v = "";
		if(isSetContent())
			v = getContent(); 
		if (v != null)
			v = v.trim();
		// Text content wins, and the value attribute is used only when content is absent or blank;
		// for example, content "  " with value " x " stores "x".
		if ((v == null || v.length() == 0) && isSetValue())
			v = this.getValue();	
		if ( v != null)
			v = v.trim();
		if (v == null || v.length() == 0)
			context.getProcessorSettings().remove(this.getName());
		else
			context.getProcessorSettings().put( this.getName(),  v);
	}
    public String toString()
    {
        return "{DDXProcessorSetting name=" + this.getName() + " value="
         + (this.isSetValue() ? this.getValue() :  this.getContent()) + "}";
    }
	
}
