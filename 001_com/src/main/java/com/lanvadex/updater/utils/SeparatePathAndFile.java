package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * Splits PATH_TO_SEPARATE into SEPARATE_FILE_NAME and SEPARATE_PATH.
 */
public class SeparatePathAndFile extends CustomCodeAction
{

    private String filePath;

    public SeparatePathAndFile()
    {
    }

    public void install(InstallerProxy installerproxy)
        throws InstallException
    {
        filePath = (String)installerproxy.getVariable("PATH_TO_SEPARATE");
        filePath = installerproxy.substitute(filePath);
        java.io.File file = new File(filePath);
        String s = file.getName();
        // For "/opt/app/lib.jar" the parts are "lib.jar" and "/opt/app"; a path without a
        // separator gives a null parent.
        String s1 = file.getParent();
        installerproxy.setVariable("SEPARATE_FILE_NAME", s);
        installerproxy.setVariable("SEPARATE_PATH", s1);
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
}
