/*
 * Asks a yes/no question, taking the answer letters and texts from resource keys that subclasses
 * replace in their constructors. It loops until the reply matches one of the four letters.
 * Depending on YesAction or NoAction, it then throws PreviousRequestException to go back.
 * Otherwise it stores "1" or "0" in AnswerVariable and calls the DoAfterVarSetting hook.
 */
package com.lanvadex.ia.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

public class BaseYesNoQuestionConsole extends CustomCodeConsoleAction
{
	/* Set the YesAction and NoAction variables below to goBackwards or goForwards to go in that direction when the user chooses
	 * yes or no in console mode.
	 */
	int goForwards = 0;
	int goBackwards = 1;

	String YesNoPrompt = "YesNo.DefaultPrompt";
	String YesNoTitle = "YesNo.DefaultTitle";
	String YesNoQuestion = "YesNo.Question";
	String YesUpper = "YesNo.YesUpperChar";
	String YesLower = "YesNo.YesLowerChar";
	String NoUpper = "YesNo.NoUpperChar";
	String NoLower = "YesNo.NoLowerChar";
	String yesU;
	String yesL;
	String noU;
	String noL;
	String Answer = "";
	/**
	 * Holds goForwards or goBackwards; by default a yes continues and a no goes back.
	 */
	int YesAction;
	int NoAction;
	String AnswerVariable = "$YES_NO_ANSWER$";

	ConsoleUtils consoleutils = null;

	public BaseYesNoQuestionConsole()
	{
	    yesU = "Y";
	    yesL = "y";
	    noU = "N";
	    noL = "n";
	    YesAction = goForwards;
	    NoAction = goBackwards;
	}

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
		String sMessage = getStringValue(YesNoPrompt, "Do you want to continue with installation?");
		yesU = getStringValue( YesUpper, "Y" );
		yesL = getStringValue( YesLower, "y" );
		noU = getStringValue( NoUpper, "N" );
		noL = getStringValue( NoLower, "n" );
		String YesNoQuestion2 = getStringValue( YesNoQuestion, "Answer" );
		// With the default letters this reads "Answer (Y/N)". Only the upper-case letters are
		// shown, but the lower-case ones are accepted too.
		String YNquestion = YesNoQuestion2 + " (" + yesU + "/" + noU + ")";

        consoleutils.wprintln( sMessage );
        IASys.out.println();

		// Cleared so an answer from an earlier run cannot end the loop before any prompt. Any
		// other input, including an empty one, repeats the prompt.
		Answer = "";
			while (!(Answer.equals(yesU)) &&
					!(Answer.equals(yesL)) &&
					!(Answer.equals(noU)) &&
				   	!(Answer.equals(noL)))
			{
				Answer = consoleutils.promptAndGetValue( YNquestion );
			}
		// A backwards choice throws before anything is stored, so AnswerVariable and the hook are
		// left untouched when going back.
		if ((Answer.equals(yesU)) ||
			(Answer.equals(yesL)))
		{
				if (YesAction == goBackwards)
					throw new PreviousRequestException();
		}
		else
		{
			if (NoAction == goBackwards)
					throw new PreviousRequestException();
		}

		if ((Answer.equals(yesU)) ||
			(Answer.equals(yesL)))
			cccp.setVariable( AnswerVariable, "1" );
	    else
		    cccp.setVariable( AnswerVariable, "0" );

		DoAfterVarSetting();
    }

	protected void DoAfterVarSetting() {return;}

    public String getTitle()
    {
		return getStringValue(YesNoTitle,"Yes/No Question" );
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
