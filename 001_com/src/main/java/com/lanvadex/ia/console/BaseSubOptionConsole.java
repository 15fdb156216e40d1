/*
 * Runs a checkbox menu backed by variables holding "true" or "false". Each run recreates two
 * vectors that setupVectors fills in parallel, so index i pairs a label key with the variable that
 * label toggles. Every pass prints the options with their marks, then a continue entry numbered
 * one past the last option. The chosen variable is toggled, and the loop exits only when the
 * continue number is entered.
 */
package com.lanvadex.ia.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.util.Vector;

public class BaseSubOptionConsole extends CustomCodeConsoleAction
{

	String GeneralPrompt = "SubOptions.ConsolePrompt";
	String GeneralTitle = "SubOptions.Title";
	protected ConsoleUtils consoleutils = null;
	// filled in by subclasses
	protected Vector optionVariablesVector = null;
	protected Vector optionNamesVector = null;

	public String sFalse = "false";
	public String sTrue = "true";

	protected String getStringValue(String dropme, String getme)
	{
		String tmpLabel = cccp.getValue(dropme);
		if (tmpLabel == null || tmpLabel.equals(""))
		{
			tmpLabel = getme;
		}
		return cccp.substitute(tmpLabel);
	}

	/**
	 * Any value other than exactly "true" counts as unchecked, so toggling it sets "true".
	 */
	protected boolean isVariableChecked(String variable)
	{
		Object value = cccp.getVariable(variable);
		if (value.equals(sTrue))
			return true;
		else
			return false;
	}

	protected void toggleVariable(String variable)
	{
		if ( isVariableChecked(variable) )
		{
			cccp.setVariable(variable, sFalse);
		}
		else
		{
			cccp.setVariable(variable, sTrue);
		}
	}

	/**
	 * For index 1 of a checked option this builds "[X] 2) " followed by the resolved label; an
	 * unresolved label falls back to an empty string.
	 */
	private String getDisplayString(int option)
	{
	    String result = "";

		if (isVariableChecked((String) optionVariablesVector.get(option)) )
			result += "[X] ";
		else
			result += "[ ] ";

		result += String.valueOf( option + 1 ) + ") ";
		result +=  getStringValue( (String) optionNamesVector.get(option),"");

		return result;
	}

	protected void setupVectors()
	{
	}

	public void executeConsoleAction()
		throws PreviousRequestException
	{
		consoleutils = (ConsoleUtils) cccp.getService(ConsoleUtils.class);
		optionVariablesVector = new Vector(5);
		optionNamesVector = new Vector(5);
		setupVectors();

		boolean doneFlag = false;
		boolean redisplay = false;
		String answerString = "";
		String sTitle = getStringValue(GeneralTitle,"Subcomponent installation" );
		String sMessage = getStringValue(GeneralPrompt,"Select an option" );

	    consoleutils.wprintlnWithBreaks( getStringValue("SubOptions.ConsoleInstructions","Select an option to toggle it.")  );
	    IASys.out.println();

		while (!(doneFlag))
		{
			// The first pass skips the header because the instructions were just printed; later
			// passes redraw it above the refreshed list.
			if (redisplay)
			{
				IASys.out.println();
				consoleutils.wprintln( "===============================================================================");
				consoleutils.wprintln( sTitle );
				IASys.out.println();
			}
			redisplay = true;

			for (int i = 0; i < optionNamesVector.size(); i++)
				consoleutils.wprintln( getDisplayString(i) );
			IASys.out.println();
			consoleutils.wprintln( "    " + String.valueOf(optionVariablesVector.size()+1) + ") "
								+ getStringValue("SubOption.ContinueWithInstall", "Continue with installation")
									);
			IASys.out.println();
			IASys.out.println();
			answerString = consoleutils.promptAndGetValue( sMessage );
			try {
				// Input is one-based. With two options, "2" toggles index 1, while "3" maps to
				// index 2. For "3", the get throws, the exception is swallowed, and the check
				// below ends the loop. Non-numeric or out-of-range input is ignored the same way,
				// and the menu is redrawn.
				int optionSelected = Integer.parseInt(answerString) - 1;
				toggleVariable( (String) optionVariablesVector.get(optionSelected) );
			} catch (Throwable t) {}
			if (answerString.equals(String.valueOf(optionVariablesVector.size()+1)))
				doneFlag = true;
		}
	}

	public String getTitle()
	{
		return getStringValue(GeneralTitle,"Subcomponent installation" );
	}

}
