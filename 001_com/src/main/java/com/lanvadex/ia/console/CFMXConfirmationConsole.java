/*
 * Behaves like the base confirmation step, except that the summary is filled through
 * CFMXConfirmationUtils instead of ConfirmationUtils.
 */
package com.lanvadex.ia.console;

import com.lanvadex.ia.common.CFMXConfirmationUtils;

public class CFMXConfirmationConsole extends BaseConfirmationConsole
{

	public CFMXConfirmationConsole()
	{
	}

	public void SetupConfirmation()
	{
	    CFMXConfirmationUtils c = new CFMXConfirmationUtils();
	    c.initCode( null, consoleProxy, null, null, ir );
	    c.SetupConfirmation();
	}

}
