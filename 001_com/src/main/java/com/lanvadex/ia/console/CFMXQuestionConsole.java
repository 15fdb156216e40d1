/*
 * Asks a yes/no question under the ExistingCFMX keys, where both answers continue forward. Besides
 * the base "1" or "0", the answer is also written as "true" or "false" to
 * $PREV_CURRENT_CF_DETECTION$.
 */
package com.lanvadex.ia.console;

public class CFMXQuestionConsole extends BaseYesNoQuestionConsole
{

	public CFMXQuestionConsole()
	{
	    YesNoPrompt = "ExistingCFMX.Prompt";
				YesNoTitle = "ExistingCFMX.Title";
				YesNoQuestion = "ExistingCFMX.Question";
	    YesAction = goForwards;
	    NoAction = goForwards;
	}

	protected void DoAfterVarSetting()
	{
			if ((Answer.equals(yesU)) ||
			    (Answer.equals(yesL)))
			    cccp.setVariable( "$PREV_CURRENT_CF_DETECTION$", "true" );
				else
				   cccp.setVariable( "$PREV_CURRENT_CF_DETECTION$", "false" );
	}

}
