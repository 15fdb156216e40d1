/*
 * Ends the installation as soon as the installer runs this action, and does nothing on uninstall.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class AbortInstallAction extends CustomCodeAction
{

    public AbortInstallAction()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        // The only work this action does is to pass -1 as the code to the installer proxy's abort
        // call.
        proxy.abortInstallation(-1);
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
