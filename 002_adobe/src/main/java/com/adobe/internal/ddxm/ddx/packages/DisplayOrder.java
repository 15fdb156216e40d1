package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.model.DisplayOrderType;

import java.util.ArrayList;
import java.util.List;

/**
 * A display order instance that validates and stores attributes used to define 
 * default display order for fields
 */
public class DisplayOrder extends DisplayOrderType implements Cloneable
{
    /**
     * The names of the fields in display order
     */
    private List<String> displayFields = new ArrayList<String>();
    
    /**
     * Gets a list of fields children for this node.
     * 
     * @return the list of children; if no children, returns an empty list.
     */
    @Override
	public List getChildren()
    {
        return (getField());
    }

    /**
     * Sets the a fields children to the given list of children.
     * 
     * @param children the list of children for this node.
     */
    @SuppressWarnings("unchecked")
    @Override
	public void setChildren(List children)
    {
        unsetField();
        getField().addAll(children);
    }

    /**
     * Clone a Display
     * @return a cloned copy of the DDX object
     * @exception CloneNotSupportedException
     */
    @Override
	public Object clone() throws CloneNotSupportedException
    {
        DisplayOrder clone = (DisplayOrder)super.clone();
        // The clone gets its own list copy, so fields added during prepare do not reach the
        // original.
        clone.displayFields = new ArrayList<String>(this.displayFields);
        return clone;
    }
    
    /**
     * 
     * @return List holding the display fields
     */
    public List<String> getDisplayFields()
    {
        // The live list is returned; FieldDisplay.prepare adds names to it directly.
        return  displayFields;
    }

}
