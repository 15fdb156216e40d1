/*
 * Shows a confirmation summary and waits for Enter. The first run caches the InstallerResources
 * and ConsoleUtils services, then resolves the title and prompt strings. SetupConfirmation hands
 * the console proxy and resources to ConfirmationUtils, and subclasses override it to use another
 * utility class.
 */
package com.lanvadex.ia.console;

import com.lanvadex.ia.common.ConfirmationUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

public class BaseConfirmationConsole extends CustomCodeConsoleAction
{

	protected ConsoleUtils  consoleutils = null;
	protected InstallerResources  ir = null;
	String						sTitle = "Confirmation.Title";
	String						sPrompt = "Confirmation.Prompt";
	String                      sTitleString = "";
	/**
	 * Makes the service lookup happen once, so repeated executeConsoleAction calls reuse the
	 * cached services.
	 */
	boolean doneInit = false;

	/**
	 * Reads the value for variableName and falls back to defaultValue when that value is null or
	 * empty. The chosen text then goes through consoleProxy.substitute before being returned.
	 */
	public String getStringValue( String variableName, String defaultValue )
	{
		String tmpLabel = consoleProxy.getValue(variableName);
		if( tmpLabel == null || tmpLabel.equals( "" ))
		{
			tmpLabel = defaultValue;
		}
		return consoleProxy.substitute(tmpLabel);
	}

	public void executeConsoleAction()
		throws PreviousRequestException
	{
		if ( !doneInit )
		{
			doneInit = true;
			ir = (InstallerResources) consoleProxy.getService(InstallerResources.class);
			consoleutils = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
		}
		sTitleString = getStringValue( sTitle, "Adobe Custom Panel" );
		getStringValue( sPrompt, "Please review the following before continuing:" );
		SetupConfirmation();
	    IASys.out.println();
				consoleutils.enterToContinue();
	}

	public void SetupConfirmation()
	{
	    ConfirmationUtils c = new ConfirmationUtils();
	    c.initCode( null, consoleProxy, null, null, ir );
	    c.SetupConfirmation();
	}

	public String getTitle()
		{
		return( getStringValue( sTitle, "Installation Confirmation" ) );
		}
}
