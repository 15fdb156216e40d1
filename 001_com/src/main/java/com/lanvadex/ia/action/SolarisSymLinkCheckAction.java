package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  Custom code action to detect the SunOS release reported by uname
 *  and set the Solaris symbolic link variables
 */

public class SolarisSymLinkCheckAction extends CustomCodeAction
{

	String Sol7SymLink = "$SOL7_SYMLINK$";
	String Sol8SymLink = "$SOL8_SYMLINK$";

    public void install(InstallerProxy InstallerProxy)
    {
        String[] VersionArguments = new String[1];
		String line = null;
		String VersionStr = "";
        Process process = null;
        BufferedReader pstdout = null;
		BufferedReader pstderr = null;

		// This compares the path separator, which is never a backslash, so the uname check also
		// runs on Windows, where exec usually throws and leaves the string empty.
		if (File.pathSeparatorChar != '\\') // UNIX
		{
			// get the version of SUNOS
			VersionArguments[0] = "-a";
			String CommandStr = "uname";
			try
			{
				process = Runtime.getRuntime().exec(CommandStr + " " + VersionArguments[0]); // run uname
				pstdout = new BufferedReader(new InputStreamReader(process.getInputStream())); // Read the stdout
				pstderr = new BufferedReader(new InputStreamReader(process.getErrorStream())); // Read the stderr

				// read the output from the command
				while ((line = pstdout.readLine()) != null)
				{
					VersionStr += line;
				}
			} // try
			catch (IOException e)
			{
				VersionStr = "";
			}
		} // if on UNIX

        if (!VersionStr.equals(""))
		{
			int start = 0;
			String tempStr = "";

			// skip over two spaces and find the space preceeding the version number
			start = VersionStr.indexOf(' ',VersionStr.indexOf(' ') + 1);

			// skip the single space preceeding the version number
			start++;

			// Throws if the release is the last field, since no later space exists.
			tempStr = VersionStr.substring(start,VersionStr.indexOf(' ',start));

			if (tempStr.equals("5.7"))
			{
				// SUNOS 7 detected, enable symbolic link copy
				InstallerProxy.setVariable(Sol7SymLink,"true");
			}
			else
			{
				InstallerProxy.setVariable(Sol7SymLink,"false");
			}

			// Releases 5.8 and 5.9 share one flag; any other release leaves both flags false.
			if (tempStr.equals("5.8") || tempStr.equals("5.9"))
			{
				// SUNOS 8 or 9 detected, enable symbolic link copy
				InstallerProxy.setVariable(Sol8SymLink,"true");
			}
			else
			{
				InstallerProxy.setVariable(Sol8SymLink,"false");
			}
		}
		else
		{
			// An empty result, from the platform check or a failed exec, turns both symlink copies
			// off.
			IASys.out.println("Bad VersionStr");

			InstallerProxy.setVariable(Sol7SymLink,"false");
			InstallerProxy.setVariable(Sol8SymLink,"false");
		}
    }

    public void uninstall(UninstallerProxy UninstallerProxy) {}

    public String getInstallStatusMessage() { return null; }

    public String getUninstallStatusMessage() { return null; }
}
