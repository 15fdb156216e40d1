/*
 * Represents a blank-page element whose art box, background, bleed box and sibling children act as
 * its context-collector children. validate runs the shared checks for conflicting, alternating and
 * single-occurrence child elements.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.model.BlankPageType;
import com.adobe.internal.ddxm.util.ValidateChildren;

import java.util.List;

public class BlankPage extends BlankPageType implements ContextCollectorNode
{
    public BlankPage()
    {

    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return "{BlankPage forceEven=" + this.isForceEven() + "}";
    }

    public void validate()
    {
        super.validate();
        ValidateChildren validKids = new ValidateChildren( this );
        // Every message from the three checks below starts with this prefix.
        String prefix = new String( "BlankPage : ");
        validKids.noConflictingElements( prefix );
        validKids.alternatingElementsOK( prefix );
        validKids.oneOccuranceElementsOK( prefix );
    }
    
    //****************************************************************************
    //** ContextCollectorNode Interface
    //****************************************************************************
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ContextCollectorNode#getChildren()
     */
    public List getChildren()
    {
        // Returns the backing list itself, so callers that edit it change this node's children
        // directly.
        return getArtBoxOrBackgroundOrBleedBox();
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ContextCollectorNode#setChildren(java.util.List)
     */
    public void setChildren(List children)
    {
        // Unset first so that setChildren replaces the children instead of appending to them.
        unsetArtBoxOrBackgroundOrBleedBox();
        getArtBoxOrBackgroundOrBleedBox().addAll(children);
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ContextedNode#getContext()
     */
    public Context getContext()
    {
        return super.getContext();
    }
}
