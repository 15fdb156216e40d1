/*
 * Asks a yes/no question under the ExistingCFMXMultiserver keys, where both answers go forward.
 * The answer is kept as a complementary pair: yes sets $JRUN4_INSTALLED_QUESTION_BOOLEAN_1$ to "1"
 * and _2 to "0", and no sets the reverse.
 */
package com.lanvadex.ia.console;

public class ExistingCFMXMultiserverConsole extends BaseYesNoQuestionConsole
{

	public ExistingCFMXMultiserverConsole()
	{
	    YesNoPrompt = "ExistingCFMXMultiserver.prompt";
	    YesNoTitle = "ExistingCFMXMultiserver.title";
	    YesNoQuestion = "ExistingCFMXMultiserver.question";
	    YesAction = goForwards;
	    NoAction = goForwards;
	}

	protected void DoAfterVarSetting()
	{
			String boolName1 = "$JRUN4_INSTALLED_QUESTION_BOOLEAN_1$";
			String boolName2 = "$JRUN4_INSTALLED_QUESTION_BOOLEAN_2$";
			if ((Answer.equals(yesU)) ||
	         (Answer.equals(yesL)))
		        {
						cccp.setVariable( boolName1, "1" );
						cccp.setVariable( boolName2, "0" );
				}
			else
		        {
						cccp.setVariable( boolName1, "0" );
						cccp.setVariable( boolName2, "1" );
				}
	}

}
