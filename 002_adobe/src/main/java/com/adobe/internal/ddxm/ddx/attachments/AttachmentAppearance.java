package com.adobe.internal.ddxm.ddx.attachments;

import com.adobe.internal.ddxm.model.AttachmentAppearanceType;

/**
 * Indicates the explicit and complete specification of the appearance to be
 * used.
 *
 */
public class AttachmentAppearance extends AttachmentAppearanceType
{
    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#toString()
     */
    public String toString()
    {
        // Only the icon is printed, so two appearances with the same icon but other settings give
        // the same text.
        return "{AttachmentAppearance icon=" + getIcon() + "}";
    }
}
