/*
 * Maps silent-install answers onto the variables the rest of the installer reads. Each SILENT_*
 * answer is read through substitute and, only when non-empty, turned into a true/false flag. Some
 * flags are also gated by the platform separator or by IS_SERVER_INSTALLER_ENABLED, and an empty
 * answer leaves its target variable unchanged. INSTALLER_TYPE and LICENSE_MODE are always set. The
 * method ends by setting the developer serial values and storing a JRUN_SERIALNUMBER derived from
 * the license mode and locale.
 */
package com.lanvadex.ia.action;

import com.lanvadex.ia.util.GetJRunWithCFMXSerial;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import flex.messaging.license.StandardLicense;

import java.io.File;
import java.util.ArrayList;

/**
 *  Custom code action to map the silent install settings
 *  to the proper installer variables
 */

public class SilentInstallAction extends CustomCodeAction
{

    public SilentInstallAction()
    {
    }

    public void install(InstallerProxy installerProxy)
    {
     	String SilentInstallerType = installerProxy.substitute("$SILENT_INSTALLER_TYPE$");
        String SilentInstallODBC = installerProxy.substitute("$SILENT_INSTALL_ODBC$");
        String SilentInstallVerity = installerProxy.substitute("$SILENT_INSTALL_VERITY$");
        String SilentInstallSamples = installerProxy.substitute("$SILENT_INSTALL_SAMPLES$");
        String SilentInstallDOTNET = installerProxy.substitute("$SILENT_INSTALL_JALVIVIK$");
        String SilentInstallLDS = installerProxy.substitute("$SILENT_INSTALL_LDS$");
        String SilentInstallLDSSN = installerProxy.substitute("$SILENT_LDS_SERIALNUMBER$");
        String SilentInstallSystemInit = installerProxy.substitute("$SILENT_CONFIGURE_SYSTEM_INIT$");
        String SilentLicenseMode = installerProxy.substitute("$SILENT_LICENSE_MODE$");
        String isServerInstallerEnabled = installerProxy.substitute("$IS_SERVER_INSTALLER_ENABLED$");
		// True only when IS_SERVER_INSTALLER_ENABLED is "false" in any case; while it is true, the
		// ODBC and Verity options are forced to "false".
		boolean isServerInstallerEnabled_bool = isServerInstallerEnabled.equalsIgnoreCase("false");

		// Matching ignores case, so "WAR" gives "2". "jrun" and "multi" both give "3", and an
		// empty or unknown type keeps "0".
		String InstallerType = "0"; // {0,1ear,2war,3multiserver}
        if (SilentInstallerType.equalsIgnoreCase("ear"))
        {
			InstallerType = "1";
        }
        else if (SilentInstallerType.equalsIgnoreCase("war"))
        {
			InstallerType = "2";
        }
        else if (SilentInstallerType.equalsIgnoreCase("jrun") || SilentInstallerType.equalsIgnoreCase("multi"))
        {
			InstallerType = "3";
        }

		installerProxy.setVariable("$INSTALLER_TYPE$",InstallerType);

        // if SilentInstallODBC is set
        if (SilentInstallODBC.length() > 0)
        {
            // ODBC is enabled only when three things hold: the answer is true, the separator is a
            // backslash, and the flag above is false. Any other non-empty answer records "false".
            if (SilentInstallODBC.equalsIgnoreCase("true") && File.separatorChar == '\\' && !isServerInstallerEnabled_bool)
            {
                installerProxy.setVariable("$INSTALL_ODBC$","true");
            }
            else
            {
                installerProxy.setVariable("$INSTALL_ODBC$","false");
            }
        }

        // if SilentInstallLDS is set
        if (SilentInstallLDS.length() > 0)
        {
            if (SilentInstallLDS.equalsIgnoreCase("true"))
            {
                installerProxy.setVariable("$INSTALL_LDS$","true");
                // The LDS serial is stored only when validateLicense accepts it. An empty or
                // rejected serial leaves LDS_SERIAL_NUMBER untouched and sets LDS_EXPRESS to true
                // instead.
                if (SilentInstallLDSSN.length() > 0 && validateLicense(SilentInstallLDSSN))
                {
                    installerProxy.setVariable("$LDS_EXPRESS$", "false");
                    // store the valid serial number into $LDS_SERIAL_NUMBER$
                    installerProxy.setVariable("$LDS_SERIAL_NUMBER$", SilentInstallLDSSN);
                }
                else // no valid serial number set, default to LDS Express
                {
                    installerProxy.setVariable("$LDS_EXPRESS$", "true");
                }
            }
            else
            {
                installerProxy.setVariable("$INSTALL_LDS$","false");
            }
        }

        // if SilentInstallDOTNET is set
        if (SilentInstallDOTNET.length() > 0)
        {
            if (SilentInstallDOTNET.equalsIgnoreCase("true") && File.separatorChar == '\\')
            {
                installerProxy.setVariable("$INSTALL_JALVIVIK$","true");
            }
            else
            {
                installerProxy.setVariable("$INSTALL_JALVIVIK$","false");
            }
        }

		// set the LICENSE_MODE
        if (SilentLicenseMode.length() > 0)
        {
            // Any non-empty mode is copied as given, without checking it against known modes;
            // getJRunSerial later reads this value.
            installerProxy.setVariable("$LICENSE_MODE$",SilentLicenseMode);
        }
        else
        {
            // developer mode by default
            installerProxy.setVariable("$LICENSE_MODE$","developer");
        }

        // if SilentInstallVerity is set
        if (SilentInstallVerity.length() > 0)
        {
            if (SilentInstallVerity.equalsIgnoreCase("true") && !isServerInstallerEnabled_bool)
            {
                installerProxy.setVariable("$INSTALL_VERITY$","true");
            }
            else
            {
                installerProxy.setVariable("$INSTALL_VERITY$","false");
            }
        }


        // if SilentInstallSamples is set
        if (SilentInstallSamples.length() > 0)
        {
            if (SilentInstallSamples.equalsIgnoreCase("true"))
            {
                installerProxy.setVariable("$INSTALL_SAMPLES$","true");
            }
            else
            {
                installerProxy.setVariable("$INSTALL_SAMPLES$","false");
            }
        }

        if (SilentInstallSystemInit.length() > 0)
        {
            // This option is honoured only where the separator is '/', the opposite platform test
            // to ODBC and INSTALL_JALVIVIK.
            if (SilentInstallSystemInit.equalsIgnoreCase("true") && File.separatorChar == '/') {
                Object prevVariable = installerProxy.setVariable("CONFIGURE_SYSTEM_INIT","true");
            }
            else {
                Object prevVariable = installerProxy.setVariable("CONFIGURE_SYSTEM_INIT","false");
            }
        }

        // Replaces WEB_SERVER_LIST with a new empty list, dropping any entries set earlier.
        installerProxy.setVariable("$WEB_SERVER_LIST$",new ArrayList(5)); // clear the web server list

        // These three values are set unconditionally, whatever LICENSE_MODE was chosen above.
        installerProxy.setVariable("$IS_ADVANCED_INSTALLER$","true");
		installerProxy.setVariable("$PREV_SERIAL_NUMBER$","");
		installerProxy.setVariable("$SERIAL_NUMBER$","Developer");
		// Reads the mode back from the proxy rather than from SilentLicenseMode, so an empty
		// answer yields "developer" here. The flag argument is true only when INSTALLER_LOCALE
		// equals "ja".
		String SodaSerialNumber = GetJRunWithCFMXSerial.getJRunSerial((String)installerProxy.getVariable("$LICENSE_MODE$"),installerProxy.getVariable("$INSTALLER_LOCALE$").equals("ja"));
        installerProxy.setVariable("$JRUN_SERIALNUMBER$", SodaSerialNumber);
        SodaSerialNumber = installerProxy.substitute("$JRUN_SERIALNUMBER$");

    }

	/**
	 * Builds a StandardLicense with trial set to false and returns its isValid result. In this
	 * class it is called only for a non-empty LDS serial.
	 */
	public boolean validateLicense(String inputSerialNumber)
    {
        boolean isValid = false;
        StandardLicense pl = new StandardLicense(inputSerialNumber, 0L, false); // trial == false
        isValid = pl.isValid();
        return isValid;
    } // validateLicense

    public void uninstall(UninstallerProxy UninstallerProxy) {}

    public String getInstallStatusMessage() { return null; }

    public String getUninstallStatusMessage() { return null; }
}
