package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.customcode.win32.registry.SimpleRegistryManagerPlus;

/**
 * <p>
 * Checks to see if services are in the system and let the installer continue.
 */

public class WindowsServiceCheckAction extends CustomCodeAction {
	
	/**
	 * Sets $SERVICES_OK$ to "false" if any required service has no DisplayName in the registry;
	 * other installer types always get "true".
	 */
	public void install(InstallerProxy ip) {
		
		String willContinue = "true";
		
		String keyPath = null;
		String valueName = null;
		Object val = null;
		
		
		SimpleRegistryManagerPlus mgrPlus = new SimpleRegistryManagerPlus(ip);
		
		String installerType = (String) ip.getVariable("$INSTALLER_TYPE$");
		
		// getVariable may return null, so an unset $INSTALLER_TYPE$ throws here.
		if (installerType.equals("0"))
		{
			//CF services
			
			keyPath = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\ColdFusion 8 Application Server";
			valueName = "DisplayName";
			
			val = mgrPlus.getRegistryKeyValue(keyPath, valueName);
			
			if (val == null || val.equals(""))
			{
				willContinue = "false";
			}
		}
		else if (installerType.equals("3"))
		{
			//MX Services
			
			// 1. Check for JRun Admin Server 
			
			keyPath = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\Macromedia JRun Admin Server";
			valueName = "DisplayName";
			
			val = mgrPlus.getRegistryKeyValue(keyPath, valueName);
			
			// Each check can only clear willContinue, so the result is true only if both services
			// are present.
			if (val == null || val.equals(""))
			{
				willContinue = "false";
			}
			
			// 2. Check for JRun CFusion Server
			
			keyPath = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\Macromedia JRun CFusion Server";
			valueName = "DisplayName";
			
			val = mgrPlus.getRegistryKeyValue(keyPath, valueName);
			
			if (val == null || val.equals(""))
			{
				willContinue = "false";
			}
		}
		
		ip.setVariable("$SERVICES_OK$", willContinue);
		
	}

	public void uninstall(UninstallerProxy ip) {}

	/**
	 * This string is shown above the progress bar so we can tell the user what
	 * we're doing.
	 * 
	 * @return The installation status message
	 */
	public String getInstallStatusMessage() {
		return null;
	}

	/**
	 * This string is shown above the progress bar so we can tell the user what
	 * we're doing.
	 * 
	 * @return The uninstallation status message
	 */
	public String getUninstallStatusMessage() {
		return null;
	}

}
