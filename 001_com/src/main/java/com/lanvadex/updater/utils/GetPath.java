/*
 * Takes the path in installer variable GETPATH_FILE_PATH, resolves the variable references in it,
 * and stores its parent directory in GETPATH_PARENT_DIRECTORY.
 */
package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class GetPath extends CustomCodeAction
{

    private String filePath;

    public GetPath()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        filePath = (String)proxy.getVariable("GETPATH_FILE_PATH");
        filePath = proxy.substitute(filePath);
        java.io.File file = new File(filePath);
        // For example, "/opt/app/lib/x.jar" gives "/opt/app/lib". A bare name such as "x.jar" has
        // no parent, so getParent returns null and null is stored.
        String parent = file.getParent();
        proxy.setVariable("GETPATH_PARENT_DIRECTORY", parent);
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
