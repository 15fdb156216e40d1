/*
 * Prints the completion message and waits for Enter. The message and title keys come from an
 * InstallCompleteUtils instance created in the constructor, and the exit prompt comes from
 * InstallComplete.EnterToExit.
 */
package com.lanvadex.ia.console;

import com.lanvadex.ia.common.InstallCompleteUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

public class InstallCompleteConsole extends CustomCodeConsoleAction
{
    InstallCompleteUtils icCode = null;
	String sInstallExit = "InstallComplete.EnterToExit";

    public InstallCompleteConsole()
    {
        icCode = new InstallCompleteUtils();
        // Called during construction, so icCode is set up with the value cccp holds at that
        // moment.
        icCode.init( null, cccp );
    }

    public void executeConsoleAction()
			throws PreviousRequestException
    {
        ConsoleUtils consoleutils = (ConsoleUtils) cccp.getService(com.zerog.ia.api.pub.ConsoleUtils.class);
        // Unlike the getStringValue helpers in the other steps, this applies no fallback text; the
        // stored value is substituted as it is.
        consoleutils.wprintln( cccp.substitute(cccp.getValue(icCode.GeneralPrompt)));
        IASys.out.println();
        consoleutils.enterToContinue( cccp.substitute(cccp.getValue(sInstallExit)) );
    }

	public String getTitle()
	{
		return (cccp.substitute(cccp.getValue(icCode.GeneralTitle)));
	}
}
