/*
 * Splits the path in installer variable PATH_TO_SEPARATE, after resolving its variable references,
 * into a file name and a parent directory. It stores them in SEPARATE_FILE_NAME and SEPARATE_PATH.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class SeparatePathAndFile extends CustomCodeAction
{

    private String filePath;

    public SeparatePathAndFile()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        filePath = (String)proxy.getVariable("PATH_TO_SEPARATE");
        filePath = proxy.substitute(filePath);
        java.io.File file = new File(filePath);
        String fileName = file.getName();
        // Example: "/opt/app/x.jar" gives name "x.jar" and parent "/opt/app". A bare "x.jar" gives
        // a null parent, and null is what gets stored in SEPARATE_PATH.
        String parent = file.getParent();
        proxy.setVariable("SEPARATE_FILE_NAME", fileName);
        proxy.setVariable("SEPARATE_PATH", parent);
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
