/*
 * Collects the admin password through the inherited prompt-and-confirm loop and stores it under
 * ADMIN_PASSWORD. Before that, it sets $JRUN_SERIALNUMBER$ from GetJRunWithCFMXSerial, passing
 * $LICENSE_MODE$ and whether the installer locale or user language is Japanese.
 */
package com.lanvadex.ia.console;

import com.lanvadex.ia.util.GetJRunWithCFMXSerial;
import com.zerog.ia.api.pub.PreviousRequestException;

public class AdminPasswordConsole extends BasePasswordConsole
{

	public AdminPasswordConsole()
	{
	    GeneralPrompt = "AdminPassword.Prompt";
	    GeneralTitle = "AdminPassword.Title";
	    PasswordResultVariable = "ADMIN_PASSWORD";
	}

    /**
     * True only when the named variable's value equals "ja". The literal is the receiver of
     * equals, so a null value gives false.
     */
    private boolean checkJapaneseVariable(String getme)
    {
    	Object value = cccp.getVariable(getme);
    	if ("ja".equals(value))
    	{
    		return (true);
    	}
	    else
	    {
	    	return (false);
	    }
    }

    public void afterPassword() throws PreviousRequestException
    {
    	boolean isJapaneseInstall = (checkJapaneseVariable("$INSTALLER_LOCALE$")
    									|| checkJapaneseVariable("$prop.user.language$"));
		cccp.setVariable("$JRUN_SERIALNUMBER$",
		                        GetJRunWithCFMXSerial.getJRunSerial(
		                        		(String) cccp.getVariable("$LICENSE_MODE$"),
		                        		isJapaneseInstall));
	}

}
