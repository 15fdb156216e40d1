/*
 * Prompts for a password twice until both entries match, then writes it to two variables named
 * after PasswordResultVariable. Subclasses change the resource keys and the result name in their
 * constructors. They can override beforePassword to skip the prompting and afterPassword to act
 * before the values are stored. error reports a message through the CustomError service and copies
 * it into $CF_INSTALL_ERROR$.
 */
package com.lanvadex.ia.console;

import com.lanvadex.ia.util.PasswordField;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.IOException;

public class BasePasswordConsole extends CustomCodeConsoleAction
{

	String GeneralPrompt = "GeneralPassword.Prompt";
	String GeneralTitle = "GeneralPassword.Title";
	String PasswordLabelPrompt = "GeneralPassword.PasswordLabelPrompt";
	String PasswordLabelConfirm = "GeneralPassword.PasswordLabelConfirm";
	String PasswordErrorMessage = "GeneralPassword.ErrorMessage";
	String PasswordResultVariable = "GENERAL_PASSWORD";
	String pwd = "a";
	ConsoleUtils consoleutils = null;

	protected String getStringValue(String dropme, String getme)
	{
		String tmpLabel = cccp.getValue(dropme);
		if (tmpLabel == null || tmpLabel.equals(""))
		{
			tmpLabel = getme;
		}
		return cccp.substitute(tmpLabel);
	}

    public void executeConsoleAction()
	    throws PreviousRequestException
    {
		consoleutils = (ConsoleUtils) cccp.getService(com.zerog.ia.api.pub.ConsoleUtils.class);
		String sMessage = getStringValue(GeneralPrompt,
										"Enter and confirm the password to continue." );
		String sLabel1 = getStringValue(PasswordLabelPrompt,"Password: ");
		String sLabel2 = getStringValue(PasswordLabelConfirm,"Confirm Password: ");
		String sError = getStringValue(PasswordErrorMessage,
								"The password and confirmation did not match"
								+ ".  Please re-enter your password."  );

	    String pwdCheck = "b";
        PasswordField pf = new PasswordField();

        consoleutils.wprintln( sMessage );
        IASys.out.println();

        if ( beforePassword() )
        {
	        // pwdCheck starts as "b", unlike pwd's initial "a", so a first run always prompts at
	        // least once. If beforePassword returns false, pwd keeps whatever value it already
	        // holds.
	        while( !(pwd.equals( pwdCheck ) ) )
		    {
		        try
		        {
		            pwd = pf.getPassword( sLabel1, consoleutils );
		        }
		        catch ( IOException ioexception ) { }
		        try
		        {
		            pwdCheck = pf.getPassword( sLabel2, consoleutils );
		        }
		        catch ( IOException ioexception1 ) { }
		        if( !(pwd.equals( pwdCheck )) )
		        {
			        IASys.out.println();
		            consoleutils.wprintln( sError );
		            IASys.out.println();
		        }
			}
		}

		// Runs before the two variables are written, so a hook here still sees their earlier
		// values rather than the new password.
		afterPassword();

		// Stores the same password twice; with the default GENERAL_PASSWORD these are
		// $GENERAL_PASSWORD$ and $GENERAL_PASSWORD_1$.
		cccp.setVariable( "$" + PasswordResultVariable + "$", pwd );
		cccp.setVariable( "$" + PasswordResultVariable + "_1$", pwd );
    }

	public boolean beforePassword() throws PreviousRequestException
	{
			return true;
	}

	public void afterPassword() throws PreviousRequestException
	{
			return;
	}


	public String getTitle()
	{
		return getStringValue(GeneralTitle,"Password" );
	}

	public void error(String errorString)
	{
		CustomError ce = (CustomError) consoleProxy.getService(com.zerog.ia.api.pub.CustomError.class);
		ce.appendError( errorString, 96 );
		ce.setLogDescription( errorString );
		ce.log();
		cccp.setVariable("$CF_INSTALL_ERROR$",errorString);
	}

}
