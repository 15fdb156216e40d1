/*
 * Replaces the installer's chosen feature set with the value of installer variable
 * MODIFY_FEATURE_SET. It does this through the InstallerResources service obtained from the proxy.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.UninstallerProxy;

public class ModifyFeatureSet extends CustomCodeAction
{

    public ModifyFeatureSet()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        // The service is looked up on every call, before the variable is checked.
        InstallerResources resources = (InstallerResources)proxy.getService(InstallerResources.class);
        
        String chosenInstallBundles = (String)proxy.getVariable("MODIFY_FEATURE_SET");
        // A null or empty variable leaves the current selection as it is. Any other value is
        // passed on unchanged, without substitute being applied.
        if(chosenInstallBundles != null && !chosenInstallBundles.equals(""))
        {
        	resources.setChosenInstallBundles(chosenInstallBundles);
        }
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
