/*
 * Detects earlier server installations and publishes the findings as installer variables. When
 * $INSTALLER_BRAND$ matches and the server installer is not disabled, it probes fixed install
 * folders on '/' systems and registry install-data keys confirmed by marker files on Windows;
 * otherwise it reports fixed results. It then picks one previous location and migration flag,
 * preferring the MX7 result over the cf6 one, and echoes the results to the error stream on
 * Windows or when $LAX_DEBUG$ is true.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.customcode.win32.registry.SimpleRegistryManagerPlus;

import java.io.File;

public class PreviousVersionCheckAction extends CustomCodeAction
{
    public void install(InstallerProxy installerProxy)
    {
		// Every flag starts as "unknown". The '/' branch only ever sets "true", so anything not
		// found there is published as "unknown", whereas the Windows branch sets each flag to
		// "true" or "false".
		String cfexecdetected = "unknown", cf6detected = "unknown", cfmx7detected = "unknown", cf8detected = "unknown", jrun4detected = "unknown", coldfusiondetected = "unknown";
		int i = 0;
		boolean bmigrate_cf6 = false;
		boolean bmigrate_cf7 = false;
		String cf5Location = "", cf6Location = "", cfmx7Location = "", cf8Location = "", jrun4Location = "", coldfusionLocation = "";
		Object regvalstr = null;

		String server_instanceEnabled = (String)installerProxy.getVariable("$IS_SERVER_INSTALLER_ENABLED$");

		// The brand test runs first and short-circuits. When the brand matches,
		// $IS_SERVER_INSTALLER_ENABLED$ must be non-null, or equalsIgnoreCase throws before any
		// probe runs.
		if (installerProxy.substitute("$INSTALLER_BRAND$").equalsIgnoreCase("Adobe") && !(server_instanceEnabled.equalsIgnoreCase("false")))
        {
            // Probes run in a fixed order and a later match overwrites an earlier one. When both
            // MX7 jars exist, cfmx7Location ends as the /Applications folder.
            if (File.separatorChar == '/')
            {
				File pvTestFoldercf8 = new File("/opt/coldfusion8/lib/cfusion.jar");
				// A match needs the marker file to exist and not be a directory.
				if(pvTestFoldercf8 != null && pvTestFoldercf8.exists() && !pvTestFoldercf8.isDirectory())
				{
					cf8detected = "true";
					String comname = "/opt/coldfusion8";
				}
				File pvTestFoldercf8mac = new File("/Applications/ColdFusion8/lib/cfusion.jar");
				if(pvTestFoldercf8mac != null && pvTestFoldercf8mac.exists() && !pvTestFoldercf8mac.isDirectory())
				{
					cf8detected = "true";
					String comname2 = "/Applications/ColdFusion8";
				}
				File pvTestFolder = new File("/opt/coldfusionmx7/lib/cfusion.jar");
				if(pvTestFolder != null && pvTestFolder.exists() && !pvTestFolder.isDirectory())
				{
					cfmx7detected = "true";
					cfmx7Location = "/opt/coldfusionmx7";
				}
				File pvTestFoldermac = new File("/Applications/ColdFusionMX7/lib/cfusion.jar");
				if(pvTestFoldermac != null && pvTestFoldermac.exists() && !pvTestFoldermac.isDirectory())
				{
					cfmx7detected = "true";
					cfmx7Location = "/Applications/ColdFusionMX7";
				}
				pvTestFolder = new File("/opt/coldfusionmx/lib/cfusion.jar");
				pvTestFolder = new File("/opt/coldfusionmx/lib/cfusion.jar");
				if(pvTestFolder != null && pvTestFolder.exists() && !pvTestFolder.isDirectory())
				{
					cf6detected = "true";
					cf6Location = "/opt/coldfusionmx";
				}
				File cfexecfile = new File("/opt/coldfusion/bin/cfexec");
				if(cfexecfile != null && cfexecfile.exists() && !cfexecfile.isDirectory())
				{
					cfexecdetected = "true";
					String installdir = "/opt/coldfusion";
				}
				File jrun4File = new File("/opt/jrun4/lib/jrun.jar");
				if(jrun4File != null && jrun4File.exists() && !jrun4File.isDirectory())
				{
					jrun4detected = "true";
					
				}
				File jrun4FileMac = new File("/Applications/JRun4/lib/jrun.jar");
				if(jrun4FileMac != null && jrun4FileMac.exists() && !jrun4FileMac.isDirectory())
				{
					jrun4detected = "true";
					
				}
			}
            else
            {
        		// Each release on Windows is found through its CFMXRoot registry value and
        		// confirmed by lib\cfusion.jar under that folder. A missing value or a missing jar
        		// gives "false".
        		SimpleRegistryManagerPlus RegMgr = new SimpleRegistryManagerPlus(installerProxy);
					String cfmxkey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Adobe\\Install Data\\Adobe ColdFusion 8";
            		String cfmxval = "CFMXRoot";
                    String cfmxDefdir = "C:\\ColdFusion8";
					regvalstr = null;
        		regvalstr = RegMgr.getRegistryKeyValue(cfmxkey, cfmxval);
				if (regvalstr != null)
				{
					String cfFolder = (String)regvalstr;
					File cfexecfile = new File(cfFolder + "\\lib\\cfusion.jar");
					if(cfexecfile != null && cfexecfile.exists())
					{
						cf8Location = (String)regvalstr;
						cf8detected = "true";
					}
					else
					{
						cf8detected = "false";
					}
				}
				else
				{
					cf8detected = "false";
				}
				
					String cfmxkey2 = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Macromedia\\Install Data\\ColdFusion MX 7";
            		String cfmxval2 = "CFMXRoot";
                    String cfmxDefdir2 = "C:\\CFusionMX7";
					regvalstr = null;
        		regvalstr = RegMgr.getRegistryKeyValue(cfmxkey2, cfmxval2);
				// The location is preset to the default folder before the lookup, so it is
				// published even when nothing is found; only a confirmed find replaces it with the
				// registry path.
				cfmx7Location = cfmxDefdir2;
				if (regvalstr != null)
				{
					String cfFolder = (String)regvalstr;
					File cfexecfile = new File(cfFolder + "\\lib\\cfusion.jar");
					if(cfexecfile != null && cfexecfile.exists())
					{
						cfmx7Location = (String)regvalstr;
						cfmx7detected = "true";
					}
					else
					{
						cfmx7detected = "false";
					}
				}
				else
				{
					cfmx7detected = "false";
				}
				
					String cfmxkey3 = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Macromedia\\Install Data\\ColdFusion MX";
            		String cfmxval3 = "CFMXRoot";
                    String cfmxDefdir3 = "C:\\CFusionMX";
					regvalstr = null;
        		regvalstr = RegMgr.getRegistryKeyValue(cfmxkey3, cfmxval3);
				// Same presetting as for MX7: cf6Location keeps the default folder unless the jar
				// under the registry root is confirmed.
				cf6Location = cfmxDefdir3;
				if (regvalstr != null)
				{
					String cfFolder = (String)regvalstr;
					File cfexecfile = new File(cfFolder + "\\lib\\cfusion.jar");
					if(cfexecfile != null && cfexecfile.exists())
					{
						cf6Location = (String)regvalstr;
						cf6detected = "true";
					}
					else
					{
						cf6detected = "false";
					}
				}
				else
				{
					cf6detected = "false";
				}
               	String Allairekey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Allaire\\ColdFusion\\CurrentVersion";
                String AllaireRoot = "RootDirectory";
                String cfDefdir = "C:\\CFusion";
        		regvalstr = null;
        		// The oldest release is found through RootDirectory under its CurrentVersion key
        		// and confirmed by bin\cfexec.exe; no location is recorded for it.
        		regvalstr = RegMgr.getRegistryKeyValue(Allairekey, AllaireRoot );
				if (regvalstr != null)
				{
					String cfFolder = (String)regvalstr;
					File cfexecfile = new File(cfFolder + "\\bin\\cfexec.exe");
					if(cfexecfile != null && cfexecfile.exists())
					{
						cfexecdetected = "true";
					}
					else
					{
						cfexecdetected = "false";
					}
				}
				else
				{
					cfexecdetected = "false";
				}
				
				String jrun4regexp = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{AE846559-D7E1-4D4C-AF99-76E77E141330}";
				regvalstr = null;
				regvalstr = RegMgr.getRegistryKeyValue(jrun4regexp, "UninstallString");
                // Any one of three registry signs is enough: the UninstallString value under the
                // GUID key, or either of the two named Uninstall keys.
                if(regvalstr != null || RegMgr.exists("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Macromedia JRun 4") || RegMgr.exists("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Uninstall Adobe ColdFusion 8 (Multiserver)")){
					jrun4detected = "true";
				}
            	else
                {
					jrun4detected = "false";
				}
			}
 		}
		else
		{
			// Without the Adobe brand or with the server installer disabled, fixed results are
			// reported: MX7, CF8 and JRun 4 present, older versions absent, a previous ColdFusion
			// detected.
			coldfusiondetected = "true";
			cfexecdetected = "false";
			cf6detected = "false";
			cfmx7detected = "true";
			cf8detected = "true";
			jrun4detected = "true";
		}

		// This tests that at least one of the older versions was found.
		if (cfexecdetected.equals("true") || cf6detected.equals("true"))
        {
			coldfusiondetected = "true";
		}
		// Precedence of locations: a cf6 find sets the location only when MX7 was not found, and
		// an MX7 find always does. With both present, the MX7 folder is used and only
		// $MIGRATE_CF7$ is true. In the fixed-results branch, MX7 is "true" with an empty
		// cfmx7Location, so the published location is "" and $MIGRATE_CF7$ is true.
		if (cf6detected.equals("true"))
        {
				if(!cfmx7detected.equals("true")){
					coldfusionLocation = cf6Location;
					bmigrate_cf6 = true;
				}
		}
				if(cfmx7detected.equals("true")){
					coldfusionLocation = cfmx7Location;
					bmigrate_cf7 = true;
				}

		Boolean t = new Boolean(bmigrate_cf6);
		// Boolean.toString turns each migrate flag into "true" or "false".
		installerProxy.setVariable("$MIGRATE_CF6$", t.toString());
		t = new Boolean(bmigrate_cf7);
		installerProxy.setVariable("$MIGRATE_CF7$", t.toString());
		installerProxy.setVariable("$PREV_COLDFUSION_DETECTION$", coldfusiondetected);
		installerProxy.setVariable("$PREV_COLDFUSION_LOCATION$", coldfusionLocation);
		installerProxy.setVariable("$PREV_CFMX7_DETECTION$", cfmx7detected);
		installerProxy.setVariable("$PREV_CF8_DETECTION$", cf8detected);
		// The current-version variable is published as the same value as the cf8 result.
		installerProxy.setVariable("$PREV_CURRENT_CF_DETECTION$", cf8detected);
		installerProxy.setVariable("$PREV_JRUN4_DETECTION$", jrun4detected);
		installerProxy.setVariable("$PREV_CFMX7_LOCATION$", cfmx7Location);
		
		// Debug output on Windows, or when LAX_DEBUG is set.
		if(File.separatorChar == '\\'||installerProxy.substitute("$LAX_DEBUG$").equalsIgnoreCase("true"))
		{
			// Each value is read back through substitute, so the output shows what the installer
			// actually stored.
			IASys.err.println("PreviousVersionCheckAction: $PREV_JRUN4_DETECTION$ is " + installerProxy.substitute("$PREV_JRUN4_DETECTION$"));
			IASys.err.println("PreviousVersionCheckAction: $PREV_CFMX7_DETECTION$ is " + installerProxy.substitute("$PREV_CFMX7_DETECTION$"));
			IASys.err.println("PreviousVersionCheckAction: $PREV_CFMX7_LOCATION$ is " + installerProxy.substitute("$PREV_CFMX7_LOCATION$"));
			IASys.err.println("PreviousVersionCheckAction: $PREV_COLDFUSION_DETECTION$ is " + installerProxy.substitute("$PREV_COLDFUSION_DETECTION$"));
			IASys.err.println("PreviousVersionCheckAction: $PREV_COLDFUSION_LOCATION$ is " + installerProxy.substitute("$PREV_COLDFUSION_LOCATION$"));
			IASys.err.println("PreviousVersionCheckAction: $MIGRATE_CF5$ is " + installerProxy.substitute("$MIGRATE_CF5$"));
			IASys.err.println("PreviousVersionCheckAction: $MIGRATE_CF6$ is " + installerProxy.substitute("$MIGRATE_CF6$"));
		}
		
		return;
}

    public void uninstall(UninstallerProxy uninstallerProxy)
    {
    }

    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }
}
