/*
 * Builds a new string from three installer variables and stores it back for later actions. install
 * reads the prefix, base and suffix, resolves variable references inside each through substitute,
 * and writes the joined result to CUSTOMCODE_NEWSTRING.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class AppendString extends CustomCodeAction
{

    /**
     * These fields hold only the values from the latest install call.
     */
    private String prependString;
    private String appendString;
    private String baseString;
    private String newString;

    public AppendString()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        prependString = (String)proxy.getVariable("CUSTOMCODE_PREPENDSTRING");
        appendString = (String)proxy.getVariable("CUSTOMCODE_APPENDSTRING");
        baseString = (String)proxy.getVariable("CUSTOMCODE_BASESTRING");
        prependString = proxy.substitute(prependString);
        appendString = proxy.substitute(appendString);
        baseString = proxy.substitute(baseString);
        // The order is prefix, base, suffix. For example, prefix "lib/", base "core" and suffix
        // ".jar" give "lib/core.jar".
        newString = prependString + baseString + appendString;
        proxy.setVariable("CUSTOMCODE_NEWSTRING", newString);
    }

    public void uninstall(UninstallerProxy proxy)
        throws InstallException
    {
    }

    public String getInstallStatusMessage()
    {
        return "";
    }

    public String getUninstallStatusMessage()
    {
        return "";
    }
}
