package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.model.FieldDataType;

/**
 * This class encapsulates and validates a Data field in JAXB
 */
public class FieldData extends FieldDataType
{
    /**
     * 
     * @return The value of the field
     */
    public String getFieldDataValue()
    {
        // The field value is the element's text content.
        return this.getContent();
    }
    
    @Override
	public String toString()
    {
        // The name and value are always printed, including null; prefix only when it is set.
        String fieldStr = new String("{FieldData" + " : " + "name=\"" + this.getName() + "\"");
        fieldStr = fieldStr.concat(" value=\"" + this.getContent() + "\"");
        if (this.isSetPrefix())
        {
            fieldStr = fieldStr.concat(" prefix=\"" + this.getPrefix() + "\"");
        }
        return  fieldStr.concat("}");
    }
}
