/*
 * Stand-in for the installer framework (com.zerog.*): the proxy of panels (minimal: the common code of consoles and panels names it).
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.HostProxy;
import com.zerog.ia.host.Installation;

public class CustomCodePanelProxy extends HostProxy
{
    public CustomCodePanelProxy(Installation installation)
    {
        super(installation);
    }
}
