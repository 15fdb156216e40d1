package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class UpdaterWebRootExtrapolaterAction extends CustomCodeAction {

	String CFIDEWebRoot = "$USER_MAGIC_FOLDER_1_1$";
	String WebRoot = "$UPDATER_REGISTRY_WEBROOT$";
	
	public UpdaterWebRootExtrapolaterAction() {

	}

	/**
	 * Install - Sets the web root to the parent of the CFIDE web root.
	 */
	public void install(InstallerProxy ip) {
		// getVariable returns null for an unset variable, which leaves tmpStr null for the
		// check below.
		Object cfideWebRootValue = ip.getVariable(CFIDEWebRoot);
		String tmpStr = cfideWebRootValue == null ? null : ip.substitute(cfideWebRootValue.toString());
		IASys.out.println("TmpStr: "+ tmpStr);

		if (tmpStr != null && !tmpStr.equals(""))
		{
			File file = new File(tmpStr);
			// Takes the parent of the CFIDE web root; for example C:\Inetpub\wwwroot\CFIDE gives
			// C:\Inetpub\wwwroot.
			ip.setVariable(WebRoot, file.getParent());
		}		
		
		
	}

	/**
	 * Uninstall - Nothing to do.
	 *
	 * @param up
	 */
	public void uninstall(UninstallerProxy up) {
	
	}

	/**
	 * Install Status Message.
	 */
	public String getInstallStatusMessage() {
		
		return null;
	}

	/**
	 * Uninstall Status Message.
	 */
	public String getUninstallStatusMessage() {
		
		return null;
	}

}
