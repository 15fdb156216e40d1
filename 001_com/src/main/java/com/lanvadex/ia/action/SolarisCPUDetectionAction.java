/*
 * Counts CPUs by running psrinfo, appending a line separator to each output line and counting
 * those separators. The count is stored under lax.nl.env.number_of_processors in both its given
 * and upper-case spellings. If the command cannot be started, the text becomes one line, so the
 * count falls back to 1.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  Custom code action to read the number of CPUs reported by psrinfo
 */

public class SolarisCPUDetectionAction extends CustomCodeAction
{
	/**
	 * Both this name and its upper-cased form receive the count, so either spelling can be read
	 * later.
	 */
	String CPUVariable = "$lax.nl.env.number_of_processors$";
    String eol = System.getProperty("line.separator");

    public SolarisCPUDetectionAction()
    {
    }

    public void install(InstallerProxy installerProxy)
    {
		String line = null;
		Process process = null;
        BufferedReader pstdout = null;
		BufferedReader pstderr = null;
		String CommandStr = "psrinfo";
		String VersionStr = "";
		try
		{
			process = Runtime.getRuntime().exec(CommandStr);
			pstdout = new BufferedReader(new InputStreamReader(process.getInputStream()));
			pstderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));

			// read the output from the command
			while ((line = pstdout.readLine()) != null)
			{
				// Each output line gets one eol appended, so the number of separators equals the
				// number of lines, and that line count becomes the CPU count.
				VersionStr += (line + eol);
			}
		} // try
		catch (IOException e) { VersionStr = "1" + eol; }

        if (!VersionStr.equals(""))
        {
            // count the number of lines to determine CPU Count
            int start = 0;
            int end = 0;

            start = VersionStr.indexOf(eol);

            IASys.out.println(VersionStr);
            // Each pass cuts the string just past the separator found and searches again. Example:
            // "a\r\nb\r\n" finds separators at 1 and then 2, giving end = 2; the leftover \n from
            // a two-character separator never matches.
            while(start != -1)
            {
                end++;
                VersionStr = VersionStr.substring(start + 1);
                start = VersionStr.indexOf(eol);
            }
            String CpuCount = String.valueOf(end);
            Object prevVariable = installerProxy.setVariable(CPUVariable,CpuCount);
            Object prevUPCaseVariable = installerProxy.setVariable(CPUVariable.toUpperCase(),CpuCount);
        }
        else
        {
            // Reached only when psrinfo starts but prints nothing; the count is then set to 1.
            IASys.out.println("Bad psrinfo results, unable to detect CPU count");
            Object prevVariable = installerProxy.setVariable(CPUVariable,"1");
            Object prevUPCaseVariable = installerProxy.setVariable(CPUVariable.toUpperCase(),"1");
        }
    }

    public void uninstall(UninstallerProxy UninstallerProxy) {}

    public String getInstallStatusMessage() { return null; }

    public String getUninstallStatusMessage() { return null; }
}
