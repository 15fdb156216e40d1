package com.lanvadex.ia.action;

import coldfusion.license.CFMXInstallSupport;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 *  Custom code action to check the silent serial number settings
 *  and store the license mode in the proper installer variables
 */

public class SerialNumberCheckAction extends CustomCodeAction {

	public void install(InstallerProxy InstallerProxy) {
		String BRANDED_INSTALLER_BUILD = InstallerProxy.substitute("$INSTALLER_BRAND$");
		// Any brand other than "Adobe", including an empty one, takes the unbranded path below.
		boolean IS_BRANDED_INSTALLER_BUILD  = BRANDED_INSTALLER_BUILD.equalsIgnoreCase("Adobe");

		String PREV_CFUPDATE_DETECTION = InstallerProxy.substitute("$PREV_CURRENT_CF_DETECTION$"); // true|false
		boolean PREV_CFUPDATE_DETECTION_BOOL = PREV_CFUPDATE_DETECTION.equalsIgnoreCase("true");

		String PREV_SERIAL_NUMBER = InstallerProxy.substitute("$SILENT_PREV_SERIAL_NUMBER$").trim();
		String SERIAL_NUMBER = InstallerProxy.substitute("$SILENT_SERIAL_NUMBER$").trim();

		boolean SU = InstallerProxy.substitute("$SILENT_UPDATER$").equalsIgnoreCase("true"); // {true,false}
		String SILENT_MODE = InstallerProxy.substitute("$SILENT_LICENSE_MODE$");

		boolean valid = true;
        String UpdaterType = "0";
		boolean is_cf8 = false; // true if the specified SERIAL_NUMBER is CF8, or false otherwise.
		boolean is_prev_cf8 = false; // true if the specified SERIAL_NUMBER is a CF8 upgrade key, or false otherwise.
		boolean is_prev_key_pair = false; // needed for an upgrade between two cf8 keys
		boolean is_enterprise_key = false; // true if the specified SERIAL_NUMBER is an CF8 Enterprise key, or false otherwise.

		// Keys shorter than four characters are not parsed, so every key flag stays false and a
		// branded full install is then rejected.
		if (SERIAL_NUMBER.length() >= 4)
		{
			CFMXInstallSupport csi = new CFMXInstallSupport(SERIAL_NUMBER);
			is_cf8 = csi.isCF8();
			is_enterprise_key = csi.isEnterprise();

			if (is_cf8 && csi.isUpgrade())
			{
				is_prev_cf8 = true;
				if(PREV_SERIAL_NUMBER.length() >= 4)
				{
					// A pair is tested only when the new key is a CF8 upgrade key and a previous
					// key of at least four characters was given.
					is_prev_key_pair = CFMXInstallSupport.isValidKeyPair(new CFMXInstallSupport(PREV_SERIAL_NUMBER), csi);
				} // if prev key length check
			} // if cf8 & upgrade key
		} // if key length check

		// The silent updater takes precedence over branding and license mode, and leaves valid
		// true.
		if(SU)
		{
			InstallerProxy.setVariable("$LICENSE_MODE$", "updater");
			InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");

			UpdaterType = "1";
		}
		else if (!IS_BRANDED_INSTALLER_BUILD)
		{
			// unbranded build: full mode with the pre-seeded serial
			InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "false");
			InstallerProxy.setVariable("$LICENSE_MODE$","full");
			InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
			InstallerProxy.setVariable("$SERIAL_NUMBER$", InstallerProxy.getVariable("$PRE_SEEDED_SERIAL$"));
		}
		else if (SILENT_MODE.equalsIgnoreCase("trial"))
		{
			InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
			InstallerProxy.setVariable("$LICENSE_MODE$","trial");
			InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
			InstallerProxy.setVariable("$SERIAL_NUMBER$","");
		}
		else if (SILENT_MODE.equalsIgnoreCase("developer"))
		{
			InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
			InstallerProxy.setVariable("$LICENSE_MODE$","developer");
			InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
			InstallerProxy.setVariable("$SERIAL_NUMBER$", "Developer");
		}
		else
		{
			// check the registered serial number to detect an upgrade, and silently upgrade the key
			valid = is_cf8 && (PREV_SERIAL_NUMBER.length() == 0 || is_prev_key_pair);

			// When a previous install was detected, a standard key is rejected here and falls back
			// to developer mode.
			if(PREV_CFUPDATE_DETECTION_BOOL)
			{
				// when a previous install was detected, only enterprise keys are accepted
				valid = valid && is_enterprise_key;
			}

			if(valid)
			{
				if(is_enterprise_key)
				{
					InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
				} // if enterprise
				else
				{
					InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "false");
				} // if standalone

				if(is_prev_key_pair)
				{
					InstallerProxy.setVariable("$LICENSE_MODE$", "upgrade");
					InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$", PREV_SERIAL_NUMBER);
				} // is_prev_key_pair
				else // assume that the specified SERIAL_NUMBER will blow away the product detected, if any
				{
					InstallerProxy.setVariable("$LICENSE_MODE$","full");
					InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
				} // is_prev_key_pair

				InstallerProxy.setVariable("$SERIAL_NUMBER$", SERIAL_NUMBER);
			} // additional upgrade checks
		} // branded installer build

		// if checks failed, jump out in developer mode
		InstallerProxy.setVariable("$UPDATER_TYPE$", UpdaterType);
		// Every failed check ends in developer mode, overriding anything set above.
		if (!valid)
		{
			// set up installer for developer mode
			InstallerProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
			InstallerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
			InstallerProxy.setVariable("$UPDATER_TYPE$", "0");
			InstallerProxy.setVariable("$LICENSE_MODE$","developer");
			InstallerProxy.setVariable("$SERIAL_NUMBER$", "Developer");
		}
	}

	public void uninstall(UninstallerProxy UninstallerProxy) {}

    public String getInstallStatusMessage() { return null; }

    public String getUninstallStatusMessage() { return null; }
}
