/*
 * Derives an install folder from the directory the installer was launched from and stores its
 * canonical path in USER_INSTALL_DIR_1. The installer type picks the layout: type "0" climbs three
 * levels, and any other value climbs two and then enters WEB-INF/cfusion.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

/**
 *  Custom code action to set the ColdFusion install folder relative to the installer launch directory
 */

public class SetCFInstallFolderAction extends CustomCodeAction
{

	/**
	 * Keeps its previous value if getCanonicalPath throws; on the first call that value is null.
	 */
	String CFAbsPath;

	public SetCFInstallFolderAction() {}

    public void install(InstallerProxy installerProxy) {

    	String InstallerLaunchDir = installerProxy.substitute("$INSTALLER_LAUNCH_DIR$");

        String CFInstallerType = installerProxy.substitute("$CF_INSTALLER_TYPE$");

		File relative = null;

        char slash = File.separatorChar;

		try
		{
			if (CFInstallerType.equalsIgnoreCase("0"))
			{
				// Example: launched from /opt/x/a/b/c, type "0" resolves to /opt/x, and any other
				// type resolves to /opt/x/a/WEB-INF/cfusion.
				relative = new File(InstallerLaunchDir + slash + ".." + slash + ".." + slash + "..");
				CFAbsPath = relative.getCanonicalPath();
			}
			else
			{
				relative = new File(InstallerLaunchDir + slash + ".." + slash + ".." + slash + "WEB-INF" + slash +"cfusion");
				CFAbsPath = relative.getCanonicalPath();
			}
		} // try
    	catch (IOException e){e.printStackTrace();}

		installerProxy.setVariable("$USER_INSTALL_DIR_1$",CFAbsPath);

    }

    public void uninstall(UninstallerProxy UninstallerProxy) {}

    public String getInstallStatusMessage() { return null; }

    public String getUninstallStatusMessage() { return null; }
}
