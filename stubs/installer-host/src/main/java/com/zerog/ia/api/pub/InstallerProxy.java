/*
 * Stand-in for the installer framework (com.zerog.*): the proxy an action gets at install time.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.HostProxy;
import com.zerog.ia.host.Installation;

public class InstallerProxy extends HostProxy
{
    public InstallerProxy(Installation installation)
    {
        super(installation);
    }
}
