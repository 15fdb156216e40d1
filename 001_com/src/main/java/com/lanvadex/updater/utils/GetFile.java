/*
 * Takes the path in installer variable GETFILE_FILE_PATH, resolves the variable references in it,
 * and stores its last name segment in GETFILE_FILE_NAME.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class GetFile extends CustomCodeAction
{

    private String filePath;

    public GetFile()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        filePath = (String)proxy.getVariable("GETFILE_FILE_PATH");
        filePath = proxy.substitute(filePath);
        java.io.File file = new File(filePath);
        // getName returns the part after the last separator. For example, "/opt/app/lib/x.jar"
        // gives "x.jar". File drops a trailing separator, so "/opt/app/" gives "app".
        String fileName = file.getName();
        proxy.setVariable("GETFILE_FILE_NAME", fileName);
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
