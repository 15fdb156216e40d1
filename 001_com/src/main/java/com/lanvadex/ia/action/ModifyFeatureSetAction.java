/*
 * Picks exactly one install bundle from the INSTALLER_TYPE variable and hands it to the
 * installer's InstallerResources service during install, while uninstall does nothing and both
 * status messages are empty strings.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Looks at the INSTALLER_TYPE variable, and decides whether to install the
 * J2EE, JRun or ColdFusion bundles.
 */
public class ModifyFeatureSetAction extends CustomCodeAction
{
    public void install(InstallerProxy installerProxy)
	throws InstallException
    {
        // The service is fetched before any branch because every path, including an unset
        // variable, ends by choosing one bundle.
        InstallerResources resources = (InstallerResources)installerProxy.getService(com.zerog.ia.api.pub.InstallerResources.class);
        String installerType = (String)installerProxy.getVariable("INSTALLER_TYPE");
        if (installerType != null)
        {
            // "1" and "2" share the first bundle and "3" picks the second. Any other string, such
            // as "0" or "", falls to the third bundle, which an unset variable also gets.
            if (installerType.equals("1") || installerType.equals("2"))
            {
                resources.setChosenInstallBundles("J2EE");
            }
            else if (installerType.equals("3"))
            {
                resources.setChosenInstallBundles("JRun");
            }
            else
            {
                resources.setChosenInstallBundles("ColdFusion");
            }
        }
        else
        {
            resources.setChosenInstallBundles("ColdFusion");
        }        
    }

    public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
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
