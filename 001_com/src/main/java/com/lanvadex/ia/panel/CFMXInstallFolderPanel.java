/*
 * Folder chooser for the install location. It sets its own prompt and title keys, the
 * $DEFAULT_INSTALL_FOLDER$ variable and allowSpaces false, and computes the default path by
 * joining a per-platform root with the substituted default folder name.
 */
package com.lanvadex.ia.panel;

import java.io.File;

public class CFMXInstallFolderPanel extends BaseFolderChooserPanel
{
	public CFMXInstallFolderPanel()
	{
		super();
		
		GeneralPrompt = "InstallFolder.Prompt";
		GeneralTitle = "InstallFolder.Title";
		
		DefaultVariable = "$DEFAULT_INSTALL_FOLDER$";
		
		allowSpaces = false;
	}
	
	/*
	 * Return the default install location, in a system-compatible format.
	 */
	protected String getCurrentDefault()
	{
    	String sDefFolder = "";
		
    	String sDrive = "";
    	String sOSDefFolder = (String)customCodePanelProxy.getVariable("$IS_MAC_INSTALLER$");
    	// The Mac flag is tested first, so a Mac installer gets "/Applications/" even though its
    	// separator is '/'. With the name "X", a Mac gives "/Applications/X", another '/' system
    	// gives "/opt/X", and any other system gets the substituted $SYSTEM_DRIVE_ROOT$ followed
    	// by "X".
    	if (sOSDefFolder.equalsIgnoreCase("true"))
    	{
    		sDrive = "/Applications/";
    	} else if (File.separatorChar == '/')
    	{
    		sDrive = "/opt/";
    	} else
    	{
    		sDrive = customCodePanelProxy.substitute("$SYSTEM_DRIVE_ROOT$");
    	}
    	
    	String sDefaultFolder = customCodePanelProxy.substitute("$DEFAULT_INSTALL_FOLDER_NAME$");
    	
    	sDefFolder = sDrive + sDefaultFolder;
    	
	    return (sDefFolder);
	}
}
