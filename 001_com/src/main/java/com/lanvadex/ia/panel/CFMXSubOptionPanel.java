/*
 * Builds the ColdFusion MX sub-option checkboxes for an installer panel, each tied to resource ids
 * for its text and to an installer variable. AddSubOptions reads platform, install-type and
 * already-installed variables through customCodePanelProxy, stores three installed flags in
 * fields, and adds only the checkboxes that fit the case, leaving the rest null.
 * GetHoverResourceString later reads those flags and the checkboxes' enabled state to pick help
 * text, so it relies on AddSubOptions having run first. CheckVariables then copies each checkbox
 * into its variable through the inherited SetVariable.
 */
package com.lanvadex.ia.panel;

import java.io.File;

import javax.swing.JCheckBox;

/*

  Description
      ColdFusion MX server-specific options
  
*/

public class CFMXSubOptionPanel extends BaseSubOptionPanel
{
    // resource string ids
    String sODBCTitle = "CFMXSubOption.ODBCTitle";
    String sODBCDescription = "CFMXSubOption.ODBCDescription";
    String sODBCVariable = "$INSTALL_ODBC$";
    String sODBCAlreadyInstalledDescription = "CFMXSubOption.ODBCAlreadyInstalledDescription";

    String sSamplesTitle = "CFMXSubOption.SamplesTitle";
    String sSamplesDescription = "CFMXSubOption.SamplesDescription";
    String sSamplesVariable = "$INSTALL_SAMPLES$";

    String sDWExtensionsTitle = "CFMXSubOption.DWExtensionsTitle";
    String sDWExtensionsDescription = "CFMXSubOption.DWExtensionsDescription";
    String sDWExtensionsVariable = "$INSTALL_EXTENSIONS$";

    String sReportBuilderTitle = "CFMXSubOption.ReportBuilderTitle";
    String sReportBuilderDescription = "CFMXSubOption.ReportBuilderDescription";
    String sReportBuilderVariable = "$INSTALL_REPORTBUILDER$";

    String sVerityTitle = "CFMXSubOption.VerityTitle";
    String sVerityDescription = "CFMXSubOption.VerityDescription";
    String sVerityVariable = "$INSTALL_VERITY$";
    String sVerityAlreadyInstalledDescription = "CFMXSubOption.VerityAlreadyInstalledDescription";

    String sUnixStartupTitle = "CFMXSubOption.UnixStartupTitle";
    String sUnixStartupDescription = "CFMXSubOption.UnixStartupDescription";
    String sUnixStartupVariable = "$CONFIGURE_SYSTEM_INIT$";

    /**
     * The DotNet fields hold the JalviVik resource ids and the $INSTALL_JALVIVIK$ variable; the
     * two extra descriptions cover the disabled cases chosen in GetHoverResourceString.
     */
    String sDotNetTitle = "CFMXSubOption.JalviVikTitle";
    String sDotNetDescription = "CFMXSubOption.JalviVikDescription";
    String sDotNetVariable = "$INSTALL_JALVIVIK$";
    String sDotNetNotInstalledDescription = "CFMXSubOption.JalviVikDescriptionNotInstalled";
    String sDotNetAlreadyInstalledDescription = "CFMXSubOption.JalviVikAlreadyInstalledDescription";

    String sLDSInstallTitle = "CFMXSubOption.LDSTitle";
    String sLDSDescription = "CFMXSubOption.LDSDescription";
    String sLDSVariable = "$INSTALL_LDS$";

    // components

    boolean bDotNetServiceInstalled = false;
    /**
     * Set in AddSubOptions from the $OK_...INSTALLED$ variables and read again in
     * GetHoverResourceString, so the hover text follows the same state the checkboxes were built
     * from.
     */
    boolean bVerityServiceInstalled = false;
    boolean bODBCServiceInstalled = false;

    /**
     * Each stays null when AddSubOptions does not add that option; GetHoverResourceString compares
     * them by identity.
     */
    JCheckBox cbODBC = null;
    JCheckBox cbVerity = null;
    JCheckBox cbSamples = null;
    JCheckBox cbDWExtensions = null;
    JCheckBox cbReportBuilder = null;
    JCheckBox cbUnixStartup = null;
    JCheckBox cbDotNet = null;
    JCheckBox cbLDSInstall = null;

    //
    // constructor
    //
    public CFMXSubOptionPanel()
    {
        super();
        
        // specify all of the UI strings here
        GeneralPrompt = "CFMXSubOption.Prompt";
        GeneralTitle = "CFMXSubOption.Title";

        DefaultHeight = 75;
    }

    //
    // add our checkboxes
    //
    public void AddSubOptions()
    {
        // Clears the conditionally added checkboxes so a repeat call keeps no references from an
        // earlier run; cbSamples and cbLDSInstall are reassigned unconditionally below.
        cbODBC = cbVerity = cbDotNet = cbUnixStartup = null;
        // Each variable value is cast to String and compared ignoring case; bIsServerInstaller is
        // true when $IS_SERVER_INSTALLER_ENABLED$ reads false.
        boolean bIsServerInstaller = ((String)customCodePanelProxy.getVariable("$IS_SERVER_INSTALLER_ENABLED$")).equalsIgnoreCase("false");
        boolean bIsMacInstaller = ((String)customCodePanelProxy.getVariable("$IS_MAC_INSTALLER$")).equalsIgnoreCase("true");
        // Installer type 0 counts as typical and 3 as advanced; only these two allow the Unix
        // startup option below.
        boolean bIsTypicalInstall = customCodePanelProxy.getVariable("$INSTALLER_TYPE$").equals("0");
        boolean bIsWindows = ((String)customCodePanelProxy.getVariable("$IS_WIN$")).equalsIgnoreCase("true");
        boolean bIsDotNetInstalled = ((String)customCodePanelProxy.getVariable("$DOTNETINSTALLED$")).equalsIgnoreCase("true");
        boolean bIsAdvancedInstall = ((String)customCodePanelProxy.getVariable("$INSTALLER_TYPE$")).equalsIgnoreCase("3");

        bDotNetServiceInstalled = ((String)customCodePanelProxy.getVariable("$OK_JNBINSTALLED$")).equalsIgnoreCase("true");
        
        bVerityServiceInstalled = ((String)customCodePanelProxy.getVariable("$OK_VERITYINSTALLED$")).equalsIgnoreCase("true");

        bODBCServiceInstalled = ((String)customCodePanelProxy.getVariable("$OK_ODBCINSTALLED$")).equalsIgnoreCase("true");

        AddLabel(true);

        // Only ODBC on Windows

        if (File.separatorChar == '\\' && !bIsServerInstaller && !bODBCServiceInstalled)
        {
            // File.separatorChar is a backslash only on Windows. Example: on Windows with
            // $IS_SERVER_INSTALLER_ENABLED$ true and ODBC not installed, the box is added active;
            // an installed ODBC gives a disabled box on any platform; otherwise cbODBC stays null.
            cbODBC = AddOption(sODBCTitle, sODBCDescription, true);
        }
        else if(bODBCServiceInstalled)
        {
            // already installed: shown but disabled
            cbODBC = AddOption(sODBCTitle, sODBCDescription, false);
            cbODBC.setEnabled(false);
        }

        // Not on Mac

        if (!bIsServerInstaller && !bIsMacInstaller && !bVerityServiceInstalled)
        {
            // Verity is added active unless the server-installer flag or Mac flag is set or Verity
            // is installed; when installed it is added disabled, and in the other cases cbVerity
            // stays null.
            cbVerity = AddOption(sVerityTitle, sVerityDescription, true);
        }
        else if(bVerityServiceInstalled)
        {
            cbVerity = AddOption(sVerityTitle, sVerityDescription, false);
            cbVerity.setEnabled(false);
        } 

        // only on Windows; enabled when .NET is present and the service is not yet installed
       
        if (bIsWindows && bIsDotNetInstalled && !bDotNetServiceInstalled)
        {
            // Example: on Windows with .NET present but the service already installed, this test
            // fails and the next passes, so the box is added disabled; off Windows cbDotNet stays
            // null.
            cbDotNet = AddOption(sDotNetTitle, sDotNetDescription, true);
        }
        else if(bIsWindows && (!bIsDotNetInstalled || bDotNetServiceInstalled))
        {
            cbDotNet = AddOption(sDotNetTitle, sDotNetDescription, false);
            cbDotNet.setEnabled(false);
        }

        cbSamples = AddOption(sSamplesTitle, sSamplesDescription, true);

        // only on non-Windows installs of installer type 0 or 3

        if (File.separatorChar != '\\' && !bIsServerInstaller && (bIsTypicalInstall || bIsAdvancedInstall))
        {
            // Added only when the path separator is not a backslash, the server-installer flag is
            // clear and the installer type is 0 or 3.
            cbUnixStartup = AddOption(sUnixStartupTitle, sUnixStartupDescription, true);
        }

        //LDS install
        AddLabel(false);
        cbLDSInstall = AddOption(sLDSInstallTitle, sLDSDescription, true);

       
    }

    //
    // return appropriate message for mouse down
    //
    public String GetHoverResourceString(JCheckBox whichCheckBox)
    {
        // Matches the hovered checkbox by identity and picks a resource id. Example: a disabled
        // .NET box on a machine without .NET, with the service flag false, fails the enabled test
        // and lands on the not-installed text.
        String resString;

        // The order of tests matters: ODBC and Verity pick their text by the installed flag,
        // .NET by enabled state first, then by the flag.
        if (whichCheckBox == cbODBC && !bODBCServiceInstalled)
        {
            resString = sODBCDescription;
        }
        else
        if (whichCheckBox == cbODBC && bODBCServiceInstalled)
        {
            resString = sODBCAlreadyInstalledDescription;
        }
        else
        if (whichCheckBox == cbVerity && !bVerityServiceInstalled)
        {
            resString = sVerityDescription;
         }
        else
            if (whichCheckBox == cbVerity && bVerityServiceInstalled)
            {
                resString = sVerityAlreadyInstalledDescription;
            }
         else
        if (whichCheckBox == cbSamples)
        {
            resString = sSamplesDescription;
        }          
        else
        if (whichCheckBox == cbDWExtensions)
        {
            resString = sDWExtensionsDescription;
        }
        else
        if (whichCheckBox == cbReportBuilder)
        {
            resString = sReportBuilderDescription;
        }
        else
        if (whichCheckBox == cbUnixStartup)
        {
            resString = sUnixStartupDescription;
        }
        else
        if (whichCheckBox == cbDotNet && cbDotNet.isEnabled())
        {
            resString = sDotNetDescription;
        }
        else
        if (whichCheckBox == cbDotNet && !cbDotNet.isEnabled() && !bDotNetServiceInstalled)
        {
            resString = sDotNetNotInstalledDescription;
        }
        else
        if (whichCheckBox == cbDotNet && bDotNetServiceInstalled)
        {
        // Reached for a disabled .NET box when the service flag is set.
        resString = sDotNetAlreadyInstalledDescription;
        }
        else if (whichCheckBox == cbLDSInstall)
        {
            resString = sLDSDescription;
        }
        else
        {
            resString = sMouseOver;
        }

        // getValue turns the chosen id into its resource text and substitute expands installer
        // variables inside it before it is shown.
        return customCodePanelProxy.substitute(customCodePanelProxy.getValue(resString));
    }

    //
    // for each checkbox check the setting and store it in the variable
    //
    public void CheckVariables()
    {
        // Each variable is written from its checkbox field, including fields AddSubOptions left
        // null.
        SetVariable(sODBCVariable, cbODBC);
        SetVariable(sVerityVariable, cbVerity);
        SetVariable(sSamplesVariable, cbSamples);
        SetVariable(sDWExtensionsVariable, cbDWExtensions);
        SetVariable(sReportBuilderVariable, cbReportBuilder);
        SetVariable(sUnixStartupVariable, cbUnixStartup);
        SetVariable(sDotNetVariable, cbDotNet);
        SetVariable(sLDSVariable, cbLDSInstall);
    }
}
