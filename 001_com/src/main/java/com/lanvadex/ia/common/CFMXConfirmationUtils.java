/*
 * Builds the pre-install summary by reading installer variables and appending titles and indented
 * lines in a fixed order: install type, licensing, install folders, server and web server details,
 * optional components, context root and disk space. The base class appends each line, so the order
 * of calls here is the order of the displayed text. Besides display, it writes back two disk-space
 * variables: a formatted required-size line and a true/false flag for insufficient space.
 */
package com.lanvadex.ia.common;

import coldfusion.license.CFMXInstallSupport;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.text.BadLocationException;

import jrunx.connectorinstaller.WebServerInfo;

/**
 * Each String field holds the name of a localizable installer variable; getStringValue looks it up
 * and falls back to the English text given at each call, so a missing or empty translation still
 * shows a label.
 */
public class CFMXConfirmationUtils extends ConfirmationUtils
{
	// var names for Panels and ActionSets
	String sProduct               = "Confirmation.Product";
	String sTypeStandalone        = "InstallType.AppServerChoice";
	String sTypeStandaloneUpdater = "InstallType.AppServerUpdaterChoice";
  String sTypeEAR               = "InstallType.EarFileChoice";
  String sTypeWAR               = "InstallType.WarFileChoice";
	String sTypeJRun              = "InstallType.JRunChoice";

	String sLicensing             = "Confirmation.Licensing";
	String sTrialEdition          = "SerialNumber.TrialEdition";
	String sDeveloperEdition      = "SerialNumber.DeveloperEdition";
	String sFullEdition           = "SerialNumber.FullInstaller";
	String sUpgradeEdition        = "SerialNumber.UpgradePreviousCF";
	String sSerialNumber          = "SerialNumber.SerialNumberPrompt";
	String sPrevSerialNumber      = "SerialNumber.PreviousSerialNumberPrompt";

	String sInstallFolder         = "Confirmation.InstallFolder";
	String sInstallFolders        = "Confirmation.InstallFolders";
	String sInstallProduct        = "Confirmation.InstallProduct";

	String sSearchService         = "Confirmation.SearchService";
  String sDotNet              = "Confirmation.JalviVik";
  String sDotNetService       = "Confirmation.JalviVikService";
	String sBuilder               = "Confirmation.ReportBuilder";
	String sDiskSpaceTitle        = "Confirmation.DiskSpaceTitle";
	String sRDSEnabled            = "Confirmation.RDSEnabled";
	String sRDSDisabled           = "Confirmation.RDSDisabled";
	String sSampleAppsInstalled   = "Confirmation.SampleAppsInstalled";
	String sSampleAppsNotInstalled = "Confirmation.SampleAppsNotInstalled";
	String sODBCInstalled   = "Confirmation.sODBCInstalled";
	String sODBCNotInstalled = "Confirmation.sODBCNotInstalled";
	String sExtensionsInstalled   = "Confirmation.ExtensionsInstalled";
	String sExtensionsNotInstalled = "Confirmation.ExtensionsNotInstalled";
	String sSearchInstalled   = "Confirmation.SearchInstalled";
	String sSearchNotInstalled = "Confirmation.SearchNotInstalled";
  String sDotNetInstalled = "Confirmation.JalviVikInstalled";
  String sDotNetNotInstalled = "Confirmation.JalviVikNotInstalled";
  String sDotNetVersion = "Confirmation.DotNetVersion";
  String sReportBuilderInstalled    = "Confirmation.ReportBuilderInstalled";
	String sReportBuilderNotInstalled = "Confirmation.ReportBuilderNotInstalled";

  String sLDSInstalled   = "Confirmation.LDSInstalled";
  String sLDSNotInstalled = "Confirmation.LDSNotInstalled";



	String sDiskSpaceRequired	 = "Confirmation.DiskSpaceRequired";
	String sDiskSpaceAvailable 	 = "Confirmation.DiskSpaceAvailable";
	String sDiskSpaceAvailableUnknown 	 = "Confirmation.DiskSpaceAvailableUnknown";


	String sWebRoot               = "Confirmation.WebRoot";
  String sCFIDERoot             = "Confirmation.CFIDERoot";
	String sBytes                 = "Confirmation.Bytes";

	String sContextRoot           = "Confirmation.ContextRoot";

	String sServerInfo            = "Confirmation.ServerInfo";
	String sWebServer             = "Confirmation.WebServer";
	String sPortNumber            = "Confirmation.PortNumber";
  String sStandalonePrompt       = "WebServer.StandalonePrompt";

	String sJrunInfo              = "Confirmation.JRunServerInfo";
	String sReportPackSerial	  = "Confirmation.ReportPackSerialNumber";

	String sEnterprise            = "Confirmation.Enterprise";
	String sStandard              = "Confirmation.Standard";

	public String installType  = "0";

  /**
   * Writes through the panel proxy when one is set and otherwise through the console proxy,
   * matching the order the base class read helpers use.
   */
  private void setStringValue(String sVarName, String sValue){
	if (pp != null) pp.setVariable(sVarName, sValue);
	else cp.setVariable(sVarName, sValue);
  }

	/**
	 * Must run after initCode, since every lookup goes through pp or cp and the disk-space figures
	 * come from ir.
	 */
	public void SetupConfirmation()
	{

		super.SetupConfirmation();


		// Emptying the document first means that if this method runs again, the previous summary
		// is replaced rather than appended to; a BadLocationException here is ignored.
		if (localDoc != null) {
		   try {
			   localDoc.remove(0,localDoc.getLength());
		   } catch (BadLocationException ex) { }
		}

		AddTitleString(getStringValue(sProduct, "Product Information:"));


		String sInstallerType = substitute("$INSTALLER_TYPE$");
		String sLicenseMode   = substitute("$LICENSE_MODE$");

		// INSTALLER_TYPE codes handled: 0 server, 1 EAR, 2 WAR; any other value, including 3,
		// takes the last branch.
		if (sInstallerType.equals("0")) {
		   if (!sLicenseMode.equals("updater"))
			   AddSupportString(getStringValue(sTypeStandalone,"Standalone J2EE Application Server"));
		   else
			   AddSupportString(getStringValue(sTypeStandaloneUpdater,"Server configuration (Update from 6.0 to 6.1)"));



      } else if (sInstallerType.equals("1")){
           AddSupportString(getStringValue(sTypeEAR,"J2EE EAR File"));
      } else if(sInstallerType.equals("2")) {
           AddSupportString(getStringValue(sTypeWAR,"J2EE WAR File"));
      } else {
			   AddSupportString(getStringValue(sTypeJRun,"JRun with CFMX"));
      }

		// Both updater mode and an empty mode skip the licensing block entirely.
		if (!sLicenseMode.equals("updater") && !sLicenseMode.equals("")) {

			AddTitleString(getStringValue(sLicensing, "Licensing:"));

			if (sLicenseMode.equals("trial"))
				AddSupportString(getStringValue(sTrialEdition, "Trial Edition"));
			else if (sLicenseMode.equals("developer"))
				AddSupportString(getStringValue(sDeveloperEdition, "Developer Edition"));
			else {
				// Only modes other than trial and developer reach here: upgrade lists both
				// serials, a non-empty serial is checked for its edition, and an empty serial is
				// shown as trial.
				String sSerialNumber = substitute("$SERIAL_NUMBER$");
				if (sLicenseMode.equals("upgrade")) {
					AddSupportString(getStringValue(sUpgradeEdition , "Upgrade Edition "));
					AddSupportString(getStringValue(sPrevSerialNumber , "Previous Serial Number:") + " " + substitute("$PREV_SERIAL_NUMBER$"));
					AddSupportString(getStringValue(this.sSerialNumber , "Serial Number:") + " " + substitute("$SERIAL_NUMBER$"));
				}
				else if (!sSerialNumber.equals("")) {
					// The edition is derived from the serial; only the exact string enterprise
					// selects the enterprise label, and any other result, including null, shows
					// Standard.
					CFMXInstallSupport lms = new CFMXInstallSupport(substitute("$SERIAL_NUMBER$"));
					String edition = lms.getEdition();
					if ("enterprise".equals(edition))
						 AddSupportString(getStringValue(sEnterprise , "Enterprise Edition"));
					else AddSupportString(getStringValue(sStandard , "Standard Edition"));
					AddSupportString(getStringValue(this.sSerialNumber , "Serial Number:") + " " + substitute("$SERIAL_NUMBER$"));
				}
				else AddSupportString(getStringValue(sTrialEdition, "Trial Edition"));


			}
		}



		// Reads the same variable as sInstallerType, so the two are interchangeable below.
		String          sInstallType     = substitute("$INSTALLER_TYPE$");
		String          sServerInfo      = getStringValue(this.sServerInfo,"Server Information:");
		String          sInstallFolder   = getStringValue(this.sInstallFolders,"Install Folders:");
		String          sInstallProduct  = getStringValue(this.sInstallProduct,"Product:");
        String          sDotNetVersion   = substitute("$DOTNETVERSION$");

		AddTitleString(sInstallFolder);
		AddSupportString(sInstallProduct + " " + substitute("$USER_INSTALL_DIR$"));



		// For every type code except 0 and 3, the search and DotNet install folders are listed
		// here; for 0 and 3 those components appear only as installed or not-installed lines
		// further down.
		if (!sInstallType.equals("0") && !sInstallType.equals("3")) {

			if (substitute("$INSTALL_VERITY$").equals("true")) {
				String sSearchService = getStringValue(this.sSearchService,"Search Service:");
				AddSupportString(sSearchService + " " + substitute("$VERITY_INSTALLATION_FOLDER$"));
			}
            if (substitute("$INSTALL_JALVIVIK$").equals("true")) {
				String sDotNet = getStringValue(this.sDotNetService,"DotNet Service:");
				AddSupportString(sDotNet + " " + substitute("$JALVIVIK_INSTALL_FOLDER$"));
				AddSupportString(getStringValue(this.sDotNetVersion,"DotNet Version:") + " "+ sDotNetVersion  );
			}

		}

		// For types 0 and 3, the web root is preferred; the CFIDE root is shown only when the web
		// root variable is empty, and neither is shown when both are empty.
		if (sInstallType.equals("0") || sInstallType.equals("3")) {
			String sWebRoot = getStringValue(this.sWebRoot,"Web root:");
			String sCFIDERoot = getStringValue(this.sCFIDERoot,"CFIDE root:");

			if (!substitute("$USER_MAGIC_FOLDER_3_1$").equals("")) {
				AddSupportString(sWebRoot + " " + substitute("$USER_MAGIC_FOLDER_3_1$"));
			} else if (!substitute("$USER_MAGIC_FOLDER_1_1$").equals("")) {
				AddSupportString(sCFIDERoot + " " + substitute("$USER_MAGIC_FOLDER_1_1$"));
			}

			String sWebServer  = getStringValue(this.sWebServer,"Web Server:");
			String sPortNumber = getStringValue(this.sPortNumber,"Port:");

			// In updater mode only the title is suppressed; the server lines below still follow.
			if (!sLicenseMode.equals("updater"))
				AddTitleString(sServerInfo);

			if (sInstallerType.equals("3")) {
				AddSupportString(getStringValue(sJrunInfo , "JRun Server: cfusion"));
			}

			if (getVariable("$WEB_SERVER_SELECTION$").equals("internal"))
			{
				AddSupportString(sWebServer + " " + getStringValue(sStandalonePrompt , "Standalone Webserver"));
				AddSupportString(sPortNumber + " " + substitute("$INTERNAL_PORT_NUMBER$"));
			}
			else if (!substitute("$WEB_SERVER_LIST$").equals(""))
			{
				// The substitute call only tests that the list is non-empty as text; the raw
				// variable must hold an ArrayList of WebServerInfo, or the casts throw
				// ClassCastException.
				ArrayList        arrayList = (ArrayList)getVariable("$WEB_SERVER_LIST$");
				String          sWebServerDisplay = null;
				WebServerInfo   wsi = null;


				// Adds one Web Server line per entry as display name plus formatted directory; for
				// example, display X with directory /srv gives Web Server: X (/srv). A port line
				// follows only when getWebServer returns one of the two compared names.
				for (int i=0; i<arrayList.size(); i++)
				{
					wsi = (WebServerInfo)arrayList.get(i);
					sWebServerDisplay = "";

					sWebServerDisplay = wsi.getWebServerDisplay() + " (" + wsi.formatWebServerDir() + ")";

					AddSupportString(sWebServer + " " + sWebServerDisplay);

					if (wsi.getWebServer().equals("Apache"))
						AddSupportString(sPortNumber + " " + substitute("$APACHE_PORT_NUMBER$"));
					if (wsi.getWebServer().equals("iPlanet"))
						AddSupportString(sPortNumber + " " + substitute("$IPLANET_PORT_NUMBER$"));
				}
			}
		} else {
			if (!sLicenseMode.equals("updater"))
				AddTitleString(sServerInfo);
		}



    // A backslash separator marks a Windows host, so the ODBC and DotNet lines appear only there,
    // while the search, LDS, sample and RDS lines appear on every platform.
    if (File.separatorChar == '\\') {
      if (substitute("$INSTALL_ODBC$").equals("true"))
  			AddSupportString(getStringValue(this.sODBCInstalled,"ODBC Services: installed"));
      else
  			AddSupportString(getStringValue(this.sODBCNotInstalled,"ODBC Services: not installed"));


    }

    if (substitute("$INSTALL_VERITY$").equals("true"))
			AddSupportString(getStringValue(this.sSearchInstalled,"Search: installed"));
    else
			AddSupportString(getStringValue(this.sSearchNotInstalled,"Search: not installed"));

    if (File.separatorChar == '\\') {
      if (substitute("$INSTALL_JALVIVIK$").equals("true")){
  			AddSupportString(getStringValue(this.sDotNetInstalled,"DotNet integration services: installed"));
        			// For type codes other than 0 and 3, the version was already shown in the
        			// folder block, so it appears twice.
        			AddSupportString(getStringValue(this.sDotNetVersion,"DotNet Version:") + " "+ sDotNetVersion  );

      } else
  			AddSupportString(getStringValue(this.sDotNetNotInstalled,"DotNet integration services: not installed"));

    }

    if (substitute("$INSTALL_LDS$").equals("true")) {
      // The express setting only adds a suffix to the same installed label.
      if (substitute("$LDS_EXPRESS$").equals("true"))
        AddSupportString(getStringValue(this.sLDSInstalled,"LDS : Installed") + " ( Express edition )");
      else
        AddSupportString(getStringValue(this.sLDSInstalled,"LDS : Installed"));
     } else {
      AddSupportString(getStringValue(this.sLDSNotInstalled,"LDS : not installed"));
     }

    if (substitute("$INSTALL_SAMPLES$").equals("true"))
			AddSupportString(getStringValue(this.sSampleAppsInstalled,"Sample Apps: installed"));
    else
			AddSupportString(getStringValue(this.sSampleAppsNotInstalled,"Sample Apps: not installed"));


		if (substitute("$ENABLE_RDS$").equals("true"))
			AddSupportString(getStringValue(this.sRDSEnabled,"RDS: enabled"));
		else
			AddSupportString(getStringValue(this.sRDSDisabled,"RDS: disabled"));

		if (sInstallType.equals("1")) {
			AddTitleString(getStringValue(this.sContextRoot,"Context Root:"));

			// A blank or whitespace-only context root is shown as /, while a non-blank value is
			// shown untrimmed.
			if (substitute("$CONTEXT_ROOT$").trim().equals(""))
				AddSupportString("/");
			else
				AddSupportString(substitute("$CONTEXT_ROOT$"));

		}


	long              lRequiredDiskSpace = ir.getRequiredDiskSpace();
	long              lAvailableDiskSpace = ir.getAvailableDiskSpace();

	// Uses default-locale grouping; for example, 1234567 formats as 1,234,567 in an English
	// locale.
	NumberFormat     n = NumberFormat.getInstance();
	// Writes the raw byte counts to standard output, separate from the summary.
	System.out.println("  req " + lRequiredDiskSpace + " avail " + lAvailableDiskSpace);

	//diskspace variables
	String sDiskSpaceTitle = getStringValue(this.sDiskSpaceTitle,"Disk Space Information (for Installation Target):");
	String sDiskSpaceRequired = getStringValue(this.sDiskSpaceRequired,"Required:");
	String sDiskSpaceAvailable = getStringValue(this.sDiskSpaceAvailable,"Available:");
	// Looks up the same variable as sDiskSpaceRequired, so the second default text is used only
	// when that variable is empty.
	String sRequired = getStringValue(this.sDiskSpaceRequired,"Needed for Installation:");
	String sBytes = getStringValue(this.sBytes,"bytes");
	String sReqDS;
	String sAvailDS;

	sReqDS  = sDiskSpaceRequired + " " + n.format(lRequiredDiskSpace) + " " + sBytes;
	// Zero or negative available space is reported as unknown rather than as no space.
	if(lAvailableDiskSpace > 0)
	 sAvailDS = sDiskSpaceAvailable + " " + n.format(lAvailableDiskSpace) + " " + sBytes;
	else
	 sAvailDS = sDiskSpaceAvailable + " " + getStringValue(this.sDiskSpaceAvailableUnknown,"unknown (assuming sufficient disk space)");

	setStringValue("$INSTALLER_DISK_SPACE$",sRequired + " " + n.format(lRequiredDiskSpace) + " " + sBytes);
	// The flag is true only when the available space is known and smaller than required; for
	// example, 500000000 required with 200000000 available gives true, but 0 available gives
	// false.
	if(lAvailableDiskSpace > 0 && lAvailableDiskSpace < lRequiredDiskSpace)
	 setStringValue("$INSTALLER_DISK_SPACE_INSUFFICIENT$","true");
	else
	 setStringValue("$INSTALLER_DISK_SPACE_INSUFFICIENT$","false");


	// The disk-space block is always appended last.
	AddTitleString(sDiskSpaceTitle);
	AddSupportString(sReqDS);
	AddSupportString(sAvailDS);


}


}
