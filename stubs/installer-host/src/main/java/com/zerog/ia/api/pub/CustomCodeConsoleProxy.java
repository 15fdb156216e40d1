/*
 * Stand-in for the installer framework (com.zerog.*): the proxy of console screens.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.HostProxy;
import com.zerog.ia.host.Installation;

public class CustomCodeConsoleProxy extends HostProxy
{
    public CustomCodeConsoleProxy(Installation installation)
    {
        super(installation);
    }
}
