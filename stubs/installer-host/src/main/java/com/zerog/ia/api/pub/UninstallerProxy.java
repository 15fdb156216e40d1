/*
 * Stand-in for the installer framework (com.zerog.*): the proxy an action gets at uninstall time.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.HostProxy;
import com.zerog.ia.host.Installation;

public class UninstallerProxy extends HostProxy
{
    public UninstallerProxy(Installation installation)
    {
        super(installation);
    }
}
