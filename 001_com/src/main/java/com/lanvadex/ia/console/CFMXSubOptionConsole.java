/*
 * Fills the base menu's parallel vectors, always including the samples and LDS options. When
 * $IS_SERVER_INSTALLER_ENABLED$ is not "false", it adds Verity unless $IS_MAC_INSTALLER$ is
 * "true", and the system-init option when $INSTALLER_TYPE$ is "0".
 */
package com.lanvadex.ia.console;

public class CFMXSubOptionConsole extends BaseSubOptionConsole
{

	public CFMXSubOptionConsole()
	{
		GeneralPrompt = "CFMXSubOption.Prompt";
		GeneralTitle = "CFMXSubOption.Title";
	}

	String	sSamplesTitle = "CFMXSubOption.SamplesTitle";
	String 	sSamplesVariable = "$INSTALL_SAMPLES$";
	String	sVerityTitle = "CFMXSubOption.VerityTitle";
	String 	sVerityVariable = "$INSTALL_VERITY$";
 	String	sUnixStartupTitle = "CFMXSubOption.UnixStartupTitle";
	String 	sUnixStartupVariable = "$CONFIGURE_SYSTEM_INIT$";
 	String	sLDSInstallTitle = "CFMXSubOption.LDSTitle";
	String 	sLDSVariable = "$INSTALL_LDS$";


	protected void setupVectors()
	{
		boolean serverStringIsFalse = ((String) cccp.getVariable("$IS_SERVER_INSTALLER_ENABLED$")).equalsIgnoreCase("false");
		boolean isMac = ((String) cccp.getVariable("$IS_MAC_INSTALLER$")).equalsIgnoreCase("true");
	 	boolean string0 = cccp.getVariable("$INSTALLER_TYPE$").equals("0");

		// passed to base
		optionNamesVector.clear();
		optionNamesVector.add(sSamplesTitle);
		optionNamesVector.add(sLDSInstallTitle);
		if (!serverStringIsFalse)
		{
	  		if (!isMac)
	            optionNamesVector.add(sVerityTitle);
	  		if (string0)
				optionNamesVector.add(sUnixStartupTitle);
		}

		// passed to base
		optionVariablesVector.clear();
		optionVariablesVector.add(sSamplesVariable);
		optionVariablesVector.add(sLDSVariable);
		if (!serverStringIsFalse)
		{
			if (!isMac)
		        optionVariablesVector.add(sVerityVariable);
			// On a non-Mac server install of type "1", the menu has three entries and
			// $CONFIGURE_SYSTEM_INIT$ is set to "false". On a non-server install that variable is
			// not touched.
			if (string0)
				optionVariablesVector.add(sUnixStartupVariable);
			else
				cccp.setVariable( sUnixStartupVariable, sFalse);
		}
	}

}
