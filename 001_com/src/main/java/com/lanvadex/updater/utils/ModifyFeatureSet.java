package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Replaces the chosen install feature bundles with the value of MODIFY_FEATURE_SET when it is set
 * and non-empty.
 */
public class ModifyFeatureSet extends CustomCodeAction
{

    /**
     * Turns a missing class into NoClassDefFoundError so callers need not handle a checked
     * exception.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public ModifyFeatureSet()
    {
    }

    public void install(InstallerProxy installerproxy)
        throws InstallException
    {
        // The InstallerResources class is looked up once and cached in installerResourcesClass.
        InstallerResources installerresources = (InstallerResources)installerproxy.getService(com.lanvadex.updater.utils.ModifyFeatureSet.installerResourcesClass != null ? com.lanvadex.updater.utils.ModifyFeatureSet.installerResourcesClass : (com.lanvadex.updater.utils.ModifyFeatureSet.installerResourcesClass = classForName("com.zerog.ia.api.pub.InstallerResources")));
        
        String chosenInstallBundles = (String)installerproxy.getVariable("MODIFY_FEATURE_SET");
        // Null or empty leaves the current feature selection unchanged.
        if(chosenInstallBundles != null && !chosenInstallBundles.equals(""))
        {
        	installerresources.setChosenInstallBundles(chosenInstallBundles);
        }
    }

    public void uninstall(UninstallerProxy uninstallerproxy)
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

    static Class installerResourcesClass;
}
