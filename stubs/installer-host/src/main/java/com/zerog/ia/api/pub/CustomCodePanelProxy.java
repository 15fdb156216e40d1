/*
 * Stand-in for the installer framework (com.zerog.*): the proxy of panels. Besides the
 * services of every proxy it hands out the wizard's GUIAccess.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.HostProxy;
import com.zerog.ia.host.Installation;

public class CustomCodePanelProxy extends HostProxy
{
    private GUIAccess guiAccess;

    public CustomCodePanelProxy(Installation installation)
    {
        super(installation);
    }

    /** The wizard that shows the panels sets itself here. */
    public void setGUIAccess(GUIAccess guiAccess)
    {
        this.guiAccess = guiAccess;
    }

    public Object getService(Class type)
    {
        if (type == GUIAccess.class)
            return guiAccess;
        return super.getService(type);
    }
}
